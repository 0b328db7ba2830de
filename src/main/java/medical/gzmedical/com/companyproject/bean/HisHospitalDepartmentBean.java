/*
 * Pairs a department id string with its display name; both are null until set, and
 * HisHospitalDepartmentListBean holds a list of these.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 医院的一个科室
 */
public class HisHospitalDepartmentBean {

    private String keshi_id;
    private String department_name;

    public String getKeshi_id() {
        return keshi_id;
    }

    public void setKeshi_id(String keshi_id) {
        this.keshi_id = keshi_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }
}
