/*
 * Carries a hospital-info answer made of three parts: the nested HospitalInfoBean with the
 * hospital's text fields, a list of HospitalCommentBean comments, and the comment count as text.
 * getHospital_info returns null when no hospital was set. getHospitalInfoBeanInstance instead
 * creates and keeps an empty HospitalInfoBean on first use. HospitalInfoBean also nests IMGList,
 * which holds one thumbnail string.
 */
package medical.gzmedical.com.companyproject.bean.apiBean;

import java.util.List;

import medical.gzmedical.com.companyproject.bean.HospitalCommentBean;

/**
 * Answer of the hospital-info call: the hospital, its latest comments and the comment count.
 */
public class HospitalIntroduceBean {
    private HospitalInfoBean hospital_info;
    private List<HospitalCommentBean> hospital_comment;
    /**
     * The total count as text. Nothing ties it to the size of hospital_comment, which holds only
     * the comments this answer carried.
     */
    private String hospital_comment_count;

    public HospitalInfoBean getHospital_info() {
        return hospital_info;
    }

    public void setHospital_info(HospitalInfoBean hospital_info) {
        this.hospital_info = hospital_info;
    }

    public List<HospitalCommentBean> getHospital_comment() {
        return hospital_comment;
    }

    public void setHospital_comment(List<HospitalCommentBean> hospital_comment) {
        this.hospital_comment = hospital_comment;
    }

    public String getHospital_comment_count() {
        return hospital_comment_count;
    }

    public void setHospital_comment_count(String hospital_comment_count) {
        this.hospital_comment_count = hospital_comment_count;
    }

    /**
     * The bean's own hospital_info, created empty when the answer carried none, so the page can be
     * filled (with blank texts) instead of reading from null.
     */
    public HospitalInfoBean getHospitalInfoBeanInstance() {
        // The new empty bean is stored in hospital_info, so the next call and getHospital_info
        // both return that same object instead of null; its fields all stay null until set.
        if (hospital_info == null) {
            hospital_info = new HospitalInfoBean();
        }
        return hospital_info;
    }

    /**
     * The hospital's details, every field as text, including star, so a rating has to be parsed by
     * whoever reads it.
     */
    public static class HospitalInfoBean {
        private String name;
        private String star;
        private String province;
        private String city_name;
        private String address;
        private String tel;
        private String opening_time;
        /**
         * keshi and disease are single strings here, not lists as in DepartmentBean or
         * DiseaseBean.
         */
        private String keshi;
        private String disease;
        private String traffic;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getOpening_time() {
            return opening_time;
        }

        public void setOpening_time(String opening_time) {
            this.opening_time = opening_time;
        }

        public String getKeshi() {
            return keshi;
        }

        public void setKeshi(String keshi) {
            this.keshi = keshi;
        }

        public String getDisease() {
            return disease;
        }

        public void setDisease(String disease) {
            this.disease = disease;
        }

        public String getTraffic() {
            return traffic;
        }

        public void setTraffic(String traffic) {
            this.traffic = traffic;
        }

        /**
         * Holds one thumbnail string; no field of HospitalInfoBean has this type.
         */
        public static class IMGList {
            private String thumb;

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }
    }
}
