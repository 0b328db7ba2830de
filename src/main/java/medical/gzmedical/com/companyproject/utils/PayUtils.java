package medical.gzmedical.com.companyproject.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.unionpay.UPPayAssistEx;

import medical.gzmedical.com.companyproject.bean.BankCardPayBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * 订单支付（银联支付控件）。doPay 用订单号向服务器换取交易流水号 tn 并打开支付控件；
 * 支付控件的结果通过调用页面的 onActivityResult 返回，其 "pay_result" 为 success / fail / cancel，
 * 页面再交给 alipayResult 提示用户。
 */
public class PayUtils {

    private static final String UNIONPAY_URL = "https://api.health-app.example/api/pay/unionpay";
    /**
     * "00" is UnionPay's production mode, the same one RechargeActivity uses.
     */
    private static final String UNIONPAY_MODE = "00";

    /**
     * May be called from a web page's JavaScript thread, so the work is moved to the main thread.
     */
    public static void doPay(final Activity activity, final String outTradeNo) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestTnAndPay(activity, outTradeNo);
            }
        });
    }

    private static void requestTnAndPay(final Activity activity, String outTradeNo) {
        if (TextUtils.isEmpty(outTradeNo)) {
            UIUtils.toast("订单号为空，无法支付");
            return;
        }
        CommontNetMethod.getReturnResult(UNIONPAY_URL, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("out_trade_no", outTradeNo),
        }, BankCardPayBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object data) {
                BankCardPayBean bean = (BankCardPayBean) data;
                if (activity.isFinishing()) {
                    return;
                }
                if (bean != null && bean.getRes() != null && !TextUtils.isEmpty(bean.getRes().getTn())) {
                    int state = UPPayAssistEx.startPay(activity, null, null, bean.getRes().getTn(), UNIONPAY_MODE);
                    if (state == UPPayAssistEx.PLUGIN_NOT_FOUND) {
                        UIUtils.toast("无法打开银联支付控件");
                    }
                } else {
                    UIUtils.toast("获取支付信息失败");
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                UIUtils.toast(TextUtils.isEmpty(errorMessage) ? "获取支付信息失败" : errorMessage);
            }
        });
    }

    /**
     * Tells the user how the payment ended. After a successful payment the page is closed by the
     * dialog's button; after a failure or cancel the page stays so the user can pay again.
     *
     * @param result the "pay_result" extra: success, fail or cancel (null when none came back)
     */
    public static void alipayResult(final Activity activity, String result) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final boolean success = "success".equalsIgnoreCase(result);
        String msg;
        if (success) {
            msg = "支付成功！";
        } else if ("fail".equalsIgnoreCase(result)) {
            msg = "支付失败！";
        } else if ("cancel".equalsIgnoreCase(result)) {
            msg = "用户取消了支付";
        } else {
            msg = "未获取到支付结果";
        }
        new AlertDialog.Builder(activity)
                .setTitle("支付结果通知")
                .setMessage(msg)
                .setCancelable(false)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (success) {
                            activity.finish();
                        }
                    }
                })
                .show();
    }
}
