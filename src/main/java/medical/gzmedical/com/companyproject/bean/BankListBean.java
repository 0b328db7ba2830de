/*
 * Holds the list of banks available for binding.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 可绑定的银行列表
 */
public class BankListBean {

    private List<BankBean> bank_list;

    public List<BankBean> getBank_list() {
        return bank_list;
    }

    public void setBank_list(List<BankBean> bank_list) {
        this.bank_list = bank_list;
    }
}
