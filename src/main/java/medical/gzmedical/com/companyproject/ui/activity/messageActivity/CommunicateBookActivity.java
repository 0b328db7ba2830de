/*
 * Shows the activity_communicatebook layout as its content. Its data step only commits a fragment
 * transaction with no operations, and it registers no listeners.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import android.view.View;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class CommunicateBookActivity extends BaseActivity {
    @Override
    protected View initSuccessView() {
        // The view is inflated with the context returned by UIUtils and no parent, so no layout
        // params come from a container.
        return View.inflate(UIUtils.getContext(), R.layout.activity_communicatebook, null);
    }

    @Override
    public void initData() {
        getSupportFragmentManager().beginTransaction().commit();
    }

    @Override
    public void initListener() {

    }
}
