/*
 * Runs a chat room screen over a WebSocket. initview wires the views, reads the room name, type
 * and destination from the launching intent, and opens the socket; onOpen then sends a login JSON.
 * Every incoming text frame is handed from the socket thread to the main-thread handler. The
 * handler turns "say" frames into list rows and "login" frames into the member list, and it is the
 * login reply that first builds the list adapter. Sent text goes out as a "say" frame addressed to
 * all. Layout listeners keep the input bar clear of the system bars or the keyboard, and a
 * downward drag on the chat area hides the keyboard.
 */
package com.renvodex.eastjourney.activity.passpaper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.adapter.passpaper.MessageAdapter;
import com.renvodex.eastjourney.app.AppInterview;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.passpaper.ChatInfo;
import com.renvodex.eastjourney.bean.passpaper.ChatLoginInfo;
import com.renvodex.eastjourney.bean.passpaper.ClientItem;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;

public class ChattingResolvedActivity extends BaseActivity implements
        View.OnClickListener {
    /** 打印标识 */
    private static final String TAG = "ResolvedActivity";
    /**
     * Parsed into uri near the end of initview, just before the client is built.
     */
    private static String MY_URI = Constants.url.CHATROOM_URL;
    /** WebSocket客户端 */
    private WebSocketWorker webSocketWorker;
    /** websocketUri */
    private URI uri;
    /** 内容布局 */
    private FrameLayout content;
    /** 内容面板监听器是否完成 */
    private boolean mLayoutComplete = false;
    /** 内容列表 */
    private RecyclerView mContentRyv;
    /** 发送输入框 */
    private EditText mSendEdt;
    /** 发送按钮 */
    private Button mSendMsgBtn;
    /** 发送内容的适配器 */
    private MessageAdapter messageAdapter;
    /** 默认布局 */
    private ScrollView mScrollView;
    private LinearLayout llInputChatRoom;// 聊天的输入区域布局
    private ImageView ivTitleEndImg;// 标题右侧图标
    private TextView mTitle;// 标题
    private LinearLayout ivBack;
    /** 消息列表 */
    private ArrayList<com.renvodex.eastjourney.bean.passpaper.Message> messages = new ArrayList<>();
    /** 当前登录用户唯一标识 **/
    private int mySelfUid = -1;
    /**
     * 手指按下时的Y轴坐标值
     */
    private int oldY = 0;
    /**
     * 手指移动时的Y轴坐标值
     */
    private int newY = 0;
    /**
     * These keys read the extras of the launching intent and, in onClick, fill the intent for
     * YoungActivity; CLIENTS is only ever written.
     */
    private static String ROOM_NAME = "roomname";
    private static String ROOM_TYPE = "room_type";
    private static String DESTINATION = "destination";
    private static String CLIENTS = "clientitem";
    private String chatRoomName;
    private int room_type;
    private String destination;
    /**
     * Filled by each login reply in the handler without clearing first, then passed to
     * YoungActivity; cleared in onDestroy.
     */
    private ArrayList<ClientItem> clientItems;
    private ChatLoginInfo chatLoginInfo;

    /**
     * Needs setContentView to have run first, since every view comes from findViewById. The socket
     * is connected last, after all listeners and intent fields are in place, because onOpen reads
     * room_type and destination.
     */
    private void initview() {

        content = (FrameLayout) findViewById(android.R.id.content);
        mContentRyv = (RecyclerView) findViewById(R.id.rv_msg_chatRoom);
        mSendEdt = (EditText) findViewById(R.id.et_input_chatRoom);
        mSendMsgBtn = (Button) findViewById(R.id.btn_send_chatRoom);
        mScrollView = (ScrollView) findViewById(R.id.scrollView_chat);
        llInputChatRoom = (LinearLayout) findViewById(R.id.ll_chat_chatRoom);
        ivTitleEndImg = (ImageView) findViewById(R.id.iv_bookcrack_titlebar);
        ivBack = (LinearLayout) findViewById(R.id.ll_back_guide);
        mTitle = (TextView) findViewById(R.id.tv_guide);

        ivTitleEndImg.setImageResource(R.drawable.icon_czt_friend);
        ivTitleEndImg.setVisibility(View.VISIBLE);
        mScrollView.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivTitleEndImg.setOnClickListener(this);
        // The posted runnable runs only after the first layout pass, so the content listener below
        // ignores the layouts caused by startup. The direct reSizeInputLayout call further down
        // covers that first pass.
        content.post(new Runnable() {
            @Override
            public void run() {
                mLayoutComplete = true;
            }
        });

        // Once the flag is set, this listener reapplies the system-bar margin on every later
        // global layout of the content frame.
        content.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (mLayoutComplete) {
                            reSizeInputLayout();
                        }
                    }
                });

        reSizeInputLayout();

        // Treats the keyboard as shown when more than 200 px of the root view lies below the
        // visible frame. Example: root height 1920 with r.bottom 1100 leaves 820, so the list
        // scrolls down and the margin is dropped. With r.bottom 1794 only 126 is hidden, so the
        // system-bar margin is put back.
        llInputChatRoom.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                Rect r = new Rect();
                                llInputChatRoom.getWindowVisibleDisplayFrame(r);
                                int screenHeight = llInputChatRoom
                                        .getRootView().getHeight();
                                if (screenHeight - r.bottom > 200) {
                                    scollToBottom();
                                    // While the keyboard is up, the bottom margin reserved by
                                    // reSizeInputLayout is removed.
                                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llInputChatRoom
                                            .getLayoutParams();
                                    if (lp.bottomMargin != 0) { // the same params again would lay out again, endlessly
                                        lp.setMargins(0, 0, 0, 0);
                                        llInputChatRoom.setLayoutParams(lp);
                                    }
                                } else {
                                    reSizeInputLayout();
                                }
                            }
                        });
        // oldY and newY are shared with the list's listener below, and both use the same rule. On
        // release, a finger that ended more than 10 px lower than it started hides the keyboard.
        // Example: down at 500 and up at 515 gives 15, so it hides; an upward drag gives a
        // negative value and does nothing. Returning false lets the view still handle the event.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    oldY = newY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    newY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (newY - oldY > 10) {
                        hideSoftInput(ChattingResolvedActivity.this, mSendEdt);

                    }
                    break;
                default:
                    break;
                }

                return false;
            }
        });
        // Same drag-down rule as the scroll view listener, so a drag that starts on the list also
        // hides the keyboard.
        mContentRyv.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    oldY = newY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    newY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (newY - oldY > 10) {
                        hideSoftInput(ChattingResolvedActivity.this, mSendEdt);

                    }
                    break;
                default:
                    break;
                }

                return false;
            }
        });
        // The box is cleared before anything is sent, so text from a failed send is not restored.
        // The row for your own message is not added here; it appears only when the server echoes a
        // "say" frame whose from_uid matches mySelfUid. Empty input builds the JSON but sends
        // nothing.
        mSendMsgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String content = mSendEdt.getText().toString();

                mSendEdt.getText().clear();

                // Focus is requested again 200 ms later so the user can keep typing straight after
                // sending.
                mSendEdt.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSendEdt.requestFocus();
                    }
                }, 200);
                // The payload always targets every client: type "say", to_client_id "all" and an
                // empty to_client_name.
                String type = "say";
                String to_client_id = "all";
                String to_client_name = "";
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", type);
                    jsonObject.put("to_client_id", to_client_id);
                    jsonObject.put("to_client_name", to_client_name);
                    // Any exception from put, toString or send, such as sending before the socket
                    // is open, ends in the catch and its toast.
                    if (!TextUtils.isEmpty(content)) {
                        jsonObject.put("content", content);
                        String chatContent = jsonObject.toString();
                        webSocketWorker.send(chatContent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ChattingResolvedActivity.this,
                            getString(R.string.connect_service_fail), Toast.LENGTH_SHORT)
                            .show();
                }

            }
        });
        // getIntExtra gives 0 when ROOM_TYPE is absent, and the two string extras are null when
        // absent. All three go into the login frame sent in onOpen.
        chatRoomName = getIntent().getStringExtra(ROOM_NAME);
        room_type = getIntent().getIntExtra(ROOM_TYPE, 0);
        destination = getIntent().getStringExtra(DESTINATION);
        clientItems = new ArrayList<ClientItem>();
        chatLoginInfo = new ChatLoginInfo();
        mTitle.setText(chatRoomName);
        try {
            uri = new URI(MY_URI);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // Draft_17 selects the protocol draft the client uses for its handshake.
        webSocketWorker = new WebSocketWorker(uri, new Draft_17());
        // Returns at once: the handshake runs on the client's own thread, and a failure reaches
        // onError's toast.
        webSocketWorker.connect();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initview, which looks up its views.
        setContentView(R.layout.activity_chat_room);
        AppInterview.appInterView(MyApplication.getInstance(), "1201", "");
        AndroidBug5497Workaround.assistActivity(ChattingResolvedActivity.this);
        initview();
    }

    /**
     * Wraps the shared messages list in a new adapter and layout manager. It runs from the handler
     * on each login reply that carries a client_list, so the adapter does not exist before that
     * reply. Nested scrolling is turned off; scollToBottom moves the outer scroll view instead.
     */
    private void initData() {

        messageAdapter = new MessageAdapter(this, messages);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mContentRyv.setAdapter(messageAdapter);
        mContentRyv.setLayoutManager(manager);
        mContentRyv.setNestedScrollingEnabled(false);
    }

    /**
     * A click on mScrollView also lands here, but no case matches its id, so it does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        case R.id.iv_bookcrack_titlebar:
            Intent intent = new Intent(this, YoungActivity.class);
            intent.putExtra(ROOM_NAME, chatRoomName);
            intent.putExtra(ROOM_TYPE, room_type);
            intent.putExtra(CLIENTS, clientItems);
            startActivity(intent);
            break;
        case R.id.ll_back_guide:
            this.finish();
            break;
        }
    }

    /** WebSocket客户端 */
    private class WebSocketWorker extends WebSocketClient {

        public WebSocketWorker(URI serverUri, Draft draft) {
            super(serverUri, draft);
        }

        /**
         * Runs on the client's thread once the handshake succeeds. It logs in with the cached
         * token plus the room_type and destination read from the intent.
         */
        @Override
        public void onOpen(ServerHandshake handshakedata) {
            JSONObject jsonObject = new JSONObject();
            String token = CacheDataUtils
                    .getToken(ChattingResolvedActivity.this);
            String type = "login";
            try {
                jsonObject.put("type", type);
                jsonObject.put("token", token);
                jsonObject.put("room_type", room_type);
                jsonObject.put("destination", destination);
                String login_data = jsonObject.toString();
                webSocketWorker.send(login_data);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ChattingResolvedActivity.this,
                        getString(R.string.connect_service_fail), Toast.LENGTH_SHORT)
                        .show();
            }

        }

        /**
         * Called on the socket thread, so the raw text is put in a Bundle under "info" and posted
         * to the handler. The handler was created on the main thread and does its UI work there.
         */
        @Override
        public void onMessage(String message) {
            Bundle bundle = new Bundle();
            bundle.putString("info", message);
            Message msg = new Message();
            msg.setData(bundle);
            handler.sendMessage(msg);
        }

        /**
         * Also called off the main thread, so the toast is shown through runOnUiThread.
         */
        @Override
        public void onError(Exception ex) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            Toast.makeText(
                    ChattingResolvedActivity.this,
                    getString(R.string.enter_chatroom_fail), Toast.LENGTH_SHORT)
                    .show();
                }
            });
        }

        /**
         * Nothing is done on close; the activity makes no attempt to reconnect.
         */
        @Override
        public void onClose(int code, String reason, boolean remote) {
        }
    }

    /** 异步消息相应处理方法 */
    Handler handler = new Handler() {
        // Any frame with a nonzero integral shows the reward toast, whatever its type. optString
        // returns "" for a missing message_type, so frames with no message_type go on to the type
        // check. Frames that carry a message_type do nothing beyond the reward toast.
        @Override
        public void handleMessage(Message msg) {
            Bundle b = msg.getData();
            String response = b.getString("info");
            if (response != null) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    if (jsonObject != null) {
                        String message_type = jsonObject
                                .optString("message_type");
                        int integral = jsonObject.optInt("integral");
                        if (integral != 0) {
                            operateSuccess(getString(
                                    R.string.congradualation_get_easybean, integral));
                        }
                        if (message_type == null || "".equals(message_type)) {
                            String type = jsonObject.optString("type");
                            // Gson maps the whole frame onto ChatInfo. Side 0 is another user and
                            // 1 is yourself, and a null avatar becomes "".
                            if ("say".equals(type)) {
                                ChatInfo chatInfo = new Gson().fromJson(
                                        response, ChatInfo.class);
                                if (chatInfo != null) {
                                    String headIcon = chatInfo
                                            .getFrom_client_avatar();
                                    int from_uid = chatInfo.getFrom_uid();
                                    com.renvodex.eastjourney.bean.passpaper.Message message;
                                    // mySelfUid stays -1 until a login reply sets it, so every
                                    // "say" frame before that is shown as another user's.
                                    if (mySelfUid != from_uid) { // 其他用户发的消息
                                        if (headIcon != null) {
                                            message = new com.renvodex.eastjourney.bean.passpaper.Message(
                                                    chatInfo.getContent(),
                                                    0, headIcon);
                                        } else {
                                            message = new com.renvodex.eastjourney.bean.passpaper.Message(
                                                    chatInfo.getContent(),
                                                    0, "");
                                        }
                                        // 别人的消息添加到集合中
                                        messages.add(message);
                                        // The new row's index is the size after adding minus one.
                                        // Example: a list of 3 grows to 4, so 3 is inserted and
                                        // scrolled to.
                                        messageAdapter.notifyItemInserted(messages
                                                .size() - 1);
                                        mContentRyv.scrollToPosition(messages
                                                .size() - 1);
                                    } else { // 自己发送消息
                                        if (headIcon != null) {
                                            message = new com.renvodex.eastjourney.bean.passpaper.Message(
                                                    chatInfo.getContent(),
                                                    1, headIcon);

                                        } else {
                                            message = new com.renvodex.eastjourney.bean.passpaper.Message(
                                                    chatInfo.getContent(),
                                                    1, "");
                                        }

                                        messages.add(message);
                                        messageAdapter.notifyItemInserted(messages
                                                .size() - 1);
                                        mContentRyv.scrollToPosition(messages
                                                .size() - 1);

                                    }

                                    // Reads the list's children as they are now, so the outer
                                    // scroll targets the last row that is already laid out.
                                    scollToBottom();
                                }

                            } else if ("login".equals(type)) {

                                // 加入房间立即返回房间用户群
                                JSONObject client_list = jsonObject
                                        .optJSONObject("client_list");
                                // client_list is a JSON object whose values each describe one
                                // member. Fields that are missing come through as 0 or "" from the
                                // opt getters.
                                if (client_list != null) {
                                    if (client_list != null
                                            && !"".equals(client_list)) {
                                        Iterator<String> keys = client_list
                                                .keys();
                                        String key = "";
                                        JSONObject clientItem = null;
                                        int room_id = -1, uid = -1, sex = -1;
                                        String client_name, avatar, signature;
                                        while (keys.hasNext()) {
                                            key = keys.next();
                                            clientItem = client_list
                                                    .optJSONObject(key);
                                            if (clientItem == null) {
                                                // A value that is not an object returns from
                                                // handleMessage at once. Members already added stay,
                                                // but initData is skipped for this reply.
                                                return;
                                            }
                                            room_id = clientItem
                                                    .optInt("room_id");
                                            uid = clientItem.optInt("uid");
                                            sex = clientItem.optInt("sex");
                                            client_name = clientItem
                                                    .optString("client_name");
                                            avatar = clientItem
                                                    .optString("avatar");
                                            signature = clientItem
                                                    .optString("signature");

                                            ClientItem clientItem2 = new ClientItem(
                                                    room_id, uid, sex,
                                                    client_name, avatar,
                                                    signature);
                                            // Set inside the loop, so mySelfUid is updated only
                                            // when the list has at least one member.
                                            mySelfUid = CacheDataUtils.getUserId(ChattingResolvedActivity.this);
                                            clientItems.add(clientItem2);
                                        }
                                    }
                                    // Reached on each login reply that has a client_list, which
                                    // replaces the adapter over the same messages list.
                                    initData();
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    // Malformed JSON, or a Gson mapping failure, is printed and the frame is
                    // dropped.
                    e.printStackTrace();
                }

            }

        }
    };

    /**
     * Inflates a custom layout, sets its prompt text and shows it as a short toast centred on the
     * screen.
     */
    private void operateSuccess(String msg) {
        View toastView = null;
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        toastView = inflater.inflate(
                R.layout.travel_operate_success_toast_layout, null);
        TextView tv = (TextView) toastView.findViewById(R.id.prompt_txt);
        tv.setText(msg);
        Toast toast = new Toast(ChattingResolvedActivity.this);
        toast.setView(toastView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Shuts the socket on teardown. Only the member list is cleared; messages is left as it
        // is.
        webSocketWorker.close();
        clientItems.clear();

    }

    /**
     * 获取底部栏高度
     */
    public int getBottomKeyboardHeight() {
        // Real screen height minus the usable height gives the pixels taken by bars outside the
        // app area. Example: 1920 - 1794 = 126. If reflection fails, the real height is 0 and the
        // result is negative.
        int screenHeight = getAccurateScreenDpi()[1];
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 实际高度减去显示区域的高度就是底部被覆盖的高度
        return screenHeight - dm.heightPixels;
    }

    /**
     * 获取实际物理宽高
     *
     * @return
     */
    public int[] getAccurateScreenDpi() {
        // Calls Display.getRealMetrics by reflection and returns {width, height} in pixels. On any
        // failure both entries stay 0.
        int[] screenWH = new int[2];
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        try {
            Class<?> c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics",
                    DisplayMetrics.class);
            method.invoke(display, displayMetrics);
            screenWH[0] = displayMetrics.widthPixels;
            screenWH[1] = displayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return screenWH;
    }

    /**
     * 显示软键盘.
     *
     * @param context 上下文
     * @param view    当前的view
     */
    public static void showSoftInput(Context context, View view) {
        // SHOW_FORCED asks the input method to show even if the user did not request it.
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 隐藏软键盘.
     *
     * @param context 上下文
     * @param view    当前的view
     */
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // Hiding goes through the given view's window token, and the flags are 0.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 重新布局输入框
     */

    private void reSizeInputLayout() {
        // Reserves the bar height from getBottomKeyboardHeight as the input bar's bottom margin.
        // The keyboard listener sets this margin to zero again while the keyboard is shown.
        int marginBottom = getBottomKeyboardHeight();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llInputChatRoom
                .getLayoutParams();
        if (lp.bottomMargin != marginBottom) { // the same params again would lay out again, endlessly
            lp.setMargins(0, 0, 0, marginBottom);
            llInputChatRoom.setLayoutParams(lp);
        }
    }

    /**
     * 滑动到底部
     */
    private void scollToBottom() {
        // On an empty list childCount is 0, getChildAt(-1) returns null, and nothing scrolls.
        // Otherwise the outer scroll view moves to the Y of the list's last child.
        int childCount = mContentRyv.getChildCount();
        View childView = mContentRyv.getChildAt(childCount - 1);
        if (childView != null) {
            mScrollView.scrollTo(0, (int) childView.getY());
        }

    }

}
