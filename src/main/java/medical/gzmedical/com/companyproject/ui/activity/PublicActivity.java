/*
 * Adds nothing to CommonActivity, since onCreate only calls super, so every behavior is inherited.
 */
package medical.gzmedical.com.companyproject.ui.activity;

import android.os.Bundle;

public class PublicActivity extends CommonActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
