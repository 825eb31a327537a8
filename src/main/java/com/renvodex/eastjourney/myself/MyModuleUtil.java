/*
 * Fetches the user's collection list, deletes collection entries, and parses collection and
 * play-history JSON into beans. The two network methods hand the raw response string to an
 * HttpResponseListener, and the caller then passes that string to processCollectInfo. The parsers
 * never return null. On empty input or a parse failure they return whatever entries were built
 * before the failure, which may be none. A single shared instance comes from getInstance.
 */
package com.renvodex.eastjourney.myself;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.music.bean.MusicInfo;
import com.renvodex.eastjourney.music.listener.HttpResponseListener;
import com.renvodex.eastjourney.myself.bean.MyCollectBean;
import com.renvodex.eastjourney.network.NetState;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ILog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyModuleUtil {
    private static MyModuleUtil mInstance = null;

    /**
     * The instance is created on the first call, and that same instance is returned from then on.
     */
    public static MyModuleUtil getInstance() {
        if (mInstance == null) {
            mInstance = new MyModuleUtil();
        }
        return mInstance;
    }

    public void requestCollectInfo(final Context context, final HttpResponseListener listener) {
        // With no connection a toast is shown and the method returns at once, so the listener
        // receives neither callback.
        if (!NetState.getInstance().isNetWorkConnected()) {
            Toast.makeText(context, R.string.network_is_invalid, Toast.LENGTH_SHORT).show();
            return;
        }
        OkHttpUtils
                .get()
                .url(Constants.url.MY_COLLECT_URL + "&token=" + CacheDataUtils.getToken(context))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (listener != null) {
                            // The last argument is null here. deleteMyCollect passes the
                            // collection id in that place, so its listener can tell which entry
                            // the reply is about.
                            listener.onError(call, e, id, null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (listener != null) {
                            listener.onSuccess(response, id, null);
                        }
                    }
                });
    }

    public List<MyCollectBean> processCollectInfo(String collectInfo) {
        List<MyCollectBean> collectBeanList = new ArrayList<>();
        // A null or empty string skips parsing and yields an empty list.
        if (!TextUtils.isEmpty(collectInfo)) {
            try {
                JSONObject jsonObject = new JSONObject(collectInfo);
                if (jsonObject != null) {
                    String state = jsonObject.getString("state");
                    // Only state "0" is taken as success. Any other state, or a missing data
                    // array, gives an empty list.
                    if ("0".equals(state)) {
                        JSONArray collectArray = jsonObject.getJSONArray("data");
                        if (collectArray != null && collectArray.length() != 0) {
                            for (int i = 0; i < collectArray.length(); i++) {
                                JSONObject object = collectArray.getJSONObject(i);
                                MyCollectBean bean = new MyCollectBean();
                                // The type decides which fields are read. "article" reads the
                                // article fields plus head_pic_public, and "album" reads the album
                                // fields plus img_public. Any other type hits continue and is
                                // never added. For example, a video entry followed by an album
                                // entry gives a one-item list.
                                String type = object.getString("type");
                                bean.setType(type);
                                bean.setBrowseCount(object.getString("views"));
                                bean.setCreateTime(object.getString("create_time"));
                                // optInt yields 0 when is_delete is missing or not a number. The
                                // getString and getInt calls instead throw on a missing key, which
                                // ends parsing at that entry.
                                bean.setIsDelete(object.optInt("is_delete"));
                                if ("article".equals(type)) {
                                    bean.setArticleId(object.getString("article_id"));
                                    bean.setArticleTitle(object.getString("article_title"));
                                    bean.setArticleType(object.getString("article_type"));
                                    bean.setArticleIntro(object.getString("article_intro"));
                                    bean.setHeadPic(object.getString("head_pic_public"));
                                } else if ("album".equals(type)) {
                                    bean.setAlbumId(object.getString("album_id"));
                                    bean.setAlbumTitle(object.getString("album_title"));
                                    bean.setMusicNum(object.getInt("music_num"));
                                    bean.setHeadPic(object.getString("img_public"));
                                } else {
                                    continue;
                                }
                                collectBeanList.add(bean);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                ILog.i("MyModuleUtil", "MyModuleUtil[processCollectInfo] exception:" + e.getMessage());
            }
        }
        return collectBeanList;
    }

    /**
     * The caller builds the full delete URL. The collection id is not sent in the request and only
     * comes back through the listener. Unlike requestCollectInfo, this method does not check the
     * connection first.
     */
    public void deleteMyCollect(String url, final HttpResponseListener listener, final String collectId) {
        OkHttpUtils
                .delete()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (listener != null) {
                            listener.onError(call, e, id, collectId);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (listener != null) {
                            listener.onSuccess(response, id, collectId);
                        }
                    }
                });
    }

    /**
     * 处理历史纪录列表
     *
     * @param hisJson 历史记录json，包含play_record数组，每项有id、album_id、author、intro、
     *                head_pic、views、files、is_top
     * @return 历史记录列表
     */
    public List<MusicInfo> processHistory(String hisJson) {
        // Each element of the play_record array becomes one MusicInfo, in array order.
        List<MusicInfo> musicInfoList = new ArrayList<>();
        if (!TextUtils.isEmpty(hisJson)) {
            try {
                JSONObject jsonObject = new JSONObject(hisJson);
                // A missing play_record key throws here, and the method returns an empty list.
                JSONArray jsonArray = jsonObject.getJSONArray("play_record");
                if (jsonArray != null && jsonArray.length() != 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MusicInfo musicInfo = new MusicInfo();
                        JSONObject jsonMusicInfo = jsonArray.getJSONObject(i);
                        // The ids use optInt and become 0 when missing. The string fields use
                        // getString, so an entry lacking one ends parsing there and keeps only the
                        // entries before it.
                        musicInfo.setMusicId(jsonMusicInfo.optInt("id"));
                        musicInfo.setAlbumId(jsonMusicInfo.optInt("album_id"));
                        musicInfo.setMusicAuthor(jsonMusicInfo.getString("author"));
                        musicInfo.setMusicIntro(jsonMusicInfo.getString("intro"));
                        musicInfo.setImgUrl(jsonMusicInfo.getString("head_pic"));
                        musicInfo.setBrowseCount(jsonMusicInfo.getString("views"));
                        musicInfo.setMusicUrl(jsonMusicInfo.getString("files"));
                        musicInfo.setIsTop(jsonMusicInfo.getString("is_top"));
                        musicInfoList.add(musicInfo);
                    }
                }
            } catch (JSONException e) {
                // Only JSONException is caught, so the list built so far is still returned after
                // the log line.
                e.printStackTrace();
                ILog.i("MyModuleUtil", "PlayRecordActivity.[processHistory]:" + hisJson + "\n" + e.getMessage());
            }
        }
        return musicInfoList;
    }
}
