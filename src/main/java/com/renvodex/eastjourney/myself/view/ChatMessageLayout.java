/*
 * Compound view that inflates chat_message_layout into itself and exposes its title text and a
 * red-dot image as public fields. Callers toggle the dot with showRedPoint and hideRedPoint.
 */
package com.renvodex.eastjourney.myself.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvodex.eastjourney.R;

public class ChatMessageLayout extends RelativeLayout {

    public TextView mTitleName;
    public ImageView mRedPointImg;

    public ChatMessageLayout(Context context) {
        // Delegates to the two-argument constructor so that the layout is inflated.
        this(context,null);
    }

    public ChatMessageLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // inflate attaches the layout to this view and returns it, so the lookups search the newly
        // added children.
        View root = inflate(context, R.layout.chat_message_layout, this);
        mRedPointImg = (ImageView) root.findViewById(R.id.red_point_img_my_conmunication);
        mTitleName = (TextView) root.findViewById(R.id.chat_msg_title_txt);
    }

    public ChatMessageLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // This constructor does not inflate, so both fields stay null and the red-dot methods do
        // nothing.
        super(context, attrs, defStyleAttr);
    }



    public void showRedPoint(){
        if(mRedPointImg != null){
            mRedPointImg.setVisibility(View.VISIBLE);
        }
    }

    public void hideRedPoint(){
        if(mRedPointImg != null){
            // INVISIBLE keeps the dot's space in the layout, so the title does not shift when the
            // dot is toggled.
            mRedPointImg.setVisibility(View.INVISIBLE);
        }
    }
}
