/*
 * Binds the privacy agreement dialog's layout to its view fields. mapBindings walks the inflated
 * root once and fills a slot array: slot 0 holds the root LinearLayout, and slots 1 to 8 hold the
 * views listed in sViewsWithIds. The private constructor casts those slots into the base class
 * fields. After construction only mDirtyFlags changes: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings resets it.
 */
package medical.gzmedical.com.companyproject.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import medical.gzmedical.com.companyproject.R;

/**
 * Binding for the privacy agreement dialog. It declares no variables and no observable fields, so
 * executing bindings only clears the dirty flag.
 */
public class DialogPrivacyAgreementBindingImpl extends DialogPrivacyAgreementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id in the layout to its slot. Slot 0 belongs to the root, so numbering
        // starts at 1, and any renumbering must match the indexes the private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.content1, 2);
        sViewsWithIds.put(R.id.userServiceAgreement, 3);
        sViewsWithIds.put(R.id.privacyPolicy, 4);
        sViewsWithIds.put(R.id.content2, 5);
        sViewsWithIds.put(R.id.content3, 6);
        sViewsWithIds.put(R.id.disagree, 7);
        sViewsWithIds.put(R.id.agree, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogPrivacyAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 covers root slot 0 plus slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogPrivacyAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order of DialogPrivacyAgreementBinding, not the slot order.
        super(bindingComponent, root, 0,
            (TextView) bindings[8],
            (TextView) bindings[2],
            (TextView) bindings[5],
            (TextView) bindings[6],
            (TextView) bindings[7],
            (TextView) bindings[4],
            (TextView) bindings[1],
            (TextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root view's tag; setRootTag then records this binding on the root.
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
            // Nonzero from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
