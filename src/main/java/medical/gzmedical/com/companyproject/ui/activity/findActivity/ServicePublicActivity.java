/*
 * Only calls PublicActivity's onCreate, so this screen behaves exactly like PublicActivity under
 * its own class name.
 */
package medical.gzmedical.com.companyproject.ui.activity.findActivity;

import android.os.Bundle;

import medical.gzmedical.com.companyproject.ui.activity.PublicActivity;

public class ServicePublicActivity extends PublicActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
