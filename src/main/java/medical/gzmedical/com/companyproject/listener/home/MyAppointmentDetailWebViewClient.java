/*
 * Rewrites links followed in the appointment-detail WebView to carry "nohead" and "source" query
 * parameters, then reloads the tagged address itself. When a page finishes, the WebView's title is
 * copied into MyAppointmentDetailActivity's title view. Pages with SSL errors are cancelled. The
 * logic matches the home client but is bound to a different activity type.
 */
package medical.gzmedical.com.companyproject.listener.home;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MyAppointmentDetailActivity;

public class MyAppointmentDetailWebViewClient extends WebViewClient
{
    /**
     * The host activity, kept only so onPageFinished can reach its title view.
     */
    private MyAppointmentDetailActivity activity;

    public MyAppointmentDetailWebViewClient(MyAppointmentDetailActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {

        Log.e("URLLLLLL","//=====tester=======>>>>");
        Log.e("URLLLLLL",url);
        Uri uri = Uri.parse(url);

        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (uri.getQueryParameter("nohead") == null)
        {
            builder.appendQueryParameter("nohead", "1");//给所有连接都默认带上"nohead"参数，告诉WEB端是从Native里面打开的请求
        }

        if (uri.getQueryParameter("source") == null)
        {
            builder.appendQueryParameter("source", "android");//给所有连接都默认带上"source"参数，告诉WEB端请求来自Android
        }
        Log.e("URLLLLLL",builder.toString());
        // The tagged URL is loaded here, and returning true stops the WebView loading the
        // original.
        if (!TextUtils.isEmpty(url))
        {
            view.loadUrl(builder.toString());
            return true;
        }

        // Reached only when the URL is empty. The superclass then decides whether the WebView
        // handles the load.
        return super.shouldOverrideUrlLoading(view, builder.toString());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.e("URLLLLLL","//==tester==>>>"+view.getTitle());
        // The finished URL is logged here as well, so each load can be matched with its title.
        Log.e("URLLLLLL","//==tester==>>>"+url);

        // String.valueOf makes a missing title appear as "null" in the title view.
        activity.getmTitle().setText(String.valueOf(view.getTitle()));
    }
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
        // Cancelling refuses the certificate, so no page with an SSL error is shown.
        handler.cancel();
    }
}
