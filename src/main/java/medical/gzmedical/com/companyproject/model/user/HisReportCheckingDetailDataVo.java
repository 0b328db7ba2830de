/*
 * Checking report detail: patient, hospital, department, doctor, goods_name and tips strings, an
 * addtime number and a details list of HisReportCheckingDetailItemVo. Accessors store and return
 * values as given, with no checks.
 */
package medical.gzmedical.com.companyproject.model.user;

import java.util.List;

public class HisReportCheckingDetailDataVo {
    private String patient_name;
    private String hospital_name;
    private String department_name;
    private String doctor_name;
    private String goods_name;
    private String tips;
    /**
     * addtime is a primitive long, so a missing value reads as 0 rather than null, and a caller
     * formatting it as a time should treat 0 as unset. Its unit is not fixed here, so check the
     * source before converting it.
     */
    private long addtime;
    /**
     * Null when unset. The getter returns this list itself, not a copy.
     */
    private List<HisReportCheckingDetailItemVo> details;

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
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

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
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

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public List<HisReportCheckingDetailItemVo> getDetails() {
        return details;
    }

    public void setDetails(List<HisReportCheckingDetailItemVo> details) {
        this.details = details;
    }
}
