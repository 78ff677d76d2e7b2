/*
 * Exercises the course screens, the purchase flows and mitang through real activities under
 * Robolectric. Each test starts from reset server data and a logged-out account, then routes from
 * MainActivity with ARouter. AppHost.open builds whichever screen the previous one started, and
 * the test waits on that screen's text or on rows in the Store the server writes. Payment never
 * completes on the device: orders and mitang orders stay at status "1", and only
 * CourseEndpoints.paid, called by the test itself, marks an order paid or credits mitang. The
 * private helpers at the end build the shared steps for the course detail, the order, mitang and
 * the WeChat answer.
 */
package com.privetix.lgwietls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privetix.factory.persistence.Account;
import com.privetix.lgwietls.activity.study.CouponActivity;
import com.privetix.lgwietls.course.activity.ConfirmOrderActivity;
import com.privetix.lgwietls.my.activity.MyOrderActivity;
import com.privetix.lgwietls.my.mitang.MiTangChargeActivity;
import com.privetix.lgwietls.my.mitang.MiTangOrderActivity;
import com.privetix.lgwietls.my.mitang.PayVideoByMiTangActivity;
import com.privetix.lgwietls.wxapi.WXPayEntryActivity;
import com.privetix.mvvm.app.course.detail.CourseDetailActivity;
import com.privetix.mvvm.app.course.detail.PaidCourseDetailActivity;
import com.privetix.mvvm.app.course.factory.FreeCourseFactoryActivity;
import com.privetix.mvvm.app.course.factory.PaidCourseFactoryActivity;
import com.privetix.server.AppServer;
import com.privetix.server.CourseEndpoints;
import com.privetix.server.Store;
import com.privetix.video.LGVideoView;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The course lists and details, buying a course and paying its order, coupons, my orders and
 * mitang, against the server stand-in; the payment service answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    /**
     * The screen every route navigates from, and the one whose next started activity AppHost
     * reads; it is rebuilt for each test in setUp.
     */
    private MainActivity main;
    private AppServer server;

    /**
     * The order matters: the data is reset first, so counts and "no order yet" checks start from
     * the seeded rows. The account is logged out next, so only tests that call AppHost.logIn act
     * as a user. MainActivity is built last, so it sees both.
     */
    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
        server.reset();
        Account.setLogout();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs after every test so that the next test's routes and screens work against its own
     * Application.
     */
    @After
    public void resetAfterTest() throws Exception {
        AppHost.resetAfterTest();
    }

    @Test
    public void paidCourseListShowsThePaidCoursesByCategory() throws Exception {
        // As the course tab's category opens it.
        ARouter.getInstance().build("/study/course/paidCourseFactory").withInt("type", 0).navigation(main);
        // AppHost.open skips any other screen the route started and builds the course list from
        // its own intent.
        PaidCourseFactoryActivity list = AppHost.open(main, PaidCourseFactoryActivity.class);
        assertTrue("雅思听力精讲", AppHost.waitForText(list, "雅思听力精讲"));
        assertTrue("口语", AppHost.waitForText(list, "口语"));
    }

    @Test
    public void freeCourseListShowsTheFreeCourses() throws Exception {
        ARouter.getInstance().build("/study/course/freeCourseFactory").navigation(main);
        FreeCourseFactoryActivity list = AppHost.open(main, FreeCourseFactoryActivity.class);
        assertTrue("雅思口语公开课", AppHost.waitForText(list, "雅思口语公开课"));
        assertTrue("主讲人:赵老师", AppHost.waitForText(list, "主讲人:赵老师"));
    }

    @Test
    public void courseDetailPlaysItsLessonsAndSellsALockedOneForMitang() throws Exception {
        // A new account has no mitang, so this test first buys some and lets the payment notice
        // credit it; a lesson can then be paid from the balance.
        AppHost.logIn();
        // One money unit buys 100 mitang (see buyMitang), so after the notice the balance is 100.
        CourseEndpoints.paid(store(), buyMitang(mitangScreen(), "1"));
        CourseDetailActivity detail = courseDetail("2");
        assertTrue("Part1高频话题(2)", AppHost.waitForText(detail, "Part1高频话题(2)"));
        assertTrue("付费", AppHost.waitForText(detail, "付费"));
        // Off Wi-Fi the player waits until the user goes on over mobile data.
        detail.findViewById(R.id.tv_net_cotinue).performClick();
        assertTrue("播放中", AppHost.waitForText(detail, "播放中"));
        RecyclerView lessons = detail.findViewById(R.id.rv_video_list);
        lessons.findViewHolderForAdapterPosition(1).itemView.performClick();
        PayVideoByMiTangActivity pay = AppHost.open(detail, PayVideoByMiTangActivity.class);
        assertTrue("价格：20蜜糖", AppHost.waitForText(pay, "价格：20蜜糖"));
        pay.findViewById(R.id.btn_pay).performClick();
        assertTrue("finished", AppHost.waitFor(pay::isFinishing));
        // The balance of 100, less the lesson's price of 20 shown on the payment screen, gives 80.
        assertEquals("80", balance());
        // A purchase row now exists under this key. tooSmallABalanceIsRefusedWithTheAppsMessage
        // checks that the same key is absent when payment is refused.
        assertNotNull(store().find("videoPurchases", "key", "1001:2002"));
    }

    @Test
    public void aLessonTappedAfterTheLastOneEndedPlays() throws Exception {
        AppHost.logIn();
        // The course opens at its last lesson, as a study record goes on where it left off.
        ARouter.getInstance().build("/study/course/detail").withString("id", "4").withInt("from", 1)
                .withInt("index", 1).navigation(main);
        CourseDetailActivity detail = AppHost.open(main, CourseDetailActivity.class);
        detail.findViewById(R.id.tv_net_cotinue).performClick();
        assertTrue("播放中", AppHost.waitForText(detail, "播放中"));
        // The player is a device here: it reports that the last lesson played to its end.
        ((LGVideoView) detail.findViewById(R.id.lgw_video_view)).onCompletion();
        RecyclerView lessons = detail.findViewById(R.id.rv_video_list);
        lessons.findViewHolderForAdapterPosition(0).itemView.performClick();
        // This is polled rather than checked once, because the row is rebound after the click and
        // its holder may be replaced before it shows the playing state.
        assertTrue("first lesson playing", AppHost.waitFor(() -> {
            RecyclerView.ViewHolder first = lessons.findViewHolderForAdapterPosition(0);
            return first != null && AppHost.find(first.itemView, "播放中") != null;
        }));
    }

    @Test
    public void paidCourseIsBoughtThroughTheOrderToConfirm() throws Exception {
        AppHost.logIn();
        ARouter.getInstance().build("/study/course/recommend/detail").withString("id", "1").navigation(main);
        PaidCourseDetailActivity detail = AppHost.open(main, PaidCourseDetailActivity.class);
        assertTrue("雅思听力精讲", AppHost.waitForText(detail, "雅思听力精讲"));
        assertTrue("￥299", AppHost.waitForText(detail, "￥299"));
        detail.findViewById(R.id.btn_buy).performClick();
        ConfirmOrderActivity confirm = AppHost.open(detail, ConfirmOrderActivity.class);
        assertTrue("￥299", AppHost.waitForText(confirm, "￥299"));
        // The confirm screen only shows the price. No order exists on the server until the pay
        // button is pressed with the contact filled in.
        assertNull("no order before paying", store().find("orders", "courseId", "1"));
    }

    @Test
    public void anOrderPaidWithAlipayStaysUnpaid() throws Exception {
        AppHost.logIn();
        // Alipay is the payment chosen unless ivPayWX is tapped. Its answer here is a failure, so
        // the "fail" dialog appears and the order keeps status "1".
        ConfirmOrderActivity confirm = confirmOrder();
        AppHost.fillContact(confirm);
        confirm.findViewById(R.id.tvPayBtn).performClick();
        assertTrue("pay failed dialog", AppHost.waitFor(() -> confirm.getSupportFragmentManager().findFragmentByTag("fail") != null));
        assertEquals("1", String.valueOf(store().find("orders", "courseId", "1").get("status")));
    }

    @Test
    public void weChatPayHandsItsResultToTheOrder() throws Exception {
        AppHost.logIn();
        ConfirmOrderActivity confirm = confirmOrder();
        AppHost.fillContact(confirm);
        // Selecting WeChat makes the created order carry payType "2" instead of Alipay's.
        confirm.findViewById(R.id.ivPayWX).performClick();
        confirm.findViewById(R.id.tvPayBtn).performClick();
        assertTrue("order made", AppHost.waitFor(() -> store().find("orders", "courseId", "1") != null));
        assertEquals("2", String.valueOf(store().find("orders", "courseId", "1").get("payType")));
        // WeChat answers the payment request as cancelled (-2), to the app's pay entry.
        weChatAnswers(-2);
        assertTrue("pay failed dialog", AppHost.waitFor(() -> confirm.getSupportFragmentManager().findFragmentByTag("fail") != null));
        // A cancelled payment leaves the order as it was made, still at status "1".
        assertEquals("1", String.valueOf(store().find("orders", "courseId", "1").get("status")));
    }

    @Test
    public void couponsShowTheAccountsVouchers() throws Exception {
        AppHost.logIn();
        ARouter.getInstance().build("/app/center/coupon").navigation(main);
        CouponActivity coupons = AppHost.open(main, CouponActivity.class);
        assertTrue("写作点评使用券", AppHost.waitForText(coupons, "写作点评使用券"));
        assertTrue("口语点评使用券", AppHost.waitForText(coupons, "口语点评使用券"));
    }

    @Test
    public void myOrdersListThePaidAndTheUnpaid() throws Exception {
        AppHost.logIn();
        // Course 3 is bought and then marked paid, and course 1 is bought and left unpaid. The
        // default order list shows course 3's title, and the "待支付" tab shows course 1's.
        CourseEndpoints.paid(store(), AppHost.buyCourse(main, "3"));
        AppHost.buyCourse(main, "1");
        ARouter.getInstance().build("/app/center/order").navigation(main);
        MyOrderActivity orders = AppHost.open(main, MyOrderActivity.class);
        assertTrue("口语Part2素材课", AppHost.waitForText(orders, "口语Part2素材课"));
        AppHost.clickText(orders.getWindow().getDecorView(), "待支付");
        assertTrue("雅思听力精讲", AppHost.waitForText(orders, "雅思听力精讲"));
    }

    @Test
    public void buyingMitangMakesAnUnpaidOrderThatOnlyThePaymentNoticeCredits() throws Exception {
        AppHost.logIn();
        // Five units, so the order screen shows 500 mitang. The order stays at status "1" and
        // nothing is credited until the notice below.
        String number = buyMitang(mitangScreen(), "5");
        assertEquals("1", String.valueOf(store().find("mitangOrders", "orderNumber", number).get("status")));
        assertEquals("0", balance());
        // Only the payment service's notice, a test's call here, credits the mitang bought.
        CourseEndpoints.paid(store(), number);
        // The screen is opened again so that it loads the balance after the notice rather than
        // keeping the one it first showed.
        MiTangChargeActivity charge = mitangScreen();
        assertTrue("500\n余额", AppHost.waitForText(charge, "500\n余额"));
        AppHost.clickText(charge.getWindow().getDecorView(), "充值记录");
        assertTrue("蜜糖充值成功", AppHost.waitForText(charge, "蜜糖充值成功"));
        // The screen is rebuilt from the same intent and recreated, which checks that the charge
        // record is still shown after the system remakes it.
        assertTrue("remade", AppHost.waitForText(AppHost.remade(MiTangChargeActivity.class, charge.getIntent()), "蜜糖充值成功"));
    }

    @Test
    public void tooSmallABalanceIsRefusedWithTheAppsMessage() throws Exception {
        AppHost.logIn();
        CourseDetailActivity detail = courseDetail("2");
        assertTrue("Part1高频话题(2)", AppHost.waitForText(detail, "Part1高频话题(2)"));
        // Both locked lessons together cost 50; a new account has no mitang.
        detail.findViewById(R.id.btn_buy_all_video).performClick();
        PayVideoByMiTangActivity pay = AppHost.open(detail, PayVideoByMiTangActivity.class);
        pay.findViewById(R.id.btn_pay).performClick();
        assertTrue("蜜糖余额不足", AppHost.waitForText(pay, "蜜糖余额不足"));
        assertEquals("0", balance());
        assertNull(store().find("videoPurchases", "key", "1001:2002"));
    }

    @Test
    public void theOrderAsksForEachContactFieldInTurn() throws Exception {
        AppHost.logIn();
        ConfirmOrderActivity confirm = confirmOrder();
        // The fields are checked in order and the first empty one is named, so an empty form asks
        // for the name first.
        confirm.findViewById(R.id.tvPayBtn).performClick();
        assertEquals("请先填写姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) confirm.findViewById(R.id.etPayName)).setText("小雅");
        ((EditText) confirm.findViewById(R.id.etPayPhone)).setText("13800000001");
        confirm.findViewById(R.id.tvPayBtn).performClick();
        // With the name and phone filled in, the next missing field is the WeChat id, and no order
        // has been sent to the server.
        assertEquals("请先填写微信号", ShadowToast.getTextOfLatestToast());
        assertNull(store().find("orders", "courseId", "1"));
    }

    @Test
    public void onlyThePaymentServicesNoticeMakesAnOrderPaid() throws Exception {
        AppHost.logIn();
        ConfirmOrderActivity confirm = confirmOrder();
        AppHost.fillContact(confirm);
        confirm.findViewById(R.id.tvPayBtn).performClick();
        assertTrue("order made", AppHost.waitFor(() -> store().find("orders", "courseId", "1") != null));
        // WeChat reports success to the app; the order is still unpaid until the service's notice.
        weChatAnswers(0);
        // The app shows success on WeChat's report alone, while the order on the server is still
        // at status "1".
        assertTrue("pay success dialog", AppHost.waitFor(() -> confirm.getSupportFragmentManager().findFragmentByTag("success") != null));
        Map<String, Object> order = store().find("orders", "courseId", "1");
        assertEquals("1", String.valueOf(order.get("status")));
        // The notice marks the order paid; only after that does the order list below show the
        // course.
        CourseEndpoints.paid(store(), String.valueOf(order.get("orderNumber")));
        ARouter.getInstance().build("/app/center/order").navigation(main);
        MyOrderActivity orders = AppHost.open(main, MyOrderActivity.class);
        assertTrue("雅思听力精讲", AppHost.waitForText(orders, "雅思听力精讲"));
    }

    /** WeChat hands a payment result to the app's pay entry, as its SDK sends it. */
    private void weChatAnswers(int errCode) {
        // The response is serialized into a Bundle the same way the WeChat SDK packs it before
        // handing it to the target activity.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The Args name the app's WXPayEntryActivity as the target, so send delivers the bundle
        // there by starting that activity.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = main.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        MMessageActV2.send(main, args);
        // Under Robolectric, send only records the started intent. It is taken from main, and
        // WXPayEntryActivity is built from it so that the response reaches the open order screen.
        Intent intent = shadowOf(main).getNextStartedActivity();
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
    }

    /**
     * The from extra of 1 matches how the free course entries open the detail.
     */
    private CourseDetailActivity courseDetail(String id) throws Exception {
        // As the home tab's free courses open it.
        ARouter.getInstance().build("/study/course/detail").withString("id", id).withInt("from", 1).navigation(main);
        return AppHost.open(main, CourseDetailActivity.class);
    }

    /** The order of course 1, opened by its detail's buy button. */
    private ConfirmOrderActivity confirmOrder() throws Exception {
        // Course 1 throughout, with its price of 299 as the tests above show.
        return AppHost.confirmOrder(main, "1");
    }

    /**
     * The screen reads the balance when it opens, so callers open a new one whenever they need the
     * current amount.
     */
    private MiTangChargeActivity mitangScreen() throws Exception {
        ARouter.getInstance().build("/app/center/mitang").navigation(main);
        return AppHost.open(main, MiTangChargeActivity.class);
    }

    /**
     * Buys mitang for the money units as the user does, from the mitang screen; the order made
     * stays unpaid. Gives its number.
     */
    private String buyMitang(MiTangChargeActivity charge, String units) throws Exception {
        // The charge button starts the order screen, and the number typed there is the amount of
        // money in units.
        charge.findViewById(R.id.btn_charge).performClick();
        MiTangOrderActivity order = AppHost.open(charge, MiTangOrderActivity.class);
        ((EditText) order.findViewById(R.id.et_number)).setText(units);
        // The screen multiplies the units by 100, so "5" shows "500蜜糖"; waiting on this text
        // ensures the amount was read before paying.
        assertTrue("充值蜜糖数：" + units + "00蜜糖", AppHost.waitForText(order, "充值蜜糖数：" + units + "00蜜糖"));
        order.findViewById(R.id.tv_pay_btn).performClick();
        // The new order is found by a payable field equal to the units typed, so one test should
        // not make two mitang orders with the same amount.
        assertTrue("order made", AppHost.waitFor(() -> store().find("mitangOrders", "payable", units) != null));
        return String.valueOf(store().find("mitangOrders", "payable", units).get("orderNumber"));
    }

    /**
     * Taken from the server set up in setUp, so it reads the same data the app's requests change.
     */
    private Store store() {
        return server.store();
    }

    /** The account's mitang on the stand-in; an account that never had any has none. */
    private String balance() {
        // The balance is read for uid "1001", the account AppHost.logIn signs in as in these
        // tests. If no row exists, "0" is returned, the same text as an emptied balance.
        Map<String, Object> mitang = store().find("mitang", "uid", "1001");
        return mitang == null ? "0" : String.valueOf(mitang.get("integral"));
    }
}
