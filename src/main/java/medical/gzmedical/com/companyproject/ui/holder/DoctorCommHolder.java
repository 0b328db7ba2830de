/*
 * Shows one doctor comment in a list row with three parts: the date part of its time, the comment
 * text, and a masked patient name.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.bean.listViewBean.DoctorCommBean;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class DoctorCommHolder extends BaseHolder<DoctorCommBean.DoctorCommList> {
    TextView mData;
    TextView mContent;
    TextView mPatient;
    @Override
    public View initHolderView() {
        View  view = View.inflate(UIUtils.getContext(), R.layout.item_doctorintro_comment,null);
        ButterKnife.bind(this,view);
        return view;
    }
    @Override
    public void refreshHolderView(Context context, DoctorCommBean.DoctorCommList commList) {
        // A null item leaves all three texts unchanged.
        if (commList!=null){
        // Shows only the part before the first space; a value with no space is shown whole.
        mData.setText(commList.getAdd_time().split(" ")[0]);
        mContent.setText(commList.getComment());
        if (commList.getUser_name()!=null){
           // Keeps only the first character and adds two asterisks; for example, "abc" becomes
           // "a**". A null name leaves the current text as it is.
           mPatient.setText(commList.getUser_name().substring(0,1)+"**");
        }

        }
    }
}
