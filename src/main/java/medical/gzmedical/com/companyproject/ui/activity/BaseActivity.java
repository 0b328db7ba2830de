/*
 * Gives screens a shared base. onCreate wraps each subclass in a LoadingPager, records screen size
 * in static fields and forces portrait. Each live instance is tracked in static lists so that exit
 * and toShoppingHome can finish many screens at once. Subclasses supply initSuccessView, initData
 * and initListener, which run in that order when the pager builds its success view. They may
 * override initServerData to report the load result. A fast right swipe that starts at the left
 * edge finishes any screen except MainActivity.
 */
package medical.gzmedical.com.companyproject.ui.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedList;
import java.util.List;

import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.base.SystemBarTintManager;
import medical.gzmedical.com.companyproject.ui.activity.eStoreActivity.H5ShopActivity;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public abstract class BaseActivity extends AppCompatActivity {	// 基类

    /**
     * Holds every BaseActivity created, in creation order; onDestroy removes each one.
     */
    private static List<AppCompatActivity> activities = new LinkedList<AppCompatActivity>();
    /**
     * Tracks the same screens as activities, minus H5ShopActivity instances, so toShoppingHome
     * leaves the shop page open.
     */
    private static List<AppCompatActivity> nonShopActivities = new LinkedList<>();
    private LoadingPager loadingPage;
    private Activity mCurActivity;

    public Activity getCurActivity() {
        return mCurActivity;
    }

    /**
     * Values recorded at ACTION_DOWN are compared with the ACTION_UP position to detect the edge
     * swipe.
     */
    private int downX = 0,downY = 0;
    private int deltaX = 0;
    private long downTime;
    private long mPreTime;


    //定义两个静态的变量
    public static int width;
    /**
     * These are shared by all subclasses and overwritten by whichever screen was created last.
     */
    public static int height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e("+++++++++++++++++pakage is:"+getClass().getPackage()+"    ++++++++    activityName is: "+getClass().getSimpleName());
        // The init hook runs before the pager exists and before any content view is set.
        init();
        loadingPage = new LoadingPager(UIUtils.getContext()) {
            @Override
            public View initSuccessView() {
                View view = BaseActivity.this.initSuccessView();
                // initData runs only after initSuccessView has found the views, so subclasses can
                // use those fields safely in it.
                BaseActivity.this.initData();
                BaseActivity.this.initListener();
                return view;
            }

            @Override
            public LoadingPager.LoadedResult initData() {
                return BaseActivity.this.initServerData();
            }
        };
        setContentView(loadingPage);
        // Loading starts only after the pager has been set as the content view.
        loadData();
        if(!(this instanceof H5ShopActivity)){
            nonShopActivities.add(this);
        }
        activities.add(this);

        /**
         * 屏幕的宽度值，高度值（像素）
         */
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;

        // Every subclass ends up locked to portrait, whatever its manifest requests.
        if(getRequestedOrientation()!= ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void loadData() {
        if(loadingPage != null){
            loadingPage.loadData();
        }
    }
    
    public abstract void initData();// 初始化数据

    public abstract void initListener();// 初始化事件监听

    protected abstract View initSuccessView();// 初始化成功的界面

    protected LoadingPager.LoadedResult initServerData() { //加载服务器数据，子类可以不实现
        return LoadingPager.LoadedResult.SUCCESS;
    }

    public void init(){

    }

    @Override
    protected void onDestroy() {
        activities.remove(this);
        nonShopActivities.remove(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        mCurActivity = this;
        super.onResume();
    }

    public static void exit() {
        // Finishes screens by index from newest to oldest.
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
    }

    public static void toShoppingHome(){
        // Finishes every tracked screen except H5ShopActivity instances.
        for(AppCompatActivity activity : nonShopActivities){
            activity.finish();
        }
    }

    private void setBar(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * 改变状态栏的颜色
     */
    public  void setStatusBarColor(int color) {

        // Translucent status is enabled only on KitKat and later; the tint manager then colours
        // the area behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
        }

        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintColor(color);
    }

    public int getVersionCode() {
        PackageManager manager = getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns -1 when the package info could not be read.
        if (info != null)
            return info.versionCode;
        else
            return -1;
    }

    /**
     * Takes a View so a layout's onClick attribute can bind to it directly.
     */
    public  void back(View view){
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch(action){
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                deltaX = (int) (downX - ev.getX());
                // Example: a press at x=50 released at x=400 gives deltaX=-350, which qualifies.
                // The gesture must also move further right than vertically and finish within 500
                // ms.
                if(downX < 100 && deltaX < -300){//当点击开始是在屏幕左边缘 而且 滑动的距离超出一定值
                    if(!(getCurActivity() instanceof MainActivity)){//不是首页就可以finish
                        if((ev.getX()-downX) > Math.abs(ev.getY()-downY) && System.currentTimeMillis()-downTime< 500){//向右滑动且滑动比较快
                            finish();
                        }
                    }
                }
                break;
        }

        // This test runs for every event type, using the last down position and time. Slow or
        // non-rightward gestures are dispatched normally.
        if(!(ev.getX()-downX > Math.abs(ev.getY()-downY) && System.currentTimeMillis()-downTime< 500)){ //滑动时间比较长或者不是向右滑动时，正常执行
            return super.dispatchTouchEvent(ev);
        }

        if(!(getCurActivity() instanceof MainActivity)){//不是首页就可以finish
            // A qualifying edge swipe is consumed here, so child views do not receive it.
            if(downX < 100 && deltaX < -300){//当点击开始是在屏幕左边缘 而且 滑动的距离超出一定值
                return true;//消费（返回）
            }
        }

        return super.dispatchTouchEvent(ev);
    }
}
