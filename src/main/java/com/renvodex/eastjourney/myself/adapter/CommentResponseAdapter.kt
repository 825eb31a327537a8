/*
 * Shows a list of comment-reply entries in a RecyclerView, followed by one footer row at the end.
 * getItemCount reserves one slot past the data list, and getItemViewType marks that last slot as
 * the footer. onCreateViewHolder and onBindViewHolder then branch on that type. Tapping a message
 * row opens a topic, special or article screen, chosen by the entry's link_table, and passes its
 * content_id along.
 */
package com.renvodex.eastjourney.myself.adapter

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.renvodex.eastjourney.R
import com.renvodex.eastjourney.myself.bean.CommentResponseBean
import com.renvodex.eastjourney.travel.activity.SpecialActivity
import com.renvodex.eastjourney.travel.activity.SpecialArticleDetailActivity
import com.renvodex.eastjourney.travel.activity.TopicActivity

import java.util.ArrayList

class CommentResponseAdapter(val mContext: Context, var mMessages: ArrayList<CommentResponseBean.DataListBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val MESSAGES = 0
    val FOOTER = 1
    val inflater: LayoutInflater = LayoutInflater.from(mContext)
    lateinit var mFooterViewHolder: FooterViewHolder
    private lateinit var mMessageViewHolder: MessageViewHolder

    /**
     * The extra slot is the footer. With 3 messages the count is 4 and position 3 is the footer;
     * with an empty list the footer is the only row.
     */
    override fun getItemCount(): Int {
        return mMessages.size + 1
    }


    /**
     * Positions are zero-based, so position + 1 equal to itemCount picks out only the last slot.
     */
    override fun getItemViewType(position: Int): Int {
        if (position + 1 == itemCount) {
            return FOOTER
        } else {
            return MESSAGES
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        if (viewType == MESSAGES) {
            val view = inflater.inflate(R.layout.item_comment_response, parent, false)
            // Each call overwrites this field, so it refers only to the holder created most
            // recently, not to every message row on screen.
            mMessageViewHolder = MessageViewHolder(view)
            return mMessageViewHolder
        } else if (viewType == FOOTER) {
            val view = inflater.inflate(R.layout.footer_layout, parent, false)
            mFooterViewHolder = FooterViewHolder(view)
            return mFooterViewHolder
        } else {
            return null
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == MESSAGES) {
            val messageHolder = holder as MessageViewHolder
            // The index stays in range because the footer position, which equals mMessages.size,
            // goes to the other branch.
            val message = mMessages[position]
            if (message != null) {
                // The reply text is shown after the rely_content string resource; the other fields
                // are shown as they are.
                messageHolder.mRelyContentTxt.text = "${mContext.getString(R.string.rely_content)}${message.reply_content}"
                messageHolder.mRelyTimeTxt.text = message.reply_time
                messageHolder.mCommentPersonTxt.text = message.account
                messageHolder.mCommentContentTimeTxt.text = message.comment_time
                messageHolder.mCommentContentTxt.text = message.comment_content
                // The listener captures this row's message. A recycled holder is given a new
                // listener on every bind, so a tap always uses the current entry.
                messageHolder.commentRootLayout.setOnClickListener {
                    if (message.link_table != null)
                        // If link_table is null or any other value, tapping the row does nothing.
                        when (message.link_table) {
                            "travel_topic" -> {
                                val intent = Intent(mContext, TopicActivity::class.java)
                                // Topic and special ids are sent as strings, while the article id
                                // at the later branch is sent as content_id's own type under the
                                // key article_Id.
                                intent.putExtra("topic_id", message.content_id.toString())
                                intent.putExtra("fromBanner",true)
                                mContext.startActivity(intent)
                            }
                            "travel_special" -> {
                                val intent = Intent(mContext, SpecialActivity::class.java)
                                intent.putExtra("special_id", message.content_id.toString())
                                intent.putExtra("fromRecommend", true)
                                mContext.startActivity(intent)
                            }
                            "travel_article" -> {
                                val intent = Intent(mContext, SpecialArticleDetailActivity::class.java)
                                intent.putExtra("article_Id", message.content_id)
                                intent.putExtra("fromRecommend", true)
                             mContext.startActivity(intent)
                            }
                        }
                }
            }
        } else if (getItemViewType(position) == FOOTER) {
            // The footer row has no data to bind, so this branch only casts the holder.
            holder as FooterViewHolder
        }

    }

    inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var commentRootLayout: View = itemView.findViewById(R.id.commentRootLayout)
        /**
         * The reply fields are bound to the comment_title views in the item layout, not to views
         * named after replies.
         */
        var mRelyContentTxt: TextView = itemView.findViewById<TextView>(R.id.comment_title_txt)
        var mRelyTimeTxt: TextView = itemView.findViewById<TextView>(R.id.comment_title_time_txt)
        var mCommentPersonTxt: TextView = itemView.findViewById<TextView>(R.id.comment_person_txt)
        var mCommentContentTimeTxt: TextView = itemView.findViewById<TextView>(R.id.comment_content_time_txt)
        var mCommentContentTxt: TextView = itemView.findViewById<TextView>(R.id.comment_content_txt)

    }

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var containView: View = itemView
    }
}
