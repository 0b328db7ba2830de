/*
 * Lets the user bind a bank card, or edit an existing binding, by picking a bank in
 * SelectedBankCardActivity and filling in city, name, phone and the card number twice.
 * initSuccessView reads the isModify flag and a BankCardBean extra, and initData pre-fills the
 * form from that bean only when isModify equals "yes". The sure button runs an ordered validation
 * chain, asks for confirmation in a dialog, then calls modifyCard or addCard, which post the same
 * form fields to the update or add endpoint. returnCardId is the shared state linking the bank
 * chooser result, the pre-fill and the request.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.BankCardBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.SelectedBankCardActivity;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class AddBankCardActivity extends BaseActivity implements View.OnClickListener {
    TextView mTitle;
    ImageView mBack;
    LinearLayout mSelectedBankCard;
    TextView mBindingBankCard;
    EditText mCardCity;
    EditText mName;
    EditText mPhoneNum;
    EditText mCardNum;
    EditText mCardNumII;
    Button mSure;

    /**
     * Bank id sent as bank_id; it starts empty, so the sure button refuses to submit until a bank
     * is chosen through onActivityResult or filled in by setDatas.
     */
    private String returnCardId = "";
    private String isModify;
    private BankCardBean bcb;
    /**
     * Tags the chooser launch so onActivityResult can match the returned result; the parameter of
     * the same name there shadows this field, hence this.requestCode.
     */
    private int requestCode = 17;

    @Override
    protected View initSuccessView() {
        View v = View.inflate(UIUtils.getContext(), R.layout.activity_add_bankcard, null);
        ButterKnife.bind(this, v);

        // Both extras are read here, so initData, which tests them, depends on this view having
        // been built first.
        isModify = getIntent().getStringExtra("isModify");
        bcb = getIntent().getParcelableExtra("bank_card");

        return v;
    }

    @Override
    public void initData() {
        mTitle.setText("绑定银行卡");
        //如果是修改银行卡
        if(isModify != null && isModify.equals("yes")){
            if(bcb != null){
                setDatas();
            }
        }
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mSelectedBankCard.setOnClickListener(this);
        mSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.exist:
                finish();
                break;
            case R.id.ll_selectedBankCard:
                startActivityForResult(new Intent(UIUtils.getContext(), SelectedBankCardActivity.class), requestCode);
                break;
            case R.id.btn_sure:
                // Checks run in order and only the first failure is toasted, so the user fixes one
                // field at a time; the format check in Utils.isMobileNO only runs after the phone
                // field is known to be non-empty.
                if(!UIUtils.isNotNullOrEmptyText(returnCardId)){
                    UIUtils.toast("请选择银行卡");
                } else if(!UIUtils.isNotNullOrEmptyText(mCardCity.getText().toString())){
                    UIUtils.toast("请填写开户城市");
                } else if(!UIUtils.isNotNullOrEmptyText(mName.getText().toString())){
                    UIUtils.toast("请填写姓名");
                } else if(!UIUtils.isNotNullOrEmptyText(mPhoneNum.getText().toString())){
                    UIUtils.toast("请填写银行预留手机号码");
                } else if(!Utils.isMobileNO(mPhoneNum.getText().toString())){
                    UIUtils.toast("请填写正确的手机号码");
                } else if(!UIUtils.isNotNullOrEmptyText(mCardNum.getText().toString())){
                    UIUtils.toast("请输入银行卡账号");
                } else if(!UIUtils.isNotNullOrEmptyText(mCardNumII.getText().toString())){
                    UIUtils.toast("请再次输入确认银行卡账号");
                } else if(!mCardNum.getText().toString().equals(mCardNumII.getText().toString())){
                    UIUtils.toast("两次输入银行卡账号不一致");
                } else{//弹框提示信息的准确性
                    // The same isModify test as initData decides between update and add when the
                    // user confirms; the dialog is dismissed right after the request is started.
                    DialogUtil.showDialog(this,
                            "确认所有信息都是正确的吗？是点击\"确定\",否点击\"取消\"", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(isModify != null && isModify.equals("yes")){
                                        modifyCard();
                                    } else {
                                        addCard();
                                    }
                                    DialogUtil.dismissDialog(0);
                                }
                            });
                }
                break;
        }
    }

    /**
     * Copies the stored binding into the form; the card number goes into both number fields so the
     * match check passes unless the user edits one.
     */
    private void setDatas() {
        returnCardId = bcb.getBank_id();
        mBindingBankCard.setText(bcb.getBank_name());
        mCardCity.setText(bcb.getBranch_bank_name());
        mName.setText(bcb.getRealname());
        mPhoneNum.setText(bcb.getMobile());
        mCardNum.setText(bcb.getAccount_number());
        mCardNumII.setText(bcb.getAccount_number());
    }

    //添加银行卡
    private void addCard() {
        // On success the server's message is toasted and the activity closes; on failure the error
        // is toasted and the form stays, so the user can retry.
        CommontNetMethod.upLoad("https://api.medical.example/api/user_balance/bank_add",
                new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                        new OkHttpClientManager.Param("bank_id", returnCardId),
                        new OkHttpClientManager.Param("bank_address", mCardCity.getText().toString()),
                        new OkHttpClientManager.Param("account_name", mName.getText().toString()),
                        new OkHttpClientManager.Param("bank_no", mCardNum.getText().toString()),
                        new OkHttpClientManager.Param("mobile", mPhoneNum.getText().toString())
                },
                new SuccessListener() {
                    @Override
                    public void onSuccess(String result, Object object) {
                        UIUtils.toast(result);
                        finish();
                    }

                    @Override
                    public void onFailed(String error) {
                        UIUtils.toast(error);
                    }
                });
    }

    //如果是绑定卡的修改 执行 修改接口
    private void modifyCard() {
        // Guards bcb because user_bank_id below comes from it; without it the update has no record
        // to target.
        if(bcb == null) {
            UIUtils.toast("数据出错");
            return;
        }
        // Same fields as addCard plus user_bank_id, the id of the existing binding taken from the
        // extra.
        CommontNetMethod.upLoad("https://api.medical.example/api/user_balance/bank_update",
                new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                        new OkHttpClientManager.Param("bank_id", returnCardId),
                        new OkHttpClientManager.Param("bank_address", mCardCity.getText().toString()),
                        new OkHttpClientManager.Param("account_name", mName.getText().toString()),
                        new OkHttpClientManager.Param("bank_no", mCardNum.getText().toString()),
                        new OkHttpClientManager.Param("user_bank_id", bcb.getId()),
                        new OkHttpClientManager.Param("mobile", mPhoneNum.getText().toString())},
                new SuccessListener() {
                    @Override
                    public void onSuccess(String result, Object object) {
                        UIUtils.toast(result);
                        finish();
                    }

                    @Override
                    public void onFailed(String error) {
                        UIUtils.toast(error);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code given to the chooser and a non-null Intent are accepted; resultCode
        // itself is not examined, so any result carrying data replaces the chosen bank.
        if(requestCode == this.requestCode && data != null){
            returnCardId = data.getStringExtra("card_id");
            mBindingBankCard.setText(data.getStringExtra("card"));
        }
    }

}
