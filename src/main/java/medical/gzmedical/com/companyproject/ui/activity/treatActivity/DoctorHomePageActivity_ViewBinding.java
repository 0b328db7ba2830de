/*
 * Binds DoctorHomePageActivity's annotated view fields to views found by id in a source, and
 * clears them again on unbind. The constructor resolves all eighteen views at once, so a layout
 * missing any one of them fails binding outright. unbind nulls the same eighteen fields and then
 * drops the target, which makes a second unbind call throw.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

/**
 * Keeps the target only between construction and unbind; a null target marks a binding already
 * released.
 */
public class DoctorHomePageActivity_ViewBinding<T extends DoctorHomePageActivity> implements Unbinder {
  protected T target;

  /**
   * Runs at ButterKnife.bind time, before the activity's initData touches any view.
   */
  public DoctorHomePageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // field name goes into that error message.
    target.mActionBarRoot = finder.findRequiredViewAsType(source, R.id.action_bar_root, "field 'mActionBarRoot'", RelativeLayout.class);
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mDoctorName = finder.findRequiredViewAsType(source, R.id.tv_doctorName, "field 'mDoctorName'", TextView.class);
    target.doctorHeaderImageView = finder.findRequiredViewAsType(source, R.id.civ_doctorImg, "field 'doctorHeaderImageView'", ImageView.class);
    target.mDoctorPosition = finder.findRequiredViewAsType(source, R.id.tv_doctorPosition, "field 'mDoctorPosition'", TextView.class);
    target.mDepartmentName = finder.findRequiredViewAsType(source, R.id.tv_departmentName, "field 'mDepartmentName'", TextView.class);
    target.mEffectScore = finder.findRequiredViewAsType(source, R.id.tv_effectScore, "field 'mEffectScore'", TextView.class);
    target.mAttitudeScore = finder.findRequiredViewAsType(source, R.id.tv_attitudeScore, "field 'mAttitudeScore'", TextView.class);
    target.mAbout = finder.findRequiredViewAsType(source, R.id.tv_about, "field 'mAbout'", TextView.class);
    target.mRegNum = finder.findRequiredViewAsType(source, R.id.tv_regNum, "field 'mRegNum'", TextView.class);
    target.mBeGoodAt = finder.findRequiredViewAsType(source, R.id.tv_beGoodAt, "field 'mBeGoodAt'", TextView.class);
    target.mIsFollow = finder.findRequiredViewAsType(source, R.id.iv_isFollow, "field 'mIsFollow'", ImageView.class);
    target.mCommentCount = finder.findRequiredViewAsType(source, R.id.tv_commentCount, "field 'mCommentCount'", TextView.class);
    target.button = finder.findRequiredViewAsType(source, R.id.btn_myAsk, "field 'button'", Button.class);
    target.mAppointmentTime = finder.findRequiredViewAsType(source, R.id.xrv_appointmentTime, "field 'mAppointmentTime'", XRecyclerView.class);
    target.mCommentList = finder.findRequiredViewAsType(source, R.id.xrv_commemtList, "field 'mCommentList'", XRecyclerView.class);
    target.mCheckMore = finder.findRequiredViewAsType(source, R.id.tv_checkMore, "field 'mCheckMore'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, which would otherwise silently re-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releasing each view reference lets the view tree be collected once the activity is gone.
    target.mActionBarRoot = null;
    target.mBack = null;
    target.mTitle = null;
    target.mDoctorName = null;
    target.doctorHeaderImageView = null;
    target.mDoctorPosition = null;
    target.mDepartmentName = null;
    target.mEffectScore = null;
    target.mAttitudeScore = null;
    target.mAbout = null;
    target.mRegNum = null;
    target.mBeGoodAt = null;
    target.mIsFollow = null;
    target.mCommentCount = null;
    target.button = null;
    target.mAppointmentTime = null;
    target.mCommentList = null;
    target.mCheckMore = null;

    // Dropping the target last turns any later unbind into the guarded error above.
    this.target = null;
  }
}
