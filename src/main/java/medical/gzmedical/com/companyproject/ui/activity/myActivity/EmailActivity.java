/*
 * Screen that only inflates the activity_email layout and returns it as its content; it registers
 * no listeners and loads no data.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.view.View;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class EmailActivity extends BaseActivity {
    @Override
    public View initSuccessView() {
        return View.inflate(UIUtils.getContext(), R.layout.activity_email, null);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }
}
