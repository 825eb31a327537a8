/*
 * Sets up the app process and routes taps on ads to screens. At construction it registers
 * share-platform keys. On creation it starts push, analytics auth, the shared HTTP client, the
 * image loader, device state and stored preferences, then fetches the advertisement list. The ad
 * response is parsed into AdvertisementBean lists in a static map keyed by ad type, which
 * getBannerAdv, getAdList and getAdAndData read for screens; the welcome-page ad goes to
 * preferences instead. gotoPage turns a tapped ad into an activity launch, fetching rich text or
 * magazine data first when the target needs it, and every intent it or its fetches start carries
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.renvodex.eastjourney.app;

import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.RichTextAdActivity;
import com.renvodex.eastjourney.activity.freetax.FreeTaxActivity;
import com.renvodex.eastjourney.activity.ireader.BookDetailActivity;
import com.renvodex.eastjourney.activity.ireader.IReaderActivity;
import com.renvodex.eastjourney.activity.ireader.OnlineMagazineActivity;
import com.renvodex.eastjourney.activity.passpaper.PasspaperHomeActivity;
import com.renvodex.eastjourney.advtisement.FullScreenAdvActivity;
import com.renvodex.eastjourney.advtisement.ThirdShareActivity;
import com.renvodex.eastjourney.bean.AdvertisementBean;
import com.renvodex.eastjourney.bean.ireader.BookInfo;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.game.activity.GameEventActivity;
import com.renvodex.eastjourney.game.activity.GameEventShowImageActivity;
import com.renvodex.eastjourney.game.activity.MoreGameActivity;
import com.renvodex.eastjourney.game.activity.PlayGameActivity;
import com.renvodex.eastjourney.headicon.BuildConfig;
import com.renvodex.eastjourney.music.activity.AlbumDetailActivity;
import com.renvodex.eastjourney.music.activity.MusicAlbumActivity;
import com.renvodex.eastjourney.myreader.photoview.PhotoviewActivity;
import com.renvodex.eastjourney.network.PhoneState;
import com.renvodex.eastjourney.preference.EastJourneyPrference;
import com.renvodex.eastjourney.travel.activity.SpecialActivity;
import com.renvodex.eastjourney.travel.activity.TopicActivity;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ILog;
import com.renvodex.eastjourney.utils.ReLoginUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tendcloud.tenddata.TalkingDataEAuth;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.common.QueuedWork;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePalApplication;

/**
 * 应用Application
 *
 */

public class MyApplication extends LitePalApplication {
    /**
     * Assigned in onCreate and returned by getInstance, so it is null until onCreate has run.
     */
    private static MyApplication mApplication;
    /**版本号*/
    public static String mClientVersion = "Android_EAST_JOURNEY_V1.0_170420";

    // ImageLoader
    public final ImageLoader imageLoader = ImageLoader.getInstance();

    /** Intent Tag*/
    private static String BOOK_INFO = "book_info";
    /**
     * Intent extra keys: BOOK_INFO carries a BookInfo to BookDetailActivity, and this one carries
     * the magazine BookInfo to PhotoviewActivity.
     */
    private static String MAGAZINE_INFO = "magazine_info";

    // 广告列表
    private static HashMap adMap = new HashMap<>();

    /**
     * The share-platform keys are registered in the constructor, so they are in place before
     * onCreate calls UMShareAPI.get.
     */
    public MyApplication() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com");
    }

    /*获取MyApplication实例*/
    public static synchronized MyApplication getInstance() {
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before the init calls below, since initJPush reads the user id through
        // getInstance() and would get null without this assignment.
        mApplication = this;
        // 设置是否是debug
        Config.DEBUG = true;
        QueuedWork.isUseThreadPool = false;
        UMShareAPI.get(this);
        // 极光初始化
        initJPush();
        // talkingData Token认证
        initTokenData();
        // OkhttpUtil初始化
        initOkhttpUtils();
        // 初始化ImageLoader
        initImageLoader(this);
        // 初始化设备参数信息
        PhoneState.Instance();
        // 加载偏好设置（广告缓存、欢迎页广告、航班、搜索历史……）
        EastJourneyPrference.load(this);
        // 初始化广告信息
        requestAdInfo();
    }

    /**请求广告列表*/
    private void requestAdInfo() {

        // The request is asynchronous, so the ad map stays empty until the response arrives and
        // the getters return null before then. initOkhttpUtils has already installed the 10-second
        // client this call uses. A failed request is only logged and is not retried here.
        String adUrl = Constants.url.AD_URL;
        OkHttpUtils.get().url(adUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ILog.i("MyApplication", "MyApplication.requestADInfo[onError]:"+e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                ILog.i("MyApplication", "MyApplication.requestADInfo[onResponse]:"+response);
                // Parsing runs inside the response callback and fills the static map that the
                // banner and list getters read.
                processADData(response);
            }
        });
    }

    /**处理广告信息*/
    private void processADData(String jsonStr){

        // A null or empty body leaves the map untouched, and a body with no top-level data object
        // returns early. JSON errors are caught below and only printed, so lists already stored
        // before the error stay in the map.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                JSONObject data = jsonObject.optJSONObject("data");
                if (null == data) {
                    return;
                }
                // Ad types are the keys "1" through "14" of data, looked up as strings; other keys
                // are ignored. Each present type yields one list of beans tagged with its type
                // number i.
                for (int i = 1; i <= 14; i++) {
                    if (data.has(i + "")) {

                        JSONObject adType = data.optJSONObject(i + "");
                        JSONArray content = adType.optJSONArray("content");

                        // 类型14为欢迎页广告
                        if (i == 14) {
                            // Type 14 is the welcome-page ad: its raw content array is saved to
                            // preferences as a JSON string and skipped here. If it has no content,
                            // the null check below skips it too, so only types 1 to 13 can appear
                            // in adMap.
                            if (null != content) {
                                EastJourneyPrference.setWelComeAd(content.toString());
                                continue ;
                            }
                        }

                        if (null == content) {
                            continue;
                        }
                        // 广告信息列表
                        int length = content.length();
                        // A fresh list per type, so a later response replaces that type's list
                        // instead of appending. Types absent from a later response keep their
                        // earlier list.
                        List adList = new ArrayList<AdvertisementBean>();
                        // Items keep the server's order; sort values only matter later, in
                        // getBannerAdv.
                        for ( int index = 0; index < length; index++) {
                            // 广告信息
                            JSONObject datas = (JSONObject) content.get(index);
                            // 原地址
                            String uri = datas.optString("uri");
                            // 图片地址
                            String uri_physical = datas.optString("uri_physical");
                            // 链接地址
                            String url = datas.optString("url");
                            // 广告位置
                            String position = datas.optString("position");
                            // 浮标名称
                            String float_word = datas.optString("float_word");
                            // 进入的页面标签 比如：read_book
                            String link_table = datas.optString("link_table");
                            // For third-party share ads the target address comes from visit_url
                            // instead of url. gotoPage passes getUrl() to ThirdShareActivity, so
                            // this swap decides what that screen opens.
                            if ("share_ad".equals(link_table)) {
                                url = datas.optString("visit_url");
                            }

                            // 内容类型
                            int content_type = datas.optInt("content_type");
                            // 多样性图片地址
                            String contentUri = datas.optString("content_uri");
                            // 广告顺序，数字越小权重越大
                            int sort = datas.optInt("sort");
                            // 0.不是广告 非零：是广告
                            int is_ad = datas.optInt("is_ad");
                            // 进入的页面相对应ID
                            int link_id = datas.optInt("link_id");
                            // 积分
                            int integral = datas.optInt("integral");
                            // 是否付费，取自link_id
                            int is_money = datas.optInt("link_id");


                            // The bean records i as its ad type. Missing numeric fields arrive as
                            // 0 and missing strings as empty, through the opt readers.
                            AdvertisementBean advertisementBean = new AdvertisementBean(link_table, uri, uri_physical,
                                    i, is_ad, link_id, url, position, float_word, integral, is_money, sort, content_type);
                            // This id is what gotoPage passes to getRichText for content_type 2
                            // ads.
                            advertisementBean.setId(datas.optInt("id"));

                            // 航班号
                            advertisementBean.setFlighNum(datas.optString("flight_number"));
                            // 广告追踪ID
                            advertisementBean.setAdTrackId(datas.optString("ad_track_id"));
                            // content_uri is what gotoPage appends to the resource base URL for
                            // content_type 1 ads.
                            advertisementBean.setContentUri(contentUri);

                            adList.add(advertisementBean);

                            // Stores this type's list under the Integer key i, the key
                            // getBannerAdv and getAdList look up.
                            adMap.put(i,adList);
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**首页Banner,自由行Banner各种不同的内容跳转*/
    public void gotoPage(AdvertisementBean advertisementBean) {

        // Takes the non-home-banner path, which only changes the outcome for game_activity
        // targets: they go to PlayGameActivity.
        gotoPage(advertisementBean, false);
    }

    /**首页Banner,自由行Banner各种不同的内容跳转*/
    public void gotoPage(AdvertisementBean advertisementBean,boolean fromHomeBanner) {
        // A null bean is ignored. Ads without a link_table are handled by content_type and is_ad
        // below; all others by matching link_table against fixed names, and a name that matches
        // none opens nothing.
        if (null == advertisementBean) {
            return;
        }

        int id = advertisementBean.getId();
        String link_table = advertisementBean.getLink_table();
        int is_ad = advertisementBean.getIs_ad();
        // 内容类型(0:原先逻辑;1:原先逻辑 图片支持多样性;2:富文本编辑器)
        int content_type = advertisementBean.getContent_type();

        if(TextUtils.isEmpty(link_table)){
            // content_type 2 fetches the rich text and opens it only if the fetch succeeds. 1
            // opens the image at resource base URL plus content_uri full screen. Otherwise a
            // nonzero is_ad opens the ad url in FreeTaxActivity with AD set; any other
            // content_type with is_ad 0 does nothing.
            if(2 == content_type){
                // 富文本
                getRichText(id);
            }else if(1 == content_type){
                // 多样性图片
                String url = Constants.url.BASE_URL_RESOURCE + advertisementBean.getContentUri();
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // non-activity context such as this application, which is why every intent in this
                // class sets it.
                Intent intent = new Intent(getApplicationContext(),
                        FullScreenAdvActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", url);
                startActivity(intent);

            }else if(0 != is_ad){
                // 原先图片内容
                String url = advertisementBean.getUrl();
                Intent intent = new Intent(getApplicationContext(), FreeTaxActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", url);
                intent.putExtra("AD", true);
                startActivity(intent);
            }

            return;
        }

        // 进入的页面相对应ID
        int link_id = advertisementBean.getLink_id();
        if ("read_book".equals(link_table)) {
            // 请求电子书
            BookInfo bookInfo = new BookInfo();
            // Only the id is set here; BookDetailActivity receives a BookInfo carrying link_id.
            bookInfo.setId(link_id);
            Intent intent = new Intent(getApplicationContext(), BookDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(BOOK_INFO, bookInfo);
            startActivity(intent);
        } else if ("read_magazine".equals(link_table)) {
            // 请求杂志
            String magaziniUrl ;
            ReLoginUtils reLoginUtils = new ReLoginUtils(getApplicationContext());
            // When isNeedReLogin reports true, no token is added; otherwise the cached token is
            // appended as an &token= parameter after the existing query.
            if (reLoginUtils.isNeedReLogin("")) {
                magaziniUrl = Constants.url.NEW_MAGAZINE_READ_URL;
            } else {
                magaziniUrl = Constants.url.NEW_MAGAZINE_READ_URL + "&token="+ CacheDataUtils.getToken(getApplicationContext());
            }
            StringBuilder stringBuilder = new StringBuilder(magaziniUrl);
            int index = stringBuilder.indexOf("?");
            // The one character just before the first '?' is replaced by '/' plus link_id. For a
            // URL ending in ab?k=v and link_id 7, the result ends in a/7?k=v. The token was
            // appended after the '?', so it does not shift this position.
            stringBuilder.replace(index - 1, index, "/" + link_id);
            String url = stringBuilder.toString();
            // The magazine is fetched before any screen opens; the response decides which reader
            // activity starts.
            getNewMagazineInfo(url);
        } else if ("music_album".equals(link_table)) {
            Intent intent = new Intent(getApplicationContext(), AlbumDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("albumId", link_id);
            intent.putExtra("fromBanner", true);
            startActivity(intent);
        } else if ("game_activity".equals(link_table)) {
            // 游戏活动现在对应的是活动翻牌游戏
            Intent intent;
            // Home-banner taps open the event detail with the ad image and the game id as an int.
            // Other callers go straight to PlayGameActivity with the id as a string and an empty
            // game_link.
            if(fromHomeBanner){
                // 首页Banner跳过来的跳到活动详情
                intent = new Intent(this,
                        GameEventShowImageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("content_img", advertisementBean.getUri());
                intent.putExtra("game_id", link_id);
                intent.putExtra("from_banner", true);
            }else{
                // 问答跳
                intent = new Intent(getApplicationContext(), PlayGameActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("game_link", "");
                intent.putExtra("id", link_id+"");
            }
            startActivity(intent);
        } else if ("travel_topic".equals(link_table)) {
            // 主题
            Intent intent = new Intent(getApplicationContext(), TopicActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // topic_id and special_id are passed as strings, unlike albumId, which is an int
            // extra, so receivers must read the matching type.
            intent.putExtra("topic_id", link_id+"");
            intent.putExtra("fromBanner", true);
            startActivity(intent);
        } else if ("travel_special".equals(link_table)) {
            // 专题
            Intent intent = new Intent(getApplicationContext(), SpecialActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("special_id", link_id+"");
            intent.putExtra("fromRecommend", true);
            startActivity(intent);
        } else if ("slip_channel".equals(link_table)) {
            // 登机牌首页
            Intent intent = new Intent(this,
                    PasspaperHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if ("read_channel".equals(link_table)) {
            // 阅读首页
            Intent intent = new Intent(this,
                    IReaderActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if ("game_channel".equals(link_table)) {
            // 游戏更多页
            Intent intent = new Intent(this,
                    MoreGameActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if ("music_channel".equals(link_table)) {
            // 唱片首页
            Intent intent = new Intent(this,
                    MusicAlbumActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if ("game_activity".equals(link_table)) {
            // 游戏活动翻牌首页
            Intent intent = new Intent(this,
                    GameEventActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if ("share_ad".equals(link_table)) {
            // 三方广告位
            Intent intent = new Intent(this,
                    ThirdShareActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This url was taken from visit_url while parsing, for share_ad entries.
            intent.putExtra("url", advertisementBean.getUrl());
            startActivity(intent);
        }
    }

    /**
     * 初始化极光推送
     */
    private void initJPush() {
        JPushInterface.setDebugMode(true);    //设置开启日志,发布时请关闭日志
        JPushInterface.init(this);            //初始化 JPush

        //设置极光推送别名
        int userId = CacheDataUtils.getUserId(MyApplication.getInstance());
        // The alias is the cached user id as a string when it is positive; for zero or negative
        // ids an empty alias is sent. Both callbacks only log the result code and alias.
        if (userId > 0) {
            JPushInterface.setAlias(this, userId + "", new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    ILog.i("MyApplication", "i="+i+" s="+s);
                }
            });
        } else {
            JPushInterface.setAlias(this, "", new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    ILog.i("MyApplication", "i="+i+" s="+s);
                }
            });
        }
    }

    //TalkingData 鉴权
    private void initTokenData() {
        TalkingDataEAuth.initEAuth(this, "YOUR_TALKINGDATA_APP_ID", "");
    }

    /**
     * 初始化OKhttpUtil
     */
    private void initOkhttpUtils() {

        // Connect and read timeouts are both 10000 ms, that is 10 seconds. initClient makes this
        // the client behind the OkHttpUtils.get() calls in this class, so it must run before
        // requestAdInfo in onCreate.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }

    /**
     * 初始化ImageLoader
     */
    public static void initImageLoader(Context context) {
        // The isInited guard makes repeated calls do nothing, so this static method can be called
        // again from elsewhere without reinitializing the singleton.
        if (!ImageLoader.getInstance().isInited()) {

            ImageLoaderConfiguration config;
            // Debug builds run loader threads at NORM_PRIORITY - 1 and cap the memory cache at 13
            // percent of available app memory. Release builds use NORM_PRIORITY - 2 and MD5-hashed
            // disk file names. Both serve the newest request first (LIFO) and allow 500 * 1024 *
            // 1024 = 524,288,000 bytes on disk.
            if (BuildConfig.DEBUG) {
                config = new ImageLoaderConfiguration.Builder(context)
                        .threadPriority(Thread.NORM_PRIORITY - 1)
                        .tasksProcessingOrder(QueueProcessingType.LIFO)
                        .memoryCacheSizePercentage(13)
                        .diskCacheSize(500 * 1024 * 1024) // 500 Mb
                        .build();
            } else {
                config = new ImageLoaderConfiguration.Builder(context)
                        .threadPriority(Thread.NORM_PRIORITY - 2)
                        .diskCacheSize(500 * 1024 * 1024) // 500 Mb
                        .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                        .tasksProcessingOrder(QueueProcessingType.LIFO)
                        .build();
            }
            ImageLoader.getInstance().init(config);
        }
    }

    /**获取版本号*/
    public static String getClientVersion() {
        return mClientVersion;
    }

    /*获取Banner广告，每个排序值随机取一条*/
    public List getBannerAdv(int type) {

        // Groups the type's ads by sort value, orders the groups ascending so smaller sort values
        // come first, and picks one random ad from each group. Example: ads A, B, C with sorts 2,
        // 1, 2 give groups {1: [B], 2: [A, C]} and a result of B followed by A or C. Returns null
        // when the type has no stored list, since addAll on the missing entry throws and the catch
        // maps that to null, or when the list is empty.
        try {
            // 广告列表
            List<AdvertisementBean> advertisementBeans = new ArrayList<>();

            // 需要展示广告的列表
            List<AdvertisementBean> showAdv;
            // 根据Sort值进行区分展示
            HashMap<Integer, ArrayList<AdvertisementBean>> mapSort = new HashMap<>();

            advertisementBeans.addAll((List) adMap.get(type));
            if (advertisementBeans.size() == 0) {
                return null;
            }

            for (int index = 0; index < advertisementBeans.size(); index++) {
                AdvertisementBean adv = advertisementBeans.get(index);

                if (mapSort.containsKey(adv.getSort())) {
                    List list = mapSort.get(adv.getSort());
                    list.add(adv);
                } else {
                    ArrayList<AdvertisementBean> list = new ArrayList<>();
                    list.add(adv);
                    mapSort.put(adv.getSort(), list);
                }
            }

            // 获取优先级列表
            Set<Integer> set = mapSort.keySet();

            ArrayList<Integer> sortList = new ArrayList<>(set);
            Collections.sort(sortList);

            // 具体的广告Bean
            AdvertisementBean adv;
            showAdv = new ArrayList<>();
            for (int index = 0; index < sortList.size(); index++) {
                // 排序小的先显示
                ArrayList<AdvertisementBean> advertisementBeenList = mapSort.get(sortList.get(index));
                // 随机取一个广告数据
                int randomIndex = (int) (Math.random() * advertisementBeenList.size());
                adv = advertisementBeenList.get(randomIndex);
                showAdv.add(adv);
            }
            return showAdv;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 首页条目广告处理
     *
     * @param dataList
     * @param advList
     * @return
     */
    public List getAdAndData(List dataList, List<AdvertisementBean> advList) {

        // 网络数据
        List<Object> objs = new ArrayList<Object>();

        // Copies dataList in order, then inserts one randomly chosen ad at position 3, shifting
        // later items right. Example: five data items become six, with the ad fourth; with three
        // or fewer items the loop never reaches index 3 and no ad is added. advList must be
        // non-empty whenever dataList has four or more items, because get(randomIndex) then runs.
        int size = dataList.size();
        int randomIndex = (int) (Math.random() * advList.size());

            /*手动控制条目显示*/
        for (int index = 0; index < size; index++) {
            objs.add(dataList.get(index));
        }

        for (int index = 0; index < size; index++) {
            if (index == 3) {
                objs.add(index, advList.get(randomIndex));
            }
        }
        return objs;
    }

    /**
     * 获取广告列表
     */
    public List getAdList(int type) {

        // Returns a new list holding the stored beans, so callers can add or remove items without
        // changing the cache. Returns null when nothing is stored for the type.
        try {
            List<AdvertisementBean> advertisementBeans = new ArrayList<>();

            advertisementBeans.addAll((List) adMap.get(type));
            return advertisementBeans;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取富文本
     */
    private void getRichText(int id){
        // Only state 0 with a data object opens RichTextAdActivity. Request failure, nonzero
        // state, a missing data object or a parse error each show the advertisement_not_exist
        // toast. The callbacks' id parameter shadows the ad id passed in and is not used.
        String url = Constants.url.getRichText(id);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.advertisement_not_exist), Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onResponse(String response, int id) {

                if(response == null){
                    Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.advertisement_not_exist), Toast.LENGTH_SHORT).show();
                }else{
                    try {
                        JSONObject jsonObject = new JSONObject(response);

                        if (jsonObject == null) {
                            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.advertisement_not_exist), Toast.LENGTH_SHORT).show();
                        } else {

                            // 成功返回码
                            int state = jsonObject.optInt("state");
                            // 报错码
                            String errorCode = jsonObject.optString("error_code");
                            if (state == 0) {
                                // 正常返回
                                JSONObject jsonData = jsonObject.optJSONObject("data");
                                if (jsonData == null) {
                                    // 没数据
                                    Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.advertisement_not_exist), Toast.LENGTH_SHORT).show();
                                } else {
                                    // The content string is handed over as received; a missing
                                    // content field becomes an empty string.
                                    String content = jsonData.optString("content");
                                    Intent intent = new Intent(getApplicationContext(), RichTextAdActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("content", content);
                                    intent.putExtra("from_banner", true);
                                    getApplicationContext().startActivity(intent);
                                }

                            } else {
                                // 返回出错
                                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.advertisement_not_exist), Toast.LENGTH_SHORT).show();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.advertisement_not_exist), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 获取新的杂志
     */
    private void getNewMagazineInfo(String url) {

        // Success needs state 0 and a data object. The fields are then read into a BookInfo, and
        // the type field picks the reader. A nonzero state shows the magazine_not_exist toast only
        // for the four error codes listed below; other codes end without a message.
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                  Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.magazine_not_exist), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {

                if (response == null) {
                    // 暂时没有数据
                    Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.magazine_not_exist), Toast.LENGTH_SHORT).show();
                } else {
                    try {

                        JSONObject jsonObject = new JSONObject(response);

                        if (jsonObject == null) {
                            Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.magazine_not_exist), Toast.LENGTH_SHORT).show();
                        } else {

                            // 成功返回码
                            int state = jsonObject.optInt("state");
                            // 报错码
                            String errorCode = jsonObject.optString("error_code");
                            if (state == 0) {
                                // 正常返回
                                JSONObject jsonData = jsonObject.optJSONObject("data");
                                if (jsonData == null) {
                                    // 没数据
                                    Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.magazine_not_exist), Toast.LENGTH_SHORT).show();
                                } else {
                                    // 获取数据开始
                                    int bookId = jsonData.optInt("id");
                                    String name = jsonData.optString("name");
                                    String pic = jsonData.optString("img_public");
                                    int price = jsonData.optInt("integral");
                                    int category = jsonData.optInt("level");
                                    int publishId = jsonData.optInt("views");
                                    String information = jsonData.optString("intro");
                                    String pubUser = jsonData.optString("author");
                                    int language = jsonData.optInt("read_type");
                                    int publishTime = jsonData.optInt("category_id");
                                    int pagination = jsonData.optInt("type");
                                    String coverUrl = jsonData.optString("list_image_url");
                                    String pdfUrl = jsonData.optString("visit_url");

                                    // 创建数据Book
                                    BookInfo bookInfo = new BookInfo(bookId, name, pic, price + "", category, publishId, information
                                            , pubUser, language, publishTime, pagination, coverUrl, pdfUrl);
                                    if (bookInfo == null) {
                                        Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.magazine_not_exist), Toast.LENGTH_SHORT).show();
                                    } else {
                                        // type 2 opens the online reader with only visit_url and
                                        // the id. Any other type opens PhotoviewActivity with the
                                        // whole BookInfo under MAGAZINE_INFO.
                                        if (pagination == 2) {
                                            Intent intent = new Intent(getApplicationContext(), OnlineMagazineActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.putExtra("online_magazine_url", bookInfo.getVisit_url());
                                            intent.putExtra("online_magazine_id", bookInfo.getId());
                                            getApplicationContext().startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(getApplicationContext(), PhotoviewActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.putExtra(MAGAZINE_INFO, bookInfo);
                                            intent.putExtra("from_banner", true);
                                            getApplicationContext().startActivity(intent);
                                        }
                                    }
                                }
                            } else {
                                // 返回出错
                                if ("99992".equals(errorCode)
                                        || "99993".equals(errorCode)
                                        || "99994".equals(errorCode)
                                        || "99995".equals(errorCode)) {
                                    Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.magazine_not_exist), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.magazine_not_exist), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * attachBaseContext runs before onCreate, so MultiDex.install loads the secondary dex files
     * before anything in onCreate touches classes stored in them.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}
