/*
 * Shows a paged list of a hospital's doctors that can be narrowed by department. initSuccessView
 * binds the views and copies the "hospitalId" extra into the shared request bean, and initData
 * then titles the screen and loads page 1. Refresh, load-more and the department dialog each
 * change curPage or the bean and then call getData. getData only accepts a response that still
 * matches curPage; it stores totalPage and hands the rows to setDatas, which replaces the list on
 * page 1 and extends it on later pages.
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
import medical.gzmedical.com.companyproject.ui.view.dialog.DiseaseDialogUtils;
import medical.gzmedical.com.companyproject.ui.view.dialog.OnSelectedListener;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class DoctorIntroActivity extends BaseActivity {

    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.tv_rightText)
    TextView mRightText;
    @BindView(R.id.xrv_doctorList)
    XRecyclerView mDoctorList;
    /**
     * Request parameters reused for every call; this class only changes the hospital id,
     * department id and page, and the other fields keep the empty strings given here.
     */
    private HisDoctorBean hisDoctorBean = new HisDoctorBean("", "", "", "", "", "", "", "", "", "", "", "");
    private DoctorItemAdapter adapter;
    private String hospitalId = "";
    /**
     * A 1-based page number for the newest request; getData checks each response against it, so it
     * must be set before getData is called.
     */
    private int curPage = 1;
    /**
     * Page count from the last accepted response; it is 0 until then, so a load-more before the
     * first answer sends nothing.
     */
    private int totalPage = 0;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_hospital_intro, null);
        ButterKnife.bind(this, view);
        hospitalId = getIntent().getStringExtra("hospitalId");
        if(!TextUtils.isEmpty(hospitalId)){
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
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDepartment();
            }
        });
        mDoctorList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                curPage = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The page is advanced first and then compared with the last reported total. Past
                // the end no request is sent, the page is put back, and only the load-more footer
                // is stopped.
                curPage++;
                // Example: with totalPage 3 and curPage 3, the increment gives 4, which fails this
                // test and is put back to 3.
                if (curPage <= totalPage) {
                    getData();
                } else {
                    curPage--;
                    mDoctorList.loadMoreComplete();
                }
            }
        });
    }

    private void selectDepartment() {
        DiseaseDialogUtils.showHospitalDepartment(this, hospitalId,new OnSelectedListener() {
            @Override
            public void onSelected(String selecteItemValue1, String selecteItemValue2) {
                // A new department restarts at page 1 so setDatas rebuilds the list; the second
                // selected value becomes keshi_id while the hospital id is kept.
                curPage = 1;
                hisDoctorBean.setKeshi_id(selecteItemValue2);
                getData();
            }
        });
    }

    private void getData() {
        hisDoctorBean.setPage(String.valueOf(curPage));
        // Example: if a refresh sets curPage back to 1 while a page 2 request is still running,
        // the page 2 answer arrives with requestPage 2 and is dropped instead of being added to
        // the new list.
        final int requestPage = curPage;
        NetUtils.getHospitalHisDoctorList(hisDoctorBean, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object object) {
                DoctorListResponseVo doctorsListBean = (DoctorListResponseVo) object;
                if (requestPage == curPage && doctorsListBean != null && doctorsListBean.getDoctor_list() != null) {
                    totalPage = doctorsListBean.getTotal_page();
                    setDatas(doctorsListBean.getDoctor_list());
                }
                // Both footers are stopped on every answer, including dropped or empty ones,
                // because the call may have come from either refresh or load-more.
                mDoctorList.refreshComplete();
                mDoctorList.loadMoreComplete();
            }

            @Override
            public void onFailed(String error) {
                // A failed load-more moves curPage back so the next load-more asks for the same
                // page; page 1 and failures of outdated requests leave curPage unchanged.
                if (requestPage == curPage && curPage > 1) {
                    curPage--;
                }
                mDoctorList.refreshComplete();
                mDoctorList.loadMoreComplete();
            }
        });
    }

    private void setDatas(List<DoctorItemVo> dataList) {
        // Page 1 builds a new adapter and layout manager, so a refresh or a new filter discards
        // the earlier rows; later pages go to the existing adapter through refreshDatas.
        if (curPage == 1) {
            adapter = new DoctorItemAdapter(this, R.layout.item_doctor, dataList);
            adapter.setBottomShow(false);
            mDoctorList.setLayoutManager(new MyLinearLayoutManager(this));
            mDoctorList.setAdapter(adapter);
            adapter.setOnItemClickLitener(new XCommentAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object o) {
                    startActivity(new Intent(DoctorIntroActivity.this, DoctorHomePageActivity.class)
                            .putExtra("id", adapter.getItemValue(position).getDoctor_id())
                            .putExtra("doctorHisId",adapter.getItemValue(position).getDoctor_his_uid()));
                }
            });
        } else {
            adapter.refreshDatas(dataList);
        }
    }
}
