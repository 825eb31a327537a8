// Stand-in for com.tendcloud.tenddata.TalkingDataEAuth of the TalkingData EAuth SDK (not served by any
// registry): the SDK's front. The SDK's own code is com.oblerix.sdk in src/main/java; initEAuth hands on
// to EAuthApi.init there, and nothing is done here.
package com.tendcloud.tenddata;

import android.content.Context;

public class TalkingDataEAuth {
    /** When set, EAuthRequest logs every reply's status. */
    public static boolean DEBUG_MODE = false;

    public static void initEAuth(Context context, String appId, String secretId) {
        // TODO(issue 5): com.oblerix.sdk.EAuthApi cannot compile until its EAuthConfig and HandlerProvider
        // exist, and this source root must compile as a whole; then this becomes:
        // com.oblerix.sdk.EAuthApi.init(context, appId, secretId);
    }

    public enum TDEAuthType {
        TDEAuthTypeApplyCode,
        TDEAuthTypeBind,
        TDEAuthTypeUnbind,
        TDEAuthTypePhoneMatch,
        TDEAuthTypeCheck
    }
}
