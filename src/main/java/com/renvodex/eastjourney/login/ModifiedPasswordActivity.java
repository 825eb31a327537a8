/*
 * Lets the user change their password. One text watcher on the three password fields enables the
 * submit button once all three hold text. onClick checks that the two new entries match, are at
 * least 6 characters and pass CheckUtils.password, then requestModifiedPwd sends both passwords,
 * hashed with a fixed suffix, in a PUT form with the cached token. processData reads the reply's
 * state and error_code: success closes the screen, two codes give an old-password message, and one
 * code shows a dialog that opens LoginActivity.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.dialog.CommonDialog;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.CheckUtils;
import com.renvodex.eastjourney.utils.ILog;
import com.renvodex.eastjourney.utils.MD5Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 修改密码Activity
 */
public class ModifiedPasswordActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
    private Button mModifiedBtn = null;
    private EditText mOldPwdEditTxt;
    private EditText mNewPwdEditTxt;
    private EditText mSecondNewPwdEditTxt;
    private LinearLayout mLlGuide;
    private TextView mTvGuide;
    /**
     * Appended to each plain password before MD5, so the form carries MD5(password + this value)
     * and not the typed text.
     */
    private static final String GOOD_LUCK = "goodluck";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modified_password);
        initView();
    }

    private void initView() {
        mOldPwdEditTxt = (EditText) findViewById(R.id.input_pwd_edtxt);
        mNewPwdEditTxt = (EditText) findViewById(R.id.input_new_pwd_edtxt);
        mSecondNewPwdEditTxt = (EditText) findViewById(R.id.input_new_pwd_again_edtxt);
        mLlGuide = (LinearLayout) findViewById(R.id.ll_back_guide);
        mTvGuide = (TextView) findViewById(R.id.tv_guide);
        mModifiedBtn = (Button) findViewById(R.id.modified_pwd_btn);
        // Starts disabled; only afterTextChanged turns it on, and only when all three fields hold
        // text.
        mModifiedBtn.setEnabled(false);
        mTvGuide.setText(getString(R.string.fix_password));
        // This activity is the single watcher for all three fields, so afterTextChanged cannot
        // tell which field changed and rechecks all three.
        mOldPwdEditTxt.addTextChangedListener(this);
        mNewPwdEditTxt.addTextChangedListener(this);
        mSecondNewPwdEditTxt.addTextChangedListener(this);
        mModifiedBtn.setOnClickListener(this);
        mLlGuide.setOnClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // s is the field that just changed. Emptying any field disables the button, and it is
        // re-enabled only when all three are non-empty. So whenever any field is empty the button
        // is disabled.
        if(s.length() == 0){
            mModifiedBtn.setEnabled(false);
        }else if(!TextUtils.isEmpty( mOldPwdEditTxt.getText().toString()) && !TextUtils.isEmpty(mNewPwdEditTxt.getText().toString())
                && !TextUtils.isEmpty(mSecondNewPwdEditTxt.getText().toString())){
            mModifiedBtn.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back_guide:
                finish();
                break;
            case R.id.modified_pwd_btn:
                String newPwd = mNewPwdEditTxt.getText().toString();
                String secondPwd = mSecondNewPwdEditTxt.getText().toString();
                String oldPwd = mOldPwdEditTxt.getText().toString();
                // Checks run in order and only the first failure is shown: new "abc" with confirm
                // "abd" reports the mismatch, not the length. Past this check both strings are
                // equal, so the length and format tests on secondPwd give the same result as those
                // on newPwd.
                if(!newPwd.equals(secondPwd)){
                    Toast.makeText(this,R.string.input_new_pwd_not_equal,Toast.LENGTH_SHORT).show();
                }else if(newPwd.length()<6 || secondPwd.length()<6){
                    Toast.makeText(this,R.string.input_new_pwd_too_short,Toast.LENGTH_SHORT).show();
                }else if(!CheckUtils.password(newPwd) || !CheckUtils.password(secondPwd)){
                    Toast.makeText(this,R.string.input_new_pwd_format,Toast.LENGTH_SHORT).show();
                }else{
                    // Both callbacks of requestModifiedPwd dismiss this dialog.
                    showLoadingDialog();
                    requestModifiedPwd(oldPwd,newPwd);
                }
                break;
        }
    }
    /**
     * 修改密码的请求
     * @param oldPwd
     * @param newPwd
     */
    private void requestModifiedPwd(String oldPwd, String newPwd){
        // For example, old password "123456" is sent as MD5("123456goodluck").
        String oldMD5Pwd =MD5Utils.MD5(oldPwd + GOOD_LUCK);
        String newMD5Pwd =MD5Utils.MD5(newPwd + GOOD_LUCK);
        RequestBody requestBody = new FormBody.Builder()
                .add("old_password",oldMD5Pwd)
                .add("new_password",newMD5Pwd)
                .build();
        // The token goes in the URL query, joined with "&", while the passwords go in the form
        // body.
        String url = Constants.url.MODIFIED_PWD_URL+"&token="+CacheDataUtils.getToken(this);
        OkHttpUtils.put().url(url).requestBody(requestBody)
                .build()
                .execute(new StringCallback(){
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is only logged and the dialog hidden; the user gets no
                        // message.
                        ILog.i("dev","ModifiedPasswordActivity.requestModifiedPwd[onError] msg:"
                                + e.getMessage());
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ILog.i("dev","ModifiedPasswordActivity.requestModifiedPwd[onResponse] msg:"+response);
                        dismissLoadingDialog();
                        processData(response);
                    }
                });
    }

    /**
     * An empty body or unparsable JSON shows the generic failure toast. optString returns "" for a
     * missing key, so a reply without state counts as a failure. A failure whose error_code is not
     * one of the three checked values leaves the screen unchanged with no message.
     */
    private void processData(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            Toast.makeText(this, R.string.modified_pwd_error, Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                String state = jsonObject.optString("state");
                if(!"0".equals(state)){
                    String code = jsonObject.optString("error_code");
                    if("00001".equals(code) || "10022".equals(code)){
                        Toast.makeText(this, R.string.old_pwd_error, Toast.LENGTH_SHORT).show();
                        // Moves focus back to the old-password field so it can be typed again.
                        mOldPwdEditTxt.requestFocus();
                    }else if("99992".equals(code)){
                        // The dialog's button only starts LoginActivity; this activity is not
                        // finished here.
                        new CommonDialog(ModifiedPasswordActivity.this).setContent(getString(R.string.token_expired))
                                .setButtonObserver(new CommonDialog.ButtonObserver() {
                                    @Override
                                    public void observer(CommonDialog dialog) {
                                        Intent intent = new Intent(ModifiedPasswordActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                    }
                                },null).show();
                    }
                }else {
                    Toast.makeText(this, R.string.modified_pwd_success, Toast.LENGTH_SHORT).show();
                    // On success the screen closes and returns to the one below it.
                    finish();
                }
            }catch (Exception e){
                Toast.makeText(this, R.string.modified_pwd_error, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
