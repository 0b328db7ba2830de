/*
 * Launch screen that asks for privacy agreement first when required. It then initializes the
 * application and the chat client repository and loads filter data on a background thread. With
 * saved credentials it logs in; without them it waits two seconds and opens MainActivity. init
 * runs only after the user agrees, or at once when no dialog is due. The filter data goes into the
 * static filterData, which the rest of the app reads through getFilterData.
 */
package medical.gzmedical.com.companyproject.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import medical.gzmedical.com.companyproject.BaseApplication;
import medical.gzmedical.com.companyproject.ease.DemoHelper;
import medical.gzmedical.com.companyproject.ease.common.repositories.EMClientRepository;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.model.FilterData;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.LoginUtils;
import medical.gzmedical.com.companyproject.utils.ModelUtil;
import medical.gzmedical.com.companyproject.utils.PrivacyAgreementUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class SplashActivity extends AppCompatActivity {
    private EMClientRepository mRepository;
    /**
     * Assigned on a pool thread by init. It stays null when the network check fails, so readers
     * must handle null.
     */
    public static FilterData filterData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * 需要时先弹出隐私协议授权界面，同意后再初始化
         */
        if (PrivacyAgreementUtils.isShowPrivacyAgreement()) {
            PrivacyAgreementUtils.showDialog(this, new PrivacyAgreementUtils.OnAgreeListener() {
                @Override
                public void onAgreeClick() {
                    init();
                }
            });
        } else {
            init();
        }
    }

    public static FilterData getFilterData() {
        return filterData;
    }

    public void init() {
        ((BaseApplication) getApplication()).init2();

        //Emclient初始化
        mRepository = new EMClientRepository();

        // Runs off the main thread. Each ModelUtil value is set on the new FilterData only when it
        // is non-null, so any missing part stays unset.
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // 判断当前网络是否可用
                if (Utils.isNetworkAvailable()) {
                    filterData = new FilterData();
                    if (ModelUtil.getLocationData() != null) {
                        filterData.setLocation(ModelUtil.getLocationData());
                    }

                    if (ModelUtil.getDepartmentData() != null) {
                        filterData.setDepartment(ModelUtil.getDepartmentData());
                    }

                    if (ModelUtil.getIllnessData() != null) {
                        filterData.setIllness(ModelUtil.getIllnessData());
                    }

                    if (ModelUtil.getCompositeData() != null) {
                        filterData.setComposite(ModelUtil.getCompositeData());
                    }

                    if (ModelUtil.getRecommendData() != null) {
                        filterData.setRecommend(ModelUtil.getRecommendData());
                    }
                }
            }
        });

        String account = Utils.getValue("my_count");
        String password = Utils.getValue("my_password");

        DemoHelper.getInstance().setAutoLogin(false);

        // Both stored values must be non-empty. DemoHelper is initialized before LoginUtils.login
        // uses the repository. This branch never calls start(), so the delayed jump to
        // MainActivity happens only when the credentials are missing.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            DemoHelper.getInstance().init(BaseApplication.getInstance());
            LoginUtils.login(this, account, password, true, mRepository);
        }else {
            start();
        }
    }

    private void start() {
        //在开屏页面停留两秒
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                jumpNext();
            }
        }.sendEmptyMessageDelayed(0, 2000);
    }

    private void jumpNext() {
        LogUtils.e(Utils.getValue("user_id") + "*************************");
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // finish removes the splash from the back stack, so pressing Back in MainActivity does not
        // return here.
        finish();
    }
}
