/*
 * Shows the current user's plans as a paged, pull-to-refresh list, where each row can open the
 * plan's details or start a payment. getDatas posts the user id and page number. On success it
 * records the server's page count and passes the returned plans to setListAdapter, which builds a
 * new adapter for page 1 and appends to the existing adapter for later pages. The loading listener
 * drives curPage: refresh resets it to 1, load-more advances it up to totalPage, and a failed
 * request steps it back. doPay posts a plan id and opens a web payment page when parseStatus reads
 * a status of 1.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.PlanBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.WebsiteActivity;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPlanActivity extends BaseActivity {

    /**
     * Filled by MyPlanActivity_ViewBinding when ButterKnife.bind runs in initSuccessView, and set
     * to null again on unbind.
     */
    ImageView mBack;
    TextView mTitle;
    XRecyclerView mMyPlanList;

    private PlanListAdapter adapter;
    /**
     * The page last requested, starting at 1. setListAdapter reads it to decide between replacing
     * the list and appending to it.
     */
    private int curPage = 1;
    /**
     * The page count reported by the server. It stays 0 until the first response, so a load-more
     * before that closes the footer without sending a request.
     */
    private int totalPage = 0;

    /**
     * The loading dialog is created by the first page-1 request and shown again by later requests.
     */
    private AlertDialog dialog;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_my_plan, null);
        ButterKnife.bind(this, view);

        // The first page is requested while the view is built, so the list fills without the user
        // pulling.
        getDatas(curPage);
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("我的计划");
    }

    @Override
    public void initListener() {

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mMyPlanList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over at page 1, so setListAdapter replaces the adapter instead of
                // appending to it.
                curPage = 1;
                getDatas(curPage);
            }

            @Override
            public void onLoadMore() {
                // Example: with totalPage 3 and curPage 3, curPage becomes 4 and fails the check,
                // so the footer is closed and no request is sent.
                curPage++;
                if(curPage <= totalPage){
                    getDatas(curPage);
                }else{
                    mMyPlanList.loadMoreComplete();
                }
            }
        });
    }

    private void setListAdapter(List<PlanBean.Plan> beans){
        // Page 1 installs a new layout manager and a new adapter over the received list. Later
        // pages append through refresh, which needs the adapter made by an earlier page-1 call.
        if(curPage == 1){
            mMyPlanList.setLayoutManager(new MyLinearLayoutManager(this));
            adapter = new PlanListAdapter(MyPlanActivity.this, beans);
            mMyPlanList.setAdapter(adapter);
        }else if(curPage > 1){
            adapter.refresh(beans);
        }
    }

    private void getDatas(int curPage){
        // Only the first page-1 call creates the dialog; any other call shows again the dialog
        // stored in the field.
        if(curPage == 1 && dialog == null){
            dialog = DialogUtil.showLoading(this);
        }else{
            dialog.show();
        }

        String url = "http://backend.example/api/user_plan/plan_list";
        CommontNetMethod.getReturnResult(url, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("user_id" , Utils.getValue("user_id")),
                new OkHttpClientManager.Param("page" , String.valueOf(curPage))
        }, PlanBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String resultStr, Object successBean) {
                PlanBean bean = (PlanBean) successBean;
                // An empty or missing plan list leaves the adapter as it is, but totalPage is
                // still updated and both list indicators are still closed.
                if(bean != null){
                    List<PlanBean.Plan> beans = bean.getPlan_list();
                    totalPage = bean.getPage_total();
                    if(beans != null && beans.size() > 0){
                        setListAdapter(beans);
                    }
                }

                // Both indicators are closed because the same callback serves refresh and
                // load-more.
                mMyPlanList.refreshComplete();
                mMyPlanList.loadMoreComplete();
                if(dialog != null){
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailed(String errorInfo) {
                mMyPlanList.refreshComplete();
                mMyPlanList.loadMoreComplete();
                UIUtils.toast(errorInfo);
                // Here curPage is the parameter, which shadows the field. A failed later page sets
                // the field back to one less than the requested page, so the next load-more asks
                // for it again. Example: the request for page 3 fails, the field becomes 2, and
                // the next load-more raises it to 3 again.
                if(curPage > 1){
                    MyPlanActivity.this.curPage = curPage - 1;
                }

                if(dialog != null){
                    dialog.dismiss();
                }
            }
        });
    }

    private void doPay(String planId){
        String url = "http://backend.example/api/user_plan/plan_pay";
        // No bean class is given here; the outcome is read from the raw response string instead.
        CommontNetMethod.getReturnResult(url, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("user_id" , Utils.getValue("user_id")),
                new OkHttpClientManager.Param("plan_id" , planId)
        }, null, new SuccessListener() {
            @Override
            public void onSuccess(String resultStr, Object successBean) {
                int status = parseStatus(resultStr);
                // Status 1 opens the payment page in WebsiteActivity with an empty title. Any
                // other value, including the 0 that parseStatus returns for bad JSON, shows a
                // failure toast.
                if(status == 1){
                    startActivity(new Intent(UIUtils.getContext(), WebsiteActivity.class).putExtra("title", "").putExtra("url", "http://store.example/wap/order/paymentorder"));
                }else{
                    UIUtils.topToast(MyPlanActivity.this , "请求失败");
                }
            }

            @Override
            public void onFailed(String errorInfo) {

                UIUtils.centerToast(errorInfo);
            }
        });
    }

    /**
     * Returns the integer "status" field of a JSON response, or 0 if the text is not valid JSON or
     * has no such field. A leading byte order mark (U+FEFF) is removed first, so parsing starts at
     * the opening brace.
     */
    private int parseStatus(String json){
        int status = 0;
        try {
            if(json.startsWith("\uFEFF")){
                json = json.substring(1);
            }

            JSONObject jsonObject = new JSONObject(json);
            status = jsonObject.getInt("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Adapter over one list that grows as pages are appended; only the row at position 0 shows the
     * header block.
     */
    class PlanListAdapter extends RecyclerView.Adapter<PlanListAdapter.Holder>{

        private Context context;
        private List<PlanBean.Plan> list;

        public PlanListAdapter(Context context, List<PlanBean.Plan> list) {
            this.context = context;
            this.list = list;
        }

        /**
         * Adds the new page in place to the list passed to the constructor and redraws every row.
         * A null or empty page is ignored.
         */
        public void refresh(List<PlanBean.Plan> beans){
            if(beans != null && beans.size() > 0){
                list.addAll(beans);
                notifyDataSetChanged();
            }
        }

        @Override
        public PlanListAdapter.Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new PlanListAdapter.Holder(LayoutInflater.from(context).inflate(
                    R.layout.item_my_plan_content, viewGroup,false));
        }

        @Override
        public void onBindViewHolder(PlanListAdapter.Holder holder, final int position) {

            final PlanBean.Plan bean = list.get(position);
            // The else branch hides the header again when a recycled holder that showed it is
            // bound to another position.
            if (position == 0){
                holder.header.setVisibility(View.VISIBLE);
            }else{
                holder.header.setVisibility(View.GONE);
            }
            holder.title.setText(bean.getPlan_name());
            // A missing or empty doctor name falls back to a placeholder text.
            if(UIUtils.isNotNullOrEmptyText(bean.getDoctor_name())){
                holder.doctor.setText(bean.getDoctor_name());
            }else{
                holder.doctor.setText("未知");
            }
            holder.addTime.setText(bean.getAdd_time());

            // 查看计划详情
            holder.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(UIUtils.getContext() , PlanDetailActivity.class)
                            .putExtra("plan_id" , bean.getPlan_id()).putExtra("plan_name" , bean.getPlan_name()));
                }
            });

            // 支付计划
            holder.pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The plan id is looked up when the button is clicked, using the position
                    // captured when the row was bound.
                    doPay(list.get(position).getPlan_id());
                }
            });

            // 删除按钮，目前仅弹出提示
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIUtils.toast("删除");
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Holds one row's views, looked up once when the row is inflated, so binding the row again
         * skips the lookups.
         */
        class Holder extends RecyclerView.ViewHolder{

            private LinearLayout header;
            private TextView title;
            private TextView doctor;
            private TextView addTime;
            private TextView check;
            private TextView pay;
            private TextView delete;

            public Holder(View itemView) {
                super(itemView);
                header = itemView.findViewById(R.id.ll_header);
                title = itemView.findViewById(R.id.tv_title);
                doctor = itemView.findViewById(R.id.tv_doctor);
                addTime = itemView.findViewById(R.id.tv_addTime);
                check = itemView.findViewById(R.id.tv_check);
                pay = itemView.findViewById(R.id.tv_pay);
                delete = itemView.findViewById(R.id.tv_delete);
            }
        }
    }
}
