/*
 * Single-field holder: pay_no stays null until setPay_no runs, and getPay_no returns it unchanged.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 创建充值订单的返回，pay_no 为充值订单编号
 */
public class CreateRechargeOrderBean {

    private String pay_no;

    public String getPay_no() {
        return pay_no;
    }

    public void setPay_no(String pay_no) {
        this.pay_no = pay_no;
    }
}
