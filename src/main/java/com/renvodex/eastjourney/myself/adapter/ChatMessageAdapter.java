/*
 * Adapts a list of ContactList entries into chat rows for a list view. getView reuses a row's
 * ViewHolder through the view tag. It then fills the unread badge, nickname, relative time,
 * signature, sex icon and a circular avatar loaded by Glide. getCount and getItem read the list
 * passed to the constructor directly, so that list must not be null.
 */
package com.renvodex.eastjourney.myself.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.bean.passpaper.ContactList;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.utils.UnReadMessageTime;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;

public class ChatMessageAdapter extends BaseAdapter {
    private ArrayList<ContactList> mChatMessageBeans;
    private Context context;

    public ChatMessageAdapter(Context context, ArrayList<ContactList> messageBeans) {
        this.context = context;
        mChatMessageBeans = messageBeans;
    }

    @Override
    public int getCount() {
        return mChatMessageBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mChatMessageBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay with an entry when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated and its holder stored as the tag only when no recycled view is
        // offered. Otherwise the tag's holder is reused, which skips repeated view lookups.
        if (null == convertView) {
            convertView = View.inflate(context, R.layout.item_chat_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ContactList chatMessageBean = mChatMessageBeans.get(position);

        // A null entry skips every update, so the row shows whatever the new or recycled view
        // already held.
        if (chatMessageBean != null) {
            // A count of 0 hides the badge. From 1 to 99 the number is shown, so 5 gives "5";
            // anything above 99, such as 150, shows the dots instead.
            if (chatMessageBean.getNum() == 0) {
                holder.mUnreadNumTxt.setVisibility(View.GONE);
            } else {
                holder.mUnreadNumTxt.setVisibility(View.VISIBLE);
                if (chatMessageBean.getNum() > 99) {
                    holder.mUnreadNumTxt.setText("···");
                } else {
                    holder.mUnreadNumTxt.setText("" + chatMessageBean.getNum());
                }
            }
            holder.mNickNameTxt.setText(chatMessageBean.getNickname());
            holder.mLastTimeChatTxt.setText(UnReadMessageTime.unReadMessageTime(chatMessageBean.getCreate_time()));
            holder.mSignaturTxt.setText(chatMessageBean.getSignature());


            int sex = chatMessageBean.getSex();
            holder.mSexImg.setVisibility(View.VISIBLE);
            // Only sex 1 gets the man icon; every other value, including 0, gets the woman icon.
            if (1 == sex) {
                holder.mSexImg.setImageResource(R.drawable.icon_zhitiao_man);
            } else {
                holder.mSexImg.setImageResource(R.drawable.icon_zhitiao_woman);
            }
            String url = Constants.url.BASE_URL_RESOURCE + chatMessageBean.getAvatar();
            // The anonymous Glide target below needs an effectively final reference to the holder.
            final ViewHolder finalHolder = holder;
            // load the avatar as a circular bitmap
            Glide.with(context).load(url).asBitmap().centerCrop()
                    .placeholder(R.drawable.avatar_default)
                    .error(R.drawable.avatar_default)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(new BitmapImageViewTarget(holder.mFromAvatar) {
                        // Wraps the loaded bitmap in a RoundedBitmapDrawable made circular before
                        // showing it. Memory and disk caching are both disabled, so each bind
                        // loads the image again.
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawables = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawables.setCircular(true);
                            finalHolder.mFromAvatar.setImageDrawable(circularBitmapDrawables);
                        }
                    });
        }
        return convertView;
    }

     /**
      * Caches a row's views; ButterKnife.bind fills the annotated fields through
      * ChatMessageAdapter$ViewHolder_ViewBinding.
      */
     class ViewHolder {
        @BindView(R.id.headIcon_img_chat_message)
        ImageView mFromAvatar;
        @BindView(R.id.sex_img_chat_message)
        ImageView mSexImg;
        @BindView(R.id.unreadNum_txt_chat_message)
        TextView mUnreadNumTxt;
        @BindView(R.id.nickName_txt_chat_message)
        TextView mNickNameTxt;
        @BindView(R.id.lastTime_txt_chat_message)
        TextView mLastTimeChatTxt;
        @BindView(R.id.lastContent_txt_chat_message)
        TextView mSignaturTxt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
