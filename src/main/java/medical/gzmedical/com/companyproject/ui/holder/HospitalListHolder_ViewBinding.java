/*
 * Fills the view fields of a HospitalListHolder with child views looked up in a source by resource
 * id, and clears them again on unbind. The constructor asks the Finder for each required view,
 * casts it to its widget type and writes it straight into the holder's fields. unbind then nulls
 * each of those fields and drops the target, so the bindings can be released only once.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class HospitalListHolder_ViewBinding<T extends HospitalListHolder> implements Unbinder {
    /**
     * Set by the constructor and held until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    public HospitalListHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Every lookup is required, so a view that is absent from source or has another type makes
        // the Finder fail; the quoted field description names the field in that failure.
        target.ToThere = finder.findRequiredViewAsType(source, R.id.ll_toThere, "field 'ToThere'",
                LinearLayout.class);
        target.HospitalImage = finder.findRequiredViewAsType(source, R.id.iv_hospitalImg, "field 'HospitalImage'",
                ImageView.class);
        target.HospitalName = finder.findRequiredViewAsType(source, R.id.tv_hospitalName, "field 'HospitalName'",
                TextView.class);
        target.Distance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'Distance'",
                TextView.class);
        target.HospitalAddress = finder.findRequiredViewAsType(source, R.id.tv_hospitalAddress, "field 'HospitalAddress'",
                TextView.class);
        target.ConsultCustomerService = finder.findRequiredViewAsType(source, R.id.tv_consultCustomerService,
                "field 'ConsultCustomerService'", TextView.class);
        target.startLevel = finder.findRequiredViewAsType(source, R.id.rt_starLevel,
                "field 'startLevel'", RatingBar.class);
        target.hezuo = finder.findRequiredViewAsType(source,R.id.iv_hezuo,"field 'hezuo'",ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind lands here, because the first one ends by nulling target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ToThere = null;
        target.HospitalImage = null;
        target.HospitalName = null;
        target.Distance = null;
        target.HospitalAddress = null;
        target.ConsultCustomerService = null;
        target.startLevel =null;
        target.hezuo = null;

        this.target = null;
    }
}
