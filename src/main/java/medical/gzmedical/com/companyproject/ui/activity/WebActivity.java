/*
 * Shows one web page inside the common activity's layout and links it to the rest of the app.
 * onCreate inflates and binds the views, reads the return type from the intent, writes a uCode
 * cookie for the page URL, configures the WebView and its JavaScript bridges, installs the view
 * and Chrome clients, and only then loads the URL. title and url are not assigned in this class,
 * so whatever they hold when onCreate runs is what gets shown, cookied and loaded. Back navigation
 * walks the WebView history first; once it is exhausted, a return type of "my" also opens
 * MainActivity before the activity closes. Payment results that come back through onActivityResult
 * are forwarded to PayUtils.
 */
package medical.gzmedical.com.companyproject.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.listener.home.HomeWebChromeClient;
import medical.gzmedical.com.companyproject.listener.home.HomeWebViewClient;
import medical.gzmedical.com.companyproject.utils.AndroidtoJs;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.PayUtils;

public class WebActivity extends CommonActivity {
    @BindView(R.id.action_bar_root)
    RelativeLayout reBack;
    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.wv_web)
    public WebView wvWeb;

    /*===============================================================*/
    protected String title;//标题
    protected String url;  //链接
    private boolean videoFlag = false;//判断是否是播放视频URL

    /**
     * When this is "my", leaving the last history entry also starts MainActivity; any other value,
     * or none, just closes the activity.
     */
    protected String returnTypeString;//返回类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent so that ButterKnife can fill the fields before the
        // view is added to the base container.
        View view = View.inflate(this, R.layout.activity_website, null);
        ButterKnife.bind(this, view);
        //===保存传递过来的返回类型=====================//
        returnTypeString = getIntent().getStringExtra("returnTypeString");

        LogUtils.e("//======jdoe===>>>>" + title);
        LogUtils.e("//======jdoe===>>>>" + url);

        // Adds the page to the container provided by CommonActivity instead of calling
        // setContentView.
        getLayoutManager().addView(view);
        // The "" + prefix turns a null title into the text "null" rather than throwing.
        mTitle.setText("" + title);

        //初始化同步
        syncCookie(this, url);
        initWebViewSetting();
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (wvWeb.canGoBack()) {
                    wvWeb.goBack();
                } else {
                    /*======根据返回类型,如果是"my",则跳转到首页=====*/
                    if (!TextUtils.isEmpty(returnTypeString) && returnTypeString.equals("my")) {
                        startActivity(new Intent(WebActivity.this, MainActivity.class));
                    }
                    // onBackPressed runs the history check and the "my" branch again before it
                    // finishes the activity.
                    onBackPressed();
                }
            }
        });

        //===============测试与js通信================//
        mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wvWeb.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs a global callJS function defined by the loaded page; posting puts
                        // the call on the WebView's message queue.
                        wvWeb.loadUrl("javascript:callJS()");
                    }
                });

            }
        });
        //===============测试与js通信================//

        setWebViewClient();
        setWebChromeClient();
        // The clients are installed first so that the first page load already goes through them.
        wvWeb.loadUrl(url);

    }

    /**
     * 显示进度条，加载百分比
     */
    protected void setWebChromeClient() {
        wvWeb.setWebChromeClient(new HomeWebChromeClient(pbProgress));
    }

    protected void setWebViewClient() {
        wvWeb.setWebViewClient(new HomeWebViewClient(this));
    }

    @Override
    public void onBackPressed() {
        if (wvWeb.canGoBack()) {
            wvWeb.goBack();
        } else {
            /*======根据返回类型,如果是"my",则跳转到首页======*/
            if (!TextUtils.isEmpty(returnTypeString) && returnTypeString.equals("my")) {
                startActivity(new Intent(WebActivity.this, MainActivity.class));
            }
            super.onBackPressed();
        }
    }

    /**
     * These lifecycle overrides only forward to the superclass.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 同步cookie
     */
    private void syncCookie(Context context, String url) {
        try {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Every existing cookie is cleared, so the WebView sends only the cookie values
            // written below.
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();

            if (cookieManager.getCookie(url) != null)
                LogUtils.e("//======jdoe===>>>>11");
            //cookie名称,cookie值
            String localCookie = String.format("uCode=%s", (getValue("uCode") + ""));
            cookieManager.setCookie(url, localCookie + "");
            // Domain and Path are passed in separate setCookie calls, each as a cookie string of
            // its own.
            cookieManager.setCookie(url, "Domain=.medapp.example");
            cookieManager.setCookie(url, "Path=/");
            CookieSyncManager.getInstance().sync();
            if (cookieManager.getCookie(url) != null) {
                LogUtils.e("//======jdoe===>>>>13");
            }

        } catch (Exception e) {
            // Any exception from the cookie calls is logged and swallowed, and the page still
            // loads without the cookie.
            LogUtils.e("Nat: webView.syncCookie failed", e.toString());
        }
    }

    public ImageView getmBack() {
        return mBack;
    }

    /**
     * These setters only replace the field; the view in the layout is not changed.
     */
    public void setmBack(ImageView mBack) {
        this.mBack = mBack;
    }

    public ProgressBar getPbProgress() {
        return pbProgress;
    }

    public void setPbProgress(ProgressBar pbProgress) {
        this.pbProgress = pbProgress;
    }

    public WebView getWvWeb() {
        return wvWeb;
    }

    public void setWvWeb(WebView wvWeb) {
        this.wvWeb = wvWeb;
    }

    public TextView getmTitle() {
        return mTitle;
    }

    public void setmTitle(TextView mTitle) {
        this.mTitle = mTitle;
    }

    public RelativeLayout getReBack() {
        return reBack;
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.trim().startsWith("tel")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else if (url.substring(url.lastIndexOf(":") + 1, url.lastIndexOf("/")).equals("808")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } else {
                view.loadUrl(url);
            }
            // Returning true tells the WebView that the URL was handled here.
            return true;
        }
    }


    //支付宝
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String result = null;
        // A result is read only from a non-null intent that carries a "pay_result" extra; anything
        // else is ignored.
        if (data != null) {
            result = data.getStringExtra("pay_result");
        }
        if (result != null) {
            PayUtils.alipayResult(this, result);
        }
    }

    /**
     * 加入js交互
     */
    private void initWebViewSetting() {
        WebSettings settings = wvWeb.getSettings();
        // Page scripts can reach this activity as "history" and an AndroidtoJs instance as "test";
        // only @JavascriptInterface methods are exposed.
        wvWeb.addJavascriptInterface(this, "history");
        wvWeb.addJavascriptInterface(new AndroidtoJs(this), "test");

        //设置js可以直接打开窗口，如window.open()，默认为false
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //开启dom
        settings.setDomStorageEnabled(true);
        //设置字符集编码
        settings.setDefaultTextEncodingName("UTF-8");
        //启用数据库
        settings.setDatabaseEnabled(true);
        // 设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        //支持viewport
        settings.setUseWideViewPort(true);

        // Writes back the current user agent, so the default one is kept.
        settings.setUserAgentString(settings.getUserAgentString());
        //设置缓存模式,不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //开启应用程序缓存
        settings.setAppCacheEnabled(true);
        settings.setUseWideViewPort(true);
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        // Pages opened from file URLs cannot read other files or reach other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        //让WebView能够执行javaScript
        settings.setJavaScriptEnabled(true);
        //支持缩放
        settings.setSupportZoom(true);
    }

}
