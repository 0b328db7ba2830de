/*
 * Looks up the eight views of the group-creation screen by id in the bound source, checks each
 * against its widget class, and writes it into the matching activity field. unbind sets all eight
 * back to null and releases the activity, and a second unbind throws.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import medical.gzmedical.com.companyproject.R;

/*
 * <p>真正的绑定和解绑</p>
 */

public class CreateGroupActivity_ViewBinding<T extends CreateGroupActivity> implements Unbinder {
    protected T target;

    public CreateGroupActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws if its id is absent from the layout or the view has a different
        // class, and the quoted field name appears in that error.
        target.mBack = finder.findRequiredViewAsType(source, R.id.exist, "field 'mBack'",
                ImageView.class);
        target.mTitle = finder.findRequiredViewAsType(source, R.id.top_title, "field 'mTitle'",
                TextView.class);
        target.mRightText = finder.findRequiredViewAsType(source, R.id.tv_rightText, "field 'mRightText'",
                TextView.class);
        target.mBarRoot = finder.findRequiredViewAsType(source, R.id.action_bar_root, "field 'mBarRoot'",
                RelativeLayout.class);
        target.mGroupName = finder.findRequiredViewAsType(source, R.id.ed_group_name, "field 'mGroupName'",
                EditText.class);
        // The friend list must be an XRecyclerView, because initData calls its pull-refresh and
        // load-more switches.
        target.mFriendList = finder.findRequiredViewAsType(source, R.id.xrv_friendList, "field 'mFriendList'",
                XRecyclerView.class);
        // The selection list is looked up as a plain RecyclerView and later passed to the adapter
        // through setSelectList.
        target.mSelectFriend =  finder.findRequiredViewAsType(source, R.id.xrv_selectFriend, "field 'mSelectFriend'",
                RecyclerView.class);
        target.mSendQrCodeCreateGroup = finder.findRequiredViewAsType(source, R.id.ll_sendQrCodeCreateGroup,
                "field 'mSendQrCodeCreateGroup'",LinearLayout.class);


    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind is rejected, because the first call clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBack = null;
        target.mTitle = null;
        target.mRightText = null;
        target.mBarRoot = null;
        target.mGroupName = null;
        target.mFriendList = null;
        target.mSelectFriend = null;
        target.mSendQrCodeCreateGroup = null;

        // Dropping the reference lets the activity be collected and marks this binding as used up.
        this.target = null;
    }
}
