// Part of the stand-in for the app's own server (see AppServer): the study home tab, its launch
// ad and the course tab.
package com.privetix.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StudyEndpoints {

    private StudyEndpoints() {
    }

    static void register(AppServer server) {
        // The launch ad: the newest ad of the launch category.
        server.on("cn/app-api/ad", call -> {
            List<Map<String, Object>> ads = call.store.where("ads", "catId", call.param("catId", "706"));
            return AppServer.ok(ads.isEmpty() ? null : ads.get(ads.size() - 1));
        });
        server.on("app/index/index", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> index = new LinkedHashMap<>();
            index.put("categoryId", user == null ? "" : String.valueOf(user.getOrDefault("wordCategoryId", "")));
            index.put("status", user == null ? "0" : "1");
            index.put("isSign", user != null && SignState.signedToday(call.store, user) ? "1" : "0");
            return AppServer.ok(index);
        });
        server.on("app/api/app-home", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> home = new LinkedHashMap<>();
            home.put("ad", first(call.store.where("homeAds", "place", "home")));
            home.put("popup", first(call.store.where("homeAds", "place", "popup")));
            home.put("banner", call.store.where("banners", "place", "study"));
            home.put("hotActive", call.store.list("activities"));
            home.put("recommendCourse", call.store.where("courses", "recommend", "1"));
            home.put("openCourse", call.store.where("courses", "price", "0"));
            home.put("question", user == null ? null : MyCentreEndpoints.lastPractice(call.store, user));
            return AppServer.ok(home);
        });
        server.on("app/index/plan-data", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> plan = new LinkedHashMap<>();
            Object examPlan = user == null ? null : user.get("examPlan");
            plan.put("hotactive", call.store.list("activities"));
            plan.put("data", examPlan);
            plan.put("status", examPlan == null ? 0 : 1);
            return AppServer.ok(plan);
        });
        // The course tab: the recommended courses, and the hot courses by category. The hot list
        // opens each course in the video-course detail, which plays the course's videos: it lists
        // only the courses that have videos (courseVideos), and the categories that hold one.
        server.on("app/course/index", call -> {
            List<Map<String, Object>> courses = new ArrayList<>();
            for (Map<String, Object> cate : call.store.list("courseCates")) {
                List<Map<String, Object>> videoCourses = call.store.where("courses", "cate", cate.get("id"));
                videoCourses.removeIf(course -> call.store.find("courseVideos", "courseId", course.get("id")) == null);
                if (!videoCourses.isEmpty()) {
                    Map<String, Object> group = new LinkedHashMap<>(cate);
                    group.put("course", videoCourses);
                    courses.add(group);
                }
            }
            Map<String, Object> hot = new LinkedHashMap<>();
            hot.put("cate", call.store.list("courseCates"));
            hot.put("courses", courses);
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("hotCourse", hot);
            fields.put("recommendCourse", call.store.where("courses", "recommend", "1"));
            return AppServer.okFields(fields);
        });
    }

    static Object first(List<Map<String, Object>> items) {
        return items.isEmpty() ? null : items.get(0);
    }
}
