/*
 * Lazily created singleton that holds the music screens' callbacks and provides image, network,
 * parsing and local-storage helpers around them. Listeners for the play list, album detail, play
 * screen and music observer are kept as weak references, so their getters can return null once the
 * referent is collected; the notification listener, play-record observer and play-record listener
 * are held strongly until replaced. Network helpers send asynchronous OkHttpUtils requests and
 * forward each outcome to an HttpResponseListener or a caller's StringCallback. Server JSON is
 * turned into MusicInfo and MusicAlbum objects. The recent-play record and album collection are
 * JSON strings in EastJourneyPrference, each read, changed and written back whole.
 */
package com.renvodex.eastjourney.music.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.widget.Toast;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.music.MusicObserver;
import com.renvodex.eastjourney.music.bean.MusicAlbum;
import com.renvodex.eastjourney.music.bean.MusicInfo;
import com.renvodex.eastjourney.music.listener.HttpResponseListener;
import com.renvodex.eastjourney.music.listener.MusicPlayingListener;
import com.renvodex.eastjourney.network.NetState;
import com.renvodex.eastjourney.preference.EastJourneyPrference;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ILog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 歌曲相关的辅助类
 */
public class MusicUtil {
	
	/**单例实例*/
	private static MusicUtil mInstance = null;
	
	/**歌曲信息更新监听器*/
	/**通知栏的监听对象*/
	private MusicPlayingListener mMusicNotificationViewListener;
	/**音乐播放列表框的监听对象*/
	private WeakReference<MusicPlayingListener> mMusicPlayViewListener;
	/**专辑详情Activity的监听对象*/
	private WeakReference<MusicPlayingListener> mAlbumDetailActivityListener;
	/**播放详情Activity的监听对象*/
	private WeakReference<MusicPlayingListener> mMusicPlayActivityListener;
	
	/**歌曲更新观察者*/
	private WeakReference<MusicObserver> mMusicObserver = null;
	
	/**歌曲更新观察者*/
	private MusicObserver mPlayRecordMusicObserver = null;
	/**歌曲播放记录监听对象*/
	private MusicPlayingListener mMusicPlayRecordListener = null;
	/**歌曲专辑封面*/
	private String mAlbumPic = "";
	
	/**
	 * 构造函数
	 */
	private MusicUtil() {
		
	}
	
	/**
	 * 获取单例对象
	 * 
	 * @return
	 * 		单例对象
	 */
	public static MusicUtil getInstance() {
		// Created on the first call; every later call returns the same instance, so a listener set
		// by one screen is visible to every other caller.
		if (mInstance == null) {
			mInstance = new MusicUtil();
		}
		return mInstance;
	}
	
	/**
	 * 通知栏监听对象
	 * 
	 * @return
	 */
	public MusicPlayingListener getNotificationViewListener() {
		// Strong reference, so the notification listener stays reachable until another value
		// replaces it.
		return mMusicNotificationViewListener;
	}
	
	/**
	 * 设置通知栏监听对象
	 * 
	 * @param musicNotificationViewListener
	 */
	public void setNotificationListener(MusicPlayingListener musicNotificationViewListener) {
		mMusicNotificationViewListener = musicNotificationViewListener;
	}
	
	/**
	 * 获取播放列表监听对象
	 * 
	 * @return
	 */
	public MusicPlayingListener getMusicPlayViewListener() {
		// Returns null both when nothing was ever set and when the registered listener has been
		// garbage collected; callers must check for null each time.
		return mMusicPlayViewListener != null ? mMusicPlayViewListener.get() : null;
	}
	
	/**
	 * 设置播放列表监听对象
	 * 
	 * @param musicPlayViewListener
	 */
	public void setMusicPlayViewListener(MusicPlayingListener musicPlayViewListener) {
		// Passing null still stores a reference object, whose get() then yields null, so the
		// getter also returns null.
		mMusicPlayViewListener = new WeakReference<MusicPlayingListener>(musicPlayViewListener);
	}
	
	/**
	 * 获取专辑详情监听对象
	 * 
	 * @return
	 */
	public MusicPlayingListener getAlbumDetailActivityListener() {
		return mAlbumDetailActivityListener != null ? mAlbumDetailActivityListener.get() : null;
	}
	
	/**
	 * 设置专辑详情监听对象
	 * 
	 * @param listener
	 */
	public void setAlbumDetailActivityListener(MusicPlayingListener listener) {
		// Only the latest listener is kept; registering another screen replaces the earlier
		// reference.
		mAlbumDetailActivityListener = new WeakReference<MusicPlayingListener>(listener);
	}
	
	/**
	 * 获取音乐播放详情监听对象
	 * 
	 * @return
	 */
	public MusicPlayingListener getMusicPlayActivityListener() {
		return mMusicPlayActivityListener != null ? mMusicPlayActivityListener.get() : null;
	}
	
	/**
	 * 设置音乐播放详情监听对象
	 * 
	 * @param musicPlayActivityListener
	 */
	public void setMusicPlayActivityListener(MusicPlayingListener musicPlayActivityListener) {
		mMusicPlayActivityListener = new WeakReference<MusicPlayingListener>(musicPlayActivityListener);
	}
	
	/**
	 * 获取音乐更新对象
	 * 
	 * @return
	 */
	public MusicObserver getMusicObserver() {
		// Same null rules as the weakly held listeners: unset and collected both read as null.
		return mMusicObserver != null ? mMusicObserver.get() : null;
	}
	
	/**
	 * 设置音乐更新对象
	 * 
	 * @param musicObserver
	 */
	public void setMusicObserver(MusicObserver musicObserver) {
		mMusicObserver = new WeakReference<MusicObserver>(musicObserver);
	}
	
	/**
	 * 获取音乐更新对象
	 * 
	 * @return
	 */
	public MusicObserver getPlayRecordMusicObserver() {
		// Unlike getMusicObserver, this observer is held strongly and never returns null unless
		// set to null.
		return mPlayRecordMusicObserver;
	}
	
	/**
	 * 设置音乐更新对象
	 * 
	 * @param playRecordMusicObserver
	 */
	public void setPlayRecordMusicObserver(MusicObserver playRecordMusicObserver) {
		mPlayRecordMusicObserver = playRecordMusicObserver;
	}
	
	/**
	 * 获取音乐播放记录监听对象
	 * 
	 * @return
	 */
	public MusicPlayingListener getMusicPlayRecordListener() {
		return mMusicPlayRecordListener;
	}
	
	/**
	 * 设置音乐播放记录监听对象
	 * 
	 * @param musicPlayRecordListener
	 */
	public void setMusicPlayRecordListener(MusicPlayingListener musicPlayRecordListener) {
		// Held strongly, so the registered object stays alive as long as this singleton does.
		mMusicPlayRecordListener = musicPlayRecordListener;
	}
	
	/**
	 * 获取歌曲专辑封面
	 * 
	 * @return
	 */
	public String getAlbumPic() {
		// Starts as an empty string, not null, until setAlbumPic is called.
		return mAlbumPic;
	}
	
	/**
	 * 设置歌曲专辑封面
	 * 
	 * @param albumPic
	 */
	public void setAlbumPic(String albumPic) {
		mAlbumPic = albumPic;
	}
	
	/**
	 * 图片处理
	 * 1.大小处理成特定的尺寸
	 * 2.高宽比例不一样时，裁剪中间正方形
	 * 
	 * @param res Resources
	 * @param bmpRes
	 * @param width
	 * 
	 * @return 处理后的图片
	 */
	public Bitmap getBitmap(Resources res, int bmpRes, int width) {
    	// 从资源中获取原始图片
    	Bitmap bitmap = BitmapFactory.decodeResource(res, bmpRes);
    	// 对图片作处理：裁剪中间正方形，然后缩放到指定大小
    	return getBitmap(bitmap, width);
    }
	
	/**
	 * 图片处理
	 * 1.大小处理成特定的尺寸
	 * 2.高宽比例不一样时，裁剪中间正方形
	 * 
	 * @param bitmap 需要处理的图片
	 * @param width
	 * 
	 * @return 处理后的图片
	 */
	public Bitmap getBitmap(Bitmap bitmap, int width) {
    	// 图片原始宽度
    	int bitmapWidth = bitmap.getWidth();
    	// 图片原始高度
    	int bitmapHeight = bitmap.getHeight();
    	// 图片裁剪时横坐标偏移
    	int cutX = 0;
    	// 图片裁剪时纵坐标偏移
    	int cutY = 0;
    	// 缩放比例
    	float scale = 1.0f;
    	// 可用宽高，原始宽高中较短的值
    	int useableDimens = bitmapWidth;
    	// Crops the centred square whose side is the shorter edge, then scales it so that side
    	// becomes width. Example: a 200x300 bitmap with width 100 takes this branch, so scale =
    	// 100 / 200 = 0.5, useableDimens = 200 and cutY = (300 - 200) / 2 = 50, giving the 200x200
    	// square from y = 50, scaled to 100x100. A square input falls to the else branch with cutX
    	// = 0.
    	if (bitmapWidth < bitmapHeight) {
    		// 原始宽度较短
    		// 处理后的图片体积较小，根据目标值计算缩放比例
    		scale = width * 1.0f / bitmapWidth;
    		// 可用宽高，原始宽高中较短的值
    		useableDimens = bitmapWidth;
    		// 缩放的横坐标偏移量，这里为0，直接从左上角开始
    		cutX = 0;
    		// 缩放的纵坐标偏移量，如果高度与宽度不等时，取居中方式
    		cutY = (bitmapHeight - bitmapWidth) / 2;
    		// Height exceeds width in this branch, so the difference is already positive; abs
    		// leaves it unchanged.
    		cutY = Math.abs(cutY);
    	} else {
    		// 原始高度较短
    		// 处理后的图片体积较小，根据目标值计算缩放比例
    		scale = width * 1.0f / bitmapHeight;
    		// 可用宽高，原始宽高中较短的值
    		useableDimens = bitmapHeight;
    		// 缩放的纵坐标偏移量，这里为0，直接从上角开始
    		cutY = 0;
    		// 缩放的横坐标偏移量，如果高度与宽度不等时，取居中方式
    		cutX = (bitmapWidth - bitmapHeight) / 2;
    		// Width is at least height here, so the value is zero or positive and abs does not
    		// change it.
    		cutX = Math.abs(cutX);
    	}

    	// 利用缩放比例设置缩放矩阵
    	Matrix matrix = new Matrix();
    	// createBitmap applies this matrix after cutting the square, and filter = true smooths the
    	// scaling, so the result side is about useableDimens * scale, which is width.
    	matrix.postScale(scale, scale);
    	// 根据矩阵进行图片转换
    	return Bitmap.createBitmap(bitmap, cutX, cutY, useableDimens, useableDimens, matrix, true);
    }
	
	/**
	 * http请求处理
	 * 
	 * @param url
	 * @param listener
	 */
	public void httpRequest(String url, final HttpResponseListener listener) {
		// Sends an asynchronous GET and returns at once; the result arrives later through the
		// listener, with null as the type argument.
		OkHttpUtils
		.get()
		.url(url)
		.build()
		.execute(new StringCallback()
		{

			@Override
			public void onError(Call call, Exception e, int id) {
				// A null listener is allowed; the response is then simply dropped.
				if (listener != null) {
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
	
	/**
	 * 收藏专辑
	 * 
	 * @param url
	 * @param albumId
	 * @param callback
	 */
	public void collectAlbum(String url, int albumId, StringCallback callback) {
		// Posts album_id as a form field in decimal text; the caller's callback receives the
		// outcome directly.
		OkHttpUtils
		.post()
		.url(url)
		.addParams("album_id", "" + albumId)
		.build()
		.execute(callback);
	}
	
	/**
	 * 刷新token
	 * 
	 * @param url
	 */
	public void refreshToken(String url, final HttpResponseListener listener,
			final String type) {
		// The refresh token is appended with "?", so url must not already carry a query string.
		// The type passed in is handed back unchanged to both callbacks, so the caller can tell
		// which pending operation started the refresh.
		OkHttpUtils
		.get()
		.url(url + "?refresh_token=" +
				CacheDataUtils.getRefreshToken(MyApplication.getInstance()))
		.build()
		.execute(new StringCallback()
		{

			@Override
			public void onError(Call call, Exception e, int id) {
				if (listener != null) {
					listener.onError(call, e, id, type);
				}
			}

			@Override
			public void onResponse(String response, int id) {
				if (listener != null) {
					listener.onSuccess(response, id, type);
				}
			}

		});
	}
	
	/**
	 * 处理专辑下的歌曲数据
	 * 
	 * @param musicInfoList
	 * 		歌曲列表数据的Json格式
	 */
	public List<MusicInfo> processMusicInfoList(String musicInfoList) {
		// An empty list, never null, comes back when state is not "0", when data is empty, or when
		// parsing fails.
		List<MusicInfo> mMusicInfoList = new ArrayList<MusicInfo>();
		try {
			JSONObject jsonObject = new JSONObject(musicInfoList);
			String status = jsonObject.getString("state");
			// Any state value other than the string "0" shows a toast and yields the empty list. A
			// missing "state" key throws and lands in the catch.
			if (!"0".equals(status)) {
				Toast.makeText(MyApplication.getInstance(),
						R.string.request_music_list_status_error,
						Toast.LENGTH_LONG).show();
			} else {
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				// An empty data array leaves the result empty without showing a toast.
				if (jsonArray == null || jsonArray.length() == 0) {
					
				} else {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject tempObject = jsonArray.getJSONObject(i);
						MusicInfo musicInfo = new MusicInfo();
						// optInt gives 0 for a missing or non-numeric id, but getString throws for
						// any missing text key. The loop then stops, and the entries parsed before
						// it are still returned.
						musicInfo.setMusicId(tempObject.optInt("id"));
						musicInfo.setAlbumId(tempObject.optInt("album_id"));
						musicInfo.setMusicName(tempObject.getString("name"));
						musicInfo.setMusicAuthor(
								tempObject.getString("author"));
						musicInfo.setMusicIntro(tempObject.getString("intro"));
						musicInfo.setImgUrl(tempObject.getString("img_public"));
						musicInfo.setMusicType(
								tempObject.getString("music_type"));
						musicInfo.setDuring(
								tempObject.optInt("playtime_seconds"));
						musicInfo.setBrowseCount(tempObject.getString("views"));
						musicInfo.setMusicUrl(tempObject.getString("files"));
						musicInfo.setIsTop(tempObject.getString("is_top"));
						musicInfo.setMusicPoint(
								tempObject.getString("point"));
						mMusicInfoList.add(musicInfo);
					}
				}
			}
		} catch (JSONException e) {
			// The error is only printed; callers see a shorter or empty list, not an exception.
			e.printStackTrace();
		}
		return mMusicInfoList;
	}
	
	/**
	 * 增加近期播放歌曲
	 * 
	 * @param musicInfo
	 * 		歌曲信息
	 */
	public void addMusicPlayRecord(MusicInfo musicInfo) {
		// A null musicInfo is ignored and nothing is stored.
		if (musicInfo != null) {
			String musicPlayRecord =
					EastJourneyPrference.getMusicPlayRecord();
			// With no stored record, a new {"play_record": [entry]} document is built and saved.
			if (TextUtils.isEmpty(musicPlayRecord)) {
				try {
					JSONObject mainObject = new JSONObject();

					JSONArray albumHistoryArray = new JSONArray();
					// The array is put into the object before it is filled; it is the same array
					// object, so the entry added below still appears in the saved text.
					mainObject.put("play_record", albumHistoryArray);

					JSONObject jsonMusic = new JSONObject();
					jsonMusic.put("id", musicInfo.getMusicId());
					jsonMusic.put("album_id", musicInfo.getAlbumId());
					jsonMusic.put("name", musicInfo.getMusicName());
					jsonMusic.put("author", musicInfo.getMusicAuthor());
					jsonMusic.put("intro", musicInfo.getMusicIntro());
					// The stored keys differ from the server keys read in processMusicInfoList:
					// image is under "head_pic" and music url under "files_public", so readers of
					// the record must use these names.
					jsonMusic.put("head_pic", musicInfo.getImgUrl());
					jsonMusic.put("views", musicInfo.getBrowseCount());
					jsonMusic.put("files_public", musicInfo.getMusicUrl());
					jsonMusic.put("is_top", musicInfo.getIsTop());
					jsonMusic.put("point", musicInfo.getMusicPoint());

					// Any exception while building the entry leaves the stored record unchanged.
					albumHistoryArray.put(0, jsonMusic);

					EastJourneyPrference.setMusicPlayRecord(
							mainObject.toString());
				} catch (Exception e) {

				}
			} else {
				try {
					JSONObject jsonObject =
							new JSONObject(musicPlayRecord);
					JSONArray jsonArray =
							jsonObject.getJSONArray("play_record");
					int hisCount = jsonArray.length();

					// getString returns a stored number as text, so an id saved as 12 matches
					// String.valueOf(12). A song already present is not moved, so the order
					// reflects first play, not latest play.
					for (int i = 0; i < hisCount; i++) {
						String id = jsonArray.getJSONObject(i).getString("id");
						if (id.equals(String.valueOf(musicInfo.getMusicId()))) {
							return;
						}
					}

					JSONObject jsonMusic = new JSONObject();
					jsonMusic.put("id", musicInfo.getMusicId());
					jsonMusic.put("album_id", musicInfo.getAlbumId());
					jsonMusic.put("name", musicInfo.getMusicName());
					jsonMusic.put("author", musicInfo.getMusicAuthor());
					jsonMusic.put("intro", musicInfo.getMusicIntro());
					jsonMusic.put("head_pic", musicInfo.getImgUrl());
					jsonMusic.put("views", musicInfo.getBrowseCount());
					jsonMusic.put("files_public", musicInfo.getMusicUrl());
					jsonMusic.put("is_top", musicInfo.getIsTop());
					jsonMusic.put("point", musicInfo.getMusicPoint());
					// New songs are appended at the end, so index 0 holds the oldest entry. The
					// list grows with no size limit.
					jsonArray.put(jsonArray.length(), jsonMusic);
					EastJourneyPrference.setMusicPlayRecord(
							jsonObject.toString());
				} catch (Exception e) {

				}
			}
		}
	}
	
	/**
	 * 删除近期播放歌曲
	 * 
	 * @param musicId
	 * 		歌曲ID
	 */
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	public void deletePlayRecord(String musicId) {
		// An empty id is ignored.
		if (!TextUtils.isEmpty(musicId)) {
			String musicPlayRecord =
					EastJourneyPrference.getMusicPlayRecord();

			// If nothing is stored, parsing the empty string throws and nothing is written.
			try {
				JSONObject jsonObject =
						new JSONObject(musicPlayRecord);
				JSONArray jsonArray = jsonObject.getJSONArray("play_record");
				int hisCount = jsonArray.length();

				for (int i = 0; i < hisCount; i++) {
					String id = jsonArray.getJSONObject(i).getString("id");
					if (musicId.equals(id)) {
						// JSONArray.remove needs API 19, hence the annotation. Only the first
						// matching entry is removed.
						jsonArray.remove(i);
						break;
					}
				}

				// Written back even when no id matched; the content is then the same as before.
				EastJourneyPrference.setMusicPlayRecord(jsonObject.toString());
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * 处理专辑列表数据
	 * 
	 * @param albumStr
	 * 		专辑列表数据的Json格式
	 */
	public List<MusicAlbum> processMusicAlbumList(String albumStr) {
		List<MusicAlbum> musicAlbumList = new ArrayList<>();
		try {
			JSONObject jsonObject = new JSONObject(albumStr);
			String status = jsonObject.getString("state");
			// A non-zero state shows the album error toast and logs the list, which is still empty
			// at that point.
			if (!"0".equals(status)) {
				Toast.makeText(MyApplication.getInstance(),
						R.string.request_music_album_status_error,
						Toast.LENGTH_LONG).show();
				
				ILog.i("music", "MusicAlbumActivity.processMusicAlbumList：" +
						musicAlbumList);
			} else {
				// A missing data key throws and is handled by the catch below.
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				if (jsonArray == null || jsonArray.length() == 0) {
					
				} else {
					musicAlbumList.clear();
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject tempObject = jsonArray.getJSONObject(i);
						MusicAlbum musicAlbum = new MusicAlbum();
						// As in processMusicInfoList, a missing text key ends the loop, and the
						// albums added so far are returned.
						musicAlbum.setAlbumId(tempObject.optInt("id"));
						musicAlbum.setAlbumName(tempObject.getString("name"));
						musicAlbum.setAlbumAuthor(
								tempObject.getString("author"));
						musicAlbum.setAlbumIntro(tempObject.getString("intro"));
						musicAlbum.setHeadPic(
								tempObject.getString("head_pic_public"));
						musicAlbum.setImg(
								tempObject.getString("img_public"));
						musicAlbum.setBrowseCount(tempObject.getString("views"));
						musicAlbum.setMusicNum(tempObject.getString("music_num"));
						musicAlbum.setIsTop(tempObject.getString("is_top"));
						musicAlbum.setIsNew(tempObject.optInt("new"));
						musicAlbumList.add(musicAlbum);
					}
				}
			}
		} catch (JSONException e) {
			// Logs the partial list and the parse message; the method still returns that list
			// rather than null.
			ILog.i("music", "MusicAlbumActivity.processMusicAlbumList：" +
					musicAlbumList);
			ILog.e("music", "MusicAlbumActivity.processMusicAlbumList JSONException" + e.getMessage());
		}
		
		return musicAlbumList; 
	}
	
	/**
	 * 处理专辑数据
	 * 
	 * @param albumStr
	 * 		专辑数据的Json格式
	 * 
	 * @return
	 * 		专辑信息对象
	 */
	public MusicAlbum processMusicAlbum(String albumStr) {
		// Returns null on a non-zero state or any parse failure. An empty data array instead
		// returns this fresh, unfilled album.
		MusicAlbum musicAlbum = new MusicAlbum();
		try {
			JSONObject jsonObject = new JSONObject(albumStr);
			String status = jsonObject.getString("state");
			if (!"0".equals(status)) {
				Toast.makeText(MyApplication.getInstance(),
						R.string.request_music_album_status_error,
						Toast.LENGTH_LONG).show();
				ILog.i("music", "MusicAlbumActivity.processMusicAlbum：" + 
						albumStr);
				musicAlbum = null;
			} else {
				JSONObject albumObject = null;
				JSONArray albumArray = null;
				// data 可能是对象，也可能是数组
				try {
					// getJSONObject throws when data is an array, so the catch retries it as an
					// array. If data is neither, the second call throws into the outer catch and
					// the result is null.
					albumObject = jsonObject.getJSONObject("data");
				} catch (Exception e) {
					albumArray = jsonObject.getJSONArray("data");
				}
				
				if (albumObject == null) {
					if (albumArray != null && albumArray.length() > 0) {
						// Only the first element of an array is used; the rest are ignored.
						albumObject = albumArray.getJSONObject(0);
					} else {
						// Returns the default album, whose fields were never set, rather than
						// null.
						return musicAlbum;
					}
				}
				
				musicAlbum.setAlbumId(albumObject.optInt("id"));
				musicAlbum.setAlbumName(albumObject.getString("name"));
				musicAlbum.setAlbumAuthor(
						albumObject.getString("author"));
				musicAlbum.setAlbumIntro(
						albumObject.getString("intro"));
				musicAlbum.setHeadPic(
						albumObject.getString("head_pic_public"));
				musicAlbum.setImg(
						albumObject.getString("img_public"));
				musicAlbum.setBrowseCount(
						albumObject.getString("views"));
				musicAlbum.setMusicNum(
						albumObject.getString("music_num"));
				musicAlbum.setIsTop(
						albumObject.getString("is_top"));
				musicAlbum.setIsNew(albumObject.optInt("new"));
			}
		} catch (Exception e) {
			musicAlbum = null;
		}
		
		return musicAlbum; 
	}
	
	/**
	 * 判断是否已经收藏了某个专辑
	 * 
	 * @param albumId
	 * 		专辑ID
	 */
	public boolean judgeIsCollect(int albumId) {
		// The stored collection is a JSON array of album ids.
		String album = EastJourneyPrference.getAlbumCollect();
		if (!TextUtils.isEmpty(album)) {
			try {
				JSONArray array = new JSONArray(album);
				if (array != null && array.length() != 0) {
					for (int i = 0; i < array.length(); i++) {
						// Compares text forms, so albumId 5 matches a stored number 5 or a stored
						// string "5". Malformed stored text also returns false.
						if (("" + albumId).equals(
								array.get(i).toString())) {
							return true;
						}
					}
				}
				return false;
			} catch (Exception e) {
				return false;
			}
		}
		return false;
	}
	
	/**
	 * 增加收藏专辑
	 * 
	 * @param albumId
	 * 		专辑ID
	 */
	public void addAlbumCollect(int albumId) {
		String albumCollect =
				EastJourneyPrference.getAlbumCollect();
		// First collection: stores a one-element array such as [42].
		if (TextUtils.isEmpty(albumCollect)) {
			try {
				JSONArray albumCollectArray = new JSONArray();
				albumCollectArray.put(0, albumId);
				EastJourneyPrference.setAlbumCollect(
						albumCollectArray.toString());
			} catch (Exception e) {

			}
		} else {
			try {
				JSONArray jsonArray =
						new JSONArray(albumCollect);
				int hisCount = jsonArray.length();

				boolean isContain = false;
				// getInt throws on an entry it cannot read as a number, which skips the whole add.
				for (int i = hisCount - 1; i >= 0; i--) {
					int id = jsonArray.getInt(i);
					if (albumId == id) {
						isContain = true;
						break;
					}
				}

				if (!isContain) {
					// Appended only when absent, so each id appears at most once; nothing is
					// written for a duplicate.
					jsonArray.put(jsonArray.length(), albumId);
					EastJourneyPrference.setAlbumCollect(jsonArray.toString());
				}
			} catch (Exception e) {

			}
		}
	}
	
	/**
	 * 删除收藏专辑
	 * 
	 * @param albumId
	 * 		专辑ID
	 */
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	public void delAlbumCollect(int albumId) {
		String albumCollect = EastJourneyPrference.getAlbumCollect();

		if (!TextUtils.isEmpty(albumCollect)) {
			try {
				JSONArray jsonArray = new JSONArray(albumCollect);
				int hisCount = jsonArray.length();

				// Removes the first matching id, saves and returns. No match, an empty store or
				// bad JSON leaves storage untouched. remove needs API 19.
				for (int i = 0; i < hisCount; i++) {
					int id = jsonArray.getInt(i);
					if (albumId == id) {
						jsonArray.remove(i);
						EastJourneyPrference.setAlbumCollect(
								jsonArray.toString());
						return;
					}
				}
			} catch (Exception e) {
			}
		}
	}
	
	/**
	 * 增加播放记录
	 * 
	 * @param url
	 * 		请求地址
	 * @param musicId
	 * 		音乐ID
	 */
	public void addPlayRecord(String url, int musicId,
			final HttpResponseListener listener) {
		if (!NetState.getInstance().isNetWorkConnected()) { 
		}
		// Posts music_id as decimal text. Both outcomes go to the listener with a null type and
		// are also logged.
		OkHttpUtils
		.post()
		.url(url)
		.addParams("music_id", "" + musicId)
		.build()
		.execute(new StringCallback()
		{

			@Override
			public void onError(Call call, Exception e, int id) {
				if (listener != null) {
					listener.onError(call, e, id, null);
				}
				ILog.i("music", "MusicUtil.addPlayRecord[onError] ex:" + e.getMessage());
			}

			@Override
			public void onResponse(String response, int id) {
				if (listener != null) {
					listener.onSuccess(response, id, null);
				}
				ILog.i("music", "MusicUtil.addPlayRecord[onSuccess] response:" + response);
			}

		});
	}
	
	/**
	 * 删除播放记录
	 * 
	 * @param url
	 * 		请求地址
	 */
	public void deletePlayRecord(String url, final HttpResponseListener listener) {
		// Sends an HTTP DELETE to url. Unlike the one-argument deletePlayRecord, it does not touch
		// the locally stored record.
		OkHttpUtils
		.delete()
		.url(url)
		.build()
		.execute(new StringCallback()
		{

			@Override
			public void onError(Call call, Exception e, int id) {
				if (listener != null) {
					listener.onError(call, e, id, null);
				}
				ILog.i("music", "MusicUtil.deletePlayRecord[onError] ex:" + e.getMessage());
			}

			@Override
			public void onResponse(String response, int id) {
				if (listener != null) {
					listener.onSuccess(response, id, null);
				}
				ILog.i("music", "MusicUtil.deletePlayRecord[onSuccess] response:" + response);
			}

		});
	}
	
}
