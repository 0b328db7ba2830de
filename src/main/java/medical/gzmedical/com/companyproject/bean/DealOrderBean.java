/*
 * Single-field holder for the payment number fetched before a recharge; it is null until setPay_no
 * is called.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 充值前取得的支付编号（user_balance/get_pay_no）
 */
public class DealOrderBean {

    private String pay_no;

    public String getPay_no() {
        return pay_no;
    }

    public void setPay_no(String pay_no) {
        this.pay_no = pay_no;
    }
}
