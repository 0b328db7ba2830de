/*
 * Shows a vote-confirmation layout and closes itself about 1.5 seconds later, through a delayed
 * message to a Handler on the thread that runs initData.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class VoteSuccessActivity extends BaseActivity {

    private Handler mHandler;

    @Override
    protected View initSuccessView() {
        return View.inflate(UIUtils.getContext(), R.layout.activity_commitvote_success, null);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // The null check ensures only one handler and one delayed finish are set up, even if
        // initData runs more than once.
        if (mHandler == null) {
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // What 0 is the only message this code sends, posted below with a 1500 ms
                    // delay.
                    if (msg.what == 0) {
                        finish();
                    }
                }
            };
            mHandler.sendEmptyMessageDelayed(0, 1500);
        }
    }

}
