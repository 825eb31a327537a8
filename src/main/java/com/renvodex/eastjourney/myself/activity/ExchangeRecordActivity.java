/*
 * Shows the user's bean exchange records in a list, or an empty-state layout when there are none.
 * setData opens a loading dialog and sends one GET to a base URL plus the cached token. The body
 * is parsed with Gson into ExchangeRecordBean and then fills the list, shows the empty layout, or,
 * for state -1 with one of four listed error codes, may open the login screen for a result. A true
 * login flag in that result runs setData again with the newly cached token; a missing or false
 * flag closes the screen.
 */
package com.renvodex.eastjourney.myself.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.myself.adapter.ExchangeRecordAdapter;
import com.renvodex.eastjourney.myself.bean.ExchangeRecordBean;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ReLoginUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class ExchangeRecordActivity extends BaseActivity {

    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.lv_exchangeRecord)
    ListView lvExchangeRecord;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    /**
     * Rebuilt in each setData call, so it carries the token that was current at the last request.
     */
    private String url_2;
    private ExchangeRecordAdapter exchangeRecordAdapter;
    private String ISLOGIN = "islogin";
    private boolean isAlreadyLogin;
    /**
     * Passed to startActivityForResult; onActivityResult does not compare it.
     */
    private int EXCHANGERECORD_REQUESTCODE = 1007;
    private ReLoginUtils reLoginUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_record);
        ButterKnife.bind(this);
        AppInterview.appInterView(MyApplication.getInstance(), "1311", "");

        initData();
    }

    private void initData() {
        tvGuide.setText(getString(R.string.exchange_record));

        // Must exist before setData runs, because processData needs it for state -1 answers.
        reLoginUtils = new ReLoginUtils(this);
        setData();
    }

    private void setData() {
        // A failure while opening the dialog is swallowed so the request is still sent.
        try {
            showLoadingDialog(true);
        } catch (Exception e) {
        }
        url_2 = Constants.url.EXCHANGEBEAN_URL + CacheDataUtils.getToken(this);
        getDataFromService(url_2);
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
                        // A failed request shows the empty layout and a toast, the same as a body
                        // that cannot be parsed.
                        emptyLl.setVisibility(View.VISIBLE);
                        Toast.makeText(ExchangeRecordActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        processData(response);
                    }
                });
    }

    private void processData(String response) {
        if (response != null) {
            // The dialog is dismissed before parsing, so each non-null branch below ends with it
            // closed.
            dismissLoadingDialog();
            ExchangeRecordBean exchangeRecordBean;
            // Gson's syntax errors are subclasses of JsonParseException, so a malformed body
            // becomes null here and shows the empty state instead of throwing.
            try {
                exchangeRecordBean = new Gson().fromJson(response, ExchangeRecordBean.class);
            } catch (JsonParseException e) {
                exchangeRecordBean = null;
            }
            if (exchangeRecordBean == null) {
                emptyLl.setVisibility(View.VISIBLE);
                Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                return;
            }
            int state = exchangeRecordBean.getState();
            // When the code is not one of the four listed, or ReLoginUtils says no login is
            // needed, nothing on screen changes.
            if (-1 == state) {
                String error_code = exchangeRecordBean.getError_code();
                if ("99992".equals(error_code) || "99993".equals(error_code) || "99994".equals(error_code) || "99995".equals(error_code)) {
                    boolean needReLogin = reLoginUtils.isNeedReLogin(error_code);
                    if (needReLogin) {
                        Intent intent = new Intent(ExchangeRecordActivity.this, LoginActivity.class);
                        startActivityForResult(intent, EXCHANGERECORD_REQUESTCODE);
                    }
                }
            } else {
                List<ExchangeRecordBean.DataBean> datas = exchangeRecordBean.getData();
                // A null or empty data list counts as no records; otherwise a new adapter replaces
                // any earlier one.
                if (datas != null && datas.size() > 0) {
                    emptyLl.setVisibility(View.GONE);
                    exchangeRecordAdapter = new ExchangeRecordAdapter(this, datas);
                    lvExchangeRecord.setAdapter(exchangeRecordAdapter);
                } else {
                    emptyLl.setVisibility(View.VISIBLE);
                }
            }
        } else {
            dismissLoadingDialog();
            Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            finish();
        }
        if (data != null) {
            isAlreadyLogin = data.getBooleanExtra(ISLOGIN, false);
            if (isAlreadyLogin) {
                // After a successful login, setData reopens the dialog and fetches again with the
                // new token.
                setData();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @OnClick(R.id.ll_back_guide)
    public void onClick() {
        finish();
    }
}
