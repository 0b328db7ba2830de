/*
 * Shows the shopping cart in one XRecyclerView. getCartData is started first, then ParentAdapter
 * is installed over the local CartBean list. Child checkboxes report to their parent row through
 * OnChildSelectAllListener, and parent rows report to the select-all box through
 * OnParentSelectAllListener. When the server's success callback runs, a CartAdapter is set on the
 * same list view and takes over select-all, deletion and the total. The right-hand text toggles
 * the management panel, and pay opens the address screen for a result.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.CartAdapter;
import medical.gzmedical.com.companyproject.adapter.XCommentAdapter;
import medical.gzmedical.com.companyproject.bean.CartBean;
import medical.gzmedical.com.companyproject.bean.CartChildBean;
import medical.gzmedical.com.companyproject.bean.CartParentBean;
import medical.gzmedical.com.companyproject.bean.eStore.ShoppingCart;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.ui.activity.eStoreActivity.ProdDetailActivity;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * Two-level cart: each parent holds child items. Selection flags live on the beans, and the total
 * is recomputed from them after each change. The server's cart rows, once loaded, are shown by
 * CartAdapter instead.
 */
public class CartActivity extends BaseActivity implements View.OnClickListener {
    TextView mTitle;
    TextView mRight;
    ImageView mBack;
    Button mToPay;
    Button mCollectGoods;
    Button mDeleteGoods;
    /**
     * Its checked state mirrors whether all parents are selected; clicks are passed to cartAdapter
     * once it exists.
     */
    CheckBox mSelectAll;
    TextView mCostTotal;
    XRecyclerView mCartList;
    LinearLayout mCartManager;

    /**
     * Created in initData after getCartData has started; its list is the one ParentAdapter shows
     * and that getGoodsCount and getCostMoney read.
     */
    private CartBean cartBean;
    /**
     * Tracks whether mCartManager is visible; flipped by each click on the right-hand text.
     */
    private boolean isCartManagerShow = false;
    private ParentAdapter parentAdapter;
    /**
     * Null until the cart request succeeds, so select-all and delete clicks do nothing before
     * then.
     */
    private CartAdapter cartAdapter;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_cart, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        mRight.setVisibility(View.VISIBLE);
        mRight.setTextColor(getResources().getColor(R.color.black_deep));
        mRight.setText("管理");
        // The server callback sets cartAdapter on mCartList, so whichever setAdapter call runs
        // last decides which list is shown.
        getCartData(); //从服务器得到数据
        cartBean = new CartBean();
        // The count is set here from whatever the list holds at this point, and again when the
        // server's rows arrive.
        mTitle.setText("购物车(" + getGoodsCount() + ")");
        mCartList.setLayoutManager(new MyLinearLayoutManager(this));
        parentAdapter = new ParentAdapter(this, R.layout.item_cart_parent, cartBean.getList());
        parentAdapter.setTextView(mCostTotal);
        mCartList.setAdapter(parentAdapter);
        // Mirrors the all-parents-selected state reported by ParentAdapter onto the select-all
        // checkbox.
        parentAdapter.setOnParentSelectAllListener(new OnParentSelectAllListener() {
            @Override
            public void onSelectListener(boolean isSelectAll) {
                if (isSelectAll) {
                    mSelectAll.setChecked(true);
                } else {
                    mSelectAll.setChecked(false);
                }
            }
        });
    }

    /**
     * Counts child items across all parents, not parents: parents with 2 and 3 children give 5,
     * and an empty list gives 0.
     */
    private int getGoodsCount() {
        List<CartParentBean> list = cartBean.getList();
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            count += list.get(i).getChildList().size();
        }
        return count;
    }

    /**
     * Sums price times count over selected children only; parent flags are ignored. Example:
     * selected children 12.5 x 2 and 3 x 1 plus an unselected 10 x 4 give 28.0, shown by callers
     * as "￥28.0".
     */
    private double getCostMoney() {
        List<CartParentBean> list = cartBean.getList();
        double cost = 0;
        for (int i = 0; i < list.size(); i++) {
            List<CartChildBean> childList = list.get(i).getChildList();
            for (int j = 0; j < childList.size(); j++) {
                if (childList.get(j).isSelected()) {
                    cost += childList.get(j).getPrice() * childList.get(j).getCount();
                }
            }
        }
        return cost;
    }

    /**
     * Sets one flag on every parent and every child; it refreshes neither the adapters nor the
     * total.
     */
    private void operateItem(Boolean isSelect) {
        List<CartParentBean> list = cartBean.getList();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelected(isSelect);
            List<CartChildBean> childList = list.get(i).getChildList();
            for (int j = 0; j < childList.size(); j++) {
                childList.get(j).setSelected(isSelect);
            }
        }
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mRight.setOnClickListener(this);
        mCollectGoods.setOnClickListener(this);
        mDeleteGoods.setOnClickListener(this);
        mSelectAll.setOnClickListener(this);
        mToPay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
            // Toggles the management panel and keeps isCartManagerShow in step with its
            // visibility.
            case R.id.tv_rightText:
                if (isCartManagerShow) {
                    mCartManager.setVisibility(View.GONE);
                    isCartManagerShow = false;
                } else {
                    mCartManager.setVisibility(View.VISIBLE);
                    isCartManagerShow = true;
                }
                break;
            case R.id.cb_selectAll:
                // By the time onClick runs, isChecked already holds the new state. The server's
                // rows are CartAdapter's, which recomputes the total.
                if (cartAdapter != null) {
                    cartAdapter.setCheckAll(mSelectAll.isChecked());
                }
                break;
            // Deletion is left to cartAdapter, and the title is then set from its remaining item
            // count.
            case R.id.btn_deleteGoods:
                if (cartAdapter != null) {
                    cartAdapter.delCart();
                    mTitle.setText("购物车(" + cartAdapter.getItemCount() + ")");
                }
                break;
            case R.id.btn_toPay://结算: the delivery address first
                startActivityForResult(new Intent(this, TakeGoodsAddressActivity.class), 1);
                break;
        }
    }

    /**
     * Reports whether every child of one parent is selected.
     */
    public interface OnChildSelectAllListener {
        void onSelectListener(boolean isSelectAll);
    }

    /**
     * Reports whether every parent in the list is selected.
     */
    public interface OnParentSelectAllListener {
        void onSelectListener(boolean isSelectAll);
    }

    /**
     * 二级列表的Adapter
     */
    class ParentAdapter extends XCommentAdapter<CartParentBean> {

        /**
         * Same list object passed to the superclass; the position captured in convert indexes into
         * it.
         */
        private List<CartParentBean> list;
        private OnParentSelectAllListener onParentSelectAllListener;
        private TextView mCost;

        public void setOnParentSelectAllListener(OnParentSelectAllListener onParentSelectAllListener) {
            this.onParentSelectAllListener = onParentSelectAllListener;
        }

        public void setTextView(TextView mCost) {
            this.mCost = mCost;
        }

        public ParentAdapter(Context context, int layoutId, List<CartParentBean> datas) {
            super(context, layoutId, datas);
            list = datas;
        }

        @Override
        public void convert(ViewHolder holder, final CartParentBean item, final int position) {
            final CheckBox cb = (CheckBox) holder.getView(R.id.cb_parentSelect);
            XRecyclerView childRecyclerView = (XRecyclerView) holder.getView(R.id.xrv_childItem);
            childRecyclerView.setPullRefreshEnabled(false);
            childRecyclerView.setLoadingMoreEnabled(false);
            childRecyclerView.setLayoutManager(new MyLinearLayoutManager(CartActivity.this));
            final ChildAdapter ca = new ChildAdapter(CartActivity.this, R.layout.item_cart_child, item.getChildList());
            ca.setTextView(mCost);
            childRecyclerView.setAdapter(ca);
            cb.setChecked(item.isSelected());
            // Flips the parent flag from its bean state. Deselecting always reports false upward;
            // selecting reports whether all parents are now selected. Either way every child gets
            // the same flag and the total is recomputed.
            cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.get(position).isSelected()) {
                        list.get(position).setSelected(false);
                        if (onParentSelectAllListener != null) {
                            onParentSelectAllListener.onSelectListener(false);
                        }
                        ca.operateChildItem(false); //处理子项
                    } else {
                        list.get(position).setSelected(true);
                        if (onParentSelectAllListener != null) {
                            onParentSelectAllListener.onSelectListener(getIsSelectAll());
                        }
                        ca.operateChildItem(true); //处理子项
                    }
                }
            });
            // Example: a parent with two children, one selected. Selecting the second reports
            // true, so the parent box and flag become checked, then getIsSelectAll decides the
            // select-all box and the total is refreshed.
            ca.setOnChildSelectAllListener(new OnChildSelectAllListener() {
                @Override
                public void onSelectListener(boolean isSelectAll) {
                    cb.setChecked(isSelectAll);
                    list.get(position).setSelected(isSelectAll);
                    ca.notifyDataSetChanged();
                    if (isSelectAll) {
                        if (onParentSelectAllListener != null) {
                            onParentSelectAllListener.onSelectListener(getIsSelectAll());
                        }
                    } else {
                        if (onParentSelectAllListener != null) {
                            onParentSelectAllListener.onSelectListener(false);
                        }
                    }
                    mCost.setText("￥" + getCostMoney());
                }
            });
        }

        /**
         * 判断父项是否全选
         */
        private boolean getIsSelectAll() {
            boolean isSelectAll = false;
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isSelected()) {
                    return isSelectAll;
                }
            }
            isSelectAll = true;
            return isSelectAll;
        }
    }

    class ChildAdapter extends XCommentAdapter<CartChildBean> {

        private List<CartChildBean> list;
        private OnChildSelectAllListener onChildSelectAllListener;
        private TextView mCost;

        public void setTextView(TextView mCost) {
            this.mCost = mCost;
        }

        public void setOnChildSelectAllListener(OnChildSelectAllListener onChildSelectAllListener) {
            this.onChildSelectAllListener = onChildSelectAllListener;
        }

        public ChildAdapter(Context context, int layoutId, List<CartChildBean> datas) {
            super(context, layoutId, datas);
            list = datas;
        }

        @Override
        public void convert(ViewHolder holder, CartChildBean item, final int position) {
            TextView subGoodsButton = (TextView) holder.getView(R.id.tv_subGoodsCount);
            final TextView mGoodsCount = (TextView) holder.getView(R.id.tv_goodsCount);
            TextView addGoodsButton = (TextView) holder.getView(R.id.tv_addGoodsCount);
            final CheckBox childCheckBox = (CheckBox) holder.getView(R.id.cb_childSelect);
            childCheckBox.setChecked(list.get(position).isSelected());
            mGoodsCount.setText(list.get(position).getCount() + "");
            subGoodsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int goodsCount = subGoods(list.get(position).getCount());
                    list.get(position).setCount(goodsCount);
                    mGoodsCount.setText(goodsCount + "");
                    mCost.setText("￥" + getCostMoney());
                }
            });
            addGoodsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int goodsCount = addGoods(list.get(position).getCount());
                    list.get(position).setCount(goodsCount);
                    mGoodsCount.setText(goodsCount + "");
                    mCost.setText("￥" + getCostMoney());
                }
            });
            // Deselecting a child always reports false to the parent; selecting reports whether
            // all children of this parent are now selected.
            childCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.get(position).isSelected()) {
                        list.get(position).setSelected(false);
                        if (onChildSelectAllListener != null) {
                            onChildSelectAllListener.onSelectListener(false);
                        }
                    } else {
                        list.get(position).setSelected(true);
                        if (onChildSelectAllListener != null) {
                            onChildSelectAllListener.onSelectListener(isSelectAll());
                        }
                    }
                }
            });
        }

        /**
         * 数量加一
         */
        private int addGoods(int goodsCount) {
            // No upper limit is applied: 4 becomes 5.
            return ++goodsCount;
        }

        /**
         * 数量减一
         */
        private int subGoods(int goodsCount) {
            // Clamps at 1: 3 gives 2, 1 stays 1 and 0 becomes 1.
            if (goodsCount > 1) {
                goodsCount--;
            } else {
                goodsCount = 1;
            }
            return goodsCount;
        }

        /**
         * 判断是否全选
         */
        private boolean isSelectAll() {
            // Returns false at the first unselected child; an empty list gives true.
            boolean isSelect = false;
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isSelected()) {
                    return isSelect;
                }
            }
            isSelect = true;
            return isSelect;
        }

        /**
         * 处理子项选择
         */
        public void operateChildItem(boolean isSelect) {
            // Used by the parent checkbox: sets every child of this parent, redraws the rows and
            // recomputes the whole-cart total.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(isSelect);
            }
            notifyDataSetChanged();
            mCost.setText("￥" + getCostMoney());
        }
    }

    /*以下代码与网络请求相关*/
    private void getCartData() {
        NetUtils.getCartList(new SuccessListener() {
            @Override
            public void onSuccess(String response, Object t) {
                // The rows of "car_list" are shown by CartAdapter, which sends count changes and
                // deletions to the server and computes the total from their prices.
                JSONArray rows = null;
                try {
                    // optJSONArray gives null when "car_list" is absent or not an array. Bad JSON
                    // also leaves rows null, which yields an empty list, so the adapter is still
                    // installed and the title reads 购物车(0).
                    rows = new JSONObject(response).optJSONArray("car_list");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                final List<ShoppingCart> list = rows == null ? new ArrayList<ShoppingCart>()
                        : new Gson().<List<ShoppingCart>>fromJson(rows.toString(), new TypeToken<List<ShoppingCart>>() {}.getType());
                // The total view and both buttons are handed to CartAdapter, which updates them
                // from its own rows.
                cartAdapter = new CartAdapter(list, CartActivity.this, mCostTotal, mToPay, mDeleteGoods);
                cartAdapter.setOnItemClickListener(new CartAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Opens the product page for the tapped row, using the product_id of the
                        // list captured when the adapter was created.
                        startActivity(new Intent(CartActivity.this, ProdDetailActivity.class)
                                .putExtra("product_id", list.get(position).getProduct_id()));
                    }
                });
                mCartList.setAdapter(cartAdapter);
                mTitle.setText("购物车(" + list.size() + ")");
            }

            @Override
            public void onFailed(String errorMessage) {

            }
        });
    }
}
