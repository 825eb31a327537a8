/*
 * Shows search results for a word handed over in the launching intent. onCreate reads the intent
 * extras first, then builds the views and adapter, then requests results; this order matters
 * because the request callbacks use the views and adapter. Each request saves the word through
 * SearchUtil, fetches the result over HTTP, parses it into SearchBean items and shows either the
 * list or the empty layout. Tapping the search icon runs the request again with the typed text, or
 * with the default word when the box is empty.
 */
package com.renvodex.eastjourney.search

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renvodex.eastjourney.R
import com.renvodex.eastjourney.activity.BaseActivity
import com.renvodex.eastjourney.constant.Constants
import com.renvodex.eastjourney.search.adapter.SearchResultAdapter
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

/**
 * 搜索结果Activity
 */
class SearchResultActivity : BaseActivity(), View.OnClickListener {

    lateinit var mBackLayout:View
    lateinit var mResultRecyclerView: RecyclerView
    private lateinit var mDefaultSearchWord: String
    private lateinit var mLM: LinearLayoutManager
    lateinit var mSearchEditTxt:EditText
    lateinit var mSearchImg:ImageView
    private lateinit var mSearchWord: String
    /**
     * Starts empty so the adapter built in initView has a list; each response replaces this
     * reference and hands the new list to the adapter.
     */
    private var mSearchResultList= arrayListOf<SearchBean>()
    private lateinit var mAdapter:SearchResultAdapter
    private lateinit var mEmptyLayout:View

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_result)
        // Must come before initView, which reads both words for the hint and the prefilled text.
        getIntentData()
        initView()
        requestSearchResult(mSearchWord)
    }

    private fun getIntentData(){
        mDefaultSearchWord = intent.getStringExtra(Constants.Search.SEARCH_DEFAULT_WORD)
        mSearchWord = intent.getStringExtra(Constants.Search.SEARCH_WORD)
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    private fun requestSearchResult(searchWord: String){

        // The word is saved before the request is sent, so it is recorded even when the request
        // fails.
        SearchUtil.get().saveSearchWord(searchWord)

        val parserSearchWord = SearchUtil.get().parserSearchWord(searchWord)
        OkHttpUtils.get()
        .url(Constants.url.SEARCH_REQUEST+parserSearchWord)
        .build()
        .execute(object : StringCallback() {

            override fun onResponse(response: String?, id: Int) {

                mSearchResultList = SearchUtil.get().parserSearchItem(response!!)

                // An empty parse result shows the empty layout instead of the list.
                if(mSearchResultList.size==0){
                    mEmptyLayout.visibility= View.VISIBLE
                    mResultRecyclerView.visibility= View.GONE
                }else{
                    mEmptyLayout.visibility= View.GONE
                    mResultRecyclerView.visibility= View.VISIBLE
                    // Needed because the adapter still holds the list it was built with, not the
                    // reassigned field.
                    mAdapter.setDataSouce(mSearchResultList)
                    mAdapter.notifyDataSetChanged()
                }
            }

            // A failed request shows the same empty layout as a search with no results.
            override fun onError(call: Call?, e: Exception?, id: Int) {
                mEmptyLayout.visibility= View.VISIBLE
                mResultRecyclerView.visibility= View.GONE
            }
        })
    }

    private fun initView(){
        mBackLayout = findViewById(R.id.ll_back_guide)
        mBackLayout.setOnClickListener(this)
        mSearchEditTxt = findViewById<EditText>(R.id.searchEditTxt)
        mSearchImg = findViewById<ImageView>(R.id.searchImg)
        mSearchImg.setOnClickListener(this)
        mResultRecyclerView = findViewById<RecyclerView>(R.id.resultRecyclerView)
        mEmptyLayout =findViewById<LinearLayout>(R.id.empty_ll)
        // Stays hidden until a response decides which of the two views to show.
        mEmptyLayout.visibility = View.GONE

        // The hint doubles as the fallback query in onClick when the box is left empty.
        mSearchEditTxt.hint = mDefaultSearchWord
        if(!TextUtils.isEmpty(mSearchWord)){
            mSearchEditTxt.setText(mSearchWord, TextView.BufferType.EDITABLE)
            // Puts the cursor after the prefilled word.
            mSearchEditTxt.setSelection(mSearchWord.length)

        }
        mLM = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        mAdapter = SearchResultAdapter(this,mSearchResultList)
        mResultRecyclerView.adapter = mAdapter
        mResultRecyclerView.layoutManager = mLM
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onClick(v: View?) {

        when(v?.id){
            R.id.ll_back_guide->{
                finish()
            }
            R.id.searchImg->{
                // Example: with an empty box and the hint "tea", the search runs for "tea".
                var searchEditTxt = mSearchEditTxt.text.toString()
                if(TextUtils.isEmpty(searchEditTxt)){
                    searchEditTxt = mSearchEditTxt.hint.toString()
                }
                requestSearchResult(searchEditTxt)
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent ): Boolean{
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action==KeyEvent.ACTION_DOWN) {
            // A back key press returns RESULT_CANCELED with the launching intent before the event
            // still goes on to super.
            setResult(Activity.RESULT_CANCELED,intent)
            finish()
        }
        return super.dispatchKeyEvent(event)
    }
}
