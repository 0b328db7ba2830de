/*
 * Application base that stores itself in a static field on creation, installs MultiDex, and then
 * calls the onInit hook. The static helpers all go through mApplication, so they work only after
 * onCreate has run.
 */
package com.melleno.app.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDex;

import com.melleno.constants.WConstants;

public class WApplication extends Application {

    protected static WApplication mApplication;

    public static WApplication getStaticInstance(){
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        onInit();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so the extra dex files are loaded before onCreate runs.
        MultiDex.install(this);
    }

    protected void onInit(){

    }

    public static String fileProviderName(){
        return mApplication.getPackageName() + ".wtools";
    }

    // 完全退出app
    public static void exit(){
        System.exit(0);
    }

    public static SharedPreferences getDefaultSharedPreferences(){
        return mApplication.getSharedPreferences(WConstants.SP_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getDefaultEditor(){
        return getDefaultSharedPreferences().edit();
    }

}
