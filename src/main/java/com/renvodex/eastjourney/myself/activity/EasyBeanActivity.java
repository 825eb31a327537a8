/*
 * Shows the user's easy-bean center: a list of unfinished tasks and, above it, the user's rank and
 * bean total. Loading is a chain of two GET requests, and each URL is a base constant plus the
 * cached token. The task list is fetched first, and only a successful list response starts the
 * rank and total request. One loading dialog stays up across both and is dismissed when a request
 * fails, when a state -1 answer arrives, or when the totals are shown. A state -1 answer with one
 * of four listed error codes may open the login screen for a result; a true login flag in that
 * result reruns the chain, and a missing or false flag closes the screen.
 */
package com.renvodex.eastjourney.myself.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.app.AppInterview;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.ResponseState;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.myself.adapter.UnFinishTaskAdapter;
import com.renvodex.eastjourney.myself.bean.EasyBeanNum;
import com.renvodex.eastjourney.myself.bean.UnFinishTaskBean;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ReLoginUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EasyBeanActivity extends BaseActivity {

    @BindView(R.id.textView4)
    TextView mTextView4;
    @BindView(R.id.tv_ranking_easyBean)
    TextView tvRankingEasyBean;
    @BindView(R.id.tv_numEasyBean_easyBean)
    TextView tvNumEasyBeanEasyBean;
    @BindView(R.id.lv_easyBean)
    ListView lvEasyBean;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    private UnFinishTaskAdapter unFinishTaskAdapter;
    /**
     * Extra key read from the login screen's result intent; a true value means login succeeded and
     * loading starts again.
     */
    private String ISLOGIN = "islogin";
    /**
     * Both request codes are passed to startActivityForResult, but onActivityResult treats every
     * result the same way without checking which code came back.
     */
    private int EASYBEANLIST_REQUESTCODE = 1006;
    private int EASYBEANNUM_REQUESTCODE = 1007;
    private boolean isAlreadyLogin;
    private String listUrl;
    /**
     * Rebuilt on each list response; it holds the server's tasks followed by one fixed placeholder
     * row.
     */
    private ArrayList<UnFinishTaskBean> unFinishTaskBeans;
    private String easyBeanNumUrl;

    /**
     * Created in initView before any request is sent, because both response handlers and the click
     * handler call it.
     */
    private ReLoginUtils reLoginUtils;

    /**
     * Context.getDrawable(int) needs API 21, which is why this method and initView carry the
     * annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_bean);
        ButterKnife.bind(this);
        AppInterview.appInterView(MyApplication.getInstance(), "1310", "");
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initView() {
        tvGuide.setText(getString(R.string.easy_center));
        lvEasyBean.setFocusable(false);

        reLoginUtils = new ReLoginUtils(this);

        Drawable drawable = getDrawable(R.drawable.icon_yidouzhongxinwhite);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so width and height
        // are set here from dimension resources.
        drawable.setBounds(0, 0, getResources().getDimensionPixelSize(R.dimen.east_dip_14), getResources().getDimensionPixelSize(R.dimen.east_dip_16));
        mTextView4.setCompoundDrawables(drawable, null, null, null);
        mTextView4.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.east_dip_9));
        initData();
    }

    private void initData() {
        // Both URLs are rebuilt on every call from the cached token, so a rerun after login uses
        // the new token.
        listUrl = Constants.url.GETEASYBEAN_URL + CacheDataUtils.getToken(this);
        easyBeanNumUrl = Constants.url.EASYBEAN_URL + CacheDataUtils.getToken(this);
        // Only the list request starts here; the totals request waits until the list has loaded.
        getEasyBeanListFromService(listUrl);
    }

    private void getEasyBeanListFromService(String url) {
        // A failure while opening the dialog is swallowed so the request is still sent.
        try {
            showLoadingDialog(true);
        } catch (Exception e) {
        }

        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (response != null) {
                                JSONObject jsonObject = new JSONObject(response);
                                int state = jsonObject.optInt("state");
                                // State -1 means the server refused the request. Only these four
                                // error codes go on to ReLoginUtils; any other code just ends the
                                // load and leaves the list as it was.
                                if (-1 == state) {
                                    //重新登录情况
                                    dismissLoadingDialog();
                                    ResponseState responseState = new Gson().fromJson(response, ResponseState.class);
                                    String error_code = responseState.getError_code();
                                    if ("99992".equals(error_code) || "99993".equals(error_code) || "99994".equals(error_code) || "99995".equals(error_code)) {
                                        // When ReLoginUtils answers no, nothing more happens and
                                        // the screen stays without data.
                                        boolean needReLogin = reLoginUtils.isNeedReLogin(error_code);
                                        if (needReLogin) {
                                            Intent intent = new Intent(EasyBeanActivity.this, LoginActivity.class);
                                            startActivityForResult(intent, EASYBEANLIST_REQUESTCODE);
                                        }
                                    }
                                } else {
                                    // A fresh list on each load, so a reload after login does not
                                    // stack new rows on old ones.
                                    unFinishTaskBeans = new ArrayList<UnFinishTaskBean>();
                                    JSONArray unfinished_task = jsonObject.optJSONArray("data");
                                    // Each element becomes one row built from id, task_code,
                                    // task_name, task_count (the unfinished count) and integral; a
                                    // missing number reads as 0 through the opt getters.
                                    for (int i = 0, length = unfinished_task.length(); i < length; i++) {
                                        JSONObject datas = (JSONObject) unfinished_task.get(i);
                                        int task_id = datas.optInt("id");
                                        String task_code = datas.optString("task_code");
                                        String task_name = datas.optString("task_name");
                                        int unfinished_count = datas.optInt("task_count");
                                        int integral = datas.optInt("integral");
                                        UnFinishTaskBean taskBean = new UnFinishTaskBean(task_id, task_code, task_name, unfinished_count, integral);
                                        unFinishTaskBeans.add(taskBean);
                                    }
                                    // The last row is fixed, with id, count and integral all -1
                                    // and the "get more" text, so the list shows at least this row
                                    // even when the data array is empty.
                                    UnFinishTaskBean taskBean = new UnFinishTaskBean(-1, "", getString(R.string.playgame_getmore), -1, -1);
                                    unFinishTaskBeans.add(taskBean);
                                    // A new adapter is set on every load instead of updating the
                                    // old one.
                                    unFinishTaskAdapter = new UnFinishTaskAdapter(EasyBeanActivity.this, unFinishTaskBeans);
                                    lvEasyBean.setAdapter(unFinishTaskAdapter);
                                    // The second request starts only from here, so rank and total
                                    // load only after a successful list response.
                                    getDataFromService(easyBeanNumUrl);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void getDataFromService(String url) {
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The body goes straight to processData; onError only dismisses the dialog
                        // and leaves rank and total as they were.
                        processData(response);
                    }
                });
    }

    private void processData(String response) {
        if (response != null) {
            Log.e("TAG", "ssssss" + response);
            // Gson maps the whole body into EasyBeanNum, and state, error_code and data are read
            // through its getters.
            EasyBeanNum easyBeanNum = new Gson().fromJson(response, EasyBeanNum.class);
            int state = easyBeanNum.getState();
            if (-1 == state) {
                dismissLoadingDialog();
                String error_code = easyBeanNum.getError_code();
                if ("99992".equals(error_code) || "99993".equals(error_code) || "99994".equals(error_code) || "99995".equals(error_code)) {
                    boolean needReLogin = reLoginUtils.isNeedReLogin(error_code);
                    if (needReLogin) {
                        Intent intent = new Intent(EasyBeanActivity.this, LoginActivity.class);
                        startActivityForResult(intent, EASYBEANNUM_REQUESTCODE);
                    }
                }
            } else {
                dismissLoadingDialog();
                // Only the first element of data is read: its rank goes to the ranking view and
                // its total integral to the bean count. Each int becomes text by concatenation
                // with "", so a rank of 12 shows as "12".
                int range = easyBeanNum.getData().get(0).getNow_user_rankList();
                int easyNum = easyBeanNum.getData().get(0).getTotal_integral();
                tvRankingEasyBean.setText(range + "");
                tvNumEasyBeanEasyBean.setText(easyNum + "");
            }
        } else {
            Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            finish();
        }
        // The login screen reports success through the ISLOGIN extra; true calls initData, which
        // rebuilds both URLs with the new token and starts the chain again.
        if (data != null) {
            isAlreadyLogin = data.getBooleanExtra(ISLOGIN, false);
            if (isAlreadyLogin) {
                initData();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @OnClick({R.id.ll_back_guide, R.id.btn_exchangeRecord_easyBean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_guide:
                finish();
                break;
            case R.id.btn_exchangeRecord_easyBean:
                //兑换记录
                boolean isNeedReLogin = reLoginUtils.isNeedReLogin("");
                if (isNeedReLogin) {
                    Intent intent = new Intent(EasyBeanActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(EasyBeanActivity.this, ExchangeRecordActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
