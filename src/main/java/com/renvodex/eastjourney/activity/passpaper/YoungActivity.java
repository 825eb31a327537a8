/*
 * Lists the clients of a chat room and opens a one-to-one chat with the tapped client. onCreate
 * reads the room name, room type and a serialized client list from the launching intent. initView
 * sets the title and keeps one entry per uid in clientTempItems. initData gives that list to
 * YoungAdapter and handles chat taps, sending the user either to login or to
 * PToPChattingResolvedActivity. initView must run before initData, because the adapter and the tap
 * handler both use clientTempItems and reLoginUtils.
 */
package com.renvodex.eastjourney.activity.passpaper;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.ArrayMap;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.adapter.passpaper.YoungAdapter;
import com.renvodex.eastjourney.app.AppInterview;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.passpaper.ClientItem;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ReLoginUtils;

import java.util.ArrayList;
import java.util.Map;

public class YoungActivity extends BaseActivity {
    /**
     * Intent extra keys; ROOM_NAME and TO_UID are also the keys used when starting the chat
     * screen.
     */
    private static String ROOM_NAME = "roomname";
    private static String ROOM_TYPE = "room_type";
    private static String CLIENTS = "clientitem";
    private static String TO_UID = "to_uid";
    @BindView(R.id.tv_guide)
    TextView tvGuide;

    @BindView(R.id.lv_young)
    ListView lvYoung;
    private YoungAdapter youngAdapter;

    private String chatRoomName;
    private int room_type;
    private ArrayList<ClientItem> clientItems;
    private ArrayList<ClientItem> clientTempItems;
    private ArrayMap<Integer, ClientItem> arrayMap;

    private ReLoginUtils reLoginUtils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_young);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        chatRoomName = intent.getStringExtra(ROOM_NAME);
        // Falls back to 0 when the extra is absent.
        room_type  = intent.getIntExtra(ROOM_TYPE,0);
        // Null when the extra is absent; initView checks for that before reading the list.
        clientItems = (ArrayList<ClientItem>) intent.getSerializableExtra(CLIENTS);

        initView();

        initData();
    }

    private void initView() {
        AppInterview.appInterView(MyApplication.getInstance(),"1202","");
        tvGuide.setText(chatRoomName);

        reLoginUtils = new ReLoginUtils(this);

        clientTempItems = new ArrayList<>();

        // android.util.ArrayMap needs API 19, so on lower levels clientTempItems stays empty and
        // the list shows no rows.
        if(Build.VERSION.SDK_INT >= 19){
            arrayMap = new ArrayMap<>();

            if(clientItems != null) {
                for (int i = 0; i < clientItems.size(); i++) {
                    ClientItem clientItem = clientItems.get(i);
                    // A repeated uid replaces the earlier entry: uids 5, 7, 5 give two entries,
                    // with the second 5 kept.
                    arrayMap.put(clientItem.getUid(), clientItem);
                }
            }

            // Rows follow the map's own iteration order, not the order in the intent.
            for(Map.Entry<Integer, ClientItem> entry : arrayMap.entrySet()) {
                clientTempItems.add(entry.getValue());
            }

        }
    }

    private void initData() {
        youngAdapter = new YoungAdapter(this,clientTempItems);
        lvYoung.setAdapter(youngAdapter);
        youngAdapter.setOnChatListener(new YoungAdapter.OnChatListener() {
            @Override
            public void onChatListener(int positon) {
               // The position indexes clientTempItems, the same list the adapter displays.
               final ClientItem clientItem = clientTempItems.get(positon);
                int user_id = CacheDataUtils.getUserId(YoungActivity.this);
                // Taps on the signed-in user's own entry do nothing.
                if(user_id != clientItem.getUid()) {
                    boolean needReLogin = reLoginUtils.isNeedReLogin("");
                    if (needReLogin) {
                        Intent intent = new Intent(YoungActivity.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(YoungActivity.this, PToPChattingResolvedActivity.class);
                        // The client's name goes under the room-name key and the uid under TO_UID.
                        intent.putExtra(ROOM_NAME, clientItem.getClient_name());
                        intent.putExtra(TO_UID, clientItem.getUid());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @OnClick(R.id.ll_back_guide)
    public void onClick() {
        finish();
    }
}
