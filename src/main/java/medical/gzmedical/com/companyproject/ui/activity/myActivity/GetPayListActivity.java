/*
 * Shows the current user's balance records in a pull-to-refresh XListView and a top-anchored
 * dialog with three radio options. initSuccessView inflates both layouts, looks up the views,
 * builds the dialog and starts the first fetch. initData and initListener use views it assigns, so
 * it has to run first. Each fetch sends the stored user id, and setWaterAdapter uses curPage to
 * decide whether the response replaces the rows or is appended to them. Refresh resets curPage to
 * 1, and load-more raises it and fetches only while it is within totalPage. Clicking the title
 * opens the dialog and swaps the arrow icons.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;

import me.maxwin.view.XListView;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.base.SuperBaseAdapter;
import medical.gzmedical.com.companyproject.bean.BalanceWaterBean;
import medical.gzmedical.com.companyproject.bean.WaterListBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.holder.GetPayListHolder;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class GetPayListActivity extends BaseActivity {

    /**
     * Only one arrow is visible at a time: the down arrow while the dialog is closed and the up
     * arrow while it is open.
     */
    private ImageView mBack,mIvDown,mIvUp;
    private TextView mTitle;
    private XListView mGetPayDetail;
    /**
     * Rows behind the adapter: a page-1 response replaces them, and later pages are appended to
     * them.
     */
    private List<WaterListBean.WaterBean> waterList;
    private GetPayAdapter adapter;
    /**
     * Dialog layout, inflated before initDialog runs so that mRg and the Dialog can both use it.
     */
    private View dialogView;
    private RadioGroup mRg;

    /**
     * Page counter starting at 1: refresh sets it back to 1, and load-more raises it by one before
     * comparing it with totalPage.
     */
    private int curPage = 1;
    private int totalPage = 0;



    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_get_pay_list,null);
        dialogView = View.inflate(this, R.layout.dialog_getpaylist_detail,null);

        mGetPayDetail = (XListView) view.findViewById(R.id.lv_getPayDetail);
        mBack = (ImageView) view.findViewById(R.id.exist);
        mIvDown = (ImageView) view.findViewById(R.id.iv_down);
        mIvUp = (ImageView) view.findViewById(R.id.iv_up);
        mTitle= (TextView)view.findViewById(R.id.top_title);

        mRg = (RadioGroup) dialogView.findViewById(R.id.rg_getpay);

        mIvDown.setVisibility(View.VISIBLE);
        mIvUp.setVisibility(View.GONE);

        // Must come after dialogView, mRg and mTitle are assigned above, because initDialog
        // attaches listeners to mRg and mTitle.
        initDialog();

        // curPage is still 1 here, so this first result creates the adapter.
        getBalanceWater();

        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("收支明细");
        mGetPayDetail.setPullRefreshEnable(true);
        mGetPayDetail.setPullLoadEnable(true);
    }

    @Override
    public void initListener() {

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mGetPayDetail.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes setWaterAdapter replace the rows and adapter instead of
                // appending to them.
                curPage =1;
                getBalanceWater();
            }

            @Override
            public void onLoadMore() {
                // The counter rises before the check: from 1 with totalPage 3 it becomes 2 and a
                // fetch starts, but once it exceeds totalPage the footer is marked as having no
                // more data and stopped, and no request is made.
                curPage ++;
                if(curPage <= totalPage){//加载下一页
                    getBalanceWater();
                }else{
                    mGetPayDetail.setNoMoreData();
                    mGetPayDetail.stopLoadMore();
                }
            }
        });
    }

    /**
     * 用户余额明细接口
     */
    private void getBalanceWater() {
        final OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
        };

        CommontNetMethod.getReturnResult("http://api.medapp.example/api/user_balance/balanceWater", params, BalanceWaterBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object bean) {
                BalanceWaterBean waterBean = (BalanceWaterBean) bean;
                // A null bean or a null list leaves the current rows as they are, but both loading
                // indicators are still stopped below.
                if(waterBean != null && waterBean.getList() != null){
                    // This local shadows the waterList field, which only setWaterAdapter assigns.
                    WaterListBean waterList = waterBean.getList();
                    if(waterList != null){
                        setWaterAdapter(waterList.getData());
                    }
                }

                // Both indicators are stopped on success and on failure, so neither the refresh
                // header nor the load-more footer keeps spinning.
                mGetPayDetail.stopRefresh();
                mGetPayDetail.stopLoadMore();
            }

            @Override
            public void onFailed(String error) {
                UIUtils.toast(error);
                mGetPayDetail.stopRefresh();
                mGetPayDetail.stopLoadMore();
            }
        });
    }

    /**
     * 设置给mGetPayDetail设置适配器
     * @param data
     */
    private void setWaterAdapter(List<WaterListBean.WaterBean> data) {
        // Page 1 with rows: the response list becomes the backing list, a new adapter is set, and
        // the footer is then marked as having no more data.
        if(curPage == 1 && data != null && data.size() > 0){
            waterList = data;
            adapter = new GetPayAdapter(this,mGetPayDetail,waterList);
            mGetPayDetail.setAdapter(adapter);
            mGetPayDetail.setNoMoreData();
        }else if(data != null && data.size() > 0){
            waterList.addAll(data);
            adapter.notifyDataSetChanged();
        }else{
            mGetPayDetail.setNoMoreData();
        }
    }

    /**
     * 初始化dialog
     */
    private void initDialog() {
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(dialogView);

        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // The dialog sits at the top of the window at full width, with its height following the
        // content.
        win.setGravity(Gravity.TOP);
        win.setAttributes(params);
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Any dismissal, including one made by the radio handler below, brings back the down
        // arrow.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mIvDown.setVisibility(View.VISIBLE);
                mIvUp.setVisibility(View.GONE);

            }
        });

        mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIvDown.setVisibility(View.GONE);
                mIvUp.setVisibility(View.VISIBLE);

                dialog.show();
            }
        });



        // Each option acts only while the dialog is showing: it dismisses the dialog and shows the
        // chosen option's label as a toast.
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_all:
                        if(dialog.isShowing()){
                            dialog.dismiss();
                            UIUtils.toast("全部账单");
                        }
                        break;
                    case R.id.rb_get:
                        if(dialog.isShowing()){
                            dialog.dismiss();
                            UIUtils.toast("收入账单");
                        }
                        break;
                    case R.id.rb_pay:
                        if(dialog.isShowing()){
                            dialog.dismiss();
                            UIUtils.toast("支出账单");
                        }
                        break;
                }
            }
        });

    }

    /**
     * List adapter whose rows come from GetPayListHolder, supplied to SuperBaseAdapter through
     * getSpecialHolder along with the list view and the backing list.
     */
    private class GetPayAdapter extends SuperBaseAdapter<WaterListBean.WaterBean> {

        public GetPayAdapter(Context context, AbsListView lv, List<WaterListBean.WaterBean> beanList) {
            super(context, lv, beanList);
        }

        @Override
        public BaseHolder<WaterListBean.WaterBean> getSpecialHolder() {
            return new GetPayListHolder();
        }
    }
}
