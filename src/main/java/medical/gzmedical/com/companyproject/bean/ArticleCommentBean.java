/*
 * Holds one comment embedded in the article detail: avatar, author name, time and text, all as
 * Strings that stay null until set.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 文章详情里附带的一条评论
 */
public class ArticleCommentBean {

    /**
     * The avatar is an image address string.
     */
    private String head_img;
    private String truename;
    private String add_time;
    private String content;

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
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
