/*
 * Holds the hospital list as HisHospital entries; the list is null until setHospital_list runs, so
 * check it before reading its size.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 医院列表（hospital/hospital_list）
 */
public class HisHospitalBean {

    private List<HisHospital> hospital_list;

    public List<HisHospital> getHospital_list() {
        return hospital_list;
    }

    public void setHospital_list(List<HisHospital> hospital_list) {
        this.hospital_list = hospital_list;
    }
}
