// Stand-in for com.unionpay.uppay.PayActivity (the UnionPay payment control's screen, not served).
// It pays nothing: it returns at once, not OK (RESULT_CANCELED), with pay_result "fail".
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    public static final String EXTRA_TN = "tn";
    public static final String EXTRA_MODE = "mode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("pay_result", "fail");
        setResult(RESULT_CANCELED, result);
        finish();
    }
}
