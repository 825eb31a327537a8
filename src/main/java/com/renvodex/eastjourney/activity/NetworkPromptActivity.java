/*
 * Screen shown when there is no network. It hides the back bar and titles itself with the app
 * name. Its refresh button launches the app's launcher activity, then closes all tracked
 * activities and ends the process. A static reference to the live instance is set at the end of
 * onCreate and cleared in onDestroy only when it still points here. Back needs two presses within
 * two seconds to exit.
 */
package com.renvodex.eastjourney.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.app.MyApplication;

/**
 * 当前没有网络
 */

public class NetworkPromptActivity extends BaseActivity {
    private ImageView mTopImg, mBottomImg;
    private Button mRefreshBtn;

    /**
     * Returns null before the first onCreate and after that instance is destroyed.
     */
    public static NetworkPromptActivity getInstance() {
        return mInstance;
    }

    private static NetworkPromptActivity mInstance = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_prompt);
        View view = findViewById(R.id.ll_back_guide);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        TextView titleTxt = (TextView) findViewById(R.id.tv_guide);
        if (titleTxt != null) {
            titleTxt.setText(getString(R.string.app_name));
        }
        mTopImg = (ImageView) findViewById(R.id.setting_top_img);
        mBottomImg = (ImageView) findViewById(R.id.setting_bottom_img);
        mRefreshBtn = (Button) findViewById(R.id.refresh_btn);
        mRefreshBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The relaunch is requested before popAllActivity and System.exit, so it is handed
                // to the system before the process ends.
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                startActivity(launchIntent);
                BaseActivity.popAllActivity();
                System.exit(0);
            }
        });
        mInstance = this;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showQuitAlert();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    long mClickExitTime = 0;

    /**
     * Same two-second double-press rule as the main screen, but quitting here only closes tracked
     * activities and exits.
     */
    public void showQuitAlert() {
        long clickTime = System.currentTimeMillis();
        if (mClickExitTime == 0 || clickTime - mClickExitTime >= 2000) {
            mClickExitTime = clickTime;
            Toast.makeText(MyApplication.getInstance(),
                    R.string.toast_quit, Toast.LENGTH_SHORT).show();
        } else {
            BaseActivity.popAllActivity();
            System.exit(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard keeps a newer instance's reference from being wiped when an older one is
        // destroyed.
        if (mInstance == this) {
            mInstance = null;
        }
        if (mTopImg != null) {
            // Passing resource 0 removes the image so the view no longer holds its drawable.
            mTopImg.setImageResource(0);
            mTopImg = null;
        }
        if (mBottomImg != null) {
            mBottomImg.setImageResource(0);
            mBottomImg = null;
        }
        if (mRefreshBtn != null) {
            mRefreshBtn.setBackgroundResource(0);
            mRefreshBtn = null;
        }
    }
}
