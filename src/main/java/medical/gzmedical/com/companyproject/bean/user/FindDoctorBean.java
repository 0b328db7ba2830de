/*
 * Holds one page of doctor records as plain data: a status value, a doctor count, a page count and
 * a list of DoctorList entries, each with its own list of UserComment entries. Values go in
 * through the setters or the Parcel constructor and come out through the getters. No member
 * checks, defaults or converts any value. Each toString builds on the nested ones, so printing the
 * outer object prints every doctor and every comment.
 */
package medical.gzmedical.com.companyproject.bean.user;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

/**
 * 病人找医生
 */

public class FindDoctorBean {

    private int status;
    /**
     * doctor_count and total_page are stored apart from doctor_list, so nothing keeps them
     * consistent with the size of that list.
     */
    private int doctor_count;
    private int total_page;
    private List<DoctorList> doctor_list;

    /**
     * Reads status, doctor_count and total_page as three ints in exactly this order. Whatever
     * wrote the Parcel must have written them in the same order, or the fields get each other's
     * values. doctor_list is not read and stays null until setDoctor_list is called.
     */
    protected FindDoctorBean(Parcel in) {
        status = in.readInt();
        doctor_count = in.readInt();
        total_page = in.readInt();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDoctor_count() {
        return doctor_count;
    }

    public void setDoctor_count(int doctor_count) {
        this.doctor_count = doctor_count;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    /**
     * Returns the stored list reference itself rather than a copy, so a caller that changes the
     * list changes this bean. It is null if no list was ever set.
     */
    public List<DoctorList> getDoctor_list() {
        return doctor_list;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up here.
     */
    public void setDoctor_list(List<DoctorList> doctor_list) {
        this.doctor_list = doctor_list;
    }

    /**
     * One doctor entry, which implements Serializable. Its two list fields serialize with it only
     * if the list objects given to the setters are serializable themselves.
     */
    public static class DoctorList implements Serializable {

        /**
         * id and hospital_id are ints while doctor_id is a String; these values are held
         * separately and never compared or converted here.
         */
        private int id;
        private int hospital_id;
        private String doctor_thumb;
        private String doctor_name;
        private String hx_id;
        private String doctor_hospital;
        private String doctor_title;
        private String doctor_sex;
        private String home_page;
        private String department;
        private String detail;
        private String expert;
        private String positional;
        /**
         * create_time is an int, so any value must fit in 32 signed bits.
         */
        private int create_time;
        private String doctor_post;
        /**
         * fee_1 and fee_2 are kept as Strings and nothing here parses them, so any arithmetic must
         * convert them first.
         */
        private String fee_1;
        private String fee_2;
        private String good_at;
        private String diagno_start_time;
        private String diagno_end_time;
        private String doctor_id;
        /**
         * lab_tag and user_comment are stored by reference through their setters and returned as
         * the same references, and they may be null.
         */
        private List<String> lab_tag;
        private List<UserComment> user_comment;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getHospital_id() {
            return hospital_id;
        }

        public void setHospital_id(int hospital_id) {
            this.hospital_id = hospital_id;
        }

        public String getDoctor_thumb() {
            return doctor_thumb;
        }

        public void setDoctor_thumb(String doctor_thumb) {
            this.doctor_thumb = doctor_thumb;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public void setDoctor_name(String doctor_name) {
            this.doctor_name = doctor_name;
        }

        public String getHx_id() {
            return hx_id;
        }

        public void setHx_id(String hx_id) {
            this.hx_id = hx_id;
        }

        public String getDoctor_hospital() {
            return doctor_hospital;
        }

        public void setDoctor_hospital(String doctor_hospital) {
            this.doctor_hospital = doctor_hospital;
        }

        public String getDoctor_title() {
            return doctor_title;
        }

        public void setDoctor_title(String doctor_title) {
            this.doctor_title = doctor_title;
        }

        public String getDoctor_sex() {
            return doctor_sex;
        }

        public void setDoctor_sex(String doctor_sex) {
            this.doctor_sex = doctor_sex;
        }

        public String getHome_page() {
            return home_page;
        }

        public void setHome_page(String home_page) {
            this.home_page = home_page;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getExpert() {
            return expert;
        }

        public void setExpert(String expert) {
            this.expert = expert;
        }

        public String getPositional() {
            return positional;
        }

        public void setPositional(String positional) {
            this.positional = positional;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public String getDoctor_post() {
            return doctor_post;
        }

        public void setDoctor_post(String doctor_post) {
            this.doctor_post = doctor_post;
        }

        public List<String> getLab_tag() {
            return lab_tag;
        }

        public void setLab_tag(List<String> lab_tag) {
            this.lab_tag = lab_tag;
        }

        public String getFee_1() {
            return fee_1;
        }

        public void setFee_1(String fee_1) {
            this.fee_1 = fee_1;
        }

        public String getFee_2() {
            return fee_2;
        }

        public void setFee_2(String fee_2) {
            this.fee_2 = fee_2;
        }

        public String getGood_at() {
            return good_at;
        }

        public void setGood_at(String good_at) {
            this.good_at = good_at;
        }

        public List<UserComment> getUser_comment() {
            return user_comment;
        }

        public void setUser_comment(List<UserComment> user_comment) {
            this.user_comment = user_comment;
        }

        public String getDiagno_start_time() {
            return diagno_start_time;
        }

        public void setDiagno_start_time(String diagno_start_time) {
            this.diagno_start_time = diagno_start_time;
        }

        public String getDiagno_end_time() {
            return diagno_end_time;
        }

        public void setDiagno_end_time(String diagno_end_time) {
            this.diagno_end_time = diagno_end_time;
        }

        public String getDoctor_id() {
            return doctor_id;
        }

        public void setDoctor_id(String doctor_id) {
            this.doctor_id = doctor_id;
        }

        /**
         * Wraps string fields in single quotes, except positional, which prints bare. lab_tag and
         * user_comment print through List.toString, which calls each UserComment's own toString.
         * Null fields print as null.
         */
        @Override
        public String toString() {
            return "DoctorList{" +
                    "id=" + id +
                    ", hospital_id=" + hospital_id +
                    ", doctor_thumb='" + doctor_thumb + '\'' +
                    ", doctor_name='" + doctor_name + '\'' +
                    ", hx_id='" + hx_id + '\'' +
                    ", doctor_hospital='" + doctor_hospital + '\'' +
                    ", doctor_title='" + doctor_title + '\'' +
                    ", doctor_sex='" + doctor_sex + '\'' +
                    ", home_page='" + home_page + '\'' +
                    ", department='" + department + '\'' +
                    ", detail='" + detail + '\'' +
                    ", expert='" + expert + '\'' +
                    ", positional=" + positional +
                    ", create_time=" + create_time +
                    ", doctor_post='" + doctor_post + '\'' +
                    ", lab_tag=" + lab_tag +
                    ", fee_1='" + fee_1 + '\'' +
                    ", fee_2='" + fee_2 + '\'' +
                    ", good_at='" + good_at + '\'' +
                    ", diagno_start_time='" + diagno_start_time + '\'' +
                    ", diagno_end_time='" + diagno_end_time + '\'' +
                    ", user_comment=" + user_comment +
                    ", doctor_id='" + doctor_id + '\'' +
                    '}';
        }

    }

    /**
     * One user comment attached to a doctor entry; like DoctorList, it implements Serializable and
     * only stores and returns its fields.
     */
    public static class UserComment implements Serializable {

        private int dcId;
        /**
         * effect_score is a double, so it can hold fractional scores, while add_time is an int
         * like DoctorList.create_time.
         */
        private double effect_score;
        private int add_time;
        private String comment;
        private String nick_name;
        private String user_headimg;

        public int getDcId() {
            return dcId;
        }

        public void setDcId(int dcId) {
            this.dcId = dcId;
        }

        public double getEffect_score() {
            return effect_score;
        }

        public void setEffect_score(double effect_score) {
            this.effect_score = effect_score;
        }

        public int getAdd_time() {
            return add_time;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getUser_headimg() {
            return user_headimg;
        }

        public void setUser_headimg(String user_headimg) {
            this.user_headimg = user_headimg;
        }

        /**
         * Quotes comment, nick_name and user_headimg; dcId, effect_score and add_time print bare.
         */
        @Override
        public String toString() {
            return "UserComment{" +
                    "dcId=" + dcId +
                    ", effect_score=" + effect_score +
                    ", add_time=" + add_time +
                    ", comment='" + comment + '\'' +
                    ", nick_name='" + nick_name + '\'' +
                    ", user_headimg='" + user_headimg + '\'' +
                    '}';
        }


    }

    /**
     * doctor_list prints through List.toString, which nests each DoctorList.toString and each
     * UserComment inside it, so a full page gives one very long string.
     */
    @Override
    public String toString() {
        return "FindDoctorBean{" +
                "status=" + status +
                ", doctor_count=" + doctor_count +
                ", total_page=" + total_page +
                ", doctor_list=" + doctor_list +
                '}';
    }

}
