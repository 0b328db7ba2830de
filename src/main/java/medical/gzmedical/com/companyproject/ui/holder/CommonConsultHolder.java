/*
 * Shows one consultation order in a list row: its time and content. Tapping the row opens
 * NormalConsultDetailActivity with that order's id as "problem_id".
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.bean.listViewBean.CommonConsultOrderBean;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.NormalConsultDetailActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class CommonConsultHolder extends BaseHolder<CommonConsultOrderBean.ProblemList> {
    /**
     * Filled by ButterKnife.bind in initHolderView through CommonConsultHolder_ViewBinding, so
     * these fields cannot be private.
     */
    TextView mOrderTime;
    TextView mDocotrMessage;
    private View view;
    private Context mContext;
    private CommonConsultOrderBean.ProblemList mOrder;

    @Override
    public View initHolderView() {
        view = View.inflate(UIUtils.getContext(), R.layout.item_famous_doctor_order,null);
        ButterKnife.bind(this,view);
        // The listener is attached once per view and reads mContext and mOrder only at click time.
        // A tap therefore follows whatever refreshHolderView last set.
        initListener();
        return view;
    }
    @Override
    public void refreshHolderView(Context context, CommonConsultOrderBean.ProblemList order) {
       this.mContext = context;
        mOrder = order;
        mOrderTime.setText(order.getAdd_time());
        mDocotrMessage.setText(order.getContent());

    }

    private void initListener() {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // refreshHolderView must have run before a tap, since both mContext and mOrder are
                // first set there.
                mContext.startActivity(new Intent(mContext,NormalConsultDetailActivity.class).putExtra("problem_id",mOrder.getId()));

            }
        });
    }


}
