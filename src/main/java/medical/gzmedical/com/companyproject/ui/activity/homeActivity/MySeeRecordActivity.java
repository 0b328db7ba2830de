package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.os.Bundle;
import android.text.TextUtils;

import medical.gzmedical.com.companyproject.ui.activity.WebActivity;

/**
 * 就诊记录: the user's visit records, an H5 page of the app site.
 */
public class MySeeRecordActivity extends WebActivity {

    /**
     * Page of the app's H5 site (host as in MyFragment's user_level and family pages).
     */
    private static final String PAGE_URL = "http://app.wap.healthapp.example/record/index?nohead=1&source=android";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A caller may pass its own "title" and "url"; without them the page above opens.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            title = "就诊记录";
            url = PAGE_URL;
        }
        super.onCreate(savedInstanceState);
    }
}
