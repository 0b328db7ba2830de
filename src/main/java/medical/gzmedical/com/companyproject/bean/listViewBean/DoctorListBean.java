/*
 * Holds one page of a doctor search result: a status code, the doctors on the page, the total
 * doctor count and the number of pages, each with a plain getter and setter. Each doctor is a
 * DoctorList holding profile text, two integer scores and its own list of DiseaseList entries, so
 * data nests from bean to doctor to disease. Both nested types are non-static inner classes, so
 * creating one in code needs an enclosing instance, for example bean.new DoctorList() and
 * doctor.new DiseaseList().
 */
package medical.gzmedical.com.companyproject.bean.listViewBean;

import java.util.List;

public class DoctorListBean {
    /**
     * Unset int fields here read 0, so a 0 cannot be told apart from a missing value.
     */
    private int status;
    /**
     * Null until set; callers iterating it should check for null first.
     */
    private List<DoctorList> doctor_list;
    private int doctor_count;
    /**
     * Counts pages rather than doctors; doctor_count holds the doctor total.
     */
    private int page_total;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setDoctor_list(List<DoctorList> doctor_list) {
        this.doctor_list = doctor_list;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller alter this bean.
     */
    public List<DoctorList> getDoctor_list() {
        return doctor_list;
    }

    public void setDoctor_count(int doctor_count) {
        this.doctor_count = doctor_count;
    }

    public int getDoctor_count() {
        return doctor_count;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public int getPage_total() {
        return page_total;
    }


    public class DoctorList {
        private int id;
        private String doctor_no;
        private String phone;
        private String email;
        private String truename;
        private String name;
        private String keshi;
        private String keshi_tel;
        private String introduction;
        private String good_at;
        private String sex;
        private String positional;
        private String leechcraft;
        private String head_img;
        /**
         * Both scores are ints, so a fractional score cannot be held here and unset scores read 0.
         */
        private int hospital_score;
        private int service_score;
        /**
         * Null until set; each entry is an inner DiseaseList tied to this DoctorList.
         */
        private List<DiseaseList> disease_list;

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * The parameter is named no but stores into doctor_no.
         */
        public void setDoctor_no(String no) {
            this.doctor_no = no;
        }

        public String getDoctor_no() {
            return doctor_no;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getEmail() {
            return email;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getTruename() {
            return truename;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSex() {
            return sex;
        }

        public void setPositional(String positional) {
            this.positional = positional;
        }

        public String getPositional() {
            return positional;
        }

        public void setLeechcraft(String leechcraft) {
            this.leechcraft = leechcraft;
        }

        public String getLeechcraft() {
            return leechcraft;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setKeshi(String keshi) {
            this.keshi = keshi;
        }

        public String getKeshi() {
            return keshi;
        }

        /**
         * Despite its parameter name, this writes keshi_tel and leaves the phone field unchanged.
         */
        public void setKeshi_tel(String phone) {
            this.keshi_tel = phone;
        }

        public String getKeshi_tel() {
            return keshi_tel;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setGood_at(String goodat) {
            this.good_at = goodat;
        }

        public String getGood_at() {
            return good_at;
        }

        public void setHospital_score(int score) {
            this.hospital_score = score;
        }

        public int getHospital_score() {
            return hospital_score;
        }

        public void setService_score(int score) {
            this.service_score = score;
        }

        public int getService_score() {
            return service_score;
        }

        public void setDisease_list(List<DiseaseList> disease_list) {
            this.disease_list = disease_list;
        }

        /**
         * Returns the live list, so adding or removing entries changes this doctor.
         */
        public List<DiseaseList> getDisease_list() {
            return disease_list;
        }


        /**
         * Inner class of DoctorList, so each instance carries a reference to the doctor it was
         * created from.
         */
        public class DiseaseList {
            private int id;
            private String name;
            /**
             * keshi_id and cat_id are stored as ints and read 0 when unset.
             */
            private int keshi_id;
            private int cat_id;

            public void setId(int id) {
                this.id = id;
            }

            public int getId() {
                return id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }

            public void setKeshi_id(int keshiId) {
                this.keshi_id = keshiId;
            }

            public int getKeshi_id() {
                return keshi_id;
            }

            public void setCat_id(int catId) {
                this.cat_id = catId;
            }

            public int getCat_id() {
                return cat_id;
            }
        }
    }
}
