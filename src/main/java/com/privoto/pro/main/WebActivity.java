/*
 * Shows a web page in a WebView under a title bar, taking the URL, title and page type from intent
 * extras. onCreate configures the view and hands page events to WebActivityWebViewClient and
 * WebActivityChromeClient. Those clients read pageType, progressBar and the static commentsLoaded
 * flag from this activity. The back key walks the page history before leaving the screen.
 */
package com.privoto.pro.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syridex.common.util.DisplayUtils;
import com.privoto.pro.base.activity.BaseActivity;
import com.infflowshgx.nazablue.R;

public class WebActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.webTitle)
    TextView webTitle;
    @BindView(R.id.titleLayout)
    RelativeLayout titleLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    String pageType = "";
    /**
     * Static, so it outlives the activity; onCreate resets it, and the WebView client sets it when
     * a particular request is seen on a rate_task page.
     */
    public static boolean commentsLoaded = false;

    private WebViewClient webViewClient = new WebActivityWebViewClient(this);

    private WebChromeClient chromeClient = new WebActivityChromeClient(this);
    private String title;
    private String url;

    @OnClick(R.id.backButton)
    public void backClick() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // Pads the title bar by the status bar height so its contents sit below the status bar.
        titleLayout.setPadding(0, DisplayUtils.getStatusBarHeight(getApplicationContext()), 0, 0);
        progressBar.setVisibility(View.VISIBLE);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        pageType = getIntent().getStringExtra("type");
        // An empty or missing title keeps whatever the layout shows.
        if(!TextUtils.isEmpty(title)){
            webTitle.setText(title);
        }
        commentsLoaded = false;
        webView.addJavascriptInterface(this, "android");
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches every resource from the network, so each visit reloads fresh
        // content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
        webView = null;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through page history while there is any; with none left, the key falls to the
        // default handling.
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
