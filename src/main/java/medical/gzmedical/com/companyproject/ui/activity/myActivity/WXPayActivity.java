package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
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
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 微信支付: the WeChat H5 payment page for the "url" extra ("title" extra on top). The page's
 * weixin:// link is handed to the WeChat app, and back leaves the screen.
 */
public class WXPayActivity extends BaseActivity {

    ImageView mBack;
    TextView mTitle;
    ProgressBar pbProgress;
    WebView wvWeb;

    private String title;
    private String url;

    @Override
    public void init() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_website, null);
        ButterKnife.bind(this, view);
        // With no title extra the header falls back to a fixed payment title.
        mTitle.setText(TextUtils.isEmpty(title) ? "微信支付" : title);
        return view;
    }

    @Override
    public void initData() {
        WebSettings settings = wvWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        wvWeb.setWebChromeClient(new HomeWebChromeClient(pbProgress));
        wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Only this scheme leaves the WebView. http, https and any other scheme are
                // returned as false and loaded in place.
                if (link.startsWith("weixin://")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    } catch (ActivityNotFoundException e) {
                        // ActivityNotFoundException means no installed app accepts the link, so
                        // the user is asked to install WeChat.
                        UIUtils.centerToast("请先安装微信");
                    }
                    // true stops the WebView from trying to load the weixin scheme itself, whether
                    // or not the app opened.
                    return true;
                }
                return false;
            }
        });
        // With no url the page stays blank. The WebView client is already installed.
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
                // finish closes the screen directly, without stepping back through pages visited
                // inside the WebView.
                finish();
            }
        });
    }
}
