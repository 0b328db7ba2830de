/*
 * Connects ten views of an inflated layout to the matching fields of an AddNewDocumentActivity,
 * and later clears them. The constructor looks up each view by resource id and writes it straight
 * into the target's fields, so the views are usable as soon as construction returns. unbind nulls
 * the same fields, drops the target, and can run only once.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;

public class AddNewDocumentActivity_ViewBinding<T extends AddNewDocumentActivity> implements Unbinder {
  protected T target;

  public AddNewDocumentActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // from source or the view has a different type, so the layout must contain every id below.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mHeadImg = finder.findRequiredViewAsType(source, R.id.rl_headImg, "field 'mHeadImg'", RelativeLayout.class);
    target.mCIVHeadImg = finder.findRequiredViewAsType(source, R.id.civ_headImg, "field 'mCIVHeadImg'", CircleImageView.class);
    target.mTvBirthday = finder.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mUsername = finder.findRequiredViewAsType(source, R.id.et_username, "field 'mUsername'", EditText.class);
    target.mBirthday = finder.findRequiredViewAsType(source, R.id.rl_birthday, "field 'mBirthday'", RelativeLayout.class);
    target.mCreate = finder.findRequiredViewAsType(source, R.id.btn_create, "field 'mCreate'", Button.class);
    target.mMan = finder.findRequiredViewAsType(source, R.id.rbtn_man, "field 'mMan'", RadioButton.class);
    target.mWoman = finder.findRequiredViewAsType(source, R.id.rbtn_woman, "field 'mWoman'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null here and throws, because the last step below clears
    // this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mHeadImg = null;
    target.mCIVHeadImg = null;
    target.mTvBirthday = null;
    target.mUsername = null;
    target.mBirthday = null;
    target.mCreate = null;
    target.mMan = null;
    target.mWoman = null;

    this.target = null;
  }
}
