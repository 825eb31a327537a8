/*
 * Drives a password-reset screen: the user enters a phone number, asks for an SMS code, types the
 * code and a new password, and submits. Submitting runs a chain of asynchronous steps: onClick
 * validates the phone, checkCode verifies the code with a GET, checkPassword checks the new
 * password locally, and resetPassword sends a PUT with the phone, the code and a salted MD5 of the
 * password before opening LoginActivity. The fields phoneNum, code and password carry values
 * between these steps and their callbacks. One MyTextChange watcher enables or disables the
 * get-code and submit buttons as the three inputs change, and a CountDownTimerUtils instance paces
 * repeated code requests.
 */
package com.renvodex.eastjourney.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.bean.resister.CheckNumBean;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.dialog.IReaderCenterDialog;
import com.renvodex.eastjourney.preference.EastJourneyPrference;
import com.renvodex.eastjourney.utils.CheckUtils;
import com.renvodex.eastjourney.utils.CountDownTimerUtils;
import com.renvodex.eastjourney.utils.ErroCodeHint;
import com.renvodex.eastjourney.utils.ILog;
import com.renvodex.eastjourney.utils.MD5Utils;
import com.renvodex.eastjourney.utils.ReLoginUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are bound by ButterKnife in onCreate, so the annotated fields are null until that bind
 * call has run.
 */
public class FindPasswordActivity extends BaseActivity {
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.iv_back_guide)
    ImageView ivBackGuide;
    @BindView(R.id.btn_resister)
    Button btnResister;
    @BindView(R.id.et_account_resister)
    EditText etAccountResister;
    @BindView(R.id.et_checkNum_resister)
    EditText etCheckNumResister;
    @BindView(R.id.et_password_resister)
    EditText etPasswordResister;
    @BindView(R.id.btn_getCheckNum_regisiter)
    TextView btnGetCheckNumPhoneCheck;
    @BindView(R.id.showHidePassword_img_register)
    ImageView showHidePaswordImg;

    /**
     * Set when the watcher greys out the get-code button because the phone field is invalid. The
     * watcher re-enables the button only after it disabled it itself, so edits to the other fields
     * do not override the button's current state, such as during a countdown.
     */
    private boolean isAreadyChanged = false;
    /**
     * Holds the code typed at submit time. resetPassword reads it later, after the checkCode
     * callback, so it must not be overwritten in between.
     */
    private String code = "";
    private String phoneNum = "";
    /**
     * Stays empty until a code check succeeds. It is therefore only non-empty when passed to
     * RegisterActivity after such a check.
     */
    private String password = "";
    /**
     * Phone and password handed in by the launching Intent under the "mobile" and "password"
     * extras. Either may be null.
     */
    private String deliveryPhoneNum = "";
    private String deliveryPassword = "";
    private String getCheckUrl = "";
    /**
     * Replaced with a new instance on each code request. It stays null if no code was requested,
     * which onDestroy checks.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    private boolean eyeIsOpen = false;
    private Intent mIntent;
    private ReLoginUtils reLoginUtils;
    /**
     * Suffix appended to the new password before hashing in resetPassword. The server receives MD5
     * of password plus suffix, never the typed text itself.
     */
    private static final String GOOD_LUCK = "goodluck";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        // Must run before initView and initData, which both dereference bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown and clears the static counting flag on CountDownTimerUtils. That
        // flag is static, so it outlives this activity instance.
        if (null != mCountDownTimerUtils) {
            mCountDownTimerUtils.cancel();
            CountDownTimerUtils.counting = false;
        }
        super.onDestroy();
    }

    private void initView() {
        tvGuide.setText(getString(R.string.find_password));
        ivBackGuide.setImageResource(R.drawable.icon_close_redbg);

    }

    private void initData() {
        // Listeners are attached before the extras are written into the fields. Prefilling
        // therefore triggers the watcher, and the buttons match the prefilled values at once.
        setListeners();
        getCheckUrl = Constants.url.CHECKNUM_URL;
        mIntent = getIntent();
        deliveryPhoneNum = mIntent.getStringExtra("mobile");
        deliveryPassword = mIntent.getStringExtra("password");
        // When the caller supplies a phone, a code is requested immediately. The get-code button
        // then starts a countdown of 60000 ms that ticks every 1000 ms, i.e. 60 one-second steps.
        if (!TextUtils.isEmpty(deliveryPhoneNum)) {
            etAccountResister.setText(deliveryPhoneNum);
            etPasswordResister.setText(deliveryPassword);
            phoneNum = etAccountResister.getText().toString().trim();
            // The request key is the MD5 of a fixed prefix, the trimmed phone and today's date as
            // yyyyMMdd. The same number therefore produces a different key on each calendar day.
            String key = MD5Utils.MD5("duanxin" + phoneNum + getCurrentTime());
            getCheckNum(getCheckUrl, phoneNum, key, "find_password");
            mCountDownTimerUtils = new CountDownTimerUtils(btnGetCheckNumPhoneCheck, 60000, 1000);
            mCountDownTimerUtils.start();
        }
    }

    private void setListeners() {
        // One watcher instance can serve all three inputs because it re-reads every field on each
        // change rather than using the changed text.
        MyTextChange myTextChange = new MyTextChange();
        etAccountResister.addTextChangedListener(myTextChange);
        etPasswordResister.addTextChangedListener(myTextChange);
        etCheckNumResister.addTextChangedListener(myTextChange);
    }

    /**
     * Single handler for four views; ButterKnife routes each click here and the view id selects
     * the branch.
     */
    @OnClick({R.id.btn_getCheckNum_regisiter, R.id.ll_back_guide, R.id.btn_resister, R.id.showHidePassword_img_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getCheckNum_regisiter:
                phoneNum = etAccountResister.getText().toString().trim();
                // An invalid number stops here with a toast, so no request is sent and no
                // countdown starts.
                boolean isPhoneNum = checkNum(phoneNum);
                if (!isPhoneNum) {
                    Toast.makeText(this, getString(R.string.input_right_phonenum), Toast.LENGTH_SHORT).show();
                    return;
                }
                String key = MD5Utils.MD5("duanxin" + phoneNum + getCurrentTime());
                getCheckNum(getCheckUrl, phoneNum, key, "find_password");
                // The timer starts right after the request is queued, so it already exists when
                // getCheckNum's response handler cancels it.
                mCountDownTimerUtils = new CountDownTimerUtils(btnGetCheckNumPhoneCheck, 60000, 1000);
                mCountDownTimerUtils.start();
                break;
            case R.id.ll_back_guide:
                finish();
                break;
            case R.id.btn_resister:
                // The loading dialog is shown before validation, so the early exit below must
                // dismiss it. Later dismissals happen in the checkCode and resetPassword
                // callbacks.
                showLoadingDialog();
                phoneNum = etAccountResister.getText().toString();
                code = etCheckNumResister.getText().toString();
                if (!checkNum(phoneNum)) {
                    dismissLoadingDialog();
                    Toast.makeText(this, getString(R.string.input_right_phonenum), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Phone and code are appended as query parameters. The first one starts with "&",
                // so CHECKCODE_URL must already carry a query string.
                String checkCodeUrl = Constants.url.CHECKCODE_URL + "&mobile=" + phoneNum + "&code=" + code;
                checkCode(checkCodeUrl);
                break;
            case R.id.showHidePassword_img_register:
                // The length is read before the transformation swap so the cursor can be placed
                // back at the end of the text afterwards.
                int contentLength = etPasswordResister.getText().toString().length();
                // eyeIsOpen true means the password is currently shown as plain text. Each click
                // flips the state, the icon and the transformation method.
                if (eyeIsOpen) {
                    eyeIsOpen = false;
                    showHidePaswordImg.setImageResource(R.drawable.close_eye);
                    etPasswordResister.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPasswordResister.setSelection(contentLength);
                } else {
                    eyeIsOpen = true;
                    showHidePaswordImg.setImageResource(R.drawable.open_eye);
                    etPasswordResister.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPasswordResister.setSelection(contentLength);
                }
                break;
        }
    }

    private boolean checkNum(String phoneNum) {
        // Empty or null input returns false before CheckUtils.isPhone is reached.
        return TextUtils.isEmpty(phoneNum) ? false : CheckUtils.isPhone(phoneNum);
    }

    /**
     * 获取当天日期
     */
    public String getCurrentTime() {
        // The pattern-only constructor uses the device's default locale and time zone, so the date
        // in the key follows the phone's local calendar day.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date();
        return formatter.format(curDate);
    }

    /**
     * Posts mobile, key and check_mobile as form parameters; both callers pass "find_password" as
     * check_mobile. In the response, error code 10091 triggers the reset-and-dialog branch and
     * 10019 triggers a toast; any other code gives no feedback.
     */
    private void getCheckNum(String url, final String mobile, String key, String checkMobile) {
        OkHttpUtils
                .post()
                .url(url)
                .addParams("mobile", mobile)
                .addParams("key", key)
                .addParams("check_mobile", checkMobile)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(FindPasswordActivity.this, getString(R.string.get_checknum_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (null != response) {
                            CheckNumBean checkNumBean = new Gson().fromJson(response, CheckNumBean.class);
                            String erro_code = checkNumBean.getError_code();
                            // For 10091 the countdown is cancelled and the button's text,
                            // background and clickability are restored to the idle look. The user
                            // can then request again after the dialog.
                            if ("10091".equals(erro_code)) {
                                mCountDownTimerUtils.cancel();
                                btnGetCheckNumPhoneCheck.setText(getString(R.string.get_checknum));
                                btnGetCheckNumPhoneCheck.setBackgroundResource(R.drawable.btn_get_checknum_background_color);
                                btnGetCheckNumPhoneCheck.setClickable(true);
                                //隐藏键盘
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                //隐藏软键盘
                                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                                String title1 = getString(R.string.hint);
                                String title2 = getString(R.string.phone_not_register);
                                // 弹出手机号码未注册的dialog
                                IReaderCenterDialog dialog = new IReaderCenterDialog(FindPasswordActivity.this, R.layout.dialog_ireader_center_layout, new int[]{R.id.dialog_cancel_ireader, R.id.dialog_sure_ireader},
                                        title1, title2, getString(R.string.goto_register), getString(R.string.close), "");
                                // The button with the cancel id, labelled goto_register, opens
                                // RegisterActivity with the phone and any password and finishes
                                // this screen. The button with the sure id, labelled close, only
                                // dismisses the dialog.
                                dialog.setOnSuccessOrFailListener(new IReaderCenterDialog.SuccessOrFailListener() {
                                    @Override
                                    public void onSuccessOrFailListener(IReaderCenterDialog dialog, View v) {
                                        switch (v.getId()) {
                                            case R.id.dialog_cancel_ireader:
                                                Intent intent = new Intent();
                                                intent.setClass(FindPasswordActivity.this, RegisterActivity.class);
                                                if (!TextUtils.isEmpty(mobile)) {
                                                    intent.putExtra("mobile", mobile);
                                                }
                                                if (!TextUtils.isEmpty(password)) {
                                                    intent.putExtra("password", password);
                                                }
                                                startActivity(intent);
                                                finish();
                                                break;
                                            case R.id.dialog_sure_ireader:
                                                dialog.dismiss();
                                                break;
                                        }
                                    }
                                });
                                dialog.show();
                            } else if ("10019".equals(erro_code)) {
                                Toast.makeText(FindPasswordActivity.this, getString(R.string.checknum_already_send), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(FindPasswordActivity.this, getString(R.string.get_checknum_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Sends a GET to the composed URL. State 0 in the JSON means the code was accepted; any other
     * state keeps the user here with a hint toast and the dialog dismissed.
     */
    private void checkCode(String checkCodeUrl) {
        OkHttpUtils
                .get()
                .url(checkCodeUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        Toast.makeText(FindPasswordActivity.this, getString(R.string.error_message), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (null != response) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(response);
                                // optInt yields 0 when "state" is absent, so a JSON object without
                                // that key takes the success branch.
                                int state = jsonObject.optInt("state");
                                if (state == 0) {
                                    // 先将网络检验短信验证码完成，再检验密码
                                    password = etPasswordResister.getText().toString().trim();
                                    boolean passwordIsRight = checkPassword(password);
                                    if (passwordIsRight) {
                                        // The dialog stays up here because resetPassword dismisses
                                        // it in its own callbacks.
                                        resetPassword(password);
                                    } else {
                                        // checkPassword has already shown the toast explaining the
                                        // rejection.
                                        dismissLoadingDialog();
                                    }
                                } else {
                                    dismissLoadingDialog();
                                    Toast.makeText(FindPasswordActivity.this, getString(R.string.input_right_checknum), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                dismissLoadingDialog();
                                Toast.makeText(FindPasswordActivity.this, getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Builds the PUT form body. mobile and code come from the fields set in onClick, and
     * newPassword is the MD5 of the given password plus GOOD_LUCK.
     */
    private void resetPassword(String password) {
        try {
            // Any exception from showing the dialog is swallowed, so the request is still sent.
            showLoadingDialog(true);
        } catch (Exception e) {
        }
        OkHttpUtils.put().url(Constants.url.FIND_PASSWORD)
                .requestBody(new FormBody.Builder().add("mobile", phoneNum).add("code", code).add("newPassword", MD5Utils.MD5(password + GOOD_LUCK)).build())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        ILog.e("password", e.getMessage());
                        Toast.makeText(FindPasswordActivity.this, getString(R.string.fix_fail), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Dismissed before parsing, so every outcome below, including a JSON
                        // failure, leaves no dialog on screen.
                        dismissLoadingDialog();
                        ILog.e("password", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int state = jsonObject.optInt("state");
                            String error_code = jsonObject.optString("error_code");
                            // On success the login screen receives the trimmed phone, only if it
                            // passes isPhone, and the password text. Both are also cached in
                            // preferences, and this activity is not finished.
                            if (state == 0) {
                                Toast.makeText(FindPasswordActivity.this, getString(R.string.fix_success), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(FindPasswordActivity.this, LoginActivity.class);
                                String phoneNum = etAccountResister.getText().toString().trim();
                                if (CheckUtils.isPhone(phoneNum)) {
                                    intent.putExtra("mobile", phoneNum);
                                    EastJourneyPrference.saveCachePhone(phoneNum);
                                }
                                EastJourneyPrference.saveCachePassword(etPasswordResister.getText().toString().trim());
                                intent.putExtra("password", etPasswordResister.getText().toString().trim());
                                startActivity(intent);
                            } else if (!TextUtils.isEmpty(error_code)) {
                                switch (error_code) {
                                    case "10091":
                                        Toast.makeText(FindPasswordActivity.this, getString(R.string.phone_not_exist), Toast.LENGTH_SHORT).show();
                                        break;
                                    case "10092":
                                        Toast.makeText(FindPasswordActivity.this, getString(R.string.phone__formate_wrong), Toast.LENGTH_SHORT).show();
                                        break;
                                    case "10093":
                                        Toast.makeText(FindPasswordActivity.this, getString(R.string.checknum_not_exist), Toast.LENGTH_SHORT).show();
                                        break;
                                    case "10094":
                                        Toast.makeText(FindPasswordActivity.this, getString(R.string.checknum_already_exist), Toast.LENGTH_SHORT).show();
                                        break;
                                    case "10095":
                                        Toast.makeText(FindPasswordActivity.this, getString(R.string.reset_fail), Toast.LENGTH_SHORT).show();
                                        // falls through
                                    case "10096":
                                        Toast.makeText(FindPasswordActivity.this, getString(R.string.not_modifly_account), Toast.LENGTH_SHORT).show();
                                        break;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(FindPasswordActivity.this, getString(R.string.fix_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    private void updataMobile(String url) {
        OkHttpUtils
                .put()
                .url(url)
                .requestBody(new FormBody.Builder().add("mobile", phoneNum).add("code", code).build())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        if (null != response) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(response);
                                int state = jsonObject.optInt("state");
                                if (state == 0) {
                                    Intent intent = new Intent();
                                    intent.putExtra("mobile", phoneNum);
                                    setResult(RESULT_OK, intent);// -1 代表手机号被修改过
                                    finish();
                                } else {
                                    String error_code = jsonObject.optString("error_code");
                                    if ("10002".equals(error_code) || "10017".equals(error_code)) {
                                        Toast.makeText(FindPasswordActivity.this, ErroCodeHint.errorCodeHint(error_code), Toast.LENGTH_SHORT).show();
                                    }
                                    etAccountResister.setText("");
                                    if (null != mCountDownTimerUtils) {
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

    /**
     * On each change it recomputes three flags. account means CheckUtils.isPhone accepts the
     * phone, checkNum means exactly 4 characters, and password means 6 to 16 characters after
     * trimming. For example, "abc12" has 5 characters and keeps submit disabled, while "abc123"
     * has 6 and allows it once the other two flags hold.
     */
    public class MyTextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String accountStr = etAccountResister.getText().toString().trim();
            String checkNumStr = etCheckNumResister.getText().toString().trim();
            String passwordStr = etPasswordResister.getText().toString().trim();
            boolean account = (!TextUtils.isEmpty(accountStr)) && (CheckUtils.isPhone(accountStr));
            boolean checkNum = (!TextUtils.isEmpty(checkNumStr)) && (checkNumStr.length() == 4);
            boolean password = (!TextUtils.isEmpty(passwordStr)) && (passwordStr.length() >= 6) && (passwordStr.length() <= 16);
            //手机格式正确才能点击“获取验证码”
            if (account) {
                if (isAreadyChanged) {
                    btnGetCheckNumPhoneCheck.setBackgroundResource(R.drawable.btn_get_checknum_background_color);
                    btnGetCheckNumPhoneCheck.setClickable(true);
                    isAreadyChanged = false;
                }
            } else {
                btnGetCheckNumPhoneCheck.setBackgroundResource(R.drawable.btn_count_down_background_color);
                btnGetCheckNumPhoneCheck.setClickable(false);
                isAreadyChanged = true;
            }
            // Submit is enabled only when all three flags pass. checkPassword still applies its
            // CheckUtils.password test after the code check.
            if (account && password && checkNum) {
                btnResister.setEnabled(true);
                btnResister.setBackgroundResource(R.drawable.btn_tijaio_p);
            } else {
                btnResister.setEnabled(false);
                btnResister.setBackgroundResource(R.drawable.btn_tijaio_n);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Checks run in order: empty, then CheckUtils.password, then length below 6. The first failure
     * shows its own toast and returns false.
     */
    private boolean checkPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, getString(R.string.input_password_not_null), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!CheckUtils.password(password)) {
            Toast.makeText(this, getString(R.string.password_formate_wrong), Toast.LENGTH_SHORT).show();
            return false;
        } else if (password.length() < 6) {
            Toast.makeText(this, getString(R.string.password_formate), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
