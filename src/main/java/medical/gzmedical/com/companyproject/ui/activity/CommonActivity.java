/*
 * Offers a lighter base activity. It sets a BaseFrameLayout as its content, records screen size in
 * static fields and keeps its own static list of live instances so exit can finish them. Static
 * helpers read the default SharedPreferences through the application instance, so callers need no
 * activity reference.
 */
package medical.gzmedical.com.companyproject.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedList;
import java.util.List;

import medical.gzmedical.com.companyproject.BaseApplication;

public class CommonActivity extends AppCompatActivity {
    /**
     * This list is kept apart from BaseActivity's, so this exit finishes only CommonActivity
     * instances.
     */
    private static List<AppCompatActivity> activities = new LinkedList<>();

    private Activity currentActivity;
    private BaseFrameLayout layoutManager;
    //定义两个静态的变量
    public static int width;
    /**
     * These are separate from BaseActivity's width and height, and each onCreate here overwrites
     * them.
     */
    public static int height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activities.add(this);
        // The layout is built with the application context returned by getContext, not with this
        // activity.
        layoutManager = new BaseFrameLayout(getContext());
        setContentView(layoutManager);
        /**
         * 屏幕的宽度值，高度值（像素）
         */
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
    }

    @Override
    protected void onDestroy() {
        activities.remove(this);
        super.onDestroy();
    }

    public static Context getContext() {
        return BaseApplication.getInstance();
    }

    /**
     * Returns def when the key is absent from the default preferences.
     */
    public static Boolean getBooleanValue(String str, boolean def) {
        return getSharedPreference(getContext()).getBoolean(str, def);
    }

    public static SharedPreferences getSharedPreference(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getValue(String str) {
        // A missing key gives the empty default instead of null.
        return getSharedPreference(getContext()).getString(str, "");
    }

    public BaseFrameLayout getLayoutManager() {
        return layoutManager;
    }

    /**
     * Replacing the field does not change the view already set as content in onCreate.
     */
    public void setLayoutManager(BaseFrameLayout layoutManager) {
        this.layoutManager = layoutManager;
    }


    public static void exit() {
        // Finishes tracked screens from newest to oldest by index.
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
    }

    public  void back(View view){
        finish();
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
