/*
 * Holds a status string and a single SchedulingInfo record describing one schedule entry: its
 * identifiers, date and week, start, stop and interval times, quantity, fee name and amount, plus
 * a list of IntervalBean items. The outer bean and the inner class only store and return what they
 * are given. No method converts, validates or derives anything. Every value except the list is a
 * String, so times, quantities and fees must be parsed by whoever reads them, and any field never
 * set reads null.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

public class DoctorAppoitmentTimeBean {

    private String status;
    private SchedulingInfo scheduling_info;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public SchedulingInfo getScheduling_info() {
        return scheduling_info;
    }

    public void setScheduling_info(SchedulingInfo scheduling_info) {
        this.scheduling_info = scheduling_info;
    }

    /**
     * SchedulingInfo is a non-static inner class, so creating one directly in Java needs an
     * enclosing instance, as in outer.new SchedulingInfo(); each instance also keeps a hidden
     * reference to that outer bean.
     */
    public class SchedulingInfo {

        private String scheduling_id;
        private String scheduling_week_id;
        private String physicianid;
        private String date;
        private String week;
        private String registeredfee_id;
        private String scheduling_subsection_id;
        /**
         * is_open is a String rather than a boolean, so checks against a value need equals(), not
         * ==, and an unset field is null rather than false.
         */
        private String is_open;
        private String start_time;
        private String stop_time;
        private String interval_time;
        private String quantity;
        private String registeredfee_name;
        private String registeredfee_fee;
        /**
         * The list reference is stored as given: the setter does not copy it and the getter
         * returns the same object, so changes made through either side show up in this bean.
         */
        private List<IntervalBean> IntervalList;

        public String getScheduling_id() {
            return scheduling_id;
        }

        public void setScheduling_id(String scheduling_id) {
            this.scheduling_id = scheduling_id;
        }

        public String getScheduling_week_id() {
            return scheduling_week_id;
        }

        public void setScheduling_week_id(String scheduling_week_id) {
            this.scheduling_week_id = scheduling_week_id;
        }

        public String getPhysicianid() {
            return physicianid;
        }

        public void setPhysicianid(String physicianid) {
            this.physicianid = physicianid;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getRegisteredfee_id() {
            return registeredfee_id;
        }

        public void setRegisteredfee_id(String registeredfee_id) {
            this.registeredfee_id = registeredfee_id;
        }

        public String getScheduling_subsection_id() {
            return scheduling_subsection_id;
        }

        public void setScheduling_subsection_id(String scheduling_subsection_id) {
            this.scheduling_subsection_id = scheduling_subsection_id;
        }

        public String getIs_open() {
            return is_open;
        }

        public void setIs_open(String is_open) {
            this.is_open = is_open;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getStop_time() {
            return stop_time;
        }

        public void setStop_time(String stop_time) {
            this.stop_time = stop_time;
        }

        public String getInterval_time() {
            return interval_time;
        }

        public void setInterval_time(String interval_time) {
            this.interval_time = interval_time;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getRegisteredfee_name() {
            return registeredfee_name;
        }

        public void setRegisteredfee_name(String registeredfee_name) {
            this.registeredfee_name = registeredfee_name;
        }

        public String getRegisteredfee_fee() {
            return registeredfee_fee;
        }

        public void setRegisteredfee_fee(String registeredfee_fee) {
            this.registeredfee_fee = registeredfee_fee;
        }

        public List<IntervalBean> getIntervalList() {
            return IntervalList;
        }

        /**
         * The parameter intervalList differs from the field IntervalList only by the case of its
         * first letter, which is why the assignment reaches the field without this.
         */
        public void setIntervalList(List<IntervalBean> intervalList) {
            IntervalList = intervalList;
        }
    }
}
