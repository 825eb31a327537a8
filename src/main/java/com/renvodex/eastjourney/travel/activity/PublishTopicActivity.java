/*
 * Collects a reply's text and picked images for one topic, uploads them, and handles the login and
 * token-refresh outcomes. onCreate sets up the image grid with a single add slot, the
 * 140-character editor with a live counter, and the title bar. Tapping tv_cancel checks both
 * stored tokens: with them it calls sendTopicReply, otherwise it offers login and resends from
 * onActivityResult. mUploadReplyImgListener reads the upload response, and an expired token starts
 * a refresh whose listener stores the new token and calls sendTopicReply again. mIsRefreshToken
 * makes any failure after a refresh show a plain error instead of refreshing again.
 */
package com.renvodex.eastjourney.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.headicon.ImageItem;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.constant.MessageDef;
import com.renvodex.eastjourney.dialog.CommonDialog;
import com.renvodex.eastjourney.headicon.AndroidImagePicker;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.music.listener.HttpResponseListener;
import com.renvodex.eastjourney.music.utils.MusicUtil;
import com.renvodex.eastjourney.travel.adapter.PublishTopicReplyAdapter;
import com.renvodex.eastjourney.travel.utils.EmojiFilter;
import com.renvodex.eastjourney.travel.utils.TravelUtil;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.DensityUtil;
import com.renvodex.eastjourney.utils.ILog;
import com.renvodex.eastjourney.utils.StringUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class PublishTopicActivity extends BaseActivity {

    @BindView(R.id.iv_back_guide)
    ImageView ivBackGuide;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ed_huati_release)
    EditText edHuatiRelease;
    @BindView(R.id.gv_release)
    GridView gvRelease;
    @BindView(R.id.ll_back_guide)
    LinearLayout llBackGuide;
    @BindView(R.id.activity_release_huati)
    LinearLayout activityReleaseHuati;
    @BindView(R.id.iv_bookcrack_titlebar)
    ImageView ivBookcrackTitlebar;
    /**
     * Picked images followed by one trailing entry; a tap on the last position opens the picker,
     * so that entry must stay last.
     */
    private ArrayList<ImageItem> mImageList;
    private PublishTopicReplyAdapter releaseAdapter;
    @BindView(R.id.comment_char_count_txt)
    TextView mCommentCharCountTxt;

    /**
     * Replaced in initData by the "topicId" extra, which is null when the launching intent lacks
     * it.
     */
    private String mTopicId = "";
    /**
     * Set true by both refresh callbacks and never set back to false here. Once it is set, upload
     * failures show the generic error without reading error_code.
     */
    private boolean mIsRefreshToken = false;
    private MyOnAddClickListener mMyOnAddClickListener = null;
    /**
     * Upload callback: the loading dialog shown by sendTopicReply is dismissed first, whatever the
     * outcome.
     */
    private HttpResponseListener mUploadReplyImgListener = new HttpResponseListener() {
        @Override
        public void onSuccess(String response, int id, String type) {
            dismissLoadingDialog();
            // Any missing key or malformed JSON ends in the catch below, which only logs and shows
            // no dialog.
            try {
                JSONObject jsonObject = new JSONObject(response);
                String state = jsonObject.getString("state");
                String msg = jsonObject.getString("msg");
                // A non-"0" state is a failure, and the handling depends on whether a token
                // refresh has already run.
                if (!"0".equals(state)) {
                    ILog.i("pta", "PublishTopicActivity.mUploadReplyImgListener[onSuccess]:" + response);
                    if (mIsRefreshToken) {
                        new CommonDialog(PublishTopicActivity.this).setContent(getResources().getString(R.string.travel_publish_topic_error)).show();
                    } else {
                        int code = jsonObject.getInt("error_code");
                        if (1 == code) {
                            new CommonDialog(PublishTopicActivity.this).setContent(getResources().getString(R.string.travel_publish_topic_error)).show();
                        } else if (99993 == code) {
                            // Error 99993 is split on the message text: "exist" prompts for login,
                            // "expire" refreshes the token, and any other message shows nothing.
                            if (msg.contains("exist")) {
                                // The login dialog is shown only while this window has focus;
                                // otherwise the failure passes silently.
                                if (hasWindowFocus()) {
                                    new CommonDialog(PublishTopicActivity.this).setContent(getString(R.string.token_error))
                                            .setButtonObserver(new CommonDialog.ButtonObserver() {
                                                @Override
                                                public void observer(CommonDialog dialog) {
                                                    Intent intent = new Intent(PublishTopicActivity.this, LoginActivity.class);
                                                    intent.putExtra("isFromSpecial", "true");
                                                    intent.putExtra("operateType", "topic");
                                                    startActivity(intent);
                                                }
                                            }, null).show();
                                }
                            } else if (msg.contains("expire")) {
                                // mRefreshTokenResponseListener sets mIsRefreshToken and, on
                                // success, calls sendTopicReply again, so this branch can be
                                // reached only once.
                                MusicUtil.getInstance().refreshToken(Constants.url.REFRESH_TOKEN_URL, mRefreshTokenResponseListener,"comment");
                            }
                        } else if (MessageDef.PUHS_SENSITIVE_WORD == code) {
                            // The activity stays open so the user can edit the flagged text.
                            operateSuccess(getString(R.string.special_push_comment_sensitive),R.drawable.sensitive_prompt);
                            edHuatiRelease.setFocusable(true);
                        }
                    }
                }
                else {
                    // With state "0", only code "10001" counts as published; any other code leaves
                    // the screen open with no message.
                    String code = jsonObject.getString("code");
                    if("10001".equals(code)){
                        int integral = jsonObject.getInt("integral");
                        String toastContent;
                        // For example, an integral of 5 is formatted into the reward message as
                        // "5", while 0 or a negative value picks the message without points.
                        if (integral>0){
                            toastContent = getString(R.string.special_comment_success,""+integral);
                        }else {
                            toastContent = getString(R.string.special_comment_success_no_integral);
                        }
                        if (!TextUtils.isEmpty(toastContent)){
                            operateSuccess(toastContent);
                        }
                        // The launching intent is reused as the result data, carrying
                        // replySuccess=true back to the caller.
                        Intent intent = getIntent();
                        intent.putExtra("replySuccess",true);
                        setResult(Activity.RESULT_OK, intent);
                        PublishTopicActivity.this.finish();
                    }
                }
            } catch (Exception e) {
                ILog.i("pta", "PublishTopicActivity.mUploadReplyImgListener[onSuccess]:" + response);
                ILog.i("pta", "PublishTopicActivity.mUploadReplyImgListener[onSuccess]:" + e.getMessage());
            }
        }

        @Override
        public void onError(Call call, Exception e, int id, String type) {
            ILog.i("pta", "PublishTopicActivity.mUploadReplyImgListener[onError]:" + e.getMessage());
            new CommonDialog(PublishTopicActivity.this).setContent(getResources().getString(R.string.travel_publish_topic_error)).show();
            dismissLoadingDialog();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_huati);
        // Binding must come before initData, because initData sets the adapter on gvRelease.
        ButterKnife.bind(this);

        initData();
        initView();
        initEditReply();
    }

    private void initView() {
        // The close icon is resized to a 12dp square, converted to pixels for this screen.
        int size = DensityUtil.dip2px(MyApplication.getInstance(), 12);
        Picasso.with(this).load(R.drawable.icon_close_redbg)
                .resize(size ,size).into(ivBackGuide);
        tvGuide.setText(R.string.travel_publish_topic_title);
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText(R.string.travel_publish_topic);
        // getDimensionPixelSize already returns pixels, so COMPLEX_UNIT_PX keeps the size from
        // being scaled a second time.
        tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.east_dip_13));
    }


    private void initData() {
        // The list starts with one empty ImageItem, which serves as the add slot before any image
        // is picked.
        mImageList = new ArrayList<>();
        mImageList.add(new ImageItem());
        releaseAdapter = new PublishTopicReplyAdapter(this, mImageList);
        gvRelease.setAdapter(releaseAdapter);
        // Kept in a field so onDestroy can drop the reference.
        mMyOnAddClickListener = new MyOnAddClickListener();
        releaseAdapter.setOnAddClickListener(mMyOnAddClickListener);

        mTopicId = getIntent().getStringExtra("topicId");
    }

    private void initEditReply() {
        // The filters run in order: LengthFilter caps the text at 140 chars, and then EmojiFilter
        // is applied.
        edHuatiRelease.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140), new EmojiFilter()});
        edHuatiRelease.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter follows the current length; for example, 12 chars show "12/140字".
                mCommentCharCountTxt.setText(s.length() + "/140字");
            }
        });
    }

    @OnClick({R.id.ll_back_guide, R.id.tv_cancel})
    public void onClick(View view) {
        // The back area closes without setting a result, and tv_cancel, labelled as publish, sends
        // the reply.
        switch (view.getId()) {
            case R.id.ll_back_guide:
                finish();
                break;
            case R.id.tv_cancel:
                // Both the access token and the refresh token must be non-empty. Otherwise login
                // is started with request code 10, which onActivityResult checks before resending.
                if (!TextUtils.isEmpty(CacheDataUtils.getToken(this)) &&
                        !TextUtils.isEmpty(CacheDataUtils.getRefreshToken(this))) {
                    sendTopicReply();
                } else {
                    new CommonDialog(this).setContent(getString(R.string.token_error))
                            .setButtonObserver(new CommonDialog.ButtonObserver() {
                                @Override
                                public void observer(CommonDialog dialog) {
                                    Intent intent = new Intent(PublishTopicActivity.this, LoginActivity.class);
                                    intent.putExtra("isFromTravel", true);
                                    intent.putExtra("operateType", "topic");
                                    startActivityForResult(intent, 10);
                                }
                            }, null).show();
                }
                break;
        }
    }

    class MyOnAddClickListener implements PublishTopicReplyAdapter.OnAddClickListener {

        @Override
        public void onAddClick(View view, int positon) {
            // Only the last position, the add slot, opens the picker; taps on the other positions
            // are ignored.
            if (positon == mImageList.size() - 1) {
                AndroidImagePicker.getInstance().pickMulti(PublishTopicActivity.this, true,
                        new AndroidImagePicker.OnImagePickCompleteListener() {
                            @Override
                            public void onImagePickComplete(List<ImageItem> items) {
                                // A null or empty pick keeps the current list. A non-empty pick
                                // replaces all earlier picks and appends a new trailing entry. For
                                // example, picking 3 images gives a list of size 4, where position
                                // 3 opens the picker again.
                                if (items != null && items.size() > 0) {
                                    mImageList.clear();
                                    mImageList.addAll(items);
                                    mImageList.add(new ImageItem("none", "111", 123L));
                                    releaseAdapter.notifyDataSetChanged();
                                }
                            }
                        });
            }
        }
    }

    private void sendTopicReply() {
        // The text is trimmed before the blank check, so a reply of only spaces is rejected
        // without an upload.
        String replyContent = edHuatiRelease.getText().toString().trim();
        if (StringUtil.isBlank(replyContent)) {
            new CommonDialog(PublishTopicActivity.this).setContent(getString(R.string.travel_publish_topic_content_null)).show();
        } else {
            // The whole mImageList is passed, trailing entry included. The loading dialog is
            // dismissed by either callback of mUploadReplyImgListener.
            TravelUtil.getInstance().upLoadTopicReply(mTopicId, replyContent, mImageList, mUploadReplyImgListener);
            showLoadingDialog();
        }
    }

    /**
     * 刷新token
     */
    HttpResponseListener mRefreshTokenResponseListener = new HttpResponseListener() {
        @Override
        public void onSuccess(String response, int id, String type) {
            // The flag is set before the response is checked, so a failure on the resend will not
            // trigger another refresh.
            mIsRefreshToken = true;
            if (TextUtils.isEmpty(response)) {
                new CommonDialog(PublishTopicActivity.this).setContent(getResources().getString(R.string.travel_publish_topic_error)).show();
                return;
            }else {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String errorFlag = jsonObject.getString("state");
                    if (!"0".equals(errorFlag)) {//刷新失败
                        ILog.i("pta", "PublishTopicActivity.mRefreshTokenResponseListener[onSuccess]:" + response);
                        // Here error_code is compared as a string, while the upload listener reads
                        // it as an int.
                        String code = jsonObject.getString("error_code");
                        if ("99994".equals(code)) {
                            // Login is started without a request code, so onActivityResult does
                            // not resend after this login.
                            new CommonDialog(PublishTopicActivity.this).setContent(getString(R.string.token_error))
                                    .setButtonObserver(new CommonDialog.ButtonObserver() {
                                        @Override
                                        public void observer(CommonDialog dialog) {
                                            Intent intent = new Intent(PublishTopicActivity.this, LoginActivity.class);
                                            intent.putExtra("isFromSpecial", "true");
                                            intent.putExtra("operateType", "topic");
                                            startActivity(intent);
                                        }
                                    }, null).show();
                        } else if ("99995".equals(code)) {
                            // The same login prompt as for 99994.
                            new CommonDialog(PublishTopicActivity.this).setContent(getString(R.string.token_error))
                                    .setButtonObserver(new CommonDialog.ButtonObserver() {
                                        @Override
                                        public void observer(CommonDialog dialog) {
                                            Intent intent = new Intent(PublishTopicActivity.this, LoginActivity.class);
                                            intent.putExtra("isFromSpecial", "true");
                                            intent.putExtra("operateType", "topic");
                                            startActivity(intent);
                                        }
                                    }, null).show();
                        }else {
                            new CommonDialog(PublishTopicActivity.this).setContent(getResources().getString(R.string.travel_publish_topic_error)).show();
                        }
                    } else {//刷新成功
                        // A successful refresh stores the new token and expiry, then sends the
                        // reply again.
                        CacheDataUtils.putToken(PublishTopicActivity.this, jsonObject.getString("access_token"));
                        CacheDataUtils.putTokenExpire(PublishTopicActivity.this, jsonObject.getLong("expire"));
                        sendTopicReply();
                    }
                } catch (Exception e) {
                    ILog.i("pta", "PublishTopicActivity.mRefreshTokenResponseListener[onSuccess]:" + e.getMessage());
                    new CommonDialog(PublishTopicActivity.this).setContent(getResources().getString(R.string.travel_publish_topic_error)).show();
                }
            }
        }

        @Override
        public void onError(Call call, Exception e, int id, String type) {
            ILog.i("pta", "PublishTopicActivity.mRefreshTokenResponseListener[onError]:" + e.getMessage());
            mIsRefreshToken = true;
            new CommonDialog(PublishTopicActivity.this).setContent(getResources().getString(R.string.travel_publish_topic_error)).show();
        }
    };

    private void operateSuccess(String content){
        // Passing 0 leaves the layout's default prompt image in place.
        operateSuccess(content,0);
    }

    private void operateSuccess(String content,int promptImgResource) {
        // Inflated with a null root, and then shown as the custom view of a short toast centred on
        // screen.
        View toastView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.travel_operate_success_toast_layout, null);
        TextView tv = (TextView) toastView.findViewById(R.id.prompt_txt);
        tv.setText(content);
        // A value of 0 means no image resource, so the image view is left untouched.
        if (promptImgResource != 0) {
            ImageView img = (ImageView) toastView.findViewById(R.id.prompt_img);
            img.setImageResource(promptImgResource);
        }

        Toast toast = new Toast(this);
        toast.setView(toastView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This runs for any resultCode when returning from login. The reply is sent only when
        // both tokens are stored.
        if(requestCode == 10 && !TextUtils.isEmpty(CacheDataUtils.getToken(this)) &&
                !TextUtils.isEmpty(CacheDataUtils.getRefreshToken(this))){
            // This resend also runs when login was cancelled, as long as both tokens were already
            // stored.
            sendTopicReply();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the adapter, the image list and the add listener, and then tells the picker
        // singleton to release its state.
        super.onDestroy();
        if (releaseAdapter != null) {
            releaseAdapter.clear();
            releaseAdapter = null;
        }
        if (mImageList != null) {
            mImageList.clear();
            mImageList = null;
        }
        mMyOnAddClickListener = null;
        // The picker is a singleton that outlives this activity, so its onDestroy is called here.
        AndroidImagePicker.getInstance().onDestroy();
    }

}
