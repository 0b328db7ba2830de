/*
 * Models a schedule response as a tree of public-field classes: a status and message wrap
 * DoctorScheduleData, which holds a list of dates with weekdays and a list of per-day entries,
 * each with work hours and am, em and pm lists of sub-slots. Every class overrides toString() to
 * print its fields, and list fields print through their elements' toString(), so logging the root
 * shows the whole tree.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 医生排班bean
 */

public class DoctorScheduleResultBean {

    /**
     * Fields are public and unguarded, so readers must check data and each list for null; a status
     * of 0 is also what an unset int reads.
     */
    public int status;
    public String msg;
    public DoctorScheduleData data;

    @Override
    public String toString() {
        return "DoctorScheduleResultBean{" +
            "status=" + status +
            ", msg='" + msg + '\'' +
            ", data=" + data +
            '}';
    }

    public class DoctorScheduleData {
        public List<DoctorScheduleBean> date_list;
        public List<DoctorScheduleDataBean> list;

        @Override
        public String toString() {
            return "DoctorScheduleData{" +
                "date_list=" + date_list +
                ", list=" + list +
                '}';
        }
    }

    public class ScheduleSubList {
        public List<ScheduleSubBean> am;
        public List<ScheduleSubBean> em;
        public List<ScheduleSubBean> pm;

        /**
         * Prints am, pm, em in that order, which differs from the declaration order above.
         */
        @Override
        public String toString() {
            return "ScheduleSubList{" +
                "am=" + am +
                ", pm=" + pm +
                ", em=" + em +
                '}';
        }
    }

    public class DoctorScheduleBean {
        public String date;
        public String week;

        @Override
        public String toString() {
            // A bean with both fields null prints DoctorScheduleBean{date='null', week='null'},
            // since concatenation turns null into the text null.
            return "DoctorScheduleBean{" +
                "date='" + date + '\'' +
                ", week='" + week + '\'' +
                '}';
        }
    }

    public class DoctorScheduleDataBean {
        public int week;
        public String schedule_date;
        public String work_start_time;
        public String work_end_time;
        public ScheduleSubList schedule_sub_list;

        @Override
        public String toString() {
            return "DoctorScheduleDataBean{" +
                "week=" + week +
                ", schedule_date='" + schedule_date + '\'' +
                ", work_start_time='" + work_start_time + '\'' +
                ", work_end_time='" + work_end_time + '\'' +
                ", schedule_sub_list=" + schedule_sub_list +
                '}';
        }
    }

    public class ScheduleSubBean {
        public int sub_id;
        public String schedule_date;
        public String sub_start_time;
        public String sub_end_time;
        public int sub_remain_qtys;

        @Override
        public String toString() {
            return "ScheduleSubBean{" +
                "sub_id=" + sub_id +
                ", schedule_date='" + schedule_date + '\'' +
                ", sub_start_time='" + sub_start_time + '\'' +
                ", sub_end_time='" + sub_end_time + '\'' +
                ", sub_remain_qtys=" + sub_remain_qtys +
                '}';
        }
    }
}
