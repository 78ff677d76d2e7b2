// Part of the stand-in for the app's own server (see AppServer): the days an account signed in on.
package com.privetix.server;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

final class SignState {

    private SignState() {
    }

    @SuppressWarnings("unchecked")
    static boolean signedToday(Store store, Map<String, Object> user) {
        Object days = user.get("signDays");
        return days instanceof List && ((List<Object>) days).contains(LocalDate.now().toString());
    }
}
