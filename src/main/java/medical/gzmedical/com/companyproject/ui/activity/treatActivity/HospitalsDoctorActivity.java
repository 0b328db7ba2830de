/*
 * Lists doctors with schedules on a date picked from a calendar, optionally narrowed by hospital,
 * department and disease, in a paged list. All filters are written into one shared HisDoctorBean,
 * and each filter change resets curPage to 1 before getData sends that bean. getData numbers each
 * request so that only the newest reply is applied. setDatas then rebuilds the adapter for page 1,
 * or hands later pages to the existing adapter.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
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
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.ui.view.dialog.OnSelectedListener;
import medical.gzmedical.com.companyproject.utils.DateUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class HospitalsDoctorActivity extends BaseActivity implements CalendarView.OnDateSelectedListener, CalendarView.OnYearChangeListener, View.OnClickListener {
    ImageView mBack;
    TextView mTitle;
    TextView mNoMsg;
    TextView mTextMonthDay;

    TextView mTextYear;

    TextView mTextLunar;

    TextView mTextCurrentDay;
    CalendarView mCalendarView;
    RelativeLayout mRelativeTool;
    CalendarLayout mCalendarLayout;
    FrameLayout mFlCurrent;
    XRecyclerView mDoctorList;
    private AlertDialog dialog;
    /**
     * Mutated in place and resent, so any filter set once stays in effect for every later request
     * until it is overwritten.
     */
    private HisDoctorBean hisDoctorBean = new HisDoctorBean("", "", "", "", "", "", "", "", "", "", "","");
    /**
     * Page 1 means a fresh list: getData then shows the loading dialog, and setDatas rebuilds the
     * adapter.
     */
    private int curPage = 1;
    /**
     * Updated only from a non-null reply; onLoadMore stops requesting once the page counter passes
     * it.
     */
    private int totalPage = 0;
    /**
     * Incremented by every getData call; callbacks holding an older number are ignored.
     */
    private int requestSeq = 0;
    private String hospitalId, keshiId;
    private int mYear;
    private DoctorItemAdapter adapter;
    /**
     * Start-of-today stamp, used as the lower bound for selectable dates.
     */
    private long curDayStamp = 0;
    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_hospitals_doctor, null);
        ButterKnife.bind(this, view);
        hospitalId = getIntent().getStringExtra("hospitalId");
        keshiId = getIntent().getStringExtra("keshiId");
        // Only non-empty extras overwrite the bean, so a missing id leaves that filter at the
        // bean's constructor value.
        if (!TextUtils.isEmpty(hospitalId)) {
            hisDoctorBean.setHospital_id(hospitalId);
        }
        if (!TextUtils.isEmpty(keshiId)) {
            hisDoctorBean.setKeshi_id(keshiId);
        }
        return view;
    }


    @Override
    public void initData() {
        mTitle.setText("医生列表");

        mDoctorList.setPullRefreshEnabled(false);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnDateSelectedListener(this);
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));
        List<Calendar> schemes = new ArrayList<>();
        curDayStamp = DateUtil.getCurDayStamp();
        mCalendarView.setSchemeDate(schemes);

        // Month and day are not zero-padded, so month 3 day 5 ends in -3-5; onDateSelected builds
        // the same format for DateUtil.yymmddToStamp.
        hisDoctorBean.setScheduling_date(mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth() + "-" + mCalendarView.getCurDay());
        // curPage is still 1 here, so this first load shows the dialog and builds the adapter.
        getData();
    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTextMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When collapsed, only the year picker opens; when expanded, the header also shows
                // the year alone until onDateSelected makes the lunar and year texts visible
                // again.
                if (!mCalendarLayout.isExpand()) {
                    mCalendarView.showYearSelectLayout(mYear);
                    return;
                }
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
            }
        });
        mFlCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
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
                // The counter advances before the check: with totalPage 3 and curPage 3 it becomes
                // 4, so no request is sent and only the footer spinner stops.
                curPage++;
                if (curPage <= totalPage) {
                    getData();
                } else {
                    mDoctorList.loadMoreComplete();
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Header texts change for any tapped day, even a rejected one; only today or a later day
     * resets paging, sets the bean's date and reloads.
     */
    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();
        String selectedDate = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        UIUtils.centerToast(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
        // Today's own stamp equals curDayStamp and passes; an earlier day is smaller, so only a
        // toast appears and the bean keeps its previous date.
        if (DateUtil.yymmddToStamp(selectedDate) >= curDayStamp) {
            curPage = 1;
            hisDoctorBean.setScheduling_date(selectedDate);
            getData();
        } else {
            UIUtils.centerToast("只能选择今天或者大于今天的日期");
        }
    }

    @Override
    public void onYearChange(int year) {
        // While the year panel scrolls, the header shows just the year.
        mTextMonthDay.setText(String.valueOf(year));
    }

    /**
     * 选择搜索的疾病名字
     */
    private void selectDisease() {
        // The second selected value becomes the disease filter; the other filters stay and the
        // list restarts at page 1.
        CommonDialogUtils.selectDisease(this, new OnSelectedListener() {
            @Override
            public void onSelected(String selecteItemValue1, String selecteItemValue2) {
                curPage = 1;
                hisDoctorBean.setDisease_id(selecteItemValue2);
                getData();
            }
        });

    }

    /**
     * 根据条件获取医生列表
     */

    private void getData() {
        // The dialog is created on the first page-1 request and reshown for later ones; load-more
        // requests show none.
        if (curPage == 1 && dialog == null) {
            dialog = DialogUtil.showLoading(this);
        } else if (curPage == 1) {
            dialog.show();
        }
        hisDoctorBean.setPage(String.valueOf(curPage));
        // Example: page 1 goes out as seq 2, then picking another date makes requestSeq 3; when
        // reply 2 arrives, 2 != 3, so it is dropped and cannot replace the newer list.
        final int seq = ++requestSeq;
        NetUtils.getHisDoctorList(hisDoctorBean, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object objectData) {
                if (seq != requestSeq) {
                    return;
                }
                DoctorListResponseVo doctorListResponseVo = (DoctorListResponseVo) objectData;
                // A null reply or a null list counts as an empty page, leaving totalPage
                // unchanged.
                if (null == doctorListResponseVo || null == doctorListResponseVo.getDoctor_list()) {
                    setDatas(new ArrayList<DoctorItemVo>());
                } else {
                    totalPage = doctorListResponseVo.getTotal_page();
                    setDatas(doctorListResponseVo.getDoctor_list());
                }
                // Both are stopped because the reply may answer either a refresh or a load-more.
                mDoctorList.refreshComplete();
                mDoctorList.loadMoreComplete();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                if (seq != requestSeq) {
                    return;
                }
                // Undoes onLoadMore's increment so the next load-more retries the same page; page
                // 1 is never lowered.
                if (curPage > 1) {
                    curPage--;
                }
                mDoctorList.refreshComplete();
                mDoctorList.loadMoreComplete();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void setDatas(List<DoctorItemVo> datas) {
        dialog.dismiss();
        // Page 1 replaces everything: it toggles the list against the no-message text and builds a
        // new adapter and layout manager; later pages go to the existing adapter's refreshDatas.
        if (curPage == 1) {
            if (datas.size() == 0) {
                mDoctorList.setVisibility(View.GONE);
                mNoMsg.setVisibility(View.VISIBLE);
            } else {
                mDoctorList.setVisibility(View.VISIBLE);
                mNoMsg.setVisibility(View.GONE);
            }
            adapter = new DoctorItemAdapter(this, R.layout.item_doctor, datas);
            adapter.setBottomShow(false);
            mDoctorList.setLayoutManager(new MyLinearLayoutManager(this));
            mDoctorList.setAdapter(adapter);
            adapter.setOnItemClickLitener(new XCommentAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, Object item) {
                    // The tapped item is read through the adapter field at click time; its
                    // getDoctor_id and getDoctor_his_uid values become the id and doctorHisId
                    // extras.
                    startActivity(new Intent(HospitalsDoctorActivity.this, DoctorHomePageActivity.class).putExtra("id", adapter.getItemValue(position).getDoctor_id()).putExtra("doctorHisId", adapter.getItemValue(position).getDoctor_his_uid()));

                }
            });
        } else {
            adapter.refreshDatas(datas);
        }
    }
}
