/*
 * Shows a web page inside the app. init reads the title and url extras. initSuccessView inflates
 * the layout and shows the title. initData sets up the WebView, registers the JavaScript bridge
 * and both clients, writes the uCode cookie for the url, and loads it. initData and initListener
 * use the views bound in initSuccessView. Links that are not http or https go to other apps, while
 * the header falls back to the page's own title. Back walks the WebView history before leaving the
 * screen.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.listener.home.HomeWebChromeClient;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.AndroidtoJs;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

/**
 * H5 container: loads the "url" extra in a WebView under the "title" extra. An empty title is
 * replaced by the title of each loaded page.
 */
public class WebsiteActivity extends BaseActivity {

    ImageView mBack;
    TextView mTitle;
    ProgressBar pbProgress;
    WebView wvWeb;

    private String title;
    private String url;

    @Override
    public void init() {
        // Either extra may be missing and then is null; every later check uses TextUtils.isEmpty,
        // so null and "" are treated alike.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        LogUtils.e("WebsiteActivity url: " + url);
    }

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_website, null);
        ButterKnife.bind(this, view);
        // A missing title leaves the header blank until onPageFinished fills it from the loaded
        // page.
        mTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        return view;
    }

    @Override
    public void initData() {
        WebSettings settings = wvWeb.getSettings();
        // JavaScript must be on for the pages to run at all and to reach the AndroidtoJs bridge
        // registered below.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // Wide viewport together with overview mode scales a desktop-width page down to the screen
        // width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes every load go to the network, so pages always reflect the server's
        // current state.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //页面里的js调用(关闭、支付、跳转医生/医院主页等)
        wvWeb.addJavascriptInterface(new AndroidtoJs(this), "test");
        wvWeb.setWebChromeClient(new HomeWebChromeClient(pbProgress));
        wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Phone and other app links go to the system; web links stay in this page.
                if (link.startsWith("http://") || link.startsWith("https://")) {
                    // Returning false lets the WebView follow the link itself, keeping normal
                    // navigation and its back history.
                    return false;
                }
                try {
                    // A non-web scheme, for example a tel: link, is offered to whatever app
                    // handles it.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (Exception e) {
                    // If no app can take the link, the failure is only logged. The method still
                    // returns true, so the WebView never tries to load the scheme itself.
                    LogUtils.e("no app for " + link);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String link) {
                super.onPageFinished(view, link);
                // This only replaces the header when no title extra was given, and skips pages
                // that report no title.
                if (TextUtils.isEmpty(title) && view.getTitle() != null) {
                    mTitle.setText(view.getTitle());
                }
            }
        });
        // With no url the WebView stays blank, but its settings and clients are already in place.
        if (TextUtils.isEmpty(url)) {
            UIUtils.toast("地址错误");
            return;
        }
        // The cookie is written before loadUrl so that the very first request already carries it.
        syncCookie(url);
        wvWeb.loadUrl(url);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the screen at its first page.
        if (wvWeb != null && wvWeb.canGoBack()) {
            wvWeb.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The pages know the signed-in user by the uCode cookie saved at login.
     */
    private void syncCookie(String pageUrl) {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // The cookie is scoped to the page url. If Utils.getValue returns null, String.format
            // writes "uCode=null".
            cookieManager.setCookie(pageUrl, String.format("uCode=%s", Utils.getValue("uCode")));
            // flush pushes the cookie to persistent storage instead of waiting for the WebView to
            // sync it later.
            cookieManager.flush();
        } catch (Exception e) {
            // If the cookie cannot be written, the page still loads, just without the cookie.
            LogUtils.e("syncCookie failed: " + e);
        }
    }
}
