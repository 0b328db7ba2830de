/*
 * Shows a hospital's comments page by page, with pull-to-refresh and load-more. initSuccessView
 * binds the views and reads the "hospital_id" extra, and initData titles the screen and loads page
 * 1. getData shows a loading dialog, requests curPage, works out totalPage from the returned
 * comment count and passes the rows to setData. setData replaces the list on page 1 and extends it
 * on later pages.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.doctor.NewHospitalCommentAdapter;
import medical.gzmedical.com.companyproject.bean.HospitalCommentBean;
import medical.gzmedical.com.companyproject.bean.listViewBean.HospitalCommentListBean;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class HospitalCommentActivity extends BaseActivity {

    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.xrv_commemtList)
    XRecyclerView mCommentList;
    private String hospitalId;
    /**
     * A 1-based page for the next request; onLoadMore raises it before getData runs and onFailed
     * lowers it again.
     */
    private int curPage = 1;
    /**
     * Stays 0 until the first response arrives, so a load-more before then sends no request.
     */
    private int totalPage = 0;
    private NewHospitalCommentAdapter adapter;
    private AlertDialog dialog;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_hospital_comment, null);
        ButterKnife.bind(this, view);
        hospitalId = getIntent().getStringExtra("hospital_id");
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("医院评论");
        getData();
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mCommentList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                curPage = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                curPage++;
                if (curPage <= totalPage) {
                    getData();
                } else {
                    mCommentList.loadMoreComplete();
                }
            }
        });
    }

    private void getData() {
        // Once the dialog exists it is shown again rather than built a second time.
        if (curPage == 1 && dialog == null) {
            dialog = DialogUtil.showLoading(this);
        } else {
            dialog.show();
        }
        NetUtils.getHospitalComments(curPage, hospitalId, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object object) {
                HospitalCommentListBean hosCommentList = (HospitalCommentListBean) object;
                //根据 服务器返回的数据结构， 判断一下后面还有没有数据
                if (hosCommentList != null && hosCommentList.getHospital_comment() != null) {
                    // totalPage is the comment count divided by ten and rounded up, with a minimum
                    // of one page. Examples: 25 comments give 25/10 + 1 = 3, 30 give 3, and 0 or 7
                    // give 1.
                    if (hosCommentList.getHospital_count() == 0) {
                        totalPage = 1;
                    } else {
                        if (hosCommentList.getHospital_count() < 10) {
                            totalPage = 1;
                        } else {
                            if (hosCommentList.getHospital_count() > 9) {
                                if (hosCommentList.getHospital_count() % 10 > 0) {
                                    totalPage = hosCommentList.getHospital_count() / 10 + 1;
                                } else {
                                    totalPage = hosCommentList.getHospital_count() / 10;
                                }
                            }

                        }
                    }
                    // The rows are passed on even when the count is 0, so an empty page-1 response
                    // still replaces the current list.
                    setData(hosCommentList.getHospital_comment());
                }
                mCommentList.refreshComplete();
                mCommentList.loadMoreComplete();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailed(String error) {
                UIUtils.centerToast(error);
                // A failed later page is stepped back so that load-more retries it; a failed page
                // 1 stays at 1.
                if (curPage > 1) {
                    curPage--;
                }
                mCommentList.refreshComplete();
                mCommentList.loadMoreComplete();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

    }

    private void setData(List<HospitalCommentBean> hospital_comment) {
        // Page 1 installs a new adapter and layout manager, which drops the earlier rows; later
        // pages go through refreshDatas on the existing adapter.
        if (curPage == 1) {
            adapter = new NewHospitalCommentAdapter(this, R.layout.item_new_hopital_comments, hospital_comment);
            mCommentList.setLayoutManager(new MyLinearLayoutManager(this));
            mCommentList.setAdapter(adapter);
        } else {
            adapter.refreshDatas(hospital_comment);
        }
    }
}
