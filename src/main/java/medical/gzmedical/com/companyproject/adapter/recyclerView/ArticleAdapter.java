/*
 * Binds articles to list rows: convert gets one row's holder and its ArticleBean and copies title,
 * author, category, comment count, add time and view count into six text views by resource id.
 */
package medical.gzmedical.com.companyproject.adapter.recyclerView;

import android.content.Context;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.bean.ArticleBean;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;

/**
 * 文章列表适配器
 */
public class ArticleAdapter extends XCommentAdapter<ArticleBean> {
    public ArticleAdapter(Context context, int layoutId, List<ArticleBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * The position i is not used; only the bean decides what the row shows.
     */
    @Override
    public void convert(ViewHolder holder, ArticleBean articleBean, int i) {
        holder.setTexts(R.id.tv_newsTitle,articleBean.getTitle());
        holder.setTexts(R.id.tv_author,articleBean.getAuthor());
        holder.setTexts(R.id.tv_typeTag,articleBean.getCat_name());
        holder.setTexts(R.id.tv_commentCount,articleBean.getComment_count());
        holder.setTexts(R.id.tv_Time,articleBean.getAdd_time());
        holder.setTexts(R.id.tv_everSeeCount,articleBean.getWeb_count());
    }
}
