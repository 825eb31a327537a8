/*
 * Decides whether the user must log in again, using either a server error code or the cached token
 * expiry. It can also request a new token from REFRESH_TOKEN_URL. The JSON reply then updates the
 * cached user id, token, expiry and login flag through CacheDataUtils. All cache writes go through
 * MyApplication.getInstance(), while the stored Context supplies only the toast text and is
 * released by clear().
 */
package com.renvodex.eastjourney.utils;

import android.content.Context;
import android.widget.Toast;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.resister.LoginState;
import com.renvodex.eastjourney.constant.Constants;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ReLoginUtils {
    private Context context;
    private static String REFRESH_TOKEN_URL = Constants.url.REFRESH_TOKEN_URL;
    public ReLoginUtils(Context context){
        this.context=context;

    }

    /**
     * Returns true only in two cases, and both also set the cached login flag to false. The first
     * is the code 99992; the second is an empty code with a cached expiry earlier than now. Any
     * other code, including null, returns false and leaves the cache untouched.
     */
    public boolean isNeedReLogin(String errer_code){
        boolean needLogin=true;
        // Current time in whole seconds, the unit the cached expiry is compared in. For example,
        // 12,345 ms becomes 12.
        long newTime = (System.currentTimeMillis())/(1*1000);

        if (!"".equals(errer_code)){// 如果错误码不为空,说明token失效
            if ("99992".equals(errer_code)){//  令牌过期
                needLogin=true;
                CacheDataUtils.setLogin(MyApplication.getInstance(),false);//重置登录状态为false
            }else {
               needLogin=false;

            }

        }else {// 如果错误码为空就手动判断过期时间
            long token_time_end = CacheDataUtils.getTokenExpire(MyApplication.getInstance());
            // Equality counts as still valid. An expiry of 100 with newTime 100 returns false.
            if (token_time_end<newTime){// token 过期
                needLogin=true;
                CacheDataUtils.setLogin(MyApplication.getInstance(),false);//重置登录状态为false
            }else {
                needLogin=false;
            }
        }
        return needLogin;
    }
    private void getNewToken() {
        // The request runs asynchronously, so the cached values change only when the callback
        // runs, not when this method returns.
        OkHttpUtils.get()
                .url(REFRESH_TOKEN_URL)
                .build()
                .execute(new StringCallback() {
                    // A failed request leaves the cache and the login flag as they were.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response !=null) {
                            Gson gson = new Gson();
                            LoginState loginState = gson.fromJson(response, LoginState.class);
                            int state = loginState.getState();
                            // A state of 0 means success. The user id, token and expiry are stored
                            // first, and then the login flag is set to true.
                            if (state == 0) {
                                CacheDataUtils.putUserId(MyApplication.getInstance(), loginState.getUser_id());
                                CacheDataUtils.putToken(MyApplication.getInstance(), loginState.getAccess_token());
                                CacheDataUtils.putTokenExpire(MyApplication.getInstance(), loginState.getAccess_token_expire());
                                CacheDataUtils.setLogin(MyApplication.getInstance(),true);//重置登录状态为true
                            }else {
                                // All cached data is cleared only when the refresh token has
                                // expired (99994) or is missing (99995). Other failure codes leave
                                // the cache unchanged.
                                if ("99994".equals(loginState.getError_code()) ||"99995".equals(loginState.getError_code())){
                                    CacheDataUtils.setLogin(MyApplication.getInstance(),false);//重置登录状态为false
                                    CacheDataUtils.clearData(MyApplication.getInstance());
                                }
                            }

                        } else {
                            Toast.makeText(MyApplication.getInstance(), context.getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    /**
     * Drops the held Context so that this object no longer keeps it reachable.
     */
    public void clear() {
        if (context != null) {
            context=null;
        }
    }

}
