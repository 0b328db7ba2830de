/*
 * Carries one quick question with its view and reply counts, department, asker, time, medical
 * history, allergy code, requested help and the replies. Every value is text, including the
 * counts. The replies are Comment objects with their own author, time and content. toString prints
 * every field except the reply list.
 */
package medical.gzmedical.com.companyproject.bean.apiBean;

import java.util.List;

/**
 * The "problem_info" object: one quick question (常规问题) with the patient's history and the
 * replies in comment_list. allergy is "0" unknown, "1" none, anything else yes.
 */
public class CommConsultDetailBean {
    private String content;
    /**
     * web_count and comment_count are text, so a caller that needs a number must parse them and
     * handle null or non-numeric values, e.g. Integer.parseInt("12") gives 12, while "" throws
     * NumberFormatException.
     */
    private String web_count;
    private String comment_count;
    private String keshi_name;
    private String name;
    private String add_time;
    private String history;
    /**
     * Kept as the raw code string; this bean does not map it to a label or check it against the
     * allowed codes.
     */
    private String allergy;
    private String help;
    /**
     * Null until set, and nothing ties it to comment_count, so the list's size and that count can
     * differ.
     */
    private List<Comment> comment_list;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWeb_count() {
        return web_count;
    }

    public void setWeb_count(String web_count) {
        this.web_count = web_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getKeshi_name() {
        return keshi_name;
    }

    public void setKeshi_name(String keshi_name) {
        this.keshi_name = keshi_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public String getAllergy() {
        return allergy;
    }

    public void setAllergy(String allergy) {
        this.allergy = allergy;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public List<Comment> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<Comment> comment_list) {
        this.comment_list = comment_list;
    }

    @Override
    public String toString() {
        // comment_list is left out of the printed text, so in a log only comment_count shows how
        // many replies there are.
        return "CommConsultDetailBean{" +
            "content='" + content + '\'' +
            ", web_count='" + web_count + '\'' +
            ", comment_count='" + comment_count + '\'' +
            ", keshi_name='" + keshi_name + '\'' +
            ", name='" + name + '\'' +
            ", add_time='" + add_time + '\'' +
            ", history='" + history + '\'' +
            ", allergy='" + allergy + '\'' +
            ", help='" + help + '\'' +
            '}';
    }

    /**
     * One reply: the replier's name, the time and the text, all stored as strings.
     */
    public static class Comment {
        private String user_name;
        private String add_time;
        private String content;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
