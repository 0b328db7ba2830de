/*
 * Fills ten view fields of a SelectCityActivity from a view source and clears them again. The
 * constructor looks up each view by resource id through the Finder and casts it to the field's
 * type. unbind sets every field to null and then drops the target, so each binding can be unbound
 * only once.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.view.SideBarView;

public class SelectCityActivity_ViewBinding<T extends SelectCityActivity> implements Unbinder {
    /**
     * The activity whose fields this binding fills; unbind sets it to null, which marks the
     * binding as used up.
     */
    protected T target;

    public SelectCityActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required and typed; the Finder puts the quoted field name in its error if
        // the id is missing or the view has another type.
        target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
        target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
        target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swf_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mProvinceList = finder.findRequiredViewAsType(source, R.id.rv_provinceList, "field 'mProvinceList'", RecyclerView.class);
        target.mSideBarView = finder.findRequiredViewAsType(source, R.id.sideBarView, "field 'mSideBarView'", SideBarView.class);
        target.mTip = finder.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
        target.mETSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'mETSearch'", EditText.class);
        target.mCurrentCity = finder.findRequiredViewAsType(source, R.id.bt_currentCity, "field 'mCurrentCity'", Button.class);
        target.mIVSearch = finder.findRequiredViewAsType(source, R.id.iv_search, "field 'mIVSearch'", ImageView.class);
        target.mTipList = finder.findRequiredViewAsType(source, R.id.lv_tipList, "field 'mTipList'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here instead of clearing fields on nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mBack = null;
        target.mTitle = null;
        target.swipeRefreshLayout = null;
        target.mProvinceList = null;
        target.mSideBarView = null;
        target.mTip = null;
        target.mETSearch = null;
        target.mCurrentCity = null;
        target.mIVSearch = null;
        target.mTipList = null;

        // Clearing the target last is what lets the null check above catch repeat calls.
        this.target = null;
    }
}
