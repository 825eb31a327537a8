// Stand-in for com.tendcloud.tenddata.TalkingDataEAuthCallback of the TalkingData EAuth SDK (not served
// by any registry): what an EAuth request reports its outcome to.
package com.tendcloud.tenddata;

public interface TalkingDataEAuthCallback {
    void onRequestSuccess(TalkingDataEAuth.TDEAuthType type);

    void onRequestFailed(TalkingDataEAuth.TDEAuthType type, int errorCode, String errorMessage);
}
