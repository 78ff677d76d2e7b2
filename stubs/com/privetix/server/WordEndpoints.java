// Part of the stand-in for the app's own server (see AppServer): the words: packages, plan, recite, review and the notebook.
package com.privetix.server;

final class WordEndpoints {

    private WordEndpoints() {
    }

    static void register(AppServer server) {
    }
}
