/*
 * Typed binding for the dialog_download_progress layout, holding that layout's progress bar,
 * progress text and update button as final fields. Static inflate and bind factories create or
 * attach an instance. Each factory ends in ViewDataBinding.inflateInternal or bind with this
 * layout's resource id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so the object returned is a
 * concrete subclass that the data binding library builds for this layout.
 */
package com.melleno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melleno.R;

public abstract class DialogDownloadProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTxt;

  @NonNull
  public final TextView updateBtn;

  /**
   * Subclasses call this once they have located the views. The fields are final, so each view
   * reference stays fixed for the life of the binding.
   */
  protected DialogDownloadProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView progressTxt, TextView updateBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.progressTxt = progressTxt;
    this.updateBtn = updateBtn;
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root only supplies layout parameters unless attachToRoot is true, in
    // which case the inflated layout is also added to root.
    return ViewDataBinding.<DialogDownloadProgressBinding>inflateInternal(inflater, com.melleno.R.layout.dialog_download_progress, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and receives no layout parameters
    // from a container.
    return ViewDataBinding.<DialogDownloadProgressBinding>inflateInternal(inflater, com.melleno.R.layout.dialog_download_progress, null, false, component);
  }

  public static DialogDownloadProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDownloadProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from dialog_download_progress for the cast to this binding
    // type to hold.
    return (DialogDownloadProgressBinding)bind(component, view, com.melleno.R.layout.dialog_download_progress);
  }
}
