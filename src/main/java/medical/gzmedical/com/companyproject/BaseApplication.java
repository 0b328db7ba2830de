/*
 * Application class that starts location only on request. init2 builds one LocationUtil the first
 * time it runs and starts it on every call, leaving it in the static field for other screens to
 * read.
 */
package medical.gzmedical.com.companyproject;

import com.melleno.app.application.WApplication;

import medical.gzmedical.com.companyproject.utils.location.LocationListener;
import medical.gzmedical.com.companyproject.utils.location.LocationUtil;

/**
 * 应用入口。隐私协议同意之前不做任何采集，同意后 SplashActivity 调用 init2() 开始定位。
 */
public class BaseApplication extends WApplication {

    /**
     * 当前定位，首页每 5 秒读一次它的城市，直到拿到为止。
     */
    public static LocationUtil locationUtil;

    public static BaseApplication getInstance() {
        return (BaseApplication) mApplication;
    }

    public void init2() {
        // A repeat call reuses the existing instance, so the empty success and failure callbacks
        // are registered only once.
        if (locationUtil == null) {
            locationUtil = new LocationUtil(this, new LocationListener() {
                @Override
                public void locationSuccess() {
                }

                @Override
                public void locationFailed() {
                }
            });
        }
        locationUtil.startLocation();
    }
}
