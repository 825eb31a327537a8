/*
 * Fills a RecyclerView with up to five stacked sections: an advert banner at position 0, then a
 * row with book and magazine entries, a recommended book with up to three reader comments, a grid
 * driven by a supplied adapter, and a grid of books. getCurrentCount, reached through
 * getItemCount, decides from the inputs that are present how many rows exist, and writes each
 * section's position into the static ints, with -1 for sections left out. getItemViewType maps a
 * position back to that same number, so a row's position and its view type are the same value.
 * onCreateViewHolder and onBindViewHolder choose a holder class by comparing against those ints,
 * and each holder's setData reads the adapter's stored lists directly. Clicks inside the sections
 * start listing or detail activities, and the detail screens get a BookInfo under the "book_info"
 * key.
 */
package com.renvodex.eastjourney.adapter.ireader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.ireader.BookDetailActivity;
import com.renvodex.eastjourney.activity.ireader.BookShowActivity;
import com.renvodex.eastjourney.activity.ireader.MagazineShowActivity;
import com.renvodex.eastjourney.app.AppInterview;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.AdvertisementBean;
import com.renvodex.eastjourney.bean.ireader.BookInfo;
import com.renvodex.eastjourney.bean.ireader.ReadComment;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.utils.DensityUtil;
import com.renvodex.eastjourney.utils.ReLoginUtils;
import com.renvodex.eastjourney.view.MyBanner;
import com.renvodex.eastjourney.view.MyGridView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

public class IReaderAdapter extends RecyclerView.Adapter {

    /**
     * Intent extra key under which both book click handlers pass the selected BookInfo to
     * BookDetailActivity.
     */
    private String BOOK_INFO = "book_info";
    private String MAGAZINE_INFO = "magazine_info";
    private String IREADER_BANNER = "ireader_banner";

    /**
     * These are static and reassigned by getCurrentCount, so every instance of this adapter shares
     * them. Each value is both a row position and a view type. The values shown here only last
     * until the first getItemCount call. BANNER is never reassigned, so the banner is always row
     * 0.
     */
    public static int BANNER = 0;
    public static int BOOK_TYPE = 1;
    public static int SHARE = 2;
    public static int FASHION = 3;
    public static int CLASSIC = 4;

    /**
     * Holds the last type returned by getItemViewType. It is returned again when a position
     * matches none of the section ints.
     */
    public int currentType = BANNER;

    private Context context;
    private LayoutInflater inflater;
    private BookInfo recomment_bookinfo;
    private ArrayList<ReadComment> readComments;
    private ReLoginUtils reLoginUtils;

    private ArrayList<BookInfo> magazines;
    private ArrayList<BookInfo> bookInfos;
    private ArrayList<AdvertisementBean> advertisementBeans;
    private FashionAdapter fashionAdapter;
    private Random random;

    /**
     * Stores the caller's lists and adapter by reference, with no copy. Later changes the caller
     * makes to those lists show up on the next bind. bookInfos must be non-null because
     * getCurrentCount calls size() on it without a check. The other list arguments are
     * null-checked where they are read.
     */
    public IReaderAdapter(Context context, BookInfo recomment_bookinfo, ArrayList<ReadComment> readComments,
                          ArrayList<BookInfo> magazines, ArrayList<BookInfo> bookInfos
            , ArrayList<AdvertisementBean> advertisementBeans, FashionAdapter fashionAdapter) {

        this.context = context;
        this.readComments = readComments;
        this.recomment_bookinfo = recomment_bookinfo;
        this.bookInfos = bookInfos;
        this.magazines = magazines;
        this.advertisementBeans = advertisementBeans;
        this.fashionAdapter = fashionAdapter;
        this.inflater = LayoutInflater.from(context);
        this.reLoginUtils = new ReLoginUtils(context);
        random = new Random();
    }

    @Override
    public int getItemCount() {
        // Computing the count also rewrites the static section positions. Every position lookup
        // therefore depends on this having run for the current data.
        return getCurrentCount();
    }

    /**
     * Three inputs decide the layout: whether bookInfos is non-empty, whether fashionAdapter is
     * set, and whether recomment_bookinfo is set. Each of the eight combinations gets its own
     * branch. Present sections take consecutive positions after the banner, and absent ones get
     * -1, which no position can match. Example: empty bookInfos, a fashion adapter and a
     * recommended book give SHARE=1, FASHION=2 and a count of 3.
     */
    private int getCurrentCount() {
        int count = 1;
        // Nothing but the banner: every other section is switched off and the count stays 1.
        if (bookInfos.size() <= 0 && null == fashionAdapter && null == recomment_bookinfo) {
            BOOK_TYPE = -1;
            SHARE = -1;
            FASHION = -1;
            CLASSIC = -1;
        } else if (bookInfos.size() <= 0 && null != fashionAdapter && null == recomment_bookinfo) {
            BOOK_TYPE = -1;
            SHARE = -1;
            FASHION = 1;
            CLASSIC = -1;
            count = 2;
        } else if (bookInfos.size() <= 0 && null == fashionAdapter && null != recomment_bookinfo) {
            BOOK_TYPE = -1;
            SHARE = 1;
            FASHION = -1;
            CLASSIC = -1;
            count = 2;
        } else if (bookInfos.size() <= 0 && null != fashionAdapter && null != recomment_bookinfo) {
            BOOK_TYPE = -1;
            SHARE = 1;
            FASHION = 2;
            CLASSIC = -1;
            count = 3;
        } else if (bookInfos.size() > 0 && null != fashionAdapter && null == recomment_bookinfo) {
            BOOK_TYPE = 1;
            SHARE = -1;
            FASHION = 2;
            CLASSIC = 3;
            count = 4;
        } else if (bookInfos.size() > 0 && null == fashionAdapter && null == recomment_bookinfo) {
            BOOK_TYPE = -1;
            SHARE = -1;
            FASHION = -1;
            CLASSIC = 1;
            count = 2;
        } else if (bookInfos.size() > 0 && null == fashionAdapter && null != recomment_bookinfo) {
            BOOK_TYPE = -1;
            SHARE = 1;
            FASHION = -1;
            CLASSIC = 2;
            count = 3;
        } else {
            BOOK_TYPE = 1;
            SHARE = 2;
            FASHION = 3;
            CLASSIC = 4;
            count = 5;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == BANNER) {
            currentType = BANNER;
        } else if (position == BOOK_TYPE) {
            currentType = BOOK_TYPE;
        } else if (position == SHARE) {
            currentType = SHARE;
        } else if (position == FASHION) {
            currentType = FASHION;
        } else if (position == CLASSIC) {
            currentType = CLASSIC;
        }
        // If no branch matched, currentType still holds the value from an earlier call and is
        // returned unchanged.
        return currentType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == BANNER) {
            return new BannerViewHolder(inflater.inflate(R.layout.banner_ireader, null, false));
        } else if (viewType == BOOK_TYPE) {
            return new BookTypeViewHolder(inflater.inflate(R.layout.book_type_ireader, parent, false));
        } else if (viewType == SHARE) {
            return new ShareViewHolder(inflater.inflate(R.layout.share_ireader, parent,
                    false));
        } else if (viewType == FASHION) {
            return new FashionViewHolder(inflater.inflate(R.layout.fashion_ireader, parent,
                    false));
        } else if (viewType == CLASSIC) {
            return new ClassicViewHolder(inflater.inflate(R.layout.classic_ireader, parent, false));
        }
        // Returned when the type matches no active section.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == BANNER) {
            BannerViewHolder viewHolder = (BannerViewHolder) holder;
            viewHolder.setData();
        } else if (getItemViewType(position) == BOOK_TYPE) {
            BookTypeViewHolder bookTypeViewHolder = (BookTypeViewHolder) holder;
            bookTypeViewHolder.setData();
        } else if (getItemViewType(position) == SHARE) {
            ShareViewHolder shareViewHolder = (ShareViewHolder) holder;
            shareViewHolder.setData();
        } else if (getItemViewType(position) == FASHION) {
            FashionViewHolder fashionViewHolder = (FashionViewHolder) holder;
            fashionViewHolder.setData();
        } else if (getItemViewType(position) == CLASSIC) {
            ClassicViewHolder classicViewHolder = (ClassicViewHolder) holder;
            classicViewHolder.setData();
        }
    }

    /**
     * Shows the externally supplied fashionAdapter in a GridView. This holder builds no adapter of
     * its own.
     */
    class FashionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gv_fashion)
        GridView gvFashion;

        public FashionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData() {
            // Sets the shared adapter instance on each bind. If it is null, this section is never
            // created, because getCurrentCount sets FASHION to -1.
            gvFashion.setAdapter(fashionAdapter);
        }
    }

    /**
     * Shows bookInfos in a grid. The "show more" text opens the full book listing.
     */
    class ClassicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gv_classic)
        MyGridView gvClassic;
        @BindView(R.id.tv_showMore_classic)
        TextView tvShowMoreClassic;
        @BindView(R.id.tv_title_classic)
        TextView tvTitleClassic;

        public ClassicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Opens BookShowActivity with no extras.
         */
        @OnClick(R.id.tv_showMore_classic)
        public void onClick() {
            Intent intent = new Intent(context, BookShowActivity.class);
            context.startActivity(intent);
        }

        public void setData() {
            // A new ClassicAdapter is built over the same bookInfos list on every bind.
            ClassicAdapter classicAdapter = new ClassicAdapter(context, bookInfos);
            gvClassic.setAdapter(classicAdapter);
            gvClassic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(context, BookDetailActivity.class);
                    // The grid position indexes straight into bookInfos, so the grid must keep the
                    // same order as that list. The cast selects the Serializable overload of
                    // putExtra.
                    intent.putExtra(BOOK_INFO, (Serializable) bookInfos.get(position));
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Shows the recommended book's cover, its star level, and the nickname, text and round avatar
     * of up to three reader comments. Tapping the level area opens that book's details.
     */
    class ShareViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_book_share)
        ImageView ivBookShare;
        @BindView(R.id.tv_userName1_share)
        TextView tvUserName1Share;
        @BindView(R.id.tv_comment1_share)
        TextView tvComment1Share;
        @BindView(R.id.tv_userName2_share)
        TextView tvUserName2Share;
        @BindView(R.id.tv_comment2_share)
        TextView tvComment2Share;
        @BindView(R.id.tv_userName3_share)
        TextView tvUserName3Share;
        @BindView(R.id.tv_comment3_share)
        TextView tvComment3Share;
        @BindView(R.id.rl_level_share)
        RelativeLayout rlLevelShare;
        @BindView(R.id.ll_level_iReader)
        LinearLayout llLevelIReader;
        @BindView(R.id.iv_userIcon1_ireader)
        ImageView ivUserIcon1Ireader;
        @BindView(R.id.iv_userIcon2_ireader)
        ImageView ivUserIcon2Ireader;
        @BindView(R.id.iv_userIcon3_ireader)
        ImageView ivUserIcon3Ireader;
        @BindView(R.id.ll_recomment1_ireader)
        LinearLayout llRecomment1IReader;
        @BindView(R.id.ll_recomment2_ireader)
        LinearLayout llRecomment2IReader;
        @BindView(R.id.ll_recomment3_ireader)
        LinearLayout llRecomment3IReader;

        public ShareViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData() {
            // This guard only matters if the holder is bound without a recommended book.
            // getCurrentCount already hides this section in that case.
            if (recomment_bookinfo == null) {
                return;
            }
            // Read up front and used below as the number of star icons to draw.
            int level = recomment_bookinfo.getLevel();
            // The cover URL is the resource base URL with the book's img_public path appended.
            String bookIconUrl = Constants.url.BASE_URL_RESOURCE + recomment_bookinfo.getImg_public();
            Glide.with(context).load(bookIconUrl).into(ivBookShare);
            // The four branches cover one, two, three, or more than three comments. Only the first
            // three are ever shown. A null or empty list skips all branches, and no comment text
            // is set. Rows above the comment count are not touched here, so they keep whatever the
            // layout or an earlier bind left in them.
            if (readComments != null && readComments.size() == 1) {
                ReadComment readComment1 = readComments.get(0);
                tvUserName1Share.setText(readComment1.getNickname());
                tvComment1Share.setText(readComment1.getContent());
                String avatar1 = readComment1.getAvatar();
                // An empty avatar skips the load, so the icon view keeps its current drawable.
                if (!TextUtils.isEmpty(avatar1)) {
                    String userIcon1 = Constants.url.BASE_URL_RESOURCE + avatar1;
                    Glide.with(context)
                            .load(userIcon1)
                            .asBitmap()
                            .placeholder(R.drawable.avatar_default)
                            .error(R.drawable.avatar_default)
                            .centerCrop()
                            .into(new BitmapImageViewTarget(ivUserIcon1Ireader) {

                                @Override
                                protected void setResource(Bitmap resource) {
                                    // Glide delivers a center-cropped bitmap. Wrapping it in a
                                    // circular RoundedBitmapDrawable draws it as a round icon
                                    // instead of the default square one.
                                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    ivUserIcon1Ireader.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                }
            } else if (readComments != null && readComments.size() == 2) {
                // Two comments fill the first two rows. The third row is left as it was.
                ReadComment readComment1 = readComments.get(0);
                ReadComment readComment2 = readComments.get(1);
                tvUserName1Share.setText(readComment1.getNickname());
                tvComment1Share.setText(readComment1.getContent());
                String avatar1 = readComment1.getAvatar();
                if (!TextUtils.isEmpty(avatar1)) {
                    String userIcon1 = Constants.url.BASE_URL_RESOURCE + avatar1;
                    Glide.with(context)
                            .load(userIcon1)
                            .asBitmap()
                            .placeholder(R.drawable.avatar_default)
                            .error(R.drawable.avatar_default)
                            .centerCrop()
                            .into(new BitmapImageViewTarget(ivUserIcon1Ireader) {

                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    ivUserIcon1Ireader.setImageDrawable(circularBitmapDrawable);
                                }
                            });

                }
                tvUserName2Share.setText(readComment2.getNickname());
                tvComment2Share.setText(readComment2.getContent());
                String avatar2 = readComment2.getAvatar();
                if (!TextUtils.isEmpty(avatar2)) {
                    String userIcon2 = Constants.url.BASE_URL_RESOURCE + avatar2;
                    Glide.with(context).load(userIcon2).asBitmap()
                            .placeholder(R.drawable.avatar_default)
                            .error(R.drawable.avatar_default)
                            .centerCrop()
                            .into(new BitmapImageViewTarget(ivUserIcon2Ireader) {

                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    ivUserIcon2Ireader.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                }
            } else if (readComments != null && readComments.size() == 3) {
                // Three comments fill all three rows, each with the same avatar handling as the
                // first.
                ReadComment readComment1 = readComments.get(0);
                ReadComment readComment2 = readComments.get(1);
                ReadComment readComment3 = readComments.get(2);
                tvUserName1Share.setText(readComment1.getNickname());
                tvComment1Share.setText(readComment1.getContent());
                String avatar1 = readComment1.getAvatar();
                if (!TextUtils.isEmpty(avatar1)) {
                    String userIcon1 = Constants.url.BASE_URL_RESOURCE + avatar1;
                    Glide.with(context).load(userIcon1).asBitmap()
                            .placeholder(R.drawable.avatar_default)
                            .error(R.drawable.avatar_default)
                            .centerCrop()
                            .into(new BitmapImageViewTarget(ivUserIcon1Ireader) {

                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    ivUserIcon1Ireader.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                }
                tvUserName2Share.setText(readComment2.getNickname());
                tvComment2Share.setText(readComment2.getContent());
                String avatar2 = readComment2.getAvatar();
                if (!TextUtils.isEmpty(avatar2)) {
                    String userIcon2 = Constants.url.BASE_URL_RESOURCE + avatar2;
                    Glide.with(context).load(userIcon2).asBitmap()
                            .placeholder(R.drawable.avatar_default)
                            .error(R.drawable.avatar_default)
                            .centerCrop()
                            .into(new BitmapImageViewTarget(ivUserIcon2Ireader) {

                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    ivUserIcon2Ireader.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                }
                tvUserName3Share.setText(readComment3.getNickname());
                tvComment3Share.setText(readComment3.getContent());
                String avatar3 = readComment3.getAvatar();
                if (!TextUtils.isEmpty(avatar3)) {
                    String userIcon3 = Constants.url.BASE_URL_RESOURCE + avatar3;
                    Glide.with(context).load(userIcon3).asBitmap()
                            .placeholder(R.drawable.avatar_default)
                            .error(R.drawable.avatar_default)
                            .centerCrop()
                            .into(new BitmapImageViewTarget(ivUserIcon3Ireader) {

                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    ivUserIcon3Ireader.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                }
            } else if (readComments != null && readComments.size() > 3) {
                // With more than three comments, only indexes 0 to 2 are shown and the rest are
                // ignored.
                ReadComment readComment1 = readComments.get(0);
                ReadComment readComment2 = readComments.get(1);
                ReadComment readComment3 = readComments.get(2);
                tvUserName1Share.setText(readComment1.getNickname());
                tvComment1Share.setText(readComment1.getContent());
                String avatar1 = readComment1.getAvatar();
                if (!TextUtils.isEmpty(avatar1)) {
                    String userIcon1 = Constants.url.BASE_URL_RESOURCE + avatar1;
                    Glide.with(context).load(userIcon1).asBitmap()
                            .placeholder(R.drawable.avatar_default)
                            .error(R.drawable.avatar_default)
                            .centerCrop()
                            .into(new BitmapImageViewTarget(ivUserIcon1Ireader) {

                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    ivUserIcon1Ireader.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                }
                tvUserName2Share.setText(readComment2.getNickname());
                tvComment2Share.setText(readComment2.getContent());
                String avatar2 = readComment2.getAvatar();
                if (!TextUtils.isEmpty(avatar2)) {
                    String userIcon2 = Constants.url.BASE_URL_RESOURCE + avatar2;
                    Glide.with(context).load(userIcon2).asBitmap()
                            .placeholder(R.drawable.avatar_default)
                            .error(R.drawable.avatar_default)
                            .centerCrop()
                            .into(new BitmapImageViewTarget(ivUserIcon2Ireader) {

                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    ivUserIcon2Ireader.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                }
                tvUserName3Share.setText(readComment3.getNickname());
                tvComment3Share.setText(readComment3.getContent());
                String avatar3 = readComment3.getAvatar();
                if (!TextUtils.isEmpty(avatar3)) {
                    String userIcon3 = Constants.url.BASE_URL_RESOURCE + avatar3;
                    Glide.with(context).load(userIcon3).asBitmap()
                            .placeholder(R.drawable.avatar_default)
                            .error(R.drawable.avatar_default)
                            .centerCrop()
                            .into(new BitmapImageViewTarget(ivUserIcon3Ireader) {

                                @Override
                                protected void setResource(Bitmap resource) {
                                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                    circularBitmapDrawable.setCircular(true);
                                    ivUserIcon3Ireader.setImageDrawable(circularBitmapDrawable);
                                }
                            });
                }
            }
            // Clearing first stops stars from piling up when a recycled holder is bound again.
            llLevelIReader.removeAllViews();
            // Adds one star per level point. Example: level 3 gives three icons. A level of zero
            // or less adds none.
            for (int i = 0; i < level; i++) {
                ImageView imageView = new ImageView(context);
                // Each star is 13dp square, converted to pixels for the current screen density.
                imageView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dip2px(context, 13.0F), DensityUtil.dip2px(context, 13.0F)));
                imageView.setImageResource(R.drawable.icon_read_star);
                llLevelIReader.addView(imageView);
            }
            // The listener reads the recomment_bookinfo field when clicked, not the value it had
            // at bind time.
            rlLevelShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BookDetailActivity.class);
                    intent.putExtra(BOOK_INFO, recomment_bookinfo);
                    context.startActivity(intent);
                }
            });
        }

    }

    /**
     * Holds the two entry tiles for the book and magazine listings. Binding has no data to apply,
     * so all the work is in the click handler.
     */
    class BookTypeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_book_ireader)
        ImageView ivBookIreader;
        @BindView(R.id.rl_book_ireader)
        RelativeLayout rlBookIreader;
        @BindView(R.id.iv_magazine_ireader)
        ImageView ivMagazineIreader;
        @BindView(R.id.rl_magazine_ireader)
        RelativeLayout rlMagazineIreader;

        public BookTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Deliberately empty: both tiles are static and only react to clicks.
         */
        public void setData() {
        }

        /**
         * One handler serves both tiles and dispatches on the clicked view's id.
         */
        @OnClick({R.id.rl_book_ireader, R.id.rl_magazine_ireader})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_book_ireader:
                    Intent intent = new Intent(context, BookShowActivity.class);
                    context.startActivity(intent);
                    break;
                case R.id.rl_magazine_ireader:
                    Intent intent1 = new Intent(context, MagazineShowActivity.class);
                    context.startActivity(intent1);
                    break;
            }
        }
    }

    /**
     * Shows the advertisements as an auto-scrolling banner whose height follows its width.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.reading_banner)
        MyBanner readingBanner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The banner's width is only known after layout, so its height is set in a one-shot
            // global layout callback.
            final ViewTreeObserver viewTreeObserver = readingBanner.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    /** 只执行一次：按宽度以 750:380 的比例设置轮播图高度 */
                    readingBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // The cast assumes the banner's parent is a LinearLayout; any other parent
                    // type makes this throw.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) readingBanner.getLayoutParams();
                    // Integer arithmetic sets height = width × 380 / 750. Example: a width of 1080
                    // px gives 410400 / 750 = 547 px, with the fraction dropped.
                    layoutParams.height = readingBanner.getWidth() * 380 / 750;
                    readingBanner.setLayoutParams(layoutParams);
                }
            });
        }

        public void setData() {
            ArrayList<String> images = new ArrayList<>();
            // With no adverts, the banner is hidden and not started, and the row takes no space.
            if (advertisementBeans == null || advertisementBeans.isEmpty()) {
                readingBanner.setVisibility(View.GONE);
                return;
            }

            // Visibility is set back because a recycled holder may have been hidden by an earlier
            // bind.
            readingBanner.setVisibility(View.VISIBLE);
            // Each advert's uri is joined to the resource base URL. Image i therefore comes from
            // advertisementBeans.get(i).
            int length = advertisementBeans.size();
            for (int i = 0; i < length; i++) {
                images.add(Constants.url.BASE_URL_RESOURCE + advertisementBeans.get(i).getUri());
            }
            // Each slide stays for 7000 ms before the banner advances.
            readingBanner.setDelayTime(7000);
            // The banner calls this loader for each slide. Glide decodes the image into a fixed
            // 600×600 target and then sets the bitmap on the slide's view, with a placeholder and
            // error image in the meantime.
            readingBanner.setImages(images).setImageLoader(new ImageLoader() {

                @Override
                public void displayImage(Context context, Object path, final ImageView imageView) {
                    Glide.with(context).load(path).asBitmap()
                            .placeholder(R.drawable.bg_home_zhuanti)
                            .error(R.drawable.bg_home_zhuanti)
                            .into(new SimpleTarget<Bitmap>(600, 600) {

                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imageView.setImageBitmap(bitmap);
                                }
                            });
                }
            }).start();
            readingBanner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The click position is treated as 1-based: position 1 maps to
                    // advertisementBeans.get(0). The offset relies on the banner library reporting
                    // slides that way.
                    AdvertisementBean advertisementBean = advertisementBeans.get(position - 1);
                    // Navigation for the advert is left to the application object. A click-stat
                    // call follows, passing the advert's tracking id.
                    MyApplication.getInstance().gotoPage(advertisementBean);
                    //广告点击次数统计
                    AppInterview.addAdStatBuryingPoint(6, advertisementBean.getAdTrackId());
                }
            });
        }
    }
}
