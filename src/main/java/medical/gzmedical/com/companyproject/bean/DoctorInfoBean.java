/*
 * Pairs a status string with one DoctorInfo and a list of SchedulingInfo entries, all stored as
 * given.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 医生个人信息
 */

public class DoctorInfoBean {

    private String status;
    private DoctorInfo doctor_info;
    /**
     * Unqualified, SchedulingInfo names a package-level type, not DoctorAppoitmentTimeBean's inner
     * class, which would need qualifying.
     */
    private List<SchedulingInfo> scheduling_info;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDoctor_info(DoctorInfo doctor_info) {
        this.doctor_info = doctor_info;
    }

    public DoctorInfo getDoctor_info() {
        return doctor_info;
    }

    public void setScheduling_info(List<SchedulingInfo> scheduling_info) {
        this.scheduling_info = scheduling_info;
    }

    public List<SchedulingInfo> getScheduling_info() {
        return scheduling_info;
    }


}
