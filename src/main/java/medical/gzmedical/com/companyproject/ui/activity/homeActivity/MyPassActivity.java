package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.os.Bundle;
import android.text.TextUtils;

import medical.gzmedical.com.companyproject.ui.activity.WebActivity;

/**
 * 实名认证: real-name verification, an H5 form of the app site.
 */
public class MyPassActivity extends WebActivity {

    /**
     * Page of the app's H5 site (host as in MyFragment's user_level and family pages).
     */
    private static final String PAGE_URL = "http://app.wap.healthapp.example/user/realname?nohead=1&source=android";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A caller may pass its own "title" and "url"; without them the page above opens.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            title = "实名认证";
            url = PAGE_URL;
        }
        super.onCreate(savedInstanceState);
    }
}
