/*
 * Lets the user type a description and returns it to the activity that started this one. Tapping
 * the blue right-hand label puts the trimmed text under "content", sets RESULT_OK and finishes;
 * the back icon finishes without setting a result.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;

public class EditContentActivity extends BaseActivity {

    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.tv_rightText)
    TextView mRightText;
    @BindView(R.id.et_content)
    EditText mContent;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_edit_content, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("病情描述");
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText("完成");
        mRightText.setTextColor(getResources().getColor(R.color.blue));
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setResult is not called on this path, so the caller gets RESULT_CANCELED and no
                // data.
                finish();
            }
        });
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Because of trimming, input made only of spaces comes back as an empty string,
                // still with RESULT_OK.
                intent.putExtra("content",mContent.getText().toString().trim());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }
}
