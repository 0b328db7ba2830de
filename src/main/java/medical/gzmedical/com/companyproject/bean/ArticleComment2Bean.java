/*
 * Holds one entry of a comment list or reply list, with author name and avatar, text, time, like
 * count and whether the current user has liked it. The two like fields are ints, so they default
 * to 0 rather than null.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 评论列表（以及回复列表）里的一条，is_thumbup 非 0 表示我已点赞
 */
public class ArticleComment2Bean {

    /**
     * The id identifies this comment when asking for its replies or changing its like state.
     */
    private String id;
    private String head_img;
    private String truename;
    private String add_time;
    private String content;
    /**
     * Defaults to 0 until set.
     */
    private int thumbup_count;
    /**
     * 0 means not liked and any other value means liked, so an unset field reads as not liked.
     */
    private int is_thumbup;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public int getThumbup_count() {
        return thumbup_count;
    }

    public void setThumbup_count(int thumbup_count) {
        this.thumbup_count = thumbup_count;
    }

    public int getIs_thumbup() {
        return is_thumbup;
    }

    public void setIs_thumbup(int is_thumbup) {
        this.is_thumbup = is_thumbup;
    }
}
