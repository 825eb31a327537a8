/*
 * Runs the account screens end to end with Robolectric against a stub server: login from the Me
 * tab, registration, finding and resetting a password, and the phone check. Tests type into fields
 * and click through the screens. Whenever a screen starts another, follow builds the next activity
 * from the intent that was actually sent, so extras pass along as they do in the app. Results are
 * checked against the toast shown, the session stored by CacheDataUtils and the server's user
 * record, whose password is the MD5 of the typed password with goodluck appended. A test that
 * needs an existing account calls logIn, which returns that account's mobile number.
 */
package com.renvodex.eastjourney.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.renvodex.eastjourney.AppTest;
import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.MainActivity;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.activity.ireader.IReaderActivity;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ErroCodeHint;
import com.renvodex.eastjourney.utils.MD5Utils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.AccountModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, find and reset the password, verify a phone. */
public class LoginTest extends AppTest {

    /**
     * Sets the field's text as finished typing would; any TextWatcher on the field still runs.
     */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The click's handler may post work to the main looper, so the looper is idled before the test
     * looks at the result.
     */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Waits rather than reading once, because the toast follows a server reply.
     */
    public static void toastSays(int id) {
        waitFor("the toast " + string(id), () -> string(id).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The server stores the hash, not the typed text.
     */
    public static String passwordOf(String mobile) {
        return server.users.find("mobile", mobile).get("password").getAsString();
    }

    public static String smsCode(String mobile) {
        // The code is read from the server's account module once it has been sent; the wait covers
        // a request still in flight.
        waitFor("an SMS code for " + mobile, () -> server.module(AccountModule.class).smsCode(mobile) != null);
        return server.module(AccountModule.class).smsCode(mobile);
    }

    /** Starts the screen the activity started last, with the intent it built. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // followed once; if nothing was started, next is null and the following line throws
        // NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup runs create, start and resume with the captured intent, so the new screen sees the
        // extras the app put in.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The home screen on its Me tab. */
    public static MainActivity meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_myself);
        return main;
    }

    /** The Me tab of the home screen, nobody logged in: its profile row opens the login screen. */
    private static LoginActivity loginFromTheMeTab(MainActivity[] main) {
        // Clearing the cached data drops the session, so the profile row opens the login screen;
        // the array hands the MainActivity back to the caller, which needs it to receive the
        // login's result.
        CacheDataUtils.clearData(RuntimeEnvironment.getApplication());
        main[0] = meTab();
        click(main[0], R.id.edit_personalinfo_layout_myself);
        // Peeking leaves the intent queued for follow and also shows that the login screen was
        // started for a result.
        ShadowActivity.IntentForResult started = shadowOf(main[0]).peekNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        return follow(main[0], LoginActivity.class);
    }

    /** The Me tab asks for a login, under the login ad (which opens its page); after the login the tab shows the account. */
    @Test
    public void logsInFromTheMeTab() throws Exception {
        // logIn makes an account to log into; loginFromTheMeTab then clears its session again.
        String mobile = logIn();
        // The login screen's bottom ad shows only after the slot 1 ad list has been fetched.
        waitFor("the ads", () -> MyApplication.getInstance().getAdList(1) != null);
        MainActivity[] main = new MainActivity[1];
        LoginActivity login = loginFromTheMeTab(main);
        assertEquals(View.VISIBLE, login.findViewById(R.id.bottom_ad_layout_login).getVisibility());
        click(login, R.id.iv_ad_login);
        // The ad starts its page through the application context, so the application's shadow
        // holds the intent, not the login activity's.
        assertEquals(IReaderActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        type(login, R.id.et_usernumber_login, mobile);
        type(login, R.id.et_password_login, TEST_PASSWORD);
        click(login, R.id.btn_login);
        waitFor("the login screen to close", login::isFinishing);
        // The token the app stored must belong to a server user, and that user's id must be stored
        // too.
        JsonObject user = server.users.byToken(CacheDataUtils.getToken(login));
        assertEquals(user.get("id").getAsInt(), CacheDataUtils.getUserId(login));
        assertTrue(shadowOf(login).getNextStartedActivity().getBooleanExtra("from_login", false));
        // Robolectric does not pass results between activities built separately, so the login's
        // result code and intent are handed to the Me tab by hand.
        shadowOf(main[0]).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        waitFor("the account on the Me tab", () -> mobile.equals(text(main[0], R.id.userName_txt_myself)));
    }

    /** A wrong password and an unknown account each keep the screen open with their message. */
    @Test
    public void wrongPasswordOrUnknownUserStaysWithAMessage() throws Exception {
        String mobile = logIn();
        LoginActivity login = loginFromTheMeTab(new MainActivity[1]);
        type(login, R.id.et_usernumber_login, mobile);
        type(login, R.id.et_password_login, "wrong123");
        click(login, R.id.btn_login);
        // The wrong-password toast is the text ErroCodeHint gives for the server's code 10001.
        waitFor("the wrong-password message", () -> ErroCodeHint.errorCodeHint("10001").equals(ShadowToast.getTextOfLatestToast()));
        // The wrong password stays in its field; the unregistered number gets its own message.
        type(login, R.id.et_usernumber_login, newMobile());
        click(login, R.id.btn_login);
        toastSays(R.string.user_not_exist);
        // Neither attempt stored a token, and the screen stays open.
        assertTrue(!login.isFinishing() && CacheDataUtils.getToken(login).isEmpty());
    }

    /** Register from the login screen (the code comes at once, the terms open); login comes back filled in. */
    @Test
    public void registersFromTheLoginScreenAndComesBackFilledIn() {
        String mobile = newMobile();
        LoginActivity login = loginFromTheMeTab(new MainActivity[1]);
        type(login, R.id.et_usernumber_login, mobile);
        type(login, R.id.et_password_login, "pass123");
        // The number and password typed on the login screen carry over to the register screen,
        // which asks for the SMS code without its code button being pressed.
        click(login, R.id.tv_register_login);
        RegisterActivity register = follow(login, RegisterActivity.class);
        // The terms screen is followed only to check that it starts; the register screen stays the
        // one under test.
        click(register, R.id.related_provisions_connect_net);
        follow(register, RelatedProvisionsActivity.class);
        type(register, R.id.et_checkNum_resister, smsCode(mobile));
        click(register, R.id.agree_checkbox_connect_net);
        click(register, R.id.btn_resister);
        waitFor("the register screen to close", register::isFinishing);
        assertEquals(string(R.string.register_success), ShadowToast.getTextOfLatestToast());
        // The registered password is the one typed on the login screen.
        assertEquals(MD5Utils.MD5("pass123goodluck"), passwordOf(mobile));
        // After registering, a login screen opens with both fields filled.
        LoginActivity again = follow(register, LoginActivity.class);
        assertEquals(mobile, text(again, R.id.et_usernumber_login));
        assertEquals("pass123", text(again, R.id.et_password_login));
    }

    /** A wrong code registers nobody; a number already registered offers the login, filled in. */
    @Test
    public void registerRefusesAWrongCodeAndATakenNumber() throws Exception {
        String mobile = newMobile();
        LoginActivity login = loginFromTheMeTab(new MainActivity[1]);
        click(login, R.id.tv_register_login);
        RegisterActivity register = follow(login, RegisterActivity.class);
        type(register, R.id.et_account_resister, mobile);
        click(register, R.id.btn_getCheckNum_regisiter);
        String code = smsCode(mobile);
        // Picks a code that certainly differs from the one sent: 2222 if the sent code is 1111,
        // otherwise 1111.
        type(register, R.id.et_checkNum_resister, code.equals("1111") ? "2222" : "1111");
        type(register, R.id.et_password_resister, "pass123");
        click(register, R.id.agree_checkbox_connect_net);
        click(register, R.id.btn_resister);
        toastSays(R.string.checknum_wrong);
        // A wrong code leaves no user with this number on the server.
        assertNull(server.users.find("mobile", mobile));

        // logIn makes an account, so its number is taken.
        String taken = logIn();
        type(login, R.id.et_usernumber_login, taken);
        type(login, R.id.et_password_login, TEST_PASSWORD);
        click(login, R.id.tv_register_login);
        RegisterActivity again = follow(login, RegisterActivity.class);
        // The register screen checks the number after it opens, so the dialog appears later.
        waitFor("the number-taken dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_ireader).performClick();
        LoginActivity back = follow(again, LoginActivity.class);
        assertEquals(taken, text(back, R.id.et_usernumber_login));
        assertEquals(TEST_PASSWORD, text(back, R.id.et_password_login));
    }

    /** A forgotten password is replaced through an SMS code, from the login screen. */
    @Test
    public void findsAForgottenPassword() throws Exception {
        String mobile = logIn();
        LoginActivity login = loginFromTheMeTab(new MainActivity[1]);
        type(login, R.id.et_usernumber_login, mobile);
        click(login, R.id.tv_find_password_login);
        FindPasswordActivity find = follow(login, FindPasswordActivity.class);
        // The find-password screen uses the same field ids as the register screen; the code was
        // sent for the number carried over from login.
        type(find, R.id.et_checkNum_resister, smsCode(mobile));
        type(find, R.id.et_password_resister, "found456");
        click(find, R.id.btn_resister);
        toastSays(R.string.fix_success);
        // The server now holds the hash of the new password.
        assertEquals(MD5Utils.MD5("found456goodluck"), passwordOf(mobile));
        LoginActivity again = follow(find, LoginActivity.class);
        assertEquals("found456", text(again, R.id.et_password_login));
    }

    /** An unregistered number asks to register instead, and the register screen takes the number. */
    @Test
    public void findPasswordOffersToRegisterAnUnknownNumber() {
        String mobile = newMobile();
        LoginActivity login = loginFromTheMeTab(new MainActivity[1]);
        type(login, R.id.et_usernumber_login, mobile);
        click(login, R.id.tv_find_password_login);
        FindPasswordActivity find = follow(login, FindPasswordActivity.class);
        waitFor("the not-registered dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // On this dialog the cancel button, not the sure one, leads to registration.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel_ireader).performClick();
        RegisterActivity register = follow(find, RegisterActivity.class);
        assertEquals(mobile, text(register, R.id.et_account_resister));
        // The register screen asks for a code for the carried number at once; this call waits for
        // it.
        smsCode(mobile);
    }

    /** The reset screen sets the new password for a phone and its code (nothing in the app opens it). */
    @Test
    public void resetsThePasswordWithAPhoneAndCode() throws Exception {
        String mobile = logIn();
        // Opening the find-password screen with the number gets a code sent for it; that code and
        // the number are the extras the reset screen reads.
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FindPasswordActivity.class).putExtra("mobile", mobile)).setup().get();
        Intent intent = new Intent(find, ResetPasswordActivity.class).putExtra("phoneNum", mobile).putExtra("code", smsCode(mobile));
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        type(reset, R.id.et_password_resetPassword, "reset789");
        // The repeat differs in its last character, so the first press only shows the mismatch
        // toast.
        type(reset, R.id.et_repassword_resetPassword, "reset780");
        click(reset, R.id.btn_resetPassword);
        // The mismatch is found on the screen itself, so the toast is there at once and needs no
        // wait.
        assertEquals(string(R.string.input_password_not_same), ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_repassword_resetPassword, "reset789");
        click(reset, R.id.btn_resetPassword);
        toastSays(R.string.reset_password_success);
        assertEquals(MD5Utils.MD5("reset789goodluck"), passwordOf(mobile));
    }

    /** A phone is verified by SMS, then the plane login binds it to the account (nothing opens it). */
    @Test
    public void verifiesAPhoneAndLogsInByPlane() throws Exception {
        String mobile = logIn();
        // Clearing the session makes sure any token stored afterwards comes from the plane login.
        CacheDataUtils.clearData(RuntimeEnvironment.getApplication());
        String newMobile = newMobile();
        // a password with characters that mean something in a URL
        String password = "abc&1#2";
        // The server record gets the hash of this password, so the login succeeds only if the
        // password arrives intact.
        server.users.find("mobile", mobile).addProperty("password", MD5Utils.MD5(password + "goodluck"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneCheckActivity.class)
                .putExtra("account", mobile).putExtra("password", password).putExtra("from_plane", true);
        // The controller is kept so this screen can be destroyed later.
        ActivityController<PhoneCheckActivity> screen = Robolectric.buildActivity(PhoneCheckActivity.class, intent).setup();
        PhoneCheckActivity check = screen.get();
        type(check, R.id.et_phoneNum_phoneCheck, newMobile);
        // The field groups a typed number with dashes after the third and seventh digits, so
        // 12345678901 shows as 123-4567-8901.
        assertEquals(newMobile.substring(0, 3) + "-" + newMobile.substring(3, 7) + "-" + newMobile.substring(7),
                text(check, R.id.et_phoneNum_phoneCheck));
        click(check, R.id.btn_getCheckNum_phoneCheck);
        type(check, R.id.et_checkNum_phoneCheck, smsCode(newMobile));
        click(check, R.id.btn_phoneCheck);
        waitFor("the plane login", check::isFinishing);
        assertEquals(string(R.string.login_success), ShadowToast.getTextOfLatestToast());
        // The logged-in account now carries the new number, which shows the plane login bound it.
        assertEquals(newMobile, server.users.byToken(CacheDataUtils.getToken(check)).get("mobile").getAsString());
        // the closed screen's countdown ends with it: the next phone check can ask for a code
        screen.pause().stop().destroy();
        // The same intent builds a second screen; its code button is clickable only if no
        // countdown from the first screen remains.
        PhoneCheckActivity next = Robolectric.buildActivity(PhoneCheckActivity.class, intent).setup().get();
        type(next, R.id.et_phoneNum_phoneCheck, newMobile());
        assertTrue(next.findViewById(R.id.btn_getCheckNum_phoneCheck).isClickable());
    }
}
