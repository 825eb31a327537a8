/*
 * Shows a RecyclerView list that mixes book entries and advertisement entries. getItemViewType
 * checks the class of each list element and picks the view type, and onCreateViewHolder uses that
 * type to inflate the matching row and holder. onBindViewHolder checks the element's class again
 * before it fills the row. A book row shows a Glide-loaded cover, the name, the price or the free
 * label, and one star per level. An advertisement row loads its image and shows or hides a second
 * image, depending on link_table. Clicks on the book row or the advertisement image go to the one
 * listener set through setOnItemClickListener, with the clicked view's id and the position.
 */
package com.renvodex.eastjourney.adapter.ireader;

import android.content.Context;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.bean.AdvertisementBean;
import com.renvodex.eastjourney.bean.ireader.BookInfo;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.utils.DensityUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BookShowAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept by reference, so the adapter sees later changes to it only after
     * it is notified. Each element should be a BookInfo or an AdvertisementBean.
     */
    private ArrayList<Object> objects;
    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;

    /**
     * These two view-type codes connect getItemViewType with onCreateViewHolder.
     */
    private static final int BOOK = 0;
    private static final int ADVERTISEMENT = 1;

    public BookShowAdapter(Context context, ArrayList<Object> objects) {
        this.context = context;
        this.objects = objects;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than BOOK or ADVERTISEMENT gives null, but getItemViewType never returns
        // another value.
        return viewType == BOOK ? new BookViewHolder(inflater.inflate(R.layout.bookshow_item, parent, false)) :
                viewType == ADVERTISEMENT ? new AdvertisementViewHolder(inflater.inflate(R.layout.advertisement_item, parent, false)) :
                        null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The class of the element decides how the row is bound. Elements of any other class get a
        // book row from getItemViewType, and that row is left unbound here.
        Object object = objects.get(position);
        if (object instanceof BookInfo) {
            BookViewHolder bookViewHolder = (BookViewHolder) holder;
            BookInfo bookInfo = (BookInfo) object;
            int level = bookInfo.getLevel();
            String url;
            // Books of type 2 load their cover from the list image path under the static resource
            // base. Every other type uses the public image path under the resource base.
            if (bookInfo.getType() == 2) {
                url = Constants.url.BASE_URL_STATIC_RESOURCE + bookInfo.getList_image_url();
            } else {
                url = Constants.url.BASE_URL_RESOURCE + bookInfo.getImg_public();
            }
            Glide.with(context).load(url)
                    .placeholder(R.drawable.bg_home_zhuanti)
                    .error(R.drawable.bg_home_zhuanti)
                    .crossFade()
                    .into(bookViewHolder.ivBookIconClassic);
            bookViewHolder.ivBookNameClassic.setText(bookInfo.getName());
            String price = bookInfo.getIntegral();
            // This is a prefix test, so any price that starts with "0" shows the free label in
            // grey. For example, "0" is shown as free, while "15" is shown in red as 15.
            if (price.startsWith("0")) {
                bookViewHolder.ivPriceClassic.setText(context.getString(R.string.free));
                bookViewHolder.ivPriceClassic.setTextColor(context.getResources().getColor(R.color.color_757575));
            } else {
                bookViewHolder.ivPriceClassic.setText(price);
                bookViewHolder.ivPriceClassic.setTextColor(context.getResources().getColor(R.color.color_d32f2f));
            }

            // Holders are reused, so the stars left from an earlier binding must be removed first,
            // or they would add up. A level of 3 then gives exactly three stars, and a level of 0
            // or less gives none.
            bookViewHolder.llLevelItemBookShow.removeAllViews();
            for (int i = 0; i < level; i++) {
                ImageView iv = new ImageView(context);
                // Each star is a 13 by 13 size that DensityUtil.dip2px gives for the context.
                iv.setLayoutParams(new ActionMenuView.LayoutParams(DensityUtil.dip2px(context, 13), DensityUtil.dip2px(context, 13)));
                iv.setImageResource(R.drawable.icon_read_star);
                bookViewHolder.llLevelItemBookShow.addView(iv);
            }

            // A new listener is set on every bind. It captures the position the row had at bind
            // time, so the reported position is stale if the list changes without a rebind.
            bookViewHolder.llItemBookShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v.getId(), position);
                    }
                }
            });
        } else if (object instanceof AdvertisementBean) {
            AdvertisementViewHolder advertisementViewHolder = (AdvertisementViewHolder) holder;
            AdvertisementBean advertisementBean = (AdvertisementBean) object;
            String link_table = advertisementBean.getLink_table();
            // The image URL is the resource base followed by the advertisement's uri.
            String url = Constants.url.BASE_URL_RESOURCE + advertisementBean.getUri();
            // A null or empty link_table makes ivAdvertiseBookshow visible. Otherwise it is
            // hidden.
            if (TextUtils.isEmpty(link_table)) {
                advertisementViewHolder.ivAdvertiseBookshow.setVisibility(View.VISIBLE);
            } else {
                advertisementViewHolder.ivAdvertiseBookshow.setVisibility(View.GONE);
            }
            Glide.with(context).load(url)
                    .placeholder(R.drawable.bg_home_zhuanti)
                    .error(R.drawable.bg_home_zhuanti)
                    .crossFade()
                    .into(advertisementViewHolder.ivAdvertisementBookshow);
            // Only the advertisement image is made clickable, and it reports its own view id
            // together with the bound position.
            advertisementViewHolder.ivAdvertisementBookshow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v.getId(), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object object = objects.get(position);
        if (object instanceof BookInfo) {
            return BOOK;
        } else if (object instanceof AdvertisementBean) {
            return ADVERTISEMENT;
        }
        // Elements that are neither a BookInfo nor an AdvertisementBean fall back to the book
        // type.
        return BOOK;
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * Holds the views of a book row. ButterKnife fills the fields from the inflated row when the
     * holder is built.
     */
    class BookViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bookIcon_item_bookshow)
        ImageView ivBookIconClassic;
        @BindView(R.id.iv_bookName_item_bookshow)
        TextView ivBookNameClassic;
        @BindView(R.id.iv_price_item_bookshow)
        TextView ivPriceClassic;
        @BindView(R.id.ll_level_item_bookshow)
        LinearLayout llLevelItemBookShow;
        @BindView(R.id.ll_item_bookshow)
        LinearLayout llItemBookShow;

        public BookViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holds the advertisement image and the second image, whose visibility depends on link_table.
     */
    class AdvertisementViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_advertisement_bookshow)
        ImageView ivAdvertisementBookshow;
        @BindView(R.id.iv_advertise_bookshow)
        ImageView ivAdvertiseBookshow;

        public AdvertisementViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives the id of the clicked view and the adapter position that was bound to that row.
     */
    public interface OnItemClickListener {
        void onItemClick(int id, int position);
    }

    /**
     * Only one listener is kept, and a new one replaces the old one. When it is null, clicks are
     * ignored.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
