/*
 * Base adapter for a RecyclerView whose rows may use different data-binding layouts. The layout id
 * returned for a position also serves as its view type. RecyclerView therefore passes that id back
 * into onCreateViewHolder to choose what to inflate, and reuses holders only among rows that share
 * a layout. Each created binding goes through onDataBindingInit once. onBind later receives the
 * binding, its root, the layout id and the position.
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
 * 多布局的RecyclerViewAdapter的DataBinding封装。
 *
 * getDataBindingLayoutId(position)返回的布局id同时作为ItemViewType使用。
 */
public abstract class WToolsDataBindingRecyclerViewMultiTypeAdapter extends RecyclerView.Adapter<DataBindingViewHolder<ViewDataBinding>> {

    protected Context context;

    public WToolsDataBindingRecyclerViewMultiTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, if position 3 returns R.layout.a, the holder for row 3 is created from, or
        // recycled among, R.layout.a rows only.
        return getDataBindingLayoutId(position);
    }

    @NonNull
    @Override
    public DataBindingViewHolder<ViewDataBinding> onCreateViewHolder(@NonNull ViewGroup parent, int dataBindingLayoutId) {
        // The viewType parameter is the layout id from getItemViewType, so it must be a valid
        // layout resource.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), dataBindingLayoutId, parent, false);
        onDataBindingInit(dataBinding);
        return new DataBindingViewHolder<ViewDataBinding>(dataBinding.getRoot(), dataBinding);
    }

    @Override
    public void onBindViewHolder(DataBindingViewHolder dataBindingViewHolder, int position) {
        ViewDataBinding binding = (ViewDataBinding) dataBindingViewHolder.dataBinding;
        // getItemViewType() returns the holder's layout id, which lets onBind tell which binding
        // class to cast to.
        onBind(binding, binding.getRoot(), dataBindingViewHolder.getItemViewType(), position);
    }

    protected abstract int getDataBindingLayoutId(int position);

    protected abstract void onBind(ViewDataBinding binding, View rootView, int dataBindingLayoutId, int position);

    /**
     * Called once per created holder, before any bind, for setup shared across reuses.
     */
    protected void onDataBindingInit(ViewDataBinding dataBinding) {
    }

}
