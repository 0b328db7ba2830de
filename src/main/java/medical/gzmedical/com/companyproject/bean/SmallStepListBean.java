/*
 * Plain holder for one step's name, time window, remark and goods list, with getters and setters
 * and no logic.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 方案某一天里的一个小步骤（时间段、说明、要用的商品）
 */
public class SmallStepListBean {

    private String step_name;
    /**
     * Start of the step's time window, paired with end_time; both are plain strings and nothing
     * here checks that the start comes before the end.
     */
    private String star_time;
    private String end_time;
    private String remark;
    /**
     * Null until set; the same goods type as the plan-level list in PlanDetailBean.
     */
    private List<GoodsBean> step_goods;

    public String getStep_name() {
        return step_name;
    }

    public void setStep_name(String step_name) {
        this.step_name = step_name;
    }

    public String getStar_time() {
        return star_time;
    }

    public void setStar_time(String star_time) {
        this.star_time = star_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<GoodsBean> getStep_goods() {
        return step_goods;
    }

    public void setStep_goods(List<GoodsBean> step_goods) {
        this.step_goods = step_goods;
    }
}
