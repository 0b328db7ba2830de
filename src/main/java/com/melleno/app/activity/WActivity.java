/*
 * Base activity that hides the title bar, sets its content layout from WContentLayoutId, and then
 * calls the onInitViews and onInitListeners hooks. A back press runs through a chain of
 * overridable hooks; the first to return true consumes the key. Permission results are forwarded
 * to WToolsPermissionUtils.
 */
package com.melleno.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melleno.annotation.WAnnotationUtils;
import com.melleno.utils.WToolsPermissionUtils;

/**
 * 代替 AppCompatActivity
 */
public class WActivity extends AppCompatActivity {

    /**
     * lastTime, clickCount and resettingTime (milliseconds) together track back presses for the
     * double-press exit.
     */
    private long lastTime = 0L;
    private int clickCount = 0;
    private int resettingTime = 2000;
    private boolean isDoubleClickExit = false;
    private String exitHint = "再点一次退出！";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, because window features must be requested before content
        // is added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE); // 设置没有标题
        int wContentLayoutId = WAnnotationUtils.getWContentLayoutId(this);
        // A result of 0 means no annotation, so no content view is set here.
        if(wContentLayoutId > 0){
            setContentView(wContentLayoutId);
        }
        onInitViews();
        onInitListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The order is onBackDownBefore, the fragment stack, onBackDown, then double-press exit.
        // Default handling runs only when all of them decline.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(onBackDownBefore()){
                return true;
            }
            if(onFragmentBackDown()){
                return true;
            }
            if(onBackDown()){
                return true;
            }
            if(doubleClickExit()){
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    protected boolean doubleClickExit(){
        // With resettingTime 2000, a press at t=0 shows the hint and sets the count to 1, and a
        // press at t=1500 makes it 2 and finishes. A second press at t=2500 instead restarts the
        // count at 1.
        if(isDoubleClickExit){
            // 在间隔时间内再次点击则累加次数，达到两次时退出
            if (System.currentTimeMillis() - lastTime <= resettingTime) {
                ++clickCount;
                lastTime = System.currentTimeMillis(); // 重置最后一次点击的时间
                if (clickCount >= 2) {
                    finish();
                }
            }else {
                clickCount = 1; // 设置为1，表示这是一次点击
                lastTime = System.currentTimeMillis(); // 重置最后一次的点击时间
                // A null exitHint suppresses the toast but keeps the two-press rule.
                if(exitHint != null){
                    Toast.makeText(this, exitHint, Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        }
        return false;
    }

    // 用于权限申请结果的接收
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WToolsPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected void setDoubleClickExit(boolean doubleClickExit){
        this.isDoubleClickExit = doubleClickExit;
    }

    protected void setExitHint(String exitHint){
        this.exitHint = exitHint;
    }

    protected boolean onBackDownBefore(){
        return false;
    }

    protected boolean onFragmentBackDown(){
        return false;
    }

    // 用于重写实现自己的返回按钮的点击事件
    protected boolean onBackDown(){
        return false;
    }

    protected void onInitViews(){

    }

    protected void onInitListeners(){

    }

}
