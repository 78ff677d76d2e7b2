// Part of the stand-in for the app's own server (see AppServer): my video and live courses, the course video, the live classroom and listen-books.
package com.privetix.server;

final class LiveEndpoints {

    private LiveEndpoints() {
    }

    static void register(AppServer server) {
    }
}
