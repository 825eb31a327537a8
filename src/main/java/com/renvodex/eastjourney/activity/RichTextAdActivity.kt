/*
 * Shows a rich-text advertisement by putting HTML from the "content" intent extra into a WebView.
 * onCreate reads the extra, then initView binds the title bar and the WebView, then initWebView
 * sets up the view and loads the content. Before loading, the content has its server path
 * placeholder replaced and is wrapped in a full html document by getHtmlData. A loading dialog
 * stays up until the page finishes or an error is reported, and onDestroy releases the WebView.
 */
package com.renvodex.eastjourney.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView

import com.renvodex.eastjourney.R
import com.renvodex.eastjourney.constant.Constants
import com.renvodex.eastjourney.utils.ConstantsUtil

class RichTextAdActivity : BaseActivity() {

    private lateinit var mBackLayout: LinearLayout
    private lateinit var mTitleBarTxt: TextView
    private var mWebView: WebView? = null
    /**
     * Holds the HTML body from the "content" extra; a missing extra leaves it empty, which still
     * loads an html page with an empty body.
     */
    private var richTextContent = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rich_text_ad)
        richTextContent = intent.getStringExtra("content") ?: ""
        initView()
        // initView must run first because initWebView reads mWebView, which stays null until
        // initView looks it up; with a null view every safe call in initWebView is skipped.
        initWebView()
    }

    private fun initWebView(){
        // The dialog shown here is dismissed only by the onPageFinished or onReceivedError
        // callbacks below.
        showLoadingDialog()
        val webSetting = mWebView?.settings
        webSetting?.javaScriptEnabled = true
        webSetting?.useWideViewPort = true
        webSetting?.setSupportZoom(true)
        webSetting?.setLoadWithOverviewMode(true)
        webSetting?.setAllowFileAccess(true)
        webSetting?.cacheMode = WebSettings.LOAD_NO_CACHE
        webSetting?.setPluginState(WebSettings.PluginState.ON)
        mWebView?.setWebViewClient(object : WebViewClient() {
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
        // replace the server path placeholder in the rich text
        richTextContent = richTextContent.replace("{serverPathEditor}", ConstantsUtil.getInstance().travelVideoUrl, false)
        // With a null base URL, relative links in the content have no base to resolve against, so
        // resources that can resolve need absolute URLs such as the substituted server path.
        mWebView?.loadDataWithBaseURL(null, getHtmlData(richTextContent), "text/html", "UTF-8", null)

    }


    private fun initView(){
        mTitleBarTxt = findViewById(R.id.tv_guide)
        mBackLayout = findViewById(R.id.ll_back_guide)
        mWebView = findViewById<View>(R.id.webView_richTextAd) as WebView
        mTitleBarTxt.text = getString(R.string.advertisement)
        mBackLayout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }
        })
    }
    /**
     * Inserts Constants.url.TRAVEL_ARTICAL_CSS verbatim as head markup; e.g. body "<p>x</p>"
     * becomes <html><head>…css…</head><body><p>x</p></body></html>.
     */
    private fun getHtmlData(bodyHTML: String): String {
        val head = "<head>" +
                Constants.url.TRAVEL_ARTICAL_CSS +
                "</head>"
        return "<html>$head<body>$bodyHTML</body></html>"
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check covers a WebView that initView never assigned.
        if (mWebView != null) {
            mWebView?.destroy()
        }
    }
}
