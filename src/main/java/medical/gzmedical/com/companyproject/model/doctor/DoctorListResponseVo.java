/*
 * Holds one doctor list reply: an int status code, doctor and page totals, and a list of
 * DoctorItemVo entries.
 */
package medical.gzmedical.com.companyproject.model.doctor;

import java.util.List;

public class DoctorListResponseVo {

    /**
     * The int fields default to 0 when unset, so a status of 0 cannot be told apart from one that
     * was never set.
     */
    private int status;
    private int doctor_count;
    private int total_page;

    /**
     * Null until it is set, and nothing here ties its size to doctor_count or total_page.
     */
    private List<DoctorItemVo> doctor_list;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDoctor_count() {
        return doctor_count;
    }

    public void setDoctor_count(int doctor_count) {
        this.doctor_count = doctor_count;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public List<DoctorItemVo> getDoctor_list() {
        return doctor_list;
    }

    public void setDoctor_list(List<DoctorItemVo> doctor_list) {
        this.doctor_list = doctor_list;
    }
}
