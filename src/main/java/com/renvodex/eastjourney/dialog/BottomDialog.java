package com.renvodex.eastjourney.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.renvodex.eastjourney.R;

/**
 * A sheet at the bottom of the screen for choosing the sex: writes the R.string.man or
 * R.string.woman label into the given TextView; cancel leaves it as it was.
 */
public class BottomDialog extends Dialog implements View.OnClickListener {

    private final TextView sexView;

    public BottomDialog(Activity activity, TextView sexView) {
        super(activity);
        this.sexView = sexView;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_sex);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.bottom_dialog_man).setOnClickListener(this);
        findViewById(R.id.bottom_dialog_woman).setOnClickListener(this);
        findViewById(R.id.bottom_dialog_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bottom_dialog_man) {
            sexView.setText(getContext().getString(R.string.man));
        } else if (v.getId() == R.id.bottom_dialog_woman) {
            sexView.setText(getContext().getString(R.string.woman));
        }
        dismiss();
    }
}
