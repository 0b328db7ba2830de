/*
 * Lets a user score a doctor on two rating bars, add a text comment and submit the vote to the
 * server. Each rating bar mirrors its value into a label such as "4分", and submit reads each score
 * back from the first character of that label rather than from the bar. Before submitting, the
 * code checks that both bars are above zero and then that the user is logged in; otherwise it
 * opens LoginActivity. The request runs on the shared normal thread pool. Success opens
 * VoteSuccessActivity and closes this screen, while a failure shows the server's error or a
 * network-error toast on the UI thread.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.apiBean.ResponseBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.protocol.CommonProtocol;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class VoteForDoctorActivity extends BaseActivity implements View.OnClickListener {

    ImageView mBack;
    TextView mTitle;
    Button mSubmit;
    TextView mTvEffict;
    TextView mTvAttitude;
    RatingBar mEffect;
    RatingBar mAttitude;
    EditText mTextComment;
    private String doctor_id;

    @Override
    public void init() {
        doctor_id = getIntent().getStringExtra("doctor_id");
    }

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_vote_fordoctor, null);
        ButterKnife.bind(this, view);
        mTitle.setText("患者投票");
        // submit reads the scores from these labels, so until the user moves a bar its score is
        // sent as 5.
        mTvEffict.setText("5分");
        mTvAttitude.setText("5分");
        // Keeps the soft keyboard hidden when the screen opens, even though the comment field is
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return view;
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
        mEffect.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean isFromUser) {
                // Only user changes update the label, and changes made in code leave the text as
                // is. The int cast drops any fraction, so a rating of 3.5 is shown as "3分".
                if (isFromUser) {
                    //如果是用户滑动的
                    mTvEffict.setText((int) rating + "分");
                }
            }
        });

        mAttitude.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean isFromUser) {
                if (isFromUser) {
                    //如果是用户滑动的
                    mTvAttitude.setText((int) rating + "分");
                }
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.btn_submit:
                // Both bars must be above zero before anything else is checked. A logged-out user
                // with valid scores is sent to LoginActivity, and nothing is submitted.
                if (mEffect.getRating() <= 0 || mAttitude.getRating() <= 0) {
                    UIUtils.toast("请打分");
                } else if (Utils.isLogin()) {
                    submit();
                } else {
                    startActivity(new Intent(UIUtils.getContext(),LoginActivity.class));
                }
        }
    }

    private void submit() {
        // The five form fields of the vote request. They are built on the UI thread before the
        // background task starts, so the view text is read only here.
        final OkHttpClientManager.Param[] param = new OkHttpClientManager.Param[5];
        param[0] = new OkHttpClientManager.Param("user_id",Utils.getValue("user_id"));
        param[1] = new OkHttpClientManager.Param("doctor_id",doctor_id);
        // Takes the first character of the label; for example, "4分" gives "4".
        param[2] = new OkHttpClientManager.Param("hospital_score",mTvEffict.getText().toString().substring(0,1));
        param[3] = new OkHttpClientManager.Param("service_score",mTvAttitude.getText().toString().substring(0,1));
        // A space is appended to the comment, so an empty comment is sent as a single space.
        param[4] = new OkHttpClientManager.Param("comment",mTextComment.getText().toString()+" ");
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                CommonProtocol commonProtocol = new CommonProtocol();
                // A blocking network call, which is why it runs on the pool thread. A null result
                // is treated as a network failure.
                final ResponseBean responseBean = commonProtocol.load("http://api.medical.example/api/user/doctor_comment",param);
                if(responseBean != null) {
                    // Status "1" means success. The success screen is started and this screen is
                    // finished directly from the pool thread.
                    if(responseBean.getStatus().equals("1")) {
                        startActivity(new Intent(UIUtils.getContext(),VoteSuccessActivity.class));
                        finish();
                    } else {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A non-"1" status with an empty error message shows no toast.
                                if(!TextUtils.isEmpty(responseBean.getError())) {
                                    UIUtils.toast(responseBean.getError());
                                }
                            }
                        });
                    }
                } else {
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.toast(getString(R.string.web_error));
                        }
                    });
                }
            }
        });
    }
}
