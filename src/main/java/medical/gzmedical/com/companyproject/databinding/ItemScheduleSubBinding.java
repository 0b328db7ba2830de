/*
 * Gives typed access to the item_schedule_sub layout's views: the num, numHint and time text views
 * and the numContent ConstraintLayout. Subclasses supply these views already looked up in the
 * layout, and the constructor stores them as final fields. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_schedule_sub. The bind overloads end in the
 * library's bind with that same id. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package medical.gzmedical.com.companyproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import medical.gzmedical.com.companyproject.R;

public abstract class ItemScheduleSubBinding extends ViewDataBinding {
  @NonNull
  public final TextView num;

  @NonNull
  public final ConstraintLayout numContent;

  @NonNull
  public final TextView numHint;

  @NonNull
  public final TextView time;

  /**
   * The constructor takes the views in the same order as the fields, so callers must match num,
   * numContent, numHint, time.
   */
  protected ItemScheduleSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView num, ConstraintLayout numContent, TextView numHint, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.num = num;
    this.numContent = numContent;
    this.numHint = numHint;
    this.time = time;
  }

  @NonNull
  public static ItemScheduleSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates so that both parent-aware paths share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScheduleSubBinding>inflateInternal(inflater, R.layout.item_schedule_sub, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScheduleSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScheduleSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach the returned root itself.
    return ViewDataBinding.<ItemScheduleSubBinding>inflateInternal(inflater, R.layout.item_schedule_sub, null, false, component);
  }

  public static ItemScheduleSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScheduleSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_schedule_sub.
    return (ItemScheduleSubBinding)bind(component, view, R.layout.item_schedule_sub);
  }
}
