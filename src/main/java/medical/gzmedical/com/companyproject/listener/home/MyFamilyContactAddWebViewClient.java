/*
 * Extends the home WebView client for the family-contact add screen. It closes the activity when
 * navigation reaches the family index page, and otherwise tags and reloads links through the
 * parent. After each page finishes, the activity's own title replaces the page title the parent
 * had just set.
 */
package medical.gzmedical.com.companyproject.listener.home;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;

import medical.gzmedical.com.companyproject.ui.activity.homeActivity.MyFamilyContactAddActivity;

public class MyFamilyContactAddWebViewClient extends HomeWebViewClient
{
    /**
     * A second, typed reference to the same activity the parent holds, needed for getmRightText
     * and finish.
     */
    private MyFamilyContactAddActivity activity;

    public MyFamilyContactAddWebViewClient(MyFamilyContactAddActivity activity)
    {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The parent sets the page title first, so the next line's activity title overwrites it.
        super.onPageFinished(view, url);
        Log.e("URLLLLLL","//==tester=1111=>>>"+activity.getTitle());
        activity.getmTitle().setText(activity.getTitle());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        Log.e("URLLLLLL","//=====tester=======>>>>");
        Log.e("URLLLLLL",url);
        Uri uri = Uri.parse(url);

        Uri.Builder builder = Uri.parse(url).buildUpon();
        Log.e("URLLLLLL","//=====tester=======>>>>getPath"+uri.getPath());
        // Only the path is compared, so query parameters do not affect the match.
        if ("/family/index".equals(uri.getPath()))
        {
            activity.finish();
            // Returning false after finish lets the WebView continue the load while the screen
            // closes.
            return false;
        }
        else
        {
            activity.getmRightText().setText("");
            // builder holds the unchanged URL here; the parent adds the "nohead" and "source"
            // parameters and reloads.
            return super.shouldOverrideUrlLoading(view, builder.toString());
        }

    }
}
