/*
 * Assigns and clears the six view fields of SeekForDoctorFragment. The constructor looks up each
 * id in source through the Finder, requiring a view of the stated type. It keeps the fragment so
 * that unbind can set the same fields back to null.
 */
package medical.gzmedical.com.companyproject.ui.fragment.seekForDoctorHospitalFragment;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.filterView.FilterView6;
import medical.gzmedical.com.companyproject.ui.view.smoothListView.SmoothListView;

public class SeekForDoctorFragment_ViewBinding<T extends SeekForDoctorFragment> implements Unbinder {
  protected T target;

  public SeekForDoctorFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails and names the quoted field when the id is missing or the view
    // has a different type.
    target.smoothListView = finder.findRequiredViewAsType(source, R.id.listView, "field 'smoothListView'", SmoothListView.class);
    target.realFilterView = finder.findRequiredViewAsType(source, R.id.real_filterView, "field 'realFilterView'", FilterView6.class);
    target.mSelectLeechcraft = finder.findRequiredViewAsType(source, R.id.rg_select_leechcraft, "field 'mSelectLeechcraft'", RadioGroup.class);
    target.mAll = finder.findRequiredViewAsType(source, R.id.rbtn_all, "field 'mAll'", RadioButton.class);
    target.mChineseMedicine = finder.findRequiredViewAsType(source, R.id.rbtn_chinese_medicine, "field 'mChineseMedicine'", RadioButton.class);
    target.mWesternMedicine = finder.findRequiredViewAsType(source, R.id.rbtn_western_medicine, "field 'mWesternMedicine'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smoothListView = null;
    target.realFilterView = null;
    target.mSelectLeechcraft = null;
    target.mAll = null;
    target.mChineseMedicine = null;
    target.mWesternMedicine = null;

    this.target = null;
  }
}
