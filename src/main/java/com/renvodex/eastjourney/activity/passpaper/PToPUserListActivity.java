/*
 * Shows a list of chat users handed over by the launching intent, under a title from the same
 * intent, and opens a one-to-one chat when a row's chat action fires. onCreate reads both extras,
 * then initView sets the title and creates reLoginUtils before initData builds the adapter,
 * because the chat listener uses that helper. A null or empty list shows only the empty layout. A
 * chat request for the current user's own id does nothing, and a user who needs to log in again is
 * sent to the login screen instead of the chat.
 */
package com.renvodex.eastjourney.activity.passpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.adapter.passpaper.PToPUserListAdapter;
import com.renvodex.eastjourney.app.AppInterview;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.passpaper.ChatUserInfo;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ReLoginUtils;

import java.util.ArrayList;

public class PToPUserListActivity extends BaseActivity {

    private PToPUserListAdapter pToPUserListAdapter;

    /**
     * Intent extra keys: ROOM_NAME and CLIENTS are read from the launching intent, and ROOM_NAME
     * and TO_UID are written into the chat intent.
     */
    private static String ROOM_NAME = "roomname";
    private static String TO_UID = "to_uid";
    private static String CLIENTS = "clientitem";

    private String chatRoomName;

    @BindView(R.id.lv_ptop)
    ListView lvPtoP;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;

    private ArrayList<ChatUserInfo> pToPUserInfos;
    private ReLoginUtils reLoginUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pto_puser_list);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        chatRoomName = intent.getStringExtra(ROOM_NAME);
        // Unchecked cast: the launcher must put an ArrayList of ChatUserInfo under CLIENTS. Null
        // is allowed and initData treats it as empty.
        pToPUserInfos = (ArrayList<ChatUserInfo>) intent.getSerializableExtra(CLIENTS);

        // Order matters: initView creates reLoginUtils, which the listener set in initData calls.
        initView();
        initData();
    }

    private void initView() {
        AppInterview.appInterView(MyApplication.getInstance(), "1204", "");
        tvGuide.setText(chatRoomName);
        reLoginUtils = new ReLoginUtils(this);
    }

    private void initData() {
        // With no users, no adapter is ever set, so the ListView stays empty and only the empty
        // layout is visible.
        if (pToPUserInfos == null || pToPUserInfos.size() == 0) {
            emptyLl.setVisibility(View.VISIBLE);
        } else {
            emptyLl.setVisibility(View.GONE);
            pToPUserListAdapter = new PToPUserListAdapter(PToPUserListActivity.this, pToPUserInfos);
            lvPtoP.setAdapter(pToPUserListAdapter);

            pToPUserListAdapter.setOnChatListener(new PToPUserListAdapter.OnChatListener() {
                @Override
                public void onChatListener(int positon) {
                    // The position is looked up in the same list that was given to the adapter.
                    ChatUserInfo pToPUserInfo = pToPUserInfos.get(positon);
                    int user_id = CacheDataUtils.getUserId(PToPUserListActivity.this);
                    // Tapping the logged-in user's own entry is silently ignored.
                    if (user_id != pToPUserInfo.getId()) {
                        boolean isNeedReLogin = reLoginUtils.isNeedReLogin("");
                        // When a new login is needed, only LoginActivity opens, and the user has
                        // to tap the row again afterwards to chat.
                        if (isNeedReLogin) {
                            Intent reLoginItent = new Intent(PToPUserListActivity.this, LoginActivity.class);
                            startActivity(reLoginItent);
                        } else {
                            Intent intent = new Intent(PToPUserListActivity.this, PToPChattingResolvedActivity.class);
                            // The chat screen gets the peer's nickname under the room-name key and
                            // the peer's int id under TO_UID.
                            intent.putExtra(ROOM_NAME, pToPUserInfo.getNickname());
                            intent.putExtra(TO_UID, pToPUserInfo.getId());
                            startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    @OnClick(R.id.ll_back_guide)
    public void onClick() {
        finish();
    }
}
