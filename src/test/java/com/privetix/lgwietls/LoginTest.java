/*
 * Robolectric tests that drive the app's login, registration, exam-plan, invitation and logout
 * screens through their real views, then check the result in Account's login state and in the
 * records of the server's Store. Before each test, setUp starts and resets the AppServer and keeps
 * its Store. After each test, AppHost.resetAfterTest runs. Screens are built with Robolectric or
 * reached through ARouter navigation and then picked up with AppHost.next or AppHost.open. Server
 * work finishes later, so its results are awaited with AppHost.waitFor instead of being asserted
 * at once. The helpers sentCode, user and savedPlan read the "codes" and "users" collections by
 * phone number.
 */
package com.privetix.lgwietls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privetix.factory.persistence.Account;
import com.privetix.lgwietls.activity.login.FillInvitationActivity;
import com.privetix.lgwietls.activity.login.LoginAndRegisterActivity;
import com.privetix.lgwietls.activity.login.NewFillInfoActivity;
import com.privetix.lgwietls.activity.login.PreparationSuggestionsActivity;
import com.privetix.lgwietls.activity.login.WriteFillInfoActivity;
import com.privetix.lgwietls.activity.login.fragment.login.LoginFragment;
import com.privetix.lgwietls.activity.login.fragment.register.EnterCodeFragment;
import com.privetix.lgwietls.activity.login.fragment.register.EnterPhoneFragment;
import com.privetix.lgwietls.activity.login.fragment.register.RegisterFragment;
import com.privetix.lgwietls.login.LoginIndexActivity;
import com.privetix.lgwietls.login.LoginPasswordFragment;
import com.privetix.lgwietls.login.LoginPhoneFragment;
import com.privetix.lgwietls.login.SetPasswordActivity;
import com.privetix.lgwietls.my.activity.MyTestPlanActivity;
import com.privetix.lgwietls.my.activity.PersonInfoActivity;
import com.privetix.lgwietls.my.activity.SettingActivity;
import com.privetix.server.AppServer;
import com.privetix.server.Store;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Login by phone and SMS code, the agreement check, the exam plan and logout, against the server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Runs after every test, whether it passed or failed. What gets reset is left entirely to
     * AppHost.resetAfterTest.
     */
    @After
    public void resetAfterTest() throws Exception {
        AppHost.resetAfterTest();
    }

    /**
     * The Store of the server reset in setUp. The lookup helpers read it, and
     * mismatchedPasswordsAreNotSent writes to it directly to seed a valid code.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        AppServer server = AppServer.start();
        // reset runs before the store is taken, so each test reads codes and users as reset leaves
        // them, not as an earlier test left them.
        server.reset();
        store = server.store();
    }

    @Test
    public void phoneAndSmsCodeLoginMakesANewAccount() throws Exception {
        // setup() drives the activity through create, start and resume, so its fragments have
        // views before phonePage clicks on them.
        LoginIndexActivity login = Robolectric.buildActivity(LoginIndexActivity.class).setup().get();
        View page = phonePage(login);
        ((EditText) page.findViewById(R.id.phone_et)).setText("13900000009");
        // Asking for a code is asynchronous, so the test polls the "codes" collection until an
        // entry for this phone appears. It then types that stored code, not a fixed value.
        page.findViewById(R.id.get_gode_tv).performClick();
        assertTrue(AppHost.waitFor(() -> sentCode("13900000009") != null));

        ((EditText) page.findViewById(R.id.code_et)).setText(sentCode("13900000009"));
        ((CheckBox) page.findViewById(R.id.protocol_checkbox)).setChecked(true);
        // The protocol box is ticked first. Without it the page shows a toast and sends nothing,
        // as loginWithoutTheAgreementShowsTheAppsMessage checks.
        page.findViewById(R.id.bind_phone).performClick();
        // The login screen finishing is the sign of success. Account.isLogin and a new users
        // record for the phone then confirm that an account was made.
        assertTrue(AppHost.waitFor(login::isFinishing));
        assertTrue(Account.isLogin());
        assertNotNull(user("13900000009"));

        // The new account sets its password next, and logs in with it.
        SetPasswordActivity password = AppHost.open(login, SetPasswordActivity.class);
        ((EditText) password.findViewById(R.id.et_password)).setText("pass5678");
        ((EditText) password.findViewById(R.id.et_password_again)).setText("pass5678");
        // Both fields match, so the page sends the password. The user record is expected to hold
        // it exactly as typed.
        password.findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppHost.waitFor(password::isFinishing));
        assertEquals("pass5678", user("13900000009").get("password"));
    }

    /**
     * No "codes" entry exists for this phone with "000000", so the server refuses the registration
     * that these Intent extras carry.
     */
    @Test
    public void aRefusedRegistrationCodeKeepsThePasswordPageOpen() throws Exception {
        // The account exists with this password, but the code was never sent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity.class)
                .putExtra("phone", "13800000001").putExtra("code", "000000");
        SetPasswordActivity password = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        ((EditText) password.findViewById(R.id.et_password)).setText("abc12345");
        ((EditText) password.findViewById(R.id.et_password_again)).setText("abc12345");
        password.findViewById(R.id.btn_confirm).performClick();
        // The refusal is only visible as the latest dialog holding the server's message. The page
        // must stay open and leave the user logged out.
        assertTrue(AppHost.waitFor(() -> dialogSays("验证码错误")));
        assertFalse(password.isFinishing());
        assertFalse(Account.isLogin());
    }

    @Test
    public void theRegisterPagesLeaveTheSmsCodeToTheServer() throws Exception {
        // With no "type" extra the activity shows RegisterFragment. The next test passes type 1 to
        // get LoginFragment instead.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginAndRegisterActivity.class);
        LoginAndRegisterActivity register = Robolectric.buildActivity(LoginAndRegisterActivity.class, intent).setup().get();
        RegisterFragment pages = AppHost.fragment(register, RegisterFragment.class);
        // EnterPhoneFragment and EnterCodeFragment are child fragments of RegisterFragment, so
        // page() finds them through its child fragment manager.
        View phone = page(pages, EnterPhoneFragment.class);
        ((EditText) phone.findViewById(R.id.phoneEt)).setText("13900000011");
        phone.findViewById(R.id.getCodeBtn).performClick();
        View code = page(pages, EnterCodeFragment.class);
        // The code page shows a line naming the phone once the send has gone through. Only after
        // that is there a stored code to read.
        assertTrue(AppHost.waitFor(() -> AppHost.find(code, "已向 13900000011 发送验证码") != null));
        ((EditText) code.findViewById(R.id.phoneEt)).setText(sentCode("13900000011"));
        code.findViewById(R.id.commitCode).performClick();
        assertTrue(AppHost.waitFor(Account::isLogin));
        assertNotNull(user("13900000011"));
    }

    @Test
    public void theLoginPageLeavesTheSmsCodeToTheServer() throws Exception {
        // Extra "type" set to 1 opens the activity on its login fragment rather than on the
        // register pages.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginAndRegisterActivity.class).putExtra("type", 1);
        LoginAndRegisterActivity login = Robolectric.buildActivity(LoginAndRegisterActivity.class, intent).setup().get();
        View page = AppHost.fragment(login, LoginFragment.class).requireView();
        ((EditText) page.findViewById(R.id.phone_et)).setText("13800000001");
        page.findViewById(R.id.getcode_tv).performClick();
        // This page reports a successful send in a dialog, not inline, so dialogSays is polled.
        assertTrue(AppHost.waitFor(() -> dialogSays("验证码已发送,请查收短信")));
        ((EditText) page.findViewById(R.id.code_et)).setText(sentCode("13800000001"));
        page.findViewById(R.id.login_tv).performClick();
        assertTrue(AppHost.waitFor(Account::isLogin));
    }

    /**
     * Looks only at the most recent dialog ShadowDialog recorded. It returns false while no dialog
     * has been shown, which lets waitFor poll it.
     */
    private static boolean dialogSays(String text) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && AppHost.find(dialog.getWindow().getDecorView(), text) != null;
    }

    /**
     * Searches only the direct child fragments of pages, and the first instance of type wins.
     * requireView fails if that fragment has no view yet.
     */
    private static View page(Fragment pages, Class<? extends Fragment> type) {
        for (Fragment page : pages.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.requireView();
            }
        }
        // An AssertionError makes a missing page fail the test with the type's name.
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void loginGateSendsAGuestToLoginAndLetsTheAccountOn() throws Exception {
        // As a guest, the examPlan route must land on LoginIndexActivity. After AppHost.logIn the
        // same route must reach MyTestPlanActivity, so the gate depends on Account's state at
        // navigation time.
        Account.setLogout();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ARouter.getInstance().build("/app/center/examPlan").navigation(main);
        // AppHost.next checks the activity that main started. Robolectric records started
        // activities but does not launch them.
        AppHost.next(main, LoginIndexActivity.class);
        AppHost.logIn();
        ARouter.getInstance().build("/app/center/examPlan").navigation(main);
        AppHost.next(main, MyTestPlanActivity.class);
    }

    @Test
    public void myTestPlanShowsThePlanTheServerKeeps() throws Exception {
        Account.setLogout();
        AppHost.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The my tab keeps the account's plan, as the app does when it opens.
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.navigation_community_lgw);
        // Waiting for this text on the my tab lets the tab finish loading the account before the
        // plan page is opened.
        assertTrue(AppHost.waitForText(main, "小雅同学"));
        ARouter.getInstance().build("/app/center/examPlan").navigation(main);
        MyTestPlanActivity plan = AppHost.open(main, MyTestPlanActivity.class);
        // The three selected options and the score "6" must match the plan the server keeps for
        // the logged-in account.
        assertTrue(plan.findViewById(R.id.targetStudy).isSelected());
        assertTrue(plan.findViewById(R.id.passLevel).isSelected());
        assertTrue(plan.findViewById(R.id.stateStu).isSelected());
        assertEquals("6", ((TextView) plan.findViewById(R.id.totalScore3)).getText().toString());
    }

    @Test
    public void preparationSuggestionsShowTheTargetAndHotActivities() throws Exception {
        Account.setLogout();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.logIn();
        // As the study tab's exam-plan button opens it once a plan has a score.
        ARouter.getInstance().build("/app/activity/examPlan/suggestion").withString("content", "6.5").navigation(main);
        PreparationSuggestionsActivity suggestions = AppHost.open(main, PreparationSuggestionsActivity.class);
        assertTrue(AppHost.waitForText(suggestions, "达到雅思6.5分的目标"));
        assertTrue(AppHost.waitForText(suggestions, "寒假雅思冲刺营"));
    }

    @Test
    public void loginWithoutTheAgreementShowsTheAppsMessage() throws Exception {
        LoginIndexActivity login = Robolectric.buildActivity(LoginIndexActivity.class).setup().get();
        View page = phonePage(login);
        ((EditText) page.findViewById(R.id.phone_et)).setText("13800000001");
        ((EditText) page.findViewById(R.id.code_et)).setText("123456");
        // The agreement box is left unticked. Idling the main looper once is enough to show the
        // toast, because the check happens before anything is sent.
        page.findViewById(R.id.bind_phone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请您先浏览并同意隐私政策及用户协议", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(Account.isLogin());
    }

    @Test
    public void examPlanStepsAreSavedToTheServer() throws Exception {
        WriteFillInfoActivity write = examPlanAtItsLastStep();
        // examPlanAtItsLastStep leaves the third step showing. Fragment index 2 is that step's
        // page.
        View third = write.getFragments().get(2).requireView();
        AppHost.clickText(third, "没确定");
        AppHost.clickText(third, "英国");
        // The right-hand button on the last step saves the plan. savedPlan then waits for it to
        // reach the user record.
        write.findViewById(R.id.tv_btn_right).performClick();

        Map<String, Object> plan = savedPlan();
        // "6.5" comes from the choice made in step two, and "英国" from the one made just above.
        assertEquals("6.5", plan.get("target"));
        assertEquals("英国", plan.get("place"));
    }

    @Test
    public void notGoingAbroadSavesThePlanWithoutACountry() throws Exception {
        WriteFillInfoActivity write = examPlanAtItsLastStep();
        // Not going abroad hides the countries; the plan can be saved without one.
        View third = write.getFragments().get(2).requireView();
        // Choosing this answer removes the country choices from the page, yet saving stays enabled
        // without a country.
        AppHost.clickText(third, "不准备出国");
        assertNull(AppHost.find(third, "英国"));
        assertTrue("保存 enabled", write.findViewById(R.id.tv_btn_right).isEnabled());
        write.findViewById(R.id.tv_btn_right).performClick();

        Map<String, Object> plan = savedPlan();
        assertEquals("不准备出国", plan.get("applyTime"));
        // With no country chosen, the saved place is an empty string, not an absent key.
        assertEquals("", plan.get("place"));
    }

    @Test
    public void logoutFromSettingsClearsTheAccount() throws Exception {
        AppHost.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.navigation_community_lgw);
        assertTrue(AppHost.waitForText(main, "小雅同学"));
        // The settings entry starts SettingActivity. It is built from the Intent that AppHost.next
        // returns, and PersonInfoActivity below is reached the same way.
        main.findViewById(R.id.centet_setting).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                AppHost.next(main, SettingActivity.class)).setup().get();
        settings.findViewById(R.id.personInfo).performClick();
        PersonInfoActivity person = Robolectric.buildActivity(PersonInfoActivity.class,
                AppHost.next(settings, PersonInfoActivity.class)).setup().get();
        person.findViewById(R.id.outLogin).performClick();
        // The person page finishing after outLogin, with Account no longer logged in, shows that
        // logout went through.
        assertTrue(AppHost.waitFor(person::isFinishing));
        assertFalse(Account.isLogin());
    }

    @Test
    public void invitationCodeFromSettingsIsKeptByTheServer() throws Exception {
        AppHost.logIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.fillInvitationCode).performClick();
        FillInvitationActivity fill = Robolectric.buildActivity(FillInvitationActivity.class,
                AppHost.next(settings, FillInvitationActivity.class)).setup().get();
        ((EditText) fill.findViewById(R.id.codeEt)).setText("IV1002");
        // Typing the code makes the page check it, and "有效" appears only once that check succeeds.
        // Activating earlier could send an unchecked code.
        assertTrue(AppHost.waitForText(fill, "有效"));
        fill.findViewById(R.id.activation).performClick();
        // After activation, the logged-in user's record is expected to hold "1002" as invitedBy
        // for the code "IV1002".
        assertTrue(AppHost.waitFor(() -> "1002".equals(user("13800000001").get("invitedBy"))));
    }

    @Test
    public void mismatchedPasswordsAreNotSent() throws Exception {
        // The phone has a good code, so a sent registration would make the account.
        Map<String, Object> sent = new java.util.HashMap<>();
        sent.put("phone", "13900000009");
        sent.put("code", "123456");
        // The seeded entry makes phone 13900000009 with code 123456 acceptable to the server. Any
        // sent registration would therefore create the user.
        store.list("codes").add(sent);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ARouter.getInstance().build("/app/login/password").withString("phone", "13900000009")
                .withString("code", "123456").navigation(main);
        SetPasswordActivity password = AppHost.open(main, SetPasswordActivity.class);
        ((EditText) password.findViewById(R.id.et_password)).setText("pass5678");
        ((EditText) password.findViewById(R.id.et_password_again)).setText("pass5679");
        password.findViewById(R.id.btn_confirm).performClick();
        // waitFor is expected to give up and return false, since the page never finishes. The
        // missing user record shows nothing was sent.
        assertFalse(AppHost.waitFor(password::isFinishing));
        assertNull(user("13900000009"));
    }

    /** The code page, reached as a user does: the screen opens on the password page. */
    private static View phonePage(LoginIndexActivity login) {
        // The screen opens on the password fragment, and iv_close switches to the phone fragment.
        // Idling runs that fragment change before the lookup.
        AppHost.fragment(login, LoginPasswordFragment.class).requireView().findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return AppHost.fragment(login, LoginPhoneFragment.class).requireView();
    }

    private String sentCode(String phone) {
        // Returns null while no code has been stored for the phone, so callers can poll it.
        // String.valueOf turns a non-string stored code into the typed text.
        Map<String, Object> sent = store.find("codes", "phone", phone);
        return sent == null ? null : String.valueOf(sent.get("code"));
    }

    /** Opens the exam plan, as the my tab does, and fills its first two steps. */
    private static WriteFillInfoActivity examPlanAtItsLastStep() throws Exception {
        // main is built before AppHost.logIn. The examPlan route then reaches NewFillInfoActivity
        // and, through startCustom, WriteFillInfoActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.logIn();
        ARouter.getInstance().build("/app/activity/examPlan").navigation(main);
        NewFillInfoActivity start = Robolectric.buildActivity(NewFillInfoActivity.class,
                AppHost.next(main, NewFillInfoActivity.class)).setup().get();
        start.findViewById(R.id.startCustom).performClick();
        WriteFillInfoActivity write = Robolectric.buildActivity(WriteFillInfoActivity.class,
                AppHost.next(start, WriteFillInfoActivity.class)).setup().get();
        // Step one takes "上班族". Step two takes "6.5" as the target and "没确定", each followed by the
        // right-hand button to move on.
        AppHost.clickText(write.getFragments().get(0).requireView(), "上班族");
        write.findViewById(R.id.tv_btn_right).performClick();
        View second = write.getFragments().get(1).requireView();
        AppHost.clickText(second, "6.5");
        AppHost.clickText(second, "没确定");
        write.findViewById(R.id.tv_btn_right).performClick();
        return write;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> savedPlan() throws Exception {
        // Reads the record for 13800000001, the phone these tests expect AppHost.logIn to use.
        assertTrue(AppHost.waitFor(() -> user("13800000001").get("examPlan") != null));
        return (Map<String, Object>) user("13800000001").get("examPlan");
    }

    private Map<String, Object> user(String phone) {
        // Returns null when no user has this phone, which is what the tests assert for refused or
        // unsent registrations.
        return store.find("users", "phone", phone);
    }
}
