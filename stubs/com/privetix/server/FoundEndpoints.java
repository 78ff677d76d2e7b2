// Part of the stand-in for the app's own server (see AppServer): the found tab (news and
// activities, exam guide, teachers, exam memories and notes) and the likes and follows made there.
package com.privetix.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
        // with order 2, most downloaded first; 10 a page.
        server.on("app/download/list", call -> {
            Map<String, Object> user = call.user();
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> item : call.store.where("downloads", "subject", call.param("subject", "1"))) {
                Map<String, Object> shown = withLikes(call.store, user, LIKE_DOWNLOAD, item);
                shown.put("isCollect", user != null && call.store.where("collects", "uid", user.get("uid")).stream()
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
    }

    /** A NoteModel: a page of the notes, newest first, as the account sees them, and the topics. */
    private static Map<String, Object> notes(Call call, List<Map<String, Object>> notes, Map<String, Object> title) {
        Map<String, Object> user = call.user();
        notes.sort(Comparator.comparingLong((Map<String, Object> note) -> number(note.get("createTime"))).reversed());
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> note : page(notes, call.intParam("page", 1), call.intParam("pageSize", 15))) {
            Map<String, Object> item = withLikes(call.store, user, LIKE_NOTE, note);
            Map<String, Object> author = call.store.find("users", "uid", note.get("userId"));
            boolean follows = user != null && follows(call.store, user.get("uid"), note.get("userId"));
            item.remove("topicIds");
            item.put("nickname", author == null ? "" : author.get("nickname"));
            item.put("userName", author == null ? "" : author.get("nickname"));
            item.put("userImage", author == null ? "" : author.get("image"));
            item.put("markDay", author == null || !(author.get("signDays") instanceof List) ? 0 : ((List<?>) author.get("signDays")).size());
            item.put("isFollow", follows ? 1 : 0);
            item.put("followUser", follows ? String.valueOf(note.get("userId")) : "");
            List<Map<String, Object>> topics = new ArrayList<>();
            for (String id : topicIds(note)) {
                Map<String, Object> topic = call.store.find("noteTopics", "id", id);
                if (topic != null) {
                    Map<String, Object> named = new LinkedHashMap<>();
                    named.put("id", id);
                    named.put("name", topic.get("name"));
                    topics.add(named);
                }
            }
            item.put("topic", topics);
            shown.add(item);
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
