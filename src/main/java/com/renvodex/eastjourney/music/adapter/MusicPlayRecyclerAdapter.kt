/*
 * Shows an album screen as a RecyclerView list: row 0 is a header with the album cover, a blurred
 * background, the play count, the song count and a collect button, and each later row is one song
 * from mMusicInfoList. onCreateViewHolder and onBindViewHolder both branch on getItemViewType, and
 * song rows read the list at position - 1. A row's highlight depends on mCurMusicId, mMusicAlbum
 * and the live MusicPlayerService state, so callers that change any of these must trigger a
 * redraw. Song clicks and Play All start MusicPlayerService with the program play type, and song
 * clicks then open MusicPlayActivity. Collecting posts to the server through MusicUtil with the
 * cached token, and a re-login request from the token callback leads through LoginActivity and
 * onActivityResult to a retry.
 */
package com.renvodex.eastjourney.music.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.renvodex.eastjourney.R
import com.renvodex.eastjourney.app.MyApplication
import com.renvodex.eastjourney.constant.Constants
import com.renvodex.eastjourney.constant.MessageDef
import com.renvodex.eastjourney.login.LoginActivity
import com.renvodex.eastjourney.music.MusicDataManager
import com.renvodex.eastjourney.music.MusicObserver
import com.renvodex.eastjourney.music.PlayStatus
import com.renvodex.eastjourney.music.activity.AlbumDetailActivity
import com.renvodex.eastjourney.music.activity.MusicPlayActivity
import com.renvodex.eastjourney.music.bean.MusicAlbum
import com.renvodex.eastjourney.music.bean.MusicInfo
import com.renvodex.eastjourney.music.service.MusicPlayerService
import com.renvodex.eastjourney.music.utils.MusicUtil
import com.renvodex.eastjourney.network.NetState
import com.renvodex.eastjourney.token.AbstractTokenCallBack
import com.renvodex.eastjourney.utils.BitmapUtil
import com.renvodex.eastjourney.utils.CacheDataUtils
import com.renvodex.eastjourney.utils.ILog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget

import okhttp3.Call

import org.json.JSONObject

/**
 * 歌曲RecyclerView Adapter
 *
 * @param mMusicInfoList 音乐列表
 * @param mAlbumName     专辑名称
 * @param mCurMusicId    当前正在播放的音乐Id
 */
class MusicPlayRecyclerAdapter(private var mMusicInfoList: List<MusicInfo>?,
                               private var mContext: Context,
                               var mAlbumName: MusicAlbum,
                               var mCurMusicId: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type for the header row. getItemViewType returns it only for position 0, and the
     * private setter means only this class could change it, which keeps it distinct from
     * MUSIC_ITEM.
     */
    var ALBUM_DETAIL = 0
        private set
    val MUSIC_ITEM = 1
    val mInflater: LayoutInflater
    /**
     * Assigned only when onCreateViewHolder inflates the header. The collect response handler in
     * sendCollectAlbum reads it, so the header row must already have been created before a collect
     * response arrives.
     */
    private lateinit var mMusicHeaderviewHolder: MusicHeaderViewHolder
    /**
     * Album shown in the header and used for highlight matching and collecting. It stays null
     * until setAlbumInfo is called, and while it is null the header shows no cover, name or
     * collect state.
     */
    var mMusicAlbum: MusicAlbum? = null

    init {
        mInflater = LayoutInflater.from(mContext)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val itemType = getItemViewType(position)
        if (itemType == ALBUM_DETAIL) {
            bindMusicHeaderViewHolder(holder as MusicHeaderViewHolder, position)
        } else if (itemType == MUSIC_ITEM) {
            bindMusicItemViewHolder(holder as MusicItemViewHolder, position)
        }
    }

    /**
     * Inflation uses attachToRoot false so that RecyclerView attaches the row itself. Each header
     * inflation replaces mMusicHeaderviewHolder, so collect results update the header that was
     * created most recently. An unknown viewType returns null.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        var holder: RecyclerView.ViewHolder? = null
        if (viewType == ALBUM_DETAIL) {
            val header = mInflater.inflate(R.layout.music_play_header_layout,
                                           parent, false)
            mMusicHeaderviewHolder = MusicHeaderViewHolder(header)
            holder = mMusicHeaderviewHolder
        } else if (viewType == MUSIC_ITEM) {
            val musicItem = mInflater.inflate(R.layout.music_list_item_layout, parent, false)
            holder = MusicItemViewHolder(musicItem)
        }
        return holder
    }

    /**
     * Only position 0 is the header and every other position is a song row. For example, position
     * 1 maps to mMusicInfoList[0].
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ALBUM_DETAIL
            else -> MUSIC_ITEM
        }
    }

    override fun getItemCount(): Int {
        // Adds one row for the header, so three songs give a count of 4. The list must be non-null
        // by the time RecyclerView asks for the count, because !! throws otherwise.
        return mMusicInfoList!!.size + 1
    }

    /**
     * Replaces the list without notifying RecyclerView. Callers must call notifyDataSetChanged
     * before the rows and the count refresh.
     */
    fun setMusicList(musicInfoList: List<MusicInfo>) {
        this.mMusicInfoList = musicInfoList
    }

    /**
     * Only stores the id. Rows re-check their highlight on the next bind, so a redraw must follow,
     * as the song click handler does.
     */
    fun setCurMusicId(curMusicId: Int) {
        this.mCurMusicId = curMusicId
    }

    fun setAlbumInfo(album: MusicAlbum) {
        // Stores the result of album.clone() and then redraws every row, so the header and the
        // song highlight both pick up the new album.
        mMusicAlbum = album.clone()
        notifyDataSetChanged()
    }

    fun setCollectText(collectTxt: TextView, isCollect: Boolean) {
        val drawable: Drawable
        if (isCollect) {
            drawable = mContext.resources.getDrawable(R.drawable.collect_click)
        } else {
            drawable = mContext.resources.getDrawable(R.drawable.collect_no_click)
        }
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the icon is sized
        // to its minimum width and height first.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        collectTxt.setCompoundDrawables(drawable, null, null, null)
        collectTxt.compoundDrawablePadding = mContext.resources
                .getDimensionPixelSize(R.dimen.east_dip_5)
    }

    /**
     * The header holder is its own click listener. bindMusicHeaderViewHolder registers it on the
     * Play All and collect views, and onClick switches on the id of the clicked view.
     */
    inner class MusicHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var rootView = itemView
        var mAlbumCoverImg = itemView.findViewById<ImageView>(R.id.album_cover_img)
        var mAlbumIntroTxt = itemView.findViewById<TextView>(R.id.album_intro_txt)
        var mPlayCountTxt = itemView.findViewById<TextView>(R.id.play_count_txt)
        var mAlbumMusicNumTxt = itemView.findViewById<TextView>(R.id.album_music_num_txt)
        var mAlbumPlayInfoTxt = itemView.findViewById<LinearLayout>(R.id.album_play_info_ll)
        var mPlayAllTxt = itemView.findViewById<TextView>(R.id.play_all_btn)
        var mAlbumMusicCollectTxt = itemView.findViewById<TextView>(R.id.album_music_collect_txt)
        var mAlbumPlayLayout = itemView.findViewById<LinearLayout>(R.id.album_play_layout)
        var mAlbumInfoLayout = itemView.findViewById<LinearLayout>(R.id.album_info_layout)

        override fun onClick(v: View?) {
            when (v!!.id) {
                // Play All always starts from the first song in the list. It records that song as
                // current before starting the service, and a null or empty list does nothing.
                R.id.play_all_btn -> if (mMusicInfoList != null && !mMusicInfoList!!.isEmpty()) {
                    val musicInfo = mMusicInfoList!![0]
                    if (musicInfo != null) {
                        setCurMusicId(musicInfo.musicId)
                        startMusicServiceAction(MusicObserver.PlayType.program.ordinal, musicInfo)
                    }
                }
                R.id.play_count_txt -> if (mMusicInfoList != null && mMusicInfoList!!.size != 0) {
                    val musicInfo = mMusicInfoList!![0]
                    startMusicServiceAction(MusicObserver.PlayType.program.ordinal, musicInfo)
                }
                // Collecting needs an album, so without mMusicAlbum the click is ignored.
                R.id.album_music_collect_txt -> if (mMusicAlbum != null) {
                    sendCollectAlbum(mMusicAlbum!!.albumId)
                }
            }
        }

    }

    /**
     * Holds the views of one song row. bindMusicItemViewHolder writes the song name into both
     * mMusicNameTxt and mMusicAuthorTxt, and the author into mAlbumNameTxt, which is looked up
     * under album_intro_txt.
     */
    inner class MusicItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mMusicAuthorTxt: TextView
        var mMusicNameTxt: TextView
        var borderTxt: TextView
        var mAlbumNameTxt: TextView
        var mAlbumInfoLayout: LinearLayout
        var mMusicPlayImg: ImageView
        var mMusicInfoLayout: RelativeLayout

        init {
            mMusicAuthorTxt = itemView.findViewById<TextView>(R.id.music_author_txt)
            mMusicNameTxt = itemView.findViewById<TextView>(R.id.music_name_txt)
            borderTxt = itemView.findViewById<TextView>(R.id.border_txt)
            mAlbumNameTxt = itemView.findViewById<TextView>(R.id.album_intro_txt)
            mAlbumInfoLayout = itemView.findViewById<LinearLayout>(R.id.album_info_layout)
            mMusicPlayImg = itemView.findViewById<ImageView>(R.id.music_play_img)
            mMusicInfoLayout = itemView.findViewById<RelativeLayout>(R.id.music_info_layout)
        }

    }

    private fun bindMusicItemViewHolder(viewHolder: MusicItemViewHolder, position: Int) {
        // Rows are recycled, so every branch below resets both the icon and the title color. A
        // branch that skipped either one would carry the previous song's look into this row.
        viewHolder.mMusicPlayImg.visibility = View.VISIBLE
        if (mMusicInfoList != null) {
            // position - 1 skips the header row.
            val musicId = mMusicInfoList!![position - 1].musicId
            if (mCurMusicId == musicId) {
                val albumId = mMusicInfoList!![position - 1].albumId
                // A matching id alone is not enough: the song must also belong to mMusicAlbum. A
                // song with the current id shown from a different album's list therefore stays
                // unhighlighted.
                if (mMusicAlbum != null && albumId == mMusicAlbum!!.albumId) {
                    if (MusicPlayerService.getInstance() != null
                            && MusicPlayerService.getInstance().isPlayingNow) {
                        // While playing, the animated music_playing drawable is set fresh and
                        // started, and the title turns red.
                        viewHolder.mMusicPlayImg.setImageResource(R.drawable.music_playing)
                        val animationDrawable = viewHolder.mMusicPlayImg.drawable as AnimationDrawable
                        animationDrawable.start()
                        viewHolder.mMusicAuthorTxt
                                .setTextColor(mContext.resources.getColor(R.color.color_f7182d))
                    } else if (MusicPlayerService.getInstance() != null &&
                            MusicPlayerService.getInstance().curPlayStatus != null && MusicPlayerService.getInstance().curPlayStatus == PlayStatus.PAUSE) {
                        // When paused, the icon is set to the playing drawable without starting
                        // it. If an animation drawable is already attached, the running drawable is
                        // stopped instead.
                        if (viewHolder.mMusicPlayImg.drawable is AnimationDrawable) {
                            val animationDrawable = viewHolder.mMusicPlayImg
                                    .drawable as? AnimationDrawable
                            animationDrawable?.stop()
                        } else {
                            viewHolder.mMusicPlayImg
                                    .setImageResource(R.drawable.music_playing)
                        }
                        viewHolder.mMusicAuthorTxt
                                .setTextColor(mContext.resources.getColor(R.color.color_f7182d))
                    } else {
                        // This is the current song, but the service is neither playing nor paused,
                        // or the service does not exist. Any running animation is stopped, and the
                        // static play_flag icon with dark text is shown.
                        if (viewHolder.mMusicPlayImg.drawable is AnimationDrawable) {
                            val animationDrawable = viewHolder.mMusicPlayImg
                                    .drawable as? AnimationDrawable
                            animationDrawable?.stop()
                        }
                        viewHolder.mMusicAuthorTxt
                                .setTextColor(mContext.resources.getColor(R.color.color_212121))
                        viewHolder.mMusicPlayImg.setImageResource(R.drawable.play_flag)
                    }
                } else {
                    // The id matches but the album does not, so the row is drawn like any other
                    // song.
                    if (viewHolder.mMusicPlayImg.drawable is AnimationDrawable) {
                        val animationDrawable = viewHolder.mMusicPlayImg
                                .drawable as? AnimationDrawable
                        animationDrawable?.stop()
                    }
                    viewHolder.mMusicPlayImg.setImageResource(R.drawable.play_flag)
                    viewHolder.mMusicAuthorTxt
                            .setTextColor(mContext.resources.getColor(R.color.color_212121))
                }
            } else {
                // Any other song: an animation left over from a recycled row is stopped, then
                // play_flag and dark text are shown.
                if (viewHolder.mMusicPlayImg.drawable is AnimationDrawable) {
                    val animationDrawable = viewHolder.mMusicPlayImg
                            .drawable as? AnimationDrawable
                    animationDrawable?.stop()
                }
                viewHolder.mMusicPlayImg.setImageResource(R.drawable.play_flag)
                viewHolder.mMusicAuthorTxt.setTextColor(mContext.resources.getColor(R.color.color_212121))
            }
            val authorName = mMusicInfoList!![position - 1].musicAuthor
            viewHolder.mMusicNameTxt.text = mMusicInfoList!![position - 1].musicName
            viewHolder.mAlbumNameTxt.text = authorName
            // The dash separator appears only when there is an author, so a song without one shows
            // just its name.
            if (!TextUtils.isEmpty(authorName)) {
                viewHolder.borderTxt.text = "-"
            } else {
                viewHolder.borderTxt.text = ""
            }
            viewHolder.mMusicAuthorTxt.text = mMusicInfoList!![position - 1].musicName
            // The listener captures the position from this bind and reads the list again at click
            // time. Without a network connection it only shows a toast.
            viewHolder.itemView.setOnClickListener {
                if (!NetState.getInstance().isNetWorkConnected) {
                    Toast.makeText(MyApplication.getInstance(),
                            R.string.network_is_invalid,
                                   Toast.LENGTH_SHORT).show()
                } else {
                    Log.i("dev", "itemListener onItemClick() 点播一项 position" + position)
                    if (mMusicInfoList != null && !mMusicInfoList!!.isEmpty()) {
                        val musicInfo = mMusicInfoList!![position - 1]
                        setCurMusicId(musicInfo.musicId)
                        // Redraws before leaving, so the clicked row is already highlighted when
                        // the user comes back.
                        notifyDataSetChanged()
                        gotoMusicPlayActivity(musicInfo)
                    }
                }
            }
        }
    }

    private fun gotoMusicPlayActivity(musicInfo: MusicInfo?) {
        if (musicInfo != null) {
            // The service is started only if it is playing a different song, or if there is no
            // service, nothing is playing, or it has no song. If it is already playing this same
            // song, it keeps playing and only the player screen opens. For example, with id 5
            // playing, a click on id 5 skips startService and a click on id 6 calls it.
            if (MusicPlayerService.getInstance() != null &&
                    MusicPlayerService.getInstance().isPlayingNow && MusicPlayerService.getInstance().musicInfo != null &&
                    MusicPlayerService.getInstance().musicInfo.musicId != musicInfo.musicId) {
                startMusicServiceAction(MusicObserver.PlayType.program.ordinal,
                        musicInfo)
            } else if (MusicPlayerService.getInstance() == null || !MusicPlayerService.getInstance().isPlayingNow
                    || MusicPlayerService.getInstance().musicInfo == null) {
                startMusicServiceAction(MusicObserver.PlayType.program.ordinal,
                        musicInfo)
            }
            // The album is stored in MusicDataManager and also put on the intent next to the song.
            MusicDataManager.getInstance().musicAlbum = mMusicAlbum
            val intent = Intent()
            intent.setClass(mContext, MusicPlayActivity::class.java)
            intent.putExtra(Constants.Music.ALBUM_BEAN, mMusicAlbum)
            intent.putExtra(Constants.Music.MusicInfo, musicInfo)
            mContext.startActivity(intent)
        }
    }

    private fun bindMusicHeaderViewHolder(viewHolder: MusicHeaderViewHolder, position: Int) {
        val drawable = mContext.resources.getDrawable(R.drawable.album_flag)
        val size = mContext.resources.getDimensionPixelSize(R.dimen.east_dip_20)
        // The album icon gets a square of east_dip_20 as its bounds, because setCompoundDrawables
        // needs bounds set before it can draw.
        drawable.setBounds(0, 0, size, size)
        viewHolder.mPlayAllTxt
                .setCompoundDrawables(drawable, null, null, null)
        viewHolder.mPlayAllTxt
                .compoundDrawablePadding = mContext.resources
                .getDimensionPixelSize(R.dimen.east_dip_5)
        if (mMusicAlbum != null) {
            val url = mMusicAlbum!!.img
            // The cover is loaded as a Bitmap into a SimpleTarget instead of straight into the
            // ImageView, so the same bitmap can also feed the blurred background set by
            // setMusicBackGround.
            Glide.with(mContext)
                    .load(url)
                    .asBitmap()
                    .error(R.drawable.bg_home_zhuanti)
                    .into(object : SimpleTarget<Bitmap>() {
                        @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
                        override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                            if (viewHolder.mAlbumCoverImg != null) {
                                viewHolder.mAlbumCoverImg.setImageBitmap(resource!!)
                                setMusicBackGround(viewHolder.rootView, resource)
                            }
                        }
                    })
        }
        viewHolder.mPlayAllTxt.isEnabled = true
        // Both counts are written only when there are songs. With an empty list, the count views
        // keep whatever text they already hold.
        if (mMusicInfoList != null && mMusicInfoList!!.size > 0) {
            viewHolder.mPlayCountTxt
                    .text = mMusicAlbum?.browseCount.toString() + mContext.getString(R.string.people_play)

            viewHolder.mAlbumMusicNumTxt
                    .text = mMusicInfoList!!.size.toString() + mContext.getString(R.string.song)
        }
        if (mMusicAlbum != null) {
            viewHolder.mAlbumIntroTxt.text = mMusicAlbum?.albumName
        }
        // The collected or uncollected icon is set only when a cached token exists and an album is
        // present. Otherwise the view keeps its current drawable.
        if (!TextUtils.isEmpty(CacheDataUtils.getToken(MyApplication.getInstance()))) {
            if (mMusicAlbum != null) {
                val isCollect = MusicUtil.getInstance().judgeIsCollect(mMusicAlbum!!.albumId)
                if (isCollect) {
                    setCollectText(viewHolder.mAlbumMusicCollectTxt, true)
                } else {
                    setCollectText(viewHolder.mAlbumMusicCollectTxt, false)
                }
            }
        }
        // Only these two views are routed into MusicHeaderViewHolder.onClick. The listeners are
        // registered again on every bind.
        viewHolder.mAlbumMusicCollectTxt.setOnClickListener(viewHolder)
        viewHolder.mPlayAllTxt.setOnClickListener(viewHolder)
    }

    fun sendCollectAlbum(albumId: Int) {
        // The cached token is appended to COLLECT_ALBUM as an &token= parameter, so a retry after
        // a new token builds a fresh URL.
        val url = Constants.url.COLLECT_ALBUM +
                "&token=" + CacheDataUtils.getToken(MyApplication.getInstance())
        MusicUtil.getInstance().collectAlbum(url,
                albumId, object : AbstractTokenCallBack(mContext, false) {
            override fun onResponse(result: String, i: Int) {
                super.onResponse(result, i)
                // An empty body counts as a failure and only shows a try-later toast.
                if (TextUtils.isEmpty(result)) {
                    Toast.makeText(MyApplication.getInstance(),
                            R.string.music_album_collect_error_delay_later,
                            Toast.LENGTH_SHORT).show()
                } else {
                    try {
                        val jsonObject = JSONObject(result)
                        val state = jsonObject.optInt("state")
                        val error_code = jsonObject.optInt("error_code")
                        // Only two outcomes change state: a non-zero state with
                        // ALREADY_COLLECT_25003, and a zero state with code "10001". Both call
                        // addAlbumCollect and switch the header icon to collected, and any other
                        // combination leaves everything unchanged.
                        if (state != 0) {
                            if (MessageDef.ALREADY_COLLECT_25003 == error_code) {
                                Toast.makeText(MyApplication.getInstance(),
                                        R.string.album_already_collect,
                                        Toast.LENGTH_SHORT).show()
                                if (mMusicAlbum != null) {
                                    MusicUtil.getInstance().addAlbumCollect(mMusicAlbum!!.albumId)
                                }
                                if (mMusicHeaderviewHolder != null) {
                                    setCollectText(mMusicHeaderviewHolder.mAlbumMusicCollectTxt, true)
                                }
                            }
                        } else {
                            // getString throws when "code" is missing. The catch below then ends
                            // the handling with no toast and no icon change.
                            val code = jsonObject.getString("code")
                            if ("10001" == code) {
                                if (mMusicHeaderviewHolder != null) {
                                    setCollectText(mMusicHeaderviewHolder.mAlbumMusicCollectTxt, true)
                                }
                                if (mMusicAlbum != null) {
                                    MusicUtil.getInstance().addAlbumCollect(mMusicAlbum!!.albumId)
                                }
                                Toast.makeText(MyApplication.getInstance(),
                                        R.string.album_collect,
                                        Toast.LENGTH_SHORT).show()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            // When the token callback asks for a new login, the login screen opens carrying
            // albumId, and onActivityResult later retries the collect.
            override fun reLogin() {
                login(albumId)
            }

            // Once a token has been obtained, the whole request is sent again, so the new token
            // goes into the URL.
            override fun doAfterGetToken() {
                sendCollectAlbum(albumId)
            }

            override fun myError(call: Call, e: java.lang.Exception, id: Int) {
                ILog.i("MusicPlayRecyclerAdapter", "sendCollectAlbum myError info=>" + e.message)
            }
        })
    }

    /**
     * LoginActivity is started only when mContext is an AlbumDetailActivity, because
     * startActivityForResult needs an Activity; with any other context nothing opens. Request code
     * 22 must match the check in onActivityResult.
     */
    fun login(albumId: Int) {
        val intent = Intent()
        intent.setClass(mContext,
                LoginActivity::class.java)
        intent.putExtra("isFromMusicPlay", true)
        intent.putExtra(Constants.Music.ALBUM_ID, albumId)
        if (mContext is AlbumDetailActivity) {
            (mContext as AlbumDetailActivity).startActivityForResult(intent, 22)
        }
    }

    /**
     * The body catches OutOfMemoryError as well as other exceptions, so a large cover only loses
     * its blurred background and the list does not crash.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    fun setMusicBackGround(layout: View, bm: Bitmap) {
        try {
            // Bitmap.copy gives BitmapUtil.doBlur a new mutable RGB_565 bitmap instead of the one
            // shown in the cover ImageView. The result becomes the header background.
            val bg = BitmapUtil.doBlur(bm.copy(Bitmap.Config.RGB_565, true), 10, true)
            @Suppress("DEPRECATION")
            layout.background = BitmapDrawable(bg)
        } catch (e: OutOfMemoryError) {
            Log.e("", "[MusicPlay] refreshBG OutOfMemoryError")
        } catch (e: Exception) {
            Log.e("MusicPlay", e.message)
        }
    }

    /**
     * startService creates MusicPlayerService if it is not running, or delivers this intent to the
     * running one. The intent carries the play type ordinal under musicTag and the song, which may
     * be null, under MusicInfo.
     */
    private fun startMusicServiceAction(action: Int, musicInfo: MusicInfo?) {
        val musicService = Intent()
        musicService.setClass(mContext,
                MusicPlayerService::class.java)
        musicService.putExtra("musicTag", action)
        musicService.putExtra("MusicInfo", musicInfo)
        mContext.startService(musicService)
    }

    /**
     * The host activity must forward its results here. A request-22 result carrying ALBUM_ID
     * retries the collect; for example, ALBUM_ID 7 calls sendCollectAlbum(7). A missing extra
     * yields -1 and is ignored, as is a result with no data.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 22 && data != null) {
            val albumId = data.getIntExtra(Constants.Music.ALBUM_ID, -1)
            if (albumId >= 0) {
                sendCollectAlbum(albumId)
            }
        }
    }
}
