package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.os.Bundle;
import android.text.TextUtils;

import medical.gzmedical.com.companyproject.ui.activity.WebActivity;

/**
 * 我的社区: the community forum (H5), from the home and my tabs.
 */
public class MyCommunityActivity extends WebActivity {

    /**
     * The forum address MyFragment hands over with its own extras.
     */
    private static final String PAGE_URL = "http://bbs.forum.example/?nohead=1&source=android&";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A caller may pass its own "title" and "url"; without them the page above opens.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            title = "我的社区";
            url = PAGE_URL;
        }
        super.onCreate(savedInstanceState);
    }
}
