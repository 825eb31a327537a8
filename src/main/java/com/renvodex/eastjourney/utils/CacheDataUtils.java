/*
 * Stores and reads the logged-in user's details in Android SharedPreferences: user id, avatar
 * path, access and refresh tokens with their expiry values, a server timestamp, the login flag and
 * an on/off switch. Each getter and setter opens the preferences file itself and writes with
 * commit, so no state is kept in this class. Two flags, "first login" and "already hinted to
 * bind", are kept in a separate preferences file, so they survive clearData.
 */
package com.renvodex.eastjourney.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheDataUtils {

    /**
     * Used as the SharedPreferences file name, not as a key. All user and token values live in
     * this file.
     */
    public static final String USER_INFO = "user_info";
    public static final String IS_LOGIN = "is_login";
    public static final String USER_ID = "user_id";
    /**
     * 开关状态，默认是true
     */
    public static final String IS_OPEN = "is_open";

    /**
     * 头像路径
     */
    public static final String HEAD_PORTRAIT_PATH = "head_portrait_path";

    public static final String ACCESS_TOKEN = "access_token";

    public static final String ACCESS_TOKEN_EXPIRE = "access_token_expire";

    public static final String REFRESH_TOKEN = "refresh_token";

    public static final String REFRESH_TOKEN_EXPIRE = "refresh_token_expire";

    public static final String SERVICE_TIMESTAMP = "service_timestamp";

    /**
     * Also a file name. Keeping the first-login and bind-hint flags here keeps them out of reach
     * of clearData.
     */
    public static final String FIRST_LOGIN = "first_login";

    public static final String IS_FIRST_LOGIN = "is_first_login";

    public static final String HAS_HINT_BIND = "has_hint_bind";










    /**
     * commit writes to disk synchronously on the calling thread, and its boolean result is
     * ignored.
     */
    public static void putHeadPortraitPath(Context context, String headPortraitPath) {
        SharedPreferences sp = context.getSharedPreferences(USER_INFO, context.MODE_PRIVATE);
        sp.edit().putString(HEAD_PORTRAIT_PATH, headPortraitPath).commit();

    }

    /**
     * Returns "" when no avatar path has been stored.
     */
    public static String getHeadPortraitPath(Context context) {
        SharedPreferences sp = context.getSharedPreferences(USER_INFO, context.MODE_PRIVATE);
        return sp.getString(HEAD_PORTRAIT_PATH, "");
    }

    public static void putUserId(Context context,int userId) {
        SharedPreferences sp=context.getSharedPreferences(USER_INFO,context.MODE_PRIVATE);
        sp.edit().putInt(USER_ID,userId).commit();
    }

    /**
     * Returns -1 when no user id has been stored, which callers can treat as "no user".
     */
    public static int getUserId(Context context) {
        SharedPreferences sp=context.getSharedPreferences(USER_INFO,context.MODE_PRIVATE);
        return sp.getInt(USER_ID, -1);
    }

    public static void putToken(Context context, String token) {
        SharedPreferences sp = context.getSharedPreferences(USER_INFO, context.MODE_PRIVATE);
        sp.edit().putString(ACCESS_TOKEN, token).commit();
    }

    /**
     * Returns "" when no token is stored, so an empty string here means no token is saved.
     */
    public static String getToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(USER_INFO, context.MODE_PRIVATE);
        return sp.getString(ACCESS_TOKEN, "");
    }

    public static void putTokenExpire(Context context, long tokenExpire) {
        SharedPreferences sp = context.getSharedPreferences(USER_INFO, context.MODE_PRIVATE);
        sp.edit().putLong(ACCESS_TOKEN_EXPIRE,tokenExpire).commit();
    }

    /**
     * Returns -1 when no access-token expiry has been saved.
     */
    public static long getTokenExpire(Context context) {
        SharedPreferences sp = context.getSharedPreferences(USER_INFO, context.MODE_PRIVATE);
        return sp.getLong(ACCESS_TOKEN_EXPIRE,-1);
    }

    public static  void putRefreshToken(Context context, String refresjToken) {
        SharedPreferences sp =context.getSharedPreferences(USER_INFO,context.MODE_PRIVATE);
        sp.edit().putString(REFRESH_TOKEN,refresjToken).commit();
    }

    /**
     * Returns "" when no refresh token is stored.
     */
    public static  String getRefreshToken(Context context) {
        SharedPreferences sp =context.getSharedPreferences(USER_INFO,context.MODE_PRIVATE);
       return sp.getString(REFRESH_TOKEN,"");
    }

    public static void putRefreshTokenExpire(Context context, long refreshTokenExpire) {
        SharedPreferences sp = context.getSharedPreferences(USER_INFO, context.MODE_PRIVATE);
        sp.edit().putLong(REFRESH_TOKEN_EXPIRE,refreshTokenExpire).commit();
    }

    /**
     * Returns -1 when no refresh-token expiry is stored.
     */
    public static long getRefreshTokenExpire(Context context) {
        SharedPreferences sp = context.getSharedPreferences(USER_INFO, context.MODE_PRIVATE);
        return sp.getLong(REFRESH_TOKEN_EXPIRE, -1);
    }

    public static  void putTimestamp(Context context, long timeStamp) {
        SharedPreferences sp=context.getSharedPreferences(USER_INFO,context.MODE_PRIVATE);
        sp.edit().putLong(SERVICE_TIMESTAMP,timeStamp).commit();
    }

    public static long getTimestamp(Context context) {
        SharedPreferences sp=context.getSharedPreferences(USER_INFO,context.MODE_PRIVATE);
        // Returns -1 when no server timestamp has been stored.
        return sp.getLong(SERVICE_TIMESTAMP,-1);

    }




    /**
     * 清除用户信息
     * @param context
     */
    public static void clearData(Context context) {
        // Clears every key in the user_info file, which includes the tokens, the login flag and
        // the IS_OPEN switch, so after this call getOpenOrClose goes back to its default of true.
        SharedPreferences sp =context.getSharedPreferences(USER_INFO,context.MODE_PRIVATE);
        sp.edit().clear().commit();



    }


    public static void setLogin(Context context, boolean isLogin) {

        SharedPreferences sp=context.getSharedPreferences(USER_INFO,context.MODE_PRIVATE);
        sp.edit().putBoolean(IS_LOGIN,isLogin).commit();
    }

    public static boolean getLogin(Context context) {

        SharedPreferences sp=context.getSharedPreferences(USER_INFO,context.MODE_PRIVATE);
        // Returns false until setLogin(true) has been called or after clearData.
        return sp.getBoolean(IS_LOGIN,false);
    }



    public static void setOpenOrClose(Context context,boolean isOpen){

        SharedPreferences sp=context.getSharedPreferences(USER_INFO,context.MODE_PRIVATE);
        sp.edit().putBoolean(IS_OPEN, isOpen).commit();
    }

    public static boolean getOpenOrClose(Context context){

        SharedPreferences sp=context.getSharedPreferences(USER_INFO,context.MODE_PRIVATE);
        // The default is true, so a missing value counts as open.
        return sp.getBoolean(IS_OPEN,true);

    }


    public static void setFirstLogin(Context context,boolean isFirstLogin){
        //第一次登陆成功

        SharedPreferences sp=context.getSharedPreferences(FIRST_LOGIN,context.MODE_PRIVATE);

        sp.edit().putBoolean(IS_FIRST_LOGIN,isFirstLogin).commit();


    }

    public static boolean getFirstLogin(Context context){

        SharedPreferences sp=context.getSharedPreferences(FIRST_LOGIN,context.MODE_PRIVATE);

        // Returns false when the flag was never set in the first_login file.
        return sp.getBoolean(IS_FIRST_LOGIN,false);
    }

    public static void setAreadyHint(Context context,boolean isHint){
        //已经提醒用户绑定

        SharedPreferences sp=context.getSharedPreferences(FIRST_LOGIN,context.MODE_PRIVATE);

        sp.edit().putBoolean(HAS_HINT_BIND,isHint).commit();


    }

    public static boolean getAreadyHint(Context context){

        SharedPreferences sp=context.getSharedPreferences(FIRST_LOGIN,context.MODE_PRIVATE);

        // Returns false until setAreadyHint(true) is called; clearData does not reset this flag.
        return sp.getBoolean(HAS_HINT_BIND,false);
    }






}
