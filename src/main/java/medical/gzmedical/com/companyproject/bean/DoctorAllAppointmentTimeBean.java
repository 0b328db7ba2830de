/*
 * Models one day of a doctor's schedule as a weekday string plus a list of schedule slots. Each
 * slot carries its ids, its registration fee and a list of bookable intervals. Data nests
 * downward: the day holds SchedulingList entries, and each entry holds IntervalBean entries with
 * start, end and remaining count. Every value, including the fee and the weekday, is kept as a
 * String, so callers parse before doing arithmetic or numeric comparisons.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 医生某一天的全部排班（doctor/doctor_scheduling_date），scheduling_date 为星期几（"1"～"7"）
 */
public class DoctorAllAppointmentTimeBean {

    /**
     * Kept as text such as "3"; compare it as a string or parse it with Integer.parseInt.
     */
    private String scheduling_date;
    private List<SchedulingList> scheduling_list;

    public String getScheduling_date() {
        return scheduling_date;
    }

    public void setScheduling_date(String scheduling_date) {
        this.scheduling_date = scheduling_date;
    }

    public List<SchedulingList> getScheduling_list() {
        return scheduling_list;
    }

    public void setScheduling_list(List<SchedulingList> scheduling_list) {
        this.scheduling_list = scheduling_list;
    }

    /**
     * 一个时段（上午/下午/晚上）的排班和它的可预约时间段
     */
    public static class SchedulingList {

        private String scheduling_id;
        private String scheduling_week_id;
        private String scheduling_subsection_id;
        /**
         * Fee as text; parse it before summing, since a non-numeric value makes the parse throw
         * NumberFormatException.
         */
        private String registeredfee_fee;
        /**
         * Null until setIntervalList runs; check it before iterating.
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

        public String getScheduling_subsection_id() {
            return scheduling_subsection_id;
        }

        public void setScheduling_subsection_id(String scheduling_subsection_id) {
            this.scheduling_subsection_id = scheduling_subsection_id;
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

        public void setIntervalList(List<IntervalBean> IntervalList) {
            this.IntervalList = IntervalList;
        }
    }

}
