/*
 * Lists the user's product orders and shows one order's detail in a dialog when it is tapped.
 * initServerData loads the whole list, and the screen's loading state comes from
 * BaseFragment.checkState on that list. initSuccessView then builds every view, adapter and
 * listener from the same list, so it depends on initServerData having run first. A tap starts a
 * second fetch for that order on a pool thread and shows the result back on the UI thread; goods
 * formats an order's lines for both the rows and the dialog.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseFragment;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.bean.eStore.ProdOrderDetailBean2;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.ApiUtils;

/**
 * 我的商品订单: the user's orders (ApiUtils.getProdOrderList, ProdOrderListProtocol); tapping one
 * shows its detail (ApiUtils.getProdOrderDetail, ProdOrderDetailProtocol2).
 */
public class MyOrderActivity extends BaseActivity {

    /**
     * Shared by the row adapter and the click listener, so a tapped position indexes the same
     * order in both.
     */
    private List<ProdOrderDetailBean2> mOrders;

    @Override
    protected LoadingPager.LoadedResult initServerData() {
        mOrders = ApiUtils.getProdOrderList();
        return BaseFragment.checkState(mOrders);
    }

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_my_order, null);
        ((TextView) view.findViewById(R.id.top_title)).setText("我的订单");
        view.findViewById(R.id.exist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView list = (ListView) view.findViewById(R.id.lv_order);
        // getView is overridden, so each row is filled by hand instead of by ArrayAdapter's
        // default text binding.
        list.setAdapter(new ArrayAdapter<ProdOrderDetailBean2>(this, R.layout.item_prod_order, mOrders) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused as it is; every field below is overwritten, so no text
                // from an earlier order is left behind.
                View item = convertView != null ? convertView : View.inflate(getContext(), R.layout.item_prod_order, null);
                ProdOrderDetailBean2 order = getItem(position);
                ((TextView) item.findViewById(R.id.tv_orderSn)).setText("订单号：" + order.getOrder_sn());
                ((TextView) item.findViewById(R.id.tv_orderStatus)).setText(order.getOrder_status());
                ((TextView) item.findViewById(R.id.tv_orderGoods)).setText(goods(order));
                ((TextView) item.findViewById(R.id.tv_orderAmount)).setText("合计：￥" + order.getGoods_amount());
                return item;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                showDetail(mOrders.get(position).getOrder_id());
            }
        });
        return view;
    }

    /**
     * The order's lines, one "name ×number" a line.
     */
    private static String goods(ProdOrderDetailBean2 order) {
        // Lines are joined by a newline only between entries: goods A with number 2 and B with
        // number 1 give "A ×2\nB ×1"; a null or empty goods list gives an empty string.
        StringBuilder text = new StringBuilder();
        if (order.getGoods_list() != null) {
            for (ProdOrderDetailBean2.Goods goods : order.getGoods_list()) {
                text.append(text.length() == 0 ? "" : "\n").append(goods.getGoods_name()).append(" ×").append(goods.getGoods_number());
            }
        }
        return text.toString();
    }

    /**
     * The detail is fetched again by order id, not taken from the row's list entry.
     */
    private void showDetail(final String orderId) {
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // The network call runs on the pool thread; the dialog must be built back on the
                // UI thread.
                final ProdOrderDetailBean2 order = ApiUtils.getProdOrderDetail(orderId);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed fetch shows nothing, and an activity that is closing gets no
                        // dialog.
                        if (order == null || isFinishing()) {
                            return;
                        }
                        new AlertDialog.Builder(MyOrderActivity.this)
                                .setTitle("订单号：" + order.getOrder_sn())
                                .setMessage(goods(order)
                                        + "\n合计：￥" + order.getGoods_amount()
                                        + "\n状态：" + order.getOrder_status()
                                        + "\n收货人：" + order.getConsignee() + " " + order.getPhone()
                                        + "\n地址：" + order.getAddress()
                                        + "\n下单时间：" + order.getAdd_time())
                                .setPositiveButton("确定", null)
                                .show();
                    }
                });
            }
        });
    }

    /**
     * Nothing to do here or in initListener: initSuccessView already binds the list and its click
     * listener.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }
}
