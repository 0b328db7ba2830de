/*
 * Holds one page of the article list together with the total page count.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 文章列表的一页，page_total 为总页数
 */
public class ArticleListBean {

    /**
     * Defaults to 0 when absent. If page_total is 0 and pages are compared with it, no further
     * page is ever requested.
     */
    private int page_total;
    private List<ArticleBean> article_list;

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public List<ArticleBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ArticleBean> article_list) {
        this.article_list = article_list;
    }
}
