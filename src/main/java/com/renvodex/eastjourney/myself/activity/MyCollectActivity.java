/*
 * Shows the user's collected items in a list whose adapter is created at start with an empty list,
 * with the empty layout showing until data arrives. The request goes through MyModuleUtil, which
 * reports to requestCollectInfoListener. A "state" of "0" hands the body back to MyModuleUtil for
 * parsing into the list; any other state sends its error_code to processError and empties the
 * list. For two listed error codes, processError shows a dialog whose button opens the login
 * screen with request code 11, and coming back with that code sends the request again whatever the
 * result.
 */
package com.renvodex.eastjourney.myself.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.renvodex.eastjourney.dialog.CommonDialog;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.music.listener.HttpResponseListener;
import com.renvodex.eastjourney.myself.MyModuleUtil;
import com.renvodex.eastjourney.myself.adapter.MyCollectAdapter;
import com.renvodex.eastjourney.myself.bean.MyCollectBean;
import com.renvodex.eastjourney.utils.ILog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.iv_back_guide)
    ImageView ivBackGuide;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.lv_myCollect)
    ListView lvMyCollect;
    /**
     * Starts empty and is shared with the adapter; a successful response replaces it with the list
     * from processCollectInfo, which is then passed to the adapter through setDataSource.
     */
    private List<MyCollectBean> mCollectBeanList = new ArrayList<>();
    private MyCollectAdapter mCollectAdapter;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.empty_txt)
    TextView emptyTxt;
    @BindView(R.id.empty_layout)
    FrameLayout mEmptyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);
        AppInterview.appInterView(MyApplication.getInstance(), "1302", "");
        initData();
    }

    private void initData() {
        mCollectAdapter = new MyCollectAdapter(this, mCollectBeanList);
        lvMyCollect.setAdapter(mCollectAdapter);
        // The empty layout stays until the first response, so a request that never succeeds leaves
        // it showing.
        setEmptyLayout(true);
        requsetCollectInfo();
        tvGuide.setText(R.string.my_collect_title);
    }

    private void requsetCollectInfo() {
        MyModuleUtil.getInstance().requestCollectInfo(this, requestCollectInfoListener);
    }

    /**
     * Set up as a field initializer, so it already exists when initData passes it to MyModuleUtil.
     */
    HttpResponseListener requestCollectInfoListener = new HttpResponseListener() {
        @Override
        public void onSuccess(String response, int id, String type) {
            ILog.i("fyj", "MyCollectActivity.requestCollectInfoListener.onSuccess:" + response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // getString coerces a numeric value, so a state sent as 0 or as "0" both count as
                // success; a missing key throws and lands in the catch.
                String state = jsonObject.getString("state");
                if (!"0".equals(state)) {
                    ILog.i("fyj", "MyCollectActivity.requestCollectInfoListener[onSuccess] error " + response);
                    // getInt throws if error_code is missing. The exception skips the clearing
                    // below, so the catch clears the list instead.
                    int errorCode = jsonObject.getInt("error_code");
                    processError(errorCode);
                    if (mCollectBeanList != null) {
                        mCollectBeanList.clear();
                    } else {
                        mCollectBeanList = new ArrayList<>();
                    }
                    setEmptyLayout(true);
                } else {
                    mCollectBeanList = MyModuleUtil.getInstance().processCollectInfo(response);
                }
            } catch (Exception e) {
                // Any exception here, JSON errors included, clears the list and shows a toast; the
                // check below then shows the empty layout.
                ILog.i("fyj", "MyCollectActivity.requestCollectInfoListener[onSuccess] exception " + e.getMessage());
                mCollectBeanList.clear();
                Toast.makeText(MyCollectActivity.this, R.string.request_my_collect_error, Toast.LENGTH_SHORT).show();
            }
            // Runs after both branches and after the catch, so the list or the empty layout shows
            // to match the list's contents.
            if (mCollectBeanList.isEmpty()) {
                setEmptyLayout(true);
            } else {
                setEmptyLayout(false);
                mCollectAdapter.setDataSource(mCollectBeanList);
                mCollectAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(Call call, Exception e, int id, String type) {
            // A network failure is only logged; the list and the empty layout stay as they were.
            ILog.i("fyj", "MyCollectActivity.requestCollectInfoListener[onError]:" + e.getMessage());
        }
    };

    /**
     * The list and the two empty-state views are toggled together, so exactly one of the list or
     * the empty state is visible.
     */
    public void setEmptyLayout(boolean isEmpty) {
        if (isEmpty) {
            lvMyCollect.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
            emptyLl.setVisibility(View.VISIBLE);
        } else {
            lvMyCollect.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
            emptyLl.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ll_back_guide)
    public void onClick() {
        finish();
    }

    private void processError(int errorCode) {
        // Only these two codes lead to the login dialog; every other code just shows the toast.
        if (99992 == errorCode || 99993 == errorCode) {
            new CommonDialog(MyCollectActivity.this)
                    .setContent(getString(R.string.token_error))
                    .setButtonObserver(new CommonDialog.ButtonObserver() {
                        @Override
                        public void observer(CommonDialog dialog) {
                            Intent intent = new Intent(MyCollectActivity.this, LoginActivity.class);
                            intent.putExtra("isFromMyCollect", true);
                            // Request code 11 is the one onActivityResult checks for.
                            startActivityForResult(intent, 11);
                        }
                    }, null)
                    .show();
        } else {
            Toast.makeText(MyCollectActivity.this, R.string.request_my_collect_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code sends the request again, including a cancelled login, in which case the
        // same error can come back.
        if (requestCode == 11) {
            requsetCollectInfo();
        }
    }

}
