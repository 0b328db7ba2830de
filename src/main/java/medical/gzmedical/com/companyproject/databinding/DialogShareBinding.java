/*
 * Exposes the nine views of the dialog_share layout as final fields and offers static ways to get
 * a binding for it, either by inflating the layout, with or without a parent, or by binding a view
 * already inflated from it. Each plain factory passes DataBindingUtil's default component to its
 * deprecated twin, and that twin hands the dialog_share layout id to ViewDataBinding to build the
 * concrete binding.
 */
package medical.gzmedical.com.companyproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import medical.gzmedical.com.companyproject.R;

/**
 * Holds the views of the dialog_share layout, set once in the constructor. Fields are in
 * alphabetical order, which is also the order DialogShareBindingImpl passes them in.
 */
public abstract class DialogShareBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContent;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageFilterView closeBtn;

  @NonNull
  public final ConstraintLayout qrCodeContent;

  @NonNull
  public final ImageFilterView qrCodeImage;

  @NonNull
  public final TextView shareHint;

  @NonNull
  public final ImageFilterView sharePYQ;

  @NonNull
  public final ImageFilterView shareWX;

  @NonNull
  public final TextView wxHint;

  /**
   * The view arguments must arrive in parameter order, because swapping two views of the same
   * type, such as closeBtn and qrCodeImage, still compiles but stores the wrong view in each
   * field.
   */
  protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomContent, TextView cancel, ImageFilterView closeBtn,
      ConstraintLayout qrCodeContent, ImageFilterView qrCodeImage, TextView shareHint,
      ImageFilterView sharePYQ, ImageFilterView shareWX, TextView wxHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContent = bottomContent;
    this.cancel = cancel;
    this.closeBtn = closeBtn;
    this.qrCodeContent = qrCodeContent;
    this.qrCodeImage = qrCodeImage;
    this.shareHint = shareHint;
    this.sharePYQ = sharePYQ;
    this.shareWX = shareWX;
    this.wxHint = wxHint;
  }

  /**
   * root may be null; when it is not, it supplies layout params, and with attachToRoot true it
   * becomes the inflated layout's parent.
   */
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_share and returns the binding made for that layout, typed by
    // the explicit type argument.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false inflate the layout on its own without parent layout
    // params, so the caller must place the returned root view itself.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
  }

  public static DialogShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds the binding by layout id, and the cast holds because that id is
    // dialog_share.
    return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
  }
}
