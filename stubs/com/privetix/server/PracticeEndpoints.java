// Part of the stand-in for the app's own server (see AppServer): the daily sign-in and its
// rewards, the practice lists by category, the hot activity detail and its sign-up, and the
// listening and reading practice: questions, saved answers scored against the stored ones at the
// check, notes, collects and the practice time.
package com.privetix.server;

import java.nio.charset.StandardCharsets;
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
                return AppServer.loggedOut();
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
                return AppServer.loggedOut();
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
        // Reading: 1 the account's unchecked attempt, else a new one; 2 its latest attempt.
        server.on("app/practise/read-exercise", call -> {
            Map<String, Object> practice = null;
            for (Map<String, Object> item : call.store.where("practices", "name", call.param("name"))) {
                if (item.get("type").equals("read") && item.get("catId").equals(call.param("catId"))) {
                    practice = item;
                }
            }
            return exercise(call, practice, call.intParam("type", 1) == 2);
        });
        // Listening: 1 the account's latest attempt; 2 its unchecked attempt, else a new one.
        server.on("app/practise/listen-exercise", call -> exercise(call,
                call.store.find("practices", "id", call.param("id")), call.intParam("type", 1) == 1));
        // The sentences of a listening passage, with its audio.
        server.on("app/practise/listening-intensive", call -> {
            Map<String, Object> content = call.store.find("practiceContents", "id", call.param("id"));
            if (content == null) {
                return AppServer.result(0, "题目不存在", null);
            }
            List<?> sentences = (List<?>) content.get("sentences");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", sentences.size());
            data.put("detail", sentences);
            // The audio is at this server.
            data.put("listen", "http://127.0.0.1:" + server.port() + content.get("listeningFile"));
            return AppServer.ok(data);
        });
        // Each passage's audio: silence as long as its sentences (made-up content has no voice).
        for (Map<String, Object> content : server.store().list("practiceContents")) {
            if (content.get("listeningFile") != null) {
                List<?> sentences = (List<?>) content.get("sentences");
                Object end = ((Map<?, ?>) sentences.get(sentences.size() - 1)).get("end_time");
                server.on(String.valueOf(content.get("listeningFile")),
                        call -> silence(Double.parseDouble(String.valueOf(end))));
            }
        }
        // One answer of an attempt of the account's, kept by question.
        server.on("app/practise/save-read-answer", call -> {
            Map<String, Object> result = result(call);
            if (result == null || Boolean.TRUE.equals(result.get("checked"))) {
                return AppServer.result(2, "练习不存在或已核对", null);
            }
            answers(result).put(call.param("testid", ""), call.param("answer", ""));
            return AppServer.ok(null);
        });
        // Checks an attempt: scores its answers against the stored ones and closes it.
        server.on("app/practise/check-answer", call -> {
            Map<String, Object> result = result(call);
            if (result == null) {
                return AppServer.result(2, "练习不存在", null);
            }
            int right = 0;
            int total = 0;
            for (Map<String, Object> son : sons(content(call, result.get("qid")))) {
                total++;
                String answer = String.valueOf(answers(result).getOrDefault(String.valueOf(son.get("id")), ""));
                Object expected = son.get(result.get("type").equals("listen") ? "alternatives" : "answer");
                if (answer.replace(" ", "").equalsIgnoreCase(String.valueOf(expected).replace(" ", ""))) {
                    right++;
                }
            }
            result.put("checked", true);
            result.put("right", right);
            result.put("total", total);
            result.put("createTime", String.valueOf(System.currentTimeMillis() / 1000));
            Map<String, Object> score = new LinkedHashMap<>();
            score.put("right", right);
            score.put("total", total);
            return AppServer.ok(score);
        });
        // The account's note on a question, one a question.
        server.on("app/practise/add-mark", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            Map<String, Object> mark = mark(call, user, call.param("qid"));
            if (mark == null) {
                mark = new LinkedHashMap<>();
                mark.put("uid", user.get("uid"));
                mark.put("qid", call.param("qid"));
                call.store.list("questionMarks").add(mark);
            }
            mark.put("catId", call.param("catId"));
            mark.put("typeid", call.param("typeid"));
            mark.put("remark", call.param("mark", ""));
            mark.put("createTime", String.valueOf(System.currentTimeMillis() / 1000));
            return AppServer.ok(null);
        });
        server.on("app/practise/add-collect", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            if (collect(call, user, call.param("qid")) == null) {
                Map<String, Object> collect = new LinkedHashMap<>();
                collect.put("uid", user.get("uid"));
                collect.put("qid", call.param("qid"));
                collect.put("catId", call.param("catId"));
                collect.put("typeid", call.param("typeid"));
                collect.put("createTime", String.valueOf(System.currentTimeMillis() / 1000));
                call.store.list("questionCollects").add(collect);
            }
            return AppServer.ok(null);
        });
        server.on("app/practise/delete-collect", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            call.store.list("questionCollects").remove(collect(call, user, call.param("qid")));
            return AppServer.ok(null);
        });
        // A day's practice seconds by kind, added to the account's.
        server.on("app/question/exercise-time", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            Map<String, Object> day = null;
            for (Map<String, Object> item : call.store.where("practiceTimes", "uid", user.get("uid"))) {
                if (item.get("time").equals(call.param("time"))) {
                    day = item;
                }
            }
            if (day == null) {
                day = new LinkedHashMap<>();
                day.put("uid", user.get("uid"));
                day.put("time", call.param("time"));
                call.store.list("practiceTimes").add(day);
            }
            for (String kind : new String[]{"listen", "spoken", "read", "write"}) {
                day.put(kind, ((Number) day.getOrDefault(kind, 0)).intValue() + call.intParam(kind, 0));
            }
            return AppServer.ok(null);
        });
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
                return AppServer.loggedOut();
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
            Map<String, Object> user = call.user();
            for (Map<String, Object> question : call.store.where("practices", "type", type)) {
                if (String.valueOf(question.get("catId")).equals(catId)) {
                    questions.add(progress(call, user, question));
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

    /**
     * A practice's questions in the shape both practice screens parse, for an attempt of the
     * account's: its latest one when latest is set, else its unchecked one; a new one if there is
     * none. The attempt's saved answers come back as each question's userAnswer.
     */
    @SuppressWarnings("unchecked")
    private static Object exercise(Call call, Map<String, Object> practice, boolean latest) {
        Map<String, Object> user = call.user();
        if (user == null) {
            return AppServer.loggedOut();
        }
        Map<String, Object> content = practice == null ? null : content(call, practice.get("id"));
        if (content == null) {
            return AppServer.result(0, "题目不存在", null);
        }
        Map<String, Object> result = null;
        for (Map<String, Object> item : call.store.where("practiceResults", "qid", practice.get("id"))) {
            if (item.get("uid").equals(user.get("uid")) && (latest || !Boolean.TRUE.equals(item.get("checked")))) {
                result = item;
            }
        }
        if (result == null) {
            List<Map<String, Object>> results = call.store.list("practiceResults");
            result = new LinkedHashMap<>();
            result.put("id", String.valueOf(results.size() + 1));
            result.put("uid", user.get("uid"));
            result.put("qid", practice.get("id"));
            result.put("type", content.get("type"));
            result.put("checked", false);
            result.put("answers", new LinkedHashMap<String, Object>());
            result.put("createTime", String.valueOf(System.currentTimeMillis() / 1000));
            results.add(result);
        }
        Map<String, Object> article = new LinkedHashMap<>(practice);
        article.put("cate_id", practice.get("catId"));
        article.put("description", content.getOrDefault("description", ""));
        article.put("listeningFile", content.getOrDefault("listeningFile", ""));
        List<Map<String, Object>> topics = new ArrayList<>();
        for (Map<String, Object> topic : (List<Map<String, Object>>) content.get("topic")) {
            List<Map<String, Object>> sons = new ArrayList<>();
            for (Map<String, Object> son : (List<Map<String, Object>>) topic.get("son")) {
                Map<String, Object> shown = new LinkedHashMap<>(son);
                shown.put("userAnswer", answers(result).getOrDefault(String.valueOf(son.get("id")), ""));
                sons.add(shown);
            }
            Map<String, Object> shown = new LinkedHashMap<>();
            shown.put("parent", topic.get("parent"));
            shown.put("son", sons);
            topics.add(shown);
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("article", article);
        fields.put("isCollect", collect(call, user, practice.get("id")) == null ? 0 : 1);
        fields.put("mark", mark(call, user, practice.get("id")));
        fields.put("newid", Integer.parseInt(String.valueOf(practice.get("id"))));
        fields.put("resultid", Integer.parseInt(String.valueOf(result.get("id"))));
        fields.put("topic", topics);
        return AppServer.okFields(fields);
    }

    /** A WAV file of the given seconds of silence: 8 kHz, 16-bit, mono. */
    static byte[] silence(double seconds) {
        int size = (int) (seconds * 8000) * 2;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + size).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + size).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        wav.putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(size);
        return wav.array();
    }

    private static Map<String, Object> content(Call call, Object id) {
        return call.store.find("practiceContents", "id", id);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> sons(Map<String, Object> content) {
        List<Map<String, Object>> sons = new ArrayList<>();
        for (Map<String, Object> topic : (List<Map<String, Object>>) content.get("topic")) {
            sons.addAll((List<Map<String, Object>>) topic.get("son"));
        }
        return sons;
    }

    /** The attempt named by the call's resultid, if it is the account's. */
    private static Map<String, Object> result(Call call) {
        Map<String, Object> user = call.user();
        Map<String, Object> result = call.store.find("practiceResults", "id", call.param("resultid"));
        return user == null || result == null || !result.get("uid").equals(user.get("uid")) ? null : result;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> answers(Map<String, Object> result) {
        return (Map<String, Object>) result.get("answers");
    }

    static Map<String, Object> mark(Call call, Map<String, Object> user, Object qid) {
        for (Map<String, Object> mark : call.store.where("questionMarks", "qid", qid)) {
            if (mark.get("uid").equals(user.get("uid"))) {
                return mark;
            }
        }
        return null;
    }

    static Map<String, Object> collect(Call call, Map<String, Object> user, Object qid) {
        for (Map<String, Object> collect : call.store.where("questionCollects", "qid", qid)) {
            if (collect.get("uid").equals(user.get("uid"))) {
                return collect;
            }
        }
        return null;
    }

    /**
     * A question of a list as the account (null: a guest) left it. Listening and reading: checked,
     * to go on with, how many of its questions answered, and a listening one with its audio;
     * speaking and writing: checked once the answer is.
     */
    private static Map<String, Object> progress(Call call, Map<String, Object> user, Map<String, Object> question) {
        Map<String, Object> shown = new LinkedHashMap<>(question);
        Map<String, Object> content = content(call, question.get("id"));
        if (content == null) {
            String answers = question.get("type").equals("spoken") ? "spokenAnswers" : "writeAnswers";
            Map<String, Object> answer = user == null ? null : SpeakWriteEndpoints.answerByPid(call, answers, String.valueOf(question.get("id")));
            shown.put("isCheck", answer != null && answer.get("checked") != null ? "1" : "0");
            return shown;
        }
        Map<String, Object> latest = null;
        for (Map<String, Object> result : call.store.where("practiceResults", "qid", question.get("id"))) {
            if (user != null && result.get("uid").equals(user.get("uid"))) {
                latest = result;
            }
        }
        boolean checked = latest != null && Boolean.TRUE.equals(latest.get("checked"));
        int answered = latest == null ? 0 : answers(latest).size();
        shown.put("isCheck", checked ? "1" : "0");
        shown.put("continue", !checked && answered > 0 ? 1 : 0);
        shown.put("userFinish", answered);
        shown.put("count", sons(content).size());
        if (content.get("listeningFile") != null) {
            shown.put("listeningFile", List.of(content.get("listeningFile")));
        }
        return shown;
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
