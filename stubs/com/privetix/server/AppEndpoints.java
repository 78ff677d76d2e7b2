// Part of the stand-in for the app's own server (see AppServer): the app versions it has
// published, for the update check, and the installation package behind their download link.
package com.privetix.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class AppEndpoints {

    private AppEndpoints() {
    }

    static void register(AppServer server) {
        // The newest published version.
        server.on("app/api/ielts-version", call -> AppServer.ok(newest(call.store)));
        // The download link of the versions, which always gives the newest one: a small package
        // (a zip, as an APK is) holding the version's name.
        for (Map<String, Object> version : server.store().list("appVersions")) {
            server.on(String.valueOf(version.get("file")),
                    call -> apk(String.valueOf(newest(call.store).get("name"))));
        }
    }

    /** The newest published version (the greatest num). */
    private static Map<String, Object> newest(Store store) {
        Map<String, Object> newest = null;
        for (Map<String, Object> version : store.list("appVersions")) {
            if (newest == null || Integer.parseInt(String.valueOf(version.get("num")))
                    > Integer.parseInt(String.valueOf(newest.get("num")))) {
                newest = version;
            }
        }
        return newest;
    }

    private static byte[] apk(String name) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(name.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }
}
