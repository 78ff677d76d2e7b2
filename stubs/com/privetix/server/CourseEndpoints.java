// Part of the stand-in for the app's own server (see AppServer): the courses, orders, coupons, payment and mitang.
// The payment service (Alipay, WeChat Pay) is a billing service and is not rebuilt: an order made
// here stays unpaid; only a test's own call of paid() reports it paid, as the service's notice would.
// The data set gives no account anything bought: its paid orders, the mitang they bought (and what that
// mitang paid for), and so its courses and classes (see LiveEndpoints), come only from that notice.
package com.privetix.server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CourseEndpoints {

    /** Order status: 1 waiting to be paid, 3 paid (the tabs of my orders). */
    static final int UNPAID = 1;
    static final int PAID = 3;
    /** Mitang bought for one unit of money. */
    static final int MITANG_PER_UNIT = 100;
    /** Mitang record kinds: 1 a video bought, 2 an activity bought, 3 mitang charged. */
    static final int RECORD_VIDEO = 1;
    static final int RECORD_ACTIVE = 2;
    static final int RECORD_CHARGE = 3;
    /** The length of a lesson's placeholder video. */
    private static final int LESSON_SECONDS = 10;

    private CourseEndpoints() {
    }

    static void register(AppServer server) {
        // The course lists: type 1 the paid courses, 2 the free ones, grouped by category.
        server.on("app/course/lists", call -> {
            boolean free = call.intParam("type", 1) == 2;
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> cate : call.store.list("courseCates")) {
                List<Map<String, Object>> courses = new ArrayList<>();
                for (Map<String, Object> course : call.store.where("courses", "cate", cate.get("id"))) {
                    if (free == (price(course) == 0)) {
                        courses.add(course);
                    }
                }
                Map<String, Object> group = new LinkedHashMap<>(cate);
                group.put("course", courses);
                groups.add(group);
            }
            Map<String, Object> course = new LinkedHashMap<>();
            course.put("cate", call.store.list("courseCates"));
            course.put("courses", groups);
            return AppServer.okFields(Map.of("course", course));
        });
        // A course with its videos (isPay 1 for those the account bought) and its service and
        // structure lists.
        server.on("app/course/detail", call -> {
            Map<String, Object> course = call.store.find("courses", "id", call.param("id"));
            if (course == null) {
                return AppServer.result(0, "课程不存在", null);
            }
            Map<String, Object> detail = new LinkedHashMap<>(course);
            detail.put("pic", course.get("course_image"));
            List<Map<String, Object>> videos = new ArrayList<>();
            for (Map<String, Object> video : call.store.where("courseVideos", "courseId", course.get("id"))) {
                Map<String, Object> item = new LinkedHashMap<>(video);
                item.put("isPay", bought(call, video) ? 1 : 0);
                item.put("platStatus", 0);
                item.put("record", record(call, video));
                videos.add(item);
            }
            detail.put("video", videos);
            Map<String, Object> info = call.store.find("courseInfo", "courseId", course.get("id"));
            for (String key : new String[]{"serviceTitle", "serviceContent", "structureTitle", "structureContent"}) {
                detail.put(key, info == null ? (key.endsWith("Content") ? List.of() : "") : info.get(key));
            }
            return AppServer.ok(detail);
        });
        // Each lesson's video, at the path of its url: a silent WAV (made-up lessons have no picture or voice).
        for (Map<String, Object> video : server.store().list("courseVideos")) {
            server.on(String.valueOf(video.get("videoUrl")),
                    call -> PracticeEndpoints.silence(LESSON_SECONDS));
        }
        // Where the account got to in a video.
        server.on("app/course/record", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            List<Map<String, Object>> records = call.store.list("videoRecords");
            records.removeIf(r -> r.get("uid").equals(user.get("uid")) && r.get("sdkId").equals(call.param("sdkId")));
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("uid", user.get("uid"));
            record.put("classesId", call.param("classesId"));
            record.put("sdkId", call.param("sdkId"));
            record.put("record", call.intParam("record", 0));
            record.put("type", call.param("type", "1"));
            records.add(record);
            return AppServer.ok(null);
        });
        // Buying a paid course: the goods to order, which the confirm page sends on as orderData.
        server.on("cn/api/buy-now", call -> {
            Map<String, Object> course = call.store.find("courses", "id", call.param("id"));
            if (course == null || price(course) == 0) {
                return AppServer.result(0, "该课程无需购买", null);
            }
            return AppServer.ok(course.get("id") + ":" + Math.max(1, call.intParam("num", 1)));
        });
        // Makes an unpaid order of the goods in orderData for the contact sent.
        server.on("pay/app-api/sub-order", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            String[] goods = call.param("orderData", "").split(":");
            Map<String, Object> course = call.store.find("courses", "id", goods[0]);
            if (course == null || price(course) == 0) {
                return AppServer.result(2, "商品不存在", null);
            }
            int num = goods.length > 1 ? Integer.parseInt(goods[1]) : 1;
            List<Map<String, Object>> orders = call.store.list("orders");
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("id", orders.size() + 1);
            order.put("uid", user.get("uid"));
            order.put("courseId", course.get("id"));
            order.put("orderNumber", "LG" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%04d", orders.size() + 1));
            order.put("contentName", course.get("name"));
            order.put("image", course.get("course_image"));
            order.put("payable", String.valueOf(price(course) * num));
            order.put("createTime", String.valueOf(System.currentTimeMillis() / 1000));
            order.put("status", UNPAID);
            order.put("payType", call.intParam("payType", 1));
            order.put("username", call.param("username"));
            order.put("phone", call.param("phone"));
            order.put("wx", call.param("wx"));
            orders.add(order);
            return AppServer.ok(order.get("id"));
        });
        payEndpoints(server, "cn/app-api/ali-pay", "cn/app-api/chat-pay", "orders");
        // My orders of a status (3 paid, 1 waiting to be paid), newest first, 10 a page.
        server.on("cn/app-api/my-order", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            List<Map<String, Object>> orders = new ArrayList<>();
            for (Map<String, Object> order : call.store.where("orders", "uid", user.get("uid"))) {
                if (FoundEndpoints.number(order.get("status")) == call.intParam("status", PAID)) {
                    orders.add(0, order);
                }
            }
            return AppServer.ok(FoundEndpoints.page(orders, call.intParam("page", 1), 10));
        });
        // The account's coupons; each is valid for 30 days from when it was given.
        server.on("app/user/user-mark-voucher", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            List<Map<String, Object>> vouchers = new ArrayList<>();
            for (Map<String, Object> voucher : call.store.where("vouchers", "uid", user.get("uid"))) {
                Map<String, Object> item = new LinkedHashMap<>(voucher);
                long given = System.currentTimeMillis() / 1000 - FoundEndpoints.number(voucher.get("daysAgo")) * 86400;
                item.put("createTime", String.valueOf(given));
                vouchers.add(item);
            }
            return AppServer.ok(vouchers);
        });
        // Buying mitang: an unpaid order for money units of MITANG_PER_UNIT mitang each.
        server.on("pay/app-api/app-integral-pay", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            int money = call.intParam("money", 0);
            if (money <= 0) {
                return AppServer.result(2, "请输入充值金额", null);
            }
            List<Map<String, Object>> orders = call.store.list("mitangOrders");
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("id", orders.size() + 1);
            order.put("uid", user.get("uid"));
            order.put("orderNumber", "MT" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd")) + String.format("%04d", orders.size() + 1));
            order.put("payable", String.valueOf(money));
            order.put("num", money * MITANG_PER_UNIT);
            order.put("source", call.param("source"));
            order.put("status", UNPAID);
            orders.add(order);
            return AppServer.ok(order.get("id"));
        });
        payEndpoints(server, "pay/app-api/ali-pay", "pay/app-api/chat-pay", "mitangOrders");
        // Pays a video (type 1: the video of sdk id "id", or with no id every video of course
        // "contentId" not yet bought) or an activity (type 2, "contentId") with mitang. A balance
        // too small is refused with code 2.
        server.on("app/course/video-buy", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            int type = call.intParam("type", RECORD_VIDEO);
            List<Map<String, Object>> videos = new ArrayList<>();
            String name;
            String contentId;
            long cost = 0;
            if (type == RECORD_ACTIVE) {
                Map<String, Object> active = call.store.find("activities", "id", call.param("contentId"));
                if (active == null) {
                    return AppServer.result(0, "活动不存在", null);
                }
                if (call.store.find("activityPurchases", "key", user.get("uid") + ":" + active.get("id")) != null) {
                    return AppServer.result(0, "已兑换", null);
                }
                name = String.valueOf(active.get("title"));
                contentId = String.valueOf(active.get("id"));
                cost = FoundEndpoints.number(active.get("integral"));
            } else {
                Map<String, Object> one = call.intParam("id", 0) == 0 ? null : call.store.find("courseVideos", "sdkId", call.param("id"));
                Map<String, Object> course = call.store.find("courses", "id",
                        one != null ? one.get("courseId") : call.param("contentId"));
                if (course == null) {
                    return AppServer.result(0, "视频不存在", null);
                }
                for (Map<String, Object> video : one != null ? List.of(one) : call.store.where("courseVideos", "courseId", course.get("id"))) {
                    if (!bought(call, video) && FoundEndpoints.number(video.get("free")) != 1) {
                        videos.add(video);
                        cost += FoundEndpoints.number(video.get("integral"));
                    }
                }
                if (videos.isEmpty()) {
                    return AppServer.result(0, "已兑换", null);
                }
                name = String.valueOf(one != null ? one.get("name") : course.get("name"));
                contentId = String.valueOf(course.get("id"));
            }
            Map<String, Object> account = mitang(call.store, user.get("uid"));
            long balance = FoundEndpoints.number(account.get("integral"));
            if (balance < cost) {
                return AppServer.result(2, "蜜糖余额不足", null);
            }
            account.put("integral", balance - cost);
            for (Map<String, Object> video : videos) {
                call.store.list("videoPurchases").add(new LinkedHashMap<>(Map.of("key", user.get("uid") + ":" + video.get("sdkId"))));
            }
            if (type == RECORD_ACTIVE) {
                call.store.list("activityPurchases").add(new LinkedHashMap<>(Map.of("key", user.get("uid") + ":" + contentId)));
            }
            Map<String, Object> record = record(call.store, user.get("uid"), type == RECORD_ACTIVE ? RECORD_ACTIVE : RECORD_VIDEO, cost);
            record.put("goodsName", name);
            record.put("contentId", contentId);
            record.put("isAll", type != RECORD_ACTIVE && call.intParam("id", 0) == 0 ? "1" : "0");
            return AppServer.ok(null);
        });
        // The balance and the records of one kind (1 bought with mitang, 2 charged), newest first.
        server.on("app/ucenter/integral-record", call -> {
            Map<String, Object> user = call.user();
            if (user == null) {
                return AppServer.loggedOut();
            }
            boolean charges = call.intParam("type", 1) == 2;
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> record : call.store.where("mitangRecords", "uid", user.get("uid"))) {
                if (charges == (FoundEndpoints.number(record.get("type")) == RECORD_CHARGE)) {
                    records.add(0, record);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("integral", String.valueOf(mitang(call.store, user.get("uid")).get("integral")));
            data.put("list", FoundEndpoints.page(records, call.intParam("page", 1), 10));
            return AppServer.ok(data);
        });
    }

    /**
     * The payment service's notice that an order (of the course orders, or of mitang) was paid:
     * the order is marked paid and mitang bought is added to the balance. Only a test calls this.
     */
    public static void paid(Store store, String orderNumber) {
        Map<String, Object> order = store.find("orders", "orderNumber", orderNumber);
        if (order == null) {
            order = store.find("mitangOrders", "orderNumber", orderNumber);
            if (order == null || FoundEndpoints.number(order.get("status")) == PAID) {
                return;
            }
            Map<String, Object> account = mitang(store, order.get("uid"));
            long num = FoundEndpoints.number(order.get("num"));
            account.put("integral", FoundEndpoints.number(account.get("integral")) + num);
            record(store, order.get("uid"), RECORD_CHARGE, num).put("orderNumber", order.get("orderNumber"));
        }
        order.put("status", PAID);
    }

    /** The account's course orders that the payment service reported paid. */
    static List<Map<String, Object>> paidOrders(Store store, Object uid) {
        List<Map<String, Object>> paid = store.where("orders", "uid", uid);
        paid.removeIf(order -> FoundEndpoints.number(order.get("status")) != PAID);
        return paid;
    }

    /**
     * The payment endpoints of a kind of order: the Alipay order string, or the WeChat Pay request,
     * for an unpaid order of the account.
     */
    private static void payEndpoints(AppServer server, String aliPath, String weChatPath, String orders) {
        for (String path : new String[]{aliPath, weChatPath}) {
            server.on(path, call -> {
                Map<String, Object> user = call.user();
                if (user == null) {
                    return AppServer.loggedOut();
                }
                Map<String, Object> order = call.store.find(orders, "id", call.param("orderId"));
                if (order == null || !order.get("uid").equals(user.get("uid"))) {
                    return AppServer.result(2, "订单不存在", null);
                }
                if (FoundEndpoints.number(order.get("status")) == PAID) {
                    return AppServer.result(2, "订单已支付", null);
                }
                Map<String, Object> fields = new LinkedHashMap<>();
                String number = String.valueOf(order.get("orderNumber"));
                if (path.equals(aliPath)) {
                    String content = "{\"out_trade_no\":\"" + number + "\",\"total_amount\":\"" + order.get("payable") + "\"}";
                    fields.put("response", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                            + URLEncoder.encode(content, StandardCharsets.UTF_8) + "&sign=unsigned");
                } else {
                    Map<String, Object> request = new LinkedHashMap<>();
                    request.put("appid", "YOUR_WECHAT_APP_ID");
                    request.put("partnerid", "1900000000");
                    request.put("prepayid", "wx" + number);
                    request.put("noncestr", Integer.toHexString(number.hashCode()));
                    request.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    request.put("package", "Sign=WXPay");
                    request.put("sign", "unsigned");
                    fields.put("wxPayArr", request);
                }
                return AppServer.okFields(fields);
            });
        }
    }

    /** The account's mitang, made with a balance of 0 if it has none yet. */
    private static Map<String, Object> mitang(Store store, Object uid) {
        Map<String, Object> account = store.find("mitang", "uid", uid);
        if (account == null) {
            account = new LinkedHashMap<>(Map.of("uid", uid, "integral", 0));
            store.list("mitang").add(account);
        }
        return account;
    }

    private static Map<String, Object> record(Store store, Object uid, int type, long num) {
        List<Map<String, Object>> records = store.list("mitangRecords");
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("uid", uid);
        record.put("id", String.valueOf(records.size() + 1));
        record.put("type", type);
        record.put("num", String.valueOf(num));
        record.put("orderNumber", "MT" + System.currentTimeMillis());
        record.put("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        record.put("goodsName", "");
        record.put("contentId", "");
        record.put("isAll", "0");
        records.add(record);
        return record;
    }

    private static boolean bought(Call call, Map<String, Object> video) {
        Map<String, Object> user = call.user();
        return user != null && call.store.find("videoPurchases", "key", user.get("uid") + ":" + video.get("sdkId")) != null;
    }

    private static long record(Call call, Map<String, Object> video) {
        Map<String, Object> user = call.user();
        if (user == null) {
            return 0;
        }
        for (Map<String, Object> record : call.store.where("videoRecords", "sdkId", video.get("sdkId"))) {
            if (record.get("uid").equals(user.get("uid"))) {
                return FoundEndpoints.number(record.get("record"));
            }
        }
        return 0;
    }

    private static long price(Map<String, Object> course) {
        return FoundEndpoints.number(course.get("price"));
    }
}
