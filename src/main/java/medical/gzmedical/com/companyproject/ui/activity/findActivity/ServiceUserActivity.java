/*
 * Only calls UserActivity's onCreate, so this screen behaves exactly like UserActivity under its
 * own class name.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.os.Bundle;

import medical.gzmedical.com.companyproject.ui.activity.UserActivity;

public class ServiceUserActivity extends UserActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
