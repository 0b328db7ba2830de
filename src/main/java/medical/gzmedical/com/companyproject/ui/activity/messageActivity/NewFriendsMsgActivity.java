/*
 * Lists the stored invitation and notice messages in reverse of the DAO's order and clears the
 * stored unread count each time the screen opens. The list view is found by id on the inflated
 * root instead of through ButterKnife.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import android.view.View;
import android.widget.ListView;

import java.util.Collections;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.NewFriendsMsgAdapter;
import medical.gzmedical.com.companyproject.bean.InviteMessgeDao;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.fragment.chatUtils.InviteMessage;

/**
 * 显示申请与通知的listview
 */
public class NewFriendsMsgActivity extends BaseActivity {
	/**
	 * Kept so initData can find the list view inside the inflated layout.
	 */
	private View view;

	@Override
	protected View initSuccessView() {
		view = View.inflate(this, R.layout.em_activity_new_friends_msg, null);
		return view;
	}

	@Override
	public void initData() {
		ListView listView = (ListView) view.findViewById(R.id.list);
		InviteMessgeDao dao = new InviteMessgeDao(this);
		// The DAO returns a list that is then reversed in place, so the last stored message is
		// shown first.
		List<InviteMessage> msgs = dao.getMessagesList();
		// 倒序显示
		Collections.reverse(msgs);
		NewFriendsMsgAdapter adapter = new NewFriendsMsgAdapter(this, 1, msgs);
        listView.setAdapter(adapter);
		// The unread count is set to zero whenever the screen opens, even if the list is empty.
		dao.saveUnreadMessageCount(0);
	}

	@Override
	public void initListener() {
	}

	@Override
	public void back(View view) {
		finish();
	}
}
