// Part of the stand-in for the app's own server (see AppServer): the found tab (news and
// activities, exam guide, teachers, exam memories and notes) and the likes and follows made there.
package com.privetix.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
final class FoundEndpoints {

    /** Like types of the app (LikeConstant): notes, exam memories, resources to download. */
    static final String LIKE_NOTE = "3";
    static final String LIKE_MEMORY = "4";
    static final String LIKE_DOWNLOAD = "5";

    private FoundEndpoints() {
    }

    static void register(AppServer server) {
        // News of one category (1 latest, 2 tips, 3 headlines, 4 exam places), 10 a page.
        server.on("app/info/list", call -> AppServer.ok(
                page(call.store.where("infos", "cate", call.param("cate", "1")), call.intParam("page", 1), 10)));
        // The hot activities, 10 a page, and the top one.
        server.on("app/api/hot-active-list", call -> {
            List<Map<String, Object>> activities = call.store.list("activities");
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("list", page(activities, call.intParam("page", 1), 10));
            model.put("topActive", StudyEndpoints.first(activities));
            return AppServer.ok(model);
        });
        // The exam rooms of an area (0 all, 1 to 7 the regions of the tabs), by city.
        server.on("app/examroom/list", call -> {
            String area = call.param("area", "0");
            Map<String, Map<String, Object>> cities = new LinkedHashMap<>();
            for (Map<String, Object> room : call.store.list("examRooms")) {
                if (!area.equals("0") && !area.equals(String.valueOf(room.get("area")))) {
                    continue;
                }
                Map<String, Object> city = cities.computeIfAbsent(String.valueOf(room.get("city")), name -> {
                    Map<String, Object> group = new LinkedHashMap<>();
                    group.put("cityName", name);
                    group.put("pic", room.get("pic"));
                    group.put("data", new ArrayList<Map<String, Object>>());
                    return group;
                });
                rooms(city).add(room);
            }
            return AppServer.ok(new ArrayList<>(cities.values()));
        });
        // The teachers of a level (0 all) and subject ("0" all), 10 a page.
        server.on("app/teacher/list", call -> {
            String seniority = call.param("seniority", "0");
            String subject = call.param("subject", "0");
            List<Map<String, Object>> teachers = new ArrayList<>();
            for (Map<String, Object> teacher : call.store.list("teachers")) {
                if ((seniority.equals("0") || seniority.equals(String.valueOf(teacher.get("seniority"))))
                        && (subject.equals("0") || subject.equals(String.valueOf(teacher.get("subjectId"))))) {
                    teachers.add(teacher);
                }
            }
            return AppServer.ok(page(teachers, call.intParam("page", 1), 10));
        });
        // Resources of a subject (1 listening, 2 reading, 3 speaking, 4 writing), newest first or,
        // with order 2, most downloaded first; 10 a page. A guest gets the app's code for one (5).
        server.on("app/download/list", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.result(5, "请先登录", null);
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> item : call.store.where("downloads", "subject", call.param("subject", "1"))) {
                Map<String, Object> shown = withLikes(call.store, user, LIKE_DOWNLOAD, item);
                shown.put("isCollect", call.store.where("collects", "uid", user.get("uid")).stream()
                        .anyMatch(collect -> String.valueOf(collect.get("id")).equals(String.valueOf(item.get("id")))) ? 1 : 0);
                items.add(shown);
            }
            items.sort(Comparator.comparingLong((Map<String, Object> item) ->
                    number(item.get(call.param("order", "1").equals("2") ? "down" : "createTime"))).reversed());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", page(items, call.intParam("page", 1), 10));
            return AppServer.ok(data);
        });
        // Exam memories of a source (0 all, 1 official, 2 users'), pinned then newest first.
        server.on("app/memory/index", call -> {
            String source = call.param("source", "0");
            Map<String, Object> user = call.user();
            List<Map<String, Object>> memories = new ArrayList<>();
            for (Map<String, Object> memory : call.store.list("memories")) {
                if (source.equals("0") || source.equals(String.valueOf(memory.get("source")))) {
                    Map<String, Object> shown = withLikes(call.store, user, LIKE_MEMORY, memory);
                    shown.put("discuss", String.valueOf(discussionsOf(call.store, memory.get("id"), LIKE_MEMORY).size()));
                    Map<String, Object> author = call.store.find("users", "uid", memory.get("uid"));
                    if (author != null) {
                        shown.put("username", author.get("nickname"));
                        shown.put("image", author.get("image"));
                    }
                    memories.add(shown);
                }
            }
            memories.sort(Comparator.comparing((Map<String, Object> m) -> "1".equals(m.get("isTop")))
                    .thenComparingLong(m -> number(m.get("createTime"))).reversed());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", page(memories, call.intParam("page", 1), call.intParam("pageSize", 15)));
            return AppServer.ok(data);
        });
        // The public notes, of one topic when topicId is given, newest first.
        server.on("app/exam-topic/notes-list", call -> {
            String topicId = call.param("topicId", "");
            List<Map<String, Object>> notes = new ArrayList<>();
            for (Map<String, Object> note : call.store.where("notes", "isPublic", "1")) {
                if (topicId.isEmpty() || topicIds(note).contains(topicId)) {
                    notes.add(note);
                }
            }
            Map<String, Object> title = topicId.isEmpty() ? null : topic(call.store, call.store.find("noteTopics", "id", topicId));
            return notes(call, notes, title);
        });
        // The public notes of the users the account follows.
        server.on("app/exam-topic/user-follow", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.result(5, "请先登录", null);
            }
            List<String> followed = new ArrayList<>();
            for (Map<String, Object> follow : call.store.where("follows", "uid", user.get("uid"))) {
                followed.add(String.valueOf(follow.get("followUser")));
            }
            List<Map<String, Object>> notes = new ArrayList<>();
            for (Map<String, Object> note : call.store.where("notes", "isPublic", "1")) {
                if (followed.contains(String.valueOf(note.get("userId")))) {
                    notes.add(note);
                }
            }
            return notes(call, notes, null);
        });
        server.on("app/user/like", call -> like(call, true));
        server.on("app/user/delete-like", call -> like(call, false));
        server.on("app/exam-topic/follow-user", call -> follow(call, true));
        server.on("app/exam-topic/cancel-follow", call -> follow(call, false));
        // A news item, counted as viewed, and the others of its category as recommendations.
        server.on("app/info/detail", call -> {
            Map<String, Object> info = call.store.find("infos", "id", call.param("id"));
            if (info == null) {
                return AppServer.result(0, "资讯不存在", null);
            }
            info.put("viewCount", String.valueOf(number(info.get("viewCount")) + 1));
            List<Map<String, Object>> recommend = new ArrayList<>();
            for (Map<String, Object> other : call.store.where("infos", "cate", info.get("cate"))) {
                if (other != info) {
                    recommend.add(other);
                }
            }
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("data", info);
            fields.put("recommend", page(recommend, 1, 5));
            return AppServer.okFields(fields);
        });
        // The exam rooms of one city.
        server.on("app/examroom/detail", call -> AppServer.ok(call.store.where("examRooms", "city", call.param("city", ""))));
        server.on("app/exam/send-exam-message", call -> {
            String phone = call.param("phone", "");
            Map<String, Object> sent = call.store.find("codes", "phone", phone);
            if (sent == null || !String.valueOf(sent.get("code")).equals(call.param("code", "").trim())) {
                return AppServer.result(2, "验证码错误", null);
            }
            call.store.list("codes").remove(sent);
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("phone", phone);
            message.put("city", call.param("id", ""));
            call.store.list("examMessages").add(message);
            return AppServer.result(1, "提交成功，有新考位信息会短信通知您", null);
        });
        // A teacher.
        server.on("app/teacher/detail", call -> {
            Map<String, Object> teacher = call.store.find("teachers", "id", call.param("id", ""));
            return teacher == null ? AppServer.result(0, "老师不存在", null) : AppServer.ok(teacher);
        });
        // A resource to download, counted as viewed, as the account sees it (wrapped twice).
        server.on("app/download/details", call -> {
            Map<String, Object> item = call.store.find("downloads", "id", call.param("id", ""));
            if (item == null) {
                return AppServer.result(0, "资料不存在", null);
            }
            item.put("view", String.valueOf(number(item.get("view")) + 1));
            Map<String, Object> user = call.user();
            Map<String, Object> shown = withLikes(call.store, user, LIKE_DOWNLOAD, item);
            shown.put("isCollect", user != null && collect(call.store, user, item.get("id")) != null ? 1 : 0);
            shown.put("discuss", new ArrayList<>());
            return AppServer.ok(AppServer.ok(shown));
        });
        // A download started: counted once per account.
        server.on("app/user/mydown", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> item = call.store.find("downloads", "id", call.param("id", ""));
            if (user == null) {
                return AppServer.result(5, "请先登录", null);
            }
            if (item != null && call.store.where("myDowns", "uid", user.get("uid")).stream()
                    .noneMatch(down -> String.valueOf(down.get("id")).equals(String.valueOf(item.get("id"))))) {
                Map<String, Object> down = new LinkedHashMap<>();
                down.put("uid", user.get("uid"));
                down.put("id", item.get("id"));
                call.store.list("myDowns").add(down);
                item.put("down", String.valueOf(number(item.get("down")) + 1));
            }
            return AppServer.ok(null);
        });
        server.on("app/user/collection", call -> collect(call, true));
        server.on("app/user/delete-collection", call -> collect(call, false));
        // The files of the resources: a one-page PDF each.
        for (Map<String, Object> item : server.store().list("downloads")) {
            server.on(String.valueOf(item.get("file")).replaceFirst("^/+", ""), call -> pdf(String.valueOf(item.get("title"))));
        }
        // An exam memory with its author, likes and first comments (wrapped twice).
        server.on("app/memory/details", call -> {
            Map<String, Object> memory = call.store.find("memories", "id", call.param("id", ""));
            if (memory == null) {
                return AppServer.result(0, "回忆不存在", null);
            }
            Map<String, Object> user = call.user();
            Map<String, Object> detail = withLikes(call.store, user, LIKE_MEMORY, memory);
            Map<String, Object> author = call.store.find("users", "uid", memory.get("uid"));
            if (author != null) {
                detail.put("username", author.get("nickname"));
                detail.put("image", author.get("image"));
            }
            detail.put("discuss", discussions(call.store, user, memory.get("id"), LIKE_MEMORY, "0", 1, 3));
            Map<String, Object> article = user == null ? null : call.store.find("userArticles", "key", user.get("uid") + "-" + memory.get("id"));
            detail.put("userArticle", article == null ? "" : article.get("article"));
            return AppServer.ok(AppServer.ok(detail));
        });
        // A page of the comments on a content (pid 0), or of the replies to one comment.
        server.on("app/exam-topic/discuss-page", call -> {
            String contentId = call.param("contentId", "");
            String type = call.param("type", "");
            String pid = call.param("pid", "0");
            Map<String, Object> inner = AppServer.ok(discussions(call.store, call.user(), contentId, type, pid,
                    call.intParam("page", 1), call.intParam("pageSize", 10)));
            inner.put("count", discussionsOf(call.store, contentId, type).size());
            return AppServer.ok(inner);
        });
        server.on("app/exam-topic/add-discuss", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.result(5, "请先登录", null);
            }
            String comment = call.param("comment", "").trim();
            if (comment.isEmpty()) {
                return AppServer.result(2, "评论内容不能为空", null);
            }
            List<Map<String, Object>> all = call.store.list("discussions");
            Map<String, Object> discussion = new LinkedHashMap<>();
            discussion.put("id", all.stream().mapToLong(d -> number(d.get("id"))).max().orElse(0) + 1);
            discussion.put("pid", call.param("pid", "0"));
            discussion.put("contentId", call.param("contentId", ""));
            discussion.put("type", call.param("type", ""));
            discussion.put("uid", user.get("uid"));
            discussion.put("comment", comment);
            discussion.put("createTime", String.valueOf(System.currentTimeMillis() / 1000));
            all.add(discussion);
            return AppServer.ok(discussion(call.store, user, discussion));
        });
        // Deletes one of the account's own comments, with its replies.
        server.on("app/user/delete-discuss", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.result(5, "请先登录", null);
            }
            Map<String, Object> discussion = call.store.find("discussions", "id", call.param("id", ""));
            if (discussion == null || !String.valueOf(discussion.get("uid")).equals(String.valueOf(user.get("uid")))) {
                return AppServer.result(2, "只能删除自己的评论", null);
            }
            call.store.list("discussions").removeIf(d -> d == discussion
                    || String.valueOf(d.get("pid")).equals(String.valueOf(discussion.get("id"))));
            return AppServer.ok(null);
        });
        // The exam places, by city, to choose from when writing a memory.
        server.on("app/user/school", call -> {
            Map<String, Map<String, Object>> cities = new LinkedHashMap<>();
            for (Map<String, Object> room : call.store.list("examRooms")) {
                Map<String, Object> city = cities.computeIfAbsent(String.valueOf(room.get("city")), name -> {
                    Map<String, Object> place = new LinkedHashMap<>();
                    place.put("city", name);
                    place.put("school", new ArrayList<Object>());
                    return place;
                });
                ((List<Object>) city.get("school")).add(room.get("name"));
            }
            return AppServer.ok(new ArrayList<>(cities.values()));
        });
        // The tags of the speaking parts.
        server.on("app/api/ielts-speak-tag", call -> {
            Map<String, Object> tags = new LinkedHashMap<>();
            for (Map<String, Object> part : call.store.list("speakTags")) {
                tags.put(String.valueOf(part.get("part")), part.get("tags"));
            }
            return AppServer.ok(tags);
        });
        // A memory the account writes: its place, date and the parts it remembers of each subject.
        server.on("app/memory/sub-memory", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.result(5, "请先登录", null);
            }
            List<Map<String, Object>> sections = new ArrayList<>();
            String[][] subjects = {{"listen", "听力"}, {"read", "阅读"}, {"write", "写作"}, {"speak", "口语"}};
            for (String[] subject : subjects) {
                List<Map<String, Object>> items = new ArrayList<>();
                String comment = "";
                for (int i = 0; call.param(subject[0] + "[" + i + "][content]") != null; i++) {
                    String prefix = subject[0] + "[" + i + "]";
                    // The row flagged comment 1 is the exam-room review, shown under its own title.
                    boolean review = call.intParam(prefix + "[comment]", 0) == 1;
                    if (review) {
                        comment = call.param(prefix + "[content]");
                    }
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("section", review ? "考场点评" : "第" + call.param(prefix + "[num]") + "部分");
                    item.put("content", call.param(prefix + "[content]"));
                    item.put("num", call.intParam(prefix + "[num]", i + 1));
                    List<String> tags = new ArrayList<>();
                    for (String tag : call.param(prefix + "[tag]", "").split(",")) {
                        if (!tag.isEmpty()) {
                            tags.add(tag);
                        }
                    }
                    item.put("tag", tags);
                    items.add(item);
                }
                if (!items.isEmpty()) {
                    Map<String, Object> section = new LinkedHashMap<>();
                    section.put("name", subject[1]);
                    section.put("subject", subject[1]);
                    section.put("comment", comment);
                    section.put("data", items);
                    sections.add(section);
                }
            }
            String city = call.param("city", "");
            String school = call.param("school", "");
            if (sections.isEmpty() || city.isEmpty() || school.isEmpty()) {
                return AppServer.result(2, "至少填写一项内容", null);
            }
            List<Map<String, Object>> memories = call.store.list("memories");
            Map<String, Object> memory = new LinkedHashMap<>();
            memory.put("id", String.valueOf(memories.stream().mapToLong(m -> number(m.get("id"))).max().orElse(0) + 1));
            memory.put("source", "2");
            memory.put("uid", user.get("uid"));
            memory.put("title", city);
            memory.put("article_title", school + "考点回忆");
            memory.put("city", city);
            memory.put("school", school);
            memory.put("type", call.param("type", "1"));
            memory.put("subject", sections.get(0).get("subject"));
            memory.put("createTime", String.valueOf(System.currentTimeMillis() / 1000));
            memory.put("memoryTime", String.valueOf(memoryTime(call.param("memoryTime", ""))));
            memory.put("isTop", "0");
            memory.put("num", String.valueOf(sections.size()));
            memory.put("list", sections);
            memories.add(memory);
            return AppServer.ok(null);
        });
        // A note as the account sees it, counted as viewed, with its first comments and topics.
        server.on("app/exam-topic/notes-detail", call -> {
            Map<String, Object> note = call.store.find("notes", "id", call.param("notesId", ""));
            Map<String, Object> user = call.user();
            if (note == null || !"1".equals(note.get("isPublic"))
                    && (user == null || !String.valueOf(user.get("uid")).equals(String.valueOf(note.get("userId"))))) {
                return AppServer.result(2, "笔记不存在", null);
            }
            note.put("viewCount", String.valueOf(number(note.get("viewCount")) + 1));
            Map<String, Object> item = note(call.store, user, note);
            Map<String, Object> discuss = AppServer.ok(discussions(call.store, user, note.get("id"), LIKE_NOTE, "0", 1, 3));
            discuss.put("count", discussionsOf(call.store, note.get("id"), LIKE_NOTE).size());
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("data", item);
            fields.put("discuss", discuss);
            fields.put("topic", item.get("topic"));
            return AppServer.okFields(fields);
        });
        // A note shared (by id, type 3 for notes).
        server.on("app/exam-topic/share", call -> {
            Map<String, Object> note = call.store.find("notes", "id", call.param("id", ""));
            if (note != null) {
                note.put("shared", String.valueOf(number(note.get("shared")) + 1));
            }
            return AppServer.ok(null);
        });
        // Publishes a note of the account, under the topics given (ids joined by commas).
        server.on("app/exam-topic/add-notes", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.result(5, "请先登录", null);
            }
            String content = call.param("content", "").trim();
            if (content.isEmpty()) {
                return AppServer.result(2, "不能发布空内容哦", null);
            }
            List<Map<String, Object>> notes = call.store.list("notes");
            List<String> topicIds = new ArrayList<>();
            for (String id : call.param("topic", "").split(",")) {
                if (call.store.find("noteTopics", "id", id.trim()) != null) {
                    topicIds.add(id.trim());
                }
            }
            Map<String, Object> note = new LinkedHashMap<>();
            note.put("id", String.valueOf(notes.stream().mapToLong(n -> number(n.get("id"))).max().orElse(0) + 1));
            note.put("userId", user.get("uid"));
            note.put("content", content);
            note.put("createTime", String.valueOf(System.currentTimeMillis() / 1000));
            note.put("image", call.param("image", "[]"));
            note.put("isPublic", "1");
            note.put("isShow", "1");
            note.put("shared", "0");
            note.put("viewCount", "0");
            note.put("topicIds", topicIds);
            notes.add(note);
            return AppServer.result(1, "发布成功", null);
        });
        // The topics with their number of notes.
        server.on("app/exam-topic/topic-list", call -> {
            List<Map<String, Object>> topics = new ArrayList<>();
            for (Map<String, Object> topic : call.store.list("noteTopics")) {
                topics.add(topic(call.store, topic));
            }
            return AppServer.ok(topics);
        });
    }

    /** A NoteModel: a page of the notes, newest first, as the account sees them, and the topics. */
    private static Map<String, Object> notes(Call call, List<Map<String, Object>> notes, Map<String, Object> title) {
        Map<String, Object> user = call.user();
        notes.sort(Comparator.comparingLong((Map<String, Object> note) -> number(note.get("createTime"))).reversed());
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> note : page(notes, call.intParam("page", 1), call.intParam("pageSize", 15))) {
            shown.add(note(call.store, user, note));
        }
        List<Map<String, Object>> topics = new ArrayList<>();
        for (Map<String, Object> topic : call.store.list("noteTopics")) {
            topics.add(topic(call.store, topic));
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("data", shown);
        fields.put("title", title);
        fields.put("topic", topics);
        return AppServer.okFields(fields);
    }

    /** A note as the account sees it: its author, likes, follow, comments and topics. */
    private static Map<String, Object> note(Store store, Map<String, Object> user, Map<String, Object> note) {
        Map<String, Object> item = withLikes(store, user, LIKE_NOTE, note);
        Map<String, Object> author = store.find("users", "uid", note.get("userId"));
        boolean follows = user != null && follows(store, user.get("uid"), note.get("userId"));
        item.remove("topicIds");
        item.put("nickname", author == null ? "" : author.get("nickname"));
        item.put("userName", author == null ? "" : author.get("nickname"));
        item.put("userImage", author == null ? "" : author.get("image"));
        item.put("markDay", author == null || !(author.get("signDays") instanceof List) ? 0 : ((List<?>) author.get("signDays")).size());
        item.put("isFollow", follows ? 1 : 0);
        item.put("followUser", follows ? String.valueOf(note.get("userId")) : "");
        item.put("discussCount", discussionsOf(store, note.get("id"), LIKE_NOTE).size());
        List<Map<String, Object>> topics = new ArrayList<>();
        for (String id : topicIds(note)) {
            Map<String, Object> topic = store.find("noteTopics", "id", id);
            if (topic != null) {
                Map<String, Object> named = new LinkedHashMap<>();
                named.put("id", id);
                named.put("name", topic.get("name"));
                topics.add(named);
            }
        }
        item.put("topic", topics);
        return item;
    }

    /** All the comments and replies on a content of a type (4 memories, 3 notes, 5 resources). */
    private static List<Map<String, Object>> discussionsOf(Store store, Object contentId, String type) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> discussion : store.where("discussions", "contentId", contentId)) {
            if (type.equals(String.valueOf(discussion.get("type")))) {
                found.add(discussion);
            }
        }
        return found;
    }

    /** A page of the comments under pid (0 for those on the content itself), newest first. */
    private static List<Map<String, Object>> discussions(Store store, Map<String, Object> user, Object contentId,
                                                         String type, String pid, int page, int size) {
        List<Map<String, Object>> under = new ArrayList<>();
        for (Map<String, Object> discussion : discussionsOf(store, contentId, type)) {
            if (pid.equals(String.valueOf(discussion.get("pid")))) {
                under.add(discussion);
            }
        }
        under.sort(Comparator.comparingLong((Map<String, Object> d) -> number(d.get("createTime"))).reversed());
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> discussion : page(under, page, size)) {
            shown.add(discussion(store, user, discussion));
        }
        return shown;
    }

    /** A comment as the account sees it: its author, likes (type 2) and first two replies. */
    private static Map<String, Object> discussion(Store store, Map<String, Object> user, Map<String, Object> discussion) {
        Map<String, Object> item = withLikes(store, user, "2", discussion);
        Map<String, Object> author = store.find("users", "uid", discussion.get("uid"));
        item.put("id", number(discussion.get("id")));
        item.put("uid", number(discussion.get("uid")));
        item.put("liked", number(item.get("liked")));
        item.put("createTime", number(discussion.get("createTime")));
        item.put("nickname", author == null ? "" : author.get("nickname"));
        item.put("userName", author == null ? "" : author.get("nickname"));
        item.put("image", author == null ? "" : author.get("image"));
        if ("0".equals(String.valueOf(discussion.get("pid")))) {
            List<Map<String, Object>> replies = discussions(store, user, discussion.get("contentId"),
                    String.valueOf(discussion.get("type")), String.valueOf(discussion.get("id")), 1, Integer.MAX_VALUE);
            item.put("sonData", page(replies, 1, 2));
            item.put("sonCount", replies.size());
        }
        return item;
    }

    private static Map<String, Object> collect(Store store, Map<String, Object> user, Object id) {
        for (Map<String, Object> collect : store.where("collects", "uid", user.get("uid"))) {
            if (String.valueOf(collect.get("id")).equals(String.valueOf(id))) {
                return collect;
            }
        }
        return null;
    }

    /** Collects a resource for the account, or takes it out of the collection. */
    private static Object collect(Call call, boolean add) {
        Map<String, Object> user = call.user();
        if (user == null) {
            return AppServer.result(5, "请先登录", null);
        }
        String id = call.param("id", "");
        if (call.store.find("downloads", "id", id) == null) {
            return AppServer.result(2, "资料不存在", null);
        }
        Map<String, Object> collect = collect(call.store, user, id);
        if (add && collect == null) {
            collect = new LinkedHashMap<>();
            collect.put("uid", user.get("uid"));
            collect.put("id", id);
            collect.put("type", call.param("type", ""));
            call.store.list("collects").add(collect);
        } else if (!add) {
            call.store.list("collects").remove(collect);
        }
        return AppServer.ok(null);
    }

    /** The date of an exam (yyyy-MM-dd) in seconds; now when it is not given. */
    private static long memoryTime(String date) {
        try {
            return java.time.LocalDate.parse(date).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        } catch (java.time.format.DateTimeParseException e) {
            return System.currentTimeMillis() / 1000;
        }
    }

    /** A one-page PDF whose document title is the given one. */
    static byte[] pdf(String title) {
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >>",
                "<< /Title <FEFF" + hex(title) + "> >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R /Info 4 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    private static String hex(String text) {
        StringBuilder hex = new StringBuilder();
        for (char c : text.toCharArray()) {
            hex.append(String.format("%04X", (int) c));
        }
        return hex.toString();
    }

    /** A topic with the number of public notes filed under it. */
    private static Map<String, Object> topic(Store store, Map<String, Object> topic) {
        if (topic == null) {
            return null;
        }
        Map<String, Object> counted = new LinkedHashMap<>(topic);
        counted.put("num", String.valueOf(store.where("notes", "isPublic", "1").stream()
                .filter(note -> topicIds(note).contains(String.valueOf(topic.get("id")))).count()));
        return counted;
    }

    private static Object like(Call call, boolean add) {
        Map<String, Object> user = call.user();
        if (user == null) {
            return AppServer.result(5, "请先登录", null);
        }
        String uid = String.valueOf(user.get("uid"));
        String type = call.param("type", "");
        String id = call.param("id", "");
        List<Map<String, Object>> likes = call.store.list("likes");
        likes.removeIf(like -> uid.equals(String.valueOf(like.get("uid"))) && type.equals(String.valueOf(like.get("type")))
                && id.equals(String.valueOf(like.get("id"))));
        if (add) {
            Map<String, Object> like = new LinkedHashMap<>();
            like.put("uid", uid);
            like.put("type", type);
            like.put("id", id);
            likes.add(like);
        }
        return AppServer.ok(null);
    }

    private static Object follow(Call call, boolean add) {
        Map<String, Object> user = call.user();
        if (user == null) {
            return AppServer.result(5, "请先登录", null);
        }
        String uid = String.valueOf(user.get("uid"));
        String followUser = call.param("followUser", "");
        List<Map<String, Object>> follows = call.store.list("follows");
        follows.removeIf(follow -> uid.equals(String.valueOf(follow.get("uid")))
                && followUser.equals(String.valueOf(follow.get("followUser"))));
        if (add) {
            Map<String, Object> follow = new LinkedHashMap<>();
            follow.put("uid", uid);
            follow.put("followUser", followUser);
            follows.add(follow);
        }
        return AppServer.ok(null);
    }

    static boolean follows(Store store, Object uid, Object followUser) {
        return store.where("follows", "uid", uid).stream()
                .anyMatch(follow -> String.valueOf(follow.get("followUser")).equals(String.valueOf(followUser)));
    }

    /** A copy of an item with its like count (liked) and whether the account liked it (islike). */
    private static Map<String, Object> withLikes(Store store, Map<String, Object> user, String type, Map<String, Object> item) {
        String id = String.valueOf(item.get("id"));
        List<Map<String, Object>> likes = new ArrayList<>();
        for (Map<String, Object> like : store.where("likes", "type", type)) {
            if (id.equals(String.valueOf(like.get("id")))) {
                likes.add(like);
            }
        }
        Map<String, Object> shown = new LinkedHashMap<>(item);
        shown.put("liked", String.valueOf(likes.size()));
        shown.put("islike", user != null && likes.stream()
                .anyMatch(like -> String.valueOf(like.get("uid")).equals(String.valueOf(user.get("uid")))) ? 1 : 0);
        return shown;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rooms(Map<String, Object> city) {
        return (List<Map<String, Object>>) city.get("data");
    }

    private static List<String> topicIds(Map<String, Object> note) {
        List<String> ids = new ArrayList<>();
        if (note.get("topicIds") instanceof List) {
            for (Object id : (List<?>) note.get("topicIds")) {
                ids.add(String.valueOf(id));
            }
        }
        return ids;
    }

    /** Page n (from 1) of a list, size items a page. */
    static <T> List<T> page(List<T> items, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= items.size() ? new ArrayList<>() : new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
    }

    static long number(Object value) {
        try {
            return Long.parseLong(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
