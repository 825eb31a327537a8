/*
 * Reports usage statistics to the server. appInterView builds the visit-stat URL and posts form
 * parameters, with the Wi-Fi MAC address sent in the "ip" field. addAdStatBuryingPoint posts a
 * JSON body for an ad click to the ad-stat URL, with the cached token appended. Both send
 * asynchronously through OkHttpUtils. Both read the MAC through the application context, not the
 * caller's context. The static fields are overwritten on every appInterView call.
 */
package com.renvodex.eastjourney.app;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.Toast;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ILog;
import com.renvodex.eastjourney.utils.ReLoginUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

public class AppInterview {

    /**
     * Holds the URL built by the latest appInterView call and is replaced on each call.
     */
    private static String requestUrl;
    private static ReLoginUtils mReLoginUtils;
    /**
     * 用户访问情况统计接口
     * @param module  类型
     * @param param  参数
     */
    public static void appInterView(final Context context, String module, String param){
        String appInterviewUrl = Constants.url.GETUSERINTERVIEW_URL;
        mReLoginUtils=new ReLoginUtils(context);
        // The cached token is appended with "&token=" only when isNeedReLogin returns false;
        // otherwise the request goes out with no token.
        boolean isNeedLogin=mReLoginUtils.isNeedReLogin("");
        if(!isNeedLogin){
            appInterviewUrl+="&token="+ CacheDataUtils.getToken(context);
        }
        requestUrl = appInterviewUrl;
        String macAddress = getMacAddress();
        postAppInterView(context,requestUrl,macAddress,module,param);
    }


    /**
     * Wifi mac地址
     */
    private static String getMacAddress() {
        MyApplication application = MyApplication.getInstance();
        Context context = application.getApplicationContext();
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }


    /**
     * The parameters are posted form-encoded, and the callback runs after the response arrives.
     */
    private static void postAppInterView(final Context context, String requestUrl, String macAddress,  final String module, final String param) {
        OkHttpUtils
                .post()
                .url(requestUrl)
                .addParams("module", module)
                .addParams("system_type", "1")
                .addParams("client_type", "2")
                .addParams("ip", macAddress)
                .addParams("param", param)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A no_data toast is shown only for a null body; any other response is
                        // left unused.
                        if (response == null) {
                            Toast.makeText(context, context.getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 广告点击统计
     * @param position
     * @param id
     */
    public static void addAdStatBuryingPoint(int position, String id) {
        // Any exception raised while building the JSON or starting the request is caught and
        // dropped, so this method never throws to its caller.
        try {
            JSONObject jsonObject = new JSONObject();
            // The position is sent as text: for example, 3 becomes "3".
            jsonObject.put("position", position+"");
            jsonObject.put("ad_id", id);
            jsonObject.put("ip", getMacAddress());
            jsonObject.put("system_type", "1");
            jsonObject.put("client_type", "2");
            // The token is concatenated directly onto AD_STAT_URL with no separator, and is read
            // through the application instance.
            String adStatUrl = Constants.url.AD_STAT_URL+CacheDataUtils.getToken(MyApplication.getInstance());
            OkHttpUtils
                    .postString()
                    .url(adStatUrl)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .content(jsonObject.toString())
                    .build()
                    .execute(new StringCallback() {
                        // Both outcomes of the ad-stat request are only logged.
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ILog.i("AppInterview", "onError =>" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            ILog.i("AppInterview", "onResponse =>" + s);
                        }
                    });
        } catch (Exception e) {

        }
    }

}
