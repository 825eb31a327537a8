/*
 * Feeds a ListView with ClientItem entries using the item_young row. Each row shows a circular
 * avatar, client name, signature and chat button. getView reuses the recycled row and its
 * ViewHolder from the tag, updates the holder's position, and fills the views. Taps on the avatar,
 * name or signature open UserInfoActivity with the item's uid. Taps on the chat area go to the
 * OnChatListener registered through setOnChatListener. The chat icon is hidden on the row whose
 * uid equals CacheDataUtils.getUserId.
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
import com.renvodex.eastjourney.bean.passpaper.ClientItem;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;

public class YoungAdapter extends BaseAdapter {


    private Context context;
    /**
     * May be null; getCount then returns zero rows.
     */
    private ArrayList<ClientItem> clientItems;

    public YoungAdapter(Context context, ArrayList<ClientItem> clientItems) {
        this.context = context;
        this.clientItems = clientItems;
    }

    @Override
    public int getCount() {
        return clientItems == null ? 0 : clientItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Unchecked index; the ListView passes positions below getCount.
        return clientItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids shift when items move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // First use of a row: inflate without a parent, create the holder, and keep it as the
            // view's tag for reuse.
            convertView = View.inflate(context, R.layout.item_young, null);
            viewHolder = new ViewHolder(convertView, position);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // a recycled row now shows another item
        viewHolder.position = position;
        ClientItem clientItem = clientItems.get(position);
        String head = clientItem.getAvatar();
        // Only null skips the load. An empty or "null" avatar is still appended to the base URL
        // and requested, falling back to the default drawable on error.
        if (head != null) {
            final String avatarUrl = Constants.url.BASE_URL_RESOURCE + head;
            // A final copy lets the anonymous Glide target use the holder, since viewHolder itself
            // is reassigned.
            final ViewHolder finalViewHolder = viewHolder;
            // Caches are bypassed, so the avatar is fetched again on every bind.
            Glide.with(context).load(avatarUrl).asBitmap().centerCrop()
                    .placeholder(R.drawable.avatar_default)
                    .error(R.drawable.avatar_default)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(new BitmapImageViewTarget(viewHolder.ivHeadIconItemYoung) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            finalViewHolder.ivHeadIconItemYoung.setImageDrawable(circularBitmapDrawable);
                        }
                    });

        } else {
            // Cancels a pending load on the reused ImageView so it cannot overwrite the default
            // avatar.
            Glide.clear(viewHolder.ivHeadIconItemYoung);
            viewHolder.ivHeadIconItemYoung.setImageResource(R.drawable.avatar_default);
        }
        viewHolder.tvTitleItemYoung.setText(clientItem.getClient_name());
        String signature = clientItem.getSignature();
        // A null or "null" signature clears the text view.
        if (signature != null && !"null".equals(signature))
            viewHolder.tvInfoItemYoung.setText(clientItem.getSignature());
        else viewHolder.tvInfoItemYoung.setText("");

        int user_id = CacheDataUtils.getUserId(context);

        // The chat button shows for every row except the one matching the logged-in user's uid.
        if (clientItem.getUid() != user_id)
            viewHolder.ivChatItemYoung.setVisibility(View.VISIBLE);
        else viewHolder.ivChatItemYoung.setVisibility(View.GONE);
        // Re-registered on each bind so a recycled row reports its current position rather than
        // the one captured earlier.
        viewHolder.rlChatItemYoung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener, tapping the chat area has no effect.
                if (onChatListener != null) {
                    onChatListener.onChatListener(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Routes taps on the avatar, name and signature to the profile screen of the current item.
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
         * Set at creation and refreshed by getView on every reuse.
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
                    // Sends the uid as a String extra named user_id.
                    intent.putExtra("user_id", clientItems.get(position).getUid() + "");
                    context.startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Null until setOnChatListener is called.
     */
    private OnChatListener onChatListener;

    public void setOnChatListener(OnChatListener onChatListener) {
        this.onChatListener = onChatListener;
    }

    /**
     * Receives the list position of the row whose chat area was tapped.
     */
    public interface OnChatListener {
        void onChatListener(int position);
    }
}
