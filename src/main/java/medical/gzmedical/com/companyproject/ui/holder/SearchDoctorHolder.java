/*
 * A list row for a SearchDoctorBean. initHolderView inflates the shared doctor row layout and
 * attaches a click listener, and refreshHolderView only stores the bean. The click reacts only
 * while no bean is stored, by toasting the web_error string.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.content.Context;
import android.view.View;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.bean.listViewBean.SearchDoctorBean;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 搜索到的医生一行 (与“寻找医生”列表同一个行布局).
 * SearchDoctorBean 没有对外的取值方法, 行内只显示布局本身; 没有绑定医生时点击提示网络错误
 */
public class SearchDoctorHolder extends BaseHolder<SearchDoctorBean> {

    /**
     * Null until refreshHolderView runs, and set back to null if it is given a null bean.
     */
    private SearchDoctorBean mDoctor;

    @Override
    public View initHolderView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.item_seek_for_doctor, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a bean is stored, the click falls through and does nothing.
                if (null == mDoctor) {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
            }
        });
        return view;
    }

    @Override
    public void refreshHolderView(Context context, SearchDoctorBean bean) {
        mDoctor = bean;
    }
}
