/*
 * Base fragment that inflates its layout once from getLayoutId and returns that same view whenever
 * its view is created again. onInitViews and onInitListeners run only on the first onViewCreated,
 * guarded by isFirstCreate.
 */
package com.melleno.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melleno.annotation.WAnnotationUtils;

/***
 * 代替Fragment
 */
public class WFragment extends Fragment {

    protected View contentView;
    protected boolean isFirstCreate = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Later calls return the cached view, so the same widgets are shown again. If getLayoutId
        // gives no positive id, Fragment's default onCreateView is used.
        if (contentView == null){
            int layoutId = getLayoutId();
            if(layoutId > 0){
                return contentView = inflater.inflate(layoutId, container, false);
            }
        }else {
            return contentView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected int getLayoutId(){
        return WAnnotationUtils.getWContentLayoutId(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(isFirstCreate){
            isFirstCreate = false;
            onInitViews();
            onInitListeners();
        }
    }

    protected void onInitViews(){

    }

    protected void onInitListeners(){

    }

}
