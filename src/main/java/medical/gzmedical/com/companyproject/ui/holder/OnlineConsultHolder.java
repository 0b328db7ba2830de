/*
 * Shows an online consult record's title and description in a list row. The two text views are
 * bound through ButterKnife when the row is inflated, and each refreshHolderView call copies the
 * record's title and description into them.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.bean.listViewBean.OnlineConsultRecordBean;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class OnlineConsultHolder extends BaseHolder<OnlineConsultRecordBean.RecordList> {

    TextView mTitle;
    TextView mContent;
    private View view;
    private OnlineConsultRecordBean.RecordList mRecord;
    private Context mContext;

    @Override
    public View initHolderView() {
        view = View.inflate(UIUtils.getContext(), R.layout.item_doctorintro_consult, null);
        ButterKnife.bind(this, view);
        initListner();
        return view;
    }

    @Override
    public void refreshHolderView(Context context,OnlineConsultRecordBean.RecordList data) {
        mContext =context;
        // A null record leaves both text views and the stored record unchanged, so the row keeps
        // showing the previous item.
        if (data != null) {
            mRecord = data;
            mTitle.setText(data.getTitle());
            mContent.setText(data.getDes());
        }
    }

    private void initListner() {

    }
}
