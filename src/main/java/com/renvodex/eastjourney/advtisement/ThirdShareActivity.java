/*
 * Shows the page named by the "url" extra in a WebView under an advertisement title. onCreate
 * binds the views, reads the extra and calls initWebView. initWebView opens the loading dialog,
 * enables JavaScript, wide viewport and zoom controls, and loads the page. The WebViewClient
 * closes the dialog when the page finishes or an error arrives, with a toast on error. The back
 * area finishes the activity, and onDestroy detaches and destroys the WebView.
 */
package com.renvodex.eastjourney.advtisement;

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

/**
 * Shows the page of a "share_ad" advertisement, passed in the "url" extra, inside a WebView.
 */
public class ThirdShareActivity extends BaseActivity {
    @BindView(R.id.tv_guide)
    TextView tvGuide;
    @BindView(R.id.wv_freeTax)
    WebView wvFreeTax;
    /**
     * Starts empty and is replaced in onCreate by the "url" extra, so it holds whatever that extra
     * gives, null if the extra is absent.
     */
    private String URL = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_tax);
        // Binding must come before any use of tvGuide or wvFreeTax below.
        ButterKnife.bind(this);
        this.URL = getIntent().getStringExtra("url");
        tvGuide.setText(getString(R.string.advertisement));
        initWebView();
    }

    private void initWebView() {
        // Closed by onPageFinished or onReceivedError.
        showLoadingDialog();
        WebSettings settings = wvFreeTax.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);

        // Keeps navigation inside this WebView and drives the loading dialog.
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

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                dismissLoadingDialog();
                Toast.makeText(ThirdShareActivity.this, getString(R.string.error_message), Toast.LENGTH_SHORT).show();
            }
        });
        // Loading starts only after the client is set, so the client's callbacks cover this load.
        wvFreeTax.loadUrl(URL);
    }

    @OnClick({R.id.ll_back_guide})
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The WebView leaves the view hierarchy before it is destroyed.
        if (wvFreeTax != null && wvFreeTax.getParent() != null) {
            ((ViewGroup) wvFreeTax.getParent()).removeView(wvFreeTax);

            // The WebView is destroyed only when it still had a parent; the field is then nulled
            // so a later check skips it.
            wvFreeTax.destroy();
            wvFreeTax = null;
        }
    }
}
