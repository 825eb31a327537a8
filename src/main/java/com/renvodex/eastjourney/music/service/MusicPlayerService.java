/*
 * Runs background playback of a list of MusicInfo items on one PLMediaPlayer. Commands arrive as
 * integer "musicTag" extras in onStartCommand, as a notification broadcast, or as phone call-state
 * changes. Most commands end in startPlayer, which resets the player, sets the URL and prepares it
 * asynchronously; the prepared, info, completion and error callbacks then update state and move to
 * the next item, the first item or shutdown. Shared fields hold the state: mMediaPlayerState for
 * the player life cycle, mIsPlaying and mPlayStatus for the UI, and mCurrentProgress in seconds,
 * which mPlayingHandler counts up once per second. Each change is pushed to the notification and
 * to the listeners and observers fetched from MusicUtil, and finishService releases everything.
 */
package com.renvodex.eastjourney.music.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.app.MyApplication;
import com.renvodex.eastjourney.constant.Constants;
import com.renvodex.eastjourney.music.MusicDataManager;
import com.renvodex.eastjourney.music.MusicNotificationUtils;
import com.renvodex.eastjourney.music.MusicObserver;
import com.renvodex.eastjourney.music.PlayStatus;
import com.renvodex.eastjourney.music.activity.AlbumDetailActivity;
import com.renvodex.eastjourney.music.activity.MusicPlayActivity;
import com.renvodex.eastjourney.music.bean.MusicInfo;
import com.renvodex.eastjourney.music.listener.HttpResponseListener;
import com.renvodex.eastjourney.music.listener.MusicPlayingListener;
import com.renvodex.eastjourney.music.utils.MusicUtil;
import com.renvodex.eastjourney.network.NetState;
import com.renvodex.eastjourney.utils.CacheDataUtils;
import com.renvodex.eastjourney.utils.ILog;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * A started service: onBind returns null, so callers control it only through start intents,
 * broadcasts and the static instance.
 */
public class MusicPlayerService extends Service {

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null while no service is
     * alive.
     */
    private static MusicPlayerService mInstance = null;
    /**
     * Built once by initAvOption before the first player exists, and reused when startPlayer
     * replaces a player whose reset failed.
     */
    private AVOptions mAVOptions = null;
    /**
     * Set to null by finishService, after which the player calls in this class are skipped by
     * their null checks or exception handlers.
     */
    private PLMediaPlayer mMainPlayer;
    /**
     * Holds the maximum music-stream volume index read in onCreate; startPlayer passes it to
     * setVolume for both channels.
     */
    private int mStreamVolume = 0;
    /**
     * Replaced from MusicDataManager on every non-null start intent; finishService clears it and
     * sets it to null.
     */
    private List<MusicInfo> mMusicList = null;
    /**
     * The item being played or last played. The next and previous lookups overwrite it, and
     * onCompletion clears it when playback ends without looping.
     */
    private MusicInfo mMusicInfo = null;
    private int mMusicId;
    private String mMusicName = "";
    private String mTag = "fyj";
    /**
     * Takes the MEDIA_* values. pausePlayer and stopPlayer touch the player only when it is
     * neither MEDIA_NOP nor MEDIA_ERROR, and continuePlay resumes in place only when it is
     * MEDIA_STARTED.
     */
    private int mMediaPlayerState = 0;//播放器初始化状态
    /**
     * Value returned by getCurPlayStatus; it is set separately from mIsPlaying, which
     * updatePlayButton and onPrepared set.
     */
    private PlayStatus mPlayStatus = PlayStatus.PREPARE;
    /**
     * True only after updatePlayButton(PLAYING) or onPrepared. It gates seekTo, the play/pause
     * toggle, the progress ticks and pausing on an incoming call.
     */
    private boolean mIsPlaying = false;
    /**
     * This listener and the observers below are copied from MusicUtil on each start intent, and
     * several methods fetch them again lazily when they are null.
     */
    private MusicPlayingListener mMusicNotificationViewListener = null;//通知栏listener
    private MusicPlayingListener mPlayRecordListener = null;//播放记录listener
    private MusicObserver mMusicObserver = null;
    private MusicPlayingListener mMusicPlayActivityListener = null;
    private MusicPlayingListener mAlbumDetailActivityListener = null;
    private MusicObserver mPlayRecordObserver = null;
    /**
     * Obtained lazily in onStartCommand and set to null by finishService.
     */
    private MusicDataManager mMusicDataManager;
    /**
     * Lets finishService and onDestroy unregister mNotificationReceiver at most once; both clear
     * it after unregistering.
     */
    private boolean mIsRegister = true;
    /**
     * Read from the isFromPlayRecord extra on every start intent. While it is true, onCompletion
     * never advances to the next item, and it is also passed into the notification content.
     */
    private boolean mIsFromPlayRecord = false;

    /**
     * Read from the FromMini extra on a firstin command and cleared again in that branch. While it
     * is true, a program command for a different id falls through to the final else branch and
     * does not switch items.
     */
    private boolean mFromMini;

    /**
     * Returns the second count kept by mPlayingHandler and seekTo, not a position queried from the
     * player.
     */
    public int getPlayPosition() {
        return mCurrentProgress;
    }

    /**
     * In seconds. onPrepared resets it to 0, seekTo sets it, and a play command with a position
     * above 0 overrides it.
     */
    private int mCurrentProgress = 0;


    /**
     * MEDIA_NOP: 初始状态
     * MEDIA_PREPARED: 准备完成
     * MEDIA_PLAYBACK_COMPLETE: 播放结束
     * MEDIA_STARTED: 开始播放
     * MEDIA_STOPED: 播放停止
     * MEDIA_ERROR: 播放错误
     */
    private static final int MEDIA_NOP = 0;

    private static final int MEDIA_PREPARED = 1;

    private static final int MEDIA_PLAYBACK_COMPLETE = 2;

    /**
     * pausePlayer also stores this value, so a paused player counts as resumable in continuePlay.
     */
    private static final int MEDIA_STARTED = 3;

    /**
     * Set by stopPlayer; in this state continuePlay falls back to a full startPlayer.
     */
    private static final int MEDIA_STOPPED = 4;

    /**
     * Set by onError. From then on pausePlayer and stopPlayer skip their player calls until
     * startPlayer prepares a new source.
     */
    private static final int MEDIA_ERROR = 5;

    //判断是否为循环播放
    private boolean mIsLoop = false;

    /**
     * Flipped by the loop command. When it is true and the last item completes, playFirstSong
     * restarts the list instead of shutting the service down.
     */
    public boolean getLoopPlay() {
        return mIsLoop;
    }

    /**
     * mInstance must be set first because startPlayer passes it to setWakeMode. initAvOption must
     * run before the player is constructed because it creates mAVOptions. The call-state listener
     * registered at the end is removed in onDestroy with LISTEN_NONE.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        AudioManager audiomanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mStreamVolume = audiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        mMusicList = new ArrayList<>();
        // Registered here so the notification's play button can reach playOrPause from the first
        // start on.
        registerNotificationReceiver();
        // Creates the notification helper with this service as context before any playback command
        // needs it.
        MusicNotificationUtils.getInstance(this);
        initAvOption();
        mMainPlayer = new PLMediaPlayer(this, mAVOptions);
        final TelephonyManager tmgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        tmgr.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

    }

    /**
     * 初始化播放器
     */
    private void initAvOption() {
        // Also requests audio focus for the music stream with a null listener. The request is
        // abandoned in onDestroy.
        mAVOptions = new AVOptions();
        int isLiveStreaming = 1;
        // 1 -> hw codec enable, 0 -> disable [recommended]
        int codec = 0;
        // Both timeouts are 10 * 1000 = 10000 ms, and the probe size is 128 * 1024 = 131072 bytes.
        mAVOptions.setInteger("timeout", 10 * 1000);
        mAVOptions.setInteger("get-av-frame-timeout", 10 * 1000);
        mAVOptions.setInteger("probesize", 128 * 1024);
        mAVOptions.setInteger("live-streaming", isLiveStreaming);
        // isLiveStreaming is fixed at 1 just above, so delay-optimization is always set.
        if (isLiveStreaming == 1) {
            mAVOptions.setInteger("delay-optimization", 1);
        }
        mAVOptions.setInteger("mediacodec", codec);
        // With this option at 0, playback begins only when onPrepared calls mp.start().
        mAVOptions.setInteger("start-on-prepared", 0);
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }


    /**
     * Listens for the single action string the notification's play button sends, and marks the
     * receiver as registered for the later unregister checks.
     */
    private void registerNotificationReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_radio_notifaction_play_com.hangmei.eastjourney");
        registerReceiver(mNotificationReceiver, filter);
        mIsRegister = true;
    }

    /**
     * Every non-null intent first refreshes the list, listeners and observers from the shared
     * singletons, so updates reach the screens registered at that moment. The musicTag value is
     * then matched against MusicObserver.PlayType ordinals. A null intent changes nothing and
     * returns 0; otherwise the superclass result is returned.
     */
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        int result = 0;
        if (intent != null) {
            mMusicList = MusicDataManager.getInstance().getMusicInfoList();
            mMusicNotificationViewListener = MusicUtil.getInstance().getNotificationViewListener();
            mMusicPlayActivityListener = MusicUtil.getInstance().getMusicPlayActivityListener();
            mAlbumDetailActivityListener = MusicUtil.getInstance().getAlbumDetailActivityListener();
            mMusicObserver = MusicUtil.getInstance().getMusicObserver();
            mPlayRecordListener = MusicUtil.getInstance().getMusicPlayRecordListener();
            mPlayRecordObserver = MusicUtil.getInstance().getPlayRecordMusicObserver();
            if (mMusicDataManager == null) {
                mMusicDataManager = MusicDataManager.getInstance();
            }
            // A missing extra gives -1, which matches no ordinal, so such an intent only refreshes
            // the shared references.
            int action = intent.getIntExtra("musicTag", -1);
            mIsFromPlayRecord = intent.getBooleanExtra("isFromPlayRecord", false);
            // Starts the chosen program unless playback is already running, and does nothing when
            // the list is empty.
            if (action == MusicObserver.PlayType.firstin.ordinal()) {
                mMusicId = intent.getIntExtra("music_id_tag", -1);
                mMusicName = intent.getStringExtra("music_name_tag");
                mFromMini = intent.getBooleanExtra("FromMini", false);
                mMusicInfo = (MusicInfo) intent.getSerializableExtra("MusicInfo");
                try {
                    if (mMusicList != null && mMusicList.size() > 0) {
                        // The value is captured before updatePlayButton(PLAYING), because that
                        // call sets mIsPlaying to true. Without the copy the check below would
                        // never start the player.
                        boolean wasPlaying = mIsPlaying;
                        updatePlayButton(PlayStatus.PLAYING);
                        if (!wasPlaying) { //如果正在播放，就不需要走播放逻辑
                            showLoadingDialog(true);
                            startPlayer();
                        }
                        mFromMini = false;
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // The name is stored even when the list was empty and nothing started.
                if (mMusicDataManager != null) {
                    mMusicDataManager.setMusicName(mMusicName);
                }
            } else if (action == MusicObserver.PlayType.loop.ordinal()) { //点击播放模式按钮事件
                // Only flips the mode; nothing playing now is restarted.
                mIsLoop = !mIsLoop;

                //更新UI
                mMusicPlayActivityListener.updatePlayOrderBtn(mIsLoop);
            } else if (action == MusicObserver.PlayType.pre.ordinal()) { //点击前一首事件
                playPre();
            } else if (action == MusicObserver.PlayType.next.ordinal()) { //点击下一首事件
                playNext();
            } else if (action == MusicObserver.PlayType.play.ordinal()) {//点击播放按钮事件
                // A position above 0 replaces mCurrentProgress, so a following resume seeks there.
                // For example, 42 makes continuePlay seek to 42000 ms. A position of 0, or a
                // missing extra, keeps the counted progress.
                int position = intent.getIntExtra("position",0);
                if (position > 0) {
                    mCurrentProgress = position;
                }
                playOrPause();
            } else if (action == MusicObserver.PlayType.program.ordinal()) {
                // The cases below are checked in order: nothing adopted yet, no new data, a
                // different id when not opened from the mini player, the same id, and everything
                // else.
                MusicInfo musicInfo = (MusicInfo) intent.getSerializableExtra("MusicInfo");
                if (mMusicInfo == null) {
                    mMusicInfo = musicInfo;
                    MusicDataManager.getInstance().setCurMusicInfo(mMusicInfo);
                    playProgram();
                } else if (musicInfo == null) { //点击无数据的节目
                    showLoadingDialog(false);
                    updatePlayButton(PlayStatus.PREPARE);
                } else if (musicInfo.getMusicId() != mMusicInfo.getMusicId() && !mFromMini) {
                    mMusicInfo = musicInfo;
                    MusicDataManager.getInstance().setCurMusicInfo(mMusicInfo);
                    playProgram();
                } else if (musicInfo.getMusicId() == mMusicInfo.getMusicId()) {
                    playProgram();
                } else { //点击已播放的节目
                    if (mIsPlaying) {
                        showLoadingDialog(false);
                    }
                    updatePlayButton(PlayStatus.PREPARE);
                }
            } else if (action == MusicObserver.PlayType.close.ordinal()) { //点击关闭图标事件
                if (!mIsPlaying) {
                    pause();
                }
            }else if (action == MusicObserver.PlayType.seekto.ordinal()) {//拖动进度条事件
                // The position is in seconds; seekTo ignores it unless playback is running.
                int position = intent.getIntExtra("position",0);
                seekTo(position);
            }
            result = super.onStartCommand(intent, flags, startId);
        }
        return result;
    }

    /**
     * 播放节目
     */
    private void playProgram() {
        // updatePlayButton(PREPARE) clears mIsPlaying before the notification is rebuilt. The
        // player starts only when the item has a non-empty URL, so an empty URL leaves the
        // notification showing a stopped state.
        if (mMusicInfo != null) {
            mMusicId = mMusicInfo.getMusicId();
            updatePlayButton(PlayStatus.PREPARE);
            MusicNotificationUtils.getInstance(this).initContentView(mMusicInfo, mIsFromPlayRecord);
            MusicNotificationUtils.getInstance(this).notifyMusicView();
            if (!TextUtils.isEmpty(mMusicInfo.getMusicUrl())) {
                showLoadingDialog(false);
                startPlayer();
            }
        }
    }

    /**
     * 拖动进度条
     *
     * @param position 进度（秒）
     */
    private void seekTo(int position) {
        // Works only while playing. Seconds become milliseconds for the player, so 90 becomes
        // 90000. The tick handler keeps counting from the new value because mCurrentProgress is
        // updated as well.
        if (mIsPlaying) {
            mCurrentProgress = position;
            mMainPlayer.seekTo(position * 1000);
            if (mMusicPlayActivityListener != null) {
                mMusicPlayActivityListener.onPlaying(mMusicInfo, PlayStatus.PLAYING, mCurrentProgress);
            }
        }
    }

    /**
     * Ends playback entirely. It posts FINISH_TAG, so the handler later removes the notification
     * and closes the play screen, and it calls finishService at once, which releases the player
     * and stops the service.
     */
    public void pause() {
        mHandler.sendEmptyMessage(MusicDataManager.FINISH_TAG);
        finishService();
    }

    /**
     * 点击播放按钮时事件
     */
    private void playOrPause() {
        // The toggle depends on mIsPlaying, not on the player, and nothing happens when no item is
        // set.
        if (mMusicInfo != null) {
            if (mIsPlaying) {
                pauseOrStop();
            } else {
                startOrContinue();
            }
        }
    }

    /**
     * 暂停播放
     */
    private void pauseOrStop() {
        // The stop branch leaves the status at PREPARE and the pause branch at PAUSE, so a later
        // start command knows whether to resume or restart.
        if (mMusicInfo == null) {
            stopPlayer();
            mPlayStatus = PlayStatus.PREPARE;
        } else if (mMusicInfo != null) {
            pausePlayer();
            mPlayStatus = PlayStatus.PAUSE;
        }
    }

    /**
     * 暂停播放
     */
    private void pausePlayer() {
        // Records the play and pauses the player. It stores MEDIA_STARTED so continuePlay can
        // resume in place, and it removes pending ticks so mCurrentProgress freezes at the pause
        // point. The notification, album, play-screen and record listeners receive PAUSE; the
        // notification-view listener is not called here.
        if (mMediaPlayerState != MEDIA_NOP && mMediaPlayerState != MEDIA_ERROR) {
            if (mMainPlayer != null) {
                try {
                    if (mMusicInfo != null) {
                        // Posts a play record before pausing when a login token is cached; see
                        // addPlayRecord.
                        addPlayRecord();
                    }
                    mMainPlayer.pause();
                    mPlayStatus = PlayStatus.PAUSE;
                    mIsPlaying = false;
                    mMediaPlayerState = MEDIA_STARTED;
                    mPlayingHandler.removeCallbacksAndMessages(null);
                    MusicNotificationUtils.getInstance(this).updatePlayStatus(mMusicInfo, PlayStatus.PAUSE);
                    if (mAlbumDetailActivityListener != null) {
                        mAlbumDetailActivityListener.onPlaying(mMusicInfo, PlayStatus.PAUSE, mCurrentProgress);
                    }
                    if (mMusicPlayActivityListener != null) {
                        mMusicPlayActivityListener.onPlaying(mMusicInfo, PlayStatus.PAUSE, mCurrentProgress);
                    }
                    if (mPlayRecordListener != null) {//如果处于播放记录界面，则需要更新播放记录
                        mPlayRecordListener.onPlaying(mMusicInfo, PlayStatus.PAUSE, mCurrentProgress);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * 是否开始还是继续播放
     */
    private void startOrContinue() {
        if (mMusicInfo == null) {
            startPlayer();
        } else {
            continuePlay();
        }
    }

    /**
     * 继续播放音乐节目
     */
    private void continuePlay() {
        // Resumes the paused player and seeks to the counted second, because the tick counter, not
        // the player, is the position reference; then the ticks restart. In any other state the
        // whole item is prepared again through startPlayer, and onPrepared then resets the count
        // to 0.
        if (mMediaPlayerState == MEDIA_STARTED) {
            if (mMainPlayer != null) {
                try {
                    mMainPlayer.start();
                    // For example, a pause at 75 seconds resumes at 75000 ms.
                    mMainPlayer.seekTo(mCurrentProgress * 1000);
                    updatePlayButton(PlayStatus.PLAYING);
                    mPlayingHandler.removeCallbacksAndMessages(null);
                    mPlayingHandler.sendEmptyMessageDelayed(1, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            startPlayer();
        }
    }

    /**
     * 开始播放下一首
     */
    private void playNext() {
        // getNextMusic also writes the found item into mMusicInfo. It returns null when the
        // current item is last or missing, and then the list wraps to the first item. With the
        // list [A, B, C] and C current, A plays next.
        mMusicInfo = getNextMusic();
        if (mMusicInfo == null) {
            mMusicInfo = mMusicList.get(0);
        }
        startPlayer();
    }

    /**
     * 循环播放音乐
     */
    private void playFirstSong() {
        // updatePlayButton(PREPARE) after startPlayer keeps the UI in a stopped state until
        // onPrepared reports PLAYING.
        mMusicInfo = mMusicList.get(0);
        if (mMusicInfo != null) {
            startPlayer();
            updatePlayButton(PlayStatus.PREPARE);
        }
    }

    public static MusicPlayerService getInstance() {
        return mInstance;
    }

    public PlayStatus getCurPlayStatus() {
        return mPlayStatus;
    }

    public boolean isPlayingNow() {
        return mIsPlaying;
    }

    public MusicInfo getMusicInfo() {
            return mMusicInfo;
    }

    /**
     * Replaces the current item without starting or stopping playback.
     */
    public void setMusicInfo(MusicInfo music) {
        mMusicInfo = music;
    }

    /**
     * 开始播放音乐
     */
    private void startPlayer() {
        // reset() is tried first. If it throws, the old player is released and replaced by a new
        // one built with the same options. The source, wake mode and volume are then set and
        // prepared asynchronously. Any exception in this second block hides the loading dialog and
        // shows the stopped state.
        if (mMusicInfo != null) {
            showLoadingDialog(true);
            ILog.i("fyj", "MusicPlayerService[startPlayer] mPlayAddr: " + mMusicInfo.getMusicUrl());
            try {
                mMainPlayer.reset();
                Log.i(mTag, "mediaPlayer:reset()");
            } catch (Exception e) {
                Log.i(mTag, "startPlayer exception :" + e.getMessage());
                mMainPlayer.release();
                mMediaPlayerState = MEDIA_NOP;
                mMainPlayer = new PLMediaPlayer(this, mAVOptions);
                e.printStackTrace();
            }
            try {
                MusicNotificationUtils.getInstance(this).initContentView(mMusicInfo, mIsFromPlayRecord);
                MusicNotificationUtils.getInstance(this).notifyMusicView();
                mMainPlayer.setDataSource(mMusicInfo.getMusicUrl());
                // A partial wake lock keeps the CPU running with the screen off during playback.
                mMainPlayer.setWakeMode(mInstance, PowerManager.PARTIAL_WAKE_LOCK);
                mMainPlayer.setVolume(mStreamVolume, mStreamVolume);
                // Returns immediately; the outcome arrives through mOnpreParedListener or
                // mOnErrorListener.
                mMainPlayer.prepareAsync();
                mMainPlayer.setOnCompletionListener(mOnCompletionListener);
                mMainPlayer.setOnErrorListener(mOnErrorListener);
                mMainPlayer.setOnPreparedListener(mOnpreParedListener);
                mMainPlayer.setOnInfoListener(mOnInfoListener);
                ILog.i("fyj", "MusicPlayerService[startPlayer] set oncompletionListener onerrorListener onPreparedListener onInfoListener");
                ILog.i("fyj", "MusicPlayerService[startPlayer] playing:" + mMusicInfo.getMusicUrl());
            } catch (Exception e) {
                ILog.i("fyj", "MusicPlayerService[startPlayer] excption: " + e.getMessage());
                showLoadingDialog(false);
                updatePlayButton(PlayStatus.PREPARE);
            }
        }
    }

    /**
     * 停止播放
     */
    public void stopPlayer() {
        // stop() is called only in a state where the player holds a source. STOP_TAG is posted in
        // every case, and the handler later turns it into updatePlayButton(PREPARE) on the main
        // thread.
        if (mMediaPlayerState != MEDIA_NOP && mMediaPlayerState != MEDIA_ERROR) {
            if (mMainPlayer != null) {
                try {
                    mMainPlayer.stop();
                    mPlayStatus = PlayStatus.PREPARE;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mMediaPlayerState = MEDIA_STOPPED;
        }
        mHandler.sendEmptyMessage(MusicDataManager.STOP_TAG);
    }

    /**
     * 获取下一首
     */
    private MusicInfo getNextMusic() {
        // Searches the list linearly for the current id and returns the item after the first
        // match, which is not the last element; that item also becomes mMusicInfo. It returns null
        // when the list is empty, no item is set, or the current item is last or absent.
        if (mMusicList == null || mMusicList.isEmpty() || mMusicInfo == null) {
            return null;
        }
        try {
            int size = mMusicList.size();
            int curProgramId = mMusicInfo.getMusicId();
            for (int i = 0; i < size; i++) {
                MusicInfo musicInfoTmp = mMusicList.get(i);
                if (musicInfoTmp.getMusicId() == curProgramId && i + 1 < size) {
                    mMusicInfo = mMusicList.get(i + 1);
                    return mMusicInfo;
                }
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取下一首音乐播放地址
     */
    private String getNextMusicAddress() {
        // Uses the same search as getNextMusic but returns the next item's URL. It also moves
        // mMusicInfo forward.
        if (mMusicList == null || mMusicList.isEmpty()) {
            return null;
        }
        try {
            int size = mMusicList.size();
            int curProgramId = mMusicInfo.getMusicId();
            for (int i = 0; i < size; i++) {
                MusicInfo musicInfoTmp = mMusicList.get(i);
                if (musicInfoTmp.getMusicId() == curProgramId && i + 1 < size) {
                    mMusicInfo = mMusicList.get(i + 1);
                    return mMusicInfo.getMusicUrl();
                }
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 音乐播放完成后
     */
    private PLMediaPlayer.OnCompletionListener mOnCompletionListener = new PLMediaPlayer.OnCompletionListener() {
        // Marks completion and hides the loader. When a next item exists and the play came from
        // outside the play record, playNext takes over; for example, with the list [A, B] and A
        // finished, B plays next. Otherwise loop mode restarts the first item, and without loop
        // the screens are closed, listeners are told to exit, the current item is cleared and the
        // service stops.
        @Override
        public void onCompletion(PLMediaPlayer mp) {
            mMediaPlayerState = MEDIA_PLAYBACK_COMPLETE;
            showLoadingDialog(false);
            if (!exsitNextSong() || mIsFromPlayRecord) {
                stopPlayer();
                if (mIsLoop) {
                    playFirstSong();
                } else {
                    stopPlayer();
                    //初始化状态
                    mPlayStatus = PlayStatus.PREPARE;
                    if (AlbumDetailActivity.getInstance() != null) {
                        AlbumDetailActivity.getInstance().finish();
                    }
                    if (MusicUtil.getInstance().getMusicPlayRecordListener() != null) {
                        MusicUtil.getInstance().getMusicPlayRecordListener().onPlaying(mMusicInfo, PlayStatus.PREPARE, mCurrentProgress);
                    }
                    if (MusicNotificationUtils.getInstance(MyApplication.getInstance()) != null) {
                        MusicNotificationUtils.getInstance(MyApplication.getInstance()).updatePlayStatus(mMusicInfo, PlayStatus.PLAYING);
                    }
                    if (MusicUtil.getInstance().getMusicPlayActivityListener() != null) {
                        MusicUtil.getInstance().getMusicPlayActivityListener().exitPlayService();
                    }
                    // Cleared before stopSelf, so getMusicInfo returns null while the service is
                    // shutting down.
                    mMusicInfo = null;
                    mInstance.stopSelf();
                }
            } else {
                playNext();
            }
        }
    };

    /**
     * 判断是否存在下一首音乐
     */
    public boolean exsitNextSong() {
        // True when the current id sits at any index but the last. With [A, B, C] it is true for A
        // and B and false for C. mMusicInfo must be non-null whenever the list has items.
        if (mMusicList == null || mMusicList.size() == 0) {
            return false;
        }
        int curMusicInfoId = mMusicInfo.getMusicId();
        for (int i = 0; i < mMusicList.size(); i++) {
            MusicInfo musicInfoTmps = mMusicList.get(i);
            if (musicInfoTmps.getMusicId() == curMusicInfoId && i + 1 < mMusicList.size()) {
                return true;
            }
        }
        return false;
    }


    private PLMediaPlayer.OnErrorListener mOnErrorListener = new PLMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(PLMediaPlayer mp, int errorCode) {
            // Sets MEDIA_ERROR so pause and stop skip the player, stops the ticks, clears
            // mIsPlaying, and resets the player so the next startPlayer begins fresh. The button
            // and mPlayStatus return to PREPARE only when the network is down, while the listeners
            // below receive PREPARE in every case. It returns true.
            ILog.i(mTag, "MusicPlayerService mOnErrorListener[onError]:what: extra:" + errorCode);
            mMediaPlayerState = MEDIA_ERROR;
            mIsPlaying = false;
            showLoadingDialog(false);
            Toast.makeText(MusicPlayerService.this, "加载歌曲失败，请稍后重试", Toast.LENGTH_SHORT).show();
            if (!NetState.getInstance().isNetWorkConnected()) {
                updatePlayButton(PlayStatus.PREPARE);
                mPlayStatus = PlayStatus.PREPARE;
            }
            mPlayingHandler.removeCallbacksAndMessages(null);
            if (mMusicPlayActivityListener == null) {
                mMusicPlayActivityListener = MusicUtil.getInstance().getMusicPlayActivityListener();
            }
            if (mAlbumDetailActivityListener == null) {
                mAlbumDetailActivityListener = MusicUtil.getInstance().getAlbumDetailActivityListener();
            }
            if (mMusicNotificationViewListener == null) {
                mMusicNotificationViewListener = MusicUtil.getInstance().getNotificationViewListener();
            }
            if (mMusicNotificationViewListener != null) {
                mMusicNotificationViewListener.onPlaying(mMusicInfo, PlayStatus.PREPARE, mCurrentProgress);
            }
            MusicNotificationUtils.getInstance(MusicPlayerService.this).updatePlayStatus(mMusicInfo, PlayStatus.PREPARE);
            if (mMusicPlayActivityListener != null) {
                mMusicPlayActivityListener.onPlaying(mMusicInfo, PlayStatus.PREPARE, mCurrentProgress);
            }
            if (mAlbumDetailActivityListener != null) {
                mAlbumDetailActivityListener.onPlaying(mMusicInfo, PlayStatus.PREPARE, mCurrentProgress);
            }
            if (mPlayRecordListener != null) {//如果处于播放记录界面，则需要更新播放记录
                mPlayRecordListener.onPlaying(mMusicInfo, PlayStatus.PREPARE, mCurrentProgress);
            }
            mp.reset();
            return true;
        }
    };

    /**
     * 缓冲开始时提示网络状况，其余信息时刷新为播放状态
     */
    private PLMediaPlayer.OnInfoListener mOnInfoListener = new PLMediaPlayer.OnInfoListener() {
        // Code 701 only shows the network toast and leaves the play state alone. Code 702, and
        // every other code, hides the loader and reports PLAYING.
        @Override
        public boolean onInfo(PLMediaPlayer plMediaPlayer, int what, int extra) {
            ILog.i(mTag, "MusicPlayerService mOnInfoListener[onInfo]:" + what);
            if (what == 702) {
                showLoadingDialog(false);
                updatePlayButton(PlayStatus.PLAYING);
            } else if (what == 701) {
                showToast(getResources().getString(R.string.network_is_invalid));
            } else {
                showLoadingDialog(false);
                updatePlayButton(PlayStatus.PLAYING);
            }
            return true;
        }
    };

    /**
     * 开始播放音乐
     */
    private PLMediaPlayer.OnPreparedListener mOnpreParedListener = new PLMediaPlayer.OnPreparedListener() {
        // The order matters. The state becomes PREPARED, a play record is posted, the UI switches
        // to PLAYING, and the player starts. The count is reset to 0 and a single tick is
        // scheduled one second later, after earlier ticks are removed so two chains never run
        // together. Listeners are then told the item plays, and the play screen receives onStart
        // last.
        @Override
        public void onPrepared(PLMediaPlayer mp, int preparedTime) {
            mMediaPlayerState = MEDIA_PREPARED;
            showLoadingDialog(false);
            addPlayRecord();
            updatePlayButton(PlayStatus.PLAYING);
            mp.start();
            mCurrentProgress = 0;
            mPlayingHandler.removeCallbacksAndMessages(null);
            mPlayingHandler.sendEmptyMessageDelayed(1, 1000);
            mIsPlaying = true;
            onPlaying(mMusicInfo);
            mPlayStatus = PlayStatus.PLAYING;
            if (MusicUtil.getInstance().getMusicPlayActivityListener() != null) {
                MusicUtil.getInstance().getMusicPlayActivityListener().onStart(mMusicInfo);
            }
            ILog.i("fyj", "MusicPlayerService mOnpreParedListener[onPrepared]");
        }
    };

    /**
     * 显示对话框
     *
     * @param isShow 是否显示
     */
    private void showLoadingDialog(boolean isShow) {
        // Forwards to both observers; either one may be null when its screen is not registered.
        if (mMusicObserver != null) {
            mMusicObserver.showLoadingDialog(isShow);
        }
        if (mPlayRecordObserver != null) {
            mPlayRecordObserver.showLoadingDialog(isShow);
        }
    }

    private void showToast(String toast) {
        if (mMusicObserver != null) {
            mMusicObserver.showToast(toast);
        }
        if (mPlayRecordObserver != null) {
            mPlayRecordObserver.showToast(toast);
        }
    }

    /**
     * 获取上一首
     */
    private MusicInfo getPreMusic() {
        // Returns the item before the current one and also writes it into mMusicInfo. It returns
        // null when no item is set, the list is empty, or the current item is first or absent.
        if (mMusicInfo == null) {
            return null;
        }
        int curProgramId = mMusicInfo.getMusicId();
        if (mMusicList == null || mMusicList.isEmpty()) {
            return null;
        }
        for (int i = 0; i < mMusicList.size(); i++) {
            MusicInfo musicInfoTmp = mMusicList.get(i);
            if (curProgramId == musicInfoTmp.getMusicId() && i >= 1) {
                mMusicInfo = mMusicList.get(i - 1);
                return mMusicInfo;
            }
        }
        return null;
    }

    /**
     * 播放上一首歌
     */

    private void playPre() {
        // Without a network it only shows a toast and keeps the current item. Otherwise it steps
        // back, and a null result wraps to the last item, so with [A, B, C] and A current, C
        // plays. updatePlayButton(PLAYING) sets mIsPlaying before preparation finishes.
        if (!NetState.getInstance().isNetWorkConnected()) {
            showToast(getResources().getString(R.string.network_is_invalid));
        } else {
            mMusicInfo = getPreMusic();
            if (mMusicInfo == null) {
                mMusicInfo = mMusicList.get(mMusicList.size() - 1);
            }

            if (mMusicInfo != null) {
                showLoadingDialog(true);
                updatePlayButton(PlayStatus.PLAYING);
                updatePreAndNextButton();
                startPlayer();
            }
        }
    }

    /**
     * 更新上一首下一首的按钮
     */
    private void updatePreAndNextButton() {
        // Gives the play screen both flags so it can enable or disable its previous and next
        // buttons.
        if (mMusicInfo != null && mMusicPlayActivityListener != null) {
            mMusicPlayActivityListener.updatePreNextBtn(exsitPreProgram(), exsitNextSong());
        }
    }

    /**
     * 判断是否有上一首音乐
     */
    public boolean exsitPreProgram() {
        // Scans from the end down to index 1, so it is true only when the current id appears at an
        // index of 1 or more. With [A, B, C] and A current, the result is false.
        boolean isExsit = false;
        if (mMusicList == null || mMusicList.size() == 0) {
            return false;
        }
        int curProgramId = mMusicInfo.getMusicId();
        for (int i = mMusicList.size() - 1; i >= 1; i--) {
            MusicInfo musicInfo = mMusicList.get(i);
            if (curProgramId == musicInfo.getMusicId()) {
                isExsit = true;
                break;
            }
        }
        return isExsit;
    }

    /**
     * 刷新播放|暂停按钮
     *
     * @param playStatus 播放状态
     */
    private void updatePlayButton(PlayStatus playStatus) {
        // Only PLAYING counts as playing. The three listeners are fetched again when null, so
        // screens opened after the last start intent are included. The notification-view listener,
        // the notification itself, the play screen, the album screen and the record screen all
        // receive the same status and the current second count.
        mIsPlaying = (playStatus == PlayStatus.PLAYING ? true : false);
        if (mMusicPlayActivityListener == null) {
            mMusicPlayActivityListener = MusicUtil.getInstance().getMusicPlayActivityListener();
        }
        if (mAlbumDetailActivityListener == null) {
            mAlbumDetailActivityListener = MusicUtil.getInstance().getAlbumDetailActivityListener();
        }
        if (mMusicNotificationViewListener == null) {
            mMusicNotificationViewListener = MusicUtil.getInstance().getNotificationViewListener();
        }
        if (mMusicNotificationViewListener != null) {
            mMusicNotificationViewListener.onPlaying(mMusicInfo, playStatus, mCurrentProgress);
        }
        MusicNotificationUtils.getInstance(this).updatePlayStatus(mMusicInfo, playStatus);
        if (mMusicPlayActivityListener != null) {
            mMusicPlayActivityListener.onPlaying(mMusicInfo, playStatus, mCurrentProgress);
        }
        if (mAlbumDetailActivityListener != null) {
            mAlbumDetailActivityListener.onPlaying(mMusicInfo, playStatus, mCurrentProgress);
        }
        if (mPlayRecordListener != null) {//如果处于播放记录界面，则需要更新播放记录
            mPlayRecordListener.onPlaying(mMusicInfo, playStatus, mCurrentProgress);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Created with the thread that constructs the service, which is the main thread, so its
     * messages run after the current call returns.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                switch (msg.what) {
                    // Removes the notification and finishes the play screen when one exists.
                    case MusicDataManager.FINISH_TAG:
                        MusicNotificationUtils.getInstance(getApplicationContext()).removeNotification();
                        if (MusicPlayActivity.Companion.getInstance() != null) {
                            MusicPlayActivity.Companion.getInstance().finish();
                        }
                        break;
                    // Deferred so the stopped-state UI update arrives after the current call stack
                    // finishes.
                    case MusicDataManager.STOP_TAG:
                        updatePlayButton(PlayStatus.PREPARE);
                        break;
                }
            }
        }
    };

    /**
     * Sends PLAYING for the given item to the same targets as updatePlayButton, but leaves
     * mIsPlaying unchanged.
     */
    private void onPlaying(MusicInfo musicInfo) {
        if (mMusicNotificationViewListener == null) {
            mMusicNotificationViewListener = MusicUtil.getInstance().getNotificationViewListener();
        }
        if (mMusicPlayActivityListener == null) {
            mMusicPlayActivityListener = MusicUtil.getInstance().getMusicPlayActivityListener();
        }
        if (mAlbumDetailActivityListener == null) {
            mAlbumDetailActivityListener = MusicUtil.getInstance().getAlbumDetailActivityListener();
        }
        if (mMusicNotificationViewListener != null) {
            mMusicNotificationViewListener.onPlaying(musicInfo, PlayStatus.PLAYING, mCurrentProgress);
        }
        MusicNotificationUtils.getInstance(this).updatePlayStatus(musicInfo, PlayStatus.PLAYING);
        if (mMusicPlayActivityListener != null) {
            mMusicPlayActivityListener.onPlaying(musicInfo, PlayStatus.PLAYING, mCurrentProgress);
        }
        if (mAlbumDetailActivityListener != null) {
            mAlbumDetailActivityListener.onPlaying(musicInfo, PlayStatus.PLAYING, mCurrentProgress);
        }
        if (mPlayRecordListener != null) {//如果处于播放记录界面，则需要更新播放记录
            mPlayRecordListener.onPlaying(musicInfo, PlayStatus.PLAYING, mCurrentProgress);
        }
    }

    /**
     * 关闭音乐页面时执行
     */
    public void finishService() {
        // Releases and drops the player, clears the list, closes the album screen, removes the
        // notification, tells the play screen, the record listener and the record observer to
        // exit, clears the shared current item and stops the service. It runs from pause and again
        // from onDestroy. The player, list and receiver steps are guarded by null checks, so they
        // run at most once.
        ILog.i("fyj", "MusciPlayerService[finishService] begin");
        if (mMainPlayer != null) {
            mMainPlayer.release();
            mMediaPlayerState = MEDIA_NOP;
            mMainPlayer = null;
        }
        if (mMusicDataManager != null) {
            mMusicDataManager = null;
        }
        if (mMusicList != null) {
            mMusicList.clear();
            mMusicList = null;
        }
        if (AlbumDetailActivity.getInstance() != null) {
            AlbumDetailActivity.getInstance().finish();
        }
        MusicNotificationUtils.getInstance(this).removeNotification();
        if (mMusicPlayActivityListener == null) {
            mMusicPlayActivityListener = MusicUtil.getInstance().getMusicPlayActivityListener();
        }
        if (mMusicPlayActivityListener != null) {
            mMusicPlayActivityListener.exitPlayService();
        }
        if (mPlayRecordListener != null) {
            mPlayRecordListener.exitPlayService();
        }
        if (mPlayRecordObserver != null) {
            mPlayRecordObserver.exitPlayService();
        }
        MusicDataManager.getInstance().setCurMusicInfo(null);
        mIsPlaying = false;
        //初始化状态
        mPlayStatus = PlayStatus.PREPARE;
        // Unregisters once; the flag and the null value block a second attempt from onDestroy.
        if (mNotificationReceiver != null && mIsRegister) {
            unregisterReceiver(mNotificationReceiver);
            mNotificationReceiver = null;
            mIsRegister = false;
        }
        ILog.i("fyj", "MusciPlayerService[finishService] before stopSelf");
        stopSelf();
        ILog.i("fyj", "MusciPlayerService[finishService] after stopSelf");
    }

    @Override
    public void onDestroy() {
        // Stops call-state updates before the teardown so a call cannot resume a released player.
        // It repeats the guarded unregister, abandons the audio focus requested in initAvOption,
        // and clears the static instance.
        super.onDestroy();
        final TelephonyManager tmgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        tmgr.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        finishService();
        if (mNotificationReceiver != null && mIsRegister) {
            unregisterReceiver(mNotificationReceiver);
            mNotificationReceiver = null;
            mIsRegister = false;
        }
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(null);
        mInstance = null;
        ILog.i("fyj", "MusicPlayerServie[onDestroy] after");
    }

    /**
     * Does nothing without a cached token. Otherwise it posts the current item's id to the
     * play-record URL with the token appended; success is ignored and errors are only logged.
     * mMusicInfo must be non-null when it is called.
     */
    private void addPlayRecord() {
        String token = CacheDataUtils.getToken(this);
        if (!TextUtils.isEmpty(token)) {
            MusicUtil.getInstance().addPlayRecord(Constants.url.PLAY_RECORD + "&token=" + CacheDataUtils.getToken(this),
                    mMusicInfo.getMusicId(), new HttpResponseListener() {
                        @Override
                        public void onSuccess(String response, int id, String type) {

                        }

                        @Override
                        public void onError(Call call, Exception e, int id, String type) {
                            ILog.i("fyj", "MusicPlayerService.addPlayRecord.onError=>" + e.getMessage());
                        }
                    });
        }
    }


    /**
     * Each matching broadcast toggles play and pause exactly like the play command, without
     * updating the position.
     */
    private BroadcastReceiver mNotificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("action_radio_notifaction_play_com.hangmei.eastjourney".equals(action)) {
                playOrPause();
            }
        }
    };

    /**
     * Each message adds one second while playing, an item is set, and the count is below the
     * item's duration. It reports the count to the play screen and schedules the next message a
     * second later. When the count reaches the duration, or playback stops, no further message is
     * scheduled; with a duration of 180, the last tick brings the count to 180.
     */
    private Handler mPlayingHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (mIsPlaying && mMusicInfo != null) {
                if (mCurrentProgress < mMusicInfo.getDuring()) {
                    mCurrentProgress++;
                    // Fetched on every tick so a play screen opened mid-play starts receiving
                    // progress.
                    mMusicPlayActivityListener = MusicUtil.getInstance().getMusicPlayActivityListener();
                    if (mMusicPlayActivityListener != null) {
                        mMusicPlayActivityListener.onPlaying(mMusicInfo, PlayStatus.PLAYING, mCurrentProgress);
                    }
                    mPlayingHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    /**
     * Set only when an incoming call paused playback, so the return to idle resumes only what the
     * call paused.
     */
    private boolean isPause = false;

    /**
     * 来电话监听
     */
    private PhoneStateListener mPhoneStateListener = new PhoneStateListener() {
        // Ringing pauses playback that is running, and idle resumes it through continuePlay. The
        // off-hook state only logs, so a call answered after ringing stays paused until the line
        // is idle again.
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);

            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    ILog.i("MusicPlayerService", "call state idle");
                    if (isPause) {
                        continuePlay();
                        isPause = false;
                    }
                    break;

                case TelephonyManager.CALL_STATE_OFFHOOK:
                    ILog.i("MusicPlayerService", "call state offhook");
                    break;

                case TelephonyManager.CALL_STATE_RINGING:
                    ILog.i("MusicPlayerService", "call state ringing");
                    if (mIsPlaying) {
                        pausePlayer();
                        isPause = true;
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
