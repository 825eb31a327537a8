/*
 * Loads the signed-in user's travel articles with a GET request and lists them, or shows an empty
 * layout when there are none. initView has to run before initData, because the network callbacks
 * and setEmptyLayout reach both views through !!. The host activity's loading dialog is shown
 * before the request and dismissed at the start of both callbacks, so the host must be a
 * BaseActivity. Each article in the JSON reply becomes a SpecialArticleBean appended to
 * mTravelArrayList, and a SpecialArticleAdapter is built over that list.
 */
package com.renvodex.eastjourney.my.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import com.renvodex.eastjourney.R
import com.renvodex.eastjourney.activity.BaseActivity
import com.renvodex.eastjourney.base.BaseFragment
import com.renvodex.eastjourney.constant.Constants
import com.renvodex.eastjourney.travel.adapter.SpecialArticleAdapter
import com.renvodex.eastjourney.travel.bean.SpecialArticleBean
import com.renvodex.eastjourney.utils.CacheDataUtils
import com.renvodex.eastjourney.utils.ILog
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONException
import org.json.JSONObject

class TravelFragement : BaseFragment() {

    /**
     * Backs the list adapter; each successful response appends its articles here.
     */
    private val mTravelArrayList=ArrayList<SpecialArticleBean>()
    private var mTravelList: ListView?=null
    private var mTravelAdapter: SpecialArticleAdapter?=null
    private var mEmptyLayout:LinearLayout?=null
    /**
     * Assigned in initData; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var url_2: String

    /**
     * Inflates with no parent. The casts throw ClassCastException if these ids name other view
     * types.
     */
    override fun initView(): View {
        val view=View.inflate(context,R.layout.fragment_audio_response,null)
        mTravelList =view.findViewById<View>(R.id.comment_response_list) as ListView
        mEmptyLayout =view.findViewById<View>(R.id.empty_ll) as LinearLayout
        // Setting the divider to null removes the separator lines between rows.
        mTravelList!!.divider=null
        return view
    }

    /**
     * Builds the URL from the cached token and then starts the load, so initView must have run
     * first.
     */
    override fun initData() {

        // MY_TRAVEL_ARTICLE_URL already ends with "&token=", so only the cached token is appended.
        url_2 = Constants.url.MY_TRAVEL_ARTICLE_URL + CacheDataUtils.getToken(context)
        getMyTravelArticle()
    }



    /**
     * Shows the dialog, sends the GET request, and then fills the list or shows the empty layout
     * from the callbacks.
     */
    private fun getMyTravelArticle(){
        (context as BaseActivity).showLoadingDialog(true)
        OkHttpUtils
                .get()
                .url(url_2)
                .build()
                .execute(object :StringCallback() {
                    // Checks run in this order: null body, unparsable JSON, code "00009", then
                    // state. A state other than -1 or 0 leaves both views unchanged.
                    override fun onResponse(response: String?, id: Int) {
                        (context as BaseActivity).dismissLoadingDialog()
                        ILog.e("travel",response)
                        if(response==null){
                            setEmptyLayout(true)
                        }else{
                            // Only a JSONException is caught here; a bad body shows the empty
                            // layout and returns early.
                            val jsonObject= try { JSONObject(response) } catch (e: JSONException) { setEmptyLayout(true); return }
                            // A missing "state" reads as 0, so a reply with a non-empty "data"
                            // array is still listed.
                            val state=jsonObject.optInt("state")
                            val code=jsonObject.optString("code")
                            // The code is checked first, so "00009" shows the empty layout even
                            // when state is 0.
                            if ("00009"==code){
                                setEmptyLayout(true)
                            }else {
                                when (state) {
                                    -1 -> {
                                        setEmptyLayout(true)
                                    }
                                    0 -> {
                                        // A null result covers both a missing "data" key and a
                                        // non-array value.
                                        val data = jsonObject.optJSONArray("data")
                                        if (data == null || data.length() == 0) {
                                            setEmptyLayout(true)
                                        } else {
                                            // An exception on any item shows the empty layout and
                                            // skips the adapter. Items parsed before it stay in
                                            // the list.
                                            try {
                                                (0 until data.length())
                                                        .asSequence()
                                                        .mapNotNull { data.getJSONObject(it) }
                                                        .forEach { jsonData ->

                                                            val article_name = jsonData.optString("article_name")
                                                            val article_intro = jsonData.optString("article_intro")
                                                            val article_img = jsonData.optString("article_img_public")

                                                            // optInt coerces numeric strings and falls back to
                                                            // 0, so an "article_id" of "12" gives 12 and an
                                                            // absent one gives 0.
                                                            val article_is_public = jsonData.optInt("article_is_public")
                                                            val id = jsonData.optInt("article_id")
                                                            val special_id = jsonData.optInt("special_id")
                                                            val article_type = jsonData.optInt("article_type")
                                                            val last_record_time = jsonData.optString("last_record_time")


                                                            val articleBean = SpecialArticleBean()
                                                            articleBean.setArticleName(article_name)
                                                            articleBean.setArticleIntro(article_intro)
                                                            articleBean.setHeadImg(article_img)

                                                            articleBean.setArticle_is_public(article_is_public)

                                                            // The ints are stored as strings, so an absent id
                                                            // becomes "0".
                                                            articleBean.setId(id.toString())
                                                            articleBean.setSpecialId(special_id.toString())
                                                            articleBean.setArticleType(article_type.toString())


                                                            articleBean.setLast_record_time(last_record_time)
                                                            mTravelArrayList.add(articleBean)
                                                        }
                                            } catch (e: Exception) {
                                                setEmptyLayout(true)
                                                return
                                            }
                                            // A new adapter is created over the whole accumulated
                                            // list; the list's visibility is not changed here.
                                            mTravelAdapter= SpecialArticleAdapter(context, mTravelArrayList)
                                            mTravelList!!.adapter=mTravelAdapter
                                        }
                                    }
                                    else -> {
                                    }
                                }
                            }
                        }

                    }

                    // Called for a failed request; a null exception logs a null message.
                    override fun onError(call: Call?, exception: Exception?, id: Int) {
                        (context as BaseActivity).dismissLoadingDialog()
                        ILog.e("travel",exception?.message)
                        setEmptyLayout(true)
                    }
                })

    }

    /**
     * Shows exactly one of the list and the empty layout. Both views must already be inflated.
     */
    private fun setEmptyLayout(isShow: Boolean){
        if (isShow) {
            mTravelList!!.visibility = View.GONE
            mEmptyLayout!!.visibility = View.VISIBLE
        } else {
            mTravelList!!.visibility = View.VISIBLE
            mEmptyLayout!!.visibility = View.GONE
        }
    }

}
