/*
 * Reports whether the device has a network connection and classifies that connection for the rest
 * of the app. The state lives in static fields shared by all callers. updateNetState, which
 * startListening and isNetWorkConnected also run, stores a connected flag and a Phone_ProxyType;
 * getProxyType and getBearType then read that stored type. getCurrentNetState works out the same
 * type and records the connected flag, but returns the type instead of storing it. The static
 * helpers getCurrentNetType, getNetWorkTypeName and getSubType ask ConnectivityManager directly on
 * each call.
 */
package com.renvodex.eastjourney.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.utils.ILog;

public class NetState {

	private static final String TAG = "NetState";
	/**
	 * Created on first getInstance; stopListening sets it back to null, but the other static
	 * fields keep their values into the next instance.
	 */
	private static NetState mSelf = null;
	/**
	 * Lets the setup in startListening run only once until stopListening clears it.
	 */
	private static boolean mListening = false;
	private static ConnectivityManager connManager = null;
	private static NetworkInfo mNetworkInfo = null;
	
	/**
	 * Null until getCurrentNetState or updateNetState first runs.
	 */
	private static NetState.State mState = null;
	private static Phone_ProxyType mProxyType = Phone_ProxyType.UNKNOWN;
	
	private NetState() {
		
	}
	
	public static NetState getInstance() {
		if (mSelf == null) {
			mSelf = new NetState();
		}
		return mSelf;
	}
	
	/**
	 * 
	 * @Title: getCurrentNetState
	 * @Description: 获取当前网络类型
	 * @return Phone_ProxyType
	 */
	public synchronized Phone_ProxyType getCurrentNetState(){
		// The connectivity service is looked up once and cached in the static field.
		if (connManager == null)
		connManager = (ConnectivityManager)MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		mNetworkInfo = connManager.getActiveNetworkInfo();
		Phone_ProxyType netType = Phone_ProxyType.UNKNOWN;
		
		if(mNetworkInfo != null && mNetworkInfo.isConnected()){
			mState = NetState.State.CONNECTED;
			
			int type = mNetworkInfo.getType();
			switch (type) {
			case ConnectivityManager.TYPE_WIFI:
				netType = Phone_ProxyType.WIFI;				
				break;
			case ConnectivityManager.TYPE_MOBILE:
				// The SIM type from PhoneState decides the result: only 1 gives a MOBILE type, 0,
				// 2 and 3 give OTHER_NETWORKS, and any other value leaves UNKNOWN.
				int simCardType = PhoneState.Instance().getSIMCardType(null);
				
				String extra = mNetworkInfo.getExtraInfo();
				switch (simCardType) {
				case 0:
					netType = Phone_ProxyType.OTHER_NETWORKS;
					break;

				case 1:
					netType = Phone_ProxyType.MOBILE_NET;
					// Only an extra info of exactly "cmwap" turns MOBILE_NET into MOBILE_WAP; a
					// null extra fails the equals check and stays MOBILE_NET.
					if ("cmwap".equals(extra)) {
						netType = Phone_ProxyType.MOBILE_WAP;
					}
					break;

				case 2:
					netType = Phone_ProxyType.OTHER_NETWORKS;
					break;
					
				case 3:
					netType = Phone_ProxyType.OTHER_NETWORKS;
					break;
					
				default:
					break;
				}
				break;
			default:
				netType = Phone_ProxyType.UNKNOWN;
				break;
			}
		}else{
			mState = NetState.State.NOT_CONNECTED;
			netType = Phone_ProxyType.UNKNOWN;
		}

		return netType;
	}
	
	
	/**
	 * 
	 * @Title: updateNetState
	 * @Description: 更新当前网络状态,包含状态和网络类型
	 * @return void
	 */
	public synchronized void updateNetState(){
		if (connManager == null)
			connManager = (ConnectivityManager)MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only the lookup is guarded; if it throws, mNetworkInfo keeps its previous value and the
		// classification below reuses it.
		try {
			mNetworkInfo = connManager.getActiveNetworkInfo();
		} catch (Exception e) {
			ILog.e(TAG, "updateNetState, " + e.getMessage());
		}

		if(mNetworkInfo != null && mNetworkInfo.isConnected()){
			mState = NetState.State.CONNECTED;
			
			int type = mNetworkInfo.getType();
			switch (type) {
			case ConnectivityManager.TYPE_WIFI:
				mProxyType = Phone_ProxyType.WIFI;				
				break;
			case ConnectivityManager.TYPE_MOBILE:
				
                int simCardType = PhoneState.Instance().getSIMCardType(null);
				
				String extra = mNetworkInfo.getExtraInfo();
				switch (simCardType) {
				case 0:
					mProxyType = Phone_ProxyType.OTHER_NETWORKS;
					break;

				case 1:
					mProxyType = Phone_ProxyType.MOBILE_NET;
					if ("cmwap".equals(extra)) {
						mProxyType = Phone_ProxyType.MOBILE_WAP;
					}
					break;

				case 2:
					mProxyType = Phone_ProxyType.OTHER_NETWORKS;
					break;
				case 3:
					mProxyType = Phone_ProxyType.OTHER_NETWORKS;
					break;
					
				// An unlisted SIM type leaves mProxyType as the previous update set it, whereas
				// getCurrentNetState falls back to UNKNOWN.
				default:
					break;
				}
				break;
			default:
				mProxyType = Phone_ProxyType.UNKNOWN;
				break;
			}

		}else{
			mState = NetState.State.NOT_CONNECTED;
			mProxyType = Phone_ProxyType.UNKNOWN;
		}
	}
	/**
	 * Returns the type stored by the last update without refreshing it.
	 */
	public Phone_ProxyType getProxyType() {
		return mProxyType;
	}
	
	public boolean isNetWorkConnected(){
		updateNetState();
		// Refreshes the state first, so the answer reflects the network at call time.
		return mState == State.CONNECTED ? true : false;
	}
	
	public enum State {
		UNKNOWN,
		CONNECTED, /* Up and connected */
		NOT_CONNECTED, /* Down and not attempting to connect */
	}
	
	/**
	 * 代理类型
	 * */
	public enum Phone_ProxyType {
		WIFI,
		MOBILE_WAP,
		MOBILE_NET,
		OTHER_NETWORKS,
		UNKNOWN
	}
	
	/**
	 * 更新网络状态并置监听标志
	 */
	public synchronized void startListening(){
		ILog.e("NetStateDebug", "NetState::startListening(),mListening:"+mListening);
		if(!mListening){
			connManager = (ConnectivityManager)MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
			updateNetState();
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			filter.addAction("android.net.wifi.STATE_CHANGE");
			mListening = true;
		}
	}
	
	/**
	 * 清除监听标志并释放单例
	 */
	public synchronized void stopListening(){
		ILog.e("NetStateDebug", "NetState close stopListening()");
		if(mListening){
			mListening = false;
		}
		// The singleton is dropped even when listening was never started.
		mSelf = null;
	}
	
	/**
	 * 判断飞行模式是否打开
	 */
	public boolean isAirplaneModeOn(Context context)
	{
		if (context == null)
			return false;
		
		// Reads the global airplane-mode setting, treating an absent value as 0, meaning off.
		return Settings.System.getInt(context.getContentResolver(),
				Settings.System.AIRPLANE_MODE_ON, 0) != 0;
	}

	
	/**
	 * 获取当前网络类别：WIFI,2G,3G,4G
	 */
    public static String getCurrentNetType() {
        // Stays null when there is no context, no active network, or a mobile subtype that none of
        // the three groups lists.
        String type = null;
       if(MyApplication.getContext() != null){
           ConnectivityManager cm = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
           NetworkInfo info = cm.getActiveNetworkInfo();

           if (info != null) {
               if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                   type = "WIFI";
               } else {
                   int subType = info.getSubtype();
                   // Subtypes are matched against fixed groups, e.g. NETWORK_TYPE_LTE gives "4G"
                   // and NETWORK_TYPE_HSPA gives "3G".
                   if (subType == TelephonyManager.NETWORK_TYPE_CDMA || subType == TelephonyManager.NETWORK_TYPE_GPRS
                           || subType == TelephonyManager.NETWORK_TYPE_EDGE || subType == TelephonyManager.NETWORK_TYPE_IDEN) {
                       type = "2G";
                   } else if (subType == TelephonyManager.NETWORK_TYPE_UMTS || subType == TelephonyManager.NETWORK_TYPE_HSUPA
                           || subType == TelephonyManager.NETWORK_TYPE_EVDO_0 || subType == TelephonyManager.NETWORK_TYPE_EVDO_A
                           || subType == TelephonyManager.NETWORK_TYPE_HSPA || subType == TelephonyManager.NETWORK_TYPE_1xRTT
                           || subType == TelephonyManager.NETWORK_TYPE_HSDPA || subType == TelephonyManager.NETWORK_TYPE_EVDO_B) {
                       type = "3G";
                   } else if (subType == TelephonyManager.NETWORK_TYPE_LTE || subType == TelephonyManager.NETWORK_TYPE_EHRPD
                           || subType == TelephonyManager.NETWORK_TYPE_HSPAP || subType == TelephonyManager.NETWORK_TYPE_TD_SCDMA) {
                       type = "4G";
                   }
               }
           }
       }
        return type;
    }
	
	/**
	 * 获取当前网络类型的名字
	 */
	public static String getNetWorkTypeName(){
		ConnectivityManager cm = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if(info == null){
			return null;
		}else{
			String tn =  info.getTypeName();
			String typeName = tn;
			// A non-Wi-Fi type name is replaced by the stored proxy type's enum name, e.g.
			// "MOBILE_NET", which is only as current as the last updateNetState.
			if(!typeName.equalsIgnoreCase("WIFI")){
				typeName = getInstance().getProxyType().toString();
			}else{
				//WIFI类型 获取WIFI名字
				try {
					WifiManager wifiManager = (WifiManager) MyApplication.getContext().getSystemService(Context.WIFI_SERVICE);
					WifiInfo wifiInfo = wifiManager.getConnectionInfo();
					// If this lookup throws, typeName keeps the raw name from getTypeName.
					typeName = wifiInfo.getSSID();
				} catch (Exception e) {
					ILog.e("NetState", e.getMessage());
				}
			}
			return typeName;
		} 
	}
	
	/**
	 * 获取lte 或者3G 等类型
	 */
	public static String getSubType(){
	
		if(MyApplication.getContext() == null){
			return null;
		}else{
			String typeName = null;

			ConnectivityManager cm = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			if(info == null){
				typeName = null;
			}else{
				boolean isWifiType = info.getType() == ConnectivityManager.TYPE_WIFI;
				if(isWifiType){
					typeName = "WIFI";
				}else{
					// For a mobile connection this is the subtype name reported by NetworkInfo
					// rather than a 2G/3G/4G group.
					typeName = info.getSubtypeName();
				}
			}
			return typeName;
		}
	}


	public static String getBearType(){
		String res;
		// Reads the stored type without refreshing it; WIFI maps to "WLAN", MOBILE_WAP to "CMWAP",
		// MOBILE_NET to "CMNET", and OTHER_NETWORKS and UNKNOWN both give "UNKNOWN".
		switch (mProxyType){
			case WIFI:
				res = "WLAN";
				break;
			case MOBILE_WAP:
				res = "CMWAP";
				break;
			case MOBILE_NET:
				res = "CMNET";
				break;
			default:
				res = "UNKNOWN";
		}
		return res;
	}
}
