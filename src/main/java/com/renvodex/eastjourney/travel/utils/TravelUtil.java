/*
 * Gathers the travel section's network calls, JSON parsing and locally stored collect and like
 * markers behind one lazily created shared instance. The GET and POST helpers send their requests
 * through OkHttpUtils and pass the response string to a callback the caller supplies. The process*
 * methods turn such a string into bean lists or single beans, checking that "state" equals 0
 * before reading "data". Collect and like markers are kept in EastJourneyPrference as JSON array
 * strings of ids. The judge* methods search those arrays, the add* methods append an id only when
 * it is absent, and deleteTravelArticlCollect removes one. Parse failures are caught, so callers
 * get a list holding whatever was parsed, or null, and never an exception.
 */
package com.renvodex.eastjourney.travel.utils;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.headicon.ImageItem;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.music.listener.HttpResponseListener;
import com.renvodex.eastjourney.network.NetState;
import com.renvodex.eastjourney.preference.EastJourneyPrference;
import com.renvodex.eastjourney.travel.bean.SpecialArticleBean;
import com.renvodex.eastjourney.travel.bean.SpecialArticleCommentBean;
import com.renvodex.eastjourney.travel.bean.TravelBean;
import com.renvodex.eastjourney.travel.bean.TravelTopicReplyBean;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ILog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-request state: each method works from its arguments, the network layer and the
 * preference-backed id arrays.
 */
public class TravelUtil {
    /**
     * Created on the first getInstance call and never cleared afterwards.
     */
    private static TravelUtil mInstance = null;
    //专辑中标签
    public static final int SEPECIAL_TAG = 1;
    //话题中标签
    public static final int TOPIC_TAG = 2;

    /**
     * Third value of the "type" field. processTravelList builds beans only for SEPECIAL_TAG and
     * TOPIC_TAG, so list items with this type are dropped.
     */
    public static final int AD_TAG = 3;

    private TravelUtil() {
    }

    /**
     * The first call builds the instance and later calls return that same object, so the class
     * holds a single instance.
     */
    public static TravelUtil getInstance() {
        if (null == mInstance) {
            mInstance = new TravelUtil();
        }
        return mInstance;
    }

    /**
     * Wraps the listener in a StringCallback and passes null as its last argument on both paths. A
     * null listener means the result is dropped. The method returns before the response arrives.
     */
    public void httpRequest(String url, final HttpResponseListener listener) {
        if (!NetState.getInstance().isNetWorkConnected()) {
        }
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (null != listener) {
                            listener.onError(call, e, id, null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (null != listener) {
                            listener.onSuccess(response, id, null);
                        }
                    }
                });

    }

    /**
     * Same GET as httpRequest, but the caller's StringCallback gets the raw OkHttp callbacks
     * directly.
     */
    public void httpRequestStringCallBack(String url, StringCallback stringCallBack) {
        if (!NetState.getInstance().isNetWorkConnected()) {
        }
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(stringCallBack);

    }

    /**
     * Sends article_id and content as form fields. The server's reply goes to stringCallBack
     * unparsed.
     */
    public void httpRequestPostTravelComment(String url, String articleId, String commentContent, StringCallback stringCallBack) {
        OkHttpUtils.post()
                .url(url)
                .addParams("article_id", articleId)
                .addParams("content", commentContent)
                .build()
                .execute(stringCallBack);

    }

    /**
     * Only article_id goes in the form body, so the url alone decides which action the server
     * takes.
     */
    public void travelSpecialCollectOrFavour(String url, String type, String articleId, StringCallback stringCallBack) {
        OkHttpUtils.post()
                .url(url)
                .addParams("article_id", articleId)
                .build()
                .execute(stringCallBack);
    }

    /**
     * Posts only reply_id to the given url and leaves the response to the caller's callback.
     */
    public void travelTopicFavour(String url, String id, StringCallback stringCallBack){
        OkHttpUtils.post()
                .url(url)
                .addParams("reply_id", id)
                .build()
                .execute(stringCallBack);
    }

    /**
     * 解析旅游文章列表的json字符串
     *
     * @param travelArticleJsonStr 文章列表json字符串
     * @return 文章的一些属性列表
     */
    public List<TravelBean> processTravelList(Context context, String travelArticleJsonStr) {
        List<TravelBean> travelList = new ArrayList<>();
        try {
            // A malformed string throws JSONException here, and the catch below returns the
            // still-empty list.
            JSONObject jsonObject = new JSONObject(travelArticleJsonStr);
            // Android's getString turns a numeric state into text, so both 0 and "0" pass this
            // check. A missing "state" key throws and ends in the catch.
            String status = jsonObject.getString("state");
            if (!"0".equals(status)) {
                Toast.makeText(context, R.string.request_travel_list_status_error, Toast.LENGTH_LONG).show();
                return travelList;
            }
            // A response whose "data" is an empty array returns an empty list without showing a
            // toast.
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            if (null == jsonArray || 0 == jsonArray.length()) {
                return travelList;
            }
            // Every field read with getString is required. One missing key throws, ends the loop
            // and returns only the beans added before that element.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject tempObject = jsonArray.getJSONObject(i);
                TravelBean travelBean = new TravelBean();
                int type = tempObject.getInt("type");
                travelBean.setId(tempObject.getString("id"));
                travelBean.setTravelType(type);
                travelBean.setHeadPic(tempObject.getString("head_pic_public"));
                travelBean.setRecommend(tempObject.getString("recommend"));
                travelBean.setCreateTime(tempObject.getString("create_time"));
                travelBean.setBrowseCount(tempObject.getString("views"));
                travelBean.setAdId(tempObject.getString("ad_id"));
                travelBean.setIsTop(tempObject.getString("is_top"));
                travelBean.setBestSpecialOrTopic(tempObject.getString("best"));
                // Example: data types [1, 3, 2] give two beans, a special and a topic in that
                // order. The type-3 element is read but never added.
                if (SEPECIAL_TAG == type) {
                    travelBean.setName(tempObject.getString("special_name"));
                    travelBean.setIntro(tempObject.getString("special_intro"));
                    travelBean.setArticleCounts(tempObject.getString("article_counts"));
                    travelList.add(travelBean);
                } else if (TOPIC_TAG == type) {
                    travelBean.setName(tempObject.getString("topic_name"));
                    travelBean.setIntro(tempObject.getString("topic_intro"));
                    travelBean.setTopicContent(tempObject.getString("topic_content"));
                    travelBean.setJoinNum(tempObject.getString("join_numbers"));
                    travelBean.setNote(tempObject.getString("note"));
                    travelList.add(travelBean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return travelList;
    }

    /**
     * 解析专辑文章列表
     *
     * @param travelSpecialJsonStr 专辑文章列表json
     * @return 专辑文章对象列表
     */
    public List<SpecialArticleBean> processSpecialArticleList(Context context, String travelSpecialJsonStr) {
        // Follows the same state-then-data checks as processTravelList but builds
        // SpecialArticleBean objects. A parse error returns whatever was added before it.
        List<SpecialArticleBean> travelSpecialArticleList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(travelSpecialJsonStr);
            String status = jsonObject.getString("state");
            if (!"0".equals(status)) {
                Toast.makeText(context, R.string.request_special_list_status_error, Toast.LENGTH_LONG).show();
                return travelSpecialArticleList;
            }
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            if (null == jsonArray || 0 == jsonArray.length()) {
                return travelSpecialArticleList;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject tempObject = jsonArray.getJSONObject(i);
                SpecialArticleBean travelSpecialArticleBean = new SpecialArticleBean();
                travelSpecialArticleBean.setId(tempObject.getString("id"));
                travelSpecialArticleBean.setArticleName(tempObject.getString("article_name"));
                travelSpecialArticleBean.setArticleIntro(tempObject.getString("article_intro"));
                travelSpecialArticleBean.setArticleType(tempObject.getString("article_type"));
                travelSpecialArticleBean.setHeadImg(tempObject.getString("head_pic_public"));
                travelSpecialArticleBean.setBrowseCount(tempObject.getString("views"));
                // optInt gives 0 when "is_public" is missing or not numeric, so this is the one
                // field here whose absence does not stop parsing.
                travelSpecialArticleBean.setArticle_is_public(tempObject.optInt("is_public"));
                travelSpecialArticleList.add(travelSpecialArticleBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return travelSpecialArticleList;
    }


    /**
     * 解析专辑详情
     *
     * @param context
     * @param json
     * @return
     */
    public TravelBean processSpecialDetail(Context context, String json) {
        // Returns null on four paths: a non-zero state (after a toast), no "data" key, a missing
        // required field, or any other exception. Otherwise it returns a fully filled bean.
        TravelBean travelBean = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.getString("state");
            if (!"0".equals(status)) {
                Toast.makeText(context, R.string.request_travel_list_status_error, Toast.LENGTH_LONG).show();
                return null;
            }
            if (!jsonObject.has("data")) {
                return null;
            }
            JSONObject tempObject = jsonObject.getJSONObject("data");
            travelBean = new TravelBean();
            travelBean.setId(tempObject.getString("id"));
            travelBean.setName(tempObject.getString("special_name"));
            travelBean.setIntro(tempObject.getString("special_intro"));
            travelBean.setHeadPic(tempObject.getString("head_pic_public"));
            travelBean.setRecommend(tempObject.getString("recommend"));
            // create_time is the only optional field. When it is absent the bean's create time is
            // simply never set.
            if (tempObject.has("create_time")) {
                travelBean.setCreateTime(tempObject.getString("create_time"));
            }
            travelBean.setBrowseCount(tempObject.getString("views"));
            travelBean.setAdId(tempObject.getString("ad_id"));
            travelBean.setIsTop(tempObject.getString("is_top"));
            travelBean.setBestSpecialOrTopic(tempObject.getString("best"));
            travelBean.setArticleCounts(tempObject.getString("article_counts"));

        } catch (Exception e) {
            e.printStackTrace();
            travelBean = null;
        }
        return travelBean;
    }

    /**
     * Mirrors processSpecialDetail for a topic: it reads topic_* fields, join_numbers and note
     * instead of article_counts. It returns null on a bad state, missing data or any exception.
     */
    public TravelBean processTopicDetail(Context context, String json) {
        TravelBean travelBean = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.getString("state");
            if (!"0".equals(status)) {
                Toast.makeText(context, R.string.request_travel_list_status_error, Toast.LENGTH_LONG).show();
                return null;
            }
            if (!jsonObject.has("data")) {
                return null;
            }
            JSONObject tempObject = jsonObject.getJSONObject("data");
            travelBean = new TravelBean();
            travelBean.setId(tempObject.getString("id"));
            travelBean.setName(tempObject.getString("topic_name"));
            travelBean.setIntro(tempObject.getString("topic_intro"));
            travelBean.setTopicContent(tempObject.getString("topic_content"));
            travelBean.setHeadPic(tempObject.getString("head_pic_public"));
            travelBean.setJoinNum(tempObject.getString("join_numbers"));
            travelBean.setRecommend(tempObject.getString("recommend"));
            // Topic detail may omit create_time. All other keys are required, and a missing one
            // turns the result into null through the catch.
            if (tempObject.has("create_time")) {
                travelBean.setCreateTime(tempObject.getString("create_time"));
            }
            travelBean.setAdId(tempObject.getString("ad_id"));
            travelBean.setIsTop(tempObject.getString("is_top"));
            travelBean.setBestSpecialOrTopic(tempObject.getString("best"));
            travelBean.setNote(tempObject.getString("note"));

        } catch (Exception e) {
            e.printStackTrace();
            travelBean = null;
        }
        return travelBean;
    }

    /**
     * 解析专辑文章评论管理列表json数据
     *
     * @param context
     * @param jsonStr 返回json数据
     * @return
     */
    public List<SpecialArticleCommentBean> processSpecialArticleCommentList(Context context, String jsonStr) {
        // Unlike the travel list parsers, it shows no toast on a bad state and just returns an
        // empty list.
        List<SpecialArticleCommentBean> commentList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // optInt makes a missing or non-numeric "state" count as 0, so such a response is
            // parsed as a success.
            int status = jsonObject.optInt("state");
            if (status != 0) {
                return commentList;
            }
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            if (null == jsonArray || 0 == jsonArray.length()) {
                return commentList;
            }
            // last_id is read only after data proves non-empty, so an empty page does not need it.
            // The same page-level value is copied into every bean.
            long lastId = jsonObject.getLong("last_id");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject tempObject = jsonArray.getJSONObject(i);
                SpecialArticleCommentBean commentBean = new SpecialArticleCommentBean();
                commentBean.setArticleId(tempObject.getString("article_id"));
                commentBean.setArticleName(tempObject.getString("article_name"));
                commentBean.setNickName(tempObject.getString("nickname"));
                commentBean.setContent(tempObject.getString("content"));
                commentBean.setCreateTime(tempObject.getString("create_time"));
                commentBean.setUserIcon(tempObject.getString("avatar"));
                commentBean.setLastId(lastId);
                // Only the first element of "reply" is used; its "reply" text becomes the admin
                // reply. A missing or empty array leaves that field unset.
                JSONArray replyArray = tempObject.optJSONArray("reply");
                if (replyArray != null && replyArray.length() > 0) {
                    commentBean.setAdminReplyContent(replyArray.optJSONObject(0).optString("reply"));
                }
                commentList.add(commentBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return commentList;
    }

    /**
     * 解析话题评论管理列表json数据
     *
     * @param context
     * @param jsonStr
     * @return
     */
    public List<TravelTopicReplyBean> processTopicReplyList(Context context, String jsonStr) {
        // Parses a page of topic replies. The catch takes any Exception, so any failure returns
        // the beans built so far.
        List<TravelTopicReplyBean> replyList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            int status = jsonObject.optInt("state");
            if (status != 0) {
                Toast.makeText(context, R.string.request_topic_comment_error, Toast.LENGTH_LONG).show();
                return replyList;
            }

            // Here last_id is read before the data check, so a page without last_id fails even
            // when data is empty.
            long lastId = jsonObject.getLong("last_id");
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            if (null == jsonArray || 0 == jsonArray.length()) {
                return replyList;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject tempObject = jsonArray.getJSONObject(i);
                TravelTopicReplyBean commentBean = new TravelTopicReplyBean();
                commentBean.setId(tempObject.getString("id"));
                commentBean.setTopicId(tempObject.getString("topic_id"));
                commentBean.setReplyContent(tempObject.getString("comment_content"));
                commentBean.setLoveNum(tempObject.optInt("love_nums"));
                commentBean.setLastId(lastId);
                commentBean.setUserAvatar(tempObject.getString("avatar"));
                commentBean.setUserNickName(tempObject.getString("nickname"));
                commentBean.setUserId(tempObject.getString("user_id"));
                // is_praise is optional, and the praise state stays unset when the server leaves
                // it out.
                if (tempObject.has("is_praise")) {
                    commentBean.setPraiseState(tempObject.getString("is_praise"));
                }
                List<String> replyPicList = new ArrayList<>();
                // A JSON null comes back from Android's getString as the text "null", which is why
                // that literal is excluded along with the empty string.
                String commentPic = tempObject.getString("comment_pic");
                if (!TextUtils.isEmpty(commentPic) && !"null".equals(commentPic)) {
                    // The pipe is escaped because split takes a regex. Example: "a.jpg|b.jpg"
                    // gives two picture entries, and "a.jpg" alone gives one.
                    String[] list = commentPic.split("\\|");
                    for (int index = 0; index < list.length; index++) {
                        replyPicList.add(list[index]);
                    }
                    commentBean.setReplyPicList(replyPicList);
                }
                commentBean.setCreateTime(tempObject.getString("create_time"));
                JSONArray replyArray = tempObject.optJSONArray("reply");
                if (replyArray != null && replyArray.length() > 0) {
                    commentBean.setAdminReplyContent(replyArray.optJSONObject(0).optString("reply"));
                }
                replyList.add(commentBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return replyList;
    }

    /**
     * 发布话题回复文字描述和图片
     *
     * @param topicId      话题Id
     * @param content      描述文字
     * @param fileInfoList 上传图片列表，最多三张图片
     */
    public void upLoadTopicReply(String topicId, String content, List<ImageItem> fileInfoList, HttpResponseListener listener) {
        // Returns without calling the listener when topicId is empty or no images are given, so a
        // text-only reply is never sent.
        if (TextUtils.isEmpty(topicId) || fileInfoList == null || fileInfoList.isEmpty()) {
            return;
        }
        OkHttpUtils.getInstance();
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        // The user token from CacheDataUtils is appended to the reply url as a query parameter
        // after an "&".
        PostFormBuilder builder = postFormBuilder.url(Constants.url.TRAVEL_TOPIC_REPLY_LIST + "&token=" + CacheDataUtils.getToken(MyApplication.getInstance()));
        // Counts the files attached so far and decides which form part name the next file gets.
        int fileCount = 0;
        for (int i = 0; i < fileInfoList.size() - 1; i++) {
            ImageItem item = fileInfoList.get(i);
            // Entries with an empty path or a file that does not exist are skipped without using a
            // slot. Example: [missing, a, b] attaches a as first_image and b as second_image.
            if (TextUtils.isEmpty(item.path)) {
                continue;
            }
            File file = new File(item.path);
            if (!file.exists()) {
                continue;
            }
            // The part names first_image, second_image and third_image are taken in order. Once
            // three files are attached, fileCount stays 3 and no branch matches, so further files
            // are ignored.
            if (fileCount == 0) {
                builder = builder.addFile("first_image", "first_image", file);
                ILog.i("dev", "TravelUtil[upLoadTopicReply].file path:" + file.getAbsolutePath());
                fileCount++;
            } else if (fileCount == 1) {
                builder = builder.addFile("second_image", "second_image", file);
                ILog.i("dev", "TravelUtil[upLoadTopicReply].file path:" + file.getAbsolutePath());
                fileCount++;
            } else if (fileCount == 2) {
                builder = builder.addFile("third_image", "third_image", file);
                ILog.i("dev", "TravelUtil[upLoadTopicReply].file path:" + file.getAbsolutePath());
                fileCount++;
            }
        }
        // The text and topic id go into the same multipart form as the images.
        builder.addParams("comment_content", content);
        builder.addParams("topic_id", topicId);
        // Both callbacks log and then forward to the listener with null as the last argument.
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", e.getMessage());
                listener.onError(call, e, id, null);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("dev", response);
                listener.onSuccess(response, id, null);
            }
        });
    }

    /**
     * 判断文章是否被收藏过了
     *
     * @param articleId
     * @return
     */
    public boolean judgeIsCollect(String articleId) {
        // Stored collects are a JSON array of article id strings, and this does a linear search
        // for an exact string match. An empty store, an unparsable store or any exception gives
        // false.
        boolean typeFlag = false;
        String article = EastJourneyPrference.getTravelSpecialArticleCollect();
        if (TextUtils.isEmpty(article)) {
            return typeFlag;
        }
        try {
            JSONArray array = new JSONArray(article);
            if (array == null || array.length() == 0) {
                return typeFlag;
            }
            for (int i = 0; i < array.length(); i++) {
                String id = array.getString(i);
                if (articleId.equals(id)) {
                    typeFlag = true;
                    break;
                }
            }
        } catch (Exception e) {
            return typeFlag;
        }
        return typeFlag;
    }

    /**
     * 收藏文章，保存本地
     *
     * @param articleId
     */
    public void addTravelArticlCollect(String articleId) {
        // The id list behaves as a set: an id is appended only when it is not already stored, so
        // each id appears at most once.
        if (TextUtils.isEmpty(articleId)) {
            return;
        }

        String articleCollect = EastJourneyPrference.getTravelSpecialArticleCollect();
        if (TextUtils.isEmpty(articleCollect)) {
            // First collect: writes a one-element array. If building it throws, the store is reset
            // to an empty string, which later reads treat as no collects.
            try {
                JSONArray collectArray = new JSONArray();
                collectArray.put(0, articleId);
                EastJourneyPrference.setTravelSpecialArticleCollect(collectArray.toString());
            } catch (Exception e) {
                EastJourneyPrference.setTravelSpecialArticleCollect("");
            }
        } else {
            try {
                JSONArray jsonArray = new JSONArray(articleCollect);
                int hisCount = jsonArray.length();
                boolean isContain = false;
                // Scans from the newest entry back. Example: with ["7","9"] stored, adding "9"
                // writes nothing and adding "12" stores ["7","9","12"].
                for (int i = hisCount - 1; i >= 0; i--) {
                    String id = jsonArray.getString(i);
                    if (articleId.equals(id)) {
                        isContain = true;
                        break;
                    }
                }
                // The store is rewritten only when an id was actually appended. If the stored text
                // fails to parse, the exception is swallowed and the store is left untouched.
                if (!isContain) {
                    jsonArray.put(jsonArray.length(), articleId);
                    EastJourneyPrference.setTravelSpecialArticleCollect(jsonArray.toString());
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 判断是否点过赞
     *
     * @param articleId
     * @return
     */
    public boolean judgeArticleIsFavour(String articleId) {
        // Same lookup as judgeIsCollect, but against the article like store, so collect and like
        // flags are tracked separately.
        boolean typeFlag = false;
        String article = EastJourneyPrference.getTravelSpecialArticleFavour();
        if (TextUtils.isEmpty(article)) {
            return typeFlag;
        }
        try {
            JSONArray array = new JSONArray(article);
            if (array == null || array.length() == 0) {
                return typeFlag;
            }
            for (int i = 0; i < array.length(); i++) {
                String id = array.getString(i);
                if (articleId.equals(id)) {
                    typeFlag = true;
                    break;
                }
            }
        } catch (Exception e) {
            return typeFlag;
        }
        return typeFlag;
    }

    /**
     * 专辑点赞，保存本地
     *
     * @param articleId
     */
    public void addTravelArticlFavour(String articleId) {
        // Same append-if-absent logic as addTravelArticlCollect, applied to the article like
        // store.
        if (TextUtils.isEmpty(articleId)) {
            return;
        }
        String articleFavour = EastJourneyPrference.getTravelSpecialArticleFavour();
        if (TextUtils.isEmpty(articleFavour)) {
            try {
                JSONArray articleFavourList = new JSONArray();
                articleFavourList.put(0, articleId);
                EastJourneyPrference.setTravelSpecialArticleFavour(articleFavourList.toString());
            } catch (Exception e) {
                EastJourneyPrference.setTravelSpecialArticleFavour("");
            }
        } else {
            try {
                JSONArray jsonArray = new JSONArray(articleFavour);
                int hisCount = jsonArray.length();
                boolean isContain = false;
                // Backward scan for an existing like, as in the collect version. A match means
                // nothing is written.
                for (int i = hisCount - 1; i >= 0; i--) {
                    String id = jsonArray.getString(i);
                    if (articleId.equals(id)) {
                        isContain = true;
                        break;
                    }
                }
                if (!isContain) {
                    jsonArray.put(jsonArray.length(), articleId);
                    EastJourneyPrference.setTravelSpecialArticleFavour(jsonArray.toString());
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 根据id判断某个话题回复是不是被点过赞
     *
     * @param replyId
     * @return
     */
    public boolean judgeTopicReplyIsFavour(String replyId) {
        // Searches the topic reply like store. Reply ids share nothing with the article stores, so
        // the same id string can be tracked in both without clashing.
        boolean typeFlag = false;
        String replyFavourList = EastJourneyPrference.getTravelTopicReplyFavour();
        if (TextUtils.isEmpty(replyFavourList)) {
            return typeFlag;
        }
        try {
            JSONArray array = new JSONArray(replyFavourList);
            if (array == null || array.length() == 0) {
                return typeFlag;
            }
            for (int i = 0; i < array.length(); i++) {
                String id = array.getString(i);
                if (replyId.equals(id)) {
                    typeFlag = true;
                    break;
                }
            }
        } catch (Exception e) {
            return typeFlag;
        }
        return typeFlag;
    }

    /**
     * 某个话题回复点赞，保存本地
     *
     * @param replyId
     */
    public void addTravelTopicReplyFavour(String replyId) {
        // Appends replyId to the topic reply like store unless it is already there. An empty store
        // starts a new one-element array.
        if (TextUtils.isEmpty(replyId)) {
            return;
        }
        String articleFavour = EastJourneyPrference.getTravelTopicReplyFavour();
        if (TextUtils.isEmpty(articleFavour)) {
            try {
                JSONArray favourList = new JSONArray();
                favourList.put(0, replyId);
                EastJourneyPrference.setTravelTopicReplyFavour(favourList.toString());
            } catch (Exception e) {
                EastJourneyPrference.setTravelTopicReplyFavour("");
            }
        } else {
            try {
                JSONArray jsonArray = new JSONArray(articleFavour);
                int hisCount = jsonArray.length();
                boolean isContain = false;
                // Ids are compared as strings, so "5" and "05" count as different replies.
                for (int i = hisCount - 1; i >= 0; i--) {
                    String id = jsonArray.getString(i);
                    if (replyId.equals(id)) {
                        isContain = true;
                        break;
                    }
                }
                if (!isContain) {
                    jsonArray.put(jsonArray.length(), replyId);
                    EastJourneyPrference.setTravelTopicReplyFavour(jsonArray.toString());
                }
            } catch (Exception e) {

            }
        }
    }


    /**
     * The annotation is needed because JSONArray.remove exists only from API level 19.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void deleteTravelArticlCollect(String articleId) {
        // Removes the first stored copy of the id and writes the shortened array back. An empty
        // store or an id that is not stored leaves the preference unchanged.
        if (TextUtils.isEmpty(articleId)) {
            return;
        }
        String articleCollect = EastJourneyPrference.getTravelSpecialArticleCollect();
        if (TextUtils.isEmpty(articleCollect)) {
            return;
        } else {
            try {
                JSONArray jsonArray = new JSONArray(articleCollect);
                if (jsonArray == null || jsonArray.length() == 0) {
                    return;
                }
                // Stops after the first match, which is enough because the add methods never store
                // an id twice.
                for (int i = 0; i < jsonArray.length(); i++) {
                    String id = jsonArray.getString(i);
                    if (articleId.equals(id)) {
                        jsonArray.remove(i);
                        EastJourneyPrference.setTravelSpecialArticleCollect(jsonArray.toString());
                        break;
                    }
                }
            } catch (Exception e) {

            }
        }
    }


}
