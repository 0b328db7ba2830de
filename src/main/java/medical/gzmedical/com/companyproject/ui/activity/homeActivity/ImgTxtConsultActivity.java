/*
 * Screen for putting a text question to a doctor, offering a paid or a free consult.
 * initSuccessView inflates and binds the layout. initListener uses those bound fields, so it must
 * run afterwards; it sends clicks to onClick and hooks a switch that shows either a list of
 * payment channels or a single pay button. A free-consult tap opens a dialog. Its ask action goes
 * to ChatActivity when Utils.isLogin reports a logged-in user, and otherwise opens a second dialog
 * that leads to LoginActivity.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.hxActivity.ChatActivity;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.GetPayListActivity;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;
import medical.gzmedical.com.companyproject.ui.view.SwitchView;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class ImgTxtConsultActivity extends BaseActivity implements View.OnClickListener {

    ImageView mBack;
    TextView mTitle;
    ImageView mMore;
    CircleImageView mDoctorImg;
    EditText mQuestionContent;
    RelativeLayout mPayForConsult;
    RelativeLayout mFreeConsult;
    RadioButton mPayWay1;
    RadioButton mPayWay2;
    TextView mBalance;
    SwitchView mOpenBalancePay;
    LinearLayout mSelectPayWay;
    RelativeLayout mWechat;
    RelativeLayout mAlipay;
    RelativeLayout mUnionpay;
    LinearLayout mPayForTreat;
    Button mBTPayForTreat;

    /**
     * Each initDialog call replaces this with a fresh builder.
     */
    AlertDialog.Builder mDialogBuilder;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_img_txt_consult, null);
        // Binding must come before the two visibility calls below, because they dereference bound
        // fields.
        ButterKnife.bind(this, view);

        // The shared header hides its title here and shows the more icon instead, which onClick
        // routes to GetPayListActivity.
        mTitle.setVisibility(View.GONE);
        mMore.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // onClick has cases only for the back, more, free-consult and pay-button ids, so a tap on
        // any other view registered here passes through the switch without an action.
        mBack.setOnClickListener(this);
        mMore.setOnClickListener(this);
        mPayForConsult.setOnClickListener(this);
        mFreeConsult.setOnClickListener(this);

        mWechat.setOnClickListener(this);
        mAlipay.setOnClickListener(this);
        mUnionpay.setOnClickListener(this);
        mBTPayForTreat.setOnClickListener(this);

        // The switch keeps the two panels mutually exclusive: open hides the channel list and
        // shows the pay button, and closed reverses both.
        mOpenBalancePay.setOnSwitchListener(new SwitchView.OnSwitchListener() {
            @Override
            public void onSwitch(boolean isOpen) {
                if (isOpen) {
                    mSelectPayWay.setVisibility(View.GONE);
                    mPayForTreat.setVisibility(View.VISIBLE);
                } else {
                    mSelectPayWay.setVisibility(View.VISIBLE);
                    mPayForTreat.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so each case must use the same id that the binding looked up for
        // that field.
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.iv_more:
                startActivity(new Intent(UIUtils.getContext(),GetPayListActivity.class));
                break;
            case R.id.rl_freeConsult:
                initDialog();
                break;
            case R.id.bt_payForTreat:
                // This case only shows an insufficient-balance toast; it does not read mBalance or
                // the switch state.
                UIUtils.toast("您的账户余额不足，请充值！");
                break;
        }
    }


    /**
     * Builds and shows a new dialog on every free-consult tap, replacing the builder kept in
     * mDialogBuilder.
     */
    void initDialog() {
        // The builder takes the activity rather than UIUtils' context, because an AlertDialog
        // needs an activity window to attach to.
        mDialogBuilder = new AlertDialog.Builder(this).setMessage("新用户有一次免费提问机会");
        mDialogBuilder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The ask action is attached through the negative-button slot, and the dismiss action
        // through the positive slot.
        mDialogBuilder.setNegativeButton("提问", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Login state is read at the moment of the tap; a logged-in user is sent to chat
                // with a fixed conversation id and a chatType extra of 1.
                if (Utils.isLogin()){
                    Intent intent = new Intent(UIUtils.getContext(), ChatActivity.class);
                    intent.putExtra("conversationId", "10000000001");
                    intent.putExtra("chatType", 1);
                    startActivity(intent);
                }else {
                    // For a user who is not logged in, a second dialog offers login; its cancel
                    // button has a null listener, so tapping it only dismisses the dialog.
                    new AlertDialog.Builder(ImgTxtConsultActivity.this).setTitle("请先登录").setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(UIUtils.getContext(),LoginActivity.class));
                        }
                    }).setNegativeButton("取消",null).show();
                }
            }
        });
        // Nothing appears until this line; the calls above only configure the builder.
        mDialogBuilder.create().show();
    }
}
