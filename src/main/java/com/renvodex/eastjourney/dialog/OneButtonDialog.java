/*
 * The text is kept in mContent and put into the view only in onCreate, which runs when the dialog
 * is first created. So setContent must come before the first show; a later call does not change a
 * dialog that is already built.
 */
package com.renvodex.eastjourney.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.renvodex.eastjourney.R;

/**
 * A notice with one button, which closes it. Without setContent it tells that the feature is not
 * open yet.
 */
public class OneButtonDialog extends Dialog {

    private String mContent;

    public OneButtonDialog(Context context) {
        super(context);
        mContent = context.getString(R.string.function_not_open);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_one_button);
        ((TextView) findViewById(R.id.dialog_content_txt)).setText(mContent);
        findViewById(R.id.dialog_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setContent(String content) {
        mContent = content;
    }
}
