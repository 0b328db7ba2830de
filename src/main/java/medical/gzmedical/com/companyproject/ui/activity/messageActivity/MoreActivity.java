/*
 * Read-only page showing a contact's extra details from the intent extras: shared group count with
 * a suffix, source, company, position and address. The extras Bundle is grabbed while the layout
 * is bound and read in initData.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;

public class MoreActivity extends BaseActivity {
    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.tv_commonGroupCount)
    TextView mCommonGroupCount;
    @BindView(R.id.tv_source)
    TextView mSource;
    @BindView(R.id.tv_company)
    TextView mCompany;
    @BindView(R.id.tv_position)
    TextView mPosition;
    @BindView(R.id.tv_friendAddress)
    TextView mFriendAddress;
    /**
     * initData dereferences this without a check, so the starting intent must carry extras.
     */
    private Bundle bundle;

    @Override
    protected View initSuccessView() {
        View rootView = View.inflate(this, R.layout.activity_more, null);
        ButterKnife.bind(this, rootView);
        bundle = getIntent().getExtras();
        return rootView;
    }

    @Override
    public void initData() {
        mTitle.setText("更多");
        // A missing commonGroup key concatenates as the word null before the suffix, rather than
        // showing empty.
        mCommonGroupCount.setText(bundle.getString("commonGroup") + "个");
        mSource.setText(bundle.getString("source"));
        mCompany.setText(bundle.getString("company"));
        mPosition.setText(bundle.getString("position"));
        mFriendAddress.setText(bundle.getString("address"));
    }

    @Override
    public void initListener() {
        // Back arrow only closes the screen; there is nothing else to save or send.
        mBack.setOnClickListener(v -> finish());
    }

}
