/*
 * Lists past search terms stored through HistoryUtils under a file name and key, and offers
 * cancel, search and clear-history actions. setHistory is the single refresh path. It rebuilds
 * mHistory from hu.getHistory(), drops empty entries and installs a new SearchAdapter that reads
 * mHistory. Searching saves the typed text and clearing deletes the stored list, and both then
 * call setHistory. hu is created in initData, so onClick depends on initData having run.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.HistoryUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class DoctorCommunitySearchActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tv_cancle)
    TextView mCancle;
    @BindView(R.id.et_search)
    EditText mETSearch;
    @BindView(R.id.iv_search)
    ImageView mIVSearch;
    @BindView(R.id.lv_historyList)
    ListView mHistoryList;
    @BindView(R.id.tv_clearHistory)
    TextView mClearHistory;

    /**
     * Passed to HistoryUtils to choose where the history list is stored and read back.
     */
    String fileName = "history";
    String key = "historyList";
    List<String> mHistory;
    HistoryUtils hu;
    SearchAdapter sAdapter;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_doctor_community_search,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void initData() {
        hu = new HistoryUtils(this,fileName,key);
        setHistory();

    }

    void setHistory(){
        mHistory = new ArrayList<>();
        // Entries of length zero are skipped, so a stored array "a", "", "b" shows as two rows, a
        // and b.
        List<String> list = Arrays.asList(hu.getHistory());
        for (int i = 0;i<list.size();i++){
            if (list.get(i) == ""||list.get(i).length() == 0){

            }else{
                mHistory.add(list.get(i));
            }
        }
        // A fresh adapter is set on each refresh. getCount reads the mHistory field, so it sees
        // the list just built.
        sAdapter = new SearchAdapter();
        mHistoryList.setAdapter(sAdapter);
    }

    @Override
    public void initListener() {
        mCancle.setOnClickListener(this);
        mIVSearch.setOnClickListener(this);
        mClearHistory.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancle :
                finish();
                break;
            case R.id.iv_search :
                String str = mETSearch.getText().toString();
                // Empty input saves nothing. Text made only of spaces is passed on unchanged.
                if (str == null||str.length() == 0){

                }else{
                    mHistory = new ArrayList<>();
                    mHistory = hu.saveHistory(str);
                    // setHistory replaces mHistory with a fresh read, so the rows shown are what
                    // getHistory returns after the save.
                    setHistory();
                }
                break;
            case R.id.tv_clearHistory :
                // The reload afterwards shows whatever getHistory now returns, with empty entries
                // filtered out.
                hu.deleteHistory();
                setHistory();
                break;

        }
    }

    /**
     * Row count follows mHistory. getItem and getItemId return fixed values and are not used for
     * lookups here.
     */
    class SearchAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return mHistory.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            SearchHolder holder;

            // On first use a row is inflated and its TextView is kept in a holder tag. Recycled
            // rows reuse that holder and skip findViewById.
            if (view == null){
                holder = new SearchHolder();
                view = View.inflate(UIUtils.getContext(),R.layout.item_history_list,null);
                holder.mItemHistory =(TextView) view.findViewById(R.id.tv_historySearch);

                view.setTag(holder);
            }else {
                holder = (SearchHolder) view.getTag();
            }
            holder.mItemHistory.setText(mHistory.get(i));
            return view;
        }

        class SearchHolder{
            TextView mItemHistory;
        }
    }
}
