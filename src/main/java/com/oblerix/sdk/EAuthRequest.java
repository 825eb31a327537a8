/*
 * Turns each queued request into a JSON body for MessageDispatcher and maps the reply back to a
 * callback. dispatchRequest stores the request's action, phone-match flag and callback in static
 * fields, checks the digits and the 60-second apply throttle, fills EAuthConfig's JSON template in
 * buildRequestBody and sends the body with its action. onResponse reads those same static fields,
 * so each reply is reported against the most recently dispatched request. Results reach the app as
 * CallbackRunnables posted on EAuthApi.handler.
 */
package com.oblerix.sdk;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.tendcloud.tenddata.TalkingDataEAuth;
import com.tendcloud.tenddata.TalkingDataEAuthCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

final class EAuthRequest
{
  /**
   * The default URL can be replaced through the "eastjourney.eauth.url" system property.
   */
  static final String BASE_URL = System.getProperty("eastjourney.eauth.url", "https://auth.service.example/smsauth/v1/");
  static final String HOST = "auth.service.example";
  static final String NULL_VALUE = null;
  static final String PROTOCOL = "https";
  private static final int TIMEOUT_MS = 20000;
  static final String apiVersion = "v1";
  /**
   * Static, so shared by all requests. It holds the callback of the last request that passed
   * validation and the throttle, and postResult reports to it.
   */
  private static TalkingDataEAuthCallback callback;
  /**
   * Also static: dispatchRequest overwrites it for each request and onResponse reads it, so a
   * reply is matched to the latest dispatched action.
   */
  private static String action = "";
  static boolean isPhoneMatch;
  /**
   * Zero means no throttle; dispatchRequest compares it with the current time for "apply".
   */
  private static long lastApplyTime = 0L;
  private static volatile EAuthRequest instance = null;
  HashMap params;
  
  static
  {
    callback = null;
  }
  
  EAuthRequest()
  {
    this.params = new HashMap();
  }
  
  static EAuthRequest getInstance()
  {
    if (instance == null) {
      synchronized (EAuthRequest.class)
      {
        if (instance == null) {
          instance = new EAuthRequest();
        }
      }
    }
    return instance;
  }
  
  /**
   * Uses the static callback, which belongs to the last dispatched request, not the one in this
   * instance's params.
   */
  private void postResult(String action, int code, String message)
  {
    postResultToCallback(action, code, message, callback);
  }
  
  private void postResultToCallback(String action, int code, String message, TalkingDataEAuthCallback callback)
  {
    try
    {
      if (EAuthApi.handler != null) {
        EAuthApi.handler.post(new CallbackRunnable(this, callback, action, code, message));
      } else {
        Log.e("TalkingDataEAuth", "The method of initEAuth has not be called or initEAuth failed.");
      }
    }
    catch (Throwable e) {}
  }
  
  private boolean isParamsValid()
  {
    // A missing "mobile" or "countryCode" makes toString throw, which dispatchRequest turns into
    // code 614. The pattern also accepts an empty string; "+86" fails, "86" passes.
    String value = this.params.get("mobile").toString();
    boolean mobileValid = Pattern.compile("[0-9]*").matcher(value).matches();
    value = this.params.get("countryCode").toString();
    boolean countryCodeValid = Pattern.compile("[0-9]*").matcher(value).matches();
    return mobileValid && countryCodeValid;
  }
  
  private byte[] buildRequestBody()
  {
    byte[] body = null;
    JSONObject requestJson = null;
    try
    {
      // The template must hold an "action" object. If it does not, the catch nulls requestJson and
      // the method returns null.
      requestJson = new JSONObject(EAuthConfig.getConfigString("JSON"));
      JSONObject actionJson = requestJson.getJSONObject("action");
      actionJson.put("domain", "sms");
      // Map the SDK action to the server-side request name
      if (action.equals("isVerify"))
      {
        actionJson.put("name", "query");
      }
      else if (action.equals("unBound"))
      {
        actionJson.put("name", "delVarify");
      }
      else if (action.equals("isPhoneMatch"))
      {
        actionJson.put("name", "query");
        // Rewriting the static action makes onResponse and CallbackRunnable treat the reply as a
        // query. isPhoneMatch, which is already set, keeps the distinction.
        action = "isVerify";
      }
      else
      {
        actionJson.put("name", action);
      }
      Map data = new HashMap();
      data.put("secretId", EAuthConfig.secretId);
      if ((this.params.containsKey("mobile")) && (this.params.containsKey("countryCode")))
      {
        data.put("mobile", this.params.get("mobile").toString());
        data.put("countryCode", this.params.get("countryCode").toString());
      }
      else
      {
        data.put("mobile", "");
        data.put("countryCode", "");
      }
      data.put("acctName", this.params.get("acctName").toString());
      if (action.equals("verify")) {
        data.put("securityCode", this.params.get("securityCode").toString());
      }
      actionJson.put("data", new JSONObject(data));
    }
    catch (Throwable e)
    {
      requestJson = null;
    }
    if (requestJson != null) {
      body = requestJson.toString().getBytes();
    }
    return body;
  }
  
  /**
   * Runs for message 101. It prepares SDK, device and app info, then registers appId
   * under "appKey" in appInfo. Errors in that last step are ignored.
   */
  void initialize(Bundle data)
  {
    EAuthConfig.prepareSdkInfo();
    EAuthConfig.prepareDeviceInfo();
    EAuthConfig.prepareAppInfo();
    try
    {
      JSONObject appKey = new JSONObject();
      appKey.put("appKey", EAuthConfig.appId);
      appKey.put("service", "sms");
      EAuthConfig.appInfo.put("appKey", new JSONArray().put(appKey));
    }
    catch (Throwable e) {}
  }
  
  public void dispatchRequest()
  {
    try
    {
      action = this.params.get("action").toString();
      if (action.equals("isPhoneMatch")) {
        isPhoneMatch = true;
      } else {
        isPhoneMatch = false;
      }
      // Queries carry no number, so only actions other than "isVerify", phone-match included, face
      // the digit check.
      if ((!action.equals("isVerify")) && (!isParamsValid()))
      {
        Log.e("TalkingDataEAuth", "The parameter countryCode or mobile should be number.");
        postResultToCallback(action, 614, "The parameter countryCode or mobile should be number.", (TalkingDataEAuthCallback)this.params.get("callback"));
      }
      else
      {
        TalkingDataEAuthCallback requestCallback = (TalkingDataEAuthCallback)this.params.get("callback");
        // Code requests are throttled to one per 60 seconds
        if ((action.equals("apply")) && (System.currentTimeMillis() - lastApplyTime <= 60000L))
        {
          // The check uses <=, so an apply at t blocks another at t+60000 ms but lets one through
          // at t+60001 ms. A refused request leaves the static callback and lastApplyTime
          // untouched.
          postResultToCallback(action, 611, "申请验证码操作频繁，请60秒之后重试", requestCallback);
        }
        else
        {
          callback = requestCallback;
          byte[] body = buildRequestBody();
          if (body == null) {
            // A null body goes to the catch below and is reported as code 614 "EAuth SDK inner
            // error."
            throw new Exception("SMS SDK inner error.");
          }
          if (action.equals("apply")) {
            // Stamped only after the body is built, so a failed build does not start the 60-second
            // wait.
            lastApplyTime = System.currentTimeMillis();
          }
          Message message = new Message();
          Bundle data = new Bundle();
          data.putString("action", action);
          if (action.equals("verify")) {
            data.putInt("timeout", TIMEOUT_MS);
          }
          message.setData(data);
          message.obj = body;
          MessageDispatcher.handler.sendMessage(message);
        }
      }
    }
    catch (Throwable e)
    {
      Object requestCallback = this.params.get("callback");
      // Prefers this request's own callback and falls back to the static one when the entry is
      // absent or of another type.
      postResultToCallback(action, 614, "EAuth SDK inner error.", (requestCallback instanceof TalkingDataEAuthCallback) ? (TalkingDataEAuthCallback)requestCallback : callback);
    }
  }
  
  public synchronized void onResponse(Bundle reply)
  {
    try
    {
      // Only replies tagged "SMS" are handled. Any other reply is ignored, and so is a missing
      // action, because equals then throws.
      if (reply.getString("action").equals("SMS"))
      {
        int status = reply.getInt("status");
        // Reset the throttle when applying failed or binding succeeded
        if (((status != 200) && (action.equals("apply"))) || ((action.equals("verify")) && (status == 200))) {
          // Example: an apply answered with status 500 resets the wait so the user may retry at
          // once, and so does a verify answered with 200.
          lastApplyTime = 0L;
        }
        String message = reply.getString("message");
        JSONObject replyJson = null;
        try
        {
          replyJson = new JSONObject(message);
          if (TalkingDataEAuth.DEBUG_MODE) {
            Log.d("TalkingDataEAuth", action + " statusCode:" + status + "    message:" + message);
          }
        }
        catch (Exception e)
        {
          // replyJson then stays null, so the has call below throws and is swallowed, leaving this
          // as the only result posted.
          postResult(action, status, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u65b0\u63d0\u4ea4");
          if (TalkingDataEAuth.DEBUG_MODE) {
            Log.d("TalkingDataEAuth", action + " statusCode:" + status
                + "    message:\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u65b0\u63d0\u4ea4");
          }
        }
        if ((status != 200) && (replyJson.has("errorMessage")))
        {
          if (status == 600) {
            postResult(action, status, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u65b0\u63d0\u4ea4");
          } else {
            postResult(action, status, replyJson.getString("errorMessage"));
          }
        }
        else if (status != 200)
        {
          postResult(action, status, message);
        }
        else if ((status == 200) && (replyJson.has("transactionId")))
        {
          // On success the transactionId becomes the message; for apply, verify and unBound,
          // CallbackRunnable ignores it.
          postResult(action, status, replyJson.getString("transactionId"));
        }
        else if ((status == 200) && (replyJson.has("verify")) && (replyJson.has("phoneMatch")))
        {
          // The match or verify flag travels as "true" or "false" text, which CallbackRunnable parses back
          // with Boolean.parseBoolean.
          postResult(action, status, Boolean.toString(replyJson.getBoolean(isPhoneMatch ? "phoneMatch" : "verify")));
        }
      }
    }
    catch (Throwable e) {}
  }
}
