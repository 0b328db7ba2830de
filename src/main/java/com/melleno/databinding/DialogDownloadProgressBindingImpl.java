/*
 * Binds the download-progress dialog layout. The constructor collects the inflated views into an
 * array, passes the progress bar and the two text views to the base binding, and marks the binding
 * dirty so the first rebind runs. A single dirty bit is the only state the methods share:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * object's lock.
 */
package com.melleno.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.melleno.R;

/**
 * Binding for dialog_download_progress. It declares no variables, so executing bindings only clears the dirty flag.
 */
public class DialogDownloadProgressBindingImpl extends DialogDownloadProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array, and slot 0 holds the root, so three ids
        // plus the root give the size 4 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.progressTxt, 2);
        sViewsWithIds.put(R.id.updateBtn, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DialogDownloadProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogDownloadProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which fits onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0,
            (ProgressBar) bindings[1],
            (TextView) bindings[2],
            (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the binding counts as dirty even before invalidateAll narrows
     * it to the single bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
