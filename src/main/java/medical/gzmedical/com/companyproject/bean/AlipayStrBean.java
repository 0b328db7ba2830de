/*
 * Holds the complete order string returned for an Alipay payment.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 支付宝下单返回，res 为完整的支付宝订单串
 */
public class AlipayStrBean {

    private String res;

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }
}
