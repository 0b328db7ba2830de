/*
 * Form for creating a new delivery address. Province, city and district come from a popup picker,
 * whose choice fills the selection text and the three id fields; the other values are typed. Save
 * checks the fields in a fixed order. save() then posts them, with the stored user id, to the
 * address-add endpoint on a pooled thread. It returns to the UI thread to report the result and
 * closes the screen on success.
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
import medical.gzmedical.com.companyproject.bean.apiBean.ResponseBean;
import medical.gzmedical.com.companyproject.bean.area.AreaBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.protocol.CommonProtocol;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.view.ChangeAddressPopwindow;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class AddTakeGoodAddressActivity extends BaseActivity {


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
     * Set only by the picker callback in showAreaPicker; until a choice is made all three are
     * null.
     */
    private String provinceId;
    private String cityId;
    private String districtId;

    @Override
    public void initData() {

    }

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_add_take_good_address, null);
        ButterKnife.bind(this, view);
        mTitle.setText("新建收货地址");
        return view;
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first empty required field is reported; mTel is never checked and may
                // be sent empty.
                if (TextUtils.isEmpty(mName.getText())) {
                    UIUtils.toast("请输入收货人姓名");
                } else if (TextUtils.isEmpty(mPhone.getText())) {
                    UIUtils.toast("请输入手机");
                } else if (TextUtils.isEmpty(mZipcode.getText())) {
                    UIUtils.toast("请输入邮编");
                } else if (TextUtils.isEmpty(mSelect.getText())) {
                    UIUtils.toast("请选择省市区");
                } else if (TextUtils.isEmpty(mDetailAddress.getText())) {
                    UIUtils.toast("请输入详细地址");
                } else {
                    // The mobile format check runs only once every required field is filled, and a
                    // failed check blocks the request.
                    if (Utils.isMobileNO(mPhone.getText().toString())) {
                        save();
                    } else {
                        UIUtils.toast("请输入正确的手机号");
                    }
                }
            }
        });
        mSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAreaPicker();
            }
        });
    }

    private void save() {
        // All text is read and trimmed here on the UI thread, before the work moves to the pool,
        // so the background task reads no views; is_default is always sent as "0".
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                new OkHttpClientManager.Param("consignee", mName.getText().toString().trim()),
                new OkHttpClientManager.Param("province_id", provinceId),
                new OkHttpClientManager.Param("city_id", cityId),
                new OkHttpClientManager.Param("district_id", districtId),
                new OkHttpClientManager.Param("address", mDetailAddress.getText().toString().trim()),
                new OkHttpClientManager.Param("phone", mPhone.getText().toString().trim()),
                new OkHttpClientManager.Param("tel", mTel.getText().toString().trim()),
                new OkHttpClientManager.Param("zipcode", mZipcode.getText().toString().trim()),
                new OkHttpClientManager.Param("is_default", "0")
        };
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                CommonProtocol protocol = new CommonProtocol();
                // Runs synchronously on the pool thread; a null result is treated as a network
                // failure and reported with the web_error string.
                final ResponseBean response = protocol.load("http://api.shop.example/api/user/address_add", params);
                if (response != null) {
                    // Status "1" means saved, and the toast and finish are posted to the UI
                    // thread; any other status shows the server's error text.
                    if (response.getStatus().equals("1")) {
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.toast("保存成功");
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
        final ChangeAddressPopwindow mChangeAddressPopwindow = new ChangeAddressPopwindow(this);
        // Presets the picker to this province, city and district before it is shown at the bottom
        // of the screen.
        mChangeAddressPopwindow.setAddress("广东", "深圳", "福田区");
        mChangeAddressPopwindow.showAtLocation(mDetailAddress, Gravity.BOTTOM, 0, 0);
        mChangeAddressPopwindow.setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {
            @Override
            public void onClick(AreaBean province, AreaBean city, AreaBean area) {
                // Names are joined with no separator, e.g. 广东, 深圳, 福田区 give 广东深圳福田区, and the
                // matching ids are kept for save().
                mSelect.setText(province.getName() + city.getName() + area.getName());
                provinceId = province.getId();
                cityId = city.getId();
                districtId = area.getId();
            }
        });
    }

}
