/*
 * Central table of endpoint URLs, a file path and string keys, grouped into static nested classes.
 * The url and filePath groups read their hosts and paths from the ConstantsUtil singleton when
 * each nested class is first initialized. Most endpoints are built by joining BASE_URL with a
 * fixed resource path and query, so each derived string is fixed at that moment. Callers finish
 * many of them by appending a value, usually a token after a trailing token= parameter, or call
 * the url helper methods, which build the whole query from their arguments. The remaining groups
 * hold plain keys and broadcast action names.
 */
package com.renvodex.eastjourney.constant;

import com.renvodex.eastjourney.utils.ConstantsUtil;

/**
 * Constants
 */

public class Constants {

	//URL接口配置
	public final static class url{
		/**
		 * Read once from ConstantsUtil when url is first initialized. The field is not final, but
		 * giving it a new value later leaves every string already built from it unchanged, because
		 * each of those is joined during the same class initialization.
		 */
		public static String BASE_URL = ConstantsUtil.getInstance().getInterfaceUrl();

        /**
         * Must stay below BASE_URL. Static fields initialize in source order, so moving this line
         * above it would join a null BASE_URL and give a string starting with "nullresource/".
         */
        public static String BASE_URL_WITH_ID=BASE_URL+"resource/";
		//资源访问主路径
		public static String BASE_URL_RESOURCE= ConstantsUtil.getInstance().getDynamicResourceUrl();

        //静态资源访问主路径
        public static String BASE_URL_STATIC_RESOURCE=ConstantsUtil.getInstance().getStaticResourceUrl();

        //游戏资源访问主路径
        public static String BASE_URL_GAME_RESOURCE=ConstantsUtil.getInstance().getGameResourceUrl();

		/**
		 * Starts with an ampersand so it can follow an existing query parameter. In LOGIN_URL it
		 * comes straight after token?, which produces token?&client_secret=...
		 */
		public static String CLIENT_SECRET="&client_secret=YOUR_CLIENT_SECRET";
		/**
		 * Same uri as CHECKCODE_URL, with the client secret appended after it.
		 */
		public static String CHECKNUM_URL = BASE_URL+"resource/?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI-jeaWZirjOma27qcWVuKI"+CLIENT_SECRET;
		/**
		 * Appends the client secret and then new=1 after the uri parameter.
		 */
		public static String RESISTER_URL = BASE_URL+"resource/?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI-OgZ6bmqOj"+CLIENT_SECRET+"&new=1";
		public static String LOGIN_URL = BASE_URL+"token?"+CLIENT_SECRET;
		public static String PLANELOGIN_URL = BASE_URL+"mobile";
		/**
		 * Built from a new ConstantsUtil read rather than from BASE_URL_RESOURCE, though both come
		 * from getDynamicResourceUrl. The caller appends the token after token=.
		 */
		public static String UPLOADHEADICON_URL = ConstantsUtil.getInstance().getDynamicResourceUrl()+"user/head/?token=";
		/**
		 * A URL ending in token= is incomplete until the caller appends the token value. This one
		 * and USERINFO_URL hold identical strings, as do MOBILE_URL and UPDATAMOBILE_URL.
		 */
		public static String UPLOADUSERINFO_URL = BASE_URL+"resource/1?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI-OgZ6bmqOj&token=";
		public static String AD_URL = BASE_URL+"resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMIqNhG8";
		public static String HOME_URL = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMIqNhXaZeqzbl9O72LmqvKqUqLCYm3-4rseAitc";//商城首页url
		public static String EASYBEAN_URL = BASE_URL+"resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMItoeaaSiNLbma2708bQrKk&token=";
		public static String EXCHANGEBEAN_URL = BASE_URL+"resource/?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMIyNaGKSisrfjr3duL26tKyUzolt&token=";
		public static String FADEBACK_URL = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMIujiZ6SerDOjpjYog";
		public static String USERINFO_URL = BASE_URL + "resource/1?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI-OgZ6bmqOj&token=";
		public static String MOBILE_URL = BASE_URL + "resource/1?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI-OgZ6bnpfcjtPR2L20o3M&token=";
		public static String UPDATAMOBILE_URL = BASE_URL + "resource/1?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI-OgZ6bnpfcjtPR2L20o3M&token=";
		public static String CHECKCODE_URL = BASE_URL+"resource/?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI-jeaWZirjOma27qcWVuKI";
		public static String IREADER_HOME_URL = BASE_URL+"resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI6jiZqSeM7cl726og";
		public static String BOOK_SHOW_URL = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI6jiZqSeLDcl5jYog";
		public static String MAGAZINE_SHOW_URL = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI1oaKWZipvSib2r07y71qaTzo1t";
		public static String MAGAZINE_READ_URL = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI6jiZqSeJfOj5irm8S6m6I";
		public static String NEW_MAGAZINE_READ_URL = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI1oaKWZipvSib2r07y71qaTzo1t";
		/**
		 * Incomplete until a book id is appended after book_id=.
		 */
		public static String CHAPTER_SHOW_URL = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI6jiZqSeLDcl5jZqcSqrK2VqI6p&book_id=";//+bookId
		public static String READBOOK_URL = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI6jiZqSeLDcl5jYog&token=";
		/**
		 * Uses the resource host rather than BASE_URL. The caller appends the file-specific part
		 * after file/.
		 */
		public static String DOWNLOADBOOK_URL = BASE_URL_RESOURCE+"read/book/file/";
		public static String BUYBOOK_URL = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI6jiZqSeLDcl5jZtse7sKCSqH6qkY-zoQ&token=";
		public static String ADDBOOKSHELF_URL = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI6jiZqSeLDcl5jZucSqvKmLyHVt&token=";
		/**
		 * Identical to ADDBOOKSHELF_URL and GETBOOKSHELF_URL. DELETEBOOKSHELF_URL differs only in
		 * using resource/1 instead of resource/.
		 */
		public static String ISINBOOKSELF_URL = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI6jiZqSeLDcl5jZucSqvKmLyHVt&token=";
		public static String DELETEBOOKSHELF_URL = BASE_URL + "resource/1?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI6jiZqSeLDcl5jZucSqvKmLyHVt&token=";
		public static String GETBOOKSHELF_URL = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI6jiZqSeLDcl5jZucSqvKmLyHVt&token=";
		public static String GETUSERINTERVIEW_URL = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI2NiaybZazUj7yrlr27vKI";
		public static String GETEASYBEAN_URL = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI99eayZqqOj&token=";
		public static String MUSIC_ALBUM_LIST_URL = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI2OiayZirSol62vlsW0o3M&new=1";
		/**
		 * A _SUFFIX field that has a companion URL holds that URL's query without the BASE_URL
		 * plus "resource/?" prefix. For example, BASE_URL + "resource/?" +
		 * MUSIC_ALBUM_LIST_URL_SUFFIX equals MUSIC_ALBUM_LIST_URL, so editing one field of a pair
		 * means editing the other.
		 */
		public static String MUSIC_ALBUM_LIST_URL_SUFFIX = "uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI2OiayZirSol62vlsW0o3M&new=1";
		public static String MUSIC_LIST = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI2OiayZirOj";
		public static String PLAY_RECORD = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI2OiayZirS3l62rmrjQvKCTlIKb";
		public static String PLAY_RECORD_SUFFIX = "uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI2OiayZirS3l62rmrjQvKCTlIKb";
		public static String FREETAX_URL = "http://dutyfree-shop.example/";//免税店url
		/**
		 * Read from ConstantsUtil as a WebSocket address rather than built from BASE_URL.
		 */
		public static String CHATROOM_URL = ConstantsUtil.getInstance().getWebSocketAddress();//聊天室url
		public static String CHATROOMUSERINFO_URL = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI-OgZ6bmqOj";//根据ID获取用户信息
		public static String PTOPLIST_URL = BASE_URL + "resource/1?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI5-faKcoKyWj7uz1Ly7uICTzpKm&token=";//获取联系人列表
		public static String SUMUNREADMESSAGES_URL = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI5-faKcoKyWj7uz1Ly7uICTzpKm&token=";//获取联系人未读消息数量
		public static String UNREADMESSAGESUSELIST_URL = BASE_URL +"resource/?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI5-faKcoKyWj7uz1Ly7t3M&token=";//请求未读消息列表
		public static String UNREADMESSAGES_URL = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI5-faKcoKyWj7uz1Ly7t3M&token=";//请求未读消息内容
		public static String COLLECT_ALBUM = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJx9bKuceqzZ/MDAwMDAwMDAwMI2OiayZirSol62vlsW4tKyTqLCckGuzoQ";//专辑收藏
		/**
		 * Starts with ? rather than uri=, so BASE_URL + "resource/" + this value reproduces
		 * COLLECT_ALBUM.
		 */
		public static String CHECK_COLLECT_ALBUM = "?uri=MDAwMDAwMDAwMJx9bKuceqzZ/MDAwMDAwMDAwMI2OiayZirSol62vlsW4tKyTqLCckGuzoQ";
		public static String UPLOAD_PLANEINFO_URL  = BASE_URL+"resource/1?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI-OgZ6bnsDZlr3J1Meko3M&token=";
        public static String REFRESH_TOKEN_URL=BASE_URL+"refresh/";
        public static String TRAVEL_LIST_URL=BASE_URL+"resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI9-fZqcoLzZ";
        public static String TRAVEL_SPECIAL_DETAIL= "uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI9-fZqcoLzZipmn0byV0p6TonVt";
        /**
         * Holds the same string as TRAVEL_TOPIC_DETAIL_SUFFIX further down.
         */
        public static String TRAVEL_TOPIC_DETAIL="uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI9-fZqcoLzZi62e3MS6s3M";
		public static String TRAVEL_SPECIAL_ARTICLE_LIST_URL = BASE_URL+"resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI9-fZqcoLzZhr6vlcS6tKmLsnVt";//专题文章列表
		public static String TRAVEL_SPECIAL_ARTICLE_LIST_URL_SUFFIX = "uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI9-fZqcoLzZhr6vlcS6tKmLsnVt";
		public static String TRAVEL_SPECIAL_ARTICLE_CONTENT = "uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI9-fZqcoLzZhr6vlcS6tKmLtoammaa00MWnhaA";//专题文章内容；
		public static String TRAVEL_SPECIAL_ARTICLE_COMMENT = BASE_URL+"resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI9-fZqcoLzZhr6vlcS6tKmLtoammY-T0MWnhaA";//专题文章评论
		public static String TRAVEL_SPECIAL_ARTICLE_COMMENT_SUFFIX = "uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI9-fZqcoLzZhr6vlcS6tKmLtoammY-T0MWnhaA";
		public static String TRAVEL_SPECIAL_ARTICLE_COLLECT = BASE_URL +"resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI9-fZqcoLzZhr6vlcS6tKmLtoammX_a0LxshaA"; //专题文章收藏
		public static String TRAVEL_SPECIAL_ARTICLE_COLLECT_SUFFIX = "uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI9-fZqcoLzZhr6vlcS6tKmLtoammX_a0LxshaA"; //专题文章收藏
		public static String TRAVEL_SPECIAL_ARTICLE_FAVOUR = BASE_URL+"resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI9-fZqcoLzZhr6vlcS6tKmLt3qpkI_O3r2Pfs-Nl2qyk3dwbw";//专题文章点赞
		public static String TRAVEL_SPECIAL_ARTICLE_FAVOUR_SUFFIX = "uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI9-fZqcoLzZhr6vlcS6tKmLt3qpkI_O3r2Pfs-Nl2qyk3dwbw";//专题文章点赞后缀
		public static String TRAVEL_TOPIC_REPLY_FAVOUR = BASE_URL+"resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI9-fZqcoLzZi62e3MS6tImLuXqjnI6k3byQoN2Ou3ulkmhsq5J0o6M"; //话题回复点赞
		public static String TRAVEL_TOPIC_REPLY_LIST = BASE_URL+"resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI9-fZqcoLzZi62e3MS6tImLuXqjnImfoQ"; //专题讨论列表
		public static String TRAVEL_TOPIC_DETAIL_SUFFIX = "uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMI9-fZqcoLzZi62e3MS6s3M";//话题详情
		/**
		 * A style element that, placed in an HTML document, sets a 24px line height on paragraphs
		 * and caps images and videos at the width of their container. The !important flags let
		 * these rules win over non-important inline styles in the content.
		 */
		public static String TRAVEL_ARTICAL_CSS = "<style type=\"text/css\">\n" +
				"\tp{\n" +
				"        line-height: 24px!important;\n" +
				"    }\n" +
				"    img{\n" +
				"        max-width: 100%!important;\n" +
				"    }\n" +
				"    video{\n" +
				"        max-width: 100%!important;\n" +
				"    }\n" +
				"</style>";//旅游文章CSS样式
        public static String POPULAR_GAME_URL = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMItoeaaSiM7cmaeiog";
        public static String GAME_POWER_LIST = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMItoeaaSiM7SmNOdog";//获取九宫格列表
        public static String GAME_POWER_LIST_SUFFIX = "uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMItoeaaSiM7SmNOdog";//获取九宫格列表后缀
        public static String GAME_HERO_LIST = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMItoeaaSibDOl9PYog";//获得英雄列表
        public static String GAME_HERO_SUFFIX = "uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMItoeaaSibDOl9PYog";//获取英雄列表
        public static String GAME_LIST_URL = BASE_URL+"resource/?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMItoeaaShKOj";
        /**
         * Identical to GAME_HERO_SUFFIX.
         */
        public static String GAME_RATING_BOARD_SUFFIX = "uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMItoeaaSibDOl9PYog";
        public static String GAME_EVENT =BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI-OgZ6bnsrOl727p7yWuKaVzqRgnImfoQ";
        public static String SEARCH_GAME_EVENT_SUFFIX= "uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMItoeaaSiKzQma3Rl8S7uGs";
        /**
         * Same string as CHATROOMUSERINFO_URL.
         */
        public static String GAME_PLAYER_INFO= BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI-OgZ6bmqOj";
		public static String FLIGHT_URL = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMIujq6KSZc6Whr3R3g";
		public static String FLIGHT_URL_SUFFIX="uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMIujq6KSZc6Whr3R3g";
		//热词搜索
		public static String SEARCH_HOT_WORDS=BASE_URL+"resource/?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI5oiZqboLTViK2elbaVvGs";
		//搜索请求
		public static String SEARCH_REQUEST=BASE_URL+"resource/?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI5oiZqboLTV&keys=";
		/**
		 * Ends with token=, so the caller appends the token being checked.
		 */
		public static String CHECK_IS_LOGIN = BASE_URL+"validate?token=";

        //修改密码
		public static String MODIFIED_PWD_URL= BASE_URL + "resource/1?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI-OgZ6bn6jOmJmzmMWWsKE";
        public static String MY_COLLECT_URL=BASE_URL+"resource/?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI-OgZ6bnrTcl63d0byWt3M";
        public static String MY_COLLECT_URL_SUFFIX="uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI-OgZ6bnrTcl63d0byWt3M";
        public static String FIND_PASSWORD =BASE_URL + "resource/1?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI-OgZ6bnsDWl9O3try7tLCVk3GpkXmfoQ";
		public static String CHECK_UPDATE_URL  = BASE_URL +"resource/1?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMIpoq6KSipuWi9O73saV0qyTyHVt";

		/**
		 * Values are joined as they are, with no URL encoding, so the token must already be safe
		 * to place in a query. For token abc, page 2 and platform 1, the result ends with
		 * &token=abc&cur_page=2&platform=1.
		 */
		public static String getMyMessage(String token,int currentPage,int platform){
			return BASE_URL+"resource/?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI2NiaybZazUj7ynlsaVzXM&token="+token+"&cur_page="+currentPage+"&platform="+platform;
		}

		/**
		 * Same pattern as getMyMessage but without a platform parameter; for token abc and page 3
		 * the result ends with &token=abc&cur_page=3.
		 */
		public static String getMyCommentResponse(String token,int currentPage){
			return BASE_URL+"resource/?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI2NiXaaZZfaj72albjQvK2TqaNt&token="+token+"&cur_page="+currentPage;
		}

		/**
		 * Uses resource/1 and appends the token directly after token=.
		 */
		public static String checkIsShowRedPoint(String token){
			return BASE_URL+"resource/1?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI2NiYaaZbTWjr3cog&token="+token;
		}
		/**
		 * The id becomes the path segment after resource/, so resId 5 yields BASE_URL +
		 * "resource/5?uri=...".
		 */
		public static String getRichText(int resId){
			return BASE_URL+"resource/"+resId+"?uri=MDAwMDAwMDAwMJJoq6KSipuW/MDAwMDAwMDAwMIqNhYeSi86Wh9PR2r2ko3M";
		}
        public static String MY_TRAVEL_ARTICLE_URL =BASE_URL+ "resource/?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI9-fZqcoLzZhr6vlcS6tKmLt3qjkJDOt72QgtmX0oJ2&token=";
        public static String MY_GAME_URL =BASE_URL+ "resource/?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMItoeaaSiajZjr7RuL26tKyUzolt&token=";
		public static String AD_STAT_URL = BASE_URL + "resource/?uri=MDAwMDAwMDAwMJJobKaaip_b/MDAwMDAwMDAwMI2NiaybZazUj7yrlr27vKKCuIlt&token=";
    }
	/**
	 * Its path is read from ConstantsUtil only when filePath is first accessed, separately from
	 * the url group.
	 */
	public final static class filePath{
		public static String MUSIC_DOWNLOAD_PATH= ConstantsUtil.getInstance().getTempMusicPath();
	}
	//音乐和专辑
	public final static class Music{
		/**
		 * These are names, not values. A key is only useful when the code that stores a value and
		 * the code that reads it use the same constant.
		 */
		public static String ALBUM_ID="albumId";
		public static String MUSIC_ID="musicId";
		public static String MUSIC_POSITION="musicPosition";
		public static String ALBUM_BEAN="albumBean";
		public static String MusicInfo="musicInfo";

	}

	//广播常量类
	public final static class BroadcastConst {
		/**
		 * All three fields are compile-time constants, so their values are copied into callers
		 * when those callers are compiled. Changing PACKAGE_NAME therefore needs a rebuild of
		 * every class that uses the action names.
		 */
		public static final String PACKAGE_NAME = "com.hangmei.eastjourney";
		/**
		 * Each action name is a fixed prefix followed by PACKAGE_NAME.
		 */
		public static final String ACTION_RADIO_NOTIFACTION_PLAY = "action_radio_notifaction_play_" + PACKAGE_NAME;
		public static final String ACTION_LOGIN_SUCCESS = "action_login_success_" + PACKAGE_NAME;
	}

	public final static class Travel{
		public static String TOPIC_REPLY_BEAN="topic_reply_bean";
		public static String SPECIAL_ARTICLE_BEAN="special_article_bean";
	}

	public final static class Search{
		public static String SEARCH_WORD="search_word";
		public static String SEARCH_DEFAULT_WORD="search_default_word";
		public static String ALBUM="album";
    }
    public final static class Game{
        public static String GAME_HERO="game_hero";


    }
}
