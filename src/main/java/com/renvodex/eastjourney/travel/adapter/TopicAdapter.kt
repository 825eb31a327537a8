/*
 * Feeds a RecyclerView for a travel topic page: position 0 is a header bound from mTravel, each
 * middle position shows one TravelTopicReplyBean from mTopicList, and the last position is an
 * empty footer whose visibility the host can toggle. Reply rows load an avatar and up to three
 * thumbnails through Picasso, and let the user favour a reply. A favour goes through sendFavour.
 * If no token is cached, it starts LoginActivity for result with request code 55. Otherwise it
 * sends the request and, on success, updates the bean, the local favour record in TravelUtil and
 * the list. The host Activity must pass its results to onActivityResult so that a favour
 * interrupted by login is sent again.
 */
package com.renvodex.eastjourney.travel.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.renvodex.eastjourney.R
import com.renvodex.eastjourney.app.MyApplication
import com.renvodex.eastjourney.constant.Constants
import com.renvodex.eastjourney.dialog.CommonDialog
import com.renvodex.eastjourney.dialog.ShowImageDialog
import com.renvodex.eastjourney.login.LoginActivity
import com.renvodex.eastjourney.token.AbstractTokenCallBack
import com.renvodex.eastjourney.travel.bean.TravelBean
import com.renvodex.eastjourney.travel.bean.TravelTopicReplyBean
import com.renvodex.eastjourney.travel.utils.TravelUtil
import com.renvodex.eastjourney.utils.CacheDataUtils
import com.renvodex.eastjourney.utils.ILog
import com.renvodex.eastjourney.view.CircleImageView
import com.squareup.picasso.Picasso

import java.io.Serializable

import okhttp3.Call

import org.json.JSONObject

/**
 * 话题页适配器：头部、评论列表和底部。
 */
class TopicAdapter(val mContext: Context, var mTravel: TravelBean, private var mTopicList: List<TravelTopicReplyBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared inflater for all three row layouts and for the custom success toast in sendFavour.
     */
    val mInflater: LayoutInflater = LayoutInflater.from(mContext);
    /**
     * Set only when a footer holder is created in onCreateViewHolder; setFootVisible reads it and
     * relies on its try block when no footer has been created yet.
     */
    lateinit var mFooterViewHolder: FooterViewHolder;

    /**
     * Pixel size that every reply thumbnail is resized to, as a square, before centerCrop.
     */
    val mImageSize: Int = mContext.resources.getDimensionPixelSize(R.dimen.east_dip_41);
    /**
     * Gap in pixels between the favour icon and the favour text, applied in setViewDrawable.
     */
    val mFavourPadding: Int = mContext.resources.getDimensionPixelSize(R.dimen.east_dip_4);


    /**
     * A null or empty list leaves the current list and the displayed rows unchanged, so this
     * method can never clear the replies; a non-empty list replaces the old one and redraws every
     * row.
     */
    fun setTopicReplyList(list: List<TravelTopicReplyBean>?) {
        if (list == null || list.isEmpty()) {
            return;
        }
        this.mTopicList = list;
        notifyDataSetChanged();
    }

    /**
     * View type ids compared in getItemViewType, onCreateViewHolder and onBindViewHolder; the
     * three values must stay distinct.
     */
    var TOPIC_HEADER: Int = 0x00
        private set;
    val TOPIC_REPLY_ITEM: Int = 0x01;
    val FOOTER: Int = 0x02;

    /**
     * Header wins at position 0 and footer at the last position; everything between is a reply.
     * With 3 replies, itemCount is 5: position 0 is the header, 1 to 3 are replies and 4 is the
     * footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TOPIC_HEADER else {
            if (position == itemCount - 1) FOOTER else TOPIC_REPLY_ITEM;
        }
    }

    /**
     * Any view type other than the three known ids falls through all branches and returns null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        var holder: RecyclerView.ViewHolder? = null;
        if (viewType == TOPIC_HEADER) {
            val view: View = mInflater.inflate(R.layout.topic_header_layout, parent, false);
            holder = TopicHeaderViewHolder(view);
        } else if (viewType == TOPIC_REPLY_ITEM) {
            val view: View = mInflater.inflate(R.layout.travel_topic_reply_item_less_than_3, parent, false);
            holder = TopicReplayItemViewHolder(view);
        } else if (viewType == FOOTER) {
            val view: View = mInflater.inflate(R.layout.topic_reply_footer_layout, parent, false);
            // Each footer holder created overwrites the stored one, so setFootVisible always
            // targets the most recently created footer.
            mFooterViewHolder = FooterViewHolder(view);
            holder = mFooterViewHolder;
        }
        return holder;
    }

    /**
     * Re-derives the type from the position and casts the holder to match; this depends on
     * onCreateViewHolder having built the holder for the same type.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position);
        if (itemViewType == TOPIC_HEADER) {
            (viewHolder as TopicHeaderViewHolder).bindData();
        } else if (itemViewType == TOPIC_REPLY_ITEM) {
            (viewHolder as TopicReplayItemViewHolder).bindData(position);
        } else if (itemViewType == FOOTER) {
            (viewHolder as FooterViewHolder).setData();
        }
    }

    override fun getItemCount(): Int {
        // Two extra rows, one for the header and one for the footer, so an empty reply list still
        // shows both.
        return if (mTopicList == null) 2 else mTopicList.size + 2;
    }

    /**
     * Binds the topic header from mTravel each time position 0 is bound.
     */
    inner class TopicHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var ivNormalIconHuati: ImageView = itemView.findViewById<ImageView>(R.id.travel_topic_head_img);
        var mTopicTitleTxt: TextView = itemView.findViewById<TextView>(R.id.topic_title_txt);
        var mTopicIntroTxt: TextView = itemView.findViewById<TextView>(R.id.topic_intro_txt);
        var mBrowseCountTxt: TextView = itemView.findViewById<TextView>(R.id.browse_count_txt);

        fun bindData() {
            if (mTravel != null) {
                // The same drawable is used while loading and on failure, so the image slot is
                // never blank.
                Picasso.with(mContext)
                        .load(Constants.url.BASE_URL_RESOURCE + mTravel.headPic)
                        .placeholder(R.drawable.bg_home_zhuanti)
                        .error(R.drawable.bg_home_zhuanti)
                        .into(ivNormalIconHuati);
                mTopicTitleTxt.text = mTravel.name;
                mTopicIntroTxt.text = mTravel.intro;
                //现在这里的字段不是阅读量而是参与数
                val browseCount: String = mContext.resources.getString(R.string.topic_reply_count, mTravel.joinNum);
                // Reads the participant count from joinNum through a formatted string resource.
                mBrowseCountTxt.text = browseCount;
            }
        }

    }

    /**
     * Holds the views of one reply row. Its listeners capture the bean and image list of the
     * latest bind, so a recycled row always acts on the reply it currently shows.
     */
    inner class TopicReplayItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        var userIconCircleImg: CircleImageView = itemView.findViewById<CircleImageView>(R.id.user_icon_circle_img);
        var userNameTxt: TextView = itemView.findViewById<TextView>(R.id.user_name_txt);
        var favourLayout: FrameLayout = itemView.findViewById<FrameLayout>(R.id.favour_layout);
        var favourTxt: TextView = itemView.findViewById<TextView>(R.id.favour_txt);
        var topicContentTxt: TextView = itemView.findViewById<TextView>(R.id.topic_content_txt);

        var reply1Img: ImageView = itemView.findViewById<ImageView>(R.id.reply_1_img);
        var reply2Img: ImageView = itemView.findViewById<ImageView>(R.id.reply_2_img);
        var reply3Img: ImageView = itemView.findViewById<ImageView>(R.id.reply_3_img);
        var topicImgLl: LinearLayout = itemView.findViewById<LinearLayout>(R.id.topic_img_ll);

        //编辑留言内容
        var mAdminReplyLayout = itemView.findViewById<View>(R.id.adminReplayLayout);
        var mAdminReplyTxt: TextView = itemView.findViewById<TextView>(R.id.adminReplayTxt);

        fun bindData(position: Int) {
            if (mTopicList != null && !mTopicList.isEmpty()) {
                // Position is offset by one because the header takes position 0; position 1 maps
                // to mTopicList[0].
                val bean: TravelTopicReplyBean = mTopicList.get(position - 1);
                //把评论对象设为tag
                favourTxt.tag = bean;
                //显示头像
                Picasso.with(mContext)
                        .load(Constants.url.BASE_URL_RESOURCE + bean.userAvatar)
                        .error(R.drawable.avatar_default)
                        .into(userIconCircleImg);

                userNameTxt.text = bean.userNickName;
                topicContentTxt.text = bean.replyContent;
                // Paints the favour state and count from the bean and the local favour record,
                // before any click.
                favourSuccessFresh(bean.id, favourTxt, bean.praiseState, bean.loveNum);
                val replyImgList = bean.replyPicList;
                if (replyImgList == null || replyImgList.isEmpty()) {
                    topicImgLl.visibility = View.GONE;
                } else {
                    // All three thumbnails are first made visible because recycled rows may still
                    // have slots hidden by an earlier bind with fewer images.
                    topicImgLl.visibility = View.VISIBLE;
                    reply1Img.visibility = View.VISIBLE;
                    reply2Img.visibility = View.VISIBLE;
                    reply3Img.visibility = View.VISIBLE;
                    // Only the first three images get thumbnails. With five images, slots 1 to 3
                    // show images 0 to 2, and any slot still opens the viewer with the full list.
                    val size: Int = replyImgList.size;
                    when (size) {
                        0 -> {
                            reply1Img.visibility = View.GONE;
                            reply2Img.visibility = View.GONE;
                            reply3Img.visibility = View.GONE;
                            topicImgLl.visibility = View.GONE;
                        }
                        1 -> {
                            Picasso.with(mContext)
                                    .load(Constants.url.BASE_URL_RESOURCE + replyImgList.get(0))
                                    .resize(mImageSize, mImageSize)
                                    .centerCrop()
                                    .into(reply1Img);
                            // The dialog receives the whole image list plus a one-based slot
                            // number.
                            reply1Img.setOnClickListener {
                                val mDialog: ShowImageDialog = ShowImageDialog(mContext, replyImgList, 1);
                                mDialog.show();
                            }
                            // With one image, slots 2 and 3 are hidden, so only the first slot can
                            // be clicked.
                            reply2Img.visibility = View.GONE;
                            reply3Img.visibility = View.GONE;
                        }
                        2 -> {
                            Picasso.with(mContext)
                                    .load(Constants.url.BASE_URL_RESOURCE + replyImgList.get(0))
                                    .resize(mImageSize, mImageSize)
                                    .centerCrop()
                                    .into(reply1Img);

                            Picasso.with(mContext)
                                    .load(Constants.url.BASE_URL_RESOURCE + replyImgList.get(1))
                                    .resize(mImageSize, mImageSize)
                                    .centerCrop()
                                    .into(reply2Img);
                            // With two images, the third slot is hidden.
                            reply3Img.visibility = View.GONE;
                        }
                        else -> {
                            Picasso.with(mContext)
                                    .load(Constants.url.BASE_URL_RESOURCE + replyImgList.get(0))
                                    .resize(mImageSize, mImageSize)
                                    .centerCrop()
                                    .into(reply1Img);

                            Picasso.with(mContext)
                                    .load(Constants.url.BASE_URL_RESOURCE + replyImgList.get(1))
                                    .resize(mImageSize, mImageSize)
                                    .centerCrop()
                                    .into(reply2Img);

                            Picasso.with(mContext)
                                    .load(Constants.url.BASE_URL_RESOURCE + replyImgList.get(2))
                                    .resize(mImageSize, mImageSize)
                                    .centerCrop()
                                    .into(reply3Img);
                        }
                    }
                }
                // A click sends a favour only if the server state is not "1" and TravelUtil has no
                // local record for this reply id. Otherwise it repaints the row as favoured and
                // shows the already-favoured toast, so the same reply is not sent twice.
                favourLayout.setOnClickListener {
                    if ("1" != bean.praiseState && !TravelUtil.getInstance().judgeTopicReplyIsFavour(bean.id)) {
                        sendFavour(bean);
                        ILog.i("jdq", "TravelTopicReplyAdapter.getView[viewHolder.favourLayout.setOnClickListener]:" + position);
                    } else {
                        favourSuccessFresh(favourLayout.findViewById<TextView>(R.id.favour_txt), true);
                        Toast.makeText(mContext, R.string.travel_topic_already_favour, Toast.LENGTH_SHORT).show();
                    }
                }

                // Set on every bind, including rows whose image strip is hidden, so each slot
                // opens the viewer at its own one-based index.
                reply1Img.setOnClickListener {
                    val mDialog: ShowImageDialog = ShowImageDialog(mContext, replyImgList, 1);
                    mDialog.show();
                }

                reply2Img.setOnClickListener {
                    val mDialog: ShowImageDialog = ShowImageDialog(mContext, replyImgList, 2);
                    mDialog.show();
                }

                reply3Img.setOnClickListener {
                    val mDialog: ShowImageDialog = ShowImageDialog(mContext, replyImgList, 3);
                    mDialog.show();
                }
                // The admin reply block is hidden when adminReplyContent is null or empty, which
                // also clears any block left over from a recycled row.
                if (TextUtils.isEmpty(bean.adminReplyContent)) {
                    mAdminReplyLayout.visibility = View.GONE;
                } else {
                    mAdminReplyLayout.visibility = View.VISIBLE;
                    mAdminReplyTxt.text = bean.adminReplyContent;

                }
            }

        }
    }

    /**
     * Request code 55 matches the one used by sendFavour when it starts LoginActivity. The bean
     * comes back from the same TOPIC_REPLY_BEAN extra, and the favour is sent again. Nothing is
     * done when the extra is absent.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        if (requestCode == 55) {
            val bean: TravelTopicReplyBean? = data.getSerializableExtra(Constants.Travel.TOPIC_REPLY_BEAN) as TravelTopicReplyBean?;
            if (bean != null) {
                sendFavour(bean);
            }
        }
    }

    /**
     * The footer has no data to bind; only its root view is kept so that its visibility can be
     * changed.
     */
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var containView: View = itemView;

        fun setData() {

        }
    }

    //评论点赞成功更新UI
    private fun favourSuccessFresh(replyId: String, textView: TextView?, type: String, loveNum: Int) {
        if (textView != null) {
            ILog.i("TopicAdapter", "TravelTopicReplydapter[favourSuccessFresh].position:" + textView.tag + " isFavour:" + type + "  loveNum:" + loveNum + "  replyId:" + replyId);
            if ("1" == type || TravelUtil.getInstance().judgeTopicReplyIsFavour(replyId)) {
                setViewDrawable(R.drawable.favour_click, R.color.holo_red_dark, textView);
            } else {
                setViewDrawable(R.drawable.favour_no_click, R.color.color_757575, textView);
            }
            try {
                if (loveNum > 0) {
                    textView?.text = "赞 " + loveNum;
                } else {
                    textView?.text = "赞 ";
                }
            } catch (e: Exception) {
                textView?.text = "赞 ";
            }
        }
    }

    /**
     * Paints only the icon and text color from isFavour. The count text stays as it is, and
     * textView is asserted non-null.
     */
    private fun favourSuccessFresh(textView: TextView?, isFavour: Boolean) {
        ILog.i("jdq", "TravelTopicReplyAdapter[favourSuccessFresh]:position:" + textView!!.tag + " favour:" + textView.text);

        //根据是否已点赞更新视图
        if (isFavour) {
            setViewDrawable(R.drawable.favour_click, R.color.holo_red_dark, textView);
        } else {
            setViewDrawable(R.drawable.favour_no_click, R.color.color_757575, textView);
        }
    }

    /**
     * setCompoundDrawables uses the bounds already set on the drawable. Here both sides of the
     * bounds come from the minimum width, so the icon is drawn as a square of that width.
     */
    private fun setViewDrawable(drawableResource: Int, colorResource: Int, view: TextView) {
        //更新界面
        val leftFavourDrawable: Drawable = mContext.resources.getDrawable(drawableResource);
        // Without these bounds, setCompoundDrawables would show the icon with whatever bounds it
        // already had.
        leftFavourDrawable.setBounds(0, 0, leftFavourDrawable.getMinimumWidth(),
                leftFavourDrawable.getMinimumWidth());
        view.setCompoundDrawables(leftFavourDrawable, null, null, null);
        view.setTextColor(mContext.resources.getColor(colorResource));
        view.compoundDrawablePadding = mFavourPadding;
    }

    /**
     * With either the token or the refresh token missing, it starts LoginActivity for result with
     * code 55 and the bean as a Serializable extra; mContext must therefore be an Activity.
     * Otherwise it sends the favour request for bean.id to the URL built below.
     */
    fun sendFavour(bean: TravelTopicReplyBean) {
        if (TextUtils.isEmpty(CacheDataUtils.getToken(mContext)) || TextUtils.isEmpty(CacheDataUtils.getRefreshToken(MyApplication.getInstance()))) {
            val intent: Intent = Intent(mContext, LoginActivity::class.java);
            intent.putExtra("isFromTravel", true);
            intent.putExtra("operateType", "favour");
            intent.putExtra(Constants.Travel.TOPIC_REPLY_BEAN, bean as Serializable);
            (mContext as Activity).startActivityForResult(intent, 55);
        } else {
            // The token is read again from the application-wide cache and appended as a query
            // parameter to the favour URL.
            var url: String = Constants.url.TRAVEL_TOPIC_REPLY_FAVOUR + "&token=" + CacheDataUtils.getToken(MyApplication.getInstance());
            TravelUtil.getInstance().travelTopicFavour(url, bean.id, object : AbstractTokenCallBack(mContext, false) {
                override fun myError(call: Call, e: Exception, id: Int) {
                    ILog.i("TopicAdapter", "sendFavour myError info=>" + e.message);
                }

                // A non-zero state is an error; error_code "00001" opens a dialog, and "23004"
                // shows the already-favoured toast and records the id so later clicks skip the
                // request. State 0 with code "10001" is the only path that updates the bean.
                override fun onResponse(result: String, id: Int) {
                    super.onResponse(result, id);
                    try {
                        val jsonObject: JSONObject = JSONObject(result);
                        val state: Int = jsonObject.optInt("state");
                        if (state != 0) {
                            // A missing error_code or code throws a JSON exception, which the
                            // catch below logs, and nothing on screen changes.
                            val code: String = jsonObject.getString("error_code");
                            if ("00001" == code) {
                                val mCommonDialog: CommonDialog = CommonDialog(mContext).setContent(mContext.resources.getString(R.string.travel_topic_favour_error));
                                mCommonDialog.show();
                            } else if ("23004" == code) {
                                Toast.makeText(mContext, R.string.travel_topic_already_favour, Toast.LENGTH_SHORT).show();
                                TravelUtil.getInstance().addTravelTopicReplyFavour(bean.id);
                            }
                        } else {
                            val code: String = jsonObject.getString("code");
                            if ("10001" == code) {
                                // integral is read before the bean is changed, so a response
                                // without it leaves the count, the state and the local record as
                                // they were.
                                val integral: Int = jsonObject.getInt("integral");
                                bean.loveNum = bean.loveNum + 1
                                bean.praiseState = "1"
                                TravelUtil.getInstance().addTravelTopicReplyFavour(bean.id)
                                // Rebinds all rows, so the favoured row shows its new count and
                                // red icon through favourSuccessFresh.
                                notifyDataSetChanged();
                                val toastView: View = mInflater.inflate(R.layout.travel_operate_success_toast_layout, null);
                                var tv: TextView = toastView.findViewById<TextView>(R.id.prompt_txt);
                                // A positive integral is shown in the message; zero or a negative
                                // value uses the text with no points.
                                if (integral > 0) {
                                    tv.text = mContext.resources.getString(R.string.special_flavour_success, integral.toString());
                                } else {
                                    tv.text = mContext.resources.getString(R.string.special_flavour_success_no_integral);
                                }
                                var toast: Toast = Toast(mContext);
                                toast.view = toastView;
                                toast.duration = Toast.LENGTH_SHORT;
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        }
                    } catch (e: Exception) {
                        ILog.i("TopicAdapter", "TopicActivity.RequestFavourListener[onSuccess]:" + e.message);
                    }
                }

                // Takes the same login path as the no-token case, so the result comes back through
                // onActivityResult with code 55.
                override fun reLogin() {
                    var intent: Intent = Intent(mContext, LoginActivity::class.java);
                    intent.putExtra("isFromTravel", true);
                    intent.putExtra("operateType", "favour");
                    intent.putExtra(Constants.Travel.TOPIC_REPLY_BEAN, bean as Serializable);
                    (mContext as Activity).startActivityForResult(intent, 55);
                }

                // Repeats the whole favour flow for the same bean, including the token checks.
                override fun doAfterGetToken() {
                    sendFavour(bean);
                }

            });
        }
    }

    /**
     * Expects a View visibility constant. If no footer holder has been created yet, reading the
     * lateinit field throws, and the empty catch leaves everything unchanged.
     */
    fun setFootVisible(visible: Int) {
        try {
            if (mFooterViewHolder != null && mFooterViewHolder?.containView != null) {
                mFooterViewHolder?.containView?.visibility = visible
            }
        } catch (e: Exception) {

        }

    }
}
