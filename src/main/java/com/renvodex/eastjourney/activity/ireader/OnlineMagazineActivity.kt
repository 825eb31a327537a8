/*
 * Shows an online magazine page in a WebView with a button for adding that magazine to the user's
 * bookshelf. onCreate binds the views, and initData reads the page URL and magazine id from the
 * intent and requests the bookshelf list with the cached token. The list response sets the
 * button's text and clickability, and the page is loaded only from inside those callbacks.
 * Clicking the button either opens LoginActivity or posts the add request. isInBookShelf and
 * mMagazineId are shared between the list check and the button state.
 */
package com.renvodex.eastjourney.activity.ireader

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.renvodex.eastjourney.R
import com.renvodex.eastjourney.activity.BaseActivity
import com.renvodex.eastjourney.bean.ResponseState
import com.renvodex.eastjourney.constant.Constants
import com.renvodex.eastjourney.login.LoginActivity
import com.renvodex.eastjourney.utils.CacheDataUtils
import com.renvodex.eastjourney.utils.ReLoginUtils
import com.google.gson.Gson
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

import org.json.JSONObject

class OnlineMagazineActivity : BaseActivity() {

    private lateinit var mBackLayout:LinearLayout
    private lateinit var mTitleTxt:TextView
    private lateinit var mCancelTxt:TextView
    private lateinit var mWebView: WebView
    private var mOnlineMagazineUrl = ""
    /**
     * Set true once the fetched list contains mMagazineId; the list callback uses it to decide
     * whether to reset the button to its add state.
     */
    private var isInBookShelf = false

    /**
     * Defaults to 0 when the intent has no "online_magazine_id"; this value is matched against
     * each read_id in the list and posted as read_id.
     */
    private var mMagazineId = 0
    /**
     * Request code passed to startActivityForResult when an add attempt needs a fresh login.
     */
    private val ADDTOBOOKSHELF_REQUESTCODE = 1002
    private lateinit var reLoginUtils: ReLoginUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_magazine)
        initView()
        // initView must come before initData, which writes to the lateinit views; in the other
        // order the first access throws UninitializedPropertyAccessException.
        initData()

    }
    private fun initData(){
        mTitleTxt.text = getString(R.string.online_magazine)
        reLoginUtils = ReLoginUtils(this)
        mOnlineMagazineUrl = intent.getStringExtra("online_magazine_url")
        mMagazineId = intent.getIntExtra("online_magazine_id",0)
        mBackLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }
        })

        //加入书架按钮点击事件
        mCancelTxt.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // An empty error code is passed here, before any request is sent; the boolean
                // result alone decides between opening LoginActivity and posting the add request.
                var isNeedLogin = reLoginUtils.isNeedReLogin("")
                if (isNeedLogin) {
                    val intent = Intent(this@OnlineMagazineActivity, LoginActivity::class.java)
                    startActivity(intent)
                } else {
                    //已经登陆
                    //添加进书架
                    val userToken = CacheDataUtils.getToken(this@OnlineMagazineActivity)
                    // The token is appended directly to the endpoint constant, so it becomes the
                    // trailing part of the URL.
                    val url = Constants.url.ADDBOOKSHELF_URL + userToken
                    addIntoBookShelf(url)
                }
            }
        })
        //获取用户accessToken
        val userToken = CacheDataUtils.getToken(this)
        val url = Constants.url.GETBOOKSHELF_URL + userToken
        // The page is not loaded here; initWebView is called from the callbacks of this request,
        // after the button state is set.
        getBookListFromService(url)
    }
    //初始化网页
    private fun initWebView(){
        // The dialog is closed by onPageFinished or onReceivedError; DOM storage is enabled so
        // pages that use localStorage can run.
        showLoadingDialog()
        val mSettings = mWebView.settings
        mSettings.javaScriptEnabled = true
        mSettings.useWideViewPort = true
        mSettings.setSupportZoom(true)
        mSettings.setLoadWithOverviewMode(true)
        mSettings.setDomStorageEnabled(true)
        mWebView.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismissLoadingDialog()
            }
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                dismissLoadingDialog()
            }
        })
        // mOnlineMagazineUrl comes from the "online_magazine_url" extra read in initData.
        mWebView.loadUrl(mOnlineMagazineUrl)
    }
    private fun initView(){
        mTitleTxt = findViewById(R.id.tv_guide)
        mCancelTxt = findViewById(R.id.tv_cancel)
        mBackLayout = findViewById(R.id.ll_back_guide)
        mWebView = findViewById(R.id.webView_online_magazine)

    }
    //获取书架列表
    private fun getBookListFromService(url: String) {
        // The magazine page is only loaded after this response is handled, so the bookshelf state is
        // known before the button is shown.
        this@OnlineMagazineActivity.showLoadingDialog(true)
        OkHttpUtils
            .get()
            .url(url)
            .build()
            .execute(object : StringCallback(){
                // On a network failure the button text is reset, the button is made visible and
                // the page is loaded.
                override fun onError(call: Call, e: Exception, id: Int) {
                    mCancelTxt.text = getString(R.string.add_bookshelf)
                    this@OnlineMagazineActivity.dismissLoadingDialog()
                    mCancelTxt.visibility = View.VISIBLE
                    initWebView()
                }
                override fun onResponse(response: String?, id: Int) {
                    this@OnlineMagazineActivity.dismissLoadingDialog()
                    if (response == null) {
                        mCancelTxt.text = getString(R.string.add_bookshelf)
                    } else {
                        try {
                            val resultJsonObject = JSONObject(response.toString())
                            // Only state 0 leads to the list scan; any other state goes straight
                            // to the isInBookShelf check below, so the button is shown in its add
                            // state.
                            if (resultJsonObject.optInt("state") == 0) {
                                val jsonArray = resultJsonObject.optJSONArray("data")
                                if (jsonArray == null) {
                                    mCancelTxt.text = getString(R.string.add_bookshelf)
                                    // The button is made visible and the page loaded before
                                    // returning.
                                    mCancelTxt.visibility = View.VISIBLE
                                    initWebView()
                                    return
                                }
                                // Entries are scanned in order, and the scan stops at the first
                                // read_id equal to mMagazineId. An entry without read_id reads as
                                // 0, so it matches when mMagazineId is also 0. An empty array
                                // gives the range 0..-1, which runs no iterations.
                                for (i in 0..(jsonArray.length() - 1)) {
                                    // A non-object element throws here, and the catch below then
                                    // shows the button and loads the page.
                                    val sJsonObject = jsonArray.get(i) as JSONObject
                                    val magazineId = sJsonObject.optInt("read_id")
                                    if (magazineId==mMagazineId){
                                        mCancelTxt.text = getString(R.string.already_bookshelf)
                                        // Making the button unclickable keeps the listener from
                                        // posting the same magazine again.
                                        mCancelTxt.isClickable = false
                                        isInBookShelf = true
                                        break
                                    }
                                }
                            }
                            // Reached after a scan with no match and whenever state is not 0; e.g.
                            // a state of 1 skips the scan, and the button reads add_bookshelf and
                            // stays clickable.
                            if (!isInBookShelf) {
                                mCancelTxt.text = getString(R.string.add_bookshelf)
                                mCancelTxt.isClickable = true
                            }
                            mCancelTxt.visibility = View.VISIBLE
                            //初始化WEBVIEW
                            initWebView()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            mCancelTxt.text = getString(R.string.add_bookshelf)
                            mCancelTxt.visibility = View.VISIBLE
                            initWebView()
                        }
                    }

                }
            })
    }

    //添加进书架
    private fun addIntoBookShelf(url: String) {
        // The dialog shown here is dismissed in both callbacks below.
        this@OnlineMagazineActivity.showLoadingDialog(true)
        // The request posts type "2" and the magazine id as form parameters to the URL that
        // carries the token.
        OkHttpUtils
            .post()
            .url(url)
            .addParams("type", "2")
            .addParams("read_id", mMagazineId.toString())
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    Toast.makeText(this@OnlineMagazineActivity, getString(R.string.add_fail), Toast.LENGTH_SHORT).show()
                    this@OnlineMagazineActivity.dismissLoadingDialog()
                }
                override fun onResponse(response: String?, id: Int) {
                    this@OnlineMagazineActivity.dismissLoadingDialog()
                    if (response == null) {
                        Toast.makeText(this@OnlineMagazineActivity, getString(R.string.add_fail), Toast.LENGTH_SHORT).show()
                    } else {
                        try {
                            val resultJsonObject = JSONObject(response.toString())
                            val errorState = resultJsonObject.optInt("state")
                            // Only state -1 counts as a failure. Any other value, including a
                            // missing state read as 0, is treated as success and marks the button
                            // as already in the bookshelf.
                            if (-1 == errorState) {
                                //添加失败
                                val responseState: ResponseState? = Gson().fromJson(response.toString(), ResponseState::class.java)
                                if (responseState == null) {
                                    Toast.makeText(this@OnlineMagazineActivity, getString(R.string.add_fail), Toast.LENGTH_SHORT).show()
                                } else {
                                    //服务端认证错误异常
                                    val errorCode = responseState.error_code
                                    // Only these four codes are passed to ReLoginUtils; any other
                                    // error_code under state -1 ends with no toast and no change
                                    // to the button.
                                    if (errorCode == "99992" || errorCode == "99993" || errorCode == "99994"
                                        || errorCode == "99995") {
                                        var isNeedLogin = reLoginUtils.isNeedReLogin(errorCode)
                                        if (isNeedLogin) {
                                            val intent = Intent(this@OnlineMagazineActivity, LoginActivity::class.java)
                                            // Started for a result with
                                            // ADDTOBOOKSHELF_REQUESTCODE, so the login's return
                                            // can be told apart from other requests.
                                            startActivityForResult(intent, ADDTOBOOKSHELF_REQUESTCODE)
                                        }
                                    }
                                }
                            } else {
                                //添加成功
                                mCancelTxt.text = getString(R.string.already_bookshelf)
                                mCancelTxt.isClickable = false
                                Toast.makeText(this@OnlineMagazineActivity, getString(R.string.add_success), Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: Exception) {
                            // A body that is not valid JSON, or that Gson cannot map, lands here
                            // and shows the failure toast.
                            e.printStackTrace()
                            Toast.makeText(this@OnlineMagazineActivity, getString(R.string.add_fail), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            })
    }

}
