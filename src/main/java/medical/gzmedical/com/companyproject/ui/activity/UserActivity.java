/*
 * Base screen that starts LoginActivity when Utils.isLogin reports no login. The activity itself
 * stays open beneath the login screen.
 */
package medical.gzmedical.com.companyproject.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.utils.Utils;

public class UserActivity extends CommonActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Utils.isLogin()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Reads the stored "isLogin" flag through the inherited getBooleanValue, and returns false
     * when the flag is unset.
     */
    public boolean isLogin() {
        return getBooleanValue("isLogin", false);
    }
}
