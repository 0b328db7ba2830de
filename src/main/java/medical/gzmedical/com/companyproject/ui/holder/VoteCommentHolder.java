/*
 * Shows one doctor comment as a list row: initHolderView inflates the row layout and binds its
 * views, then refreshHolderView copies the comment's two scores and its date into them. Binding
 * must come first, because the refresh writes to the bound fields.
 */
package medical.gzmedical.com.companyproject.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseHolder;
import medical.gzmedical.com.companyproject.bean.listViewBean.DoctorCommBean;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class VoteCommentHolder extends BaseHolder<DoctorCommBean.DoctorCommList> {

    private Context mContext;

    // Bound by VoteCommentHolder_ViewBinding
    RatingBar rtEffect;
    RatingBar rtAttitude;
    TextView mPatientName;
    TextView mDate;


    private DoctorCommBean.DoctorCommList mdoctorComment;

    @Override
    public View initHolderView() {
        View view = View.inflate(UIUtils.getContext(),R.layout.item_vote_comment,null);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void refreshHolderView(Context mContext ,DoctorCommBean.DoctorCommList data) {
        this.mContext = mContext;
        this.mdoctorComment = data ;

        // A null item leaves the views holding whatever they showed before.
        if (data != null){
            // Float.valueOf turns each score into the float value the rating bar shows.
            rtEffect.setRating(Float.valueOf(data.getEffect_score()));
            rtAttitude.setRating(Float.valueOf(data.getService_score()));

            // Show only the date part of the timestamp
            mDate.setText(data.getAdd_time().split(" ")[0]);
        }
    }
}
