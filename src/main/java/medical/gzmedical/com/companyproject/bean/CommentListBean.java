package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 文章评论列表（或某条评论的回复列表）的一页
 */
public class CommentListBean {

    private List<ArticleComment2Bean> comment_list;

    public List<ArticleComment2Bean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<ArticleComment2Bean> comment_list) {
        this.comment_list = comment_list;
    }
}
