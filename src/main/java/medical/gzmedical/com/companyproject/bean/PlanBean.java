/*
 * Holds one page of health plans plus page_total; the count lets a caller compare its current page
 * number against it before asking for more.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 我的健康方案列表的一页，page_total 为总页数
 */
public class PlanBean {

    /**
     * An int that stays 0 if never set, which any page check would read as there being no pages at
     * all.
     */
    private int page_total;
    /**
     * Null until set; holds only the current page's entries, not all of them.
     */
    private List<Plan> plan_list;

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public List<Plan> getPlan_list() {
        return plan_list;
    }

    public void setPlan_list(List<Plan> plan_list) {
        this.plan_list = plan_list;
    }

    /**
     * 一个方案
     */
    public static class Plan {

        private String plan_id;
        private String plan_name;
        private String doctor_name;
        /**
         * Kept as the string received; nothing here parses or orders by it.
         */
        private String add_time;

        public String getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(String plan_id) {
            this.plan_id = plan_id;
        }

        public String getPlan_name() {
            return plan_name;
        }

        public void setPlan_name(String plan_name) {
            this.plan_name = plan_name;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }
    }

}
