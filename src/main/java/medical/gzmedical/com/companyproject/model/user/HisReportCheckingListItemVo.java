/*
 * Row of a checking report list: six strings and an addtime long, with plain getters and setters
 * and no validation.
 */
package medical.gzmedical.com.companyproject.model.user;

public class HisReportCheckingListItemVo {
    /**
     * sub_id is text, and this row has no plain id field, so sub_id is the only identifier it
     * holds.
     */
    private String sub_id;
    private String patient_name;
    private String goods_name;
    private String tips;
    private String hospital_name;
    private String department_name;
    /**
     * addtime is a long, not a ready string like addtime_str in other list items, so it needs
     * converting before display. As a primitive, it reads as 0 when unset.
     */
    private long addtime;

    public String getSub_id() {
        return sub_id;
    }

    public void setSub_id(String sub_id) {
        this.sub_id = sub_id;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }
}
