/*
 * Holds a hospital comment response as an int status, a list of HospitalCommentBean entries and an
 * int hospital_count, each with a plain getter and setter. Unset ints read 0, and the list stays
 * null until set.
 */
package medical.gzmedical.com.companyproject.bean.listViewBean;

import java.util.List;

import medical.gzmedical.com.companyproject.bean.HospitalCommentBean;

public class HospitalCommentListBean {
    private int status;
    private List<HospitalCommentBean> hospital_comment;
    private int hospital_count;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<HospitalCommentBean> getHospital_comment() {
        return hospital_comment;
    }

    public void setHospital_comment(List<HospitalCommentBean> hospital_comment) {
        this.hospital_comment = hospital_comment;
    }

    public int getHospital_count() {
        return hospital_count;
    }

    public void setHospital_count(int hospital_count) {
        this.hospital_count = hospital_count;
    }
}
