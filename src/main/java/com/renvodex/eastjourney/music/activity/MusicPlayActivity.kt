/*
 * Shows the now-playing screen for one track of an album and drives MusicPlayerService by starting
 * it with intents whose "musicTag" extra holds a PlayType ordinal. onCreate reads the track and
 * album from the launching intent and fills the views from them and from the service's current
 * state. It then registers the activity with MusicUtil so the MusicPlayingListener callbacks can
 * refresh it; onDestroy drops that registration and the companion instance. Collecting an album
 * goes through collect, which opens LoginActivity when no token is cached and calls collect again
 * with the album id that onActivityResult gets back.
 */
package com.renvodex.eastjourney.music.activity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView
import android.widget.Toast

import com.renvodex.eastjourney.R
import com.renvodex.eastjourney.activity.BaseActivity
import com.renvodex.eastjourney.app.MyApplication
import com.renvodex.eastjourney.constant.Constants
import com.renvodex.eastjourney.constant.MessageDef
import com.renvodex.eastjourney.login.LoginActivity
import com.renvodex.eastjourney.music.MusicObserver.PlayType
import com.renvodex.eastjourney.music.PlayStatus
import com.renvodex.eastjourney.music.bean.MusicAlbum
import com.renvodex.eastjourney.music.bean.MusicInfo
import com.renvodex.eastjourney.music.listener.MusicPlayingListener
import com.renvodex.eastjourney.music.service.MusicPlayerService
import com.renvodex.eastjourney.music.utils.MusicUtil
import com.renvodex.eastjourney.token.AbstractTokenCallBack
import com.renvodex.eastjourney.utils.BitmapUtil
import com.renvodex.eastjourney.utils.CacheDataUtils
import com.renvodex.eastjourney.utils.DateUtils
import com.renvodex.eastjourney.utils.ILog
import com.renvodex.eastjourney.view.MarqueeTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget

import okhttp3.Call
import org.json.JSONObject

class MusicPlayActivity : BaseActivity(), MusicPlayingListener, OnClickListener {
    lateinit var mMainLayout: View
    lateinit var mBackView: View
    lateinit var mTitleBarTxt: TextView
    lateinit var mAlbumCoverImg: ImageView
    lateinit var mSongNameTxt: MarqueeTextView
    lateinit var mAuthorTxt: TextView
    lateinit var mHasPlayedTxt: TextView
    lateinit var mDuringTxt: TextView
    lateinit var mSeekbar: SeekBar
    lateinit var playOrderImg: ImageView
    lateinit var playPreImg: ImageView
    lateinit var playNextImg: ImageView
    lateinit var musicPlayImg: ImageView
    lateinit var collectImg: ImageView
    /**
     * Null until getIntentData finds the Constants.Music.MusicInfo extra; initView dereferences it
     * with !!, so the activity must be launched with that extra.
     */
    var mMusicInfo: MusicInfo? = null
    var mMusicId: Int = 0
    /**
     * Assigned only when the ALBUM_BEAN extra is present; initView reads albumId at once, so
     * launching without it throws UninitializedPropertyAccessException.
     */
    lateinit var mAlbumBean: MusicAlbum

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Points at the most recently created player screen until its onDestroy; it is null before any onCreate.
        instance = this
        setContentView(R.layout.activity_play_music)

        // Must run before initView, which reads mMusicInfo and mAlbumBean.
        getIntentData()
        initView()

        // Registered after initView, so any callback that arrives finds the lateinit views already
        // assigned.
        MusicUtil.getInstance()!!.musicPlayActivityListener = this
    }

    override fun onResume() {
        super.onResume()

        // Only while the service is paused is the seekbar restored from the service's playPosition
        // on each resume; in other states the position is left to onPlaying.
        if (MusicPlayerService.getInstance() != null && MusicPlayerService.getInstance()!!.curPlayStatus != null
                && MusicPlayerService.getInstance()!!.curPlayStatus == PlayStatus.PAUSE) {
            mSeekbar.progress = MusicPlayerService.getInstance()!!.playPosition
            mHasPlayedTxt.text = DateUtils.stringForTime(mSeekbar.progress)
        }
    }

    private fun getIntentData() {
        if (intent.hasExtra(Constants.Music.MusicInfo)) {
            mMusicInfo = intent.getSerializableExtra(Constants.Music.MusicInfo) as MusicInfo
        }
        if (intent.hasExtra(Constants.Music.ALBUM_BEAN)) {
            mAlbumBean = intent.getSerializableExtra(Constants.Music.ALBUM_BEAN) as MusicAlbum
        }
    }

    private fun initView() {
        mMainLayout = findViewById(R.id.main_layout)
        mBackView = findViewById(R.id.ll_back_guide)
        mTitleBarTxt = findViewById<TextView>(R.id.tv_guide)
        mAlbumCoverImg = findViewById<ImageView>(R.id.albumCoverImg)
        mSongNameTxt = findViewById<MarqueeTextView>(R.id.songNameTxt)
        mAuthorTxt = findViewById<TextView>(R.id.authorTxt)
        mHasPlayedTxt = findViewById<TextView>(R.id.hasPlayedTxt)
        mDuringTxt = findViewById<TextView>(R.id.durationTxt)
        mSeekbar = findViewById<SeekBar>(R.id.seekbar)
        playOrderImg = findViewById<ImageView>(R.id.playOrderImg)

        // Needs playOrderImg, so it must follow that findViewById; with no running service the
        // order icon keeps its layout default.
        initPlayOrder()
        playPreImg = findViewById<ImageView>(R.id.playPreImg)
        playNextImg = findViewById<ImageView>(R.id.playNextImg)
        musicPlayImg = findViewById<ImageView>(R.id.musicPlayImg)
        collectImg = findViewById<ImageView>(R.id.collectImg)

        mBackView.setOnClickListener(this)
        playOrderImg.setOnClickListener(this)
        playPreImg.setOnClickListener(this)
        playNextImg.setOnClickListener(this)
        musicPlayImg.setOnClickListener(this)

        // PREPARE or PAUSE shows the play icon and PLAYING shows the pause icon; any other status,
        // or no service, leaves the layout's icon.
        if (MusicPlayerService.getInstance() != null && MusicPlayerService.getInstance()!!.curPlayStatus != null) {
            val playStatus = MusicPlayerService.getInstance()!!.curPlayStatus
            if (playStatus != null) {
                when (playStatus) {
                    PlayStatus.PREPARE, PlayStatus.PAUSE -> musicPlayImg.setImageResource(R.drawable.video_play)
                    PlayStatus.PLAYING -> musicPlayImg.setImageResource(R.drawable.music_play_pause)
                    else -> {
                    }
                }
            }
        }


        // Sets the first icon from the locally known collect state; the click handler checks again
        // and calls collect only for an album not yet collected, so tapping a collected album does
        // nothing.
        val isCollect = MusicUtil.getInstance()!!
                .judgeIsCollect(mAlbumBean.albumId)
        if (isCollect) {
            collectImg.setImageResource(R.drawable.collect_click)
        } else {
            collectImg.setImageResource(R.drawable.collect_no_click)
        }
        collectImg.setOnClickListener(object : OnClickListener{
            override fun onClick(view: View) {
                val isCollect = MusicUtil.getInstance()!!
                        .judgeIsCollect(mAlbumBean.albumId)
                if (!isCollect) {
                    collect(mAlbumBean.albumId)
                }
            }
        })

        // The duration drives the label and the seekbar max, so seekbar progress and playback
        // position share one unit, the one DateUtils.stringForTime formats.
        val during = mMusicInfo!!.during
        mDuringTxt.text = DateUtils.stringForTime(during)

        mSongNameTxt.text = mMusicInfo!!.musicName

        mSeekbar.max = mMusicInfo?.during!!

        val url = mAlbumBean.img
        // On success setResource both blurs the bitmap into the screen background and shows it as
        // the cover; on failure only the error drawable is shown and the background stays as it
        // was.
        Glide.with(this)
                .load(url)                        //设置图片路径
                .asBitmap()
                .error(R.drawable.bg_home_zhuanti)//设置错误图片
                .into(object : BitmapImageViewTarget(mAlbumCoverImg) {
                    override fun setResource(resource: Bitmap) {
                        setMusicBackGround(resource)
                        mAlbumCoverImg.setImageBitmap(resource)
                    }
                })

        mTitleBarTxt.text = mAlbumBean.albumName

        mSeekbar.setOnSeekBarChangeListener(object : OnSeekBarChangeListener{
            // Keeps the last progress seen, whether it came from a user drag or from onPlaying
            // setting progress, so onStopTrackingTouch can send it.
            var position: Int = 0
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                ILog.i("MusicPlayActivity", "onProgressChanged seekBar:progress=>$progress")
                position = progress
                mHasPlayedTxt.text = DateUtils.stringForTime(mSeekbar.progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                if (MusicPlayerService.getInstance() != null && !MusicPlayerService.getInstance()!!.isPlayingNow) {

                }
            }

            // On release the service gets a seekto tag and, when position is within max, that
            // position; for example with max 180000 and a drag to 90000, position 90000 is sent.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val musicIntent = Intent()
                musicIntent.setClass(this@MusicPlayActivity, MusicPlayerService::class.java)
                musicIntent.putExtra("musicTag", PlayType.seekto.ordinal)
                if (position <= seekBar!!.max) {
                    musicIntent.putExtra("position", position)
                }
                startService(musicIntent)
                ILog.i("MusicPlayActivity", "onStopTrackingTouch seekBar:position=>$position")
            }
        })
    }

    private fun initPlayOrder() {
        if (MusicPlayerService.getInstance() != null) {
            updatePlayOrderBtn(MusicPlayerService.getInstance()!!.loopPlay)
        }
    }

    /**
     * Called for a new track; musicInfo must be non-null and its during set, and the seekbar max
     * is reset so progress maps to the new track's length.
     */
    override fun onStart(musicInfo: MusicInfo?) {
        mDuringTxt.text = DateUtils.stringForTime(musicInfo!!.during)
        mAuthorTxt.text = musicInfo.musicAuthor
        mSongNameTxt.text = musicInfo.musicName
        mMainLayout.invalidate()
        ILog.i("MusicPlayActivity", "onStart songName=>${musicInfo.musicName} ,auhorName=>${musicInfo.musicAuthor}")

        mSeekbar.max = musicInfo.during!!
    }

    /**
     * Any status other than PLAYING, including null, shows the play icon.
     */
    override fun onPlaying(musicInfo: MusicInfo?, status: PlayStatus?, position: Int) {
        mSeekbar.progress = position
        mHasPlayedTxt.text = DateUtils.stringForTime(position)
        if (status == PlayStatus.PLAYING) {
            musicPlayImg.setImageResource(R.drawable.music_play_pause)
        } else {
            musicPlayImg.setImageResource(R.drawable.video_play)
        }
    }

    override fun updatePreNextBtn(existPre: Boolean, existNext: Boolean) {
    }

    /**
     * true shows the loop icon, false the order icon.
     */
    override fun updatePlayOrderBtn(loop: Boolean) {
        if ( loop ) {
            playOrderImg.setImageResource(R.drawable.loop_play)
        } else {
            playOrderImg.setImageResource(R.drawable.order_play)
        }
    }

    /**
     * Closes the screen when the listener is told the play service is exiting.
     */
    override fun exitPlayService() {
        finish()
    }

    // 毛玻璃
    private fun setMusicBackGround(bm: Bitmap) {
        // The blur works on a mutable RGB_565 copy, so the bitmap shown as the cover is not handed
        // to doBlur; an OutOfMemoryError or other exception leaves the previous background in
        // place.
        try {
            val bitmap = BitmapUtil.doBlur(
                    bm.copy(Bitmap.Config.RGB_565, true), 10, true)
            mMainLayout.setBackgroundDrawable(BitmapDrawable(bitmap))
        } catch (e: OutOfMemoryError) {
            Log.e("", "[MusicPlay]" + " refreshBG OutOfMemoryError")
        } catch (e: Exception) {
            Log.e("MusicPlay", e.message)
        }

    }

    /**
     * Order, previous and next send only their tag plus the current track.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_back_guide -> this@MusicPlayActivity.finish()
            R.id.playOrderImg -> startRadioServiceAction(PlayType.loop.ordinal)
            R.id.playPreImg -> startRadioServiceAction(PlayType.pre.ordinal)
            R.id.playNextImg -> startRadioServiceAction(PlayType.next.ordinal)
            R.id.musicPlayImg -> {
                val musicIntent = Intent()
                musicIntent.setClass(this@MusicPlayActivity, MusicPlayerService::class.java)
                musicIntent.putExtra("MusicInfo", mMusicInfo)
                // When the service already holds a track, play is sent with the seekbar progress
                // so playback continues from there; otherwise program is sent to start mMusicInfo.
                if (MusicPlayerService.getInstance() != null && MusicPlayerService.getInstance()!!.musicInfo != null) {
                    musicIntent.putExtra("position", mSeekbar.progress)
                    musicIntent.putExtra("musicTag", PlayType.play.ordinal)
                } else {
                    musicIntent.putExtra("musicTag", PlayType.program.ordinal)
                }
                startService(musicIntent)
            }
        }
    }

    /**
     * Starts MusicPlayerService with the given PlayType ordinal as "musicTag" and the current
     * track under "MusicInfo".
     */
    private fun startRadioServiceAction(action: Int) {
        val musicIntent = Intent()
        musicIntent.setClass(this@MusicPlayActivity, MusicPlayerService::class.java)
        musicIntent.putExtra("musicTag", action)
        musicIntent.putExtra("MusicInfo", mMusicInfo)
        startService(musicIntent)
    }

    /**
     * With no cached token the user is sent to login first; otherwise the token is appended to the
     * collect URL and the request goes through MusicUtil.collectAlbum.
     */
    fun collect(albumId: Int) {
        if (TextUtils.isEmpty(CacheDataUtils.getToken(MyApplication.getContext()))) {
            login(albumId)
        } else {
            MusicUtil.getInstance()!!.collectAlbum(Constants.url.COLLECT_ALBUM + "&token=" + CacheDataUtils.getToken(MyApplication.getInstance()), albumId, object : AbstractTokenCallBack(this@MusicPlayActivity, false) {
                override fun onResponse(result: String, i: Int) {
                    super.onResponse(result, i)
                    // An empty response only shows a retry-later toast and leaves the icon
                    // unchanged.
                    if (TextUtils.isEmpty(result)) {
                        Toast.makeText(MyApplication.getInstance(), R.string.music_album_collect_error_delay_later, Toast.LENGTH_SHORT).show()
                    } else {
                        try {
                            val objectTemp = JSONObject(result)
                            val stateTemp = objectTemp.optInt("state")
                            val errCodeTemp = objectTemp.optInt("error_code")
                            // A non-zero state counts as collected only for the
                            // ALREADY_COLLECT_25003 error code; other errors are silent. With
                            // state 0 only code "10001" marks the album collected, and any JSON
                            // parse error is swallowed.
                            if (stateTemp != 0) {
                                if (MessageDef.ALREADY_COLLECT_25003 == errCodeTemp) {
                                    Toast.makeText(MyApplication.getInstance(), R.string.album_already_collect, Toast.LENGTH_SHORT).show()
                                    if (mAlbumBean != null) {
                                        // Records the album locally so later judgeIsCollect checks
                                        // return true and the click handler stops sending
                                        // requests.
                                        MusicUtil.getInstance()!!.addAlbumCollect(mAlbumBean.albumId)
                                    }
                                    setCollectText(collectImg, true)
                                }
                            } else {
                                val code = objectTemp.getString("code")
                                if ("10001" == code) {// 统一认证后的收藏
                                    setCollectText(collectImg, true)
                                    if (mAlbumBean != null) {
                                        MusicUtil.getInstance()!!.addAlbumCollect(mAlbumBean.albumId)
                                    }
                                    Toast.makeText(MyApplication.getInstance(), R.string.album_collect, Toast.LENGTH_SHORT).show()
                                }
                            }
                        } catch (e: Exception) {
                        }

                    }
                }

                // Token callbacks loop back into this screen: reLogin opens the login screen and
                // doAfterGetToken retries collect for the same album.
                override fun reLogin() {
                    login(albumId)
                }

                override fun doAfterGetToken() {
                    collect(albumId)
                }

                override fun myError(call: Call, e: Exception, id: Int) {
                    ILog.i("MusicPlayRecyclerAdapter", "sendCollectAlbum myError info=>" + e.message)
                }
            })
        }
    }

    /**
     * A null view is ignored; true shows the collected icon and false the uncollected one.
     */
    internal fun setCollectText(collectImg: ImageView?, isCollect: Boolean) {
        if (collectImg != null) {
            if (isCollect) {
                collectImg.setImageResource(R.drawable.collect_click)
            } else {
                collectImg.setImageResource(R.drawable.collect_no_click)
            }
        }
    }

    /**
     * Request code 22 is the value onActivityResult matches, and the album id travels with the
     * login screen so it can come back in the result.
     */
    fun login(albumId: Int) {
        val intent = Intent()
        intent.setClass(this@MusicPlayActivity, LoginActivity::class.java)
        intent.putExtra("isFromMusicPlay", true)
        intent.putExtra(Constants.Music.ALBUM_ID, albumId)
        startActivityForResult(intent, 22)
    }

    /**
     * Retries collect only for request code 22 with a result carrying a non-negative album id; -1
     * is the default for a missing extra, and resultCode is not checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) {
            val oldAlbumId = data!!.getIntExtra(Constants.Music.ALBUM_ID, -1)
            if (oldAlbumId >= 0 && requestCode == 22) {
                val albumId = data!!.getIntExtra(Constants.Music.ALBUM_ID, -1)
                if (albumId >= 0) {
                    collect(albumId)
                }
            }
        }
    }

    /**
     * Unregisters the listener so MusicUtil stops calling into a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        MusicUtil.getInstance()!!.musicPlayActivityListener = null
        // Cleared only if still this screen, so a newer player created before this one's onDestroy
        // keeps its reference.
        if (instance === this) {
            instance = null
        }
    }

    companion object {
        /**
         * Readable from anywhere but set only inside the class, by onCreate and onDestroy.
         */
        var instance: MusicPlayActivity? = null
            private set
    }
}
