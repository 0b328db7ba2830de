package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.os.Bundle;
import android.text.TextUtils;

import medical.gzmedical.com.companyproject.ui.activity.WebActivity;

/**
 * 我的收藏: the user's collected hospitals and doctors, an H5 page of the app site.
 */
public class MyCollectionActivity extends WebActivity {

    /**
     * Page of the app's H5 site (host as in MyFragment's user_level and family pages).
     */
    private static final String PAGE_URL = "http://app.wap.healthapp.example/collect/index?nohead=1&source=android";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A caller may pass its own "title" and "url"; without them the page above opens.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            title = "我的收藏";
            url = PAGE_URL;
        }
        super.onCreate(savedInstanceState);
    }
}
