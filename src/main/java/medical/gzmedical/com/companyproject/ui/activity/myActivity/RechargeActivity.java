/*
 * Shows a recharge screen for an amount passed in by intent, creates a recharge order on the
 * server in two steps, then pays it through the WeChat, Alipay or UnionPay SDK. When the view is
 * built, getDealOrderNo fetches a pay number and hands it to createRechargeOrderNo, whose reply
 * fills rechargeNo; until that field is set, the pay button only shows a toast. The radio group
 * writes the chosen way into the static PAYWAY, and onClick dispatches on it, disabling the button
 * while a pay request is in flight; every success and failure callback of the pay requests
 * re-enables it. Alipay results come back through mHandler and UnionPay results through
 * onActivityResult, while the WeChat path hands the request to the WeChat app and closes the
 * screen.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.Map;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.AlipayStrBean;
import medical.gzmedical.com.companyproject.bean.BankCardPayBean;
import medical.gzmedical.com.companyproject.bean.CreateRechargeOrderBean;
import medical.gzmedical.com.companyproject.bean.DealOrderBean;
import medical.gzmedical.com.companyproject.bean.WXPayBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.PayResult;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * 充值界面
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Message.what tag set by the Alipay background thread and matched in mHandler, so the handler
     * only acts on Alipay pay results.
     */
    private static final int SDK_PAY_FLAG = 4;
    /**
     * Codes stored in PAYWAY, one per radio button; onClick switches on them to pick the pay
     * method.
     */
    public static final int PAYWAY_WECHAT = 0;
    public static final int PAYWAY_ALIPAY = 1;
    public static final int PAYWAY_YINLIAN = 2;
    /**
     * Passed unchanged as the last argument of UPPayAssistEx.startPay in bankCardPay.
     */
    private final String mMode = "00";

    /**
     * Static, so it is shared by every instance of this screen; -1 matches no case in onClick,
     * which then asks the user to choose a way.
     */
    public static int PAYWAY = -1;
    private TextView mTitle;
    private ImageView mBack;
    private RadioGroup mRg;
    private Button mRecharge;
    private TextView mBalance;
    private TextView mRechargeCount;

    /**
     * Amount from the "rechargeCount" extra, kept as text: shown on screen and sent unparsed as
     * recharge_money when the order is created.
     */
    private String rechargeCountString;
    private String balanceString;
    /**
     * Set to this activity when the instance is built; used to create the WeChat API and to start
     * the UnionPay control.
     */
    private Context context = RechargeActivity.this;
    /**
     * Null until createRechargeOrderNo gets a reply; each pay method sends it as out_trade_no, and
     * onClick refuses to pay while it is null or empty.
     */
    private String rechargeNo;

    @Override
    public View initSuccessView() {
        // The extras are read before the views are looked up, and the order chain is started here
        // so rechargeNo is usually ready by the time the user taps pay.
        View mView = View.inflate(UIUtils.getContext(), R.layout.activity_recharge, null);
        //获取余额
        balanceString = getIntent().getStringExtra("balance");
        rechargeCountString = getIntent().getStringExtra("rechargeCount");

        //找到控件
        mTitle = mView.findViewById(R.id.top_title);
        mBack = mView.findViewById(R.id.exist);
        mRg = mView.findViewById(R.id.rg_payWay);
        mRecharge = mView.findViewById(R.id.btn_recharge);
        mBalance = mView.findViewById(R.id.tv_balance);
        mRechargeCount = mView.findViewById(R.id.tv_rechargeCount);
        //获取订单编号,创建订单编号
        getDealOrderNo();
        return mView;
    }

    @Override
    public void initData() {
        mTitle.setText("充值");
        // The balance is written only when non-empty, otherwise the layout's own text stays; the
        // recharge amount has no such check and is always written.
        if (UIUtils.isNotNullOrEmptyText(balanceString))
            mBalance.setText("￥" + balanceString);
        mRechargeCount.setText("￥" + rechargeCountString);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mRecharge.setOnClickListener(this);
        // Keeps PAYWAY in step with the checked radio button; any other id leaves PAYWAY as it
        // was.
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_wechatPay:
                        PAYWAY = PAYWAY_WECHAT;
                        break;
                    case R.id.rb_alipayPay:
                        PAYWAY = PAYWAY_ALIPAY;
                        break;
                    case R.id.rb_cardOLinePay:
                        PAYWAY = PAYWAY_YINLIAN;
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_recharge:
                // Each branch needs rechargeNo; the button is disabled before the request so
                // repeat taps cannot start a second payment, and the chosen pay method's callbacks
                // re-enable it.
                switch (PAYWAY) {
                    case PAYWAY_WECHAT:
                        if (UIUtils.isNotNullOrEmptyText(rechargeNo)) {
                            mRecharge.setEnabled(false);
                            wxPay();
                        } else {
                            UIUtils.toast("尚未获取订单数据，请稍后再试");
                        }
                        break;
                    case PAYWAY_ALIPAY:
                        if (UIUtils.isNotNullOrEmptyText(rechargeNo)) {
                            mRecharge.setEnabled(false);
                            alipay();
                        } else {
                            UIUtils.toast("尚未获取订单数据，请稍后再试");
                        }
                        break;
                    case PAYWAY_YINLIAN:
                        if (UIUtils.isNotNullOrEmptyText(rechargeNo)) {
                            mRecharge.setEnabled(false);
                            bankCardPay();
                        } else {
                            UIUtils.toast("尚未获取订单数据，请稍后再试");
                        }
                        break;
                    default:
                        UIUtils.toast("请选择充值的方式");
                        break;
                }
                break;
            // The top-bar back icon closes the screen without paying.
            case R.id.exist:
                finish();
                break;
        }
    }

    /**
     * 获取订单编号
     */
    private void getDealOrderNo() {
        // First step of order creation: asks for a pay number for the stored user_id. A null bean
        // or empty pay_no ends the chain with no message, leaving rechargeNo null so payment stays
        // blocked.
        CommontNetMethod.getReturnResult("https://api.health-app.example/api/user_balance/get_pay_no", new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
        }, DealOrderBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object o) {
                DealOrderBean bean = (DealOrderBean) o;
                if (null == bean)
                    return;
                if (UIUtils.isNotNullOrEmptyText(bean.getPay_no()))
                    createRechargeOrderNo(bean.getPay_no());
            }

            @Override
            public void onFailed(String error) {
                UIUtils.toast(error);
            }
        });
    }

    /**
     * 创建充值订单
     */
    private void createRechargeOrderNo(String payNo) {
        // Second step: registers a recharge of rechargeCountString under the pay number from the
        // first step; rechargeNo is then taken from this reply, not from payNo.
        CommontNetMethod.getReturnResult("https://api.health-app.example/api/user_balance/createRechargeOrder", new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("recharge_money", rechargeCountString),
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                new OkHttpClientManager.Param("out_trade_no", payNo),
        }, CreateRechargeOrderBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object o) {
                CreateRechargeOrderBean bean = (CreateRechargeOrderBean) o;
                // A null bean leaves rechargeNo unset; a non-null bean overwrites it even with an
                // empty pay_no, which onClick then treats as not ready.
                if (null != bean) {
                    rechargeNo = bean.getPay_no();//充值订单编号
                }
            }

            @Override
            public void onFailed(String error) {
                UIUtils.toast(error);
            }
        });
    }


    /**
     * 进行支付宝的支付
     */
    private void alipay() {
        // Fetches the signed Alipay order string for rechargeNo, then runs PayTask.payV2 on a new
        // thread because that call blocks until the Alipay screen returns; the result map is
        // posted to mHandler.
        CommontNetMethod.getReturnResult("https://api.health-app.example/api/pay/v2_alipay", new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("out_trade_no", rechargeNo),
                new OkHttpClientManager.Param("pay_type", "app")
        }, AlipayStrBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object data) {
                AlipayStrBean bean = (AlipayStrBean) data;
                if (bean != null && UIUtils.isNotNullOrEmptyText(bean.getRes())) {
                    final String orderInfo = bean.getRes();
                    /**
                     * 完整的符合支付宝参数规范的订单信息
                     */
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(RechargeActivity.this);
                            // The second argument asks the SDK to show its own loading indicator
                            // while it works.
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            // Posted through the Handler because this runs off the main thread,
                            // and the result handling shows toasts and calls finish().
                            mHandler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    UIUtils.toast("未知错误");
                }
                // Re-enabled as soon as the pay thread starts, not when payment ends; mHandler
                // closes the screen once the result arrives.
                mRecharge.setEnabled(true);
            }

            @Override
            public void onFailed(String error) {
                UIUtils.toast(error);
                mRecharge.setEnabled(true);
            }
        });
    }

    /**
     * 支付宝支付回调
     */
    private Handler mHandler = new Handler() {
        // Created on the main thread when the activity is built, so handleMessage runs there. Only
        // SDK_PAY_FLAG is handled: the map is wrapped in PayResult and just resultStatus decides
        // which toast is shown.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        UIUtils.toast("支付成功");
                    } else {
                        UIUtils.toast("支付失败");
                    }
                    //无论支付失败还是成功，都回退到前一界面
                    finish();
                    break;
            }
        }
    };


    /**
     * 进行微信的支付
     */
    private void wxPay() {
        // Requests prepay parameters for rechargeNo and copies them field by field into a PayReq;
        // packageValue is the fixed "Sign=WXPay" rather than a server value. The screen finishes
        // right after sendReq, so the payment outcome is not handled here.
        CommontNetMethod.getReturnResult("https://api.health-app.example/api/pay/wechatPay", new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("out_trade_no", rechargeNo),
                new OkHttpClientManager.Param("pay_type", "app")
        }, WXPayBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object data) {
                WXPayBean bean = (WXPayBean) data;
                if (bean != null) {
                    if (bean.getRes() != null) {
                        WXPayBean.RES res = bean.getRes();
                        // registerApp must run before sendReq; both calls use the same app id
                        // string.
                        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        PayReq request = new PayReq();
                        request.appId = res.getAppid();
                        request.partnerId = res.getPartnerid();
                        request.prepayId = res.getPrepayid();
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = res.getNoncestr();
                        request.timeStamp = res.getTimestamp();
                        request.sign = res.getSign();
                        request.extData = "app data"; // optional
                        api.sendReq(request);
                        finish();
                    } else {
                        UIUtils.centerToast("支付发生错误");
                    }
                } else {
                    UIUtils.centerToast("服务器请求错误");
                }
                mRecharge.setEnabled(true);
            }

            @Override
            public void onFailed(String error) {
                UIUtils.centerToast(error);
                mRecharge.setEnabled(true);
            }
        });
        // Shown right after the request is queued, before its reply arrives, so it appears ahead
        // of any result toast.
        UIUtils.centerToast("获取订单中...");
    }

    /**
     * 进行银联支付
     */
    private void bankCardPay() {
        // Fetches a UnionPay transaction number (tn) for rechargeNo and passes it to
        // UPPayAssistEx.startPay with mMode; a missing bean, res or empty tn shows an error
        // instead. The outcome arrives later in onActivityResult.
        CommontNetMethod.getReturnResult("https://api.health-app.example/api/pay/unionpay", new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("out_trade_no", rechargeNo),
        }, BankCardPayBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object data) {
                BankCardPayBean bean = (BankCardPayBean) data;
                if (bean != null && bean.getRes() != null && UIUtils.isNotNullOrEmptyText(bean.getRes().getTn())) {
                    UPPayAssistEx.startPay(context, null, null, bean.getRes().getTn(), mMode);
                } else {
                    UIUtils.toast("服务器请求错误");
                }
                mRecharge.setEnabled(true);
            }

            @Override
            public void onFailed(String error) {
                UIUtils.toast(error);
                mRecharge.setEnabled(true);
            }
        });
    }

    /**
     * Handles the UnionPay control's return: a null intent is ignored; otherwise pay_result is
     * turned into a message and shown in a dialog whose button closes the screen. A value other
     * than the three listed leaves msg as "", so the dialog shows a title with no text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }
        String msg = "";
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result");
        // Compared without case, so "SUCCESS" and "success" both count as a successful payment.
        if (str.equalsIgnoreCase("success")) {
            msg = "支付成功！";
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("支付结果通知");
        builder.setMessage(msg);
        builder.setInverseBackgroundForced(true);

        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }
}
