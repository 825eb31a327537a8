/*
 * A base OkHttpUtils string callback that reacts to token state codes in a server reply and can
 * show a blocking progress dialog while the request runs. onBefore creates and shows the dialog,
 * and onAfter dismisses it. onResponse reads the JSON state and routes it to reLogin or
 * refreshToken. The refresh path sends a GET that carries the cached refresh token, stores the
 * returned tokens through CacheDataUtils and then calls doAfterGetToken. Subclasses supply
 * myError, doAfterGetToken and reLogin, and a failure of either the original request or the
 * refresh request ends in myError.
 */
package com.renvodex.eastjourney.token

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.text.TextUtils
import android.widget.Toast

import com.renvodex.eastjourney.R
import com.renvodex.eastjourney.app.MyApplication
import com.renvodex.eastjourney.constant.Constants
import com.renvodex.eastjourney.utils.CacheDataUtils
import com.renvodex.eastjourney.utils.ILog
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call
import okhttp3.Request

import org.json.JSONObject

abstract class AbstractCollectCallBack(private val mContext: Context?, private val mIsShowDialog: Boolean) : StringCallback() {
    private var progressDialog: ProgressDialog? = null
    private var mRequest: Request? = null


    /**
     * 传递参数个数不同(只传递一个)的构造函数
     * @param mContext
     */
    constructor(mContext: Context) : this(mContext, false)

    /**
     * An empty body only shows a toast. Otherwise the JSON state picks the token handling, and any
     * state other than 99993 or 99992, or text that fails to parse, leads to no action here.
     */
    override fun onResponse(result: String, id: Int) {
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(mContext, mContext?.getString(R.string.return_null), Toast.LENGTH_SHORT).show()
            return
        }

        try {
            val jsonObject = JSONObject(result)
            // optInt gives 0 when state is missing, and 0 matches neither case, so such replies
            // pass through without a callback.
            when (jsonObject.optInt("state")) {
                99993 -> reLogin()
                99992 -> refreshToken()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * 刷新token
     */
    fun refreshToken() {
        requestRefreshToken()
    }

    /**
     * 请求刷新重试
     */
    fun requestRefreshToken() {
        // The cached refresh token is joined to REFRESH_TOKEN_URL as it is, and this code applies
        // no encoding.
        OkHttpUtils.get().url(Constants.url.REFRESH_TOKEN_URL
                + CacheDataUtils.getRefreshToken(MyApplication.getInstance())).build().execute(object : StringCallback() {
            override fun onResponse(response: String?, id: Int) {
                try {
                    val jsonObject = JSONObject(response)
                    // State 0 writes the access token, its expiry and the refresh token before
                    // doAfterGetToken runs. 99995 goes to reLogin, and 99994 starts one more
                    // refresh request with no limit on attempts.
                    when (jsonObject.optInt("state")) {
                        0 -> {
                            CacheDataUtils.putToken(MyApplication.getInstance(), jsonObject.optString("access_token"))
                            CacheDataUtils.putTokenExpire(MyApplication.getInstance(), jsonObject.optLong("access_token_expire"))
                            CacheDataUtils.putRefreshToken(MyApplication.getInstance(), jsonObject.optString("refresh_token"))
                            doAfterGetToken()
                        }
                        99995 -> reLogin()
                        99994 -> refreshToken()
                    }
                } catch (e: Exception) {
                }
            }

            override fun onError(call: Call?, e: Exception?, id: Int) {
                ILog.i("AbstractTokenCallBack", "requestRefreshToken onError=>" + e?.message)
                // A failed refresh request is reported through the same myError hook as a failed
                // original request.
                myError(call!!, e!!, id)
            }
        })
    }

    override fun onError(call: Call, e: Exception, id: Int) {
        println("onError")
        myError(call, e, id)
    }

    /**
     * 显示进度条
     */
    override fun onBefore(request: Request?, id: Int) {
        mRequest = request
        if (!mIsShowDialog || mContext == null) {
            //编程不显示进度条。继续执行请求
        } else {
            // The dialog is built once for each callback instance and then reused.
            // setCancelable(false) keeps the user from dismissing it while the request runs.
            if (progressDialog == null) {
                progressDialog = ProgressDialog(mContext)
                progressDialog!!.setCancelable(false)
            }

            // The dialog is shown only for an Activity context that is not finishing, because a
            // dialog needs a live window. Other contexts get a dialog object that is never shown.
            if (mContext is Activity) {
                val activity = mContext as Activity?
                if (!activity!!.isFinishing) {
                    progressDialog!!.show()
                }
            }
        }
        super.onBefore(request, id)
    }

    /**
     * 不管成功失败都先关闭当前对话框
     */
    override fun onAfter(id: Int) {
        // Dismissal sits inside a try block, so an exception thrown if the hosting window is
        // already gone is only printed and onAfter still reaches super.
        try {
            if (progressDialog != null) {
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onAfter(id)
    }

    abstract fun myError(call: Call, e: Exception, id: Int)

    /**
     * Token刷新重试成功后再执行一次请求
     */
    abstract fun doAfterGetToken()

    /**
     * 重新登录
     */
    abstract fun reLogin()
}
