/*
 * Shows a fixed list of report categories as single-choice rows and passes the chosen one on to
 * the next screen. Tapping a row marks only that row in isSelect, stores its position in the
 * adapter and enables the next button. The next button then starts ReportMsgActivity with that
 * position as the string extra "type". The listeners rely on adapter and isSelect, and both are
 * built in initData.
 */
package medical.gzmedical.com.companyproject.ui.activity.messageActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 举报页面
 */
public class ReportActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    ListView mReportType;
    Button mNext;

    /**
     * The row position is the value that gets sent on, so the order here defines the codes:
     * picking "赌博" sends "3".
     */
    private String[] reportTypeStrings = new String[]{"未知类型", "广告骚扰", "违法(套现、危险品等)", "赌博", "色情", "反动、血腥暴力"};
    private ReportTypeAdapter adapter;
    /**
     * Holds one flag per row, which getView reads to check each box; changeSelectItem keeps at
     * most one entry true.
     */
    private List<Boolean> isSelect;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_report, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("举报");
        initSelectItem(reportTypeStrings.length);
        adapter = new ReportTypeAdapter(this, reportTypeStrings);
        mReportType.setAdapter(adapter);
        // The button stays disabled until a row is tapped, so the adapter's initial -1 is never
        // sent.
        mNext.setEnabled(false);
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mReportType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The flags are changed before setSelectedPos, because that call's
                // notifyDataSetChanged redraws the checkboxes from isSelect.
                changeSelectItem(position, true);
                adapter.setSelectedPos(position);
                mNext.setBackground(getResources().getDrawable(R.drawable.btn_blue_selector));
                mNext.setTextColor(Color.WHITE);
                mNext.setEnabled(true);
            }
        });
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UIUtils.getContext(), ReportMsgActivity.class);
                // Concatenating "" turns the int position into text; for example, 5 becomes "5".
                intent.putExtra("type", adapter.getReportType() + "");
                startActivity(intent);
            }
        });
    }

    /**
     * Creates count entries, all false, so no row starts checked.
     */
    private void initSelectItem(int count) {
        isSelect = new ArrayList<>();
        for (int i = 0; i < count; i++) {//默认全为false
            isSelect.add(false);
        }
    }

    /**
     * Sets pos to flag and every other entry to false; a pos outside the list leaves all entries
     * false.
     */
    private void changeSelectItem(int pos, boolean flag) {
        for (int i = 0; i < isSelect.size(); i++) {
            if (i == pos) {
                isSelect.set(i, flag);
            } else {
                isSelect.set(i, false);
            }
        }
    }
    /**
     * Draws one checkbox row per category string and reuses recycled rows through Holder. Rows are
     * identified only by position, since getItem and getItemId return fixed placeholders.
     */
    class ReportTypeAdapter extends BaseAdapter {
        private Context mContext;
        private String[] types;
        /**
         * Stays -1 until a row is chosen.
         */
        private int selectedPos = -1;
        public ReportTypeAdapter(Context mContext, String[] types) {
            this.mContext = mContext;
            this.types = types;
        }

        @Override
        public int getCount() {
            return types.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public int getReportType() {
            return selectedPos;
        }

        class Holder {
            TextView reportType;
            CheckBox checkBox;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder;
            View view = null;
            if (convertView ==null){
                holder = new Holder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_friend_list, parent,false);
                holder.checkBox = (CheckBox) view.findViewById(R.id.cb_check);
                // The row layout is shared with a friend list, and the category text goes into its
                // tv_friendId view.
                holder.reportType = (TextView)view.findViewById(R.id.tv_friendId);
                view.setTag(holder);
            }else {
                holder = (Holder)convertView.getTag();
                view = convertView;
            }
            holder.reportType.setText(types[position]);
            holder.checkBox.setChecked(isSelect.get(position));
            // The box cannot be toggled by touch; its state comes only from isSelect.
            holder.checkBox.setClickable(false);
            return view;
        }

        public void setSelectedPos(int selectedPos) {
            this.selectedPos = selectedPos;
            notifyDataSetChanged();
        }
    }
}
