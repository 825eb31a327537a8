/*
 * Collects a new user's nickname, sex, birthday and optional cropped head image, then registers
 * the account, uploads the image if one was picked, and logs in. The finish button stays disabled
 * until checkPersonalInfo passes. A tap on it reads the phone number, code, password and account
 * from the launching intent and hands them to postToService. processData parses that reply and
 * either uploads the head image through upLoadHeadIcon and processData1 or calls login directly,
 * so each successful path ends in login. The hashed password and account stored on the finish tap
 * are read again by buildLoginUrl, and imageItem and headIconFile come from the picker and the
 * crop result.
 */
package com.renvodex.eastjourney.activity.mycenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.activity.MainActivity;
import com.renvodex.eastjourney.bean.ResponseState;
import com.renvodex.eastjourney.bean.headicon.ImageItem;
import com.renvodex.eastjourney.bean.resister.LoginState;
import com.renvodex.eastjourney.bean.resister.Token;
import com.renvodex.eastjourney.birthday.util.PopBirthHelper;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.dialog.BottomDialog;
import com.renvodex.eastjourney.headicon.AndroidImagePicker;
import com.renvodex.eastjourney.headicon.ImageCropActivity;
import com.renvodex.eastjourney.utils.Base64;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.CompressPictureUtil;
import com.renvodex.eastjourney.utils.ErroCodeHint;
import com.renvodex.eastjourney.utils.GetConstellation;
import com.renvodex.eastjourney.utils.ILog;
import com.renvodex.eastjourney.utils.MD5Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完善个人信息页
 */
public class PerfectionActivity extends BaseActivity {
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.iv_headIcon_perfection)
    ImageView ivHeadIconPerfection;
    @BindView(R.id.tv_nick_perfection)
    TextView tvNickPerfection;
    @BindView(R.id.tv_sex_perfection)
    TextView tvSexPerfection;
    @BindView(R.id.tv_birthday_perfection)
    TextView tvBirthdayPerfection;
    @BindView(R.id.btn_finish_perfection)
    Button btnFinishPerfection;

    /**
     * Refilled from the views on every checkPersonalInfo call, so they always hold the latest
     * trimmed text.
     */
    private String nickName;
    private String sex;
    private String birthday;
    /**
     * Set only on the finish tap: password holds the MD5 hash and account the intent value, and
     * buildLoginUrl reads both later.
     */
    private String password;
    private String account;
    private PopBirthHelper popBirthHelper;
    /**
     * First picked item; when it is non-null after registration, its path is cached and the head
     * image is uploaded before login.
     */
    private ImageItem imageItem;

    /**
     * Request codes matched in onActivityResult to tell the crop result apart from the nickname
     * result.
     */
    private final int REQUESTCODE_AFTERCUT = 2001;
    private final int REQUESTCODE_NICKNAME = 2002;
    private static final String PHOTO_FILE_NAME = "headicon.jpg";
    private boolean isSelectedHeadIcon;
    /**
     * Set by MyTextChange on each birthday text change; while it is false checkPersonalInfo fails,
     * so the button stays disabled until the birthday view holds non-empty text.
     */
    private boolean isBirthday;
    /**
     * Cropped file taken from the crop result; upLoadHeadIcon reads and Base64-encodes it.
     */
    private File headIconFile;
    /**
     * Appended to the raw password before MD5 hashing on the finish tap.
     */
    private static final String GOOD_LUCK = "goodluck";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfection);
        ButterKnife.bind(this);

        initView();

        // Runs after initView, so the watcher and the first button state are set once the views
        // are configured; isBirthday starts false, so the button begins disabled.
        initData();
    }

    private void initView() {
        tvGuide.setText(getString(R.string.complete_info));
        popBirthHelper = new PopBirthHelper(this);

        //设置确定按钮点击监听
        popBirthHelper.setOnClickOkListener(new PopBirthHelper.OnClickOkListener() {
            @Override
            public void onClickOk(String birthday) {
                // The picked text is shown first and then rewritten: the localized year and month
                // markers become dashes and the day marker is dropped, giving the dash-separated
                // date that GetConstellation later receives.
                tvBirthdayPerfection.setText(birthday);
                String date = tvBirthdayPerfection.getText().toString().trim();

                String newDate = date.replace(getString(R.string.year), "-").replace(getString(R.string.month), "-").replace(getString(R.string.day), "");
                // This second setText fires MyTextChange, which sets isBirthday before the check
                // below runs.
                tvBirthdayPerfection.setText(newDate);
                isCanComplete();
            }
        });

    }

    private void initData() {
        tvBirthdayPerfection.addTextChangedListener(new MyTextChange());
        isCanComplete();
    }

    /**
     * Enables the finish button with one background when checkPersonalInfo passes, and otherwise
     * disables it with the other; it runs after the nickname, birthday or head image changes.
     */
    private void isCanComplete() {
        boolean isCanComplete = checkPersonalInfo();
        if (isCanComplete) {
            btnFinishPerfection.setEnabled(true);
            btnFinishPerfection.setBackgroundResource(R.drawable.btn_tijaio_p);
        } else {
            btnFinishPerfection.setEnabled(false);
            btnFinishPerfection.setBackgroundResource(R.drawable.btn_tijaio_n);
        }
    }

    /**
     * 检查个人信息
     */
    private boolean checkPersonalInfo() {
        nickName = tvNickPerfection.getText().toString().trim();
        sex = tvSexPerfection.getText().toString().trim();
        birthday = tvBirthdayPerfection.getText().toString().trim();

        // Fails when the nickname is empty or still equals the not_fill placeholder, when the sex
        // text is empty, when the birthday is empty or still equals its prompt string, or when
        // isBirthday is false.
        if ((nickName == null || "".equals(nickName) || getString(R.string.not_fill).equals(nickName)) ||
                (sex == null || "".equals(sex)) ||
                (birthday == null || "".equals(birthday) || getString(R.string.input_birthday_info).equals(birthday)) || !isBirthday) {
            return false;
        } else {
            return true;
        }
    }

    @OnClick({R.id.ll_back_guide, R.id.rl_headIcon_perfection, R.id.rl_nickName_perfection, R.id.rl_sex_perfection, R.id.rl_birthday_perfection, R.id.btn_finish_perfection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_guide:
                finish();
                break;
            case R.id.rl_headIcon_perfection://头像
                toSingleIblum();
                break;
            case R.id.rl_nickName_perfection://昵称
                Intent intent = new Intent(this, NickNameActivity.class);
                // The request code also goes in as an extra; the result comes back through
                // onActivityResult under REQUESTCODE_NICKNAME.
                intent.putExtra("requestcode", REQUESTCODE_NICKNAME);
                startActivityForResult(intent, REQUESTCODE_NICKNAME);
                break;
            case R.id.rl_sex_perfection://性别
                // BottomDialog is given the sex view; the finish handler later reads the chosen
                // sex from that view's text.
                BottomDialog bottomDialog = new BottomDialog(this, tvSexPerfection);
                bottomDialog.show();
                break;
            case R.id.rl_birthday_perfection://生日
                popBirthHelper.show(tvBirthdayPerfection);
                break;
            case R.id.btn_finish_perfection://完成
                Intent intent1 = getIntent();
                String phoneNum = intent1.getStringExtra("phoneNum");
                String code = intent1.getStringExtra("code");
                password = intent1.getStringExtra("password");
                // A null password extra turns into the text "null" through concatenation before
                // hashing; the hash is kept in the field so buildLoginUrl can reuse it.
                password = MD5Utils.MD5(password + GOOD_LUCK);

                account = intent1.getStringExtra("account");

                String url = Constants.url.RESISTER_URL;

                //头像
                String head_portrait = "head";
                //nick name
                String nickName1 = tvNickPerfection.getText().toString().trim();
                //性别
                String sex = tvSexPerfection.getText().toString().trim();
                // Any sex text other than the localized man string, including empty text, is sent
                // as 2.
                if (getString(R.string.man).equals(sex)) {
                    sex = "1";
                } else {
                    sex = "2";
                }
                //birthday
                String birthday = tvBirthdayPerfection.getText().toString().trim();
                //星座
                String constellation = GetConstellation.getConstellation(birthday);

                // The birthday sent is the dashed form set by the picker callback, and the
                // constellation is derived from that same text.
                postToService(url, phoneNum, code, password,
                        head_portrait, nickName1, sex, birthday, account, constellation);

                break;
        }
    }

    /**
     * Shows the loading dialog, turns null arguments into empty strings (sex falls back to 1) and
     * posts them as form parameters; the reply goes to processData, while a network error only
     * dismisses the dialog.
     */
    private void postToService(String url, String phoneNum, String code
            , String password, String head_portrait, String nickName
            , String sex, String birthday, String account, String constellation) {
        try {
            showLoadingDialog(true);
        } catch (Exception e) {
        }

        if (phoneNum == null) {
            phoneNum = "";
        }

        if (code == null) {
            code = "";
        }
        if (password == null) {
            password = "";
        }
        if (head_portrait == null) {
            head_portrait = "";
        }
        if (nickName == null) {
            nickName = "";
        }
        if (sex == null) {
            sex = "1";
        }
        if (birthday == null) {
            birthday = "";
        }

        if (account == null) {
            account = "";
        }

        if (constellation == null) {
            constellation = "";
        }
        OkHttpUtils.post()
                .url(url)
                .addParams("mobile", phoneNum)
                .addParams("code", code)
                .addParams("password", password)
                .addParams("head_portrait", head_portrait)
                .addParams("nickname", nickName)
                .addParams("sex", sex)
                .addParams("birthday", birthday)
                .addParams("account", account)
                .addParams("constellation",constellation)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        processData(response);
                    }

                });

    }

    /**
     * State -1 shows the hint for the returned error code. Otherwise the same JSON is read as a
     * Token, and if an access token is present the flow moves on to the upload or to login. With
     * no token the dialog is just dismissed, and a null reply shows the no_data toast.
     */
    private void processData(String response) {
        if (response != null) {
            Gson gson = new Gson();
            ResponseState fromJson = gson.fromJson(response, ResponseState.class);
            int state = fromJson.getState();
            if (-1 == state) {
                dismissLoadingDialog();
                String error_Code = fromJson.getError_code();
                Toast.makeText(this, ErroCodeHint.errorCodeHint(error_Code), Toast.LENGTH_SHORT).show();
            } else {
                Token token = new Gson().fromJson(response, Token.class);
                if (token != null && token.getAccess_token() != null) {

                    if (imageItem != null) {
                        // The picker path is cached as the head portrait, but the upload sends
                        // headIconFile, the cropped file.
                        CacheDataUtils.putHeadPortraitPath(PerfectionActivity.this, imageItem.path);
                        //上传头像
                        String token1 = token.getAccess_token();
                        // The access token is appended directly to the end of the upload URL.
                        String uplHead = Constants.url.UPLOADHEADICON_URL + token1;
                        upLoadHeadIcon(uplHead, headIconFile);
                    } else {
                        //login
                        String url = buildLoginUrl();
                        login(url);
                    }
                } else {
                    dismissLoadingDialog();
                }
            }
        } else {
            Toast.makeText(PerfectionActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 从文件系统获取单张图片
     */

    private void toSingleIblum() {
        // Only the first returned item is used, and its file URI goes to the crop screen; a null
        // or empty list leaves imageItem unchanged.
        AndroidImagePicker.getInstance().pickSingle(PerfectionActivity.this, true, new AndroidImagePicker.OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(List<ImageItem> items) {
                if (items != null && items.size() > 0) {
                    imageItem = items.get(0);
                    prepareToZoom(Uri.fromFile(new File(items.get(0).path)));
                }
            }
        });
    }

    private void prepareToZoom(Uri data) {
        Intent intentForPciPadUtil = new Intent();
        intentForPciPadUtil.setClass(this, ImageCropActivity.class);
        // pciPadType 0 and the image URI go to ImageCropActivity, and its result comes back under
        // REQUESTCODE_AFTERCUT.
        intentForPciPadUtil.putExtra("pciPadType", 0);
        intentForPciPadUtil.setData(data);
        startActivityForResult(intentForPciPadUtil, REQUESTCODE_AFTERCUT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled crop or nickname screen, are ignored
        // and are not passed to super.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The crop screen returns the cropped file path in the bitmap extra. The file is
                // compressed first, then Glide loads it with the disk and memory caches skipped,
                // so it is decoded from the file rather than from a cache.
                case REQUESTCODE_AFTERCUT://图片裁减后的返回
                    //初始化压缩图片并保存
                    CompressAndSavePic(data);
                    //展示图片
                    Glide.with(this).load(data.getStringExtra("bitmap")).asBitmap().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new BitmapImageViewTarget(ivHeadIconPerfection) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // Wraps the decoded bitmap in a circular drawable so the head image is
                            // shown round.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            ivHeadIconPerfection.setImageDrawable(circularBitmapDrawable);
                        }
                    });
                    isSelectedHeadIcon = true;
                    isCanComplete();
                    break;
                case REQUESTCODE_NICKNAME://昵称的返回
                    // An absent nickname extra sets empty text, which keeps the button disabled.
                    String nickname = data.getStringExtra("nickname");
                    tvNickPerfection.setText(nickname);
                    isCanComplete();
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 初始化压缩图片并保存
     */
    private void CompressAndSavePic(Intent data) {
        // Keeps the cropped path as headIconFile for the later upload and passes it to
        // CompressPictureUtil when the file is over 102400 bytes; for example, a 153600-byte file
        // is compressed and an 81920-byte file is left as is.
        String stringExtra = data.getStringExtra("bitmap");
        headIconFile = new File(stringExtra);
        long length = headIconFile.length();
        if (length > 100 * 1024) {//图片大于100k，压缩
            CompressPictureUtil.compressFile(stringExtra);
        }
    }

    /**
     * 保存头像
     */
    private void upLoadHeadIcon(String url, File file) {
        // Sends the file as a data URI string with a jpg prefix. If reading or encoding throws,
        // the upload is skipped and login runs at once, and a network error also goes on to login,
        // so registration still ends in a login attempt.
        String formatString = "";
        try {
            formatString = "data:image/jpg;base64," + Base64.encode(Base64.readStream(file.getAbsolutePath()));
        } catch (Exception e) {
            e.getMessage();
            login(buildLoginUrl());
            return;
        }

        OkHttpUtils.post()
                .url(url)
                .addParams("image", formatString)
                .addParams("ext", "jpg")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dismissLoadingDialog();
                        //login
                        String url = buildLoginUrl();
                        login(url);
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        processData1(response);
                    }
                });
    }

    /**
     * Once the reply parses as JSON, login follows. A reply that is not JSON only prints the stack
     * trace, and a null reply shows the no_data toast.
     */
    private void processData1(String response) {
        if (response != null) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int state = jsonObject.optInt("state");
                //开始登陆
                //login
                String url = buildLoginUrl();
                login(url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(PerfectionActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        }
    }


    private String buildLoginUrl() {
        // Only the account is URL-encoded; the hashed password from the finish tap is appended
        // without encoding.
        return Constants.url.LOGIN_URL + "&account=" + Uri.encode(account) + "&password=" + password;
    }

    /**
     * Sends the login GET. A non-empty error code shows a hint only for the two codes checked.
     * State 0 caches the tokens, expiry times, server timestamp and user id, marks the user logged
     * in and opens MainActivity, and any other reply shows the no_data toast.
     */
    private void login(String url) {
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ILog.e("TAG", e.getMessage());
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (s != null) {
                            // The dialog is dismissed before parsing, so every non-null reply
                            // closes it whatever its outcome.
                            dismissLoadingDialog();

                            Gson gson = new Gson();
                            LoginState loginState = gson.fromJson(s, LoginState.class);
                            String errorCode = loginState.getError_code();
                            int state = loginState.getState();
                            // The error code is checked before the state, so a reply carrying both
                            // an error code and state 0 is not treated as success.
                            if (!TextUtils.isEmpty(errorCode)) {
                                if ("10001".equals(errorCode)) {
                                    Toast.makeText(PerfectionActivity.this, ErroCodeHint.errorCodeHint(errorCode), Toast.LENGTH_SHORT).show();
                                } else if ("10024".equals(errorCode)) {
                                    Toast.makeText(PerfectionActivity.this, ErroCodeHint.errorCodeHint(errorCode), Toast.LENGTH_SHORT).show();
                                }
                            } else if (state == 0) {
                                //cache
                                CacheDataUtils.putToken(PerfectionActivity.this, loginState.getAccess_token());
                                CacheDataUtils.putTokenExpire(PerfectionActivity.this, loginState.getAccess_token_expire());

                                CacheDataUtils.putRefreshToken(PerfectionActivity.this, loginState.getRefresh_token());
                                CacheDataUtils.putRefreshTokenExpire(PerfectionActivity.this, loginState.getAccess_token_expire());

                                CacheDataUtils.putTimestamp(PerfectionActivity.this, loginState.getService_timestamp());

                                CacheDataUtils.putUserId(PerfectionActivity.this, loginState.getUser_id());


                                CacheDataUtils.setLogin(PerfectionActivity.this, true);
                                Toast.makeText(PerfectionActivity.this, getString(R.string.register_success), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(PerfectionActivity.this, MainActivity.class);
                                startActivity(intent);
                            } else {
                                Toast.makeText(PerfectionActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
    }

    /**
     * Recomputes isBirthday from the birthday view on each text change and refreshes the button;
     * initData attaches it only to the birthday view.
     */
    public class MyTextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            isBirthday = !TextUtils.isEmpty(tvBirthdayPerfection.getText().toString().trim());
            isCanComplete();
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }


    }
}
