/*
 * Shows one special article in a RecyclerView as a fixed sequence of rows: a header, the article
 * body in a WebView, a row with favour, collect and comment input, one row per loaded comment, and
 * a footer. The adapter keeps the article bean, the comment list and a flag so that the article
 * HTML is loaded only once. It also keeps the created header, input and footer holders, so that
 * network callbacks and the host activity can update them directly. Favour, collect and comment
 * requests go through TravelUtil with token callbacks. When a login is needed, LoginActivity is
 * started with request code 10. The host activity has to forward its result to onActivityResult so
 * that a pending collect or favour is sent again.
 */
package com.renvodex.eastjourney.travel.adapter

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.renvodex.eastjourney.R
import com.renvodex.eastjourney.activity.BaseActivity
import com.renvodex.eastjourney.app.MyApplication
import com.renvodex.eastjourney.constant.Constants
import com.renvodex.eastjourney.constant.MessageDef
import com.renvodex.eastjourney.dialog.CommonDialog
import com.renvodex.eastjourney.login.LoginActivity
import com.renvodex.eastjourney.token.AbstractTokenCallBack
import com.renvodex.eastjourney.travel.activity.SpecialArticleDetailActivity
import com.renvodex.eastjourney.travel.bean.SpecialArticleBean
import com.renvodex.eastjourney.travel.bean.SpecialArticleCommentBean
import com.renvodex.eastjourney.travel.utils.EmojiFilter
import com.renvodex.eastjourney.travel.utils.TravelUtil
import com.renvodex.eastjourney.utils.CacheDataUtils
import com.renvodex.eastjourney.utils.ConstantsUtil
import com.renvodex.eastjourney.utils.ILog
import com.renvodex.eastjourney.utils.StringUtil
import com.renvodex.eastjourney.view.CircleImageView
import com.squareup.picasso.Picasso

import java.util.ArrayList

import okhttp3.Call

import org.json.JSONObject

/**
 * The constructor takes the context, the article bean and the first comment list, and the init
 * block at the end of the class stores them. Several steps only run when mContext is a
 * BaseActivity or a SpecialArticleDetailActivity: the loading dialog, the login screen and the
 * comment reload. With any other context those steps are skipped without an error.
 */
class SpecialArticleDetailRecyclerViewAdapter(
    var mContext: Context,
    var mBean: SpecialArticleBean,
    commentList: java.util.ArrayList<SpecialArticleCommentBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These view-type constants have the values 0 to 4. getItemViewType returns them and
     * onCreateViewHolder and onBindViewHolder branch on them, so all three must change together.
     * Only ARTICAL_DETAIL has a private setter, and nothing in the class reassigns it.
     */
    var ARTICAL_DETAIL = 0
        private set

    val ARTICAL_CONTENT = 1
    val ARTICAL_COMMENT = 2
    val ARTICAL_COMMENT_LIST = 3
    val FOOTER = 4
    /**
     * This field has no initializer and is assigned in the init block at the bottom. Kotlin runs
     * property initializers and init blocks in textual order, and none of the code before that
     * block reads this field.
     */
    private var mInflater: LayoutInflater
    /**
     * This is assigned each time onCreateViewHolder builds a header row, so it refers to the most
     * recently created header holder.
     */
    private lateinit var mArticleHeaderViewHolder: ArticleHeaderViewHolder
    /**
     * The network callbacks read this field to repaint the favour and collect texts and to clear
     * the comment box. Because it is lateinit, those callbacks depend on row 2 having been created
     * at least once before a response arrives.
     */
    private lateinit var mArticleCommentViewHolder: ArticleCommentViewHolder
    /**
     * Null and empty are treated the same way: either one gives four rows and no comment rows.
     */
    private var mCommentList: ArrayList<SpecialArticleCommentBean>?
    private var mIsLoadedArticle: Boolean = false
    /**
     * This stays null until the footer row is created. setFootVisible checks for null, so calls
     * made before then do nothing.
     */
    var mFooterViewHolder: FooterViewHolder? = null

    /**
     * This only replaces the reference and does not notify the RecyclerView. New comments appear
     * after the next notify call, for example the one inside setArticleBean.
     */
    fun setCommentList(commentList: ArrayList<SpecialArticleCommentBean>) {
        mCommentList = commentList
    }

    /**
     * This rebinds every row. mIsLoadedArticle is not reset, so an article body that has already
     * been loaded is not loaded again from the new bean.
     */
    fun setArticleBean(articleBean: SpecialArticleBean) {
        mBean = articleBean
        notifyDataSetChanged()
    }

    // Header, content and comment input come first; the footer is always the last item.
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ARTICAL_DETAIL
        } else if (position == 1) {
            ARTICAL_CONTENT
        } else if (position == 2) {
            ARTICAL_COMMENT
        } else if (position == itemCount - 1) {
            FOOTER
        } else {
            ARTICAL_COMMENT_LIST
        }
    }

    /**
     * Each view type inflates its own layout without attaching it to the parent. The header,
     * comment-input and footer holders are also saved in fields, so the latest created instance of
     * each is always reachable from outside the bind path. The null branch is for a view type that
     * getItemViewType never returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return if (viewType == ARTICAL_DETAIL) {
            val headerView: View =
                mInflater.inflate(R.layout.specital_article_detial_header, parent, false)
            mArticleHeaderViewHolder = ArticleHeaderViewHolder(headerView)
            mArticleHeaderViewHolder
        } else if (viewType == ARTICAL_CONTENT) {
            val contentView: View =
                mInflater.inflate(R.layout.specital_article_content, parent, false)
            ArticleContentViewHolder(contentView)
        } else if (viewType == ARTICAL_COMMENT) {
            val commentHeadView: View =
                mInflater.inflate(R.layout.specital_article_comment, parent, false)
            mArticleCommentViewHolder = ArticleCommentViewHolder(commentHeadView)
            mArticleCommentViewHolder
        } else if (viewType == ARTICAL_COMMENT_LIST) {
            val commentView: View =
                mInflater.inflate(R.layout.travel_article_comment_item, parent, false)
            CommentViewHolder(commentView)
        } else if (viewType == FOOTER) {
            val footerView: View = mInflater.inflate(R.layout.footer_layout, parent, false)
            mFooterViewHolder = FooterViewHolder(footerView)
            mFooterViewHolder
        } else {
            null
        }
    }

    /**
     * Four rows are always present: header, content, comment input and footer. Each comment adds
     * one more, so 5 comments give 9 rows.
     */
    override fun getItemCount(): Int {
        return if (mCommentList != null && mCommentList!!.isNotEmpty()) {
            mCommentList!!.size + 4
        } else {
            4
        }
    }

    /**
     * The view type is recomputed from the position, and the holder is cast to match. This relies
     * on onCreateViewHolder having built the matching holder class for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val viewType: Int = getItemViewType(position)
        if (viewType == ARTICAL_DETAIL) {
            val headerViewHolder = holder as ArticleHeaderViewHolder
            headerViewHolder.bindData()
        } else if (viewType == ARTICAL_CONTENT) {
            // When the article has no content, the content row is left unbound and its WebView
            // shows nothing.
            if (mBean != null && !TextUtils.isEmpty(mBean.articleContent)) {
                val articleHeaderViewHolder = holder as ArticleContentViewHolder
                articleHeaderViewHolder.setData(mBean.articleContent)
            }
        } else if (viewType == ARTICAL_COMMENT) {
            val commentViewHolder = holder as ArticleCommentViewHolder
            bindArticleCommentViewHolder(commentViewHolder)
        } else if (viewType == ARTICAL_COMMENT_LIST) {
            val commentViewHolder = holder as CommentViewHolder
            bindCommentViewHolder(commentViewHolder, position)
        } else if (viewType == FOOTER) {
            val footerViewHolder = holder as FooterViewHolder
            footerViewHolder.setData()
        }
    }

    /**
     * Fills the favour/collect/comment-count row. The favour label only gets a number when
     * loveNums is above zero. The icons, colours and count are only set when the article has an id
     * or a cached token exists. When there is no token, both icons are first set grey. The checks
     * that follow then repaint them from TravelUtil's locally recorded favour and collect state,
     * so that local state decides the final look.
     */
    private fun bindArticleCommentViewHolder(viewHolder: ArticleCommentViewHolder) {
        viewHolder.mFavourTxt.setCompoundDrawablePadding(5)
        viewHolder.mCollectTxt.setCompoundDrawablePadding(5)
        if (mBean.loveNums > 0) {
            viewHolder.mFavourTxt.setText("赞 " + mBean.loveNums)
        }
        if (!TextUtils.isEmpty(mBean.id) || !TextUtils.isEmpty(
                CacheDataUtils.getToken(
                    MyApplication.getInstance()
                )
            )
        ) {
            // Every compound icon in this row is set to this one square size in pixels.
            val dimensionPixelSize =
                mContext.resources.getDimensionPixelSize(R.dimen.east_dip_16)
            if (TextUtils.isEmpty(
                    CacheDataUtils.getToken(
                        MyApplication.getInstance()
                    )
                )
            ) {
                setViewDrawable(
                    R.drawable.favour_no_click,
                    R.color.color_757575,
                    dimensionPixelSize,
                    viewHolder.mFavourTxt
                )
                setViewDrawable(
                    R.drawable.collect_no_click,
                    R.color.color_757575,
                    dimensionPixelSize,
                    viewHolder.mCollectTxt
                )
            }
            if (TravelUtil.getInstance().judgeArticleIsFavour(mBean.id)) {
                setViewDrawable(
                    R.drawable.favour_click,
                    R.color.holo_red_dark,
                    dimensionPixelSize,
                    viewHolder.mFavourTxt
                )
            } else {
                setViewDrawable(
                    R.drawable.favour_no_click,
                    R.color.color_757575,
                    dimensionPixelSize,
                    viewHolder.mFavourTxt
                )
            }
            if (TravelUtil.getInstance().judgeIsCollect(mBean.id)) {
                setViewDrawable(
                    R.drawable.collect_click,
                    R.color.yellow,
                    dimensionPixelSize,
                    viewHolder.mCollectTxt
                )
            } else {
                setViewDrawable(
                    R.drawable.collect_no_click,
                    R.color.color_757575,
                    dimensionPixelSize,
                    viewHolder.mCollectTxt
                )
            }
            // The "*" in the count string is replaced with the number of comments loaded into this
            // adapter. For example, 3 loaded comments put "3" in place of "*". With a null or
            // empty list it shows "0".
            if (mCommentList != null && mCommentList!!.isNotEmpty()) {
                viewHolder.mCommentCountTxt.setText(
                    mContext.getString(R.string.travel_comment_count)
                        .replace("*", "" + mCommentList!!.size.toString())
                )
            } else {
                viewHolder.mCommentCountTxt.setText(
                    mContext.getString(R.string.travel_comment_count)
                        .replace("*", "0")
                )
            }
        }
    }

    /**
     * Repaints one label: its left icon and its text colour. setCompoundDrawables draws a Drawable
     * using the bounds already set on it, which is why setBounds gives the icon a square of
     * dimensionPixelSize first.
     */
    private fun setViewDrawable(
        drawableResource: Int,
        colorResource: Int,
        dimensionPixelSize: Int,
        favourTxt: TextView
    ) {
        val leftFavourDrawable: Drawable =
            mContext.resources.getDrawable(drawableResource)
        leftFavourDrawable.setBounds(
            0,
            0,
            dimensionPixelSize,
            dimensionPixelSize
        )
        favourTxt.setCompoundDrawables(leftFavourDrawable, null, null, null)
        favourTxt.setTextColor(mContext.resources.getColor(colorResource))
    }

    /**
     * Position 3 maps to comment index 0, position 4 to index 1, and so on. createTime must have
     * at least ten characters or substring throws. A value shaped like yyyy-MM-dd HH:mm:ss is cut
     * to its date part and shown as yyyy.MM.dd.
     */
    private fun bindCommentViewHolder(viewHolder: CommentViewHolder, position: Int) {
        if (mCommentList != null && mCommentList!!.size > 0) {
            // The first three items are header, content and comment input.
            val mSpecialArticleCommentBean = mCommentList!![position - 3]
            viewHolder.mCommentContentTxt!!.setText(mSpecialArticleCommentBean.content)
            viewHolder.mUserNameTxt!!.setText(mSpecialArticleCommentBean.nickName)
            viewHolder.mCommitDateTxt!!.setText(
                mSpecialArticleCommentBean.createTime.substring(0, 10)
                    .replace("-", ".")
            )
            val userIconCirImg = viewHolder.mUserIconCircleImg
            if (TextUtils.isEmpty(mSpecialArticleCommentBean.userIcon)) {
                Picasso.with(mContext)
                    .load(Constants.url.BASE_URL_RESOURCE + mSpecialArticleCommentBean.userIcon)
                    .error(R.mipmap.app_logo).into(userIconCirImg)
            } else {
                Picasso.with(mContext)
                    .load(Constants.url.BASE_URL_RESOURCE + mSpecialArticleCommentBean.userIcon)
                    .error(R.mipmap.app_logo).into(userIconCirImg)
            }
            // Both branches set visibility because holders are recycled. Without the GONE branch,
            // a row reused from a comment with a reply would keep showing that reply's layout.
            if (TextUtils.isEmpty(mSpecialArticleCommentBean.adminReplyContent)) {
                viewHolder.mAdminReplyLayout.visibility = View.GONE
            } else {
                viewHolder.mAdminReplyLayout.visibility = View.VISIBLE
                viewHolder.mAdminReplyTxt.setText(mSpecialArticleCommentBean.adminReplyContent)
            }
        }
    }

    fun setEmptyLayout(show: Boolean) {

    }

    /**
     * Marks a label as done after a server response. For "collect" it sets the yellow collect
     * icon, and loveNum is not used. For "favour" it sets the favour icon and writes loveNum + 1
     * both to the label and to mBean.loveNums. For example, a new favour passes loveNums 7, which
     * shows 8. The already-favoured path passes loveNums - 1, so 7 becomes 6 + 1 and the count
     * stays at 7. A null textView does nothing.
     */
    fun favourOrCollectSuccessFresh(
        textView: TextView?,
        type: String,
        isAlreadySuccess: Boolean,
        loveNum: Int
    ) {
        ILog.i(TAG, "SpecialArticleDetailActivity[favourOrCollectSuccessFresh] begin")
        if (textView != null) {
            ILog.i(
                TAG, TAG + "[favourOrCollectSuccessFresh] textView:" + false
            )
            val dimensionPixelSize =
                mContext.resources.getDimensionPixelSize(R.dimen.east_dip_16)
            // The type strings "collect" and "favour" are also used by login, showErrorDialog and
            // onActivityResult, so they must match exactly across these methods.
            if ("collect".equals(type)) {
                val leftDrawable: Drawable =
                    mContext.resources.getDrawable(R.drawable.collect_click)
                leftDrawable.setBounds(
                    0,
                    0,
                    dimensionPixelSize,
                    dimensionPixelSize
                )
                textView.setCompoundDrawables(leftDrawable, null, null, null)
                textView.setTextColor(mContext.resources.getColor(R.color.yellow))
            } else if ("favour".equals(type)) {
                val leftDrawable: Drawable =
                    mContext.resources.getDrawable(R.drawable.favour_click)
                leftDrawable.setBounds(
                    0,
                    0,
                    dimensionPixelSize,
                    dimensionPixelSize
                )
                textView.setCompoundDrawables(leftDrawable, null, null, null)
                textView.setText("赞" + (loveNum + 1) + " ")
                mBean.loveNums = loveNum + 1
            }
        }
    }

    /**
     * Sends a collect request with the cached token appended to the URL. If the token callback
     * asks for a new login, login("collect") starts LoginActivity. Once a token is obtained, the
     * method calls itself again, which reads the token from the cache again. The loading dialog
     * shown by the click handler is dismissed in both onResponse and myError.
     */
    fun sendCollect(articleId: String?) {
        TravelUtil.getInstance().travelSpecialCollectOrFavour(
            Constants.url.TRAVEL_SPECIAL_ARTICLE_COLLECT +
                    "&token=" + CacheDataUtils.getToken(MyApplication.getInstance()),
            "collect",
            articleId,
            object : AbstractTokenCallBack(mContext, false) {
                override fun reLogin() {
                    login("collect")
                }

                override fun doAfterGetToken() {
                    sendCollect(articleId)
                }

                override fun onResponse(result: String, id: Int) {
                    super.onResponse(result, id)
                    try {
                        // The dialog is dismissed before JSON parsing, so it closes even when the
                        // body cannot be parsed and the catch below only logs.
                        if (mContext is BaseActivity) {
                            (mContext as BaseActivity).dismissLoadingDialog()
                        }
                        val jsonObject: JSONObject = JSONObject(result)
                        val state = jsonObject.optInt("state")
                        // A non-zero state means failure, and the reason is read as a string from
                        // error_code. Only "00001" and "23004" get a reaction. Any other error
                        // code is logged and nothing is shown to the user.
                        if (state != 0) {
                            ILog.i(TAG, "$TAG.sendCollect[onResponse]:$result")
                            val errorCode = jsonObject.optString("error_code")
                            if ("00001" == errorCode) {
                                showErrorDialog("collect")
                            } else if ("23004" == errorCode) {
                                // The article is recorded as collected locally before the label is
                                // repainted. Later clicks are then answered by judgeIsCollect in
                                // onClick, without sending another request.
                                TravelUtil.getInstance().addTravelArticlCollect(articleId)
                                if (mArticleCommentViewHolder != null) {
                                    favourOrCollectSuccessFresh(
                                        mArticleCommentViewHolder.mCollectTxt,
                                        "collect", true, -1
                                    )
                                }
                                Toast.makeText(
                                    MyApplication.getInstance(),
                                    mContext.getString(R.string.travel_already_collect),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            // With state 0, the reason is in "code". Codes "10001" and "10002"
                            // lead to the same local record, repaint and success toast. Any other
                            // code changes nothing.
                            val code = jsonObject.optString("code")
                            if ("10001" == code) {
                                TravelUtil.getInstance().addTravelArticlCollect(articleId)
                                if (mArticleCommentViewHolder != null) {
                                    favourOrCollectSuccessFresh(
                                        mArticleCommentViewHolder.mCollectTxt,
                                        "collect", false, -1
                                    )
                                }
                                operateSuccess(
                                    mContext.getString(R.string.special_collect_success),
                                    R.drawable.operate_success
                                )
                            } else if ("10002" == code) {
                                TravelUtil.getInstance().addTravelArticlCollect(articleId)
                                if (mArticleCommentViewHolder != null) {
                                    favourOrCollectSuccessFresh(
                                        mArticleCommentViewHolder.mCollectTxt,
                                        "collect", false, -1
                                    )
                                }
                                operateSuccess(
                                    mContext.getString(R.string.special_collect_success),
                                    R.drawable.operate_success
                                )
                            }
                        }
                    } catch (e: Exception) {
                        ILog.i(TAG, "SpecialArticleDetailActivity.OperateCollectOrFavour[onResponse]:$result")
                        ILog.i(TAG, "SpecialArticleDetailActivity.OperateCollectOrFavour[onResponse]:${e.message}")
                    }
                }

                // On a transport error only the dialog is closed. Unlike a failed comment, a
                // failed collect or favour shows no message.
                override fun myError(call: Call, e: Exception, id: Int) {
                    ILog.i(TAG, "sendCollect myError info=>${e.message}")
                    if (mContext is BaseActivity) {
                        (mContext as BaseActivity).dismissLoadingDialog()
                    }
                }
            })

    }

    /**
     * This works like sendCollect, but against the favour URL with the "favour" type. It also
     * keeps the favour count in mBean.loveNums in step with the label through
     * favourOrCollectSuccessFresh.
     */
    fun sendFavour(articleId: String?) {
        TravelUtil.getInstance().travelSpecialCollectOrFavour(
            Constants.url.TRAVEL_SPECIAL_ARTICLE_FAVOUR + "&token=${CacheDataUtils.getToken(
                MyApplication.getInstance()
            )}", "favour", articleId,
            object : AbstractTokenCallBack(mContext, false) {
                override fun reLogin() {
                    login("favour")
                }

                override fun doAfterGetToken() {
                    sendFavour(articleId)
                }

                override fun onResponse(result: String, id: Int) {
                    super.onResponse(result, id)
                    try {
                        if (mContext is BaseActivity) {
                            (mContext as BaseActivity).dismissLoadingDialog()
                        }
                        var jsonObject = JSONObject(result)
                        var state = jsonObject.optInt("state")
                        if (state != 0) {
                            ILog.i(TAG, "$TAG.sendFavour[onResponse]:$result")
                            val errorCode = jsonObject.optString("error_code")
                            if ("00001" == errorCode) {
                                showErrorDialog("favour")
                            } else if ("23004" == errorCode) {
                                // Passing loveNums - 1 makes favourOrCollectSuccessFresh show the
                                // unchanged count while still switching the icon.
                                TravelUtil.getInstance().addTravelArticlFavour(articleId)
                                if (mArticleCommentViewHolder != null) {
                                    favourOrCollectSuccessFresh(
                                        mArticleCommentViewHolder.mFavourTxt,
                                        "favour", true, mBean.loveNums - 1
                                    )
                                }
                                Toast.makeText(
                                    MyApplication.getInstance(),
                                    mContext.getString(R.string.travel_already_favour),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            val code = jsonObject.optString("code")
                            if ("10001" == code) {
                                TravelUtil.getInstance().addTravelArticlFavour(articleId)
                                // When the response grants integral points, the success toast
                                // includes them through the formatted string. Otherwise the
                                // no-integral text is shown with the success icon.
                                val integral = jsonObject.optInt("integral")
                                TravelUtil.getInstance().addTravelArticlFavour(articleId)
                                if (integral > 0) {
                                    operateSuccess(
                                        mContext.getString(
                                            R.string.special_flavour_success,
                                            integral.toString()
                                        )
                                    )
                                } else {
                                    operateSuccess(
                                        mContext.getString(
                                            R.string.special_flavour_success_no_integral
                                        ), R.drawable.operate_success
                                    )
                                }
                                // The label is repainted after the toast, and it passes the
                                // current loveNums, so the shown count goes up by one.
                                if (mArticleCommentViewHolder != null) {
                                    favourOrCollectSuccessFresh(
                                        mArticleCommentViewHolder.mFavourTxt,
                                        "favour", true, mBean.loveNums
                                    )
                                }
                            } else if ("10002" == code) {
                                // This code gets the same count increase as 10001, but always uses
                                // the no-integral message.
                                TravelUtil.getInstance().addTravelArticlFavour(articleId)
                                if (mArticleCommentViewHolder != null) {
                                    favourOrCollectSuccessFresh(
                                        mArticleCommentViewHolder.mFavourTxt,
                                        "favour", true, mBean.loveNums
                                    )
                                }
                                operateSuccess(
                                    mContext.getString(R.string.special_flavour_success_no_integral),
                                    R.drawable.operate_success
                                )
                            }
                        }
                    } catch (e: Exception) {
                        ILog.i(TAG, "SpecialArticleDetailActivity.sendFavour[onResponse]:$result")
                        ILog.i(TAG, "SpecialArticleDetailActivity.sendFavour[onResponse]:${e.message}")
                    }
                }

                override fun myError(call: Call, e: Exception, id: Int) {
                    ILog.i(TAG, "sendFavour myError info=>${e.message}")
                    if (mContext is BaseActivity) {
                        (mContext as BaseActivity).dismissLoadingDialog()
                    }
                }
            })
    }

    /**
     * Does nothing when the article has no id. Unlike collect and favour, this method reads
     * error_code and code as ints. After a successful comment it clears the input box and, only
     * when hosted by SpecialArticleDetailActivity, sets that activity's mLastId to -1 and calls
     * sendCommentRequest.
     */
    fun sendComment(content: String) {
        if (mBean != null && !TextUtils.isEmpty(mBean.id)) {
            TravelUtil.getInstance().httpRequestPostTravelComment(
                Constants.url.TRAVEL_SPECIAL_ARTICLE_COMMENT +
                        "&token=" + CacheDataUtils.getToken(MyApplication.getInstance()),
                mBean.id, content,
                object : AbstractTokenCallBack(mContext, false) {
                    override fun reLogin() {
                        login("comment")
                    }

                    override fun doAfterGetToken() {
                        sendComment(content)
                    }

                    override fun onResponse(result: String, id: Int) {
                        super.onResponse(result, id)
                        try {
                            if (mContext is BaseActivity) {
                                (mContext as BaseActivity).dismissLoadingDialog()
                            }
                            var jsonObject = JSONObject(result)
                            var state = jsonObject.optInt("state")
                            if (state != 0) {
                                var code = jsonObject.optInt("error_code")
                                // Only the sensitive-word code shows a prompt, and it uses the
                                // sensitive icon. It also makes the comment box focusable again.
                                // Any other error code ends with just the dialog dismissed.
                                if (MessageDef.PUHS_SENSITIVE_WORD == code) {
                                    operateSuccess(
                                        mContext.getString(R.string.special_push_comment_sensitive),
                                        R.drawable.sensitive_prompt
                                    )
                                    if (mArticleCommentViewHolder != null && mArticleCommentViewHolder.mEditComment != null) {
                                        mArticleCommentViewHolder.mEditComment.isFocusable = true
                                    }
                                }
                            } else {
                                var code = jsonObject.optInt("code")
                                // Unlike optInt, getInt throws when "integral" is absent or not a
                                // number. The catch then only logs, so the box is not cleared and
                                // the reload below does not run.
                                var integral = jsonObject.getInt("integral")
                                if (10001 == code) {
                                    if (integral > 0) {
                                        operateSuccess(
                                            mContext.getString(
                                                R.string.special_comment_success,
                                                integral.toString()
                                            )
                                        )
                                    } else {
                                        operateSuccess(
                                            mContext.getString(
                                                R.string.special_comment_success_no_integral
                                            )
                                        )
                                    }
                                    if (mArticleCommentViewHolder != null && mArticleCommentViewHolder.mEditComment != null) {
                                        mArticleCommentViewHolder.mEditComment.setText("")
                                    }
                                    when (mContext) {
                                        is SpecialArticleDetailActivity -> {
                                            (mContext as SpecialArticleDetailActivity).mLastId = -1
                                            (mContext as SpecialArticleDetailActivity).sendCommentRequest()
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            ILog.i(TAG, "sendComment onResponse exception =>${e.message}")
                        }
                    }

                    // A transport failure for a comment shows the comment error dialog. The text
                    // the user typed stays in the box.
                    override fun myError(call: Call, e: Exception, id: Int) {
                        ILog.i(TAG, "sendComment myError info=>${e.message}")
                        if (mContext is BaseActivity) {
                            (mContext as BaseActivity).dismissLoadingDialog()
                        }
                        showErrorDialog("comment")
                    }
                })
        }
    }

    /**
     * Shows a dialog with the error text for the given type. Any type other than the three known
     * ones shows nothing.
     */
    fun showErrorDialog(type: String) {
        if ("comment" == type) {
            val mDialog: CommonDialog = CommonDialog(mContext)
                .setContent(mContext.resources.getString(R.string.travel_comment_push_error))
            mDialog.show()
        } else if ("collect" == type) {
            val mDialog: CommonDialog = CommonDialog(mContext)
                .setContent(mContext.resources.getString(R.string.travel_collect_error))
            mDialog.show()
        } else if ("favour" == type) {
            val mDialog: CommonDialog = CommonDialog(mContext)
                .setContent(mContext.resources.getString(R.string.travel_favour_error))
            mDialog.show()
        }
    }

    /**
     * Builds a toast with a custom layout, placed at the screen centre. The view is inflated from
     * mContext, while the toast itself is created on the application context. A promptImgResource
     * of 0 leaves the image as the layout defines it.
     */
    fun operateSuccess(content: String, promptImgResource: Int) {
        val mInflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val toastView = mInflater!!.inflate(R.layout.travel_operate_success_toast_layout, null)
        val tv = toastView.findViewById<View>(R.id.prompt_txt) as TextView
        if (promptImgResource != 0) {
            val img = toastView.findViewById<View>(R.id.prompt_img) as ImageView
            img.setImageResource(promptImgResource)
        }
        tv.text = content
        val toast = Toast(MyApplication.getInstance())
        toast.view = toastView
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * Same toast with no image override, used for the integral messages.
     */
    fun operateSuccess(content: String) {
        operateSuccess(content, 0)
    }

    /**
     * Opens LoginActivity and records which action triggered it in "operateType". Request code 10
     * is the value onActivityResult checks. When mContext is not a SpecialArticleDetailActivity,
     * nothing is started.
     */
    fun login(type: String?) {
        val intent = Intent(mContext, LoginActivity::class.java)
        intent.putExtra("isFromTravel", true)
        intent.putExtra("operateType", type)
        when (mContext) {
            is SpecialArticleDetailActivity -> {
                (mContext as SpecialArticleDetailActivity).startActivityForResult(intent, 10)
            }
        }
    }

    /**
     * Only request code 10 is handled, and resultCode is not checked. The action is taken from the
     * returned Intent's "operateType" extra. Collect and favour are sent again with the current
     * bean's id.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        if (requestCode == 10) {
            if (data.hasExtra("operateType")) {
                var operateType: String? = data.getStringExtra("operateType")
                ILog.i(TAG, "SpecialArticleDetailActivity.onActivityResult:operateType:$operateType")
                if ("comment" == operateType) {
                } else if ("collect" == operateType) {
                    sendCollect(mBean.id)
                } else if ("favour" == operateType) {
                    sendFavour(mBean.id)
                }
            }
        }
    }

    fun setFootVisible(visible: Int) {
        try {
            // mFooterViewHolder is null until a footer row has been created, so calling this
            // early does nothing.
            if (mFooterViewHolder != null && mFooterViewHolder?.containView != null) {
                mFooterViewHolder?.containView?.visibility = visible
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The views are looked up once per holder. bindData fills them from mBean, and the header
     * image falls back to a drawable when Picasso cannot load it.
     */
    inner class ArticleHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mArticleHeadPicImg: ImageView
        var mArticleTitleTxt: TextView
        var mArticleIntroTxt: TextView
        var mArticleFromTxt: TextView
        var mArticleCreateDateTxt: TextView

        init {
            mArticleHeadPicImg = itemView.findViewById<ImageView>(R.id.special_article_head_img)
            mArticleTitleTxt = itemView.findViewById<TextView>(R.id.article_title_txt)
            mArticleIntroTxt = itemView.findViewById<TextView>(R.id.article_intro_txt)
            mArticleFromTxt = itemView.findViewById<TextView>(R.id.article_from_txt)
            mArticleCreateDateTxt = itemView.findViewById<TextView>(R.id.article_create_date_txt)
        }

        fun bindData() {
            if (mBean != null) {
                Picasso.with(mContext).load(Constants.url.BASE_URL_RESOURCE + mBean.headImg)
                    .error(R.drawable.bg_home_zhuanti).into(mArticleHeadPicImg)
                mArticleTitleTxt.text = mBean.articleName
                mArticleIntroTxt.text = mBean.articleIntro
                mArticleFromTxt.text = mBean.articleFrom
                mArticleCreateDateTxt.text = mBean.createTime
            }
        }

    }

    /**
     * The WebView settings are applied once when the holder is created: DOM storage and JavaScript
     * are turned on, and the cache is bypassed so content is always loaded fresh.
     */
    inner class ArticleContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var articleContentWebView: WebView

        init {
            articleContentWebView = itemView.findViewById<WebView>(R.id.article_content_webView)
            articleContentWebView.settings.domStorageEnabled = true
            articleContentWebView.settings.javaScriptEnabled = true
            articleContentWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        }

        fun setData(articleContent: String) {
            // mIsLoadedArticle belongs to the adapter, not to the holder. Only the first bind that
            // has content loads the page. Every later bind, including those after setArticleBean,
            // leaves the WebView untouched.
            if (!TextUtils.isEmpty(articleContent) && articleContentWebView != null && !mIsLoadedArticle) {
                var content: String = articleContent
                // The placeholders are replaced with server paths taken from ConstantsUtil.
                // Neither placeholder text contains the other, so their order does not matter.
                // Escaping is done after the placeholders and the CSS prefix are added, so '%' and
                // '#' in those inserted parts are escaped as well.
                content = content.replace(
                    "{serverPathEditor}",
                    ConstantsUtil.getInstance().travelArticleImageUrl
                )
                content = content.replace(
                    "{serverPathEditorVideo}",
                    ConstantsUtil.getInstance().travelVideoUrl
                )
                content = Constants.url.TRAVEL_ARTICAL_CSS + content
                // loadData puts the markup into a data URL, so '%' and '#' are escaped there. The
                // mime type carries the charset, so non-ASCII article text is read as UTF-8.
                content = content.replace("%", "%25").replace("#", "%23")
                articleContentWebView.loadData(content, "text/html; charset=UTF-8", null)
                mIsLoadedArticle = true
            }
        }
    }

    /**
     * Holds the favour and collect labels, the comment box, its character counter and the publish
     * button. It handles clicks for the two labels and the button.
     */
    inner class ArticleCommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var mCommentTitle: TextView
        var mFavourTxt: TextView
        var mCollectTxt: TextView
        var mEditComment: EditText
        var mPublishBtn: Button
        var mCommentCharCountTxt: TextView
        var mCommentCountTxt: TextView

        init {
            mCommentTitle = itemView.findViewById<TextView>(R.id.comment_title)
            mFavourTxt = itemView.findViewById<TextView>(R.id.favour_txt)
            mCollectTxt = itemView.findViewById<TextView>(R.id.collect_txt)
            mEditComment = itemView.findViewById<EditText>(R.id.edit_comment)
            mPublishBtn = itemView.findViewById<Button>(R.id.btn_publish)
            mCommentCharCountTxt = itemView.findViewById<TextView>(R.id.comment_char_count_txt)
            mCommentCountTxt = itemView.findViewById<TextView>(R.id.comment_count_txt)
            // Assigning filters replaces any filters set on the view before. The length limit of
            // 140 matches the "/140" in the counter, and EmojiFilter is applied after the length
            // limit.
            mEditComment.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(140), EmojiFilter())
            mEditComment.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    // The counter and button are updated on every change, including to empty text.
                    mCommentCharCountTxt.text = s.length.toString() + "/140字"
                    // Whitespace-only text still turns the button on. onClick rejects that case
                    // with StringUtil.isBlank.
                    if (s.length > 0) {
                        mPublishBtn.isEnabled = true
                    } else {
                        mPublishBtn.isEnabled = false
                    }
                }
            })
            mFavourTxt.setOnClickListener(this)
            mCollectTxt.setOnClickListener(this)
            mPublishBtn.setOnClickListener(this)
        }

        /**
         * For favour and collect, the local TravelUtil record is checked first. If the action was
         * already done, a toast is shown and no request is sent. Otherwise the loading dialog is
         * shown before the request, and the request callbacks close it.
         */
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.favour_txt -> {
                    if (mBean != null && !TextUtils.isEmpty(mBean.id)) {
                        if (TravelUtil.getInstance().judgeArticleIsFavour(mBean.id)) {
                            Toast.makeText(
                                MyApplication.getInstance(),
                                R.string.travel_already_favour,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            if (mContext is BaseActivity) {
                                (mContext as BaseActivity).showLoadingDialog()
                            }
                            sendFavour(mBean.id)
                        }
                    }
                }
                R.id.collect_txt -> {
                    if (mBean != null && !TextUtils.isEmpty(mBean.id)) {
                        if (TravelUtil.getInstance().judgeIsCollect(mBean.id)) {
                            Toast.makeText(
                                MyApplication.getInstance(),
                                R.string.travel_already_collect,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            if (mContext is BaseActivity) {
                                (mContext as BaseActivity).showLoadingDialog()
                            }
                            sendCollect(mBean.id)
                        }
                    }
                }
                R.id.btn_publish -> {
                    // When the text is empty, the outer condition fails and the code falls through
                    // to the toast at the end of this branch. The return statements inside keep
                    // that toast from showing after the blank-text toast or after a send.
                    if (mArticleCommentViewHolder != null && mArticleCommentViewHolder.mEditComment != null &&
                        !TextUtils.isEmpty(mEditComment.text)
                    ) {
                        if (StringUtil.isBlank(mEditComment.text.toString())) {
                            Toast.makeText(
                                MyApplication.getInstance(),
                                R.string.travel_comment_content_null,
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        } else {
                            if (mContext is BaseActivity) {
                                (mContext as BaseActivity).showLoadingDialog()
                            }
                            sendComment(mEditComment.text.toString())
                            return
                        }
                    }
                    Toast.makeText(
                        MyApplication.getInstance(),
                        R.string.travel_comment_content_null,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else -> {
                }
            }
        }

    }

    /**
     * The user name, date and content views are nullable but are set in init. mAdminReplayView and
     * mAdminReplayTxt look up the same ids as mAdminReplyLayout and mAdminReplyTxt.
     * bindCommentViewHolder uses the Reply pair.
     */
    inner class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This initializer runs before the init block below because it appears earlier in the
         * class. It can read itemView because itemView is a constructor parameter.
         */
        var mAdminReplyLayout = itemView.findViewById<View>(R.id.adminReplayLayout)
        var mAdminReplyTxt: TextView
        var mUserIconCircleImg: CircleImageView
        var mUserNameTxt: TextView? = null
        var mCommitDateTxt: TextView? = null
        var mCommentContentTxt: TextView? = null
        var mAdminReplayView: View
        var mAdminReplayTxt: TextView

        init {
            mAdminReplyTxt = itemView.findViewById<TextView>(R.id.adminReplayTxt)
            mUserIconCircleImg = itemView.findViewById<CircleImageView>(R.id.user_Icon_img)
            mUserNameTxt = itemView.findViewById<TextView>(R.id.user_name_txt)
            mCommitDateTxt = itemView.findViewById<TextView>(R.id.commit_date_txt)
            mCommentContentTxt = itemView.findViewById<TextView>(R.id.comment_content_txt)
            mAdminReplayView = itemView.findViewById(R.id.adminReplayLayout)
            mAdminReplayTxt = itemView.findViewById<TextView>(R.id.adminReplayTxt)
        }
    }

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * containView is the whole footer row, and setFootVisible sets its visibility.
         */
        var containView: View = itemView

        fun setData() {
        }

    }

    companion object {
        /**
         * This is the log tag used by every ILog call in the adapter.
         */
        private const val TAG = "SpecialArticleDetailRecyclerViewAdapter"
    }

    /**
     * This runs after all property declarations above. mCommentList keeps the same list object the
     * caller passed in, so later changes the caller makes to that list are shown after the next
     * notify.
     */
    init {
        mCommentList = commentList
        mInflater = LayoutInflater.from(this.mContext)
    }
}
