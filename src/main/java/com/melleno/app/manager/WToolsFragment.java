/*
 * Fragment that can own a nested WToolsFragmentManager and reports through onFragmentDisplay when
 * it is shown. refurbishFragment records whether a redisplay comes from going back. A later
 * non-first onViewCreated passes that flag on and then clears it. Back presses go to the nested
 * manager when one exists, otherwise to onBackDown.
 */
package com.melleno.app.manager;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.melleno.app.fragment.WFragment;
import com.melleno.constants.WEnumConstants;

public class WToolsFragment extends WFragment {

    /**
     * mBaseWToolsFragmentManager is passed to each nested manager this fragment creates;
     * mWToolsFragmentManager is that nested manager.
     */
    public WToolsFragmentManager mBaseWToolsFragmentManager, mWToolsFragmentManager;
    WEnumConstants.AnimationType animationType;
    private boolean isBack; // 是否是从栈返回

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Read before super.onViewCreated, which sets isFirstCreate to false.
        boolean isFirst = isFirstCreate;
        super.onViewCreated(view, savedInstanceState);
        // When isViewPageFragment returns true, onFragmentDisplay is skipped entirely.
        if (!isViewPageFragment()){
            if(isFirst){
                onFragmentDisplay(false); // 执行加载时回调
            }else {
                onFragmentDisplay(isBack); // 出栈后继续展示时回调
                isBack = false;
            }
        }
    }

    // 更新fragment的展示状态，非首次创建时直接回调
    void refurbishFragment(boolean isBack){
        if (!isViewPageFragment()){
            // Before the first onViewCreated nothing fires here, because that call reports false
            // itself. The flag is stored either way.
            if(!isFirstCreate) onFragmentDisplay(isBack); // 首次创建时由onViewCreated回调
            this.isBack = isBack;
        }
    }

    public boolean nestingFragmentBackDown(){
        // onBackDownBefore is asked first. With a nested manager, its current fragment decides and
        // this fragment's onBackDown is not called.
        if(onBackDownBefore()){
            return true;
        }
        if(mWToolsFragmentManager != null){
            return mWToolsFragmentManager.currentFragmentBackDown();
        }else {
            return onBackDown();
        }
    }

    public WToolsFragmentManager getWToolsFragmentManager() {
        return mWToolsFragmentManager;
    }

    protected void setWToolsFragmentManager(WToolsFragmentManager fragmentManager) {
        mWToolsFragmentManager = fragmentManager;
    }

    public WToolsFragmentManager getBaseWToolsFragmentManager() {
        return mBaseWToolsFragmentManager;
    }

    void setBaseWToolsFragmentManager(WToolsFragmentManager baseWToolsFragmentManager) {
        this.mBaseWToolsFragmentManager = baseWToolsFragmentManager;
    }

    protected boolean isViewPageFragment(){
        return false;
    }

    // 当fragment被展示时回调，来源有可能来自于时进栈导致销毁，出栈时重新展示
    public void onFragmentDisplay(boolean isBack){}

    protected WToolsFragmentActivity getWToolsFragmentActivity(){
        // The cast throws ClassCastException under any other host activity, and getActivity gives
        // null while detached.
        return (WToolsFragmentActivity) getActivity();
    }

    protected void createFragmentManager(int containerViewId){
        initWToolsFragmentManager();
        mWToolsFragmentManager = new WToolsFragmentManager(this, containerViewId, mBaseWToolsFragmentManager);
    }

    protected void createFragmentManager(int containerViewId, WToolsEnumConstants.OperateType operateType){
        initWToolsFragmentManager();
        mWToolsFragmentManager = new WToolsFragmentManager(this, containerViewId, operateType,
                mBaseWToolsFragmentManager);
    }

    protected void createFragmentManager(FragmentManager fragmentManager, int containerViewId){
        initWToolsFragmentManager();
        mWToolsFragmentManager = new WToolsFragmentManager(fragmentManager, this, containerViewId,
                mBaseWToolsFragmentManager);
    }

    protected void createFragmentManager(FragmentManager fragmentManager, int containerViewId, WToolsEnumConstants.OperateType operateType){
        initWToolsFragmentManager();
        mWToolsFragmentManager = new WToolsFragmentManager(fragmentManager, this, containerViewId, operateType,
                mBaseWToolsFragmentManager);
    }

    private void initWToolsFragmentManager(){
        // Every createFragmentManager overload calls this first, so the old manager gets
        // removeAllFragment before it is dropped.
        if(mWToolsFragmentManager != null) {
            mWToolsFragmentManager.removeAllFragment();
            mWToolsFragmentManager = null;
        }
    }

    protected boolean onBackDownBefore(){
        return false;
    }

    // 当用户按了返回键时，实现回调
    protected boolean onBackDown(){
        return false;
    }
}
