/*
 * Loads the user's comment replies from a paged server endpoint and shows them in a RecyclerView,
 * or an empty layout when there is nothing to show. initView must run before initData, because the
 * fetch callbacks use the views it looks up. The first response builds the adapter and the scroll
 * listener. After that, each idle scroll at the list's end requests the next page and appends it.
 * All requests share url_2, currentPage, totalPage, isLoadingMore and mCommnentArrayList.
 */
package com.renvodex.eastjourney.my.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout

import com.renvodex.eastjourney.R
import com.renvodex.eastjourney.activity.BaseActivity
import com.renvodex.eastjourney.base.BaseFragment
import com.renvodex.eastjourney.constant.Constants
import com.renvodex.eastjourney.myself.activity.MyConmunicationActivity
import com.renvodex.eastjourney.myself.adapter.CommentResponseAdapter
import com.renvodex.eastjourney.myself.bean.CommentResponseBean
import com.renvodex.eastjourney.superswiprefreshlayout.ClassicalHeader
import com.renvodex.eastjourney.superswiprefreshlayout.KRefreshLayout
import com.renvodex.eastjourney.utils.CacheDataUtils
import com.renvodex.eastjourney.utils.ILog
import com.google.gson.Gson
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

import org.json.JSONObject

class CommentResponseFragement  :BaseFragment(){
    private lateinit var mCommentList:RecyclerView
    private lateinit var mCommentAdapter: CommentResponseAdapter
    private lateinit var mRefreshLayout: KRefreshLayout
    private lateinit var mEmptyLayout:LinearLayout
    /**
     * Position of the last visible row, kept current by onScrolled and read when scrolling stops.
     */
    private var lastVisibleItem: Int = 0
    /**
     * Taken from total_pages in each successful response and used as the upper bound for
     * currentPage.
     */
    private var totalPage:Int=0

    private var mCommnentArrayList:ArrayList<CommentResponseBean.DataListBean> = ArrayList()


    //网络
    private var url_2:String=""
    private var currentPage:Int=1
    /**
     * Set just before a load-more request and cleared at the start of both of its callbacks, so
     * only one page request runs at a time.
     */
    private var isLoadingMore = false

    override fun initView(): View {
        val rootView = View.inflate(context, R.layout.fragment_comment_response, null)
        mCommentList = rootView.findViewById<RecyclerView>(R.id.rv_refresh)
        mRefreshLayout = rootView.findViewById<KRefreshLayout>(R.id.refreshLayout)
        mEmptyLayout=rootView.findViewById<LinearLayout>(R.id.empty_ll)
        return rootView
    }

    override fun initData() {
       // currentPage is still 1 here, so the first request always asks for page one.
       url_2=Constants.url.getMyCommentResponse(CacheDataUtils.getToken(context),currentPage)
        getCommentResponse()
    }

    /**
     * 获取评论回复
     */
    private fun getCommentResponse() {
        (context as BaseActivity).showLoadingDialog(true)
        OkHttpUtils.get().url(url_2).build().execute(object : StringCallback() {
            override fun onError(call: Call?, exception: Exception?, id: Int) {
                (context as BaseActivity).dismissLoadingDialog()
                ILog.e("message", exception?.message)
                // On a first-load failure the whole list area is replaced by the empty layout, and
                // there is no retry.
                setEmptyLayout(true)
            }

            override fun onResponse(response: String?, id: Int) {
                (context as BaseActivity).dismissLoadingDialog()
                ILog.i("message", response)
                if (response == null) {
                    setEmptyLayout(true)
                }else {
                    // Text that is not JSON returns from onResponse after the empty layout is
                    // shown.
                    val jsonObject = try { JSONObject(response) } catch (e: Exception) {
                        setEmptyLayout(true)
                        return
                    }
                    val state = jsonObject.optInt("state")
                    val code=jsonObject.optString("code")
                    // A code of "00009" is checked before state and leads to the empty layout
                    // whatever state says. States other than -1 and 0 only close the loading
                    // dialog.
                    if("00009"==code){
                        setEmptyLayout(true)
                    }else {
                        when (state) {
                            -1 -> {
                                setEmptyLayout(true)
                            }
                            0 -> {
                                //回复了之后隐藏掉小红点
                                val mChatReplyLayoutLayout =  (context as MyConmunicationActivity).mChatReplyLayoutLayout
                                mChatReplyLayoutLayout?.mRedPointImg?.visibility = View.GONE
                                (context as MyConmunicationActivity).setCommentReply(0)

                                //后台所有数据的bean实体类
                                val jsonData = jsonObject.optJSONObject("data")
                                try {
                                    // A missing data object, or a null data_list in the cast
                                    // below, throws inside this try and ends in the empty layout.
                                    val data = Gson().fromJson(jsonData.toString(), CommentResponseBean::class.java)
                                    totalPage = data.total_pages
                                    mCommnentArrayList = data.data_list as ArrayList<CommentResponseBean.DataListBean>
                                    if (mCommnentArrayList.isNotEmpty()) {
                                        // The adapter and listeners exist only after a non-empty
                                        // first page, so mCommentAdapter is initialized before any
                                        // code that reads it can run.
                                        initAdapter()
                                    }else{
                                        setEmptyLayout(true)
                                    }
                                }catch (e:Exception){
                                    setEmptyLayout(true)
                                }
                            }
                        }
                    }
                }
            }
        })

    }


    private fun initAdapter() {
        mCommentAdapter = CommentResponseAdapter(context, mCommnentArrayList)
        mCommentList.adapter = mCommentAdapter
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mCommentList.layoutManager = layoutManager
        mCommentList.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Fires when the list stops at its end. For example, with itemCount 20 it fires
                // once position 19 is the last visible one.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mCommentAdapter.itemCount && !isLoadingMore) {
                    // The page advances before the bound check; a failed fetch rolls it back. With
                    // totalPage 3, the fourth page number only hides the footer, and each later
                    // swipe keeps counting up.
                    currentPage++
                    if(currentPage > totalPage){
                        noMoreMessage()
                    } else {
                        // The footer holder may not exist yet, so both it and its view are
                        // null-checked before the loading footer is shown.
                        if (null != mCommentAdapter.mFooterViewHolder && mCommentAdapter.mFooterViewHolder.containView != null) {
                            mCommentAdapter.mFooterViewHolder.containView.visibility = View.VISIBLE
                        }
                        isLoadingMore = true
                        getMoreMessage()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Records the last visible position on every scroll so that onScrollStateChanged
                // can compare it with itemCount.
                lastVisibleItem = layoutManager
                    .findLastVisibleItemPosition()

            }
        })

        mRefreshLayout.setHeader(ClassicalHeader(context))
        // Pulling to refresh shows ClassicalHeader and closes it 2000 ms later. This listener
        // sends no request.
        mRefreshLayout.setKRefreshListener {
            mRefreshLayout.postDelayed({
                mRefreshLayout.refreshComplete(true)
            }, 2000)
        }
    }

    /**
     * 加载更多信息
     */
    private fun getMoreMessage() {
        // Uses the currentPage that the scroll listener has already advanced. For example, after
        // the first page it asks for page 2.
        url_2=Constants.url.getMyCommentResponse(CacheDataUtils.getToken(context),currentPage)
        OkHttpUtils.get().url(url_2).build().execute(object : StringCallback() {
            override fun onError(call: Call?, exception: Exception?, id: Int) {
                ILog.e("message", exception?.message)
                isLoadingMore = false
                // The page is rolled back here. If page 2 fails, currentPage returns to 1, so the
                // next idle scroll at the end asks for page 2 again.
                currentPage--
                noMoreMessage()
            }

            override fun onResponse(response: String?, id: Int) {
                ILog.e("message", response)
                isLoadingMore = false
                if (response == null) {
                    currentPage--
                    noMoreMessage()
                } else {
                    val jsonObject = try { JSONObject(response) } catch (e: Exception) {
                        currentPage--
                        noMoreMessage()
                        return
                    }
                    val state = jsonObject.optInt("state")
                    val code=jsonObject.optString("code")
                    // On "00009", state -1 or an empty page, only the footer is hidden and
                    // currentPage keeps its advanced value.
                    if("00009"==code){
                        noMoreMessage()
                    }else {
                        when (state) {
                            -1 -> {
                                noMoreMessage()
                            }
                            0 -> {
                                val jsonData = jsonObject.optJSONObject("data")
                                try {
                                    val data = Gson().fromJson(jsonData.toString(), CommentResponseBean::class.java)
                                    // totalPage is refreshed from each page, so a later change on
                                    // the server moves the bound used by the scroll listener.
                                    totalPage = data.total_pages
                                    var tempMessageArrayList =
                                            data.data_list as ArrayList<CommentResponseBean.DataListBean>
                                    if (tempMessageArrayList.isNotEmpty()) {
                                        // Appends to the same list object that initAdapter passed
                                        // to CommentResponseAdapter, then asks the adapter to
                                        // rebind all rows.
                                        mCommnentArrayList.addAll(tempMessageArrayList)
                                        mCommentAdapter.notifyDataSetChanged()
                                        if (null != mCommentAdapter.mFooterViewHolder && mCommentAdapter.mFooterViewHolder.containView != null) {
                                            // The loading footer is hidden again once the new rows
                                            // have been added.
                                            mCommentAdapter.mFooterViewHolder.containView.visibility = View.GONE
                                        }
                                    } else {
                                        noMoreMessage()
                                    }
                                }catch (e:Exception){
                                    currentPage--
                                    noMoreMessage()
                                }
                            }
                        }
                    }
                }

            }
        })
    }

    /*底部没有更多了*/
    private fun noMoreMessage() {
        // Hides the loading footer. It is reached only after initAdapter, so mCommentAdapter is
        // already set.
        if (null != mCommentAdapter.mFooterViewHolder) {
            if (mCommentAdapter.mFooterViewHolder.containView != null) {
                mCommentAdapter.mFooterViewHolder.containView.visibility = View.GONE
            }
        }
    }

    /**
     * 设置空布局
     */
    private fun setEmptyLayout(isShow:Boolean){
        // Every call in this class passes true: the refresh layout holding the list is hidden and
        // the empty layout is shown.
        if (isShow){
            mRefreshLayout.visibility=View.GONE
            mEmptyLayout.visibility=View.VISIBLE
        }else{
            mCommentList.visibility=View.VISIBLE
            mRefreshLayout.visibility=View.GONE
        }
    }


}
