/*
 * Shows a list of books in an adapter-backed list view, one BookInfo per row, with reused rows
 * found through a view tag. Each row loads the cover through Glide from the resource base, shows
 * the name, shows the price or a free label, and draws one 13 by 13 star per level. The price
 * colour is reset on every bind, so reused rows do not keep the colour from an earlier book.
 */
package com.renvodex.eastjourney.adapter.ireader;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.bean.ireader.BookInfo;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.utils.DensityUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ClassicAdapter extends BaseAdapter {

    private ArrayList<BookInfo> bookInfos;
    private Context context;

    public ClassicAdapter(Context context, ArrayList<BookInfo> bookInfos) {
        this.context = context;
        this.bookInfos = bookInfos;
    }

    @Override
    public int getCount() {
        // The list must not be null, because its size is read directly.
        return bookInfos.size();
    }

    @Override
    public Object getItem(int i) {
        return bookInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.classic_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        BookInfo bookInfo = bookInfos.get(i);
        String url = Constants.url.BASE_URL_RESOURCE + bookInfo.getImg_public();
        Glide.with(context).load(url)
                .placeholder(R.drawable.bg_home_zhuanti)
                .error(R.drawable.bg_home_zhuanti)
                .crossFade()
                .into(viewHolder.ivBookIconClassic);
        viewHolder.ivBookNameClassic.setText(bookInfo.getName());
        String price = bookInfo.getIntegral();
        // Only an exact "0" counts as free. A price such as "0.5" is shown as it is, in red.
        if ("0".equals(price)) {
            // defaultPriceColor is the text colour read from the row when it was built. Restoring
            // it here undoes the red that a reused row may still have from a priced book.
            viewHolder.ivPriceClassic.setTextColor(viewHolder.defaultPriceColor);
            viewHolder.ivPriceClassic.setText(context.getString(R.string.free));
        } else {
            viewHolder.ivPriceClassic.setTextColor(Color.parseColor("#D32F2F"));
            viewHolder.ivPriceClassic.setText(price);
        }

        int level = bookInfo.getLevel();
        // Old stars are removed before new ones are added, so a reused row shows exactly level
        // stars, and none when the level is 0 or less.
        viewHolder.llLevelClassic.removeAllViews();
        for (int j = 0; j < level; j++) {
            ImageView iv = new ImageView(context);
            iv.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dip2px(context, 13), DensityUtil.dip2px(context, 13)));
            iv.setImageResource(R.drawable.icon_read_star);
            viewHolder.llLevelClassic.addView(iv);
        }
        return view;
    }

    class ViewHolder {
        @BindView(R.id.iv_bookIcon_classic)
        ImageView ivBookIconClassic;
        @BindView(R.id.iv_bookName_classic)
        TextView ivBookNameClassic;
        @BindView(R.id.iv_price_classic)
        TextView ivPriceClassic;
        @BindView(R.id.ll_level_classic)
        LinearLayout llLevelClassic;
        /**
         * This is read once in the constructor, before any bind changes the colour, so it holds
         * the layout's own price colour.
         */
        int defaultPriceColor;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            defaultPriceColor = ivPriceClassic.getCurrentTextColor();
        }

    }

}
