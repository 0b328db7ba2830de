/*
 * Holds the user's balance as a String, which must be parsed before any arithmetic.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 用户余额
 */
public class BalanceBean {

    private String accountSum;

    public String getAccountSum() {
        return accountSum;
    }

    public void setAccountSum(String accountSum) {
        this.accountSum = accountSum;
    }
}
