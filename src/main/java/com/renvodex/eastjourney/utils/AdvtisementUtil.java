/*
 * Reads the cached home-banner advertisement JSON from app preferences and turns each banner entry
 * into an AdvertisementBean. Callers reach it through a lazily created single instance and call
 * getAdvList, which does all of the work on each call.
 */
package com.renvodex.eastjourney.utils;

import android.text.TextUtils;

import com.renvodex.eastjourney.bean.AdvertisementBean;
import com.renvodex.eastjourney.preference.EastJourneyPrference;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告工具类
 */
public class AdvtisementUtil {
    public static final String HOME_BANNER = "home_banner";
    public static final int SEPECIAL_TAG = 1;
    public static final int TOPIC_TAG = 2;
    public static final int AD_TAG = 3;
    /**
     * The instance is created on the first getInstance call and then reused; nothing here resets
     * it.
     */
    private static AdvtisementUtil mInstance = null;


    private AdvtisementUtil() {

    }

    public static AdvtisementUtil getInstance() {
        if (mInstance == null) {
            mInstance = new AdvtisementUtil();
        }
        return mInstance;
    }


    /**
     * Returns an empty list when no cache is stored, null when the "data" object or "banner" array
     * is missing or empty, and otherwise one bean per banner element.
     */
    public List<AdvertisementBean> getAdvList() {
        String response = EastJourneyPrference.getAdCache();

        List<AdvertisementBean> advertisementBeans = new ArrayList<>();

        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);

                if (jsonObject == null) {
                    return null;
                }
                JSONObject data = jsonObject.optJSONObject("data");
                if (data == null) {
                    return null;
                }

                JSONArray banner = data.optJSONArray("banner");
                if(banner==null||banner.length()==0){

                    return null;

                }
                int length=banner.length();
                for(int i=0;i<length;i++){

                    // Missing string fields come back as "" and missing number fields as 0,
                    // because the opt getters are used.
                    JSONObject uris = (JSONObject) banner.get(i);
                    String uri = uris.optString("uri");
                    String url=uris.optString("url");
                    String link_table=uris.optString("link_table");
                    int is_ad=uris.optInt("is_ad");
                    int link_id=uris.optInt("link_id");
                    int integral=uris.optInt("integral");
                    int sort=uris.optInt("sort");

                    // Every bean is tagged HOME_BANNER, whatever the entry's own "is_ad" or
                    // "link_table" values are.
                    AdvertisementBean advertisementBean=new AdvertisementBean(HOME_BANNER,uri,link_table,is_ad,link_id,url,integral,sort);
                    advertisementBeans.add(advertisementBean);
                }


            } catch (JSONException e) {
                // A parse failure partway through is only logged, so the beans built before the
                // bad element are still returned.
                e.printStackTrace();
            }

        }
        return advertisementBeans;
    }


}
