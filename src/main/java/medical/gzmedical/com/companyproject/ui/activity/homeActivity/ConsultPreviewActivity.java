/*
 * Shows a detail screen with a fixed Chinese title and wires two buttons: back closes the
 * activity, and the supplement button only shows a toast. initSuccessView inflates the layout and
 * binds the fields, so initListener depends on it having run first.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class ConsultPreviewActivity extends BaseActivity {

    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.btn_supplement)
    Button mSupplement;

    @Override
    protected View initSuccessView() {
        View view=View.inflate(UIUtils.getContext(), R.layout.activity_consult_preview,null);
        // Binding has to come before setText below; mTitle is null until ButterKnife fills it from
        // the inflated view.
        ButterKnife.bind(this,view);

        mTitle.setText("图文咨询详情");

        return view;
    }

    /**
     * Left empty: the screen loads no data and shows only what the layout and the title give it.
     */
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

        mSupplement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button does nothing beyond showing this toast.
                UIUtils.toast("补充资料");
            }
        });
    }


}
