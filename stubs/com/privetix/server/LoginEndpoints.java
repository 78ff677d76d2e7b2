// Part of the stand-in for the app's own server (see AppServer): the SMS code and phone login,
// logout, the exam plan and the invitation code.
package com.privetix.server;

import java.security.SecureRandom;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LoginEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginEndpoints() {
    }

    static void register(AppServer server) {
        // The check before a code is sent: a one-time value the app signs into the send call.
        server.on("cn/app-api/verification-code-three", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("verificationCode", digits(6));
            return AppServer.ok(data);
        });
        // Sends the SMS code: here the server makes it and keeps the last one per phone in the
        // store (collection "codes"), where a test reads it. The fields stand beside code.
        server.on("cn/app-api/external-phone-code", call -> {
            String phone = decode(call.param("phoneNum"));
            if (!phone.matches("1\\d{10}")) {
                return AppServer.result(0, "请输入正确的电话号码", null);
            }
            List<Map<String, Object>> codes = call.store.list("codes");
            codes.removeIf(item -> phone.equals(item.get("phone")));
            Map<String, Object> sent = new LinkedHashMap<>();
            sent.put("phone", phone);
            sent.put("code", digits(6));
            sent.put("type", call.param("type"));
            codes.add(sent);
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("phoneNum", phone);
            return AppServer.okFields(fields);
        });
        // Phone and code login; a phone with no account makes one (isRegist). With a password
        // (registration) it is kept as the account's password. The fields stand beside code.
        server.on("cn/app-api/phone-login", call -> {
            String phone = decode(call.param("phone"));
            Map<String, Object> sent = call.store.find("codes", "phone", phone);
            if (sent == null || !String.valueOf(sent.get("code")).equals(call.param("code", "").trim())) {
                return AppServer.result(0, "验证码错误", null);
            }
            // The code stays good until another is sent: a new account's password page sends it
            // again with the password.
            Map<String, Object> user = call.store.find("users", "phone", phone);
            boolean regist = user == null;
            if (regist) {
                user = newUser(call.store, phone);
            }
            String password = decode(call.param("password"));
            if (!password.isEmpty()) {
                user.put("password", password);
            }
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("uid", Integer.parseInt(String.valueOf(user.get("uid"))));
            fields.put("id", String.valueOf(user.get("uid")));
            fields.put("sslToken", call.store.openSession(user));
            fields.put("isRegist", regist);
            return AppServer.okFields(fields);
        });
        server.on("cn/app-api/login-out", call -> {
            call.store.closeSession(call.token);
            return AppServer.ok(null);
        });
        // The exam plan of the plan screens; app/index/plan-data hands it back as user.examPlan.
        server.on("app/ucenter/plan", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            Map<String, Object> plan = new LinkedHashMap<>();
            plan.put("id", String.valueOf(user.get("uid")));
            plan.put("uid", String.valueOf(user.get("uid")));
            plan.put("career", call.param("career", ""));
            plan.put("status", call.param("status", ""));
            plan.put("score", call.param("score", ""));
            plan.put("target", call.param("target", ""));
            plan.put("testTime", call.param("planTestTime", ""));
            plan.put("applyTime", call.param("applyTime", ""));
            plan.put("place", call.param("place", ""));
            plan.put("createTime", String.valueOf(Instant.now().getEpochSecond()));
            user.put("examPlan", plan);
            return AppServer.ok(null);
        });
        // The account's own exam details (target, test time, ...): each one sent is kept.
        server.on("cn/app-api/user-expand-message", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            Map<String, Object> expand = new LinkedHashMap<>();
            for (Map.Entry<String, String> param : call.params.entrySet()) {
                user.put(param.getKey(), param.getValue());
                expand.put(param.getKey(), param.getValue());
            }
            return AppServer.ok(expand);
        });
        // Invitation codes: an account's code is its inviteCode, else "IV" and its uid.
        server.on("app/user/verify-code", call -> {
            Map<String, Object> inviter = inviter(call);
            return inviter == null ? AppServer.result(0, "邀请码无效", null) : AppServer.ok(null);
        });
        server.on("app/user/invite-data", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            Map<String, Object> inviter = inviter(call);
            if (inviter == null) {
                return AppServer.result(0, "邀请码无效", null);
            }
            if (user.get("invitedBy") != null) {
                return AppServer.result(0, "已填写过邀请码", null);
            }
            user.put("invitedBy", String.valueOf(inviter.get("uid")));
            return AppServer.ok(null);
        });
    }

    /** The account whose invitation code the call carries, not the caller's own; or null. */
    private static Map<String, Object> inviter(Call call) {
        String code = call.param("code", "").trim();
        Map<String, Object> self = call.user();
        for (Map<String, Object> user : call.store.list("users")) {
            String own = String.valueOf(user.getOrDefault("inviteCode", "IV" + user.get("uid")));
            if (own.equalsIgnoreCase(code) && user != self) {
                return user;
            }
        }
        return null;
    }

    private static Map<String, Object> newUser(Store store, String phone) {
        int uid = 1000;
        for (Map<String, Object> user : store.list("users")) {
            uid = Math.max(uid, Integer.parseInt(String.valueOf(user.get("uid"))));
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", String.valueOf(uid + 1));
        user.put("phone", phone);
        user.put("password", "");
        user.put("nickname", "雅思学员" + phone.substring(phone.length() - 4));
        user.put("image", "");
        user.put("signDays", new java.util.ArrayList<>());
        user.put("createTime", String.valueOf(Instant.now().getEpochSecond()));
        user.put("email", "");
        user.put("gender", 0);
        store.list("users").add(user);
        return user;
    }

    private static String digits(int n) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < n; i++) {
            code.append(RANDOM.nextInt(10));
        }
        return code.toString();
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
