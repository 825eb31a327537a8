/*
 * Classifies the main SIM's operator from the first five IMSI characters, taking the IMSI from
 * PhoneInfo with the application instance as context.
 */
package com.renvodex.eastjourney.network;

import com.renvodex.eastjourney.app.MyApplication;

public final class PhoneState {
	public static final int SIM_CARD_UNKOWN = 0;// 未知sim卡
	public static final int SIM_CARD_MOBILE = 1;// 移动sim卡
	public static final int SIM_CARD_UNICOM = 2;// 联通sim卡
	public static final int SIM_CARD_CTMOBILE = 3;// 电信sim卡

	private final String TAG = "PhoneState";

	private static PhoneState mSelf = null;

	/**
	 * Creates the instance on the first call; the instance keeps no mutable state.
	 */
	public static PhoneState Instance() {
		if (null == mSelf) {
			mSelf = new PhoneState();
		}
		return mSelf;
	}

	private PhoneState() {

	}

	/**
	 * Returns one of the SIM_CARD_ constants. It returns 0 for a missing IMSI, one shorter than 15
	 * characters, or an unlisted prefix. Example: an IMSI starting "46001" gives 2.
	 */
	public int getSIMCardType(String numeric) {
		int iRet = 0;
		String imsi = getIMSI();
		if (null == imsi || imsi.length() < 15)
			return iRet;

		String strType = imsi.substring(0, 5);
		if ("46000".equals(strType) || "46002".equals(strType)
				|| "46007".equals(strType)) {
			// 中国移动
			iRet = 1;
		} else if ("46001".equals(strType) || "46006".equals(strType)) {
			// 中国联通
			iRet = 2;
		} else if ("46003".equals(strType) || "46005".equals(strType)) {
			// 中国电信
			iRet = 3;
		}

		return iRet;
	}

	public String getIMSI() {
		return PhoneInfo.getMainCardIMSI(MyApplication.getInstance());
	}
}
