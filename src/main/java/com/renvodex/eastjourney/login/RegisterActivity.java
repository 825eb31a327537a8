/*
 * Runs a phone-number sign-up screen. The user enters a phone number, requests a verification
 * code, types the code and a password, and then submits. A single text watcher and the agreement
 * checkbox share the isCanIdentify flag, so the submit button is enabled only when all three
 * fields pass their checks and the box is ticked. Submitting first checks the code with a GET
 * request, and only when the reply's state is 0 and the password passes checkPassword does it post
 * the registration with a hashed password. Each code request also starts a 60-second
 * CountDownTimerUtils on the code button, and server replies lead to the login screen, the
 * password-recovery screen or a toast.
 */
package com.renvodex.eastjourney.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.app.AppInterview;
import com.renvodex.eastjourney.bean.ResponseState;
import com.renvodex.eastjourney.bean.resister.CheckNumBean;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.dialog.IReaderCenterDialog;
import com.renvodex.eastjourney.preference.EastJourneyPrference;
import com.renvodex.eastjourney.utils.CheckUtils;
import com.renvodex.eastjourney.utils.CountDownTimerUtils;
import com.renvodex.eastjourney.utils.ErroCodeHint;
import com.renvodex.eastjourney.utils.MD5Utils;
import com.renvodex.eastjourney.utils.ReLoginUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {
    /**
     * Appended to the plain password before MD5Utils.MD5 in postToService, so the posted
     * "password" parameter is the hash of password plus this suffix.
     */
    private static final String GOOD_LUCK = "goodluck";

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

    @BindView(R.id.agree_checkbox_connect_net)
    CheckBox agreeCheckBox;//同意联网Checkbox
    @BindView(R.id.related_provisions_connect_net)
    TextView mRelatedProvisionsConnectNet;//相关规定




    /**
     * True only while the last text change left a valid phone number, a four-character code and a
     * 6 to 16 character password. The checkbox listener also reads this flag, so ticking the box
     * alone cannot enable submit.
     */
    private boolean isCanIdentify = false;
    /**
     * Set when an invalid phone number greys out the code button. A later valid number restores
     * the button only while this flag is set, so the restore runs once rather than on every
     * keystroke. It starts false, so a first valid number leaves the button as the layout defined
     * it.
     */
    private boolean isAreadyChanged = false;
    /**
     * The fields code, phoneNum and password are shared between onClick, the network callbacks and
     * postToService.
     */
    private String code = "";
    private String phoneNum = "";
    /**
     * Filled only in checkCode after the server accepts the code. Until then the recovery dialog
     * sees it as empty and leaves out the "password" extra.
     */
    private String password = "";
    private Intent mIntent;
    /**
     * Prefill values taken from the launching Intent's "mobile" and "password" extras; either may
     * be null.
     */
    private String deliveryPhoneNum = "";
    private String deliveryPassword = "";
    private String getCheckUrl = "";

    private boolean eyeIsOpen = false;
    /**
     * Replaced on each code request. onDestroy cancels whichever instance is current.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    private ReLoginUtils reLoginUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resister);
        // Binding must come before initView and initData, because every @BindView field is null
        // until then.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // A timer exists only once a code has been requested, either by the button or by the
        // prefill path in initData.
        if (null != mCountDownTimerUtils) {
            mCountDownTimerUtils.cancel();
            // The counting flag is static, so it would outlive this activity if it were not
            // cleared here.
            CountDownTimerUtils.counting = false;
        }
        super.onDestroy();
    }

    private void initView() {
        tvGuide.setText(getString(R.string.welcome_register));
        ivBackGuide.setImageResource(R.drawable.icon_close_redbg);

        // Underlines the provisions link text and keeps the underline smooth.
        mRelatedProvisionsConnectNet.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mRelatedProvisionsConnectNet.getPaint().setAntiAlias(true);
    }

    private void initData() {
        AppInterview.appInterView(this, "0300", "");

        // Listeners are attached before the prefill below, so setText fires the watcher and the
        // button states and isCanIdentify reflect the prefilled values.
        setListeners();
        getCheckUrl = Constants.url.CHECKNUM_URL;


        mIntent = getIntent();
        deliveryPhoneNum = mIntent.getStringExtra("mobile");
        deliveryPassword = mIntent.getStringExtra("password");

        // When the screen is launched with a phone number, the fields are filled and a code is
        // requested at once, without the checkNum test that the button path applies.
        if (!TextUtils.isEmpty(deliveryPhoneNum)) {
            etAccountResister.setText(deliveryPhoneNum);
            etPasswordResister.setText(deliveryPassword);

            //添加了下面的方法,msg=10019,Toast提示:您已经获取过验证码。
            phoneNum = etAccountResister.getText().toString().trim();
            // The key is MD5Utils.MD5 of a fixed prefix, the phone number and today's date from
            // getCurrentTime. For the same number the key therefore changes once per calendar day.
            String key = MD5Utils.MD5("duanxin" + phoneNum + getCurrentTime());
            getCheckNum(getCheckUrl, phoneNum, key, "register");
            mCountDownTimerUtils = new CountDownTimerUtils(btnGetCheckNumPhoneCheck, 60000, 1000);
            mCountDownTimerUtils.start();

        }



    }

    private void setListeners() {
        // One watcher serves all three fields. Each change re-reads every field, so the order of
        // typing does not matter.
        MyTextChange myTextChange = new MyTextChange();
        etAccountResister.addTextChangedListener(myTextChange);
        etPasswordResister.addTextChangedListener(myTextChange);
        etCheckNumResister.addTextChangedListener(myTextChange);
        // 同意连网Checkbox监听
        agreeCheckBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Submit is enabled only when the box is ticked and the last text check passed.
                // Unticking always disables it.
                if (isChecked && isCanIdentify) {
                    btnResister.setEnabled(true);
                    btnResister.setBackgroundResource(R.drawable.btn_tijaio_p);
                } else {
                    btnResister.setEnabled(false);
                    btnResister.setBackgroundResource(R.drawable.btn_tijaio_n);
                }
            }
        });
    }

    /**
     * Butter Knife routes clicks on the five listed ids here, and the handler branches on the view
     * id.
     */
    @OnClick({R.id.btn_getCheckNum_regisiter,R.id.btn_resister, R.id.ll_back_guide, R.id.related_provisions_connect_net,R.id.showHidePassword_img_register})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_getCheckNum_regisiter://获取验证码
                // Trimmed here, while the submit branch reads the raw text.
                phoneNum = etAccountResister.getText().toString().trim();
                boolean isPhoneNum = checkNum(phoneNum);
                if (!isPhoneNum) {
                    Toast.makeText(RegisterActivity.this, getString(R.string.input_right_phonenum), Toast.LENGTH_SHORT).show();
                    return;
                }
                String key = MD5Utils.MD5("duanxin" + phoneNum + getCurrentTime());
                getCheckNum(getCheckUrl, phoneNum, key, "register");
                // The countdown runs 60000 ms in 1000 ms steps. It starts as soon as the request
                // is sent, whatever the reply turns out to be.
                mCountDownTimerUtils = new CountDownTimerUtils(btnGetCheckNumPhoneCheck, 60000, 1000);
                mCountDownTimerUtils.start();
                break;
            case R.id.showHidePassword_img_register:
                // The length is read first so that the cursor can be moved back to the end after
                // the transformation changes.
                int contentLength = etPasswordResister.getText().toString().length();
                if(eyeIsOpen){
                    eyeIsOpen = false;
                    showHidePaswordImg.setImageResource(R.drawable.close_eye);
                    // PasswordTransformationMethod masks the characters, and
                    // HideReturnsTransformationMethod in the other branch shows them as plain
                    // text.
                    etPasswordResister.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPasswordResister.setSelection(contentLength);
                }else{
                    eyeIsOpen = true;
                    showHidePaswordImg.setImageResource(R.drawable.open_eye);
                    etPasswordResister.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPasswordResister.setSelection(contentLength);
                }
                break;

            case R.id.btn_resister://注册
                phoneNum = etAccountResister.getText().toString();
                code = etCheckNumResister.getText().toString();
                if (!checkNum(phoneNum)) {
                    Toast.makeText(RegisterActivity.this, getString(R.string.input_right_phonenum), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The phone number and code are appended to CHECKCODE_URL with '&'. For example,
                // mobile 13800000000 and code 1234 add "&mobile=13800000000&code=1234".
                String checkCodeUrl = Constants.url.CHECKCODE_URL + "&mobile=" + phoneNum + "&code=" + code;
                checkCode(checkCodeUrl);
                break;
            case R.id.ll_back_guide:
                finish();
                break;
            case R.id.related_provisions_connect_net://相关规定跳转
                Intent intent = new Intent();
                intent.setClass(this, RelatedProvisionsActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Returns false for null or empty input before CheckUtils.isPhone is consulted.
     */
    private boolean checkNum(String phoneNum) {
        return !TextUtils.isEmpty(phoneNum) && CheckUtils.isPhone(phoneNum);
    }

    /**
     * Only onTextChanged does any work. The other two callbacks are required by TextWatcher but
     * left empty.
     */
    public class MyTextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the fields rather than s, because the same watcher is attached to all three
            // fields.
            String accountStr = etAccountResister.getText().toString().trim();
            String checkNumStr = etCheckNumResister.getText().toString().trim();
            String passwordStr = etPasswordResister.getText().toString().trim();

            boolean account = !TextUtils.isEmpty(accountStr) && CheckUtils.isPhone(accountStr) ? true : false;
            // The code must be exactly 4 characters after trimming. The password must be 6 to 16
            // characters inclusive: "abc12" (5) fails and "abc123" (6) passes.
            boolean checkNum = !TextUtils.isEmpty(checkNumStr) && checkNumStr.length() == 4 ? true : false;
            boolean password = !TextUtils.isEmpty(passwordStr) && passwordStr.length() >= 6 && passwordStr.length() <= 16 ? true : false;


            if (account) {
                if (isAreadyChanged) {
                    btnGetCheckNumPhoneCheck.setBackgroundResource(R.drawable.btn_get_checknum_background_color);
                    btnGetCheckNumPhoneCheck.setClickable(true);

                    isAreadyChanged = false;
                }
            } else {
                // An invalid number greys out the code button and makes it unclickable on every
                // change.
                btnGetCheckNumPhoneCheck.setBackgroundResource(R.drawable.btn_count_down_background_color);
                btnGetCheckNumPhoneCheck.setClickable(false);

                isAreadyChanged = true;


            }
            // isCanIdentify follows the three checks whatever the checkbox state. The button is
            // enabled only if the box is also ticked, but it is disabled on any failed check.
            if (account && password && checkNum) {
                if (agreeCheckBox.isChecked()) {
                    btnResister.setEnabled(true);
                    btnResister.setBackgroundResource(R.drawable.btn_tijaio_p);
                }
                isCanIdentify = true;
            } else {
                btnResister.setEnabled(false);
                btnResister.setBackgroundResource(R.drawable.btn_tijaio_n);
                isCanIdentify = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Despite the name, returns only the date as eight digits in yyyyMMdd form, using the device's
     * default time zone.
     */
    public String getCurrentTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        Date curDate = new Date();
        return formatter.format(curDate);
    }

    /**
     * Posts mobile, key and check_mobile; both callers here pass "register". Error codes other
     * than 10014 and 10019 produce no feedback.
     */
    private void getCheckNum(String url, final String phoneNum, String key, String check_mobile) {
        OkHttpUtils.post().url(url).addParams("mobile", phoneNum).addParams("key", key).addParams("check_mobile", check_mobile).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only shows a toast, and the countdown started by the caller
                // keeps running.
                Toast.makeText(RegisterActivity.this, getString(R.string.get_checknum_fail), Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    // Gson maps the JSON reply onto CheckNumBean, and only its error code is
                    // examined.
                    CheckNumBean checkNumBean = new Gson().fromJson(response, CheckNumBean.class);
                    String erro_code = checkNumBean.getError_code();
                    if ("10014".equals(erro_code)) {
                        //该手机号已经被注册
                        mCountDownTimerUtils.cancel();
                        btnGetCheckNumPhoneCheck.setText(getString(R.string.get_checknum));
                        btnGetCheckNumPhoneCheck.setBackgroundResource(R.drawable.btn_get_checknum_background_color);
                        btnGetCheckNumPhoneCheck.setClickable(true);

                        //隐藏软键盘
                        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Hides the keyboard before the dialog opens, using the window's decor
                        // view token.
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                        String title1 = getString(R.string.hint);
                        String title2 = getString(R.string.phone_already_register);
                        // The first button id carries the find-password label and the second the
                        // go-to-login label, which matches the branches below.
                        final IReaderCenterDialog dialog = new IReaderCenterDialog(RegisterActivity.this, R.layout.dialog_ireader_center_layout, new int[]{R.id.dialog_cancel_ireader, R.id.dialog_sure_ireader},
                                title1, title2, getString(R.string.find_password), getString(R.string.goto_login), "");

                        dialog.setOnSuccessOrFailListener(new IReaderCenterDialog.SuccessOrFailListener() {
                            @Override
                            public void onSuccessOrFailListener(IReaderCenterDialog dialog, View v) {
                                switch (v.getId()) {
                                    case R.id.dialog_cancel_ireader:
                                        //找回密码
                                        Intent intent = new Intent();
                                        intent.setClass(RegisterActivity.this, FindPasswordActivity.class);
                                        // The number is passed on only if it is a valid phone
                                        // number, and the password only if checkCode has already
                                        // stored one.
                                        if (!TextUtils.isEmpty(phoneNum) && CheckUtils.isPhone(phoneNum)) {
                                            intent.putExtra("mobile", phoneNum);
                                        }
                                        if (!TextUtils.isEmpty(password)) {
                                            intent.putExtra("password", password);
                                        }

                                        startActivity(intent);
                                        // Finishing means that Back from the next screen does not
                                        // return to this form.
                                        finish();
                                        break;
                                    case R.id.dialog_sure_ireader:
                                        // 马上登录
                                        Intent intent2 = new Intent(RegisterActivity.this, LoginActivity.class);
                                        if (CheckUtils.isPhone(phoneNum)) {
                                            intent2.putExtra("mobile", phoneNum);
                                            // The cached phone number is saved only when it is
                                            // valid. The password below is cached and passed on
                                            // even if the field is empty.
                                            EastJourneyPrference.saveCachePhone(phoneNum);
                                        }
                                        EastJourneyPrference.saveCachePassword(etPasswordResister.getText().toString().trim());

                                        intent2.putExtra("password", etPasswordResister.getText().toString().trim());

                                        startActivity(intent2);
                                        finish();
                                        break;
                                }
                            }
                        });
                        dialog.show();
                    } else if ("10019".equals(erro_code)) {
                        // Shown for 10019 while the countdown keeps running.
                        Toast.makeText(RegisterActivity.this, getString(R.string.checknum_already_send), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A null body is treated like a failed request.
                    Toast.makeText(RegisterActivity.this, getString(R.string.get_checknum_fail), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void checkCode(String url) {
        // On success the loading dialog stays up while postToService runs, and postToService
        // dismisses it in its own callbacks. The other handled branches dismiss it here.
        showLoadingDialog();
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                Toast.makeText(RegisterActivity.this, getString(R.string.error_message), Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        JSONObject jsonObjec = new JSONObject(response);
                        // optInt gives 0 when "state" is absent or not numeric, and the check
                        // below treats that the same as an accepted code.
                        int state = jsonObjec.optInt("state");
                        if (state == 0) {
                            //验证码正确
                            password = etPasswordResister.getText().toString().trim();
                            boolean passwordIsRight = checkPassword(password);
                            if (passwordIsRight) {
                                String url = Constants.url.RESISTER_URL;
                                postToService(url);
                            } else {
                                dismissLoadingDialog();
                            }
                        } else {
                            //验证码错误
                            dismissLoadingDialog();
                            Toast.makeText(RegisterActivity.this, getString(R.string.checknum_wrong), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Checks run in order: empty, then CheckUtils.password, then a length under 6. Only the first
     * failure shows a toast. The 16-character upper limit is applied only by the text watcher.
     */
    private boolean checkPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, getString(R.string.input_password_not_null), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!CheckUtils.password(password)) {
            Toast.makeText(this, getString(R.string.password_formate_wrong), Toast.LENGTH_SHORT).show();
            return false;

        }
        if (password.length() < 6) {
            Toast.makeText(this, getString(R.string.password_formate), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void postToService(String url) {
        showLoadingDialog(true);
        //防空判断
        phoneNum = phoneNum == null ? "" : phoneNum;
        code = code == null ? "" : code;
        password = password == null ? "" : password;

        OkHttpUtils.post().url(url).addParams("mobile", phoneNum)
                .addParams("code", code)
                .addParams("password", MD5Utils.MD5(password + GOOD_LUCK))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        Toast.makeText(RegisterActivity.this, getString(R.string.register_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Dismissed first, so the loading dialog closes whatever the reply
                        // contains.
                        dismissLoadingDialog();
                        if (response != null) {
                            ResponseState responseState = new Gson().fromJson(response, ResponseState.class);
                            int state = responseState.getState();
                            // A state of -1 is the only failure value. ErroCodeHint turns its
                            // error code into the toast text, and any other state counts as
                            // success.
                            if (-1 == state) {
                                String error_code = responseState.getError_code();
                                Toast.makeText(RegisterActivity.this, ErroCodeHint.errorCodeHint(error_code), Toast.LENGTH_SHORT).show();
                            } else {
                                //返回成功,登录一下
                                Toast.makeText(RegisterActivity.this, getString(R.string.register_success), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                                // The login screen receives the trimmed field values, re-read at
                                // this point, as its "mobile" and "password" extras.
                                intent.putExtra("mobile", etAccountResister.getText().toString().trim());
                                intent.putExtra("password", etPasswordResister.getText().toString().trim());
                                startActivity(intent);
                                finish();

                            }
                        } else {
                            Toast.makeText(RegisterActivity.this, getString(R.string.register_fail), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
