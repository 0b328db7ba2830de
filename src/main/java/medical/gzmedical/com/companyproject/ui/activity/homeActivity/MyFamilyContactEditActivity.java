package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.os.Bundle;

/**
 * 编辑联系人: the H5 edit form of one family contact, chosen by the "id" extra. Like the add form,
 * it closes when the page returns to the family list.
 */
public class MyFamilyContactEditActivity extends MyFamilyContactAddActivity {

    /**
     * Sits beside the add form (family/add_family.html) on the same H5 site.
     */
    private static final String EDIT_URL = "http://app.wap.medapp.example/family/edit_family.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        title = "编辑联系人";
        url = EDIT_URL + "?id=" + getIntent().getStringExtra("id") + "&nohead=1&source=android";
        super.onCreate(savedInstanceState);
    }
}
