/*
 * Looks up the hospital introduction screen's twenty views by resource id and stores them in the
 * matching fields of a HospitalIntroduceActivity, then clears those same fields on unbind. The
 * constructor does all the binding at once, so the activity's view fields are usable as soon as it
 * returns. unbind may be called only once; after it the activity's view fields are null again.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

/**
 * Generic over T so that subclasses of the activity can reuse the same binding. It writes straight
 * into the activity's package-visible fields, which is why it sits in the same package.
 */
public class HospitalIntroduceActivity_ViewBinding<T extends HospitalIntroduceActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public HospitalIntroduceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view has
    // another type. A layout change that drops one of these ids therefore fails at bind time
    // rather than later.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mHospitalPhoto = finder.findRequiredViewAsType(source, R.id.iv_hospitalPhoto, "field 'mHospitalPhoto'", ImageView.class);
    target.mHospitalPhotoNum = finder.findRequiredViewAsType(source, R.id.tv_hospitalPhotoNum, "field 'mHospitalPhotoNum'", TextView.class);
    target.mHospitalName = finder.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'mHospitalName'", TextView.class);
    target.mPeopleNum = finder.findRequiredViewAsType(source, R.id.tv_peopleNum, "field 'mPeopleNum'", TextView.class);
    target.mStarLevel = finder.findRequiredViewAsType(source, R.id.rt_starLevel, "field 'mStarLevel'", RatingBar.class);
    target.mTothere = finder.findRequiredViewAsType(source, R.id.rl_tothere, "field 'mTothere'", RelativeLayout.class);
    target.mToConsult = finder.findRequiredViewAsType(source, R.id.bt_toConsult, "field 'mToConsult'", Button.class);
    target.mAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddress'", TextView.class);
    target.mPhoneNum = finder.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'mPhoneNum'", TextView.class);
    target.mDoBusinessTime = finder.findRequiredViewAsType(source, R.id.tv_doBusinessTime, "field 'mDoBusinessTime'", TextView.class);
    target.mDepartmentType = finder.findRequiredViewAsType(source, R.id.tv_departmentType, "field 'mDepartmentType'", TextView.class);
    target.mProfessionAt = finder.findRequiredViewAsType(source, R.id.tv_professionAt, "field 'mProfessionAt'", TextView.class);
    target.mVehicle = finder.findRequiredViewAsType(source, R.id.tv_vehicle, "field 'mVehicle'", TextView.class);
    target.mComments = finder.findRequiredViewAsType(source, R.id.rl_comments, "field 'mComments'", RelativeLayout.class);
    target.mCommentCount = finder.findRequiredViewAsType(source, R.id.tv_commentCount, "field 'mCommentCount'", TextView.class);
    target.mLoadMore = finder.findRequiredViewAsType(source, R.id.tv_loadMore, "field 'mLoadMore'", TextView.class);
    target.mDoComment = finder.findRequiredViewAsType(source, R.id.bt_doComment, "field 'mDoComment'", Button.class);
    target.mRVComments = finder.findRequiredViewAsType(source, R.id.rv_comments, "field 'mRVComments'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mHospitalPhoto = null;
    target.mHospitalPhotoNum = null;
    target.mHospitalName = null;
    target.mPeopleNum = null;
    target.mStarLevel = null;
    target.mTothere = null;
    target.mToConsult = null;
    target.mAddress = null;
    target.mPhoneNum = null;
    target.mDoBusinessTime = null;
    target.mDepartmentType = null;
    target.mProfessionAt = null;
    target.mVehicle = null;
    target.mComments = null;
    target.mCommentCount = null;
    target.mLoadMore = null;
    target.mDoComment = null;
    target.mRVComments = null;

    // Cleared last, after every field is nulled, so the binding no longer references the activity.
    this.target = null;
  }
}
