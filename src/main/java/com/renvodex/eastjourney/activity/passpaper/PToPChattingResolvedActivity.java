/*
 * Runs a one-to-one chat screen over a WebSocket. initview wires the views and layout listeners,
 * reads the room name and peer id from the intent, then opens the connection. The
 * WebSocketWorker's onOpen sends a bind message, and every text the server sends is wrapped in a
 * Bundle and passed to the main-thread handler. The handler's bind reply fills pToPChatInfo, loads
 * stored history through LitePal and builds the adapter with initData; later replies that carry
 * "where" are saved as Message rows, refresh the ContactList row and are appended to the list. The
 * input bar's bottom margin is kept equal to the navigation bar height, except while the soft
 * keyboard is up.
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
import com.renvodex.eastjourney.bean.passpaper.ChatLoginInfo;
import com.renvodex.eastjourney.bean.passpaper.ClientItem;
import com.renvodex.eastjourney.bean.passpaper.ContactList;
import com.renvodex.eastjourney.bean.passpaper.PToPChatInfo;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ILog;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class PToPChattingResolvedActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = "ResolvedActivity";
    /**
     * Parsed into uri in initview; if parsing throws, uri stays null and is still passed to the
     * WebSocketWorker constructor.
     */
    private static String MY_URI = Constants.url.CHATROOM_URL;
    /**
     * Intent extra keys read in initview: ROOM_NAME gives the title text, TO_UID the peer's id.
     */
    private static String ROOM_NAME = "roomname";
    private static String TO_UID = "to_uid";
    private static String CLIENTS = "clientitem";
    /**
     * Stays false until the post in initview runs after the first layout pass, so the root layout
     * listener does not call reSizeInputLayout before then.
     */
    private boolean mLayoutComplete = false;
    private URI uri;//服务器地址
    private String chatRoomName;//房间名
    private WebSocketWorker webSocketWorker;//连接网络信息
    private ArrayList<ClientItem> clientItems;//房间人数
    private int room_type;//房间类型
    private String destination;//备用
    private FrameLayout content;//聊天房间根布局
    private RecyclerView mContentRyv;//消息列表
    private EditText mSendEdt;//输入框
    private Button mSendMsgBtn;//发送按钮
    private MessageAdapter messageAdapter;//消息适配器
    private ChatLoginInfo chatLoginInfo;//房间信息
    private ScrollView mScrollView;
    private LinearLayout llInputChatRoom;
    /**
     * Backs the adapter built in initData. A bind reply may replace it with stored history before
     * initData runs; each later chat reply appends to it, so the adapter must hold the current
     * reference.
     */
    private List<com.renvodex.eastjourney.bean.passpaper.Message> messages=new ArrayList<>();
    private PToPChatInfo pToPChatInfo;
    /**
     * The peer's id, sent as a string in both the bind and the chat JSON; -1 when the intent has
     * no TO_UID extra.
     */
    private int toUid ;
    private int integral=0;//增加易豆数
    /**
     * Raw screen Y at ACTION_DOWN and at the latest ACTION_MOVE. Both touch listeners write these
     * two fields, so a swipe is measured on whichever view receives the gesture.
     */
    private int oldY =0;
    private int newY = 0;
    TextView tvGuide;
    ImageView ivBookcrackTitlebar;
    LinearLayout llBack;
    /**
     * Order matters: views are found before listeners reference them, and the socket is connected
     * last, after toUid is read, because onOpen sends toUid in the bind message.
     */
    private void initview() {
        content = (FrameLayout) findViewById(android.R.id.content);
        mContentRyv = (RecyclerView) findViewById(R.id.rv_msg_chatRoom);
        mSendEdt = (EditText) findViewById(R.id.et_input_chatRoom);
        mSendMsgBtn= (Button) findViewById(R.id.btn_send_chatRoom);
        mScrollView = (ScrollView) findViewById(R.id.scrollView_chat);
        llInputChatRoom = (LinearLayout) findViewById(R.id.ll_chat_chatRoom);
        tvGuide= (TextView) findViewById(R.id.tv_guide);
        ivBookcrackTitlebar= (ImageView) findViewById(R.id.iv_bookcrack_titlebar);
        llBack= (LinearLayout) findViewById(R.id.ll_back_guide);
        ivBookcrackTitlebar.setOnClickListener(this);
        llBack.setOnClickListener(this);
        // The runnable runs on the main thread after the layout pass already queued, which marks
        // the first layout as done.
        content.post(  new Runnable() {
                           @Override
                           public void run() {
                               mLayoutComplete = true;
                           }
                       });

                       // Fires on every layout of the root content, for example when the window
                       // shrinks or grows, and then recomputes the input bar margin.
                       content.getViewTreeObserver().addOnGlobalLayoutListener(
                               new ViewTreeObserver.OnGlobalLayoutListener() {

                                   @Override
                                   public void onGlobalLayout() {
                                       if (mLayoutComplete) {
                                           reSizeInputLayout();
                                       }
                                   }
                               });

        // Safe to call before layout: getBottomKeyboardHeight reads only display metrics, not view
        // sizes.
        reSizeInputLayout();
        // Keyboard detection compares the root view height with the bottom of the visible frame.
        // Example: root 1920, visible bottom 1100, difference 820 > 200, so the list is scrolled
        // to the end and the margin removed; a difference of 126 (a navigation bar) restores the
        // margin instead.
        llInputChatRoom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                       @Override
                       public void onGlobalLayout() {
                                   Rect r = new Rect();
                                   llInputChatRoom.getWindowVisibleDisplayFrame(r);
                                   int screenHeight = llInputChatRoom.getRootView().getHeight();
                                   int heightDifference = screenHeight - r.bottom;
                                   if (heightDifference > 200) { // if more than 200 pixels, its probably a keyboard...
                                       scollToBottom();
                                       // The cast requires the input bar's parent to be a
                                       // LinearLayout.
                                       LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llInputChatRoom.getLayoutParams();
                                       if (lp.bottomMargin != 0) { // the same params again would lay out again, endlessly
                                           lp.setMargins(0, 0, 0, 0);
                                           llInputChatRoom.setLayoutParams(lp);
                                       }
                                   }else {
                                       reSizeInputLayout();
                                   }

                       }
                   });
        // A downward swipe over the scroll view hides the keyboard. Example: down at Y 400, last
        // move at 430, up gives 30 > 10.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action){
                    case MotionEvent.ACTION_DOWN://按下
                        oldY = (int) event.getRawY();
                        newY = oldY;
                        break;
                    case MotionEvent.ACTION_MOVE://移动
                        newY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP://抬起
                        // The keyboard is hidden when the touch Y grew by more than 10 px
                        // between down and move. oldY and newY are shared with the list's touch
                        // listener below. Returning false lets the view keep handling the touch.
                        if(newY-oldY>10) {
                            hideSoftInput(PToPChattingResolvedActivity.this,mSendEdt);//下拉收起软键盘
                        }
                        break;
                }
                return false;
            }

        });
        // Same swipe rule as the scroll view's listener, so gestures that reach the list itself
        // also hide the keyboard.
        mContentRyv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action){
                    case MotionEvent.ACTION_DOWN://按下
                        oldY = (int) event.getRawY();
                        newY = oldY;
                        break;
                    case MotionEvent.ACTION_MOVE://移动
                        newY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP://抬起
                        if(newY-oldY>10) {
                            hideSoftInput(PToPChattingResolvedActivity.this,mSendEdt);//下拉收起软键盘
                        }
                        break;
                }
                return false;
            }

        });
       // The field is cleared and the text trimmed before sending; the message is not added to the
       // list here, and it appears only when the server's reply reaches the handler's non-"to"
       // branch.
       mSendMsgBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               String sendContent=mSendEdt.getText().toString().trim();//获取输入框文字
               mSendEdt.getText().clear();//清空输入框
               // The focus request is delayed 200 ms, after the click and the clearing of the
               // field.
               mSendEdt.postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       mSendEdt.requestFocus();//显示软键盘
                   }
               }, 200);
               String type = "chat";
               String token = CacheDataUtils.getToken(PToPChattingResolvedActivity.this);
               JSONObject jsonObject = new JSONObject();
               try {
                   jsonObject.put("type", type);
                   jsonObject.put("token", token);
                   jsonObject.put("to_uid", toUid+"");
                   // Empty or all-space input sends nothing, but the field has already been
                   // cleared. Example: "  hi " is sent as content "hi".
                   if(!TextUtils.isEmpty(sendContent)) {
                       jsonObject.put("content", sendContent);
                       String chatContent = jsonObject.toString();
                       webSocketWorker.send(chatContent);

                   }
               } catch (Exception e) {
                   e.printStackTrace();
                   Toast.makeText(PToPChattingResolvedActivity.this, getString(R.string.connect_service_fail), Toast.LENGTH_SHORT).show();
               }

           }
       });

        chatRoomName=this.getIntent().getStringExtra(ROOM_NAME);
        // Defaults to -1 when the extra is absent.
        toUid=this.getIntent().getIntExtra(TO_UID,-1);
        integral=getIntent().getIntExtra("integral",0);
        // A nonzero bonus passed by the calling screen is shown at once in the centered toast.
        if(integral!=0){
            operateSuccess(getString(R.string.congradualation_get_easybean,integral));
        }
        tvGuide.setText(chatRoomName);
        // Created here and cleared in onDestroy.
        clientItems=new ArrayList<>();
        chatLoginInfo=new ChatLoginInfo();
        try {
            uri = new URI(MY_URI);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // connect returns at once and the handshake runs on the client's own thread. onOpen then
        // sends the bind message, and the server's bind reply reaches the handler.
        webSocketWorker = new WebSocketWorker(uri, new Draft_17());
        webSocketWorker.connect();
        //触发WebSocketWorker的onOpen()方法

    }
    /**
     * The layout must be set before initview, which looks up every view and starts the connection.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room);
        AppInterview.appInterView(MyApplication.getInstance(),"1203", "");
        AndroidBug5497Workaround.assistActivity(this);
        initview();

    }

    /**
     * Called from the handler on each bind reply. It builds a new adapter over the current
     * messages list; nested scrolling is turned off so the list moves with mScrollView, which
     * scollToBottom scrolls.
     */
    private void initData() {
        //初始化聊天内容
        messageAdapter=new MessageAdapter(PToPChattingResolvedActivity.this,messages);
        //消息列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mContentRyv.setAdapter(messageAdapter);
        mContentRyv.setLayoutManager(manager);
        mContentRyv.setNestedScrollingEnabled(false);
    }


    @Override
    public void onClick(View view) {
    // Only the back layout has a case; it returns RESULT_OK with "from" set to "from_chat" to the
    // caller before finishing.
    switch (view.getId()){
        case R.id.ll_back_guide:
            Intent intent=new Intent();
            intent.putExtra("from","from_chat");
            setResult(RESULT_OK,intent);
            finish();
            break;
    }
    }

    //操作成功提示
    private void operateSuccess(String string) {
        LayoutInflater infalter = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = infalter.inflate(R.layout.travel_operate_success_toast_layout, null);
        TextView title = (TextView) view.findViewById(R.id.prompt_txt);
        title.setText(string);
        Toast toast = new Toast(this);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();

    }

    /**
     * Closes the socket that initview opened; webSocketWorker is always assigned there, since the
     * constructor call sits outside the try.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭本页面的WebSocket连接
        webSocketWorker.close();
        clientItems.clear();
    }
    /**
     * 获取底部虚拟按键栏的高度
     */
    public int getBottomKeyboardHeight() {
        int screenHeight = 0;
        int bottomStatusHeight = 0;
        int i[];

        i = getAccurateScreenDpi();
        screenHeight = i[1];

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        bottomStatusHeight=screenHeight- dm.heightPixels;
        return bottomStatusHeight;
    }

    /**
     * 获取屏幕真实宽高（包含虚拟按键栏）
     */
    public int[] getAccurateScreenDpi() {
        int[] screenWH = new int[2];
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        int widthPixels;
        int heightPixels;
        try
        {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            widthPixels = dm.widthPixels;
            heightPixels = dm.heightPixels;
            screenWH[0] = widthPixels;
            screenWH[1] = heightPixels;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return screenWH;
    }


    /**
     * Static helper that asks the input method manager to force the keyboard open for the given
     * view.
     */
    public static void showSoftInput(Context context, View view) {
        ((InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(view,
                InputMethodManager.SHOW_FORCED);
    }

    /**
     * Closes the keyboard attached to the view's window, with no flags.
     */
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Puts a bottom margin of the navigation bar's height under the input bar, so the bar sits
     * above the on-screen buttons.
     */
    private void reSizeInputLayout() {
        int marginBottom = getBottomKeyboardHeight();


        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llInputChatRoom.getLayoutParams();
        if (lp.bottomMargin != marginBottom) { // the same params again would lay out again, endlessly
            lp.setMargins(0, 0, 0, marginBottom);
            llInputChatRoom.setLayoutParams(lp);
        }
    }

    /**
     * Inner class, so its callbacks reach the activity's toUid, handler and webSocketWorker fields
     * directly.
     */
    private class WebSocketWorker extends WebSocketClient {
        public WebSocketWorker(URI serverUri, Draft draft) {
            super(serverUri, draft);
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {
            //WebSocket连接服务器，这时立刻向服务器发送绑定信息
            JSONObject jsonObject = new JSONObject();
            String token = CacheDataUtils.getToken(PToPChattingResolvedActivity.this);
            String type = "bind";
            try {
                jsonObject.put("type", type);
                jsonObject.put("token", token);
                jsonObject.put("to_uid", toUid + "");
                String chat_data = jsonObject.toString();
                //发送WebSocket信息到服务器
                webSocketWorker.send(chat_data);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(PToPChattingResolvedActivity.this, getString(R.string.connect_service_fail), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onMessage(final String message) {
            Bundle bundle = new Bundle();
            bundle.putString("info", message);
            Message msg = new Message();
            msg.setData(bundle);
            handler.sendMessage(msg);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
            ILog.e("ptopmessage", ex.getMessage());
            // This callback does not run on the main thread: the toast is shown from there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            Toast.makeText(PToPChattingResolvedActivity.this, getString(R.string.connect_service_fail), Toast.LENGTH_SHORT).show();
                }
            });

        }
    }
    //动态更新模块
    Handler handler = new android.os.Handler() {
        public void handleMessage(android.os.Message msg) {
            String str = msg.getData().getString("info");
            /**
             * type=="bind" ： 点对点聊天连接应答
             * where=="to" ： 接收到一条点对点聊天信息，其他where为自己发出的信息
             */
            try {
                // A Message without an "info" string is ignored.
                if(str != null){
                    final JSONObject jsonObject = new JSONObject(str);
                    final String type = jsonObject.optString("type");
                    final String where = jsonObject.optString("where");
                    // optInt yields 0 when the reply has no "integral", so only replies with a
                    // nonzero bonus show the toast.
                    final int integral= jsonObject.optInt("integral");
                    if(integral!=0)
                    {
                        operateSuccess(getString(R.string.congradualation_get_easybean,integral));
                    }
                    // The bind reply is parsed whole into PToPChatInfo, which every later chat
                    // reply relies on for ids and avatars.
                    if(type != null && !"".equals(type) && "bind".equals(type)){
                            //接收到点对点聊天连接应答
                             pToPChatInfo= new Gson().fromJson(str, PToPChatInfo.class);
                            int uid=pToPChatInfo.getTo_uid();
                            // Stored history is loaded only when a ContactList row exists for this
                            // peer and the current user; otherwise messages keeps its current
                            // contents.
                            List<ContactList> contactLists = DataSupport.where("toUid = ? and myUid = ?",  uid +"",CacheDataUtils.getUserId(PToPChattingResolvedActivity.this)+ "").find(ContactList.class);

                            if(contactLists!=null&&contactLists.size()>0) {//联系人存在，拉取数据库记录

                                // History is matched on the uids from the bind reply and ordered
                                // by time, oldest first, so the newest message ends up last.
                                messages=  DataSupport.where("to_uid = ? and my_uid = ?", pToPChatInfo.getTo_uid() + "", pToPChatInfo.getMy_uid() + "").order("time asc").find(com.renvodex.eastjourney.bean.passpaper.Message.class);
                            }
                            initData();
                    }else if(where != null && !"".equals(where)){
                                //接收到房间对点聊
                                final String content = jsonObject.optString("content");
                                final long time = jsonObject.optLong("time");
                                // A message from the peer is stored with type 0 and the peer's
                                // avatar from the bind reply.
                                if("to".equals(where)){
                                    String my_avatar=pToPChatInfo.getTo_avatar();
                                    //若头像为空，其他人
                                    com.renvodex.eastjourney.bean.passpaper.Message message=new com.renvodex.eastjourney.bean.passpaper.Message();
                                    // Creates the contact row on first contact, with count 0 and
                                    // the peer's profile from the bind reply; otherwise updateAll
                                    // writes only the new create_time to the rows matching both
                                    // ids.
                                    List<ContactList> contactLists=DataSupport.where("toUid = ? and myUid = ?", pToPChatInfo.getTo_uid() + "",CacheDataUtils.getUserId(PToPChattingResolvedActivity.this)+ "").find(ContactList.class);
                                    if(contactLists==null||contactLists.size()==0){//如果联系人不存在
                                        ContactList contactList=new ContactList();
                                        contactList.setType(0);
                                        contactList.setToUid(pToPChatInfo.getTo_uid());
                                        contactList.setMyUid(CacheDataUtils.getUserId(PToPChattingResolvedActivity.this));
                                        contactList.setNum(0);
                                        contactList.setAvatar(pToPChatInfo.getTo_avatar());
                                        contactList.setSex(pToPChatInfo.getTo_sex());
                                        contactList.setNickname(pToPChatInfo.getTo_nickname());
                                        contactList.setSignature(pToPChatInfo.getTo_signature());
                                        contactList.setCreate_time(time);
                                        contactList.save();
                                    }else{//联系人已存在，目前只更新聊天记录时间
                                        ContactList contactList = new ContactList();
                                        contactList.setCreate_time(time );
                                        contactList.updateAll("toUid = ? and myUid = ?", pToPChatInfo.getTo_uid() + "",CacheDataUtils.getUserId(PToPChattingResolvedActivity.this)+ "");
                                    }

                                    // A null or empty avatar is stored as "".
                                    if(my_avatar!=null&&!"".equals(my_avatar)){
                                        message.setContent(content);
                                        message.setType(0);
                                        message.setHeadIcon(my_avatar);
                                    }else{
                                        message.setContent(content);
                                        message.setType(0);
                                        message.setHeadIcon("");
                                    }
                                    // Each new message is saved unread, with both uids and the
                                    // server time, before it is shown.
                                    message.setRead_type(0);
                                    message.setTo_uid(pToPChatInfo.getTo_uid());
                                    message.setMy_uid(pToPChatInfo.getMy_uid());
                                    message.setContent(content);
                                    message.setTime(time);
                                    message.save();
                                    messages.add(message);
                                    // The new item sits at the last index. Example: 5 messages
                                    // after the add, index 4 is inserted; then the scroll view
                                    // moves to the last child.
                                    messageAdapter.notifyItemInserted(messages.size() - 1);
                                    scollToBottom();
                                }else{
                                    com.renvodex.eastjourney.bean.passpaper.Message message=new com.renvodex.eastjourney.bean.passpaper.Message();
                                    List<ContactList> contactLists=DataSupport.where("toUid = ? and myUid = ?", pToPChatInfo.getTo_uid() + "",CacheDataUtils.getUserId(PToPChattingResolvedActivity.this)+ "").find(ContactList.class);
                                    if(contactLists==null||contactLists.size()==0){//如果联系人不存在
                                        ContactList contactList=new ContactList();
                                        contactList.setType(0);
                                        contactList.setToUid(pToPChatInfo.getTo_uid());
                                        contactList.setMyUid(CacheDataUtils.getUserId(PToPChattingResolvedActivity.this));
                                        contactList.setNum(0);
                                        contactList.setAvatar(pToPChatInfo.getTo_avatar());
                                        contactList.setSex(pToPChatInfo.getTo_sex());
                                        contactList.setNickname(pToPChatInfo.getTo_nickname());
                                        contactList.setSignature(pToPChatInfo.getTo_signature());
                                        contactList.setCreate_time(time);
                                        contactList.save();
                                    }else{//联系人已存在，目前只更新聊天记录时间
                                        ContactList contactList = new ContactList();
                                        contactList.setCreate_time(time );
                                        contactList.updateAll("toUid = ? and myUid = ?", pToPChatInfo.getTo_uid() + "",CacheDataUtils.getUserId(PToPChattingResolvedActivity.this)+ "");
                                    }

                                    //若头像为空，其他人
                                    String to_avatar=pToPChatInfo.getMy_avatar();
                                    // Only null is replaced by "" here; an empty avatar string is
                                    // stored as it is.
                                    if(to_avatar!=null){
                                        message.setContent(content);
                                        message.setType(1);
                                        message.setHeadIcon(to_avatar);
                                    }else{
                                        message.setContent(content);
                                        message.setType(1);
                                        message.setHeadIcon("");
                                    }
                                    message.setRead_type(0);
                                    message.setTo_uid(pToPChatInfo.getTo_uid());
                                    message.setMy_uid(pToPChatInfo.getMy_uid());
                                    message.setContent(content);
                                    message.setTime(time);
                                    message.save();
                                    messages.add(message);
                                    messageAdapter.notifyItemInserted(messages.size() - 1);
                                    scollToBottom();
                                }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Scrolls mScrollView to the Y of the list's last attached child view; when the list has no
     * child views yet, nothing happens.
     */
    private void scollToBottom() {
        final View childAt = mContentRyv.getChildAt(mContentRyv.getChildCount() - 1);
        if(childAt!=null){
            mScrollView.scrollTo(0,(int)childAt.getY());
        }
    }
}
