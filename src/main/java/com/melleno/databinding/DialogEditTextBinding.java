/*
 * Typed binding for the dialog_edit_text layout. It exposes eight views from that layout as final
 * fields: an edit field, title and hint texts, cancel and confirm texts, two ImageFilterViews and
 * a ConstraintLayout. Static inflate and bind factories all route to
 * ViewDataBinding.inflateInternal or bind with the dialog_edit_text resource id. The overloads
 * that take no component pass DataBindingUtil.getDefaultComponent(). DialogEditTextBindingImpl
 * supplies the concrete behaviour.
 */
package com.melleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melleno.R;

public abstract class DialogEditTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView back;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout cancelContent;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageFilterView deleteContext;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView title;

  /**
   * The argument order here must match the order in which DialogEditTextBindingImpl casts its
   * bindings array slots into views.
   */
  protected DialogEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView back, TextView cancel, ConstraintLayout cancelContent, TextView confirm,
      ImageFilterView deleteContext, EditText editText, TextView hint, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cancel = cancel;
    this.cancelContent = cancelContent;
    this.confirm = confirm;
    this.deleteContext = deleteContext;
    this.editText = editText;
    this.hint = hint;
    this.title = title;
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogEditTextBinding>inflateInternal(inflater, com.melleno.R.layout.dialog_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and has no container layout parameters.
    return ViewDataBinding.<DialogEditTextBinding>inflateInternal(inflater, com.melleno.R.layout.dialog_edit_text, null, false, component);
  }

  public static DialogEditTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_edit_text, or it cannot be bound as this type.
    return (DialogEditTextBinding)bind(component, view, com.melleno.R.layout.dialog_edit_text);
  }
}
