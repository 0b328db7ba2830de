/*
 * Follows, unfollows and requests a paid consultation with a doctor by posting to the clinic API.
 * Each public method builds its form parameters from the stored "user_id" plus the doctor id, then
 * runs the blocking CommonProtocol load on the normal thread pool. A status of "1" counts as
 * success. Toasts, listener callbacks and dialog dismissals are posted back through
 * UIUtils.runOnUiThread, and a null response is reported as a network error. Unfollowing goes
 * through a confirmation dialog first. A successful consultation order opens a chat with the
 * doctor.
 */
package medical.gzmedical.com.companyproject.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.apiBean.ResponseBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.listener.CornerDoctorListener;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.protocol.CommonProtocol;
import medical.gzmedical.com.companyproject.ui.activity.hxActivity.ChatActivity;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.CheckPersonalMessageActivity;

public class DoOperateDoctorUtils {

    /**
     * 关注（收藏）医生
     * @param doctorId
     * @param cornerDoctorListener
     */
    public static void concern(String doctorId, final CornerDoctorListener cornerDoctorListener){
        // The parameters are built on the calling thread, so the stored user id is read at call
        // time and not inside the pool task.
        OkHttpClientManager.Param[] params={
                new OkHttpClientManager.Param("user_id",Utils.getValue("user_id")),
                new OkHttpClientManager.Param("doctor_id",doctorId)
        };

        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // The load blocks until the request finishes, which is why it runs on the pool
                // thread. A null result is treated as a network failure in the final else branch.
                final ResponseBean responseBean = new CommonProtocol().load("http://api.clinic.example/api/user/doctor_follow", params);
                if (responseBean!=null){
                    // Only the exact string "1" counts as success; any other status takes the
                    // failure branch.
                    if (responseBean.getStatus().equals("1")){
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The listener gets true for the followed state, together with the
                                // label for the opposite action, so the caller can switch its
                                // button text.
                                cornerDoctorListener.onCornerDoctorListener(true,"取消关注");
                                UIUtils.centerToast("收藏成功");
                            }
                        });
                    }else{
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A fixed failure toast appears only when the server sent a
                                // non-empty error; otherwise the failure is silent.
                                if (!TextUtils.isEmpty(responseBean.getError())){
                                    UIUtils.toast("收藏失败");
                                }
                            }
                        });
                    }
                }else {
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.toast(UIUtils.getString(R.string.web_error));
                        }
                    });
                }
            }
        });
    }

    /**
     * Unfollowing only starts when the user presses the positive button; the negative button has
     * no listener and just closes the dialog.
     */
    public static void cancelFollow(Context context, final String doctorId, final CornerDoctorListener cornerDoctorListener){
        new AlertDialog.Builder(context).setTitle("取消收藏此医生？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancel(dialog,doctorId,cornerDoctorListener);
            }
        }).setNegativeButton("取消",null).show();
    }

    /**
     * Receives the confirmation dialog so it can dismiss it once the server has confirmed the
     * unfollow.
     */
    private static void cancel(final DialogInterface dialog, String doctorId, final CornerDoctorListener cornerDoctorListener) {
        OkHttpClientManager.Param[] params={
                new OkHttpClientManager.Param("user_id",Utils.getValue("user_id")),
                new OkHttpClientManager.Param("doctor_id",doctorId)};

        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                final ResponseBean responseBean = new CommonProtocol().load("http://api.clinic.example/api/user/cancel_doctor_follow", params);
                if (responseBean!=null){
                    if (responseBean.getStatus().equals("1")){
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The reverse of concern: the listener gets false and the label
                                // for following again.
                                cornerDoctorListener.onCornerDoctorListener(false,"加关注");
                                dialog.dismiss();
                                UIUtils.toast("取消收藏成功");
                            }
                        });
                    }else{
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UIUtils.toast("取消收藏失败");
                            }
                        });
                    }
                }else {
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.toast("网络错误");
                        }
                    });
                }
            }
        });
    }

    /**
     * Places a consultation order of type "2" for the doctor and, when it succeeds, opens a
     * one-to-one chat prefilled with the request text. The dialog is optional and is closed only
     * on success. The patient id is sent as given, and "need" travels as the "ext" parameter.
     */
    public static void doSubmit (final Activity activity,
                                 final Dialog dialog,
                                 final String doctorName,
                                 final String title,
                                 final String des,
                                 final String need,String patientId,
                                 final String doctorId){
        OkHttpClientManager.Param[] params={new OkHttpClientManager.Param("type","2"),
                new OkHttpClientManager.Param("doctor_id",doctorId),
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                new OkHttpClientManager.Param("title",title),
                new OkHttpClientManager.Param("des",des),
                new OkHttpClientManager.Param("ext",need),
                new OkHttpClientManager.Param("patient_id",patientId)
        };
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                final ResponseBean responseBean = new CommonProtocol().load("https://api.clinic.example/api/consult_order/order_ask", params);
                if (responseBean!=null){
                    if (responseBean.getStatus().equals("1")){
                        // 医生的环信ID：前缀加医生ID，不足13位补0，末尾加"d"
                        String paddedId = "bby_hx" + doctorId;
                        if (paddedId.length() < 13) {
                            int bm = 13 - paddedId.length();
                            for (int i = 0; i < bm; i++) {
                                paddedId = paddedId + "0";
                            }
                        }
                        String hxId=paddedId+"d";
                        // chatType 1 opens a single chat. The message extra joins the title,
                        // description and notes with blank lines and the labels "病情描述" and "备注".
                        Intent intent=new Intent(activity, ChatActivity.class);
                        intent.putExtra("conversationId",hxId);
                        intent.putExtra("chatType", 1);
                        intent.putExtra("user_name",doctorName);
                        intent.putExtra("message",title+"\n\n病情描述："+des+"\n\n备注："+need);
                        activity.startActivity(intent);
                        if (dialog!=null)
                            dialog.dismiss();
                    }else{
                        UIUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(responseBean.getError())){
                                    UIUtils.toast(responseBean.getError());
                                }
                                // Error code "10055" sends the user to
                                // CheckPersonalMessageActivity, after any error text has been
                                // toasted.
                                if (responseBean.getError_code()!=null&&responseBean.getError_code().equals("10055")){
                                    activity.startActivity(new Intent(activity, CheckPersonalMessageActivity.class));
                                }
                            }
                        });
                    }
                }else {
                    UIUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            UIUtils.toast(UIUtils.getString(R.string.web_error));
                        }
                    });
                }
            }
        });
    }
}
