/*
 * Holds one hospital's departments as HisHospitalDepartmentBean entries; the list is null until
 * setKeshi_list runs, so check it before iterating.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 医院的科室列表（hospital/keshi_list）
 */
public class HisHospitalDepartmentListBean {

    private List<HisHospitalDepartmentBean> keshi_list;

    public List<HisHospitalDepartmentBean> getKeshi_list() {
        return keshi_list;
    }

    public void setKeshi_list(List<HisHospitalDepartmentBean> keshi_list) {
        this.keshi_list = keshi_list;
    }
}
