/*
 * Holds one article row of the doctor-circle list: id, title, author, category name, comment
 * count, add time and a second count. Each field is a String with plain getters and setters and
 * stays null until set.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 医生圈（文章）列表里的一篇文章
 */
public class ArticleBean {

    private String article_id;
    private String title;
    private String author;
    private String cat_name;
    /**
     * The count arrives as a String, so callers must parse it before doing arithmetic and must
     * expect null or non-numeric text.
     */
    private String comment_count;
    /**
     * The time is kept in whatever text form the server sends, with no parsing here.
     */
    private String add_time;
    /**
     * Also a String count, with the same parsing caveat as comment_count.
     */
    private String web_count;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getWeb_count() {
        return web_count;
    }

    public void setWeb_count(String web_count) {
        this.web_count = web_count;
    }
}
