/*
 * Base adapter for a RecyclerView whose rows all share one data-binding layout of type T.
 * onCreateViewHolder works out the layout id, inflates it, runs the onDataBindingInit hook once
 * per created holder, and wraps the binding in a DataBindingViewHolder. onBindViewHolder then
 * hands that same binding to the subclass's onBind for each position. The context passed to the
 * constructor is used for every inflation.
 */
package com.melleno.databinding.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter使用泛型传递 DataBindingUtil.inflate的生成类 的获取方式，如：Item布局名称为item_data.xml
 * public class ItemDataAdapter extends WToolsDataBindingRecyclerViewAdapter<ItemDataBinding>{}
 *
 * 设置布局id有两种方式：1、在Adapter类上添加DataBindingRecyclerViewItemId注解。2、getRecyclerViewItemId()中返回布局id。
 */
public abstract class WToolsDataBindingRecyclerViewAdapter<T extends ViewDataBinding> extends RecyclerView.Adapter<DataBindingViewHolder<T>> {

    protected Context context;

    public WToolsDataBindingRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public DataBindingViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The annotation on the subclass wins. getRecyclerViewItemId() is asked only when the
        // annotation gives 0.
        int itemId = WAnnotationUtils.getDataBindingRecyclerViewItemId(this);
        if (itemId <= 0) {
            itemId = getRecyclerViewItemId();
        }
        if (itemId <= 0) {
            // Thrown on every holder creation if neither source yields a positive id.
            throw new RuntimeException("WToolsDataBindingRecyclerViewAdapter的DataBindingRecyclerViewItemId为null!");
        }
        // With attachToRoot false, RecyclerView itself adds the row view to parent later.
        T dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), itemId, parent, false);
        // Runs once per new holder rather than per bind, so it suits setup that must not repeat on
        // reuse.
        onDataBindingInit(dataBinding);
        return new DataBindingViewHolder<T>(dataBinding.getRoot(), dataBinding);
    }

    @Override
    public void onBindViewHolder(DataBindingViewHolder<T> holder, int position) {
        // The binding was stored at creation time, so reused holders give back the same binding
        // object.
        onBind(holder.dataBinding, holder.dataBinding.getRoot(), position);
    }

    protected abstract void onBind(T binding, View rootView, int position);

    /**
     * Returns 0 by default, which leaves the class annotation as the only source unless a subclass
     * overrides this.
     */
    protected int getRecyclerViewItemId() {
        return 0;
    }

    protected void onDataBindingInit(T dataBinding) {
    }

}
