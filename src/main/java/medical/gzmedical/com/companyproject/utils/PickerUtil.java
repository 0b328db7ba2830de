/*
 * Two bottom-anchored pickers. alertTimerPicker uses the library TimePickerView, starting at the
 * current time, and turns the chosen Date into a string with the caller's pattern.
 * alertBottomWheelOption builds a Dialog in code: a bar with cancel and confirm buttons above a
 * WheelView of the items' names. Confirm reports the wheel's current index. Because the names are
 * built in list order, that index is also the item's position in the list.
 */
package medical.gzmedical.com.companyproject.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lvfq.pickerview.TimePickerView;
import com.lvfq.pickerview.adapter.ArrayWheelAdapter;
import com.lvfq.pickerview.lib.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import medical.gzmedical.com.companyproject.model.TypeBean;

/**
 * 底部弹出的时间选择器和滚轮单选。
 */
public class PickerUtil {

    /**
     * Receives the already formatted string, not the Date.
     */
    public interface TimerPickerCallBack {
        void onTimeSelect(String date);
    }

    public interface OnWheelViewClick {
        /**
         * @param view    the confirm button
         * @param postion position of the chosen item in the list
         */
        void onClick(View view, int postion);
    }

    /**
     * Picks a time with the wheels of type (e.g. YEAR_MONTH_DAY), starting at now, and hands it
     * back formatted with format (e.g. "yyyy-MM-dd").
     */
    public static void alertTimerPicker(Activity activity, TimePickerView.Type type, final String format,
                                        final TimerPickerCallBack callBack) {
        // type chooses which wheels appear, such as year, month and day.
        TimePickerView pickerView = new TimePickerView(activity, type);
        pickerView.setTime(new Date());
        // The wheels stop at their ends instead of wrapping around.
        pickerView.setCyclic(false);
        pickerView.setCancelable(true);
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if (callBack != null) {
                    // A new formatter is built on each selection. For example, the pattern
                    // "yyyy-MM-dd" gives a four-digit year and a two-digit month and day joined by
                    // hyphens. An invalid pattern throws IllegalArgumentException here, at
                    // selection time.
                    callBack.onTimeSelect(new SimpleDateFormat(format, Locale.CHINA).format(date));
                }
            }
        });
        pickerView.show();
    }

    /**
     * A wheel of the items' names at the bottom of the screen; "确定" hands back the position in
     * the middle of the wheel, "取消" just closes it.
     */
    public static void alertBottomWheelOption(Activity activity, List<TypeBean> list, final OnWheelViewClick click) {
        // A null or empty list shows nothing, and click is never called.
        if (list == null || list.isEmpty()) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (TypeBean bean : list) {
            // Names are added in list order, so wheel position n is list item n.
            names.add(bean.getName());
        }

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        // 12dp in pixels, truncated. For example, at density 3.0 this is 36px on every side.
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        TextView confirm = new TextView(activity);
        confirm.setText("确定");
        confirm.setTextColor(0xFF057DFF);
        confirm.setPadding(pad, pad, pad, pad);
        bar.addView(cancel);
        // A zero-width view with weight 1 takes the spare width, pushing confirm to the right
        // edge.
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final WheelView wheelView = new WheelView(activity);
        wheelView.setAdapter(new ArrayWheelAdapter<>(names));
        wheelView.setCyclic(false);
        // The wheel starts on the first item, so confirming without scrolling reports position 0.
        wheelView.setCurrentItem(0);
        root.addView(wheelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before click runs, so click may open another dialog.
                dialog.dismiss();
                if (click != null) {
                    click.onClick(v, wheelView.getCurrentItem());
                }
            }
        });

        dialog.setContentView(root);
        // Tapping outside closes the dialog like cancel, and click is not called.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom gravity plus full width makes the dialog sit as a sheet along the screen's
            // lower edge.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
