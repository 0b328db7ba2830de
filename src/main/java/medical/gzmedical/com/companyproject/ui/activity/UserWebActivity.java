/*
 * Shows url in a WebView inside the common activity frame and passes the user's uCode as a cookie.
 * When nobody is logged in it starts LoginActivity but still builds the page. onCreate binds the
 * views, writes the cookie, configures the WebView, wires the buttons, and only then loads url.
 * Payment results that come back from other activities arrive in onActivityResult.
 */
package medical.gzmedical.com.companyproject.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.listener.home.HomeWebChromeClient;
import medical.gzmedical.com.companyproject.listener.home.UserHomeWebViewClient;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.utils.AndroidtoJs;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.PayUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class UserWebActivity extends CommonActivity {

    ImageView mBack;
    ProgressBar pbProgress;
    WebView wvWeb;
    TextView mTitle;
    RelativeLayout reBack;
    protected String title;
    protected String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Utils.isLogin()) {
            Intent intent = new Intent(UIUtils.getContext(), LoginActivity.class);
            startActivity(intent);
        }
        View contentView = View.inflate(this, R.layout.activity_website, null);

        //把当前类跟contentView进行绑定
        ButterKnife.bind(this, contentView);

        LogUtils.e("//======devuser===>>>>" + title);
        LogUtils.e("//======devuser===>>>>" + url);

        // The view fields are usable only after the bind above has filled them. The content then
        // goes into the inherited layout container.
        getLayoutManager().addView(contentView);

        // String concatenation turns a null title into the text "null" instead of throwing.
        mTitle.setText("" + title);

        // Must come before the loadUrl at the end of onCreate, so the first request already
        // carries the cookie.
        syncCookie(this, url);//把cookie放到自己的webview里面


        WebSettings webSettings = wvWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Page scripts reach this activity under the name "history" and an AndroidtoJs instance
        // under "test".
        wvWeb.addJavascriptInterface(this, "history");
        wvWeb.addJavascriptInterface(new AndroidtoJs(this), "test");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //开启database storage API功能
        webSettings.setDatabaseEnabled(true);
        //开启本地文件读取
        webSettings.setAllowFileAccess(true);

        webSettings.setUserAgentString(webSettings.getUserAgentString());

        //LOAD_DEFAULT: 默认的 - 如果没有网络-就加载缓存 - 如果有网络-就加载网络
        //LOAD_CACHE_ELSE_NETWORK: 如果有缓存-就加载缓存 - 没有缓存再去加载网络
        //LOAD_NO_CACHE: 不使用缓存 - 只使用网络
        //LOAD_CACHE_ONLY: 只使用缓存 - 没有缓存什么都不显示
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //开启应用缓存功能
        webSettings.setAppCacheEnabled(true);

        // Back steps through the WebView's history first. When there is none it calls
        // onBackPressed, which checks again and then leaves the activity.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wvWeb.canGoBack()) {
                    wvWeb.goBack();//让WebView里面进行回退
                } else {
                    onBackPressed();
                }
            }
        });

        mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting queues the call on the WebView's thread. The call then invokes the
                // loaded page's global callJS function.
                wvWeb.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("TAGGGG", "执行了");
                        wvWeb.loadUrl("javascript:callJS()");
                    }
                });
            }
        });
        // Set before loadUrl so the client sees the first navigation. A subclass can override
        // setWebViewClient to supply another client.
        setWebViewClient();

        wvWeb.setWebChromeClient(new HomeWebChromeClient(pbProgress));

        //设置加载资源
        wvWeb.loadUrl(url);

    }

    protected void setWebViewClient() {
        wvWeb.setWebViewClient(new UserHomeWebViewClient(this));
    }

    @Override
    public void onBackPressed() {

        if (wvWeb.canGoBack()) {
            wvWeb.goBack();//让WebView里面进行回退
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The lifecycle overrides below only delegate to the superclass and add no behavior.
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

    //把登录用的uCode同步为WebView的Cookie
    private void syncCookie(Context context, String url) {
        // Clears all stored cookies, session or persistent, then sets only uCode for url. With
        // uCode "abc" the cookie is "uCode=abc", and a null value gives "uCode=null". Any
        // exception is logged and swallowed, so the page still loads without the cookie.
        try {
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            // These getCookie checks only log and do not change the flow.
            if (cookieManager.getCookie(url) != null) {
                LogUtils.e("//======devuser===>>>>11");
            }
            String cookieValue = String.format("uCode=%s", "" + getValue("uCode"));
            cookieManager.setCookie(url, "" + cookieValue);
            CookieSyncManager.getInstance().sync();
            if (cookieManager.getCookie(url) != null) {
                LogUtils.e("//======devuser===>>>>13");
            }

        } catch (Exception e) {
            LogUtils.e("Nat: webView.syncCookie failed", e.toString());
        }
    }

    /**
     * These accessors expose the bound views. The setters replace a field without touching the
     * layout, and reBack has only a getter.
     */
    public ImageView getmBack() {
        return mBack;
    }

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when no data or extras come back. The request and result codes are not
        // checked.
        if (data == null || data.getExtras() == null) {
            return;
        }

        // The "pay_result" string, null if absent, goes to PayUtils.alipayResult with this
        // activity.
        String result = data.getExtras().getString("pay_result");

        PayUtils.alipayResult(this, result);
    }
}
