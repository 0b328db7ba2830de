/*
 * Holds one day of a plan: a date string and that day's steps.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 方案里某一天的步骤
 */
public class BigStepListBean {

    /**
     * The date is kept as text exactly as received.
     */
    private String date;
    /**
     * The steps may be null if absent.
     */
    private List<SmallStepListBean> step_list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<SmallStepListBean> getStep_list() {
        return step_list;
    }

    public void setStep_list(List<SmallStepListBean> step_list) {
        this.step_list = step_list;
    }
}
