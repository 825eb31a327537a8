/*
 * Builds the game home screen: an ad banner, a grid of popular single-player games, a power
 * ranking list, and two sections filled with fixed sample entries (games being played now and
 * battle games). onCreate first creates empty lists and adapters, then starts three asynchronous
 * requests through GameUtil. Each success callback replaces its list, builds a new adapter and
 * sets it on the matching view. Banner clicks check for re-login, then route by the ad's
 * link_table to a book, album, game, topic or special screen, or to a web page for plain ads. Many
 * other taps only show a OneButtonDialog.
 */
package com.renvodex.eastjourney.game.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.activity.freetax.FreeTaxActivity;
import com.renvodex.eastjourney.activity.ireader.BookDetailActivity;
import com.renvodex.eastjourney.bean.AdvertisementBean;
import com.renvodex.eastjourney.bean.ireader.BookInfo;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.dialog.OneButtonDialog;
import com.renvodex.eastjourney.game.GameUtil;
import com.renvodex.eastjourney.game.adapter.BattleGameAdapter;
import com.renvodex.eastjourney.game.adapter.GameAdapter;
import com.renvodex.eastjourney.game.adapter.PlayingAdapter;
import com.renvodex.eastjourney.game.adapter.PowerListAdapter;
import com.renvodex.eastjourney.game.bean.GameBean;
import com.renvodex.eastjourney.game.bean.GameHeroBean;
import com.renvodex.eastjourney.login.LoginActivity;
import com.renvodex.eastjourney.music.activity.AlbumDetailActivity;
import com.renvodex.eastjourney.music.listener.HttpResponseListener;
import com.renvodex.eastjourney.preference.EastJourneyPrference;
import com.renvodex.eastjourney.travel.activity.SpecialActivity;
import com.renvodex.eastjourney.travel.activity.TopicActivity;
import com.renvodex.eastjourney.utils.ILog;
import com.renvodex.eastjourney.utils.ReLoginUtils;
import com.renvodex.eastjourney.view.MyBanner;
import com.bumptech.glide.Glide;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class GameHomeActivity extends BaseActivity {
    private final int SPACING_IN_PIXELS = 15;
    @BindView(R.id.ll_back_guide)
    LinearLayout llBackGuide;
    @BindView(R.id.iv_back_guide)
    ImageView ivBackGuide;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.iv_bookcrack_titlebar)
    ImageView ivBookcrackTitlebar;
    @BindView(R.id.game_banner)
    MyBanner mGameBanner;
    @BindView(R.id.single_game_ll)
    LinearLayout singleGameLl;
    @BindView(R.id.battle_game_ll)
    LinearLayout battleGameLl;
    @BindView(R.id.game_main_ll)
    LinearLayout gameMainLl;
    @BindView(R.id.game_main_sw)
    ScrollView gameMainSw;
    @BindView(R.id.show_more_games)
    TextView mShowMoreSingleGames;
    @BindView(R.id.show_more_battle_games)
    TextView mShowMoreBattleGames;
    @BindView(R.id.popular_single_game_gv)
    GridView mPopularSingleGameGv;
    @BindView(R.id.playing_game_lv)
    ListView mPlayingGameLv;
    @BindView(R.id.popular_battle_game_gv)
    GridView mPopularBattleGameGv;
    @BindView(R.id.game_hero_lv)
    ListView mPowerListLv;
    /**
     * Starts empty in initData and is replaced by the parsed ad reply. initGameBanner reads it and
     * does nothing while it is empty.
     */
    List<AdvertisementBean> mADList = null;
    /**
     * Backs the popular-game grid. The grid click listener reads this field at click time, so it
     * always uses the most recently parsed list.
     */
    List<GameBean> mGameList = null;
    /**
     * Replaced on each power-list success, together with a new PowerListAdapter.
     */
    List<GameHeroBean> mPowerList = null;
    private GameAdapter mGameAdapter = null;
    private PowerListAdapter mPowerListAdapter = null;
    @BindView(R.id.playing_game_title_ll)
    LinearLayout mPlayingGameTitleLl;
    //正在PK
    @BindView(R.id.playing_game_title_txt)
    TextView mPlayingGameTitleTxt;
    //热门单机游戏
    @BindView(R.id.single_game_txt)
    TextView singleGameTxt;
    //近期热门单机游戏右侧的"更多"
    @BindView(R.id.popular_single_game_ll_txt)
    TextView popularSingleGameLlTxt;
    //联网对战
    @BindView(R.id.battle_game_txt)
    TextView battleGameTxt;
    //近期热门对战游戏右侧的"更多"
    @BindView(R.id.popular_battle_game_txt)
    TextView popularBattleGameTxt;
    //巅峰榜对战积分榜
    @BindView(R.id.top_power_list_txt)
    TextView topPowerListTxt;
    @BindView(R.id.popular_battle_game_ll)
    LinearLayout mPopularBattleGameLl;
    @BindView(R.id.popular_single_game_ll)
    LinearLayout mPopularSingleGameLl;
    /**
     * Created in initData and checked on every banner click before any target screen opens.
     */
    private ReLoginUtils reLoginUtils;
    /**
     * Intent extra key under which BookDetailActivity receives the BookInfo.
     */
    private static String BOOK_INFO = "book_info";
    /**
     * Order matters here. initData must run first because initGameBanner iterates mADList and
     * initView sets the adapters it creates. The requests are asynchronous, so this first
     * initGameBanner call sees an empty list and returns; the banner actually starts from
     * requestAd's callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_main);
        ButterKnife.bind(this);
        tvGuide.setText(R.string.game_title);
        initData();
        requestAd();
        initGameBanner();
        requestPopularGame();
        requestPowerList();
        initPlayerCount();
        initHotBattleGame();
        initView();
    }

    private void initView(){
        // At this point the adapters are the empty ones from initData. The request callbacks later
        // replace them with new adapters.
        mPopularSingleGameGv.setAdapter(mGameAdapter);
        mPopularSingleGameGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the game with its link and id taken from the current list at the tapped
                // position.
                Intent intent = new Intent();
                intent.setClass(GameHomeActivity.this, PlayGameActivity.class);
                intent.putExtra("game_link", mGameList.get(position).getGameLink());
                intent.putExtra("id", mGameList.get(position).getId());
                startActivity(intent);
            }
        });

        mPowerListLv.setAdapter(mPowerListAdapter);
        mPowerListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ranking rows only show a dialog; no detail screen is opened.
                new OneButtonDialog(GameHomeActivity.this).show();
            }
        });

        TextView titleTxt = (TextView)findViewById(R.id.tv_guide);
        // This runs after onCreate set game_title, so the title bar ends up showing
        // single_game_title.
        titleTxt.setText(R.string.single_game_title);
    }
    private void initData() {
        mADList = new ArrayList<AdvertisementBean>();
        mGameList = new ArrayList<GameBean>();
        mPowerList = new ArrayList<GameHeroBean>();
        mGameAdapter = new GameAdapter(this, mGameList);
        mPowerListAdapter = new PowerListAdapter(this, mPowerList);
        reLoginUtils = new ReLoginUtils(GameHomeActivity.this);
    }

    /**
     * 获取广告信息
     */
    private void requestAd() {
        // On success, the parsed ads replace mADList and the banner is rebuilt. Errors are only
        // logged, so the banner stays unstarted.
        GameUtil.getInstance().htttpRequest(Constants.url.AD_URL, new HttpResponseListener() {
            @Override
            public void onSuccess(String response, int id, String type) {
                mADList = GameUtil.getInstance().processAdData(response);
                initGameBanner();
            }

            @Override
            public void onError(Call call, Exception e, int id, String type) {
                ILog.e("fyj", "GameHomeActivity[htttpRequest.onError]:" + e.getMessage());
            }
        });
    }

    /**
     * 热门游戏排行
     */
    private void requestPopularGame() {
        GameUtil.getInstance().htttpRequest(Constants.url.POPULAR_GAME_URL, new HttpResponseListener() {
            @Override
            public void onSuccess(String response, int id, String type) {
                ILog.e("fyj", "GameHomeActivity[requestPopularGame.response]:" + response);
                // A reply whose "state" is "0" is saved as the single-game cache. A reply that
                // fails to parse as JSON, or has no state, is not cached, and the exception is
                // ignored.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status =jsonObject.getString("state");
                    if ("0".equals(status)) {
                        EastJourneyPrference.saveSingleGameCache(response);
                    }
                } catch (Exception e) {
                }
                // Parsing and display happen whether or not the reply was cached, and a new
                // adapter is set instead of notifying the old one.
                mGameList = GameUtil.getInstance().processGameData(response);
                mGameAdapter = new GameAdapter(GameHomeActivity.this, mGameList);
                mPopularSingleGameGv.setAdapter(mGameAdapter);
            }

            @Override
            public void onError(Call call, Exception e, int id, String type) {
                ILog.e("fyj", "GameHomeActivity[htttpRequest.onError]:" + e.getMessage());
            }
        });
    }

    /**
     * 联网对战游戏初始化联网大事件信息
     */
    private void initHotBattleGame() {
        List<GameBean> battleList = new ArrayList<GameBean>();
        // Five fixed sample entries share one game name. Only the count text differs: index 0 gets
        // "5.6", and indexes 1 to 4 get "8.5", "9.1", "1.5" and "2.4", each followed by the
        // challenge_sum string.
        for (int i = 0; i < 5; i++) {
            GameBean bean = new GameBean();
            bean.setGameName(getString(R.string.huanledoudizhu));
            if (i == 1) {
                bean.setPlayCounts("8.5" + getString(R.string.challenge_sum));
            } else if (i == 2) {
                bean.setPlayCounts("9.1" + getString(R.string.challenge_sum));
            } else if (i == 3) {
                bean.setPlayCounts("1.5" + getString(R.string.challenge_sum));
            } else if (i == 4) {
                bean.setPlayCounts("2.4" + getString(R.string.challenge_sum));
            } else {
                bean.setPlayCounts("5.6" + getString(R.string.challenge_sum));
            }
            battleList.add(bean);
        }
        BattleGameAdapter adapter = new BattleGameAdapter(this, battleList);
        mPopularBattleGameGv.setAdapter(adapter);
        mPopularBattleGameGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                new OneButtonDialog(GameHomeActivity.this).show();
            }
        });
    }

    /**
     * 正在pk的列表初始化
     */
    private void initPlayerCount() {
        List<GameHeroBean> playingList = new ArrayList<GameHeroBean>();
        // Three fixed sample rows share one nickname, with points 1260, 3421 and 5687. They are
        // not loaded from the server.
        GameHeroBean bean = new GameHeroBean();
        bean.setNickName(getString(R.string.woshixiaofeixia));
        bean.setGameName(getString(R.string.fly_chess));
        bean.setPoint(1260L);
        playingList.add(bean);
        GameHeroBean bean1 = new GameHeroBean();
        bean1.setNickName(getString(R.string.woshixiaofeixia));
        bean1.setGameName(getString(R.string.super_memory_game));
        bean1.setPoint(3421L);
        playingList.add(bean1);
        GameHeroBean bean2 = new GameHeroBean();
        bean2.setNickName(getString(R.string.woshixiaofeixia));
        bean2.setGameName(getString(R.string.huanledoudizhu));
        bean2.setPoint(5687L);
        playingList.add(bean2);
        PlayingAdapter adapter = new PlayingAdapter(this, playingList);
        mPlayingGameLv.setAdapter(adapter);
        mPlayingGameLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                new OneButtonDialog(GameHomeActivity.this).show();
            }
        });
    }

    /**
     * 勇士榜
     */

    private void requestPowerList() {
        GameUtil.getInstance().htttpRequest(Constants.url.GAME_HERO_LIST, new HttpResponseListener() {
            @Override
            public void onSuccess(String response, int id, String type) {
                ILog.e("fyj", "GameHomeActivity.requestPowerList[onSuccess]:" + response);
                // The list is replaced wholesale by the parsed reply, and a fresh adapter is
                // attached to the view.
                mPowerList = GameUtil.getInstance().processPowerData(response);
                mPowerListAdapter = new PowerListAdapter(GameHomeActivity.this, mPowerList);
                mPowerListLv.setAdapter(mPowerListAdapter);
                // The list sits inside a ScrollView, so its height is set by hand after the
                // adapter changes; otherwise it would not size to its rows.
                setListViewHeightBasedOnChildren(mPowerListLv);
            }

            @Override
            public void onError(Call call, Exception e, int id, String type) {
                ILog.e("fyj", "GameHomeActivity.requestPowerList[onError]:" + e.getMessage());
            }
        });

    }

    private void initGameBanner() {
        final List<String> adUrlList = new ArrayList<String>();
        final ArrayList<AdvertisementBean> ads = new ArrayList<AdvertisementBean>();
        // Builds the image URLs and a parallel copy of the ads only when there are ads. An empty
        // list leaves the banner untouched.
        if (!mADList.isEmpty()) {
            for (AdvertisementBean bean : mADList) {
                // Each image URL is BASE_URL_RESOURCE followed by the ad's relative uri.
                adUrlList.add(Constants.url.BASE_URL_RESOURCE + bean.getUri());
                ads.add(bean);
            }
            // Loads each image with Glide using a cross-fade and rotates the banner every 7000 ms.
            mGameBanner.setImages(adUrlList).setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    Glide.with(context).load(path).crossFade().into(imageView);
                }
            }).setDelayTime(7000).start();
            mGameBanner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {
                    final BookInfo bookInfo = new BookInfo();
                    // The listener treats positions as starting at 1, so banner position 1 maps to
                    // ads index 0. Reading from the local ads copy keeps clicks tied to the images
                    // this call set, even if mADList is later replaced.
                    final AdvertisementBean advertisementBean = ads.get(position - 1);
                    String link_table = advertisementBean.getLink_table();
                    int is_ad = advertisementBean.getIs_ad();
                    // Ads with a link_table, or plain ads (is_ad 1) with a url, react to clicks. If
                    // a re-login is needed, the login screen opens instead of the target.
                    if (!TextUtils.isEmpty(link_table) || 1 == is_ad) {
                        // When the check asks for a re-login, the user goes to LoginActivity and
                        // the target screen is not opened.
                        boolean needReLogin = reLoginUtils.isNeedReLogin("");
                        if (needReLogin) {
                            Intent intent = new Intent(GameHomeActivity.this, LoginActivity.class);
                            startActivity(intent);
                        } else {
                            // An empty link_table can only reach here when is_ad is 1, because of
                            // the outer check. Such an ad opens its url in FreeTaxActivity,
                            // flagged as an ad.
                            if (TextUtils.isEmpty(link_table)) {
                                if (1 == (advertisementBean.getIs_ad())) {
                                    String url = advertisementBean.getUrl();
                                    Intent intent = new Intent(GameHomeActivity.this, FreeTaxActivity.class);
                                    intent.putExtra("url", url);
                                    intent.putExtra("AD", true);
                                    startActivity(intent);
                                }
                            } else if (("read_book").equals(link_table)) {
                                int link_id = advertisementBean.getLink_id();

                                // Only the id is set on the BookInfo; BookDetailActivity receives
                                // it under BOOK_INFO.
                                bookInfo.setId(link_id);
                                Intent intent = new Intent(GameHomeActivity.this, BookDetailActivity.class);
                                intent.putExtra(BOOK_INFO, bookInfo);
                                GameHomeActivity.this.startActivity(intent);
                            } else if (("music_album").equals(link_table)) {
                                int link_id = advertisementBean.getLink_id();
                                Intent intent = new Intent(GameHomeActivity.this, AlbumDetailActivity.class);
                                intent.putExtra("albumId", link_id);
                                intent.putExtra("fromBanner", true);
                                startActivity(intent);
                            } else if (("game_activity").equals(link_table)) {

                                int link_id = advertisementBean.getLink_id();
                                Intent intent = new Intent(GameHomeActivity.this, PlayGameActivity.class);
                                // An empty game_link is sent, and the id is sent as a string,
                                // matching how the grid click passes the game id.
                                intent.putExtra("game_link", "");
                                intent.putExtra("id", "" + link_id);
                                startActivity(intent);
                            } else if (("travel_topic").equals(link_table)) {
                                int link_id = advertisementBean.getLink_id();
                                Intent intent = new Intent(GameHomeActivity.this, TopicActivity.class);
                                // The id is sent as a string under "topic_id" and marked as coming
                                // from the banner, like the album and special targets.
                                intent.putExtra("topic_id", "" + link_id);
                                intent.putExtra("fromBanner", true);
                                startActivity(intent);
                            } else if (("travel_special").equals(link_table)) {
                                int link_id = advertisementBean.getLink_id();
                                Intent intent = new Intent(GameHomeActivity.this, SpecialActivity.class);
                                intent.putExtra("special_id", "" + link_id);
                                intent.putExtra("fromBanner", true);
                                startActivity(intent);
                            }
                        }
                    }
                }
            });
        }

    }

    @OnClick({R.id.ll_back_guide, R.id.show_more_battle_games,
            R.id.show_more_games, R.id.take_part_in_img, R.id.battle_game_ll, R.id.single_game_ll})
    public void onClick(View view) {
        // Both "more games" and the single-game section open MoreGameActivity. The battle items
        // and the take-part image only show a dialog.
        switch (view.getId()) {
            case R.id.ll_back_guide:
                finish();
                break;
            case R.id.show_more_battle_games:
            case R.id.take_part_in_img:
                new OneButtonDialog(GameHomeActivity.this).show();
                break;
            case R.id.show_more_games:
                Intent intent = new Intent(GameHomeActivity.this,MoreGameActivity.class);
                startActivity(intent);
                break;
            case R.id.single_game_ll:
                Intent inte = new Intent(GameHomeActivity.this,MoreGameActivity.class);
                startActivity(inte);
                break;
            case R.id.battle_game_ll:
                new OneButtonDialog(GameHomeActivity.this).show();
            default:
        }
    }

    /**
     * 计算gridview和listview的高度
     * 在嵌套的scrollview中不能用正确的适配方式
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // Returns without resizing when the view has no adapter yet.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        // 最多按3项计算高度
        int num = 3;
        // Counts at most three rows. For example, 5 rows becomes num 3, while 2 rows stays 2 and 0
        // rows stays 0.
        if (listAdapter.getCount() > 3) {
            num = 3;
        } else {
            num = listAdapter.getCount();
        }
        for (int i = 0; i < num; i++) {
            // Each row is inflated fresh and measured with unspecified size (0, 0) to get its
            // natural height.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of counted rows. For example, three rows of 100 px
        // with a 2 px divider give 300 + 2 × 2 = 304. With zero rows, max(num − 1, 0) keeps the
        // height at 0.
        params.height = totalHeight
                + (listView.getDividerHeight() * Math.max(num - 1, 0));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        listView.setLayoutParams(params);
    }
}
