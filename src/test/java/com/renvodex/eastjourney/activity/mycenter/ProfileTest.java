/*
 * Drives the profile screen, its editor screens and sign-up completion through Robolectric against
 * the stub server, logging users in with AppTest.logIn. The checks read both the views and the
 * server's user record, a JsonObject the tests hold on to and read again after saves, and which
 * they also change directly to set up what a screen should load. Results of started activities are
 * not delivered on their own, so each test hands an editor's result back to the screen that
 * started it with receiveResult. One-element arrays serve as out-parameters, letting the helpers
 * return the home screen and the user record as well as the profile.
 */
package com.renvodex.eastjourney.activity.mycenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.renvodex.eastjourney.AppTest;
import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.MainActivity;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.headicon.ImageCropActivity;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.login.ModifiedPasswordActivity;
import com.renvodex.eastjourney.login.PhoneCheckActivity;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.MD5Utils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.renvodex.eastjourney.login.LoginTest.click;
import static com.renvodex.eastjourney.login.LoginTest.follow;
import static com.renvodex.eastjourney.login.LoginTest.meTab;
import static com.renvodex.eastjourney.login.LoginTest.passwordOf;
import static com.renvodex.eastjourney.login.LoginTest.smsCode;
import static com.renvodex.eastjourney.login.LoginTest.string;
import static com.renvodex.eastjourney.login.LoginTest.text;
import static com.renvodex.eastjourney.login.LoginTest.toastSays;
import static com.renvodex.eastjourney.login.LoginTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Complete the profile at sign-up, view and edit it, the avatar, the phone, the password, log out. */
public class ProfileTest extends AppTest {

    /** A user logged in on the Me tab of the home screen, with the profile opened from the tab's profile row. */
    private static PersonalInfoActivity profileFromTheMeTab(MainActivity[] main, JsonObject[] user) throws Exception {
        // Each call registers a fresh user and overwrites the cached session, so the profile
        // always belongs to the latest logIn, even when a test registered another user first.
        String mobile = logIn();
        user[0] = server.users.find("mobile", mobile);
        main[0] = meTab();
        click(main[0], R.id.edit_personalinfo_layout_myself);
        PersonalInfoActivity info = follow(main[0], PersonalInfoActivity.class);
        // The phone number view is filled from the server's reply, so seeing the mobile there
        // means the profile has finished loading.
        waitFor("the profile", () -> mobile.equals(text(info, R.id.tv_phoneNum_personalInfo)));
        return info;
    }

    /** Hands the profile screen's result back to the home screen that started it. */
    private static void backToTheMeTab(MainActivity main, PersonalInfoActivity info) {
        // Robolectric finds the request code by matching this intent against the ones the home
        // screen started, so it must name the same component, PersonalInfoActivity. Idling then
        // runs the work the result posts.
        shadowOf(main).receiveResult(new Intent(main, PersonalInfoActivity.class), shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PersonalInfoActivity profile(JsonObject[] user) throws Exception {
        return profileFromTheMeTab(new MainActivity[1], user);
    }

    /** Opens the editor the row starts, lets it run, and hands its result back. */
    private static Activity edit(Activity screen, int row, Class<? extends Activity> editor, int field, String value) {
        click(screen, row);
        // The started intent is only peeked, so it is still there for follow(), and it is kept
        // here to hand the editor's result back.
        Intent started = shadowOf(screen).peekNextStartedActivity();
        Activity e = follow(screen, editor);
        type(e, field, value);
        click(e, R.id.tv_cancel);
        // A result is delivered only if the editor accepted the value and finished. A refused
        // value keeps the editor open, with no result, and the caller can keep typing in it.
        if (e.isFinishing()) {
            shadowOf(screen).receiveResult(started, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        }
        return e;
    }

    private static void pickBirthday() {
        // OK is pressed without turning the wheels, so the date is the popup's initial one, which
        // the tests expect to be 1990-1-1.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_birth_ok).performClick();
    }

    /** The Me tab opens the profile, which shows what the server keeps. */
    @Test
    public void showsTheProfileFromTheMeTab() throws Exception {
        JsonObject[] user = new JsonObject[1];
        PersonalInfoActivity info = profile(user);
        // With no nickname set, the profile shows the app name followed by the mobile from index 7
        // on, which for newMobile's 11-digit numbers is the last four digits: 13900000005 gives
        // the app name plus "0005".
        assertEquals(string(R.string.app_name) + user[0].get("mobile").getAsString().substring(7), text(info, R.id.tv_nick_personalInfo));
        // The server record is changed in place, and a freshly built profile screen must load
        // these values rather than any cached ones.
        user[0].addProperty("nickname", "Walker");
        user[0].addProperty("sex", "2");
        user[0].addProperty("birthday", "1991-8-24");
        user[0].addProperty("signature", "On the road");
        PersonalInfoActivity again = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        waitFor("the profile", () -> "Walker".equals(text(again, R.id.tv_nick_personalInfo)));
        // A sex of "2" is shown as the woman string, and the savesEditedFields test shows that
        // picking woman stores "2".
        assertEquals(string(R.string.woman), text(again, R.id.tv_sex_personalInfo));
        assertEquals("1991-8-24", text(again, R.id.tv_birthday_personalInfo));
        assertEquals("On the road", text(again, R.id.tv_sign_personalInfo));
        assertEquals(user[0].get("account").getAsString(), text(again, R.id.tv_account_personalInfo));
        // no avatar yet: the hint to complete the profile stays
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_hint_personal_info).getVisibility());
    }

    /** The editors' values are saved together; the first complete profile earns beans; the Me tab shows the name. */
    @Test
    public void savesEditedFieldsAndShowsThemOnTheMeTab() throws Exception {
        MainActivity[] main = new MainActivity[1];
        JsonObject[] user = new JsonObject[1];
        PersonalInfoActivity info = profileFromTheMeTab(main, user);
        // Each edit() delivers its result to the profile at once, but nothing reaches the server
        // until tv_cancel is clicked below.
        edit(info, R.id.rl_nickName_personalInfo, NickNameActivity.class, R.id.et_input_nickName, "Rover");
        edit(info, R.id.rl_region_personalInfo, RegionActivity.class, R.id.et_input_region, "Harbour");
        edit(info, R.id.rl_sign_personalInfo, SignActivity.class, R.id.et_input_sign, "Far away");
        // The school row reuses NickNameActivity and its input field.
        edit(info, R.id.rl_school_personalInfo, NickNameActivity.class, R.id.et_input_nickName, "Sea School");
        click(info, R.id.rl_sex_personalInfo);
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_dialog_woman).performClick();
        click(info, R.id.rl_birthday_personalInfo);
        pickBirthday();
        // The constellation is worked out from the picked birthday as soon as it is picked, before
        // anything is saved.
        assertEquals(string(R.string.mojiezuo), text(info, R.id.tv_xinzuo_personalInfo));
        click(info, R.id.tv_cancel);
        // The profile finishes only after the server accepts the save, so finishing marks the save
        // as done.
        waitFor("the save", info::isFinishing);
        // Joining every field lets one failure message show all seven values. The constellation is
        // stored on the server too, not only shown.
        assertEquals("Rover|Harbour|Far away|Sea School|2|1990-1-1|" + string(R.string.mojiezuo),
                String.join("|", field(user[0], "nickname"), field(user[0], "region"), field(user[0], "signature"),
                        field(user[0], "school"), field(user[0], "sex"), field(user[0], "birthday"), field(user[0], "constellation")));
        String bonus = ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.prompt_txt)).getText().toString();
        // The reward toast must quote the user's total_integral as the server holds it after the
        // save.
        assertTrue(bonus, bonus.contains(String.valueOf(user[0].get("total_integral").getAsInt())));
        backToTheMeTab(main[0], info);
        // The Me tab reloads the user's name only once the profile's result is handed back.
        waitFor("the new name on the Me tab", () -> "Rover".equals(text(main[0], R.id.userName_txt_myself)));
    }

    private static String field(JsonObject user, String name) {
        return user.get(name).getAsString();
    }

    /** The nickname and birthday are required, the nickname editor refuses an empty name, the email one a bad address. */
    @Test
    public void refusesMissingNameOrBirthdayAndABadEmail() throws Exception {
        JsonObject[] user = new JsonObject[1];
        PersonalInfoActivity info = profile(user);
        // The nickname already has its default, so saving straight away is refused for the missing
        // birthday and sends nothing.
        click(info, R.id.tv_cancel);
        assertEquals(string(R.string.please_fill_birthday_info), ShadowToast.getTextOfLatestToast());
        // A name of only a space counts as empty: the editor stays open and shows the nickname
        // toast.
        Activity nick = edit(info, R.id.rl_nickName_personalInfo, NickNameActivity.class, R.id.et_input_nickName, " ");
        assertFalse(nick.isFinishing());
        assertEquals(string(R.string.nickname_not_null), ShadowToast.getTextOfLatestToast());
        // The email row also opens NickNameActivity, which checks the address before finishing.
        Activity email = edit(info, R.id.rl_email_personalInfo, NickNameActivity.class, R.id.et_input_nickName, "walker.example");
        assertFalse(email.isFinishing());
        assertEquals(string(R.string.input_wrong_emailnum_wrong), ShadowToast.getTextOfLatestToast());
        edit(info, R.id.rl_email_personalInfo, NickNameActivity.class, R.id.et_input_nickName, "walker@example.com");
        assertEquals("walker@example.com", text(info, R.id.tv_email_personalInfo));
    }

    /** The account name can be changed once, only to a free name; then its row is locked. */
    @Test
    public void theAccountNameChangesOnceAndOnlyToAFreeName() throws Exception {
        String other = logIn();
        // The second user's account name is set on the server record, so the name is taken without
        // going through the app.
        server.users.find("mobile", other).addProperty("account", "taken_name");
        JsonObject[] user = new JsonObject[1];
        PersonalInfoActivity info = profile(user);
        // The birthday is picked first so that the later save is not refused for a missing
        // birthday before the account name is checked.
        click(info, R.id.rl_birthday_personalInfo);
        pickBirthday();
        // "ab" is refused inside the editor. That editor is still open, and the test keeps typing
        // into it below.
        Activity account = edit(info, R.id.rl_account_personalInfo, AccountActivity.class, R.id.et_input_nickName, "ab");
        assertEquals(string(R.string.account_format_not_right), ShadowToast.getTextOfLatestToast());
        type(account, R.id.et_input_nickName, "taken_name");
        click(account, R.id.tv_cancel);
        // Confirming the dialog finishes the editor. Its result has to be handed back by hand,
        // because edit() returned while the editor was still open.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_ireader).performClick();
        shadowOf(info).receiveResult(new Intent(info, AccountActivity.class), shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
        click(info, R.id.tv_cancel);
        // Whether the name is free is checked only when the profile is saved, and the server's
        // refusal shows as this toast.
        toastSays(R.string.username_exist);

        account = edit(info, R.id.rl_account_personalInfo, AccountActivity.class, R.id.et_input_nickName, "walker_2");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_ireader).performClick();
        shadowOf(info).receiveResult(new Intent(info, AccountActivity.class), shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
        click(info, R.id.tv_cancel);
        waitFor("the save", info::isFinishing);
        assertEquals("walker_2", field(user[0], "account"));
        PersonalInfoActivity again = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        waitFor("the profile", () -> "walker_2".equals(text(again, R.id.tv_account_personalInfo)));
        // Once the account name has changed, a freshly loaded profile makes its row unclickable,
        // so it cannot be changed a second time.
        assertFalse(again.findViewById(R.id.rl_account_personalInfo).isClickable());
    }

    /** A gallery picture is cropped, shown, and uploaded with the save; the server serves it. */
    @Test
    public void picksCropsAndUploadsANewAvatar() throws Exception {
        // Mounted storage sends the crop and the downloaded avatar to external storage. The end of
        // the test covers the unmounted case.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registering Gallery under MediaStore's authority makes the picker's media queries return
        // the single picture written above.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Gallery.path = picture.getAbsolutePath();
        JsonObject[] user = new JsonObject[1];
        PersonalInfoActivity info = profile(user);
        click(info, R.id.rl_birthday_personalInfo);
        pickBirthday();

        click(info, R.id.rl_headIcon_personalInfo);
        Dialog picker = ShadowDialog.getLatestDialog();
        GridView grid = picker.findViewById(R.id.picker_grid);
        // The grid holds two items for one picture, and position 1 is the picture, as the crop
        // intent's data shows below.
        waitFor("the gallery", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        grid.performItemClick(null, 1, 1);
        Intent crop = shadowOf(info).peekNextStartedActivity();
        // The picked file is passed to the crop screen as a file URI of its path.
        assertEquals(Uri.fromFile(picture), crop.getData());
        ImageCropActivity cropScreen = follow(info, ImageCropActivity.class);
        click(cropScreen, R.id.accept);
        // The crop result must reach the profile before the save, since the avatar upload goes
        // with the save.
        shadowOf(info).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        click(info, R.id.tv_cancel);
        waitFor("the avatar upload", info::isFinishing);
        // The crop result's "bitmap" extra is a file path. The bytes the server serves at the
        // stored avatar path must be exactly those bytes.
        byte[] cropped = Files.readAllBytes(new File(shadowOf(cropScreen).getResultIntent().getStringExtra("bitmap")).toPath());
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(Constants.url.BASE_URL_RESOURCE + field(user[0], "avatar")).build()).execute()) {
            assertArrayEquals(cropped, r.body().bytes());
        }
        // the profile shows the avatar it downloads, and no longer asks to be completed
        File shown = new File(Environment.getExternalStorageDirectory(), "headicon.jpg");
        // The old file is removed so that the length wait below can only be met by the avatar the
        // new screen downloads.
        shown.delete();
        PersonalInfoActivity again = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        waitFor("the complete profile", () -> again.findViewById(R.id.tv_hint_personal_info).getVisibility() == View.GONE);
        // The file's length is checked first so that the byte comparison does not read a download
        // that is still being written.
        waitFor("the avatar", () -> shown.length() == cropped.length);
        assertArrayEquals(cropped, Files.readAllBytes(shown.toPath()));
        // without external storage the crop is saved in the app's own files
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // A copy of the same crop intent is used, so only the storage state differs from the crop
        // above.
        ImageCropActivity noCard = Robolectric.buildActivity(ImageCropActivity.class, new Intent(crop)).setup().get();
        click(noCard, R.id.accept);
        File kept = new File(shadowOf(noCard).getResultIntent().getStringExtra("bitmap"));
        // With storage removed, the crop is written to the app's files directory instead.
        assertEquals(RuntimeEnvironment.getApplication().getFilesDir(), kept.getParentFile());
        assertTrue(kept.length() > 0);
    }

    /** The media store as the picker reads it: one picture. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so that the test can set it before the provider is queried. Every query returns
         * this one path.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor takes the caller's projection, and the row's three values fill its
            // columns by position. MatrixCursor rejects a row whose length differs, so the picker
            // must ask for exactly three columns in this order.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{path, "gallery.png", 1L});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // The picker only queries, so the remaining provider methods do nothing and return
            // null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A new phone number is bound by SMS code (a number in use is refused) and shows on the profile. */
    @Test
    public void bindsANewPhoneNumber() throws Exception {
        // This number now belongs to a registered user, so binding it must be refused.
        String taken = logIn();
        JsonObject[] user = new JsonObject[1];
        PersonalInfoActivity info = profile(user);
        click(info, R.id.rl_phoneNum_personalInfo);
        // The intent is kept so that the phone screen's result can be handed back to the profile
        // at the end.
        Intent intent = shadowOf(info).peekNextStartedActivity();
        CheckPhoneActivity check = follow(info, CheckPhoneActivity.class);
        type(check, R.id.et_phoneNum_phoneCheck, taken);
        click(check, R.id.btn_getCheckNum_phoneCheck);
        // A refused number is cleared from the input, so an empty field marks the refusal after
        // the server replies.
        waitFor("the number to be refused", () -> text(check, R.id.et_phoneNum_phoneCheck).isEmpty());
        String mobile = newMobile();
        type(check, R.id.et_phoneNum_phoneCheck, mobile);
        click(check, R.id.btn_getCheckNum_phoneCheck);
        type(check, R.id.et_checkNum_phoneCheck, smsCode(mobile));
        click(check, R.id.btn_phoneCheck);
        waitFor("the new number", check::isFinishing);
        // The server record already holds the new mobile before the result is handed back, but the
        // profile shows it only after receiveResult.
        assertEquals(mobile, field(user[0], "mobile"));
        shadowOf(info).receiveResult(intent, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        assertEquals(mobile, text(info, R.id.tv_phoneNum_personalInfo));
    }

    /** The profile's password row changes the password, only with the right old one. */
    @Test
    public void changesThePasswordOnlyWithTheRightOldOne() throws Exception {
        JsonObject[] user = new JsonObject[1];
        PersonalInfoActivity info = profile(user);
        click(info, R.id.rl_modifiedPwd_personalInfo);
        ModifiedPasswordActivity modify = follow(info, ModifiedPasswordActivity.class);
        type(modify, R.id.input_pwd_edtxt, "notmine1");
        type(modify, R.id.input_new_pwd_edtxt, "change12");
        type(modify, R.id.input_new_pwd_again_edtxt, "change12");
        // Focus is moved to the last field so that the check below shows the error moved it back
        // to the old password field.
        modify.findViewById(R.id.input_new_pwd_again_edtxt).requestFocus();
        click(modify, R.id.modified_pwd_btn);
        toastSays(R.string.old_pwd_error);
        assertTrue(modify.findViewById(R.id.input_pwd_edtxt).isFocused());
        type(modify, R.id.input_pwd_edtxt, TEST_PASSWORD);
        click(modify, R.id.modified_pwd_btn);
        waitFor("the screen to close", modify::isFinishing);
        assertEquals(string(R.string.modified_pwd_success), ShadowToast.getTextOfLatestToast());
        // The server keeps the MD5 of the new password plus the same suffix logIn uses when
        // registering.
        assertEquals(MD5Utils.MD5("change12goodluck"), field(user[0], "password"));
    }

    /** An expired session leads to the login: on changing the password (the server says so) and on saving the profile (the app sees it). */
    @Test
    public void anExpiredSessionLeadsToTheLogin() throws Exception {
        PersonalInfoActivity info = profile(new JsonObject[1]);
        click(info, R.id.rl_modifiedPwd_personalInfo);
        ModifiedPasswordActivity modify = follow(info, ModifiedPasswordActivity.class);
        // Expiring the token on the server leaves the app's own expiry untouched, so the request
        // is sent and the server's reply brings up the dialog.
        server.users.expire(CacheDataUtils.getToken(info));
        type(modify, R.id.input_pwd_edtxt, TEST_PASSWORD);
        type(modify, R.id.input_new_pwd_edtxt, "change12");
        type(modify, R.id.input_new_pwd_again_edtxt, "change12");
        click(modify, R.id.modified_pwd_btn);
        waitFor("the expired-session dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog expired = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.token_expired), ((TextView) expired.findViewById(R.id.common_dialog_content)).getText().toString());
        expired.findViewById(R.id.common_dialog_confirm).performClick();
        // Confirming the dialog must start the login screen from the password screen.
        follow(modify, LoginActivity.class);

        // An expiry of 0 lets the app itself see that the session is over, so the save opens the
        // login without finishing the profile.
        CacheDataUtils.putTokenExpire(info, 0);
        click(info, R.id.rl_birthday_personalInfo);
        pickBirthday();
        click(info, R.id.tv_cancel);
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertFalse(info.isFinishing());
    }

    /** Logging out clears the session and the Me tab asks for a login again. */
    @Test
    public void logsOut() throws Exception {
        MainActivity[] main = new MainActivity[1];
        PersonalInfoActivity info = profileFromTheMeTab(main, new JsonObject[1]);
        click(info, R.id.logout_btn_personalInfo);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure_ireader).performClick();
        assertTrue(info.isFinishing());
        // Logging out leaves an empty token in the cache rather than the old one.
        assertEquals("", CacheDataUtils.getToken(info));
        backToTheMeTab(main[0], info);
        // After the result is handed back, the Me tab shows the prompt to log in instead of a
        // name.
        assertEquals(string(R.string.click_to_login), text(main[0], R.id.userName_txt_myself));
    }

    /** After the phone check, the profile is completed, the user registered and logged in. */
    @Test
    public void completesTheProfileAtSignUp() {
        String mobile = newMobile();
        // The account and password come as extras, as if from an earlier sign-up step, and are
        // registered only after the phone check.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneCheckActivity.class)
                .putExtra("account", "walker_one").putExtra("password", "walk123").putExtra("from_plane", false);
        PhoneCheckActivity check = Robolectric.buildActivity(PhoneCheckActivity.class, intent).setup().get();
        type(check, R.id.et_phoneNum_phoneCheck, mobile);
        click(check, R.id.btn_getCheckNum_phoneCheck);
        type(check, R.id.et_checkNum_phoneCheck, smsCode(mobile));
        click(check, R.id.btn_phoneCheck);
        // The profile screen starts only after the server accepts the code, so the test waits for
        // the started intent.
        waitFor("the profile screen", () -> shadowOf(check).peekNextStartedActivity() != null);
        PerfectionActivity perfection = follow(check, PerfectionActivity.class);
        edit(perfection, R.id.rl_nickName_perfection, NickNameActivity.class, R.id.et_input_nickName, "Walker One");
        click(perfection, R.id.rl_sex_perfection);
        ShadowDialog.getLatestDialog().findViewById(R.id.bottom_dialog_woman).performClick();
        click(perfection, R.id.rl_birthday_perfection);
        pickBirthday();
        assertEquals("1990-1-1", text(perfection, R.id.tv_birthday_perfection));
        click(perfection, R.id.btn_finish_perfection);
        waitFor("the home screen", () -> shadowOf(perfection).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(perfection).getNextStartedActivity().getComponent().getClassName());
        // The user is found by the token the app cached, which proves the sign-up also logged the
        // user in.
        JsonObject user = server.users.byToken(CacheDataUtils.getToken(perfection));
        assertEquals("walker_one|" + mobile + "|Walker One|2|1990-1-1", String.join("|", field(user, "account"), field(user, "mobile"),
                field(user, "nickname"), field(user, "sex"), field(user, "birthday")));
        // The password was stored salted and hashed the same way as in logIn.
        assertEquals(MD5Utils.MD5("walk123goodluck"), passwordOf(mobile));
    }

    /** The birthday form checks a fixed placeholder date and says it is wrong (nothing opens it). */
    @Test
    public void theBirthdayFormRejectsItsPlaceholderDate() {
        // Built directly, since no screen in these tests opens the birthday form.
        BirthdayActivity birthday = Robolectric.buildActivity(BirthdayActivity.class).setup().get();
        click(birthday, R.id.tv_cancel);
        assertEquals(string(R.string.birthday_info_wrong), ShadowToast.getTextOfLatestToast());
    }
}
