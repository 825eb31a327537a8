/*
 * The terms screen. It lays out its page, puts the related-provisions string in the title bar, and
 * makes the back row close the screen.
 */
package com.renvodex.eastjourney.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;

/**
 * The terms ("related provisions") the register screen asks the user to agree to.
 */
public class RelatedProvisionsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_related_provisions);
        ((TextView) findViewById(R.id.tv_guide)).setText(getString(R.string.related_provisions));
        findViewById(R.id.ll_back_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only finishes, which returns to the screen that opened it.
                finish();
            }
        });
    }
}
