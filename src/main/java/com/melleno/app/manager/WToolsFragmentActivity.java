/*
 * Activity that owns a top-level WToolsFragmentManager built on the support fragment manager and
 * plugs it into WActivity's back chain. A back press goes to the manager's current fragment before
 * the activity's onBackDown and double-press exit.
 */
package com.melleno.app.manager;

import com.melleno.app.activity.WActivity;

public class WToolsFragmentActivity extends WActivity {

    public WToolsFragmentManager mWToolsFragmentManager;

    @Override
    protected boolean onFragmentBackDown() {
        if(mWToolsFragmentManager != null && mWToolsFragmentManager.currentFragmentBackDown()){
            return true;
        }
        return super.onFragmentBackDown();
    }

    protected void setWToolsFragmentManager(WToolsFragmentManager fragmentManager) {
        this.mWToolsFragmentManager = fragmentManager;
    }

    protected void createContentFragmentManager() {
        // android.R.id.content is the window's root content frame, so fragments fill it without a
        // container layout of their own.
        createFragmentManager(android.R.id.content);
    }

    protected void createContentFragmentManager(WToolsEnumConstants.OperateType operateType) {
        createFragmentManager(android.R.id.content, operateType);
    }

    protected void createFragmentManager(int containerViewId) {
        initWToolsFragmentManager();
        mWToolsFragmentManager = new WToolsFragmentManager(getSupportFragmentManager(), containerViewId);
    }

    protected void createFragmentManager(int containerViewId, WToolsEnumConstants.OperateType operateType) {
        initWToolsFragmentManager();
        mWToolsFragmentManager = new WToolsFragmentManager(getSupportFragmentManager(), containerViewId, operateType);
    }

    private void initWToolsFragmentManager() {
        // Any earlier manager gets removeAllFragment before it is replaced.
        if (mWToolsFragmentManager != null) {
            mWToolsFragmentManager.removeAllFragment();
            mWToolsFragmentManager = null;
        }
    }
}
