/*
 * Hosts the app's three bottom tabs and the fragment behind each one, kept in a list indexed 0 to
 * 2. Checking a radio button maps its id to an index, and switchFragment then hides the other tabs
 * and either adds the chosen fragment or shows it again. onCreate binds the views, sizes the tab
 * icons and builds the fragments before wiring the listener, because the listener reads that list.
 * It also fires two background GET requests, one for update info and one for a red-point count.
 * Back needs two presses within two seconds before the app saves preferences, pauses music, clears
 * push notifications and ends the process. onActivityResult routes each result to the fragment
 * that owns its request code.
 */
package com.renvodex.eastjourney.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.base.BaseFragment;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.constant.MessageDef;
import com.renvodex.eastjourney.fragment.HomeFragment;
import com.renvodex.eastjourney.fragment.PaperFragment;
import com.renvodex.eastjourney.music.MusicNotificationUtils;
import com.renvodex.eastjourney.music.service.MusicPlayerService;
import com.renvodex.eastjourney.myself.fragment.MySelfFragment;
import com.renvodex.eastjourney.network.NetState;
import com.renvodex.eastjourney.preference.EastJourneyPrference;
import com.renvodex.eastjourney.update.utils.UpdateAppUtils;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ConstantsUtil;
import com.renvodex.eastjourney.utils.DensityUtil;
import com.renvodex.eastjourney.utils.ILog;
import com.renvodex.eastjourney.utils.ReLoginUtils;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 首页
 */

public class MainActivity extends BaseActivity {
    /**
     * Tab buttons bound by ButterKnife.bind in onCreate; they are null before that call.
     */
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_paper)
    RadioButton rbPaper;
    @BindView(R.id.rb_myself)
    RadioButton rbMyself;
    @BindView(R.id.rg_main)
    public RadioGroup rgMain;
    /**
     * List order defines the tab index used by the listener and getFragment: 0 home, 1 paper, 2
     * myself.
     */
    private ArrayList<BaseFragment> fragments;
    private HomeFragment mHomeFragement = null;
    private PaperFragment mPaperFragment = null;
    private MySelfFragment mMySelfFragment = null;
    /**
     * Fragment currently shown; switchFragment compares against it so that re-selecting the same
     * tab runs no transaction.
     */
    private Fragment tempFragment;
    /**
     * Index of the selected tab, written to the saved-state bundle and read back on restore.
     */
    private int position;
    /**
     * Held statically and written from the red-point network callback; onDestroy clears it only
     * when it still refers to this activity's own view.
     */
    public static ImageView mRedPointImg;
    /**
     * Counts filled from the red-point response; they stay 0 until a successful reply arrives.
     */
    public int totalNew = 0;
    public int commentReply = 0;
    public int talk = 0;
    private ReLoginUtils reLoginUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mRedPointImg = (ImageView) findViewById(R.id.red_point_img_main);
        // WelcomeActivity reads this flag, and true sends it down the ad path instead of the
        // guide.
        CacheDataUtils.setFirstLogin(MyApplication.getInstance(), true);
        initBottomNavigation();
        reLoginUtils = new ReLoginUtils(MyApplication.getInstance());
        // Must run before initListener, because the listener's first selection calls getFragment,
        // which returns null while the list is missing.
        initFragment();
        initListener();
        checkIsShowRedPoint();
        checkoutUpdate();
        ILog.i("fyj", "MainActivity[onCreate] ");

        if (!NetState.getInstance().isNetWorkConnected()) {
            gotoNetworkPrompt();
        }
    }

    /**
     * For each tab, takes the top compound drawable, sizes it to a 30dp square and sets it back,
     * then zeroes padding and applies a pixel text size. setCompoundDrawables uses the bounds
     * already on the drawable, which is why setBounds comes first.
     */
    private void initBottomNavigation() {
        Drawable[] drawables = rbHome.getCompoundDrawables();
        // Converts the dimension to whole pixels, so the later COMPLEX_UNIT_PX calls apply it
        // without scaling a second time.
        int size = getResources().getDimensionPixelOffset(R.dimen.east_dip_10);
        if (drawables != null) {
            // Index 1 is the top drawable (left, top, right, bottom); the layout must give each
            // button a top icon, or setBounds has nothing to act on.
            Drawable drawable = drawables[1];
            drawable.setBounds(0, 0, DensityUtil.dip2px(MyApplication.getInstance(), 30), DensityUtil.dip2px(MyApplication.getInstance(), 30));
            rbHome.setPadding(0, 0, 0, 0);
            rbHome.setCompoundDrawables(null, drawable, null, null);
            rbHome.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }

        drawables = rbPaper.getCompoundDrawables();
        if (drawables != null) {
            Drawable drawable = drawables[1];
            drawable.setBounds(0, 0, DensityUtil.dip2px(MyApplication.getInstance(), 30), DensityUtil.dip2px(MyApplication.getInstance(), 30));
            rbPaper.setTextSize(2.1311653E09F);
            rbPaper.setCompoundDrawables(null, drawable, null, null);
            rbPaper.setPadding(0, 0, 0, 0);
            rbPaper.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }

        drawables = rbMyself.getCompoundDrawables();
        if (drawables != null) {
            Drawable drawable = drawables[1];
            drawable.setBounds(0, 0, DensityUtil.dip2px(MyApplication.getInstance(), 30), DensityUtil.dip2px(MyApplication.getInstance(), 30));
            rbMyself.setTextSize(2.1311653E09F);
            rbMyself.setCompoundDrawables(null, drawable, null, null);
            rbMyself.setPadding(0, 0, 0, 0);
            rbMyself.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    private void initListener() {
        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside these three leaves position unchanged, so the current tab is
                // requested again and switchFragment does nothing.
                switch (checkedId) {
                    case R.id.rb_home:
                        position = 0;
                        break;
                    case R.id.rb_paper:
                        position = 1;
                        break;
                    case R.id.rb_myself:
                        position = 2;
                        break;
                }
                Fragment currentFragment = getFragment(position);
                switchFragment(currentFragment);
            }

        });
        // Selects home at startup; when this changes the checked id, the listener shows the home
        // fragment.
        rgMain.check(R.id.rb_home);
    }

    /**
     * When the target differs from tempFragment, hides every added tab, then either adds the
     * target to fl_main on its first visit or shows the existing instance so its state is kept.
     * tempFragment is updated even when the target is null.
     */
    private void switchFragment(Fragment currentFragment) {
        if (tempFragment != currentFragment) {
            if (currentFragment != null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                hideAllFragments(ft);
                if (!currentFragment.isAdded()) {
                    if (tempFragment != null) {
                        ft.hide(tempFragment);
                    }
                    ft.add(R.id.fl_main, currentFragment);
                } else {
                    if (tempFragment != null) {
                        ft.hide(tempFragment);
                    }
                    ft.show(currentFragment);
                }
                ft.commit();
            }
            tempFragment = currentFragment;
        }
    }

    /**
     * Returns null for a null or empty list; an index outside 0 to 2 would throw from
     * ArrayList.get.
     */
    private Fragment getFragment(int position) {
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(position);
        }
        return null;
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(mHomeFragement = new HomeFragment());
        fragments.add(mPaperFragment = new PaperFragment());
        fragments.add(mMySelfFragment = new MySelfFragment());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consuming the back press means the default back handling never sees it, so the activity
        // is not finished; every press goes to showQuitAlert.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showQuitAlert();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    long mClickExitTime = 0;

    /**
     * First press at t=10000 ms stores the time and shows a toast; a press at 11500 (1500 ms
     * later) quits; a press at 12500 instead (2500 ms later) toasts again and restarts the window.
     */
    public void showQuitAlert() {
        long clickTime = System.currentTimeMillis();
        if (mClickExitTime == 0 || clickTime - mClickExitTime >= 2000) {
            mClickExitTime = clickTime;
            Toast.makeText(MyApplication.getInstance(),
                    R.string.toast_quit, Toast.LENGTH_SHORT).show();
        } else {
            quit();
        }
    }

    /**
     * 退出
     */
    public void quit() {
        // Preferences are loaded and saved before the process is ended below.
        EastJourneyPrference.load(this);
        EastJourneyPrference.save();
        if (MusicPlayerService.getInstance() != null) {
            MusicPlayerService.getInstance().pause();
        }
        if(MusicNotificationUtils.getInstance(this)!=null){
            MusicNotificationUtils.getInstance(this).removeNotification();
        }
        JPushInterface.clearAllNotifications(this);
        JPushInterface.clearLocalNotifications(this);
        // Finishes every tracked activity, then System.exit ends the process, so nothing after
        // these calls runs.
        BaseActivity.popAllActivity();
        System.exit(0);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Any stored value other than 1 or 2 falls back to the home tab.
        position = savedInstanceState.getInt("position");
        // The listener shows the fragment of the checked button.
        rgMain.check(position == 1 ? R.id.rb_paper : position == 2 ? R.id.rb_myself : R.id.rb_home);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes only the tab index, under the key that onRestoreInstanceState reads back.
        outState.putInt("position", position);
    }

    /**
     * Hides each of the three fragments that has already been added; fragments never added are
     * skipped, since hide needs them in the manager.
     */
    private void hideAllFragments(FragmentTransaction ft) {
        if (mHomeFragement != null && mHomeFragement.isAdded()) {
            ft.hide(mHomeFragement);
        }

        if (mPaperFragment != null && mPaperFragment.isAdded()) {
            ft.hide(mPaperFragment);
        }

        if (mMySelfFragment != null && mMySelfFragment.isAdded()) {
            ft.hide(mMySelfFragment);
        }
    }

    /**
     * Async GET for update info: a non-zero state or a failed request is only logged, and parse
     * errors are swallowed. With state 0 and client "Android", the apk path is appended to the
     * update base URL (for example, base + "a.apk") before it goes to updateApp.
     */
    public void checkoutUpdate() {
        OkHttpUtils.get().url(Constants.url.CHECK_UPDATE_URL).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ILog.i("fyj", "WelcomeActivity.checkoutUpdate[onError]:" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                ILog.i("fyj", "WelcomeActivity.checkoutUpdate[onResponse]:" + response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.optInt("state");
                        if (state != 0) {
                            ILog.i("update", "WelcomeActivity.checkoutUpdate[onResponse]: state=>" + state);
                        } else {
                            // getJSONObject throws when "data" is missing; the catch below
                            // swallows it, so no update is offered.
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            if ("Android".equals(dataObject.optString("client"))) {
                                int versionCode = dataObject.optInt("versionCode");
                                String versionName = dataObject.optString("versionName");
                                String versionExplain = dataObject.optString("versionExplain");
                                String apkUrl = ConstantsUtil.getInstance().getUpdateUrl() + dataObject.optString("apkUrl");
                                ILog.i("update", "update info =>" + response);
                                updateApp(apkUrl, versionCode, versionName, versionExplain);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Sends the cached token in the URL; on state 0 with a data object, it stores the three counts
     * and shows the red point when total_new is non-zero, or hides it otherwise.
     */
    public void checkIsShowRedPoint() {
        OkHttpUtils.get().url(Constants.url.checkIsShowRedPoint(CacheDataUtils.getToken(this))).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ILog.i("redpoint", e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                ILog.i("redpoint", response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int state = jsonObject.optInt("state");
                        if (state != 0) {
                            ILog.i("redpoint", state + "");
                        } else {
                            JSONObject data = jsonObject.optJSONObject("data");
                            if (data != null) {
                                totalNew = data.optInt("total_new");
                                commentReply = data.optInt("comment_reply");
                                talk = data.optInt("talk");
                                if (totalNew != 0) {
                                    mRedPointImg.setVisibility(View.VISIBLE);
                                } else {
                                    mRedPointImg.setVisibility(View.GONE);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Runs UpdateAppUtils with the server version code, name and apk path; notification display is
     * turned off, and the text shown comes from the update_info string resource.
     */
    private void updateApp(String apkUrl, int versionCode, String versionName, String updateInfo) {
        UpdateAppUtils.from(this)
                .serverVersionCode(versionCode)
                .serverVersionName(versionName)
                .apkPath(apkUrl)
                .updateInfo(getString(R.string.update_info))
                .showNotification(false)
                .update();
    }

    /**
     * Returns the installed versionCode, or -1 when the package lookup throws.
     */
    public int getVersion() {
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            String version = info.versionName;
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Releases the share API, dismisses the loading dialog and drops the fragment and helper
     * references. The static red-point view is cleared only when it is this activity's own view,
     * so a newer MainActivity keeps its reference.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
        if (mRedPointImg != null && mRedPointImg == findViewById(R.id.red_point_img_main)) {
            mRedPointImg = null;
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
        if (tempFragment != null) {
            tempFragment = null;
        }
        if (mHomeFragement != null) {
            mHomeFragement = null;
        }
        if (mPaperFragment != null) {
            mPaperFragment = null;
        }
        if (mMySelfFragment != null) {
            mMySelfFragment = null;
        }
        if (reLoginUtils != null) {
            reLoginUtils.clear();
            reLoginUtils = null;
        }
    }

    /**
     * Results also go to the share API first. Login and airplane-route codes go to home, the two
     * user-info codes go to myself, and 1011 or 1008 go to paper; any other code stops at super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == MessageDef.ADD_AIR_PLANE_ROUNT || requestCode == HomeFragment.LOGIN_REQUESTCODE) {
            if (mHomeFragement != null) {
                mHomeFragement.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == MySelfFragment.Companion.getUSERINFO_REQUESTCODE() || requestCode == MySelfFragment.Companion.getUSERINFODETAIL_REQUESTCODE()) {
            if (mMySelfFragment != null) {
                mMySelfFragment.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == 1011 || requestCode == 1008) {
            if (mPaperFragment != null) {
                mPaperFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
