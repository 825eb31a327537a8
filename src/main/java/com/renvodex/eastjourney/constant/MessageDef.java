/*
 * Integer message and result codes plus two string keys. As interface fields they are all
 * implicitly public, static and final, so their values are copied into any code that reads them at
 * compile time.
 */
package com.renvodex.eastjourney.constant;

/**
 * 消息定义接口
 *
 */
public interface MessageDef {

    /************************************************
     *
     *		message key Define
     *
     ************************************************/

    final static int ALREADY_COLLECT_25003=25003;

    // 我的收藏删除成功
    final static int MY_COLLECT_DELETE_SUCCESS = 10003;
    // 请求token
	final static int REQEST_TOKEN = 10;
    // 未找到对应的方法
    final static int METHOD_NOT_EXIST = 10004;

    //加入飞机航次
    public static final int ADD_AIR_PLANE_ROUNT = 2222;
    //客户端名称重复
    public static final int CLIENT_NAME_ALREADY_EXIST = 99991;

	/**
	 * Differs from REQEST_TOKEN, which is 10, and shares 10003 with MY_COLLECT_DELETE_SUCCESS.
	 * Because of that shared value the two cannot both be case labels in one switch, since the
	 * compiler rejects duplicate labels.
	 */
	final static int REQUEST_TOKEN = 10003;
	final static int REQUEST_MY_COLLECT = 11;

	final static int REQUEST_ALBUM_COLLECT = 22;
    final static int PUSH_TOPIC_REPLY=1111;

    final static int REQUEST_TOPIC_FAVOUR = 55;
    final static int PUHS_SENSITIVE_WORD = 100101;
    //旅游文章详情
    final static int TRAVEL_ARTICLE_DETAIL=33;
    //专题详情,点赞，关注
    final static int TRAVEL_TOPIC_DETAIL=44;
    //搜索
    final static int REQUEST_SEARCH=66;
    //展示广告
    final static int REQUEST_DISPLAY_ADV = 888;
    // 我的积分
    final static int REQUEST_MY_SCORE = 777;
	// 游戏英雄
	final static int REQUEST_GAME_HERO = 333;

	public static final String ONLINE_MAGAZINE_URL = "online_magazine_url";
	public static final String ONLINE_MAGAZINE_ID = "online_magazine_id";
	//注册手机号已存在
	public static final int REGISTER_PHONE_EXIST = 10014;

	//access token 已过期99992
	public static final int ACCESS_TOKEN_AREADY_EXPIRE_99992=99992;
	//access token 不存在99993
	public static final int ACCESS_TOKEN_NOT_EXIST_99993=99993;
	//refresh token 已过期99994
	public static final int REFRESH_TOKEN_ALREADY_EXPIRE_99994=99994;
	//refresh token 不存在99995
	public static final int REFRESH_TOKEN_NOT_EXIST_99995=99995;
}
