/*
 * Screen where the user sets a new password, using the phone number and code handed over in the
 * launching Intent. The submit button stays enabled only while both password fields hold text. On
 * submit, the pair is validated locally, then a PUT is sent with the phone, the code and a salted
 * MD5 of the password. The JSON reply decides between a success toast that opens the login screen
 * and an error toast chosen by error_code. ButterKnife injects the views in onCreate, so they must
 * be bound before initView and the listeners use them.
 */
package com.renvodex.eastjourney.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.renvodex.eastjourney.app.AppInterview;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.utils.CheckUtils;
import com.renvodex.eastjourney.utils.ILog;
import com.renvodex.eastjourney.utils.MD5Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码
 */
public class ResetPasswordActivity extends BaseActivity {
    /**
     * Fixed suffix appended to the password before MD5 hashing in resetPassword; changing it
     * changes every hash sent.
     */
    private static final String GOOD_LUCK = "goodluck";
    @BindView(R.id.iv_back_guide)
    ImageView ivBackGuide;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.btn_resetPassword)
    Button btnresetPassword;
    @BindView(R.id.et_repassword_resetPassword)
    EditText etRepasswordresetPassword;
    @BindView(R.id.et_password_resetPassword)
    EditText etPasswordresetPassword;
    /**
     * Both are replaced in initData by Intent extras; getStringExtra returns null when the
     * launcher omitted an extra, overwriting these empty defaults.
     */
    private String phoneNum = "";
    private String code = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Must run after setContentView so the annotated views can be found, and before initView,
        // which dereferences them.
        ButterKnife.bind(this);

        // Reports this screen to AppInterview with a fixed code before any UI setup.
        AppInterview.appInterView(MyApplication.getInstance(), "1301", "");

        initView();
        initData();
    }


    private void initView() {
        tvGuide.setText(getString(R.string.reset_password));
        ivBackGuide.setImageResource(R.drawable.icon_close_redbg);
    }

    private void initData() {
        Intent intent = getIntent();

        phoneNum = intent.getStringExtra("phoneNum");
        code = intent.getStringExtra("code");

        setListeners();
    }

    private void setListeners() {
        // One watcher serves both fields; it ignores which field changed and rereads both each
        // time.
        MyTextChange myTextChange = new MyTextChange();
        etPasswordresetPassword.addTextChangedListener(myTextChange);
        etRepasswordresetPassword.addTextChangedListener(myTextChange);
    }


    @OnClick({R.id.btn_resetPassword, R.id.ll_back_guide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_resetPassword:
                // Both values are trimmed, so leading or trailing spaces are neither validated nor
                // sent.
                String password = etPasswordresetPassword.getText().toString().trim();
                String rePassword = etRepasswordresetPassword.getText().toString().trim();
                boolean allowPassword = checkPassword(password, rePassword);
                if (allowPassword) {
                    // Only reached when checkPassword passed; a failed check has already shown its
                    // own toast.
                    resetPassword(password);
                }
                break;
            // Closes the screen without sending anything.
            case R.id.ll_back_guide:
                finish();
                break;
        }
    }

    /**
     * 修改完成提交数据
     */
    private void resetPassword(String password) {
        // Any exception from showing the dialog is swallowed so the request is still sent.
        try {
            showLoadingDialog(true);//显示加载框
        } catch (Exception e) {
        }

        // PUT form with mobile, code and the MD5 of password + GOOD_LUCK; the plain password is
        // not placed in the body.
        OkHttpUtils.put().url(Constants.url.FIND_PASSWORD)
                .requestBody(new FormBody.Builder()
                        .add("mobile", phoneNum)
                        .add("code", code)
                        .add("newPassword", MD5Utils.MD5(password + GOOD_LUCK))
                        .build()).build().execute(new StringCallback() {

            // On a network or HTTP failure, only the dialog is closed and the message logged; the
            // user sees no toast.
            @Override
            public void onError(Call call, Exception e, int id) {
                //关闭加载框
                dismissLoadingDialog();
                ILog.e("password", e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                //关闭加载框
                dismissLoadingDialog();
                ILog.e("password", response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt returns 0 when state is missing or not numeric, so such a reply also
                    // takes the success branch.
                    int state = jsonObject.optInt("state");
                    String error_code = jsonObject.optString("error_code");
                    if (state == 0) {
                        Toast.makeText(ResetPasswordActivity.this, getString(R.string.reset_password_success), Toast.LENGTH_SHORT).show();
                        // Opens the login screen without calling finish, so this screen stays on
                        // the back stack behind it.
                        Intent intent = new Intent(ResetPasswordActivity.this, LoginActivity.class);
                        ResetPasswordActivity.this.startActivity(intent);
                    } else {
                        // An empty error_code, or one not listed below, leaves the failure without
                        // any message.
                        if (!TextUtils.isEmpty(error_code)) {
                            switch (error_code) {
                                case "10091"://手机号不存在
                                    Toast.makeText(ResetPasswordActivity.this, getString(R.string.phone_not_exist), Toast.LENGTH_SHORT).show();
                                    break;
                                case "10092"://密码格式有误
                                    Toast.makeText(ResetPasswordActivity.this, getString(R.string.password_formate_wrong), Toast.LENGTH_SHORT).show();
                                    break;
                                case "10093"://验证码不存在
                                    Toast.makeText(ResetPasswordActivity.this, getString(R.string.checknum_not_exist), Toast.LENGTH_SHORT).show();
                                    break;
                                case "10094":
                                    Toast.makeText(ResetPasswordActivity.this, getString(R.string.checknum_already_exist), Toast.LENGTH_SHORT).show();
                                    break;
                                case "10095"://修改失败
                                    Toast.makeText(ResetPasswordActivity.this, getString(R.string.changed_fail), Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A reply that is not a JSON object ends here with no message to the user; the
                    // dialog was already dismissed above.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 判断密码
     */
    private boolean checkPassword(String password, String repassword) {
        // Checks run in order and only the first failure is reported: empty, CheckUtils.password,
        // length under 6, then mismatch with the confirmation. For example, "abc" fails at either
        // the format or the length check and never reaches the mismatch toast.
        boolean allow = false;
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(ResetPasswordActivity.this, getString(R.string.input_password_not_null), Toast.LENGTH_SHORT).show();
        } else if (!CheckUtils.password(password)) {
            Toast.makeText(this, getString(R.string.password_formate_wrong), Toast.LENGTH_SHORT).show();
        } else if (password.length() < 6) {
            Toast.makeText(this, getString(R.string.password_formate), Toast.LENGTH_SHORT).show();
        } else if (!password.equals(repassword)) {
            Toast.makeText(this, getString(R.string.input_password_not_same), Toast.LENGTH_SHORT).show();
        } else {
            allow = true;
        }
        return allow;
    }


    /**
     * 文本框监听
     */
    public class MyTextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The button is enabled with btn_tijaio_p only when both trimmed fields are non-empty,
            // otherwise disabled with btn_tijaio_n. Whitespace-only input counts as empty.
            boolean firstPassword = false;
            boolean secondPassword = false;
            if (!TextUtils.isEmpty(etPasswordresetPassword.getText().toString().trim())) {
                firstPassword = true;
            }
            if (!TextUtils.isEmpty(etRepasswordresetPassword.getText().toString().trim())) {
                secondPassword = true;
            }

            if (firstPassword && secondPassword) {
                btnresetPassword.setEnabled(true);
                btnresetPassword.setBackgroundResource(R.drawable.btn_tijaio_p);
            } else {
                btnresetPassword.setEnabled(false);
                btnresetPassword.setBackgroundResource(R.drawable.btn_tijaio_n);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
