/*
 * Holds a doctor's comments: a count as text plus a list of entries, each with the user name,
 * comment, add time and two scores as text. Nothing is parsed or checked here.
 */
package medical.gzmedical.com.companyproject.bean.listViewBean;

import java.util.List;

/**
 * A doctor's comments and their count. Scores are decimal text, e.g. "4.5".
 */
public class DoctorCommBean {
    /**
     * A String set on its own and never derived from comment_list, so it can differ from the
     * list's size.
     */
    private String comment_count;
    /**
     * Null until set, so a null check comes before the count or the entries are used.
     */
    private List<DoctorCommList> comment_list;

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public List<DoctorCommList> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<DoctorCommList> comment_list) {
        this.comment_list = comment_list;
    }

    public static class DoctorCommList {
        private String user_name;
        private String comment;
        private String add_time;
        /**
         * Decimal text such as "4.5" needs parsing before it can be used as a number, and a null
         * or empty value fails that parse, since nothing here supplies a default.
         */
        private String service_score;
        /**
         * Separate from service_score; the two are never combined or averaged here.
         */
        private String effect_score;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getService_score() {
            return service_score;
        }

        public void setService_score(String service_score) {
            this.service_score = service_score;
        }

        public String getEffect_score() {
            return effect_score;
        }

        public void setEffect_score(String effect_score) {
            this.effect_score = effect_score;
        }
    }
}
