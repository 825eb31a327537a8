/*
 * Lists special articles with a head image, a type label, a title and an introduction, and opens
 * the article on tap. getView fills recycled rows through ViewHolder and attaches a click
 * listener. For an article whose public flag is not 1 the listener shows a toast. Otherwise it
 * stores the article content in preferences, sends a read-count request and starts
 * SpecialArticleDetailActivity for a result. getType turns the numeric type string into a label
 * from the special_type string array. The context must be an Activity, because the click path
 * casts it to one.
 */
package com.renvodex.eastjourney.travel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.preference.EastJourneyPrference;
import com.renvodex.eastjourney.travel.activity.SpecialArticleDetailActivity;
import com.renvodex.eastjourney.travel.bean.SpecialArticleBean;
import com.renvodex.eastjourney.travel.utils.TravelUtil;
import com.renvodex.eastjourney.utils.ConstantsUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 旅游专栏Adapter
 **
 */

public class SpecialArticleAdapter extends BaseAdapter {
    private List<SpecialArticleBean> mTravelSpecialArticleList = null;
    private Context mContext = null;
    private int mBrowseCount = 0;

    public SpecialArticleAdapter(Context context, List<SpecialArticleBean> travelSpecialArticleList) {
        this.mContext = context;
        this.mTravelSpecialArticleList = travelSpecialArticleList;
    }

    @Override
    public int getCount() {
        return mTravelSpecialArticleList.size();
    }

    @Override
    public Object getItem(int position) {
        return mTravelSpecialArticleList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Uses the same item_zhuanti layout as SpecialAdapter, so the four view ids match.
            convertView = View
                    .inflate(mContext, R.layout.item_zhuanti, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the click listener below can capture this row's bean.
        final SpecialArticleBean travelSpecialArticleBean = mTravelSpecialArticleList.get(position);
        Picasso.with(mContext).load(Constants.url.BASE_URL_RESOURCE + mTravelSpecialArticleList.get(position).getHeadImg()).placeholder(R.drawable.bg_home_zhuanti).error(
                R.drawable.bg_home_zhuanti).into(
                holder.specialArticleHeadImg);


        // A type that maps to no label leaves the text empty rather than showing the raw value.
        holder.specialArticleTypeTxt.setText(getType(travelSpecialArticleBean.getArticleType()));
        holder.specialArticleTitleTxt.setText(travelSpecialArticleBean.getArticleName());
        holder.specialArticleIntroTxt.setText(travelSpecialArticleBean.getArticleIntro());
        // Replaced on each getView so a recycled row opens the bean now bound to it, not the one
        // it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (travelSpecialArticleBean.getArticle_is_public() != 1) {
                    Toast.makeText(mContext, R.string.article_is_delete, Toast.LENGTH_SHORT).show();
                } else {
                    // Written to preferences before the activity starts; the whole bean is also
                    // passed as an extra under SPECIAL_ARTICLE_BEAN.
                    EastJourneyPrference.setCurentSpecialArticleContent(travelSpecialArticleBean.getArticleContent());
                    Intent mIntent = new Intent(mContext, SpecialArticleDetailActivity.class);
                    mIntent.putExtra(Constants.Travel.SPECIAL_ARTICLE_BEAN, travelSpecialArticleBean);
                    //记录浏览次数
                    sendReadCount(travelSpecialArticleBean.getId());
                    ((Activity) mContext).startActivityForResult(mIntent, 0x21);
                }
            }
        });
        return convertView;
    }

    /**
     * Builds the request URL from the article id and the list-URL suffix through ConstantsUtil,
     * then hands it to TravelUtil with null as the second argument.
     */
    private void sendReadCount(String id) {
        String requetUrl = ConstantsUtil.getInstance().getUrlWithId(id, Constants.url.TRAVEL_SPECIAL_ARTICLE_LIST_URL_SUFFIX);
        TravelUtil.getInstance().httpRequest(requetUrl, null);
    }

    /**
     * Returns "" for an empty or non-numeric type and for any index outside 1..length; otherwise
     * it returns the label at index - 1. With three labels, "2" gives the second label, while "0",
     * "4" and "x" all give "".
     */
    private String getType(String type){
        String typeString = "";
        if (TextUtils.isEmpty(type)){
            return typeString;
        }
        int index;
        try {
            index = Integer.parseInt(type);
        } catch (NumberFormatException e) {
            return typeString;
        }

        // type is 1-based
        String[] typeArray = mContext.getResources().getStringArray(R.array.special_type);
        // With an empty array, typeString stays "" for every input.
        if (typeArray != null && typeArray.length != 0){
            if (index > typeArray.length){
                return typeString;
            }
            if (index < 1){
                return typeString;
            }
            typeString = typeArray[index - 1];
        }
        return typeString;
    }

    /**
     * Empties the list the caller passed in and drops both references. getCount and getView fail
     * if they are called afterwards.
     */
    public void clear() {
        if (mTravelSpecialArticleList != null) {
            mTravelSpecialArticleList.clear();
            mTravelSpecialArticleList = null;
        }
        mContext = null;
    }

    class ViewHolder {
        @BindView(R.id.special_article_head_img)
        ImageView specialArticleHeadImg;
        @BindView(R.id.special_article_type_txt)
        TextView specialArticleTypeTxt;
        @BindView(R.id.special_article_title_txt)
        TextView specialArticleTitleTxt;
        @BindView(R.id.special_article_intro_txt)
        TextView specialArticleIntroTxt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
