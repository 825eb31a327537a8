/*
 * Loads the signed-in user's profile from the server, shows it as rows of text, and lets the user
 * edit each row and save the whole profile back. Some rows are edited in place: birthday through a
 * picker, sex through a bottom dialog. The other rows open a child activity, and onActivityResult
 * writes the returned text into the matching TextView. The TextViews hold the working copy of
 * every edit. On save, saveAllChange reads them all, validates them and PUTs a form. Only after
 * that succeeds is a newly cropped avatar POSTed as a base64 data URI. The fields
 * isChooseHeadIcon, headIconFile and integral carry state between the crop result, the profile
 * response and the avatar response. Logout clears cached data, preferences and the push alias,
 * then finishes with a distinct result extra.
 */
package com.renvodex.eastjourney.activity.mycenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.app.AppInterview;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.ResponseState;
import com.renvodex.eastjourney.bean.headicon.ImageItem;
import com.renvodex.eastjourney.birthday.util.PopBirthHelper;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.dialog.BottomDialog;
import com.renvodex.eastjourney.dialog.IReaderCenterDialog;
import com.renvodex.eastjourney.headicon.AndroidImagePicker;
import com.renvodex.eastjourney.headicon.ImageCropActivity;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.login.ModifiedPasswordActivity;
import com.renvodex.eastjourney.myself.bean.UserInfoBean;
import com.renvodex.eastjourney.preference.EastJourneyPrference;
import com.renvodex.eastjourney.utils.Base64;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.CompressPictureUtil;
import com.renvodex.eastjourney.utils.GetConstellation;
import com.renvodex.eastjourney.utils.ILog;
import com.renvodex.eastjourney.utils.ReLoginUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;
import java.util.Set;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class PersonalInfoActivity extends BaseActivity{
    /**
     * Bound by ButterKnife.bind in onCreate, so these views are null until then. refreshView turns
     * the clickability of this account row on or off from the server's is_modify_account flag.
     */
    @BindView(R.id.rl_account_personalInfo)
    RelativeLayout rlAccountPersonalInfo;
    /**
     * refreshView hides this hint only when avatar, nickname, sex and birthday are all non-empty.
     */
    @BindView(R.id.tv_hint_personal_info)
    TextView tvHintPersonalInfo;
    /**
     * The header's cancel TextView, relabelled "save" in initView; onClick routes its tap to
     * saveAllChange.
     */
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_account_personalInfo)
    TextView tvAccountPersonalInfo;
    @BindView(R.id.iv_headIcon_personalInfo)
    ImageView ivHeadIconPersonalInfo;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.tv_nick_personalInfo)
    TextView tvNickPersonalInfo;
    @BindView(R.id.tv_sex_personalInfo)
    TextView tvSexPersonalInfo;
    @BindView(R.id.tv_birthday_personalInfo)
    TextView tvBirthdayPersonalInfo;
    /**
     * Shows the constellation, either from the server or computed from the birthday picked in the
     * popBirthHelper callback.
     */
    @BindView(R.id.tv_xinzuo_personalInfo)
    TextView tvXinzuoPersonalInfo;
    @BindView(R.id.tv_china_personalInfo)
    TextView tvChinaPersonalInfo;
    @BindView(R.id.tv_region_personalInfo)
    TextView tvRegionPersonalInfo;
    @BindView(R.id.tv_sign_personalInfo)
    TextView tvSignPersonalInfo;
    @BindView(R.id.tv_school_personalInfo)
    TextView tvSchoolPersonalInfo;
    @BindView(R.id.tv_profession_personalInfo)
    TextView tvProfessionPersonalInfo;
    @BindView(R.id.tv_range_personalInfo)
    TextView tvRangePersonalInfo;
    @BindView(R.id.tv_phoneNum_personalInfo)
    TextView tvPhoneNumPersonalInfo;
    @BindView(R.id.tv_email_personalInfo)
    TextView tvEmailPersonalInfo;
    /**
     * Logout button; onClick asks for confirmation in an IReaderCenterDialog before clearing
     * anything.
     */
    @BindView(R.id.logout_btn_personalInfo)
    Button mLogoutBtn;

    /**
     * Built field by field from the GET response in processUserInfo and then passed to
     * refreshView.
     */
    private UserInfoBean userInfoBean;
    /**
     * Request codes used to start the child screens; onActivityResult routes each result by them,
     * so every value must stay distinct. This one is for the crop screen.
     */
    private final int REQUESTCODE_AFTERCUT = 2001;
    private final int REQUESTCODE_NICKNAME = 2002;
    private final int REQUESTCODE_REGION = 2006;
    private final int REQUESTCODE_SIGN = 2007;
    private final int REQUESTCODE_SCHOOL = 2008;
    private final int REQUESTCODE_PROFESSION = 2009;
    private final int REQUESTCODE_RANGE = 2010;
    private final int REQUESTCODE_PHONENUM = 2011;
    private final int REQUESTCODE_EMAILBOX = 2012;
    private final int REQUESTCODE_ACCOUNT = 2013;

    //请求相册或者相机
    private boolean isShowCamera = true;

    /**
     * Full avatar URL, built in processUserInfo as the resource base URL plus the avatar path the
     * server returned.
     */
    private String headIconUrl = null;
    /**
     * File name for the downloaded avatar in the external storage root; each download overwrites
     * the same file.
     */
    private static String PHOTO_FILE_NAME = "headicon.jpg";

    //头像file对象
    private File headIconFile = null;
    //头像是否更换
    private boolean isChooseHeadIcon = false;

    /**
     * These fields are reloaded from the TextViews at the start of saveAllChange, so between saves
     * they may be null or stale. The birthday callback also writes constellation.
     */
    private String nickName;            //昵称
    private String sex;                 //性别
    private String birthday;            //生日
    private String constellation;       //星座
    private String region;              //地区
    private String sign;                //个性签名
    private String school;              //学校
    /**
     * Scratch holder for the string returned by the most recent child activity.
     */
    private String info;              //编辑页返回的内容
    private String profession;          //行业
    private String range;               //职位
    private String phoneNum;                //手机号码
    private String email;               //邮箱
    private String account;             //帐号

    /**
     * Checked in saveAllChange; if it reports that a new login is needed, the login screen opens
     * and nothing is uploaded.
     */
    private ReLoginUtils reLoginUtils;
    /**
     * Reward amount read from the profile-save response (0 when absent); a value above 0 triggers
     * the operateSuccess toast on either success path.
     */
    private int integral;

    /**
     * Birthday picker; its OK callback is installed in initView.
     */
    private PopBirthHelper popBirthHelper;

    /**
     * 当前Activity是否附着在窗口上
     */
    boolean mIsAttached = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before initView and
        // initData, because both use the bound views.
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        // Records an AppInterview event for opening this screen; the click handlers below record
        // their own codes the same way.
        AppInterview.appInterView(MyApplication.getInstance(), "1305", "");
        initView();
        initData();
    }

    /**
     * 初始化view
     */
    private void initView() {
        //页面title
        tvGuide.setText(getString(R.string.myself_info));
        //保存按钮
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText(getString(R.string.save));
        reLoginUtils = new ReLoginUtils(this);
         // Created once per activity and reused on every birthday tap.
         popBirthHelper = new PopBirthHelper(this);
        popBirthHelper.setOnClickOkListener(new PopBirthHelper.OnClickOkListener() {
            @Override
            public void onClickOk(String s) {
                tvBirthdayPersonalInfo.setText(s);
                // Reads back the text just set so the picker's formatted date can be normalized
                // before it is shown.
                String birthday = tvBirthdayPersonalInfo.getText().toString().trim();
                // Replaces the year and month suffix strings with "-" and removes the day suffix;
                // for example, 1990<year>5<month>3<day> becomes 1990-5-3.
                String newDate = birthday.replace(getString(R.string.year), "-").replace(getString(R.string.month), "-").replace(getString(R.string.day), "");
                // Computes the constellation from the dashed date.
                constellation = GetConstellation.getConstellation(newDate);//获取星座
                // The view ends up holding the dashed form. saveAllChange sends this form, and the
                // constellation view's text, to the server.
                tvBirthdayPersonalInfo.setText(newDate);
                tvXinzuoPersonalInfo.setText(constellation);
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        try {
            // If showing the dialog throws, the exception is ignored and the request is still
            // sent.
            showLoadingDialog(true);
        } catch (Exception e) {
        }
        //获取用户信息
       String url = Constants.url.UPLOADUSERINFO_URL + CacheDataUtils.getToken(this);
        OkHttpUtils.get().url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the dialog is closed and a toast is shown; the rows
                        // keep their layout defaults.
                        dismissLoadingDialog();
                        Toast.makeText(PersonalInfoActivity.this, PersonalInfoActivity.this.getString(R.string.get_userino_fail), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // processUserInfo closes the dialog itself on failure. On success it
                        // leaves the dialog up until the avatar download finishes.
                        processUserInfo(response);
                    }
                });

    }

    /**
     * One handler for every editable row, the back arrow, logout, save and a raw numeric view id.
     * Each edit row either edits in place or starts a child activity, usually prefilled through
     * the "sign" extra with the row's current text.
     */
    @OnClick({R.id.ll_back_guide, R.id.rl_nickName_personalInfo, R.id.rl_birthday_personalInfo, R.id.rl_sex_personalInfo,
            R.id.rl_headIcon_personalInfo, R.id.rl_region_personalInfo, R.id.rl_sign_personalInfo, R.id.rl_school_personalInfo,
            R.id.rl_profession_personalInfo, R.id.rl_range_personalInfo, R.id.rl_phoneNum_personalInfo, R.id.rl_email_personalInfo,
            R.id.rl_account_personalInfo, R.id.logout_btn_personalInfo,R.id.tv_cancel, 2131296945})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_guide:
                // Back returns the same RESULT_OK and "from" extra as a successful save, and any
                // unsaved edits are dropped.
                Intent intent = new Intent();
                intent.putExtra("from", "from_personalinfo");
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rl_headIcon_personalInfo:
                AppInterview.appInterView(MyApplication.getInstance(), "1306", "");
                // Starts the picker → crop → onActivityResult chain that replaces the avatar.
                toSingleIblum();//头像
                break;
            case R.id.rl_nickName_personalInfo://昵称
                Intent intent_nickname = new Intent(PersonalInfoActivity.this, NickNameActivity.class);
                // NickNameActivity is reused for nickname, school, profession, range and email.
                // Each launch passes its own request code, both as the "requestcode" extra and as
                // the result request code.
                intent_nickname.putExtra("requestcode", REQUESTCODE_NICKNAME);
                String nickname = tvNickPersonalInfo.getText().toString();
                // Neither the empty string nor the not_fill placeholder is passed on, so in that
                // case the editor gets no "sign" extra.
                if (!"".equals(nickname) && !getString(R.string.not_fill).equals(nickname)) {
                    intent_nickname.putExtra("sign", nickname);
                }
                AppInterview.appInterView(MyApplication.getInstance(), "1307", "");
                startActivityForResult(intent_nickname, REQUESTCODE_NICKNAME);

                break;
            case R.id.rl_birthday_personalInfo://出生年月
                AppInterview.appInterView(MyApplication.getInstance(), "1318", "");
                // The result comes back through the OnClickOkListener set in initView, not through
                // onActivityResult.
                popBirthHelper.show(tvBirthdayPersonalInfo);
                break;
            case R.id.rl_sex_personalInfo:
                //性别
                AppInterview.appInterView(MyApplication.getInstance(), "1309", "");
                // The dialog receives the sex TextView, and saveAllChange later maps whatever text
                // ends up there to "1" or "2".
                BottomDialog bottomDialog = new BottomDialog(PersonalInfoActivity.this, tvSexPersonalInfo);
                bottomDialog.show();
                break;
            case R.id.rl_region_personalInfo: //所在地区
                String region = tvRegionPersonalInfo.getText().toString();
                Intent intent_region = new Intent(PersonalInfoActivity.this, RegionActivity.class);
                // Only an empty value is left out here; unlike nickname and signature, the
                // not_fill placeholder text would be passed on.
                if(!"".equals(region)) {
                    intent_region.putExtra("sign", region);
                }
                startActivityForResult(intent_region, REQUESTCODE_REGION);
                break;
            case R.id.rl_sign_personalInfo://个性签名
                String sigin = tvSignPersonalInfo.getText().toString();
                Intent intent_sig = new Intent(PersonalInfoActivity.this, SignActivity.class);
                if (!"".equals(sigin) && !getString(R.string.not_fill).equals(sigin)) {
                    intent_sig.putExtra("sign", sigin);
                }
                startActivityForResult(intent_sig, REQUESTCODE_SIGN);
                break;
            case R.id.rl_school_personalInfo://毕业院校
                String school = tvSchoolPersonalInfo.getText().toString();
                Intent intent_nick_school = new Intent(PersonalInfoActivity.this, NickNameActivity.class);
                intent_nick_school.putExtra("requestcode", REQUESTCODE_SCHOOL);
                if(!"".equals(school)) {
                    intent_nick_school.putExtra("sign", school);
                }
                AppInterview.appInterView(MyApplication.getInstance(), "1315", "");
                startActivityForResult(intent_nick_school, REQUESTCODE_SCHOOL);
                break;
            case R.id.rl_profession_personalInfo://所属行业

                String profession = tvProfessionPersonalInfo.getText().toString();
                Intent intent_nick_profession = new Intent(PersonalInfoActivity.this, NickNameActivity.class);
                intent_nick_profession.putExtra("requestcode", REQUESTCODE_PROFESSION);
                if(!"".equals(profession)) {
                    intent_nick_profession.putExtra("sign", profession);
                }

                AppInterview.appInterView(MyApplication.getInstance(), "1316", "");
                startActivityForResult(intent_nick_profession, REQUESTCODE_PROFESSION);
                break;
            case R.id.rl_range_personalInfo://职位类型
                String range = tvRangePersonalInfo.getText().toString();
                Intent intent_nick_range = new Intent(PersonalInfoActivity.this, NickNameActivity.class);
                intent_nick_range.putExtra("requestcode", REQUESTCODE_RANGE);
                if(!"".equals(range)) {
                    intent_nick_range.putExtra("sign", range);
                }
                AppInterview.appInterView(MyApplication.getInstance(), "1317", "");
                startActivityForResult(intent_nick_range, REQUESTCODE_RANGE);
                break;
            case R.id.rl_phoneNum_personalInfo://手机号码
                // No current value is passed; the new number comes back under the "mobile" extra.
                Intent intent_phoneNum = new Intent(PersonalInfoActivity.this, CheckPhoneActivity.class);
                intent_phoneNum.putExtra("requestcode", REQUESTCODE_PHONENUM);
                startActivityForResult(intent_phoneNum, REQUESTCODE_PHONENUM);
                break;
            case R.id.rl_email_personalInfo://电子邮箱
                String emailbox = tvEmailPersonalInfo.getText().toString();
                 Intent intent_nick_emailbox = new Intent(PersonalInfoActivity.this, NickNameActivity.class);
                intent_nick_emailbox.putExtra("requestcode", REQUESTCODE_EMAILBOX);
                if (!"".equals(emailbox)){
                    intent_nick_emailbox.putExtra("sign", emailbox);
                }
                AppInterview.appInterView(MyApplication.getInstance(), "1313", "");
                startActivityForResult(intent_nick_emailbox, REQUESTCODE_EMAILBOX);
                break;
            case R.id.rl_account_personalInfo://手机账号
                Intent intent_accout = new Intent(PersonalInfoActivity.this, AccountActivity.class);
                intent_accout.putExtra("requestcode", REQUESTCODE_ACCOUNT);
                String accoutName = tvAccountPersonalInfo.getText().toString();
                // As with nickname, neither empty text nor the not_fill placeholder is forwarded
                // to the account editor.
                if (!"".equals(accoutName) && !getString(R.string.not_fill).equals(accoutName)) {
                    intent_accout.putExtra("sign", accoutName);
                }
                startActivityForResult(intent_accout, REQUESTCODE_ACCOUNT);
                break;
            case R.id.logout_btn_personalInfo://退出登录
                String title1 = "";
                String title2 = getString(R.string.sure_logout);
                // The two ids tell the dialog which views act as cancel and confirm; the listener
                // below switches on the same ids.
                IReaderCenterDialog dialog = new IReaderCenterDialog(PersonalInfoActivity.this, R.layout.dialog_ireader_center_layout, new int[]{R.id.dialog_cancel_ireader, R.id.dialog_sure_ireader}, title1, title2, "", getString(R.string.confirm));
                dialog.setOnSuccessOrFailListener(new IReaderCenterDialog.SuccessOrFailListener() {
                    @Override
                    public void onSuccessOrFailListener(IReaderCenterDialog d, View view) {
                        switch (view.getId()) {
                            case R.id.dialog_cancel_ireader:
                                d.dismiss();
                                break;
                            case R.id.dialog_sure_ireader:
                                //清除信息
                                CacheDataUtils.clearData(PersonalInfoActivity.this);
                                EastJourneyPrference.setMusicPlayRecord("");
                                EastJourneyPrference.setTravelSpecialArticleCollect("");
                                EastJourneyPrference.setAlbumCollect("");
                                EastJourneyPrference.setTravelSpecialArticleFavour("");
                                EastJourneyPrference.setTravelTopicReplyFavour("");
                                EastJourneyPrference.setOrderFlight("");
                                EastJourneyPrference.saveSearchHistory("");
                                //退出时解绑极光别名
                                try {
                                    // Setting the alias to an empty string unbinds this device
                                    // from the user's push alias; the callback only logs the
                                    // result code and message.
                                    JPushInterface.setAlias(PersonalInfoActivity.this, "", new TagAliasCallback() {
                                        @Override
                                        public void gotResult(int i, String s, Set<String> set) {
                                            ILog.i("MyApplication", "i=" + i + " s=" + s);
                                        }
                                    });//推送
                                    // Pending and local push notifications are cleared as well.
                                    // Any exception from these push calls is ignored, so logout
                                    // still completes.
                                    JPushInterface.clearAllNotifications(PersonalInfoActivity.this);
                                    JPushInterface.clearLocalNotifications(PersonalInfoActivity.this);
                                } catch (Exception e) {

                                }

                                Intent intent = new Intent();
                                // This "from" value differs from the back and save paths, so the
                                // caller can tell a logout from a normal return.
                                intent.putExtra("from", "from_personalinfo_logout");
                                setResult(RESULT_OK, intent);
                                finish();
                                break;
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.tv_cancel://点击了保存  修改用户信息
                // Validation, the re-login check and the upload chain all start here.
                saveAllChange();
                break;
            case 2131296945://change password
                // Started without a request code, so this screen gets no result back from it.
                startActivity(new Intent(PersonalInfoActivity.this, ModifiedPasswordActivity.class));
                break;
        }

    }

    /**
     * Sends every profile field as a form-encoded PUT. OkHttp's FormBody.Builder.add rejects null
     * values, so all twelve strings must be non-null; saveAllChange meets this by reading them
     * from TextViews.
     */
    private void upLoadUserInfo(String url, final String name, final String sex, final String birthday, final String constellation, final String region,
                                final String sign
                                , final String school, final String profession, final String range, final String phoneNum,
                                final String emailbox, final String account) {


        try {
            // A failure to show the dialog is ignored, and the upload still goes out.
            showLoadingDialog(true);
        } catch (Exception e) {
        }

        // Local names map to server keys: name to nickname, sign to signature, profession to
        // trade, range to position, phoneNum to mobile and emailbox to email.
        RequestBody requestBody = new FormBody.Builder()
                .add("nickname",name)
                .add("sex",sex)
                .add("birthday",birthday)
                .add("constellation",constellation)
                .add("region",region)
                .add("signature",sign)
                .add("school",school)
                .add("trade",profession)
                .add("position",range)
                .add("mobile",phoneNum)
                .add("email",emailbox)
                .add("account",account)
                .build();
        OkHttpUtils.put()
                .url(url)
                .requestBody(requestBody)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the activity stays open with the edits intact, so
                        // the user can tap save again.
                        Toast.makeText(PersonalInfoActivity.this, getString(R.string.update_info_fail), Toast.LENGTH_SHORT).show();
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // processUploadUserInfo decides whether to finish or to chain the avatar
                        // upload.
                        processUploadUserInfo(response);
                    }
                });

    }

    /**
     * 保存对用户信息的所有修改
     */
    private void saveAllChange() {
        //昵称、生日不能为空，其它可以为空
        nickName = tvNickPersonalInfo.getText().toString().trim();
        // Each remaining field is also read from its view, trimmed, so the form reflects on-screen
        // edits made in place or returned by child screens.
        sex = tvSexPersonalInfo.getText().toString().trim();
        birthday = tvBirthdayPersonalInfo.getText().toString().trim();
        constellation = tvXinzuoPersonalInfo.getText().toString().trim();
        region = tvRegionPersonalInfo.getText().toString().trim();
        sign = tvSignPersonalInfo.getText().toString().trim();
        school = tvSchoolPersonalInfo.getText().toString().trim();
        profession = tvProfessionPersonalInfo.getText().toString().trim();
        range = tvRangePersonalInfo.getText().toString().trim();
        phoneNum = tvPhoneNumPersonalInfo.getText().toString().trim();
        email = tvEmailPersonalInfo.getText().toString().trim();
        account = tvAccountPersonalInfo.getText().toString().trim();
        // Nickname is required; the not_fill placeholder counts as empty, and the method returns
        // before any request is made.
        if ("".equals(nickName) || getString(R.string.not_fill).equals(nickName)) {
            Toast.makeText(this, getString(R.string.fill_nickname), Toast.LENGTH_SHORT).show();
            return;
        }
        // Birthday is required; the fill_birthday_info placeholder counts as empty.
        if ("".equals(birthday) || getString(R.string.fill_birthday_info).equals(birthday)) {
            Toast.makeText(this, getString(R.string.please_fill_birthday_info), Toast.LENGTH_SHORT).show();
            return;
        }
        // Maps display text to the server code. The woman text becomes "2"; anything else,
        // including empty or unset text, becomes "1". refreshView does the reverse mapping.
        if (getString(R.string.woman).equals(sex)) {
            sex = "2";
        } else {
            sex = "1";
        }
        // When a new login is needed, the login screen is opened and the edits stay on this screen
        // unsaved.
        boolean needReLogin = reLoginUtils.isNeedReLogin("");
        if (needReLogin) {
            Intent intent = new Intent(PersonalInfoActivity.this, LoginActivity.class);
            startActivity(intent);
        } else {
            String token = CacheDataUtils.getToken(PersonalInfoActivity.this);
            // The GET URL with "&new=1" appended; the token is read again at save time rather than
            // cached.
            String url = Constants.url.UPLOADUSERINFO_URL + token+"&new=1";
            upLoadUserInfo(url, nickName, sex, birthday, constellation, region, sign, school, profession, range, phoneNum, email, account);
        }
    }

    /**
     * 从相册中选取头像
     */
    private void toSingleIblum() {
        // isShowCamera is passed to the picker for its camera option; only the first picked item
        // is used.
        AndroidImagePicker.getInstance().pickSingle(PersonalInfoActivity.this, isShowCamera, new AndroidImagePicker.OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(List<ImageItem> items) {
                // A null or empty selection does nothing, and the current avatar stays.
                if (items != null && items.size() > 0) {
                    // The picked path is turned into a file Uri and handed to the crop screen.
                    Uri cutHeadImageUri = Uri.fromFile(new File(items.get(0).path));
                    prepareToZoom(cutHeadImageUri);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_AFTERCUT://修改头像
                    // Marks the avatar as changed so that processUploadUserInfo chains
                    // upLoadHeadIcon after the profile PUT succeeds.
                    isChooseHeadIcon = true;
                    // Records headIconFile and compresses it if it is large, before the image is
                    // displayed.
                    CompressAndSavePic(data);
                    // The "bitmap" extra is a file path. Both Glide caches are skipped, so reusing
                    // the same path still shows the new content, cropped to a circle.
                    Glide.with(this).load(data.getStringExtra("bitmap")).asBitmap().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new BitmapImageViewTarget(ivHeadIconPersonalInfo) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =  RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            ivHeadIconPersonalInfo.setImageDrawable(circularBitmapDrawable);
                        }
                    });
                    break;
                case REQUESTCODE_NICKNAME://修改昵称
                    // The editors return their text under the "nickname" key whatever field they
                    // edit; region, sign, school, profession, range and email all read that key.
                    info = data.getStringExtra("nickname");
                    tvNickPersonalInfo.setText(info);
                    break;
                case REQUESTCODE_REGION:
                    info = data.getStringExtra("nickname");
                    tvRegionPersonalInfo.setText(info);
                    break;
                case REQUESTCODE_SIGN:
                    info = data.getStringExtra("nickname");
                    tvSignPersonalInfo.setText(info);
                    break;
                case REQUESTCODE_SCHOOL:
                    info = data.getStringExtra("nickname");
                    tvSchoolPersonalInfo.setText(info);
                    break;
                case REQUESTCODE_PROFESSION:
                    info = data.getStringExtra("nickname");
                    tvProfessionPersonalInfo.setText(info);
                    break;
                case REQUESTCODE_RANGE:
                    info = data.getStringExtra("nickname");
                    tvRangePersonalInfo.setText(info);
                    break;
                case REQUESTCODE_PHONENUM:
                    info = data.getStringExtra("mobile");
                    // An empty or missing number leaves the current phone text in place.
                    if(!TextUtils.isEmpty(info)) {
                        tvPhoneNumPersonalInfo.setText(info);
                    }
                    break;
                case REQUESTCODE_EMAILBOX:
                    info = data.getStringExtra("nickname");
                    // Only an exact empty string leaves the old email in place.
                    if(!"".equals(info)) {
                        tvEmailPersonalInfo.setText(info);
                    }
                    break;
                case REQUESTCODE_ACCOUNT:
                    // The account editor returns its value under its own "account" key.
                    info = data.getStringExtra("account");
                    tvAccountPersonalInfo.setText(info);
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 准备裁剪
     */
    private void prepareToZoom(Uri uri) {
        Intent i = new Intent();
        i.setClass(this, ImageCropActivity.class);
        // The crop screen gets pciPadType 0 and the picked image as its data Uri. It answers with
        // REQUESTCODE_AFTERCUT and the cropped file's path under "bitmap".
        i.putExtra("pciPadType", 0);
        i.setData(uri);
        startActivityForResult(i, REQUESTCODE_AFTERCUT);
    }

    /**
     * 压缩、保存图片
     *
     * @param data 裁剪返回结果
     */
    private void CompressAndSavePic(Intent data) {
        // The extra holds a path, not image data; it must be non-null, because new File rejects
        // null.
        String key = data.getStringExtra("bitmap");
        // Kept in the field so the avatar upload, which runs only after the profile save succeeds,
        // can read this file.
        headIconFile = new File(key);
        long length = headIconFile.length();
        // The threshold is 100 * 1024 = 102400 bytes, so a 150 KB crop is compressed and an 80 KB
        // one is left as is. compressFile gets the same path headIconFile points to, so the later
        // upload reads whatever is at that path then.
        if (length > 100 * 1024) {
            CompressPictureUtil.compressFile(key);
        }
    }

    /**
     * 上传头像头像
     *
     * @param url
     */
    private void upLoadHeadIcon(String url, File headIconFile) {
        // The data URI is built before any request. If reading or encoding fails, the method
        // returns before sending anything.
        String resultStr = "";
        try {
            // Sent as a data URI string. If reading or encoding fails, nothing is sent and the
            // save is reported as failed.
            resultStr = "data:image/jpg;base64," + Base64.encode(Base64.readStream(headIconFile.getAbsolutePath()));
        } catch (Exception e) {
            e.printStackTrace();
            dismissLoadingDialog();
            Toast.makeText(PersonalInfoActivity.this, getString(R.string.update_info_fail), Toast.LENGTH_SHORT).show();
            return;
        }
        // Posts the encoded image and its extension as form params; processData handles the reply.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("image", resultStr)
                .addParams("ext", "jpg")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure only the dialog is closed. The profile text is
                        // already saved, and isChooseHeadIcon stays true, so a later save uploads
                        // the avatar again.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        processData(response);
                    }

                });

    }

    /**
     * Handles the avatar-upload reply, parsed by Gson into ResponseState. The dialog is closed
     * first because this is the last step of the save chain.
     */
    private void processData(String response) {
        dismissLoadingDialog();
        if (response != null) {
            Gson gson = new Gson();
            ResponseState responseState = gson.fromJson(response, ResponseState.class);
            int state = responseState.getState();
            String error_code = responseState.getError_code();
            // State 0 completes the whole save: flag reset, success toast, the reward toast if the
            // earlier profile response granted integral, then finish with the normal "from" extra.
            if (state == 0) {
                isChooseHeadIcon = false;
                Toast.makeText(PersonalInfoActivity.this, getString(R.string.save_userinfo_success), Toast.LENGTH_SHORT).show();
                if (integral > 0) {
                    operateSuccess(getString(R.string.congradualation_get_easybean, integral));
                }
                Intent intent = new Intent();
                intent.putExtra("from", "from_personalinfo");
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Known error codes get their own message and keep the screen open; any other code
                // gets the generic failure toast.
                if ("10096".equals(error_code)) {
                    Toast.makeText(PersonalInfoActivity.this, getString(R.string.userinfo_not_allow_phonenum), Toast.LENGTH_SHORT).show();
                    return;
                }
                if ("10020".equals(error_code)) {
                    Toast.makeText(PersonalInfoActivity.this, getString(R.string.username_exist), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(PersonalInfoActivity.this, getString(R.string.update_info_fail), Toast.LENGTH_SHORT).show();
            }
        } else {
            // A null body gets the no_data toast instead.
            Toast.makeText(PersonalInfoActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the profile PUT reply. The reply is parsed with JSONObject's opt getters, so missing
     * keys read as 0 or an empty string instead of throwing.
     */
    private void processUploadUserInfo(String response) {
        if (TextUtils.isEmpty(response)) {
            dismissLoadingDialog();
            Toast.makeText(PersonalInfoActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int state = jsonObject.optInt("state");
                String error_code = jsonObject.optString("error_code");
                //10002也按成功处理
                if (state == 0||"10002".equals(error_code)) {
                    // Stored in the field because, when an avatar upload follows, processData
                    // shows the reward only after that upload succeeds.
                    integral = jsonObject.optInt("integral");
                    // With a new avatar, the dialog stays up and finishing is left to processData;
                    // otherwise the save ends here.
                    if (isChooseHeadIcon) {
                        // The avatar upload URL is built from the current token, the same way as
                        // the profile URL.
                        String url = Constants.url.UPLOADHEADICON_URL + CacheDataUtils.getToken(PersonalInfoActivity.this);
                        upLoadHeadIcon(url, headIconFile);
                    } else {
                        dismissLoadingDialog();
                        Toast.makeText(PersonalInfoActivity.this, getString(R.string.save_userinfo_success), Toast.LENGTH_SHORT).show();
                        if (integral > 0) {
                            operateSuccess(getString(R.string.congradualation_get_easybean, integral));
                        }
                        Intent intent = new Intent();
                        intent.putExtra("from", "from_personalinfo");
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    // Each error branch closes the dialog before its toast and leaves the activity
                    // open so the user can correct the field.
                    if ("10096".equals(error_code)) {
                        dismissLoadingDialog();
                        Toast.makeText(PersonalInfoActivity.this, getString(R.string.userinfo_not_allow_phonenum), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if ("10020".equals(error_code)) {
                        dismissLoadingDialog();
                        Toast.makeText(PersonalInfoActivity.this, getString(R.string.username_exist), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dismissLoadingDialog();
                    Toast.makeText(PersonalInfoActivity.this, getString(R.string.update_info_fail), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Malformed JSON only closes the dialog; no message is shown.
                dismissLoadingDialog();
            }
        }

    }

    /**
     * Copies the fetched profile into the views; fields the server reports as absent keep their
     * layout text.
     */
    private void refreshView(UserInfoBean userInfoBean) {
        // An is_modify_account of 1 makes the account row unclickable, so its editor can't be
        // opened.
        if (userInfoBean.getIsModifyAccount() == 1) {
            //禁止修改账号
            rlAccountPersonalInfo.setClickable(false);
        } else {
            rlAccountPersonalInfo.setClickable(true);
        }
        tvAccountPersonalInfo.setText(userInfoBean.getAccount());
        if (!TextUtils.isEmpty(userInfoBean.getAvatar()) && !TextUtils.isEmpty(userInfoBean.getNickName()) && !TextUtils.isEmpty(userInfoBean.getSex())
                && !TextUtils.isEmpty(userInfoBean.getBirthday())) {
            tvHintPersonalInfo.setVisibility(View.GONE);
        } else {
            tvHintPersonalInfo.setVisibility(View.VISIBLE);
        }
        // When there is no nickname, the app name plus the last four characters of the mobile
        // number are shown; for example, a number ending in 6789 gives the app name followed by
        // 6789. This text is what saveAllChange would send as the nickname.
        if (TextUtils.isEmpty(userInfoBean.getNickName())) {
            String mobileNum = userInfoBean.getMobileNum();
            String substring = mobileNum.substring(mobileNum.length() - 4, mobileNum.length());
            tvNickPersonalInfo.setText(getString(R.string.app_name) + substring);
        } else {
            tvNickPersonalInfo.setText(userInfoBean.getNickName());
        }
        // Server codes "1" and "2" become the man and woman texts; any other value leaves the sex
        // view unchanged.
        if ("1".equals(userInfoBean.getSex())) {
            tvSexPersonalInfo.setText(getString(R.string.man));
        } else if ("2".equals(userInfoBean.getSex())) {
            tvSexPersonalInfo.setText(getString(R.string.woman));
        }
        tvBirthdayPersonalInfo.setText(userInfoBean.getBirthday());
        tvXinzuoPersonalInfo.setText(userInfoBean.getConstellation());

        // org.json's getString returns the text "null" for a JSON null, so both a Java null and
        // that text are skipped here and in the checks below.
        if (userInfoBean.getRegion() != null && !"null".equals(userInfoBean.getRegion())) {
            tvRegionPersonalInfo.setText(userInfoBean.getRegion());
        }
        if (userInfoBean.getSignature() != null && !"null".equals(userInfoBean.getSignature())) {
            tvSignPersonalInfo.setText(userInfoBean.getSignature());
        }
        if (userInfoBean.getSchool() != null && !"null".equals(userInfoBean.getSchool())) {
            tvSchoolPersonalInfo.setText(userInfoBean.getSchool());
        }
        if (userInfoBean.getTrade() != null && !"null".equals(userInfoBean.getTrade())) {
            tvProfessionPersonalInfo.setText(userInfoBean.getTrade());
        }
        if (userInfoBean.getPosition() != null && !"null".equals(userInfoBean.getPosition())) {
            tvRangePersonalInfo.setText(userInfoBean.getPosition());
        }
        if (userInfoBean.getMobileNum() != null && !"null".equals(userInfoBean.getMobileNum())) {
            tvPhoneNumPersonalInfo.setText(userInfoBean.getMobileNum());
        }
        if (userInfoBean.getEmail() != null && !"null".equals(userInfoBean.getEmail())) {
            tvEmailPersonalInfo.setText(userInfoBean.getEmail());
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mIsAttached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mIsAttached = false;
    }

    /**
     * Parses the GET reply. Each getString or getInt throws JSONException when its key is missing,
     * and the catch turns that into the fetch-failure toast.
     */
    private void processUserInfo(String userInfo) {
        if (TextUtils.isEmpty(userInfo)) {
            dismissLoadingDialog();
            Toast.makeText(PersonalInfoActivity.this, getString(R.string.get_userino_fail), Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject jsonObject = new JSONObject(userInfo);
                int state = jsonObject.optInt("state");
                // A non-zero state closes the dialog and shows the failure toast without touching
                // the views.
                if (state != 0) {
                    dismissLoadingDialog();
                    Toast.makeText(PersonalInfoActivity.this, getString(R.string.get_userino_fail), Toast.LENGTH_SHORT).show();
                } else {
                    JSONObject dataJson = jsonObject.getJSONObject("data");
                    userInfoBean = new UserInfoBean();
                    userInfoBean.setId(dataJson.getString("id"));
                    userInfoBean.setAccount(dataJson.getString("account"));
                    userInfoBean.setAvatar(dataJson.getString("avatar"));
                    userInfoBean.setNickName(dataJson.getString("nickname"));
                    userInfoBean.setSex(dataJson.getString("sex"));
                    userInfoBean.setBirthday(dataJson.getString("birthday"));
                    userInfoBean.setConstellation(dataJson.getString("constellation"));
                    userInfoBean.setRegion(dataJson.getString("region"));
                    userInfoBean.setSignature(dataJson.getString("signature"));
                    userInfoBean.setStatus(dataJson.getString("status"));
                    userInfoBean.setTrade(dataJson.getString("trade"));
                    userInfoBean.setSchool(dataJson.getString("school"));
                    userInfoBean.setPosition(dataJson.getString("position"));
                    userInfoBean.setEmail(dataJson.getString("email"));
                    userInfoBean.setMobileNum(dataJson.getString("mobile"));
                    // is_modify_account must be an integer; refreshView reads it to lock or unlock
                    // the account row.
                    userInfoBean.setIsModifyAccount(dataJson.getInt("is_modify_account"));
                    refreshView(userInfoBean);
                    // The avatar path from the server is relative and is joined to the resource
                    // base URL.
                    headIconUrl = Constants.url.BASE_URL_RESOURCE + userInfoBean.getAvatar();
                    // Starting the download leaves the loading dialog up; downLoadHeadIcon's
                    // callbacks close it.
                    downLoadHeadIcon(headIconUrl);
                }
            } catch (Exception e) {
                dismissLoadingDialog();
                Toast.makeText(PersonalInfoActivity.this, getString(R.string.get_userino_fail), Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * 下载头像
     *
     * @param url
     */
    private void downLoadHeadIcon(String url) {
        // The file is written to the external storage root under PHOTO_FILE_NAME; FileCallBack
        // takes the directory and the file name.
        OkHttpUtils.get().url(url)
                .build()
                .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), PHOTO_FILE_NAME) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the dialog is closed and the avatar view is left as it is.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        dismissLoadingDialog();
                        // Glide loads the local file with both caches skipped, because the file
                        // name never changes and a cached copy would show an old avatar. The
                        // default avatar is shown while loading and on error.
                        Glide.with(PersonalInfoActivity.this).load(response.getAbsolutePath()).asBitmap().placeholder(R.drawable.avatar_default).error(R.drawable.avatar_default).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new BitmapImageViewTarget(ivHeadIconPersonalInfo) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                // The bitmap is wrapped in a circular drawable, the same way as
                                // the crop result in onActivityResult.
                                RoundedBitmapDrawable circularBitmapDrawable =  RoundedBitmapDrawableFactory.create(getResources(), resource);
                                circularBitmapDrawable.setCircular(true);
                                ivHeadIconPersonalInfo.setImageDrawable(circularBitmapDrawable);

                            }
                        });
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {

                    }
                });
    }

    /**
     * 普通操作成功提示
     *
     * @param content
     */
    private void operateSuccess(String content) {
        // Shows the reward message in a centered toast with a custom layout, used after a
        // successful save when integral is above 0.
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.travel_operate_success_toast_layout, null);
        TextView tv = (TextView) v.findViewById(R.id.prompt_txt);
        tv.setText(content);
        Toast toast = new Toast(PersonalInfoActivity.this);
        toast.setView(v);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        toast.show();
    }
}
