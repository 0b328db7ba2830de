/*
 * Gates first use behind agreement. isShowPrivacyAgreement compares the stored version number with
 * Version. showDialog presents the terms with two links that open in WebsiteActivity. Agreeing
 * writes Version to the preferences and then calls the listener; refusing shows a toast and
 * finishes the host activity. The preferences come from the Application, so the check can run
 * before any activity is set up.
 */
package medical.gzmedical.com.companyproject.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.melleno.dialog.WToolsDataBindingDialog;

import medical.gzmedical.com.companyproject.BaseApplication;
import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.databinding.DialogPrivacyAgreementBinding;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.WebsiteActivity;

/**
 * 首次启动时的《用户服务协议》《隐私政策》授权弹窗。同意后把 Version 记在 "first_install" 里，
 * 之后不再弹出；在设置里撤销同意（记为 0）后，下次启动会再次弹出。
 */
public class PrivacyAgreementUtils {

    /**
     * Key of the agreed version in the "first_install" preferences (the guide page keeps its own
     * key in the same file).
     */
    public static String VersionName = "PrivacyAgreementVersion";
    /**
     * Raising this shows the dialog again to users who agreed to an older version.
     */
    private static final int Version = 1;

    /**
     * Pages opened by the two link texts in the in-app browser.
     */
    private static final String USER_SERVICE_AGREEMENT_URL = "https://clinic-app.example/public/static/user_register.html";
    private static final String PRIVACY_POLICY_URL = "https://clinic-app.example/public/static/user_privacy.html";

    public interface OnAgreeListener {
        void onAgreeClick();
    }

    //是否需要弹出隐私协议
    public static boolean isShowPrivacyAgreement() {
        // A missing key reads as 0. With Version 1, 0 < 1 means show. After agreeing, the stored
        // value is 1, and 1 < 1 means don't show.
        return getPreferences().getInt(VersionName, 0) < Version;
    }

    /**
     * Shows the agreement. Agreeing stores the version and calls the listener; refusing closes the
     * activity, since the app may not be used without the agreement. Back does not dismiss it.
     */
    public static void showDialog(final Activity activity, final OnAgreeListener listener) {
        // The data-binding dialog inflates dialog_privacy_agreement; the overrides below fill its
        // texts and handle its buttons.
        new WToolsDataBindingDialog<DialogPrivacyAgreementBinding>(activity, R.layout.dialog_privacy_agreement, false) {

            @Override
            protected void onInitView() {
                dialogDataBinding.title.setText("用户协议与隐私政策");
                dialogDataBinding.content1.setText("欢迎使用本应用！我们非常重视您的个人信息和隐私保护。在您使用我们的产品和服务前，请务必审慎阅读、充分理解");
                dialogDataBinding.userServiceAgreement.setText("《用户服务协议》");
                dialogDataBinding.privacyPolicy.setText("《隐私政策》");
                dialogDataBinding.content2.setText("各条款，包括我们为向您提供服务而收集、使用、存储您个人信息的情况（如定位、相机、存储、设备信息等），以及您享有的相关权利。");
                dialogDataBinding.content3.setText("如您同意上述协议，请点击“同意”开始使用我们的服务；如不同意，将无法使用本软件中的产品和服务。");
                dialogDataBinding.disagree.setText("不同意");
                dialogDataBinding.agree.setText("同意");
                // Only the two link texts are routed to onClick. Agree and disagree are handled
                // through returnConfirmButton and returnCancelButton.
                setOnDialogViewClick(dialogDataBinding.userServiceAgreement);
                setOnDialogViewClick(dialogDataBinding.privacyPolicy);
            }

            @Override
            public void onClick(View v) {
                // Views are compared by identity with the binding's own fields.
                if (v == dialogDataBinding.userServiceAgreement) {
                    openAgreement(activity, USER_SERVICE_AGREEMENT_URL);
                } else if (v == dialogDataBinding.privacyPolicy) {
                    openAgreement(activity, PRIVACY_POLICY_URL);
                }
            }

            @Override
            protected View returnConfirmButton() {
                return dialogDataBinding.agree;
            }

            @Override
            protected View returnCancelButton() {
                return dialogDataBinding.disagree;
            }

            @Override
            protected boolean onConfirmClick() {
                // apply writes to disk later, but the in-memory value changes at once, so a check
                // made right after this already returns false.
                getPreferences().edit().putInt(VersionName, Version).apply();
                if (listener != null) {
                    // The listener runs before the base class's own confirm handling in
                    // super.onConfirmClick.
                    listener.onAgreeClick();
                }
                return super.onConfirmClick();
            }

            @Override
            protected boolean onCancelClick() {
                // The toast uses the application context, so it still shows after the activity has
                // finished.
                UIUtils.toast("你需要同意我司私隐政策方可使用本软件中的产品和服务");
                // Finishing the host activity is the only effect of refusal; nothing is stored, so
                // the dialog returns on next launch.
                activity.finish();
                return super.onCancelClick();
            }
        }.show();
    }

    private static void openAgreement(Activity activity, String url) {
        // An empty title is passed; the page is identified only by its URL.
        activity.startActivity(new Intent(activity, WebsiteActivity.class).putExtra("title", "").putExtra("url", url));
    }

    private static SharedPreferences getPreferences() {
        // The same "first_install" file is used whichever activity calls, because it comes from
        // the Application.
        return BaseApplication.getInstance().getSharedPreferences("first_install", Context.MODE_PRIVATE);
    }
}
