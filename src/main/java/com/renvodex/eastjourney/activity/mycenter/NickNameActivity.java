/*
 * One editing screen serves several profile fields, chosen by the "requestcode" extra: nickname,
 * graduate school, profession, range, phone number and email. setTitleBar sets the title, hint and
 * input filters for the chosen field, using the "sign" extra as the hint when present. On save the
 * trimmed text is checked where the field needs it and returned under "nickname" with RESULT_OK.
 * onClick then clears the field after the close icon and every save attempt, while the back button
 * and unknown views return before that.
 */
package com.renvodex.eastjourney.activity.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.travel.utils.EmojiFilter;
import com.renvodex.eastjourney.utils.CheckUtils;
import com.renvodex.eastjourney.utils.ReLoginUtils;

public class NickNameActivity extends BaseActivity{
    @BindView(R.id.iv_back_guide)
    ImageView ivBackGuide;

    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_input_nickName)
    EditText etInputNickName;
    private ReLoginUtils reLoginUtils;
    /**
     * Set from the "requestcode" extra, defaulting to -1 when absent; -1 matches none of the codes
     * below, so the screen shows only the close icon and save button, and save returns nothing.
     */
    private int request_code;
    /**
     * The six codes are distinct, so the separate if blocks in setTitleBar and onClick each match
     * at most one case.
     */
    private final int REQUESTCODE_NICKNAME=2002;/**请求码--昵称**/   private final int REQUESTCODE_SCHOOL=2008;/**请求码--毕业院校**/    private final int REQUESTCODE_PROFESSION=2009;/**请求码--专业领域**/
    private final int REQUESTCODE_RANGE=2010;/**请求码--关注范围**/    private final int REQUESTCODE_PHONENUM=2011;/**请求码--手机号**/   private final int REQUESTCODE_EMAILBOX=2012;/**请求码--邮箱**/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_name);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        reLoginUtils = new ReLoginUtils(this);
         request_code= getIntent().getIntExtra("requestcode",-1);
        setTitleBar();
    }

    private void setTitleBar() {
        ivBackGuide.setImageResource(R.drawable.icon_close_redbg);
        if(request_code == REQUESTCODE_NICKNAME){//修改昵称
            tvGuide.setText(getString(R.string.nick_name));
            // The current value becomes the hint, not the text, so the field starts empty; for
            // school, profession and range an untouched save returns an empty string.
            String nickName = getIntent().getStringExtra("sign");
            if (nickName!=null){
                etInputNickName.setHint(nickName);
            }else {
                etInputNickName.setHint(getString(R.string.input_right_length_nickname));

            }
            // Nicknames are capped at 16 characters and passed through EmojiFilter; setFilters
            // replaces any filters already on the field.
            etInputNickName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16),new EmojiFilter()});//昵称最长16
        }
        if(request_code == REQUESTCODE_SCHOOL){//修改毕业院校
            tvGuide.setText(getString(R.string.graduate_school));
            String school = getIntent().getStringExtra("sign");
            if (school!=null){
                etInputNickName.setHint(school);
            }else {
                etInputNickName.setHint(getString(R.string.fill_graduate_school));
            }
            etInputNickName.setFilters(new InputFilter[]{new EmojiFilter()});

        }
        if(request_code == REQUESTCODE_PROFESSION){//修改专业领域
            tvGuide.setText(getString(R.string.profession));
            String profession = getIntent().getStringExtra("sign");
            if (profession!=null){
                etInputNickName.setHint(profession);
            }else {
                etInputNickName.setHint(getString(R.string.fill_profession));
            }
            etInputNickName.setFilters(new InputFilter[]{new EmojiFilter()});
        }
        if(request_code == REQUESTCODE_RANGE){//修改关注范围
            tvGuide.setText(getString(R.string.range));
            String range = getIntent().getStringExtra("sign");
            if (range!=null){
                etInputNickName.setHint(range);
            }else {
                etInputNickName.setHint(getString(R.string.fill_range));
            }
            etInputNickName.setFilters(new InputFilter[]{new EmojiFilter()});
        }
        if(request_code == REQUESTCODE_PHONENUM){//修改手机号
            tvGuide.setText(getString(R.string.bind_your_phone));
            etInputNickName.setHint(getString(R.string.input_your_phonenum));
            // The phone mode sets only the input type, adds no filters and ignores the "sign"
            // extra.
            etInputNickName.setInputType(InputType.TYPE_CLASS_PHONE);//设置输入类型为电话号码
        }
        if(request_code == REQUESTCODE_EMAILBOX){//修改邮箱
            tvGuide.setText(getString(R.string.bind_emailbox));
            String email = getIntent().getStringExtra("sign");
            if (email!=null){
                etInputNickName.setHint(email);
            }else {
                etInputNickName.setHint(getString(R.string.input_your_emailnum));
            }
            etInputNickName.setFilters(new InputFilter[]{new EmojiFilter()});
        }
        tvCancel.setText(getString(R.string.save));
        tvCancel.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_close_nickName, R.id.tv_cancel, R.id.ll_back_guide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_guide:
                finish();
                // return rather than break skips the field clearing at the end of onClick.
                return;
            case R.id.iv_close_nickName:
                // Falls through to the clearing after the switch, which is all the close icon
                // does.
                break;
            case R.id.tv_cancel:
                if(request_code == REQUESTCODE_NICKNAME) {//昵称
                    /**修改昵称**/
                    if ("".equals(etInputNickName.getText().toString().trim())){
                        Toast.makeText(this,getString(R.string.nickname_not_null),Toast.LENGTH_SHORT).show();
                        break;
                    }
                    Intent intent=new Intent();
                    intent.putExtra("nickname",etInputNickName.getText().toString().trim());
                    setResult(RESULT_OK,intent);
                    finish();
                }
                // These three fields accept any text, including an empty string.
                if(request_code == REQUESTCODE_SCHOOL||request_code == REQUESTCODE_PROFESSION||request_code == REQUESTCODE_RANGE){
                    /**修改毕业院校或者专业领域或关注范围**/
                    Intent intent=new Intent();
                    intent.putExtra("nickname",etInputNickName.getText().toString().trim());
                    setResult(RESULT_OK,intent);
                    finish();
                }
                 // The number is checked with CheckUtils.isPhone as typed, without removing
                 // dashes; a rejected number shows a toast and the field is then cleared after the
                 // switch.
                 if(request_code == REQUESTCODE_PHONENUM){//手机号
                     /**修改绑定手机号**/
                     String phoneNum = etInputNickName.getText().toString().trim();
                     boolean phoneNumber = CheckUtils.isPhone(phoneNum);
                     if (phoneNumber) {
                         Intent intent = new Intent();
                         intent.putExtra("nickname", phoneNum);
                         setResult(RESULT_OK, intent);
                         finish();
                     } else {
                         Toast.makeText(this, getString(R.string.input_right_phonenum), Toast.LENGTH_SHORT).show();
                     }
                }
                if(request_code == REQUESTCODE_EMAILBOX){//邮箱
                    /**修改绑定邮箱**/
                    /**需要先判断邮箱格式是否正确**/
                    String emailNum = etInputNickName.getText().toString().trim();
                    boolean emailbox = CheckUtils.isEmail(emailNum);
                    if (emailbox) {
                        Intent intent = new Intent();
                        intent.putExtra("nickname", emailNum);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Toast.makeText(this, getString(R.string.input_wrong_emailnum_wrong), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                return;
        }
        // Runs after the close icon and after every save attempt, including after finish() on
        // success and after a validation toast, so a rejected entry has to be typed again.
        etInputNickName.setText("");
    }
}
