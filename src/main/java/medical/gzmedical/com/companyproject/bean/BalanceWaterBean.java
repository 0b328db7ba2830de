/*
 * Holds the balance-detail (income and expense) response, with its entries nested in list.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 用户余额明细（收支流水）
 */
public class BalanceWaterBean {

    private WaterListBean list;

    public WaterListBean getList() {
        return list;
    }

    public void setList(WaterListBean list) {
        this.list = list;
    }
}
