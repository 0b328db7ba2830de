/*
 * Looks up a chat contact by phone number and opens their detail screen. Typing mirrors the text
 * into a result row that is visible only while the field is non-empty. Tapping that row calls
 * searchUser, and so does searchContact while the button still shows its search label. searchUser
 * shows a reusable loading dialog and posts the stored im_user value together with the phone. It
 * then either opens FriendDetailActivity with the found user or shows a toast, and both callbacks
 * dismiss the dialog.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.easeui.widget.EaseAlertDialog;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.SearchIMUserBean;
import medical.gzmedical.com.companyproject.bean.User;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class AddContactActivity extends BaseActivity{
	private EditText editText;
	private RelativeLayout searchedUserLayout;
	private TextView nameText;
	private Button searchBtn;
	private String toAddUsername;
	private View view;
	private AlertDialog dialog;
	private User mUser;

	@Override
	protected View initSuccessView() {
		view = View.inflate(this, R.layout.em_activity_add_contact, null);
		return view;
	}

	/**
	 * Looks views up from the view stored by initSuccessView; the name label's id comes from
	 * another module's R class.
	 */
	@Override
	public void initData() {

		TextView mTextView = (TextView) view.findViewById(R.id.add_list_friends);
		editText = (EditText) view.findViewById(R.id.edit_note);
		mTextView.setText(getResources().getString(R.string.add_friend));
		editText.setHint("手机号码");
		searchedUserLayout = (RelativeLayout) view.findViewById(R.id.ll_user);
		nameText = (TextView) view.findViewById(com.kwwnn.user.R.id.name);
		searchBtn = (Button) view.findViewById(R.id.search);
	}

	@Override
	public void initListener() {
		/** 给输入框添加文本改变事件 */
		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			// Every edit copies the current text into the row label, then shows the row, or hides
			// it once the field is empty.
			@Override
			public void afterTextChanged(Editable s) {
				String name = s.toString();
				nameText.setText(name);
				if (UIUtils.isNotNullOrEmptyText(name)) {
					searchedUserLayout.setVisibility(View.VISIBLE);
				} else {
					searchedUserLayout.setVisibility(View.GONE);
				}
			}
		});

		/** 点击查看搜到的联系人信息 */
		searchedUserLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The row tap checks connectivity first and searches the trimmed text;
				// searchContact skips that check and passes the text untrimmed.
				if (Utils.isNetworkAvailable()){
					searchUser(editText.getText().toString().trim());
				}else {
					UIUtils.centerToast("网络不可用");
				}
			}
		});
	}

	/**
	 * search contact
	 */
	public void searchContact(View v) {
		final String name = editText.getText().toString();
		final String buttonText = searchBtn.getText().toString();

		// Acts only while the button label equals the search string; an empty field shows an alert
		// dialog instead of searching.
		if(getString(R.string.button_search).equals(buttonText)){
			toAddUsername = name;
			if(TextUtils.isEmpty(name)) {
				new EaseAlertDialog(this, R.string.Please_enter_a_username).show();
				return;
			}

			searchUser(toAddUsername);
		}

	}

	private void searchUser(final String phone){
		// The loading dialog is built once and shown again on later searches, so both callbacks
		// below dismiss the same instance.
		if (dialog == null){
			dialog = DialogUtil.showLoading(this);
		}else {
			dialog.show();
		}
		CommontNetMethod.getReturnResult("http://api.portal.example/api/im2/searchUser", new OkHttpClientManager.Param[]{
				new OkHttpClientManager.Param("my_number",Utils.getValue("im_user")),
				new OkHttpClientManager.Param("phone",phone)
		}, SearchIMUserBean.class, new SuccessListener() {
			@Override
			public void onSuccess( final String result , Object bean) {
				LogUtils.e("搜索好友："+result);
				SearchIMUserBean mBean = (SearchIMUserBean) bean;
				// A bean with null data is treated as "no such contact" rather than as an error;
				// only onFailed shows a server-side message.
				if (mBean != null && mBean.getData() != null){
					mUser = mBean.getData();
					startActivity(new Intent(UIUtils.getContext(), FriendDetailActivity.class)
							.putExtra("type","search").putExtra("user_detail",mUser));
				}else {
					UIUtils.centerToast("没有此联系人");
				}
				dialog.dismiss();
			}

			@Override
			public void onFailed(String errorMessage) {
				UIUtils.centerToast(errorMessage);
				dialog.dismiss();
			}
		});
	}

	@Override
	public void back(View v) {
		finish();
	}
}
