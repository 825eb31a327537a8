/*
 * Calls EAuthApi with a callback that turns each reported result into a line in results, and reads
 * those lines back one at a time, in arrival order, with next(). Tests use fresh numbers from
 * newMobile() and compare the server's logged /smsauth/ request count before and after a call to
 * show whether it went out.
 */
package com.oblerix.sdk;

import com.renvodex.eastjourney.AppTest;
import com.tendcloud.tenddata.TalkingDataEAuth.TDEAuthType;
import com.tendcloud.tenddata.TalkingDataEAuthCallback;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.EAuthModule;

import static org.junit.Assert.assertEquals;

/**
 * The EAuth SDK's public calls against the stand-in of the SMS auth service (EAuthModule). Each test that
 * applies for a code ends with a successful verify, which clears the SDK's 60 s apply throttle.
 */
public class EAuthTest extends AppTest {

    /**
     * Filled by the callback and emptied by next(); JUnit makes a new test instance, so a new
     * list, for each test.
     */
    private final List<String> results = new ArrayList<>();
    private final TalkingDataEAuthCallback callback = new TalkingDataEAuthCallback() {
        @Override
        public void onRequestSuccess(TDEAuthType type) {
            // A success adds e.g. "TDEAuthTypeBind ok"; a failure adds the code and message, as in
            // "TDEAuthTypeBind 403 " plus the wrong-code text.
            results.add(type + " ok");
        }

        @Override
        public void onRequestFailed(TDEAuthType type, int errorCode, String errorMessage) {
            results.add(type + " " + errorCode + " " + errorMessage);
        }
    };

    @Before
    public void initSdk() {
        EAuthApi.init(RuntimeEnvironment.getApplication(), "test-app", "test-secret");
    }

    /** The next result reported to the callback. */
    private String next() {
        // Waits until a result is there, then removes the oldest, so each assertion consumes
        // exactly one result.
        waitFor("an EAuth result", () -> !results.isEmpty());
        return results.remove(0);
    }

    private String code(String mobile) {
        return server.module(EAuthModule.class).smsCode(mobile);
    }

    /** The requests that reached the auth service's stand-in. */
    private static long authRequests() {
        // Counts logged lines starting with POST /smsauth/ while holding the log's lock.
        synchronized (server.log) {
            return server.log.stream().filter(line -> line.startsWith("POST /smsauth/")).count();
        }
    }

    @Test
    public void aSecondApplyWithinAMinuteIsRefusedWithoutARequest() {
        String mobile = newMobile(), acct = "user" + mobile;
        EAuthApi.applyCode("86", mobile, callback, acct);
        assertEquals("TDEAuthTypeApplyCode ok", next());
        long requests = authRequests();
        EAuthApi.applyCode("86", mobile, callback, acct);
        assertEquals("TDEAuthTypeApplyCode 611 申请验证码操作频繁，请60秒之后重试", next());
        // An unchanged count shows the refusal came from the SDK, with no call to the service.
        assertEquals(requests, authRequests());
        EAuthApi.verifyCode("86", mobile, code(mobile), callback, acct);
        assertEquals("TDEAuthTypeBind ok", next());
    }

    @Test
    public void aMobileOfOtherThanDigitsIsRefusedWithoutARequest() {
        long requests = authRequests();
        EAuthApi.applyCode("86", "139 0000 0000", callback, "someone");
        assertEquals("TDEAuthTypeApplyCode 614 The parameter countryCode or mobile should be number.", next());
        assertEquals(requests, authRequests());
    }

    @Test
    public void applyThenVerifyWithTheCodeBindsThenPhoneMatchUnbindAndQuery() {
        String mobile = newMobile(), acct = "user" + mobile;
        EAuthApi.applyCode("86", mobile, callback, acct);
        assertEquals("TDEAuthTypeApplyCode ok", next());
        // A code with "x" in front cannot match, so the wrong-code error comes back before the
        // real code binds.
        EAuthApi.verifyCode("86", mobile, "x" + code(mobile), callback, acct);
        assertEquals("TDEAuthTypeBind 403 " + EAuthModule.WRONG_CODE, next());
        EAuthApi.verifyCode("86", mobile, code(mobile), callback, acct);
        assertEquals("TDEAuthTypeBind ok", next());
        EAuthApi.queryVerify(acct, callback);
        assertEquals("TDEAuthTypeCheck ok", next());

        // A second fresh number was never bound to acct, so the match fails with 606.
        EAuthApi.checkPhoneMatch("86", newMobile(), acct, callback);
        assertEquals("TDEAuthTypePhoneMatch 606 当前账号和手机号不匹配", next());
        EAuthApi.checkPhoneMatch("86", mobile, acct, callback);
        assertEquals("TDEAuthTypePhoneMatch ok", next());

        EAuthApi.unbindAccount("86", mobile, acct, callback);
        assertEquals("TDEAuthTypeUnbind ok", next());
        EAuthApi.queryVerify(acct, callback);
        // After unbinding, the query is answered but with false, which reaches onRequestFailed
        // with code 200.
        assertEquals("TDEAuthTypeCheck 200 false", next());
        EAuthApi.checkPhoneMatch("86", mobile, acct, callback);
        assertEquals("TDEAuthTypePhoneMatch 606 当前账号和手机号不匹配", next());
    }
}
