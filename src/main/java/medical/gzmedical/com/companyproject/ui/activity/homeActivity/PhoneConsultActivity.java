/*
 * Booking screen for a phone consultation. The user sets a call length and picks a day and time
 * slot from a bottom dialog, then goes on to payment. The main views come from ButterKnife. The
 * dialog's two lists are looked up by hand inside dialogView. Day and slot selection share state:
 * selectPosition indexes a row of Constants.RIGHTTIMETEXT, and selectDay holds the matching entry
 * of dateList. The left list's click updates both, and the right list's click reads them to write
 * the chosen time into mPhoneTime.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.SelectApartmentAdapter;
import medical.gzmedical.com.companyproject.adapter.SelectApartmentMainAdapter;
import medical.gzmedical.com.companyproject.conf.Constants;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.DateUtil;
import medical.gzmedical.com.companyproject.utils.DensityUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class PhoneConsultActivity extends BaseActivity implements View.OnClickListener {
    ImageView mBack;
    TextView mTitle;
    Button mPlus;
    Button mAmount;
    Button mSub;
    RelativeLayout mSelectPhoneTime;
    TextView mPhoneTime;
    RadioGroup mGender;
    RadioGroup mRelation;
    TextView mAge;
    TextView mPhoneNum;
    Button mPrebook;
    TextView mMoreExplanation;
    /**
     * Booked length in minutes. The plus and minus buttons keep it within 10..maxMinutes, one
     * minute per tap.
     */
    int minutes = 10;
    /**
     * The plus button checks this limit, but its toast text names 60 literally, so the two must
     * change together.
     */
    int maxMinutes = 60;
    /**
     * Inflated separately from the page layout, so ButterKnife does not see its views; they are
     * found with findViewById in initSuccessView.
     */
    View dialogView;
    ListView mSearch_more_mainlist;
    ListView mSearch_more_morelist;
    /**
     * Parallel to dateList: index i labels the day whose plain date string is dateList[i].
     */
    List<String> dateAndWeekList;
    List<String> dateList;
    /**
     * One map per day, each holding the label under key "txt" for the left adapter.
     */
    List<Map<String, Object>> mainList;
    SelectApartmentMainAdapter leftAdapter;
    SelectApartmentAdapter rightAdapter;
    /**
     * Starts as DateUtil's date string, before any day is tapped. Afterwards it is overwritten
     * with the dateList entry for the tapped row.
     */
    String selectDay = DateUtil.getDateString();
    /**
     * Row of Constants.RIGHTTIMETEXT currently shown in the right list. 0 matches the left list's
     * default selection.
     */
    int selectPosition = 0;
    Dialog dialog;
    TextView mCancel;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_phone_consult, null);
        // The dialog views must exist before initDialog runs, because initDialog sets the content
        // view and a click listener on mCancel.
        dialogView = View.inflate(this, R.layout.dialog_select_phone_time, null);
        mSearch_more_mainlist = (ListView) dialogView.findViewById(R.id.Search_more_mainlist);
        mSearch_more_morelist = (ListView) dialogView.findViewById(R.id.Search_more_morelist);
        mCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        ButterKnife.bind(this, view);
        mTitle.setText("预约电话咨询");
        mAmount.setText(String.valueOf(minutes));
        initDialog();
        return view;
    }

    @Override
    public void initData() {
        // Masks the number shown in the layout when Utils.isMobileNO accepts it. Characters at
        // indexes 3 to 6 become '*', so "12345678901" becomes "123****8901". Empty or rejected
        // text is left as is.
        String mobile = mPhoneNum.getText().toString();
        if (!TextUtils.isEmpty(mobile)) {
            if (Utils.isMobileNO(mobile)) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mobile.length(); i++) {
                    char c = mobile.charAt(i);
                    if (i >= 3 && i <= 6) {
                        sb.append('*');
                    } else {
                        sb.append(c);
                    }
                }
                mPhoneNum.setText(sb.toString());
            }
        }
        // The date lists must be filled before initDateList, which reads them. They also depend on
        // the dialog lists found in initSuccessView.
        dateAndWeekList = DateUtil.get7dateAndweek();
        dateList = DateUtil.getSevendate(); //7个日期
        initDateList();
    }


    /**
     * Builds the left day list and its adapter with row 0 preselected. It attaches both item
     * listeners and shows the slots of RIGHTTIMETEXT[0], so the initial UI agrees with
     * selectPosition = 0.
     */
    void initDateList() {
        mainList = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < dateAndWeekList.size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("txt", dateAndWeekList.get(i));
            mainList.add(map);
        }
        leftAdapter = new SelectApartmentMainAdapter(UIUtils.getContext(), mainList);
        leftAdapter.setSelectItem(0); //设置默认选中第一个
        mSearch_more_mainlist.setAdapter(leftAdapter);
        MainOnItemClick mainItemClick = new MainOnItemClick();
        SecondOnItemClick secondItemClick = new SecondOnItemClick();
        mSearch_more_mainlist.setOnItemClickListener(mainItemClick);
        mSearch_more_morelist.setOnItemClickListener(secondItemClick);
        initAdapter(Constants.RIGHTTIMETEXT[0]);
    }


    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mPlus.setOnClickListener(this);
        mSub.setOnClickListener(this);
        mSelectPhoneTime.setOnClickListener(this);
        mPrebook.setOnClickListener(this);
        mMoreExplanation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
            case R.id.btn_plus:
                // Stops at maxMinutes. A tap at 60 shows the toast and leaves minutes unchanged.
                if (minutes < maxMinutes) {
                    minutes++;
                    mAmount.setText(String.valueOf(minutes));
                } else {
                    UIUtils.toast("最长可预约60分钟");
                }
                break;
            case R.id.btn_sub:
                // Same floor as the field's initial value. At 10, a tap only shows the toast.
                if (minutes > 10) {
                    minutes--;
                    mAmount.setText(String.valueOf(minutes));
                } else {
                    UIUtils.toast("医生设定的起步时长为10分钟");
                }
                break;
            case R.id.rl_select_phone_time:
                dialog.show();
                break;
            case R.id.btn_prebook:
                // Opens the payment screen with no extras, so the chosen minutes and time are not
                // passed in this Intent.
                startActivity(new Intent(UIUtils.getContext(), PayActivity2.class));
                break;
            case R.id.tv_more_explanation:
                UIUtils.toast("更多说明");
                break;

        }

    }

    /**
     * Replaces the right list's adapter with a fresh one over the given slot texts, rather than
     * updating the old adapter.
     */
    void initAdapter(String[] right) {
        rightAdapter = new SelectApartmentAdapter(UIUtils.getContext(), right);
        mSearch_more_morelist.setAdapter(rightAdapter);
        rightAdapter.notifyDataSetChanged();

    }

    /**
     * Tapping day i loads row i of RIGHTTIMETEXT, moves the highlight and records the day.
     * RIGHTTIMETEXT needs at least as many rows as dateList has entries, or the lookup throws.
     */
    class MainOnItemClick implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
            initAdapter(Constants.RIGHTTIMETEXT[position]);
            leftAdapter.setSelectItem(position);
            leftAdapter.notifyDataSetChanged();
            selectDay = dateList.get(position);
            selectPosition = position;
        }
    }

    /**
     * Position indexes the row loaded for selectPosition. For example, with day 2 selected,
     * tapping slot 1 shows selectDay, a space and RIGHTTIMETEXT[2][1].
     */
    class SecondOnItemClick implements AdapterView.OnItemClickListener {
        public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
            mPhoneTime.setText(selectDay + " " + Constants.RIGHTTIMETEXT[selectPosition][position]);
            dialog.dismiss();
        }
    }

    void initDialog() {
        dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(dialogView);
        Window mWindow = dialog.getWindow(); //得到窗口对象
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        // Plain assignment replaces every other window flag, so FLAG_DIM_BEHIND is the only one
        // set.
        mParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;//设置[对话框背景半透明]
        mParams.dimAmount = 0.5f;//[背景透明度]设置为0.5 因为flags设置为[FLAG_DIM_BEHIND] 只有[对话框背景半透明]情况下才有效
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setAttributes(mParams);//最后将属性设置到[窗口对象]中即可
        //设置对话框宽度,和窗口高度
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.getWindowHeight(this) / 2);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without touching mPhoneTime or the stored selection.
                dialog.dismiss();
            }
        });
    }
}
