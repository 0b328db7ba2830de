/*
 * Holds the patients returned for the user plus a status text that is "1" on success. Each patient
 * has an id, name, sex, age and head image, all as text, and nothing is checked or defaulted.
 */
package medical.gzmedical.com.companyproject.bean.listViewBean;

import java.util.List;

/**
 * The patients the user asks for (patient_list); status is "1" on success.
 */
public class PatientListBean {
    /**
     * Text, so test it with "1".equals(getStatus()); a null status then counts as not successful,
     * with no exception.
     */
    private String status;
    /**
     * Null until set, and set independently of status, so a check on status does not guarantee a
     * non-null list.
     */
    private List<PatientList> patient_list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<PatientList> getPatient_list() {
        return patient_list;
    }

    public void setPatient_list(List<PatientList> patient_list) {
        this.patient_list = patient_list;
    }

    public static class PatientList {
        private String id;
        private String name;
        /**
         * Stored as text; no fixed set of values is enforced here.
         */
        private String sex;
        /**
         * Text rather than a number, so any arithmetic on age needs parsing that can fail.
         */
        private String age;
        /**
         * Stored as given; nothing here loads or checks it.
         */
        private String head_img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }
    }
}
