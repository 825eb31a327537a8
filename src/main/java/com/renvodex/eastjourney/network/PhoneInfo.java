/*
 * Finds the IMSI of the phone's main SIM card, and reads the device MAC address from shell output.
 * getMainCardIMSI first asks isDualMode, which reads both slot IMSIs through getSubscriberId's
 * reflective binder lookup. On a dual-SIM phone it asks getMainCardIndex for a slot, which chains
 * three reflective probes and then an IMSI comparison. Otherwise it tries slot 0 and then slot 1,
 * and the public TelephonyManager call is the last fallback. getMacAaddress runs a shell command
 * through callCmd and keeps the text after the HWaddr marker.
 */
package com.renvodex.eastjourney.network;

import android.content.Context;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.renvodex.eastjourney.utils.ILog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class PhoneInfo {

	private static final String tag = "[PhoneInfo]";

	/**
	 * 获得主卡IMSI
	 * 
	 * @param context
	 * @return 主卡IMSI，若未获取到则返回空串；context为null时返回null
	 */
	public static String getMainCardIMSI(Context context) {
		ILog.i(tag, "enter get MainCardIMSI");
		// IMSI stays null only on the null-context path; every other failure ends as "" through
		// the emptiness check below.
		String IMSI = null;
		if (context == null) {
			ILog.e(tag, "MainCardIMSI err context = null");
			IMSI = null;
		} else {
			try {
				// Dual mode means both slot lookups returned non-null, so the chosen slot index
				// then decides which IMSI to read.
				boolean is_dual_mode = isDualMode();
				if (is_dual_mode) {
					int index = getMainCardIndex(context);
					// An index of -1 means no probe could settle the main card, so IMSI stays null
					// and the TelephonyManager fallback below supplies it.
					if (index != -1) {
						IMSI = getSubscriberId(index);
					}
				} else {
					// 单卡获取卡1的imsi
					IMSI = getSubscriberId(0);
					// An empty result counts as missing, so a phone with only the second slot
					// filled still gets an IMSI.
					if (IMSI == null || IMSI.length() == 0) {
						IMSI = getSubscriberId(1);
					}
				}
				// Only null triggers this fallback; an empty string from a slot lookup is kept and
				// turned into "" afterwards.
				if (IMSI == null) {
					TelephonyManager tm = (TelephonyManager) context
							.getSystemService(Context.TELEPHONY_SERVICE);
					IMSI = tm.getSubscriberId();
				}
			} catch (Throwable e) {
				ILog.w(tag, "get MainCardIMSI Exception : " + e.getMessage());
			}
			// The literal text "null", in any letter case, is normalised to "" as well.
			if (TextUtils.isEmpty(IMSI) || "null".equalsIgnoreCase(IMSI)) {
				IMSI = "";
			}
		}
		return IMSI;
	}

	/**
	 * Reads one slot's IMSI through ServiceManager.getService, IPhoneSubInfo.Stub.asInterface and
	 * getSubscriberId, all reached by reflection. Index 1 uses the second service name, and any
	 * other index uses the first. Returns null when no binder is found or any reflective step
	 * throws.
	 */
	private static String getSubscriberId(int index) {
		String imsi = null;
		String subscriberName;
		if (index == 0) {
			subscriberName = "iphonesubinfo";
		} else if (index == 1) {
			subscriberName = "iphonesubinfo2";
		} else {
			subscriberName = "iphonesubinfo";
		}
		try {
			Class<?> c = Class.forName("android.os.ServiceManager");
			// 反射获取getService方法
			Method methodgetService = c.getDeclaredMethod("getService",
					String.class);
			methodgetService.setAccessible(true);
			Object subInfoBinder = methodgetService.invoke(null, subscriberName);
			// Only for slot 1 is a further service name tried when the first lookup finds nothing.
			if (subInfoBinder == null && index == 1) {
				subInfoBinder = methodgetService.invoke(null, "iphonesubinfo1");
			}
			if (subInfoBinder == null) {
				return null;
			}
			c = Class.forName("com.android.internal.telephony.IPhoneSubInfo$Stub");
			Method methodasInterface = c.getDeclaredMethod("asInterface",
					IBinder.class);
			methodasInterface.setAccessible(true);
			Object subInfo = methodasInterface.invoke(null, subInfoBinder);
			// getMethod on the proxy's runtime class finds the public getSubscriberId, so no
			// setAccessible call is needed here.
			Method methodImsi = subInfo.getClass().getMethod("getSubscriberId");
			// 获取手机卡ID
			imsi = (String) methodImsi.invoke(subInfo);
		} catch (Exception e) {
			ILog.w(tag, "enter getSubscriberId error:" + e.getMessage());
		} catch (Error e) {
			ILog.w(tag, "enter getSubscriberId error:" + e.getMessage());
		}

		return imsi;
	}

	/**
	 * Returns the main slot as 0 or 1, or -1 when it can't be decided. Each probe returns -1 when
	 * its hidden method is missing or fails, and a later probe runs only after the earlier ones
	 * gave -1.
	 */
	public static int getMainCardIndex(Context context) {
		ILog.i(tag, "enter getMainCardIndex");
		// 各厂家手机有各自相应的sim状态，通过反射获取默认手机sim故，
		// 如果系统返回无效，则通过各手机转接判断默认手机卡，最后没办法只能通过对比从运营商获取的手机卡信息判断了
		int index = getMTK(context);
		ILog.i(tag, "getMTK index = " + index);
		if (index == -1) {
			index = getSPR(context);
			ILog.i(tag, "getSPR index = " + index);
			if (index == -1) {
				index = getGaotong();
				ILog.i(tag, "getGaotong index = " + index);
			}
		}
		// A probe can return a value that is not a slot index. For example, if getSPR returns 5,
		// the slot is decided here by IMSI comparison instead.
		if (index != 0 && index != 1) {
			// 从运营商获取的手机卡信息尝试判断
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String imsi = tm.getSubscriberId();
			ILog.i(tag, "enter getMainCardIndex IMSI = " + imsi);
			// Example: if the default IMSI equals slot 0's IMSI, index becomes 0. A null default
			// IMSI always ends as -1.
			if (imsi != null && imsi.equals(getSubscriberId(0))) {
				// 卡1为主卡
				index = 0;
			} else if (imsi != null && imsi.equals(getSubscriberId(1))) {
				// 卡2为主卡
				index = 1;
			} else {
				// 无法判断主卡，返回-1
				index = -1;
			}
		}
		return index;
	}

	/**
	 * Calls the hidden getSmsDefaultSim on TelephonyManager by reflection. A null or non-Integer
	 * result makes the cast throw, which is caught, and -1 is returned.
	 */
	private static int getMTK(Context context) {
		// MTK手机方案
		int index = -1;
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			Class<?> c = Class.forName("android.telephony.TelephonyManager");
			Method methodMTK = c.getDeclaredMethod("getSmsDefaultSim");
			methodMTK.setAccessible(true);
			Object smsDefaultSim = methodMTK.invoke(tm);
			index = (Integer) smsDefaultSim;
		} catch (Exception e) {
			ILog.w(tag, "getMTK Exception = " + e);
		} catch (Error e) {
			ILog.w(tag, "getMTK Exception = " + e);
		}
		return index;
	}

	/**
	 * Same pattern with the hidden getDefaultDataPhoneId; -1 whenever the call or the cast fails.
	 */
	private static int getSPR(Context context) {
		int index = -1;
		try {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			Class<?> c = Class.forName("android.telephony.TelephonyManager");
			Method methodSPR = c.getDeclaredMethod("getDefaultDataPhoneId");
			methodSPR.setAccessible(true);
			Object defaultDataPhoneId = methodSPR.invoke(tm);
			index = (Integer) defaultDataPhoneId;
		} catch (Exception e) {
			ILog.w(tag, "getSPR Exception = " + e);
		} catch (Error e) {
			ILog.w(tag, "getSPR Exception = " + e);
		}
		return index;
	}

	/**
	 * Gets the default SmsManager by reflection and asks it for getPreferredSmsSubscription; -1 on
	 * any failure.
	 */
	private static int getGaotong() {
		int index = -1;
		try {
			Class<?> c = Class.forName("android.telephony.SmsManager");
			Method methodGetDefault = c.getDeclaredMethod("getDefault");
			methodGetDefault.setAccessible(true);
			Object smsManager = methodGetDefault.invoke(null);
			c = Class.forName("android.telephony.SmsManager");
			Method methodGet = c
					.getDeclaredMethod("getPreferredSmsSubscription");
			methodGet.setAccessible(true);
			Object preferredSubscription = methodGet.invoke(smsManager);
			index = (Integer) preferredSubscription;
		} catch (Exception e) {
			ILog.w(tag, "getGaotong Exception = " + e);
		} catch (Error e) {
			ILog.w(tag, "getGaotong Exception = " + e);
		}
		return index;
	}

	/**
	 * An empty string still counts as present here; only null from either slot makes this false.
	 */
	public static boolean isDualMode() {
		String imsi1 = getSubscriberId(0);
		String imsi2 = getSubscriberId(1);
		ILog.i(tag, "enter isDualMode imsi1 = " + imsi1 + " imsi2 = " + imsi2);
		if (imsi1 != null && imsi2 != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns the trimmed text after the first HWaddr marker on the matching output line. For a
	 * line "x HWaddr  Y " it returns "Y". If the command fails or no line matches, it returns "".
	 */
	public static String getMacAaddress() {
		String macString = "";
		String result = callCmd("busybox ifconfig", "HWaddr");
		if (TextUtils.isEmpty(result)) {
			macString = "";
		} else if (result.length() > 0 && result.contains("HWaddr")) {
			// The 6 is the length of "HWaddr", so the substring starts right after the marker.
			macString = result.substring(
					result.indexOf("HWaddr") + 6,
					result.length()).trim();
			ILog.i(tag, "getMacAaddress() Mac:" + macString + " Mac.length: "
					+ macString.length());
		}

		return macString;
	}	

	/**
	 * Returns the first stdout line containing filter. It returns null when the output ends with
	 * no match, and "" when starting the process or reading throws. The finally block closes the
	 * reader and destroys the process on every path.
	 */
	public static String callCmd(String cmd, String filter) {
		String result = "";
		String line = "";
		Process proc = null;
		BufferedReader br = null;
		try {
			proc = Runtime.getRuntime().exec(cmd);
			br = new BufferedReader(new InputStreamReader(proc.getInputStream()));
			// The do-while reads at least one line and stops at the first match or at end of
			// stream.
			do {
				line = br.readLine();
			} while (line != null && !line.contains(filter));
			result = line;
			ILog.i(tag, "callCmd() result: " + result);
		} catch (Exception e) {
			result = "";
			e.printStackTrace();
		} finally {
			if(br != null){
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}			
			// Destroying the process also ends it if it is still writing output after the matched
			// line.
			if (proc != null) {
				proc.destroy();
			}
		}
		return result;
	}

}
