/*
 * Runs a search entry screen: it binds its views, shows past search words from preferences in one
 * tag flow layout, and fetches hot words over HTTP into another. Tapping a tag or the search icon
 * opens SearchResultActivity with the chosen word and the default word, using request code 66.
 * When that request returns, history is read again from preferences, and the adapter and click
 * listener are rebuilt. History is stored as one string joined by "|". initView must run before
 * requestHotWork, because the response handler writes into views that initView binds.
 */
package com.renvodex.eastjourney.search

import android.annotation.TargetApi
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.renvodex.eastjourney.R
import com.renvodex.eastjourney.activity.BaseActivity
import com.renvodex.eastjourney.app.AppInterview
import com.renvodex.eastjourney.app.MyApplication
import com.renvodex.eastjourney.constant.Constants
import com.renvodex.eastjourney.preference.EastJourneyPrference
import com.renvodex.eastjourney.utils.ILog
import com.renvodex.eastjourney.view.flowlayout.FlowLayout
import com.renvodex.eastjourney.view.flowlayout.TagAdapter
import com.renvodex.eastjourney.view.flowlayout.TagFlowLayout
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

import org.json.JSONObject

class MainSearchActivity : BaseActivity(), View.OnClickListener {
    lateinit var mBackLayout: View
    lateinit var mSearchEditTxt: EditText
    lateinit var mHotSearchFlowLayout: TagFlowLayout
    lateinit var mHistorySearchFlowLayout: TagFlowLayout
    lateinit var mClearHistoryTxt: TextView
    lateinit var mSearchImg: ImageView
    lateinit var mInflat: LayoutInflater

    /**
     * Filled by the hot-word response. Tag click positions index into it, so it must stay in step
     * with the adapter set on the hot layout.
     */
    val mHostSearchWords: ArrayList<String> = ArrayList()
    /**
     * Reloads assign a new list instead of changing this one. Click listeners read this field at
     * click time, so they index whichever list is current.
     */
    private var mHistorySearchWords: MutableList<String> = ArrayList()

    /**
     * Empty until the hot-word response sets it. It then serves as the edit text hint and is
     * passed to every search as the default word.
     */
    var mDefaultSearchWord: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_search)
        mInflat = LayoutInflater.from(this)
        AppInterview.appInterView(MyApplication.getInstance(), "0004", "")
        initView()
        // Asynchronous, so history shows at once and hot words appear only after the response is
        // handled.
        requestHotWork()
    }

    fun initData() {
    }

    fun initView() {
        mBackLayout = findViewById(R.id.ll_back_guide)
        mBackLayout.setOnClickListener(this)

        mSearchEditTxt = findViewById<EditText>(R.id.searchEditTxt)

        mHotSearchFlowLayout = findViewById<TagFlowLayout>(R.id.hotSearchflowlayout)

        mHistorySearchFlowLayout = findViewById<TagFlowLayout>(R.id.historySearchflowlayout)

        mClearHistoryTxt = findViewById<TextView>(R.id.clearHistoryTxt)

        mSearchImg = findViewById<ImageView>(R.id.searchImg)
        mSearchImg.setOnClickListener(this)
        mClearHistoryTxt.setOnClickListener(this)

        // Loaded before the adapter, listener and setClearVisible, which all read this list.
        mHistorySearchWords = getSearchHistory()
        mHistorySearchFlowLayout.adapter = getTagAdapter(mHistorySearchWords)
        setClearVisible()
        mHistorySearchFlowLayout.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener{
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                doSearch(mHistorySearchWords.get(position))
                return true
            }

        })
    }

    /**
     * Builds a new adapter on each call and serves both layouts. Each tag is a TextView from
     * search_item_layout with the word as its text.
     */
    fun getTagAdapter(list: List<String>) :TagAdapter<String>{
        return object : TagAdapter<String>(list) {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                var tv: TextView = mInflat.inflate(R.layout.search_item_layout, mHistorySearchFlowLayout, false) as TextView
                tv.text = s
                return tv
            }
        }
    }


    private fun requestHotWork() {
        OkHttpUtils
                .get()
                .url(Constants.url.SEARCH_HOT_WORDS)
                .build()
                .execute(object : StringCallback() {
                    @RequiresApi(Build.VERSION_CODES.KITKAT)
                    override fun onResponse(response: String?, id: Int) {
                        ILog.i("MainSearchActivity", "requestHotWork onResponse=>$response")
                        try {
                            // Any exception thrown while parsing is caught below and only logged.
                            // Words already added before the exception stay in the list.
                            var objectJson = JSONObject(response)
                            var state = objectJson.optInt("state")
                            // Only state 0 is handled; any other state leaves the hot list, hint
                            // and listener as they were.
                            if (state == 0) {
                                var dataArray = objectJson.optJSONObject("data").optJSONArray("hot_key")
                                // Each entry is an object whose key field holds the word, so
                                // [{key:a},{key:b}] appends a, then b.
                                for (item in 0 until dataArray.length()) {
                                    var s = dataArray.optJSONObject(item).optString("key")
                                    mHostSearchWords.add(s)
                                }
                                var s = objectJson.optJSONObject("data").optString("default_key")
                                mDefaultSearchWord = s
                                // The hint doubles as the query when the search icon is tapped
                                // with an empty box.
                                mSearchEditTxt.hint = mDefaultSearchWord
                                mHotSearchFlowLayout.adapter = getTagAdapter(mHostSearchWords)
                                mHotSearchFlowLayout.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener{
                                    override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                                        doSearch((mHostSearchWords[position]))
                                        return true
                                    }

                                })
                            }
                        } catch (e: Exception) {
                            ILog.i("MainSearchActivity", "requestHotWork onResponse exception=>${e.message}")
                        }

                    }

                    override fun onError(call: Call?, e: Exception?, id: Int) {
                        ILog.i("MainSearchActivity", "requestHotWork onError=>${e?.message}")
                    }

                })
    }

    /**
     * Splits the stored string on "|", so "a|b" gives [a, b]. A null or empty value, or any
     * exception, gives an empty mutable list instead.
     */
    fun getSearchHistory(): MutableList<String> {
        var dataList: MutableList<String>
        try {
            var search = EastJourneyPrference.getSearchHistory()
            if (TextUtils.isEmpty(search)) dataList = ArrayList() else dataList = search.split("|").toMutableList()
        } catch (e: Exception) {
            dataList = ArrayList()
        }
        return dataList
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    fun doSearch(searchWord: String) {
        var intent = Intent(this, SearchResultActivity::class.java)
        intent.putExtra(Constants.Search.SEARCH_WORD, searchWord);
        intent.putExtra(Constants.Search.SEARCH_DEFAULT_WORD, mDefaultSearchWord);
        startActivityForResult(intent, 66)
    }

    /**
     * The clear link is shown only while the in-memory history list has at least one word.
     */
    private fun setClearVisible() {
        if(!mHistorySearchWords.isEmpty()) {
            mClearHistoryTxt.visibility = View.VISIBLE
        } else {
            mClearHistoryTxt.visibility = View.GONE
        }
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.ll_back_guide -> {
                finish()
            }
            R.id.clearHistoryTxt -> {
                // Clears the stored history, then empties the list and rebuilds the adapter so the
                // layout shows no tags.
                EastJourneyPrference.saveSearchHistory("")
                mHistorySearchWords.clear()
                mHistorySearchFlowLayout.adapter = getTagAdapter(mHistorySearchWords)
                setClearVisible()
            }
            R.id.searchImg -> {
                // An empty box falls back to the hint, which holds the default word only after hot
                // words have loaded.
                var searchwork = mSearchEditTxt.text.toString()
                if(TextUtils.isEmpty(searchwork)) {
                    doSearch(mSearchEditTxt.hint.toString())
                } else {
                    doSearch(searchwork)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for request code 66 whatever the resultCode is, so any change to the stored history
        // while the result screen was open shows up here.
        if(requestCode == 66) {
            mHistorySearchWords = getSearchHistory()
            setClearVisible()
            mHistorySearchFlowLayout.adapter = getTagAdapter(mHistorySearchWords)
            // A new listener is set alongside the new adapter. Like the one in initView, it reads
            // mHistorySearchWords when a tag is clicked.
            mHistorySearchFlowLayout.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener{
                override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                    doSearch((mHistorySearchWords[position]))
                    return true
                }

            })
        }
    }
}
