/*
 * Shows bank cards and lets each row mark its card as default or open it for editing. convert
 * fills four text views, syncs the checkbox to is_default, then attaches the listeners. The
 * checkbox listener writes "1" or "0" back into the same bean held in the list, so the choice is
 * kept on that object here and is not sent anywhere by this code.
 */
package medical.gzmedical.com.companyproject.adapter.recyclerView;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.bean.BankCardBean;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.AddBankCardActivity;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;

/**
 * 银行卡列表适配器
 */
public class BankCardAdapter extends XCommentAdapter<BankCardBean> {
    /**
     * Kept for starting the edit screen from the click handler.
     */
    private Context context;
    public BankCardAdapter(Context context, int layoutId, List<BankCardBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }


    @Override
    public void convert(ViewHolder holder, final BankCardBean bankCardBean, int i) {
        holder.setTexts(R.id.tv_bankCardName,bankCardBean.getBank_name());
        holder.setTexts(R.id.tv_bankCardArea,bankCardBean.getBranch_bank_name());
        holder.setTexts(R.id.tv_bankCardNum,bankCardBean.getAccount_number());
        holder.setTexts(R.id.tv_bankCardOwner,bankCardBean.getRealname());
        CheckBox cb_setDefault = holder.getView(R.id.cb_setDefault);
        // The old listener is removed first, so setting the state for a recycled row does not fire
        // the previous row's listener and overwrite that earlier card's is_default.
        cb_setDefault.setOnCheckedChangeListener(null);
        // Only "1" checks the box and any other value unchecks it. getIs_default() is called on
        // directly, so it must not be null.
        if (bankCardBean.getIs_default().equals("1")) {
            cb_setDefault.setChecked(true);
        }else{
            cb_setDefault.setChecked(false);
        }


        LinearLayout ll_modify = holder.getView(R.id.ll_modify);
        ll_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the edit screen with isModify "yes" and the whole card under "bank_card".
                // Putting a bean into an Intent needs BankCardBean to be Serializable or
                // Parcelable.
                context.startActivity(new Intent(context, AddBankCardActivity.class).putExtra("isModify","yes").putExtra("bank_card",bankCardBean));
            }
        });
        cb_setDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only this card's flag changes. The flags of other cards are not touched here.
                if (b){

                    bankCardBean.setIs_default("1");

                }else{
                    bankCardBean.setIs_default("0");

                }

            }
        });
    }
}
