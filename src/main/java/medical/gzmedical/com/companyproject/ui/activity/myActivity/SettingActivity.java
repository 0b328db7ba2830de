/*
 * Settings menu screen: it finds each row in the inflated layout, shows the installed app's
 * version name, and routes each row click through one onClick switch keyed on the view id. Most
 * rows open another activity. The update row shows a dialog, and the privacy row offers viewing
 * the policy or revoking consent. The cancellation row asks for confirmation, then looks up the
 * user's phone on a pool thread and asks the server to cancel the account, logging out on success.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melleno.utils.WDialogUtils;

import medical.gzmedical.com.companyproject.BaseApplication;
import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.ResultBean;
import medical.gzmedical.com.companyproject.bean.apiBean.UserInfoBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.AboutUsActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.ContactUsActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.WebsiteActivity;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.PrivacyAgreementUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout mModifyPassword;
    private RelativeLayout mSetPayPassword;
    private TextView versionName;
    private RelativeLayout mFollowDoctors;
    private RelativeLayout mCheckUpdate;
    private RelativeLayout mSuggestionFeedBack;

    private RelativeLayout privacyPolicy;
    private RelativeLayout mContactUs;
    private RelativeLayout mAccountCancellation;
    private RelativeLayout mAboutUs;
    private ImageView mBack;
    private TextView mTitle;

    @Override
    public View initSuccessView() {
        // These views are looked up by hand rather than through ButterKnife, so each id must exist
        // in activity_setting; otherwise the field stays null and initListener fails when it sets
        // a listener on it.
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_setting, null);
        mModifyPassword = (RelativeLayout) view.findViewById(R.id.rl_modifyPassword);
        mSetPayPassword = (RelativeLayout) view.findViewById(R.id.rl_setPayPassword);
        mFollowDoctors = (RelativeLayout) view.findViewById(R.id.rl_followDoctors);
        mCheckUpdate = (RelativeLayout) view.findViewById(R.id.rl_checkUpdate);
        mSuggestionFeedBack = (RelativeLayout) view.findViewById(R.id.rl_suggestionFeedback);

        privacyPolicy = (RelativeLayout) view.findViewById(R.id.privacyPolicy);
        mContactUs = (RelativeLayout) view.findViewById(R.id.rl_contactUs);
        mAccountCancellation = (RelativeLayout) view.findViewById(R.id.rl_account_cancellation);
        mAboutUs = (RelativeLayout) view.findViewById(R.id.rl_aboutUs);
        mBack = (ImageView) view.findViewById(R.id.exist);
        mTitle = (TextView) view.findViewById(R.id.top_title);
        versionName = (TextView) view.findViewById(R.id.versionName);
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("设置");

        try {
            // The lookup targets this app's own package with flags 0, and only versionName is
            // read; should it still fail, the checked exception is rethrown unchecked and the
            // activity crashes.
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionName.setText(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void initListener() {
        // Every row shares this activity as its listener, so adding a row needs both a
        // setOnClickListener call here and a matching case in onClick.
        mModifyPassword.setOnClickListener(this);
        mSetPayPassword.setOnClickListener(this);
        mFollowDoctors.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mCheckUpdate.setOnClickListener(this);
        mSuggestionFeedBack.setOnClickListener(this);

        privacyPolicy.setOnClickListener(this);
        mContactUs.setOnClickListener(this);
        mAccountCancellation.setOnClickListener(this);
        mAboutUs.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; an id without a case falls to default and is
        // ignored.
        switch (view.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.rl_modifyPassword:
                startActivity(new Intent(SettingActivity.this, ModifyPasswordActivity.class));
                break;
            case R.id.rl_setPayPassword:
                startActivity(new Intent(SettingActivity.this, SetPayPassword.class));
                break;
            case R.id.rl_followDoctors:
                startActivity(new Intent(SettingActivity.this, FollowDoctrosActivity.class));
                break;
            case R.id.rl_checkUpdate:
                DialogUtil.showCheckUpdateDialog(SettingActivity.this);
                break;
            case R.id.rl_suggestionFeedback:
                startActivity(new Intent(SettingActivity.this, SuggestionFeedBackActivity.class));
                break;
            case R.id.privacyPolicy:
                // In the options dialog, position 0 is the first option (view the agreement) and 1
                // is the second (revoke consent); the cancel button does nothing.
                WDialogUtils.createTabulationDialog(this, "温馨提示", new String[]{"查看协议", "撤销同意协议"}, "取消", new WDialogUtils.OnOptionsDialogClickListener() {
                    @Override
                    protected void onOptionClick(String option, int position) {
                        if (position == 0) {
                            // Opens WebsiteActivity with an empty title and the privacy page
                            // address as extras.
                            startActivity(new Intent(UIUtils.getContext(), WebsiteActivity.class).putExtra("title", "").putExtra("url", "https://clinic-app.example/public/static/user_privacy.html"));
                        } else if (position == 1) {
                            // Revoking needs a second confirmation, and its message says the
                            // change applies at next launch, since all that happens here is a
                            // stored preference update.
                            WDialogUtils.createConfirmAndCancelDialog(SettingActivity.this, "温馨提示", "你需要同意我司私隐政策方可使用本软件中的产品和服务，若坚持撤销，将在下次启动后生效。", "确定撤销", "取消", new WDialogUtils.OnConfirmAndCancelDialogClickListener() {
                                @Override
                                protected void onConfirmClick() {
                                    // Writes 0 under the key PrivacyAgreementUtils.VersionName in
                                    // the first_install preferences. apply saves asynchronously,
                                    // and nothing on this screen reacts, so the effect depends on
                                    // whatever reads that key at start-up.
                                    BaseApplication.getInstance().getSharedPreferences("first_install", Context.MODE_PRIVATE).edit().putInt(PrivacyAgreementUtils.VersionName, 0).apply();
                                }

                                @Override
                                protected void onCancelClick() {

                                }
                            });
                        }
                    }

                    @Override
                    protected void onCancelClick() {

                    }

                });
                break;
            case R.id.rl_contactUs:
                startActivity(new Intent(SettingActivity.this, ContactUsActivity.class));
                break;
            case R.id.rl_account_cancellation:
                // Account cancellation also asks for confirmation first; the cancel button leaves
                // everything unchanged.
                WDialogUtils.createConfirmAndCancelDialog(SettingActivity.this, "温馨提示", "注销账号会删除你的所有数据,是否注销你的账号吗？", getString(R.string.confirm), getString(R.string.cancel), new WDialogUtils.OnConfirmAndCancelDialogClickListener() {
                    @Override
                    protected void onConfirmClick() {
                        // The user lookup runs on the normal thread pool rather than in the click
                        // handler, so UI work inside this lambda has to be posted back, as the
                        // not-logged-in toast is through runOnUiThread.
                        ThreadPoolFactory.getNormalPool().execute(() -> {
                            // The user id is read with Utils.getValue, and a null detail is
                            // treated as not logged in.
                            UserInfoBean userDetail = ApiUtils.getUserDetail(Utils.getValue("user_id"));
                            if (userDetail != null) {
                                // The cancellation request is keyed by the phone number from the
                                // fetched user detail, not by the stored id.
                                NetUtils.accountCancellation(userDetail.getPhone(), new SuccessListener<ResultBean>() {
                                    @Override
                                    public void onSuccess(String message, ResultBean bean) {
                                        // Status 1 means the server accepted: its message is shown
                                        // and NetUtils.logout is called with true. Any other
                                        // status only shows the message and leaves the user signed
                                        // in.
                                        if (bean.getStatus() == 1) {
                                            Toast.makeText(SettingActivity.this, bean.getMsg(), Toast.LENGTH_LONG).show();
                                            NetUtils.logout(SettingActivity.this, true);
                                        } else {
                                            Toast.makeText(SettingActivity.this, bean.getMsg(), Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    @Override
                                    public void onFailed(String error) {
                                        Toast.makeText(SettingActivity.this, error, Toast.LENGTH_LONG).show();
                                    }
                                });
                            } else {
                                // Toasts must be created on the main thread, so this branch,
                                // running on the pool thread, posts there through runOnUiThread.
                                runOnUiThread(() -> Toast.makeText(SettingActivity.this, "请先登录", Toast.LENGTH_LONG).show());
                            }

                        });
                    }

                    @Override
                    protected void onCancelClick() {

                    }
                });

                break;
            case R.id.rl_aboutUs:
                startActivity(new Intent(SettingActivity.this, AboutUsActivity.class));
                break;
            default:
                break;
        }
    }
}
