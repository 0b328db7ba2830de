/*
 * Lists hospitals through SuperBaseAdapter and supplies only the row holder. Each
 * HospitalListHolder renders one HospitalInfo.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.widget.AbsListView;

import java.util.List;

import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.base.SuperBaseAdapter;
import medical.gzmedical.com.companyproject.bean.apiBean.HospitalListBean;
import medical.gzmedical.com.companyproject.ui.holder.HospitalListHolder;

public class HospitalListAdapter extends SuperBaseAdapter<HospitalListBean.HospitalInfo> {
    public HospitalListAdapter(Context context, AbsListView absListView, List<HospitalListBean.HospitalInfo> dataSource) {
        super(context, absListView,dataSource);
    }

    @Override
    public BaseHolder<HospitalListBean.HospitalInfo> getSpecialHolder() {
        // A new holder is returned on every call, so no holder instance is shared between rows.
        return new HospitalListHolder();
    }
}
