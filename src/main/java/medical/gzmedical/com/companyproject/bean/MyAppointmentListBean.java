package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 我的预约: one page of the user's bookings, parsed from the whole answer.
 */
public class MyAppointmentListBean {
    public String status;
    public String error;
    public int page_total;
    public List<Registration> registration_list;

    public static class Registration {
        public String registration_id;
        public String doctor_name;
        public String hospital_name;
        public String department_name;
        public String patient_name;
        public String date;
        public String week;
        public String period;
        public String interval;
        public String fee;
        public String status_name;
        /** The booking's page. */
        public String detail_url;
    }
}
