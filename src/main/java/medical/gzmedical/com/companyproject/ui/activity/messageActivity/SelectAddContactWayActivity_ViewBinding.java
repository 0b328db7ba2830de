/*
 * Assigns each view field of SelectAddContactWayActivity from the inflated layout and clears those
 * fields again on unbind. The constructor looks up seven ids in source. unbind nulls the same
 * seven fields and then the target, so a second unbind throws.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class SelectAddContactWayActivity_ViewBinding<T extends medical.gzmedical.com.companyproject.ui.activity.messageActivity.SelectAddContactWayActivity> implements Unbinder {
  protected T target;

  public SelectAddContactWayActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType casts the found view to the given class and throws, naming the field,
    // when the id is absent from source. The activity's fields must stay non-private because they
    // are assigned directly here.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mSearchFriend = finder.findRequiredViewAsType(source, R.id.ll_searchFriend, "field 'mSearchFriend'", LinearLayout.class);
    target.mMyQrCode = finder.findRequiredViewAsType(source, R.id.ll_myQrCode, "field 'mMyQrCode'", LinearLayout.class);
    target.mTakeScan = finder.findRequiredViewAsType(source, R.id.ll_takeScan, "field 'mTakeScan'", LinearLayout.class);
    target.mPhoneContactBook = finder.findRequiredViewAsType(source, R.id.ll_phoneContactBook, "field 'mPhoneContactBook'", LinearLayout.class);
    target.mID = finder.findRequiredViewAsType(source, R.id.tv_myID, "field 'mID'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice is treated as an error rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mSearchFriend = null;
    target.mMyQrCode = null;
    target.mTakeScan = null;
    target.mPhoneContactBook = null;
    target.mID = null;

    this.target = null;
  }
}
