/*
 * Gives typed access to the item_guide_page_indication layout and exposes its one
 * CircularBeadImageView as indicationImg. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the library's bind, using that layout id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overload that
 * takes one.
 */
package medical.gzmedical.com.companyproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeui.widget.CircularBeadImageView;

import medical.gzmedical.com.companyproject.R;

public abstract class ItemGuidePageIndicationBinding extends ViewDataBinding {
  @NonNull
  public final CircularBeadImageView indicationImg;

  /**
   * Subclasses pass in the image view they already located in the layout, and _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected ItemGuidePageIndicationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularBeadImageView indicationImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicationImg = indicationImg;
  }

  @NonNull
  public static ItemGuidePageIndicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routing through the four-argument overload keeps a single inflateInternal call for the
    // parent-aware path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGuidePageIndicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGuidePageIndicationBinding>inflateInternal(inflater, R.layout.item_guide_page_indication, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGuidePageIndicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGuidePageIndicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root with no parent layout params.
    return ViewDataBinding.<ItemGuidePageIndicationBinding>inflateInternal(inflater, R.layout.item_guide_page_indication, null, false, component);
  }

  public static ItemGuidePageIndicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGuidePageIndicationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_guide_page_indication.
    return (ItemGuidePageIndicationBinding)bind(component, view, R.layout.item_guide_page_indication);
  }
}
