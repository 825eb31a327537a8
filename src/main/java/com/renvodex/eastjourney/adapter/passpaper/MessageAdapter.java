/*
 * Shows chat messages in a RecyclerView. Every row holds both a left and a right bubble with an
 * avatar, and only one side is shown per message. onCreateViewHolder inflates the row, and the
 * ViewHolder binds its views with ButterKnife. onBindViewHolder picks the side by message type: 0
 * is left, 1 is right. It fills the text and loads the avatar through Glide as a circular bitmap.
 * The list passed to the constructor is stored as given, so later changes to it appear once the
 * caller notifies the adapter.
 */
package com.renvodex.eastjourney.adapter.passpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.bean.passpaper.Message;
import com.renvodex.eastjourney.constant.Constants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

/**
 * 会话消息适配器
 *
 */

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    private Context context;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<Message> messages;
    private LayoutInflater inflater;

    public MessageAdapter(Context context, List<Message> messages) {
        super();
        this.context = context;
        this.messages = messages;
        // Built once from the context and reused for every row created.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = inflater.inflate(R.layout.item_content_chatroom, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Message message = messages.get(position);
        // Types other than 0 or 1 match neither branch, so a recycled row keeps the visibility,
        // text and avatar it last showed.
        if (message.getType() == 0) {
            holder.llLeftItemChatRoom.setVisibility(View.VISIBLE);
            holder.llRightItemChatRoom.setVisibility(View.GONE);
            holder.tvLeftmsgItemChatRoom.setText(message.getContent());
            // Only an empty head icon takes the default-avatar branch. Calling equals on the
            // literal means a null head icon does not throw here.
            if (!"".equals(message.getHeadIcon())) {
                // The head icon is appended as a relative path to the resource base URL.
                String url = Constants.url.BASE_URL_RESOURCE + message.getHeadIcon();

                // With disk caching off and the memory cache skipped, every bind fetches the image
                // again. The default avatar shows while loading and also if the load fails.
                Glide.with(context).load(url).asBitmap().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                        .placeholder(R.drawable.avatar_default)
                        .error(R.drawable.avatar_default).into(new BitmapImageViewTarget(holder.ivLeftHeadiconItemChatRoom) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        holder.ivLeftHeadiconItemChatRoom.setImageDrawable(circularBitmapDrawable);
                    }
                });
            } else {
                // Clearing cancels any earlier load on this recycled ImageView, so a late result
                // cannot replace the default avatar set next.
                Glide.clear(holder.ivLeftHeadiconItemChatRoom);
                holder.ivLeftHeadiconItemChatRoom.setImageResource(R.drawable.avatar_default);
            }


        } else if (message.getType() == 1) {
            // Mirrors the left branch: hide the left bubble and show the right one with the
            // right-side avatar.
            holder.llLeftItemChatRoom.setVisibility(View.GONE);
            holder.llRightItemChatRoom.setVisibility(View.VISIBLE);

            holder.tvRightmsgItemChatRoom.setText(message.getContent());
            if (!"".equals(message.getHeadIcon())) {
                String url = Constants.url.BASE_URL_RESOURCE + message.getHeadIcon();

                Glide.with(context).load(url).asBitmap().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                        .placeholder(R.drawable.avatar_default)
                        .error(R.drawable.avatar_default).into(new BitmapImageViewTarget(holder.ivRightHeadiconItemChatRoom) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        holder.ivRightHeadiconItemChatRoom.setImageDrawable(circularBitmapDrawable);
                    }
                });
            } else {
                // As on the left, cancel any pending avatar load before showing the default.
                Glide.clear(holder.ivRightHeadiconItemChatRoom);
                holder.ivRightHeadiconItemChatRoom.setImageResource(R.drawable.avatar_default);
            }

        }
    }


    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }


    /**
     * Its fields are package-private so that MessageAdapter$ViewHolder_ViewBinding can assign them
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_left_headicon_item_chatRoom)
        ImageView ivLeftHeadiconItemChatRoom;
        @BindView(R.id.tv_leftmsg_item_chatRoom)
        TextView tvLeftmsgItemChatRoom;
        @BindView(R.id.ll_left_item_chatRoom)
        RelativeLayout llLeftItemChatRoom;
        @BindView(R.id.tv_rightmsg_item_chatRoom)
        TextView tvRightmsgItemChatRoom;
        @BindView(R.id.iv_right_headicon_item_chatRoom)
        ImageView ivRightHeadiconItemChatRoom;
        @BindView(R.id.ll_right_item_chatRoom)
        RelativeLayout llRightItemChatRoom;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field from itemView; a missing view fails here rather than at
            // bind time.
            ButterKnife.bind(this, itemView);
        }
    }


}
