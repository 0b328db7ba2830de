/*
 * Lets the user type a disease description and submit it: an empty box shows a toast and keeps the
 * screen open, while any other text simply finishes the activity.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class WriteInquiryOrderActivity extends BaseActivity {

    ImageView mBack;
    TextView mTitle;
    EditText mDescribeDisease;
    Button mCommitDescription;

    @Override
    protected View initSuccessView() {
        View rootView = View.inflate(UIUtils.getContext(), R.layout.activity_write_inquiry_order, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initData() {
        mTitle.setText("填写问诊订单");
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mCommitDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sick_name = mDescribeDisease.getText().toString();
                // The text is used only for this check and is neither stored nor sent; a box
                // holding only spaces counts as non-empty and closes the screen.
                if (sick_name == "" ||sick_name.length() == 0){
                    UIUtils.toast("疾病名不能为空");
                }else {
                    finish();
                }
            }
        });
    }
}
