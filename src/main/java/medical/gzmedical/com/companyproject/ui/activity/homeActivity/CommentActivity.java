/*
 * Shows the comments for one article, with pull-to-refresh and paged load-more. Each page is
 * fetched from the comment_list endpoint using the article_id intent extra and the current page
 * number. A response stores the total page count and, when it holds comments, binds them through
 * CommentListAdapter. Each comment row then requests page 1 of its own replies and shows them in a
 * nested list, which is collapsed to two rows when there are more. The curPage field is shared
 * between the loading listener and the response callbacks, which roll it back when a request
 * fails.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.bean.ArticleComment2Bean;
import medical.gzmedical.com.companyproject.bean.CommentListBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.ui.view.MyTextView2;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogListener;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * 评论
 */
public class CommentActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.xrv_commentList)
    XRecyclerView mCommentList;
    private String articleId;  //文章Id
    /**
     * Replaced with a new instance by setData on every non-empty page response.
     */
    private CommentListAdapter adapter;
    private int curPage = 1;  //当前页
    /**
     * onLoadMore only requests a page while curPage is at most this; each answer sets it.
     */
    private int totalPage = 0; //总页数

    @Override
    protected View initSuccessView() {
        // articleId is read once here, and every comment_list request uses it.
        View view = View.inflate(this, R.layout.activity_comment_list, null);
        ButterKnife.bind(this, view);
        articleId = getIntent().getStringExtra("article_id");
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("评论");
        // First load, for page 1.
        getCommentList(curPage);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        //加入上拉下拉监听
        mCommentList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 means the next load-more asks for page 2.
                curPage = 1;
                getCommentList(curPage);
            }

            @Override
            public void onLoadMore() {
                // The page counter is incremented before the bound check. For example, with
                // totalPage 3 and curPage 3, it becomes 4, nothing is requested, and the counter
                // stays past the end until a refresh resets it.
                curPage++;
                if (curPage <= totalPage) {
                    getCommentList(curPage);
                } else {
                    // Only stops the load-more indicator, since no request will complete it.
                    mCommentList.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.exist:
                finish();
        }
    }

    /**
     * The parameter shadows the curPage field, so the callbacks below see the page this request
     * asked for, not the field's later value.
     */
    private void getCommentList(int curPage) {
        CommontNetMethod.getReturnResult("http://api.medical.example/api/index/comment_list", new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("article_id", articleId),
                new OkHttpClientManager.Param("page", String.valueOf(curPage))
        }, CommentListBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String json, Object object) {
                CommentListBean bean = (CommentListBean) object;
                if (bean != null) {
                    // totalPage is updated even when the page has no comments.
                    totalPage = bean.getPage_total();
                    if (bean.getComment_list() != null && bean.getComment_list().size() > 0) {
                        // A null or empty list leaves the adapter that is already shown in place.
                        setData(bean.getComment_list());
                    }
                }
                // Both indicators are ended, because either a refresh or a load-more could have
                // started this request.
                mCommentList.refreshComplete();
                mCommentList.loadMoreComplete();
            }

            @Override
            public void onFailed(String errMsg) {
                UIUtils.toast(errMsg);
                // Steps the field back so the same page is asked for again. For example, if page 3
                // fails the field becomes 2, and the next load-more increments it back to 3. A
                // failed page 1 leaves the field at 1.
                if (curPage > 1) {
                    CommentActivity.this.curPage = curPage - 1;
                }
                mCommentList.refreshComplete();
                mCommentList.loadMoreComplete();
            }
        });
    }

    private void setData(List<ArticleComment2Bean> list) {
        // A fresh adapter and layout manager are attached over just the list passed in.
        adapter = new CommentListAdapter(this, R.layout.item_article_comment2, list);
        mCommentList.setLayoutManager(new MyLinearLayoutManager(this));
        mCommentList.setAdapter(adapter);
    }

    /**
     * Binds one top-level comment per row and starts a separate reply request for each bound row.
     */
    class CommentListAdapter extends XCommentAdapter<ArticleComment2Bean> {
        private Context context;

        public CommentListAdapter(Context context, int layoutId, List<ArticleComment2Bean> datas) {
            super(context, layoutId, datas);
            this.context = context;
        }

        @Override
        public void convert(ViewHolder holder, final ArticleComment2Bean articleComment2Bean, int position) {
            holder.setTexts(R.id.tv_userName, articleComment2Bean.getTruename());
            holder.setTexts(R.id.tv_commentTime, articleComment2Bean.getAdd_time());
            holder.setTexts(R.id.tv_commentContent, articleComment2Bean.getContent());
            ImageView mHeadImg = holder.getView(R.id.civ_userImg);
            if (UIUtils.isNotNullOrEmptyText(articleComment2Bean.getHead_img())) {
                Glide.with(context).load(articleComment2Bean.getHead_img()).into(mHeadImg);
            } else {
                // Loading null replaces any earlier Glide request on this recycled view, so a late
                // avatar from another comment cannot land here.
                Glide.with(context).load((String) null).into(mHeadImg);
                mHeadImg.setImageDrawable(null);
            }
            TextView doComment = holder.getView(R.id.tv_doComment);
            final CheckBox thumbUp = holder.getView(R.id.cb_thumbUp);
            // The listener is detached before setChecked, so that setting the server state on a
            // recycled row does not run the previous row's listener.
            thumbUp.setOnCheckedChangeListener(null);
            thumbUp.setText(String.valueOf(articleComment2Bean.getThumbup_count()));
            if (articleComment2Bean.getIs_thumbup() == 0) {
                thumbUp.setChecked(false);
            } else {
                thumbUp.setChecked(true);
            }
            XRecyclerView childRV = holder.getView(R.id.xrv_childReply);
            TextView childCheckAll = holder.getView(R.id.tv_checkAllReply);
            // Both views are hidden before the request, so a recycled row does not show another
            // comment's replies while it waits.
            childRV.setVisibility(View.GONE);
            childCheckAll.setVisibility(View.GONE);
            // Records which comment this nested list now belongs to, so getReplyList can check it.
            childRV.setTag(articleComment2Bean.getId());

            getReplyList(childRV, childCheckAll, articleComment2Bean.getId(), 1);

            doComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    replyComment(articleComment2Bean.getId());

                }
            });

            // The label is shown relative to the server count. For example, with a count of 5,
            // checking the box shows 6 and unchecking it shows 4.
            thumbUp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        thumbUp.setText(articleComment2Bean.getThumbup_count() + 1 + "");
                    } else {
                        thumbUp.setText(articleComment2Bean.getThumbup_count() - 1 + "");
                    }
                }
            });
        }

        private void replyComment(String comment_id) {
            DialogUtil.showCommentDialog(CommentActivity.this, comment_id, new DialogListener() {
                @Override
                public void onClick(String content) {

                }
            });
        }

        /**
         * Fetches one page of replies for comment_id and binds them into childList. The result is
         * only used if the row still shows that comment.
         */
        private void getReplyList(final XRecyclerView childList, final TextView checkAllReply, final String comment_id, int curPage) {
            CommontNetMethod.getReturnResult("http://api.medical.example/api/doctor_article/reply_list", new OkHttpClientManager.Param[]{
                    new OkHttpClientManager.Param("comment_id", comment_id),
                    new OkHttpClientManager.Param("page", String.valueOf(curPage))
            }, CommentListBean.class, new SuccessListener() {
                @Override
                public void onSuccess(String json, Object object) {
                    CommentListBean bean = (CommentListBean) object;
                    // If the row was recycled for a different comment before the reply arrived,
                    // the tag no longer matches and the response is dropped.
                    if (bean != null && TextUtils.equals(comment_id, (CharSequence) childList.getTag())) {
                        if (bean.getComment_list() != null && bean.getComment_list().size() > 0) {
                            setChildListData(childList, checkAllReply, bean.getComment_list());
                        }
                    }
                    mCommentList.refreshComplete();
                    mCommentList.loadMoreComplete();
                }

                @Override
                public void onFailed(String errMsg) {
                }
            });
        }

        /**
         * Attaches a new nested adapter and makes the nested list visible.
         */
        private void setChildListData(XRecyclerView childList, TextView checkAllReply, List<ArticleComment2Bean> list) {
            final ChildCommentListAdapter childAdapter = new ChildCommentListAdapter(context, R.layout.item_comment_child_list, list);
            childList.setLayoutManager(new MyLinearLayoutManager(context));
            childList.setAdapter(childAdapter);
            childList.setVisibility(View.VISIBLE);
            // For example, 3 replies show the check-all view with a visible count of 2, while
            // exactly 2 replies leave it hidden. Tapping the view passes -1 to setVisiblyCount.
            if (list.size() > 2) {  //当前楼层的评论超过2条
                checkAllReply.setVisibility(View.VISIBLE);
                childAdapter.setVisiblyCount(2);
                checkAllReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        childAdapter.setVisiblyCount(-1);
                    }
                });
            }
        }

        /**
         * Renders one reply as name and content, with its time and like count.
         */
        class ChildCommentListAdapter extends XCommentAdapter<ArticleComment2Bean> {

            public ChildCommentListAdapter(Context context, int layoutId, List<ArticleComment2Bean> datas) {
                super(context, layoutId, datas);
            }

            @Override
            public void convert(ViewHolder holder, final ArticleComment2Bean articleComment2Bean, int position) {
                MyTextView2 reply = holder.getView(R.id.tv_childComment);
                reply.setText1(articleComment2Bean.getTruename() + ":");
                reply.setText2(articleComment2Bean.getContent());
                holder.setTexts(R.id.tv_childCommentTime, articleComment2Bean.getAdd_time());
                holder.setTexts(R.id.tv_childCommentThumbUp, "赞" + articleComment2Bean.getThumbup_count());
                TextView doChildReply = holder.getView(R.id.tv_doChildReply);
                LinearLayout moreReply = holder.getView(R.id.ll_moreReply);
                // Only the row at position 2, the third row, shows the more-reply layout.
                if (position == 2) {
                    moreReply.setVisibility(View.VISIBLE);
                } else {
                    moreReply.setVisibility(View.GONE);
                }
                doChildReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        replyComment(articleComment2Bean.getId());
                    }
                });
            }
        }
    }

}
