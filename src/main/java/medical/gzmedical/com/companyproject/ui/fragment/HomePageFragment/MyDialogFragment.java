/*
 * Shows a titleless dialog for picking two dates and two clock times. Two CalendarViews write the
 * chosen day into two date labels, and six labels each open one shared ListPopupWindow offering
 * hours 1 to 12, minutes 00 to 59 or AM/PM. A label click loads the popup with that label's list
 * and records the label in tv_s. The popup's item click then copies the picked text into the
 * recorded label and closes the popup. Both buttons just dismiss the dialog.
 */
package medical.gzmedical.com.companyproject.ui.fragment.HomePageFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;

public class MyDialogFragment extends DialogFragment {


    View view;
    Button but1, but2;

    TextView tv1,tv2,tv3,tv4,tv5,tv6;

    TextView date1,date2;

    /**
     * Hour choices for a 12-hour clock; tv1 and tv4 both offer them.
     */
    private   String[] House = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    /**
     * Stays all null until onCreateView fills it, so the minute lists are only valid once the view
     * exists.
     */
    private   String[] min = new String[60];
    private   String[] ampm = {"AM", "PM"};


    /**
     * One popup is reused by every label. initListPopup creates it at the end of onCreateView, so
     * it exists before any label can be clicked.
     */
    ListPopupWindow mListPop;
    /**
     * Holds at most one label: the one whose list the popup is showing now.
     */
    private  List<TextView>tv_s = new ArrayList<>();

    CalendarView cv,cv1;

    int[] index = new int[2];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is in place before the dialog window is built.
        setStyle(STYLE_NO_TITLE,R.style.MyDialogFragmentForYaoPin);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         view = View.inflate(getActivity(), R.layout.popup_menu,null);
         tv1 = view.findViewById(R.id.textView7);
         tv2 = view.findViewById(R.id.textView8);
         tv3 = view.findViewById(R.id.textView9);
         tv4 = view.findViewById(R.id.textView10);
         tv5 = view.findViewById(R.id.textView11);
         tv6 = view.findViewById(R.id.textView12);

         date1 = view.findViewById(R.id.textView4);
         date2 = view.findViewById(R.id.textView6);

         but1 = view.findViewById(R.id.button3);
         but2 = view.findViewById(R.id.button4);

         cv = view.findViewById(R.id.calendarView3);
         cv1 = view.findViewById(R.id.calendarView4);

        // Each index is zero-padded to two digits, so 5 becomes "05" and 59 stays "59"; the same
        // values are written again on each view creation.
        for (int i = 0;i < 60;i++){
            min[i] = String.format("%02d",i);
        }
        but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDialogFragment.this.dismiss();
            }
        });
        but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDialogFragment.this.dismiss();
            }
        });

        // cv1 writes date1 and cv writes date2.
        cv1.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView calendarView, int year, int month, int dayOfMonth) {
                Log.e("dev", year + "年" + month + "月" + dayOfMonth + "日");
                // CalendarView的月份从0开始
                date1.setText(dayOfMonth+"/"+(month + 1)+"/" + year + "/1");
            }
        });
        cv.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView calendarView, int year, int month, int dayOfMonth) {
                Log.e("dev", year + "年" + month + "月" + dayOfMonth + "日");

                date2.setText(dayOfMonth+"/"+(month + 1)+"/" + year + "/1");
            }
        });

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // A new adapter is set on each click, so the shared popup always shows this
                // label's own list.
                mListPop.setAdapter(new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_list_item_1, House));

                // The popup opens under the clicked label.
                mListPop.setAnchorView(view);
                mListPop.show();
                // Recording the label after show() still works, because the item listener only
                // runs once the user picks a row.
                addTextView((TextView) view);
            }
        });
        // tv6 and tv3 offer AM/PM, and tv2 and tv5 offer minutes.
        tv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                mListPop.setAdapter(new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_list_item_1, ampm));
                mListPop.setAnchorView(view);
                mListPop.show();
                addTextView((TextView) view);
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                mListPop.setAdapter(new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_list_item_1, min));
                mListPop.setAnchorView(view);
                mListPop.show();
                addTextView((TextView) view);
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                mListPop.setAdapter(new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_list_item_1, ampm));
                mListPop.setAnchorView(view);
                addTextView((TextView) view);
                mListPop.show();
            }
        });

        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                mListPop.setAdapter(new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_list_item_1, House));
                mListPop.setAnchorView(view);
                mListPop.show();
                addTextView((TextView) view);
            }
        });

        tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                mListPop.setAdapter(new ArrayAdapter<String>(getActivity(),
                        android.R.layout.simple_list_item_1, min));
                mListPop.setAnchorView(view);
                mListPop.show();
                addTextView((TextView) view);
            }
        });
        initListPopup();;
        return view;
    }

    private void addTextView(TextView tv) {
        // Clearing before adding keeps only the last clicked label, which is the one the item
        // listener reads at index 0.
        if (!tv_s.isEmpty()) {
            tv_s.clear();
        }
        tv_s.add(tv);
    }

    private void initListPopup() {

        mListPop = new ListPopupWindow(getActivity());
        mListPop.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        mListPop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A modal popup takes focus while open, so touches outside close it instead of reaching
        // the dialog's other views.
        mListPop.setModal(true);
        mListPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Rows come from simple_list_item_1, whose root is a TextView, so the cast holds;
                // the chosen row's text is copied as shown.
                tv_s.get(0).setText(  (((TextView) view).getText().toString()) );

                mListPop.dismiss();

            }
        });
    }

}
