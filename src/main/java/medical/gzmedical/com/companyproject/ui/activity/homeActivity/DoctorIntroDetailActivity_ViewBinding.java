/*
 * Fills the view fields of a DoctorIntroDetailActivity from a layout and later clears them,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by resource id in
 * source through the Finder and assigns it to the matching field of target. unbind sets those same
 * fields, and the stored target, back to null. Calls must come in this order: construct once, then
 * unbind at most once, because a second unbind finds target null and throws.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.CircleImageView;
import medical.gzmedical.com.companyproject.ui.view.ExpandableTextView;

public class DoctorIntroDetailActivity_ViewBinding<T extends DoctorIntroDetailActivity> implements Unbinder {
  /**
   * Holds the activity being bound; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * source is the object the views are searched in, passed to the Finder with each id. Every
   * lookup is required, so construction stops at the first id that is missing from the layout or
   * resolves to a different view class.
   */
  public DoctorIntroDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted text names the field in the error ButterKnife raises when this lookup fails.
    // Fields are assigned one after another, so a failure leaves the earlier fields set and the
    // later ones untouched.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mSc = finder.findRequiredViewAsType(source, R.id.sc, "field 'mSc'", ObservableScrollView.class);
    target.mMore = finder.findRequiredViewAsType(source, R.id.iv_more, "field 'mMore'", ImageView.class);
    target.mHeadImg = finder.findRequiredViewAsType(source, R.id.civ_detileHeadimg, "field 'mHeadImg'", CircleImageView.class);
    target.mDoctorName = finder.findRequiredViewAsType(source, R.id.tv_doctorNname, "field 'mDoctorName'", TextView.class);
    target.mTag = finder.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTag'", TextView.class);
    target.mHospital = finder.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mHospital'", TextView.class);
    target.mHospitalScore = finder.findRequiredViewAsType(source, R.id.tv_hospital_score, "field 'mHospitalScore'", TextView.class);
    target.mServiceScore = finder.findRequiredViewAsType(source, R.id.tv_service_score, "field 'mServiceScore'", TextView.class);
    target.mGoodAt = finder.findRequiredViewAsType(source, R.id.etv_goodAt, "field 'mGoodAt'", ExpandableTextView.class);
    target.mOnline = finder.findRequiredViewAsType(source, R.id.btn_online, "field 'mOnline'", Button.class);
    target.mCommentList = finder.findRequiredViewAsType(source, R.id.lv_comment, "field 'mCommentList'", ListView.class);
    target.mVote = finder.findRequiredViewAsType(source, R.id.btn_vote, "field 'mVote'", Button.class);
    target.mAllComment = finder.findRequiredViewAsType(source, R.id.rl_allComment, "field 'mAllComment'", RelativeLayout.class);
    target.mRlOnlineConsult = finder.findRequiredViewAsType(source, R.id.rl_onlineConsult, "field 'mRlOnlineConsult'", RelativeLayout.class);
    target.search01 = finder.findRequiredViewAsType(source, R.id.search01, "field 'search01'", LinearLayout.class);
    target.search02 = finder.findRequiredViewAsType(source, R.id.search02, "field 'search02'", LinearLayout.class);
    target.mRlTop = finder.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    target.mRl2 = finder.findRequiredViewAsType(source, R.id.rl_2, "field 'mRl2'", RelativeLayout.class);
    target.mCommNum = finder.findRequiredViewAsType(source, R.id.tv_commNum, "field 'mCommNum'", TextView.class);
    target.mCheckAllComm = finder.findRequiredViewAsType(source, R.id.tv_checkAllComm, "field 'mCheckAllComm'", TextView.class);
    target.mSummary = finder.findRequiredViewAsType(source, R.id.tv_summary, "field 'mSummary'", TextView.class);
    target.mOnlineConsult = finder.findRequiredViewAsType(source, R.id.tv_onlineConsult, "field 'mOnlineConsult'", TextView.class);
    target.mLvConsult = finder.findRequiredViewAsType(source, R.id.lv_consultRecord, "field 'mLvConsult'", ListView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local so that the null check and all the clears act on one reference.
    T target = this.target;
    // A second unbind stops here instead of writing into an activity whose bindings were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears each field that the constructor set. A field added there must also be cleared here,
    // or it keeps its view after unbind.
    target.mBack = null;
    target.mTitle = null;
    target.mSc = null;
    target.mMore = null;
    target.mHeadImg = null;
    target.mDoctorName = null;
    target.mTag = null;
    target.mHospital = null;
    target.mHospitalScore = null;
    target.mServiceScore = null;
    target.mGoodAt = null;
    target.mOnline = null;
    target.mCommentList = null;
    target.mVote = null;
    target.mAllComment = null;
    target.mRlOnlineConsult = null;
    target.search01 = null;
    target.search02 = null;
    target.mRlTop = null;
    target.mRl2 = null;
    target.mCommNum = null;
    target.mCheckAllComm = null;
    target.mSummary = null;
    target.mOnlineConsult = null;
    target.mLvConsult = null;

    // Cleared last, after the fields, so that the next call hits the check above.
    this.target = null;
  }
}
