/*
 * Implements DialogShareBinding for a layout that has views but no variables or expressions.
 * Construction scans the root view once into a ten-slot array and hands the slots to the
 * superclass as typed views. Slot 0 is the root layout, and slots 1 to 9 follow the id table built
 * in the static block. The dirty-flag methods only track whether a rebind was requested, because
 * executeBindings has nothing to write into the views.
 */
package medical.gzmedical.com.companyproject.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import medical.gzmedical.com.companyproject.R;

public class DialogShareBindingImpl extends DialogShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is mapped to the index of the slot where mapBindings stores that view. Index 0
        // is left out because the root layout is found through its own tag rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qrCodeContent, 1);
        sViewsWithIds.put(R.id.qrCodeImage, 2);
        sViewsWithIds.put(R.id.bottomContent, 3);
        sViewsWithIds.put(R.id.shareHint, 4);
        sViewsWithIds.put(R.id.shareWX, 5);
        sViewsWithIds.put(R.id.sharePYQ, 6);
        sViewsWithIds.put(R.id.wxHint, 7);
        sViewsWithIds.put(R.id.cancel, 8);
        sViewsWithIds.put(R.id.closeBtn, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, so a pending binding is reported even before the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public DialogShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 is one root slot plus the nine ids mapped above. A larger index in the
        // table would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which matches onFieldChange
        // always returning false. Each cast must match the view type at that slot.
        super(bindingComponent, root, 0,
            (ConstraintLayout) bindings[3],
            (TextView) bindings[8],
            (ImageFilterView) bindings[9],
            (ConstraintLayout) bindings[1],
            (ImageFilterView) bindings[2],
            (TextView) bindings[4],
            (ImageFilterView) bindings[6],
            (ImageFilterView) bindings[5],
            (TextView) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag on the root layout so it no longer carries the marker used to locate it
        // during scanning.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can return it later for the same
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules a rebind, which then clears the flags.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing bindings only resets the flags to
            // 0. After that, hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true, and a single bit is enough.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so the value is dropped and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
