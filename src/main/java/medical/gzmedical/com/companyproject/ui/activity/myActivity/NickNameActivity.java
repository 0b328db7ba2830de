/*
 * Edits the user's nickname after loading the user's details from the server. initServerData
 * fetches the details for the user id in the launching intent and reports ERROR or SUCCESS to
 * LoadingPager. initSuccessView reads mUser to fill the field, so it needs that load to have
 * succeeded. Saving shows a progress dialog and posts the new nickname on a pool thread. On status
 * "1" it returns result code 1 with the nickname, stores the nickname locally and in the chat user
 * cache, then finishes.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hyphenate.chat.EMClient;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.bean.apiBean.ResponseBean;
import medical.gzmedical.com.companyproject.bean.apiBean.UserInfoBean;
import medical.gzmedical.com.companyproject.cache.UserCacheManager;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.protocol.CommonProtocol;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class NickNameActivity extends BaseActivity implements View.OnClickListener {

    ImageView mBack;
    TextView mTitle;
    EditText mNickname;
    Button mSave;

    /**
     * The user id passed by the launcher, used only to fetch the details. The save request sends
     * the stored user_id value instead.
     */
    private String user_id;
    /**
     * Details loaded in initServerData. They supply the starting nickname and the head image
     * written to the chat cache.
     */
    private UserInfoBean mUser;
    private Intent mIntent;
    /**
     * Progress dialog shown by updateRemoteNick and dismissed by save once the request returns.
     */
    private ProgressDialog dialog;

    @Override
    public void init() {
        mIntent = getIntent();
        user_id = mIntent.getStringExtra("user_id");
    }

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_nickname, null);
        ButterKnife.bind(this, view);
        mTitle.setText("昵称");
        mNickname.setText(mUser.getNickname());
        // An empty or missing nickname puts the cursor at 0; otherwise the cursor goes after the
        // last character.
        mNickname.setSelection(TextUtils.isEmpty(mUser.getNickname()) ? 0 : mUser.getNickname().length());
        return view;
    }

    @Override
    protected LoadingPager.LoadedResult initServerData() {
        mUser = ApiUtils.getUserDetail(user_id);
        // A failed request returns null and reports ERROR, as initSuccessView reads mUser.
        return mUser == null ? LoadingPager.LoadedResult.ERROR : LoadingPager.LoadedResult.SUCCESS;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        mBack.setOnClickListener(this);
        mSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.btn_save3:
                // Only an empty field is rejected here; there is no minimum length.
                if (TextUtils.isEmpty(mNickname.getText().toString())) {
                    UIUtils.toast("请填写昵称");
                } else {
                    if(Utils.isNetworkAvailable()){
                        updateRemoteNick(mNickname.getText().toString());
                    } else {
                        UIUtils.toast(getString(R.string.web_error));
                    }
                }
                break;
        }

    }

    private void updateRemoteNick(final String nickName){
        // The dialog is shown on the UI thread before the work moves to the pool.
        dialog = ProgressDialog.show(this, getString(R.string.dl_update_nick), getString(R.string.dl_waiting));

        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                save(nickName);
            }
        });
    }

    /**
     * Runs on a pool thread and waits for the request to finish. The dialog dismissal and the
     * toasts are posted through runOnUiThread.
     */
    void save(final String nickName) {
        final OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                new OkHttpClientManager.Param("nickname", nickName)
        };

        CommonProtocol protocol = new CommonProtocol();
        final ResponseBean responseBean = protocol.load("http://backend.example/api/user/info_action", params);

        // 请求结束，关闭等待框
        UIUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // A null response is reported as a network error. Otherwise status "1" is success, and any
        // other status shows the server's error text.
        if (responseBean != null) {

            if (responseBean.getStatus().equals("1")) {
                // Result code 1 marks a nickname change; the intent carries the value under
                // "nickname".
                setResult(1, mIntent);
                mIntent.putExtra("nickname", nickName);
                Utils.putValue("nickname", nickName);
                // The cache entry is keyed by the current chat user. If the user has no head
                // image, a fixed default avatar address is stored instead.
                UserCacheManager.save(EMClient.getInstance().getCurrentUser(), nickName, TextUtils.isEmpty(mUser.getHead_img()) ? "http://avatar.example/chat/avatar/2.jpg" : mUser.getHead_img());

                finish();
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UIUtils.toast(responseBean.getMsg());
                    }
                });
            } else {
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UIUtils.toast(responseBean.getError());
                    }
                });
            }
        } else {
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast(getString(R.string.web_error));
                }
            });
        }
    }

}
