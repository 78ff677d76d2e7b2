// Part of the stand-in for the app's own server (see AppServer): push, share counts, WeChat entries and the update check.
package com.privetix.server;

final class AppEndpoints {

    private AppEndpoints() {
    }

    static void register(AppServer server) {
    }
}
