/*
 * Finds the eight views of the vote screen by id in the given source and assigns them to the
 * activity's fields, so the activity can use them as soon as ButterKnife.bind returns. Each lookup
 * is required and typed, so a missing id or a view of another class fails during binding. unbind
 * sets every field and the stored target to null.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import medical.gzmedical.com.companyproject.R;

public class VoteForDoctorActivity_ViewBinding<T extends VoteForDoctorActivity> implements Unbinder{
    protected T target;

    public VoteForDoctorActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'", ImageView.class);
        target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'", TextView.class);
        target.mSubmit = finder.findRequiredViewAsType(source, R.id.btn_submit, "field 'mSubmit'", Button.class);
        // The effect bar (rt_effect) pairs with label tv_effect, and the attitude bar
        // (rt_attitude) pairs with tv_attitude. submit relies on these labels for the scores it
        // sends.
        target.mTvEffict = finder.findRequiredViewAsType(source, R.id.tv_effect, "field 'mTvEffict'", TextView.class);
        target.mTvAttitude = finder.findRequiredViewAsType(source, R.id.tv_attitude, "field 'mTvAttitude'", TextView.class);
        target.mEffect = finder.findRequiredViewAsType(source, R.id.rt_effect, "field 'mEffect'", RatingBar.class);
        target.mAttitude = finder.findRequiredViewAsType(source, R.id.rt_attitude, "field 'mAttitude'", RatingBar.class);
        target.mTextComment = finder.findRequiredViewAsType(source, R.id.et_textComment, "field 'mTextComment'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would find target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBack = null;
        target.mTitle = null;
        target.mSubmit = null;
        target.mTvEffict = null;
        target.mTvAttitude = null;
        target.mEffect = null;
        target.mAttitude = null;
        target.mTextComment = null;

        this.target = null;
    }
}
