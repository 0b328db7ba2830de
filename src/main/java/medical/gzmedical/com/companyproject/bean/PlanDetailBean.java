/*
 * Holds a plan's detail in two parts, a top-level goods list and plan_info, whose step_list holds
 * BigStepListBean entries.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 健康方案详情
 */
public class PlanDetailBean {

    /**
     * A separate list from the step list inside plan_info; either may stay null if never set.
     */
    private List<GoodsBean> goods_list;
    private PlanInfo plan_info;

    public List<GoodsBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsBean> goods_list) {
        this.goods_list = goods_list;
    }

    public PlanInfo getPlan_info() {
        return plan_info;
    }

    public void setPlan_info(PlanInfo plan_info) {
        this.plan_info = plan_info;
    }

    /**
     * 方案内容：按天分的步骤
     */
    public static class PlanInfo {

        /**
         * Null until set, so check it before iterating.
         */
        private List<BigStepListBean> step_list;

        public List<BigStepListBean> getStep_list() {
            return step_list;
        }

        public void setStep_list(List<BigStepListBean> step_list) {
            this.step_list = step_list;
        }
    }

}
