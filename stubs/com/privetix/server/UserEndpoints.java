// Part of the stand-in for the app's own server (see AppServer): the user tab.
package com.privetix.server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Registers the user tab's calls on the server, each working on the account maps held by the
 * Store, so every edit changes that in-memory account for the rest of the run. Login
 * Base64-decodes the user name and password, finds the account whose phone matches, compares the
 * stored password and opens a session whose token goes back as sslToken. The index call counts the
 * account's collects, fans, follows and notes, plus days since createTime with joining day counted
 * as day one. Changing the bound phone needs phone-code first: it stores a six-digit code under
 * that phone, replacing earlier ones, and update-phone accepts the phone only if the code matches
 * and no account already uses it.
 */
final class UserEndpoints {

    private UserEndpoints() {
    }

    static void register(AppServer server) {
        // Password login: the app sends the account and password Base64-encoded; the answer's
        // fields stand beside code, and its sslToken is the session the app sends back.
        server.on("cn/app-api/password-login", call -> {
            String phone = decode(call.param("userName"));
            Map<String, Object> user = call.store.find("users", "phone", phone);
            Map<String, Object> fields = new LinkedHashMap<>();
            if (user == null || !String.valueOf(user.get("password")).equals(decode(call.param("userPass")))) {
                return AppServer.result(0, "账号或密码错误", null);
            }
            fields.put("uid", Integer.parseInt(String.valueOf(user.get("uid"))));
            fields.put("id", String.valueOf(user.get("uid")));
            fields.put("sslToken", call.store.openSession(user));
            fields.put("isRegist", false);
            return AppServer.okFields(fields);
        });
        // The account of the session and its counts; the fields stand beside code (CenterUserModel).
        server.on("app/user/index", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            Object uid = user.get("uid");
            Map<String, Object> counts = new LinkedHashMap<>();
            counts.put("Collect", call.store.where("collects", "uid", uid).size());
            counts.put("day", ChronoUnit.DAYS.between(joined(user), LocalDate.now()) + 1);
            counts.put("fans", call.store.where("follows", "followUser", uid).size());
            counts.put("follow", call.store.where("follows", "uid", uid).size());
            counts.put("notes", call.store.where("notes", "userId", uid).size());
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("status", 1);
            fields.put("data", counts);
            fields.put("userData", userData(user));
            fields.put("userExpand", user.get("scoreDetail") == null ? null : userExpand(user));
            return AppServer.okFields(fields);
        });
        server.on("app/user/center-banner", call -> AppServer.ok(call.store.where("banners", "place", "center")));
        // The person info screens: nickname, avatar, gender, and a new bound phone by SMS code.
        server.on("cn/app-api/up-nickname", call -> MyCentreEndpoints.signedIn(call, user -> {
            String nickname = call.param("nickname", "").trim();
            if (nickname.isEmpty()) {
                return AppServer.result(0, "昵称不能为空", null);
            }
            user.put("nickname", nickname);
            return AppServer.ok(null);
        }));
        server.on("cn/app-api/up-user-image", call -> MyCentreEndpoints.signedIn(call, user -> {
            Object answer = MyCentreEndpoints.upload(call, user);
            @SuppressWarnings("unchecked")
            Object file = ((Map<String, Object>) answer).get("file");
            if (file != null) {
                user.put("image", file);
            }
            return answer;
        }));
        server.on("app/user/update-gender", call -> MyCentreEndpoints.signedIn(call, user -> {
            String gender = call.param("gender", "");
            if (!gender.equals("1") && !gender.equals("2")) {
                return AppServer.result(0, "请选择性别", null);
            }
            user.put("gender", Integer.parseInt(gender));
            return AppServer.ok(null);
        }));
        server.on("app/user/check-phone", call -> MyCentreEndpoints.signedIn(call, user -> {
            String phone = call.param("phone", "").trim();
            if (!phone.matches("1\\d{10}")) {
                return AppServer.result(0, "请输入正确的手机号", null);
            }
            return call.store.find("users", "phone", phone) != null
                    ? AppServer.result(0, "该手机号已绑定其他账号", null) : AppServer.ok(null);
        }));
        // The code for a new phone: kept in the store beside the login codes (type bind).
        server.on("app/index/phone-code", call -> MyCentreEndpoints.signedIn(call, user -> {
            String phone = call.param("phoneNum", "").trim();
            if (!phone.matches("1\\d{10}")) {
                return AppServer.result(0, "请输入正确的手机号", null);
            }
            call.store.list("codes").removeIf(item -> phone.equals(item.get("phone")));
            Map<String, Object> sent = new LinkedHashMap<>();
            sent.put("phone", phone);
            sent.put("code", String.format("%06d", new java.security.SecureRandom().nextInt(1000000)));
            sent.put("type", "bind");
            call.store.list("codes").add(sent);
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("phoneNum", phone);
            fields.put("phonecode", 0);
            return AppServer.okFields(fields);
        }));
        server.on("app/user/update-phone", call -> MyCentreEndpoints.signedIn(call, user -> {
            String phone = call.param("phone", "").trim();
            Map<String, Object> sent = call.store.find("codes", "phone", phone);
            if (sent == null || !String.valueOf(sent.get("code")).equals(call.param("code", "").trim())) {
                return AppServer.result(0, "验证码错误", null);
            }
            if (call.store.find("users", "phone", phone) != null) {
                return AppServer.result(0, "该手机号已绑定其他账号", null);
            }
            call.store.list("codes").remove(sent);
            user.put("phone", phone);
            return AppServer.ok(null);
        }));
    }

    /** The account's exam plan as the my tab's UserExpand, from what the plan screen sent. */
    private static Map<String, Object> userExpand(Map<String, Object> user) {
        Map<String, Object> expand = new LinkedHashMap<>();
        expand.put("id", String.valueOf(user.get("uid")));
        expand.put("userId", String.valueOf(user.get("uid")));
        for (String field : new String[]{"target", "scoreDetail", "testTime", "isLevelFour", "testPurpose",
                "history", "historyDetail", "status"}) {
            expand.put(field, String.valueOf(user.getOrDefault(field, "")));
        }
        return expand;
    }

    /** The account as the app's LGWUserData. */
    static Map<String, Object> userData(Map<String, Object> user) {
        Map<String, Object> data = new LinkedHashMap<>();
        String uid = String.valueOf(user.get("uid"));
        data.put("id", uid);
        data.put("uid", uid);
        data.put("accountId", uid);
        data.put("userName", user.get("phone"));
        data.put("phone", user.get("phone"));
        data.put("email", user.getOrDefault("email", ""));
        data.put("nickname", user.get("nickname"));
        data.put("image", user.get("image"));
        data.put("gender", user.getOrDefault("gender", 0));
        data.put("target", user.getOrDefault("target", ""));
        data.put("testTime", user.getOrDefault("testTime", ""));
        data.put("createTime", user.getOrDefault("createTime", ""));
        data.put("wordsCategoryId", user.getOrDefault("wordCategoryId", ""));
        data.put("status", "1");
        data.put("userPass", "");
        data.put("version", "");
        return data;
    }

    /** The day the account was made (createTime in seconds, or a date), today if not known. */
    private static LocalDate joined(Map<String, Object> user) {
        String created = String.valueOf(user.getOrDefault("createTime", ""));
        try {
            if (created.matches("\\d+")) {
                return Instant.ofEpochSecond(Long.parseLong(created)).atZone(ZoneId.systemDefault()).toLocalDate();
            }
            return LocalDate.parse(created.substring(0, Math.min(10, created.length())));
        } catch (RuntimeException e) {
            return LocalDate.now();
        }
    }

    private static String decode(String base64) {
        try {
            return new String(java.util.Base64.getDecoder().decode(base64 == null ? "" : base64.trim().replace(' ', '+')),
                    java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
