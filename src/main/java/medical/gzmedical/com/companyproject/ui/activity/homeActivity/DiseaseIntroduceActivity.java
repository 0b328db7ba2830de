/*
 * Shows a disease name as the title and its description in the body. Both strings come from the
 * intent extras "diseaseName" and "introduce". initSuccessView binds the views, and initData then
 * fills them in. If the description text is not accepted, a fixed placeholder is shown instead.
 * Back closes the screen.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class DiseaseIntroduceActivity extends BaseActivity {

    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.tv_detail2)
    TextView mDetail;
    /**
     * These empty defaults are replaced in initData by getStringExtra, which returns null when the
     * extra is absent.
     */
    private String diseaseName="";
    private String introduce="";


    @Override
    protected View initSuccessView() {
        View view=View.inflate(this,R.layout.activity_disease_introduce,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initData() {
        diseaseName=getIntent().getStringExtra("diseaseName");
        introduce=getIntent().getStringExtra("introduce");

        mTitle.setText(diseaseName);

        // When UIUtils.isNotNullOrEmptyText rejects introduce, the body shows the "no introduction
        // yet" placeholder instead of the intent text.
        if (!UIUtils.isNotNullOrEmptyText(introduce)) {
            mDetail.setText("暂无简介");
        }else{
            mDetail.setText(introduce);
        }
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
