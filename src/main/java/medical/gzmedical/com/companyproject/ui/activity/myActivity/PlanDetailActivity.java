/*
 * Shows one plan's steps as a list of collapsible groups, each holding a nested list of smaller
 * steps, and offers two buttons: one opens the plan's cost page, the other starts payment.
 * initSuccessView inflates and binds the layout and reads plan_id. initData turns off paging and
 * calls getDatas, which posts user_id and plan_id and, on a non-empty step list, rebuilds the
 * adapter through setAdapterForPlan. shrinkFlag holds one collapse state per group; it is rebuilt
 * on every load and read by StepAdapter.convert by position. The pay button posts plan_pay and
 * opens the web payment page only when the reply's status is 1.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.adapter.recyclerView.SmallStepAdapter;
import medical.gzmedical.com.companyproject.bean.BigStepListBean;
import medical.gzmedical.com.companyproject.bean.GoodsBean;
import medical.gzmedical.com.companyproject.bean.PlanDetailBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.WebsiteActivity;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.ui.view.ShrinkLayout;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanDetailActivity extends BaseActivity {

    @BindView(R.id.exist)
    ImageView mBack;
    @BindView(R.id.top_title)
    TextView mTitle;
    @BindView(R.id.xrv_stepList)
    XRecyclerView mStepList;
    @BindView(R.id.btn_cost)
    Button mCost;
    @BindView(R.id.btn_pay)
    Button mPay;

    /**
     * Null when the caller sent no plan_id extra; the pay button then sends nothing (see the guard
     * on the pay click).
     */
    private String planId;
    /**
     * One entry per top-level group, indexed by adapter position; replaced as a whole by
     * initShrinkFlag on each successful load.
     */
    private List<Boolean> shrinkFlag;
    /**
     * Stays null until the first non-empty load, which is how setAdapterForPlan knows to add the
     * divider only once.
     */
    private StepAdapter adapter;
    /**
     * Created by the first getDatas call and reused by later refreshes; both network callbacks
     * dismiss it.
     */
    private AlertDialog dialog;

    /**
     * Goods list from the most recent plan_info reply; overwritten on each success, even when the
     * step list is null.
     */
    private List<GoodsBean> goodsList;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_plan_detail, null);
        ButterKnife.bind(this, view);
        planId = getIntent().getStringExtra("plan_id");
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("计划详情");
        // Paging is off because the whole plan arrives in one reply; pull-to-refresh reloads it
        // through the listener below.
        mStepList.setLoadingMoreEnabled(false);
        getDatas();
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mStepList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh repeats the full request, and both callbacks call refreshComplete to
                // end the pull indicator.
                getDatas();
            }

            @Override
            public void onLoadMore() {

            }
        });

        // 计划费用: the plan's order-payment page, with the plan_id and plan_name this screen was opened with
        mCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PlanDetailActivity.this, PlanPayActivity.class).putExtras(getIntent()));
            }
        });

        mPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty planId sends no request.
                if(UIUtils.isNotNullOrEmptyText(planId)) doPay(planId);
            }
        });
    }

    private void setAdapterForPlan(List<BigStepListBean> datas){
        // A null or empty list leaves the previous adapter and flags as they were.
        if(datas!=null&&datas.size()>0){
            // Flags are sized before the adapter is attached, so convert finds an entry for every
            // position. For example, 3 groups give [true, true, true].
            initShrinkFlag(datas.size());
            // Adding the decoration on every refresh would stack one divider per load, so it is
            // added only while adapter is still null.
            if(adapter==null) mStepList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            // Each load builds a new adapter and layout manager instead of updating the old one.
            // This also resets scroll position.
            adapter = new StepAdapter(this, R.layout.item_plan_detail, datas);
            mStepList.setLayoutManager(new MyLinearLayoutManager(this));
            mStepList.setAdapter(adapter);
        }
    }

    private void getDatas() {
        // On the first call the dialog is created; on later calls, such as a pull refresh, the
        // same dialog is shown again.
        if (dialog == null) dialog = DialogUtil.showLoading(this);
        else dialog.show();
        CommontNetMethod.getReturnResult("https://service.example/api/user_plan/plan_info", new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("user_id",Utils.getValue("user_id")),
                new OkHttpClientManager.Param("plan_id",planId)
        }, PlanDetailBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object bean) {
                if (bean!=null) {
                    PlanDetailBean b = (PlanDetailBean) bean;
                    goodsList = b.getGoods_list();
                    // A null plan_info or step_list skips the adapter update. refreshComplete and
                    // the dialog dismissal below still run.
                    List<BigStepListBean> step_list = b.getPlan_info() != null ? b.getPlan_info().getStep_list() : null;
                    if(step_list!=null) setAdapterForPlan(step_list);
                }
                // Runs for a null bean too, so the pull indicator never stays spinning after a
                // reply.
                mStepList.refreshComplete();
                if (dialog != null) dialog.dismiss();
            }

            @Override
            public void onFailed(String error) {
                mStepList.refreshComplete();
                UIUtils.toast(error);
                if (dialog != null) dialog.dismiss();
            }
        });
    }

    /**
     * 初始化折叠状态
     */
    private void initShrinkFlag(int size){
        // A fresh list replaces the old one, so its size always matches the new data rather than
        // the previous load.
        shrinkFlag = new ArrayList<>();
        for(int i=0;i<size;i++){
            shrinkFlag.add(true);
        }
    }

    class StepAdapter extends XCommentAdapter<BigStepListBean>{

        private Context context;

        public StepAdapter(Context context, int layoutId, List<BigStepListBean> datas) {
            super(context, layoutId, datas);
            this.context = context;
        }

        @Override
        public void convert(ViewHolder holder, BigStepListBean stepListBean, final int position) {
            // A header click stores its state in shrinkFlag, so a reused row view that is bound
            // again shows the saved state for its position.
            final ShrinkLayout sl = (ShrinkLayout) holder.getView(R.id.sl_shrink);
            sl.setClickListener(new ShrinkLayout.OnHeaderClickListener() {
                @Override
                public void OnClick(View v, boolean shrinkState) {
                    // position is captured when the row is bound, so the click updates that row's
                    // entry.
                    shrinkFlag.set(position, shrinkState);
                    sl.setShrinkState(shrinkFlag.get(position));
                }
            });
            // This is applied on every bind because row views are recycled and may carry another
            // group's state.
            sl.setShrinkState(shrinkFlag.get(position));
            sl.setDateText(stepListBean.getDate());
            XRecyclerView xrv_smallStep = (XRecyclerView) holder.getView(R.id.xrv_smallStep);
            xrv_smallStep.setPullRefreshEnabled(false);
            xrv_smallStep.setLoadingMoreEnabled(false);
            // The nested list gets an adapter only when the group has small steps. Pulling and
            // paging are disabled above, so it only displays.
            if(stepListBean.getStep_list()!=null&&stepListBean.getStep_list().size()>0){
                SmallStepAdapter layoutAdapter = new SmallStepAdapter(context,R.layout.item_small_step,stepListBean.getStep_list());
                xrv_smallStep.setLayoutManager(new MyLinearLayoutManager(context));
                xrv_smallStep.setAdapter(layoutAdapter);
            }
        }
    }

    /**
     * Returns 0 when the reply is not a JSON object or has no integer "status". The caller treats
     * 0 as failure.
     */
    private int parseStatus(String result){
        int status = 0;
        try {
            // strip a leading UTF-8 BOM before parsing
            if(result.startsWith("\ufeff")) result = result.substring(1);
            JSONObject object = new JSONObject(result);
            // getInt throws JSONException when the key is missing or not numeric; status then
            // keeps its initial 0.
            status = object.getInt("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return status;
    }
    /**
     * The parameter shadows the field of the same name. The only caller passes the field after
     * checking it is not empty.
     */
    private void doPay(String planId){
        // No bean class is passed, so the raw reply is read by parseStatus.
        CommontNetMethod.getReturnResult("https://service.example/api/user_plan/plan_pay", new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("user_id",Utils.getValue("user_id")),
                new OkHttpClientManager.Param("plan_id",planId),
        }, null, new SuccessListener() {
            @Override
            public void onSuccess(String result,Object obj) {
                int status = parseStatus(result);
                // Only status 1 opens the payment web page. Any other value, including the 0 from
                // a parse failure, shows the failure toast.
                if(status==1) startActivity(new Intent(UIUtils.getContext(),WebsiteActivity.class)
                        .putExtra("title","").putExtra("url","https://store.example/wap/order/paymentorder"));
                else UIUtils.topToast(PlanDetailActivity.this,"请求失败");
            }

            @Override
            public void onFailed(String error) {
                // Called when the request itself fails; the error text is shown as given.
                UIUtils.centerToast(error);
            }
        });
    }
}
