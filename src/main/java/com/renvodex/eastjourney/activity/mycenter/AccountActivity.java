/*
 * Lets the user edit an account string and hand it back to the calling screen. onCreate reads the
 * current value from the "sign" extra and pre-fills the field. The save button checks the trimmed
 * input with checkAccount, hides the keyboard and opens a confirmation dialog. Only the dialog's
 * confirm button returns the value under "account" with result code -1 and closes the screen;
 * cancel just dismisses the dialog.
 */
package com.renvodex.eastjourney.activity.mycenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.dialog.IReaderCenterDialog;
import com.renvodex.eastjourney.utils.CheckUtils;

public class AccountActivity extends BaseActivity{
    @BindView(R.id.iv_back_guide)
    ImageView ivBackGuide;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_input_nickName)
    EditText etInputNickName;
    /**
     * Value passed in under the "sign" extra; null when the caller sent none, and only a non-null
     * value is written into the field.
     */
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        account = getIntent().getStringExtra("sign");
        initData();
    }
    private void initData() {
        tvGuide.setText(getString(R.string.account_fixed));
        tvCancel.setText(getString(R.string.save));
        tvCancel.setVisibility(View.VISIBLE);
         /**设置账号**/
        if (account!=null){
            etInputNickName.setText(account);
        }

    }

    @OnClick({R.id.iv_close_nickName, R.id.tv_cancel, R.id.ll_back_guide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_guide:
                finish();
                break;
            case R.id.iv_close_nickName:
                // Clears the field only; nothing is returned to the caller and the screen stays
                // open.
                etInputNickName.setText("");
                break;
            case R.id.tv_cancel:
                 /**设置账号**/
                    if (!checkAccount(etInputNickName.getText().toString().trim())){
                        Toast.makeText(this, getString(R.string.account_format_not_right), Toast.LENGTH_SHORT).show();
                        return ;
                    }
                    // The soft keyboard is hidden using the decor view's window token so it is not
                    // left open behind the dialog that follows.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow( getWindow().getDecorView().getWindowToken(), 0);
                    String title1 = getString(R.string.hint);
                    String title2 = getString(R.string.acount_can_fixed_one_time);
                    // The int array gives the two button ids the dialog reports through its
                    // listener; the switch inside the listener matches on the same ids.
                    IReaderCenterDialog centerDialog = new IReaderCenterDialog(this,
                            R.layout.dialog_ireader_center_layout,
                            new int[]{R.id.dialog_cancel_ireader, R.id.dialog_sure_ireader},
                            title1, title2, getString(R.string.cancel), getString(R.string.confirm), "");
                    centerDialog.setOnSuccessOrFailListener(new IReaderCenterDialog.SuccessOrFailListener() {
                        @Override
                        public void onSuccessOrFailListener(IReaderCenterDialog dialog, View v) {
                            switch (v.getId()) {
                                case R.id.dialog_cancel_ireader:
                                    dialog.dismiss();
                                    break;
                                case R.id.dialog_sure_ireader:
                                    // The field is read again at confirm time and trimmed, the
                                    // same way as the text that passed checkAccount.
                                    Intent intent=new Intent();
                                    intent.putExtra("account",etInputNickName.getText().toString().trim());
                                    // -1 is the value of Activity.RESULT_OK, so the caller sees a
                                    // success code.
                                    AccountActivity.this.setResult(-1,intent);
                                    finish();
                                    break;
                            }
                        }
                    });
                    centerDialog.show();
                break;
        }
    }
    /**
     * Accepts a string only if it is non-empty, 4 to 20 characters long and passes
     * CheckUtils.isAccount; because of short-circuiting, "abc" fails on its length of 3 before
     * CheckUtils is consulted, and a 21-character string fails the same way.
     */
    private boolean checkAccount(String account) {
        if (!TextUtils.isEmpty(account) && account.length() >= 4&&account.length()<=20 && CheckUtils.isAccount(account)) {
            return true;
        }
        return false;
    }
}
