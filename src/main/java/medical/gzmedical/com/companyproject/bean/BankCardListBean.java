/*
 * Holds the list of the user's bound bank cards.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 我绑定的银行卡列表
 */
public class BankCardListBean {

    /**
     * Null until set, so an empty response may leave this null rather than an empty list.
     */
    private List<BankCardBean> bank_list;

    public List<BankCardBean> getBank_list() {
        return bank_list;
    }

    public void setBank_list(List<BankCardBean> bank_list) {
        this.bank_list = bank_list;
    }
}
