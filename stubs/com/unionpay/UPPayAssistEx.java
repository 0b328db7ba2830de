// Stand-in for com.unionpay.UPPayAssistEx (UnionPay payment control, not served). No payment can be
// made here: startPay opens the stand-in control, which answers RESULT_CANCELED with pay_result "fail"
// to the caller's onActivityResult without paying.
package com.unionpay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.unionpay.uppay.PayActivity;

public class UPPayAssistEx {
    public static final int PLUGIN_NOT_FOUND = -1;

    /**
     * tn is the transaction number from the server. Returns PLUGIN_NOT_FOUND when the control cannot be
     * opened (no Activity, or not declared), else 0.
     */
    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        if (!(context instanceof Activity)) {
            return PLUGIN_NOT_FOUND;
        }
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra(PayActivity.EXTRA_TN, tn);
        intent.putExtra(PayActivity.EXTRA_MODE, mode);
        try {
            ((Activity) context).startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            return PLUGIN_NOT_FOUND;
        }
        return 0;
    }
}
