package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.os.Bundle;

import medical.gzmedical.com.companyproject.ui.activity.WebActivity;

/**
 * 我的医生: the user's doctors, the H5 page that the family-contact card's "我的医生" opens too
 * (HomeContactFragment).
 */
public class MyDoctorActivity extends WebActivity {

    private static final String PAGE_URL = "http://app.wap.medapp.example/mydoc/index.html?nohead=1&source=android";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = "我的医生";
        url = PAGE_URL;
        super.onCreate(savedInstanceState);
    }
}
