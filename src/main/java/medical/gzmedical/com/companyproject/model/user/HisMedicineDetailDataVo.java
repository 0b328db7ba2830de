/*
 * Medicine detail: a drug_code string plus orders. Each HisMedicineDetailOrderVo in orders holds
 * its own subs of HisMedicineDetailOrderSubVo, and either list is null until it is set.
 */
package medical.gzmedical.com.companyproject.model.user;

import java.util.List;

public class HisMedicineDetailDataVo {
    private String drug_code;
    private List<HisMedicineDetailOrderVo> orders;

    public String getDrug_code() {
        return drug_code;
    }

    public void setDrug_code(String drug_code) {
        this.drug_code = drug_code;
    }

    public List<HisMedicineDetailOrderVo> getOrders() {
        return orders;
    }

    public void setOrders(List<HisMedicineDetailOrderVo> orders) {
        this.orders = orders;
    }
}
