package com.oblerix.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tendcloud.tenddata.TalkingDataEAuthCallback;

/**
 * Public entry points. Each one checks its strings on the calling thread, and on null or empty
 * input it logs and returns without any callback. Otherwise it posts an EAuthRequest to
 * HandlerProvider's handler, and results arrive only through the callback.
 */
public class EAuthApi
{
  /**
   * Both fields are set only by a successful init. Until then, handler is null and results are
   * logged instead of delivered.
   */
  static Context context = null;
  static Handler handler = null;
  static final String TAG = "TalkingDataEAuth";
  static final String SDK_PREFIX = "TD";
  static final String VERSION = "1.2.7";
  static final String VERSION_NAME = "EAuth+TD+V1.2.7";

  EAuthApi() {}

  /**
   * paramString1 is the appId and paramString2 the secretId. Both are stored in EAuthConfig before
   * message 101 is posted, so later requests see them.
   */
  public static void init(Context paramContext, String paramString1, String paramString2)
  {
    Log.d(TAG, "TalkingData EAuth SDK version:" + VERSION_NAME);
    if ((paramString1 == null) || (paramString1.equals("")))
    {
      Log.e(TAG, "The parameter of appId should not be null.");
    }
    else
    {
      Log.d(TAG, "initEAuth appId:" + paramString1);
      if ((paramString2 == null) || (paramString2.equals("")))
      {
        Log.e(TAG, "The parameter of secretId should not be null");
      }
      else
      {
        try
        {
          EAuthConfig.appId = paramString1;
          EAuthConfig.secretId = paramString2;
          context = paramContext;
          // Bound to the main looper, so callbacks always run on the UI thread, whatever thread
          // called init.
          handler = new Handler(paramContext.getMainLooper());
          EAuthRequest localEAuthRequest = new EAuthRequest();
          localEAuthRequest.params.put("action", "initEAuth");
          localEAuthRequest.params.put("category", "SMS");
          // Message 101 leads to initialize; no callback is attached.
          Message localMessage = Message.obtain();
          localMessage.what = 101;
          localMessage.obj = localEAuthRequest;
          HandlerProvider.getHandler().sendMessage(localMessage);
        }
        catch (Throwable e) {}
      }
    }
  }
  
  /**
   * paramString is the account name; this query sends no phone number.
   */
  public static final void queryVerify(String paramString, TalkingDataEAuthCallback paramTalkingDataEAuthCallback)
  {
    if ((paramString == null) || (paramString.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of account should not be null");
    }
    else
    {
      try
      {
        EAuthRequest localEAuthRequest = new EAuthRequest();
        localEAuthRequest.params.put("action", "isVerify");
        localEAuthRequest.params.put("acctName", paramString);
        localEAuthRequest.params.put("callback", paramTalkingDataEAuthCallback);
        Message localMessage = Message.obtain();
        localMessage.what = 102;
        localMessage.obj = localEAuthRequest;
        // Message 102 leads to dispatchRequest. The callback is not checked here, and a null one
        // silently drops the result.
        HandlerProvider.getHandler().sendMessage(localMessage);
      }
      catch (Throwable e) {}
    }
  }
  
  /**
   * Argument order is countryCode, mobile, callback, accountName. An apply within 60 seconds of
   * the last one sent is refused with code 611.
   */
  public static final void applyCode(String paramString1, String paramString2, TalkingDataEAuthCallback paramTalkingDataEAuthCallback, String paramString3)
  {
    if ((paramString1 == null) || (paramString1.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of countryCode should not be null.");
    }
    else if ((paramString2 == null) || (paramString2.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of mobile should not be null");
    }
    else if ((paramString3 == null) || (paramString3.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of accountName should not be null");
    }
    else
    {
      try
      {
        EAuthRequest localEAuthRequest = new EAuthRequest();
        localEAuthRequest.params.put("countryCode", paramString1);
        localEAuthRequest.params.put("mobile", paramString2);
        localEAuthRequest.params.put("action", "apply");
        localEAuthRequest.params.put("callback", paramTalkingDataEAuthCallback);
        localEAuthRequest.params.put("acctName", paramString3);
        Message localMessage = Message.obtain();
        localMessage.what = 102;
        localMessage.obj = localEAuthRequest;
        HandlerProvider.getHandler().sendMessage(localMessage);
      }
      catch (Throwable e) {}
    }
  }
  
  /**
   * Argument order is countryCode, mobile, account, callback. It is sent as a query but reported
   * through the phone-match type.
   */
  public static final void checkPhoneMatch(String paramString1, String paramString2, String paramString3, TalkingDataEAuthCallback paramTalkingDataEAuthCallback)
  {
    if ((paramString3 == null) || (paramString3.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of account should not be null");
    }
    else if ((paramString1 == null) || (paramString1.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of countryCode should not be null.");
    }
    else if ((paramString2 == null) || (paramString2.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of mobile should not be null");
    }
    else
    {
      try
      {
        EAuthRequest localEAuthRequest = new EAuthRequest();
        localEAuthRequest.params.put("countryCode", paramString1);
        localEAuthRequest.params.put("mobile", paramString2);
        localEAuthRequest.params.put("action", "isPhoneMatch");
        localEAuthRequest.params.put("acctName", paramString3);
        localEAuthRequest.params.put("callback", paramTalkingDataEAuthCallback);
        Message localMessage = Message.obtain();
        localMessage.what = 102;
        localMessage.obj = localEAuthRequest;
        HandlerProvider.getHandler().sendMessage(localMessage);
      }
      catch (Throwable e) {}
    }
  }
  
  /**
   * Argument order is countryCode, mobile, securityCode, callback, account. A 200 reply clears the
   * apply throttle.
   */
  public static final void verifyCode(String paramString1, String paramString2, String paramString3, TalkingDataEAuthCallback paramTalkingDataEAuthCallback, String paramString4)
  {
    if ((paramString4 == null) || (paramString4.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of account should not be null");
    }
    else if ((paramString1 == null) || (paramString1.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of countryCode should not be null.");
    }
    else if ((paramString2 == null) || (paramString2.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of mobile should not be null");
    }
    else if ((paramString3 == null) || (paramString3.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of securityCode should not be null");
    }
    else
    {
      try
      {
        EAuthRequest localEAuthRequest = new EAuthRequest();
        localEAuthRequest.params.put("countryCode", paramString1);
        localEAuthRequest.params.put("mobile", paramString2);
        localEAuthRequest.params.put("securityCode", paramString3);
        localEAuthRequest.params.put("action", "verify");
        localEAuthRequest.params.put("acctName", paramString4);
        localEAuthRequest.params.put("callback", paramTalkingDataEAuthCallback);
        Message localMessage = Message.obtain();
        localMessage.what = 102;
        localMessage.obj = localEAuthRequest;
        HandlerProvider.getHandler().sendMessage(localMessage);
      }
      catch (Throwable e) {}
    }
  }
  
  /**
   * Argument order is countryCode, mobile, account, callback. The server-side name is "delVarify",
   * and results are reported through the unbind type.
   */
  public static final void unbindAccount(String paramString1, String paramString2, String paramString3, TalkingDataEAuthCallback paramTalkingDataEAuthCallback)
  {
    if ((paramString3 == null) || (paramString3.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of account should not be null");
    }
    else if ((paramString1 == null) || (paramString1.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of countryCode should not be null.");
    }
    else if ((paramString2 == null) || (paramString2.equals("")))
    {
      Log.e("TalkingDataSDK", "The parameter of mobile should not be null");
    }
    else
    {
      try
      {
        EAuthRequest localEAuthRequest = new EAuthRequest();
        localEAuthRequest.params.put("countryCode", paramString1);
        localEAuthRequest.params.put("mobile", paramString2);
        localEAuthRequest.params.put("action", "unBound");
        localEAuthRequest.params.put("acctName", paramString3);
        localEAuthRequest.params.put("callback", paramTalkingDataEAuthCallback);
        Message localMessage = Message.obtain();
        localMessage.what = 102;
        localMessage.obj = localEAuthRequest;
        HandlerProvider.getHandler().sendMessage(localMessage);
      }
      catch (Throwable e) {}
    }
  }
}
