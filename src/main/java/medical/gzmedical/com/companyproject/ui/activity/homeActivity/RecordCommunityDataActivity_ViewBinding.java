/*
 * Fills each @BindView field of RecordCommunityDataActivity with its view and clears the fields
 * again on unbind. The constructor looks up each view through the Finder, which fails when an id
 * is missing or the view has another type, so a changed layout breaks when binding happens rather
 * than on first use. unbind nulls the fields and may run only once.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.MyGridView;

public class RecordCommunityDataActivity_ViewBinding<T extends RecordCommunityDataActivity>
    implements Unbinder {
  protected T target;

  /**
   * All binding happens in the constructor; target is kept only so that unbind can reach the same
   * activity.
   */
  public RecordCommunityDataActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted string names the field in the failure message when the view is missing or has
    // another type.
    target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
    target.mCommunityName = finder.findRequiredViewAsType(source, R.id.et_communityName, "field 'mCommunityName'", EditText.class);
    target.mPrincipal = finder.findRequiredViewAsType(source, R.id.et_principal, "field 'mPrincipal'", EditText.class);
    target.mContactWay = finder.findRequiredViewAsType(source, R.id.et_contactWay, "field 'mContactWay'", EditText.class);
    target.mAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddress'", TextView.class);
    target.mDetailAddress = finder.findRequiredViewAsType(source, R.id.et_detailAddress, "field 'mDetailAddress'", EditText.class);
    target.mDepartment = finder.findRequiredViewAsType(source, R.id.et_department, "field 'mDepartment'", EditText.class);
    target.mDiseaseName = finder.findRequiredViewAsType(source, R.id.et_diseaseName, "field 'mDiseaseName'", EditText.class);
    target.mBusinessTime = finder.findRequiredViewAsType(source, R.id.et_businessTime, "field 'mBusinessTime'", EditText.class);
    target.mFixedPhone = finder.findRequiredViewAsType(source, R.id.et_fixedPhone, "field 'mFixedPhone'", EditText.class);
    target.mTransportationMessage = finder.findRequiredViewAsType(source, R.id.et_transportationMessage, "field 'mTransportationMessage'", EditText.class);
    target.mHospitalPic = finder.findRequiredViewAsType(source, R.id.gv_hospitalPic, "field 'mHospitalPic'", MyGridView.class);
    target.mCommitData = finder.findRequiredViewAsType(source, R.id.bt_commitData, "field 'mCommitData'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.mTitle = null;
    target.mCommunityName = null;
    target.mPrincipal = null;
    target.mContactWay = null;
    target.mAddress = null;
    target.mDetailAddress = null;
    target.mDepartment = null;
    target.mDiseaseName = null;
    target.mBusinessTime = null;
    target.mFixedPhone = null;
    target.mTransportationMessage = null;
    target.mHospitalPic = null;
    target.mCommitData = null;

    // Clearing target is what lets a repeated unbind be detected.
    this.target = null;
  }
}
