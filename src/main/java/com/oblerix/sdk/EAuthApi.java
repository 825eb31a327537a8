/*
 * Public entry points of the SMS-auth SDK. Each method rejects null or empty string arguments by
 * logging an error and returning, without calling back. Otherwise it packs an action name, the
 * arguments and the callback into a new EAuthRequest's params and posts it to HandlerProvider's
 * handler. init must run first: it stores appId and secretId in EAuthConfig, creates the
 * main-thread handler that results come back on, and posts message 101, while the other methods
 * post message 102. Any exception while building or posting is swallowed.
 */
package com.oblerix.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tendcloud.tenddata.TalkingDataEAuthCallback;

public class EAuthApi
{
  static Context context = null;
  /**
   * Set only by init. EAuthRequest posts every CallbackRunnable through it, and while it is null,
   * results are logged and dropped.
   */
  static Handler handler = null;
  static final String TAG = "TalkingDataEAuth";
  static final String SDK_PREFIX = "TD";
  static final String VERSION = "1.2.7";
  static final String VERSION_NAME = "EAuth+TD+V1.2.7";

  EAuthApi() {}

  /**
   * appId and secretId are both stored in EAuthConfig before message 101 is posted, so later
   * requests see them.
   */
  public static void init(Context context, String appId, String secretId)
  {
    Log.d(TAG, "TalkingData EAuth SDK version:" + VERSION_NAME);
    // appId is checked before secretId. A failure only logs, so nothing is stored or posted and no
    // callback exists to report it.
    if ((appId == null) || (appId.equals("")))
    {
      Log.e(TAG, "The parameter of appId should not be null.");
    }
    else
    {
      Log.d(TAG, "initEAuth appId:" + appId);
      if ((secretId == null) || (secretId.equals("")))
      {
        Log.e(TAG, "The parameter of secretId should not be null");
      }
      else
      {
        try
        {
          EAuthConfig.appId = appId;
          EAuthConfig.secretId = secretId;
          EAuthApi.context = context;
          // Binding to the main looper makes callbacks run on the main thread. A null context
          // throws here after appId and secretId are already stored, and the catch leaves handler
          // unchanged.
          handler = new Handler(context.getMainLooper());
          EAuthRequest request = new EAuthRequest();
          request.params.put("action", "initEAuth");
          request.params.put("category", "SMS");
          Message message = Message.obtain();
          // EAuthHandler routes what 101 to EAuthRequest.initialize and what 102 to
          // dispatchRequest.
          message.what = 101;
          message.obj = request;
          HandlerProvider.getHandler().sendMessage(message);
        }
        catch (Throwable e) {}
      }
    }
  }
  
  /**
   * accountName names the account; this query sends no phone number.
   */
  public static final void queryVerify(String accountName, TalkingDataEAuthCallback callback)
  {
    // Only the account is checked; a null callback is accepted and simply gets no result.
    if ((accountName == null) || (accountName.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of account should not be null");
    }
    else
    {
      try
      {
        EAuthRequest request = new EAuthRequest();
        request.params.put("action", "isVerify");
        request.params.put("acctName", accountName);
        // The raw map mixes strings and the callback; dispatchRequest casts this entry back to
        // TalkingDataEAuthCallback.
        request.params.put("callback", callback);
        Message message = Message.obtain();
        message.what = 102;
        message.obj = request;
        HandlerProvider.getHandler().sendMessage(message);
      }
      catch (Throwable e) {}
    }
  }
  
  /**
   * Argument order is countryCode, mobile, callback, accountName. The strings are checked in that
   * order and only the first empty one is logged. dispatchRequest then refuses a second apply
   * within 60 seconds of the last one with code 611.
   */
  public static final void applyCode(String countryCode, String mobile, TalkingDataEAuthCallback callback, String accountName)
  {
    if ((countryCode == null) || (countryCode.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of countryCode should not be null.");
    }
    else if ((mobile == null) || (mobile.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of mobile should not be null");
    }
    else if ((accountName == null) || (accountName.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of accountName should not be null");
    }
    else
    {
      try
      {
        EAuthRequest request = new EAuthRequest();
        // Digits-only is enforced later: dispatchRequest answers a mobile or countryCode like
        // "+86" with code 614 through this callback.
        request.params.put("countryCode", countryCode);
        request.params.put("mobile", mobile);
        // The "apply" action is what dispatchRequest throttles and what CallbackRunnable reports
        // as TDEAuthTypeApplyCode.
        request.params.put("action", "apply");
        request.params.put("callback", callback);
        request.params.put("acctName", accountName);
        Message message = Message.obtain();
        message.what = 102;
        message.obj = request;
        HandlerProvider.getHandler().sendMessage(message);
      }
      catch (Throwable e) {}
    }
  }
  
  /**
   * Argument order is countryCode, mobile, accountName, callback. It is sent as a query but reported
   * through the phone-match type.
   */
  public static final void checkPhoneMatch(String countryCode, String mobile, String accountName, TalkingDataEAuthCallback callback)
  {
    if ((accountName == null) || (accountName.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of account should not be null");
    }
    else if ((countryCode == null) || (countryCode.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of countryCode should not be null.");
    }
    else if ((mobile == null) || (mobile.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of mobile should not be null");
    }
    else
    {
      try
      {
        EAuthRequest request = new EAuthRequest();
        request.params.put("countryCode", countryCode);
        request.params.put("mobile", mobile);
        // dispatchRequest sets EAuthRequest.isPhoneMatch from this action, and buildRequestBody
        // later rewrites it to "isVerify".
        request.params.put("action", "isPhoneMatch");
        request.params.put("acctName", accountName);
        request.params.put("callback", callback);
        Message message = Message.obtain();
        message.what = 102;
        message.obj = request;
        HandlerProvider.getHandler().sendMessage(message);
      }
      catch (Throwable e) {}
    }
  }
  
  /**
   * Argument order is countryCode, mobile, securityCode, callback, accountName. A 200 reply clears
   * the apply throttle.
   */
  public static final void verifyCode(String countryCode, String mobile, String securityCode, TalkingDataEAuthCallback callback, String accountName)
  {
    // Checks run account, countryCode, mobile, securityCode; only the first failure is logged and
    // no callback fires.
    if ((accountName == null) || (accountName.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of account should not be null");
    }
    else if ((countryCode == null) || (countryCode.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of countryCode should not be null.");
    }
    else if ((mobile == null) || (mobile.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of mobile should not be null");
    }
    else if ((securityCode == null) || (securityCode.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of securityCode should not be null");
    }
    else
    {
      try
      {
        EAuthRequest request = new EAuthRequest();
        request.params.put("countryCode", countryCode);
        request.params.put("mobile", mobile);
        // securityCode enters the request body only for the "verify" action, and only verify
        // messages carry the 20000 ms timeout.
        request.params.put("securityCode", securityCode);
        request.params.put("action", "verify");
        request.params.put("acctName", accountName);
        request.params.put("callback", callback);
        Message message = Message.obtain();
        message.what = 102;
        message.obj = request;
        HandlerProvider.getHandler().sendMessage(message);
      }
      catch (Throwable e) {}
    }
  }
  
  /**
   * Argument order is countryCode, mobile, accountName, callback. The server-side name is "delVarify",
   * and results are reported through the unbind type.
   */
  public static final void unbindAccount(String countryCode, String mobile, String accountName, TalkingDataEAuthCallback callback)
  {
    // Same checks and order as checkPhoneMatch; a failure logs without calling back.
    if ((accountName == null) || (accountName.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of account should not be null");
    }
    else if ((countryCode == null) || (countryCode.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of countryCode should not be null.");
    }
    else if ((mobile == null) || (mobile.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of mobile should not be null");
    }
    else
    {
      try
      {
        EAuthRequest request = new EAuthRequest();
        request.params.put("countryCode", countryCode);
        request.params.put("mobile", mobile);
        request.params.put("action", "unBound");
        request.params.put("acctName", accountName);
        request.params.put("callback", callback);
        Message message = Message.obtain();
        message.what = 102;
        message.obj = request;
        HandlerProvider.getHandler().sendMessage(message);
      }
      catch (Throwable e) {}
    }
  }
}
