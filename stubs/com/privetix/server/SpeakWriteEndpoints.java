// Part of the stand-in for the app's own server (see AppServer): the speaking and writing practice.
package com.privetix.server;

final class SpeakWriteEndpoints {

    private SpeakWriteEndpoints() {
    }

    static void register(AppServer server) {
    }
}
