/*
 * Shows the app label and the installed version name under a fixed title, and the back arrow
 * closes the screen. initData writes into mAbout, so it relies on initSuccessView having bound
 * that field.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;

/**
 * 关于我们: the app's name and installed version.
 */
public class AboutUsActivity extends BaseActivity {

    ImageView mBack;
    TextView mTitle;
    TextView mAbout;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_about_us, null);
        ButterKnife.bind(this, view);
        mTitle.setText("关于我们");
        return view;
    }

    @Override
    public void initData() {
        // loadLabel gives the manifest label as a CharSequence, and String.valueOf turns it into
        // text.
        String appName = String.valueOf(getApplicationInfo().loadLabel(getPackageManager()));
        // Stays empty if the package lookup fails, and the second line then ends in a bare "V".
        String version = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The label and the version are joined on two lines, with the version prefixed by 版本号：V.
        mAbout.setText(appName + "\n版本号：V" + version);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
