/*
 * Shows a paged list of articles fetched from the server, with pull-to-refresh and load-more.
 * initData requests page 1. The loading listener changes curPage and requests that page. The
 * network callback ignores replies whose page no longer equals curPage, records totalPage, and
 * passes non-empty lists to setData. setData builds a fresh adapter for page 1 and hands later
 * pages to the existing adapter. Tapping a row opens ArticleDetailActivity with that article's id.
 * initData and initListener use the views bound in initSuccessView, so they must run after it.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.adapter.recyclerView.ArticleAdapter;
import medical.gzmedical.com.companyproject.bean.ArticleBean;
import medical.gzmedical.com.companyproject.bean.ArticleListBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 *  医生圈 文章列表
 */

public class ChatCommunityActivity extends BaseActivity {

    /**
     * These three fields are filled by ButterKnife.bind through ChatCommunityActivity_ViewBinding,
     * which assigns them directly, so they cannot be private.
     */
    ImageView mBack;
    TextView mTitle;
    XRecyclerView mCirclNewsList;

    /**
     * The page most recently requested. Callbacks compare it with the page they asked for, so that
     * late replies are dropped.
     */
    private int curPage = 1;
    /**
     * Holds 0 until the first successful reply. A load-more before then moves curPage to 2, and
     * since 2 <= 0 is false it only stops the footer spinner.
     */
    private int totalPage = 0;
    private ArticleAdapter adapter;

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_doctor_chat_community,null);
       ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("医聊社区");
        getArticle(curPage);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mCirclNewsList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes setData rebuild the adapter, so a refresh drops the
                // rows that were already loaded.
                curPage = 1;
                getArticle(curPage);
            }

            @Override
            public void onLoadMore() {
                // Example: with curPage 3 and totalPage 3, curPage becomes 4, 4 > 3, and no
                // request is sent.
                curPage++;
                if(curPage<=totalPage)
                    getArticle(curPage);
                else
                    mCirclNewsList.loadMoreComplete();
            }
        });

    }

    private void getArticle(final int page){

        CommontNetMethod.getReturnResult("http://api.medical.example/api/index/doctor_article_list", new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("page",String.valueOf(page)),
                new OkHttpClientManager.Param("keyword","")
        }, ArticleListBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String msg, Object object) {
                // Example: a load-more asks for page 2, then a refresh sets curPage to 1. When the
                // page-2 reply arrives, 2 != 1, so it returns without touching the list; the
                // page-1 reply stops the spinners.
                if(page!=curPage)
                    return;
                if(object!=null){
                    ArticleListBean bean = ((ArticleListBean)object);
                    // totalPage is updated even when the returned list is empty.
                    totalPage = bean.getPage_total();
                    if(bean.getArticle_list()!=null && bean.getArticle_list().size()>0)
                        setData(bean.getArticle_list());
                }
                // Both spinners are stopped whichever gesture started the request, since a single
                // callback serves both.
                mCirclNewsList.refreshComplete();
                mCirclNewsList.loadMoreComplete();
            }

            @Override
            public void onFailed(String msg) {
                UIUtils.toast(msg);
                // Stepping back after a failed later page makes the next load-more ask for the
                // same page again. For example, page 3 fails, curPage becomes 2, and the next
                // load-more requests 3. Page 1 is never decremented.
                if(page>1 && page==curPage)
                    curPage--;
                mCirclNewsList.refreshComplete();
                mCirclNewsList.loadMoreComplete();
            }
        });
    }

    /**
     * Decides by the shared curPage, not by the page the reply was for. Callers reach it only
     * after the page == curPage check.
     */
    private void setData(List<ArticleBean> datas){
        // On page 1 the adapter and layout manager are replaced outright, which discards any
        // earlier pages.
        if(curPage==1){
            adapter = new ArticleAdapter(this,R.layout.item_doctorcircle,datas);
            mCirclNewsList.setLayoutManager(new MyLinearLayoutManager(this));
            mCirclNewsList.setAdapter(adapter);
            adapter.setOnItemClickLitener(new XCommentAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position,Object data) {
                    // Reads the article through the adapter at the clicked position and sends its
                    // id under the key article_id.
                    ArticleBean bean = adapter.getItemObject(position);
                    startActivity(new Intent(UIUtils.getContext(),ArticleDetailActivity.class)
                    .putExtra("article_id",bean.getArticle_id()));
                }
            });
        }else
            adapter.refreshDatas(datas);
    }
}
