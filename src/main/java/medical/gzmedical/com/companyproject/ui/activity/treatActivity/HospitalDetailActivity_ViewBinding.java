/*
 * Fills each annotated view field of a HospitalDetailActivity by looking up its id in the bound
 * source, and clears them again on unbind. The constructor does every lookup at once, so a layout
 * missing any of these ids, or holding a view of another type, fails while binding rather than on
 * first use. unbind nulls the same fields and then drops its target, so a second unbind call
 * throws.
 */
package medical.gzmedical.com.companyproject.ui.activity.treatActivity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class HospitalDetailActivity_ViewBinding<T extends HospitalDetailActivity> implements Unbinder {
  /**
   * Held between construction and unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public HospitalDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view cannot be cast, and the quoted
    // field name goes into that error message.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mHospitalImgShow = finder.findRequiredViewAsType(source, R.id.banner_imageview, "field 'mHospitalImgShow'", ImageView.class);
    target.mHospitalImg = finder.findRequiredViewAsType(source, R.id.iv_hospitalImg, "field 'mHospitalImg'", ImageView.class);
    target.mHospitalName = finder.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'mHospitalName'", TextView.class);
    target.mCollect = finder.findRequiredViewAsType(source, R.id.iv_collect, "field 'mCollect'", ImageView.class);
    target.mScore = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'mScore'", TextView.class);
    target.mYYCount = finder.findRequiredViewAsType(source, R.id.tv_YYCount, "field 'mYYCount'", TextView.class);
    target.mHospitalAddress = finder.findRequiredViewAsType(source, R.id.tv_hospitalAddress, "field 'mHospitalAddress'", TextView.class);
    target.mDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'mDistance'", TextView.class);
    target.mCall = finder.findRequiredViewAsType(source, R.id.iv_call, "field 'mCall'", ImageView.class);
    target.mMoreComment = finder.findRequiredViewAsType(source, R.id.tv_moreComment, "field 'mMoreComment'", TextView.class);
    target.mYYGH = finder.findRequiredViewAsType(source, R.id.ll_YYGH, "field 'mYYGH'", LinearLayout.class);
    target.mHospitalInfo = finder.findRequiredViewAsType(source, R.id.ll_hospitalInfo, "field 'mHospitalInfo'", LinearLayout.class);
    target.mDoctorIntro = finder.findRequiredViewAsType(source, R.id.ll_doctorIntro, "field 'mDoctorIntro'", LinearLayout.class);
    target.mDoComment = finder.findRequiredViewAsType(source, R.id.ll_doComment, "field 'mDoComment'", LinearLayout.class);
    target.mDiYiPai = finder.findRequiredViewAsType(source, R.id.ll_diYiPai, "field 'mDiYiPai'", LinearLayout.class);
    target.mCommentList = finder.findRequiredViewAsType(source, R.id.rv_commemtList, "field 'mCommentList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, because this.target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views of its layout.
    target.mBack = null;
    target.mTitle = null;
    target.mHospitalImgShow = null;
    target.mHospitalImg = null;
    target.mHospitalName = null;
    target.mCollect = null;
    target.mScore = null;
    target.mYYCount = null;
    target.mHospitalAddress = null;
    target.mDistance = null;
    target.mCall = null;
    target.mMoreComment = null;
    target.mYYGH = null;
    target.mHospitalInfo = null;
    target.mDoctorIntro = null;
    target.mDoComment = null;
    target.mDiYiPai = null;
    target.mCommentList = null;

    this.target = null;
  }
}
