/*
 * Feeds a grid of picked images to an AbsListView, where the final list entry is drawn as an add
 * tile instead of a photo. getView reuses rows through ViewHolder, decodes each photo from its
 * file path at reduced size, and wires a delete button that removes that entry from the list and
 * redraws. A tap on the image reaches the listener set through setOnAddClickListener, together
 * with the row position stored in the view's tag. clear drops the context and empties the list,
 * after which the adapter must not be queried again.
 */
package com.renvodex.eastjourney.travel.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.bean.headicon.ImageItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 适配器Adapter
 **
 */

public class PublishTopicReplyAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so removals made by the delete button also change the
     * caller's list. The last element is always drawn as the add tile.
     */
    private ArrayList<ImageItem> items;
    private Context context;
    private OnAddClickListener onAddClickListener;
    /**
     * Side length in pixels of the add icon, read from the east_dip_40 dimension.
     */
    private int mSize = 0;
    /**
     * Side length in pixels of each square cell, read from east_dip_90 and used for both width and
     * height.
     */
    private int mHeight = 0;

    public PublishTopicReplyAdapter(Context context, ArrayList<ImageItem> items) {
        this.context = context;
        this.items = items;
        mSize = context.getResources().getDimensionPixelSize(R.dimen.east_dip_40);
        mHeight = context.getResources().getDimensionPixelSize(R.dimen.east_dip_90);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View
                    .inflate(context, R.layout.item_release, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

            // Set only on fresh inflation; recycled views keep the square size from their first
            // use.
            AbsListView.LayoutParams param = new AbsListView.LayoutParams(mHeight, mHeight);
            convertView.setLayoutParams(param);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageItem imageItem = items.get(position);
        String path = imageItem.path;
        // Read back by the ViewHolder click listener to report which position was tapped.
        holder.ivIconItemRelease.setTag(position);
        // Reset because a recycled view may have been hidden by the index-3 branch below.
        holder.ivIconItemRelease.setVisibility(View.VISIBLE);
        // The last list entry is the add tile rather than a photo.
        if (position == items.size() - 1) {
            // When the add tile sits at index 3, so the list holds four entries, neither the tile
            // nor the delete button is shown.
            if (position == 3) {
                holder.ivIconItemRelease.setVisibility(View.GONE);
                holder.deleteImg.setVisibility(View.GONE);
            } else {
                // Resizes the add icon to mSize by mSize pixels; CENTER then shows it unscaled in
                // the middle of the larger cell.
                Picasso.with(context).load(R.drawable.icon_tianjiazhaopian).resize(mSize, mSize).into(holder.ivIconItemRelease);
                holder.ivIconItemRelease.setBackgroundResource(R.drawable.shape_bottom_corner);
                holder.ivIconItemRelease.setScaleType(ImageView.ScaleType.CENTER);
                holder.deleteImg.setVisibility(View.GONE);
            }
        } else {
            holder.deleteImg.setVisibility(View.VISIBLE);
            BitmapFactory.Options option = new BitmapFactory.Options();
            // Decodes at half width and half height, a quarter of the pixels: a 4000x3000 photo
            // becomes 2000x1500. decodeFile returns null if the file cannot be decoded, which
            // leaves the image empty.
            option.inSampleSize = 2;
            Bitmap bitmap = BitmapFactory.decodeFile(path, option);
            holder.ivIconItemRelease.setImageBitmap(bitmap);
            // Clears the rounded background that a recycled add tile may still carry.
            holder.ivIconItemRelease.setBackgroundResource(0);
            holder.ivIconItemRelease.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        // Replaced on every getView so the listener captures the position of the row now shown.
        // Removing that entry shifts every later entry down by one before the redraw.
        holder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                items.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public interface OnAddClickListener {
        void onAddClick(View v, int position);
    }


    class ViewHolder {

        @BindView(R.id.iv_icon_item_release)
        ImageView ivIconItemRelease;
        @BindView(R.id.delete_img)
        ImageView deleteImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Set once per holder. The listener field is read at tap time, so a listener set after
            // the rows were created is still used.
            ivIconItemRelease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddClickListener != null) {
                        Object object = v.getTag();
                        // Falls back to 0 when the tag is absent or does not parse as an integer.
                        int index = 0;
                        if (null != object) {
                            try {
                                String i = object.toString();
                                index = Integer.parseInt(i);
                            } catch (Exception e) {

                            }
                        }
                        onAddClickListener.onAddClick(v, index);
                    }
                }
            });
        }
    }

    /**
     * Empties the list passed to the constructor, which the caller also holds, then drops both
     * references.
     */
    public void clear() {
        context = null;
        if (items != null) {
            items.clear();
            items = null;
        }
    }

}
