/*
 * Holds a consultation record response: a count kept as a String and a list of RecordList entries.
 * Each entry holds eight String fields for one submitted question. Both classes override toString,
 * and the outer one prints its list through List.toString, which calls each RecordList's own
 * toString.
 */
package medical.gzmedical.com.companyproject.bean.listViewBean;

import java.util.List;

/**
 * Description:在线咨询记录实体类
 */
public class OnlineConsultRecordBean {
    /**
     * The count is a String, so numeric use needs parsing; for example Integer.parseInt("12")
     * gives 12, and a null or non-numeric value makes that call throw.
     */
    private String ask_count;
    private List<RecordList> ask_list;

    public String getAsk_count() {
        return ask_count;
    }

    public void setAsk_count(String ask_count) {
        this.ask_count = ask_count;
    }

    public List<RecordList> getAsk_list() {
        return ask_list;
    }

    public void setAsk_list(List<RecordList> ask_list) {
        this.ask_list = ask_list;
    }

    @Override
    public String toString() {
        // A null ask_list prints as ask_list=null; otherwise each entry appears in brackets, such
        // as ask_list=[OnlineChatBean{...}].
        return "OnlineConsultRecordBean{" +
                "ask_count='" + ask_count + '\'' +
                ", ask_list=" + ask_list +
                '}';
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing instance, for example
     * record.new RecordList().
     */
    public class RecordList {
        private String ask_id;//建议id(直接取id)
        private String created;//提交时间
        private String des;//问题描述
        private String ext;//建议状态
        private String id;
        private String title;//建议标题
        private String uid;//建议人(直接取uid)
        private String uid_doctor;

        public String getAsk_id() {
            return ask_id;
        }

        public void setAsk_id(String ask_id) {
            this.ask_id = ask_id;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getExt() {
            return ext;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUid_doctor() {
            return uid_doctor;
        }

        public void setUid_doctor(String uid_doctor) {
            this.uid_doctor = uid_doctor;
        }

        @Override
        public String toString() {
            // Every field is wrapped in single quotes, so a null field prints as 'null' and cannot
            // be told apart from the text null.
            return "OnlineChatBean{" +
                    "ask_id='" + ask_id + '\'' +
                    ", created='" + created + '\'' +
                    ", des='" + des + '\'' +
                    ", ext='" + ext + '\'' +
                    ", id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", uid='" + uid + '\'' +
                    ", uid_doctor='" + uid_doctor + '\'' +
                    '}';
        }
    }
}
