/*
 * RecyclerView holder that keeps a binding of type T next to its root view, so the adapters in
 * this package can reach the binding again.
 */
package com.melleno.databinding.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DataBindingViewHolder<T> extends RecyclerView.ViewHolder {
    T dataBinding;

    DataBindingViewHolder(@NonNull View itemView, T dataBinding) {
        super(itemView);
        this.dataBinding = dataBinding;
    }
}
