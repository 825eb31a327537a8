/*
 * Shows the track list of one music album and keeps its highlighted track in step with playback.
 * Intent extras choose the path in getInentData: a passed MusicAlbum builds the list adapter and
 * requests its tracks at once, while the banner, mini-player or collection paths carry only an
 * album id. For those, the album info is fetched first, and its success handler then requests the
 * tracks. The track callback fills the adapter, switches between list and empty view, and gives
 * MusicDataManager a copy of the list. Two inner listeners registered with MusicUtil move the
 * highlight and the loading dialog, and onDestroy unregisters them and clears the static instance.
 */
package com.renvodex.eastjourney.music.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.dialog.CommonDialog;
import com.renvodex.eastjourney.music.MusicDataManager;
import com.renvodex.eastjourney.music.MusicObserver;
import com.renvodex.eastjourney.music.PlayStatus;
import com.renvodex.eastjourney.music.adapter.MusicPlayRecyclerAdapter;
import com.renvodex.eastjourney.music.bean.MusicAlbum;
import com.renvodex.eastjourney.music.bean.MusicInfo;
import com.renvodex.eastjourney.music.listener.HttpResponseListener;
import com.renvodex.eastjourney.music.listener.MusicPlayingListener;
import com.renvodex.eastjourney.music.service.MusicPlayerService;
import com.renvodex.eastjourney.music.utils.MusicUtil;
import com.renvodex.eastjourney.network.NetState;
import com.renvodex.eastjourney.utils.ConstantsUtil;
import com.renvodex.eastjourney.utils.ILog;
import com.renvodex.eastjourney.view.RecyclerViewDividerView;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AlbumDetailActivity extends BaseActivity{

    private static final String TAG = "TAG";
    /**
     * FROM_MINI holds the same key that getInentData reads as a literal.
     */
    public static final String FROM_MINI="FromMini";
    public static final String FROM_PLAY_VIEW="fromPlayView";
    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null outside that span.
     */
    private static AlbumDetailActivity mInstance = null;
    @BindView(R.id.tv_guide)
    TextView mGuideTxt;
    @BindView(R.id.tv_cancel)
    TextView mCancelTxt;
    @BindView(R.id.iv_bookcrack_titlebar)
    ImageView mBookcrackTitlebarImg;
    /**
     * Nothing here binds or assigns this field, so the track error handler null-checks it before
     * hiding it.
     */
    RelativeLayout mAlbumCoverLayout;

    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;
    @BindView(R.id.musicRecyclerView)
    RecyclerView mMusicRecyclerView;
    @BindView(R.id.empty_ll)
    View emptyLL;

    private String mAlbumName = "";
    /**
     * Holds -1 when the intent has no albumId extra, and that -1 is then sent in the album request
     * URL.
     */
    private int mAlbumId;

    private String mAlbumCoverUrl = "";
    /**
     * The track callback replaces this field with a new list rather than filling it. The adapter
     * is given each new list through setMusicList.
     */
    private List<MusicInfo> mMusicInfoList = new ArrayList<>();;
    private MusicInfo mMusicInfo = null;
    private boolean mIsFromBanner = false;
    private boolean mIsFromMini = false;
    private boolean mIsFromMyCollect=false;
    private MusicAlbum mMusicAlbum=null;
    private CommonDialog mDialog = null;
    private MusicListMusicPlayingListener mMusicPlayViewListener = null;
    private MusicPlayObserver mMusicObserver = null;
    private LinearLayoutManager mLm=null;
    private MusicPlayRecyclerAdapter mMusicListRecyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_play);
        // Binding must come before getInentData, which already touches mMusicRecyclerView and the
        // adapter.
        ButterKnife.bind(this);
        getInentData();
        // Assigned only after getInentData, so callbacks from the requests started there must not
        // rely on getInstance.
        mInstance = this;
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        mMusicPlayViewListener = new MusicListMusicPlayingListener();
        // Registers with the MusicUtil singleton so playback updates reach this screen. onDestroy
        // passes null to both setters.
        MusicUtil.getInstance().setAlbumDetailActivityListener(mMusicPlayViewListener);
        mMusicObserver = new MusicPlayObserver();
        MusicUtil.getInstance().setMusicObserver(mMusicObserver);
        mGuideTxt.setText(R.string.music_play_title);
    }

    /**
     * 获取intent传递的参数
     */
    private void getInentData() {
        Intent intent=getIntent();
        // Missing extras default to false, which leads to the plain album path.
        mIsFromMini = intent.getBooleanExtra("FromMini",false);
        mIsFromBanner=intent.getBooleanExtra("fromBanner",false);
        mIsFromMyCollect=intent.getBooleanExtra("isFromMyCollect",false);
        mMusicAlbum=(MusicAlbum) intent.getSerializableExtra("MusicAlbum");
        // With an album object, the adapter is built and the track request is sent before the
        // branch below runs.
        if(mMusicAlbum!=null){
            initAlbumListData(mMusicAlbum.getAlbumId());
        }
        // The banner or mini flag wins even when a MusicAlbum was passed. The album is then
        // fetched again by id, and its success handler sends a second track request.
        if(mIsFromBanner||mIsFromMini){
            mAlbumId=intent.getIntExtra("albumId",-1);
            ILog.i("dbg","AlbumDetailActivity[getInentData] after  else if (mIsFromBanner || mIsFromMini)");
            requestAlbumInfo(mAlbumId);
        }else{
            if (mMusicAlbum!=null) {
                MusicUtil.getInstance().setAlbumPic(mAlbumCoverUrl);
                mMusicRecyclerView.setVisibility(View.VISIBLE);
                initAlbumView(mMusicAlbum);
            } else if(mIsFromMyCollect){
                    mAlbumId = intent.getIntExtra("albumId", -1);
                    requestAlbumInfo(mAlbumId);
                }

            }

    }

    private void requestAlbumInfo(int albumId) {
            // The id becomes a string by concatenation. ConstantsUtil joins it with the album-list
            // suffix to form the URL.
            MusicUtil.getInstance().httpRequest(
                ConstantsUtil.getInstance().getUrlWithId(albumId + "", Constants.url.MUSIC_ALBUM_LIST_URL_SUFFIX),mAlbumInfoListener);
    }
    private HttpResponseListener mAlbumInfoListener=new HttpResponseListener() {

        @Override
        public void onSuccess(String response, int flag, String _class) {
            ILog.i("dbg","AlbumDetailActivity.mAlbumInfoListener[onSuccess]:"+response);
            // If parsing yields null, nothing happens: no list and no empty view is shown.
            mMusicAlbum=MusicUtil.getInstance().processMusicAlbum(response);
            if (mMusicAlbum!=null) {
                //返回对象成功
                mAlbumId=mMusicAlbum.getAlbumId();
                mAlbumName=mMusicAlbum.getAlbumName();
                MusicUtil.getInstance().setAlbumPic(mAlbumCoverUrl);
                // Passing Integer.MAX_VALUE as showNumber asks for every track in one page, for
                // example "&showNumber=2147483647".
                requestMusicList(mAlbumId,Integer.MAX_VALUE);
                // On id-only paths the adapter is usually still null here, so this call does
                // nothing. The track callback later applies mMusicAlbum through setAlbumInfo.
                initAlbumView(mMusicAlbum);
            }

        }

        @Override
        public void onError(Call call, Exception e, int flag, String _class) {
            ILog.i("dbg","AlbumDetailActivity.mAlbumInfoListener[onError]:"+e.getMessage());
            mMusicRecyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLL.setVisibility(View.VISIBLE);
        }
    };

    /**
     * 将专辑信息更新到列表适配器
     */
    private void initAlbumView(MusicAlbum album) {
        // The album can arrive before the adapter exists, so it is applied only when there is an
        // adapter to refresh.
        if (mMusicListRecyclerAdapter != null) {
            mMusicListRecyclerAdapter.setAlbumInfo(album);
            mMusicListRecyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化专辑对应的音乐列表信息
     */

    private void initAlbumListData(int albumId) {
        // The adapter is built around this empty list while the request is pending. A later
        // success swaps in the parsed list through setMusicList.
        mMusicInfoList = new ArrayList<>();
        requestMusicList(albumId,Integer.MAX_VALUE);
        ILog.i("dbg","AlbumDetailActivity[initAlbumListData] after mIsFromPlayView");
            // The current track id comes from the running service; -1 is used when there is no
            // service or nothing is loaded, so no row is highlighted.
            if(MusicPlayerService.getInstance()!=null&& MusicPlayerService.getInstance().getMusicInfo() !=null){
                mMusicListRecyclerAdapter = new MusicPlayRecyclerAdapter(mMusicInfoList, this, mMusicAlbum, MusicPlayerService.getInstance().getMusicInfo().getMusicId());
            }else{
                mMusicListRecyclerAdapter = new MusicPlayRecyclerAdapter(mMusicInfoList, this, mMusicAlbum, -1);
            }

        RecyclerViewDividerView dividerLine = new RecyclerViewDividerView(RecyclerViewDividerView.Companion.getVERTICAL());
        dividerLine.setSize(getResources().getDimensionPixelSize(R.dimen.east_dip_1));
        dividerLine.setColor(getResources().getColor(R.color.color_e5e7e9));
        // Each call adds another divider. The method runs once per onCreate, and only on the path
        // with an album object.
        mMusicRecyclerView.addItemDecoration(dividerLine);
        mMusicRecyclerView.setAdapter(mMusicListRecyclerAdapter);
        LinearLayoutManager lm =new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        mMusicRecyclerView.setLayoutManager(lm);
        ILog.i("dbg","AlbumDetailActivity[initAlbumListData] after mMusicListAdapter");
    }

    /**
     * 请求专辑对应的音乐列表
     */
    private void requestMusicList(int albumId,final int showNum) {
        // When offline, the request returns after a toast, without calling either listener. The
        // list and empty view stay as they were.
        if (!NetState.getInstance().isNetWorkConnected()) {
            Toast.makeText(MyApplication.getInstance(), R.string.network_is_invalid, Toast.LENGTH_SHORT).show();
            return;
        } else {
            // The parameters are appended with '&', so MUSIC_LIST must already carry a query
            // string.
            MusicUtil.getInstance().httpRequest(Constants.url.MUSIC_LIST+"&showNumber="+showNum+"&album_id="+albumId, mRequestMusicListListener);
        }
    }

    private HttpResponseListener mRequestMusicListListener = new HttpResponseListener() {
        @Override
        public void onSuccess(String response, int what, String _class) {
            Log.i(TAG, "AlbumDetailActivity[requestMusicList.onResponse]" + response);
            mMusicInfoList = MusicUtil.getInstance().processMusicInfoList(response);
            // On a null or empty result the empty view is shown, and neither the adapter nor
            // MusicDataManager is updated.
            if (mMusicInfoList == null || mMusicInfoList.isEmpty()) {
                mMusicRecyclerView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                emptyLL.setVisibility(View.VISIBLE);
                return;
            }
            mMusicRecyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            emptyLL.setVisibility(View.GONE);
            // On id-only paths initAlbumListData never ran, so the adapter is first created here
            // with the current playing id.
            if (mMusicListRecyclerAdapter==null){
                int curMusicId = -1;
                if (MusicPlayerService.getInstance()!=null&& MusicPlayerService.getInstance().getMusicInfo() !=null){
                    curMusicId = MusicPlayerService.getInstance().getMusicInfo().getMusicId();
                }
                mMusicListRecyclerAdapter=new MusicPlayRecyclerAdapter(mMusicInfoList,AlbumDetailActivity.this,mMusicAlbum,curMusicId);
            }
            // The adapter and a new layout manager are set again on every success, which also
            // covers the case where the adapter was just created.
            mMusicRecyclerView.setAdapter(mMusicListRecyclerAdapter);
            mMusicListRecyclerAdapter.setMusicList(mMusicInfoList);
            mMusicListRecyclerAdapter.setAlbumInfo(mMusicAlbum);
            LinearLayoutManager lm =new LinearLayoutManager(AlbumDetailActivity.this, LinearLayoutManager.VERTICAL,false);
            mMusicRecyclerView.setLayoutManager(lm);
            mMusicListRecyclerAdapter.notifyDataSetChanged();
            // MusicDataManager gets a copy because onDestroy clears mMusicInfoList, and the shared
            // list must not empty with it.
            List<MusicInfo> datas = new ArrayList<>();
            datas.addAll(mMusicInfoList);
            MusicDataManager.getInstance().setMusicInfoList(datas);
        }

        @Override
        public void onError(Call call, Exception ex, int what, String _class) {
            ILog.i(TAG, "AlbumDetailActivity[requestMusicList.onError]" + ex.getMessage());
            if (mAlbumCoverLayout != null) {
                mAlbumCoverLayout.setVisibility(View.GONE);
            }
            // A failed track request leaves only the empty view visible, the same as an empty
            // result.
            mMusicRecyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLL.setVisibility(View.VISIBLE);
        }
    };


    private GoogleApiClient client;

    /**
     * Builds a new App Indexing view action on each call. onStart and onStop each use one to begin
     * and end the same indexing session.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("MusicPlay Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The client is connected before the indexing session starts. onStop ends the session
        // before disconnecting.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }
    /**
     * 获取类的实例
     */
    public static AlbumDetailActivity getInstance() {
        return mInstance;
    }

    /**
     * Only showLoadingDialog acts, mapping the flag onto BaseActivity's show and dismiss dialog
     * methods.
     */
    class MusicPlayObserver implements MusicObserver {

        /**
         * 更新UI
         */
        @Override
        public void updateUI(PlayType type, PlayStatus status) {

        }

        /**
         * 显示/隐藏加载中对话框
         */
        @Override
        public void showLoadingDialog(boolean show) {
            if (show) {
                AlbumDetailActivity.this.showLoadingDialog();
            } else {
                AlbumDetailActivity.this.dismissLoadingDialog();
            }
        }

        /**
         * 提示信息
         */
        @Override
        public void showToast(String str) {

        }

        /**
         * 退出播放服务
         */
        @Override
        public void exitPlayService() {

        }
    }

    /**
     * Only onPlaying acts, keeping the highlighted row on the track that is playing.
     */
    class MusicListMusicPlayingListener implements MusicPlayingListener {

        @Override
        public void onStart(MusicInfo musicInfo) {

        }

        /**
         * 音乐播放中，更新列表中当前播放的歌曲
         */
        @Override
        public void onPlaying(MusicInfo musicInfo, PlayStatus playStatus, int position) {
            // Updates are ignored until a track list has loaded, and after onDestroy has set the
            // list to null.
            if (musicInfo == null||mMusicInfoList==null||mMusicInfoList.isEmpty()) {
            return;
             }
            int musicId = musicInfo.getMusicId();
            if (mMusicListRecyclerAdapter != null) {
                // The whole list is rebound so the old row loses the highlight and the new one
                // gains it.
                mMusicListRecyclerAdapter.setCurMusicId(musicId);
                mMusicListRecyclerAdapter.notifyDataSetChanged();

            }
        }

        /**
         * 音乐播放期间服务终止时调用
         */
        @Override
        public void exitPlayService() {

        }

        /**
         * @param isShowPrevious 是否可以上一曲
         * @param isShowNext     是否可以下一曲
         */
        @Override
        public void updatePreNextBtn(boolean isShowPrevious, boolean isShowNext) {

        }

        /**
         * 更新播放顺序按钮
         */
        @Override
        public void updatePlayOrderBtn(boolean isSingleMusic) {

        }
    }

    @OnClick(R.id.ll_back_guide)
    public void onViewClicked() {
        this.finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only once an adapter exists; otherwise they are dropped.
        if(mMusicListRecyclerAdapter!=null){
            mMusicListRecyclerAdapter.onActivityResult( requestCode,  resultCode,  data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is cleared and set to null before the listeners are unregistered. A late
        // onPlaying call in between hits its null guard and returns.
        if (mMusicInfoList != null) {
            mMusicInfoList.clear();
            mMusicInfoList = null;
        }
        mMusicInfo = null;
        if (mMusicListRecyclerAdapter != null) {
        }
        mInstance = null;
        // The dialog is dismissed only if it is showing, and cleared in either case.
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog.clear();
            mDialog = null;
        }
        mMusicPlayViewListener = null;
        // Passing null makes MusicUtil stop holding listeners that point into this destroyed
        // activity.
        MusicUtil.getInstance().setAlbumDetailActivityListener(null);
        mMusicObserver = null;
        MusicUtil.getInstance().setMusicObserver(null);
    }
}
