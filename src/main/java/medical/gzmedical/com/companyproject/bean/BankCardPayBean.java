/*
 * Holds the UnionPay order response, whose nested Res carries the transaction number.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 银联支付下单返回，res.tn 为交易流水号
 */
public class BankCardPayBean {

    /**
     * Callers must null-check res before reading tn.
     */
    private Res res;

    public Res getRes() {
        return res;
    }

    public void setRes(Res res) {
        this.res = res;
    }

    /**
     * 银联交易信息
     */
    public static class Res {

        private String tn;

        public String getTn() {
            return tn;
        }

        public void setTn(String tn) {
            this.tn = tn;
        }
    }

}
