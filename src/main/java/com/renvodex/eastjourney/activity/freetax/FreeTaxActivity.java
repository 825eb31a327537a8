/*
 * Shows a web page inside the screen's WebView, taking the address from the launching Intent's
 * "url" extra and choosing the title text from its "AD" flag. onCreate binds the views through
 * ButterKnife and then calls initData, which passes code "1100" to AppInterview.appInterView, sets
 * the title, and calls initWebView to configure and load the page. A loading dialog is shown
 * before the load starts and is dismissed when the page finishes or fails. onDestroy detaches and
 * destroys the WebView.
 */
package com.renvodex.eastjourney.activity.freetax;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvodex.eastjourney.R;
import com.renvodex.eastjourney.activity.BaseActivity;
import com.renvodex.eastjourney.app.AppInterview;
import com.renvodex.eastjourney.app.MyApplication;

public class FreeTaxActivity extends BaseActivity {
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.wv_freeTax)
    WebView wvFreeTax;
    /**
     * Overwritten in onCreate by the "url" extra, so it is null when the Intent carries no such
     * extra.
     */
    private String URL = "";
    private boolean isFromAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_tax);
        // Must run after setContentView so the bound views exist, and before initData, which uses
        // tvGuide and wvFreeTax.
        ButterKnife.bind(this);
        this.URL = getIntent().getStringExtra("url");
        // Defaults to false when the extra is absent, so the free-tax title is shown.
        this.isFromAd = getIntent().getBooleanExtra("AD", false);
        initData();
    }

    private void initData() {
        AppInterview.appInterView(MyApplication.getInstance(),
                "1100", "");
        if (isFromAd) {
            tvGuide.setText(getString(R.string.advertisement));
        } else {
            tvGuide.setText(getString(R.string.free_tax));
        }
        initWebView();
    }

    private void initWebView() {
        // The dialog stays up until onPageFinished or onReceivedError closes it.
        showLoadingDialog();
        WebSettings settings = wvFreeTax.getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);
        //支持缩放
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);

        wvFreeTax.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadingDialog();
            }

            // Dismisses the dialog here as well, so a failed load does not leave it on screen.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                dismissLoadingDialog();
                Toast.makeText(FreeTaxActivity.this, getString(R.string.error_message), Toast.LENGTH_SHORT).show();
            }
        });
        wvFreeTax.loadUrl(URL);
    }

    @OnClick({R.id.ll_back_guide})
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The WebView is taken out of its parent before destroy(), and the field is set to null.
        // The whole step is skipped when the view has no parent.
        if (wvFreeTax != null && wvFreeTax.getParent() != null) {
            ((ViewGroup) wvFreeTax.getParent()).removeView(wvFreeTax);

            wvFreeTax.destroy();
            wvFreeTax = null;
        }
    }
}
