/*
 * Lists the patients the user manages; each entry is a short summary with id, name, age, history
 * and allergies, all strings, lighter than the full record in PatientInfoBean.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 我管理的就诊人列表
 */
public class PersonnalManagerBean {

    /**
     * Null until set, so an answer without the list needs a null check before iterating.
     */
    private List<PatientList> patient_list;

    public List<PatientList> getPatient_list() {
        return patient_list;
    }

    public void setPatient_list(List<PatientList> patient_list) {
        this.patient_list = patient_list;
    }

    /**
     * 一位就诊人
     */
    public static class PatientList {

        private String id;
        private String name;
        /**
         * A string, so sorting or comparing by age needs parsing first; no number is checked here.
         */
        private String age;
        private String medical_history;
        private String allergy;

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

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getMedical_history() {
            return medical_history;
        }

        public void setMedical_history(String medical_history) {
            this.medical_history = medical_history;
        }

        public String getAllergy() {
            return allergy;
        }

        public void setAllergy(String allergy) {
            this.allergy = allergy;
        }
    }

}
