/*
 * Holds one page of comments or replies together with the total page count.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 文章评论列表（或某条评论的回复列表）的一页
 */
public class CommentListBean {

    /**
     * Defaults to 0 when absent.
     */
    private int page_total;
    /**
     * The entries carry an id and like state for each comment.
     */
    private List<ArticleComment2Bean> comment_list;

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public List<ArticleComment2Bean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<ArticleComment2Bean> comment_list) {
        this.comment_list = comment_list;
    }
}
