/*
 * Binds the item_appointment layout: the root LinearLayout plus five TextViews with ids (date,
 * week and three register views), all found once in the constructor by mapBindings and stored in
 * the superclass. The constructor's invalidateAll sets bit 0 and requests a rebind,
 * hasPendingBindings reports that bit, and executeBindings resets it without touching any view.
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

import medical.gzmedical.com.companyproject.R;

/**
 * Binding for item_appointment. It declares no variables, so executing bindings only clears the dirty flag.
 */
public class ItemAppointmentBindingImpl extends ItemAppointmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array; slot 0 is kept for the root, so the five
        // ids take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.register1, 2);
        sViewsWithIds.put(R.id.register2, 3);
        sViewsWithIds.put(R.id.register3, 4);
        sViewsWithIds.put(R.id.week, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemAppointmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, made up of the root plus five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemAppointmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (TextView) bindings[1],
            (TextView) bindings[2],
            (TextView) bindings[3],
            (TextView) bindings[4],
            (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to root, so the
        // binding can be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first pending-bindings pass has work to do, even though that work only
        // resets the flag.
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
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
