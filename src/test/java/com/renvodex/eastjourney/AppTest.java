package com.renvodex.eastjourney;

import android.content.Context;
import android.os.Looper;

import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.MD5Utils;

import org.json.JSONObject;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.AccountModule;
import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The base of the app's tests: Robolectric runs the app (manifest, MyApplication) against the stand-in
 * backend, which starts once on this machine (pom.xml points ConstantsUtil's host at 127.0.0.1).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final StubServer server;

    static {
        try {
            server = StubServer.shared();
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Brings the class (and so the stand-in) up before the first test's application starts: MyApplication
     * asks the stand-in for the ads as it starts.
     */
    @BeforeClass
    public static void startStandIn() {
    }

    /**
     * ButterKnife takes a click and drops the next ones until the main looper has run the post that lets
     * clicks in again: a test that ends before then would leave the bound views deaf in the next test.
     */
    @Before
    public void letButterKnifeClicksIn() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** The password of the users logIn() registers. */
    protected static final String TEST_PASSWORD = "abc123";

    private static int mobiles;

    /** A mobile number nobody has registered. */
    protected static String newMobile() {
        String mobile;
        do {
            mobile = String.format("1390000%04d", mobiles++);
        } while (server.users.find("mobile", mobile) != null);
        return mobile;
    }

    /**
     * Registers a new user on the stand-in (SMS code, then register, as RegisterActivity does) and keeps
     * its session where the app keeps it (CacheDataUtils, as LoginActivity does), so that screens that
     * need a token can be tested. Returns the user's mobile number (also its account name).
     */
    protected static String logIn() throws Exception {
        String mobile = newMobile();
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        post(Constants.url.CHECKNUM_URL, new FormBody.Builder().add("mobile", mobile)
                .add("key", MD5Utils.MD5("duanxin" + mobile + day)).add("check_mobile", "register").build());
        JSONObject session = post(Constants.url.RESISTER_URL, new FormBody.Builder().add("mobile", mobile)
                .add("code", server.module(AccountModule.class).smsCode(mobile))
                .add("password", MD5Utils.MD5(TEST_PASSWORD + "goodluck")).build());
        Context app = RuntimeEnvironment.getApplication();
        CacheDataUtils.putToken(app, session.getString("access_token"));
        CacheDataUtils.putTokenExpire(app, session.getLong("access_token_expire"));
        CacheDataUtils.putRefreshToken(app, session.getString("refresh_token"));
        CacheDataUtils.putRefreshTokenExpire(app, session.getLong("access_token_expire"));
        CacheDataUtils.putTimestamp(app, session.getLong("service_timestamp"));
        CacheDataUtils.putUserId(app, session.getInt("user_id"));
        CacheDataUtils.setLogin(app, true);
        return mobile;
    }

    private static JSONObject post(String url, FormBody form) throws Exception {
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).post(form).build()).execute()) {
            JSONObject reply = new JSONObject(r.body().string());
            if (reply.optInt("state") != 0) {
                throw new IllegalStateException(url + " -> " + reply);
            }
            return reply;
        }
    }

    /** Runs the main looper until the condition holds: replies arrive on OkHttp's threads and post back. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
