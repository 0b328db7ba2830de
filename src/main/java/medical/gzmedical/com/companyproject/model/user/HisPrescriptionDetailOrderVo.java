/*
 * One order group of a prescription: label, case_code, memo, use_tips and status_zh strings, plus
 * subs holding its drug lines.
 */
package medical.gzmedical.com.companyproject.model.user;

import java.util.List;

public class HisPrescriptionDetailOrderVo {
    private String label;
    private String case_code;
    private String memo;
    /**
     * use_tips and memo belong to the whole order group, not to one drug line. Text for a single
     * line sits in that line's tips.
     */
    private String use_tips;
    private String status_zh;
    /**
     * Null until set. Only the items in this list implement Serializable; this class itself does
     * not.
     */
    private List<HisPrescriptionDetailOrderSubVo> subs;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCase_code() {
        return case_code;
    }

    public void setCase_code(String case_code) {
        this.case_code = case_code;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getUse_tips() {
        return use_tips;
    }

    public void setUse_tips(String use_tips) {
        this.use_tips = use_tips;
    }

    public String getStatus_zh() {
        return status_zh;
    }

    public void setStatus_zh(String status_zh) {
        this.status_zh = status_zh;
    }

    public List<HisPrescriptionDetailOrderSubVo> getSubs() {
        return subs;
    }

    public void setSubs(List<HisPrescriptionDetailOrderSubVo> subs) {
        this.subs = subs;
    }
}
