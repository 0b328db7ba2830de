/*
 * Hosts a shop web page in a WebView and routes payment and app-launch links out of it. init takes
 * the start URL from the intent's "url" extra and falls back to a fixed shop address.
 * initSuccessView inflates and binds the views. initData writes a uCode cookie for that URL,
 * configures the WebView and loads the page. The WebViewClient decides for each link whether to
 * hand off to WeChat, to another app through an intent URI, or to the Alipay PayTask interceptor,
 * and shows a top bar only on cart pages; back presses step through web history, and a quick
 * repeated press closes the screen.
 */
package medical.gzmedical.com.companyproject.ui.activity.eStoreActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.view.WebMoveButton;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

/**
 * Implements OnClickListener so that the close image registered in initSuccessView is handled by
 * onClick.
 */
public class H5ShopActivity extends BaseActivity implements View.OnClickListener {
    WebView wvWeb;
    ProgressBar pbProgress;
    String url;
    WebMoveButton mBack;
    /**
     * Set on the first back press so the hint toast shows once; nothing in this class clears it,
     * so every later press goes straight to the timing check.
     */
    boolean isTips = false;
    /**
     * Time in milliseconds of the last recorded back press, compared with the next press in
     * onKeyDown.
     */
    long StartTiem;
    ImageView mBackBtn;
    TextView mTitle;
    View topBackContent;

    @Override
    public void init() {
        url = getIntent().getStringExtra("url");
        // A null extra and an empty extra both fall back to the default shop address, so url is
        // non-empty from here on.
        if (TextUtils.isEmpty(url)) {
            url = "https://shop.example/wap";
        }

        if (url != null && url.length() > 0) {
            LogUtils.e(url);
        }
    }

    @Override
    protected View initSuccessView() {
        // The WebView is looked up by hand because the generated binding does not assign wvWeb;
        // ButterKnife.bind on the next line fills the other view fields.
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_quickbuy_medicine, null);
        wvWeb = (WebView) view.findViewById(R.id.wv_web);
        ButterKnife.bind(this, view);
        // The draggable exit button reports through this callback, which closes the screen.
        mBack.setExitWeb(new WebMoveButton.exitWeb() {
            @Override
            public void exit() {
                finish();
            }
        });
        mBackBtn.setOnClickListener(this);
        return view;
    }

    @Override
    public void initData() {
        // Cookies are written before loadUrl at the end of this method, so the first request
        // already carries uCode.
        syncCookie(this, url);
        WebSettings webSettings = wvWeb.getSettings();
        wvWeb.setInitialScale(95);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        // Replaces the WebView's default user agent, so the server sees a desktop Chrome on
        // Windows rather than an Android WebView.
        String ua = "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/43.0.2357.134 Safari/537.36";
        webSettings.setUserAgentString(ua);
        //开启缓存机制
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The scale is a percentage derived from screen width: a width of 1080 pixels gives 1080 /
        // 13.3 = 81.2, truncated to 81, so the page starts at 81%; this call replaces the 95 set
        // above.
        int initialScale = (int) ((double) dm.widthPixels / 13.3);
        wvWeb.setInitialScale(initialScale);
        wvWeb.requestFocusFromTouch();
        wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                // Hides the cart bar as soon as a non-cart link is followed; onPageStarted then
                // shows or hides it again for the page that actually loads.
                if (!url.contains("goods/cart")) {
                    topBackContent.setVisibility(View.GONE);
                }
                // WeChat pay links are handed via ACTION_VIEW to whichever app handles the scheme.
                // The three goBack calls then move the WebView up to three entries back in its
                // history, and returning true keeps the WebView from loading the link itself.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    wvWeb.goBack();
                    wvWeb.goBack();
                    wvWeb.goBack();
                    return true;
                }
                // Links that parseScheme matches are parsed as intent URIs. Adding BROWSABLE and
                // clearing the component make the launch resolve implicitly, to activities that
                // accept browsable links. If parsing or launching throws, the exception is printed
                // and the link continues to the checks below.
                if (parseScheme(url)) {
                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                switch (url.trim()) {
                    default:
                        break;
                }
                // Every http or https link is offered to Alipay's PayTask interceptor, and
                // returning false lets the WebView load the link as usual. When the interceptor
                // reports a return URL, that URL is loaded through runOnUiThread, because WebView
                // calls belong on the UI thread.
                if (url.startsWith("http") || url.startsWith("https")) {
                    new PayTask(H5ShopActivity.this).payInterceptorWithUrl(url,
                            true, new H5PayCallback() {
                                @Override
                                public void onPayResult(final H5PayResultModel result) {
                                    final String url1 = result.getReturnUrl();
                                    if (!TextUtils.isEmpty(url1)) {
                                        H5ShopActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                view.loadUrl(url1);
                                            }
                                        });
                                    }
                                }
                            });

                    return false;
                }
                // Any other scheme that gets this far is dropped: returning true tells the WebView
                // not to load it.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Cart pages show the top bar and set its title text; every other page hides it.
                if (url.contains("goods/cart")) {
                    topBackContent.setVisibility(View.VISIBLE);
                    mTitle.setText("购物车");
                } else {
                    topBackContent.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes the WebView abort any load whose certificate fails validation.
                handler.cancel();
            }
        });

        wvWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        if (url != null && url.length() > 0) {
            wvWeb.loadUrl(url);
        } else {
            UIUtils.toast("地址错误");
        }
    }


    @Override
    public void initListener() {
        // A WebView keeps a single chrome client, so whichever of this one and the one set in
        // initData is installed last receives the progress updates.
        wvWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 100 hides the bar; any lower value moves the bar to that position.
                if (newProgress == 100) {
                    if (null != pbProgress) {
                        pbProgress.setVisibility(View.GONE);
                    }
                } else {
                    if (null != pbProgress) {
                        pbProgress.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    // 按两次才关闭
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back get the default handling. For back, the first press only shows the
        // hint and records its time. After that, a press within 350 ms of the last recorded press
        // finishes the activity, and a slower press restarts the timer. Example: presses at 0,
        // 1000 and 1200 ms; the second restarts the timer at 1000, and the third comes 200 ms
        // later and closes the screen. Whatever the timing, the key then steps the WebView back if
        // it has history, and otherwise falls to the default handler.
        long tempTime = System.currentTimeMillis();
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (!isTips) {
            isTips = true;
            Toast.makeText(this, "单击返回上页、双击退出", Toast.LENGTH_SHORT).show();
            StartTiem = System.currentTimeMillis();
        } else {
            if ((tempTime - StartTiem) < 350) {
                finish();
            } else {
                StartTiem = System.currentTimeMillis();
            }
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && wvWeb.canGoBack()) {
            wvWeb.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Matches app-launch links by substring. Any URL containing "platformapi/startapp" matches. On
     * API level 24 and above, a URL containing both words anywhere also matches, for example with
     * the slash percent-encoded as platformapi%2Fstartapp.
     */
    private boolean parseScheme(String url) {
        if (url.contains("platformapi/startapp")) {
            return true;
        } else if (android.os.Build.VERSION.SDK_INT > 23 && url.contains("platformapi") && url.contains("startapp")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 同步一下cookie
     */
    private void syncCookie(Context context, String url) {
        // Clears the WebView cookie store, sets one cookie, uCode=<stored value>, for this URL and
        // flushes it. Any exception is swallowed, leaving the store in whatever state it had
        // reached.
        try {
            // CookieSyncManager.getInstance, used for sync below, throws unless createInstance has
            // been called first.
            CookieSyncManager.createInstance(context);  //Create a singleton CookieSyncManager within a context
            CookieManager cookieManager = CookieManager.getInstance(); // the singleton CookieManager instance
            cookieManager.setAcceptCookie(true);// 是否允许可以写cookie
            // Both removals run before setCookie, so no earlier cookies are sent to the page
            // alongside uCode.
            cookieManager.removeSessionCookie();// 移除
            cookieManager.removeAllCookie();
            String cookie = cookieManager.getCookie(url);
            String uCode = "" + Utils.getValue("uCode");
            // This overwrites the value read on the line above, so the cookie set is exactly
            // uCode=<value>.
            cookie = String.format("uCode=%s", uCode);
            cookieManager.setCookie(url, cookie);//指定要修改cookie的URL
            CookieSyncManager.getInstance().sync();
            cookie = cookieManager.getCookie(url);
        } catch (Exception e) {
//Cookie的同步发生异常了
        }
    }


    public WebView getWvWeb() {
        return wvWeb;
    }

    public void setWvWeb(WebView wvWeb) {
        this.wvWeb = wvWeb;
    }

    @Override
    public void onClick(View v) {
        // The exit button id and the close image id both close the screen.
        if (v.getId() == R.id.shop_exit_button) {
            finish();
        } else if (v.getId() == R.id.exist) {
            finish();
        }
    }
}
