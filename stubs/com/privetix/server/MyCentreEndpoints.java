// Part of the stand-in for the app's own server (see AppServer): the my centre's lists, messages, feedback and settings.
package com.privetix.server;

final class MyCentreEndpoints {

    private MyCentreEndpoints() {
    }

    static void register(AppServer server) {
    }
}
