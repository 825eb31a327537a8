/*
 * Lets the user type feedback of up to 200 characters and send it as the "content" form field of a
 * POST. A counter next to the input shows the current length after each edit. While the request is
 * out, the submit text view is unclickable and gray; the error callback and any non-null response
 * make it clickable and white again. A response whose "state" parses to 0 shows a success toast
 * and closes the screen; any other state keeps the text so it can be sent again.
 */
package com.renvodex.eastjourney.myself.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.renvodex.eastjourney.utils.ILog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity{
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.tv_inputNum_fadeBack)
    TextView tvInputNumFadeBack;
    @BindView(R.id.et_input_fadeBack)
    EditText etInputFadeBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fade_back);
        ButterKnife.bind(this);
        AppInterview.appInterView(MyApplication.getInstance(), "1304", "");

        initView();
    }

    private void initView(){
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText(getString(R.string.put));
        tvGuide.setText(getString(R.string.feed_back));

        // LengthFilter caps the input at 200 characters, so the counter reads from 0 to 200 and
        // pasted text beyond the cap is cut off.
        etInputFadeBack.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        etInputFadeBack.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions included, so the counter follows the real
                // length.
                tvInputNumFadeBack.setText(s.length()+"");
            }
        });
    }

    @OnClick({R.id.ll_back_guide, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_guide:
                finish();
                break;
            case R.id.tv_cancel:
                String fadeBack = etInputFadeBack.getText().toString();
                // Only a completely empty text is refused; text made only of spaces is still sent.
                if (!"".equals(fadeBack)){
                    // Disabling the view before sending keeps repeated taps from posting the same
                    // feedback twice; onError or processData enables it again.
                    tvCancel.setClickable(false);
                    tvCancel.setTextColor(Color.GRAY);
                    // Unlike the other requests in these screens, this URL gets no token appended.
                    String url = Constants.url.FADEBACK_URL;
                    showLoadingDialog();
                    upLoadFadeBack(url, fadeBack);
                }else{
                    Toast.makeText(this,getString(R.string.feed_back_not_null),Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void upLoadFadeBack(String url,String fadeback){
        OkHttpUtils.post()
                .url(url)
                .addParams("content",fadeback)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(FeedBackActivity.this,getString(R.string.put_fail),Toast.LENGTH_SHORT).show();
                        tvCancel.setClickable(true);
                        tvCancel.setTextColor(Color.WHITE);
                       dismissLoadingDialog();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        processData(response);
                        // Runs after processData, which may already have called finish on success.
                        dismissLoadingDialog();
                    }
                });
    }

    private void processData(String response) {
        ILog.i("TAG","FeedBackActivity[processData]:"+response);
        if (response != null) {
            tvCancel.setClickable(true);
            tvCancel.setTextColor(Color.WHITE);
            // Starts at -1, so a body that is not JSON, or has no "state", counts as a failure.
            int state = -1;
            try {
                state = new JSONObject(response).optInt("state", -1);
            } catch (JSONException e) {
            }
            // Only state 0 is an accepted feedback; otherwise the text stays for another try.
            if (state != 0) {
                Toast.makeText(this, getString(R.string.put_fail), Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this, getString(R.string.feed_back_success), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        }
    }
}
