/*
 * Shows the user's messages as a paged list and loads further pages when the user scrolls to the
 * bottom. initData builds the first request URL and calls getMyMessge. A non-empty first page goes
 * to initAdapter, which sets up the adapter, the scroll listener that calls getMoreMessage, and
 * the pull-to-refresh header. currentPage, totalPage, url_2 and isLoadingMore are shared between
 * the scroll listener and the network callbacks, and they decide when another page is requested.
 * Failures on the first load replace the list with the empty layout, while failures on later pages
 * only hide the loading footer.
 */
package com.renvodex.eastjourney.myself.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renvodex.eastjourney.R
import com.renvodex.eastjourney.activity.BaseActivity
import com.renvodex.eastjourney.app.AppInterview
import com.renvodex.eastjourney.app.MyApplication
import com.renvodex.eastjourney.constant.Constants
import com.renvodex.eastjourney.myself.bean.MyMessageBean
import com.renvodex.eastjourney.superswiprefreshlayout.ClassicalHeader
import com.renvodex.eastjourney.superswiprefreshlayout.KRefreshLayout
import com.renvodex.eastjourney.utils.CacheDataUtils
import com.renvodex.eastjourney.utils.ILog
import com.google.gson.Gson
import com.callavel.home.adapter.MyMessageAdapter
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

class MyMessageActivity : BaseActivity() {
    private lateinit var  mRefreshLayout : KRefreshLayout
    private lateinit var  mMessageList : RecyclerView
    private lateinit var mMyMessageAdapter : MyMessageAdapter
    /**
     * Holds the rows shown in the list. The first page replaces this reference, and later pages
     * are appended to it in place.
     */
    private var mMessageArrayList : ArrayList<MyMessageBean.DataListBean> = ArrayList()
    /**
     * Updated on every scroll event, then compared with the adapter's item count to tell whether
     * the user has reached the bottom.
     */
    private var lastVisibleItem = 0
    /**
     * Page count reported by the server, overwritten by every successful page response.
     */
    private var totalPage = 0
    /**
     * Rebuilt with the current currentPage before each request, so getMyMessge must run after
     * initData has set it.
     */
    private var url_2 = ""
    /**
     * Page numbers start at 1. The scroll listener increments this before a fetch, and most
     * failure paths in getMoreMessage decrement it again so that the next scroll retries the same
     * page.
     */
    private var currentPage = 1
    private lateinit var  mTitleBarTxt : TextView
    private lateinit var  mBackLayout : LinearLayout
    private lateinit var  mEmptyLayout : LinearLayout
    private var isShowPoint = false
    /**
     * Blocks a second page request while one is still in flight. It is set just before
     * getMoreMessage and cleared as the first step of both of its callbacks.
     */
    private var isLoadingMore = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_message)
        AppInterview.appInterView(MyApplication.getInstance(), "1321", "")
        // Must run before initData, because initData and the network callbacks use the lateinit
        // views that initView assigns.
        initView()
        initData()
    }

    private fun initData() {
        mTitleBarTxt.text = getString(R.string.my_message)
        mBackLayout.setOnClickListener {
            finish()
        }
        url_2 = Constants.url.getMyMessage(CacheDataUtils.getToken(this), currentPage,1)
        getMyMessge()
    }

    private fun getMyMessge(){
        // Dismissed as the first step of both onResponse and onError, so every response closes the
        // dialog.
        showLoadingDialog(true)
        OkHttpUtils.get()
            .url(url_2)
            .build().execute(object : StringCallback() {

                override fun onResponse(response: String?, id: Int) {
                    dismissLoadingDialog()
                    ILog.e("message", response)
                    if(response == null){
                        setEmptyLayout(true)
                    }else{
                        // A body that is not valid JSON shows the empty layout and returns early
                        // from onResponse.
                        val jsonObject = try { JSONObject(response) } catch (e: Exception) {
                            setEmptyLayout(true)
                            return
                        }
                        val state = jsonObject.optInt("state")
                        val code = jsonObject.optString("code")
                        // A code of "00009" is checked before state and overrides it, showing the
                        // empty layout.
                        if ("00009" == code){
                            setEmptyLayout(true)
                        }else{
                            // Only 0 and -1 are handled. Any other state leaves the screen
                            // unchanged apart from the dismissed dialog.
                            when (state){
                                0->{
                                    val jsonData = jsonObject.optJSONObject("data")
                                    try{
                                        val data = Gson().fromJson(jsonData.toString(), MyMessageBean::class.java)
                                        // A null result or a missing total_pages makes !! throw,
                                        // and the catch below turns that into the empty layout.
                                        totalPage = data?.total_pages!!
                                        // A null data_list fails this cast, and the failure is
                                        // also caught below.
                                        mMessageArrayList = data.data_list as ArrayList<MyMessageBean.DataListBean>
                                        if (mMessageArrayList.isNotEmpty()) {

                                            isShowPoint = true
                                            // The adapter is created only here, so
                                            // mMyMessageAdapter stays uninitialized if the first
                                            // page fails or is empty. The scroll listener and
                                            // noMoreMessage are reached only after this point.
                                            initAdapter()
                                        }else{
                                            setEmptyLayout(true)
                                        }
                                    }catch(e: Exception){
                                        setEmptyLayout(true)
                                    }
                                }
                                -1->{
                                    setEmptyLayout(true)
                                }
                            }
                        }
                    }

                }

                override fun onError(call: Call?, exception: Exception?, id: Int) {
                    dismissLoadingDialog()
                    ILog.e("message", exception?.message)
                    setEmptyLayout(true)
                }

            })
    }


    private fun initAdapter(){
        mMyMessageAdapter = MyMessageAdapter(this,mMessageArrayList)
        mMessageList.adapter = mMyMessageAdapter
        val layoutManager = LinearLayoutManager(this, OrientationHelper.VERTICAL, false)

        mMessageList.layoutManager = layoutManager
        mMessageList.setOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires only when scrolling has stopped at the last item and no request is
                // pending. For example, with an item count of 10 and lastVisibleItem 9, 9+1 equals
                // 10, so the next page is loaded.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem+1 == mMyMessageAdapter.getItemCount() && !isLoadingMore) {
                    currentPage += 1
                    // With totalPage 3 and currentPage 3, the increment makes 4, which is greater
                    // than 3, so only the footer is hidden and no request is sent.
                    if(currentPage>totalPage){
                        noMoreMessage()
                    }else{
                        // The footer holder or its view may not exist yet, so both are checked
                        // before the footer is shown.
                        if(mMyMessageAdapter.mFooterViewHolder!=null && mMyMessageAdapter.mFooterViewHolder.containView!=null){
                            mMyMessageAdapter.mFooterViewHolder.containView.visibility = View.VISIBLE
                        }
                        isLoadingMore = true
                        getMoreMessage()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastVisibleItem = layoutManager.findLastVisibleItemPosition()//获取最后一个可见view的位置
            }
        })
        mRefreshLayout.setHeader(ClassicalHeader(this))
        // Pulling to refresh does not request the list again. It only closes the header after the
        // delay.
        mRefreshLayout.setKRefreshListener {
            //延时2s后结束刷新
            mRefreshLayout.postDelayed( {
                mRefreshLayout?.refreshComplete(true)
            }, 2000)
        }
    }

    /**
     * Unlike the first load, no loading dialog is shown here. The adapter's footer serves as the
     * loading indicator.
     */
    private fun getMoreMessage(){
        // Uses currentPage as already incremented by the scroll listener, and reads the token from
        // the cache again.
        url_2 = Constants.url.getMyMessage(CacheDataUtils.getToken(this), currentPage,1)
        OkHttpUtils.get()
            .url(url_2)
            .build().execute(object : StringCallback() {

                override fun onResponse(response: String?, id: Int) {
                    ILog.e("message", response)
                    // Cleared before any parsing, so every outcome of this response allows the
                    // next scroll to load again.
                    isLoadingMore = false
                    if(response == null){
                        // Rolls the page back so that the next scroll at the bottom asks for the
                        // same page again.
                        currentPage -= 1
                        noMoreMessage()
                    }else{
                        val jsonObject = try { JSONObject(response) } catch (e: Exception) {
                            currentPage -= 1
                            noMoreMessage()
                            return
                        }
                        val state = jsonObject.optInt("state")
                        val code = jsonObject.optString("code")
                        if ("00009" == code){
                            noMoreMessage()
                        }else{
                            when (state){
                                0->{
                                    val jsonData = jsonObject.optJSONObject("data")
                                    try{
                                        val data = Gson().fromJson(jsonData.toString(), MyMessageBean::class.java)
                                        // Refreshed on each page, so a change in the server's page
                                        // count moves the stop condition in the scroll listener.
                                        totalPage = data?.total_pages!!
                                        var tempMessageArrayList = data.data_list as ArrayList<MyMessageBean.DataListBean>
                                        if (tempMessageArrayList.isNotEmpty()) {
                                            // Appends the new rows to the shared list, then
                                            // redraws the whole list with notifyDataSetChanged.
                                            mMessageArrayList.addAll(tempMessageArrayList)
                                            mMyMessageAdapter.notifyDataSetChanged()
                                            if(mMyMessageAdapter.mFooterViewHolder!=null && mMyMessageAdapter.mFooterViewHolder.containView!=null){
                                                mMyMessageAdapter.mFooterViewHolder.containView.visibility = View.GONE
                                            }

                                        }else{
                                            noMoreMessage()
                                        }
                                    }catch(e: Exception){
                                        currentPage -= 1
                                        noMoreMessage()
                                    }
                                }
                                -1->{
                                    noMoreMessage()
                                }
                            }
                        }
                    }

                }

                override fun onError(call: Call?, exception: Exception?, id: Int) {
                    ILog.e("message", exception?.message)
                    isLoadingMore = false
                    // Same rollback as for a null body, so a network error leads to a retry of the
                    // same page.
                    currentPage -= 1
                    noMoreMessage()
                }

            })
    }

    /**
     * Hides the loading footer. Both null checks are needed because the footer view holder may not
     * have been created yet.
     */
    private fun noMoreMessage(){
        if(mMyMessageAdapter.mFooterViewHolder!=null){
            if(mMyMessageAdapter.mFooterViewHolder.containView!=null) {
                mMyMessageAdapter.mFooterViewHolder.containView.visibility = View.GONE
            }
        }
    }

    private fun initView() {
        mTitleBarTxt = findViewById<TextView>(R.id.tv_guide)
        mBackLayout = findViewById<LinearLayout>(R.id.ll_back_guide)
        mMessageList = findViewById<RecyclerView>(R.id.rv_refresh)
        mRefreshLayout = findViewById<KRefreshLayout>(R.id.refreshLayout)
        mEmptyLayout = findViewById<LinearLayout>(R.id.empty_ll)
    }
    /**
     * Switches between the refresh layout and the empty layout. Every call in this class passes
     * true.
     */
    private fun setEmptyLayout(isShow: Boolean){
        if (isShow){
            mRefreshLayout.visibility = View.GONE
            mEmptyLayout.visibility = View.VISIBLE
        }else{
            mRefreshLayout.visibility = View.VISIBLE
            mEmptyLayout.visibility = View.GONE
        }

    }
}
