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

  static void prepareSdkInfo()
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

  static void prepareDeviceInfo()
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

  static void prepareAppInfo()
  {
    try
    {
      Context context = EAuthApi.context;
      AppInfo info = AppInfo.getInstance();
      appInfo = new JSONObject();
      appInfo.put("packageName", info.getPackageName(context));
      appInfo.put("appName", info.getAppName(context));
      appInfo.put("versionName", info.getVersionName(context));
      appInfo.put("versionCode", info.getVersionCode(context));
    }
    catch (Throwable e) {}
  }

  static String getConfigString(String format)
  {
    if (!"JSON".equals(format)) {
      return null;
    }
    try
    {
      JSONObject config = new JSONObject();
      config.put("version", EAuthRequest.apiVersion);
      config.put("sdk", sdkInfo);
      config.put("device", deviceInfo);
      config.put("appInfo", appInfo);
      config.put("action", new JSONObject());
      return config.toString();
    }
    catch (Throwable e)
    {
      return null;
    }
  }
}
