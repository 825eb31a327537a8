/*
 * Shows search results in a RecyclerView and opens the matching screen when a row is tapped. Each
 * row shows an optional group header, a date and a title with the first match of the search key
 * coloured. The tap handler branches on the row's link table string. Most branches start an
 * activity at once, while album and magazine rows first fetch data over the network and open a
 * screen only from the callback. The list is read on every bind, so a list swapped in with
 * setDataSouce shows only after the caller notifies the adapter.
 */
package com.renvodex.eastjourney.search.adapter

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.renvodex.eastjourney.R
import com.renvodex.eastjourney.activity.BaseActivity
import com.renvodex.eastjourney.activity.ireader.BookDetailActivity
import com.renvodex.eastjourney.activity.ireader.OnlineMagazineActivity
import com.renvodex.eastjourney.bean.ireader.BookInfo
import com.renvodex.eastjourney.constant.Constants
import com.renvodex.eastjourney.game.activity.PlayGameActivity
import com.renvodex.eastjourney.music.activity.AlbumDetailActivity
import com.renvodex.eastjourney.music.listener.HttpResponseListener
import com.renvodex.eastjourney.music.utils.MusicUtil
import com.renvodex.eastjourney.myreader.photoview.PhotoviewActivity
import com.renvodex.eastjourney.search.SearchBean
import com.renvodex.eastjourney.travel.activity.SpecialActivity
import com.renvodex.eastjourney.travel.activity.SpecialArticleDetailActivity
import com.renvodex.eastjourney.travel.activity.TopicActivity
import com.renvodex.eastjourney.utils.CacheDataUtils
import com.renvodex.eastjourney.utils.ConstantsUtil
import com.renvodex.eastjourney.utils.ILog
import com.renvodex.eastjourney.utils.ReLoginUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import java.io.Serializable

import okhttp3.Call

import org.json.JSONObject

/**
 * mContext inflates rows, starts every activity and resolves colours and strings; the magazine
 * error callback also casts it to BaseActivity, so there it must be a BaseActivity or the cast
 * throws ClassCastException.
 */
class SearchResultAdapter(val mContext: Context, var mSearchList: ArrayList<SearchBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mLayoutInfater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * These values are matched with == (string equality) against SearchBean.linkTalbe in the row's
     * click listener.
     */
    val ALBUM: String = "music_album"
    val BOOK: String = "book"
    val MAGAZINE: String = "read_magazine"
    val GAME: String = "game"
    val MUSIC: String = "music"
    val TOPIC: String = "travel_topic"
    val SPECIAL_ARTICLE: String = "travel_article"
    val SPECIAL: String = "travel_special"
    /**
     * Intent extra keys: BOOK_INFO carries a BookInfo to BookDetailActivity and MAGAZINE_INFO
     * carries one to PhotoviewActivity.
     */
    private val BOOK_INFO: String = "book_info"
    private val MAGAZINE_INFO: String = "magazine_info"

    /**
     * Only the reference is replaced and no notify call is made here, so the caller must call
     * notifyDataSetChanged (or similar) before the new rows appear; getItemCount reads the new
     * list's size.
     */
    fun setDataSouce(list: ArrayList<SearchBean>) {
        mSearchList = list
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        var bean: SearchBean =  mSearchList[position]
        (holder as SearchViewHolder)?.let {
            // Both branches set visibility because holders are recycled: a view that hid the
            // header for one row must show it again when bound to a row that has one.
            if (TextUtils.isEmpty(bean.seachTypeTitle)) {
                it.mSeachTypeTitleTxt.visibility = View.GONE
                it.mSearchTypeBorder.visibility = View.GONE
            } else {
                it.mSeachTypeTitleTxt.visibility = View.VISIBLE
                it.mSearchTypeBorder.visibility = View.VISIBLE
                it.mSeachTypeTitleTxt.setText(bean.seachTypeTitle)
            }
            it.mDateTxt.setText(bean.date)
            var containKey = bean.key
            if (TextUtils.isEmpty(containKey)) {
                it.mTitleTxt.setText(bean.searchTitle)
            } else {
                // indexOf finds only the first, case-sensitive match. Title "West Lake tour" with
                // key "Lake" gives i = 5 and colours indices 5 to 9; a key not in the title gives
                // -1, and the title shows uncoloured. EXCLUSIVE_EXCLUSIVE keeps text inserted at
                // either edge uncoloured.
                val styled = SpannableStringBuilder(bean.searchTitle)
                val i = bean.searchTitle.indexOf(containKey)
                if (i >= 0) {
                    styled.setSpan(ForegroundColorSpan(mContext.resources.getColor(R.color.color_FFFFBF00)), i, containKey.length + i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                it.mTitleTxt.setText(styled)
            }
            // A new listener is set on each bind and replaces the old one, so a recycled view
            // always acts on the bean of its current position.
            it.mSearchContentLayout.setOnClickListener {
                var linkTalbe = bean.linkTalbe
                // Link tables with no branch here, such as MUSIC, do nothing on tap.
                if (linkTalbe == ALBUM) {
                    requestAlbumDetail(bean.linkId.toString())
                } else if (linkTalbe == BOOK) {
                    // Only the id is filled in on this BookInfo before it goes to the detail
                    // screen.
                    val bookInfo = BookInfo()
                    bookInfo.id = bean.linkId
                    val intent = Intent(mContext, BookDetailActivity::class.java)
                    intent.putExtra(BOOK_INFO, bookInfo)
                    mContext.startActivity(intent)
                } else if (linkTalbe == MAGAZINE) {
                    var magaziniUrl: String
                    // The token is added to the query only when no new login is needed; otherwise
                    // the bare URL is used.
                    if (ReLoginUtils(mContext).isNeedReLogin("")) {
                        magaziniUrl = Constants.url.NEW_MAGAZINE_READ_URL
                    } else {
                        val token = CacheDataUtils.getToken(mContext)
                        magaziniUrl = Constants.url.NEW_MAGAZINE_READ_URL + "&token=" + token
                    }
                    // The one character just before the first "?" is replaced by "/" plus the link
                    // id, so "abc?k=v" with id 42 becomes "ab/42?k=v". The URL must hold a "?" at
                    // index 1 or later, or replace throws.
                    var str: StringBuilder = StringBuilder(magaziniUrl)
                    val index: Int = str.indexOf("?")
                    str.replace(index - 1, index, "/" + bean.linkId)
                    var u = str.toString()
                    getNewMagazineInfo(u)
                } else if (linkTalbe == GAME) {
                    val gameIntent = Intent(mContext, PlayGameActivity::class.java)
                    gameIntent.putExtra("game_link", "")
                    gameIntent.putExtra("id", bean.linkId.toString())
                    mContext.startActivity(gameIntent)
                } else if (linkTalbe == TOPIC) {
                    val intent = Intent(mContext, TopicActivity::class.java)
                    intent.putExtra("topic_id", bean.linkId.toString())
                    intent.putExtra("fromBanner", true)
                    mContext.startActivity(intent)
                } else if (linkTalbe == SPECIAL_ARTICLE) {
                    // The article id is put as bean.linkId itself, while topic and special put it
                    // as a String, so each receiving screen has to read its extra with the
                    // matching type.
                    val intent = Intent(mContext, SpecialArticleDetailActivity::class.java)
                    intent.putExtra("article_Id", bean.linkId)
                    intent.putExtra("fromRecommend", true)
                    mContext.startActivity(intent)
                } else if (linkTalbe == SPECIAL) {
                    val intent = Intent(mContext, SpecialActivity::class.java)
                    intent.putExtra("special_id", bean.linkId.toString())
                    intent.putExtra("fromRecommend", true)
                    mContext.startActivity(intent)
                }
            }
        }
    }

    /**
     * Every row uses the same layout and viewType is ignored, which is why onBindViewHolder can
     * cast each holder to SearchViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        var view: View =  mLayoutInfater.inflate(R.layout.search_item, parent, false)
        return SearchViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mSearchList.size
    }

    /**
     * The view lookups are done once per inflated row and reused on each bind.
     */
    inner class SearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mSeachTypeTitleTxt: TextView = itemView.findViewById<TextView>(R.id.seachTypeTitleTxt)
        var mSearchTypeBorder: View = itemView.findViewById<View>(R.id.searchTypeBorder)
        var mSearchContentLayout: View = itemView.findViewById<View>(R.id.searchContentLayout)
        var mTitleTxt: TextView = itemView.findViewById<TextView>(R.id.titleTxt)
        var mDateTxt: TextView = itemView.findViewById<TextView>(R.id.dateTxt)
    }
    /**
     * Fetches the album by id and opens AlbumDetailActivity with the parsed bean. If
     * processMusicAlbum returns null, a toast is shown instead, and any exception thrown while
     * parsing or starting the activity is caught and dropped with no message to the user.
     */
    private fun requestAlbumDetail(id: String) {
        val urlWithId = ConstantsUtil.getInstance().getUrlWithId(id, Constants.url.MUSIC_ALBUM_LIST_URL_SUFFIX)
        MusicUtil.getInstance().httpRequest(urlWithId, object : HttpResponseListener {
            override fun onSuccess(response: String?, id: Int, type: String?) {
                ILog.i("SearchResultAdapter", "AlbumDetailActivity.mAlbumInfoListener[onSuccess]:" + response)
                try {
                    val albumBean = MusicUtil.getInstance().processMusicAlbum(response)
                    if (albumBean == null) {
                        Toast.makeText(mContext, mContext.resources.getString(R.string.request_music_album_status_error), Toast.LENGTH_SHORT).show()
                    } else {
                        val intent = Intent(mContext, AlbumDetailActivity::class.java)
                        intent.putExtra("MusicAlbum", albumBean as Serializable)
                        mContext.startActivity(intent)
                    }
                } catch (e: Exception) {

                }

            }

            // A failed request shows the same toast as an album that cannot be parsed.
            override fun onError(call: Call?, e: Exception?, id: Int, type: String?) {
                ILog.i("SearchResultAdapter", "AlbumDetailActivity.mAlbumInfoListener[onError]:" + e?.message)
                Toast.makeText(mContext, mContext.resources.getString(R.string.request_music_album_status_error),Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Issues a GET for the magazine and routes on the JSON reply. State 0 with a data object
     * builds a BookInfo: type 2 opens the online reader with the visit URL and id, and any other
     * type opens PhotoviewActivity with the whole BookInfo. Any other state shows a login prompt
     * only for four error codes.
     */
    private fun getNewMagazineInfo(url: String) {
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(object : StringCallback() {
                    // Only this error path dismisses the loading dialog.
                    override fun onError(call: Call, e: Exception, id: Int) {
                        Toast.makeText(mContext, mContext.getString(R.string.magazine_not_exist), Toast.LENGTH_SHORT).show()
                        (mContext as BaseActivity).dismissLoadingDialog()
                    }

                    override fun onResponse(response: String?, id: Int) {
                        if (response == null) {
                            Toast.makeText(mContext, mContext.getString(R.string.magazine_not_exist), Toast.LENGTH_SHORT).show()
                        } else {
                            try {
                                //解析接口返回数据
                                val jsonObject = JSONObject(response)
                                // optInt yields 0 when "state" is missing, so a reply without it
                                // takes the success branch and then falls to the "not exist" toast
                                // if "data" is also missing.
                                val state = jsonObject.optInt("state")
                                val errorCode = jsonObject.optString("error_code")
                                when (state) {
                                    0 -> {
                                        // When "data" is absent, the Elvis branch shows the toast
                                        // and returns from onResponse, so no screen opens.
                                        val jsonData = jsonObject.optJSONObject("data") ?:
                                                //显示杂志不存在提示
                                                return Toast.makeText(mContext, mContext.getString(R.string.magazine_not_exist), Toast.LENGTH_SHORT).show()
                                        val id = jsonData.optInt("id")
                                        val name = jsonData.optString("name")
                                        val img_public = jsonData.optString("img_public")
                                        val integral = jsonData.optInt("integral")
                                        val level = jsonData.optInt("level")
                                        val views = jsonData.optInt("views")
                                        val intro = jsonData.optString("intro")
                                        val author = jsonData.optString("author")
                                        val read_type = jsonData.optInt("read_type")
                                        val category_id = jsonData.optInt("category_id")
                                        val type = jsonData.optInt("type")
                                        val list_image_url = jsonData.optString("list_image_url")
                                        val visit_url = jsonData.optString("visit_url")
                                        // The arguments are positional, so their order must match
                                        // the BookInfo constructor; integral is passed as a
                                        // String.
                                        var bookInfo = BookInfo(id, name, img_public, integral.toString(), level, views, intro, author, read_type, category_id, type, list_image_url, visit_url)
                                        if (type == 2) {
                                            val intent = Intent(mContext, OnlineMagazineActivity::class.java)
                                            intent.putExtra("online_magazine_url", bookInfo.getVisit_url())
                                            intent.putExtra("online_magazine_id", bookInfo.getId())
                                            mContext.startActivity(intent)
                                        } else {
                                            val intent = Intent(mContext, PhotoviewActivity::class.java)
                                            intent.putExtra(MAGAZINE_INFO, bookInfo as Serializable)
                                            mContext.startActivity(intent)
                                        }
                                    }
                                    else -> {
                                        // optString gives "" for a missing error_code, so any
                                        // non-zero state without one of these four codes ends
                                        // silently.
                                        if (errorCode == "99992" || errorCode == "99993" || errorCode == "99994" || errorCode == "99995") {
                                            //显示去登录提示
                                            Toast.makeText(mContext, mContext.getString(R.string.please_goto_login), Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                // Malformed JSON is only printed to the log; the user sees no
                                // message.
                                e.printStackTrace()
                            }
                        }

                    }
                })
    }
}
