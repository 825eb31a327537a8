/*
 * Robolectric tests that drive the passport screens against the test server inherited from
 * AppTest. newUser registers users there, and logIn writes a session into CacheDataUtils. start
 * launches each screen and records its controller so closeAll can tear it down. Other participants
 * are Peer websocket clients on the app's chat room URL: a test sends raw JSON frames and waits
 * for typed replies with next. Results are read back through click (the next started intent),
 * memberCount (distinct uids handed to the members screen) and bubbles (the chat adapter rendered
 * as "L:"/"R:" strings). Socket replies reach the screens asynchronously, so most checks go
 * through waitFor rather than asserting at once.
 */
package com.renvodex.eastjourney.passpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvodex.eastjourney.AppTest;
import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.passpaper.ChatMessageActivity;
import com.renvodex.eastjourney.activity.passpaper.ChattingResolvedActivity;
import com.renvodex.eastjourney.activity.passpaper.PToPChattingResolvedActivity;
import com.renvodex.eastjourney.activity.passpaper.PasspaperHomeActivity;
import com.renvodex.eastjourney.activity.passpaper.UserInfoActivity;
import com.renvodex.eastjourney.activity.passpaper.YoungActivity;
import com.renvodex.eastjourney.bean.passpaper.ContactList;
import com.renvodex.eastjourney.bean.passpaper.Message;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.preference.EastJourneyPrference;
import com.renvodex.eastjourney.utils.CacheDataUtils;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The passport: home, chat rooms, members, profiles, private chat and conversations. */
public class PasspaperTest extends AppTest {

    /**
     * Every Peer opened by peer(), kept so closeAll can close its socket after the screens are
     * gone.
     */
    private final List<Peer> peers = new ArrayList<>();
    /**
     * Controllers of every screen opened by start, in start order, so each activity is driven to
     * the end of its lifecycle after the test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeAll() {
        // ButterKnife's click debouncing is static: it is switched on again by a task on the main looper
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Screens are destroyed before the peers close.
        for (ActivityController<?> c : screens) {
            c.pause().stop().destroy();
        }
        for (Peer p : peers) {
            p.close();
        }
    }

    // The rows lead into the rooms of the saved flight; the icon into the conversations, with the unread figure
    @Test
    public void passportHomeLeadsIntoRoomsAndConversations() {
        logIn(newUser("Ann", "ann"));
        // The saved order flight supplies the destination: its arrair value, not the flight
        // number, is what the destination row passes on.
        EastJourneyPrference.setOrderFlight("{\"flight_number\":\"MU5101\",\"arrair\":\"Shanghai\"}");
        // The count extra is what the title bar badge shows; 3 here must appear as "3" and make
        // the badge visible.
        PasspaperHomeActivity home = start(PasspaperHomeActivity.class, new Intent().putExtra("count", 3));
        TextView badge = home.findViewById(R.id.tv_chatInfo_titlebar);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());

        Intent room = click(home, R.id.rl_destination_passPaperHome);
        assertEquals(ChattingResolvedActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("Same destination", room.getStringExtra("roomname"));
        // Room type 2 marks the destination room; the flight room opened by enterRoom is type 1
        // and the young room type 4.
        assertEquals(2, room.getIntExtra("room_type", -1));
        assertEquals("Shanghai", room.getStringExtra("destination"));
        assertEquals(ChatMessageActivity.class.getName(),
                click(home, R.id.iv_bookcrack_titlebar).getComponent().getClassName());
    }

    // Members' messages on the left, the user's own (as the server echoes them, with the beans the chat earned) on the right
    @Test
    public void chatRoomRelaysMessagesBetweenMembers() throws Exception {
        JsonObject ann = newUser("Ann", "ann");
        logIn(ann);
        // enterRoom returns once the room lists at least Ann herself.
        ChattingResolvedActivity room = enterRoom("MU5101");
        Peer bob = peer(newUser("Bob", "bob"));
        // Bob joins room type 1 for the same flight that enterRoom chose, so he lands in Ann's
        // room; waiting for his login reply keeps his say frame from overtaking the join.
        bob.send("{\"type\":\"login\",\"token\":\"" + bob.token + "\",\"room_type\":1,\"destination\":\"MU5101\"}");
        bob.next("login");
        // A count of 2 shows that the app received the server's notice of Bob joining.
        waitFor("Bob in Ann's member list", () -> memberCount(room) == 2);

        bob.send("{\"type\":\"say\",\"to_client_id\":\"all\",\"to_client_name\":\"\",\"content\":\"hello from row 12\"}");
        // The server echoes a say frame to its sender as well, so Bob sees his own message before
        // Ann's.
        assertEquals("hello from row 12", bob.next("say").get("content").getAsString());
        waitFor("Bob's message", () -> bubbles(room).size() == 1);
        ((EditText) room.findViewById(R.id.et_input_chatRoom)).setText("hi Bob");
        room.findViewById(R.id.btn_send_chatRoom).performClick();
        JsonObject toBob = bob.next("say");
        assertEquals("hi Bob", toBob.get("content").getAsString());
        // The frame relayed to Bob has no integral field; the reward reaches only the sender.
        assertTrue(!toBob.has("integral"));
        waitFor("Ann's own message", () -> bubbles(room).size() == 2);
        waitFor("the reward", () -> ShadowToast.getLatestToast() != null && room.getString(R.string.congradualation_get_easybean, 2)
                .contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.prompt_txt)).getText()));
        // Read from the object newUser returned, which must carry the 2 beans credited for the
        // message.
        assertEquals(2, ann.get("total_integral").getAsInt());
        // Other members' text is drawn on the left and the user's own on the right, in arrival
        // order.
        assertEquals("L:hello from row 12", bubbles(room).get(0));
        assertEquals("R:hi Bob", bubbles(room).get(1));
    }

    // The room's members, once each; another member's chat icon opens the private chat
    @Test
    public void membersLeadToProfilesAndPrivateChats() throws Exception {
        JsonObject ann = newUser("Ann", "ann");
        JsonObject bob = newUser("Bob", "bob");
        Peer bobInRoom = peer(bob);
        // Bob is already in room MU5102 before Ann enters, so his presence must come from Ann's
        // own login reply rather than from a later notice.
        bobInRoom.send("{\"type\":\"login\",\"token\":\"" + bobInRoom.token + "\",\"room_type\":1,\"destination\":\"MU5102\"}");
        bobInRoom.next("login");
        logIn(ann);
        ChattingResolvedActivity room = enterRoom("MU5102");
        waitFor("the member list", () -> memberCount(room) == 2);

        // The members screen is started with the intent from the room's title bar icon, which
        // carries the clientitem list.
        YoungActivity members = start(YoungActivity.class, click(room, R.id.iv_bookcrack_titlebar));
        ListView list = members.findViewById(R.id.lv_young);
        // Two rows, one per member, even if the login replies list someone twice.
        assertEquals(2, list.getAdapter().getCount());
        View bobRow = rowOf(list, "Bob");
        // The user's own row hides its chat icon, so nobody can open a chat with themselves from
        // here.
        assertEquals(View.GONE, rowOf(list, "Ann").findViewById(R.id.iv_chat_item_young).getVisibility());
        bobRow.findViewById(R.id.rl_chat_item_young).performClick();
        Intent chat = shadowOf(members).getNextStartedActivity();
        assertEquals(PToPChattingResolvedActivity.class.getName(), chat.getComponent().getClassName());
        // The private chat is addressed by the member's numeric id as an int extra, whereas the
        // profile below receives it as a string.
        assertEquals(bob.get("id").getAsInt(), chat.getIntExtra("to_uid", -1));
        bobRow.findViewById(R.id.tv_title_item_young).performClick();
        assertEquals(bob.get("id").getAsString(), shadowOf(members).getNextStartedActivity().getStringExtra("user_id"));
    }

    // Another user's profile with the games played; its chat icon opens the private chat
    @Test
    public void profileShowsPlayedGamesAndOpensChat() {
        logIn(newUser("Ann", "ann"));
        // skyreader already exists on the test server with two played games; nothing in this test
        // creates it.
        JsonObject reader = server.users.find("account", "skyreader");
        UserInfoActivity profile = start(UserInfoActivity.class, new Intent().putExtra("user_id", reader.get("id").getAsString()));
        waitFor("the profile", () -> "Sky Reader".contentEquals(((TextView) profile.findViewById(R.id.tv_userName_userInfo)).getText()));
        ListAdapter games = ((android.widget.GridView) profile.findViewById(R.id.gv_userinfo)).getAdapter();
        assertEquals(2, games.getCount());
        View cell = games.getView(0, null, profile.findViewById(R.id.gv_userinfo));
        assertEquals("Cloud Hopper", ((TextView) cell.findViewById(R.id.tv_name_item_hisGame)).getText().toString());
        // The score is shown with its unit appended, 420 becoming "420 points".
        assertEquals("420 points", ((TextView) cell.findViewById(R.id.tv_score_item_hisGame)).getText().toString());

        profile.findViewById(R.id.iv_passpaper_userInfo).performClick();
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(PToPChattingResolvedActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(reader.get("id").getAsInt(), chat.getIntExtra("to_uid", -1));
        // The chat opened from a profile is titled with the profile's nickname.
        assertEquals("Sky Reader", chat.getStringExtra("roomname"));
    }

    // Messages left while away arrive on opening, replies reach the other user, the history stays on the device
    @Test
    public void privateChatDeliversAndKeepsMessages() throws Exception {
        JsonObject ann = newUser("Ann", "ann");
        Peer bob = peer(newUser("Bob", "bob"));
        // Bob binds to Ann and then chats while Ann has no screen open, so the message has to wait
        // for her on the server.
        bob.send("{\"type\":\"bind\",\"token\":\"" + bob.token + "\",\"to_uid\":\"" + ann.get("id") + "\"}");
        bob.next("bind");
        bob.send("{\"type\":\"chat\",\"token\":\"" + bob.token + "\",\"to_uid\":\"" + ann.get("id") + "\",\"content\":\"are you on MU5101?\"}");
        bob.next("chat");
        logIn(ann);
        Intent intent = new Intent().putExtra("roomname", "Bob").putExtra("to_uid", bob.uid);
        PToPChattingResolvedActivity chat = start(PToPChattingResolvedActivity.class, intent);
        // Opening the chat fetches what was left for Ann as one left-hand bubble.
        waitFor("the message left for Ann", () -> bubbles(chat).size() == 1);

        ((EditText) chat.findViewById(R.id.et_input_chatRoom)).setText("  yes, seat 12A ");
        chat.findViewById(R.id.btn_send_chatRoom).performClick();
        JsonObject reply = bob.next("chat");
        // Bob receives the reply with where set to "to".
        assertEquals("to", reply.get("where").getAsString());
        assertEquals("yes, seat 12A", reply.get("content").getAsString());
        waitFor("Ann's reply", () -> bubbles(chat).size() == 2);
        waitFor("the reward", () -> ShadowToast.getLatestToast() != null && chat.getString(R.string.congradualation_get_easybean, 2)
                .contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.prompt_txt)).getText()));

        // A second screen for the same contact rebuilds both messages from local storage, in their
        // original order and on their original sides.
        PToPChattingResolvedActivity again = start(PToPChattingResolvedActivity.class, intent);
        waitFor("the stored history", () -> bubbles(again).size() == 2);
        assertEquals("L:are you on MU5101?", bubbles(again).get(0));
        assertEquals("R:yes, seat 12A", bubbles(again).get(1));
    }

    // The conversations, with the unread figure per contact, until the chat is opened
    @Test
    public void conversationsShowUnreadUntilOpened() throws Exception {
        JsonObject ann = newUser("Ann", "ann");
        Peer bob = peer(newUser("Bob", "bob"));
        bob.send("{\"type\":\"bind\",\"token\":\"" + bob.token + "\",\"to_uid\":\"" + ann.get("id") + "\"}");
        bob.next("bind");
        // Two messages left while Ann is away, so her conversation row must show an unread count
        // of 2.
        for (String text : new String[]{"boarding now", "gate 7"}) {
            bob.send("{\"type\":\"chat\",\"token\":\"" + bob.token + "\",\"to_uid\":\"" + ann.get("id") + "\",\"content\":\"" + text + "\"}");
            bob.next("chat");
        }
        logIn(ann);
        ChatMessageActivity conversations = start(ChatMessageActivity.class, new Intent());
        ListView list = conversations.findViewById(R.id.lv_chat_message);
        waitFor("Bob's conversation", () -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.nickName_txt_chat_message)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.unreadNum_txt_chat_message)).getText().toString());

        list.performItemClick(row, 0, 0);
        // The conversations screen opens a chat for a result, so the intent is taken from the
        // started-for-result queue.
        Intent open = shadowOf(conversations).getNextStartedActivityForResult().intent;
        assertEquals(bob.uid, open.getIntExtra("to_uid", -1));
        PToPChattingResolvedActivity chat = start(PToPChattingResolvedActivity.class, open);
        waitFor("the two messages", () -> bubbles(chat).size() == 2);
        // The chat's return, with from set to from_chat, is what makes the list refresh; once the
        // opened chat has read the messages the unread figure is hidden.
        shadowOf(conversations).receiveResult(open, Activity.RESULT_OK, new Intent().putExtra("from", "from_chat"));
        waitFor("no unread left", () -> ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.unreadNum_txt_chat_message)).getVisibility() == View.GONE);
    }

    // --- rules and error paths the screens rest on

    // the passport tab starts its rooms through MainActivity, which hands the result back: the unread figure follows
    @Test
    public void passportTabRefreshesUnreadAfterAChat() throws Exception {
        JsonObject ann = newUser("Ann", "ann");
        logIn(ann);
        com.renvodex.eastjourney.activity.MainActivity main = start(com.renvodex.eastjourney.activity.MainActivity.class, new Intent());
        ((android.widget.RadioButton) main.findViewById(R.id.rb_paper)).setChecked(true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView badge = main.findViewById(R.id.tv_chatInfo_titlebar);
        assertEquals(View.GONE, badge.getVisibility());

        Intent room = click(main, R.id.rl_young_paper_home);
        // The young room is room type 4.
        assertEquals(4, room.getIntExtra("room_type", -1));
        Peer bob = peer(newUser("Bob", "bob"));
        bob.send("{\"type\":\"bind\",\"token\":\"" + bob.token + "\",\"to_uid\":\"" + ann.get("id") + "\"}");
        bob.next("bind");
        bob.send("{\"type\":\"chat\",\"token\":\"" + bob.token + "\",\"to_uid\":\"" + ann.get("id") + "\",\"content\":\"seen the lounge?\"}");
        bob.next("chat");
        // Bob's message arrives while the room is open; handing a cancelled result back to
        // MainActivity must still refresh the badge to "1".
        shadowOf(main).receiveResult(room, Activity.RESULT_CANCELED, null);
        waitFor("the unread figure", () -> badge.getVisibility() == View.VISIBLE && "1".contentEquals(badge.getText()));

        // read from another tab (the home page's passport icon): the figure goes when the tab is shown again
        ((android.widget.RadioButton) main.findViewById(R.id.rb_home)).setChecked(true);
        PToPChattingResolvedActivity chat = start(PToPChattingResolvedActivity.class, new Intent().putExtra("roomname", "Bob").putExtra("to_uid", bob.uid));
        // The wait also covers the server's unread count for "talk", so the tab switch below
        // cannot race the read.
        waitFor("Bob's message read", () -> bubbles(chat).size() == 1 && server.users.unread(ann.get("id").getAsInt(), "talk") == 0);
        ((android.widget.RadioButton) main.findViewById(R.id.rb_paper)).setChecked(true);
        waitFor("no unread figure", () -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void withoutLoginTheRoomsAskForIt() {
        // An expiry of 0 makes the cached session count as expired, so the app treats the user as
        // logged out.
        CacheDataUtils.putTokenExpire(RuntimeEnvironment.getApplication(), 0);
        PasspaperHomeActivity home = start(PasspaperHomeActivity.class, new Intent());
        assertEquals(View.GONE, home.findViewById(R.id.tv_chatInfo_titlebar).getVisibility());
        // Without a session the room rows open the login screen instead of a room.
        assertEquals(LoginActivity.class.getName(), click(home, R.id.rl_young_passPaperHome).getComponent().getClassName());
    }

    @Test
    public void profileOfUnknownUserOrOneselfRefuses() {
        JsonObject ann = newUser("Ann", "ann");
        logIn(ann);
        // No user has id 99999, so the profile request fails and a toast reports it.
        start(UserInfoActivity.class, new Intent().putExtra("user_id", "99999"));
        waitFor("the failure toast", () -> "Could not load the profile".equals(ShadowToast.getTextOfLatestToast()));

        UserInfoActivity own = start(UserInfoActivity.class, new Intent().putExtra("user_id", ann.get("id").getAsString()));
        waitFor("the own profile", () -> "Ann".contentEquals(((TextView) own.findViewById(R.id.tv_userName_userInfo)).getText()));
        // On the user's own profile the chat icon only shows a toast and starts no screen.
        own.findViewById(R.id.iv_passpaper_userInfo).performClick();
        assertEquals("You cannot chat with yourself", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(own).getNextStartedActivity());
    }

    // a message updates the time of this account's contact only, not another account's on the same device
    @Test
    public void chatTouchesOnlyThisAccountsContact() throws Exception {
        JsonObject ann = newUser("Ann", "ann");
        Peer bob = peer(newUser("Bob", "bob"));
        ContactList other = new ContactList();
        other.setToUid(bob.uid);
        // A contact row for Bob under another account id, with create_time 1 as a marker that must
        // not change.
        other.setMyUid(ann.get("id").getAsInt() + 1000);
        other.setCreate_time(1);
        other.save();
        logIn(ann);
        PToPChattingResolvedActivity chat = start(PToPChattingResolvedActivity.class,
                new Intent().putExtra("roomname", "Bob").putExtra("to_uid", bob.uid));
        waitFor("the chat", () -> ((RecyclerView) chat.findViewById(R.id.rv_msg_chatRoom)).getAdapter() != null);
        // Each message is sent only after the previous one is shown, so exactly two sends complete
        // and in order.
        for (int n = 1; n <= 2; n++) {
            ((EditText) chat.findViewById(R.id.et_input_chatRoom)).setText("message " + n);
            chat.findViewById(R.id.btn_send_chatRoom).performClick();
            final int sent = n;
            waitFor("message " + n, () -> bubbles(chat).size() == sent);
        }
        List<ContactList> rows = DataSupport.where("toUid = ? and myUid = ?", bob.uid + "", (ann.get("id").getAsInt() + 1000) + "")
                .find(ContactList.class);
        // The other account's row still has create_time 1 after two messages.
        assertEquals(1, rows.get(0).getCreate_time());
        // Both messages are stored locally under Bob's to_uid.
        assertEquals(2, DataSupport.where("to_uid = ?", bob.uid + "").find(Message.class).size());
    }

    // --- helpers

    private static JsonObject newUser(String nickname, String account) {
        JsonObject user = new JsonObject();
        user.addProperty("nickname", nickname);
        user.addProperty("account", account);
        user.addProperty("avatar", "avatar/" + account + ".png");
        user.addProperty("sex", "1");
        user.addProperty("signature", nickname + " flies often");
        return server.users.add(user);
    }

    /** Keeps the user's session where the app keeps it, as LoginActivity does. */
    private static void logIn(JsonObject user) {
        // A fresh session from the server supplies the access token and its expiry time.
        JsonObject session = server.users.issue(user.get("id").getAsInt());
        Context app = RuntimeEnvironment.getApplication();
        CacheDataUtils.putToken(app, session.get("access_token").getAsString());
        CacheDataUtils.putTokenExpire(app, session.get("access_token_expire").getAsLong());
        CacheDataUtils.putUserId(app, user.get("id").getAsInt());
        // The login flag is set after the token, its expiry and the user id are all in place.
        CacheDataUtils.setLogin(app, true);
    }

    /**
     * Runs the activity up to resumed and visible, and records its controller so closeAll can
     * destroy it.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** The room "On my flight" of this flight, entered from the passport home as a user does. */
    private ChattingResolvedActivity enterRoom(String flight) {
        // The flight is saved before the home screen starts so that its "by plane" row leads to
        // this flight's room.
        EastJourneyPrference.setOrderFlight("{\"flight_number\":\"" + flight + "\",\"arrair\":\"Shanghai\"}");
        PasspaperHomeActivity home = start(PasspaperHomeActivity.class, new Intent());
        ChattingResolvedActivity room = start(ChattingResolvedActivity.class, click(home, R.id.rl_byplane_passPaperHome));
        // Returns only once the room has at least one member listed, which means its login reply
        // has been handled.
        waitFor("the room's members", () -> memberCount(room) > 0);
        return room;
    }

    /** Clicks a view and returns the intent of the screen it started. */
    private static Intent click(Activity activity, int id) {
        // Pending main looper tasks run first; one of them switches click debouncing back on,
        // without which a second click in the same test could be ignored.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", next);
        return next;
    }

    /** The members the room's login replies listed, as the members page would get them. */
    private static int memberCount(ChattingResolvedActivity room) {
        // Socket callbacks posted to the main looper run first, so the count reflects every frame
        // received so far.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // No adapter yet means the room has not finished setting up, which counts as 0 members.
        if (((RecyclerView) room.findViewById(R.id.rv_msg_chatRoom)).getAdapter() == null) {
            return 0;
        }
        // Clicking the members icon consumes a started intent; this helper therefore must not be
        // called while a test still expects another started activity to be pending.
        room.findViewById(R.id.iv_bookcrack_titlebar).performClick();
        Intent members = shadowOf(room).getNextStartedActivity();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Distinct uids are counted, so a list of Ann, Bob and Bob again gives 2.
        java.util.Set<Integer> uids = new java.util.HashSet<>();
        for (Object item : (List<?>) members.getSerializableExtra("clientitem")) {
            uids.add(((com.renvodex.eastjourney.bean.passpaper.ClientItem) item).getUid());
        }
        return uids.size();
    }

    /** The chat's messages as shown, "L:" for the left side (others), "R:" for the right (own). */
    private static List<String> bubbles(Activity chat) {
        RecyclerView list = chat.findViewById(R.id.rv_msg_chatRoom);
        List<String> shown = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        if (adapter == null) {
            return shown;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for each position, so items the RecyclerView has
            // not laid out are counted too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View row = holder.itemView;
            // The side is judged only by whether the left-hand layout is visible; anything else is
            // taken as right.
            boolean left = row.findViewById(R.id.ll_left_item_chatRoom).getVisibility() == View.VISIBLE;
            TextView text = row.findViewById(left ? R.id.tv_leftmsg_item_chatRoom : R.id.tv_rightmsg_item_chatRoom);
            shown.add((left ? "L:" : "R:") + text.getText());
        }
        return shown;
    }

    private static View rowOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built with no view to reuse, so it reflects the adapter's current data;
            // a missing name fails the test.
            View row = list.getAdapter().getView(i, null, list);
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_title_item_young)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private Peer peer(JsonObject user) throws Exception {
        // Each peer gets its own session token from the server, which its login, bind and chat
        // frames carry.
        Peer p = new Peer(user.get("id").getAsInt(), server.users.issue(user.get("id").getAsInt()).get("access_token").getAsString());
        // connectBlocking waits for the websocket handshake, so frames sent right after this are
        // not lost.
        assertTrue(p.connectBlocking());
        peers.add(p);
        return p;
    }

    /** Another user of the chat, talking to the stand-in as the app does. */
    private static final class Peer extends WebSocketClient {
        final int uid;
        final String token;
        final BlockingQueue<JsonObject> frames = new LinkedBlockingQueue<>();

        Peer(int uid, String token) throws Exception {
            // Connects with the Draft_17 handshake to the same chat room URL the app uses.
            super(new URI(Constants.url.CHATROOM_URL), new Draft_17());
            this.uid = uid;
            this.token = token;
        }

        /** The next frame of this type (others are skipped). */
        JsonObject next(String type) throws InterruptedException {
            // One 30-second deadline covers the whole search: each poll waits only for what is
            // left of it.
            long end = System.currentTimeMillis() + 30000;
            // A poll that runs out returns null and ends the loop.
            for (JsonObject f; (f = frames.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
                // Frames of other types are dropped here, so later calls to next cannot see them.
                if (type.equals(f.get("type").getAsString())) {
                    return f;
                }
            }
            throw new AssertionError("no " + type + " frame");
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String message) {
            // Every text frame is parsed as a JSON object; each frame must therefore carry a type
            // field for next to read.
            frames.add(JsonParser.parseString(message).getAsJsonObject());
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }
}
