/*
 * Lists department groups, each with a "more" link, under the title set in initSuccessView. Each
 * @BindView annotation names the view id for its field, and ButterKnife.bind fills the fields from
 * the inflated layout. Binding must happen before initListener makes this activity the click
 * listener. onClick sends the search link to SearchActivity, every department link to
 * MoreDepartmentActivity2, and the back icon to finish.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class MoreDepartmentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Annotated fields must not be private, because the binding assigns them directly.
     */
    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_search)
    TextView mSearch;
    @BindView(R.id.tv_nkMore)
    TextView mNkMore;
    @BindView(R.id.tv_wkMore)
    TextView mWkMore;
    @BindView(R.id.tv_fckMore)
    TextView mFckMore;
    @BindView(R.id.tv_ekMore)
    TextView mEkMore;
    @BindView(R.id.tv_gwkMore)
    TextView mGwkMore;
    @BindView(R.id.tv_ykMore)
    TextView mYkMore;
    @BindView(R.id.tv_kqkMore)
    TextView mKqkMore;
    @BindView(R.id.tv_otherMore)
    TextView mOtherMore;

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_more_department, null);
        ButterKnife.bind(this, view);
        mTitle.setText("在线看病");
        return view;
    }

    /**
     * Nothing to load; the screen comes entirely from its layout.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mSearch.setOnClickListener(this);
        mNkMore.setOnClickListener(this);
        mWkMore.setOnClickListener(this);
        mFckMore.setOnClickListener(this);
        mEkMore.setOnClickListener(this);
        mGwkMore.setOnClickListener(this);
        mYkMore.setOnClickListener(this);
        mKqkMore.setOnClickListener(this);
        mOtherMore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(UIUtils.getContext(), SearchActivity.class));
                break;
            // Each department case starts MoreDepartmentActivity2 with no extras, so the opened
            // screen cannot tell from its Intent which link was pressed.
            case R.id.tv_nkMore:
                startActivity(new Intent(UIUtils.getContext(), MoreDepartmentActivity2.class));
                break;
            case R.id.tv_wkMore:
                startActivity(new Intent(UIUtils.getContext(), MoreDepartmentActivity2.class));
                break;
            case R.id.tv_fckMore:
                startActivity(new Intent(UIUtils.getContext(), MoreDepartmentActivity2.class));
                break;
            case R.id.tv_ekMore:
                startActivity(new Intent(UIUtils.getContext(), MoreDepartmentActivity2.class));
                break;
            // tv_gwkMore has no statements of its own and falls through into the tv_ykMore case,
            // so both open the same screen.
            case R.id.tv_gwkMore:
            case R.id.tv_ykMore:
                startActivity(new Intent(UIUtils.getContext(), MoreDepartmentActivity2.class));
                break;
            case R.id.tv_kqkMore:
                startActivity(new Intent(UIUtils.getContext(), MoreDepartmentActivity2.class));
                break;
            case R.id.tv_otherMore:
                startActivity(new Intent(UIUtils.getContext(), MoreDepartmentActivity2.class));
                break;
            // The back icon closes this screen without starting another one.
            case R.id.exist:
                finish();
                break;
        }
    }
}
