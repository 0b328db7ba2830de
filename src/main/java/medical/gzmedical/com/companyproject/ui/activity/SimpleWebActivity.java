/*
 * Loads the address from the "url" extra into a WebView with JavaScript and DOM storage on. init
 * reads the extra before initData uses it. initData sets up the WebView, and for an empty address
 * it shows a toast and loads nothing. Back, from the arrow or from the system, first steps back
 * through the page history and leaves the screen only when there is none.
 */
package medical.gzmedical.com.companyproject.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.listener.home.HomeWebChromeClient;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * Plain web page for the "url" extra. When the page itself cannot be loaded, the screen hands the
 * address to WebErrorActivity, whose retry opens it here again.
 */
public class SimpleWebActivity extends BaseActivity {

    WebView wvWeb;
    ProgressBar pbProgress;
    ImageView mBack;

    /**
     * Null when the extra is absent; it is passed on unchanged to WebErrorActivity when a page
     * fails.
     */
    private String url;

    @Override
    public void init() {
        url = getIntent().getStringExtra("url");
        LogUtils.e("SimpleWebActivity url: " + url);
    }

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_website, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        WebSettings settings = wvWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a wide viewport and overview mode together, a page is laid out at its own width and
        // then zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        wvWeb.setWebChromeClient(new HomeWebChromeClient(pbProgress));
        wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed page counts; a missing image or script inside it does not.
                if (request.isForMainFrame()) {
                    startActivity(new Intent(SimpleWebActivity.this, WebErrorActivity.class).putExtra("url", url));
                    finish();
                }
            }
        });
        // Both clients are set before this check, so they are in place even when nothing loads;
        // the page stays blank under the toast.
        if (TextUtils.isEmpty(url)) {
            UIUtils.toast("地址错误");
            return;
        }
        wvWeb.loadUrl(url);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow goes through onBackPressed so that it walks back through the page
                // history the same way the system key does.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // wvWeb is null until initSuccessView binds it, so a back press before then goes straight
        // to the default handling.
        if (wvWeb != null && wvWeb.canGoBack()) {
            wvWeb.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
