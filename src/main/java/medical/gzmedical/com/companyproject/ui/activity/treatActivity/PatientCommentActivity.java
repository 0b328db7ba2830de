/*
 * Shows the patient comments and a total-count header for the doctor given by the id extra, paged
 * through refresh and load-more. Each getData call fetches curPage on a new background thread,
 * then switches to the UI thread to stop the spinners. There it either rolls back curPage or
 * passes the page to setData, which builds the adapter for page 1 and hands later pages to
 * refreshDatas.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.doctor.CommonAdapter;
import medical.gzmedical.com.companyproject.bean.listViewBean.DoctorCommBean;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.utils.ApiUtils;

public class PatientCommentActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    TextView mCommentCount;
    XRecyclerView mCommentList;
    private String doctorId;
    private int curPage = 1;
    private CommonAdapter commonAdapter;
    private DoctorCommBean common;
    private String commonCout;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_patient_comment, null);
        ButterKnife.bind(this, view);
        doctorId = getIntent().getStringExtra("id");
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("患者评论");
        getData();
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // No upper limit is checked here; a page that comes back null or without a list
                // undoes this step in getData.
                curPage++;
                getData();
            }
        });
    }

    /**
     * 获取医生评论的信息
     */
    private void getData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The call returns its result directly, so it runs on the worker thread and parks
                // the result in the field that the UI runnable reads.
                common = ApiUtils.getmDoctorCommList(doctorId, String.valueOf(curPage));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both are stopped whatever the result, since the page may come from a
                        // refresh or a load-more.
                        mCommentList.refreshComplete();
                        mCommentList.loadMoreComplete();
                        // A failed page decrements curPage so the next load-more asks for the same
                        // page again; page 1 is not lowered and the list is kept.
                        if (null == common || null == common.getComment_list()) {
                            if (curPage > 1) {
                                curPage--;
                            }
                            return;
                        } else {
                            // The count is placed inside the parentheses after the label, so a
                            // count of 12 shows as (12).
                            commonCout = "患者评价(" + common.getComment_count() + ")";
                            mCommentCount.setText(commonCout);
                            setData(common.getComment_list());
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 设置医生评论列表数据
     */
    private void setData(List<DoctorCommBean.DoctorCommList> datas) {
        if (curPage == 1) {
            commonAdapter = new CommonAdapter(this, R.layout.item_patient_comment, datas);
            mCommentList.setLayoutManager(new MyLinearLayoutManager(this));
            mCommentList.setAdapter(commonAdapter);
        } else {
            commonAdapter.refreshDatas(datas);
        }
    }

}
