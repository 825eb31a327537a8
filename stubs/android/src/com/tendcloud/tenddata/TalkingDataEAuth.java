// Stand-in for com.tendcloud.tenddata.TalkingDataEAuth of the TalkingData EAuth SDK (not served by any
// registry): the SDK's front. The SDK's own code is com.oblerix.sdk in src/main/java; initEAuth hands on
// to EAuthApi.init there and does nothing itself.
package com.tendcloud.tenddata;

import android.content.Context;

import com.oblerix.sdk.EAuthApi;

public class TalkingDataEAuth {
    /** When set, EAuthRequest logs every reply's status. */
    public static boolean DEBUG_MODE = false;

    public static void initEAuth(Context context, String appId, String secretId) {
        EAuthApi.init(context, appId, secretId);
    }

    public enum TDEAuthType {
        TDEAuthTypeApplyCode,
        TDEAuthTypeBind,
        TDEAuthTypeUnbind,
        TDEAuthTypePhoneMatch,
        TDEAuthTypeCheck
    }
}
