/*
 * Shows a consultation screen for a doctor whose name and user id arrive as intent extras. It
 * moves on to FriendDetailActivity with that user id, either from the main button or at the end of
 * a payment flow. The payment flow is a chain of dialogs that are built lazily and kept in fields:
 * a bottom pay sheet showing the doctor name and the chosen method, a pay-way picker opened from
 * that sheet, and a password keypad opened from the sheet's confirm button. The picker and the
 * sheet share payChoose and mHandle: the picker writes the label and posts a message, and the
 * handler created with the sheet copies the label onto it.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.FriendDetailActivity;
import medical.gzmedical.com.companyproject.ui.view.SoftInput;

public class WenZhenActivity extends BaseActivity implements View.OnClickListener {

    String DoctorName;
    String userId;
    /**
     * Display label of the chosen payment method shown on the pay sheet; it starts as the first
     * radio option and is overwritten by each pick in the pay-way dialog.
     */
    String payChoose = "微信支付";
    ImageView mBack;
    TextView mTitle;

    private SoftInput.OnHideSoftInputListener onHideSoftInputListener;
    private SoftInput.OnPasswordInputFinishListener onPasswordInputFinishListener;
    private SoftInput.OnSoftItemClickListener onSoftItemClickListener;
    Button pay_button;
    Dialog mDialog;
    Dialog mPDialog;
    /**
     * Created in initShareDialog, so it must exist before the pay-way picker sends to it; the
     * picker is reachable only from the sheet's change_pay view, which keeps that order.
     */
    Handler mHandle;

    @Override
    protected View initSuccessView() {
        View mRootView = View.inflate(this, R.layout.activity_find_hospital_wenzhen, null);
        // ButterKnife fills mBack, mTitle and pay_button here, so initData and initListener can
        // use them once this view is returned.
        ButterKnife.bind(this, mRootView);
        // userId is passed on unchanged to FriendDetailActivity; if the extra is absent it stays
        // null and that null is what gets forwarded.
        if (getIntent() != null) {
            DoctorName = getIntent().getStringExtra("DoctorName");
            userId = getIntent().getStringExtra("userId");
        }
        DoctorName = getIntent().getStringExtra("DoctorName");
        pay_button = (Button) mRootView.findViewById(R.id.button3);

        return mRootView;
    }

    @Override
    public void initData() {
        mTitle.setText("找医生");
    }

    @Override
    public void initListener() {
        pay_button.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.button3:
                // Forwards the stored userId, then finishes so that going back from the friend
                // page does not return to this screen.
                startActivity(new Intent(WenZhenActivity.this, FriendDetailActivity.class).putExtra("userId",userId));
                finish();

                break;

        }
    }

    private void showDialog() {


        // The sheet is built only on first show; later calls reuse the same Dialog, handler and
        // listeners, so payChoose carries over between shows.
        if (mDialog == null) {
            initShareDialog();

        }
        mDialog.show();
    }

    private void showDialogP() {


        // The picker is built once and reused, and its RadioGroup keeps its checked button, so
        // picking the already checked option again fires no change event.
        if (mPDialog == null) {
            initShareDialogPow();

        }
        mPDialog.show();
    }

    private void initShareDialogPow() {

        mPDialog = new Dialog(WenZhenActivity.this, R.style.dialog_share);
        mPDialog.setCanceledOnTouchOutside(true);
        mPDialog.setCancelable(true);

        Window window = mPDialog.getWindow();
        //设置窗口在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        //设置窗口进出动画
        window.setWindowAnimations(R.style.dialog_share);

        View view = View.inflate(this, R.layout.dialog_select_pay_way, null);

        RadioGroup rg = view.findViewById(R.id.rg);
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPDialog.dismiss();
            }
        });
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each option sets the label, posts a message whose what value the handler
                // ignores, and closes the picker. For example, choosing rb_pay2 sets payChoose to
                // the second label, and the sheet's pay_choose text follows once the message is
                // handled.
                switch (checkedId) {
                    case R.id.rb_pay1:
                        payChoose = "微信支付";
                        Message message = new Message();
                        message.what = 1;
                        mHandle.sendMessage(message);
                        mPDialog.dismiss();
                        break;
                    case R.id.rb_pay2:
                        payChoose = "支付宝支付";
                        Message message2 = new Message();
                        message2.what = 2;
                        mHandle.sendMessage(message2);
                        mPDialog.dismiss();
                        break;
                    case R.id.rb_pay3:
                        payChoose = "银联支付";
                        Message message3 = new Message();
                        message3.what = 3;
                        mHandle.sendMessage(message3);
                        mPDialog.dismiss();
                        break;
                }
            }
        });


        //设置窗口布局
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void initShareDialog() {

        mDialog = new Dialog(this, R.style.dialog_share);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);

        Window window = mDialog.getWindow();
        //设置窗口在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        //设置窗口进出动画
        window.setWindowAnimations(R.style.dialog_share);

        View view = View.inflate(this, R.layout.activity_find_hospital_wenzhen_pay_item, null);
        ((TextView)view.findViewById(R.id.TextView4)).setText(DoctorName);

        final TextView tv1 = (TextView) view.findViewById(R.id.pay_choose);
        tv1.setText(payChoose);
        // handleMessage reads payChoose when the message is delivered, so the text always shows
        // the latest pick even if several messages are queued.
        mHandle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                tv1.setText(payChoose);
            }

        };

        view.findViewById(R.id.change_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogP();
            }
        });
        // imageView3 closes the sheet without touching payChoose.
        view.findViewById(R.id.imageView3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        (view.findViewById(R.id.button3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keypad dialog is opened before the sheet is dismissed; the guard turns a tap
                // on a sheet that is no longer showing into a no-op.
                if (mDialog != null && mDialog.isShowing()) {
                    showPasswordInputDialog();
                    mDialog.dismiss();
                }
            }
        });

        //设置窗口布局
        window.setContentView(view);
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    private void showPasswordInputDialog() {

        // A fresh AlertDialog is built on every call, unlike the two cached dialogs above.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.Dialog).create();
        final Window window = dialog.getWindow();
        // show() runs before setContentView because AlertDialog installs its own layout when it is
        // first shown, which would replace a view set earlier.
        dialog.show();
        View view = LayoutInflater.from(WenZhenActivity.this).inflate(R.layout.dialog_password_input, null);
        dialog.getWindow().setContentView(view);
        window.setGravity(Gravity.BOTTOM);

        // Width is set to the full display width in pixels and height wraps the keypad, so the
        // dialog spans the bottom of the screen.
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度设置为全屏
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;     //高度设置为包裹内容
        window.setAttributes(p);     //设置生效

        SoftInput sfi_softInput = (SoftInput) view.findViewById(R.id.sfi_softInput);
        sfi_softInput.setOnHideSoftInputListener(new SoftInput.OnHideSoftInputListener() {
            @Override
            public void OnHide() {
                dialog.dismiss();
            }
        });
        sfi_softInput.setOnPasswordInputFinishListener(new SoftInput.OnPasswordInputFinishListener() {
            @Override
            public void onInputFinish() {
                // Finishing the password entry ends the flow the same way as the main button does:
                // it opens FriendDetailActivity with userId, finishes this activity, then closes
                // the keypad.
                startActivity(new Intent(WenZhenActivity.this, FriendDetailActivity.class).putExtra("userId",userId));
                finish();

                dialog.dismiss();
            }
        });

        dialog.getWindow().setWindowAnimations(R.style.Dialog_Anim_Style2);
        dialog.show();
    }

}
