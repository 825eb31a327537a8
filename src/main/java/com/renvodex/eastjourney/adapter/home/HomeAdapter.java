/*
 * Backs the home screen list, which always has four fixed rows: a banner carousel, six channel
 * shortcuts, a sliding panel with either the stored booked flight or an add-trip prompt plus a
 * second carousel, and two recommendation tiles. The banner, channel and tile rows read the shared
 * advertisementBeans list, each filtering entries by its own key ("home_banner", "home_channel",
 * "home_bottom"). The flight row parses a stored JSON flight through getOrderFlight and takes its
 * carousel from MyApplication's getBannerAdv. RecyclerView calls getItemViewType, then
 * onCreateViewHolder, then onBindViewHolder, which calls each holder's fill method. clear() drops
 * the context and list when the list is no longer needed.
 */
package com.renvodex.eastjourney.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.activity.freetax.FreeTaxActivity;
import com.renvodex.eastjourney.activity.ireader.IReaderActivity;
import com.renvodex.eastjourney.activity.passpaper.PasspaperHomeActivity;
import com.renvodex.eastjourney.app.AppInterview;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.AdvertisementBean;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.constant.MessageDef;
import com.renvodex.eastjourney.flight.activity.AddTrivalActivity;
import com.renvodex.eastjourney.flight.bean.PlaneInfos;
import com.renvodex.eastjourney.fragment.HomeFragment;
import com.renvodex.eastjourney.game.activity.MoreGameActivity;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.music.activity.MusicAlbumActivity;
import com.renvodex.eastjourney.preference.EastJourneyPrference;
import com.renvodex.eastjourney.token.AbstractTokenCallBack;
import com.renvodex.eastjourney.travel.activity.TravelActivity;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.DateUtils;
import com.renvodex.eastjourney.utils.DensityUtil;
import com.renvodex.eastjourney.utils.ILog;
import com.renvodex.eastjourney.utils.ReLoginUtils;
import com.renvodex.eastjourney.view.MyBanner;
import com.renvodex.eastjourney.view.slidingmenu.SlidingMenu;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description :   首页适配器
 */
public class HomeAdapter extends RecyclerView.Adapter {
    /**
     * Each view type constant equals the fixed position of its row, so position n maps to type n
     * for n from 0 to 3.
     */
    public static final int BANNER = 0;
    public static final int CHANNEL = 1;
    public static final int TRIVAL = 2;
    public static final int RECOMMENT = 3;
    /**
     * Holds the type from the last getItemViewType call. For a position outside 0-3 no branch
     * matches, so the previous call's type is returned.
     */
    public int currentType = BANNER;
    private static String MAGAZINE_INFO = "magazine_info";
    /**
     * Used for starting activities and is cast to Activity for startActivityForResult and to
     * BaseActivity for the loading dialog. So it must be an Activity for the flight-row clicks to
     * work.
     */
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Stores the caller's list itself, not a copy, so clear() empties the caller's list too.
     */
    private List<AdvertisementBean> advertisementBeans;
    private ReLoginUtils reLoginUtils;

    /**
     * Keeps the unread count from the last successful getNotes response. The same value is passed
     * to the pass-paper page as the extra "count".
     */
    private int count;

    public HomeAdapter(Context context, List<AdvertisementBean> advertisementBeans) {
        this.mContext = context;
        this.advertisementBeans = advertisementBeans;
        this.inflater = LayoutInflater.from(context);
        reLoginUtils = new ReLoginUtils(context);
    }

    @Override
    public int getItemCount() {
        // Always four rows, whatever the ad list holds. A row whose entries are missing still
        // shows, just without filled content.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // A plain mapping from position to type; the type is also saved into currentType.
        if (position == 0) {
            currentType = BANNER;
        } else if (position == 1) {
            currentType = CHANNEL;
        } else if (position == 2) {
            currentType = TRIVAL;
        } else if (position == 3) {
            currentType = RECOMMENT;
        }
        return currentType;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null when viewType matches none of the four constants.
        RecyclerView.ViewHolder holder = null;
        if (viewType == BANNER) {
            holder = new BannerViewHolder(inflater.inflate(R.layout.banner_home_fragment, null,
                    false));
        } else if (viewType == CHANNEL) {
            holder = new ChannelViewHolder(inflater.inflate(R.layout.channel_home_fragment, parent,
                    false));
        } else if (viewType == TRIVAL) {
            // Parses the stored flight once for the holder. The flag is true when a second parse
            // also yields a flight, so the holder fills flight details only when info is non-null.
            PlaneInfos info = getOrderFlight();
            if (getOrderFlight() != null) {
                holder = new SlidingMenuViewHolder(inflater.inflate(R.layout.slidingmenu, null,
                        false), info, true);
            } else {
                //没预定航班
                holder = new SlidingMenuViewHolder(inflater.inflate(R.layout.slidingmenu, null,
                        false), info, false);
            }

        } else if (viewType == RECOMMENT) {
            holder = new RecommentViewHolder(inflater.inflate(R.layout.recomment_home_fragment,
                    parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the same type mapping and casts to the matching holder. Each bind refills
        // the row from the current list or stored data.
        if (getItemViewType(position) == BANNER) {
            BannerViewHolder viewHolder = (BannerViewHolder) holder;
            viewHolder.setData();
        } else if (getItemViewType(position) == CHANNEL) {
            ChannelViewHolder channelViewHolder = (ChannelViewHolder) holder;
            channelViewHolder.setData();
        } else if (getItemViewType(position) == TRIVAL) {
            SlidingMenuViewHolder viewHolder = (SlidingMenuViewHolder) holder;
            viewHolder.initView();
        } else if (getItemViewType(position) == RECOMMENT) {
            RecommentViewHolder recommentViewHolder = (RecommentViewHolder) holder;
            recommentViewHolder.setData();
        }
    }

    /**
     * After this, the fill methods see a null list and skip their ad loops. Any later code that
     * uses mContext receives null.
     */
    public void clear() {
        if (mContext != null) {
            mContext = null;
        }
        if (advertisementBeans != null) {
            advertisementBeans.clear();
            advertisementBeans = null;
        }
        inflater = null;
    }

    /**
     * Holder for the top carousel, which shows the "home_banner" entries.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_banner)
        MyBanner homeBanner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewTreeObserver observer = homeBanner.getViewTreeObserver();
            // The banner's width is only known after layout, so this listener runs once, removes
            // itself first, then sets height = width * 380 / 750 with integer division. For
            // example, a width of 1080 gives 547. The layout params are cast to
            // LinearLayout.LayoutParams, so the banner's parent must be a LinearLayout.
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    homeBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) homeBanner.getLayoutParams();
                    layoutParams.height = homeBanner.getWidth() * 380 / 750;
                    homeBanner.setLayoutParams(layoutParams);
                }
            });
        }

        /**
         * 设置数据
         */
        public void setData() {
            // ads and imageUrls are filled together, so carousel image i belongs to ads entry i.
            // The click handler relies on that alignment.
            final ArrayList<AdvertisementBean> ads = new ArrayList<>();
            List<String> imageUrls = new ArrayList<>();
            int length = 0;
            // With no list the carousel is not configured at all. With a list that has no
            // "home_banner" entries, it is started with an empty image list.
            if (advertisementBeans != null) {
                length = advertisementBeans.size();
                for (int i = 0; i < length; i++) {
                    String key = advertisementBeans.get(i).getKey();
                    if ("home_banner".equals(key)) {
                        // Image URLs are the resource base URL followed by each entry's uri.
                        imageUrls.add(Constants.url.BASE_URL_RESOURCE + advertisementBeans.get(i).getUri());

                        AdvertisementBean advertisementBean = advertisementBeans.get(i);
                        ads.add(advertisementBean);
                    }
                }
                // Slides change every 7000 ms.
                homeBanner.setDelayTime(7000);
                homeBanner.isSelected();
                homeBanner.setImages(imageUrls).setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, final ImageView imageView) {

                        // Glide decodes each image as a bitmap into a 600x600 target and sets it
                        // directly on the carousel's ImageView. The same drawable is shown while
                        // loading and on failure.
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
                        // The carousel position is treated as 1-based, so position 1 opens ads
                        // entry 0. After opening the entry's page, the click is recorded with code
                        // 2 and the entry's track id.
                        AdvertisementBean advertisementBean = ads.get(position - 1);
                        MyApplication.getInstance().gotoPage(advertisementBean, true);
                        AppInterview.addAdStatBuryingPoint(2, advertisementBean.getAdTrackId());
                    }
                });
            }
        }
    }

    /**
     * Holder for the six channel shortcuts. Each shortcut has an image plus two text views, filled
     * from "home_channel" entries and opened through onClick.
     */
    class ChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_listenMusic_homeFragment)
        ImageView ivListenMusicHomeFragment;
        @BindView(R.id.tv_enlistenMusic_homeFragment)
        TextView tvEnListenMusicHomeFragment;
        @BindView(R.id.tv_listenMusic_homeFragment)
        TextView tvListenMusicHomeFragment;
        @BindView(R.id.iv_passPaper_homeFragment)
        ImageView ivPassPaperHomeFragment;
        @BindView(R.id.tv_enpassPaper_homeFragment)
        TextView tvEnPassPaperHomeFragment;
        @BindView(R.id.tv_passPaper_homeFragment)
        TextView tvPassPaperHomeFragment;
        @BindView(R.id.iv_playGame_homeFragment)
        ImageView ivPlayGameHomeFragment;
        @BindView(R.id.tv_enplayGame_homeFragment)
        TextView tvEnPlayGameHomeFragment;
        @BindView(R.id.tv_playGame_homeFragment)
        TextView tvPlayGameHomeFragment;
        @BindView(R.id.iv_freeTax_homeFragment)
        ImageView ivFreeTaxHomeFragment;
        @BindView(R.id.tv_enfreeTax_homeFragment)
        TextView tvEnFreeTaxHomeFragment;
        @BindView(R.id.tv_freeTax_homeFragment)
        TextView tvFreeTaxHomeFragment;
        @BindView(R.id.iv_iReading_homeFragment)
        ImageView ivIReadingHomeFragment;
        @BindView(R.id.tv_eniReading_homeFragment)
        TextView tvEnReadingHomeFragment;
        @BindView(R.id.tv_iReading_homeFragment)
        TextView tvReadingHomeFragment;
        @BindView(R.id.iv_iTrival_homeFragment)
        ImageView ivITrivalHomeFragment;
        @BindView(R.id.tv_eniTrival_homeFragment)
        TextView tvEnITrivalHomeFragment;
        @BindView(R.id.tv_iTrival_homeFragment)
        TextView tvITrivalHomeFragment;


        public ChannelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.iv_freeTax_homeFragment, R.id.iv_iReading_homeFragment, R.id.iv_iTrival_homeFragment, R.id.iv_listenMusic_homeFragment, R.id.iv_passPaper_homeFragment, R.id.iv_playGame_homeFragment})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_freeTax_homeFragment:
                    //退税指南
                    Intent freeTaxIntent = new Intent(mContext, FreeTaxActivity.class);
                    freeTaxIntent.putExtra("url", Constants.url.FREETAX_URL);
                    mContext.startActivity(freeTaxIntent);
                    break;
                case R.id.iv_iReading_homeFragment:
                    //iReader
                    Intent iReaderIntent = new Intent(mContext, IReaderActivity.class);
                    mContext.startActivity(iReaderIntent);
                    break;
                case R.id.iv_iTrival_homeFragment:
                    //iTrival
                    Intent iTrivalIntent = new Intent(mContext, TravelActivity.class);
                    mContext.startActivity(iTrivalIntent);
                    break;
                case R.id.iv_listenMusic_homeFragment:
                    //听听音乐
                    Intent musicIntent = new Intent(mContext, MusicAlbumActivity.class);
                    mContext.startActivity(musicIntent);
                    break;
                case R.id.iv_passPaper_homeFragment:
                    //通行证

                    boolean isNeedReLogin = reLoginUtils.isNeedReLogin("");
                    // When isNeedReLogin("") returns true, the pass-paper page opens at once with
                    // no count extra. Otherwise getNotes requests the unread count and opens the
                    // page only if the reply has state 0.
                    if (isNeedReLogin) {
                        //直接进入
                        Intent intent = new Intent(mContext, PasspaperHomeActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        //未读消息数量
                        String token = CacheDataUtils.getToken(MyApplication.getInstance());
                        // The token read from the cache is appended as-is to the unread-count URL.
                        String url = Constants.url.SUMUNREADMESSAGES_URL + token;
                        getNotes(url);
                    }
                    break;
                case R.id.iv_playGame_homeFragment:
                    //玩玩网游
                    Intent gameIntent = new Intent(mContext, MoreGameActivity.class);
                    mContext.startActivity(gameIntent);
                    break;
            }
        }

        /**
         * 设置数据
         */
        public void setData() {
            // A null list gives length 0, so the loop is skipped and the shortcuts keep their
            // layout defaults.
            int length = 0;
            if (advertisementBeans != null) {
                length = advertisementBeans.size();
            }
            for (int i = 0; i < length; i++) {
                String key = advertisementBeans.get(i).getKey();
                if ("home_channel".equals(key)) {
                    String imageUri = Constants.url.BASE_URL_RESOURCE + advertisementBeans.get(i).getUri();
                    String name = advertisementBeans.get(i).getChanelName();
                    String nameEn = advertisementBeans.get(i).getChanelEnName();
                    int chanelId = advertisementBeans.get(i).getId();

                    // The entry id picks which shortcut's texts and image are filled, exactly as
                    // each case lists them. Ids other than these six are ignored, and a later
                    // entry with the same id overwrites an earlier one.
                    switch (chanelId) {
                        case 11:
                            tvListenMusicHomeFragment.setText(name);
                            tvEnListenMusicHomeFragment.setText(nameEn);
                            Glide.with(mContext).load(imageUri).crossFade().into(ivListenMusicHomeFragment);
                            break;
                        case 10:
                            tvPassPaperHomeFragment.setText(name);
                            tvEnPassPaperHomeFragment.setText(nameEn);
                            Glide.with(mContext).load(imageUri).crossFade().into(ivPassPaperHomeFragment);
                            break;
                        case 7:
                            tvPlayGameHomeFragment.setText(name);
                            tvEnPlayGameHomeFragment.setText(nameEn);
                            Glide.with(mContext).load(imageUri).crossFade().into(ivPlayGameHomeFragment);
                            break;
                        case 9:
                            tvFreeTaxHomeFragment.setText(name);
                            tvEnFreeTaxHomeFragment.setText(nameEn);
                            Glide.with(mContext).load(imageUri).crossFade().into(ivFreeTaxHomeFragment);
                            break;
                        case 12:
                            tvReadingHomeFragment.setText(name);
                            tvEnReadingHomeFragment.setText(nameEn);
                            Glide.with(mContext).load(imageUri).crossFade().into(ivIReadingHomeFragment);
                            break;
                        case 8:
                            tvITrivalHomeFragment.setText(name);
                            tvEnITrivalHomeFragment.setText(nameEn);
                            Glide.with(mContext).load(imageUri).crossFade().into(ivITrivalHomeFragment);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Holder for the flight row: a SlidingMenu whose state is saved across pages, flight details
     * or an add-trip button depending on isShowOrder, and a bottom carousel.
     */
    class SlidingMenuViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_banner)
        MyBanner addTravelBanner;
        @BindView(R.id.slidingMenu)
        SlidingMenu mSlidingMenu;
        @BindView(R.id.order_plane_layout)
        LinearLayout orderPlaneLayout;
        @BindView(R.id.myTravelLinearLayout)
        LinearLayout myTravelLinearLayout;
        @BindView(R.id.my_travel_layout)
        RelativeLayout myTravelLayout;
        @BindView(R.id.start_time_txt)
        TextView startTimeTxt;
        @BindView(R.id.depair_city_txt)
        TextView depairCityTxt;
        @BindView(R.id.depair_port_txt)
        TextView depairPortTxt;
        @BindView(R.id.arrial_time_txt)
        TextView arrialTimeTxt;
        @BindView(R.id.arrival_city_txt)
        TextView arrivalCityTxt;
        @BindView(R.id.arrival_airport_txt)
        TextView arrivalAirportTxt;
        @BindView(R.id.arrival_date_txt)
        TextView arraivalDateTxt;
        @BindView(R.id.flight_info_txt)
        TextView flightInfoTxt;
        @BindView(R.id.my_plane_title_txt)
        TextView myPlaneTitleTxt;
        @BindView(R.id.my_travel_txt)
        TextView myTravelTxt;
        @BindView(R.id.btn_addTrival_homeFragment)
        Button btnAddTrivalHomeFragment;
        @BindView(R.id.flight_layout)
        RelativeLayout flightLayout;
        /**
         * Non-null only when isShowOrder is true, as decided in onCreateViewHolder. initView reads
         * it only in that case.
         */
        private PlaneInfos info;
        private boolean isShowOrder;

        @RequiresApi(api = Build.VERSION_CODES.M)
        public SlidingMenuViewHolder(View itemView, PlaneInfos info, boolean isShowOrder) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewTreeObserver observer = addTravelBanner.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    addTravelBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) addTravelBanner
                            .getLayoutParams();
                    // Both the carousel and myTravelLayout get height = carousel width * 120 /
                    // 335, using integer division. For example, a width of 1005 gives 360. Both
                    // parents must be LinearLayouts for these casts.
                    layoutParams.height = addTravelBanner.getWidth() * 120 / 335;
                    addTravelBanner.setLayoutParams(layoutParams);

                    LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) myTravelLayout
                            .getLayoutParams();
                    layoutParams2.height = addTravelBanner.getWidth() * 120 / 335;
                    myTravelLayout.setLayoutParams(layoutParams2);


                }
            });


            this.info = info;
            this.isShowOrder = isShowOrder;

            // Restores the open or closed state that the click handlers save through
            // setOpenOrClose before leaving the screen.
            boolean isOpen = CacheDataUtils.getOpenOrClose(mContext);
            if (isOpen) {
                mSlidingMenu.openMenu();
            } else {
                mSlidingMenu.closeMenu();
            }


            // When a scroll leaves the menu closed, the trip text is hidden and message 1 is
            // queued to reopen the menu after 7000 ms. Earlier messages are not removed here, so
            // each such scroll queues another one.
            mSlidingMenu.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (mSlidingMenu.isOpen) {
                        myTravelTxt.setVisibility(View.VISIBLE);
                    } else {
                        myTravelTxt.setVisibility(View.GONE);
                        handler.sendEmptyMessageDelayed(1, 7000);
                    }

                }
            });

            myTravelTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSlidingMenu.closeMenu();

                }
            });

            // Any touch clears all pending messages and queues a single reopen 7000 ms later, so
            // the menu reopens only after 7 s without touches. Returning false lets SlidingMenu
            // still handle the touch.
            mSlidingMenu.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessageDelayed(1, 7000);
                    return false;
                }
            });
        }

        /**
         * Created with the no-argument constructor, so it is bound to the Looper of the thread
         * that builds the holder. Field initializers run before the constructor body, so it exists
         * before any listener can post to it. Only message 1 is handled, and it opens the menu.
         */
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    mSlidingMenu.openMenu();
                }
            }
        };

        public void initView() {
            // With a stored flight the add-trip panel is hidden and the details are shown.
            // Otherwise the panel is shown and the button is wired.
            if (isShowOrder) {
                flightLayout.setVisibility(View.GONE);
                startTimeTxt.setText(DateUtils.getTimeWithOutSecond(info.getStartTime()));
                depairCityTxt.setText(info.getDepairCity());
                depairPortTxt.setText(info.getDepAirPort());
                arrialTimeTxt.setText(DateUtils.getTimeWithOutSecond(info.getArrivalTime()));
                arrivalCityTxt.setText(info.getArrAirCity());
                arrivalAirportTxt.setText(info.getArrAirPort());
                // Converts the stored arrival date: the localized day marker is removed, and the
                // year and month markers become "-", giving a dash-separated date.
                arraivalDateTxt.setText(info.getArrivalDate().replace(mContext.getString(R.string.day)
                        , "").replace(mContext.getString(R.string.year), "-").replace(mContext.getString(R.string
                        .month), "-"));
                //预定航班
                flightInfoTxt.setText(mContext.getString(R.string.east_flight) + info.getFlightUnit() + info
                        .getFlightNumber());

                // A top margin of -15 dp pulls the title up toward the flight details in this
                // layout.
                LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                parms.setMargins(0, DensityUtil.dip2px(MyApplication.getInstance(), -15f), 0, 0);
                myPlaneTitleTxt.setLayoutParams(parms);

                Drawable rightDrawable = mContext.getResources().getDrawable(R.drawable.yuji);
                // setCompoundDrawables draws using the drawable's own bounds. Without this 35x15
                // dp setBounds call the icon would not get that size next to the arrival date.
                rightDrawable.setBounds(0, 0, DensityUtil.dip2px(MyApplication.getInstance(), 35f), DensityUtil
                        .dip2px(MyApplication.getInstance(), 15f));
                arraivalDateTxt.setCompoundDrawables(null, null, rightDrawable, null);
                orderPlaneLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //我的行程
                        boolean isNeedLogin = reLoginUtils.isNeedReLogin("");
                        // Saves the menu state before any page is started, so the constructor
                        // restores it when the row is built again.
                        CacheDataUtils.setOpenOrClose(mContext, mSlidingMenu.isOpen);
                        if (isNeedLogin) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            ((Activity) mContext).startActivityForResult(intent, HomeFragment.LOGIN_REQUESTCODE);
                        } else {
                            //判断是否有航班
                            if (getOrderFlight() == null) {
                                Intent intent = new Intent(mContext, AddTrivalActivity
                                        .class);
                                ((Activity) mContext).startActivityForResult(intent, MessageDef.ADD_AIR_PLANE_ROUNT);
                            }
                        }

                    }
                });
            } else {
                flightLayout.setVisibility(View.VISIBLE);
                //添加航班
                btnAddTrivalHomeFragment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Requests user info with the cached token. The overridden hooks either
                        // start login with LOGIN_REQUESTCODE, or open AddTrivalActivity when no
                        // flight is stored; failures are only logged.
                        OkHttpUtils.get().url(Constants.url.USERINFO_URL + CacheDataUtils.getToken
                                (MyApplication
                                .getInstance())).tag(this).build().execute(new AbstractTokenCallBack
                                (mContext,
                                false) {
                            @Override
                            public void reLogin() {
                                //重新登录
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                ((Activity) mContext).startActivityForResult(intent, HomeFragment.LOGIN_REQUESTCODE);
                            }

                            @Override
                            public void doAfterGetToken() {
                                //判断是否有航班
                                if (getOrderFlight() == null) {
                                    Intent intent = new Intent(mContext, AddTrivalActivity
                                            .class);
                                    ((Activity) mContext).startActivityForResult(intent, MessageDef.ADD_AIR_PLANE_ROUNT);
                                }
                            }

                            @Override
                            public void myError(Call call, Exception e, int id) {
                                ILog.e("HomeAdapter", "add Travel myError=>" + e.getMessage());
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // The base callback runs first, then the reply is read. Only state
                                // 0 leads on to the add-trip page.
                                super.onResponse(response, id);
                                if (!TextUtils.isEmpty(response)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        if (jsonObject != null) {
                                            int state = jsonObject.optInt("state");
                                            if (state == 0) {

                                                //判断是否有航班
                                                if (getOrderFlight() == null) {
                                                    Intent intent = new Intent(mContext,
                                                            AddTrivalActivity
                                                            .class);
                                                    ((Activity) mContext).startActivityForResult
                                                            (intent, MessageDef.ADD_AIR_PLANE_ROUNT);
                                                }
                                            }

                                        }

                                    } catch (Exception e) {
                                        // A reply that is not JSON is only logged, and no page
                                        // opens.
                                        ILog.e("myself", e.getMessage());
                                    }
                                }


                            }
                        });

                    }
                });
            }

            final ArrayList<AdvertisementBean> ads = new ArrayList<>();
            List<AdvertisementBean> ads_bottom = new ArrayList<>();
            // The list for this carousel comes from getBannerAdv(13). When it is null the carousel
            // is left unconfigured.
            ads_bottom = MyApplication.getInstance().getBannerAdv(13);
            List<String> imageUrls = new ArrayList<>();
            if (ads_bottom != null) {
                int length = ads_bottom.size();
                for (int i = 0; i < length; i++) {
                    // As in the top banner, URLs and entries are filled together, so index i
                    // matches between the two lists.
                    imageUrls.add(Constants.url.BASE_URL_RESOURCE + ads_bottom.get(i).getUri());
                    AdvertisementBean advertisementBean = ads_bottom.get(i);
                    ads.add(advertisementBean);
                }

                addTravelBanner.setDelayTime(7000);
                addTravelBanner.setImages(imageUrls).setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, final ImageView imageView) {
                        Glide.with(context)
                                .load(path)
                                .asBitmap()
                                .placeholder(R.drawable.bg_home_zhuanti)
                                .error(R.drawable.bg_home_zhuanti)
                                .into(new SimpleTarget<Bitmap>(600, 600) {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap>
                                            glideAnimation) {
                                        imageView.setImageBitmap(resource);
                                    }
                                });
                    }
                }).start();
                addTravelBanner.setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        CacheDataUtils.setOpenOrClose(mContext, mSlidingMenu.isOpen);
                        // Saves the menu state, then maps the 1-based carousel position to ads:
                        // position 1 gives ads entry 0. The click is recorded with code 13.
                        AdvertisementBean advertisementBean = ads.get(position - 1);
                        MyApplication.getInstance().gotoPage(advertisementBean, true);
                        AppInterview.addAdStatBuryingPoint(13, advertisementBean
                                .getAdTrackId());
                    }
                });
            }

        }
    }

    /**
     * Holder for the two recommendation tiles. They are filled from "home_bottom" entries by their
     * position field, and the entry shown in each tile is kept in maps for onClick.
     */
    class RecommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_first_recomment)
        ImageView ivFirstRecomment;
        @BindView(R.id.iv_second_recomment)
        ImageView ivSecondRecomment;

        @BindView(R.id.iv_first_advertise_recomment)
        ImageView ivFistAdRecomment;
        @BindView(R.id.iv_second_advertise_recomment)
        ImageView ivSecondAdRecomment;
        @BindView(R.id.tv_first_floatword)
        TextView tvFirstFloatword;
        @BindView(R.id.tv_second_floatword)
        TextView tvSecondFloatword;
        @BindView(R.id.rl_first_recomment)
        RelativeLayout rlFirstRecomment;
        @BindView(R.id.rl_second_recomment)
        RelativeLayout rlSecondRecomment;
        @BindView(R.id.first_recomment_layout)
        RelativeLayout first_recomment_layout;
        @BindView(R.id.second_recomment_layout)
        RelativeLayout second_recomment_layout;

        /**
         * Maps "left" and "right" to the entry shown in that tile. A key is absent until setData
         * finds an entry with a non-empty uri for it.
         */
        private HashMap<String, AdvertisementBean> maps = new HashMap<>();
        /**
         * A field, so entries added by one setData call remain for the next. Repeated binds append
         * the same entries again.
         */
        private ArrayList<AdvertisementBean> ads_bottom = new ArrayList<>();

        public RecommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewTreeObserver observer = first_recomment_layout.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    first_recomment_layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) first_recomment_layout
                            .getLayoutParams();
                    // Each tile's height becomes two thirds of its width with integer division,
                    // for example 300 gives 200. The parents must be LinearLayouts for these
                    // casts.
                    layoutParams.height = first_recomment_layout.getWidth() * 2 / 3;
                    first_recomment_layout.setLayoutParams(layoutParams);

                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams)
                            second_recomment_layout.getLayoutParams();
                    layoutParams1.height = second_recomment_layout.getWidth() * 2 / 3;
                    second_recomment_layout.setLayoutParams(layoutParams1);
                }
            });
        }

        @OnClick({R.id.iv_first_recomment, R.id.iv_second_recomment})
        public void onClick(View view) {
            // Opens the stored entry's page and records it with code 3. A tile with no stored
            // entry ignores the click.
            switch (view.getId()) {
                case R.id.iv_first_recomment:
                    AdvertisementBean advertisementBean_left = maps.get("left");
                    if (advertisementBean_left != null) {
                        MyApplication.getInstance().gotoPage(advertisementBean_left);
                        AppInterview.addAdStatBuryingPoint(3, advertisementBean_left
                                .getAdTrackId());
                    }
                    break;
                case R.id.iv_second_recomment:
                    AdvertisementBean advertisementBean_right = maps.get("right");
                    if (advertisementBean_right != null) {
                        MyApplication.getInstance().gotoPage(advertisementBean_right);
                        AppInterview.addAdStatBuryingPoint(3, advertisementBean_right
                                .getAdTrackId());
                    }
                    break;
            }
        }

        /**
         * 设置数据
         */
        public void setData() {
            // A null or empty list leaves the tiles untouched.
            if (advertisementBeans != null && !advertisementBeans.isEmpty()) {
                int size = advertisementBeans.size();
                for (int i = 0; i < size; i++) {
                    AdvertisementBean advertisementBean = advertisementBeans.get(i);
                    String key = advertisementBean.getKey();
                    if ("home_bottom".equals(key)) {
                        ads_bottom.add(advertisementBean);
                    }
                }

                int mSize = ads_bottom.size();
                for (int i = 0; i < mSize; i++) {
                    AdvertisementBean advertisementBean = ads_bottom.get(i);
                    String positon = advertisementBean.getPositon();
                    String uri = advertisementBean.getUri();
                    String link_table = advertisementBean.getLink_table();
                    String float_word = advertisementBean.getFloat_word();

                    // Only "left" and "right" positions are used, and entries with an empty uri
                    // are skipped entirely. Among several entries for one position, the last one
                    // processed sets the image, the texts and the maps entry.
                    if ("left".equals(positon)) {
                        if (!TextUtils.isEmpty(uri)) {
                            String urlRcd = Constants.url.BASE_URL_RESOURCE + uri;
                            // Glide skips both the disk and memory caches here, so the tile image
                            // is fetched again on every bind.
                            Glide.with(mContext).load(urlRcd).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache
                                    (true).placeholder(R.drawable.bg_home_zhuanti).error
                                    (R.drawable.bg_home_zhuanti).crossFade().into(ivFirstRecomment);
                            // The float-word overlay is shown only when the entry has float_word
                            // text. Otherwise it is hidden.
                            if (!TextUtils.isEmpty(float_word)) {
                                rlFirstRecomment.setVisibility(View.VISIBLE);
                                tvFirstFloatword.setText(float_word);
                            } else {
                                rlFirstRecomment.setVisibility(View.GONE);
                            }
                            // ivFistAdRecomment is visible when link_table is empty and hidden
                            // when it is set.
                            if (TextUtils.isEmpty(link_table)) {
                                ivFistAdRecomment.setVisibility(View.VISIBLE);
                            } else {
                                ivFistAdRecomment.setVisibility(View.GONE);
                            }

                            maps.put("left", advertisementBean);
                        }
                    } else if ("right".equals(positon)) {
                        if (!TextUtils.isEmpty(uri)) {
                            String urlRcd = Constants.url.BASE_URL_RESOURCE + uri;
                            Glide.with(mContext).load(urlRcd).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache
                                    (true).placeholder(R.drawable.bg_home_zhuanti).error
                                    (R.drawable.bg_home_zhuanti).crossFade().into(ivSecondRecomment);
                            if (!TextUtils.isEmpty(float_word)) {
                                rlSecondRecomment.setVisibility(View.VISIBLE);
                                tvSecondFloatword.setText(float_word);
                            } else {
                                rlSecondRecomment.setVisibility(View.GONE);
                            }
                            if (TextUtils.isEmpty(link_table)) {
                                ivSecondAdRecomment.setVisibility(View.VISIBLE);
                            } else {
                                ivSecondAdRecomment.setVisibility(View.GONE);
                            }
                            maps.put("right", advertisementBean);
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds the booked flight from the JSON string stored in preferences. An empty string gives
     * null. getString throws for any missing key, and the catch turns that, or malformed JSON,
     * into null, so a non-null result has every field set.
     */
    private PlaneInfos getOrderFlight() {
        String orderFlightStr = EastJourneyPrference.getOrderFlight();
        PlaneInfos info;
        if (TextUtils.isEmpty(orderFlightStr)) {
            info = null;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(orderFlightStr);
                info = new PlaneInfos();
                info.setId(jsonObject.getString("id"));
                info.setDepairCity(jsonObject.getString("depair"));
                info.setDepAirPortCode(jsonObject.getString("depAirportCode"));
                info.setDepAirPort(jsonObject.getString("depairport"));
                info.setArrAirCity(jsonObject.getString("arrair"));
                info.setArrAirPort(jsonObject.getString("arrairport"));
                info.setArrAirPortCode(jsonObject.getString("arrAirportCode"));
                info.setFlightNumber(jsonObject.getString("flight_number"));
                info.setFlightUnit(jsonObject.getString("flight_unit"));
                // The stored keys "std" and "sta" fill the start and arrival times that initView
                // formats.
                info.setStartTime(jsonObject.getString("std"));
                info.setArrivalTime(jsonObject.getString("sta"));
                info.setArrivalDate(jsonObject.getString("arrivaldate"));
            } catch (Exception e) {
                info = null;
            }
        }
        return info;
    }

    private void getNotes(String url) {
        // Shows the loading dialog when mContext is a BaseActivity. For any other context the
        // failed cast is caught and the request still goes out.
        try {
            ((BaseActivity) mContext).showLoadingDialog(true);
        } catch (Exception e) {

        }
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the dialog is dismissed and nothing else happens: no page
                // opens and no message is shown.
                if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).dismissLoadingDialog();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).dismissLoadingDialog();
                }
                if (response != null) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(response);
                        int state = jsonObject.optInt("state");
                        // For state 0 the page opens with data.count as the "count" extra. optInt
                        // gives 0 when count is absent, and the value is also kept in the count
                        // field.
                        if (state == 0) {
                            JSONObject joData = jsonObject.optJSONObject("data");
                            count = joData.optInt("count");

                            Intent intent = new Intent(mContext, PasspaperHomeActivity.class);
                            intent.putExtra("count", count);
                            mContext.startActivity(intent);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only printed, so the pass-paper page does not open.
                        e.printStackTrace();
                    }

                } else {
                    // A null response shows the no_data toast, and no page opens.
                    Toast.makeText(mContext, mContext.getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
