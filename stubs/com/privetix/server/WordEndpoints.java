// Part of the stand-in for the app's own server (see AppServer): the words: packages, plan, recite,
// review and the notebook. Each account's progress is kept in wordRecites (a word recited, with the
// status the account gave it), wordAnswers (each review answer) and wordBook (collected words).
package com.privetix.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

final class WordEndpoints {

    /** Words in one recite group. */
    static final int GROUP = 5;
    /** New words a day. */
    static final int DAILY = 10;
    /** Statuses a word can be recited with (WordConstant): not known and vague need review. */
    static final String UNKNOWN = "3";
    static final String VAGUE = "4";

    private WordEndpoints() {
    }

    static void register(AppServer server) {
        // The packages by category, with the account's progress; "is" marks the package in its plan.
        server.on("app/words/package-list", call -> {
            Map<String, Object> user = call.user();
            List<Map<String, Object>> cates = new ArrayList<>();
            for (Map<String, Object> cate : call.store.list("wordPackages")) {
                Map<String, Object> item = new LinkedHashMap<>(cate);
                List<Map<String, Object>> children = new ArrayList<>();
                int userWord = 0;
                int total = 0;
                for (Object child : (List<?>) cate.get("child")) {
                    Map<String, Object> pack = new LinkedHashMap<>(map(child));
                    String id = str(pack.get("id"));
                    int packTotal = call.store.where("words", "categoryId", id).size();
                    int packDone = recites(call, user, id).size();
                    pack.put("total", String.valueOf(packTotal));
                    pack.put("userWords", String.valueOf(packDone));
                    pack.put("is", user != null && id.equals(str(user.get("wordCategoryId"))) ? "1" : "0");
                    children.add(pack);
                    userWord += packDone;
                    total += packTotal;
                }
                item.put("child", children);
                item.put("userWord", userWord);
                item.put("total", total);
                cates.add(item);
            }
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("package", cates);
            return AppServer.okFields(fields);
        });
        // Puts a package in the account's plan.
        server.on("app/words/update-package", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            String id = call.param("categoryId", "");
            if (call.store.where("words", "categoryId", id).isEmpty()) {
                return AppServer.result(2, "词包不存在", null);
            }
            user.put("wordCategoryId", id);
            return AppServer.ok(null);
        });
        // A package's words; type 0 all, else those recited with that status.
        server.on("app/words/words-list", call -> {
            Map<String, Object> user = call.user();
            int type = call.intParam("type", 0);
            List<Map<String, Object>> words = new ArrayList<>();
            for (Map<String, Object> word : call.store.where("words", "categoryId", call.param("categoryId", ""))) {
                Map<String, Object> info = info(call, user, word);
                if (type == 0 || String.valueOf(type).equals(info.get("firstStatus"))) {
                    words.add(info);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("words", words);
            data.put("days", new ArrayList<>());
            return AppServer.ok(data);
        });
        // The vocabulary home: the package in the plan, today's progress and what comes next.
        server.on("app/words/index", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            String cat = call.param("categoryId", "");
            Map<String, Object> pack = pack(call, cat);
            if (pack == null) {
                return AppServer.result(0, "请先选择词包", null);
            }
            List<Map<String, Object>> done = recites(call, user, cat);
            int total = call.store.where("words", "categoryId", cat).size();
            Set<String> days = new LinkedHashSet<>();
            Set<String> users = new LinkedHashSet<>();
            for (Map<String, Object> recite : call.store.where("wordRecites", "categoryId", cat)) {
                users.add(str(recite.get("uid")));
                if (str(recite.get("uid")).equals(str(user.get("uid")))) {
                    days.add(str(recite.get("day")));
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("categoryId", cat);
            info.put("name", pack.get("name"));
            info.put("wordsNum", String.valueOf(total));
            info.put("userRecite", done.size());
            info.put("newNum", Math.max(0, Math.min(DAILY - recitedToday(call, user), total - done.size())));
            info.put("reviewNum", String.valueOf(toReview(call, user, cat).size()));
            info.put("notNum", total - done.size());
            info.put("times", days.size());
            info.put("reciteUserNum", users.size());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userCategoryInfo", info);
            data.put("wordsInfo", reciteInfo(call, user, cat, nextType(call, user, cat, true), null));
            return AppServer.ok(data);
        });
        // The account's choice between reciting (2) and reviewing (1) when both are open.
        server.on("app/words/choice", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            user.put("wordChoice", call.param("type", ""));
            return AppServer.ok(null);
        });
        server.on("app/words/recite-words", call -> reciteWord(call, 0));
        server.on("app/words/review-words", call -> reciteWord(call, 1));
        server.on("app/words/drect-review-words", call -> reciteWord(call, 0));
        server.on("app/words/words-info", call -> reciteWord(call, 0));
        // Records how well the account knows a word; a word new to it joins the current group.
        server.on("app/words/sub-recite", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> word = call.store.find("words", "id", call.param("wordsId"));
            if (user == null) {
                return AppServer.loggedOut();
            }
            if (word == null) {
                return AppServer.result(0, "单词不存在", null);
            }
            Map<String, Object> recite = recite(call, user, word);
            if (recite == null) {
                recite = new LinkedHashMap<>();
                recite.put("uid", str(user.get("uid")));
                recite.put("wordsId", str(word.get("id")));
                recite.put("categoryId", str(word.get("categoryId")));
                recite.put("day", today());
                call.store.list("wordRecites").add(recite);
                addToGroup(user, "reciteGroup", str(word.get("id")));
            }
            recite.put("status", call.param("status", UNKNOWN));
            recite.put("order", call.store.list("wordRecites").size());
            return AppServer.ok(null);
        });
        // The group just recited, and what comes next.
        server.on("app/words/recite-result", call -> groupResult(call, "reciteGroup"));
        server.on("app/words/review-result", call -> groupResult(call, "reviewGroup"));
        // A review answer: status 1 right, 0 wrong; type 1 is the package review, whose right
        // answers take the word off the review list.
        server.on("app/words/sub-review", call -> {
            Map<String, Object> user = call.user();
            Map<String, Object> word = call.store.find("words", "id", call.param("wordsId"));
            if (user == null) {
                return AppServer.loggedOut();
            }
            if (word == null) {
                return AppServer.result(0, "单词不存在", null);
            }
            boolean right = call.intParam("status", 0) == 1;
            answer(call, user, word, right);
            if (call.intParam("type", 0) == 1) {
                Map<String, Object> recite = recite(call, user, word);
                if (recite != null && right) {
                    recite.put("reviewed", "1");
                }
                addToGroup(user, "reviewGroup", str(word.get("id")));
            }
            return AppServer.ok(null);
        });
        // Skips today's review of the package: what is left to recite comes back.
        server.on("app/words/skip-review", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            String cat = call.param("categoryId", "");
            for (Map<String, Object> recite : toReview(call, user, cat)) {
                recite.put("skipDay", today());
            }
            return AppServer.ok(reciteInfo(call, user, cat, nextType(call, user, cat, false), null));
        });
        // The result of reviewing the given words (comma separated) outside a package.
        server.on("app/words/direct-review-result", call -> {
            Map<String, Object> user = call.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : call.param("wordsId", "").split(",")) {
                Map<String, Object> word = call.store.find("words", "id", id);
                if (word != null) {
                    list.add(info(call, user, word));
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("type", 0);
            info.put("list", list);
            return AppServer.ok(info);
        });
        // Collects a word into the notebook, or takes it out again.
        server.on("app/words/collection-book", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            String id = call.param("id", "");
            if (call.store.find("words", "id", id) == null) {
                return AppServer.result(0, "单词不存在", null);
            }
            Map<String, Object> entry = collected(call, user, id);
            if (entry != null) {
                call.store.list("wordBook").remove(entry);
            } else {
                entry = new LinkedHashMap<>();
                entry.put("uid", str(user.get("uid")));
                entry.put("wordsId", id);
                entry.put("day", today());
                call.store.list("wordBook").add(entry);
            }
            return AppServer.ok(null);
        });
        // The notebook by the day each word was collected: order 2 oldest first, else newest first.
        server.on("app/words/words-book-list", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            Map<String, Map<String, Object>> byDay = new LinkedHashMap<>();
            List<Map<String, Object>> entries = new ArrayList<>(call.store.where("wordBook", "uid", user.get("uid")));
            Comparator<Map<String, Object>> byTime = Comparator.comparing(entry -> str(entry.get("day")));
            entries.sort(call.intParam("order", 0) == 2 ? byTime : byTime.reversed());
            for (Map<String, Object> entry : entries) {
                Map<String, Object> word = call.store.find("words", "id", entry.get("wordsId"));
                if (word == null) {
                    continue;
                }
                Map<String, Object> day = byDay.computeIfAbsent(str(entry.get("day")), time -> {
                    Map<String, Object> group = new LinkedHashMap<>();
                    group.put("time", time);
                    group.put("words", new ArrayList<>());
                    group.put("allIds", new ArrayList<>());
                    return group;
                });
                ((List<Object>) day.get("words")).add(info(call, user, word));
                ((List<Object>) day.get("allIds")).add(str(word.get("id")));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("words_list", new ArrayList<>(byDay.values()));
            return AppServer.ok(data);
        });
        server.on("app/words/delete-words-book", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            List<String> ids = Arrays.asList(call.param("id", "").split(","));
            call.store.list("wordBook").removeIf(entry -> str(entry.get("uid")).equals(str(user.get("uid")))
                    && ids.contains(str(entry.get("wordsId"))));
            return AppServer.ok(null);
        });
        // A word to read aloud, with its first example sentence.
        server.on("app/words/read", call -> {
            Map<String, Object> word = call.store.find("words", "id", call.param("id"));
            if (word == null) {
                return AppServer.result(0, "单词不存在", null);
            }
            Map<String, Object> simple = new LinkedHashMap<>();
            for (String key : new String[]{"id", "word", "phonetic_us", "translate", "us_audio"}) {
                simple.put(key, word.get(key));
            }
            List<?> sentences = (List<?>) word.get("sentence");
            if (!sentences.isEmpty()) {
                simple.put("sentence", map(sentences.get(0)).get("english"));
                simple.put("sentence_chinese", map(sentences.get(0)).get("chinese"));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", simple);
            return AppServer.ok(data);
        });
        // Each word's sound, at the path of its us_audio: a second of silence (made-up words have no voice).
        for (Map<String, Object> word : server.store().list("words")) {
            server.on(str(word.get("us_audio")), call -> PracticeEndpoints.silence(1));
        }
        // A word's detail for the intensive review, with its code beside the fields.
        server.on("app/words/get-words-details", call -> {
            Map<String, Object> word = call.store.find("words", "id", call.param("wordsId"));
            if (word == null) {
                return AppServer.result(2, "单词不存在", null);
            }
            return AppServer.okFields(detail(call, call.user(), word));
        });
        // A word looked up by its text.
        server.on("test/app-api/ielts-get-info-by-word", call -> {
            Map<String, Object> found = null;
            for (Map<String, Object> word : call.store.list("words")) {
                if (str(word.get("word")).equalsIgnoreCase(call.param("word", "").trim())) {
                    found = word;
                }
            }
            if (found == null) {
                return AppServer.result(0, "暂无该单词的释义", null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("words", info(call, call.user(), found));
            return AppServer.ok(data);
        });
        // Intensive review: every word the account recited, and how many it has answered right.
        server.on("app/words/review-index-new", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            List<Map<String, Object>> all = call.store.where("wordRecites", "uid", user.get("uid"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("allNum", all.size());
            info.put("doNum", right(call, user, all));
            info.put("wordsId", ids(all));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info", info);
            return AppServer.ok(data);
        });
        // Intensive review by package: each package with recited words, in three ranges.
        server.on("app/words/category-review", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            List<Map<String, Object>> packs = new ArrayList<>();
            for (Map<String, Object> cate : call.store.list("wordPackages")) {
                for (Object child : (List<?>) cate.get("child")) {
                    String id = str(map(child).get("id"));
                    List<Map<String, Object>> done = recites(call, user, id);
                    if (done.isEmpty()) {
                        continue;
                    }
                    Map<String, Object> pack = new LinkedHashMap<>();
                    pack.put("categoryId", Integer.parseInt(id));
                    pack.put("name", map(child).get("name"));
                    pack.put("parentName", cate.get("name"));
                    pack.put("image", cate.get("image"));
                    pack.put("allNum", done.size());
                    pack.put("doNum", right(call, user, done));
                    pack.put("list", ranges(call, user, done));
                    packs.add(pack);
                }
            }
            int size = Math.max(1, call.intParam("pageSize", 10));
            int from = Math.min(packs.size(), (Math.max(1, call.intParam("page", 1)) - 1) * size);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info", packs.subList(from, Math.min(packs.size(), from + size)));
            return AppServer.ok(data);
        });
        // Intensive review by time: the days of a month (yyyy-MM) the account recited on.
        server.on("app/words/time-review", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            Set<String> days = new LinkedHashSet<>();
            for (Map<String, Object> recite : call.store.where("wordRecites", "uid", user.get("uid"))) {
                if (str(recite.get("day")).startsWith(call.param("date", "") + "-")) {
                    days.add(str(recite.get("day")));
                }
            }
            List<Map<String, Object>> info = new ArrayList<>();
            for (String day : days) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("createDay", day);
                info.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info", info);
            return AppServer.ok(data);
        });
        // The words recited between two days (yyyy-MM-dd, both included), in three ranges.
        server.on("app/words/time-review-info", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            String start = call.param("startTime", "");
            String end = call.param("endTime", "");
            List<Map<String, Object>> done = new ArrayList<>();
            for (Map<String, Object> recite : call.store.where("wordRecites", "uid", user.get("uid"))) {
                String day = str(recite.get("day"));
                if (day.compareTo(start) >= 0 && day.compareTo(end) <= 0) {
                    done.add(recite);
                }
            }
            return AppServer.ok(ranges(call, user, done));
        });
        // An intensive review answer: reviewType 1 right, 0 wrong.
        server.on("app/words/sub-review-new", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            for (String id : call.param("wordsId", "").split(",")) {
                Map<String, Object> word = call.store.find("words", "id", id);
                if (word == null) {
                    return AppServer.result(2, "单词不存在", null);
                }
                answer(call, user, word, call.intParam("reviewType", 0) == 1);
            }
            return AppServer.ok(null);
        });
    }

    /** A word to recite or review, with its detail and whether the account collected it. */
    private static Object reciteWord(Call call, int type) {
        Map<String, Object> word = call.store.find("words", "id", call.param("wordsId"));
        if (word == null) {
            return AppServer.result(0, "单词不存在", null);
        }
        Map<String, Object> user = call.user();
        Map<String, Object> detail = detail(call, user, word);
        if (call.path.endsWith("recite-words") && user != null) {
            Map<String, Object> last = null;
            for (Map<String, Object> recite : call.store.where("wordRecites", "uid", user.get("uid"))) {
                if (last == null || number(recite.get("order")) >= number(last.get("order"))) {
                    last = recite;
                }
            }
            Map<String, Object> lastWord = last == null ? null : call.store.find("words", "id", last.get("wordsId"));
            if (lastWord != null) {
                Map<String, Object> lastWords = new LinkedHashMap<>();
                lastWords.put("word", lastWord.get("word"));
                lastWords.put("translate", lastWord.get("translate"));
                String status = str(last.get("status"));
                lastWords.put("type", status.equals(UNKNOWN) || status.equals(VAGUE) ? 0 : 1);
                detail.put("lastWords", lastWords);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("type", type);
        data.put("isCollect", user != null && collected(call, user, str(word.get("id"))) != null);
        data.put("wordsInfo", detail);
        return AppServer.ok(data);
    }

    private static Object groupResult(Call call, String group) {
        Map<String, Object> user = call.user();
        if (user == null) {
            return AppServer.loggedOut();
        }
        String cat = call.param("categoryId", "");
        List<Object> ids = list(user, group);
        user.put(group + "Shown", true);
        return AppServer.ok(reciteInfo(call, user, cat, nextType(call, user, cat, false), ids));
    }

    /**
     * What the account does next in a package: 0 not started, 1 recite or review, 2 recite,
     * 3 review, 4 today's new words done, 5 the package done. After a group (not on the home)
     * 1 becomes 2: the next group goes on.
     */
    static int nextType(Call call, Map<String, Object> user, String cat, boolean home) {
        List<Map<String, Object>> done = recites(call, user, cat);
        boolean review = !toReview(call, user, cat).isEmpty();
        boolean left = done.size() < call.store.where("words", "categoryId", cat).size();
        if (done.isEmpty()) {
            return 0;
        }
        if (!left) {
            return review ? 3 : 5;
        }
        if (recitedToday(call, user) >= DAILY) {
            return 4;
        }
        return review && home ? 1 : 2;
    }

    private static Map<String, Object> reciteInfo(Call call, Map<String, Object> user, String cat, int type,
                                                  List<Object> groupIds) {
        List<Map<String, Object>> recite = new ArrayList<>();
        for (Map<String, Object> word : call.store.where("words", "categoryId", cat)) {
            if (recite.size() < GROUP && recite(call, user, word) == null) {
                recite.add(status(word.get("id"), 0));
            }
        }
        List<Map<String, Object>> review = new ArrayList<>();
        for (Map<String, Object> item : toReview(call, user, cat)) {
            review.add(status(item.get("wordsId"), 0));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        if (groupIds != null) {
            for (Object id : groupIds) {
                Map<String, Object> word = call.store.find("words", "id", id);
                if (word != null) {
                    list.add(info(call, user, word));
                }
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("type", type);
        info.put("userRecite", String.valueOf(recites(call, user, cat).size()));
        info.put("wordsNum", String.valueOf(call.store.where("words", "categoryId", cat).size()));
        info.put("recite", recite);
        info.put("review", review);
        info.put("list", list);
        return info;
    }

    private static Map<String, Object> status(Object wordsId, int hit) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("wordsId", Integer.parseInt(str(wordsId)));
        status.put("hit", hit);
        return status;
    }

    /** The account's recited words of a package that are not known well, not yet reviewed right and not skipped today. */
    static List<Map<String, Object>> toReview(Call call, Map<String, Object> user, String cat) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> recite : recites(call, user, cat)) {
            String status = str(recite.get("status"));
            if ((status.equals(UNKNOWN) || status.equals(VAGUE)) && !"1".equals(recite.get("reviewed"))
                    && !today().equals(recite.get("skipDay"))) {
                found.add(recite);
            }
        }
        return found;
    }

    /** All, vague and wrong (not known, or last answered wrong) of the given recited words. */
    private static List<Map<String, Object>> ranges(Call call, Map<String, Object> user, List<Map<String, Object>> done) {
        List<Map<String, Object>> fuzzy = new ArrayList<>();
        List<Map<String, Object>> wrong = new ArrayList<>();
        for (Map<String, Object> recite : done) {
            Boolean last = lastAnswer(call, user, str(recite.get("wordsId")));
            if (VAGUE.equals(str(recite.get("status")))) {
                fuzzy.add(recite);
            }
            if (UNKNOWN.equals(str(recite.get("status"))) || Boolean.FALSE.equals(last)) {
                wrong.add(recite);
            }
        }
        List<Map<String, Object>> ranges = new ArrayList<>();
        String[] names = {"全部", "模糊", "错误"};
        List<List<Map<String, Object>>> parts = Arrays.asList(done, fuzzy, wrong);
        for (int i = 0; i < 3; i++) {
            Map<String, Object> range = new LinkedHashMap<>();
            range.put("all", parts.get(i).size());
            range.put("do", right(call, user, parts.get(i)));
            range.put("statusName", names[i]);
            range.put("wordsIds", ids(parts.get(i)));
            range.put("wordsId", ids(parts.get(i)));
            range.put("wordsNum", parts.get(i).size());
            ranges.add(range);
        }
        return ranges;
    }

    private static List<String> ids(List<Map<String, Object>> recites) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> recite : recites) {
            ids.add(str(recite.get("wordsId")));
        }
        return ids;
    }

    /** How many of the recited words were last answered right. */
    private static int right(Call call, Map<String, Object> user, List<Map<String, Object>> recites) {
        int right = 0;
        for (Map<String, Object> recite : recites) {
            if (Boolean.TRUE.equals(lastAnswer(call, user, str(recite.get("wordsId"))))) {
                right++;
            }
        }
        return right;
    }

    private static Boolean lastAnswer(Call call, Map<String, Object> user, String wordsId) {
        Boolean last = null;
        for (Map<String, Object> answer : call.store.where("wordAnswers", "wordsId", wordsId)) {
            if (str(answer.get("uid")).equals(str(user.get("uid")))) {
                last = "1".equals(str(answer.get("right")));
            }
        }
        return last;
    }

    private static void answer(Call call, Map<String, Object> user, Map<String, Object> word, boolean right) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("uid", str(user.get("uid")));
        answer.put("wordsId", str(word.get("id")));
        answer.put("right", right ? "1" : "0");
        answer.put("day", today());
        call.store.list("wordAnswers").add(answer);
    }

    /** The ids of a group; the first word after the group was shown starts a new one. */
    private static void addToGroup(Map<String, Object> user, String group, String id) {
        if (Boolean.TRUE.equals(user.remove(group + "Shown"))) {
            user.remove(group);
        }
        List<Object> ids = list(user, group);
        if (!ids.contains(id)) {
            ids.add(id);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> user, String key) {
        return (List<Object>) user.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** A word as the lists show it, with the account's status, collect and last answer. */
    static Map<String, Object> info(Call call, Map<String, Object> user, Map<String, Object> word) {
        Map<String, Object> info = new LinkedHashMap<>();
        for (String key : new String[]{"id", "categoryId", "word", "phonetic_us", "phonetic_uk", "translate",
                "us_audio", "level"}) {
            info.put(key, word.get(key));
        }
        String id = str(word.get("id"));
        info.put("wordsId", id);
        Map<String, Object> recite = user == null ? null : recite(call, user, word);
        boolean collected = user != null && collected(call, user, id) != null;
        info.put("isCollect", collected ? "1" : null);
        info.put("isCollected", collected);
        info.put("firstStatus", recite == null ? null : str(recite.get("status")));
        Boolean last = user == null ? null : lastAnswer(call, user, id);
        info.put("reviewType", last == null ? -1 : last ? 1 : 0);
        return info;
    }

    private static Map<String, Object> detail(Call call, Map<String, Object> user, Map<String, Object> word) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("words", info(call, user, word));
        for (String key : new String[]{"wordsEnglish", "select", "otherWords", "lowSentence", "sentence",
                "wordsOpposites", "wordsSimple", "similarWords", "mnemonic"}) {
            detail.put(key, word.get(key));
        }
        return detail;
    }

    private static Map<String, Object> pack(Call call, String id) {
        for (Map<String, Object> cate : call.store.list("wordPackages")) {
            for (Object child : (List<?>) cate.get("child")) {
                if (str(map(child).get("id")).equals(id)) {
                    return map(child);
                }
            }
        }
        return null;
    }

    static List<Map<String, Object>> recites(Call call, Map<String, Object> user, String cat) {
        List<Map<String, Object>> found = new ArrayList<>();
        if (user != null) {
            for (Map<String, Object> recite : call.store.where("wordRecites", "categoryId", cat)) {
                if (str(recite.get("uid")).equals(str(user.get("uid")))) {
                    found.add(recite);
                }
            }
        }
        return found;
    }

    private static Map<String, Object> recite(Call call, Map<String, Object> user, Map<String, Object> word) {
        for (Map<String, Object> recite : recites(call, user, str(word.get("categoryId")))) {
            if (str(recite.get("wordsId")).equals(str(word.get("id")))) {
                return recite;
            }
        }
        return null;
    }

    private static int recitedToday(Call call, Map<String, Object> user) {
        int count = 0;
        for (Map<String, Object> recite : call.store.where("wordRecites", "uid", user.get("uid"))) {
            if (today().equals(recite.get("day"))) {
                count++;
            }
        }
        return count;
    }

    private static Map<String, Object> collected(Call call, Map<String, Object> user, String wordsId) {
        for (Map<String, Object> entry : call.store.where("wordBook", "wordsId", wordsId)) {
            if (str(entry.get("uid")).equals(str(user.get("uid")))) {
                return entry;
            }
        }
        return null;
    }

    static String today() {
        return LocalDate.now().toString();
    }

    private static double number(Object value) {
        return value == null ? 0 : Double.parseDouble(str(value));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return (Map<String, Object>) value;
    }

    private static String str(Object value) {
        return Objects.toString(value, "");
    }
}
