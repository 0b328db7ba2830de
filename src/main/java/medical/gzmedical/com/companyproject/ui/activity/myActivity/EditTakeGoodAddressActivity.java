/*
 * Edits an existing delivery address, identified by the "address_id" intent extra. initServerData
 * fetches the stored address, and initView copies it into the form and the three region ids. The
 * area picker can replace those ids, and the save button checks the form before save posts all
 * eleven fields to the address update endpoint on a pool thread. Each result comes back to the UI
 * thread as a toast, and only a status of "1" closes the screen.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.bean.apiBean.ResponseBean;
import medical.gzmedical.com.companyproject.bean.area.AreaBean;
import medical.gzmedical.com.companyproject.bean.eStore.TakeGoodsAddressBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.protocol.CommonProtocol;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.view.ChangeAddressPopwindow;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

/**
 * 新建收货地址
 */
public class EditTakeGoodAddressActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    EditText mName;
    EditText mPhone;
    EditText mZipcode;
    EditText mTel;
    TextView mSelect;
    EditText mDetailAddress;
    Button mSave;

    /**
     * Read from the intent in init; null when the extra is absent, and sent unchanged as the
     * address_id parameter on save.
     */
    private String mAddressId;
    /**
     * Stays null if there was no network or the detail call returned nothing, and then the form
     * starts empty.
     */
    private TakeGoodsAddressBean mAddress;

    /**
     * Region ids sent on save, set either from the loaded address or by the area picker, whichever
     * ran last.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    /**
     * Empty string unless the loaded address has a non-null flag, so save sends "" rather than
     * null; nothing on this screen changes it afterwards.
     */
    private String isDefault = "";


    @Override
    public void init() {
        mAddressId = getIntent().getStringExtra("address_id");
    }

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_add_take_good_address, null);
        ButterKnife.bind(this,view);
        mTitle.setText("新建收货地址");

        // Must follow ButterKnife.bind because initView writes into the bound fields; it fills
        // them only if mAddress was already loaded at this point.
        initView();
        return view;
    }

    private void initView() {
        if(mAddress!=null){
            provinceId = mAddress.getProvince_id();
            cityId = mAddress.getCity_id();
            districtId = mAddress.getDistrict_id();
            mName.setText(mAddress.getConsignee());
            mPhone.setText(mAddress.getPhone());
            mZipcode.setText(mAddress.getZipcode());
            mTel.setText(mAddress.getTel());
            // The names are joined with no separator, so 广东, 深圳 and 福田区 show as 广东深圳福田区; only the
            // ids are sent to the server.
            mSelect.setText(mAddress.getProvince_name()+mAddress.getCity_name()+mAddress.getDistrict_name());
            mDetailAddress.setText(mAddress.getAddress());
            if(mAddress.getIs_default()!=null){
                isDefault = mAddress.getIs_default();
            }
        }
    }

    @Override
    protected LoadingPager.LoadedResult initServerData() {
        // Without a network the detail is not fetched, yet SUCCESS is still returned, so the page
        // shows an empty form rather than an error state.
        if (Utils.isNetworkAvailable()) {
            mAddress = ApiUtils.getAddressDetail(mAddressId);
        }
        return LoadingPager.LoadedResult.SUCCESS;
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and only the first failure is reported; the phone
                // format test comes last, once every required field is non-empty. Tel and zip code
                // are optional and may be sent as empty strings.
                if (TextUtils.isEmpty(mName.getText())) {
                    UIUtils.toast("请输入收货人姓名");
                } else if (TextUtils.isEmpty(mPhone.getText())) {
                    UIUtils.toast("请输入手机");
                } else if (TextUtils.isEmpty(mSelect.getText())) {
                    UIUtils.toast("请选择省市区");
                } else if (TextUtils.isEmpty(mDetailAddress.getText())) {
                    UIUtils.toast("请输入详细地址");
                } else if (!Utils.isMobileNO(mPhone.getText().toString())) {
                    UIUtils.toast("请输入正确的手机号");
                } else {
                    save();
                }
            }
        });

        mSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAreaPicker();
            }
        });
    }

    private void save() {
        // The size must match the eleven slots filled below; an unfilled slot would stay null.
        OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[11];
        params[0] = new OkHttpClientManager.Param("user_id", Utils.getValue("user_id"));
        params[1] = new OkHttpClientManager.Param("address_id", mAddressId);
        params[2] = new OkHttpClientManager.Param("province_id", provinceId);
        params[3] = new OkHttpClientManager.Param("city_id", cityId);
        params[4] = new OkHttpClientManager.Param("district_id", districtId);
        // Values are trimmed here, so a name of only spaces passes the isEmpty check above but is
        // sent as an empty string.
        params[5] = new OkHttpClientManager.Param("consignee", mName.getText().toString().trim());
        params[6] = new OkHttpClientManager.Param("address", mDetailAddress.getText().toString().trim());
        params[7] = new OkHttpClientManager.Param("phone", mPhone.getText().toString().trim());
        params[8] = new OkHttpClientManager.Param("tel",mTel.getText().toString().trim());
        params[9] = new OkHttpClientManager.Param("zipcode",mZipcode.getText().toString().trim());
        params[10] = new OkHttpClientManager.Param("is_default", isDefault);

        // The request runs off the main thread, and each outcome is posted back through
        // runOnUiThread before it shows a toast or calls finish.
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                CommonProtocol protocol = new CommonProtocol();
                // A null response is treated as a network failure and shows the web_error string.
                final ResponseBean response = protocol.load("https://api.shop.example/api/user/address_update", params);

                if (response != null) {
                    // Status "1" means success: toast and close the screen. Any other status shows
                    // the server's error text and leaves the form open for another try.
                    if (response.getStatus().equals("1")) {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.toast("修改成功");
                                finish();
                            }
                        });
                    } else {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.toast(response.getError());
                            }
                        });
                    }
                } else {
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.toast(getString(R.string.web_error));
                        }
                    });
                }
            }
        });
    }

    private void showAreaPicker() {
        ChangeAddressPopwindow popwindow = new ChangeAddressPopwindow(this);
        // The picker always opens preset to this fixed province, city and district, not to the
        // current selection.
        popwindow.setAddress("广东", "深圳", "福田区");
        popwindow.showAtLocation(mDetailAddress, Gravity.BOTTOM, 0, 0);
        popwindow.setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {

            @Override
            public void onClick(AreaBean province, AreaBean city, AreaBean area) {
                // One choice overwrites the shown text and all three ids together, so save sends
                // ids that match the displayed region.
                mSelect.setText(province.getName() + city.getName() + area.getName());
                provinceId = province.getId();
                cityId = city.getId();
                districtId = area.getId();
            }
        });
    }

    @Override
    public void initData() {

    }
}
