/*
 * Shows a doctor list under a horizontal strip of selectable dates. initSuccessView inflates the
 * layout and binds the views. initData builds parallel date and weekday lists, then attaches both
 * adapters. Each date is a separate RadioButton, and the shared field index keeps only one of them
 * checked: a check records its position and rebinds the strip. The prev and next arrows jump to
 * either end of the strip and swap their own images.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.DateUtil;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class YYZZFindDoctorActivity extends BaseActivity implements View.OnClickListener {

    ImageView mBack;
    TextView mTitle;
    ImageView mMenu;
    ListView mLv;
    RecyclerView mRvDate;
    ImageView mPrev;
    ImageView mNext;
    /**
     * mDateList and mWeekList are index-aligned: entry i of mWeekList is the weekday of entry i of
     * mDateList.
     */
    List<String> mDateList = null;
    List<String> mWeekList = null;
    /**
     * Holds the position of the checked date; -1 means no date is checked yet.
     */
    int index = -1;

    @Override
    protected View initSuccessView() {
        // The views bound here are dereferenced by initData and initListener, so both rely on this
        // method having run first.
        View view = View.inflate(UIUtils.getContext(),R.layout.activity_yyzzfind_doctor,null);
        ButterKnife.bind(this,view);
        mTitle.setText("北京301医院");
        mMenu.setVisibility(View.VISIBLE);
        return view;
    }

    class FindDoctorAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The doctor list always shows exactly one row, whatever the data.
            return 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = View.inflate(UIUtils.getContext(),R.layout.item_yyzz_find_doctor,null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return view;
        }
    }

    @Override
    public void initData() {
        mDateList = DateUtil.getSevendate2();
        // The weekday list is rebuilt from the date list, keeping the two lists the same length
        // and in the same order.
        mWeekList = new ArrayList<>();
        for(int i = 0;i<mDateList.size();i++){
            mWeekList.add(DateUtil.getWeek(mDateList.get(i)));
        }

        mLv.setAdapter(new FindDoctorAdapter());
        SelectDateAdapter adapter = new SelectDateAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvDate.setLayoutManager(manager);
        mRvDate.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mMenu.setOnClickListener(this);
        mPrev.setOnClickListener(this);
        mNext.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.exist:
                finish();
                break;
            case R.id.iv_menu2:
                startActivity(new Intent(UIUtils.getContext(), MenuActivity.class));
                break;
            case R.id.iv_prev:
                // Jumps to the first date and swaps the arrow images, so the prev arrow shows the
                // at-start image.
                mRvDate.scrollToPosition(0);
                mNext.setImageResource(R.mipmap.sohus_next);
                mPrev.setImageResource(R.mipmap.sohu_prev);
                break;
            case R.id.iv_next:
                // Jumps to the last date, position size minus one; for seven dates that is
                // position 6. The images then swap the other way.
                mRvDate.scrollToPosition(mDateList.size()-1);
                mNext.setImageResource(R.mipmap.sohu_next);
                mPrev.setImageResource(R.mipmap.sohus_prev);

                break;
            default:
                break;
        }

    }

    class SelectDateAdapter extends RecyclerView.Adapter<SelectDateAdapter.Holder>{

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(YYZZFindDoctorActivity.this).inflate(R.layout.item_rb_date,parent,false));
        }

        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            // The label is the date, a line break, a space, then the weekday for the same
            // position.
            holder.mDate.setText(mDateList.get(position)+"\n "+mWeekList.get(position));
            // The listener is replaced before setChecked below runs, so a recycled holder reports
            // this position and not the one it was last bound to.
            holder.mDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if(isChecked){
                        index = position;
                        // Rebinding from inside a layout pass makes RecyclerView throw.
                        // setChecked(true) during onBindViewHolder happens while layout is being
                        // computed, so that case only records index and skips the refresh.
                        if (!mRvDate.isComputingLayout()) {
                            notifyDataSetChanged();
                        }
                    }
                }
            });

            // Makes the RadioButtons act as a single choice. Tapping position 2 sets index to 2,
            // and the rebind that follows checks position 2 and unchecks every other position. An
            // unchecking setChecked(false) fires the listener with false, which is ignored.
            if(index == position){
                holder.mDate.setChecked(true);
            }else{
                holder.mDate.setChecked(false);
            }
        }

        @Override
        public int getItemCount() {
            // The strip's length follows mDateList, so mWeekList must be at least as long for the
            // get in onBindViewHolder.
            return mDateList.size();
        }

        class Holder extends RecyclerView.ViewHolder{

            RadioButton mDate;

            public Holder(View itemView) {
                super(itemView);
                mDate = (RadioButton) itemView.findViewById(R.id.rbtn_date);
            }

        }
    }
}
