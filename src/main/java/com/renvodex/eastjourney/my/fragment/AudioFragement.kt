/*
 * Shows the user's play-record list of audio tracks fetched from the server, or an empty
 * placeholder when there is nothing to show. initData builds the request URL from the cached
 * token, starts the asynchronous GET and registers a playing listener and an observer with the
 * MusicUtil singleton. A successful response is parsed into MusicInfo entries, which are then
 * handed to a new PlayRecordAdapter, while setEmptyLayout switches between the list and the
 * placeholder. Playback events mark the current track in the adapter, and onDestroy clears the
 * data and unregisters both callbacks.
 */
package com.renvodex.eastjourney.my.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.Toast
import com.renvodex.eastjourney.R
import com.renvodex.eastjourney.activity.BaseActivity
import com.renvodex.eastjourney.base.BaseFragment
import com.renvodex.eastjourney.constant.Constants
import com.renvodex.eastjourney.music.MusicObserver
import com.renvodex.eastjourney.music.PlayStatus
import com.renvodex.eastjourney.music.bean.MusicInfo
import com.renvodex.eastjourney.music.listener.MusicPlayingListener
import com.renvodex.eastjourney.music.utils.MusicUtil
import com.renvodex.eastjourney.music.adapter.PlayRecordAdapter
import com.renvodex.eastjourney.utils.CacheDataUtils
import com.renvodex.eastjourney.utils.ILog
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

class AudioFragement : BaseFragment() {

    private lateinit var mAudioList: ListView
    private lateinit var mEmptyLayout: LinearLayout
    private var mAudioArrayList = ArrayList<MusicInfo>()
    private var mAudioInfo: MusicInfo? = null
    private var mAudioAdapter: PlayRecordAdapter? = null

    override fun initView(): View {
        val view = View.inflate(context, R.layout.fragment_audio_response, null)
        mAudioList = view.findViewById<ListView>(R.id.comment_response_list)
        mEmptyLayout = view.findViewById<LinearLayout>(R.id.empty_ll)
        return view
    }


    override fun initData() {
        // url is lateinit, so it must be assigned here before getAudioRecord reads it; reading it
        // earlier would throw UninitializedPropertyAccessException.
        url = Constants.url.PLAY_RECORD + "&token=" + CacheDataUtils.getToken(context)
        getAudioRecord()
        // The callbacks are registered while the request may still be running, so the listener has
        // to cope with an empty list and a null adapter.
        MusicUtil.getInstance().setMusicPlayRecordListener(mPlayRecordListener)
        MusicUtil.getInstance().setPlayRecordMusicObserver(mAudiObserver)
    }

    private lateinit var url: String

    private fun getAudioRecord() {
        (context as BaseActivity).showLoadingDialog(true)
        // The call is asynchronous; the loading dialog shown just before is dismissed in both
        // onError and onResponse, and both casts assume the host activity is a BaseActivity.
        OkHttpUtils.get().url(url).build().execute(object : StringCallback() {

            override fun onError(call: Call, e: Exception, id: Int) {
                (context as BaseActivity).dismissLoadingDialog()
                ILog.e("audiofragment", e.message)
                Toast.makeText(context, context!!.getString(R.string.get_record_error), Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(response: String?, id: Int) {
                (context as BaseActivity).dismissLoadingDialog()
                if (response != null) {
                    try {
                        val jsonObject = JSONObject(response)
                        // optInt returns 0 when "state" is missing, so a response without it takes
                        // the same branch as state 0.
                        val state = jsonObject.optInt("state")
                        val code = jsonObject.optString("code")
                        // This code value stops handling before state or data are read and shows
                        // the placeholder.
                        if ("00009" == code) {
                            setEmptyLayout(true)
                            return
                        }
                        // The list is made visible first, then hidden again below if state is
                        // non-zero or data is empty.
                        setEmptyLayout(false)
                        if (state != 0) {
                            setEmptyLayout(true)
                        } else {
                            // 得到数据
                            val datas = jsonObject.optJSONArray("data")

                            // optJSONArray returns null when "data" is absent or is not an array,
                            // and both cases show the placeholder.
                            if (datas == null || datas.length() == 0) {
                                setEmptyLayout(true)
                            } else {
                                setEmptyLayout(false)
                                val length = datas.length()
                                for (i in 0 until length) {
                                    val data = datas.getJSONObject(i)
                                    val musicInfo = MusicInfo()
                                    musicInfo.setMusicId(data.optInt("music_id"))
                                    musicInfo.setMusicName(data.optString("music_name"))
                                    musicInfo.setMusicUrl(data.optString("files"))
                                    musicInfo.setImgUrl(data.optString("music_img_public"))
                                    musicInfo.setImg(data.optString("img"))
                                    musicInfo.setMusicIsPublic("" + data.optInt("music_is_public").toString())
                                    musicInfo.setAlbumId(data.optInt("album_id"))
                                    musicInfo.setAlbumName(data.optString("album_name"))
                                    musicInfo.setMusicAuthor(data.optString("author"))
                                    musicInfo.setLastRecordTime(data.optString("last_record_time"))
                                    // Entries are appended to the existing list in server order.
                                    mAudioArrayList.add(musicInfo)
                                }

                                // The adapter is created only after every row has been parsed, so
                                // the list appears all at once.
                                initAdapter()
                            }
                        }
                    } catch (e: Exception) {
                        // Any parse failure, such as a malformed body or a non-object element in
                        // data, ends with the placeholder shown.
                        e.printStackTrace()
                        setEmptyLayout(true)
                    }

                } else {
                    setEmptyLayout(true)
                }
            }
        })
    }


    private fun initAdapter() {
        mAudioAdapter = PlayRecordAdapter(context, mAudioArrayList, -1)
        mAudioList.adapter = mAudioAdapter
    }

    private val mPlayRecordListener = object : MusicPlayingListener {

        override fun onStart(musicInfo: MusicInfo?) {

        }

        override fun onPlaying(musicInfo: MusicInfo?, playStatus: PlayStatus, position: Int) {

            // Events that arrive before any records are loaded, or that carry no track, are
            // ignored.
            if (musicInfo == null || mAudioArrayList.isEmpty()) {
                return
            }
            val musicId = musicInfo.musicId
            // The safe calls cover the case where playback is reported before initAdapter has run.
            mAudioAdapter?.setCurMusicId(musicId)
            mAudioAdapter?.notifyDataSetChanged()
        }

        override fun updatePlayOrderBtn(isLoop: Boolean) {

        }

        override fun updatePreNextBtn(existPre: Boolean, existNext: Boolean) {

        }

        override fun exitPlayService() {

        }
    }

    /**
     * Exactly one of the two views is visible after each call.
     */
    private fun setEmptyLayout(isShow: Boolean) {
        if (isShow) {
            mAudioList.visibility = View.GONE
            mEmptyLayout.visibility = View.VISIBLE
        } else {
            mAudioList.visibility = View.VISIBLE
            mEmptyLayout.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the callbacks back to null means the MusicUtil singleton keeps no reference to
        // this fragment's listener or observer after it is destroyed.
        mAudioAdapter?.clear()
        mAudioArrayList.clear()
        MusicUtil.getInstance().setMusicPlayRecordListener(null)
        MusicUtil.getInstance().setPlayRecordMusicObserver(null)
        mAudiObserver = null
    }

    /**
     * Of its callbacks, only showLoadingDialog does any work; it returns early when the fragment
     * has no context.
     */
    private var mAudiObserver: MusicObserver? =  object: MusicObserver {
        override fun updateUI(type: MusicObserver.PlayType, playStatus: PlayStatus) {

        }

        override fun showToast(toast: String) {

        }

        override fun showLoadingDialog(show: Boolean) {
            if (context == null) return
            if (show) {
                (context as BaseActivity).showLoadingDialog()
            } else {
                (context as BaseActivity).dismissLoadingDialog()
            }
        }

        override fun exitPlayService() {

        }

    }
}
