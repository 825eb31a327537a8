/*
 * Binds a new mobile number to the signed-in user through a two-step SMS code flow. The get-code
 * button validates the number, checks whether a new login is needed and sends a signed GET; on
 * success processData starts a one-minute countdown on the button. The bind button repeats the
 * login and number checks, verifies the typed code with a GET, and only when that succeeds sends a
 * PUT with the number and code; success returns the number under "mobile" with RESULT_OK. One
 * TextWatcher on both fields keeps the two buttons enabled or disabled as the user types.
 */
package com.renvodex.eastjourney.activity.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.app.AppInterview;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.CheckUtils;
import com.renvodex.eastjourney.utils.CountDownTimerUtils;
import com.renvodex.eastjourney.utils.ErroCodeHint;
import com.renvodex.eastjourney.utils.MD5Utils;
import com.renvodex.eastjourney.utils.ReLoginUtils;
import com.renvodex.eastjourney.view.XEditText;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckPhoneActivity extends BaseActivity {
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.et_phoneNum_phoneCheck)
    XEditText etPhoneNumPhoneCheck;
    @BindView(R.id.btn_getCheckNum_phoneCheck)
    TextView btnGetCheckNumPhoneCheck;
    @BindView(R.id.et_checkNum_phoneCheck)
    EditText etCheckNumPhoneCheck;
    @BindView(R.id.btn_phoneCheck)
    Button btnPhoneCheck;
    /**
     * Created in initData; both buttons consult it before any request and open LoginActivity
     * instead when it reports that a new login is needed.
     */
    private ReLoginUtils reLoginUtils;
    /**
     * Dash-free number last read from the field; set by both button handlers and later sent in the
     * PUT form and returned to the caller.
     */
    private String phoneNum;
    /**
     * Current countdown on the get-code button; null until the first successful code request,
     * replaced on each one, and cancelled when a request fails or the screen is destroyed.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    private String code;
    private MyTextChange myTextChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_check);
        ButterKnife.bind(this);
        AppInterview.appInterView(MyApplication.getInstance(), "1314","");
        initView();
        initData();
    }
    private void initView() {
        tvGuide.setText(getString(R.string.phone_check));
    }

    private void initData() {
        reLoginUtils = new ReLoginUtils(this);
        setListeners();
    }
    /**
     * One watcher instance is attached to both fields, so a change in either re-evaluates both
     * buttons together.
     */
    private void setListeners() {
        myTextChange = new MyTextChange();
        etPhoneNumPhoneCheck.addTextChangedListener(myTextChange);
        etCheckNumPhoneCheck.addTextChangedListener(myTextChange);
    }
    @OnClick({R.id.ll_back_guide, R.id.btn_getCheckNum_phoneCheck, R.id.btn_phoneCheck})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_guide:
                finish();
                break;
            case R.id.btn_getCheckNum_phoneCheck:
                /**获取验证码**/
                phoneNum = etPhoneNumPhoneCheck.getText().toString().trim();
                phoneNum = phoneNum.replace("-","");
                boolean phone = checkNum(phoneNum);
                if (!phone) {
                    Toast.makeText(this, getString(R.string.input_right_phonenum), Toast.LENGTH_SHORT).show();
                    return;
                }
                // When a new login is needed the user is sent to LoginActivity and no code request
                // is made; this screen stays open underneath.
                boolean needReLogin = reLoginUtils.isNeedReLogin("");
                if (needReLogin) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // The request key is the MD5 of a fixed prefix, the number and today's date as
                    // yyyyMMdd, so the key changes from day to day; the token from CacheDataUtils
                    // follows the base URL directly.
                    String time = getCurrentTime();
                    String key = MD5Utils.MD5("duanxin" + phoneNum + time);
                    String url = Constants.url.MOBILE_URL + CacheDataUtils.getToken(this) + "&key=" + key + "&mobile=" + phoneNum;
                    getCheckNum(url);
                }
                break;
            case R.id.btn_phoneCheck:
                /**绑定手机号**/
                showLoadingDialog();
                phoneNum = etPhoneNumPhoneCheck.getText().toString().replace("-","");
                // The code is taken as typed, without trimming; it is sent in the check URL and
                // later again in the PUT body.
                code = etCheckNumPhoneCheck.getText().toString();
                //先判断是否需要重新登录
                boolean needReLogin2 = reLoginUtils.isNeedReLogin("");
                if (needReLogin2) {
                    dismissLoadingDialog();
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // The number is read again after the login check; an invalid number toasts and
                    // returns without any request.
                    phoneNum = etPhoneNumPhoneCheck.getText().toString().replace("-","");
                    boolean checkNum = checkNum(phoneNum);
                    if (!checkNum){
                        dismissLoadingDialog();
                        Toast.makeText(this, getString(R.string.input_right_phonenum), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String checkCodeUrl = Constants.url.CHECKCODE_URL + "&mobile=" + phoneNum + "&code=" + code;
                    /**验证验证码的正确性**/
                    checkCode(checkCodeUrl);
                }
                break;
        }
    }
    /**验证验证码的正确性**/
    private void checkCode(String checkCodeUrl) {
        // Step one of binding: a state of 0 in the JSON reply means the code matched and the PUT
        // follows; any other state dismisses the dialog and asks for the right code, and
        // unparsable JSON shows the no_data toast.
        OkHttpUtils.get().url(checkCodeUrl)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response!=null){
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int state = jsonObject.optInt("state");
                                if (state == 0) {
                                    /**如果验证码验证成功，去修改用户绑定的手机号**/
                                    String updataMobileUrl = Constants.url.UPDATAMOBILE_URL + CacheDataUtils.getToken(CheckPhoneActivity.this);
                                    updataMobile(updataMobileUrl);
                                } else {
                                    dismissLoadingDialog();
                                    Toast.makeText(CheckPhoneActivity.this, getString(R.string.input_right_checknum), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                dismissLoadingDialog();
                                Toast.makeText(CheckPhoneActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }
    /**
     * Step two: sends phoneNum and code as a form body in a PUT to the token-bearing URL; the
     * loading dialog is dismissed first whatever the reply.
     */
    private void updataMobile(String updataMobileUrl) {
        OkHttpUtils.put().url(updataMobileUrl)
                .requestBody(new FormBody.Builder()
                        .add("mobile", phoneNum)
                        .add("code", code)
                        .build())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        if (response!=null){
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int state = jsonObject.optInt("state");
                                if (state == 0) {
                                    // On state 0 the verified number goes back under "mobile" with
                                    // RESULT_OK and the screen closes.
                                    Intent intent = new Intent();
                                    intent.putExtra("mobile", phoneNum);
                                    setResult(RESULT_OK,intent);
                                    finish();
                                } else {
                                    // Only error codes 10002 and 10017 get a toast through
                                    // ErroCodeHint; for any failing state the number field is
                                    // cleared, a running countdown is cancelled and the get-code
                                    // button gets back its original text, background and
                                    // clickability.
                                    String error_code = jsonObject.optString("error_code");
                                    if ("10002".equals(error_code)||"10017".equals(error_code)){
                                        Toast.makeText(CheckPhoneActivity.this, ErroCodeHint.errorCodeHint(error_code), Toast.LENGTH_SHORT).show();
                                    }
                                    etPhoneNumPhoneCheck.setText("");
                                    if (mCountDownTimerUtils != null) {
                                        mCountDownTimerUtils.cancel();
                                    }
                                    btnGetCheckNumPhoneCheck.setText(getString(R.string.get_checknum));
                                    btnGetCheckNumPhoneCheck.setBackgroundResource(R.drawable.btn_get_checknum_background_color);
                                    btnGetCheckNumPhoneCheck.setClickable(true);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
    /**校验手机号格式**/
    private boolean checkNum(String phone) {
        // Empty input fails before CheckUtils.isPhone is called; callers remove dashes beforehand.
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return CheckUtils.isPhone(phone);
    }
    /**获取当前时间yyyymmdd**/
    public String getCurrentTime() {
        // Formats the current date in the device's default time zone as eight digits, four for the
        // year then two each for month and day; it feeds only the request key.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date();
        return formatter.format(curDate);
    }
    /**
     * A failed request is reported; the button and field stay as they were.
     */
    private void getCheckNum(String url) {
        OkHttpUtils.get().url(url)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(CheckPhoneActivity.this, getString(R.string.get_checknum_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        processData(response);
                    }
                });
    }
    /**
     * A state of 0 means the code was sent: a countdown of 60000 ms with 1000 ms ticks, that is 60
     * ticks, starts on the button and the button is made unclickable.
     */
    private void processData(String response) {
        if (response!=null){
            try {
                JSONObject jsonObject = new JSONObject(response);
                int state = jsonObject.optInt("state");
                if (0==state){
                    mCountDownTimerUtils = new CountDownTimerUtils(btnGetCheckNumPhoneCheck, 60000, 1000);
                    mCountDownTimerUtils.start();
                    btnGetCheckNumPhoneCheck.setClickable(false);
                }else {
                    // Any other state clears the number field, cancels a running countdown and
                    // restores the button; only codes 10014, 10019 and 10006 get an explanatory
                    // toast.
                    String error_code = jsonObject.optString("error_code");
                    if ("10014".equals(error_code)||"10019".equals(error_code)||"10006".equals(error_code)){
                        Toast.makeText(this, ErroCodeHint.errorCodeHint(error_code), Toast.LENGTH_SHORT).show();
                    }
                    etPhoneNumPhoneCheck.setText("");
                    if (mCountDownTimerUtils != null) {
                        mCountDownTimerUtils.cancel();
                    }
                    btnGetCheckNumPhoneCheck.setText(getString(R.string.get_checknum));
                    btnGetCheckNumPhoneCheck.setBackgroundResource(R.drawable.btn_get_checknum_background_color);
                    btnGetCheckNumPhoneCheck.setClickable(true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            Toast.makeText(CheckPhoneActivity.this,getString(R.string.no_data),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // counting is read statically by the text watcher, so it is reset here along with
        // cancelling the timer; otherwise a later instance of this screen would still see a
        // countdown running and keep the get-code button disabled.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils.counting = false;
            mCountDownTimerUtils = null;
        }
        if(myTextChange!=null){
            myTextChange=null;
        }
    }
    /**
     * Runs on every keystroke in either field. The get-code button is clickable only when the
     * dash-free number passes CheckUtils.isPhone and no countdown is running; the bind button is
     * enabled only when the number is valid and the trimmed code field is non-empty.
     */
    private class MyTextChange implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String phone = etPhoneNumPhoneCheck.getText().toString().trim();
            boolean isPhone = true;
            if (TextUtils.isEmpty(phone) || !CheckUtils.isPhone(phone.replace("-", ""))) {
                isPhone = false;
            }
            boolean isCheckNum = true;
            String checkNumStr = etCheckNumPhoneCheck.getText().toString().trim();
            if (TextUtils.isEmpty(checkNumStr)) {
                isCheckNum = false;
            }
            // Example: a valid number typed while counting is true keeps the get-code button on
            // the count-down background and unclickable, so editing the number cannot restart the
            // timer early.
            if (isPhone) {
                if (!CountDownTimerUtils.counting) {
                    btnGetCheckNumPhoneCheck.setBackgroundResource(R.drawable.btn_get_checknum_background_color);
                    btnGetCheckNumPhoneCheck.setClickable(true);
                } else {
                    /**如果正在倒计时，则不允许点击获取验证码**/
                    btnGetCheckNumPhoneCheck.setBackgroundResource(R.drawable.btn_count_down_background_color);
                    btnGetCheckNumPhoneCheck.setClickable(false);
                }
            } else {
                btnGetCheckNumPhoneCheck.setBackgroundResource(R.drawable.btn_count_down_background_color);
                btnGetCheckNumPhoneCheck.setClickable(false);
            }
            if (isPhone&&isCheckNum) {
                btnPhoneCheck.setEnabled(true);
                btnPhoneCheck.setBackgroundResource(R.drawable.btn_tijaio_p);
            } else {
                btnPhoneCheck.setEnabled(false);
                btnPhoneCheck.setBackgroundResource(R.drawable.btn_tijaio_n);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
