// Part of the stand-in for the app's own server (see AppServer): the speaking and writing practice.
// Real-test speaking (record, upload, save, check, practise again) and writing (write, save, check,
// model essay, write again); the speaking question bank (topics by season and part, questions,
// answers committed from the uploads, public or hidden, likes); the writing machine (prompts by
// year, answers committed and deleted). Data in data-speakwrite.json.
package com.privetix.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class SpeakWriteEndpoints {

    /** The practice type ids the app sends with its answers (PracticeConstant). */
    private static final String TYPE_WRITING = "3";
    private static final String TYPE_SPEAKING = "4";

    /** Writing-machine prompts a page. */
    private static final int PAGE_SIZE = 10;

    private SpeakWriteEndpoints() {
    }

    @SuppressWarnings("unchecked")
    static void register(AppServer server) {
        // A real-test speaking question: its first part and the account's saved recording.
        server.on("app/practise/spoken-exercise", call -> {
            Map<String, Object> question = call.store.find("spokenQuestions", "pid", call.param("id"));
            if (question == null) {
                return AppServer.result(0, "题目不存在", null);
            }
            Map<String, Object> son = new LinkedHashMap<>(question);
            Map<String, Object> answer = answer(call, "spokenAnswers", question.get("id"));
            son.put("answerId", answer == null ? "" : answer.get("id"));
            son.put("answer", answer == null ? "" : answer.get("answer"));
            son.put("userAnswer", answer == null ? "" : answer.get("answer"));
            son.put("time", answer == null ? null : answer.get("time"));
            Map<String, Object> fields = question(call, question);
            fields.put("son", List.of(son));
            return AppServer.okFields(fields);
        });
        // Keeps an uploaded recording of the account and gives its path.
        server.on("app/practise/up-spoken-audio", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            byte[] bytes = call.files.get("upload");
            if (bytes == null || bytes.length == 0) {
                return AppServer.result(0, "录音文件为空", null);
            }
            List<Map<String, Object>> uploads = call.store.list("spokenUploads");
            Map<String, Object> upload = new LinkedHashMap<>();
            upload.put("uid", user.get("uid"));
            upload.put("file", "/upload/spoken/" + user.get("uid") + "-" + (uploads.size() + 1) + ".mp3");
            upload.put("size", bytes.length);
            upload.put("bytes", bytes);
            uploads.add(upload);
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("file", upload.get("file"));
            fields.put("answerId", 0);
            fields.put("systemCount", 0);
            return AppServer.okFields(fields);
        });
        shared(server, "app/practise/save-read-answer", SpeakWriteEndpoints::saveAnswer);
        shared(server, "app/practise/check-answer", call -> {
            String list = TYPE_SPEAKING.equals(call.param("typeid")) ? "spokenAnswers"
                    : TYPE_WRITING.equals(call.param("typeid")) ? "writeAnswers" : null;
            if (list == null) {
                return null;
            }
            if (call.user() == null) {
                return AppServer.loggedOut();
            }
            Map<String, Object> answer = answerByPid(call, list, call.param("resultid"));
            if (answer == null) {
                return AppServer.result(0, "请先作答", null);
            }
            answer.put("checked", 1);
            return AppServer.ok(null);
        });
        // Deletes the account's recording of a real-test speaking question (to practise again).
        server.on("app/practise/delete-spoken-answer", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            Map<String, Object> answer = own(call, "spokenAnswers", call.param("id"));
            if (answer == null) {
                return AppServer.result(0, "录音不存在", null);
            }
            call.store.list("spokenAnswers").remove(answer);
            return AppServer.ok(null);
        });
        // A real-test writing question: prompt, model essay (shown once checked), the account's
        // essay; type 2 starts it again without the essay.
        server.on("app/practise/write-exercise", call -> {
            Map<String, Object> question = call.store.find("writeQuestions", "pid", call.param("id"));
            if (question == null) {
                return AppServer.result(0, "题目不存在", null);
            }
            Map<String, Object> answer = answer(call, "writeAnswers", question.get("id"));
            if (answer != null && "2".equals(call.param("type"))) {
                call.store.list("writeAnswers").remove(answer);
                answer = null;
            }
            Map<String, Object> fields = question(call, question);
            Map<String, Object> parent = (Map<String, Object>) fields.get("parent");
            parent.put("description", question.get("prompt"));
            parent.put("image", question.get("image"));
            Map<String, Object> son = new LinkedHashMap<>();
            son.put("id", question.get("id"));
            son.put("content_id", question.get("id"));
            son.put("pid", question.get("pid"));
            son.put("cate_id", question.get("catId"));
            son.put("catId", question.get("catId"));
            son.put("name", question.get("name"));
            son.put("description", question.get("essay"));
            son.put("userAnswer", answer == null ? "" : answer.get("answer"));
            fields.put("son", son);
            fields.put("isCheck", answer != null && answer.get("checked") != null ? 1 : 0);
            return AppServer.okFields(fields);
        });
        speakingBank(server);
        writeMachine(server);
    }

    /** The speaking question bank: topics, their questions, answers and likes. */
    @SuppressWarnings("unchecked")
    private static void speakingBank(AppServer server) {
        // The topics of the season (the newest one) and of the past, Part 1 and Part 2&3.
        server.on("app/api/ielts-speak", call -> {
            Map<String, Object> season = null;
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : new String[]{"part1", "part23", "past1", "past23"}) {
                data.put(key, new ArrayList<>());
            }
            for (Map<String, Object> topic : call.store.list("speakTopics")) {
                boolean current = "1".equals(String.valueOf(topic.get("current")));
                String key = (current ? "part" : "past") + ("1".equals(topic.get("part")) ? "1" : "23");
                ((List<Object>) data.get(key)).add(topicRow(topic, topic.get("cate_name"), ""));
                if (current && (season == null || String.valueOf(topic.get("createTime"))
                        .compareTo(String.valueOf(season.get("createTime"))) > 0)) {
                    season = topic;
                }
            }
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("month", season == null ? "" : season.get("month"));
            fields.put("year", season == null ? "" : season.get("year"));
            fields.put("data", data);
            return AppServer.okFields(fields);
        });
        // A topic's questions; for Part 2 the Part 2 card and the Part 3 questions apart.
        server.on("app/api/ielts-speak-list", call -> {
            Map<String, Object> topic = call.store.find("speakTopics", "id", call.param("id"));
            if (topic == null) {
                return AppServer.result(0, "话题不存在", null);
            }
            List<Map<String, Object>> part2 = new ArrayList<>();
            List<Map<String, Object>> part3 = new ArrayList<>();
            for (Map<String, Object> question : call.store.where("speakQuestions", "topicId", topic.get("id"))) {
                Map<String, Object> row = topicRow(topic, topic.get("cate_name"), question.get("question"));
                row.put("id", question.get("id"));
                row.put("part", question.get("part"));
                ("3".equals(question.get("part")) ? part3 : part2).add(row);
            }
            if (!"2".equals(call.param("type"))) {
                part2.addAll(part3);
                return AppServer.ok(part2);
            }
            Map<String, Object> parts = new LinkedHashMap<>();
            parts.put("part2", part2);
            parts.put("part3", part3);
            return AppServer.ok(parts);
        });
        // A question with its place in the topic, the account's answer and the others' public ones.
        server.on("app/api/ielts-speak-detail", call -> {
            Map<String, Object> question = call.store.find("speakQuestions", "id", call.param("id"));
            if (question == null) {
                return AppServer.result(0, "题目不存在", null);
            }
            List<Map<String, Object>> questions = call.store.where("speakQuestions", "topicId", question.get("topicId"));
            int at = questions.indexOf(question);
            Map<String, Object> user = call.user();
            Object uid = user == null ? null : user.get("uid");
            Map<String, Object> data = new LinkedHashMap<>(question);
            data.put("isLike", liked(call, "2", question.get("id")) ? 1 : 0);
            data.put("like", String.valueOf(call.store.where("speakLikes", "id", question.get("id")).stream()
                    .filter(like -> "2".equals(like.get("type"))).count()));
            Map<String, Object> mine = null;
            List<Map<String, Object>> others = new ArrayList<>();
            for (Map<String, Object> answer : call.store.where("speakAnswers", "questionId", question.get("id"))) {
                if (Objects.equals(answer.get("uid"), uid)) {
                    mine = userAnswer(call, answer);
                } else if ("1".equals(String.valueOf(answer.get("status")))) {
                    others.add(userAnswer(call, answer));
                }
            }
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("ad", call.store.list("speakAd").get(0));
            fields.put("now", at + 1);
            fields.put("count", questions.size());
            fields.put("prev", at > 0 ? questions.get(at - 1).get("id") : "0");
            fields.put("next", at < questions.size() - 1 ? questions.get(at + 1).get("id") : "0");
            fields.put("data", data);
            fields.put("userAnswer", mine);
            fields.put("otherAnswer", others);
            return AppServer.okFields(fields);
        });
        // Commits one of the account's uploads as its answer to the question (status 1 public,
        // 2 hidden), in place of an earlier one.
        server.on("app/api/submit-ielts-speak", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            if (call.store.find("speakQuestions", "id", call.param("id")) == null) {
                return AppServer.result(0, "题目不存在", null);
            }
            Map<String, Object> upload = null;
            for (Map<String, Object> item : call.store.where("spokenUploads", "file", call.param("path"))) {
                if (item.get("uid").equals(user.get("uid"))) {
                    upload = item;
                }
            }
            if (upload == null) {
                return AppServer.result(0, "录音文件不存在", null);
            }
            List<Map<String, Object>> answers = call.store.list("speakAnswers");
            answers.removeIf(answer -> answer.get("uid").equals(user.get("uid"))
                    && String.valueOf(answer.get("questionId")).equals(call.param("id")));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", String.valueOf(nextId(answers)));
            answer.put("uid", user.get("uid"));
            answer.put("questionId", call.param("id"));
            answer.put("path", upload.get("file"));
            // A 32 kbit/s recording: 4000 bytes a second.
            answer.put("duration", String.valueOf(((Number) upload.get("size")).intValue() / 4000));
            answer.put("status", "1".equals(call.param("status")) ? 1 : 2);
            answer.put("createTime", String.valueOf(System.currentTimeMillis() / 1000));
            answers.add(answer);
            return AppServer.ok(null);
        });
        server.on("app/api/delete-ielts-speak", call -> {
            if (call.user() == null) {
                return AppServer.loggedOut();
            }
            Map<String, Object> answer = own(call, "speakAnswers", call.param("id"));
            if (answer == null) {
                return AppServer.result(0, "答案不存在", null);
            }
            call.store.list("speakAnswers").remove(answer);
            return AppServer.ok(null);
        });
        server.on("app/api/ielts-speak-status", call -> {
            if (call.user() == null) {
                return AppServer.loggedOut();
            }
            Map<String, Object> answer = own(call, "speakAnswers", call.param("id"));
            if (answer == null) {
                return AppServer.result(0, "答案不存在", null);
            }
            answer.put("status", "1".equals(call.param("status")) ? 1 : 2);
            return AppServer.ok(null);
        });
        // Likes an answer (type 1) or a question's teacher answer (type 2), or takes the like back.
        server.on("app/api/ielts-speak-like", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            String type = "2".equals(call.param("type")) ? "2" : "1";
            List<Map<String, Object>> likes = call.store.list("speakLikes");
            boolean removed = likes.removeIf(like -> like.get("uid").equals(user.get("uid"))
                    && type.equals(like.get("type")) && String.valueOf(like.get("id")).equals(call.param("id")));
            if (!removed) {
                Map<String, Object> like = new LinkedHashMap<>();
                like.put("uid", user.get("uid"));
                like.put("type", type);
                like.put("id", call.param("id"));
                likes.add(like);
            }
            return AppServer.ok(null);
        });
    }

    /** The writing machine: prompts by year and part, the account's committed essays. */
    private static void writeMachine(AppServer server) {
        server.on("app/api/ielts-write-new", call -> {
            List<String> years = new ArrayList<>();
            List<Map<String, Object>> part1 = new ArrayList<>();
            List<Map<String, Object>> part2 = new ArrayList<>();
            List<Map<String, Object>> inYear = new ArrayList<>();
            for (Map<String, Object> prompt : call.store.list("writeMachine")) {
                String year = String.valueOf(prompt.get("year"));
                if (!years.contains(year)) {
                    years.add(year);
                }
                if (String.valueOf(prompt.get("year")).equals(call.param("year"))) {
                    inYear.add(prompt);
                }
            }
            years.sort(null);
            java.util.Collections.reverse(years);
            int from = (Math.max(call.intParam("page", 1), 1) - 1) * PAGE_SIZE;
            for (Map<String, Object> prompt : inYear.subList(Math.min(from, inYear.size()),
                    Math.min(from + PAGE_SIZE, inYear.size()))) {
                ("1".equals(prompt.get("part")) ? part1 : part2).add(machineRow(call, prompt));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("part1", part1);
            data.put("part2", part2);
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("data", data);
            fields.put("years", years);
            return AppServer.okFields(fields);
        });
        server.on("app/api/ielts-write-detail", call -> {
            Map<String, Object> prompt = call.store.find("writeMachine", "id", call.param("id"));
            if (prompt == null) {
                return AppServer.result(0, "题目不存在", null);
            }
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("ad", call.store.list("speakAd").get(0));
            fields.put("data", machineRow(call, prompt));
            return AppServer.okFields(fields);
        });
        server.on("app/api/submit-ielts-write", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            if (call.store.find("writeMachine", "id", call.param("id")) == null) {
                return AppServer.result(0, "题目不存在", null);
            }
            if (call.param("user_answer", "").trim().isEmpty()) {
                return AppServer.result(0, "请先输入作文内容", null);
            }
            if (machineAnswer(call) != null) {
                return AppServer.result(0, "已经提交过作答", null);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("uid", user.get("uid"));
            answer.put("id", call.param("id"));
            answer.put("answer", call.param("user_answer"));
            answer.put("createTime", String.valueOf(System.currentTimeMillis() / 1000));
            call.store.list("writeMachineAnswers").add(answer);
            return AppServer.ok(null);
        });
        server.on("app/api/delete-ielts-write", call -> {
            if (call.user() == null) {
                return AppServer.loggedOut();
            }
            Map<String, Object> answer = machineAnswer(call);
            if (answer == null) {
                return AppServer.result(0, "还没有提交作答", null);
            }
            call.store.list("writeMachineAnswers").remove(answer);
            return AppServer.ok(null);
        });
    }

    /**
     * Saves the account's answer to a speaking (its recording's path) or writing (typeid 3)
     * question; null for the other practices' questions.
     */
    private static Object saveAnswer(Call call) {
        String list = TYPE_WRITING.equals(call.param("typeid")) ? "writeAnswers"
                : call.store.find("spokenQuestions", "id", call.param("testid")) != null ? "spokenAnswers" : null;
        if (list == null) {
            return null;
        }
        Map<String, Object> user = call.user();
        if (user == null) {
            return AppServer.loggedOut();
        }
        Map<String, Object> question = call.store.find(list.equals("writeAnswers") ? "writeQuestions" : "spokenQuestions",
                "id", call.param("testid"));
        if (question == null) {
            return AppServer.result(0, "题目不存在", null);
        }
        if (call.param("answer", "").isEmpty()) {
            return AppServer.result(0, "答案为空", null);
        }
        List<Map<String, Object>> answers = call.store.list(list);
        Map<String, Object> answer = answer(call, list, question.get("id"));
        if (answer == null) {
            answer = new LinkedHashMap<>();
            answer.put("id", String.valueOf(nextId(answers)));
            answer.put("uid", user.get("uid"));
            answer.put("testid", question.get("id"));
            answer.put("pid", question.get("pid"));
            answers.add(answer);
        }
        answer.put("answer", call.param("answer"));
        answer.put("time", call.param("time", "0"));
        answer.put("createTime", String.valueOf(System.currentTimeMillis() / 1000));
        answer.remove("checked");
        return AppServer.ok(null);
    }

    /**
     * A path the listening and reading practice answer too: this area answers for its own
     * questions (the endpoint gives non-null) and hands the others on.
     */
    private static void shared(AppServer server, String path, AppServer.Endpoint own) {
        AppServer.Endpoint others = server.endpoint(path);
        server.on(path, call -> {
            Object answer = own.answer(call);
            if (answer == null && others != null) {
                return others.answer(call);
            }
            return answer != null ? answer : AppServer.result(0, "题目不存在", null);
        });
    }

    /**
     * The fields a real-test question shares: its parent, its practice record (resultid), and the
     * account's collect and note of it.
     */
    private static Map<String, Object> question(Call call, Map<String, Object> question) {
        Map<String, Object> parent = new LinkedHashMap<>();
        parent.put("id", question.get("pid"));
        parent.put("content_id", question.get("pid"));
        parent.put("catId", question.get("catId"));
        parent.put("cate_id", question.get("catId"));
        parent.put("name", question.get("name"));
        Map<String, Object> user = call.user();
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("isCollect", user != null && PracticeEndpoints.collect(call, user, question.get("pid")) != null ? 1 : 0);
        fields.put("mark", user == null ? null : PracticeEndpoints.mark(call, user, question.get("pid")));
        fields.put("newid", 0);
        fields.put("resultid", Integer.parseInt(String.valueOf(question.get("pid"))));
        fields.put("parent", parent);
        return fields;
    }

    /** The account's answer to the question, or null (and for a guest). */
    private static Map<String, Object> answer(Call call, String list, Object testid) {
        Map<String, Object> user = call.user();
        if (user == null) {
            return null;
        }
        for (Map<String, Object> answer : call.store.where(list, "testid", testid)) {
            if (answer.get("uid").equals(user.get("uid"))) {
                return answer;
            }
        }
        return null;
    }

    /** The account's answer to the real-test practice pid (the call has an account). */
    static Map<String, Object> answerByPid(Call call, String list, String pid) {
        for (Map<String, Object> answer : call.store.where(list, "pid", pid)) {
            if (answer.get("uid").equals(call.user().get("uid"))) {
                return answer;
            }
        }
        return null;
    }

    /** The item of the list with the id, if the call's account owns it. */
    private static Map<String, Object> own(Call call, String list, String id) {
        Map<String, Object> item = call.store.find(list, "id", id);
        return item != null && item.get("uid").equals(call.user().get("uid")) ? item : null;
    }

    private static long nextId(List<Map<String, Object>> items) {
        long max = 7000;
        for (Map<String, Object> item : items) {
            max = Math.max(max, Long.parseLong(String.valueOf(item.get("id"))));
        }
        return max + 1;
    }

    private static boolean liked(Call call, String type, Object id) {
        Map<String, Object> user = call.user();
        return user != null && call.store.where("speakLikes", "id", id).stream()
                .anyMatch(like -> type.equals(like.get("type")) && user.get("uid").equals(like.get("uid")));
    }

    /** A topic, or one of its questions, as a row of the bank's lists. */
    private static Map<String, Object> topicRow(Map<String, Object> topic, Object name, Object question) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : new String[]{"id", "part", "year", "month", "createTime", "viewCount"}) {
            row.put(key, topic.get(key));
        }
        row.put("cate_name", name);
        row.put("question", question);
        row.put("sort", "");
        row.put("dataType", 0);
        row.put("itemType", 0);
        return row;
    }

    /** An answer of the bank as the app lists it: who, how long, its likes. */
    private static Map<String, Object> userAnswer(Call call, Map<String, Object> answer) {
        Map<String, Object> author = call.store.find("users", "uid", answer.get("uid"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", answer.get("id"));
        row.put("createTime", answer.get("createTime"));
        row.put("duration", answer.get("duration"));
        row.put("image", author == null ? "" : author.get("image"));
        row.put("userName", author == null ? "" : author.get("nickname"));
        row.put("user_answer", answer.get("path"));
        row.put("status", Integer.parseInt(String.valueOf(answer.get("status"))));
        row.put("isLike", liked(call, "1", answer.get("id")) ? 1 : 0);
        row.put("like", String.valueOf(call.store.where("speakLikes", "id", answer.get("id")).stream()
                .filter(like -> "1".equals(like.get("type"))).count()));
        row.put("answerBelong", 0);
        return row;
    }

    /** A writing-machine prompt with its tags and the account's committed essay. */
    private static Map<String, Object> machineRow(Call call, Map<String, Object> prompt) {
        Map<String, Object> row = new LinkedHashMap<>(prompt);
        String tags = String.valueOf(prompt.get("tags"));
        row.put("tag", tags.isEmpty() ? List.of() : List.of(tags.split(",")));
        Map<String, Object> user = call.user();
        String answer = "";
        if (user != null) {
            for (Map<String, Object> item : call.store.where("writeMachineAnswers", "id", prompt.get("id"))) {
                if (item.get("uid").equals(user.get("uid"))) {
                    answer = String.valueOf(item.get("answer"));
                }
            }
        }
        row.put("user_answer", answer);
        return row;
    }

    private static Map<String, Object> machineAnswer(Call call) {
        for (Map<String, Object> item : call.store.where("writeMachineAnswers", "id", call.param("id"))) {
            if (item.get("uid").equals(call.user().get("uid"))) {
                return item;
            }
        }
        return null;
    }
}
