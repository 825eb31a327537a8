/*
 * Feeds a grid of BookInfo magazines. getCount, getItem and getItemId read straight from the list
 * the caller passes in, which the adapter keeps as given rather than copying. getView reuses a
 * recycled cell through the ViewHolder kept in its tag. It then loads the cover with Glide and
 * sets the name and a price, shown as free in grey when the integral is "0" and as a cost in red
 * otherwise. Clicks reach the listener only once one has been set.
 */
package com.renvodex.eastjourney.adapter.ireader;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.bean.ireader.BookInfo;
import com.renvodex.eastjourney.constant.Constants;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The magazine grid of the reading home: a cover, the name and the price of each magazine. A tap
 * on a cell goes to the OnFashionaItemClickListener with the cell's position in the magazines list.
 */
public class FashionAdapter extends BaseAdapter {

    private ArrayList<BookInfo> magazines;
    private Context context;
    private OnFashionaItemClickListener onFashionaItemClickListener;

    public FashionAdapter(Context context, ArrayList<BookInfo> magazines) {
        this.context = context;
        this.magazines = magazines;
    }

    @Override
    public int getCount() {
        return magazines.size();
    }

    @Override
    public Object getItem(int i) {
        return magazines.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so an item's id changes when items before it are added or
        // removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A new cell is inflated and its ViewHolder stored in the tag, while a recycled cell hands
        // its ViewHolder back from the tag, so the view lookups run once per cell.
        if (view == null) {
            view = View.inflate(context, R.layout.fashion_item, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        BookInfo magazine = magazines.get(i);
        String url;
        // As in the magazine list: type 2 shows list_image_url from the static resources, the
        // other types img_public.
        if (magazine.getType() == 2) {
            url = Constants.url.BASE_URL_STATIC_RESOURCE + magazine.getList_image_url();
        } else {
            url = Constants.url.BASE_URL_RESOURCE + magazine.getImg_public();
        }
        Glide.with(context).load(url)
                .placeholder(R.drawable.bg_home_zhuanti)
                .error(R.drawable.bg_home_zhuanti)
                .crossFade()
                .into(viewHolder.ivMagazineIconFashion);
        viewHolder.tvMagazineNameFashion.setText(magazine.getName());
        String price = magazine.getIntegral();
        // Putting the literal first means a null integral falls to the paid branch instead of
        // throwing. For example, "0" shows the free text in grey, and "30" shows need_easebean
        // formatted with 30 in red.
        if ("0".equals(price)) {
            viewHolder.tvPriceFashion.setTextColor(Color.parseColor("#757575"));
            viewHolder.tvPriceFashion.setText(context.getString(R.string.free));
        } else {
            viewHolder.tvPriceFashion.setTextColor(Color.parseColor("#D32F2F"));
            viewHolder.tvPriceFashion.setText(context.getString(R.string.need_easebean, price));
        }
        // The listener is set again on every bind, so a recycled cell reports its current position
        // i and not the one it was created for. The null check lets the grid work with no listener
        // set.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFashionaItemClickListener != null) {
                    onFashionaItemClickListener.fashionItemClick(v, i);
                }
            }
        });
        return view;
    }

    public void setOnFashionaItemClickListener(OnFashionaItemClickListener onFashionaItemClickListener) {
        this.onFashionaItemClickListener = onFashionaItemClickListener;
    }

    public interface OnFashionaItemClickListener {
        void fashionItemClick(View view, int position);
    }

    /**
     * Holds the three views of a cell, filled by ButterKnife.bind from the annotated ids.
     */
    class ViewHolder {
        @BindView(R.id.iv_magazineIcon_fashion)
        ImageView ivMagazineIconFashion;
        @BindView(R.id.tv_magazineName_fashion)
        TextView tvMagazineNameFashion;
        @BindView(R.id.tv_price_fashion)
        TextView tvPriceFashion;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
