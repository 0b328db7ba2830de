/*
 * Builds and shows the app's dialogs: confirmations, a progress spinner and loading panels,
 * comment and reply input boxes, bottom sheets for sort, filter and payment choices, an update
 * check, and a friend-removal prompt. Most methods inflate a layout, show an AlertDialog and
 * connect its buttons either to the caller's listener or to a network request. Requests made from
 * a dialog run off the main thread, through the thread pool, CommonProtocol or the callback-based
 * net helpers, and toasts and dismissals go back through mHandler. Two pieces of static state are
 * shared across calls: the handler that dismissDialog messages and the single progDialog that
 * showProgressDialog reuses.
 */
package medical.gzmedical.com.companyproject.ui.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;
import com.melleno.utils.WAppUpgradeUtils;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.RankingTypeAdapter;
import medical.gzmedical.com.companyproject.bean.RankingTypeBean;
import medical.gzmedical.com.companyproject.bean.UpgradeResultBean;
import medical.gzmedical.com.companyproject.bean.apiBean.ResponseBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.listener.DeleteFriendListener;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.protocol.CommonProtocol;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.HospitalRankingListActivity;
import medical.gzmedical.com.companyproject.ui.view.MyEditText;
import medical.gzmedical.com.companyproject.utils.EMUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class DialogUtil {
    /**
     * Replaced on every showDialog or showDialog1 call, so dismissDialog only reaches the dialog
     * created most recently by either of them; it is null until one of the two has run.
     */
    static Handler handler;
    /**
     * Created when the class is initialised, so it posts to the Looper of the thread that first
     * touches DialogUtil; the pooled request code relies on it to get toasts and dismissals back
     * onto that thread.
     */
    static Handler mHandler = new Handler();
    /**
     * One shared spinner for the whole app; showProgressDialog reuses it while it belongs to the
     * same Activity, and dissmissProgressDialog clears it.
     */
    static ProgressDialog progDialog;

    /**
     * Collects a title, a description and a request, sends them as a consult request on a pool
     * thread, and, if that succeeds, goes on to create an order for the hospital. Only the title
     * is required; the other two may be empty.
     */
    public static void showConsultDialog(Context context, String hospitalId, String doctorId, String userId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_commit_content, null);
        EditText consultTitle = (EditText) view.findViewById(R.id.et_consultTitle);
        EditText discribe = (EditText) view.findViewById(R.id.et_discribe);
        EditText needWhat = (EditText) view.findViewById(R.id.et_needWhat);
        Button submitButton = (Button) view.findViewById(R.id.btn_submit);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        builder.setView(view);
        AlertDialog dlg = builder.create();
        dlg.show();
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = consultTitle.getText().toString();
                String describe = discribe.getText().toString();
                String need = needWhat.getText().toString();

                // Built before the title check, from text read at click time, so each tap sends
                // what the fields hold right then.
                OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("doctor_id", doctorId),
                        new OkHttpClientManager.Param("hospital_id", hospitalId),
                        new OkHttpClientManager.Param("user_id", userId),
                        new OkHttpClientManager.Param("title", title),
                        new OkHttpClientManager.Param("des", describe),
                        new OkHttpClientManager.Param("ext", need),

                };
                // getText().toString() does not return null here, so in practice the empty-string
                // test is what stops an untitled submit, and no request is sent in that case.
                if (title == null || title.length() == 0) {
                    UIUtils.toast("请填写咨询标题");
                } else {
                    ThreadPoolFactory.getNormalPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            CommonProtocol commonProtocol = new CommonProtocol();
                            // A blocking load, which is why the request runs on the normal pool
                            // rather than in the click handler on the UI thread.
                            ResponseBean response = commonProtocol.load("https://api.medical.example/api/consult_order/order_ask", params);
                            if (response != null) {
                                // A non-empty msg counts as success here; the status field is not
                                // checked for this request, unlike the order request that follows.
                                if (!TextUtils.isEmpty(response.getMsg())) {
                                    // Called on this pool thread, so the order request inside
                                    // commiteOrder also runs off the UI thread; only its result
                                    // handling is posted.
                                    createOrder(context, hospitalId);
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            dlg.dismiss();
                                        }
                                    });

                                } else {
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Nothing is shown when the server returns neither msg
                                            // nor error, though the dialog still closes below.
                                            if (!TextUtils.isEmpty(response.getError())) {
                                                UIUtils.toast(response.getError());
                                            }
                                        }
                                    });
                                }
                            } else {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        UIUtils.toast("网络错误");
                                    }
                                });
                            }
                            // Posted on every outcome, so the dialog closes after a network error
                            // or a server error too; on success this is a second dismiss posted
                            // after the first.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    dlg.dismiss();
                                }
                            });
                        }
                    });
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
    }

    private static void openConsult(Context context) {

    }

    /**
     * Runs the order request on the caller's thread and then hands the returned status to the main
     * thread. Status "1" goes to openConsult, "0" toasts a failure, and null or any other value
     * adds nothing, because commiteOrder has already toasted for a null response.
     */
    private static void createOrder(final Context context, final String hospitaId) {
        final String result = commiteOrder(hospitaId);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if ("1".equals(result)) {
                    openConsult(context);
                } else if ("0".equals(result)) {
                    UIUtils.UIToast("生成订单失败");
                }
            }
        });
    }

    /**
     * Sends an order of type "1" for the stored user and the given hospital and returns the raw
     * status string. For example, a response with status "1" toasts success and returns "1";
     * status "0" shows nothing here and returns "0", leaving the message to createOrder; no
     * response toasts failure and returns null.
     */
    private static String commiteOrder(String hospitalId) {
        OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("type", "1"),
                new OkHttpClientManager.Param("user_id", Utils.getValue("user_id")),
                new OkHttpClientManager.Param("hospital_id", hospitalId)
        };
        CommonProtocol commonProtocol = new CommonProtocol();
        ResponseBean bean = commonProtocol.load("http://api.medical.example/api/consult_order/order_add", params);
        if (bean != null) {
            if (bean.getStatus() != null && bean.getStatus().equals("1")) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        UIUtils.toast("生成订单成功");
                    }
                });
            }
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast("生成订单失败");
                }
            });
        }
        return bean != null ? bean.getStatus() : null;
    }

    /**
     * Uses the platform's own buttons, which close the dialog after their listener runs, so the
     * caller's listener need not dismiss it.
     */
    public static void showSystemDialog(Context context, String message, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", onClickListener).
                setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * The confirm button gets the caller's listener unchanged and does not close the dialog by
     * itself. The caller closes it through the returned dialog or by calling dismissDialog(0),
     * which the handler set here answers.
     */
    public static AlertDialog showDialog(Context context, String message, View.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_layout, null);
        TextView messageView = (TextView) view.findViewById(R.id.tv_dialogMessage);
        Button confirmButton = (Button) view.findViewById(R.id.btn_comfirm);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        builder.setView(view);
        AlertDialog dlg = builder.create();
        dlg.show();
        messageView.setText(message);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        // The caller's listener replaces any default behaviour; a null listener leaves confirm
        // doing nothing.
        confirmButton.setOnClickListener(onClickListener);
        // Points the shared handler at this dialog and drops any earlier one, so dismissDialog(0)
        // can no longer reach a dialog opened before this call.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    dlg.dismiss();
                }
            }
        };
        return dlg;
    }

    /**
     * Same as showDialog, except that the shared handler closes this dialog on message 101 instead
     * of 0, so a caller can tell the two apart by the code it sends.
     */
    public static AlertDialog showDialog1(Context context, String message, View.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_layout, null);
        TextView messageView = (TextView) view.findViewById(R.id.tv_dialogMessage);
        Button confirmButton = (Button) view.findViewById(R.id.btn_comfirm);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        builder.setView(view);
        AlertDialog dlg = builder.create();
        dlg.show();
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // to setText.
        messageView.setText(message + "");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        confirmButton.setOnClickListener(onClickListener);
        // Also replaces the handler set by showDialog, so after this call dismissDialog(0) closes
        // nothing and only 101 has an effect.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 101) {
                    dlg.dismiss();
                }
            }
        };
        return dlg;
    }

    /**
     * Sends what to whichever handler was installed last; showDialog answers 0, showDialog1
     * answers 101, and any other code is ignored. showDialog or showDialog1 must have run first,
     * or handler is still null.
     */
    public static void dismissDialog(int what) {
        Message message = new Message();
        message.what = what;
        // sendMessage queues the message, so the dialog closes on the handler's thread after the
        // current work finishes, not inside this call.
        handler.sendMessage(message);
    }

    /**
     * 显示进度对话框
     */
    public static void showProgressDialog(Context context, String msg) {
        // Reuses the dialog only when it belongs to this same Activity. A different Activity, or a
        // first call, gets a fresh one, so a spinner is never shown on a window from another
        // screen.
        if (progDialog == null || progDialog.getOwnerActivity() != context) {
            progDialog = new ProgressDialog(context);
            // a dialog has no owner unless one is set, so without this every call would make a new one
            if (context instanceof Activity) {
                progDialog.setOwnerActivity((Activity) context);
            }
        }
        // Style, message and flags are applied again on every call, so a reused dialog takes the
        // new msg.
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        // The back key can cancel the spinner, but touches outside it cannot.
        progDialog.setCancelable(true);
        progDialog.setMessage(msg);
        progDialog.setCanceledOnTouchOutside(false);

        progDialog.show();
    }

    /**
     * Clearing the field after dismissing makes the next showProgressDialog build a new dialog,
     * whatever context it gets.
     */
    public static void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
            progDialog = null;
        }
    }

    /**
     * Returns whatever was typed, even an empty string, to the listener and then closes the
     * dialog; no check is made on the text here.
     */
    public static void showReplyDialog(Context context, DialogListener dialogListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_commit_comment, null);
        MyEditText replyContent = (MyEditText) view.findViewById(R.id.et_replyContent);
        Button submitButton = (Button) view.findViewById(R.id.btn_submit);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        builder.setView(view);
        AlertDialog dlg = builder.create();
        dlg.show();
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.onClick(replyContent.getText().toString());
                dlg.dismiss();
            }
        });
    }

    /**
     * Shows a waiting dialog while the server is asked for the latest version of app type "2",
     * then either offers the upgrade or reports that the app is current. The context must be an
     * Activity, because the upgrade dialog is given it by cast.
     */
    public static void showCheckUpdateDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_check_update, null);
        builder.setView(view);
        AlertDialog dlg = builder.create();
        dlg.show();
        NetUtils.checkUpgrade("2", new SuccessListener<UpgradeResultBean>() {
            @Override
            public void onSuccess(String result, UpgradeResultBean data) {
                // Closed first on every success path, before the result is looked at.
                dlg.dismiss();
                // A status other than 1, or a null result, ends the check with the waiting dialog
                // closed and nothing else shown.
                if (data != null && data.getStatus() == 1) {
                    PackageInfo packageInfo = null;
                    try {
                        packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        long currentVersion;
                        // On API 28 and later, the long version code is read, since the int
                        // versionCode field is deprecated there; earlier devices only have the int
                        // field.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            currentVersion = packageInfo.getLongVersionCode();
                        } else {
                            currentVersion = packageInfo.versionCode;
                        }
                        // Strict comparison: a server version 12 against installed 11 opens the
                        // upgrade dialog, while 11 against 11, or missing data, falls through to
                        // the up-to-date toast.
                        if (data.getData() != null && data.getData().getVer_num() > currentVersion) {
                            WAppUpgradeUtils.upgradeDialog((Activity) context, data.getData().getAppfile(), "com.kwwnn.user.fileprovider");
                        } else {
                            dlg.dismiss();
                            Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        // The lookup is for this app's own package name, so the checked exception
                        // is rethrown unchecked instead of being handled.
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                dlg.dismiss();
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens a right-hand side panel listing ranking categories; tapping one opens the hospital
     * ranking list for that category and closes the panel. The activity supplies the screen size
     * and status bar height; the context starts the next screen.
     */
    public static void showRankingType(final Context context, Activity activity, final List<RankingTypeBean.Cat> cats) {
        AlertDialog bd = new AlertDialog.Builder(context, R.style.Dialog).create();
        Window window = bd.getWindow();
        // Shown before setContentView because the dialog installs its own layout when it is first
        // shown; setting the view earlier would be replaced by that layout.
        bd.show();
        //设置dialog
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ranking_type, null);
        bd.getWindow().setContentView(view);
        // Combined with the half-width below, this anchors the panel to the right edge and the
        // bottom of the screen.
        window.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // Half the display width; on a 1080-pixel-wide screen that is 540.
        params.width = (int) (display.getWidth() * 0.5);
        // Full display height minus the status bar, for example 1920 - 72 = 1848, so the panel
        // fills the height below the status bar.
        params.height = display.getHeight() - Utils.getStatusBarHeight(activity);
        window.setAttributes(params); //设置生效
        ListView rankingListView = (ListView) view.findViewById(R.id.lv_rankingType);

        // The adapter gets the same cats list that the click handler indexes by position, so the
        // two must stay the same list in the same order.
        rankingListView.setAdapter(new RankingTypeAdapter(context, cats, false));
        rankingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the category's name as "type" and its id as "cat_id" to the ranking list
                // screen.
                context.startActivity(new Intent(UIUtils.getContext(), HospitalRankingListActivity.class).
                        putExtra("type", cats.get(position).getName()).
                        putExtra("cat_id", cats.get(position).getId()));
                bd.dismiss();
            }
        });
        bd.getWindow().setWindowAnimations(R.style.Dialog_Anim_Style);
        bd.show();
    }

    /**
     * Bottom sheet with three sort options. It marks the current one, and on a new choice it
     * reports a display label plus a key ("", "distance" or "level") and closes.
     * currentSelectedItem must not be null; a key outside these three leaves no option marked.
     */
    public static void showOrderDialog(Context context, Activity activity, String currentSelectedItem, OnSelectedListener onSelectedListener) {
        AlertDialog bd = new AlertDialog.Builder(context, R.style.Dialog).create();
        Window window = bd.getWindow();
        bd.show();
        //设置dialog
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order, null);
        bd.getWindow().setContentView(view);
        window.setGravity(Gravity.BOTTOM);
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = display.getWidth();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params); //设置生效
        RadioButton rb_order1 = (RadioButton) view.findViewById(R.id.rb_order1);
        RadioButton rb_order2 = (RadioButton) view.findViewById(R.id.rb_order2);
        RadioButton rb_order3 = (RadioButton) view.findViewById(R.id.rb_order3);
        TextView tv_comment = (TextView) view.findViewById(R.id.tv_comment);
        TextView tv_distance = (TextView) view.findViewById(R.id.tv_distance);
        TextView tv_level = (TextView) view.findViewById(R.id.tv_level);
        // Checked before any change listener is attached, so showing the current choice does not
        // fire onSelected or close the sheet.
        if (currentSelectedItem.equals("")) {
            rb_order1.setChecked(true);
        } else if (currentSelectedItem.equals("distance")) {
            rb_order2.setChecked(true);
        } else if (currentSelectedItem.equals("level")) {
            rb_order3.setChecked(true);
        }
        // Each label only checks its radio button, which leaves the reporting to that button's
        // change listener. Tapping the option that is already checked changes nothing, fires no
        // listener, and leaves the sheet open.
        tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_order1.setChecked(true);
            }
        });
        tv_distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_order2.setChecked(true);
            }
        });
        tv_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_order3.setChecked(true);
            }
        });
        rb_order1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener also fires when a button is unchecked; only the button becoming
                // checked reports and closes.
                if (isChecked) {
                    onSelectedListener.onSelected("综合排序", "");
                    bd.dismiss();
                }
            }
        });
        rb_order2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    onSelectedListener.onSelected("离我最近", "distance");
                    bd.dismiss();
                }
            }
        });
        rb_order3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    onSelectedListener.onSelected("医院等级", "level");
                    bd.dismiss();
                }
            }
        });
        bd.show();
    }

    /**
     * Same pattern as showOrderDialog with five doctor-title filters, keyed "" for all and "1" to
     * "4" for each title in the order the buttons appear. currentSelectedItem must not be null,
     * and an unknown key leaves none marked.
     */
    public static void showSelectDoctorDialog(Context context, Activity activity, String currentSelectedItem, OnSelectedListener onSelectedListener) {
        AlertDialog bd = new AlertDialog.Builder(context, R.style.Dialog).create();
        Window window = bd.getWindow();
        bd.show();
        //设置dialog
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_filtrate2, null);
        bd.getWindow().setContentView(view);
        window.setGravity(Gravity.BOTTOM);
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = display.getWidth();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params); //设置生效
        RadioButton rb_order1 = (RadioButton) view.findViewById(R.id.rb_order1);
        RadioButton rb_order2 = (RadioButton) view.findViewById(R.id.rb_order2);
        RadioButton rb_order3 = (RadioButton) view.findViewById(R.id.rb_order3);
        RadioButton rb_order4 = (RadioButton) view.findViewById(R.id.rb_order4);
        RadioButton rb_order5 = (RadioButton) view.findViewById(R.id.rb_order5);
        TextView tv_all = (TextView) view.findViewById(R.id.tv_all);
        TextView tv_doctor = (TextView) view.findViewById(R.id.tv_doctor);
        TextView tv_mainDoctor = (TextView) view.findViewById(R.id.tv_mainDoctor);
        TextView tv_fzrDoctor = (TextView) view.findViewById(R.id.tv_fzrDoctor);
        TextView tv_zrDoctor = (TextView) view.findViewById(R.id.tv_zrDoctor);

        // Set before the listeners are attached so the restored filter does not trigger a
        // selection.
        if (currentSelectedItem.equals("")) {
            rb_order1.setChecked(true);
        } else if (currentSelectedItem.equals("1")) {
            rb_order2.setChecked(true);
        } else if (currentSelectedItem.equals("2")) {
            rb_order3.setChecked(true);
        } else if (currentSelectedItem.equals("3")) {
            rb_order4.setChecked(true);
        } else if (currentSelectedItem.equals("4")) {
            rb_order5.setChecked(true);
        }
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_order1.setChecked(true);
            }
        });
        tv_doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_order2.setChecked(true);
            }
        });
        tv_mainDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_order3.setChecked(true);
            }
        });
        tv_fzrDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_order4.setChecked(true);
            }
        });
        tv_zrDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_order5.setChecked(true);
            }
        });
        // Each button reports its label and key only on becoming checked, then closes the sheet.
        rb_order1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    onSelectedListener.onSelected("全部", "");
                    bd.dismiss();
                }
            }
        });
        rb_order2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    onSelectedListener.onSelected("主任医师", "1");
                    bd.dismiss();
                }
            }
        });
        rb_order3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    onSelectedListener.onSelected("副主任医师", "2");
                    bd.dismiss();
                }
            }
        });
        rb_order4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    onSelectedListener.onSelected("主治医师", "3");
                    bd.dismiss();
                }
            }
        });
        rb_order5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    onSelectedListener.onSelected("住院医师", "4");
                    bd.dismiss();
                }
            }
        });
        bd.show();
    }


    /**
     * Payment-method picker keyed "wx", "zfb" or "bank". Unlike the sort sheets, it has no
     * empty-key default, so an unknown key starts with nothing marked. It keeps the dialog style's
     * default size and position and adds a close label that exits without reporting.
     */
    public static void showSelectPayWayDialog(Context context, String currentSelectedItem, OnSelectedListener onSelectedListener) {
        AlertDialog bd = new AlertDialog.Builder(context, R.style.Dialog).create();
        bd.show();
        //设置dialog
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_pay_way, null);
        bd.getWindow().setContentView(view);
        RadioButton rb_payWay1 = (RadioButton) view.findViewById(R.id.rb_pay1);
        RadioButton rb_payWay2 = (RadioButton) view.findViewById(R.id.rb_pay2);
        RadioButton rb_payWay3 = (RadioButton) view.findViewById(R.id.rb_pay3);
        TextView tv_close = (TextView) view.findViewById(R.id.tv_close);
        // These views reuse the ids of the sort-dialog layout; the variable names give their
        // meaning in this layout.
        TextView tv_wx = (TextView) view.findViewById(R.id.tv_comment);
        TextView tv_zfb = (TextView) view.findViewById(R.id.tv_distance);
        TextView tv_bank = (TextView) view.findViewById(R.id.tv_level);

        // Applied before the listeners exist so the restored choice is not reported back.
        if (currentSelectedItem.equals("wx")) {
            rb_payWay1.setChecked(true);
        } else if (currentSelectedItem.equals("zfb")) {
            rb_payWay2.setChecked(true);
        } else if (currentSelectedItem.equals("bank")) {
            rb_payWay3.setChecked(true);
        }
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_payWay1.setChecked(true);
            }
        });
        tv_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_payWay2.setChecked(true);
            }
        });
        tv_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_payWay3.setChecked(true);
            }
        });
        rb_payWay1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    onSelectedListener.onSelected("微信支付", "wx");
                    bd.dismiss();
                }
            }
        });
        rb_payWay2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    onSelectedListener.onSelected("支付宝支付", "zfb");
                    bd.dismiss();
                }
            }
        });
        rb_payWay3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    onSelectedListener.onSelected("银联支付", "bank");
                    bd.dismiss();
                }
            }
        });
        // Closes without calling onSelectedListener, so the caller keeps its previous payment
        // choice.
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bd.dismiss();
            }
        });
        bd.show();
    }


    /**
     * Comment box for an article. The listener always receives the typed text, even empty. The
     * comment is posted, and the dialog closed, only when the text is non-empty; otherwise a
     * prompt is shown and the box stays open.
     */
    public static void showArticleCommentDialog(Context context, String articleId, DialogListener dialogListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_comment_reply, null);
        MyEditText replyContent = (MyEditText) view.findViewById(R.id.met_commentContent);
        Button commitButton = (Button) view.findViewById(R.id.btn_commit);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancle);
        builder.setView(view);
        AlertDialog dlg = builder.create();
        dlg.show();
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called before the emptiness check, so the caller is notified on every tap of
                // commit, including ones that send nothing.
                dialogListener.onClick(replyContent.getText().toString());
                if (UIUtils.isNotNullOrEmptyText(replyContent.getText().toString())) {
                    doArticleComment(articleId, replyContent.getText().toString());
                    dlg.dismiss();
                } else {
                    UIUtils.toast("请输入评论内容");
                }
            }
        });
    }

    /**
     * Posts the comment for the article through the shared upload helper and shows the server's
     * result text, or its error, as a toast; the caller is not told the outcome.
     */
    private static void doArticleComment(String articleId, String content) {
        OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("content", content),
                new OkHttpClientManager.Param("article_id", articleId)
        };
        CommontNetMethod.upLoad("http://api.medical.example/api/doctor_article/comment_add", params, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object data) {
                UIUtils.toast(result);
            }

            @Override
            public void onFailed(String error) {
                UIUtils.toast(error);
            }
        });
    }

    /**
     * Same flow as showArticleCommentDialog, but the text is sent as a reply to the comment
     * identified by commentId.
     */
    public static void showCommentDialog(Context context, String commentId, DialogListener dialogListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_comment_reply, null);
        MyEditText replyContent = (MyEditText) view.findViewById(R.id.met_commentContent);
        Button commitButton = (Button) view.findViewById(R.id.btn_commit);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancle);
        builder.setView(view);
        AlertDialog dlg = builder.create();
        dlg.show();
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with article comments, the listener sees the text before validation, empty or
                // not.
                dialogListener.onClick(replyContent.getText().toString());
                if (UIUtils.isNotNullOrEmptyText(replyContent.getText().toString())) {
                    doComment(commentId, replyContent.getText().toString());
                    dlg.dismiss();
                } else {
                    UIUtils.toast("请输入评论内容");
                }
            }
        });
    }

    /**
     * Sends the reply under comment_id to the reply endpoint and toasts the result or error
     * string; nothing is returned to the dialog.
     */
    private static void doComment(String commentId, String content) {
        OkHttpClientManager.Param[] params = new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("content", content),
                new OkHttpClientManager.Param("comment_id", commentId)
        };
        CommontNetMethod.upLoad("http://api.medical.example/api/doctor_article/reply_add", params, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object data) {
                UIUtils.toast(result);
            }

            @Override
            public void onFailed(String error) {
                UIUtils.toast(error);
            }
        });
    }

    /**
     * Returns the loading dialog so the caller can dismiss it once its work ends. Outside touches
     * don't close it, while the back key still can, since cancelable is left at its default.
     */
    public static AlertDialog showLoading(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.Dialog).create();
        Window window = dialog.getWindow();
        // Shown first so the dialog's own layout is in place before the custom view replaces it.
        dialog.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        dialog.getWindow().setContentView(view);
        WindowManager.LayoutParams params = window.getAttributes();
        // Both dimensions wrap the content, so the window is only as large as the spinner layout.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Same as showLoading, with the given text placed into the layout before it is set on the
     * window.
     */
    public static AlertDialog showLoadingText(Context context, String text) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.Dialog).create();
        Window window = dialog.getWindow();
        dialog.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView textView = (TextView) view.findViewById(R.id.content_std);
        // Concatenation shows a null text as "null" rather than passing null.
        textView.setText(text + "");
        dialog.getWindow().setContentView(view);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Bottom sheet with one action row showing text. Tapping it calls the listener with an empty
     * string as the signal and closes; cancel closes without calling it.
     */
    public static void showClearChatHistoryDialog(Context context, Activity activity, String text, DialogListener dialogListener) {
        AlertDialog bd = new AlertDialog.Builder(context, R.style.Dialog).create();
        Window window = bd.getWindow();
        bd.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_clear_chat_history, null);
        bd.getWindow().setContentView(view);
        window.setGravity(Gravity.BOTTOM);
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = display.getWidth();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params); //设置生效
        LinearLayout layout_clear = (LinearLayout) view.findViewById(R.id.ll_clearChatHistory);
        TextView textView = (TextView) view.findViewById(R.id.tv_text);
        LinearLayout ll_cancel = (LinearLayout) view.findViewById(R.id.ll_cancle);
        textView.setText(text);
        layout_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty string carries no data; receiving the call at all means the user
                // confirmed.
                dialogListener.onClick("");
                bd.dismiss();
            }
        });
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bd.dismiss();
            }
        });
        bd.show();
    }

    /**
     * Read-only text dialog without buttons; it closes through the platform's default back-key and
     * outside-touch cancelling.
     */
    public static void showText(Context context, String txt) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_text_detail, null);
        TextView content = (TextView) view.findViewById(R.id.tv_text);
        content.setText(txt);
        builder.setView(view);
        builder.create().show();
    }

    /**
     * Text dialog with confirm and cancel. Only confirm calls the listener, always with "yes";
     * cancel just closes.
     */
    public static void showTextTow(Context context, String txt, DialogListener dialogListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_text, null);
        TextView content = (TextView) view.findViewById(R.id.tv_text);
        Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        Button sureButton = (Button) view.findViewById(R.id.btn_sure);
        content.setText(txt);
        builder.setView(view);
        AlertDialog dlg = builder.create();
        dlg.show();
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.onClick("yes");
                dlg.dismiss();
            }
        });
    }

    /**
     * 显示取药验证码
     */
    public static AlertDialog showMedicineCode(Context context, String code) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.Dialog).create();
        Window window = dialog.getWindow();
        dialog.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_get_medicine_code, null);
        dialog.getWindow().setContentView(view);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        TextView codeNum = (TextView) view.findViewById(R.id.tv_medicineCode);
        // Concatenation shows a null code as "null".
        codeNum.setText(code + "");
        dialog.show();
        return dialog;
    }

    /**
     * Small dialog with one delete action. Tapping it starts the server removal for friendIm and
     * closes the dialog at once, without waiting for the result. The caller's successListener
     * hears only about success; failures are shown as a toast by serverDeleteFriend.
     */
    public static AlertDialog showDeleteFriendDialog(final Context context, final String friendIm, final SuccessListener successListener) {
        AlertDialog bd = new AlertDialog.Builder(context, R.style.Dialog).create();
        Window window = bd.getWindow();
        bd.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete_friend, null);
        bd.getWindow().setContentView(view);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params); //设置生效
        TextView deleteFriend = (TextView) view.findViewById(R.id.tv_deleteFriend);
        deleteFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asynchronous: dismissal on the next line happens before the server answers.
                serverDeleteFriend(context, friendIm, successListener);
                bd.dismiss();
            }
        });
        bd.show();
        return bd;
    }

    /**
     * Forwards a successful removal to the caller's listener and turns a failure into a centred
     * toast without calling the caller, so successListener.onFailed is never invoked from here.
     */
    private static void serverDeleteFriend(final Context context, final String friendIm, final SuccessListener successListener) {
        NetUtils.deleteFriend(friendIm, new SuccessListener() {
            @Override
            public void onSuccess(String result, Object data) {
                successListener.onSuccess(result, data);
            }

            @Override
            public void onFailed(String error) {
                UIUtils.centerToast(error);
            }
        });
    }

    /**
     * Finds the contact whose username equals username in the local contact list and removes it
     * through EMUtils, reporting the outcome with toasts. A null list or no match shows the
     * failure toast without any request.
     */
    private static void EMDeleteFriend(Context context, final String username) {
        List<EaseUser> list = EMUtils.getContactList();
        EaseUser tobeDeletedUser = null;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // The loop does not stop at a match, so with duplicate usernames the last one in
                // the list is removed.
                if (list.get(i).getUsername().equals(username)) {
                    tobeDeletedUser = list.get(i);
                }
            }
        }
        if (tobeDeletedUser != null) {
            EMUtils.deleteContact(context, tobeDeletedUser, new DeleteFriendListener() {

                @Override
                public void OnSuccess(final EaseUser tobeDeleteUser) {
                    // The chat-server delete runs on the pool, and its exception is only logged.
                    ThreadPoolFactory.getNormalPool().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                EMClient.getInstance().contactManager().deleteContact(username);
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    try {
                        // Runs on the thread that delivered OnSuccess and does not wait for the
                        // pooled delete started just above; its exception is only logged too.
                        EMClient.getInstance().contactManager().getAllContactsFromServer();
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }

                    // Shown as soon as the local removal succeeds, whatever the two server calls
                    // above do.
                    UIUtils.centerToast("删除好友成功");
                }

                @Override
                public void OnFaild() {
                    UIUtils.centerToast("删除好友失败");
                }
            });
        } else {
            UIUtils.centerToast("删除好友失败");
        }
    }
}
