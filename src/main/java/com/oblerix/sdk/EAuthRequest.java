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

/**
 * Builds one SMS request from params and routes the server reply to a callback. action, callback
 * and lastApplyTime are static, so they always reflect the most recently dispatched request.
 */
final class EAuthRequest
{
  static final String BASE_URL = System.getProperty("eastjourney.eauth.url", "https://auth.service.example/smsauth/v1/");
  static final String HOST = "auth.service.example";
  static final String NULL_VALUE = null;
  static final String PROTOCOL = "https";
  private static final int TIMEOUT_MS = 20000;
  static final String apiVersion = "v1";
  private static TalkingDataEAuthCallback callback;
  private static String action = "";
  static boolean isPhoneMatch;
  private static long lastApplyTime = 0L;
  /**
   * volatile is what lets the double-checked lazy init in getInstance publish a fully constructed
   * object.
   */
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
  
  private void postResult(String paramString1, int paramInt, String paramString2)
  {
    postResultToCallback(paramString1, paramInt, paramString2, callback);
  }
  
  private void postResultToCallback(String paramString1, int paramInt, String paramString2, TalkingDataEAuthCallback paramTalkingDataEAuthCallback)
  {
    try
    {
      if (EAuthApi.handler != null) {
        // Callbacks run on the handler created in EAuthApi.init. Before init, results are only
        // logged.
        EAuthApi.handler.post(new CallbackRunnable(this, paramTalkingDataEAuthCallback, paramString1, paramInt, paramString2));
      } else {
        Log.e("TalkingDataEAuth", "The method of initEAuth has not be called or initEAuth failed.");
      }
    }
    catch (Throwable e) {}
  }
  
  /**
   * Requires mobile and countryCode in params; a missing key throws, and dispatchRequest reports
   * that as 614. An empty string passes, since [0-9]* matches zero digits.
   */
  private boolean isParamsValid()
  {
    String str = this.params.get("mobile").toString();
    boolean bool1 = Pattern.compile("[0-9]*").matcher(str).matches();
    str = this.params.get("countryCode").toString();
    boolean bool2 = Pattern.compile("[0-9]*").matcher(str).matches();
    return bool1 && bool2;
  }
  
  private byte[] buildRequestBody()
  {
    byte[] arrayOfByte = null;
    JSONObject localObject = null;
    try
    {
      // Parsed fresh on each call, so fields set below never touch the stored template.
      localObject = new JSONObject(EAuthConfig.getConfigString("JSON"));
      JSONObject localJSONObject2 = localObject.getJSONObject("action");
      localJSONObject2.put("domain", "sms");
      // Map the SDK action to the server-side request name
      if (action.equals("isVerify"))
      {
        localJSONObject2.put("name", "query");
      }
      else if (action.equals("unBound"))
      {
        localJSONObject2.put("name", "delVarify");
      }
      else if (action.equals("isPhoneMatch"))
      {
        localJSONObject2.put("name", "query");
        // The static action is rewritten so the reply is reported as isVerify; CallbackRunnable
        // tells the two apart only through isPhoneMatch.
        action = "isVerify";
      }
      else
      {
        localJSONObject2.put("name", action);
      }
      Map localMap = new HashMap();
      localMap.put("secretId", EAuthConfig.secretId);
      // isVerify requests carry no number, so both fields go out as empty strings.
      if ((this.params.containsKey("mobile")) && (this.params.containsKey("countryCode")))
      {
        localMap.put("mobile", this.params.get("mobile").toString());
        localMap.put("countryCode", this.params.get("countryCode").toString());
      }
      else
      {
        localMap.put("mobile", "");
        localMap.put("countryCode", "");
      }
      // Every action needs acctName; if it is missing, this throws and is reported as 614.
      localMap.put("acctName", this.params.get("acctName").toString());
      if (action.equals("verify")) {
        localMap.put("securityCode", this.params.get("securityCode").toString());
      }
      localJSONObject2.put("data", new JSONObject(localMap));
    }
    catch (Throwable e)
    {
      localObject = null;
    }
    if (localObject != null) {
      arrayOfByte = localObject.toString().getBytes();
    }
    return arrayOfByte;
  }
  
  /**
   * Runs for message 101. It prepares config, environment and request info, then registers appId
   * under "appKey" in appInfo. Errors in that last step are ignored.
   */
  void initialize(Bundle paramBundle)
  {
    EAuthConfig.prepareConfig();
    EAuthConfig.prepareEnvironment();
    EAuthConfig.prepareRequestInfo();
    try
    {
      JSONObject localJSONObject = new JSONObject();
      localJSONObject.put("appKey", EAuthConfig.appId);
      localJSONObject.put("service", "sms");
      EAuthConfig.appInfo.put("appKey", new JSONArray().put(localJSONObject));
    }
    catch (Throwable e) {}
  }
  
  public void dispatchRequest()
  {
    try
    {
      // onResponse reads this static field, so a reply is always interpreted against the most
      // recently dispatched action.
      action = this.params.get("action").toString();
      if (action.equals("isPhoneMatch")) {
        isPhoneMatch = true;
      } else {
        isPhoneMatch = false;
      }
      // isVerify carries only acctName, so the digit check is skipped for it.
      if ((!action.equals("isVerify")) && (!isParamsValid()))
      {
        Log.e("TalkingDataEAuth", "The parameter countryCode or mobile should be number.");
      }
      else
      {
        TalkingDataEAuthCallback localTalkingDataEAuthCallback = (TalkingDataEAuthCallback)this.params.get("callback");
        // Code requests are throttled to one per 60 seconds
        if ((action.equals("apply")) && (System.currentTimeMillis() - lastApplyTime <= 60000L))
        {
          // A throttled apply is answered on its own callback and leaves the shared callback
          // unchanged.
          postResultToCallback(action, 611, "申请验证码操作频繁，请60秒之后重试", localTalkingDataEAuthCallback);
        }
        else
        {
          // Set before the body is built, so a build failure reports 614 to this caller.
          callback = localTalkingDataEAuthCallback;
          byte[] arrayOfByte = buildRequestBody();
          if (arrayOfByte == null) {
            throw new Exception("SMS SDK inner error.");
          }
          if (action.equals("apply")) {
            // Stamped only after a body exists, so a failed build does not start the window.
            // Example: an apply built at t=0 ms; another at t=30000 gets 611, and one at t=60001
            // goes through.
            lastApplyTime = System.currentTimeMillis();
          }
          Message localMessage = new Message();
          Bundle localBundle = new Bundle();
          localBundle.putString("action", action);
          if (action.equals("verify")) {
            // Only verify carries a timeout in the bundle.
            localBundle.putInt("timeout", 20000);
          }
          localMessage.setData(localBundle);
          localMessage.obj = arrayOfByte;
          MessageDispatcher.handler.sendMessage(localMessage);
        }
      }
    }
    catch (Throwable localThrowable)
    {
      Object localObject = this.params.get("callback");
      postResultToCallback(action, 614, "EAuth SDK inner error.", (localObject instanceof TalkingDataEAuthCallback) ? (TalkingDataEAuthCallback)localObject : callback);
    }
  }
  
  /**
   * Only bundles whose action is "SMS" are handled. Anything else, and any exception, is dropped
   * without a callback.
   */
  public synchronized void onResponse(Bundle paramBundle)
  {
    try
    {
      if (paramBundle.getString("action").equals("SMS"))
      {
        int status = paramBundle.getInt("status");
        // Reset the throttle when applying failed or binding succeeded
        if (((status != 200) && (action.equals("apply"))) || ((action.equals("verify")) && (status == 200))) {
          lastApplyTime = 0L;
        }
        String str = paramBundle.getString("message");
        JSONObject localJSONObject = null;
        try
        {
          localJSONObject = new JSONObject(str);
          if (TalkingDataEAuth.DEBUG_MODE) {
            Log.d("TalkingDataEAuth", action + " statusCode:" + status + "    message:" + str);
          }
        }
        catch (Exception localException)
        {
          postResult(action, status, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u65b0\u63d0\u4ea4");
          if (TalkingDataEAuth.DEBUG_MODE) {
            Log.d("TalkingDataEAuth", action + " statusCode:" + status
                + "    message:\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u65b0\u63d0\u4ea4");
          }
        }
        // Status 600 is reported with the fixed text rather than the server's errorMessage.
        if ((status != 200) && (localJSONObject.has("errorMessage")))
        {
          if (status == 600) {
            postResult(action, status, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u65b0\u63d0\u4ea4");
          } else {
            postResult(action, status, localJSONObject.getString("errorMessage"));
          }
        }
        else if (status != 200)
        {
          postResult(action, status, str);
        }
        else if ((status == 200) && (localJSONObject.has("transactionId")))
        {
          // A successful reply carrying transactionId passes that id as the message.
          postResult(action, status, localJSONObject.getString("transactionId"));
        }
        else if ((status == 200) && (localJSONObject.has("verify")) && (localJSONObject.has("phoneMatch")))
        {
          // The match or verify flag travels as "true" or "false" text, which CallbackRunnable parses back
          // with Boolean.parseBoolean.
          postResult(action, status, Boolean.toString(localJSONObject.getBoolean(isPhoneMatch ? "phoneMatch" : "verify")));
        }
      }
    }
    catch (Throwable localThrowable) {}
  }
}
