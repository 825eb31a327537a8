/*
 * Loads a bundled HTML page into the layout's WebView with script, wide viewport and zoom controls
 * on, and hides the progress bar once the page finishes. An AndroidAndJSInterface instance is
 * exposed to the page's script under the name Android.
 */
package com.renvodex.eastjourney.game.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;

public class ToJsGameActivity extends BaseActivity {

    @BindView(R.id.wv_toGame)
    WebView wvToGame;
    @BindView(R.id.pb_toGame)
    ProgressBar pbToGame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_game);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

        initWebView();

    }

    private void initWebView() {
        getIntent().getStringExtra("num");


        //Android.showToast是在H5中用到的关键字
        WebSettings webSettings=wvToGame.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        // onPageFinished runs when the page is done loading, so the progress bar stays visible
        // until then.
        wvToGame.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //页面加载完毕后隐藏进度条
                pbToGame.setVisibility(View.GONE);
            }
        });
        // Page script reaches this object as window.Android. On API 17 and up, only methods marked
        // @JavascriptInterface, such as showToast, can be called.
        wvToGame.addJavascriptInterface(new AndroidAndJSInterface(), "Android");

        wvToGame.loadUrl("file:///android_asset/playgame.html");


    }

    class AndroidAndJSInterface {
        @JavascriptInterface
        public void showToast() {

        }
    }
}
