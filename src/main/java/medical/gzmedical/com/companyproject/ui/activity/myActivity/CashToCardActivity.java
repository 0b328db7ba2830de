/*
 * Withdrawal screen: shows the stored balance, loads the user's bank cards into a list, checks a
 * typed amount against that balance, then asks for a payment password in a bottom dialog and posts
 * the withdrawal to the default card. initData fills the balance and starts getCardList, whose
 * success callback stores the cards in bcb and builds the list. withDraw later reads bcb to pick
 * the card, so it only finds one after that request has returned a non-empty list. Control runs
 * from onClick to showPasswordInputDialog to withDraw, and a successful request closes the
 * activity.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.adapter.recyclerView.BankCardAdapter;
import medical.gzmedical.com.companyproject.bean.BankCardBean;
import medical.gzmedical.com.companyproject.bean.BankCardListBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.view.SoftInput;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class CashToCardActivity extends BaseActivity implements View.OnClickListener {

    ImageView mBack;
    TextView mTitle;
    RecyclerView mMyCard;
    EditText mWithdrawBalance;
    TextView mBalance;
    TextView mWithdrawAll;
    Button mWithdraw;
    private BankCardAdapter adapter;
    /**
     * Cards from the last successful list request. It stays null if the request failed or returned
     * no cards, and withDraw treats that as having no card.
     */
    private List<BankCardBean> bcb;
    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_cashtocard, null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("提现");
        // Numeric keypad with a decimal point, so amounts such as 12.50 can be typed.
        mWithdrawBalance.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        // Shows the stored balance when it is non-empty text, otherwise 0.00, the exact string the
        // withdraw-all branch compares against.
        if (UIUtils.isNotNullOrEmptyText(Utils.getValue("balance"))) {
            mBalance.setText(Utils.getValue("balance"));
        } else {
            mBalance.setText("0.00");
        }
        getCardList();

    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mWithdrawAll.setOnClickListener(this);
        mWithdraw.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.tv_withdrawAll:
                // Plain text comparison with 0.00. Any other text is copied into the amount field
                // as it stands.
                if (mBalance.getText().toString().equals("0.00")) {
                    UIUtils.toast("您的余额不足");
                } else {
                    mWithdrawBalance.setText(mBalance.getText());
                }
                break;
            case R.id.btn_withdraw:
                UIUtils.hideKeyboard(this,mWithdrawBalance);
                String withdraw = mWithdrawBalance.getText().toString();
                String balance = mBalance.getText().toString();
                if (!UIUtils.isNotNullOrEmptyText(withdraw)) {
                    UIUtils.toast("提现金额不能为空");
                    return;
                }
                double drawMoney;
                double myBalance;
                // Both the typed amount and the shown balance are parsed. If either is not a
                // number, parseDouble throws and the click ends with a toast.
                try {
                    drawMoney = Double.parseDouble(withdraw);
                    myBalance = Double.parseDouble(balance);
                }catch (Exception e){
                    UIUtils.toast("请输入正确金额");
                    return;
                }
                // The negated comparison rejects zero and negatives, and also NaN, since NaN > 0
                // is false.
                if (!(drawMoney > 0)) {
                    UIUtils.toast("提现余额不能为0");
                    return;
                }if (!(myBalance >= drawMoney)||myBalance<=0) {
                    UIUtils.toast("余额不足");
                    return;
                }
                //弹出输入支付密码对话框
                showPasswordInputDialog(withdraw);


                break;
        }
    }
    /**
     * Builds a bottom-anchored dialog holding a SoftInput password pad. The amount is final so the
     * finish callback can hand it on. The window is read after the first show, and the animation
     * is set before the second show.
     */
    private void showPasswordInputDialog(final String withdraw){
        final AlertDialog dialog = new AlertDialog.Builder(this,R.style.Dialog).create();
        Window window;
        dialog.show();
        window = dialog.getWindow();
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_password_input, null);
        dialog.getWindow().setContentView(view);
        //设置对话框底部弹出并设置宽度
        window.setGravity(Gravity.BOTTOM);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog spans the display width in pixels, and its height wraps the pad.
        params.width=d.getWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        SoftInput softInput = (SoftInput)view.findViewById(R.id.sfi_softInput);
        //键盘收起的监听
        softInput.setOnHideSoftInputListener(new SoftInput.OnHideSoftInputListener() {
            // Hiding the pad only dismisses the dialog; no request is sent.
            @Override
            public void OnHide() {
                dialog.dismiss();

            }
        });
        //支付密码输入完毕的监听
        softInput.setOnPasswordInputFinishListener(new SoftInput.OnPasswordInputFinishListener() {
            // Once the password is complete, the amount and the password string go to withDraw,
            // which does its own card checks before any request, and the dialog closes.
            @Override
            public void onInputFinish() {
                withDraw(withdraw,softInput.getPasswordString());
                dialog.dismiss();


            }
        });
        //对话框动画
        dialog.getWindow().setWindowAnimations(R.style.Dialog_Anim_Style2);
        dialog.show();
    }
    /**
     * Attaches a BankCardAdapter over the given cards with a vertical layout and a divider.
     */
    private void setDatas(List<BankCardBean> bcb) {
        adapter = new BankCardAdapter(this, R.layout.item_bankcard, bcb);
        mMyCard.setLayoutManager(new MyLinearLayoutManager(this));
        mMyCard.setAdapter(adapter);
        mMyCard.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter.setOnItemClickLitener(new XCommentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos, Object o) {
                adapter.getItemObject(pos);
            }
        });
    }
    private void getCardList() {
        // Posts the stored user_id and parses the reply as BankCardListBean. A null result or an
        // empty list leaves bcb and the list untouched, and a failure only toasts the error text.
        CommontNetMethod.getReturnResult("http://api.medshop.example/api/user_balance/bank_list", new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                }, BankCardListBean.class,
                new SuccessListener() {
                    @Override
                    public void onSuccess(String response, Object t) {
                        BankCardListBean result = (BankCardListBean) t;
                        if (result != null) {
                            if (result.getBank_list() != null && result.getBank_list().size() > 0) {
                                bcb = result.getBank_list();
                                setDatas(bcb);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String errorInfo) {
                        UIUtils.toast(errorInfo);
                    }
                }
        );
    }

    /**
     * Withdraws to the first card whose is_default is "1". With no card list, or no default card,
     * it toasts and returns before any request. For example, with cards [is_default 0, is_default
     * 1], the second card's id is used.
     */
    private void withDraw(String cash,String password) {
        String bank_id="";
        if (bcb==null) {
            UIUtils.centerToast("请先添加银行卡");
            return;
        }if (bcb.size()==0) {
            UIUtils.centerToast("请先添加银行卡");
            return;
        }
        for(int i = 0;i<bcb.size();i++) {
            if(bcb.get(i).getIs_default().equals("1")) {
                bank_id = bcb.get(i).getId();
                break;
            }
        }
        if (!UIUtils.isNotNullOrEmptyText(bank_id)){
            UIUtils.toast("请选择银行卡");
            return;
        }
        // Sends user_id, bank_id, the amount text as typed and the password. On success the server
        // message is shown and the screen closes; on failure only the error is shown.
        CommontNetMethod.upLoad("http://api.medshop.example/api/user_balance/balanceWithdrawals", new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                new OkHttpClientManager.Param("bank_id", bank_id),
                new OkHttpClientManager.Param("cash", cash),
                new OkHttpClientManager.Param("pay_password",password)

        }, new SuccessListener() {
            @Override
            public void onSuccess(String successInfo, Object t) {
                UIUtils.toast(successInfo);
                finish();
            }

            @Override
            public void onFailed(String errorInfo) {
                UIUtils.toast(errorInfo);
            }
        });

    }
}
