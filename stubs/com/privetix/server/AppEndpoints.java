// Part of the stand-in for the app's own server (see AppServer): the app versions it has
// published, for the update check.
package com.privetix.server;

import java.util.Map;

final class AppEndpoints {

    private AppEndpoints() {
    }

    static void register(AppServer server) {
        // The newest published version (the greatest num).
        server.on("app/api/ielts-version", call -> {
            Map<String, Object> newest = null;
            for (Map<String, Object> version : call.store.list("appVersions")) {
                if (newest == null || Integer.parseInt(String.valueOf(version.get("num")))
                        > Integer.parseInt(String.valueOf(newest.get("num")))) {
                    newest = version;
                }
            }
            return AppServer.ok(newest);
        });
    }
}
