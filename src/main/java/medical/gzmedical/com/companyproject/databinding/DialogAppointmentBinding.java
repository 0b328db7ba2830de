/*
 * Exposes the views of the dialog_appointment layout as typed final fields: eight text views and a
 * RecyclerView. Callers get an instance either by inflating that layout or by binding a view
 * already inflated from it. Each overload without a component argument fetches DataBindingUtil's
 * default component and forwards to the one that takes it. So the layout id appears only in the
 * two inflateInternal calls and the one bind call.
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
import androidx.recyclerview.widget.RecyclerView;

import medical.gzmedical.com.companyproject.R;

public abstract class DialogAppointmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView fee;

  @NonNull
  public final TextView feeHint;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView offices;

  @NonNull
  public final TextView officesHint;

  @NonNull
  public final TextView place;

  @NonNull
  public final TextView placeHint;

  @NonNull
  public final RecyclerView timeListRecyclerView;

  /**
   * A concrete subclass locates each view and passes it in already cast to the type declared here.
   * The first three arguments go straight to ViewDataBinding before the fields are stored.
   */
  protected DialogAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView fee, TextView feeHint, TextView nextBtn, TextView offices,
      TextView officesHint, TextView place, TextView placeHint, RecyclerView timeListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.fee = fee;
    this.feeHint = feeHint;
    this.nextBtn = nextBtn;
    this.offices = offices;
    this.officesHint = officesHint;
    this.place = place;
    this.placeHint = placeHint;
    this.timeListRecyclerView = timeListRecyclerView;
  }

  @NonNull
  public static DialogAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set through DataBindingUtil.setDefaultComponent,
    // and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the new view is
    // returned unattached, as LayoutInflater does.
    return ViewDataBinding.<DialogAppointmentBinding>inflateInternal(inflater, R.layout.dialog_appointment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated view has no parent, so the caller must add it to a
    // container.
    return ViewDataBinding.<DialogAppointmentBinding>inflateInternal(inflater, R.layout.dialog_appointment, null, false, component);
  }

  public static DialogAppointmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppointmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a general ViewDataBinding for the given layout id, so the cast
    // narrows it to this type.
    return (DialogAppointmentBinding)bind(component, view, R.layout.dialog_appointment);
  }
}
