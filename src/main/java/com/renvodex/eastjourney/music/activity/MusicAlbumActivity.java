/*
 * Shows a list of music albums. On creation it reports a page visit, installs an adapter over
 * empty lists, and fetches the album list over HTTP. A successful response is cached in
 * preferences and parsed into a new album list. That list and the banner ads from the application
 * object go to a freshly built adapter, while failures or an empty list switch to the empty view.
 * A Google API client built in onCreate is connected in onStart and disconnected in onStop around
 * an App Indexing view action, and onDestroy clears both lists and the MusicUtil play view
 * listener.
 */
package com.renvodex.eastjourney.music.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.app.AppInterview;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.bean.AdvertisementBean;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.music.adapter.MusicListenerAdapter;
import com.renvodex.eastjourney.music.bean.MusicAlbum;
import com.renvodex.eastjourney.music.utils.MusicUtil;
import com.renvodex.eastjourney.preference.EastJourneyPrference;
import com.renvodex.eastjourney.utils.DateUtils;
import com.renvodex.eastjourney.utils.ILog;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class MusicAlbumActivity extends BaseActivity
{
    
    public static final String HOME_BANNER = "home_banner";
    
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.iv_back_guide)
    ImageView ivBackGuide;
    @BindView(R.id.rv_music)
    RecyclerView rvMusic;
    @BindView(R.id.ll_back_guide)
    LinearLayout llBackGuide;
    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;
    @BindView(R.id.empty_ll)
    View emptyLL;
    private final int ITEM_NUM = 50;
    // 专辑列表
    List<MusicAlbum> mMusicAlbumList = new ArrayList<MusicAlbum>();
    
    /**
     * Built twice: once in initData over the initial empty lists, and again in getBannerAd. The
     * response handler replaces mMusicAlbumList with a new list object that the first adapter does
     * not hold.
     */
    private MusicListenerAdapter mMusicAdapter = null;
    
    /**
     * Replaced, not filled, by getBannerAd with the application's banner list, so only the second
     * adapter receives the ads.
     */
    private List<AdvertisementBean> advertisementBeans = new ArrayList<>();
    
    /**
     * Set true in onAttachedToWindow and back to false in onDetachedFromWindow.
     */
    boolean mIsAttached = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        
        // Binding must come before initData, which uses rvMusic straight away.
        ButterKnife.bind(MusicAlbumActivity.this);
        
        initData();
        
        // The client has to exist before onStart connects it, and onCreate always runs first.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        
        initTitleBar();
        
        // Starts with the list shown and the empty view hidden; the response handler may switch
        // this later.
        initEmptyView(false);
    }
    
    private void initTitleBar()
    {
        tvGuide.setText(R.string.album_title);
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
    }
    
    private void initData()
    {
        // 应用推广打点统计
        AppInterview.appInterView(MyApplication.getInstance(), "0800", "");
        
        // The adapter receives the current, still empty, list objects; later reassignments of
        // these fields do not reach it, which is why getBannerAd builds another one.
        mMusicAdapter = new MusicListenerAdapter(this, advertisementBeans, mMusicAlbumList);
        rvMusic.setAdapter(mMusicAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvMusic.setLayoutManager(manager);
        
        EastJourneyPrference.getRequestMusicDate();
        // The dialog is dismissed in both the error and the response callback.
        showLoadingDialog();
        // The largest int is passed as showNumber, so the query ends in &showNumber=2147483647.
        requestMusicAlbum(Constants.url.MUSIC_ALBUM_LIST_URL, Integer.MAX_VALUE);
        
    }
    
    /**
     * true shows the empty layout and its inner view and removes the list from layout with GONE;
     * false does the reverse.
     */
    private void initEmptyView(boolean bEmpty)
    {
        if (bEmpty)
        {
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLL.setVisibility(View.VISIBLE);
            
            rvMusic.setVisibility(View.GONE);
        }
        else
        {
            emptyLayout.setVisibility(View.GONE);
            emptyLL.setVisibility(View.GONE);
            
            rvMusic.setVisibility(View.VISIBLE);
        }
    }
    
    private void requestMusicAlbum(String url, int showNumber)
    {
        
        // showNumber is joined with '&', so the base URL must already contain a query string.
        OkHttpUtils.get().url(url + "&showNumber=" + showNumber).build().execute(new StringCallback()
        {
            @Override
            public void onError(Call call, Exception e, int id)
            {
                // A network failure only logs and closes the dialog; the list and empty view keep
                // whatever visibility they had.
                ILog.e("fyj", "MusicAlbumActivity.requestMusicAlbum[onError]:" + e.getMessage());
                dismissLoadingDialog();
            }
            
            @Override
            public void onResponse(String response, int id)
            {
                // Closed before parsing so it goes away whatever the outcome.
                dismissLoadingDialog();
                
                try
                {
                    JSONObject jsonObject = new JSONObject(response);
                    // State is read as a string and only "0" counts as success. A missing "state"
                    // key makes getString throw, which goes to the catch and shows the empty
                    // view.
                    String status = jsonObject.getString("state");
                    // 表示请求成功
                    if ("0".equals(status))
                    {
                        // 保存专辑列表JSON格式到sharedPreference
                        EastJourneyPrference.setAlbumCache(response);
                        // Assigns a new list object rather than filling the existing one, so
                        // getBannerAd must rebuild the adapter for it to show.
                        mMusicAlbumList = MusicUtil.getInstance().processMusicAlbumList(response);
                        // 获取广告位信息，并更新UI
                        getBannerAd();
                    }
                    else
                    {
                        // Any other state, e.g. "1", shows the empty view without writing the
                        // cache.
                        initEmptyView(true);
                    }
                }
                catch (Exception e)
                {
                    ILog.e("fyj", "MusicAlbumActivity.requestMusicAlbum[onResponse]:" + e.getMessage());
                    // Also catches malformed JSON and exceptions thrown by processMusicAlbumList.
                    initEmptyView(true);
                }
                
            }
        });
        
    }
    
    /**
     * Runs only after a successful response; a null or empty parsed list shows the empty view and
     * skips the banner lookup and the date stamp.
     */
    private void getBannerAd()
    {
        EastJourneyPrference.getAdCache();
        
        if (mMusicAlbumList != null && !mMusicAlbumList.isEmpty())
        {
            initEmptyView(false);
            // Takes the banner list from the application object, replacing the field's earlier
            // list.
            advertisementBeans = MyApplication.getInstance().getBannerAdv(11);
            // A new adapter is needed because both lists it receives are new objects.
            mMusicAdapter = new MusicListenerAdapter(this, advertisementBeans, mMusicAlbumList);
            rvMusic.setAdapter(mMusicAdapter);
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvMusic.setLayoutManager(manager);
            
            // The request date is stored only when albums were actually received.
            EastJourneyPrference.setRequestMusicDate(DateUtils.getCurrentDate());
            
        }
        else
        {
            initEmptyView(true);
        }
        
    }
    
    /**
     * Client for the App Indexing API.
     */
    private GoogleApiClient client;
    
    /**
     * Describes this screen as a completed view action; onStart and onStop each build a fresh
     * instance.
     */
    public Action getIndexApiAction()
    {
        Thing object = new Thing.Builder().setName("Music Page")// TODO: Define a title for the content shown.
          .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
          .build();
        return new Action.Builder(Action.TYPE_VIEW).setObject(object)
          .setActionStatus(Action.STATUS_TYPE_COMPLETED)
          .build();
    }
    
    @Override
    public void onStart()
    {
        super.onStart();
        
        // Connect first, since the indexing call that follows uses the client.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }
    
    @Override
    public void onStop()
    {
        super.onStop();
        
        // The action is ended while the client is still connected, before the disconnect.
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }
    
    /**
     * Only the back row is bound here, so the default branch does nothing.
     */
    @OnClick({R.id.ll_back_guide})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.ll_back_guide:
                finish();
                break;
            default:
                break;
        }
    }
    
    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        mIsAttached = true;
    }
    
    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        mIsAttached = false;
    }
    
    @Override
    protected void onDestroy()
    {
        // Lists are cleared and nulled, and the MusicUtil singleton's play view listener is reset
        // to null so it no longer refers to this screen.
        super.onDestroy();
        if (mMusicAlbumList != null)
        {
            mMusicAlbumList.clear();
            mMusicAlbumList = null;
        }
        MusicUtil.getInstance().setMusicPlayViewListener(null);
        if (advertisementBeans != null)
        {
            advertisementBeans.clear();
            advertisementBeans = null;
        }
    }
}
