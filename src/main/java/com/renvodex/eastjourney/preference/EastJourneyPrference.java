/*
 * Keeps app strings in one private SharedPreferences file through static getter and setter pairs.
 * These include cached payloads, request dates, saved lists, a cached phone and password, search
 * history and a startup ad. load must run first to fill the shared static mPreferences and
 * mEditor. Until then every getter returns "" and every setter does nothing. Each setter commits
 * at once through the one shared editor.
 */
package com.renvodex.eastjourney.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class EastJourneyPrference {
	private static final String PREFERENCE_FILE_NAME = "eastJourney";
	private static final String REQUEST_MUSIC_DATE = "request_music_date";
	private static final String REQUEST_TRAVEL_ARTICLE_DATE = "request_travel_article_date";
	private static final String TRAVEL_SPECIAL_ARTICLE_CONTENT = "travel_special_article_content";
	private static final String ORDER_FLIGHT = "add_flight";
	private static final String ALBUM_CACHE = "album_cache";
	private static final String MUSIC_PLAY_RECORD = "music_play_record";
	private static final String TRAVEL_SPECIAL_ARTICLE_COLLECT = "travel_special_article_collect";
	private static final String TRAVEL_SPECIAL_ARTICLE_FAVOUR = "travel_special_article_favour";
	private static final String TRAVEL_TOPIC_REPLY_FAVOUR = "travel_topic_reply_favour";
	private static final String ALBUM_COLLECT_LIST = "album_collect_id_list";
	private static final String SINGLE_GAME_CACHE = "single_game_cache";
	private static final String CACHE_PHONE = "cache_phone";
	private static final String CACHE_PASSWORD = "cache_password";
	private static final String SEARCH_HISTORY = "search_history";
	private static final String AD_CACHE = "ad_cache";
	private static final String WELCOME_AD = "welcome_ad";
	/**
	 * Both stay null until load succeeds; getters test mPreferences and setters test mEditor.
	 */
	protected static SharedPreferences mPreferences;
	protected static SharedPreferences.Editor mEditor;

	public static SharedPreferences getMPreferences() {
		return mPreferences;
	}

	/**
	 * Loads only once, so a later call with another context keeps the existing objects. Any
	 * exception is swallowed, which leaves the class unloaded and makes getters return "".
	 */
	public static void load(Context context) {
		try {
			if (!isLoaded()) {
				mPreferences = context.getSharedPreferences(
						PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
				mEditor = mPreferences.edit();
			}
		} catch (Exception e) {
		}

	}

	public static boolean isLoaded() {

		return mPreferences != null && mEditor != null;
	}

	public static boolean save() {
		// Returns false when not loaded, otherwise the result of committing edits pending on the
		// shared editor.
		return mEditor == null ? false : mEditor.commit();
	}

	/**
	 * Returns "" both before load and when the key was never stored.
	 */
	public static String getRequestMusicDate() {
		return mPreferences == null ? "" : mPreferences.getString(
				REQUEST_MUSIC_DATE, "");
	}

	/**
	 * commit writes to disk synchronously on the calling thread before returning.
	 */
	public static void setRequestMusicDate(String requestMusicDate) {
		if (mEditor != null) {
			mEditor.putString(REQUEST_MUSIC_DATE, requestMusicDate);
			mEditor.commit();
		}
	}

	public static void setAlbumCache(String albumInfo) {
		if (mEditor != null) {
			mEditor.putString(ALBUM_CACHE, albumInfo);
			mEditor.commit();
		}
	}

	public static String getAlbumCache() {
		return mPreferences == null ? "" : mPreferences.getString(ALBUM_CACHE,
				"");
	}

	public static String getRequestTravelArticleDate() {
		return mPreferences == null ? "" : mPreferences.getString(
				REQUEST_TRAVEL_ARTICLE_DATE, "");
	}

	public static void setRequestTravelArticleDate(String date) {
		if (mEditor != null) {
			mEditor.putString(REQUEST_TRAVEL_ARTICLE_DATE, date);
			mEditor.commit();
		}
	}

	public static String getCurentSpecialArticleContent() {
		return mPreferences == null ? "" : mPreferences.getString(
				TRAVEL_SPECIAL_ARTICLE_CONTENT, "");
	}

	public static void setCurentSpecialArticleContent(String articleContent) {
		if (mEditor != null) {
			mEditor.putString(TRAVEL_SPECIAL_ARTICLE_CONTENT, articleContent);
			mEditor.commit();
		}
	}

	/**
	 * Stored under the key "add_flight", which differs from the method name; getOrderFlight reads
	 * the same key.
	 */
	public static void setOrderFlight(String orderFlight) {
		if (mEditor != null) {
			mEditor.putString(ORDER_FLIGHT, orderFlight);
			mEditor.commit();
		}
	}

	public static String getOrderFlight() {
		return mPreferences == null ? "" : mPreferences.getString(ORDER_FLIGHT,
				"");
	}

	public static String getMusicPlayRecord() {
		return mPreferences == null ? "" : mPreferences.getString(
				MUSIC_PLAY_RECORD, "");
	}

	public static void setMusicPlayRecord(String musicPlayHistory) {
		if (mEditor != null) {
			mEditor.putString(MUSIC_PLAY_RECORD, musicPlayHistory);
			mEditor.commit();
		}
	}

	/**
	 * 获得收藏列表
	 */
	public static String getAlbumCollect() {
		return mPreferences == null ? "" : mPreferences.getString(
				ALBUM_COLLECT_LIST, "");
	}

	/**
	 * 保存收藏列表
	 * 
	 * @param albumCollectList
	 */
	public static void setAlbumCollect(String albumCollectList) {
		// Passing null to putString removes the key, so getAlbumCollect then returns "".
		if (mEditor != null) {
			mEditor.putString(ALBUM_COLLECT_LIST, albumCollectList);
			mEditor.commit();
		}
	}

	/**
	 * 获得旅行专题文章收藏列表
	 */
	public static String getTravelSpecialArticleCollect() {
		return mPreferences == null ? "" : mPreferences.getString(
				TRAVEL_SPECIAL_ARTICLE_COLLECT, "");
	}

	/**
	 * 保存旅行专题文章收藏列表
	 * 
	 * @param travelSpecialArticleCollect
	 */
	public static void setTravelSpecialArticleCollect(
			String travelSpecialArticleCollect) {
		// The whole list is held as one string, so each call replaces the previous value instead
		// of appending to it.
		if (mEditor != null) {
			mEditor.putString(TRAVEL_SPECIAL_ARTICLE_COLLECT,
					travelSpecialArticleCollect);
			mEditor.commit();
		}
	}

	/**
	 * 获得旅行专题文章点赞列表
	 */
	public static String getTravelSpecialArticleFavour() {
		return mPreferences == null ? "" : mPreferences.getString(
				TRAVEL_SPECIAL_ARTICLE_FAVOUR, "");
	}

	/**
	 * 保存旅行专题文章点赞列表
	 * 
	 * @param travelSpecialArticleFavour
	 */
	public static void setTravelSpecialArticleFavour(
			String travelSpecialArticleFavour) {
		if (mEditor != null) {
			mEditor.putString(TRAVEL_SPECIAL_ARTICLE_FAVOUR,
					travelSpecialArticleFavour);
			mEditor.commit();
		}
	}

	/**
	 * 获得旅行专题回复赞列表
	 */
	public static String getTravelTopicReplyFavour() {
		return mPreferences == null ? "" : mPreferences.getString(
				TRAVEL_TOPIC_REPLY_FAVOUR, "");
	}

	/**
	 * 保存旅行专题回复赞列表
	 * 
	 * @param travelTopicReplyFavour
	 */
	public static void setTravelTopicReplyFavour(String travelTopicReplyFavour) {
		if (mEditor != null) {
			mEditor.putString(TRAVEL_TOPIC_REPLY_FAVOUR, travelTopicReplyFavour);
			mEditor.commit();
		}
	}

	/**
	 * 保存单机游戏列表
	 * 
	 * @param singleGameCache
	 */
	public static void saveSingleGameCache(String singleGameCache) {
		// Pairs with getSingleGameCache through SINGLE_GAME_CACHE; both are no-ops or "" before
		// load.
		if (mEditor != null) {
			mEditor.putString(SINGLE_GAME_CACHE, singleGameCache);
			mEditor.commit();
		}
	}

	public static String getSingleGameCache() {
		return mPreferences == null ? "" : mPreferences.getString(
				SINGLE_GAME_CACHE, "");
	}
	
	/**
	 * 获取广告缓存
	 */
	public static String getAdCache(){
		return mPreferences == null ? "" : mPreferences.getString(
				AD_CACHE, "");
	}
	
	/**
	 * 保存广告缓存
	 * @param adCache
	 */
	public static void saveAdCache(String adCache){
		// Overwrites any earlier ad cache; getAdCache returns exactly the string passed last.
		if (mEditor != null) {
			mEditor.putString(AD_CACHE, adCache);
			mEditor.commit();
		}
	}

	public static String getCachePhone() {
		return mPreferences == null ? "" : mPreferences.getString(CACHE_PHONE,
				"");
	}

	/**
	 * Pairs with getCachePhone; an empty string is stored as given, not removed.
	 */
	public static void saveCachePhone(String phone) {
		if (mEditor != null) {
			mEditor.putString(CACHE_PHONE, phone);
			mEditor.commit();
		}
	}

	public static String getCachePassword() {
		return mPreferences == null ? "" : mPreferences.getString(
				CACHE_PASSWORD, "");
	}

	/**
	 * The value is stored exactly as passed, under CACHE_PASSWORD in the same private preference
	 * file.
	 */
	public static void saveCachePassword(String password) {
		if (mEditor != null) {
			mEditor.putString(CACHE_PASSWORD, password);
			mEditor.commit();
		}
	}

	public static String getSearchHistory() {
		return mPreferences == null ? "" : mPreferences.getString(
				SEARCH_HISTORY, "");
	}

	/**
	 * The history is one string, so the caller builds the full history before saving it.
	 */
	public static void saveSearchHistory(String history) {
		if (mEditor != null) {
			mEditor.putString(SEARCH_HISTORY, history);
			mEditor.commit();
		}
	}
	
	/**
	 * 返回保存的开机广告信息
	 */
	public static String getWelcomeAd(){
		return mPreferences == null ? "" : mPreferences.getString(
				WELCOME_AD, "");
	}
	
	/**
	 * Pairs with getWelcomeAd through WELCOME_AD; with null the key is removed and the getter
	 * returns "".
	 */
	public static void setWelComeAd(String ad){
		if (mEditor != null) {
			mEditor.putString(WELCOME_AD, ad);
			mEditor.commit();
		}
	}

}
