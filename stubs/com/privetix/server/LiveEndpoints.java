// Part of the stand-in for the app's own server (see AppServer): my video and live courses, the course video, the live classroom and listen-books.
package com.privetix.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LiveEndpoints {

    /** Courses a page of my courses. */
    private static final int PAGE_SIZE = 10;
    /** Characters put after the Base64 of a pushed stream's address (CommIdData.PlayData.length). */
    private static final String STREAM_PADDING = "lgw";

    private LiveEndpoints() {
    }

    static void register(AppServer server) {
        courses(server);
        video(server);
        room(server);
        classroom(server);
        listenBooks(server);
    }

    /**
     * My courses by type (0 all, 1 live, 2 recorded), a page at a time, and the class schedule:
     * the account's course orders that the payment service reported paid, each with its course's
     * live or recorded classes (courseClasses) and timetable.
     */
    private static void courses(AppServer server) {
        server.on("app/ucenter/my-course", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            int type = call.intParam("type", 0);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> order : CourseEndpoints.paidOrders(call.store, user.get("uid"))) {
                Map<String, Object> classes = call.store.find("courseClasses", "courseId", order.get("courseId"));
                if (classes != null && (type == 0 || String.valueOf(type).equals(String.valueOf(classes.get("courseType"))))) {
                    mine.add(myCourse(order, call.store.find("courses", "id", order.get("courseId")), classes));
                }
            }
            int from = Math.max(0, (call.intParam("page", 1) - 1) * PAGE_SIZE);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("count", PAGE_SIZE);
            page.put("data", new ArrayList<>(mine.subList(Math.min(from, mine.size()), Math.min(from + PAGE_SIZE, mine.size()))));
            return AppServer.ok(page);
        });
        // The account's classes, one entry a day in date order.
        server.on("app/ucenter/timetable", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            List<Map<String, Object>> classes = new ArrayList<>();
            for (Map<String, Object> order : CourseEndpoints.paidOrders(call.store, user.get("uid"))) {
                for (Map<String, Object> item : call.store.where("timetable", "courseId", order.get("courseId"))) {
                    if (!classes.contains(item)) {
                        classes.add(item);
                    }
                }
            }
            classes.sort(Comparator.comparing(item -> item.get("date") + " " + item.get("time")));
            Map<String, Map<String, Object>> days = new LinkedHashMap<>();
            for (Map<String, Object> item : classes) {
                String date = item.get("date") + " " + item.get("week");
                Map<String, Object> day = days.computeIfAbsent(date, key -> {
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("date", key);
                    entry.put("course", new ArrayList<>());
                    return entry;
                });
                @SuppressWarnings("unchecked")
                List<Object> course = (List<Object>) day.get("course");
                course.add(item);
            }
            return AppServer.ok(new ArrayList<>(days.values()));
        });
    }

    /**
     * A recorded lesson's address (each lookup opens a play log) and the play log, which counts
     * the minutes played.
     */
    private static void video(AppServer server) {
        server.on("api/play/pc-video", call -> {
            Map<String, Object> record = call.store.find("recordedLessons", "sdk", call.param("word"));
            if (record == null) {
                return AppServer.result(0, "视频不存在", null);
            }
            Map<String, Object> log = new LinkedHashMap<>();
            log.put("id", String.valueOf(call.store.list("playLogs").size() + 1));
            log.put("uid", uid(call));
            log.put("sdk", record.get("sdk"));
            log.put("minutes", 0);
            call.store.list("playLogs").add(log);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("name", record.get("name"));
            data.put("video", record.get("video"));
            data.put("chat", record.get("chat"));
            data.put("recordId", record.get("recordId"));
            data.put("playLogId", log.get("id"));
            return AppServer.ok(data);
        });
        server.on("api/play/play-log", call -> {
            Map<String, Object> log = call.store.find("playLogs", "id", call.param("playLogId"));
            if (log == null) {
                return AppServer.result(0, "播放记录不存在", null);
            }
            log.put("minutes", ((Number) log.get("minutes")).intValue() + 1);
            return AppServer.ok(null);
        });
    }

    /** Joining a room: its signature and password, then the class of the room. */
    private static void room(AppServer server) {
        // The user's signature for the room's live service; student is the room's password.
        server.on("api/live/join-class", call -> {
            Map<String, Object> room = call.store.find("liveRooms", "id", call.param("roomId"));
            if (room == null) {
                return AppServer.result(0, "房间不存在", null);
            }
            Map<String, Object> sig = new LinkedHashMap<>();
            sig.put("user_sig", Base64.getEncoder().encodeToString(
                    (call.param("username") + ":" + room.get("id")).getBytes(StandardCharsets.UTF_8)));
            sig.put("student", room.get("student"));
            sig.put("type", room.get("type"));
            return AppServer.ok(sig);
        });
        // Puts the student in the room's class; the answer is a bare CommIdData.
        server.on("api/live/add-room-user", call -> {
            Map<String, Object> room = call.store.find("liveRooms", "id", call.param("roomId"));
            if (room == null) {
                return AppServer.result(0, "房间不存在", null);
            }
            String uid = uid(call);
            Map<String, Object> member = member(call.store, room, uid);
            if (member == null) {
                member = new LinkedHashMap<>();
                member.put("roomId", room.get("id"));
                member.put("commId", room.get("commId"));
                member.put("uid", uid);
                member.put("recordId", String.valueOf(call.store.list("liveMembers").size() + 1));
                member.put("minutes", 0);
                call.store.list("liveMembers").add(member);
            }
            member.put("nickname", call.param("nickname"));
            member.put("userid", call.param("userid"));
            member.put("present", true);
            List<Map<String, Object>> group = new ArrayList<>();
            for (Map<String, Object> other : call.store.where("liveMembers", "commId", room.get("commId"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("uid", other.get("uid"));
                item.put("groupNumber", -1);
                group.add(item);
            }
            List<Map<String, Object>> job = new ArrayList<>();
            for (Object file : (List<?>) room.get("job")) {
                Map<String, Object> item = new LinkedHashMap<>(castMap(file));
                item.put("fileStatus", 0);
                job.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("code", 1);
            data.put("commId", room.get("commId"));
            data.put("recordId", member.get("recordId"));
            data.put("signIn", signIn(call.store, room, uid) == null ? 0 : 1);
            data.put("group", group);
            data.put("job", job);
            if (room.get("stream") != null) {
                Map<String, Object> play = new LinkedHashMap<>();
                play.put("rtmpUrl", Base64.getEncoder().encodeToString(
                        String.valueOf(room.get("stream")).getBytes(StandardCharsets.UTF_8)) + STREAM_PADDING);
                play.put("length", STREAM_PADDING.length());
                data.put("playData", play);
            }
            return data;
        });
        server.on("api/live/delete-room-user", call -> {
            Map<String, Object> member = member(call.store, call.param("roomId"), uid(call));
            if (member != null) {
                member.put("present", false);
            }
            return AppServer.ok(null);
        });
        // A minute more of the student's time in class; the answer is a bare CommIdData.
        server.on("api/live/live-log", call -> {
            Map<String, Object> member = call.store.find("liveMembers", "recordId", call.param("recordId"));
            if (member == null || !String.valueOf(member.get("uid")).equals(uid(call))) {
                return AppServer.result(0, "记录不存在", null);
            }
            member.put("minutes", ((Number) member.get("minutes")).intValue() + 1);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("code", 1);
            data.put("commId", member.get("commId"));
            data.put("recordId", member.get("recordId"));
            return data;
        });
        // The rooms' class files (job): a one-page PDF each, at the path of its url.
        for (Map<String, Object> room : server.store().list("liveRooms")) {
            for (Object file : (List<?>) room.get("job")) {
                Map<String, Object> item = castMap(file);
                server.on(String.valueOf(item.get("file")),
                        call -> FoundEndpoints.pdf(String.valueOf(item.get("name"))));
            }
        }
    }

    /** In class: sign-in, chat, microphone and camera, answers, the evaluation and the report. */
    private static void classroom(AppServer server) {
        server.on("api/live/add-room-user-sign-in", call -> {
            Map<String, Object> room = call.store.find("liveRooms", "id", call.param("roomId"));
            if (room == null) {
                return AppServer.result(0, "房间不存在", null);
            }
            String uid = uid(call);
            if (signIn(call.store, room, uid) != null) {
                return AppServer.result(0, "本节课已签到", null);
            }
            Map<String, Object> sign = new LinkedHashMap<>();
            sign.put("commId", room.get("commId"));
            sign.put("uid", uid);
            sign.put("nickname", call.param("nickname"));
            sign.put("belong", call.param("belong"));
            sign.put("createTime", String.valueOf(System.currentTimeMillis() / 1000));
            call.store.list("liveSignIns").add(sign);
            return AppServer.ok(null);
        });
        server.on("api/live/add-room-chat", call -> {
            Map<String, Object> room = call.store.find("liveRooms", "id", call.param("roomId"));
            if (room == null || call.param("content", "").isEmpty()) {
                return AppServer.result(0, "发送失败", null);
            }
            Map<String, Object> chat = new LinkedHashMap<>();
            chat.put("commId", room.get("commId"));
            chat.put("uid", uid(call));
            chat.put("nickname", call.param("nickname"));
            chat.put("content", call.param("content"));
            chat.put("type", call.param("type"));
            chat.put("createTime", String.valueOf(System.currentTimeMillis() / 1000));
            call.store.list("liveChats").add(chat);
            return AppServer.ok(null);
        });
        server.on("api/live/control-video-audio", call -> {
            Map<String, Object> member = member(call.store, call.param("roomId"), uid(call));
            if (member == null) {
                return AppServer.result(0, "不在课堂中", null);
            }
            member.put(call.param("action", "audio"), call.intParam("status", 0));
            return AppServer.ok(null);
        });
        // One answer a question a student; type is 1 when the answer was right.
        server.on("api/live/add-answer", call -> {
            String uid = uid(call);
            Map<String, Object> member = present(call.store, uid);
            if (member == null) {
                return AppServer.result(0, "不在课堂中", null);
            }
            for (Map<String, Object> answer : call.store.where("liveAnswers", "questionId", call.param("questionId"))) {
                if (uid.equals(answer.get("uid")) && member.get("commId").equals(answer.get("commId"))) {
                    return AppServer.result(0, "已作答", null);
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("commId", member.get("commId"));
            answer.put("questionId", call.param("questionId"));
            answer.put("uid", uid);
            answer.put("answer", call.param("answer"));
            answer.put("right", "1".equals(call.param("type")));
            call.store.list("liveAnswers").add(answer);
            return AppServer.ok(null);
        });
        server.on("api/live/get-evaluate", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("evaluate", call.store.list("liveEvaluateForm"));
            return AppServer.ok(data);
        });
        // The evaluation of a class (a JSON body), once a student a class, each item scored 6 to 10.
        server.on("api/live/evaluate", call -> {
            Map<String, Object> body = new Gson().fromJson(call.body, new TypeToken<Map<String, Object>>() { }.getType());
            if (body == null || call.store.find("liveRooms", "commId", body.get("commId")) == null) {
                return AppServer.result(0, "课程不存在", null);
            }
            String uid = String.valueOf(((Number) body.get("uid")).intValue());
            for (Map<String, Object> done : call.store.where("liveEvaluates", "commId", body.get("commId"))) {
                if (uid.equals(done.get("uid"))) {
                    return AppServer.result(0, "本节课已评价", null);
                }
            }
            List<Integer> scores = new ArrayList<>();
            List<?> items = (List<?>) body.get("scoreArr");
            for (int i = 0; items != null && i < items.size(); i++) {
                Object score = castMap(items.get(i)).get("score" + (i + 1));
                scores.add(score instanceof Number ? ((Number) score).intValue() : 0);
            }
            if (scores.size() != evaluateItems(call.store) || scores.stream().anyMatch(s -> s < 6 || s > 10)) {
                return AppServer.result(0, "请为每一项打分", null);
            }
            Map<String, Object> evaluate = new LinkedHashMap<>();
            evaluate.put("commId", body.get("commId"));
            evaluate.put("uid", uid);
            evaluate.put("score", ((Number) body.get("score")).intValue());
            evaluate.put("scoreArr", scores);
            evaluate.put("content", body.get("content"));
            evaluate.put("contentTeacher", body.get("contentTeacher"));
            call.store.list("liveEvaluates").add(evaluate);
            return AppServer.ok(null);
        });
        // The class's rankings, a bare LiveReportData: right answers (with the share right),
        // chat messages, and points (10 a right answer, 5 for signing in).
        server.on("api/live/student-statistics", call -> {
            String commId = call.param("commId");
            List<Map<String, Object>> accuracy = new ArrayList<>();
            List<Map<String, Object>> interaction = new ArrayList<>();
            List<Map<String, Object>> integral = new ArrayList<>();
            Map<String, Object> room = call.store.find("liveRooms", "commId", commId);
            for (Map<String, Object> member : call.store.where("liveMembers", "commId", commId)) {
                Object uid = member.get("uid");
                int answered = 0;
                int right = 0;
                for (Map<String, Object> answer : call.store.where("liveAnswers", "commId", commId)) {
                    if (uid.equals(answer.get("uid"))) {
                        answered++;
                        right += Boolean.TRUE.equals(answer.get("right")) ? 1 : 0;
                    }
                }
                int chats = 0;
                for (Map<String, Object> chat : call.store.where("liveChats", "commId", commId)) {
                    chats += uid.equals(chat.get("uid")) ? 1 : 0;
                }
                int points = right * 10 + (room != null && signIn(call.store, room, String.valueOf(uid)) != null ? 5 : 0);
                accuracy.add(rank(member, right, answered == 0 ? "0" : String.valueOf(right * 100 / answered)));
                interaction.add(rank(member, chats, null));
                integral.add(rank(member, points, null));
            }
            for (List<Map<String, Object>> list : List.of(accuracy, interaction, integral)) {
                list.sort(Comparator.comparing((Map<String, Object> item) -> Integer.parseInt(String.valueOf(item.get("num")))).reversed());
            }
            Map<String, Object> rankings = new LinkedHashMap<>();
            rankings.put("integral", integral);
            rankings.put("interaction", interaction);
            rankings.put("accuracy", accuracy);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("code", 1);
            data.put("rankingList", rankings);
            return data;
        });
    }

    /**
     * The listen-books: an audio with its neighbours in the book, the account's history by book
     * (how many of its audios were listened to the end) and by unit (the audios opened).
     */
    private static void listenBooks(AppServer server) {
        server.on("app/user/textbook-detail", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            Map<String, Object> audio = call.store.find("listenAudios", "id", call.param("id"));
            if (audio == null) {
                return AppServer.result(0, "音频不存在", null);
            }
            Map<String, Object> listened = listened(call.store, user, audio.get("id"));
            if (listened == null) {
                listened = new LinkedHashMap<>();
                listened.put("uid", user.get("uid"));
                listened.put("audioId", audio.get("id"));
                listened.put("complete", 0);
                call.store.list("listenHistory").add(listened);
            }
            List<Map<String, Object>> book = call.store.where("listenAudios", "bookId", audio.get("bookId"));
            int at = book.indexOf(audio);
            Map<String, Object> data = new LinkedHashMap<>(audio);
            data.put("prevId", at > 0 ? Integer.parseInt(String.valueOf(book.get(at - 1).get("id"))) : 0);
            data.put("nextId", at < book.size() - 1 ? Integer.parseInt(String.valueOf(book.get(at + 1).get("id"))) : 0);
            data.put("complete", listened.get("complete"));
            return AppServer.ok(data);
        });
        server.on("app/user/textbook-complete", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            Map<String, Object> listened = listened(call.store, user, call.param("id"));
            if (listened == null) {
                return AppServer.result(0, "音频不存在", null);
            }
            listened.put("complete", 1);
            return AppServer.ok(null);
        });
        server.on("app/user/textbook-record", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> book : call.store.list("listenBooks")) {
                List<Map<String, Object>> audios = call.store.where("listenAudios", "bookId", book.get("id"));
                int opened = 0;
                int done = 0;
                for (Map<String, Object> audio : audios) {
                    Map<String, Object> listened = listened(call.store, user, audio.get("id"));
                    opened += listened == null ? 0 : 1;
                    done += listened != null && "1".equals(String.valueOf(listened.get("complete"))) ? 1 : 0;
                }
                if (opened > 0) {
                    records.add(record(book, done, audios.size(), new ArrayList<>()));
                }
            }
            return AppServer.ok(records);
        });
        server.on("app/user/record-two", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> unit : call.store.where("listenUnits", "bookId", call.param("id"))) {
                List<Map<String, Object>> opened = new ArrayList<>();
                int done = 0;
                List<Map<String, Object>> audios = call.store.where("listenAudios", "fid", unit.get("id"));
                for (Map<String, Object> audio : audios) {
                    Map<String, Object> listened = listened(call.store, user, audio.get("id"));
                    if (listened != null) {
                        opened.add(audio);
                        done += "1".equals(String.valueOf(listened.get("complete"))) ? 1 : 0;
                    }
                }
                if (!opened.isEmpty()) {
                    records.add(record(unit, done, audios.size(), opened));
                }
            }
            return AppServer.ok(records);
        });
    }

    /** A row of my courses: the paid order, its course and the course's classes. */
    private static Map<String, Object> myCourse(Map<String, Object> order, Map<String, Object> course, Map<String, Object> classes) {
        Map<String, Object> row = new LinkedHashMap<>(classes);
        row.remove("courseId");
        row.put("id", String.valueOf(order.get("id")));
        row.put("uid", order.get("uid"));
        row.put("orderId", String.valueOf(order.get("id")));
        row.put("orderNumber", order.get("orderNumber"));
        row.put("contentId", course.get("id"));
        row.put("contentName", course.get("name"));
        row.put("occonsignee", order.get("username"));
        row.put("payable", order.get("payable"));
        row.put("createTime", order.get("createTime"));
        Map<String, Object> shown = new LinkedHashMap<>();
        shown.put("id", course.get("id"));
        shown.put("name", course.get("name"));
        shown.put("image", course.get("course_image"));
        row.put("course", shown);
        return row;
    }

    private static Map<String, Object> record(Map<String, Object> item, int done, int count, List<Map<String, Object>> audio) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", item.get("id"));
        record.put("name", item.get("name"));
        record.put("num", String.valueOf(done));
        record.put("count", String.valueOf(count));
        record.put("audio", audio);
        record.put("isExpand", false);
        return record;
    }

    private static Map<String, Object> listened(Store store, Map<String, Object> user, Object audioId) {
        for (Map<String, Object> listened : store.where("listenHistory", "audioId", audioId)) {
            if (String.valueOf(user.get("uid")).equals(String.valueOf(listened.get("uid")))) {
                return listened;
            }
        }
        return null;
    }

    private static Map<String, Object> rank(Map<String, Object> member, int num, String percent) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("nickname", member.get("nickname"));
        item.put("num", String.valueOf(num));
        if (percent != null) {
            item.put("percent", percent);
        }
        return item;
    }

    private static int evaluateItems(Store store) {
        int count = 0;
        for (Map<String, Object> group : store.list("liveEvaluateForm")) {
            count += ((List<?>) group.get("items")).size();
        }
        return count;
    }

    /** The account of the session, else the uid the call sends. */
    private static String uid(Call call) {
        Map<String, Object> user = call.user();
        return user != null ? String.valueOf(user.get("uid")) : call.param("uid", "");
    }

    private static Map<String, Object> member(Store store, Object roomId, String uid) {
        Map<String, Object> room = store.find("liveRooms", "id", roomId);
        return room == null ? null : member(store, room, uid);
    }

    private static Map<String, Object> member(Store store, Map<String, Object> room, String uid) {
        for (Map<String, Object> member : store.where("liveMembers", "commId", room.get("commId"))) {
            if (uid.equals(member.get("uid"))) {
                return member;
            }
        }
        return null;
    }

    /** The class the student is in now. */
    private static Map<String, Object> present(Store store, String uid) {
        for (Map<String, Object> member : store.where("liveMembers", "uid", uid)) {
            if (Boolean.TRUE.equals(member.get("present"))) {
                return member;
            }
        }
        return null;
    }

    private static Map<String, Object> signIn(Store store, Map<String, Object> room, String uid) {
        for (Map<String, Object> sign : store.where("liveSignIns", "commId", room.get("commId"))) {
            if (uid.equals(sign.get("uid"))) {
                return sign;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> castMap(Object value) {
        return (Map<String, Object>) value;
    }
}
