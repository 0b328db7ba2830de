package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.os.Bundle;

import medical.gzmedical.com.companyproject.ui.activity.WebActivity;

/**
 * 家庭联系人: the family contact pages of the H5 site, opened with the "title" and "url" extras.
 */
public class MyFamilyContactActivity extends WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // WebActivity reads title and url in its onCreate, so they are set first.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        super.onCreate(savedInstanceState);
    }
}
