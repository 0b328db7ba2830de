/*
 * Shows one article with its comments. The article id arrives in the launching intent, and
 * initData requests the article from the server with that id. On success, setDatas writes the
 * title, author, time, comment count and text into the views, and when comments exist it fills the
 * list through CommentListAdater. Clicks open a comment dialog, open CommentActivity with the same
 * article id, or close the screen.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.bean.ArticleCommentBean;
import medical.gzmedical.com.companyproject.bean.ArticleDetailBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogListener;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.HtmlUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class ArticleDetailActivity extends BaseActivity implements View.OnClickListener {
    TextView mTitle;
    ImageView mBack;
    TextView mArticleTitle;
    TextView mArticleAuthor;
    TextView mArticleTime;
    TextView mArticleComment;
    TextView mArticleContent;
    RecyclerView mCommentList;
    RelativeLayout mDoComment;
    RelativeLayout mToCommentActivity;
    TextView mCommentCount;
    RelativeLayout mShare;

    /**
     * Set from the intent in initSuccessView and reused as the request parameter, the dialog
     * argument and the extra passed to CommentActivity.
     */
    private String articleId;

    private CommentListAdater adater;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_artical_detail, null);
        ButterKnife.bind(this, view);
        articleId = getIntent().getStringExtra("article_id");
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("文章详情");
        getArticleDetail();
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mDoComment.setOnClickListener(this);
        mToCommentActivity.setOnClickListener(this);
        mShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.rl_doComment:
                DialogUtil.showArticleCommentDialog(this, articleId, new DialogListener() {
                    @Override
                    public void onClick(String content) {
                    }
                });
                break;
            case R.id.rl_toCommentActivity:
                // Carries articleId under the same article_id key that this screen itself reads.
                startActivity(new Intent(UIUtils.getContext(), CommentActivity.class).putExtra("article_id", articleId));
                break;

            default:
                break;
        }
    }

    private void getArticleDetail() {
        // Sends article_id and parses the reply as ArticleDetailBean; the success callback
        // receives the parsed object as result.
        CommontNetMethod.getReturnResult("http://api.clinic.example/api/index/article_info",
                new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("article_id", articleId)},
                ArticleDetailBean.class, new SuccessListener() {
                    @Override
                    public void onSuccess(String response, Object result) {
                        ArticleDetailBean adb = (ArticleDetailBean) result;
                        // A null bean or a bean without an article leaves the views unchanged:
                        // nothing is shown and no error is raised.
                        if (adb != null && adb.getArticle() != null) {
                            setDatas(adb.getArticle());
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        // Failures only show the error text; the screen keeps its unfilled views.
                        UIUtils.toast(error);
                    }
                });
    }

    private void setDatas(ArticleDetailBean.Article adb) {
        mArticleTitle.setText(adb.getTitle());
        mArticleAuthor.setText(adb.getAuthor());
        mArticleTime.setText(adb.getAdd_time());
        mArticleComment.setText(adb.getComment_count());
        // Content is passed through HtmlUtil.getTextFromHtml before display rather than set as the
        // raw string.
        mArticleContent.setText(HtmlUtil.getTextFromHtml(adb.getContent()));
        // The same comment count value fills both mArticleComment and mCommentCount.
        mCommentCount.setText(adb.getComment_count());

        // With a null or empty comment list no adapter or layout manager is set, so the
        // RecyclerView shows nothing.
        if (adb.getComment_list() != null && adb.getComment_list().size() > 0) {
            adater = new CommentListAdater(this, R.layout.item_article_comment, adb.getComment_list());
            mCommentList.setLayoutManager(new MyLinearLayoutManager(this));
            mCommentList.setAdapter(adater);
        }
    }

    /**
     * Fills one comment row from an ArticleCommentBean with name, time and text, plus the avatar
     * when a head image value is present.
     */
    class CommentListAdater extends XCommentAdapter<ArticleCommentBean> {
        private Context context;

        /**
         * Keeps its own copy of context for Glide, alongside the one passed to the base adapter.
         */
        public CommentListAdater(Context context, int layoutId, List<ArticleCommentBean> datas) {
            super(context, layoutId, datas);
            this.context = context;
        }

        @Override
        public void convert(ViewHolder holder, ArticleCommentBean articleCommentBean, int position) {
            holder.setTexts(R.id.tv_userName, articleCommentBean.getTruename());
            holder.setTexts(R.id.tv_commentTime, articleCommentBean.getAdd_time());
            holder.setTexts(R.id.tv_commentContent, articleCommentBean.getContent());
            ImageView imageView = (ImageView) holder.getView(R.id.civ_userImg);
            // Glide loads only when the head image is non-empty; otherwise the image view is left
            // as it is.
            if (UIUtils.isNotNullOrEmptyText(articleCommentBean.getHead_img())) {
                Glide.with(context).load(articleCommentBean.getHead_img()).into(imageView);
            }
        }
    }
}
