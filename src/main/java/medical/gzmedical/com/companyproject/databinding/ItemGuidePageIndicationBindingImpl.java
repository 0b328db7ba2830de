/*
 * Concrete binding for the guide page indication item. The constructor collects the layout's views
 * into a one-slot array, stores slot 0 as indicationImg, clears that view's tag and marks the
 * binding dirty. The layout has no variables or observable fields. As a result, executeBindings
 * only resets the dirty flags, setVariable returns true for any id, and field changes never
 * trigger a rebind.
 */
package medical.gzmedical.com.companyproject.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeui.widget.CircularBeadImageView;

@SuppressWarnings("unchecked")
public class ItemGuidePageIndicationBindingImpl extends ItemGuidePageIndicationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemGuidePageIndicationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of length 1, with no include or id table to
        // consult.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemGuidePageIndicationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircularBeadImageView) bindings[0]
            );
        // Clearing the tag drops the marker that was used to find this view during mapping.
        this.indicationImg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and requestRebind schedules executeBindings to clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
     * All bits start set, so hasPendingBindings reports true until executeBindings resets the
     * flags to zero.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
