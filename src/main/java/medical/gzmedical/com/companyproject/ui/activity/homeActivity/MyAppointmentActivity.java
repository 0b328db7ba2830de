/*
 * Pages through the user's bookings from the registration list endpoint into an XRecyclerView.
 * initData creates an empty adapter and requests page 1, and each load-more raises page and
 * requests the next one. A good reply goes to the adapter through refreshDatas, and a failed one
 * rolls page back. Load-more is turned off once page reaches the server's page_total. user_id and
 * token are read through Utils.getValue on every request.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.bean.MyAppointmentListBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager.Param;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * 我的预约 (My tab): the user's bookings, the latest first, a page at a time. A row opens the booking's page in
 * MyAppointmentDetailActivity.
 */
public class MyAppointmentActivity extends BaseActivity {

    private ImageView mBack;
    private TextView mTitle;
    private XRecyclerView mList;
    private AppointmentAdapter adapter;
    /**
     * The page last asked for. It starts at 1, rises before each load-more request and falls again
     * if that request fails, but the handlers never take it below 1.
     */
    private int page = 1;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_my_appointment, null);
        mBack = view.findViewById(R.id.exist);
        mTitle = view.findViewById(R.id.top_title);
        mList = view.findViewById(R.id.xrv_appointmentList);
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("我的预约");
        adapter = new AppointmentAdapter();
        mList.setLayoutManager(new MyLinearLayoutManager(this));
        mList.setAdapter(adapter);
        // With pull refresh off, the list fetches only through load-more, so onRefresh has nothing
        // to do.
        mList.setPullRefreshEnabled(false);
        getList();
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Raised before the request so getList sends the next page; the reply handlers
                // undo it on failure. On page 2, a load-more asks for page 3, and a failed reply
                // sets page back to 2.
                page++;
                getList();
            }
        });
        // adapter is created in initData, so this call needs initData to have run before
        // initListener.
        adapter.setOnItemClickLitener(new XCommentAdapter.OnItemClickListener<MyAppointmentListBean.Registration>() {
            @Override
            public void onItemClick(View view, int position, MyAppointmentListBean.Registration r) {
                // The booking's detail_url goes under "url" with a fixed title, taken from the
                // row's own data object rather than looked up by position.
                startActivity(new Intent(MyAppointmentActivity.this, MyAppointmentDetailActivity.class)
                        .putExtra("title", "预约详情")
                        .putExtra("url", r.detail_url));
            }
        });
    }

    private void getList() {
        CommontNetMethod.getReturnResult("http://api.medical.example/api/registration/registration_list", new Param[]{
                new Param("user_id", Utils.getValue("user_id")),
                new Param("token", Utils.getValue("token")),
                new Param("page", String.valueOf(page)),
        }, MyAppointmentListBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object o) {
                // loadMoreComplete comes first on both paths, so the footer stops loading whatever
                // the outcome.
                mList.loadMoreComplete();
                MyAppointmentListBean bean = (MyAppointmentListBean) o;
                // status must be the string "1". Anything else, or a null bean, shows bean.error
                // or a fixed message and leaves the list as it was.
                if (bean == null || !"1".equals(bean.status)) {
                    UIUtils.centerToast(bean == null ? "获取预约失败" : bean.error);
                    // The page > 1 guard keeps page at 1 when the first request fails, so the next
                    // attempt still asks for page 1.
                    if (page > 1) page--;
                    return;
                }
                if (bean.registration_list != null) {
                    adapter.refreshDatas(bean.registration_list);
                }
                // With page_total 3, the reply for page 3 turns load-more off; with page_total 0
                // or 1, it goes off after the first reply.
                if (page >= bean.page_total) {
                    mList.setLoadingMoreEnabled(false);
                }
                // The toast shows whenever the adapter holds no rows after this reply.
                if (adapter.getItemCount() == 0) {
                    UIUtils.centerToast("暂无预约");
                }
            }

            @Override
            public void onFailed(String error) {
                mList.loadMoreComplete();
                UIUtils.centerToast(error);
                if (page > 1) page--;
            }
        });
    }

    private class AppointmentAdapter extends XCommentAdapter<MyAppointmentListBean.Registration> {
        AppointmentAdapter() {
            // Starts with an empty list; rows arrive only through refreshDatas in getList.
            super(MyAppointmentActivity.this, R.layout.item_my_appointment, new ArrayList<MyAppointmentListBean.Registration>());
        }

        @Override
        public void convert(ViewHolder holder, MyAppointmentListBean.Registration r, int position) {
            // The doctor and department are joined by two spaces. The time line joins date, week,
            // period and interval with single spaces, and the status line appends the fee followed
            // by 元.
            holder.setTexts(R.id.tv_doctorName, r.doctor_name + "  " + r.department_name);
            holder.setTexts(R.id.tv_hospitalName, r.hospital_name);
            holder.setTexts(R.id.tv_patientName, "就诊人：" + r.patient_name);
            holder.setTexts(R.id.tv_appointmentTime, r.date + " " + r.week + " " + r.period + " " + r.interval);
            holder.setTexts(R.id.tv_status, r.status_name + "  " + r.fee + "元");
        }
    }
}
