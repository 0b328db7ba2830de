/*
 * Lets the user edit a standing address. The incoming address text and the province, city and
 * district ids are read from the launching Intent, and the address is shown in both the picker row
 * and the detail field. The user can replace it by choosing from an area popup. On save, the
 * detail text and the three ids are posted on a pool thread. A status of "1" puts the saved text
 * back into the same Intent, sets result code 4 and closes the screen; any other outcome only
 * shows a toast. The id fields are shared by init, the picker callback and save, so save sends
 * whichever of those wrote them last.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.content.Intent;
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

/**
 * 我的/常用地址
 */
public class CommonAdressActivity extends BaseActivity implements View.OnClickListener {
    ImageView mBack;
    TextView mTitle;
    TextView mSelect;
    EditText mDetailAddress;
    Button mSave;
    private Intent mIntent;
    /**
     * Starts empty, but init replaces it with the "address" extra, which getStringExtra returns as
     * null when the caller put none.
     */
    private String mAddressStr = "";
    /**
     * The province, city and district area ids are set from the Intent in init and replaced by the
     * picker callback; save then sends them unchanged.
     */
    private String province_id = "";
    private String city_id = "";
    private String district_id = "";

    @Override
    public void init() {
        //接收传递过来的地址参数
        mIntent = getIntent();
        mAddressStr = mIntent.getStringExtra("address");
        province_id = mIntent.getStringExtra("provinceId");
        city_id = mIntent.getStringExtra("cityId");
        district_id = mIntent.getStringExtra("districtId");
    }

    @Override
    public void initData() {

    }

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_common_adress, null);
        // This fills the five package-private view fields through
        // CommonAdressActivity_ViewBinding, so they can only be used after this line.
        ButterKnife.bind(this, view);
        //传入的常住地址同时显示在详细地址和选择栏中
        mDetailAddress.setText(mAddressStr);
        mSelect.setText(mAddressStr);
        //将光标设置到尾部
        mDetailAddress.setSelection(mDetailAddress.length());
        mTitle.setText("常住地");
        return view;
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mSave.setOnClickListener(this);
        // All three listeners route to onClick, which tells them apart by view id.
        mSelect.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.tv_select:
                showAreaPicker();
                break;
            case R.id.btn_address_save:
                // The picker row must show some text. Because the incoming address is copied into
                // it, a caller that passes an address satisfies this without the picker being
                // opened.
                if (TextUtils.isEmpty(mSelect.getText().toString())) {
                    UIUtils.toast("请选择省、市、区");
                    return;
                }
                if (TextUtils.isEmpty(mDetailAddress.getText().toString())) {
                    UIUtils.toast("请填写详细地址");
                    return;
                }
                save();
                break;
        }
    }
//选择地址栏弹出框
    private void showAreaPicker() {
        // Hides the soft keyboard for the detail field before the popup is shown at the bottom of
        // the window.
        UIUtils.hideKeyboard(this, mDetailAddress);
        ChangeAddressPopwindow popwindow = new ChangeAddressPopwindow(CommonAdressActivity.this);
        // The picker always opens on one fixed province, city and district, not on the ids
        // currently held.
        popwindow.setAddress("广东", "深圳", "福田区");
        popwindow.showAtLocation(mDetailAddress, Gravity.BOTTOM, 0, 0);
        popwindow.setAddresskListener(new ChangeAddressPopwindow.OnAddressCListener() {
            @Override
            public void onClick(AreaBean province, AreaBean city, AreaBean area) {
                // A pick overwrites both the row and the detail field with the three names joined
                // without separators. For example, names A, B and C give "ABC", which replaces any
                // detail the user typed.
                mSelect.setText(province.getName() + city.getName() + area.getName());
                mDetailAddress.setText(province.getName() + city.getName() + area.getName());
                province_id = province.getId();
                city_id = city.getId();
                district_id = area.getId();
            }
        });
    }

    //保存常住地址
    void save() {

        // The params are built on the calling thread, so the detail text is read before the work
        // moves to the pool thread; user_id comes from Utils.getValue.
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                new OkHttpClientManager.Param("area", mDetailAddress.getText().toString()),
                new OkHttpClientManager.Param("province_id", province_id),
                new OkHttpClientManager.Param("city_id", city_id),
                new OkHttpClientManager.Param("district_id", district_id)
        };
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                CommonProtocol protocol = new CommonProtocol();
                // This is a blocking request on the pool thread. A null response takes the
                // network-error branch below.
                final ResponseBean response = protocol.load("http://api.app.example/api/user/info_action", params);
                if (response != null) {
                    // Only status "1" counts as success; any other status shows the server's error
                    // text.
                    if (response.getStatus().equals("1")) {
                        // Result code 4 hands mIntent, the same Intent that launched this screen,
                        // back to the caller.
                        setResult(4, mIntent);
                        //告诉我的界面常住地址是什么，使我的界面显示常住地址
                        mIntent.putExtra("address", mDetailAddress.getText().toString());
                        finish();
                        // The toast is posted back to the UI thread because this code runs on a
                        // pool thread.
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.toast(response.getMsg());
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
}
