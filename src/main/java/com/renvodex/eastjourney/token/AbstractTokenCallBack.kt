/*
 * A base OkHttpUtils string callback that checks server replies for token errors and can show a
 * blocking progress dialog while the request runs. onBefore creates and shows the dialog, and
 * onAfter dismisses it whether the request succeeded or failed. onResponse treats state 0 as
 * success. For any other state it reads error_code, where 99993 or 1 leads to reLogin and 99992
 * leads to refreshToken. The refresh request caches the new tokens through CacheDataUtils before
 * calling doAfterGetToken. Subclasses implement myError, doAfterGetToken and reLogin.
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

abstract class AbstractTokenCallBack(private val mContext: Context?, private val mIsShowDialog: Boolean) : StringCallback() {
    private var progressDialog: ProgressDialog? = null
    private var mRequest: Request? = null


    /**
     * 传递参数个数不同(只传递一个)的构造函数
     * @param mContext
     */
    constructor(mContext: Context) : this(mContext, false)

    override fun onResponse(result: String, id: Int) {
        // Empty text stops here after a toast, so no JSON parsing or token handling happens.
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(mContext, mContext?.getString(R.string.return_null), Toast.LENGTH_SHORT).show()
            return
        }

        try {
            val jsonObject = JSONObject(result)
            // optInt gives 0 when state is missing, so a reply without a state counts as success
            // and error_code is never read.
            when (jsonObject.optInt("state")) {
                0 -> {
                }
                else -> when (jsonObject.getInt("error_code")) {
                    // getInt throws when error_code is missing or not numeric, and the empty catch
                    // then ends handling without any callback. Codes other than 99993, 1 and 99992
                    // also trigger nothing.
                    99993,1 -> reLogin()
                    99992 -> refreshToken()
                }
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
        // The refresh reply is judged by its own codes: 0 stores the new token and replays through
        // doAfterGetToken, 99995 asks for reLogin, and 99994 sends yet another refresh request with
        // no limit on attempts.
        OkHttpUtils.get().url(Constants.url.REFRESH_TOKEN_URL
                + CacheDataUtils.getRefreshToken(MyApplication.getInstance())).build().execute(object : StringCallback() {
            override fun onResponse(response: String?, id: Int) {
                try {
                    val jsonObject = JSONObject(response)
                    when (jsonObject.optInt("state")) {
                        0 -> {
                            // All three values are cached before doAfterGetToken, so that hook
                            // runs only after the new access token, its expiry and the refresh
                            // token are stored.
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

    /**
     * Transport failures skip the state checks entirely and go straight to the subclass through
     * myError.
     */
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
            if (progressDialog == null) {
                // The dialog is created once for each callback instance and kept for later calls.
                // It is not cancelable, so the user cannot close it before onAfter runs.
                progressDialog = ProgressDialog(mContext)
                progressDialog!!.setCancelable(false)
            }

            // The dialog is shown only when the context is an Activity that is not finishing,
            // because a dialog needs a live window. For any other context it is never shown.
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
        // Dismissal is wrapped in a try block, so an exception thrown if the window is already
        // gone is printed and super.onAfter still runs.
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

    /**
     * This hook receives failures from the original request and also from the refresh request
     * started by requestRefreshToken.
     */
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
