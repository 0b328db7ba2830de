/*
 * Displays shopping cart rows in a RecyclerView and keeps a summary bar in step with them: a
 * total-price text plus order and delete buttons owned by the host screen. Each ShoppingCart item
 * carries its own checked flag, count and total price. showTotalPrice recomputes the summary from
 * the whole list after changes to those values. Quantity changes and deletions are sent to the
 * shop API on a pool thread, and the results are posted back to the UI thread. The list passed to
 * the constructor is changed in place by the delete, clear and add methods.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.apiBean.ResponseBean;
import medical.gzmedical.com.companyproject.bean.eStore.ShoppingCart;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.protocol.CommonProtocol;
import medical.gzmedical.com.companyproject.ui.view.shopCart.NumberAddSub;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {

    private Context mContext;
    private List<ShoppingCart> mDatas;
    private LayoutInflater mInflater;
    private TextView mTextTotalPrice;
    private View mView;
    private Button mOrder, mDelete;

    /**
     * The list must be non-null. showTotalPrice runs here, and its button loop iterates mDatas
     * without a null check.
     */
    public CartAdapter(List<ShoppingCart> datas, Context context, TextView textTotalPrice, Button order, Button delete) {
        mDatas = datas;
        mContext = context;
        mTextTotalPrice = textTotalPrice;
        mOrder = order;
        mDelete = delete;
        showTotalPrice();
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(mContext);
        mView = mInflater.inflate(R.layout.item_cart, parent, false);
        return new CartViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final CartViewHolder holder, final int position) {
        final ShoppingCart data = mDatas.get(position);
        Glide.with(mContext).load(data.getImgUrl()).into(holder.mPic);
        holder.mTitle.setText(data.getName());
        holder.mDesc.setText(data.getDescription());
        holder.mPrice.setText("￥" + data.getPrice().toString());
        holder.mNumberAddSub.setValue(data.getCount());
        holder.mCheckBox.setChecked(data.isChecked());
        holder.mNumberAddSub.setMaxValue(data.getMax_number());

        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looking up the view's own id on itself returns the clicked checkbox. Its new
                // state is copied into the item before the total is recomputed.
                CheckBox mCheckbox =  v.findViewById(v.getId());
                if (mCheckbox.isChecked()) {
                    data.setChecked(true);
                } else {
                    data.setChecked(false);
                }
                showTotalPrice();
            }
        });

        // The stepper reports the requested quantity. The item itself changes only after the
        // server accepts it, in addsub.
        holder.mNumberAddSub.setOnButtonClickListener(new NumberAddSub.OnButtonClickListener() {
            @Override
            public void onButtonClick(View view, int value) {
                addsub(data, value);

            }
        });

        //item点击事件
        holder.mContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position is the value captured when this row was bound.
                    onItemClickListener.onItemClick(holder.mContent,position);
                }
            }
        });

        // Every bind recomputes the whole summary, so binding n rows scans the list n times.
        showTotalPrice();

    }

    /**
     * The request parameters are built on the calling thread, then the update for the item's
     * rec_id runs on the pool. Only when the status is "1" does the UI thread update the local
     * count and total price; for example, price 12.5 and value 3 give 37.5. On any other status
     * the error is toasted and the list is redrawn, so the stepper shows the unchanged count. A
     * null response only produces the network-error toast.
     */
    private void addsub(final ShoppingCart data, final int value) {
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                new OkHttpClientManager.Param("rec_id", data.getRec_id()),
                new OkHttpClientManager.Param("product_number", String.valueOf(value)),
        };
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                ResponseBean load = new CommonProtocol().load("http://api.shop.example/api/car/car_update", params);
                if (load != null) {
                    if (load.getStatus().equals("1")) {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                data.setCount(value);
                                boolean isCheck = data.isChecked();
                                data.setChecked(isCheck);
                                data.setTotalPrice(data.getPrice() * value);
                                showTotalPrice();
                            }
                        });
                    } else {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.toast(load.getError());
                                notifyDataSetChanged();
                            }
                        });
                    }
                } else {
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.toast(UIUtils.getString(R.string.web_error));
                        }
                    });
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }


    /**
     * Sums getTotalPrice over checked items only, so an unchecked item adds nothing whatever its
     * count. The sum is shown with two decimals: 37.5 becomes "37.50" and an empty list gives
     * "0.00".
     */
    public void showTotalPrice() {
        float sum = 0;
        if (mDatas != null && mDatas.size() > 0) {
            for (ShoppingCart data : mDatas) {
                if (data.isChecked()) {
                    sum += data.getTotalPrice();
                }
            }
        }
        mTextTotalPrice.setText(
                Html.fromHtml("<font color='#aaffffff'>合计</font> <font color='#eb4f38'>￥" + new DecimalFormat("##0.00").format(sum) + "</font>"),
                TextView.BufferType.SPANNABLE);
        // Both buttons start grey and the order button unclickable. The loop turns both red and
        // makes ordering clickable at the first checked item, then stops. So they end up enabled
        // exactly when at least one item is checked; unchecked items before that only reapply the
        // grey state.
        mOrder.setClickable(false);
        mOrder.setBackgroundColor(mContext.getResources().getColor(R.color.font_black_5));
        mDelete.setBackgroundColor(mContext.getResources().getColor(R.color.font_black_5));
        for (ShoppingCart x : mDatas) {
            if (x.isChecked() == false) {
                mOrder.setClickable(false);
                mOrder.setClickable(false);
                mOrder.setBackgroundColor(mContext.getResources().getColor(R.color.font_black_5));
                mDelete.setBackgroundColor(mContext.getResources().getColor(R.color.font_black_5));
            } else {
                mOrder.setBackgroundColor(mContext.getResources().getColor(R.color.red));
                mDelete.setBackgroundColor(mContext.getResources().getColor(R.color.red));
                mOrder.setClickable(true);
                mOrder.setClickable(true);
                break;
            }
        }
    }

    /**
     * 全选和反选
     *
     * @param isChecked
     */
    public void setCheckAll(Boolean isChecked) {
        // Sets each item's flag and refreshes its row by index, then recomputes the summary once
        // after the loop.
        if (mDatas != null && mDatas.size() > 0) {

            int count = 0;
            for (ShoppingCart x : mDatas) {
                x.setChecked(isChecked);
                notifyItemChanged(count);
                count++;
            }
            showTotalPrice();
        }
    }

    /**
     * 删除实现
     */
    public void delCart() {
        // The iterator allows checked items to be removed during the loop. del must run before
        // it.remove() because it reads the rec_id from mDatas at that position. indexOf is taken
        // on the current list, so earlier removals shift it: with A, B, C and both A and C
        // checked, A is at 0 and then C is at 1.
        if (mDatas != null && mDatas.size() > 0) {
            Boolean isAny = false;
            for (Iterator<ShoppingCart> it = mDatas.iterator(); it.hasNext(); ) {
                ShoppingCart x = it.next();
                if (x.isChecked()) {
                    int position = mDatas.indexOf(x);
                    del(position);
                    it.remove();//每次删除数据后，通知刷新
                    notifyItemRemoved(position);
                    isAny = true;
                }
            }
            // A full refresh follows the per-row removal notices. The toast appears only when no
            // item was checked.
            notifyDataSetChanged();
            showTotalPrice();
            if (!isAny) {
                Toast.makeText(mContext, "您还没有选择宝贝哦！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Joins the rec_id of each checked item with a trailing comma, for example "5,9,". With
     * nothing checked it toasts and returns an empty string. With a null or empty list it returns
     * an empty string without a toast.
     */
    public String getIdStr() {
        StringBuilder builder = new StringBuilder();
        if (mDatas != null && mDatas.size() > 0) {
            Boolean isAny = false;
            for (ShoppingCart x : mDatas) {
                if (x.isChecked()) {
                    int position = mDatas.indexOf(x);
                    builder.append(mDatas.get(position).getRec_id() + ",");
                    isAny = true;
                }
            }
            if (!isAny) {
                Toast.makeText(mContext, "您还没有选择宝贝哦！", Toast.LENGTH_SHORT).show();
            }
        }

        return builder.toString();
    }

    /**
     * Builds the request from the item at position synchronously, then posts the delete call to
     * the pool. The caller removes the local row without waiting, and the server result is only
     * reported by toast.
     */
    private void del(final int position) {
        LogUtils.e(mDatas.get(position).getRec_id()+"/"+Utils.getValue("user_id"));
        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("rec_id", mDatas.get(position).getRec_id()),
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id"))
        };
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                final ResponseBean loadShop = new CommonProtocol().load("http://api.shop.example/api/car/car_del", params);
                if (loadShop != null) {
                    if (loadShop.getStatus().equals("1")) {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.toast(loadShop.getMsg());
                            }
                        });
                    } else {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.toast(loadShop.getError());
                            }
                        });
                    }
                } else {
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.toast("网络错误");
                        }
                    });
                }

            }
        });
    }


    /**
     * 清空
     */
    public void clear() {
        // Removes every row locally, with one removal notice each, and makes no server call. Each
        // indexOf returns 0, because the head of the list is always the next item removed.
        if (mDatas != null && mDatas.size() > 0) {
            Iterator<ShoppingCart> it = mDatas.iterator();
            while (it.hasNext()) {
                ShoppingCart x = it.next();
                int position = mDatas.indexOf(x);
                it.remove();//每次删除数据后，通知刷新
                notifyItemRemoved(position);
            }
        }
    }

    /**
     * 将数据集合添加至头部
     */
    public void addData(List<ShoppingCart> datas) {
        // Inserts the batch at the head of the list, keeping its order.
        addData(0, datas);
    }

    /**
     * position advances after each insert so the batch keeps its order. For example, inserting [X,
     * Y] at 0 into [A] gives [X, Y, A].
     */
    public void addData(int position, List<ShoppingCart> datas) {
        if (datas != null && datas.size() > 0) {

            for (ShoppingCart data : datas) {
                mDatas.add(position, data);
                notifyItemInserted(position);
                position++;
            }
        }
    }

    /**
     * 动态设置所有NumberAddSub的显示和隐藏
     */
    public void setNumberAddSubVisible(Boolean isVisible) {
        // Same pattern as setCheckAll: flag each item, refresh each row by index, then recompute
        // the summary.
        if (mDatas != null && mDatas.size() > 0) {
            int count = 0;
            for (ShoppingCart data : mDatas) {
                data.setNumberAddSubVisible(isVisible);
                notifyItemChanged(count);
                count++;
            }
            showTotalPrice();
        }
    }


    /**
     * ViewHolder
     */
    class CartViewHolder extends RecyclerView.ViewHolder {

        private  CheckBox mCheckBox;
        private  ImageView mPic;
        private TextView mTitle,mDesc;
        private TextView mPrice;
        private NumberAddSub mNumberAddSub;
        private LinearLayout mContent;

        /**
         * Looks up the row's views once, so each later bind can reuse them.
         */
        public CartViewHolder(View itemView) {
            super(itemView);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            mPic = (ImageView) itemView.findViewById(R.id.iv_prod);
            mTitle = (TextView) itemView.findViewById(R.id.text_title);
            mDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            mPrice = (TextView) itemView.findViewById(R.id.text_price);
            mNumberAddSub = (NumberAddSub) itemView.findViewById(R.id.num_control);
            mContent = (LinearLayout)itemView.findViewById(R.id.ll_content);
        }

    }

    //声明接口
    public interface OnItemClickListener{
        /**
         * 用于接口回调
         * @param view
         * @param position
         */
        void onItemClick(View view, int position);
    }

    //声明接口变量
    private OnItemClickListener onItemClickListener;

    /**
     * 提供给Activity的公共方法
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        //修改变量
        this.onItemClickListener = onItemClickListener;
    }
}
