/*
 * Shows the EaseUI contact list in its simple layout, with 80 dp rows, rounded avatars with a 5 dp
 * corner radius and a white header. Tapping a contact opens ChatActivity with that contact's
 * username as the conversation id.
 */
package medical.gzmedical.com.companyproject.ui.fragment.hxFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.modules.contact.EaseContactListFragment;
import com.hyphenate.easeui.modules.contact.EaseContactListLayout;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseImageView;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.hxActivity.ChatActivity;

public class CharListFragment extends EaseContactListFragment {


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // hide title and search bar
        contactLayout.showSimple();

        // customize list and title
        EaseContactListLayout contactList = contactLayout.getContactList();
        // Sizes are given in dp, and dip2px's result is cast to int, so any fraction of a pixel is
        // dropped.
        contactList.setItemHeight((int) EaseCommonUtils.dip2px(mContext, 80));
        contactList.setAvatarShapeType(EaseImageView.ShapeType.ROUND);
        contactList.setAvatarRadius((int) EaseCommonUtils.dip2px(mContext, 5));
        contactList.setHeaderBackGround(ContextCompat.getDrawable(mContext, R.color.white));

    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // Picks the tapped contact by indexing the adapter's data list with the clicked position.
        EaseUser easeUser = contactLayout.getContactList().getListAdapter().getData().get(position);
        // The username becomes the conversationId extra, and chatType is always sent as 1.
        startActivity(new Intent(getActivity(), ChatActivity.class)
                .putExtra("conversationId", easeUser.getUsername()).putExtra("chatType", 1));
    }


}
