/*
 * Reports one finished SMS-auth request to the app's callback. It is posted to EAuthApi.handler,
 * so it runs on the main looper. The action picks the reported TDEAuthType, and code 200 picks
 * onRequestSuccess while any other code calls onRequestFailed with the code and message. For
 * "isVerify" the message is also parsed as a true or false flag.
 */
package com.oblerix.sdk;

import com.tendcloud.tenddata.TalkingDataEAuth;
import com.tendcloud.tenddata.TalkingDataEAuthCallback;

class CallbackRunnable
  implements Runnable
{
  final String action;
  final TalkingDataEAuthCallback callback;
  final int code;
  final String message;
  final EAuthRequest owner;
  
  CallbackRunnable(EAuthRequest owner, TalkingDataEAuthCallback callback, String action, int code, String message)
  {
    this.owner = owner;
    this.callback = callback;
    this.action = action;
    this.code = code;
    this.message = message;
  }
  
  @Override
  public void run()
  {
    // With a null callback, or an action not listed below, the result is dropped.
    if (this.callback != null)
    {
      if (this.action.equals("apply"))
      {
        if (this.code == 200) {
          this.callback.onRequestSuccess(TalkingDataEAuth.TDEAuthType.TDEAuthTypeApplyCode);
        } else {
          this.callback.onRequestFailed(TalkingDataEAuth.TDEAuthType.TDEAuthTypeApplyCode, this.code, this.message);
        }
      }
      else if (this.action.equals("verify"))
      {
        if (this.code == 200) {
          this.callback.onRequestSuccess(TalkingDataEAuth.TDEAuthType.TDEAuthTypeBind);
        } else {
          this.callback.onRequestFailed(TalkingDataEAuth.TDEAuthType.TDEAuthTypeBind, this.code, this.message);
        }
      }
      else if (this.action.equals("unBound"))
      {
        if (this.code == 200) {
          this.callback.onRequestSuccess(TalkingDataEAuth.TDEAuthType.TDEAuthTypeUnbind);
        } else {
          this.callback.onRequestFailed(TalkingDataEAuth.TDEAuthType.TDEAuthTypeUnbind, this.code, this.message);
        }
      }
      else if (this.action.equals("isVerify"))
      {
        // Phone-match requests arrive here as "isVerify", since buildRequestBody rewrites their
        // action. This static flag tells them apart from plain queries, and it is read when the
        // runnable runs rather than when it is built.
        if (EAuthRequest.isPhoneMatch)
        {
          if (this.code == 200)
          {
            if (Boolean.parseBoolean(this.message)) {
              this.callback.onRequestSuccess(TalkingDataEAuth.TDEAuthType.TDEAuthTypePhoneMatch);
            } else {
              // A 200 reply whose flag is false becomes failure code 606 with a fixed message.
              this.callback.onRequestFailed(TalkingDataEAuth.TDEAuthType.TDEAuthTypePhoneMatch, 606, "当前账号和手机号不匹配");
            }
          }
          else {
            this.callback.onRequestFailed(TalkingDataEAuth.TDEAuthType.TDEAuthTypePhoneMatch, this.code, this.message);
          }
        }
        else if (this.code == 200) {
          if (Boolean.parseBoolean(this.message)) {
            this.callback.onRequestSuccess(TalkingDataEAuth.TDEAuthType.TDEAuthTypeCheck);
          } else {
            // Here a false flag fails with code 200 and message "false", unlike the phone-match
            // branch.
            this.callback.onRequestFailed(TalkingDataEAuth.TDEAuthType.TDEAuthTypeCheck, this.code, this.message);
          }
        } else {
          this.callback.onRequestFailed(TalkingDataEAuth.TDEAuthType.TDEAuthTypeCheck, this.code, this.message);
        }
      }
    }
  }
}
