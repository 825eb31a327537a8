/*
 * Feeds a ListView with ChatUserInfo users. Each row shows a circular avatar, nickname, signature,
 * sex icon and chat button. getView reuses a recycled row and its ViewHolder from the view's tag,
 * points the holder at the current position, and fills the views. Tapping the avatar, name or
 * signature opens UserInfoActivity with that user's id. Tapping the chat area calls the listener
 * set through setOnChatListener with the row position. The chat icon is hidden on the row whose id
 * equals CacheDataUtils.getUserId.
 */
package com.renvodex.eastjourney.adapter.passpaper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.passpaper.UserInfoActivity;
import com.renvodex.eastjourney.bean.passpaper.ChatUserInfo;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;

public class PToPUserListAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null. getCount then returns zero, so getView and getItem are not asked for rows.
     */
    private ArrayList<ChatUserInfo> pToPUserInfos;

    public PToPUserListAdapter(Context context, ArrayList<ChatUserInfo> pToPUserInfos) {
        this.context = context;
        this.pToPUserInfos = pToPUserInfos;
    }

    @Override
    public int getCount() {
        return pToPUserInfos == null ? 0 : pToPUserInfos.size();
    }

    @Override
    public Object getItem(int i) {
        // No bounds check; the position is expected to come from the ListView within getCount.
        return pToPUserInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it does not follow a user if the list is reordered.
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated without a parent. The ViewHolder made here is stored as the tag so later
            // reuse skips the view lookups.
            convertView = View.inflate(context, R.layout.item_young, null);
            viewHolder = new ViewHolder(convertView, i);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // a recycled row now shows another item
        viewHolder.position = i;

        final ChatUserInfo pToPUserInfo = pToPUserInfos.get(i);
        String head = pToPUserInfo.getAvatar();
        // Three values count as no avatar: null, the empty string and the literal text "null".
        if (head != null && !"".equals(head) && !"null".equals(head)) {
            final String avatarUrl = Constants.url.BASE_URL_RESOURCE + head;
            // A final copy is needed because viewHolder is reassigned above and the anonymous
            // target captures it.
            final ViewHolder finalViewHolder = viewHolder;
            Glide.with(context).load(avatarUrl).asBitmap()
                    .placeholder(R.drawable.avatar_default)
                    .error(R.drawable.avatar_default)
                    .centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .into(new BitmapImageViewTarget(viewHolder.ivHeadIconItemYoung) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            finalViewHolder.ivHeadIconItemYoung.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        } else {
            // Cancels any avatar load still pending on this recycled ImageView before the default
            // is set.
            Glide.clear(viewHolder.ivHeadIconItemYoung);
            viewHolder.ivHeadIconItemYoung.setImageResource(R.drawable.avatar_default);
        }

        viewHolder.tvTitleItemYoung.setText(pToPUserInfo.getNickname());
        String signature = pToPUserInfo.getSignature();
        // A null or "null" signature clears the text view.
        if (pToPUserInfo.getSignature() != null && !"null".equals(signature)) {
            viewHolder.tvInfoItemYoung.setText(pToPUserInfo.getSignature());
        } else {
            viewHolder.tvInfoItemYoung.setText("");
        }

        int sex = pToPUserInfo.getSex();
        // Sex 1 gets icon_zhitiao_man. Every other value, including 0 or unknown codes, gets
        // icon_zhitiao_woman.
        if (1 == sex)
            viewHolder.ivSexItemYoung.setImageResource(R.drawable.icon_zhitiao_man);
        else
            viewHolder.ivSexItemYoung.setImageResource(R.drawable.icon_zhitiao_woman);
        viewHolder.ivSexItemYoung.setVisibility(View.VISIBLE);
        int user_id = CacheDataUtils.getUserId(context);
        // Hides the chat button on the logged-in user's own row, by comparing ids.
        if (user_id != pToPUserInfo.getId())
            viewHolder.ivChatItemYoung.setVisibility(View.VISIBLE);
        else
            viewHolder.ivChatItemYoung.setVisibility(View.GONE);

        // A new listener is set on every bind, replacing the old one, so a reused row reports its
        // current position.
        viewHolder.rlChatItemYoung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a tap on the chat area does nothing.
                if (onChatListener != null) {
                    onChatListener.onChatListener(i);
                }
            }
        });

        return convertView;
    }

    /**
     * Handles taps on the avatar, nickname and signature, all of which lead to the same profile
     * screen.
     */
    class ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_headIcon_item_young)
        ImageView ivHeadIconItemYoung;
        @BindView(R.id.tv_title_item_young)
        TextView tvTitleItemYoung;
        @BindView(R.id.iv_sex_item_young)
        ImageView ivSexItemYoung;
        @BindView(R.id.tv_info_item_young)
        TextView tvInfoItemYoung;
        @BindView(R.id.iv_chat_item_young)
        ImageView ivChatItemYoung;
        @BindView(R.id.rl_chat_item_young)
        RelativeLayout rlChatItemYoung;

        /**
         * The row's current list index. getView refreshes it on every bind and onClick reads it.
         */
        private int position;

        ViewHolder(View view, int position) {
            ButterKnife.bind(this, view);
            this.position = position;
            ivHeadIconItemYoung.setOnClickListener(this);
            tvTitleItemYoung.setOnClickListener(this);
            tvInfoItemYoung.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_headIcon_item_young:
                case R.id.tv_title_item_young:
                case R.id.tv_info_item_young:
                    Intent intent = new Intent(context, UserInfoActivity.class);
                    // The id is passed as a String extra named user_id, converted by string
                    // concatenation.
                    intent.putExtra("user_id", pToPUserInfos.get(position).getId() + "");
                    context.startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Null until setOnChatListener is called; may be replaced at any time.
     */
    private OnChatListener onChatListener;

    public void setOnChatListener(OnChatListener onChatListener) {
        this.onChatListener = onChatListener;
    }

    public interface OnChatListener {
        void onChatListener(int position);
    }
}
