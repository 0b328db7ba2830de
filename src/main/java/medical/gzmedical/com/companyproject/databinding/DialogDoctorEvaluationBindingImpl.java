/*
 * Binds the dialog_doctor_evaluation layout, which has no variables. A static map puts 13 view ids
 * into slots 1 to 13 of a 14-slot array, with the root LinearLayout in slot 0. mapBindings fills
 * the array from the view tree, and the private constructor casts each slot to an EditText, an
 * ImageView or a TextView for the superclass. invalidateAll sets one dirty bit and schedules
 * executeBindings, which only clears that bit.
 */
package medical.gzmedical.com.companyproject.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import medical.gzmedical.com.companyproject.R;

/**
 * Binding for dialog_doctor_evaluation. It declares no variables, so executing bindings only clears the dirty flag.
 */
public class DialogDoctorEvaluationBindingImpl extends DialogDoctorEvaluationBinding {

    /**
     * No included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the appraise field, slots 2 to 6 and 7 to 11 are the two rows of five start
        // views, and slots 12 and 13 are the cancel and confirm views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appraise, 1);
        sViewsWithIds.put(R.id.start11, 2);
        sViewsWithIds.put(R.id.start12, 3);
        sViewsWithIds.put(R.id.start13, 4);
        sViewsWithIds.put(R.id.start14, 5);
        sViewsWithIds.put(R.id.start15, 6);
        sViewsWithIds.put(R.id.start21, 7);
        sViewsWithIds.put(R.id.start22, 8);
        sViewsWithIds.put(R.id.start23, 9);
        sViewsWithIds.put(R.id.start24, 10);
        sViewsWithIds.put(R.id.start25, 11);
        sViewsWithIds.put(R.id.wToolsDialogCancelId, 12);
        sViewsWithIds.put(R.id.wToolsDialogConfirmId, 13);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public DialogDoctorEvaluationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus 13 mapped views; this size and the map have to change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DialogDoctorEvaluationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slot order 1 to 13: slot 1 is cast to EditText, slots 2 to 11 to
        // ImageView and slots 12 and 13 to TextView. A cast that does not match the layout throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0,
            (EditText) bindings[1],
            (ImageView) bindings[2],
            (ImageView) bindings[3],
            (ImageView) bindings[4],
            (ImageView) bindings[5],
            (ImageView) bindings[6],
            (ImageView) bindings[7],
            (ImageView) bindings[8],
            (ImageView) bindings[9],
            (ImageView) bindings[10],
            (ImageView) bindings[11],
            (TextView) bindings[12],
            (TextView) bindings[13]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag mapBindings used on the root before setRootTag stores this binding
        // there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag used.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll until executeBindings next runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set while storing nothing, because there are no variables
        // to hold.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; resetting the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x1, which happens after this
     * initializer runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
