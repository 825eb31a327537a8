/*
 * Shows the user's play history and starts playback from it. onCreate requests the record list
 * with the cached token, then registers a play listener and an observer with the MusicUtil
 * singleton; onDestroy unregisters both. A successful response is parsed entry by entry into
 * MusicInfo objects and shown through a PlayRecordAdapter. An error, a non-zero state, an empty
 * data array or a parse failure shows the empty view instead. Tapping an item checks that it is
 * public and that the network is up, then either resumes the current track or starts
 * MusicPlayerService with the chosen one.
 */
package com.renvodex.eastjourney.music.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.music.MusicObserver;
import com.renvodex.eastjourney.music.PlayStatus;
import com.renvodex.eastjourney.music.adapter.PlayRecordAdapter;
import com.renvodex.eastjourney.music.bean.MusicInfo;
import com.renvodex.eastjourney.music.listener.MusicPlayingListener;
import com.renvodex.eastjourney.music.service.MusicPlayerService;
import com.renvodex.eastjourney.music.utils.MusicUtil;
import com.renvodex.eastjourney.network.NetState;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlayRecordActivity extends BaseActivity
{
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.iv_back_guide)
    ImageView ivBackGuide;
    @BindView(R.id.lv_playRecord)
    ListView lvPlayRecord;
    // 声明一个集合，在后面的代码中初始化，用来存放MusicInfo对象
    private List<MusicInfo> mMusicList;
    // 播放记录适配器
    private PlayRecordAdapter mAdapter;
    // 播放的Music
    private MusicInfo mMusicInfo = null;
    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;
    @BindView(R.id.empty_ll)
    View emptyLL;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_record);
        
        // Must come before any use of the bound views, starting with the title on the next step.
        ButterKnife.bind(this);
        
        tvGuide.setText(R.string.music_play_record_title);
        
        initData();
        
        // Both registrations are undone in onDestroy.
        MusicUtil.getInstance().setMusicPlayRecordListener(mPlayRecordListener);
        
        MusicUtil.getInstance().setPlayRecordMusicObserver(mMusicObserver);
    }
    
    private void initData()
    {
        // A fresh list for the response to fill; the adapter later works on this same object.
        mMusicList = new ArrayList<MusicInfo>();
        
        // The token is appended with '&', so PLAY_RECORD must already hold a query string.
        String urlStr = Constants.url.PLAY_RECORD + "&token=" + CacheDataUtils.getToken(this);
        
        getPlayRecord(urlStr);
        
    }
    
    private void getPlayRecord(String url)
    {
        // Any exception from showing the dialog is swallowed so the request is still sent.
        try
        {
            showLoadingDialog(true);
        }
        catch (Exception e)
        {
        }
        OkHttpUtils.get().url(url).build().execute(new StringCallback()
        {
            @Override
            public void onError(Call call, Exception e, int id)
            {
                // On failure the dialog closes and the empty view is shown.
                dismissLoadingDialog();
                setEmptyLayout(true);
            }
            
            @Override
            public void onResponse(String response, int id)
            {
                dismissLoadingDialog();
                // A null body only closes the dialog; visibility is left as it was.
                if (response != null)
                {
                    try
                    {
                        JSONObject jsonObject = new JSONObject(response);
                        // optInt returns 0 when "state" is missing or not a number, so such a
                        // response counts as success and goes on to the data check.
                        int state = jsonObject.optInt("state");
                        if (state != 0)
                        {
                            setEmptyLayout(true);
                            return;
                        }
                        JSONArray datas = jsonObject.optJSONArray("data");
                        // optJSONArray gives null for a missing or non-array "data"; both that and
                        // an empty array show the empty view.
                        if (datas == null || datas.length() == 0)
                        {
                            setEmptyLayout(true);
                            return;
                        }
                        else
                        {
                            setEmptyLayout(false);
                        }
                        
                        // Each field uses an opt getter, so a missing one becomes 0 or an empty
                        // string instead of failing. getJSONObject still throws if an element is
                        // not an object, and the catch turns that into the empty view.
                        for (int i = 0; i < datas.length(); i++)
                        {
                            JSONObject json = datas.getJSONObject(i);
                            
                            // 歌曲, 专辑，图片等相关信息
                            MusicInfo musicInfo = new MusicInfo();
                            musicInfo.setMusicId(json.optInt("music_id"));
                            musicInfo.setMusicName(json.optString("music_name"));
                            musicInfo.setMusicUrl(json.optString("files"));
                            musicInfo.setImgUrl(json.optString("music_img_public"));
                            
                            // The int flag is stored as text, e.g. 1 becomes "1", which the item
                            // click compares against.
                            musicInfo.setMusicIsPublic(json.optInt("music_is_public") + "");
                            musicInfo.setAlbumId(json.optInt("album_id"));
                            musicInfo.setAlbumName(json.optString("album_name"));
                            musicInfo.setMusicAuthor(json.optString("author"));
                            musicInfo.setLastRecordTime(json.optString("last_record_time"));
                            
                            mMusicList.add(musicInfo);
                        }
                        // Called after every entry has been added, so the adapter starts with the
                        // full list.
                        initAdapter();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        setEmptyLayout(true);
                    }
                }
            }
        });
        
    }
    
    private void initAdapter()
    {
        // Starts with -1 as the current music id; playing callbacks and clicks replace it.
        mAdapter = new PlayRecordAdapter(this, mMusicList, -1);
        lvPlayRecord.setAdapter(mAdapter);
        lvPlayRecord.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // 判断这个音频是否已经删除或下架
                String isDown = mMusicList.get(position).getMusicIsPublic();
                // Only "1" is playable; any other value, including the "0" that a missing field
                // yields, shows a toast and stops.
                if (!"1".equals(isDown))
                {
                    Toast.makeText(PlayRecordActivity.this, "专辑已下架", Toast.LENGTH_SHORT).show();
                    return;
                }
                
                // 没网提醒
                if (!NetState.getInstance().isNetWorkConnected())
                {
                    // Without a connection nothing is started, only a toast is shown.
                    Toast.makeText(MyApplication.getInstance(), R.string.network_is_invalid, Toast.LENGTH_SHORT).show();
                    return;
                }
                
                Log.i("fyj", "itemListener onItemClick() 点播一项 position" + position);
                // Stored in the field because startMusicServiceAction reads it as the service
                // extra.
                mMusicInfo = mMusicList.get(position);
                
                if (mAdapter != null && mMusicInfo != null)
                {
                    // A tap on the row already marked current sends only the play tag, with no
                    // MusicInfo, to the service. For example, current id 12 and a tap on id 12
                    // take this branch.
                    if (mAdapter.getCurMusicId() == mMusicInfo.getMusicId())
                    {
                        Intent service = new Intent(PlayRecordActivity.this, MusicPlayerService.class);
                        service.putExtra("musicTag", MusicObserver.PlayType.play.ordinal());
                        mAdapter.notifyDataSetChanged();
                        PlayRecordActivity.this.startService(service);
                        
                    }
                    else
                    {
                        // The id is set before the refresh so the tapped row is marked at once,
                        // ahead of the service's playing callback.
                        mAdapter.setCurMusicId(mMusicInfo.getMusicId());
                        if (mAdapter == null)
                        {
                            mAdapter = new PlayRecordAdapter(PlayRecordActivity.this, mMusicList, mMusicInfo.getMusicId());
                        }
                        else
                        {
                            mAdapter.setMusicList(mMusicList);
                        }
                        mAdapter.notifyDataSetChanged();
                        // 启动服务
                        startMusicServiceAction(MusicObserver.PlayType.program.ordinal());
                    }
                    
                }
                
            }
        });
    }
    
    /**
     * 启动服务
     */
    private void startMusicServiceAction(int musicTag)
    {
        // Sends the tag, the selected track from mMusicInfo and an isFromPlayRecord flag, so
        // mMusicInfo must be set before this call.
        Intent service = new Intent(PlayRecordActivity.this, MusicPlayerService.class);
        service.putExtra("musicTag", musicTag);
        service.putExtra("MusicInfo", mMusicInfo);
        service.putExtra("isFromPlayRecord", true);
        PlayRecordActivity.this.startService(service);
    }
    
    /**
     * true hides the list and shows the empty layout; false does the reverse.
     */
    public void setEmptyLayout(boolean isShow)
    {
        if (isShow)
        {
            lvPlayRecord.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLL.setVisibility(View.VISIBLE);
        }
        else
        {
            lvPlayRecord.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            emptyLL.setVisibility(View.GONE);
        }
    }
    
    @OnClick(R.id.ll_back_guide)
    public void onClick()
    {
        finish();
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        
        // Adapter, track and list are cleared, and the listener and observer are unregistered from
        // the MusicUtil singleton so it stops calling into this activity.
        if (mAdapter != null)
        {
            mAdapter.clear();
            mAdapter = null;
        }
        mMusicInfo = null;
        
        if (mMusicList != null)
        {
            mMusicList.clear();
            mMusicList = null;
        }
        MusicUtil.getInstance().setMusicPlayRecordListener(null);
        MusicUtil.getInstance().setPlayRecordMusicObserver(null);
        mMusicObserver = null;
    }
    
    // 音乐播放控制接口
    private MusicPlayingListener mPlayRecordListener = new MusicPlayingListener()
    {
        // Left empty; only onPlaying updates this screen.
        @Override
        public void onStart(MusicInfo musicInfo)
        {
            
        }
        
        @Override
        public void onPlaying(MusicInfo musicInfo, PlayStatus playStatus, int duration)
        {
            // mMusicList is filled in the same callback that then creates mAdapter. If parsing
            // fails part way, the list can be non-empty while the adapter was never created.
            if (musicInfo != null && mMusicList != null && !mMusicList.isEmpty() && mAdapter != null)
            {
                // Moving the current id here means a later tap on the same row takes the resume
                // branch of the item click.
                int musicId = musicInfo.getMusicId();
                mAdapter.setCurMusicId(musicId);
                mAdapter.notifyDataSetChanged();
            }
            
        }
        
        @Override
        public void exitPlayService()
        {
            
        }
        
        @Override
        public void updatePreNextBtn(boolean isPre, boolean isNext)
        {
            
        }
        
        @Override
        public void updatePlayOrderBtn(boolean isAapted)
        {
            
        }
    };
    
    // 监听接口
    private MusicObserver mMusicObserver = new MusicObserver()
    {
        // Left empty; of this observer's callbacks only the loading dialog request has an effect
        // here.
        @Override
        public void updateUI(PlayType playType, PlayStatus playstatus)
        {
            
        }
        
        @Override
        public void showToast(String message)
        {
            
        }
        
        // Lets the player side show or hide this activity's loading dialog.
        @Override
        public void showLoadingDialog(boolean isShow)
        {
            if (isShow)
            {
                PlayRecordActivity.this.showLoadingDialog();
            }
            else
            {
                PlayRecordActivity.this.dismissLoadingDialog();
            }
        }
        
        @Override
        public void exitPlayService()
        {
            
        }
    };
}
