/*
 * Shows a paged, pull-to-refresh list of doctors for the hospital id in the "hospitalId" extra,
 * with a filter button that picks a disease. Every request goes through getData, which sends the
 * shared hisDoctorBean with the current page. Refresh, load-more and a new filter change curPage
 * before calling it. On success setDatas builds a new adapter for page 1 and appends to the
 * existing adapter for later pages; either result ends the list's refresh and load-more states.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.doctor.DoctorItemAdapter;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.bean.paramsBean.HisDoctorBean;
import medical.gzmedical.com.companyproject.model.doctor.DoctorItemVo;
import medical.gzmedical.com.companyproject.model.doctor.DoctorListResponseVo;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.view.dialog.CommonDialogUtils;
import medical.gzmedical.com.companyproject.ui.view.dialog.OnSelectedListener;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class HospitalIntroActivity extends BaseActivity {
    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.tv_rightText)
    TextView mRightText;
    @BindView(R.id.xrv_doctorList)
    XRecyclerView mDoctorList;

    /**
     * Request parameters reused by every getData call, so a disease chosen once stays in force for
     * later refreshes and pages.
     */
    private HisDoctorBean hisDoctorBean = new HisDoctorBean("", "", "", "", "", "", "", "", "", "", "", "");

    private String hospitalId = "";
    /**
     * curPage counts from 1, and totalPage comes from the last successful response; while
     * totalPage is still 0, load-more sends no request.
     */
    private int curPage = 1;
    private int totalPage = 0;
    private DoctorItemAdapter adapter;


    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_hospital_intro, null);
        ButterKnife.bind(this, view);
        hospitalId = getIntent().getStringExtra("hospitalId");
        if (!TextUtils.isEmpty(hospitalId)) {
            hisDoctorBean.setHospital_id(hospitalId);
        }
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("医生列表");
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText("筛选");
        mRightText.setTextColor(getResources().getColor(R.color.blue));
        getData();
    }

    @Override
    public void initListener() {
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDisease();
            }
        });

        mDoctorList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, which makes setDatas build a fresh adapter instead
                // of appending.
                curPage = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // curPage is advanced before the check: with totalPage 3 and curPage 3 it becomes
                // 4, no request is sent and the footer closes, and it keeps counting up until a
                // refresh or new filter resets it.
                curPage++;
                if (curPage <= totalPage) {
                    getData();
                } else {
                    mDoctorList.loadMoreComplete();
                }
            }
        });
    }

    private void selectDisease() {
        CommonDialogUtils.selectDisease(this, new OnSelectedListener() {
            @Override
            public void onSelected(String selecteItemValue1, String selecteItemValue2) {
                // A new filter restarts at page 1 and keeps only the second selected value as the
                // disease id.
                curPage = 1;
                hisDoctorBean.setDisease_id(selecteItemValue2);
                getData();
            }
        });
    }

    private void getData() {
        // The page is written into the shared bean just before sending, so each request carries
        // the current curPage.
        hisDoctorBean.setPage(String.valueOf(curPage));
        NetUtils.getHisDoctorList(hisDoctorBean, new SuccessListener() {
            @Override
            public void onSuccess(String msg, Object data) {
                DoctorListResponseVo doctorListResponseVo = (DoctorListResponseVo) data;
                if (doctorListResponseVo != null && doctorListResponseVo.getDoctor_list() != null) {
                    totalPage = doctorListResponseVo.getTotal_page();
                    setDatas(doctorListResponseVo.getDoctor_list());
                }
                // Both loading states end whatever the response holds, so the header and footer
                // spinners do not stay visible.
                mDoctorList.refreshComplete();
                mDoctorList.loadMoreComplete();
            }

            @Override
            public void onFailed(String error) {
                // The failed page is given back so the next load-more asks for it again; page 1 is
                // never decremented.
                if (curPage > 1) {
                    curPage--;
                }
                mDoctorList.refreshComplete();
                mDoctorList.loadMoreComplete();
            }
        });
    }

    private void setDatas(List<DoctorItemVo> list) {
        // Page 1 replaces the adapter and its click listener. Later pages go through refreshDatas
        // on the adapter made for page 1, which exists only once a page-1 response has succeeded.
        if (curPage == 1) {
            adapter = new DoctorItemAdapter(this, R.layout.item_doctor, list);
            adapter.setBottomShow(false);
            mDoctorList.setLayoutManager(new MyLinearLayoutManager(this));
            mDoctorList.setAdapter(adapter);
            adapter.setOnItemClickLitener(new XCommentAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object odata) {
                    // The tapped doctor is looked up by position and passed on with getDoctor_id
                    // under "id" and getDoctor_his_uid under "doctorHisId".
                    startActivity(new Intent(HospitalIntroActivity.this, DoctorHomePageActivity.class)
                            .putExtra("id", adapter.getItemValue(position).getDoctor_id())
                            .putExtra("doctorHisId", adapter.getItemValue(position).getDoctor_his_uid()));
                }
            });
        } else {
            adapter.refreshDatas(list);
        }
    }
}
