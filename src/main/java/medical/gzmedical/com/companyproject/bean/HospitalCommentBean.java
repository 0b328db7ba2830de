/*
 * Represents one hospital comment: numeric ids and two scores, the comment text, an add time, a
 * file string and a file array, and the commenting user as a nested CommentUser. Values are only
 * stored and returned; nothing is checked or derived.
 */
package medical.gzmedical.com.companyproject.bean;

public class HospitalCommentBean {
    /**
     * Ids and scores are ints, so an unset value reads 0 and cannot be told apart from a real
     * zero.
     */
    private int id;
    private int hospital_id;
    private int user_id;
    private int hospital_score;
    private int service_score;
    private String comment;
    private String comment_file;
    private String add_time;
    private CommentUser comment_user;
    /**
     * The array is kept by reference: the setter does not copy it and the getter hands back the
     * same array, so writing an element through either changes this bean. comment_file and this
     * array exist side by side; neither is derived from the other.
     */
    private String[] file_comment;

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

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getHospital_score() {
        return hospital_score;
    }

    public void setHospital_score(int hospital_score) {
        this.hospital_score = hospital_score;
    }

    public int getService_score() {
        return service_score;
    }

    public void setService_score(int service_score) {
        this.service_score = service_score;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment_file() {
        return comment_file;
    }

    public void setComment_file(String comment_file) {
        this.comment_file = comment_file;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public CommentUser getComment_user() {
        return comment_user;
    }

    public void setComment_user(CommentUser comment_user) {
        this.comment_user = comment_user;
    }

    public String[] getFile_comment() {
        return file_comment;
    }

    public void setFile_comment(String[] file_comment) {
        this.file_comment = file_comment;
    }

    public class CommentUser {
        private String nick_name;
        private String user_headimg;
        /**
         * user_headimg and head_img are separate fields; neither getter falls back to the other
         * when its own value is null.
         */
        private String head_img;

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

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }
    }
}
