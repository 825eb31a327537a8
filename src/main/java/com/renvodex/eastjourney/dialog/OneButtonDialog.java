package com.renvodex.eastjourney.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.renvodex.eastjourney.R;

/**
 * 单按钮提示框：一段提示文字和一个“知道了”按钮，点按钮关闭。
 * Without setContent it tells that the feature is not open yet.
 */
public class OneButtonDialog extends Dialog {

    private String mContent;

    public OneButtonDialog(Context context) {
        super(context, R.style.dialog_custom);
        mContent = context.getString(R.string.function_not_open);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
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
