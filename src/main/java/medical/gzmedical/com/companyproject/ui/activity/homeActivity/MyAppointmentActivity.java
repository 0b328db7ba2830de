package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import medical.gzmedical.com.companyproject.listener.home.HomeWebViewClient;
import medical.gzmedical.com.companyproject.ui.activity.WebActivity;

/**
 * 我的预约: the user's appointment list, an H5 page of the app site. A link that leaves the list
 * page opens in MyAppointmentDetailActivity, so back returns to the list.
 */
public class MyAppointmentActivity extends WebActivity {

    /**
     * Page of the app's H5 site (host as in MyFragment's user_level and family pages).
     */
    private static final String PAGE_URL = "http://app.wap.healthapp.example/appointment/index?nohead=1&source=android";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = "我的预约";
        url = PAGE_URL;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setWebViewClient() {
        wvWeb.setWebViewClient(new HomeWebViewClient(this) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                String path = Uri.parse(link).getPath();
                if (!TextUtils.isEmpty(link) && link.startsWith("http")
                        && !TextUtils.equals(path, Uri.parse(PAGE_URL).getPath())) {
                    startActivity(new Intent(MyAppointmentActivity.this, MyAppointmentDetailActivity.class)
                            .putExtra("title", "")
                            .putExtra("url", link));
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, link);
            }
        });
    }
}
