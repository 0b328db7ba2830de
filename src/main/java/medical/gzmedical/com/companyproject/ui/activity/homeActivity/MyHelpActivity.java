/*
 * Reuses the suggestion feedback screen as it is and changes only the title bar text to 帮助与反馈.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.view.View;
import android.widget.TextView;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.SuggestionFeedBackActivity;

/**
 * 帮助与反馈: the feedback form under the My tab's title for it.
 */
public class MyHelpActivity extends SuggestionFeedBackActivity {

    /**
     * Kept from initSuccessView so initData can reach the title bar.
     */
    private View view;

    @Override
    protected View initSuccessView() {
        view = super.initSuccessView();
        return view;
    }

    @Override
    public void initData() {
        // Runs first, so any title this call writes is replaced by the one set on the next line.
        super.initData();
        ((TextView) view.findViewById(R.id.top_title)).setText("帮助与反馈");
    }
}
