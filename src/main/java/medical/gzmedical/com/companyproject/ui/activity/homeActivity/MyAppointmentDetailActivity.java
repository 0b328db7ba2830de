package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.os.Bundle;

import medical.gzmedical.com.companyproject.listener.home.MyAppointmentDetailWebViewClient;
import medical.gzmedical.com.companyproject.ui.activity.WebActivity;

/**
 * 预约详情: one appointment's H5 page ("title" and "url" extras), opened from MyAppointmentActivity.
 * The title follows the loaded page.
 */
public class MyAppointmentDetailActivity extends WebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setWebViewClient() {
        wvWeb.setWebViewClient(new MyAppointmentDetailWebViewClient(this));
    }
}
