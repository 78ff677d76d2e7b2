package com.privetix.lgwietls;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privetix.lgwietls.course.activity.ConfirmOrderActivity;
import com.privetix.lgwietls.login.LoginIndexActivity;
import com.privetix.lgwietls.login.LoginPasswordFragment;
import com.privetix.mvvm.app.course.detail.PaidCourseDetailActivity;
import com.privetix.server.AppServer;
import com.privetix.server.Store;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Drives the app the way its host does between screens.
 */
public final class AppHost {

    /** The main looper's clock moves on as real time does, so delayed work comes due. */
    private static final Duration STEP = Duration.ofMillis(50);

    private AppHost() {
    }

    /**
     * Runs the main looper until the activity starts another one (answers from the network come
     * back on other threads first), or ten seconds pass.
     */
    public static Intent nextStartedActivity(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Runs the main looper until a text containing the given one is in the activity's views, or
     * ten seconds pass.
     */
    public static boolean waitForText(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            if (hasText(activity.getWindow().getDecorView(), text)) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Lets what the test set going finish while its Application is still there: runs the main
     * looper until nothing has come to it for a while (three seconds at most), so that no late
     * answer lays out an old screen while the next test's Application is being made. ARouter
     * initialises once per process and keeps that Application; each test has an Application of
     * its own, so after a test ARouter is set to initialise again, with its tables loaded anew,
     * for the next.
     */
    public static void resetAfterTest() throws ReflectiveOperationException, InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int quiet = 0, i = 0; quiet < 5 && i < 60; i++) {
            quiet = main.isIdle() ? quiet + 1 : 0;
            main.idleFor(STEP);
            Thread.sleep(50);
        }
        for (String name : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(name).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
    }

    /** Logs in with the demo account's password through the login screen's password page. */
    public static void logIn() throws Exception {
        LoginIndexActivity login = Robolectric.buildActivity(LoginIndexActivity.class).setup().get();
        View page = fragment(login, LoginPasswordFragment.class).requireView();
        ((EditText) page.findViewById(R.id.phone_et)).setText("13800000001");
        ((EditText) page.findViewById(R.id.code_et)).setText("abc12345");
        ((CheckBox) page.findViewById(R.id.protocol_checkbox)).setChecked(true);
        page.findViewById(R.id.bind_phone).performClick();
        assertTrue("logged in", waitFor(login::isFinishing));
    }

    /** The order to confirm of a paid course, opened by the buy button of its detail. */
    public static ConfirmOrderActivity confirmOrder(Activity from, String id) throws Exception {
        ARouter.getInstance().build("/study/course/recommend/detail").withString("id", id).navigation(from);
        PaidCourseDetailActivity detail = open(from, PaidCourseDetailActivity.class);
        // The buy button sends on the price of the detail loaded.
        Object price = AppServer.start().store().find("courses", "id", id).get("price");
        assertTrue("price", waitForText(detail, "￥" + price));
        detail.findViewById(R.id.btn_buy).performClick();
        return open(detail, ConfirmOrderActivity.class);
    }

    public static void fillContact(ConfirmOrderActivity confirm) {
        ((EditText) confirm.findViewById(R.id.etPayName)).setText("小雅");
        ((EditText) confirm.findViewById(R.id.etPayPhone)).setText("13800000001");
        ((EditText) confirm.findViewById(R.id.etPayWechat)).setText("xiaoya01");
    }

    /**
     * Buys a paid course as its user does: its order, confirmed with the contact, is paid with
     * Alipay, whose stand-in answers unpaid, so the order made on the server stand-in stays
     * unpaid. Gives the order's number, for the test's own payment notice
     * ({@code CourseEndpoints.paid}).
     */
    public static String buyCourse(Activity from, String id) throws Exception {
        Store store = AppServer.start().store();
        int made = store.where("orders", "courseId", id).size();
        ConfirmOrderActivity confirm = confirmOrder(from, id);
        fillContact(confirm);
        confirm.findViewById(R.id.tvPayBtn).performClick();
        assertTrue("order made", waitFor(() -> store.where("orders", "courseId", id).size() > made));
        assertTrue("pay failed dialog", waitFor(() -> confirm.getSupportFragmentManager().findFragmentByTag("fail") != null));
        List<Map<String, Object>> orders = store.where("orders", "courseId", id);
        return String.valueOf(orders.get(orders.size() - 1).get("orderNumber"));
    }

    /** Starts the screen of the given type that the activity opened next (past any other it opened). */
    public static <T extends Activity> T open(Activity from, Class<T> type) throws Exception {
        return Robolectric.buildActivity(type, next(from, type)).setup().get();
    }

    /** The intent of the screen of the given type that the activity started next. */
    public static Intent next(Activity activity, Class<?> expected) throws InterruptedException {
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            Intent next = nextStartedActivity(activity);
            if (next == null) {
                break;
            }
            if (next.getComponent() != null && expected.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
            seen.append(next).append(' ');
        }
        throw new AssertionError("no " + expected.getSimpleName() + " started; seen: " + seen);
    }

    /** The screen of the intent, made again from its saved state as the system does after a rotation. */
    public static <T extends Activity> T remade(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screen.recreate();
        return screen.get();
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Clicks the shown item whose text is the given one. */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text view whose text is the given one. */
    public static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, or ten seconds pass. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Whether the latest toast says the given text (shown as Toast's text or in its own view). */
    public static boolean toastSays(String text) {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast != null && (text.equals(ShadowToast.getTextOfLatestToast())
                || toast.getView() != null && hasText(toast.getView(), text));
    }
}
