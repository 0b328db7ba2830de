/*
 * Screen showing the details of a text consultation, with a header, a preview row and two buttons.
 * initSuccessView inflates and binds the layout and sets the title. initListener then routes the
 * four clickable views to onClick. onClick closes the screen, opens ConsultPreviewActivity, shows
 * a toast or starts MainActivity, depending on the tapped id.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class ImgTxtConsultDetailActivity extends BaseActivity implements View.OnClickListener {

    ImageView mBack;
    TextView mTitle;
    RelativeLayout mPreview;
    Button mCancel;
    Button mToMainActivity;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_img_txt_consult_detail, null);
        // Binding must precede setText, because mTitle is null until ButterKnife fills it.
        ButterKnife.bind(this, view);

        mTitle.setText("图文咨询详情");
        return view;
    }

    @Override
    public void initData() {
        // The four progress texts run from the last stage to the first: waiting for the doctor's
        // reply, triage done, triage in progress, and submitting case material.
        List<String> progressSteps = new ArrayList<>();
        progressSteps.add("等待医生回复。注：医生回复后，请到“我的订单”列表查看");
        progressSteps.add("分诊完成，等待医生回复，请到“我的订单”列表查看");
        progressSteps.add("分诊中");
        progressSteps.add("提交病例资料");
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mPreview.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mToMainActivity.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.rl_preview:
                startActivity(new Intent(UIUtils.getContext(), ConsultPreviewActivity.class));
                break;
            case R.id.btn_cancel:
                // The cancel button only shows a toast; it neither finishes this screen nor
                // changes any state.
                UIUtils.toast("取消");
                break;
            case R.id.btn_toMainActivity:
                // MainActivity starts with a plain intent and this screen does not call finish, so
                // it stays on the back stack beneath it.
                startActivity(new Intent(UIUtils.getContext(), MainActivity.class));
                break;
        }
    }
}
