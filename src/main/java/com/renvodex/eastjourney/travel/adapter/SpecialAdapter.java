/*
 * Shows a list of travel special entries, each with a header image loaded by Picasso and a name
 * and introduction text. getView inflates item_zhuanti only when no recycled row is offered. It
 * keeps the bound views in a ViewHolder held in the row's tag and fills them from the bean at that
 * position. The adapter reads the list passed to its constructor and keeps no other state.
 */
package com.renvodex.eastjourney.travel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.travel.bean.TravelSpecialBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 专题适配器Adapter
 **
 */

public class SpecialAdapter extends BaseAdapter {
    /**
     * Held by reference as passed in; getCount, getItem and getView throw if it is null.
     */
    private List<TravelSpecialBean> mTravelSpecialList = null;
    private Context mContext = null;

    public SpecialAdapter(Context context, List<TravelSpecialBean> travelSpecialList) {
        this.mContext = context;
        this.mTravelSpecialList = travelSpecialList;
    }

    @Override
    public int getCount() {
        return mTravelSpecialList.size();
    }

    @Override
    public Object getItem(int position) {
        return mTravelSpecialList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View
                    .inflate(mContext, R.layout.item_zhuanti, null);
            holder = new ViewHolder(convertView);
            // Keeping the holder in the tag lets the else branch skip the view lookups on recycled
            // rows.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TravelSpecialBean travelSpecialBean = mTravelSpecialList.get(position);


        // The image URL is BASE_URL_RESOURCE followed by the bean's head picture path.
        // bg_home_zhuanti shows while the image loads and stays if loading fails.
        Picasso.with(mContext).load(Constants.url.BASE_URL_RESOURCE+mTravelSpecialList.get(position).getHeadPic()).placeholder(
                R.drawable.bg_home_zhuanti).error(R.drawable.bg_home_zhuanti).into(
                holder.ivIconItemZhuanti);


        holder.tvTitleItemZhuanti.setText(travelSpecialBean.getSpecialName());
        holder.tvContentItemZhuanti.setText(travelSpecialBean.getSpecialIntro());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.special_article_head_img)
        ImageView ivIconItemZhuanti;
        @BindView(R.id.special_article_type_txt)
        TextView tvTypeItemZhuanti;
        @BindView(R.id.special_article_title_txt)
        TextView tvTitleItemZhuanti;
        @BindView(R.id.special_article_intro_txt)
        TextView tvContentItemZhuanti;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
