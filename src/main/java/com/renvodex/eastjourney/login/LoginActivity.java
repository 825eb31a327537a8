/*
 * The login screen enables its button only when the account and password lengths fit, hashes the
 * password with a fixed suffix, and sends both in a GET query. If the reply has state 0 and no
 * error code, it stores the tokens, the user id and the server's liked and collected id lists. It
 * may then open a full-screen ad, sets the push alias to the user id, and returns RESULT_OK with
 * the caller's extras. The field intent is the result Intent shared by the success path and the
 * back key.
 */
package com.renvodex.eastjourney.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.renvodex.eastjourney.advtisement.FullScreenAdvActivity;
import com.renvodex.eastjourney.app.AppInterview;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.AdvertisementBean;
import com.renvodex.eastjourney.bean.resister.LoginState;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.preference.EastJourneyPrference;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.CheckUtils;
import com.renvodex.eastjourney.utils.ErroCodeHint;
import com.renvodex.eastjourney.utils.ILog;
import com.renvodex.eastjourney.utils.MD5Utils;
import com.renvodex.eastjourney.utils.MyHandler;
import com.renvodex.eastjourney.utils.ReLoginUtils;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Set;

import okhttp3.Call;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    /**
     * Suffix appended to the trimmed password before hashing, so the request carries only the MD5
     * of password plus this value.
     */
    private static final String GOOD_LUCK = "goodluck";

    @BindView(R.id.iv_back_guide)
    ImageView ivBackGuide;

    @BindView(R.id.tv_guide)
    TextView tvGuide;

    @BindView(R.id.et_usernumber_login)
    EditText etUsernumberLogin;
    @BindView(R.id.et_password_login)
    EditText etPasswordLogin;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_advertise_login)
    ImageView ivAdvertiseLogin;
    @BindView(R.id.iv_ad_login)
    ImageView ivAdLogin;

    /**
     * Result Intent handed to setResult by the success path and the back key. It is created in
     * initData, so it is null before onCreate finishes.
     */
    private Intent intent;
    private String url_2;
    private String account;
    private String password;
    private MyTextChange myTextChange = new MyTextChange();
    /**
     * The three origin flags come from the launching Intent in onCreate and are read only by
     * mHandler to pick a result code.
     */
    private boolean mIsFromTravel = false;
    private boolean mIsFromMyCollect = false;
    private boolean mIsFromMusicPlay = false;
    private String mOperateType = "";
    private static String LOGIN = "login";
    private static String MAGAZINE_INFO = "magazine_info";
    /**
     * Extra key for the boolean login outcome that is put into the result Intent.
     */
    private String ISLOGIN = "islogin";
    private View rootView;
    /**
     * Last recorded visible height of the window, in pixels. Zero means nothing has been measured
     * yet, so the first layout pass only stores a baseline.
     */
    private int rootViewVisibleHeight;

    @BindView(R.id.bottom_ad_layout_login)
    RelativeLayout mBottomAdLayout;

    @BindView(R.id.ad_rl_login)
    RelativeLayout mAdRl;

    @BindView(R.id.ad_img_login)
    ImageView mAdImg;
    private ReLoginUtils reLoginUtils;
    /**
     * Ad picked at random in initData. It stays null when the type 1 ad list is empty, and the
     * keyboard listener uses that null to keep the bottom ad hidden.
     */
    private AdvertisementBean advertisementBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The decor view is taken before initView because the keyboard listener registered there
        // measures this view.
        rootView = LoginActivity.this.getWindow().getDecorView();
        mIsFromTravel = getIntent().getBooleanExtra("isFromTravel", false);
        mOperateType = getIntent().getStringExtra("operateType");
        mIsFromMyCollect = getIntent().getBooleanExtra("isFromMyCollect", false);
        mIsFromMusicPlay = getIntent().getBooleanExtra("isFromMusicPlay", false);
        // initView must run before initData because ButterKnife binding and rootView are needed by
        // both, and initData's setListeners relies on the bound EditTexts.
        initView();
        initData();
    }

    private void initView() {
        tvGuide.setText(getString(R.string.login));
        ivBackGuide.setImageResource(R.drawable.icon_close_redbg);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The non-breaking spaces are only separators inside this debug log line.
        ILog.d("fyj", "Density\u00a0is\u00a0" + dm.density +
                "\u00a0densityDpi\u00a0is\u00a0" + dm.densityDpi + "\u00a0height:\u00a0" + dm.heightPixels + "\u00a0width:\u00a0" + dm.widthPixels);
        // Fires on every global layout and treats a visible-height change of more than 200 px as
        // the soft keyboard opening or closing. Example: baseline 1920, keyboard opens, visible
        // 1100; the drop of 820 hides the bottom ad and 1100 becomes the new baseline.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                System.out.println("" + visibleHeight);
                // The first call only records the baseline, so the starting height is never read
                // as a keyboard change.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

                //根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }

                //根视图显示高度变小超过200，可以看作软键盘显示了
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    mBottomAdLayout.setVisibility(View.GONE);
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                //根视图显示高度变大超过200，可以看作软键盘隐藏了
                if (visibleHeight - rootViewVisibleHeight > 200) {
                    // On keyboard close the ad comes back only if initData actually picked one.
                    mBottomAdLayout.setVisibility(advertisementBean != null ? View.VISIBLE : View.GONE);
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
            }
        });
        ViewTreeObserver vto = ivAdLogin.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so it runs once, after the view has a real
                // width.
                ivAdLogin.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) ivAdLogin.getLayoutParams();
                // Gives the ad a 16:9 shape using integer division. Example: width 1080 gives
                // 1080*9/16 = 607.
                ll.height = ivAdLogin.getWidth() * 9 / 16;
                ivAdLogin.setLayoutParams(ll);
            }
        });
    }

    private void initData() {
        // Records a visit with code "0200" before any other setup.
        AppInterview.appInterView(this, "0200", "");
        intent = new Intent();
        setListeners();
        reLoginUtils = new ReLoginUtils(this);
        List<AdvertisementBean> adList = MyApplication.getInstance().getAdList(1);
        if (adList != null && !adList.isEmpty()) {
            // Math.random() is in [0,1), so for a list of 3 the product is in [0,3) and the cast
            // gives index 0, 1 or 2, never out of range.
            int adRandomIndex = (int) (Math.random() * adList.size());
            advertisementBean = adList.get(adRandomIndex);
            mBottomAdLayout.setVisibility(View.VISIBLE);
            // The ad's relative uri is joined to the resource base URL, and the same drawable is
            // used while loading and on error.
            Picasso.with(MyApplication.getInstance()).load(Constants.url.BASE_URL_RESOURCE + advertisementBean.getUri()).
                    placeholder(R.drawable.bg_home_zhuanti).error(R.drawable.bg_home_zhuanti).into(ivAdLogin);
        }
    }

    private Intent mIntent;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the register or find-password screens refills
        // the fields.
        mIntent = this.getIntent();
        deliveryPhoneNum = mIntent.getStringExtra("mobile");
        deliveryPassword = mIntent.getStringExtra("password");
        // If either cached value is non-empty, both cached values replace the intent extras, even
        // when one of them is empty.
        if (!TextUtils.isEmpty(EastJourneyPrference.getCachePhone()) || !TextUtils.isEmpty(EastJourneyPrference.getCachePassword())) {
            deliveryPassword = EastJourneyPrference.getCachePassword();
            deliveryPhoneNum = EastJourneyPrference.getCachePhone();
        }
        if (!TextUtils.isEmpty(deliveryPhoneNum)) {
            etUsernumberLogin.setText(deliveryPhoneNum);
        }
        if (!TextUtils.isEmpty(deliveryPassword)) {
            etPasswordLogin.setText(deliveryPassword);
        }
        // The cache is cleared after use so the same values fill the fields only once.
        EastJourneyPrference.saveCachePassword("");
        EastJourneyPrference.saveCachePhone("");
    }

    private void setListeners() {
        // One watcher on both fields re-checks both values on every edit of either.
        etUsernumberLogin.addTextChangedListener(myTextChange);
        etPasswordLogin.addTextChangedListener(myTextChange);
    }

    @OnClick({R.id.iv_ad_login, R.id.ll_back_guide, R.id.tv_find_password_login, R.id.tv_register_login, R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Both values are trimmed, so leading or trailing spaces never reach the server or
                // the hash.
                account = etUsernumberLogin.getText().toString().trim();
                password = etPasswordLogin.getText().toString().trim();
                password = MD5Utils.MD5(password + GOOD_LUCK);
                // Only the account is URI-encoded. The password part is the MD5 result of the
                // salted text.
                String url1 = Constants.url.LOGIN_URL
                        + "&account=" + Uri.encode(account) + "&password="
                        + password + "&new=1";
                Log.e("TAG", "login===" + Constants.url.LOGIN_URL + "&account=" + Uri.encode(account));
                login(url1);
                break;
            case R.id.ll_back_guide:
                intent.putExtra(ISLOGIN, false);
                finish();
                break;
            case R.id.tv_find_password_login:
                // This local Intent hides the field intent, so the shared result Intent is not
                // changed here.
                Intent intent = new Intent(this, FindPasswordActivity.class);
                account = etUsernumberLogin.getText().toString().trim();
                password = etPasswordLogin.getText().toString().trim();
                // The account is passed on only when CheckUtils accepts it as a phone number,
                // while the plain password text is always passed.
                if (CheckUtils.isPhone(account)) {
                    intent.putExtra("mobile", account);
                }
                intent.putExtra("password", password);
                startActivity(intent);
                break;
            case R.id.tv_register_login:
                Intent intent1 = new Intent(this, RegisterActivity.class);
                account = etUsernumberLogin.getText().toString().trim();
                password = etPasswordLogin.getText().toString().trim();
                if (CheckUtils.isPhone(account)) {
                    intent1.putExtra("mobile", account);
                }
                intent1.putExtra("password", password);
                startActivity(intent1);
                break;
            case R.id.iv_ad_login:
                MyApplication.getInstance().gotoPage(advertisementBean);
                AppInterview.addAdStatBuryingPoint(1, advertisementBean.getAdTrackId());
                break;
        }
    }

    /**
     * Sends the GET asynchronously. A failure shows the no-data toast, and any response string
     * goes to processData.
     */
    private void login(String url) {
        OkHttpUtils.get().url(url).build().execute(new StringCallback(){
            @Override
            public void onError(Call call, Exception e, int id) {
                ILog.e("TAG", "主页联网失败"+e.getMessage());
                Toast.makeText(LoginActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                ILog.i("TAG", "主页联网成功");
                processData(response);
            }
        });
    }

    private void processData(String response) {
        if(response!=null) {
            Log.e("tag", "response length=" + response.length());
            // Gson maps the reply to LoginState. A non-empty error_code takes priority over state.
            LoginState loginState = new Gson().fromJson(response, LoginState.class);
            String error_code = loginState.getError_code();
            int state = loginState.getState();
            // Codes 10001, 10024 and 99902 get the text from ErroCodeHint, and 10021 gets the
            // user-not-exist string. Any other code shows nothing and the screen stays open.
            if (!TextUtils.isEmpty(error_code)) {
                if ("10001".equals(error_code)) {
                    Toast.makeText(this, ErroCodeHint.errorCodeHint(error_code),
                            Toast.LENGTH_SHORT).show();
                } else if ("10024".equals(error_code)) {
                    Toast.makeText(this, ErroCodeHint.errorCodeHint(error_code),
                            Toast.LENGTH_SHORT).show();
                } else if("99902".equals(error_code)){
                    Toast.makeText(this, ErroCodeHint.errorCodeHint(error_code),
                            Toast.LENGTH_SHORT).show();
                }
                if ("10021".equals(error_code)) {
                    Toast.makeText(this, getString(R.string.user_not_exist),
                            Toast.LENGTH_SHORT).show();
                }

            } else {
                // Only state 0 with no error code counts as success. Any other state with an empty
                // error code does nothing.
                if (state == 0) {
                    CacheDataUtils.putToken(this, loginState.getAccess_token());
                    CacheDataUtils.putTokenExpire(this,loginState.getAccess_token_expire());
                    CacheDataUtils.putRefreshToken(this,loginState.getRefresh_token());
                    CacheDataUtils.putRefreshTokenExpire(this,loginState.getAccess_token_expire());
                    // 本地保存服务器返回的时间戳
                    CacheDataUtils.putTimestamp(this,loginState.getService_timestamp());
                    CacheDataUtils.putUserId(this,loginState.getUser_id());
                    CacheDataUtils.setLogin(this,true);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getJSONObject throws when "ext" is missing. The catch then skips all
                        // four preference updates, and the earlier stored lists stay as they were.
                        JSONObject ext = jsonObject.getJSONObject("ext");
                        if(ext!=null) {
                            // Each list is stored as its JSON array text. A missing key stores an
                            // empty string, so lists from a previous account are cleared.
                            if (ext.has("album_collect_id_list")) {
                                EastJourneyPrference.setAlbumCollect(ext.getJSONArray("album_collect_id_list").toString());
                            } else {
                                EastJourneyPrference.setAlbumCollect("");
                            }

                            if (ext.has("praise_reply_id_list")) {
                                EastJourneyPrference.setTravelTopicReplyFavour(ext.getJSONArray("praise_reply_id_list").toString());
                            } else {
                                EastJourneyPrference.setTravelTopicReplyFavour("");
                            }

                            if (ext.has("praise_article_id_list")) {
                                EastJourneyPrference.setTravelSpecialArticleFavour(ext.getJSONArray("praise_article_id_list").toString());
                            } else {
                                EastJourneyPrference.setTravelSpecialArticleFavour("");
                            }

                            if (ext.has("collect_article_id_list")) {
                                EastJourneyPrference.setTravelSpecialArticleCollect(ext.getJSONArray("collect_article_id_list").toString());
                            } else {
                                EastJourneyPrference.setTravelSpecialArticleCollect("");
                            }
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                    // Type 12 ads are shown full screen after login. The ad is picked at random,
                    // counted through addAdStatBuryingPoint, and opened with from_login set.
                    List<AdvertisementBean> ads = MyApplication.getInstance().getAdList(12);
                    if (ads != null && !ads.isEmpty()) {
                        mAdRl.setVisibility(View.GONE);
                        int adRandomIndex = (int) (Math.random() * ads.size());
                        AdvertisementBean advertisementBean = ads.get(adRandomIndex);
                        AppInterview.addAdStatBuryingPoint(12, advertisementBean.getAdTrackId());
                        //先隐藏键盘
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // The keyboard is hidden before the ad Activity starts so it does not stay
                        // over the full-screen ad.
                        boolean active = imm.isActive();
                        if (active) {
                            hideInputWindow(this);
                        }
                        Intent intent = new Intent(this, FullScreenAdvActivity.class);
                        intent.putExtra("url", Constants.url.BASE_URL_RESOURCE + advertisementBean.getUri());
                        intent.putExtra("from_login", true);
                        startActivity(intent);
                    }
                    // Runs whether or not an ad was started, so this screen always finishes on
                    // success.
                    loginSuccessCallBack();
                }
            }
        }else{
            Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param context
     */
    public void hideInputWindow(Activity context) {
        // Does nothing when the context is null, when the decor view is not created yet, or when
        // the view has no window token.
        if (context != null) {
            View v = context.getWindow().peekDecorView();
            if (v != null && v.getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) context
                        .getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            }
        }
    }

    private void loginSuccessCallBack() {
        //真正登陆成功
        final int id = CacheDataUtils.getUserId(MyApplication.getInstance());
        // The push alias is the user id as a decimal string. The callback only logs the result
        // code.
        JPushInterface.setAlias(this, id + "", new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
                ILog.i("MyApplication", "i=" + i + " s=" + s);
            }
        });
        // the caller's extras (the album or game it was at) come back with the login
        intent.putExtras(getIntent());
        // RESULT_OK and ISLOGIN true tell the caller that login succeeded.
        intent.putExtra(ISLOGIN, true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key finishes with RESULT_CANCELED on key down, and the event is still passed to
        // the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private String deliveryPhoneNum = "";
    private String deliveryPassword = "";

    /**
     * On PLAY_AD the result code depends on the origin flags, checked in this order: travel gives
     * 10, my collect gives 11, music play gives 22, and otherwise RESULT_OK with ISLOGIN true.
     */
    private Handler mHandler = new MyHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PLAY_AD) {
                if (mIsFromTravel) {
                    setResult(10, LoginActivity.this.getIntent());
                    LoginActivity.this.getIntent().putExtra("operateType", mOperateType);
                    finish();
                } else if (mIsFromMyCollect) {
                    setResult(11);
                    finish();
                } else if (mIsFromMusicPlay) {
                    setResult(22, LoginActivity.this.getIntent());
                    finish();
                } else {
                    intent.putExtra(ISLOGIN, true);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    };

    /**
     * Message code compared in mHandler; it has no other meaning.
     */
    private int PLAY_AD = 1111;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Dropping the reference after destroy leaves the handler no longer reachable through
            // this Activity.
            mHandler = null;
        }
    }

    public class MyTextChange implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Both fields are read again on every change, not only the one being edited.
            String uNum = etUsernumberLogin.getText().toString().trim();
            String uPswd = etPasswordLogin.getText().toString().trim();

            boolean signUserName;
            // The trimmed account must be 4 to 20 characters long. Example: "abc" has 3 characters
            // and disables the button.
            if (TextUtils.isEmpty(uNum) || uNum.length() < 4 || uNum.length() > 20) {
                signUserName = false;
            } else {
                signUserName = true;
            }

            boolean signPassword;
            // The trimmed password must be 6 to 16 characters long. Both checks must pass before
            // the button is enabled.
            if (TextUtils.isEmpty(uPswd) || uPswd.length() < 6 || uPswd.length() > 16) {
                signPassword = false;
            } else {
                signPassword = true;
            }
            if (signUserName && signPassword) {
                btnLogin.setEnabled(true);
                // The background changes along with the enabled state, so the button looks
                // disabled whenever it cannot be pressed.
                btnLogin.setBackgroundResource(R.drawable.btn_tijaio_p);
            } else {
                btnLogin.setEnabled(false);
                btnLogin.setBackgroundResource(R.drawable.btn_tijaio_n);
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    private InputFilter[ ] emojiFilters;
}
