/*
 * Binds the item_schedule_sub layout: a root LinearLayout and four views with ids (num,
 * numContent, numHint and time), found once by mapBindings. They are handed to the superclass in
 * slot order 1 to 4, and the invalidate and execute cycle changes only mDirtyFlags.
 */
package medical.gzmedical.com.companyproject.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import medical.gzmedical.com.companyproject.R;

/**
 * Binding for item_schedule_sub. It declares no variables, so executing bindings only clears the dirty flag.
 */
public class ItemScheduleSubBindingImpl extends ItemScheduleSubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root, so the four ids take slots 1 to 4 and mapBindings is sized
        // 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.num, 1);
        sViewsWithIds.put(R.id.numContent, 2);
        sViewsWithIds.put(R.id.numHint, 3);
        sViewsWithIds.put(R.id.time, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemScheduleSubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemScheduleSubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, so changing a view's type in the layout
        // makes this line throw ClassCastException.
        super(bindingComponent, root, 0,
            (TextView) bindings[1],
            (ConstraintLayout) bindings[2],
            (TextView) bindings[3],
            (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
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
            // Stays true from construction until the first executeBindings, because the flag
            // starts out non-zero.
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
     * All bits start set, so pending work is reported before invalidateAll sets the flag to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
