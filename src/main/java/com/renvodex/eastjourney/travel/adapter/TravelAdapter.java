package com.renvodex.eastjourney.travel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.app.AppInterview;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.AdvertisementBean;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.travel.activity.SpecialActivity;
import com.renvodex.eastjourney.travel.activity.TopicActivity;
import com.renvodex.eastjourney.travel.bean.TravelBean;
import com.renvodex.eastjourney.travel.utils.TravelUtil;
import com.renvodex.eastjourney.view.MyBanner;
import com.squareup.picasso.Picasso;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 自由行列表：第一行是广告轮播，后面每个专题、话题和插入的广告各占一行。
 * 行的类型用 TravelUtil 的 SEPECIAL_TAG、TOPIC_TAG 和 AD_TAG 区分。
 */
public class TravelAdapter extends RecyclerView.Adapter {
    /**
     * 轮播行的类型，和 TravelUtil 的三个标签都不同
     */
    public static final int BANNER = 0;

    private Context mContext;
    private LayoutInflater inflater;

    /**
     * 轮播广告，可以为 null（没有广告时轮播隐藏）
     */
    private List<AdvertisementBean> advertisementBeans;
    /**
     * TravelBean 和 AdvertisementBean 混合的列表
     */
    private List mTravelList;

    public TravelAdapter(Context context, List<AdvertisementBean> advertisementBeans, List travelList) {
        this.mContext = context;
        this.advertisementBeans = advertisementBeans;
        this.mTravelList = travelList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mTravelList == null ? 1 : mTravelList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return BANNER;
        }
        Object object = mTravelList.get(position - 1);
        if (object instanceof AdvertisementBean) {
            return TravelUtil.AD_TAG;
        }
        return ((TravelBean) object).getTravelType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == BANNER) {
            return new BannerViewHolder(inflater.inflate(R.layout.banner_home_fragment, parent, false));
        } else if (viewType == TravelUtil.AD_TAG) {
            return new AdViewHolder(inflater.inflate(R.layout.item_itraval_ad, parent, false));
        }
        return new TravelViewHolder(inflater.inflate(R.layout.item_itraval, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            ((BannerViewHolder) holder).setData();
        } else if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).setData((AdvertisementBean) mTravelList.get(position - 1));
        } else {
            ((TravelViewHolder) holder).setData((TravelBean) mTravelList.get(position - 1));
        }
    }

    public void clear() {
        advertisementBeans = null;
        mTravelList = null;
        mContext = null;
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        MyBanner homeBanner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            homeBanner = (MyBanner) itemView.findViewById(R.id.home_banner);
        }

        public void setData() {
            // 没有广告时不显示轮播
            if (advertisementBeans != null && !advertisementBeans.isEmpty()) {
                homeBanner.setVisibility(View.VISIBLE);
                List<String> imageUrls = new ArrayList<>();
                for (int i = 0, length = advertisementBeans.size(); i < length; i++) {
                    imageUrls.add(Constants.url.BASE_URL_RESOURCE + advertisementBeans.get(i).getUri());
                }
                homeBanner.setDelayTime(7000);
                homeBanner.setImages(imageUrls)
                        .setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object path, ImageView imageView) {
                                Picasso.with(context).load((String) path)
                                        .placeholder(R.drawable.bg_home_zhuanti)
                                        .error(R.drawable.bg_home_zhuanti)
                                        .into(imageView);
                            }
                        }).start();
                homeBanner.setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // 轮播的位置从 1 开始
                        AdvertisementBean advertisementBean = advertisementBeans.get(position - 1);
                        MyApplication.getInstance().gotoPage(advertisementBean);
                        AppInterview.addAdStatBuryingPoint(10, advertisementBean.getAdTrackId());
                    }
                });
            } else {
                homeBanner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 专题和话题：头图、名称、简介
     */
    class TravelViewHolder extends RecyclerView.ViewHolder {
        ImageView travelHeadImg;
        TextView travelTitleTxt;
        TextView travelIntroTxt;

        public TravelViewHolder(View itemView) {
            super(itemView);
            travelHeadImg = (ImageView) itemView.findViewById(R.id.travel_head_img);
            travelTitleTxt = (TextView) itemView.findViewById(R.id.travel_title_txt);
            travelIntroTxt = (TextView) itemView.findViewById(R.id.travel_intro_txt);
        }

        public void setData(final TravelBean travelBean) {
            Picasso.with(mContext)
                    .load(Constants.url.BASE_URL_RESOURCE + travelBean.getHeadPic())
                    .placeholder(R.drawable.bg_home_zhuanti)
                    .error(R.drawable.bg_home_zhuanti)
                    .into(travelHeadImg);
            travelTitleTxt.setText(travelBean.getName());
            travelIntroTxt.setText(travelBean.getIntro());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TravelUtil.SEPECIAL_TAG == travelBean.getTravelType()) {
                        Intent intent = new Intent(mContext, SpecialActivity.class);
                        intent.putExtra("special", travelBean);
                        mContext.startActivity(intent);
                    } else {
                        // 话题页返回时带回参与人数（结果码 44）
                        Intent intent = new Intent(mContext, TopicActivity.class);
                        intent.putExtra("topic", travelBean);
                        ((Activity) mContext).startActivityForResult(intent, 44);
                    }
                }
            });
        }
    }

    class AdViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAdvertisementIcon;

        public AdViewHolder(View itemView) {
            super(itemView);
            ivAdvertisementIcon = (ImageView) itemView.findViewById(R.id.iv_advertisementIcon_itraval);
        }

        public void setData(final AdvertisementBean advertisementBean) {
            Picasso.with(mContext)
                    .load(Constants.url.BASE_URL_RESOURCE + advertisementBean.getUri())
                    .placeholder(R.drawable.bg_home_zhuanti)
                    .error(R.drawable.bg_home_zhuanti)
                    .into(ivAdvertisementIcon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication.getInstance().gotoPage(advertisementBean);
                    AppInterview.addAdStatBuryingPoint(5, advertisementBean.getAdTrackId());
                }
            });
        }
    }
}
