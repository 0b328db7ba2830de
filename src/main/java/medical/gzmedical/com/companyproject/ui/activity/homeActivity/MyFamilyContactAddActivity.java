package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.listener.home.MyFamilyContactAddWebViewClient;
import medical.gzmedical.com.companyproject.ui.activity.WebActivity;

/**
 * 添加联系人: the H5 form for a new family contact ("title" and "url" extras). Its web client closes
 * the screen once the page goes back to the family list.
 */
public class MyFamilyContactAddActivity extends WebActivity {

    TextView mRightText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A subclass may have set its own title and url already.
        if (title == null) {
            title = getIntent().getStringExtra("title");
        }
        if (url == null) {
            url = getIntent().getStringExtra("url");
        }
        super.onCreate(savedInstanceState);
        // The web client puts the activity title back over each loaded page's own title.
        setTitle(title);
        mRightText = (TextView) findViewById(R.id.tv_rightText);
        if (mRightText == null) {
            // The web page layout's title bar may have no right-hand text; one is added to it, so
            // the web client can always clear it.
            mRightText = new TextView(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            getReBack().addView(mRightText, params);
        }
    }

    @Override
    protected void setWebViewClient() {
        wvWeb.setWebViewClient(new MyFamilyContactAddWebViewClient(this));
    }

    public TextView getmRightText() {
        return mRightText;
    }
}
