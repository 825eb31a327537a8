/*
 * Verifies a phone number with an SMS code. The get-code button sends the number with an MD5 key
 * built from a fixed prefix, the number and today's date, and starts a 60-second countdown on the
 * button. The next button sends the number and the typed code to the server for checking. When the
 * code is accepted and the intent's from_plane flag is set, postPlaneMobile logs in with the
 * passed account, password and number and caches the returned tokens. Otherwise PerfectionActivity
 * receives all the collected values. The static CountDownTimerUtils.counting flag links the
 * countdown to the text watcher that sets whether the get-code button is clickable.
 */
package com.renvodex.eastjourney.login;

import android.content.Intent;
import android.net.Uri;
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
import com.renvodex.eastjourney.activity.mycenter.PerfectionActivity;
import com.renvodex.eastjourney.bean.resister.CheckNumBean;
import com.renvodex.eastjourney.bean.resister.Token;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.CheckUtils;
import com.renvodex.eastjourney.utils.CountDownTimerUtils;
import com.renvodex.eastjourney.utils.ErroCodeHint;
import com.renvodex.eastjourney.utils.MD5Utils;
import com.renvodex.eastjourney.view.XEditText;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @des: 手机验证Activity
 */

public class PhoneCheckActivity extends BaseActivity {

    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.et_phoneNum_phoneCheck)
    XEditText etPhoneNumPhoneCheck;
    @BindView(R.id.et_checkNum_phoneCheck)
    EditText etCheckNumPhoneCheck;
    @BindView(R.id.btn_getCheckNum_phoneCheck)
    TextView btnGetCheckNumPhoneCheck;
    @BindView(R.id.btn_phoneCheck)
    Button btnPhoneCheck;
    /**
     * Created anew on each accepted get-code tap and null before the first one, which is why
     * onDestroy and onError check it.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    private String account;
    private String password;
    private String code;
    private String phoneNum;
    /**
     * Overwritten in initData by getBooleanExtra with a false default, so it is never null after
     * that.
     */
    private Boolean isFromPlane = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_check);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancels any running countdown and clears the static counting flag. While that class-wide
        // flag stays true, the watcher keeps the get-code button unclickable.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            CountDownTimerUtils.counting = false;
        }
        super.onDestroy();
    }

    private void initView() {
        tvGuide.setText(getString(R.string.phone_check));
    }

    private void initData() {
        Intent intent = getIntent();
        // account and password are only passed on: to PerfectionActivity or into the plane login
        // URL.
        account = intent.getStringExtra("account");
        password = intent.getStringExtra("password");
        isFromPlane = intent.getBooleanExtra("from_plane", false);
        setListeners();
    }

    private void setListeners() {
        MyTextChange myTextChange = new MyTextChange();
        etPhoneNumPhoneCheck.addTextChangedListener(myTextChange);
        etCheckNumPhoneCheck.addTextChangedListener(myTextChange);
    }

    @OnClick({R.id.ll_back_guide, R.id.btn_getCheckNum_phoneCheck, R.id.btn_phoneCheck})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.ll_back_guide:
                finish();
                break;
            //获取验证码
            case R.id.btn_getCheckNum_phoneCheck:
                // Trims the ends and removes every "-", so an entry such as "138-0000-0000" is
                // checked as "13800000000".
                phoneNum = etPhoneNumPhoneCheck.getText().toString().trim();
                phoneNum = phoneNum.replace("-", "");
                boolean isPhoneNum = checkNum(phoneNum);
                if (!isPhoneNum) {
                    Toast.makeText(this, getString(R.string.input_right_phonenum), Toast.LENGTH_SHORT).show();
                } else {
                    String currentTime = getCurrentTime();
                    String url1 = Constants.url.CHECKNUM_URL;
                    // The key combines "duanxin", the number and the device's date in yyyyMMdd
                    // form, so the same number gives a different key on a different day.
                    String key = "duanxin" + phoneNum + currentTime;
                    String key2 = MD5Utils.MD5(key);
                    getCheckNum(url1, phoneNum, key2);

                    //设置倒计时
                    mCountDownTimerUtils = new CountDownTimerUtils(btnGetCheckNumPhoneCheck, 60000, 1000);
                    // The countdown starts as soon as the request is sent, without waiting for a
                    // reply. It runs 60000 ms in 1000 ms steps. getCheckNum's onError and
                    // processData's 10014 branch stop it early.
                    mCountDownTimerUtils.start();
                }
                break;
            //下一步发送验证码
            case R.id.btn_phoneCheck:
                // Only dashes are removed on this path; unlike the get-code path, no trim is
                // applied.
                phoneNum = etPhoneNumPhoneCheck.getText().toString().replace("-", "");
                boolean checkNum = checkNum(phoneNum);
                if (!checkNum) {
                    Toast.makeText(this, getString(R.string.input_right_phonenum), Toast.LENGTH_SHORT).show();
                } else {
                    code = etCheckNumPhoneCheck.getText().toString();
                    // phoneNum and code are kept in fields because the checkCode callback and the
                    // next screen read them after this method returns.
                    String checkCodeUrl = Constants.url.CHECKCODE_URL  + "&mobile=" + phoneNum + "&code=" + code;
                    checkCode(checkCodeUrl);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 验证验证码的正确性
     *
     * @param url
     */
    private void checkCode(String url) {
        // Any exception from showing the dialog is ignored, so the request is still sent.
        try {
            showLoadingDialog(true);
        } catch (Exception e) {
        }
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                // Only state 0 accepts the code. In the plane path the dialog stays up until
                // postPlaneMobile's callbacks dismiss it.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.optInt("state");
                        if (state == 0) {
                            if (isFromPlane) {
                                // Account and password are URI-encoded, the number is inserted as
                                // it is, and CLIENT_SECRET is appended after it.
                                String planeUrl = Constants.url.PLANELOGIN_URL + "?account=" + Uri.encode(account) + "&password=" + Uri.encode(password) + "&mobile=" + phoneNum + Constants.url.CLIENT_SECRET;
                                postPlaneMobile(planeUrl);
                            } else {
                                dismissLoadingDialog();
                                Intent intent = new Intent(PhoneCheckActivity.this, PerfectionActivity.class);
                                intent.putExtra("account", account);
                                intent.putExtra("password", password);
                                intent.putExtra("phoneNum", phoneNum);
                                intent.putExtra("code", code);
                                intent.putExtra("from_plane", isFromPlane);
                                // This activity is not finished, so going back from
                                // PerfectionActivity returns here.
                                startActivity(intent);
                            }
                        } else {
                            dismissLoadingDialog();
                            Toast.makeText(PhoneCheckActivity.this, getString(R.string.input_right_checknum), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * 飞机登录
     *
     * @param url
     */
    private void postPlaneMobile(String url) {
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.optInt("state");
                        if (state == 0) {
                            // The reply is parsed again into Token. Its values are written to the
                            // cache before setLogin marks the user as logged in.
                            Token token = new Gson().fromJson(response, Token.class);
                            CacheDataUtils.putToken(PhoneCheckActivity.this, token.getAccess_token());
                            CacheDataUtils.putTokenExpire(PhoneCheckActivity.this, token.getAccess_token_expire());
                            CacheDataUtils.putRefreshToken(PhoneCheckActivity.this, token.getRefresh_token());
                            CacheDataUtils.putRefreshTokenExpire(PhoneCheckActivity.this, token.getAccess_token_expire());
                            CacheDataUtils.putTimestamp(PhoneCheckActivity.this, token.getService_timestamp());
                            CacheDataUtils.setLogin(PhoneCheckActivity.this, true);
                            Toast.makeText(PhoneCheckActivity.this, getString(R.string.login_success), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            String error_code = jsonObject.optString("error_code");
                            // ErroCodeHint turns the server's error_code into the text shown.
                            Toast.makeText(PhoneCheckActivity.this, ErroCodeHint.errorCodeHint(error_code), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 手机号验证
     *
     * @param phoneNum
     * @return
     */
    private boolean checkNum(String phoneNum) {
        // TextUtils.isEmpty rejects both null and "" before CheckUtils.isPhone is called.
        if (TextUtils.isEmpty(phoneNum)) {
            return false;
        } else {
            return CheckUtils.isPhone(phoneNum);
        }

    }

    /**
     * 获取当前日期 yyyyMMdd
     *
     * @return
     */
    public String getCurrentTime() {
        // Uses the device clock and default time zone; any moment on one calendar day yields the
        // same eight-digit string.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    /**
     * 获取验证码的请求
     *
     * @param url
     */
    private void getCheckNum(String url, String phoneNum, String key) {
        OkHttpUtils.post()
                .url(url)
                .addParams("mobile", phoneNum)
                .addParams("key", key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Stops the countdown, clears the flag and restores the clickable get-code
                        // look, so the user can retry at once.
                        if (mCountDownTimerUtils != null) {
                            mCountDownTimerUtils.cancel();
                            CountDownTimerUtils.counting = false;
                        }
                        btnGetCheckNumPhoneCheck.setText(getString(R.string.get_checknum));
                        btnGetCheckNumPhoneCheck.setBackgroundResource(R.drawable.btn_get_checknum_background_color);
                        btnGetCheckNumPhoneCheck.setClickable(true);
                        Toast.makeText(PhoneCheckActivity.this, getString(R.string.get_checknum_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        processData(response);
                    }
                });
    }

    /**
     * Only error code 10014 is handled: it clears the number, cancels the countdown, restores the
     * button and shows the already-registered message. Any other reply, success included, leaves
     * the countdown running.
     */
    private void processData(String response) {
        if (response != null) {
            CheckNumBean checkNumBean = new Gson().fromJson(response, CheckNumBean.class);
            String erro_code = checkNumBean.getError_code();
            if ("10014".equals(erro_code)) {
                etPhoneNumPhoneCheck.setText("");
                mCountDownTimerUtils.cancel();
                btnGetCheckNumPhoneCheck.setText(getString(R.string.get_checknum));
                btnGetCheckNumPhoneCheck.setBackgroundResource(R.drawable.btn_get_checknum_background_color);
                btnGetCheckNumPhoneCheck.setClickable(true);
                Toast.makeText(this, getString(R.string.phone_already_register), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 监听文本变化
     */
    private class MyTextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // password records whether the phone field has non-blank text, and chepassword whether
            // the code field does.
            boolean password = !TextUtils.isEmpty(etPhoneNumPhoneCheck.getText().toString().trim());
            boolean chepassword = !TextUtils.isEmpty(etCheckNumPhoneCheck.getText().toString().trim());
            // The get-code button is clickable only when a number is entered and no countdown is
            // running. Typing during a countdown keeps it in the count-down style and unclickable.
            if (password && !CountDownTimerUtils.counting) {
                btnGetCheckNumPhoneCheck.setBackgroundResource(R.drawable.btn_get_checknum_background_color);
                btnGetCheckNumPhoneCheck.setClickable(true);
            } else {
                btnGetCheckNumPhoneCheck.setBackgroundResource(R.drawable.btn_count_down_background_color);
                btnGetCheckNumPhoneCheck.setClickable(false);
            }
            // The next button needs both fields non-blank; the number's format is checked only on
            // click.
            if (password && chepassword) {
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
