/*
 * Gives typed access to the views of the dialog_doctor_evaluation layout. These are an EditText,
 * ten image views in two groups of five (start11 to start15 and start21 to start25), and two text
 * views. Instances come from the static inflate or bind methods. The overloads without a component
 * use DataBindingUtil's default component and delegate to the overloads that take one. Those
 * overloads name the layout id and hand the real work to ViewDataBinding.
 */
package medical.gzmedical.com.companyproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import medical.gzmedical.com.companyproject.R;

public abstract class DialogDoctorEvaluationBinding extends ViewDataBinding {
  @NonNull
  public final EditText appraise;

  @NonNull
  public final ImageView start11;

  @NonNull
  public final ImageView start12;

  @NonNull
  public final ImageView start13;

  @NonNull
  public final ImageView start14;

  @NonNull
  public final ImageView start15;

  @NonNull
  public final ImageView start21;

  @NonNull
  public final ImageView start22;

  @NonNull
  public final ImageView start23;

  @NonNull
  public final ImageView start24;

  @NonNull
  public final ImageView start25;

  @NonNull
  public final TextView wToolsDialogCancelId;

  @NonNull
  public final TextView wToolsDialogConfirmId;

  /**
   * All thirteen views are stored as final fields after the superclass receives the binding
   * component, the root and the number of observed local fields. A subclass must supply them in
   * exactly this parameter order.
   */
  protected DialogDoctorEvaluationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText appraise, ImageView start11, ImageView start12,
      ImageView start13, ImageView start14, ImageView start15, ImageView start21, ImageView start22,
      ImageView start23, ImageView start24, ImageView start25, TextView wToolsDialogCancelId,
      TextView wToolsDialogConfirmId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appraise = appraise;
    this.start11 = start11;
    this.start12 = start12;
    this.start13 = start13;
    this.start14 = start14;
    this.start15 = start15;
    this.start21 = start21;
    this.start22 = start22;
    this.start23 = start23;
    this.start24 = start24;
    this.start25 = start25;
    this.wToolsDialogCancelId = wToolsDialogCancelId;
    this.wToolsDialogConfirmId = wToolsDialogConfirmId;
  }

  @NonNull
  public static DialogDoctorEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component here so that callers without one still reach the same
    // inflateInternal path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDoctorEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, so root must not be null in
    // that case.
    return ViewDataBinding.<DialogDoctorEvaluationBinding>inflateInternal(inflater, R.layout.dialog_doctor_evaluation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDoctorEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDoctorEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned binding's root is detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<DialogDoctorEvaluationBinding>inflateInternal(inflater, R.layout.dialog_doctor_evaluation, null, false, component);
  }

  public static DialogDoctorEvaluationBinding bind(@NonNull View view) {
    // Delegates with the default component, which may be null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDoctorEvaluationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast turns the general binding returned for dialog_doctor_evaluation into this class.
    return (DialogDoctorEvaluationBinding)bind(component, view, R.layout.dialog_doctor_evaluation);
  }
}
