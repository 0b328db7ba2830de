package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.os.Bundle;
import android.text.TextUtils;

import medical.gzmedical.com.companyproject.ui.activity.WebActivity;

/**
 * 我的商品订单: the shop's H5 order list.
 */
public class MyOrderActivity extends WebActivity {

    /**
     * All orders: status is left empty (MyFragment's order rows put a status value there).
     */
    private static final String PAGE_URL = "http://healthapp.example/wap/order/myorderlist?shop_id=0&status=&nohead=1&source=android";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A caller may pass its own "title" and "url"; without them the page above opens.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            title = "我的订单";
            url = PAGE_URL;
        }
        super.onCreate(savedInstanceState);
    }
}
