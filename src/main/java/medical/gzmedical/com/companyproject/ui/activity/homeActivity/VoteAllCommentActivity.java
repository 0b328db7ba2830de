/*
 * Shows the paged list of comments for one doctor, whose id arrives as the "doctor_id" intent
 * extra, and opens the voting screen for that same doctor. The first page is fetched in
 * initServerData into mDoctorComm. initData then copies its comment list into mComments, the
 * single list that every adapter on this screen wraps. Pull-to-refresh resets page to 1 and
 * replaces mComments, while load-more advances page and appends to it. Both fetch on the shared
 * normal thread pool and touch mComments and the list view only inside runOnUiThread.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.base.SuperBaseAdapter;
import medical.gzmedical.com.companyproject.bean.listViewBean.DoctorCommBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.holder.VoteCommentHolder;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class VoteAllCommentActivity extends BaseActivity implements View.OnClickListener {

    ImageView mBack;
    TextView mTitle;
    Button mVote;
    XListView mLv;
    private String doctor_id;
    /**
     * One-based page number sent to the API as a string. onRefresh sets it back to 1, and
     * onLoadMore raises it before fetching and lowers it again when that page comes back empty.
     */
    private int page = 1; //当前页数
    /**
     * Holds the latest response from any fetch. Each fetch overwrites it, so it only describes the
     * most recent page.
     */
    private DoctorCommBean mDoctorComm;
    /**
     * Comments gathered across all loaded pages. Each new VoteCommentAdapter is built over this
     * same list.
     */
    private List<DoctorCommBean.DoctorCommList> mComments = new ArrayList<DoctorCommBean.DoctorCommList>();

    @Override
    public void init() {
        // Null if the launching intent carried no such extra. The value is passed on as is to the
        // API and to VoteForDoctorActivity.
        doctor_id = getIntent().getStringExtra("doctor_id");
    }

    @Override
    protected View initSuccessView() {
        // ButterKnife.bind fills mBack, mTitle, mVote and mLv from this inflated view through
        // VoteAllCommentActivity_ViewBinding, so the title can only be set after binding.
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_vote_all_comment, null);
        ButterKnife.bind(this, view);
        mTitle.setText("患者评论");
        return view;
    }

    @Override
    protected LoadingPager.LoadedResult initServerData() {
        // Fetches the first page, since page still holds its initial value. SUCCESS is returned
        // whether or not mDoctorComm came back null.
        mDoctorComm = ApiUtils.getmDoctorCommList(doctor_id, String.valueOf(page));

        return LoadingPager.LoadedResult.SUCCESS;
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mVote.setOnClickListener(this);
        mLv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh starts again from the first page, even after several load-more calls.
                page = 1;
                ThreadPoolFactory.getNormalPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        mDoctorComm = ApiUtils.getmDoctorCommList(doctor_id, String.valueOf(page));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null response leaves the old list on screen. A response
                                // without a comment list empties it.
                                if (mDoctorComm != null) {
                                    mComments.clear();
                                    if (mDoctorComm.getComment_list() != null) {
                                        mComments.addAll(mDoctorComm.getComment_list());
                                    }
                                    mLv.setAdapter(new VoteCommentAdapter(UIUtils.getContext(),mLv,mComments));
                                }
                                // Called on every outcome so the header leaves its refreshing
                                // state.
                                mLv.stopRefresh();
                            }
                        });
                    }
                });
            }

            @Override
            public void onLoadMore() {
                // Raised before the fetch so the request asks for the next page; for example, from
                // page 2 it requests "3".
                page++;
                ThreadPoolFactory.getNormalPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        mDoctorComm = ApiUtils.getmDoctorCommList(doctor_id, String.valueOf(page));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only a non-empty page is appended, and a fresh adapter over
                                // mComments is set so the list shows the grown data.
                                if (mDoctorComm != null && mDoctorComm.getComment_list() != null && mDoctorComm.getComment_list().size() > 0) {
                                    mComments.addAll(mDoctorComm.getComment_list());
                                    mLv.setAdapter(new VoteCommentAdapter(UIUtils.getContext(),mLv,mComments));
                                }
                                mLv.stopLoadMore();
                                // Undoes the increment when nothing came back, so the next
                                // load-more asks for the same page again. For example, if page 3
                                // is empty, page returns to 2 and the next try requests "3" again.
                                if(mDoctorComm == null || mDoctorComm.getComment_list() == null || mDoctorComm.getComment_list().size() == 0) {
                                    page--;
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        // If the first fetch failed, the list starts empty but still gets an adapter, so refresh
        // and load-more can still fill it.
        if (mDoctorComm != null && mDoctorComm.getComment_list() != null) {
            mComments.addAll(mDoctorComm.getComment_list());
        }
        mLv.setAdapter(new VoteCommentAdapter(UIUtils.getContext(),mLv,mComments));
        mLv.setPullLoadEnable(true);
        mLv.setPullRefreshEnable(true);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
            // Passes the same doctor_id on so the vote screen targets this doctor.
            case R.id.btn_vote:
                Intent intent = new Intent(UIUtils.getContext(), VoteForDoctorActivity.class);
                intent.putExtra("doctor_id", doctor_id);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Adapter over the comment list. SuperBaseAdapter handles the rows, and getSpecialHolder
     * supplies a VoteCommentHolder for each one.
     */
    private class VoteCommentAdapter extends SuperBaseAdapter<DoctorCommBean.DoctorCommList> {

        /**
         * @param ctx        上下文
         * @param lv         ListView或者GridView
         * @param dataSource 数据源
         */
        public VoteCommentAdapter(Context ctx, AbsListView lv, List<DoctorCommBean.DoctorCommList> dataSource) {
            super(ctx, lv, dataSource);
        }

        @Override
        public BaseHolder<DoctorCommBean.DoctorCommList> getSpecialHolder() {
            return new VoteCommentHolder();
        }
    }
}
