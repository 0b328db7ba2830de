/*
 * Displays one shipping address in a list row and lets the user edit it, delete it or make it the
 * default. refreshHolderView fills the name, phone and address, and checks the radio button when
 * is_default is "1". When it does, it also publishes that address in
 * TakeGoodsAddressActivity.address. operateItem hands in the adapter, the data list and the
 * ListView that the delete and default actions update, so it must run before those buttons are
 * used. Both network actions build their parameters on the UI thread, post through CommonProtocol
 * on the normal thread pool, and return to the UI thread for toasts and list changes.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.base.SuperBaseAdapter;
import medical.gzmedical.com.companyproject.bean.apiBean.ResponseBean;
import medical.gzmedical.com.companyproject.bean.eStore.TakeGoodsAddressBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.protocol.CommonProtocol;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.EditTakeGoodAddressActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.TakeGoodsAddressActivity;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class TakeGoodsAddressHolder extends BaseHolder<TakeGoodsAddressBean> {


    /**
     * Package-private so TakeGoodsAddressHolder_ViewBinding can assign them during
     * ButterKnife.bind.
     */
    TextView mTvName;
    TextView mTvPhone;
    TextView mTvAddress;
    RadioButton mRb;
    Button mEditAddress;
    Button mDelete;
    /**
     * List handed in by operateItem; del removes the deleted address from it before notifying
     * mAdapter, and setDefault replaces it with a freshly loaded list.
     */
    private List<TakeGoodsAddressBean> mDatas;
    private int mPosition;
    private BaseAdapter mAdapter;
    /**
     * Cast from the AbsListView given to operateItem, so that view must be a ListView or the cast
     * fails; setDefault swaps its adapter.
     */
    private ListView mListView;

    @Override
    public View initHolderView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.item_takegoodsaddress, null);
        ButterKnife.bind(this, view);
        // Listeners are set once per inflated view and read mAddress and mContext when tapped, so
        // they act on whichever address was bound last.
        initListener();
        return view;
    }

    private void initListener() {
        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShow();
            }
        });
        mEditAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(UIUtils.getContext(), EditTakeGoodAddressActivity.class)
                .putExtra("address_id", mAddress.getId()));
            }
        });

        // Tapping checks the radio at once; setDefault restores it from is_default if the server
        // refuses or cannot be reached.
        mRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefault();
            }
        });
    }

    private Context mContext;
    private TakeGoodsAddressBean mAddress;

    @Override
    public void refreshHolderView(Context context, TakeGoodsAddressBean bean) {
        mContext = context;
        mAddress = bean;
        mTvName.setText(bean.getConsignee());
        mTvPhone.setText(mAddress.getPhone());
        mTvAddress.setText(mAddress.getAddress());
        // Null-checked first, so a missing is_default counts as not default.
        if (mAddress.getIs_default() != null && mAddress.getIs_default().equals("1")) {
            mRb.setChecked(true);
            // Each row bound as default overwrites this shared static, so after a full pass it
            // holds the last default row drawn.
            TakeGoodsAddressActivity.address = mAddress;
        } else {
            mRb.setChecked(false);
        }
    }

    //重写操作ListView的item的方法，先要拿到这些数据和BaseAdapter
    @Override
    public void operateItem(int position, BaseAdapter mAdapter, List<TakeGoodsAddressBean> datas, AbsListView mListView) {
        this.mAdapter = mAdapter;
        this.mDatas = datas;
        this.mPosition = position;
        this.mListView = (ListView) mListView;
    }

    //删除收货地址
    private void dialogShow() {
        new AlertDialog.Builder(mContext)
                .setTitle("确定删除？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the confirm button starts the request; the negative button has no
                        // listener.
                        del(dialog);

                    }
                })
                .setNegativeButton("取消",null)
                .show();
    }

    //设置默认地址
    private void setDefault() {
        // Parameters are built before the background task starts, so the address id is the one
        // bound when the radio was tapped.
        OkHttpClientManager.Param[] params = {new OkHttpClientManager.Param("user_id",Utils.getValue("user_id")), new OkHttpClientManager.Param("address_id", mAddress.getId())};
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                ResponseBean responseBean = new CommonProtocol().load("https://api.shop.example/api/user/address_default", params);
                if (responseBean != null) {
                    // Status "1" counts as success; any other status shows the server's error
                    // text.
                    if (responseBean.getStatus().equals("1")) {
                        //刷新
                        mDatas = ApiUtils.getAddressList();
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Installs a new TakeGoodsAddressAdapter over the reloaded list
                                // instead of notifying mAdapter, since mDatas now points at a
                                // different list object.
                                mListView.setAdapter(new TakeGoodsAddressAdapter(mContext, mListView, mDatas));
                            }
                        });
                    } else {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.toast(responseBean.getError());
                                // Puts the radio back to the bound address's own default flag,
                                // undoing the check made by the tap.
                                mRb.setChecked("1".equals(mAddress.getIs_default()));
                            }
                        });
                    }
                } else {
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.toast(UIUtils.getString(R.string.web_error));
                            mRb.setChecked("1".equals(mAddress.getIs_default()));
                        }
                    });
                }
            }
        });

    }

    private void del(final DialogInterface dialog) {
        final TakeGoodsAddressBean address = mAddress;
        // As in setDefault, parameters are captured before the task runs; address is captured as
        // well, for the removal on success.
        OkHttpClientManager.Param[] params = {new OkHttpClientManager.Param("user_id",Utils.getValue("user_id")),new OkHttpClientManager.Param("address_id",mAddress.getId())};
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                ResponseBean responseBean = new CommonProtocol().load("https://api.shop.example/api/user/address_del", params);
                if (responseBean != null) {
                    if (responseBean.getStatus().equals("1")) {
                        //删除成功
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Removes the address this delete was for (the holder may show
                                // another row by now), then tells the adapter to redraw.
                                mDatas.remove(address);
                                mAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        });
                    } else {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.toast(responseBean.getError());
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

    /**
     * Used only by setDefault to rebuild the list; each row it creates gets a fresh
     * TakeGoodsAddressHolder.
     */
    private class TakeGoodsAddressAdapter extends SuperBaseAdapter<TakeGoodsAddressBean>{


        public TakeGoodsAddressAdapter(Context context, AbsListView absListView, List<TakeGoodsAddressBean> dataSource) {
            super(context, absListView, dataSource);
        }

        /**
         * Handed to each row's holder, whose delete redraws the list through it.
         */
        @Override
        public BaseAdapter getAdapter() {
            return this;
        }

        @Override
        public BaseHolder<TakeGoodsAddressBean> getSpecialHolder() {
            return new TakeGoodsAddressHolder();
        }
    }
}
