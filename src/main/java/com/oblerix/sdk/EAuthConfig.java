package com.oblerix.sdk;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

/**
 * The SDK's settings: the appId and secretId given to EAuthApi.init, and the parts of the request
 * template that initialize prepares once (SDK, device and app). getConfigString("JSON") gives that
 * template as plain JSON text, with an empty "action" object that EAuthRequest fills per request:
 * {"version":"v1","sdk":{...},"device":{...},"appInfo":{...,"appKey":[{"appKey","service"}]},"action":{}}
 */
final class EAuthConfig
{
  static String appId = null;
  static String secretId = null;
  static JSONObject appInfo = new JSONObject();
  private static JSONObject sdkInfo = new JSONObject();
  private static JSONObject deviceInfo = new JSONObject();

  static void prepareConfig()
  {
    try
    {
      sdkInfo = new JSONObject();
      sdkInfo.put("name", EAuthApi.VERSION_NAME);
      sdkInfo.put("version", EAuthApi.VERSION);
      sdkInfo.put("prefix", EAuthApi.SDK_PREFIX);
    }
    catch (Throwable e) {}
  }

  static void prepareEnvironment()
  {
    try
    {
      deviceInfo = new JSONObject();
      deviceInfo.put("os", "Android");
      deviceInfo.put("osVersion", Build.VERSION.RELEASE);
      deviceInfo.put("apiLevel", Build.VERSION.SDK_INT);
      deviceInfo.put("manufacturer", Build.MANUFACTURER);
      deviceInfo.put("model", Build.MODEL);
    }
    catch (Throwable e) {}
  }

  static void prepareRequestInfo()
  {
    try
    {
      Context localContext = EAuthApi.context;
      AppInfo localAppInfo = AppInfo.getInstance();
      appInfo = new JSONObject();
      appInfo.put("packageName", localAppInfo.getPackageName(localContext));
      appInfo.put("appName", localAppInfo.getAppName(localContext));
      appInfo.put("versionName", localAppInfo.getVersionName(localContext));
      appInfo.put("versionCode", localAppInfo.getVersionCode(localContext));
    }
    catch (Throwable e) {}
  }

  static String getConfigString(String paramString)
  {
    if (!"JSON".equals(paramString)) {
      return null;
    }
    try
    {
      JSONObject localJSONObject = new JSONObject();
      localJSONObject.put("version", EAuthRequest.apiVersion);
      localJSONObject.put("sdk", sdkInfo);
      localJSONObject.put("device", deviceInfo);
      localJSONObject.put("appInfo", appInfo);
      localJSONObject.put("action", new JSONObject());
      return localJSONObject.toString();
    }
    catch (Throwable e)
    {
      return null;
    }
  }
}
