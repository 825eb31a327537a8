/*
 * Builds the app's server base URLs once, in the constructor, from the server type held in
 * mServerType, then hands them out through getters. One host comes from the system property
 * "eastjourney.server.host" and falls back to a default when the property is unset. Several
 * getters build paths on top of these bases, and the storage helpers work out a folder on external
 * storage and create it when it is missing.
 */
package com.renvodex.eastjourney.utils;

import android.os.Environment;

import com.renvodex.eastjourney.constant.Constants;

import java.io.File;

/**
 * 常量工具类
 */
public class ConstantsUtil {

    enum SERVER_TYPE {
        INTRANET,           //内网
        BEIJING139,
        DONGXIINGJI
    }


    private static ConstantsUtil mInstance = null;

    private final String beijing139Address = "203.0.113.10";

    /**
     * Read once, when the singleton is built; changing the system property afterwards does not
     * change the URLs.
     */
    private final String dongxingjiAddress = System.getProperty("eastjourney.server.host", "app-server.example");

    private final String intranetAddress = "10.100.0.110";

    /**
     * initServer is called only from the constructor, so this value must be set before the first
     * getInstance call for it to take effect.
     */
    private SERVER_TYPE mServerType = SERVER_TYPE.DONGXIINGJI;

    private String mDynamicResourceUrl = "";

    private String mStaticResourceUrl = "";

    private String mGameResourceUrl = "";

    private String mInterfaceUrl = "";

    private String mWebSocketUrl = "";

    private String mUpdateUrl = "";


    private ConstantsUtil() {
        initServer();
    }

    public static ConstantsUtil getInstance() {
        if (mInstance == null) {
            mInstance = new ConstantsUtil();
        }
        return mInstance;
    }

    /**
     * HTTP resource and interface URLs end in "/", so callers append relative paths straight onto
     * them. The WebSocket and update URLs have no trailing slash.
     */
    private void initServer() {
        switch (mServerType) {
            case INTRANET:
                mDynamicResourceUrl = "http://" + intranetAddress + ":8010/";

                mStaticResourceUrl = "http://" + intranetAddress + ":8081/";

                mInterfaceUrl = "http://" + intranetAddress + ":888/";

                mGameResourceUrl = "http://" + intranetAddress + ":17173/";

                mWebSocketUrl = "ws://" + intranetAddress + ":7575";

                mUpdateUrl = "http://" + intranetAddress + ":1314";

                break;

            case BEIJING139:
                mDynamicResourceUrl = "http://" + beijing139Address + ":8081/";

                mInterfaceUrl = "http://" + beijing139Address + ":8080/";

                mGameResourceUrl = "http://" + beijing139Address + ":8099/h5apps/";

                mWebSocketUrl = "ws://" + beijing139Address + ":7575";

                mUpdateUrl = "http://" + beijing139Address + ":1314";

                break;

            case DONGXIINGJI:
                mDynamicResourceUrl = "http://" + dongxingjiAddress + "/upload/";

                mStaticResourceUrl = "http://" + dongxingjiAddress + "/api/resource/static/";

                mInterfaceUrl = "http://" + dongxingjiAddress + "/api/";

                mGameResourceUrl = "http://" + dongxingjiAddress + ":8099/h5apps/";

                mWebSocketUrl = "ws://" + dongxingjiAddress + ":7575";

                mUpdateUrl = "http://" + dongxingjiAddress + ":1314";

                break;

        }
    }

    /**
     * Concatenates the base URL constant, the id, "?" and the query string as given; nothing is
     * encoded.
     */
    public String getUrlWithId(String id, String requestUrl) {
        return Constants.url.BASE_URL_WITH_ID + id + "?" + requestUrl;
    }

    public String getInterfaceUrl() {
        return mInterfaceUrl;
    }

    public String getDynamicResourceUrl() {
        return mDynamicResourceUrl;
    }

    public String getStaticResourceUrl() {
        return mStaticResourceUrl;
    }


    /**
     * For the default server type this gives the dynamic "/upload/" base followed by
     * "travel/editor/image/".
     */
    public String getTravelArticleImageUrl(){

        return getDynamicResourceUrl() + "travel/editor/image/";

    }

    public String getTravelVideoUrl(){

        return getStaticResourceUrl() + "resource/editor/";
    }

    public String getGameResourceUrl() {
        return mGameResourceUrl;
    }

    /**
     * The query string is a fixed literal appended after the game id.
     */
    public String getGameInfoUrl(String gameId) {
        return Constants.url.BASE_URL + "resource/" + gameId + "?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMItoeaaShKOj";
    }

    public String getUpdateUrl() {
        return mUpdateUrl;
    }

    /**
     * Falls back to "/sdcard/" when the external storage directory is null or does not exist, and
     * always returns a path ending in "/".
     */
    private String getSdcardPath() {
        File extenalStorageDirectory = Environment.getExternalStorageDirectory();

        String root = "/sdcard/";

        if (extenalStorageDirectory != null && extenalStorageDirectory.exists()) {

            root = extenalStorageDirectory.getPath() + "/";


        }


        return root;

    }

    /**
     * Creates the folder on demand; the result of mkdirs is ignored, so the path is returned even
     * if it could not be made.
     */
    public String getTempMusicPath() {
        String root = getSdcardPath() + "com.renvodex.eastjourney/files/";

        File file = new File(root);

        if (!file.exists()) {

            file.mkdirs();
        }

        return root;
    }


    public String getWebSocketAddress() {

        return mWebSocketUrl;
    }


}
