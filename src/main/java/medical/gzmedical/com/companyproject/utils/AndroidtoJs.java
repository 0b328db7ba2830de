/*
 * Bridge object whose annotated methods page script can call, each forwarding to the Activity
 * given at construction. A call shows a toast, finishes that Activity, hands off a payment, or
 * opens another screen with the script's string ids put into the Intent as extras. Only methods
 * carrying @JavascriptInterface are reachable from script. Nothing checks the arguments, so null
 * or empty ids pass straight into the extras.
 */
package medical.gzmedical.com.companyproject.utils;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import medical.gzmedical.com.companyproject.ui.activity.findActivity.HisArrivalActivity;
import medical.gzmedical.com.companyproject.ui.activity.findActivity.HisPrescriptionDetailActivity;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.DoctorHomePageActivity;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.HospitalDetailActivity;

public class AndroidtoJs {

    /**
     * Held for every call, since each bridge method needs it to start screens or finish itself.
     */
    private Activity activity;
    //定义JS需要调用的方法
    //被JS调用的方法必须加入@JavascriptInterface注解
    public AndroidtoJs(Activity activity) {
        this.activity=activity;
    }
    @JavascriptInterface
    public void hello(String msg) {
        UIUtils.centerToast("JS调用了Android的hello方法"+msg);
    }

    //关闭当前页面
    @JavascriptInterface
    public void close(){
        // Ends the whole hosting screen, not just the web page shown inside it.
        activity.finish();

    }

    //支付
    @JavascriptInterface
    public void pay(final String outTrateNum) {

        // The order number from script goes to PayUtils unchanged, with this Activity as the
        // context.
        PayUtils.doPay(activity, outTrateNum);

    }
    //===========================================跳转================================
    //到院调用
    @JavascriptInterface
    public void arrival(String registration_id){
        // The value is stored under the same key name, so a null from script becomes a null extra.
        activity.startActivity(new Intent(activity, HisArrivalActivity.class).putExtra("registration_id", registration_id));
    }

    //跳转到医生主页
    @JavascriptInterface
    public void toDoctorHomePage(String hisUId,String doctorId){
        // The HIS user id travels as doctorHisId and the doctor id as plain id, so the order of
        // the two script arguments matters.
        Intent intent = new Intent(activity, DoctorHomePageActivity.class);
        intent.putExtra("doctorHisId", hisUId);
        intent.putExtra("id", doctorId);
        activity.startActivity(intent);
    }

    //处方详情
    @JavascriptInterface
    public void toPrescriptionDetail(String  id) {
        Intent intent = new Intent(activity, HisPrescriptionDetailActivity.class);
        intent.putExtra("id",  id);
         activity.startActivity(intent);
    }

    //到医院主页
    @JavascriptInterface
    public void toHospitalDetail(String   hospitalId) {
        Intent intent = new Intent(activity, HospitalDetailActivity.class);
        intent.putExtra("hospitalId", hospitalId);
        activity.startActivity(intent);
    }

    //登录
    @JavascriptInterface
    public void toLogin(){

        activity.startActivity(new Intent(activity, LoginActivity.class));
        // Finishing after starting login takes this page off the back stack, so backing out of
        // login does not return here.
        activity.finish();
    }
}
