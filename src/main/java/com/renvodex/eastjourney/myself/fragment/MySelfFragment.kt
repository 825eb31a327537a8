package com.renvodex.eastjourney.myself.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.renvodex.eastjourney.R
import com.renvodex.eastjourney.activity.MainActivity
import com.renvodex.eastjourney.activity.mycenter.PersonalInfoActivity
import com.renvodex.eastjourney.base.BaseFragment
import com.renvodex.eastjourney.constant.Constants
import com.renvodex.eastjourney.dialog.OneButtonDialog
import com.renvodex.eastjourney.login.LoginActivity
import com.renvodex.eastjourney.myself.activity.EasyBeanActivity
import com.renvodex.eastjourney.myself.activity.FeedBackActivity
import com.renvodex.eastjourney.myself.activity.MyCollectActivity
import com.renvodex.eastjourney.myself.activity.MyConmunicationActivity
import com.renvodex.eastjourney.myself.activity.MyEntertainmentActivity
import com.renvodex.eastjourney.myself.activity.MyMessageActivity
import com.renvodex.eastjourney.myself.activity.OrderRecordActivity
import com.renvodex.eastjourney.utils.CacheDataUtils
import com.renvodex.eastjourney.utils.ILog
import com.renvodex.eastjourney.utils.ReLoginUtils
import com.squareup.picasso.Picasso
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

/**
 * The "me" tab: the user's avatar, name and easy beans, and the way into the user centre. Without a
 * valid login every entry that needs one opens the login screen instead.
 */
class MySelfFragment : BaseFragment(), View.OnClickListener {

    companion object {
        /** LoginActivity started from this tab; MainActivity hands its result back here. */
        val USERINFO_REQUESTCODE = 1012
        /** PersonalInfoActivity started from this tab, likewise. */
        val USERINFODETAIL_REQUESTCODE = 1013
    }

    private lateinit var mHeadIconImg: ImageView
    private lateinit var mUserNameTxt: TextView
    private lateinit var mEasyBeanNumTxt: TextView
    private var reLoginUtils: ReLoginUtils? = null
    /** The tab shows the logged-out user (also when the server ended a session whose stored expiry lies ahead). */
    private var showsLoggedOut = false

    override fun initView(): View {
        val view = View.inflate(context, R.layout.fragment_myself, null)
        mHeadIconImg = view.findViewById<ImageView>(R.id.headIcon_img_myself)
        mUserNameTxt = view.findViewById<TextView>(R.id.userName_txt_myself)
        mEasyBeanNumTxt = view.findViewById<TextView>(R.id.easybean_num_txt_myself)
        for (id in intArrayOf(R.id.edit_personalinfo_layout_myself, R.id.easybean_layout_myself,
                R.id.my_collect_layout_myself, R.id.my_message_layout_myself,
                R.id.my_conmunication_layout_myself, R.id.my_entertainment_layout_myself,
                R.id.order_record_layout_myself, R.id.feed_back_layout_myself,
                R.id.customer_service_layout_myself)) {
            view.findViewById<View>(id).setOnClickListener(this)
        }
        return view
    }

    override fun initData() {
        reLoginUtils = ReLoginUtils(context)
    }

    /** Coming back from another screen (a login, a new avatar, beans spent) shows the user anew. */
    override fun onResume() {
        super.onResume()
        if (!isHidden) {
            refreshUserInfo()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshUserInfo()
        }
    }

    private fun isNeedLogin(): Boolean = reLoginUtils?.isNeedReLogin("") ?: true

    private fun refreshUserInfo() {
        if (reLoginUtils == null) {
            return
        }
        if (isNeedLogin()) {
            showLoggedOut()
            return
        }
        val token = CacheDataUtils.getToken(context)
        OkHttpUtils.get().url(Constants.url.USERINFO_URL + token).build().execute(object : StringCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                ILog.e("myself", e?.message)
            }

            override fun onResponse(response: String?, id: Int) {
                if (response == null || activity == null) {
                    return
                }
                try {
                    val jsonObject = JSONObject(response)
                    if (jsonObject.optInt("state") != 0) {
                        // an unknown or expired token: the user has to log in again
                        reLoginUtils?.isNeedReLogin(jsonObject.optString("error_code"))
                        showLoggedOut()
                        return
                    }
                    val data = jsonObject.getJSONObject("data")
                    showsLoggedOut = false
                    val nickname = data.optString("nickname")
                    mUserNameTxt.text = if (nickname.isEmpty() || "null" == nickname) data.optString("account") else nickname
                    val avatar = data.optString("avatar")
                    if (avatar.isEmpty() || "null" == avatar) {
                        mHeadIconImg.setImageResource(R.drawable.avatar_default)
                    } else {
                        Picasso.with(context).load(Constants.url.BASE_URL_RESOURCE + avatar)
                                .placeholder(R.drawable.avatar_default).error(R.drawable.avatar_default).into(mHeadIconImg)
                    }
                    getEasyBeanNum(token)
                } catch (e: Exception) {
                    ILog.e("myself", e.message)
                }
            }
        })
    }

    private fun getEasyBeanNum(token: String) {
        OkHttpUtils.get().url(Constants.url.EASYBEAN_URL + token).build().execute(object : StringCallback() {
            override fun onError(call: Call?, e: Exception?, id: Int) {
                ILog.e("myself", e?.message)
            }

            override fun onResponse(response: String?, id: Int) {
                if (response == null || activity == null) {
                    return
                }
                try {
                    val jsonObject = JSONObject(response)
                    if (jsonObject.optInt("state") == 0) {
                        val num = jsonObject.getJSONArray("data").getJSONObject(0).optInt("total_integral")
                        mEasyBeanNumTxt.text = getString(R.string.easybean_num_myself, num)
                    }
                } catch (e: Exception) {
                    ILog.e("myself", e.message)
                }
            }
        })
    }

    private fun showLoggedOut() {
        showsLoggedOut = true
        mUserNameTxt.setText(R.string.click_to_login)
        mEasyBeanNumTxt.text = ""
        mHeadIconImg.setImageResource(R.drawable.avatar_default)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.feed_back_layout_myself -> startActivity(Intent(context, FeedBackActivity::class.java))
            R.id.customer_service_layout_myself -> OneButtonDialog(context).show()
            else -> {
                if (showsLoggedOut || isNeedLogin()) {
                    activity!!.startActivityForResult(Intent(context, LoginActivity::class.java), USERINFO_REQUESTCODE)
                    return
                }
                when (v.id) {
                    R.id.edit_personalinfo_layout_myself ->
                        activity!!.startActivityForResult(Intent(context, PersonalInfoActivity::class.java), USERINFODETAIL_REQUESTCODE)
                    R.id.easybean_layout_myself -> startActivity(Intent(context, EasyBeanActivity::class.java))
                    R.id.my_collect_layout_myself -> startActivity(Intent(context, MyCollectActivity::class.java))
                    R.id.my_message_layout_myself -> startActivity(Intent(context, MyMessageActivity::class.java))
                    R.id.my_conmunication_layout_myself -> {
                        val intent = Intent(context, MyConmunicationActivity::class.java)
                        // the unread replies MainActivity asked the server for
                        intent.putExtra("comment_reply", (activity as? MainActivity)?.commentReply ?: 0)
                        startActivity(intent)
                    }
                    R.id.my_entertainment_layout_myself -> startActivity(Intent(context, MyEntertainmentActivity::class.java))
                    R.id.order_record_layout_myself -> startActivity(Intent(context, OrderRecordActivity::class.java))
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            USERINFO_REQUESTCODE -> if (data?.getBooleanExtra("islogin", false) == true) {
                refreshUserInfo()
            }
            USERINFODETAIL_REQUESTCODE -> if ("from_personalinfo_logout" == data?.getStringExtra("from")) {
                showLoggedOut()
            } else {
                refreshUserInfo()
            }
        }
    }
}
