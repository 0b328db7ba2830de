/*
 * Binds the dialog_appointment layout with no variables. A static map gives each view id a slot in
 * an array of 10 (slot 0 is the root LinearLayout), mapBindings fills that array from the root,
 * and the private constructor casts each slot to its view type for the superclass. One dirty bit
 * marks pending work; invalidateAll sets it and requestRebind schedules executeBindings, which
 * only clears it.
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
import androidx.recyclerview.widget.RecyclerView;

import medical.gzmedical.com.companyproject.R;

/**
 * Binding for dialog_appointment. It declares no variables, so executing bindings only clears the dirty flag.
 */
public class DialogAppointmentBindingImpl extends DialogAppointmentBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root, so the ids here use slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.fee, 2);
        sViewsWithIds.put(R.id.feeHint, 3);
        sViewsWithIds.put(R.id.nextBtn, 4);
        sViewsWithIds.put(R.id.offices, 5);
        sViewsWithIds.put(R.id.officesHint, 6);
        sViewsWithIds.put(R.id.place, 7);
        sViewsWithIds.put(R.id.placeHint, 8);
        sViewsWithIds.put(R.id.timeListRecyclerView, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DialogAppointmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 10 is root slot 0 plus slots 1 to 9; adding a view id means raising this size
        // to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogAppointmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, and each cast has to match that view's type in
        // the layout, or construction throws ClassCastException. The arguments follow slot order,
        // 1 to 9.
        super(bindingComponent, root, 0,
            (TextView) bindings[1],
            (TextView) bindings[2],
            (TextView) bindings[3],
            (TextView) bindings[4],
            (TextView) bindings[5],
            (TextView) bindings[6],
            (TextView) bindings[7],
            (TextView) bindings[8],
            (RecyclerView) bindings[9]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root view, and setRootTag then ties
        // this binding to that root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough here because there are no variables to track separately.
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
        // Accepts any variable id without storing anything, since the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all the work, and it makes hasPendingBindings report false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    /**
     * The initializer runs after the super constructor and before the constructor body, so
     * invalidateAll then narrows this from all ones to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
