/*
 * Loads the signed-in user's games with a GET request and shows them in a grid, or shows an empty
 * layout when there are none. initView must run before initData, because the network callbacks and
 * setEmptyLayout use the two views through !!. The loading dialog is shown on the host activity
 * before the request and dismissed at the start of both callbacks, so the host must be a
 * BaseActivity. Parsed GameBean objects are appended to mGameArrayList, and the grid adapter is
 * built over that list. The adapter also receives activity results for request code 333.
 */
package com.renvodex.eastjourney.my.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.GridView
import android.widget.LinearLayout
import com.renvodex.eastjourney.R
import com.renvodex.eastjourney.activity.BaseActivity
import com.renvodex.eastjourney.base.BaseFragment
import com.renvodex.eastjourney.constant.Constants
import com.renvodex.eastjourney.game.adapter.SingleGameAdpater
import com.renvodex.eastjourney.game.bean.GameBean
import com.renvodex.eastjourney.utils.CacheDataUtils
import com.renvodex.eastjourney.utils.ILog
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

class GameFragement : BaseFragment() {

    /**
     * Backs the grid adapter; each successful response appends its games here.
     */
    private val mGameArrayList=ArrayList<GameBean>()
    /**
     * Set in initView; stays null until then.
     */
    private var mGameList:GridView?=null
    private var mEmptyLayout:LinearLayout?=null
    /**
     * Stays null until a non-empty list has been parsed; onActivityResult depends on it being set
     * by then.
     */
    private var mGameAdapter:SingleGameAdpater?=null
    /**
     * Assigned in initData; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var url_2: String
    /**
     * Inflates with no parent. The casts throw ClassCastException if these ids name other view
     * types in the layout.
     */
    override fun initView(): View {
        val view=View.inflate(context,R.layout.game_fragment_one_layout,null)

        mGameList=view.findViewById<View>(R.id.more_single_game_gv) as GridView
        mEmptyLayout=view.findViewById<View>(R.id.empty_ll) as LinearLayout
        return view
    }

    /**
     * Builds the URL from the cached token and then starts the load, so the views from initView
     * must already exist.
     */
    override fun initData() {
        // MY_GAME_URL already ends with "&token=", so only the cached token is appended.
        url_2=Constants.url.MY_GAME_URL+CacheDataUtils.getToken(context)
        getMyGame()
    }

    private fun getMyGame(){
        (context as BaseActivity).showLoadingDialog(true)
        OkHttpUtils
                .get()
                .url(url_2)
                .build()
                .execute(object :StringCallback() {
                    // Checks run in this order: null body, unparsable JSON, code "00009", then
                    // state. For example, {"state":0,"data":[]} shows the empty layout, while
                    // {"state":1} falls into the else branch and leaves both views unchanged.
                    override fun onResponse(response: String?, id: Int) {
                        (context as BaseActivity).dismissLoadingDialog()
                        ILog.e("game",response)
                        if(response==null){
                            setEmptyLayout(true)
                        }else{
                            // A body that is not a JSON object shows the empty layout and returns
                            // from onResponse before anything else is read.
                            val jsonObject= try { JSONObject(response) } catch (e: Exception) { setEmptyLayout(true); return }
                            // optInt gives 0 when "state" is missing, so a reply with only a
                            // "data" array is handled as state 0.
                            val state=jsonObject.optInt("state")
                            // optString gives "" when "code" is absent, which never equals
                            // "00009".
                            val code=jsonObject.optString("code")

                            // The code is checked before the state, so "00009" shows the empty
                            // layout even when state is 0.
                            if("00009"==code){
                                setEmptyLayout(true)
                            }else {
                                when (state) {
                                    -1 -> {
                                        setEmptyLayout(true)

                                    }
                                    0 -> {
                                        // optJSONArray returns null when "data" is missing or is
                                        // not an array; both cases are handled by the check below.
                                        val data = jsonObject.optJSONArray("data")
                                        if (data == null || data.length() == 0) {
                                            setEmptyLayout(true)
                                        } else {
                                            // Any exception in the loop shows the empty layout and
                                            // skips adapter setup. Games added before the failing
                                            // item stay in mGameArrayList.
                                            try {
                                                (0 until data.length())
                                                        .asSequence()
                                                        .mapNotNull { data.getJSONObject(it) }
                                                        .forEach { jsonData ->

                                                            val game_id = jsonData.optString("game_id")
                                                            // Each optString call gives "" for a missing field,
                                                            // so the bean setters receive empty strings rather
                                                            // than null.
                                                            val game_name = jsonData.optString("game_name")
                                                            val game_type = jsonData.optString("game_type")
                                                            val description = jsonData.optString("description")
                                                            val across_screen = jsonData.optString("across_screen")
                                                            val game_link = jsonData.optString("game_link_public")
                                                            val pictures = jsonData.optString("pictures_public")
                                                            val icons = jsonData.optString("game_icon_public")
                                                            val point = jsonData.optString("point")
                                                            val play_times = jsonData.optString("play_times")
                                                            val note = jsonData.optString("note")

                                                            val gameBean = GameBean()
                                                            gameBean.setId(game_id)
                                                            gameBean.setGameName(game_name)
                                                            gameBean.setGameType(game_type)
                                                            gameBean.setDescription(description)
                                                            gameBean.setAcrossScreen(across_screen)
                                                            gameBean.setGameLink(game_link)
                                                            gameBean.setPictures(pictures)
                                                            gameBean.setIcons(icons)
                                                            gameBean.setPoint(point)
                                                            gameBean.setPlayCounts(play_times)
                                                            gameBean.setNote(note)
                                                            mGameArrayList.add(gameBean)
                                                        }
                                            } catch (e: Exception) {

                                                setEmptyLayout(true)
                                                return
                                            }
                                            // A new adapter is created over the whole accumulated
                                            // list on each successful load.
                                            mGameAdapter=SingleGameAdpater(context, mGameArrayList)
                                            mGameList!!.adapter=mGameAdapter
                                            // Only the grid's visibility is set here; the empty
                                            // layout keeps the visibility it had.
                                            mGameList!!.visibility=View.VISIBLE

                                        }

                                    }
                                    else -> {
                                    }
                                }
                            }
                        }             }

                    // Called for a failed request; exception may be null, so its message is read
                    // with a safe call.
                    override fun onError(call: Call?, exception: Exception?, id: Int) {
                        (context as BaseActivity).dismissLoadingDialog()
                        ILog.e("game",exception?.message)
                        setEmptyLayout(true)
                    }
                })


    }

    /**
     * Shows exactly one of the grid and the empty layout. Both views must already be inflated.
     */
    private fun setEmptyLayout(isShow: Boolean){
        if (isShow) {
            mGameList!!.visibility = View.GONE
            mEmptyLayout!!.visibility = View.VISIBLE
        } else {
            mGameList!!.visibility = View.VISIBLE
            mEmptyLayout!!.visibility = View.GONE
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Forwards only request code 333 and only when the result is RESULT_OK; other
                // codes or results are dropped here.
                333 -> mGameAdapter!!.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

}
