/*
 * Lists the logged-in user's private contacts from the local LitePal table and opens a chat with
 * the one tapped. On creation and after every return from a chat, requestContacts fetches the
 * server's contact list with the user's token. saveContacts merges that list into local rows keyed
 * by contact uid and own uid, and showContacts then reloads the rows, newest first, into the list.
 * Local rows are shown even when the request fails.
 */
package com.renvodex.eastjourney.activity.passpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.bean.passpaper.ContactList;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.myself.adapter.ChatMessageAdapter;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ILog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * The user's private conversations (the passport home's title-bar icon): the contacts kept with
 * LitePal, latest first, each with its unread figure. The server's contact list brings them up to
 * date each time the page shows; a tap opens the chat with that contact.
 */
public class ChatMessageActivity extends BaseActivity {
    /**
     * Must match the check in onActivityResult, which refreshes only for results carrying this
     * code.
     */
    private static final int CHAT_REQUESTCODE = 1011;
    /**
     * Extra keys under which the tapped contact's nickname and uid are passed to the chat.
     */
    private static String ROOM_NAME = "roomname";
    private static String TO_UID = "to_uid";

    private ListView lvChatMessage;
    private LinearLayout emptyLl;
    /**
     * Cleared and refilled in showContacts rather than replaced, so the reference given to the
     * adapter stays the one being filled.
     */
    private ArrayList<ContactList> contactLists = new ArrayList<>();
    private ChatMessageAdapter chatMessageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_message);
        ((TextView) findViewById(R.id.tv_guide)).setText(R.string.chat_message_title);
        findViewById(R.id.ll_back_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lvChatMessage = (ListView) findViewById(R.id.lv_chat_message);
        emptyLl = (LinearLayout) findViewById(R.id.empty_ll);
        chatMessageAdapter = new ChatMessageAdapter(this, contactLists);
        lvChatMessage.setAdapter(chatMessageAdapter);
        lvChatMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header is added to the list here, so position indexes contactLists directly.
                ContactList contact = contactLists.get(position);
                Intent intent = new Intent(ChatMessageActivity.this, PToPChattingResolvedActivity.class);
                intent.putExtra(ROOM_NAME, contact.getNickname());
                intent.putExtra(TO_UID, contact.getToUid());
                startActivityForResult(intent, CHAT_REQUESTCODE);
            }
        });
        // The first load; the list stays empty until the request's callback calls showContacts.
        requestContacts();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from a chat: its messages are read now, and it may be a new contact.
        if (requestCode == CHAT_REQUESTCODE) {
            // Reloads from the server so that the unread figures and any newly added contact are
            // current.
            requestContacts();
        }
    }

    private void requestContacts() {
        showLoadingDialog(true);
        // The token is appended directly to the URL, and the callback runs when the request
        // completes.
        OkHttpUtils.get().url(Constants.url.PTOPLIST_URL + CacheDataUtils.getToken(this)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                ILog.e("ChatMessageActivity", "contacts: " + e.getMessage());
                // On a failed request the rows already stored are still shown, so the page works
                // offline with the last known figures.
                showContacts();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only state 0 updates the stored rows; any other state, or a parse error,
                    // leaves them as they were, and they are displayed anyway.
                    if (jsonObject.optInt("state") == 0) {
                        saveContacts(jsonObject.optJSONArray("data"));
                    }
                } catch (Exception e) {
                    ILog.e("ChatMessageActivity", "contacts: " + e.getMessage());
                }
                showContacts();
            }
        });
    }

    /** Writes the server's figures into the local contacts of this user, adding the ones it lacks. */
    private void saveContacts(JSONArray data) {
        // A response without a data array changes nothing.
        if (data == null) {
            return;
        }
        int myUid = CacheDataUtils.getUserId(this);
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            int uid = item.optInt("uid");
            // Matching on both uids keeps one row per contact for each account that has logged in
            // on the device; a uid missing from an entry reads as 0.
            List<ContactList> found = DataSupport.where("toUid = ? and myUid = ?", uid + "", myUid + "").find(ContactList.class);
            // A new contact gets a fresh row, and a known one is updated in place. For example, an
            // entry with uid 7 and num 3 for user 42 rewrites the row with toUid 7 and myUid 42 so
            // that it shows 3.
            ContactList contact = found.isEmpty() ? new ContactList() : found.get(0);
            contact.setToUid(uid);
            contact.setMyUid(myUid);
            contact.setNum(item.optInt("num"));
            contact.setAvatar(item.optString("avatar"));
            contact.setSex(item.optInt("sex"));
            contact.setNickname(item.optString("nickname"));
            contact.setSignature(item.optString("signature"));
            // The server's time becomes create_time, which showContacts sorts on, so the contact
            // with the latest activity comes first.
            contact.setCreate_time(item.optLong("time"));
            // An entry that is not an object throws at optInt above. The loop then stops, the rows
            // saved before it are kept, and onResponse logs the error.
            contact.save();
        }
    }

    private void showContacts() {
        contactLists.clear();
        // Only the current user's rows are read, in descending create_time order.
        contactLists.addAll(DataSupport.where("myUid = ?", CacheDataUtils.getUserId(this) + "")
                .order("create_time desc").find(ContactList.class));
        chatMessageAdapter.notifyDataSetChanged();
        // The empty placeholder is shown instead of the list when this user has no stored
        // contacts.
        emptyLl.setVisibility(contactLists.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
