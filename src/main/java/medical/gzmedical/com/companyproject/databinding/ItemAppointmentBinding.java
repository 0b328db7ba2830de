/*
 * Binds the item_appointment layout's five text views to final fields, exposing date, week and
 * three register views to a caller. Instances are made only through the static methods. Those
 * without a component pass DataBindingUtil's default component to those with one. Those methods
 * call ViewDataBinding with the item_appointment layout id.
 */
package medical.gzmedical.com.companyproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import medical.gzmedical.com.companyproject.R;

public abstract class ItemAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView register1;

  @NonNull
  public final TextView register2;

  @NonNull
  public final TextView register3;

  @NonNull
  public final TextView week;

  /**
   * The views arrive already cast from a concrete subclass. The superclass receives the component,
   * root and number of observed local fields before the views are assigned.
   */
  protected ItemAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView register1, TextView register2, TextView register3, TextView week) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.register1 = register1;
    this.register2 = register2;
    this.register3 = register3;
    this.week = week;
  }

  @NonNull
  public static ItemAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_appointment under root. If attachToRoot is false, root only lends layout
    // parameters.
    return ViewDataBinding.<ItemAppointmentBinding>inflateInternal(inflater, R.layout.item_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the resulting root view is not attached anywhere.
    return ViewDataBinding.<ItemAppointmentBinding>inflateInternal(inflater, R.layout.item_appointment, null, false, component);
  }

  public static ItemAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppointmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for item_appointment to this class.
    return (ItemAppointmentBinding)bind(component, view, R.layout.item_appointment);
  }
}
