// Part of the stand-in for the app's own server (see AppServer): the my centre's lists, messages, feedback and settings.
package com.privetix.server;

import static com.privetix.server.FoundEndpoints.number;
import static com.privetix.server.FoundEndpoints.page;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MyCentreEndpoints {

    private static final String[] SUBJECTS = {"listen", "read", "write", "spoken"};
    private static final long DAY = 24 * 3600;

    private MyCentreEndpoints() {
    }

    static void register(AppServer server) {
        // Follows, fans and the search for users to follow (FansBean: userId, followUser, boolean
        // whether the account follows that user).
        server.on("app/user/user-follow", call -> signedIn(call, user -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> follow : call.store.where("follows", "uid", user.get("uid"))) {
                rows.add(fan(call.store, user, user.get("uid"), follow.get("followUser"), follow.get("followUser")));
            }
            return AppServer.ok(fans(call, rows));
        }));
        server.on("app/user/user-fans", call -> signedIn(call, user -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> follow : call.store.where("follows", "followUser", user.get("uid"))) {
                rows.add(fan(call.store, user, follow.get("uid"), user.get("uid"), follow.get("uid")));
            }
            return AppServer.ok(fans(call, rows));
        }));
        server.on("app/user/search-follow", call -> signedIn(call, user -> {
            String name = call.param("nickname", "").trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> other : call.store.list("users")) {
                // An empty name (the search box cleared) matches everyone.
                if (other != user && String.valueOf(other.get("nickname")).contains(name)) {
                    rows.add(fan(call.store, user, other.get("uid"), other.get("uid"), other.get("uid")));
                }
            }
            return AppServer.ok(rows);
        }));
        // The account's own notes, newest first, with who it is and the likes; delete and who may see one.
        server.on("app/user/my-notes", call -> signedIn(call, user -> {
            List<Map<String, Object>> notes = call.store.where("notes", "userId", user.get("uid"));
            notes.sort(Comparator.comparingLong((Map<String, Object> note) -> number(note.get("createTime"))).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> note : page(notes, call.intParam("page", 1), call.intParam("pageSize", 15))) {
                Map<String, Object> row = new LinkedHashMap<>(note);
                List<Map<String, Object>> likes = call.store.where("likes", "id", note.get("id"));
                likes.removeIf(like -> !"3".equals(String.valueOf(like.get("type"))));
                row.remove("topicIds");
                row.put("nickname", user.get("nickname"));
                row.put("userImage", user.get("image"));
                row.put("time", date(note.get("createTime")));
                row.put("liked", String.valueOf(likes.size()));
                row.put("islike", likes.stream().anyMatch(like -> String.valueOf(like.get("uid")).equals(user.get("uid"))) ? 1 : 0);
                List<Map<String, Object>> topics = new ArrayList<>();
                if (note.get("topicIds") instanceof List) {
                    for (Object id : (List<?>) note.get("topicIds")) {
                        Map<String, Object> topic = call.store.find("noteTopics", "id", id);
                        if (topic != null) {
                            topics.add(topic);
                        }
                    }
                }
                row.put("topic", topics);
                rows.add(row);
            }
            return AppServer.ok(rows);
        }));
        server.on("app/user/delete-notes", call -> signedIn(call, user -> {
            Map<String, Object> note = ownNote(call, user, call.param("id"));
            if (note == null) {
                return AppServer.result(0, "笔记不存在", null);
            }
            call.store.list("notes").remove(note);
            return AppServer.ok(null);
        }));
        server.on("app/user/notes-public", call -> signedIn(call, user -> {
            Map<String, Object> note = ownNote(call, user, call.param("notesId"));
            String limit = call.param("isPublic", "");
            if (note == null || !(limit.equals("0") || limit.equals("1"))) {
                return AppServer.result(0, "笔记不存在", null);
            }
            note.put("isPublic", limit);
            return AppServer.result(1, limit.equals("1") ? "已设为公开" : "已设为仅自己可见", null);
        }));
        // Collected resources (CollectData), from the account's collects of the download list.
        server.on("app/user/my-collection", call -> signedIn(call, user -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> collect : call.store.where("collects", "uid", user.get("uid"))) {
                Map<String, Object> item = call.store.find("downloads", "id", collect.get("id"));
                if (item == null) {
                    continue;
                }
                List<Map<String, Object>> likes = call.store.where("likes", "id", item.get("id"));
                likes.removeIf(like -> !"5".equals(String.valueOf(like.get("type"))));
                Map<String, Object> row = new LinkedHashMap<>();
                for (String field : new String[]{"id", "title", "describe", "image", "subject", "down"}) {
                    row.put(field, item.get(field));
                }
                row.put("liked", String.valueOf(likes.size()));
                row.put("islike", likes.stream().anyMatch(like -> String.valueOf(like.get("uid")).equals(user.get("uid"))) ? 1 : 0);
                row.put("isCollect", 1);
                rows.add(row);
            }
            return AppServer.ok(page(rows, call.intParam("page", 1), call.intParam("pageSize", 15)));
        }));
        // The question lists of a subject (typeid 1 listening, 2 reading, 3 writing, 4 speaking):
        // practice records as a bare list, the others inside a data object. The records and wrong
        // questions come from the account's practice (records), the notes from its questionMarks
        // and the collected questions from its questionCollects.
        server.on("app/practise/my-exercise", call -> signedIn(call, user ->
                AppServer.ok(questions(call, records(call.store, user)))));
        server.on("app/practise/wrong-question", call -> signedIn(call, user -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> record : records(call.store, user)) {
                if (record.get("total") != null && number(record.get("right")) < number(record.get("total"))) {
                    Map<String, Object> row = new LinkedHashMap<>(record);
                    row.put("catName", record.get("showName"));
                    row.put("wrong", String.valueOf(number(record.get("total")) - number(record.get("right"))));
                    row.put("count", String.valueOf(record.get("total")));
                    rows.add(row);
                }
            }
            return AppServer.ok(wrapped(questions(call, rows)));
        }));
        server.on("app/practise/remark-list", call -> signedIn(call, user ->
                AppServer.ok(wrapped(questions(call, marked(call.store, user, "questionMarks"))))));
        server.on("app/practise/collect-list", call -> signedIn(call, user ->
                AppServer.ok(wrapped(questions(call, marked(call.store, user, "questionCollects"))))));
        // The practice report: counts by subject from the account's practice records, minutes by
        // subject from the practice time it uploaded (practiceTimes, seconds a day), and minutes
        // and correct rates by day for the week from startime (seconds), this week when none is
        // given.
        server.on("app/practise/exercise-report", call -> signedIn(call, user -> {
            List<Map<String, Object>> records = records(call.store, user);
            List<Map<String, Object>> times = call.store.where("practiceTimes", "uid", user.get("uid"));
            Map<String, Object> count = new LinkedHashMap<>();
            Map<String, Object> sum = new LinkedHashMap<>();
            long first = Long.MAX_VALUE;
            for (int i = 0; i < SUBJECTS.length; i++) {
                String typeid = String.valueOf(i + 1);
                String subject = SUBJECTS[i];
                count.put(subject, String.valueOf(records.stream().filter(r -> typeid.equals(String.valueOf(r.get("typeid")))).count()));
                sum.put(subject + "Sum", String.valueOf(times.stream().mapToLong(day -> number(day.get(subject))).sum() / 60));
            }
            for (Map<String, Object> record : records) {
                first = Math.min(first, number(record.get("createTime")));
            }
            for (Map<String, Object> day : times) {
                first = Math.min(first, number(day.get("time")));
            }
            Map<String, Object> report = week(records, times, weekStart(call));
            report.put("startTime", Map.of("time", String.valueOf(first == Long.MAX_VALUE ? Instant.now().getEpochSecond() : first)));
            report.put("count", count);
            report.put("sumTime", sum);
            return AppServer.ok(report);
        }));
        server.on("app/question/exercise-time-report", call -> signedIn(call, user -> AppServer.ok(week(records(call.store, user),
                call.store.where("practiceTimes", "uid", user.get("uid")), weekStart(call)))));
        server.on("app/question/exercise-rate-report", call -> signedIn(call, user -> AppServer.ok(week(records(call.store, user),
                call.store.where("practiceTimes", "uid", user.get("uid")), weekStart(call)))));
        // Likes on the account's spoken answers: the unread count, the list, all read.
        server.on("app/ucenter/like-count", call -> signedIn(call, user -> AppServer.ok((int) call.store
                .where("spokenLikes", "uid", user.get("uid")).stream().filter(like -> !Boolean.TRUE.equals(like.get("read"))).count())));
        server.on("app/ucenter/like-list", call -> signedIn(call, user -> {
            List<Map<String, Object>> likes = call.store.where("spokenLikes", "uid", user.get("uid"));
            likes.sort(Comparator.comparingLong((Map<String, Object> like) -> number(like.get("createTime"))).reversed());
            return AppServer.ok(likes);
        }));
        server.on("app/ucenter/read-all", call -> signedIn(call, user -> {
            call.store.where("spokenLikes", "uid", user.get("uid")).forEach(like -> like.put("read", true));
            return AppServer.ok(null);
        }));
        // Feedback: the old form sends content and phone, the new one content, type, image (the
        // uploaded pictures' paths) and contact; both are kept.
        server.on("cn/app-api/proposal", call -> signedIn(call, user -> {
            if (call.param("content", "").trim().isEmpty()) {
                return AppServer.result(0, "请输入要反馈的内容", null);
            }
            Map<String, Object> feedback = new LinkedHashMap<>();
            feedback.put("uid", user.get("uid"));
            for (String field : new String[]{"content", "type", "image", "contact", "phone"}) {
                feedback.put(field, call.param(field, ""));
            }
            feedback.put("createTime", String.valueOf(Instant.now().getEpochSecond()));
            call.store.list("feedbacks").add(feedback);
            return AppServer.result(1, "提交成功", null);
        }));
        server.on("app/exam-topic/up-image", call -> signedIn(call, user -> upload(call, user)));
        // Course watch records of a type (what watching a course's lessons stored, videoRecords),
        // newest first, and their deletion (logId: the lessons' sdkIds joined by commas).
        server.on("app/ucenter/course", call -> signedIn(call, user -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> record : call.store.where("videoRecords", "uid", user.get("uid"))) {
                Map<String, Object> course = call.store.find("courses", "id", record.get("classesId"));
                if (course == null || !call.param("type", "1").equals(String.valueOf(record.get("type")))) {
                    continue;
                }
                List<Map<String, Object>> videos = call.store.where("courseVideos", "courseId", course.get("id"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("logId", record.get("sdkId"));
                row.put("id", course.get("id"));
                row.put("name", course.get("name"));
                row.put("course_image", course.get("course_image"));
                row.put("course_tag", course.get("course_tag"));
                row.put("teacher", course.get("teacher"));
                row.put("sdk", record.get("sdkId"));
                row.put("sort", String.valueOf(videos.indexOf(call.store.find("courseVideos", "sdkId", record.get("sdkId"))) + 1));
                row.put("record", String.valueOf(record.get("record")));
                row.put("isDelete", false);
                rows.add(0, row);
            }
            return AppServer.ok(page(rows, call.intParam("page", 1), 10));
        }));
        server.on("app/ucenter/delete-video-record", call -> signedIn(call, user -> {
            List<String> ids = Arrays.asList(call.param("logId", "").split(","));
            boolean removed = call.store.list("videoRecords").removeIf(record ->
                    String.valueOf(record.get("uid")).equals(user.get("uid")) && ids.contains(String.valueOf(record.get("sdkId"))));
            return removed ? AppServer.ok(null) : AppServer.result(0, "请选择要删除的记录", null);
        }));
    }

    interface Signed {
        Object answer(Map<String, Object> user) throws Exception;
    }

    /** The answer for the account of the call; a guest's session has run out (code 5). */
    static Object signedIn(Call call, Signed answer) throws Exception {
        Map<String, Object> user = call.user();
        return user == null ? AppServer.loggedOut() : answer.answer(user);
    }

    /** An uploaded picture (multipart field upload), kept; the answer holds its path (UpHeaderImgResult). */
    static Object upload(Call call, Map<String, Object> user) {
        byte[] file = call.files.get("upload");
        if (file == null || file.length == 0) {
            return AppServer.result(0, "请选择图片", null);
        }
        List<Map<String, Object>> uploads = call.store.list("uploads");
        Map<String, Object> upload = new LinkedHashMap<>();
        upload.put("uid", user.get("uid"));
        upload.put("file", "/upload/" + user.get("uid") + "/" + (uploads.size() + 1) + ".jpg");
        upload.put("size", file.length);
        uploads.add(upload);
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("message", "上传成功");
        fields.put("file", upload.get("file"));
        return AppServer.okFields(fields);
    }

    private static Map<String, Object> fan(Store store, Map<String, Object> user, Object userId, Object followUser, Object shown) {
        Map<String, Object> other = store.find("users", "uid", shown);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", String.valueOf(userId));
        row.put("followUser", String.valueOf(followUser));
        row.put("nickname", other == null ? "" : other.get("nickname"));
        row.put("image", other == null ? "" : other.get("image"));
        row.put("boolean", store.where("follows", "uid", user.get("uid")).stream()
                .anyMatch(follow -> String.valueOf(follow.get("followUser")).equals(String.valueOf(shown))));
        return row;
    }

    private static Map<String, Object> fans(Call call, List<Map<String, Object>> rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", page(rows, call.intParam("page", 1), call.intParam("pageSize", 15)));
        data.put("count", rows.size());
        return data;
    }

    private static Map<String, Object> ownNote(Call call, Map<String, Object> user, String id) {
        Map<String, Object> note = call.store.find("notes", "id", id);
        return note != null && String.valueOf(note.get("userId")).equals(user.get("uid")) ? note : null;
    }

    /** A page of the rows of the call's subject (typeid), newest first. */
    private static List<Map<String, Object>> questions(Call call, List<Map<String, Object>> rows) {
        rows.removeIf(row -> !call.param("typeid", "1").equals(String.valueOf(row.get("typeid"))));
        rows.sort(Comparator.comparingLong((Map<String, Object> row) -> number(row.get("createTime"))).reversed());
        return page(rows, call.intParam("page", 1), call.intParam("pageSize", 15));
    }

    /**
     * The account's practice records, as the lists read them: each listening and reading attempt
     * it answered in or checked (practiceResults, with its score once checked), and each speaking
     * and writing answer it saved (spokenAnswers, writeAnswers).
     */
    static List<Map<String, Object>> records(Store store, Map<String, Object> user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> result : store.where("practiceResults", "uid", user.get("uid"))) {
            boolean checked = Boolean.TRUE.equals(result.get("checked"));
            if (checked || !((Map<?, ?>) result.get("answers")).isEmpty()) {
                Map<String, Object> row = question(store, result.get("qid"));
                row.put("isCheck", checked ? 1 : 0);
                row.put("right", result.get("right"));
                row.put("total", result.get("total"));
                row.put("createTime", result.get("createTime"));
                rows.add(row);
            }
        }
        for (String list : new String[]{"spokenAnswers", "writeAnswers"}) {
            for (Map<String, Object> answer : store.where(list, "uid", user.get("uid"))) {
                Map<String, Object> row = question(store, answer.get("pid"));
                row.put("isCheck", answer.get("checked") != null ? 1 : 0);
                row.put("createTime", answer.get("createTime"));
                rows.add(row);
            }
        }
        rows.removeIf(row -> row.get("name") == null);
        return rows;
    }

    /**
     * The study home's last practice: the account's newest practice record, as its row reads it;
     * null for none.
     */
    static Map<String, Object> lastPractice(Store store, Map<String, Object> user) {
        Map<String, Object> last = null;
        for (Map<String, Object> record : records(store, user)) {
            if (last == null || number(record.get("createTime")) >= number(last.get("createTime"))) {
                last = record;
            }
        }
        if (last == null) {
            return null;
        }
        Map<String, Object> row = new LinkedHashMap<>(last);
        row.put("content_id", last.get("pid"));
        row.put("nameLong", last.get("showName"));
        row.put("continue", number(last.get("isCheck")) == 1 ? 0 : 1);
        return row;
    }

    /** The account's notes (questionMarks) or collects (questionCollects) of questions, as the lists read them. */
    private static List<Map<String, Object>> marked(Store store, Map<String, Object> user, String collection) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> item : store.where(collection, "uid", user.get("uid"))) {
            Map<String, Object> row = question(store, item.get("qid"));
            row.put("catName", row.get("showName"));
            row.put("remark", item.get("remark"));
            row.put("createTime", item.get("createTime"));
            rows.add(row);
        }
        rows.removeIf(row -> row.get("name") == null);
        return rows;
    }

    /** A practice (by id) as the question lists name it: subject, category, names; empty for none. */
    private static Map<String, Object> question(Store store, Object id) {
        Map<String, Object> row = new LinkedHashMap<>();
        Map<String, Object> practice = store.find("practices", "id", id);
        if (practice == null) {
            return row;
        }
        Map<String, Object> cat = store.find("practiceCats", "cate_id", practice.get("catId"));
        String catName = cat == null ? "" : String.valueOf(cat.get("name"));
        row.put("id", practice.get("id"));
        row.put("pid", practice.get("id"));
        row.put("catId", practice.get("catId"));
        row.put("typeid", String.valueOf(Arrays.asList(SUBJECTS).indexOf(String.valueOf(practice.get("type"))) + 1));
        row.put("name", practice.get("name"));
        row.put("showName", catName + " " + practice.get("name"));
        row.put("catName", catName);
        return row;
    }

    private static Map<String, Object> wrapped(List<Map<String, Object>> rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", rows);
        return data;
    }

    /** The start of the asked week (startime, seconds), or of this week (from Monday). */
    private static long weekStart(Call call) {
        long start = number(call.param("startime"));
        if (start > 0) {
            return start;
        }
        java.time.LocalDate monday = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY);
        return monday.atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
    }

    /**
     * Seven days from start: the minutes of each subject (time, from the practice time uploaded),
     * the correct rate in percent of all, listening and reading answers checked that day (rate),
     * and the average minutes a day (avgTime).
     */
    private static Map<String, Object> week(List<Map<String, Object>> records, List<Map<String, Object>> times, long start) {
        List<Map<String, Object>> time = new ArrayList<>();
        List<Map<String, Object>> rate = new ArrayList<>();
        long minutes = 0;
        for (int day = 0; day < 7; day++) {
            long from = start + day * DAY;
            Map<String, Object> spent = new LinkedHashMap<>();
            for (String subject : SUBJECTS) {
                long seconds = 0;
                for (Map<String, Object> uploaded : times) {
                    long at = number(uploaded.get("time"));
                    if (at >= from && at < from + DAY) {
                        seconds += number(uploaded.get(subject));
                    }
                }
                spent.put(subject, seconds / 60);
                minutes += seconds / 60;
            }
            time.add(spent);
            long[] right = new long[3];
            long[] total = new long[3];
            for (Map<String, Object> record : records) {
                long at = number(record.get("createTime"));
                int kind = (int) number(record.get("typeid"));
                if (at >= from && at < from + DAY && record.get("total") != null) {
                    for (int k : new int[]{0, kind}) {
                        right[k] += number(record.get("right"));
                        total[k] += number(record.get("total"));
                    }
                }
            }
            Map<String, Object> rates = new LinkedHashMap<>();
            rates.put("all", total[0] == 0 ? 0 : right[0] * 100 / total[0]);
            rates.put("listen", total[1] == 0 ? 0 : right[1] * 100 / total[1]);
            rates.put("read", total[2] == 0 ? 0 : right[2] * 100 / total[2]);
            rate.add(rates);
        }
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("avgTime", String.valueOf(minutes / 7));
        report.put("time", time);
        report.put("rate", rate);
        return report;
    }

    private static String date(Object seconds) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
                .format(Instant.ofEpochSecond(number(seconds)).atZone(java.time.ZoneId.systemDefault()));
    }
}
