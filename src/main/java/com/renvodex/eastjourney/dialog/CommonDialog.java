package com.renvodex.eastjourney.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.renvodex.eastjourney.R;

/**
 * A message dialog. With setButtonObserver it asks a question: confirm and cancel each call their
 * observer (when given) and close it; without, it shows the message and an OK button that closes it.
 */
public class CommonDialog extends Dialog {

    public interface ButtonObserver {
        void observer(CommonDialog dialog);
    }

    private final TextView content;
    private final TextView cancel;
    private ButtonObserver confirmObserver;
    private ButtonObserver cancelObserver;

    public CommonDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        content = (TextView) findViewById(R.id.common_dialog_content);
        cancel = (TextView) findViewById(R.id.common_dialog_cancel);
        findViewById(R.id.common_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (confirmObserver != null) {
                    confirmObserver.observer(CommonDialog.this);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelObserver != null) {
                    cancelObserver.observer(CommonDialog.this);
                }
            }
        });
    }

    public CommonDialog setContent(String text) {
        content.setText(text);
        return this;
    }

    /** confirm, cancel: what the two buttons do besides closing; either may be null. */
    public CommonDialog setButtonObserver(ButtonObserver confirm, ButtonObserver cancel) {
        confirmObserver = confirm;
        cancelObserver = cancel;
        this.cancel.setVisibility(View.VISIBLE);
        return this;
    }

    /** Forgets the observers (and through them the screen that set them). */
    public void clear() {
        confirmObserver = null;
        cancelObserver = null;
    }
}
