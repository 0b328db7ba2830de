/*
 * A hospital keyword search screen with three sources of keywords. Hot tags come from the
 * hospital_list request, which keeps at most five names. A history list is stored through
 * HistoryUtils under fileName and key. A list of live suggestions is fetched on a thread-pool
 * thread after each text change. Each way of choosing a keyword (hot tag, keyboard search action,
 * search icon, history row or suggestion) saves it to history, starts MapSearchResultActivity with
 * that keyword and the incoming "bundle" extra, then finishes. The LL area and the suggestion list
 * are shown in turn: empty input shows LL, while suggestions hide it.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.amap.api.services.help.Tip;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.apiBean.HospitalListBean;
import medical.gzmedical.com.companyproject.bean.listViewBean.SearchListBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.view.flowlayout.FlowLayout;
import medical.gzmedical.com.companyproject.ui.view.flowlayout.TagAdapter;
import medical.gzmedical.com.companyproject.ui.view.flowlayout.TagFlowLayout;
import medical.gzmedical.com.companyproject.utils.HistoryUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.net.CommontNetMethod;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

public class MapSearchActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    TextView mCancle;
    EditText mETSearch;
    ImageView mIVSearch;
    TextView tvhistory;
    TagFlowLayout mHot;
    ListView mMapSearchHistory;
    ListView mMapSearchInputTips;
    LinearLayout LL;
    View viewline;
    String fileName = "mapSearchHistory";// 历史记录的存储名称
    String key = "history";// 历史记录的存储键名
    /**
     * Holds only the non-empty stored entries, in display order; list positions below its size are
     * history rows, and the footer row comes after them.
     */
    List<String> mHistory;
    HistoryUtils hu;
    private Bundle bundle;

    MapSearchHistoryAdapter mshAdapter = null;
    //临时记录用
    String[] val = null;
    View footerView;
    private SearchTipsAdapter stAdapter;
    private SearchListBean searchListBean;
    /**
     * Holds the latest non-empty suggestion result. An empty response keeps the old value, so
     * earlier suggestions stay on screen.
     */
    private List<SearchListBean.SearchList> list;
    private String result;
    private String hotResult;

    private List<String> hospitalName;
    private HospitalListBean hlBean;
    private List<HospitalListBean.HospitalInfo> hlList;
    /**
     * Set only when the hot list request returns at least one hospital; it holds at most five
     * names.
     */
    private String[] hotHospitalNames;
    String address;
    List<Tip> t;
    Intent intent;
    Intent intent2;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_mapsearch, null);
        ButterKnife.bind(this, view);
        intent2 = getIntent();
        // The "address" extra is read here.
        address = intent2.getStringExtra("address");
        // The incoming bundle is passed unchanged to every MapSearchResultActivity this screen
        // starts.
        bundle = getIntent().getBundleExtra("bundle");
        return view;
    }

    @Override
    public void initData() {

        //获取热门关键词
        getHotSearch();

        // hu has to exist before setHistory reads it; every listener set up in initListener uses
        // it too.
        hu = new HistoryUtils(UIUtils.getContext(), fileName, key);
        setHistory();
    }

    @Override
    public void initListener() {
        mCancle.setOnClickListener(this);
        //监听文本框输入改变事件
        mETSearch.addTextChangedListener(this);
        mIVSearch.setOnClickListener(this);
        mHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tags exist only after hotHospitalNames is set, because the tag adapter is built from it in
                // getHotSearch.
                hu.saveHistory(hotHospitalNames[position]);
                startActivity(new Intent(UIUtils.getContext(), MapSearchResultActivity.class)
                        .putExtra("bundle", bundle)
                        .putExtra("keyword", hotHospitalNames[position]));
                finish();
                return true;
            }
        });
        mETSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action with non-empty text starts a search; other editor actions
                // fall through without effect.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        && mETSearch.getText().toString() != null
                        && mETSearch.getText().toString().length() != 0) {
                    hu.saveHistory(mETSearch.getText().toString());
                    startActivity(new Intent(UIUtils.getContext(), MapSearchResultActivity.class)
                            .putExtra("bundle", bundle)
                            .putExtra("keyword", mETSearch.getText().toString()));
                    finish();
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });
        mMapSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                //对条目加上本地事件
                if (position < mHistory.size()) {
                    hu.saveHistory(mHistory.get(position));
                    startActivity(new Intent(UIUtils.getContext(), MapSearchResultActivity.class)
                            .putExtra("bundle", bundle)
                            .putExtra("keyword", mHistory.get(position)));
                    finish();
                } else {
                    new AlertDialog.Builder(MapSearchActivity.this)
                            .setTitle("是否要清空历史搜索记录？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Storage, the in-memory list and the footer are cleared
                                    // together, and the header and divider are hidden. This
                                    // matches the state setHistory leaves when there are no
                                    // entries.
                                    hu.deleteHistory();
                                    mHistory.clear();
                                    mshAdapter.notifyDataSetChanged();
                                    mMapSearchHistory.removeFooterView(footerView);
                                    tvhistory.setVisibility(View.GONE);
                                    viewline.setVisibility(View.GONE);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }
            }
        });
        mMapSearchHistory.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // A long press on the footer does nothing, but it still returns true, so the press
                // counts as consumed.
                if (position < mHistory.size()) {
                    //删除某条历史数据
                    new AlertDialog.Builder(MapSearchActivity.this)
                            .setTitle("是否要删除本条历史搜索记录？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The stored entry is deleted by value before the in-memory
                                    // entry is removed by index, because removing it shifts the
                                    // later positions.
                                    hu.deleteOneHistory(mHistory.get(position));
                                    mHistory.remove(position);
                                    // The footer is dropped once the last entry is gone, so no
                                    // clear-all row remains under an empty list.
                                    if (mHistory.size() <= 0) {
                                        mMapSearchHistory.removeFooterView(footerView);
                                    }
                                    mshAdapter.notifyDataSetChanged();
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }
                return true;
            }
        });

        mMapSearchInputTips.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // list is the same list the suggestion adapter draws from, so the position matches
                // the row tapped.
                hu.saveHistory(list.get(position).getName());
                startActivity(new Intent(UIUtils.getContext(), MapSearchResultActivity.class)
                        .putExtra("bundle", bundle)
                        .putExtra("keyword", list.get(position).getName()));
                finish();
                // finish() does not return from this method, so the text is still cleared
                // afterwards.
                mETSearch.setText("");

            }
        });

    }

    /**
     * 设置历史搜索插件及相关信息的显示
     */
    void setHistory() {
        // Each call builds a new list and adapter, replacing anything shown before.
        mHistory = new ArrayList<>();
        //获取到历史所有数据
        String[] history = hu.getHistory();
        this.val = history;
        // Blank stored values are skipped. For example, stored entries "a", "", "b" give two rows.
        for (String s : history) {
            //跳过空字符串
            if (!"".equals(s)) {
                mHistory.add(s);
            }
        }
        mshAdapter = new MapSearchHistoryAdapter();
        mMapSearchHistory.setAdapter(mshAdapter);
        // A new footer is inflated each time, but it is attached only when entries exist; both
        // delete paths later remove this same instance.
        footerView = View.inflate(UIUtils.getContext(), R.layout.footerview, null);
        if (mHistory.size() > 0) {
            tvhistory.setVisibility(View.VISIBLE);
            viewline.setVisibility(View.VISIBLE);
            mMapSearchHistory.addFooterView(footerView);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel closes the screen without saving or searching.
            case R.id.tv_cancle:
                finish();
                break;
            //点击搜索图标，开始检索进入MapSearchResultActivity
            case R.id.iv_search:
                if (mETSearch.getText().toString() != null && mETSearch.getText().toString().length() != 0) {
                    hu.saveHistory(mETSearch.getText().toString());
                    startActivity(new Intent(UIUtils.getContext(), MapSearchResultActivity.class)
                            .putExtra("bundle", bundle)
                            .putExtra("keyword", mETSearch.getText().toString()));
                    finish();
                } else {
                    // With empty input nothing is saved; only a prompt is shown.
                    Toast.makeText(UIUtils.getContext(), "请输入搜索内容", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    class MapSearchHistoryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count covers history rows only; the footer is added to the ListView on its own,
            // outside this adapter.
            return mHistory.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // The tag on a recycled row caches its TextView, so findViewById runs only when a row
            // is first inflated.
            MapSearchHistoryHolder holder = null;
            if (convertView == null) {
                holder = new MapSearchHistoryHolder();
                convertView = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_search_medicine, null);
                holder.mMapSearchHistory = (TextView) convertView.findViewById(R.id.tv_searchHistory);
                convertView.setTag(holder);
            } else {
                holder = (MapSearchHistoryHolder) convertView.getTag();
            }
            holder.mMapSearchHistory.setText(mHistory.get(position));
            return convertView;
        }

        class MapSearchHistoryHolder {
            TextView mMapSearchHistory;
        }
    }

    /**
     * 监听文本输入状态的改变事件，当搜索框输入变化时，展示联想搜索的结果的变化
     * @param s
     * @param start
     * @param count
     * @param after
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 搜索框输入内容变化前的状态，对应的是变化的文本区域起始位置、变化的文本原长度、以及变化过程中的文本长度
        //此处不做处理

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 搜索框输入内容变化时的状态
        //此处不做处理
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 搜索框输入内容变化后，根据输入内容的长度切换显示状态
        //根据具体的输入内容联想搜索结果
        String input = mETSearch.getText().toString();
        // Clearing the input brings back the history and hot area. Any non-empty change sends a
        // new suggestion request, so each keystroke causes a network call.
        if (input == null || input.length() <= 0) {
            LL.setVisibility(View.VISIBLE);
            mMapSearchInputTips.setVisibility(View.GONE);
        } else {
            //联动搜索
            getAssociatedWords(input);
        }
    }

    /**
     * 获取关联词的方法
     * @param keyword
     */
    private void getAssociatedWords(final String keyword) {
        // Repeats the empty-input check, so this method behaves the same when called on its own.
        if (keyword == null || keyword.length() == 0) {
            LL.setVisibility(View.VISIBLE);
            mMapSearchInputTips.setVisibility(View.GONE);
        } else {
            //在线程池中访问网络获取数据
            ThreadPoolFactory.getNormalPool().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // This runs on a pool thread. result and searchListBean are written here,
                        // off the UI thread.
                        result = OkHttpClientManager.postAsString("http://api.example/api/hospital/hospital_search",
                                new OkHttpClientManager.Param("keyword", keyword));
                        Gson gson = new Gson();
                        searchListBean = gson.fromJson(result, SearchListBean.class);
                        // If parsing gives null, nothing on screen changes.
                        if (searchListBean != null) {
                            final List<SearchListBean.SearchList> SearchAllData = searchListBean.getSearch_list();
                            final boolean hasNew = SearchAllData != null && SearchAllData.size() > 0;
                            // LL is shown only when this response and every earlier one were
                            // empty. An empty response after earlier results goes to the else
                            // branch and shows the old list again.
                            if (!hasNew && (list == null || list.size() <= 0)) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Drops late responses. If "a" is answered after the box
                                        // already reads "ab", that answer is ignored, so only the
                                        // current text decides what shows.
                                        if (!keyword.equals(mETSearch.getText().toString())) {
                                            return;
                                        }
                                        LL.setVisibility(View.VISIBLE);
                                        mMapSearchInputTips.setVisibility(View.GONE);
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!keyword.equals(mETSearch.getText().toString())) {
                                            return;
                                        }
                                        // list is replaced only by a non-empty result, so the
                                        // adapter never receives an empty or null list from this
                                        // path.
                                        if (hasNew) {
                                            list = SearchAllData;
                                        }
                                        // A new adapter is built for each applied response; it
                                        // reads list when drawing, not a copy.
                                        stAdapter = new SearchTipsAdapter();
                                        mMapSearchInputTips.setAdapter(stAdapter);
                                        LL.setVisibility(View.GONE);
                                        mMapSearchInputTips.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        }
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * 联想搜索
     */
    class SearchTipsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // list is non-null here, because this adapter is created only after list has been
            // given results.
            return list.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            SearchTipsHolder holder = null;
            if (convertView == null) {
                holder = new SearchTipsHolder();
                convertView = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_input_tiplist, null);
                holder.result = (TextView) convertView.findViewById(R.id.tv_result);
                convertView.setTag(holder);
            } else {
                holder = (SearchTipsHolder) convertView.getTag();
            }
            if (list.size() > 0 && list != null) {
                holder.result.setText(list.get(position).getName());
            }
            return convertView;
        }

        class SearchTipsHolder {
            TextView result;
        }
    }


    /**
     * 获取在线热门搜索
     */
    private void getHotSearch() {
        // Requests the first page with empty province and city ids; the names returned fill the
        // hot tags.
        CommontNetMethod.getReturnResult("http://api.example/api/hospital/hospital_list",
                new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("page", "1"),
                        new OkHttpClientManager.Param("province_id", ""),
                        new OkHttpClientManager.Param("city_id", "")
                },
                HospitalListBean.class,
                new SuccessListener() {
                    @Override
                    public void onSuccess(String result, Object response) {
                        // A null response or an empty list leaves the tag area without an adapter
                        // and hotHospitalNames null.
                        if (response != null) {
                            hlBean = ((HospitalListBean) response);
                            List<HospitalListBean.HospitalInfo> hospitalList = hlBean.getHospital_list();
                            hospitalName = new ArrayList<>();
                            if (hospitalList != null && hospitalList.size() > 0) {
                                // Only indices 0 to 4 are kept. For example, eight hospitals give
                                // five tags.
                                for (int i = 0; i < hospitalList.size(); i++) {
                                    if (i <= 4) {
                                        hospitalName.add(hospitalList.get(i).getName());
                                    }
                                }
                                hotHospitalNames = hospitalName.toArray(new String[hospitalName.size()]);
                                // The tag adapter gets the same array the tag click handler
                                // indexes, so tag positions match hotHospitalNames.
                                mHot.setAdapter(new TagAdapter<String>(hotHospitalNames) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, String s) {
                                        TextView tv = (TextView) View.inflate(UIUtils.getContext(), R.layout.view_tag_textview3, null);
                                        tv.setText(s);
                                        return tv;
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        // On failure only the error is shown; no tags are set and hotHospitalNames
                        // stays unset.
                        UIUtils.toast(error);
                    }
                });
    }
}
