/*
 * Shows a list of message beans in a RecyclerView and adds one footer row after the last message.
 * getItemCount reports one more row than the list holds, and getItemViewType marks that last
 * position as the footer. onCreateViewHolder inflates the layout that matches the type.
 * onBindViewHolder fills in the time and content text, but only for message rows.
 */
package com.callavel.home.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.renvodex.eastjourney.R
import com.renvodex.eastjourney.myself.bean.MyMessageBean

import java.util.ArrayList

class MyMessageAdapter(val mContext: Context, var mMessages: ArrayList<MyMessageBean.DataListBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only the most recently created message holder, because each message-type call to
     * onCreateViewHolder overwrites it.
     */
    private lateinit var mMessageViewHolder: MessageViewHolder
    lateinit var mFooterViewHolder: FooterViewHolder


    /**
     * These view type codes come from getItemViewType and are matched in both onCreateViewHolder
     * and onBindViewHolder, so the two values must stay distinct.
     */
    val MESSAGES = 0
    val FOOTER = 1

    val inflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun getItemCount(): Int {
        // The extra row is the footer, so an empty list still gives a count of 1 and shows only
        // the footer.
        return mMessages.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position is the footer. With 3 messages the count is 4, so position 3
        // gives FOOTER and positions 0 to 2 give MESSAGES.
        return if (position + 1 == itemCount) FOOTER else MESSAGES
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        var holder: RecyclerView.ViewHolder? = null
        var view: View
        when (viewType) {
            MESSAGES -> {
                view = inflater.inflate(R.layout.item_my_message, parent, false)
                mMessageViewHolder = MessageViewHolder(view)
                holder = mMessageViewHolder
            }
            FOOTER -> {
                view = inflater.inflate(R.layout.footer_layout, parent, false)
                mFooterViewHolder = FooterViewHolder(view)
                holder = mFooterViewHolder
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            MESSAGES -> {
                holder as MessageViewHolder
                // Message positions always sit below the footer position, so the index stays
                // within mMessages here.
                val cityBean = mMessages.get(position)
                if (cityBean != null) {
                    holder.mMessageTitleTimeTxt.text = cityBean.create_time
                    holder.mMessageContentTxt.text = cityBean.content
                }

            }
            FOOTER -> {
                holder as FooterViewHolder
            }
        }
    }


    inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mMessageTitleTimeTxt: TextView
        var mMessageContentTxt: TextView

        init {
            mMessageTitleTimeTxt = itemView.findViewById<TextView>(R.id.message_title_time_txt)
            mMessageContentTxt = itemView.findViewById<TextView>(R.id.message_content_txt)
        }
    }

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var containView: View = itemView
    }
}
