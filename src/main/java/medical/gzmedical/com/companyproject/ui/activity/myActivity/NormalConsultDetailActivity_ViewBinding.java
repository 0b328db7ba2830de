/*
 * Wires the view fields of NormalConsultDetailActivity to views in an inflated layout and clears
 * them again. The constructor resolves thirteen ids through the Finder and writes the results
 * straight into the activity's package-private fields. unbind nulls the same thirteen fields and
 * forgets the target, so each binding can be released once.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.MyTextView2;

public class NormalConsultDetailActivity_ViewBinding<T extends NormalConsultDetailActivity> implements Unbinder {
  protected T target;

  public NormalConsultDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType looks up each id under source and casts the view to the given class.
    // The quoted field name goes into the exception message when the view is missing or of the
    // wrong type, so a layout lacking one of these ids fails at bind time.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mConsultTitle = finder.findRequiredViewAsType(source, R.id.tv_consultTitle, "field 'mConsultTitle'", TextView.class);
    target.mLookCount = finder.findRequiredViewAsType(source, R.id.tv_lookCount, "field 'mLookCount'", TextView.class);
    target.mCommentCount = finder.findRequiredViewAsType(source, R.id.tv_commentCount, "field 'mCommentCount'", TextView.class);
    target.mDepartmentType = finder.findRequiredViewAsType(source, R.id.tv_departmentType, "field 'mDepartmentType'", MyTextView2.class);
    target.mConsulterName = finder.findRequiredViewAsType(source, R.id.tv_consulterName, "field 'mConsulterName'", MyTextView2.class);
    target.mConsultTime = finder.findRequiredViewAsType(source, R.id.tv_consultTime, "field 'mConsultTime'", TextView.class);
    target.mDiseaseHistoty = finder.findRequiredViewAsType(source, R.id.tv_diseaseHistory, "field 'mDiseaseHistoty'", MyTextView2.class);
    target.mAllergyHistoty = finder.findRequiredViewAsType(source, R.id.tv_allergyHistory, "field 'mAllergyHistoty'", MyTextView2.class);
    target.mNeedWhatHelp = finder.findRequiredViewAsType(source, R.id.tv_needWhatHelp, "field 'mNeedWhatHelp'", MyTextView2.class);
    target.mCommentList = finder.findRequiredViewAsType(source, R.id.rv_commentList, "field 'mCommentList'", RecyclerView.class);
    target.mBottom = finder.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mConsultTitle = null;
    target.mLookCount = null;
    target.mCommentCount = null;
    target.mDepartmentType = null;
    target.mConsulterName = null;
    target.mConsultTime = null;
    target.mDiseaseHistoty = null;
    target.mAllergyHistoty = null;
    target.mNeedWhatHelp = null;
    target.mCommentList = null;
    target.mBottom = null;

    // Dropping the reference releases the activity and arms the guard above.
    this.target = null;
  }
}
