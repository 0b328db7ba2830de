/*
 * Looks up and assigns every bound view of WenZhenDoctorDetailActivity on construction, failing at
 * once if any required view is missing or has another type, and nulls all of them on unbind. The
 * activity's initData and onClick rely on each field having been set here before they run.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class WenZhenDoctorDetailActivity_ViewBinding<T extends WenZhenDoctorDetailActivity> implements Unbinder {
  protected T target;

  public WenZhenDoctorDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // mActionBar is a plain View, so it is looked up with findRequiredView and no type check.
    target.mActionBar = finder.findRequiredView(source, R.id.include, "field 'mActionBar'");
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    // The generic ids map to the photo (imageView5), name (textView6), post (textView8) and
    // department (textView10); renaming any of these layout ids means changing it here too.
    target.mDoctorImg = finder.findRequiredViewAsType(source, R.id.imageView5, "field 'mDoctorImg'", ImageView.class);
    target.mDoctorName = finder.findRequiredViewAsType(source, R.id.textView6, "field 'mDoctorName'", TextView.class);
    target.doctor_post = finder.findRequiredViewAsType(source, R.id.textView8, "field 'doctor_post'", TextView.class);
    target.department = finder.findRequiredViewAsType(source, R.id.textView10, "field 'department'", TextView.class);
    target.mDoctorDetail = finder.findRequiredViewAsType(source, R.id.detail_content, "field 'mDoctorDetail'", TextView.class);
    target.makeAppointment = finder.findRequiredViewAsType(source, R.id.makeAppointment, "field 'makeAppointment'", Button.class);
    // button4 becomes wenZhen; the activity's onClick switches on R.id.button4 to start the
    // consultation.
    target.wenZhen = finder.findRequiredViewAsType(source, R.id.button4, "field 'wenZhen'", Button.class);
    target.mDoctorHospital = finder.findRequiredViewAsType(source, R.id.doctorHospital, "field 'mDoctorHospital'", TextView.class);
    // tagContent must be a LinearLayout, because initData appends the tag views to it.
    target.mTagContent = finder.findRequiredViewAsType(source, R.id.tagContent, "field 'mTagContent'", LinearLayout.class);
    target.mVideoConsultationPrice = finder.findRequiredViewAsType(source, R.id.videoConsultationPrice, "field 'mVideoConsultationPrice'", TextView.class);
    target.mGraphicConsultationPrice = finder.findRequiredViewAsType(source, R.id.graphicConsultationPrice, "field 'mGraphicConsultationPrice'", TextView.class);
    target.mBriefIntroductionContent = finder.findRequiredViewAsType(source, R.id.briefIntroductionContent, "field 'mBriefIntroductionContent'", TextView.class);
    // This id is resolved from com.melleno.R, not the app's R, so it must exist in that module's
    // resources.
    target.mTime = finder.findRequiredViewAsType(source, com.melleno.R.id.time, "field 'mTime'", TextView.class);
    target.mEvaluateInclusionRecyclerView = finder.findRequiredViewAsType(source, R.id.evaluateInclusionRecyclerView, "field 'mEvaluateInclusionRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of this method, so a second call to unbind reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity must not touch any of these fields after unbind, since each is null from here
    // on.
    target.mActionBar = null;
    target.mBack = null;
    target.mTitle = null;
    target.mDoctorImg = null;
    target.mDoctorName = null;
    target.doctor_post = null;
    target.department = null;
    target.mDoctorDetail = null;
    target.makeAppointment = null;
    target.wenZhen = null;
    target.mDoctorHospital = null;
    target.mTagContent = null;
    target.mVideoConsultationPrice = null;
    target.mGraphicConsultationPrice = null;
    target.mBriefIntroductionContent = null;
    target.mTime = null;
    target.mEvaluateInclusionRecyclerView = null;

    this.target = null;
  }
}
