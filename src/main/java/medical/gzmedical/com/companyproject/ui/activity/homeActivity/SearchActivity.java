/*
 * Search screen that works in two modes chosen by the "flag" intent extra. When it equals
 * "hospital", a chosen term goes back to the caller as result code 1 with a "name" extra and the
 * screen closes; otherwise the term opens NearbyHospitalActivity under "word". Past terms come
 * from HistoryUtils into mHistory, which HistoryListAdapter shows with a footer row that clears
 * them. Typing non-empty text asks the server for hospital tips; a reply with results swaps the
 * history panel for the tip list, and empty text swaps back. Every term picked from history, from
 * tips or with the search icon is saved back to history.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.SearchHospitalTipBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.HistoryUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * Acts as the click listener for the cancel, search-icon and hot-location views registered in
 * initListener.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.tv_cancle)
    TextView mCancel;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.lv_historyList)
    ListView mHistoryList;
    @BindView(R.id.tv_moreHotLocation)
    TextView mMoreHotLocation;
    @BindView(R.id.ll_history)
    LinearLayout LLHistory;
    @BindView(R.id.ll_historyList)
    LinearLayout mLLHistoryList;
    @BindView(R.id.ll_searchTips)
    LinearLayout mLLSearchTips;
    @BindView(R.id.lv_tipList)
    ListView mTipList;
    //footerview
    View footerView;
    //适配器
    HistoryListAdapter hlAdapter;
    //文件名（用于存储保存历史的默认文件）
    String fileName = "SearchActivityHistory";
    //键（用于存储历史的保存）
    String key  = "history";
    //保存历史的类
    HistoryUtils hu;
    //历史记录list集合
    List<String> mHistory;
    /**
     * Raw strings from the last getHistory call, blanks included; mHistory keeps only the
     * non-empty ones.
     */
    String[] val = null;

    /**
     * Tip adapter for the latest reply; the tip click listener reads names through it, so it must
     * be the one set on mTipList.
     */
    private TipListAdapter adapter;
    /**
     * Value of the "flag" extra from the launching intent; "hospital" makes every pick return a
     * result instead of opening NearbyHospitalActivity.
     */
    private String flag;

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_search, null);
        ButterKnife.bind(this, view);
        flag = getIntent().getStringExtra("flag");

        return view;
    }

    @Override
    public void initData() {
        //历史保存文件
        hu = new HistoryUtils(UIUtils.getContext(), fileName, key);
        // The history panel stays hidden until setHistory decides from the loaded entries.
        LLHistory.setVisibility(View.GONE);
        // Runs after hu is created, since setHistory reads its entries through it.
        setHistory();
        mHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Positions past the last entry belong to the footer: with three entries, rows 0
                // to 2 are terms and position 3 is the footer, which asks to clear all history.
                if(position < mHistory.size()){
                    //医院搜索界面
                    if(!flag.equals("hospital")){
                        startActivity(new Intent(UIUtils.getContext(), NearbyHospitalActivity.class)
                            .putExtra("word", mHistory.get(position)));
                    }else{
                        Intent intent = new Intent();
                        intent.putExtra("name",mHistory.get(position));
                        setResult(1,intent);
                        finish();
                    }
                    // Records the picked term through HistoryUtils in both modes.
                    hu.saveHistory(mHistory.get(position));
                }else{
                    DialogUtil.showDialog(SearchActivity.this, "确定要清空搜索记录？",  new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears the stored history first, then the in-memory list, adapter,
                            // footer and panel, so the screen matches the empty store.
                            hu.deleteHistory();
                            mHistory.clear();
                            hlAdapter.notifyDataSetChanged();
                            mHistoryList.removeFooterView(footerView);
                            LLHistory.setVisibility(View.GONE);
                            DialogUtil.dismissDialog(0);
                        }
                    });
                }
            }
        });

        mHistoryList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int posI, long l) {
                // A long press on the footer falls outside the list and is only consumed.
                if(posI < mHistory.size()){
                    DialogUtil.showDialog(SearchActivity.this, "是否要删除本条历史搜索记录？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletes by text from storage and by position from mHistory; posI is
                            // final so the dialog callback sees the pressed row.
                            hu.deleteOneHistory(mHistory.get(posI));
                            mHistory.remove(posI);
                            // When the last entry goes, the footer and panel are removed the same
                            // way a full clear removes them.
                            if(mHistory.size() <= 0){
                                mHistoryList.removeFooterView(footerView);
                                LLHistory.setVisibility(View.GONE);
                            }
                            hlAdapter.notifyDataSetChanged();
                            DialogUtil.dismissDialog(0);
                        }
                    });
                }
                //返回true表示处理事件，不再向下分发
                return true;
            }
        });


    }

    @Override
    public void initListener() {
        mCancel.setOnClickListener(this);
        mIvSearch.setOnClickListener(this);
        mMoreHotLocation.setOnClickListener(this);
        // Each edit decides the panel: non-empty text fetches tips, while empty text shows history
        // and hides tips at once.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if (UIUtils.isNotNullOrEmptyText(s)) {
                    getTips(s);
                }else{
                    mLLHistoryList.setVisibility(View.VISIBLE);
                    mLLSearchTips.setVisibility(View.GONE);
                }
            }
        });
        // 键盘上的搜索键：全站搜索（医院、医生、商品）
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search key acts only outside hospital mode and with some text,
                // opening the site-wide search with "keyword"; it neither saves history nor
                // returns a result.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !flag.equals("hospital") && mEtSearch.getText().length() > 0) {
                    startActivity(new Intent(UIUtils.getContext(), SearchAllStationActivity.class)
                            .putExtra("keyword", mEtSearch.getText().toString()));
                }
                // Returning false leaves the key to the editor's default handling.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The search icon sends the typed text through the same two modes as list picks, then
            // saves it to history.
            case R.id.iv_search:
                //医院搜索界面
                if(!flag.equals("hospital")){
                    startActivity(new Intent(UIUtils.getContext(), NearbyHospitalActivity.class)
                    .putExtra("word", mEtSearch.getText().toString()));
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("name",mEtSearch.getText().toString());
                    setResult(1,intent);
                    finish();
                }
                hu.saveHistory(mEtSearch.getText().toString());
                break;
            case R.id.tv_cancle:
                finish();
                break;
        }
    }

    //获得历史记录
    void setHistory(){
        mHistory = new ArrayList<>();
        //获取本地保存的最近的历史
        val = hu.getHistory();
        // Drops empty strings: getHistory returning {"a", "", "b"} gives mHistory ["a", "b"].
        for (int i = 0; i < val.length; i++) {
            if (!"".equals(val[i])) {
                mHistory.add(val[i]);
            }
        }
        hlAdapter = new HistoryListAdapter();
        mHistoryList.setAdapter(hlAdapter);
        // The footer is inflated on each call but added only when there is history, so the clear
        // row never shows on an empty list.
        footerView = View.inflate(UIUtils.getContext(), R.layout.footerview, null);
        if (mHistory.size() > 0) {
            //加入页尾
            mHistoryList.addFooterView(footerView);
            LLHistory.setVisibility(View.VISIBLE);
        } else {
            LLHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Reads mHistory directly, so changes to that list need notifyDataSetChanged to appear.
     */
    class HistoryListAdapter extends BaseAdapter {
        class SearchActivityHolder{
            TextView mSearchActivityHistory;
        }

        @Override
        public int getCount() {
            // Counts only terms; the ListView adds the footer row beyond this count, which is why
            // click positions can exceed it.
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
            SearchActivityHolder holder;
            // Reuses a recycled row through the holder kept in its tag and inflates only when no
            // old row is given.
            if(view == null){
                holder = new SearchActivityHolder();
                view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_search_medicine,null);
                holder.mSearchActivityHistory = (TextView) view.findViewById(R.id.tv_searchHistory);
                view.setTag(holder);
            }else{
                holder = (SearchActivityHolder) view.getTag();
            }
            holder.mSearchActivityHistory.setText(mHistory.get(i));
            return view;
        }
    }

    /**
     * 获取提示的集合
     *
     * @param s
     */
    private void getTips(final String s) {
        OkHttpClientManager.Param[] params;
        // city_id is sent only when a non-empty value is stored, narrowing the search to that
        // city.
        if (!TextUtils.isEmpty(Utils.getValue("city_id"))) {
            params = new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("keyword", s),
                    new OkHttpClientManager.Param("city_id", Utils.getValue("city_id"))};
        } else {
            params = new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("keyword", s)};
        }

        CommontNetMethod.getReturnResult("http://api.clinic-app.example/api/hospital/hospital_search", params, SearchHospitalTipBean.class, new SuccessListener() {
            @Override
            public void onSuccess(String response, Object bean) {
                // Drops replies for text the user has since changed: type "ab" then "abc", and a
                // late reply for "ab" is ignored so it cannot overwrite the newer tips.
                if (!s.equals(mEtSearch.getText().toString())) {
                    return;
                }
                SearchHospitalTipBean tipBean = (SearchHospitalTipBean) bean;
                // Missing or empty results fall back to the history panel.
                if(tipBean != null &&tipBean.getSearch_list() != null && tipBean.getSearch_list().size() > 0){
                    mLLSearchTips.setVisibility(View.VISIBLE);
                    mLLHistoryList.setVisibility(View.GONE);
                    setTips(tipBean.getSearch_list());
                } else {
                    mLLSearchTips.setVisibility(View.GONE);
                    mLLHistoryList.setVisibility(View.VISIBLE);
                }
            }

            // A failed request leaves whichever panel is showing unchanged.
            @Override
            public void onFailed(String errorMessage) {
            }
        });

    }

    private void setTips(List<SearchHospitalTipBean.TipHospital> tip_list) {
        // A new adapter and click listener are set for each reply, so clicks always use the latest
        // list.
        adapter = new TipListAdapter(tip_list);
        mTipList.setAdapter(adapter);
        mTipList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //医院搜索界面
                if(!flag.equals("hospital")){
                    startActivity(new Intent(UIUtils.getContext(), NearbyHospitalActivity.class)
                            .putExtra("word", adapter.getItemValue(i)));
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("name", adapter.getItemValue(i));
                    setResult(1,intent);
                    finish();

                }
                // Saves the picked tip's name to history in both modes.
                hu.saveHistory(adapter.getItemValue(i));
            }
        });

    }

    /**
     * Wraps the tip list from one reply; getName supplies the text for both display and picks.
     */
    class TipListAdapter extends BaseAdapter{
        private List<SearchHospitalTipBean.TipHospital> list ;
        public TipListAdapter(List<SearchHospitalTipBean.TipHospital> tip_list) {
            list = tip_list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Gives click handlers the same text the row shows.
         */
        public String getItemValue(int i) {
            return list.get(i).getName();
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            SearchActivityHolder holder;
            if(view == null){
                holder = new SearchActivityHolder();
                view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_search_medicine,null);
                holder.mSearchActivityTip = (TextView) view.findViewById(R.id.tv_searchHistory);
                view.setTag(holder);
            }else{
                holder = (SearchActivityHolder) view.getTag();
            }
            holder.mSearchActivityTip.setText(list.get(position).getName());
            return view;
        }
        /**
         * A holder separate from the history adapter's, though both use the same row layout and
         * text id.
         */
        class SearchActivityHolder{
            TextView mSearchActivityTip;
        }
    }
}
