/*
 * Builds the music listening page as an outer RecyclerView with exactly two rows: row 0 is an
 * advertisement banner and row 1 is a grid of albums. getItemViewType maps each position to BANNER
 * or MUSIC, and onCreateViewHolder inflates the matching layout. onBindViewHolder calls the
 * holder's setData, which reads the adapter's advertisement and album lists directly. Banner
 * clicks open the page linked to the ad and record a stat; album clicks start AlbumDetailActivity
 * with the chosen album.
 */
package com.renvodex.eastjourney.music.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.app.AppInterview;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.AdvertisementBean;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.music.activity.AlbumDetailActivity;
import com.renvodex.eastjourney.music.bean.MusicAlbum;
import com.renvodex.eastjourney.view.CustomGridView;
import com.renvodex.eastjourney.view.MyBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 听music 页面采用外层嵌套recyclerview来解决
 */
public class MusicListenerAdapter extends RecyclerView.Adapter {
    public static final int BANNER = 0;
    public static final int MUSIC = 1;


    private Context mContext;
    private LayoutInflater inflater;

    private List<AdvertisementBean> advertisementBeans;
    private List<MusicAlbum> mAlbumList;

    /**
     * Overwritten on every getItemViewType call, so it holds the type of the last position queried
     * rather than a fixed value.
     */
    public int currentType = 0;//banner 类型

    public MusicListenerAdapter(Context context, List<AdvertisementBean> advertisementBeans, List<MusicAlbum> albums) {
        this.mContext = context;
        this.advertisementBeans = advertisementBeans;
        this.mAlbumList = albums;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Fixed at two rows regardless of list sizes: an empty album list still gets a grid row,
        // while an empty ad list makes the banner row GONE.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            currentType = BANNER;
        } else if (position == 1) {
            currentType = MUSIC;
        }
        return currentType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than BANNER or MUSIC yields null. The banner layout is inflated without a
        // parent, so its root gets no parent-derived layout params, while the music grid uses
        // parent for them.
        return (viewType == BANNER) ? new BannerViewHolder(inflater.inflate(R.layout.banner_home_fragment, null, false))
                : (viewType == MUSIC) ? new MusicViewHolder(inflater.inflate(R.layout.music_list, parent, false)) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == BANNER) {
            BannerViewHolder viewHolder = (BannerViewHolder) holder;
            viewHolder.setData();
        } else if (getItemViewType(position) == MUSIC) {
            MusicViewHolder musicViewHolder = (MusicViewHolder) holder;
            musicViewHolder.setData();
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_banner)
        MyBanner homeBanner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Once laid out, size the banner to a 750:380 aspect ratio of its width
            ViewTreeObserver vto = homeBanner.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes the resize run once; otherwise
                    // setLayoutParams would trigger another layout pass and call back again.
                    homeBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // The cast requires the banner's parent in banner_home_fragment to be a
                    // LinearLayout. The height multiplies before dividing so integer division
                    // loses little, e.g. width 1080 gives 1080*380/750 = 547.
                    LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) homeBanner.getLayoutParams());
                    params.height = (homeBanner.getWidth() * 380 / 750);
                    homeBanner.setLayoutParams(params);
                }
            });
        }

        public void setData() {
            if (advertisementBeans != null && !advertisementBeans.isEmpty()) {
                homeBanner.setVisibility(View.VISIBLE);
                // Each image URL is the resource base URL followed by the ad's uri, in list order,
                // so slide i corresponds to advertisementBeans index i.
                List<String> imageUrls = new ArrayList<>();
                for (int i = 0, length = advertisementBeans.size(); i < length; i++) {
                    imageUrls.add(Constants.url.BASE_URL_RESOURCE + advertisementBeans.get(i).getUri());
                }
                // Sets an auto-scroll delay of 7000 ms between slides.
                homeBanner.setDelayTime(7000);
                homeBanner.isSelected();
                homeBanner.setImages(imageUrls)
                        .setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object path, final ImageView imageView) {
                                // Loads each slide as a bitmap requested at 600 by 600, showing
                                // bg_home_zhuanti while loading and on failure, and sets it
                                // directly on the banner's ImageView.
                                Glide.with(context)
                                        .load(path)
                                        .asBitmap()
                                        .placeholder(R.drawable.bg_home_zhuanti)
                                        .error(R.drawable.bg_home_zhuanti)
                                        .into(new SimpleTarget<Bitmap>(600, 600) {

                                            @Override
                                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                imageView.setImageBitmap(resource);
                                            }
                                        });
                            }
                        }).start();
                homeBanner.setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        //这里不知道为什么，position刚好是指定的实际的下标+1
                        AdvertisementBean advertisementBean = advertisementBeans.get(position - 1);
                        // Navigation is delegated to the application object, and then an ad-click
                        // stat is recorded with the ad's tracking id.
                        MyApplication.getInstance().gotoPage(advertisementBean, true);
                        AppInterview.addAdStatBuryingPoint(11, advertisementBean.getAdTrackId());
                    }
                });
            } else {
                // When there are no ads, the banner row is hidden entirely rather than showing an
                // empty slider.
                homeBanner.setVisibility(View.GONE);
            }
        }
    }

    class MusicViewHolder extends RecyclerView.ViewHolder {

        CustomGridView mGridView;
        MusicAlbumListAdapter mMusicAlbumListAdapter = null;
        MusicAlbum mCurMusicAlbum = null;

        public MusicViewHolder(View itemView) {
            super(itemView);
            // The grid is found by id without binding, so gv_music must be a CustomGridView in
            // music_list.
            mGridView = (CustomGridView) itemView.findViewById(R.id.gv_music);
        }

        public void setData() {
            // A new inner adapter is created on every bind, and it shares the outer adapter's
            // album list instead of copying it.
            mMusicAlbumListAdapter = new MusicAlbumListAdapter(mAlbumList, mContext);
            mGridView.setAdapter(mMusicAlbumListAdapter);
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, AlbumDetailActivity.class);
                    // The clicked grid position indexes mAlbumList directly, matching the inner
                    // adapter's order; MusicAlbum must be Serializable or Parcelable for putExtra
                    // to accept it.
                    mCurMusicAlbum = mAlbumList.get(position);
                    intent.putExtra("MusicAlbum", mCurMusicAlbum);
                    mContext.startActivity(intent);
                }
            });
        }
    }

}
