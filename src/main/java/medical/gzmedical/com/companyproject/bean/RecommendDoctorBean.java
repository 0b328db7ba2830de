/*
 * Lists recommended doctors, each a flat record of name, post, department, hospital, expertise,
 * thumbnail and home page address, all strings; the outer class only wraps doctor_list and adds no
 * paging or count.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 推荐医生列表
 */
public class RecommendDoctorBean {

    /**
     * Null until set, so a caller must check it before iterating or sizing a list view.
     */
    private List<RecommendDoctor> doctor_list;

    public List<RecommendDoctor> getDoctor_list() {
        return doctor_list;
    }

    public void setDoctor_list(List<RecommendDoctor> doctor_list) {
        this.doctor_list = doctor_list;
    }

    /**
     * 一位推荐医生，home_page 为医生主页地址
     */
    public static class RecommendDoctor {

        private String doctor_name;
        private String doctor_post;
        private String department;
        /**
         * Only the hospital's name as text; no hospital id is carried, so an entry cannot be
         * matched to a StarHospital by id.
         */
        private String doctor_hospital;
        private String expert;
        /**
         * Kept as received; nothing here adds a host if the server sends a relative path.
         */
        private String doctor_thumb;
        /**
         * An address string kept as received; nothing here checks its form.
         */
        private String home_page;

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getDoctor_post() {
            return doctor_post;
        }

        public void setDoctor_post(String doctor_post) {
            this.doctor_post = doctor_post;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getDoctor_hospital() {
            return doctor_hospital;
        }

        public void setDoctor_hospital(String doctor_hospital) {
            this.doctor_hospital = doctor_hospital;
        }

        public String getExpert() {
            return expert;
        }

        public void setExpert(String expert) {
            this.expert = expert;
        }

        public String getDoctor_thumb() {
            return doctor_thumb;
        }

        public void setDoctor_thumb(String doctor_thumb) {
            this.doctor_thumb = doctor_thumb;
        }

        public String getHome_page() {
            return home_page;
        }

        public void setHome_page(String home_page) {
            this.home_page = home_page;
        }
    }

}
