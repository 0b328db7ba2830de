/*
 * Shows the user's delivery addresses in a list and returns the static address value to the caller
 * on exit. initServerData fetches the list, but only when the network is available.
 * initSuccessView inflates the layout, binds the views and attaches an adapter if the list has
 * already been fetched. onRestart fetches again on a pool thread and rebuilds the adapter on the
 * UI thread, so addresses created in AddTakeGoodAddressActivity show up when the user comes back.
 * Both the back icon and the system back key set result code 1 with that address as an extra.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.base.SuperBaseAdapter;
import medical.gzmedical.com.companyproject.bean.eStore.TakeGoodsAddressBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.holder.TakeGoodsAddressHolder;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class TakeGoodsAddressActivity extends BaseActivity {

    ImageView mBack;

    TextView mTitle;

    Button mCreate;

    ListView mAddress;

    private List<TakeGoodsAddressBean> mTakeGoodsAddressList;

    /**
     * Read but never assigned in this class; whatever it holds when the user leaves is sent back
     * as the "address" extra.
     */
    public static TakeGoodsAddressBean address;

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_takegoodsaddress, null);
        ButterKnife.bind(this, view);
        mTitle.setText("管理收货地址");
        initDatas();
        return view;
    }

    private void initDatas() {
        // The list stays null when the device was offline or the fetch returned null, and then the
        // list view is left without an adapter.
        if(mTakeGoodsAddressList != null){
            mAddress.setAdapter(new TakeGoodsAddressAdapter(this,mAddress,mTakeGoodsAddressList));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected LoadingPager.LoadedResult initServerData() {
        // Offline, no fetch is attempted but SUCCESS is still returned, so the page is shown with
        // an empty list instead of an error state.
        if(Utils.isNetworkAvailable()) {
            mTakeGoodsAddressList = ApiUtils.getAddressList();
        }
        return LoadingPager.LoadedResult.SUCCESS;
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = TakeGoodsAddressActivity.this.getIntent();
                // Result code 1 is used rather than RESULT_OK, and the extra is put on the intent
                // that started this activity, which is then reused as the result.
                setResult(1, intent.putExtra("address",address));
                finish();
            }
        });

        mCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TakeGoodsAddressActivity.this, AddTakeGoodAddressActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onRestart() {
        // The fetch runs on a pool thread and returns synchronously there; the adapter is then
        // replaced inside runOnUiThread, because views may only be changed on the main thread.
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                mTakeGoodsAddressList = ApiUtils.getAddressList();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(mTakeGoodsAddressList != null){
                            mAddress.setAdapter(new TakeGoodsAddressAdapter(TakeGoodsAddressActivity.this,mAddress,mTakeGoodsAddressList));
                        }
                    }
                });
            }
        });
        super.onRestart();
    }

    @Override
    public void onBackPressed() {
        setResult(1, getIntent().putExtra("address",address));
        super.onBackPressed();
    }

    /**
     * Each row gets its own TakeGoodsAddressHolder, and getAdapter hands the adapter itself back
     * to SuperBaseAdapter.
     */
    private class  TakeGoodsAddressAdapter extends SuperBaseAdapter<TakeGoodsAddressBean> {

        public TakeGoodsAddressAdapter(Context context, AbsListView listView, List<TakeGoodsAddressBean> data) {
            super(context, listView, data);
        }

        @Override
        public BaseHolder<TakeGoodsAddressBean> getSpecialHolder() {
            return new TakeGoodsAddressHolder();
        }

        @Override
        public BaseAdapter getAdapter() {
            return this;
        }
    }
}
