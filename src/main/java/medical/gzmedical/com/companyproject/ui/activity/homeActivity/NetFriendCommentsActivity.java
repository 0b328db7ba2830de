/*
 * Shows a hospital's user comments in a paged list with pull-to-refresh. loadDatas runs on a pool
 * thread: it fetches the hospital info, which decides between the list and the empty view, then
 * page 1 of the comment list, and works out the page count. setDatas then builds the adapter and,
 * when there is more than one page, a load-more footer. Later pages come from LoadMore, started
 * either when a touch is released at the bottom of the list or when the footer is tapped. Both
 * paths share page, allPageCount and the footer text's visibility. The adapter reads
 * hospitalComment, which a full load replaces and LoadMore appends to.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.HospitalCommentBean;
import medical.gzmedical.com.companyproject.bean.apiBean.HospitalIntroduceBean;
import medical.gzmedical.com.companyproject.bean.listViewBean.HospitalCommentListBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.BigImageActivity;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;
import medical.gzmedical.com.companyproject.ui.view.MyTextView2;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 网友点评
 */
public class NetFriendCommentsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These view fields are package-visible because NetFriendCommentsActivity_ViewBinding assigns
     * them directly from the inflated layout and clears them on unbind.
     */
    ImageView mBack;
    TextView mTitle;
    SwipeRefreshLayout mRefresh;
    RecyclerView mCommentsList;
    /**
     * The divider is kept after its first creation so that later refreshes, which call setDatas
     * again, don't stack a second decoration on the list.
     */
    private DividerItemDecoration dividerDecoration = null;
    LinearLayout mEmpty;
    /**
     * Read from the launching intent and sent as hospital_id in every request made here.
     */
    private String hospitalId;
    /**
     * Last page requested: loadDatas resets it to 1, both load-more triggers increment it before
     * calling LoadMore, and a failed LoadMore sets it back.
     */
    private int page;
    private NetFriendCommentsAdapter nfcAdapter;
    /**
     * Used from pool threads by both loadDatas and LoadMore.
     */
    Gson gson = new Gson();
    private HospitalIntroduceBean hospitalIntroduceBean;
    List<HospitalCommentBean> hospitalCommentBean;
    private HospitalCommentListBean hospitalCommentListBean;
    /**
     * Rows the adapter shows and binds; replaced by each full load and grown in place by LoadMore.
     */
    private List<HospitalCommentBean> hospitalComment;
    /**
     * Total pages worked out from the comment count; 0 until the first load succeeds.
     */
    private int allPageCount = 0;
    private View loadMoreFooter;
    /**
     * While a page is loading this text is GONE, and both triggers check that it is VISIBLE, so a
     * second request for the same page can't start.
     */
    private TextView mLoadMore;
    private ProgressBar mLoading;
    private boolean isCanScroll;

    @Override
    protected View initSuccessView() {
        // Binding fills the view fields declared above from this layout.
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_netfriend_comments, null);
        ButterKnife.bind(this, view);
        hospitalId = getIntent().getStringExtra("hospital_id");
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("网友点评");
        loadDatas();
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        // A pull re-runs the full load, starting again from page 1 with a new adapter.
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDatas();
            }
        });
        mCommentsList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Checked on release so one drag at the bottom triggers at most one load.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // loadMoreFooter is created only when there is more than one page, so
                    // without it there is nothing to page.
                    if (loadMoreFooter == null) {
                        return false;
                    }
                    // canScrollVertically(1) is false when the list can't scroll further down,
                    // that is, it is at the bottom.
                    isCanScroll = mCommentsList.canScrollVertically(1);
                    if (!isCanScroll) {
                        // For example, with page 2 of 3 loaded, 3 <= 3 passes and page 3 is
                        // requested; with page 3 of 3 loaded, 4 <= 3 fails and nothing happens.
                        if (page + 1 <= allPageCount && mLoadMore.getVisibility() == View.VISIBLE) {
                            page++;
                            LoadMore(page);
                            mLoadMore.setVisibility(View.GONE);
                            mLoading.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Returning false leaves the event to the RecyclerView, so normal scrolling still
                // works.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener.
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
        }
    }

    private void loadDatas() {
        // Both network calls run on a pool thread; only the UI updates are posted back to the main
        // thread.
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String hospitalInfo = OkHttpClientManager.postAsString("http://api.medical.example/api/hospital/hospital_info", new OkHttpClientManager.Param("hospital_id", hospitalId));
                    hospitalIntroduceBean = gson.fromJson(hospitalInfo, HospitalIntroduceBean.class);
                    // This list only decides between the list and the empty view; the rows come
                    // from the paged list below.
                    hospitalCommentBean = hospitalIntroduceBean.getHospital_comment();
                    // A full load always restarts paging, so a refresh drops any pages loaded
                    // earlier.
                    page = 1;
                    String hospitalCommentList = OkHttpClientManager.postAsString("http://api.medical.example/api/hospital/hospital_comment_list", new OkHttpClientManager.Param("hospital_id", hospitalId),
                            new OkHttpClientManager.Param("page", String.valueOf(page)));
                    hospitalCommentListBean = gson.fromJson(hospitalCommentList, HospitalCommentListBean.class);
                    hospitalComment = hospitalCommentListBean.getHospital_comment();
                    // 10 comments per page; round the page count up
                    int pageCount = hospitalCommentListBean.getHospital_count() / 10;
                    float remainder = hospitalCommentListBean.getHospital_count() / 10.0F - pageCount;
                    allPageCount = pageCount;
                    // For a count of 25: 25 / 10 = 2 and 2.5 - 2 = 0.5 > 0, giving 3 pages; for 20
                    // the remainder is 0 and it stays 2; for 0 it stays 0 and no footer is made.
                    if (remainder > 0) {
                        allPageCount = pageCount + 1;
                    }

                    // setDatas touches views, so it is posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setDatas();
                        }
                    });
                } catch (IOException | JsonParseException e) {
                    // On a network or parse failure the spinner is stopped and a toast shown; the
                    // list and page state are left as they were.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRefresh.setRefreshing(false);
                            UIUtils.toast("网络错误");
                        }
                    });
                }
            }
        });
    }

    private void setDatas() {
        // The list is shown only when the hospital info carries at least one comment; otherwise
        // the else branch shows the empty view.
        if (hospitalCommentBean != null && hospitalCommentBean.size() > 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A new adapter is made on every full load, so it starts without a footer
                    // until one is set below.
                    nfcAdapter = new NetFriendCommentsAdapter();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(UIUtils.getContext());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    mCommentsList.setLayoutManager(layoutManager);
                    mCommentsList.setAdapter(nfcAdapter);

                    // The footer, and with it every load-more path, exists only when there is more
                    // than one page.
                    if (allPageCount > 1) {
                        loadMoreFooter = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_footerview, null);
                        mLoadMore = (TextView) loadMoreFooter.findViewById(R.id.tv_loadMore);
                        mLoading = (ProgressBar) loadMoreFooter.findViewById(R.id.pb_loading);
                        // Setting the footer adds one row at the end of the list.
                        nfcAdapter.setFooterView(loadMoreFooter);
                    }
                    if (dividerDecoration == null) {
                        dividerDecoration = new DividerItemDecoration(UIUtils.getContext(), DividerItemDecoration.VERTICAL);
                        mCommentsList.addItemDecoration(dividerDecoration);
                    }
                    mCommentsList.setVisibility(View.VISIBLE);
                    mEmpty.setVisibility(View.GONE);

                    // Message 0 makes the handler below stop the refresh spinner.
                    Message message = new Message();
                    message.what = 0;
                    handler.sendMessage(message);

                    nfcAdapter.setOnItemClickLitener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // With a footer present, the last position is the footer row, so
                            // tapping it loads the next page under the same guard as the touch
                            // path.
                            if (position == nfcAdapter.getItemCount() - 1) {
                                if (allPageCount > 1) {
                                    if (page + 1 <= allPageCount && mLoadMore.getVisibility() == View.VISIBLE) {
                                        page++;
                                        LoadMore(page);
                                        mLoadMore.setVisibility(View.GONE);
                                        mLoading.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    });
                }
            });


        } else {
            // Nothing to list: the spinner is stopped here directly, because the handler message
            // is only sent on the list branch.
            mRefresh.setRefreshing(false);
            mCommentsList.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * page is the value at call time, so later increments of the field don't change this request.
     * New comments are appended to hospitalComment on the UI thread, where the adapter is also
     * refreshed.
     */
    private void LoadMore(final int page) {
        // Runs on a pool thread; only the merge and view changes are posted to the UI thread.
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("hospital_id", hospitalId),
                        new OkHttpClientManager.Param("page", String.valueOf(page))};
                try {
                    String result = OkHttpClientManager.postAsString("http://api.medical.example/api/hospital/hospital_comment_list", params);
                    final List<HospitalCommentBean> hospitalComments = gson.fromJson(result, HospitalCommentListBean.class).getHospital_comment();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Comments are appended on the UI thread, the same thread that reads
                            // the list when binding.
                            for (HospitalCommentBean hospitalComment : hospitalComments) {
                                NetFriendCommentsActivity.this.hospitalComment.add(hospitalComment);
                            }
                            // Restoring the footer text re-arms both load-more triggers.
                            mLoadMore.setVisibility(View.VISIBLE);
                            mLoading.setVisibility(View.GONE);
                            nfcAdapter.notifyDataSetChanged();
                        }
                    });

                } catch (IOException | JsonParseException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Undoes the increment made by the trigger: if page 3 fails, page goes
                            // back to 2, so the next trigger asks for page 3 again.
                            NetFriendCommentsActivity.this.page = page - 1;
                            mLoadMore.setVisibility(View.VISIBLE);
                            mLoading.setVisibility(View.GONE);
                            mRefresh.setRefreshing(false);
                            UIUtils.toast("网络错误");
                        }
                    });
                }
            }
        });
    }

    /**
     * 设置Adapter
     */
    class NetFriendCommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * View type values returned by getItemViewType and checked in onCreateViewHolder.
         */
        private static final int TYPE_NORMAL = 0;       //普通item
        private static final int TYPE_FOOTER = 1;       //尾部布局
        View footerView;
        private OnItemClickListener onItemClickListener;


        /**
         * footerView is set first, so getItemCount already counts the footer and getItemCount() -
         * 1 is its position.
         */
        public void setFooterView(View footerView) {
            this.footerView = footerView;
            notifyItemInserted(getItemCount()-1);
        }

        public View getFooterView() {
            return footerView;
        }


        /**
         * 监听
         * @param onItemClickListener
         */
        public void setOnItemClickLitener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * Holds the views of one comment row.
         */
        class NetFriendCommentsHolder extends RecyclerView.ViewHolder {
            TextView user_nickName;
            CircleImageView user_Img;
            GridView mImgContent;
            MyTextView2 commentContents;

            public NetFriendCommentsHolder(View itemView) {
                super(itemView);
                // The footer's holder keeps all its fields null, so only normal rows may be bound
                // through them.
                if (itemView == footerView)
                    return;
                user_nickName = (TextView) itemView.findViewById(R.id.tv_nickName);
                user_Img = (CircleImageView) itemView.findViewById(R.id.civ_headImg);
                mImgContent = (GridView) itemView.findViewById(R.id.gv_ImgContent);
                commentContents = (MyTextView2) itemView.findViewById(R.id.tv_commentsContent);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Only the footer position gets TYPE_FOOTER, so only one holder wraps the footer view.
            if(footerView != null &&viewType == TYPE_FOOTER){
                return new NetFriendCommentsHolder(footerView);
            }
            // Inflated with the parent for layout params but not attached, as RecyclerView
            // attaches it itself.
            return new NetFriendCommentsHolder(LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_comments, parent, false));
        }


        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // The click listener is set before the footer check, so the footer row also reports
            // clicks, which is how a tap on it loads more.
            if (onItemClickListener != null) {
                //为ItemView设置监听器
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so it stays correct after rows are
                        // added.
                        onItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                    }
                });
            }
            // The footer has no data and no child views to fill.
            if(getItemViewType(position)==TYPE_FOOTER){
                return;
            }
            final int layoutPosition = holder.getLayoutPosition();
            if (holder instanceof NetFriendCommentsHolder) {
                HospitalCommentBean.CommentUser comment_user = hospitalComment.get(layoutPosition).getComment_user();
                ((NetFriendCommentsHolder) holder).user_nickName.setText(comment_user.getNick_name());
                Glide.with(UIUtils.getContext()).load(comment_user.getHead_img()).into(((NetFriendCommentsHolder) holder).user_Img);

                ((NetFriendCommentsHolder) holder).commentContents.setText(hospitalComment.get(layoutPosition).getComment());
                // Images are taken from hospitalComment at the same position the text was
                // taken from.
                final String[] urlimg = hospitalComment.get(layoutPosition).getFile_comment();
                if (urlimg != null && urlimg.length != 0) {
                    // A new grid adapter is made for each bind; the field only keeps the most
                    // recent one.
                    gvAdapter = new GridViewAdapter(urlimg);
                    ((NetFriendCommentsHolder) holder).mImgContent.setAdapter(gvAdapter);
                    ((NetFriendCommentsHolder) holder).mImgContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Opens the image viewer at the tapped index with the comment's whole
                            // image array.
                            Intent intent = new Intent(UIUtils.getContext(), BigImageActivity.class);
                            intent.putExtra("position", position);
                            intent.putExtra("imgUrl", urlimg);
                            startActivity(intent);
                        }
                    });
                } else {
                    ((NetFriendCommentsHolder) holder).mImgContent.setAdapter(null);
                }

                ((NetFriendCommentsHolder) holder).commentContents.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ((NetFriendCommentsHolder) holder).commentContents.showCopyDialog(NetFriendCommentsActivity.this);
                        return false;
                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            // With no footer, every row is a normal comment.
            if (footerView == null) {
                return TYPE_NORMAL;
            }
            if (position == getItemCount() - 1 && footerView != null) {

                return TYPE_FOOTER;
            }
            return TYPE_NORMAL;
        }

        @Override
        public int getItemCount() {
            // The count follows hospitalComment, plus one row for the footer.
            if (footerView == null) {
                return hospitalComment.size();
            } else {
                return hospitalComment.size() + 1;
            }
        }

        GridViewAdapter gvAdapter;

        /**
         * 加载用户评论图片
         */
        class GridViewAdapter extends BaseAdapter {
            /**
             * Image URLs of one comment; one grid cell per entry.
             */
            String urlimg[];

            public GridViewAdapter(String[] urlimg) {
                this.urlimg = urlimg;
            }

            @Override
            public int getCount() {
                return urlimg.length;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0L;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                GridViewHolder holder = null;
                // A new cell is inflated only when there is none to reuse; a reused cell gets its
                // holder back from the tag.
                if (convertView == null) {
                    holder = new GridViewHolder();
                    convertView = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.grid_item, parent, false);
                    holder.mImgContent = (ImageView) convertView.findViewById(R.id.iv_img);
                    convertView.setTag(holder);
                } else {
                    holder = (GridViewHolder) convertView.getTag();
                }
                // Each call loads the URL for this position, replacing whatever image a reused
                // cell showed before.
                Glide.with(UIUtils.getContext()).load(urlimg[position]).into(holder.mImgContent);
                return convertView;
            }

            class GridViewHolder {
                ImageView mImgContent;
            }
        }
    }
    /**
     * Receives row clicks from the adapter with the clicked view and its layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * A no-argument Handler uses the looper of the thread that builds the activity, the main
     * thread, so handleMessage may change views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    mRefresh.setRefreshing(false);
            }
        }
    };
}
