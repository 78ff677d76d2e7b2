// Part of the stand-in for the app's own server (see AppServer): the daily sign-in and its
// rewards, the practice lists by category, and the hot activity detail and its sign-up.
package com.privetix.server;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PracticeEndpoints {

    /** Every this many days in a row of signing in earn a reward. */
    private static final int REWARD_STREAK = 7;

    private PracticeEndpoints() {
    }

    static void register(AppServer server) {
        // Signs the account in for today (status 1 when this call signed it, 0 when it already
        // was); the calendar, the streak and the reward days come from its signDays.
        server.on("app/signin/sign-in", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.result(5, "登录失效", null);
            }
            List<Object> days = signDays(user);
            String today = LocalDate.now().toString();
            boolean signedNow = !days.contains(today);
            if (signedNow) {
                days.add(today);
            }
            List<Map<String, Object>> detail = new ArrayList<>();
            for (Object day : days) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("date", String.valueOf(seconds(LocalDate.parse(String.valueOf(day)))));
                detail.add(item);
            }
            List<Long> mark = new ArrayList<>();
            for (LocalDate day : rewardDays(days)) {
                mark.add(seconds(day));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", String.valueOf(streak(days, LocalDate.now())));
            data.put("signDays", days.size());
            data.put("mark", mark);
            data.put("detail", detail);
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("status", signedNow ? 1 : 0);
            fields.put("data", data);
            return AppServer.okFields(fields);
        });
        // The rewards earned: one a reward day, newest first.
        server.on("app/signin/mark-voucher", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.result(5, "登录失效", null);
            }
            List<Map<String, Object>> rewards = new ArrayList<>();
            for (LocalDate day : rewardDays(signDays(user))) {
                Map<String, Object> reward = new LinkedHashMap<>();
                reward.put("createTime", String.valueOf(seconds(day)));
                rewards.add(0, reward);
            }
            return AppServer.ok(rewards);
        });
        practiceList(server, "app/practise/listen-list", "listen", false);
        practiceList(server, "app/practise/read-list", "read", false);
        practiceList(server, "app/practise/spoken-list", "spoken", true);
        practiceList(server, "app/practise/write-list", "write", true);
        // A hot activity; isCheck 1 once the account signed up for it.
        server.on("app/api/hot-active-detail", call -> {
            Map<String, Object> active = call.store.find("activities", "id", call.param("id"));
            if (active == null) {
                return AppServer.result(0, "活动不存在", null);
            }
            Map<String, Object> detail = new LinkedHashMap<>(active);
            detail.put("isCheck", signUp(call, String.valueOf(active.get("title"))) == null ? 0 : 1);
            return AppServer.ok(detail);
        });
        // Signs the account (of the session, else the phone sent) up for the activity named in remark.
        server.on("app/api/report-resources", call -> {
            if (phone(call) == null) {
                return AppServer.result(5, "登录失效", null);
            }
            String remark = call.param("remark", "");
            if (signUp(call, remark) != null) {
                return AppServer.result(2, "您已报名", null);
            }
            Map<String, Object> signUp = new LinkedHashMap<>();
            signUp.put("phone", phone(call));
            signUp.put("remark", remark);
            signUp.put("createTime", String.valueOf(System.currentTimeMillis() / 1000));
            call.store.list("activitySignUps").add(signUp);
            return AppServer.ok(null);
        });
    }

    /**
     * A practice list: without catId its categories (as the tabs), with catId the questions of the
     * category; the speaking and writing ones grouped by test, one list a group.
     */
    private static void practiceList(AppServer server, String path, String type, boolean grouped) {
        server.on(path, call -> {
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("category", call.store.where("practiceCats", "type", type));
            String catId = call.param("catId");
            if (catId == null) {
                fields.put("data", new ArrayList<>());
                return AppServer.okFields(fields);
            }
            List<Map<String, Object>> questions = new ArrayList<>();
            for (Map<String, Object> question : call.store.where("practices", "type", type)) {
                if (String.valueOf(question.get("catId")).equals(catId)) {
                    questions.add(question);
                }
            }
            if (!grouped) {
                fields.put("data", questions);
                return AppServer.okFields(fields);
            }
            Map<Object, List<Map<String, Object>>> groups = new LinkedHashMap<>();
            for (Map<String, Object> question : questions) {
                groups.computeIfAbsent(question.get("nameTest"), key -> new ArrayList<>()).add(question);
            }
            fields.put("data", new ArrayList<>(groups.values()));
            return AppServer.okFields(fields);
        });
    }

    /** The phone of the call's account, else the one it sends; null for neither. */
    private static String phone(Call call) {
        Map<String, Object> user = call.user();
        return user != null ? String.valueOf(user.get("phone")) : call.param("phone", null);
    }

    private static Map<String, Object> signUp(Call call, String remark) {
        String phone = phone(call);
        for (Map<String, Object> signUp : call.store.where("activitySignUps", "remark", remark)) {
            if (phone != null && phone.equals(signUp.get("phone"))) {
                return signUp;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> signDays(Map<String, Object> user) {
        return (List<Object>) user.computeIfAbsent("signDays", key -> new ArrayList<>());
    }

    /** The days signed in a row up to the given day (0 if that day was not signed). */
    private static int streak(List<Object> days, LocalDate until) {
        int streak = 0;
        for (LocalDate day = until; days.contains(day.toString()); day = day.minusDays(1)) {
            streak++;
        }
        return streak;
    }

    /** The signed days that closed a run of REWARD_STREAK, 2 x REWARD_STREAK, ... days in a row. */
    private static List<LocalDate> rewardDays(List<Object> days) {
        List<LocalDate> rewards = new ArrayList<>();
        for (Object day : days) {
            LocalDate date = LocalDate.parse(String.valueOf(day));
            if (streak(days, date) % REWARD_STREAK == 0) {
                rewards.add(date);
            }
        }
        rewards.sort(null);
        return rewards;
    }

    /** The start of the day, in seconds, as the app's calendar reads its dates. */
    private static long seconds(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }
}
