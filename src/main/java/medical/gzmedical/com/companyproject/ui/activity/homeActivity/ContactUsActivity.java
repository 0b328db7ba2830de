/*
 * Shows a fixed contact page from activity_contact_us under a title. The only behavior is the back
 * arrow, which closes the screen; initData loads nothing.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;

/**
 * 联系我们: a fixed page telling the user how to reach the service team.
 */
public class ContactUsActivity extends BaseActivity {

    /**
     * Bound by ButterKnife in initSuccessView. initListener uses mBack, so it must run after that
     * binding.
     */
    ImageView mBack;
    TextView mTitle;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_contact_us, null);
        ButterKnife.bind(this, view);
        mTitle.setText("联系我们");
        return view;
    }

    @Override
    public void initData() {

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
