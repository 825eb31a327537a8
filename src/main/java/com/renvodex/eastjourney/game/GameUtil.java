/*
 * Performs the game screens' HTTP calls through OkHttpUtils and turns their JSON replies into bean
 * lists or a player bean. Each parser follows the same path. A blank reply or a JSON error returns
 * whatever was built so far. A reply whose "state" is not the string "0" returns nothing, and some
 * parsers also show a toast. Otherwise each element of "data" is copied into a new bean. Callers
 * fetch with htttpRequest or createGameEvent, then pass the reply string from onSuccess to the
 * matching process method, all through the one instance from getInstance.
 */
package com.renvodex.eastjourney.game;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.AdvertisementBean;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.game.bean.GameBean;
import com.renvodex.eastjourney.game.bean.GameEventBean;
import com.renvodex.eastjourney.game.bean.GameHeroBean;
import com.renvodex.eastjourney.game.bean.GamePlayerBean;
import com.renvodex.eastjourney.music.listener.HttpResponseListener;
import com.renvodex.eastjourney.utils.ILog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameUtil {

    private static GameUtil mInstance = null;

    /**
     * Private, so instances come only through getInstance.
     */
    private GameUtil() {

    }

    public static GameUtil getInstance(){
        // The first call creates the instance and every later call returns that same object.
        if (mInstance == null){
            mInstance = new GameUtil();
        }
        return mInstance;
    }

    /**
     * 统一网络请求
     */
    public void htttpRequest(String url, final HttpResponseListener listener) {
        // Issues a plain GET and passes the raw reply or the failure to listener, with a null
        // type. listener is used without a null check, so callers must pass one; parsing is left
        // to the process methods.
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.onError(call,e,id,null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        listener.onSuccess(response,id,null);
                    }
                });
    }

    /***
     * 处理广告页数据
     */
    public List<AdvertisementBean> processAdData(String response){
        Log.e("TAG",response);
        List<AdvertisementBean> advertisementList = new ArrayList<>();
        if (!TextUtils.isEmpty(response)){
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject data = jsonObject.optJSONObject("data");
                // getString throws when "state" is absent, which lands in the catch and returns an
                // empty list. A nonzero state also returns an empty list, with no toast, unlike
                // processGameData.
                String status = jsonObject.getString("state");
                if ("0".equals(status)) {
                    // Banner entries sit in the "content" array under data's key "4". If that key
                    // is missing, a JSONException is thrown before the loop starts, so nothing is
                    // added.
                    JSONArray bannArray = data.getJSONObject("4").getJSONArray("content");
                    int length = bannArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject uris = (JSONObject) bannArray.get(i);
                        // optString and optInt fall back to "" and 0 for missing fields, so an
                        // incomplete entry still becomes a bean instead of ending the loop.
                        String uri = uris.optString("uri");
                        String url = uris.optString("url");
                        String link_table = uris.optString("link_table");
                        int is_ad = uris.optInt("is_ad");
                        int link_id = uris.optInt("link_id");
                        // Every bean gets the fixed type "AD". The constructor takes link_table,
                        // is_ad and link_id before url, not in the order they are read.
                        AdvertisementBean advertisementBean = new AdvertisementBean("AD",uri,link_table,is_ad,link_id,url);
                        advertisementList.add(advertisementBean);
                    }
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        return advertisementList;
    }

    /**
     * 处理游戏列表数据
     */
    public List<GameBean> processGameData(String response){
        Log.i("devlog","GameUtil.[processGameData]:"+response);
        List<GameBean> gameBeanList = new ArrayList<>();
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.getString("state");
                // A nonzero state shows a long toast through the application context and returns
                // the empty list.
                if (!"0".equals(status)) {
                    Toast.makeText(MyApplication.getInstance(), R.string.request_game_error,Toast.LENGTH_LONG).show();
                } else {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject gameJson = (JSONObject) jsonArray.get(i);
                        GameBean gameBean = new GameBean();
                        // getString throws for a missing required key, and the catch then ends the
                        // loop, but games parsed before the bad entry are still returned. For
                        // example, with three entries where the second lacks "point", the list
                        // holds only the first.
                        gameBean.setId(gameJson.getString("id"));
                        gameBean.setGameName(gameJson.getString("game_name"));
                        gameBean.setGameType(gameJson.getString("game_type"));
                        // description and across_screen are optional and stay unset when absent,
                        // while the fields read after them are required.
                        if (gameJson.has("description")){
                            gameBean.setDescription(gameJson.getString("description"));
                        }
                        if (gameJson.has("across_screen")){
                            gameBean.setAcrossScreen(gameJson.getString("across_screen"));
                        }
                        // The *_public variants of the link, pictures and icon fields are the ones
                        // stored.
                        gameBean.setGameLink(gameJson.getString("game_link_public"));
                        gameBean.setPictures(gameJson.getString("pictures_public"));
                        gameBean.setIcons(gameJson.getString("icon_public"));
                        gameBean.setPoint(gameJson.getString("point"));
                        gameBean.setPlayCounts(gameJson.getString("play_times"));
                        gameBean.setNote(gameJson.getString("note"));
                        gameBeanList.add(gameBean);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return gameBeanList;
    }

    /**
     * 处理英雄榜数据
     */
    public List<GameHeroBean> processPowerData(String response){
        ILog.i("devlog","GameUtil[processPowerData]:"+response);
        List<GameHeroBean> gamePowerList = new ArrayList<>();
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.getString("state");
                // Same shape as processGameData: a nonzero state shows a toast.
                if (!"0".equals(status)) {
                    Toast.makeText(MyApplication.getInstance(), R.string.request_game_power_error,Toast.LENGTH_LONG).show();
                } else {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject gameJson = (JSONObject) jsonArray.get(i);
                        GameHeroBean gameHeroBean = new GameHeroBean();
                        gameHeroBean.setGameId(gameJson.getString("game_id"));
                        gameHeroBean.setUserId(gameJson.getString("user_id"));
                        gameHeroBean.setAvator(gameJson.getString("avatar"));
                        gameHeroBean.setGameName(gameJson.getString("game_name"));
                        gameHeroBean.setNickName(gameJson.getString("nickname"));
                        // point is read as a long, so a value that is not numeric throws and cuts
                        // the list short, as in processGameData.
                        gameHeroBean.setPoint(gameJson.getLong("point"));
                        gameHeroBean.setSignature(gameJson.getString("signature"));
                        gamePowerList.add(gameHeroBean);
                    }
                    // Sorts with GameHeroBean's own comparison, so the order returned is set by
                    // that class, not by the order of the reply.
                    Collections.sort(gamePowerList);
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        return gamePowerList;
    }

    /***
     * 解析游戏英雄榜数据
     */
    public List<GameHeroBean> processGameHero(String gameHeroStr){
        ILog.i("devlog", "GameUtil[processPowerData]:" + gameHeroStr);
        List<GameHeroBean> gameHeroList = new ArrayList<>();
        if (!TextUtils.isEmpty(gameHeroStr)) {
            try {
                JSONObject jsonObject = new JSONObject(gameHeroStr);
                String status = jsonObject.getString("state");
                // Unlike processPowerData, a nonzero state shows no toast and just returns the
                // empty list.
                if ("0".equals(status)) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject gameJson = (JSONObject) jsonArray.get(i);
                            GameHeroBean gameHeroBean = new GameHeroBean();
                            gameHeroBean.setGameId(gameJson.getString("game_id"));
                            gameHeroBean.setUserId(gameJson.getString("user_id"));
                            gameHeroBean.setAvator(gameJson.getString("avatar"));
                            // game_name is optional here, while processPowerData requires it.
                            if (gameJson.has("game_name")) {
                                gameHeroBean.setGameName(gameJson.getString("game_name"));
                            }
                            gameHeroBean.setNickName(gameJson.getString("nickname"));
                            gameHeroBean.setPoint(gameJson.getLong("point"));
                            gameHeroBean.setSignature(gameJson.getString("signature"));
                            gameHeroList.add(gameHeroBean);
                        }
                        // Sorted by GameHeroBean's comparison, the same way as processPowerData.
                        Collections.sort(gameHeroList);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return gameHeroList;
    }

    /***
     * 处理游戏活动列表json字符串
     */
    public List<GameEventBean> processGameEvent(String gameEventStr){
        ILog.i("devlog","GameUtil[processGameEvent]:"+gameEventStr);
        List<GameEventBean> gameEventList = new ArrayList<>();
        if(!TextUtils.isEmpty(gameEventStr)){
            try{
                JSONObject jsonObject = new JSONObject(gameEventStr);
                // A nonzero state shows a short toast and returns an empty list.
                String status = jsonObject.getString("state");
                if(!"0".equals(status)){
                    Toast.makeText(MyApplication.getInstance(),R.string.request_game_event_error,Toast.LENGTH_SHORT).show();
                }else{
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    int length = jsonArray.length();
                    for(int i=0;i < length;i++){
                        // All seven fields are required. The first entry missing one ends parsing,
                        // and the events before it stay in the returned list.
                        JSONObject gameJson = (JSONObject)jsonArray.get(i);
                        GameEventBean gameEventBean = new GameEventBean();
                        gameEventBean.setGameId(gameJson.getString("game_id"));
                        gameEventBean.setGameEventTitle(gameJson.getString("title"));
                        gameEventBean.setGameTitle(gameJson.getString("game_title"));
                        gameEventBean.setPublicImg(gameJson.getString("game_icon_public"));
                        gameEventBean.setGameContentImg(gameJson.getString("content_img_public"));
                        gameEventBean.setStartTime(gameJson.getString("start_time"));
                        gameEventBean.setEndTime(gameJson.getString("end_time"));
                        gameEventList.add(gameEventBean);
                    }
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        return gameEventList;
    }

    /**
     * 解析游戏玩家信息
     */
    public GamePlayerBean processGamePlayer(String response){
        // A bean is returned in every case. It has empty fields when the reply is blank, when the
        // state is not "0", or when parsing fails before any field is set.
        GamePlayerBean bean = new GamePlayerBean();
        if (!TextUtils.isEmpty(response)){
            try {
                JSONObject jsonObject = new JSONObject(response);
                String state = jsonObject.getString("state");
                if ("0".equals(state)){
                    JSONObject data = jsonObject.getJSONObject("data");
                    if (data != null){
                        // Fields are filled in order, so a failure partway through leaves the ones
                        // already set on the bean.
                        bean.setAvatar(data.getString("avatar"));
                        bean.setAccount(data.getString("account"));
                        bean.setBirthDay(data.getString("birthday"));
                        bean.setConstellation(data.getString("constellation"));
                        bean.setNickName(data.getString("nickname"));
                        bean.setRegion(data.getString("region"));
                        bean.setId(data.getString("id"));
                        bean.setSignature(data.getString("signature"));
                        // getJSONArray throws when gameData is missing; the game list then stays
                        // unset, but the profile fields set above are kept.
                        JSONArray gameData = data.getJSONArray("gameData");
                        // An empty gameData array leaves the game list unset rather than setting
                        // it to an empty list.
                        if (gameData != null && gameData.length() != 0){
                            List<GameBean> gameBeanList = new ArrayList<>();
                            for (int i=0; i<gameData.length(); i++){
                                GameBean gameBean = new GameBean();
                                JSONObject object = gameData.getJSONObject(i);
                                // Only id, game_name and point are copied for each game the player
                                // has played.
                                gameBean.setId(object.getString("id"));
                                gameBean.setGameName(object.getString("game_name"));
                                gameBean.setPoint(object.getString("point"));
                                gameBeanList.add(gameBean);
                            }
                            bean.setGameData(gameBeanList);
                        }
                    }
                }
            }catch (Exception e){
            }
        }
        return  bean;
    }

    /***
     * 参加游戏活动
     */
    public void createGameEvent(String id,String token,final HttpResponseListener listener){
        // POSTs the event id as game_activity_id to the event URL, with the token added as a query
        // parameter. GameEventActivity sends a GET to the same URL to list events. listener may be
        // null, and then the reply is only logged.
        OkHttpUtils
                .post()
                .url(Constants.url.GAME_EVENT + "&token=" + token)
                .addParams("game_activity_id",id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (listener != null) {
                            listener.onError(call,e,id,null);
                        }
                        ILog.i("devlog", "GameUtil.createGameEvent[onError] ex:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (listener != null){
                            listener.onSuccess(response,id,null);
                        }
                        ILog.i("devlog", "GameUtil.createGameEvent[onSuccess] response:" + response);
                    }
                });
    }
}
