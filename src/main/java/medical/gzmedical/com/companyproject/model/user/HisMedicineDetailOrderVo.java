/*
 * One order group of a medicine detail: label and status_zh strings that are held as given, plus a
 * subs list of medicine lines.
 */
package medical.gzmedical.com.companyproject.model.user;

import java.util.List;

public class HisMedicineDetailOrderVo {
    private String label;
    private String status_zh;
    /**
     * Null until set. The getter returns the stored list itself, so edits made through it change
     * this object.
     */
    private List<HisMedicineDetailOrderSubVo> subs;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getStatus_zh() {
        return status_zh;
    }

    public void setStatus_zh(String status_zh) {
        this.status_zh = status_zh;
    }

    public List<HisMedicineDetailOrderSubVo> getSubs() {
        return subs;
    }

    public void setSubs(List<HisMedicineDetailOrderSubVo> subs) {
        this.subs = subs;
    }
}
