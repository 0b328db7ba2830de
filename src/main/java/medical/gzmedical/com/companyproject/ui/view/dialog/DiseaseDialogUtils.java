/*
 * Builds the bottom sheets and right-hand panels that let a user pick a treatment way, a visit
 * date and half-day, a distance, a sort order, a payment method or a hospital department, and that
 * list a doctor's bookable time slots. Each dialog is created from the Dialog style and shown. It
 * then gets its inflated content view, gravity and size, and then its listeners. The picker
 * dialogs report the choice through a listener from the caller and dismiss themselves. Static
 * fields carry state between openings: the date dialog reopens at the last confirmed wheel
 * positions, and the treatment dialog keeps its choice in the shared id and name fields. The
 * scheduling and department panels fill their lists from NetUtils callbacks after the dialog is
 * already on screen.
 */
package medical.gzmedical.com.companyproject.ui.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lvfq.pickerview.adapter.ArrayWheelAdapter;
import com.lvfq.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.AppoitmentTimeAdapter;
import medical.gzmedical.com.companyproject.adapter.doctor.DepartmentAdapter;
import medical.gzmedical.com.companyproject.bean.DoctorAllAppointmentTimeBean;
import medical.gzmedical.com.companyproject.bean.DoctorAppoitmentTimeBean;
import medical.gzmedical.com.companyproject.bean.HisHospitalDepartmentListBean;
import medical.gzmedical.com.companyproject.bean.IntervalBean;
import medical.gzmedical.com.companyproject.listener.PaySelectedListener;
import medical.gzmedical.com.companyproject.ui.activity.MyLinearLayoutManager;
import medical.gzmedical.com.companyproject.utils.DateUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * All members are static, so every dialog opened through this class shares the static fields
 * declared between the methods.
 */
public class DiseaseDialogUtils {
    /**
     * Shows a three-row treatment picker. defaultTreatWay must be non-null: "1", "2" or "3"
     * preselects that row and seeds id and name, while any other value leaves id and name as an
     * earlier call or click left them. Tapping a row only moves the selection; the confirm button
     * is the only place that reports id and name to onSelectedListener.
     */
    public static void showSelectTreatWay(Context context, Activity mActivity, String defaultTreatWay, OnSelectedListener onSelectedListener) {
        AlertDialog bd = new AlertDialog.Builder(context, R.style.Dialog).create();
        Window window = bd.getWindow();
        // setContentView is called after show because AlertDialog installs its own layout when it
        // is first shown, which would otherwise replace the inflated view; every dialog here
        // follows this order.
        bd.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_treat_way, null);
        bd.getWindow().setContentView(view);
        //设置Dialog从底部弹起
        window.setGravity(Gravity.BOTTOM);
         /*
         * 获取屏幕的长宽
         * */
        Display d = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Full display width with wrapped height makes the sheet span the whole bottom edge.
        p.width = d.getWidth();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tv_treat_1 = (TextView) view.findViewById(R.id.tv_treat_1);
        TextView tv_treat_2 = (TextView) view.findViewById(R.id.tv_treat_2);
        TextView tv_treat_3 = (TextView) view.findViewById(R.id.tv_treat_3);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bd.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // id and name are read at click time, so they hold the last row tapped or, if none
                // was tapped, the default applied below.
                onSelectedListener.onSelected(id, name);
                bd.dismiss();
            }
        });
        if (defaultTreatWay.equals("1")) {
            tv_treat_1.setSelected(true);
            tv_treat_2.setSelected(false);
            tv_treat_3.setSelected(false);
            id = "1";
            name = "" + tv_treat_1.getText().toString();
        } else if (defaultTreatWay.equals("2")) {
            tv_treat_2.setSelected(true);
            tv_treat_1.setSelected(false);
            tv_treat_3.setSelected(false);
            id = "2";
            name = "" + tv_treat_2.getText().toString();
        }else if(defaultTreatWay.equals("3")){
            tv_treat_3.setSelected(true);
            tv_treat_1.setSelected(false);
            tv_treat_2.setSelected(false);
            id = "3";
            name = "" + tv_treat_3.getText().toString();
        }
        // Each row listener marks itself selected, clears the other two and overwrites id and
        // name, so the three rows behave as one single-choice group.
        tv_treat_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_treat_1.setSelected(true);
                tv_treat_2.setSelected(false);
                tv_treat_3.setSelected(false);
                id = "1";
                name = "" + tv_treat_1.getText().toString();
            }
        });
        tv_treat_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_treat_2.setSelected(true);
                tv_treat_1.setSelected(false);
                tv_treat_3.setSelected(false);
                id = "2";
                name = "" + tv_treat_2.getText().toString();
            }
        });
        tv_treat_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_treat_3.setSelected(true);
                tv_treat_1.setSelected(false);
                tv_treat_2.setSelected(false);
                id = "3";
                name = "" + tv_treat_3.getText().toString();
            }
        });
    }
    /**
     * Raw date strings from the most recent getDate call; entry i pairs with label i of the list
     * that call returned.
     */
    private static ArrayList<String> rawDates;
    /**
     * Date wheel index saved on the last confirm and restored when the date dialog next opens;
     * being static, it outlives each dialog.
     */
    private static int mDateCur;
    /**
     * Period wheel index saved on confirm and restored on the next opening, in the same way as
     * mDateCur.
     */
    private static int mAMN;//0代表上午,1代表下午,2代表晚上

    /**
     * Shows a date wheel filled by getDate and a three-item period wheel, both starting at the
     * last confirmed indexes. On confirm the listener receives the date label, a space and the
     * period label as one string, the matching raw date, and a period code.
     */
    public static void showSelectDate(Context cxt, Activity mCx, OnTreatDateListner dialogListener) {
        AlertDialog bd = new AlertDialog.Builder(cxt, R.style.Dialog).create();
        Window window = bd.getWindow();
        bd.show();
        View view = LayoutInflater.from(cxt).inflate(R.layout.dialog_select_date, null);
        bd.getWindow().setContentView(view);
        //设置Dialog从底部弹起
        window.setGravity(Gravity.BOTTOM);
         /*
         * 获取屏幕的长宽
         * */
        Display d = mCx.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        // Both wheels use WheelView from the pickerview library and are read only through
        // getCurrentItem on confirm.
        WheelView mDate = (WheelView) view.findViewById(R.id.wv_date);
        WheelView mTime = (WheelView) view.findViewById(R.id.wv_time);
        //对时间进行数据填充
        final ArrayList<String> time = new ArrayList<>();
        time.add("上午");
        time.add("下午");
        time.add("晚上");
        //设置各个视图的点击事件
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bd.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String apState = null;
                // Period code by label: morning gives "1", afternoon "2", evening "3". For
                // example, a period wheel at index 2 yields "3" and stores 2 in mAMN, so each code
                // is the wheel index plus one.
                if (time.get(mTime.getCurrentItem()).equals("晚上")) {
                    apState = "3";
                    mAMN = mTime.getCurrentItem();
                } else if (time.get(mTime.getCurrentItem()).equals("上午")) {
                    apState = "1";
                    mAMN = mTime.getCurrentItem();
                } else if (time.get(mTime.getCurrentItem()).equals("下午")) {
                    apState = "2";
                    mAMN = mTime.getCurrentItem();
                }
                // getDate() is evaluated before rawDates is read, so rawDates is first
                // refreshed to the list matching these labels. The same wheel index then picks the
                // label and the raw date from the two parallel lists.
                dialogListener.onClick(getDate().get(mDate.getCurrentItem()) + " " + time.get(mTime.getCurrentItem()), rawDates.get(mDate.getCurrentItem()),apState);
                // The positions are saved only on confirm, so cancelling reopens the dialog at the
                // earlier positions.
                mDateCur = mDate.getCurrentItem();
                bd.dismiss();
            }
        });
        //设置日期选择
        mDate.setAdapter(new ArrayWheelAdapter<String>(getDate()));
        mDate.setCurrentItem(mDateCur);
        // Non-cyclic wheels stop at their first and last items instead of wrapping around.
        mDate.setCyclic(false);
        mDate.setTextSize(16);
        //设置时间选择
        mTime.setAdapter(new ArrayWheelAdapter<String>(time));
        mTime.setCurrentItem(mAMN); //初始化时显示的数据
        mTime.setCyclic(false);
        mTime.setTextSize(16);
    }

    /**
     * Builds one label per entry of getSevendate4() and adds the weekday derived from the entry at
     * the same index of getSevendate3(). The second list must be at least as long as the first.
     * Each call also replaces rawDates.
     */
    private static ArrayList<String> getDate() {
        ArrayList<String> list = new ArrayList<>();
        //获取预约时间
        List<String> dateLabels = DateUtil.getSevendate4();
        ArrayList<String> dates = (ArrayList<String>) DateUtil.getSevendate3();
        rawDates = dates;//方便后面传值
        for (int i = 0; i < dateLabels.size(); i++) {
            list.add(dateLabels.get(i) + " " + DateUtil.getWeek2(dates.get(i)));
        }
        return list;
    }
    /**
     * Shows one wheel of seven distance labels and passes the chosen label text itself, not its
     * index, to dialogListener. No setCurrentItem call is made, so no position is carried from one
     * opening to the next.
     */
    public static void showDistance(Context mContext, Activity mActivity, DialogListener dialogListener) {
        AlertDialog bd = new AlertDialog.Builder(mContext, R.style.Dialog).create();
        Window window = bd.getWindow();
        bd.show();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_distance, null);
        bd.getWindow().setContentView(view);
        //设置Dialog从底部弹起
        window.setGravity(Gravity.BOTTOM);
         /*
         * 获取屏幕的长宽
         * */
        Display d = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        // The distance wheel reuses the wv_time id inside the dialog_select_distance layout.
        WheelView mDistance = (WheelView) view.findViewById(R.id.wv_time);
        //对距离进行数据填充
        final ArrayList<String> distances = new ArrayList<>();
        distances.add("无");
        distances.add("500米");
        distances.add("1公里");
        distances.add("2公里");
        distances.add("5公里");
        distances.add("10公里");
        distances.add("大于10公里");
        //设置各个视图的点击事件
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bd.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.onClick(distances.get(mDistance.getCurrentItem()));
                bd.dismiss();
            }
        });
        //设置距离选择
        mDistance.setAdapter(new ArrayWheelAdapter<String>(distances));
        mDistance.setCyclic(false);
        mDistance.setTextSize(16);
    }
    /**
     * Shows three sort options, each a radio button with a text row. id names the order already in
     * force: "" for the combined order, "distance" or "comment". That option's radio is checked
     * and its text row disabled so it cannot be picked again. Any other id checks nothing.
     */
    public static void showOrderDialog(Context cx, Activity mCx, String id, OnSelectedListener listener) {
        AlertDialog bd = new AlertDialog.Builder(cx, R.style.Dialog).create();
        Window window = bd.getWindow();
        bd.show();
        View view = LayoutInflater.from(cx).inflate(R.layout.dialog_hospital_order, null);
        bd.getWindow().setContentView(view);
        //设置Dialog从底部弹起
        window.setGravity(Gravity.BOTTOM);
         /*
         * 获取屏幕的长宽
         * */
        Display d = mCx.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
        RadioButton rbOrder1 = (RadioButton) view.findViewById(R.id.rb_order1);
        RadioButton rbOrder2 = (RadioButton) view.findViewById(R.id.rb_order2);
        RadioButton rbOrder3 = (RadioButton) view.findViewById(R.id.rb_order3);
        TextView tvCommon = (TextView) view.findViewById(R.id.tv_common);
        TextView tvDistanceFirst = (TextView) view.findViewById(R.id.tv_distanceFirst);
        TextView tvCommentFirst = (TextView) view.findViewById(R.id.tv_commentFirst);
        // The initial check runs before any checked-change listener is attached, so it neither
        // fires a callback nor dismisses the dialog.
        if (id.equals("")) {
            rbOrder1.setChecked(true);
            tvCommon.setEnabled(false);
        } else if (id.equals("distance")) {
            rbOrder2.setChecked(true);
            tvDistanceFirst.setEnabled(false);
        } else if (id.equals("comment")) {
            rbOrder3.setChecked(true);
            tvCommentFirst.setEnabled(false);
        }

        //设置点击事件
        tvCommon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbOrder1.setChecked(true);
            }
        });
        tvDistanceFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbOrder2.setChecked(true);
            }
        });
        tvCommentFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbOrder3.setChecked(true);
            }
        });
        rbOrder1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change to checked reports the choice; an uncheck passes false and is
                // ignored. Each callback sends a display label plus the key that this method
                // accepts back as id.
                if (isChecked) {
                    listener.onSelected("综合排序", "");
                    bd.dismiss();
                }
            }
        });
        rbOrder2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    listener.onSelected("距离优先", "distance");
                    bd.dismiss();
                }
            }
        });
        rbOrder3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    listener.onSelected("好评优先", "comment");
                    bd.dismiss();
                }
            }
        });
        bd.show();
    }

    /**
     * Shows a right-hand panel of bookable time slots for one doctor schedule, day and period.
     * ampm "1" labels the period as morning, "2" as afternoon and anything else as evening. day
     * and ampm are also sent unchanged to getHisDoctorScheduling.
     */
    public static void showAppointmentTime(Context cxt, Activity mCx, String hisId, String day, String ampm) {
        AlertDialog bd = new AlertDialog.Builder(cxt, R.style.Dialog).create();
        Window window = bd.getWindow();
        bd.show();
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//布局延伸到状态栏区域
        View view = LayoutInflater.from(cxt).inflate(R.layout.dialog_doctor_work_time, null);
        bd.getWindow().setContentView(view);
        //设置Dialog位置
        window.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
         /*
         * 获取Dialog的长宽
         * */
        Display d = mCx.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // The panel takes 85% of the display width, e.g. (int)(1080 * 0.85) = 918 px, and the
        // display height less the status bar height.
        p.width = (int) (d.getWidth() * 0.85);
        p.height = d.getHeight() - Utils.getStatusBarHeight(mCx);
        window.setAttributes(p);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView tvClose = view.findViewById(R.id.tv_close);
        TextView tvMAE = view.findViewById(R.id.tv_mae);
        TextView tvWeek = view.findViewById(R.id.tv_week);
        XRecyclerView rvTimeList = view.findViewById(R.id.tv_timeList);
        rvTimeList.setPullRefreshEnabled(false);
        rvTimeList.setLoadingMoreEnabled(false);//禁用上拉下拉功能
        // A loading dialog covers the request and is dismissed in both onSuccess and onFailed.
        AlertDialog dialog = DialogUtil.showLoading(mCx);
        dialog.show();
        tvTime.setText(day);
        if (ampm.equals("1")) {
            tvMAE.setText("上午");
        } else if (ampm.equals("2")) {
            tvMAE.setText("下午");
        } else {
            tvMAE.setText("晚上");
        }
        NetUtils.getHisDoctorScheduling(hisId, day, ampm, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object object) {
                DoctorAppoitmentTimeBean bean = (DoctorAppoitmentTimeBean) object;
                // If the bean or its scheduling info is null, the list is left without an adapter
                // and only the loading dialog closes.
                if (bean != null && bean.getScheduling_info() != null) {
                    DoctorAppoitmentTimeBean.SchedulingInfo si = bean.getScheduling_info();
                    if (!TextUtils.isEmpty(si.getWeek())) {
                        setWeek(tvWeek, si.getWeek());
                    }
                    //排班时间
                    if (si.getIntervalList() != null) {
                        // date joins the day, weekday and period texts with no separator. It is
                        // built after setWeek, so it includes the weekday only when the response
                        // carried one.
                        String date = tvTime.getText().toString() + tvWeek.getText().toString() + tvMAE.getText().toString();
                        AppoitmentTimeAdapter timeAdapter = new AppoitmentTimeAdapter(cxt, R.layout.item_appointment_time, si.getIntervalList());
                        // The adapter receives this dialog, the stored user_id value, hisId, the
                        // three scheduling ids, the joined date text and the registration fee.
                        timeAdapter.setRegistrationParam(bd, Utils.getValue("user_id"), hisId, si.getScheduling_id(), si.getScheduling_subsection_id(), si.getScheduling_week_id(), date, si.getRegisteredfee_fee());

                        rvTimeList.setLayoutManager(new MyLinearLayoutManager(cxt));
                        rvTimeList.setAdapter(timeAdapter);
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailed(String e) {
                UIUtils.centerToast(e);
                dialog.dismiss();
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bd.dismiss();
            }
        });
    }
    /**
     * Same panel as showAppointmentTime but covering every period: numberOfDays is shown in tvTime
     * and sent to getHisDoctorAllScheduling, and up to three lists show the returned scheduling
     * entries.
     */
    public static void showAllAppointmentTime(Context cxt, Activity mCx, String hisId, String numberOfDays) {
        AlertDialog bd = new AlertDialog.Builder(cxt, R.style.Dialog).create();
        Window window = bd.getWindow();
        bd.show();
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//布局延伸到状态栏区域
        View view = LayoutInflater.from(cxt).inflate(R.layout.dialog_doctor_all_work_time, null);
        bd.getWindow().setContentView(view);
        //设置Dialog位置
        window.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
         /*
         * 获取Dialog的长宽
         * */
        Display d = mCx.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.getWidth() * 0.85);
        p.height = d.getHeight() - Utils.getStatusBarHeight(mCx);
        window.setAttributes(p);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView tvClose = view.findViewById(R.id.tv_close);
        TextView tvWeek = view.findViewById(R.id.tv_week);
        TextView tvMAE1 = view.findViewById(R.id.tv_mae);
        XRecyclerView rvTimeList1 = view.findViewById(R.id.tv_timeList);
        TextView tvMAE2 = view.findViewById(R.id.tv_mae2);
        XRecyclerView rvTimeList2 = view.findViewById(R.id.tv_timeList2);
        TextView tvMAE3 = view.findViewById(R.id.tv_mae3);
        XRecyclerView rvTimeList3 = view.findViewById(R.id.tv_timeList3);
        rvTimeList1.setPullRefreshEnabled(false);
        rvTimeList1.setLoadingMoreEnabled(false);//禁用上拉下拉功能
        rvTimeList2.setPullRefreshEnabled(false);
        rvTimeList2.setLoadingMoreEnabled(false);//禁用上拉下拉功能
        rvTimeList3.setPullRefreshEnabled(false);
        rvTimeList3.setLoadingMoreEnabled(false);//禁用上拉下拉功能
        rvTimeList1.setNestedScrollingEnabled(false);//解决滑动冲突
        rvTimeList2.setNestedScrollingEnabled(false);//解决滑动冲突
        rvTimeList3.setNestedScrollingEnabled(false);//解决滑动冲突

        AlertDialog dialog = DialogUtil.showLoading(mCx);
        dialog.show();

        // The period labels tvMAE1 to tvMAE3 are not set here, so they keep whatever the layout
        // gives them.
        tvTime.setText(numberOfDays);
        NetUtils.getHisDoctorAllScheduling(hisId, numberOfDays, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object object) {
                DoctorAllAppointmentTimeBean bean = (DoctorAllAppointmentTimeBean) object;
                if (bean != null) {
                    // scheduling_date goes to setWeek, which adds a day name only for "1" to "7";
                    // any other value leaves just the weekday prefix.
                    if (!TextUtils.isEmpty(bean.getScheduling_date())) {
                        setWeek(tvWeek, bean.getScheduling_date());
                    }
                    // Unlike showAppointmentTime, this date carries no period text, and the same
                    // string is passed to every list.
                    String date = tvTime.getText().toString() + tvWeek.getText().toString();
                    if (bean.getScheduling_list() != null && bean.getScheduling_list().size() > 0) {
                        //如果预约时间集合不为空，将不同的上午下午时间段放进不同的recycleview
                        List<DoctorAllAppointmentTimeBean.SchedulingList> appointmentTimeList = bean.getScheduling_list();
                        // Entries map to lists by position: index 0 to the first list, 1 to the
                        // second, and 2 or more to the third. With four entries the third list is
                        // set twice and keeps the adapter of the last one.
                        for (int i = 0; i < appointmentTimeList.size(); i++) {
                            if (i == 0) {
                                setScheulingData(cxt, bd, rvTimeList1, appointmentTimeList.get(i), hisId, date);
                            } else if (i == 1) {
                                setScheulingData(cxt, bd, rvTimeList2, appointmentTimeList.get(i), hisId, date);
                            } else {
                                setScheulingData(cxt, bd, rvTimeList3, appointmentTimeList.get(i), hisId, date);
                            }
                        }
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onFailed(String e) {
                UIUtils.centerToast(e);
                dialog.dismiss();
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bd.dismiss();
            }
        });
    }

    /**
     * Attaches an AppoitmentTimeAdapter for one scheduling entry to rv. A null or empty interval
     * list leaves rv untouched, so that period's list stays empty.
     */
    private static void setScheulingData(Context cxt, AlertDialog bd, RecyclerView rv, DoctorAllAppointmentTimeBean.SchedulingList si, String hisId, String date) {
        List<IntervalBean> intervalList = si.getIntervalList();
        if (si.getIntervalList() != null && si.getIntervalList().size() > 0) {
            AppoitmentTimeAdapter allTimeAdapter = new AppoitmentTimeAdapter(cxt, R.layout.item_appointment_time, intervalList);
            allTimeAdapter.setRegistrationParam(bd, Utils.getValue("user_id"), hisId, si.getScheduling_id(), si.getScheduling_subsection_id(), si.getScheduling_week_id(), date, si.getRegisteredfee_fee());
            rv.setLayoutManager(new MyLinearLayoutManager(cxt));
            rv.setAdapter(allTimeAdapter);
        }

    }

    /**
     * Sets tv to the weekday prefix plus the day name for "1" (Monday) through "7" (Sunday). For
     * example, "3" gives Wednesday's label, and any other value shows the prefix alone. s must be
     * non-null because equals is called on it.
     */
    private static void setWeek(TextView tv, String s) {
        String week = "星期";
        if (s.equals("1")) {
            week = week + "一";
        } else if (s.equals("2")) {
            week = week + "二";
        } else if (s.equals("3")) {
            week = week + "三";
        } else if (s.equals("4")) {
            week = week + "四";
        } else if (s.equals("5")) {
            week = week + "五";
        } else if (s.equals("6")) {
            week = week + "六";
        } else if (s.equals("7")) {
            week = week + "日";
        }
        tv.setText(week);
    }
    /**
     * Shows four payment rows, each with a check box. Tapping a row checks only its box, reports
     * that row's index to listener and closes the dialog. state preselects the box at that index
     * when it is 0 or more. A state of -1 or less skips preselection, and 4 or more unchecks
     * everything because setCheckedState matches no index.
     */
    public static void showSelectPay(Activity mActivity, int state, String money, PaySelectedListener listener) {
        AlertDialog bd = new AlertDialog.Builder(mActivity, R.style.Dialog).create();
        Window window = bd.getWindow();
        bd.show();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_select_pay, null);
        bd.getWindow().setContentView(view);
        //设置Dialog从底部弹起
        window.setGravity(Gravity.BOTTOM);
        /*
         * 获取屏幕的长宽
         * */
        Display d = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = d.getWidth();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);

        ImageView ivClose = view.findViewById(R.id.iv_close);
        LinearLayout llAliPay = view.findViewById(R.id.ll_aliPay);
        LinearLayout llWxPay = view.findViewById(R.id.ll_wxPay);
        LinearLayout llBankCardPay = view.findViewById(R.id.ll_bankCardPay);
        LinearLayout ll_appCountPay = view.findViewById(R.id.ll_appCountPay);
        TextView tvBalanceNotEnought = view.findViewById(R.id.tv_balanceNotEnought);
        // Array order fixes the indexes used below: 0 belongs to llAliPay, 1 to llWxPay, 2 to
        // llBankCardPay and 3 to ll_appCountPay.
        CheckBox[] cbs = new CheckBox[]{view.findViewById(R.id.cb_check1), view.findViewById(R.id.cb_check2),
                view.findViewById(R.id.cb_check3), view.findViewById(R.id.cb_check4)};
        if (state > -1) {//state大于-1，说明传进来之前已经有选择支付的方式了
            setCheckedState(cbs, state);
        }
        llAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置支付宝的选中
                setCheckedState(cbs, 0);
                //回调选中的支付方式
                listener.onSelect(0);
                bd.dismiss();
            }
        });
        llWxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckedState(cbs, 1);
                listener.onSelect(1);
                bd.dismiss();
            }
        });
        llBankCardPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckedState(cbs, 2);
                listener.onSelect(2);
                bd.dismiss();
            }
        });
        ll_appCountPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCheckedState(cbs, 3);
                listener.onSelect(3);
                bd.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bd.dismiss();
            }
        });
    }

    /**
     * Checks only the box at position and unchecks every other one. For example, position 2 of 4
     * boxes gives false, false, true, false. A position outside 0 to length-1 unchecks all boxes.
     */
    private static void setCheckedState(CheckBox[] datas, int position) {
        for (int i = 0; i < datas.length; i++) {
            if (i == position) {
                datas[i].setChecked(true);
            } else {
                datas[i].setChecked(false);
            }
        }
    }
    /**
     * Current treatment choice for showSelectTreatWay. These are static so its anonymous listeners
     * can assign them, and a later opening starts from whatever they last held.
     */
    private static String id = "";
    private static String name = "";
    /**
     * Shows a right-hand panel, 80% of display width, with the department list fetched by
     * getDepartmentList for hospitalId. The adapter receives this dialog, the code "2", hospitalId
     * and onItemClickListener. Unlike the scheduling panels, no loading dialog is shown while the
     * request runs.
     */
    public static void showHospitalDepartment(Activity mActivity, String hospitalId, OnSelectedListener onItemClickListener) {
        AlertDialog bd = new AlertDialog.Builder(mActivity, R.style.Dialog).create();
        Window window = bd.getWindow();
        bd.show();
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//布局延伸到状态栏区域
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_hospital_department, null);
        bd.getWindow().setContentView(view);
        //设置Dialog位置
        window.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
         /*
         * 获取Dialog的长宽
         * */
        Display d = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        p.height = d.getHeight() - Utils.getStatusBarHeight(mActivity);
        window.setAttributes(p);
        XRecyclerView mDepartmentList = view.findViewById(R.id.xrv_departmentList);

        NetUtils.getDepartmentList(hospitalId, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object object) {
                HisHospitalDepartmentListBean bean = (HisHospitalDepartmentListBean) object;
                // A null bean or a null or empty keshi_list shows the empty view instead of a
                // list.
                if (bean != null && bean.getKeshi_list() != null && bean.getKeshi_list().size() > 0) {
                    DepartmentAdapter adapter = new DepartmentAdapter(mActivity, R.layout.item_disease_name, bean.getKeshi_list());
                    adapter.setDialog(bd, "2", hospitalId, onItemClickListener);
                    mDepartmentList.setLayoutManager(new MyLinearLayoutManager(mActivity));
                    mDepartmentList.setAdapter(adapter);
                } else {
                   mDepartmentList.setEmptyView(LayoutInflater.from(mActivity).inflate(R.layout.layout_empty_xrecycle_view, null));
                }
            }

            @Override
            public void onFailed(String e) {
                // On failure only a toast appears, and the panel stays open with an empty list.
                UIUtils.centerToast(e);
            }
        });
        bd.show();
    }
}
