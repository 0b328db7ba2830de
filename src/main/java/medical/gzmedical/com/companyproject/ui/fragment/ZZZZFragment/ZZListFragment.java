/*
 * Loads symptom records through ApiUtils.getZZList and shows them as a two-pane picker: symptom
 * names on the left and the diseases linked to the selected symptom on the right. initData fetches
 * and stores the beans, and initSuccessView then inflates the layout and calls initData2, so the
 * beans must already be loaded when the view is built. analyzeZZList flattens the beans into two
 * index-aligned arrays. A tap on the left list swaps the right adapter, and a tap on the right
 * list opens ZZAnalyzeActivity.
 */
package medical.gzmedical.com.companyproject.ui.fragment.ZZZZFragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.SelectZZLeftAdapter;
import medical.gzmedical.com.companyproject.adapter.SelectZZRightAdapter;
import medical.gzmedical.com.companyproject.base.BaseFragment;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.bean.listViewBean.ZZListBean;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.ZZAnalyzeActivity;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class ZZListFragment extends BaseFragment {
    /**
     * Beans returned by ApiUtils.getZZList; a null value makes initData report ERROR.
     */
    private List<ZZListBean> mZZListMain;

    /**
     * Symptom names in bean order; index i here matches row i of mZZListStrs.
     */
    private String[] mZZListStr;

    /**
     * Disease names per symptom, one array per bean, aligned by index with mZZListStr.
     */
    private String[][] mZZListStrs;
    private ListView mSearch_more_mainlist;
    private ListView mSearch_more_morelist;

    private SelectZZLeftAdapter leftAdapter;//左侧的listview的适配器

    private SelectZZRightAdapter rightAdapter;//右侧的listview的适配器

    /**
     * Each map holds one symptom name under the key "txt", in the same order as mZZListStr.
     */
    private List<Map<String,Object>> mainList;//左侧要显示的数据名称集合

    /**
     * Reassigned for every bean in analyzeZZList, so after the loop it holds the last symptom's
     * diseases.
     */
    private String[] diseaseStr;

    private List<List<String>> mZZListLeft;

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.fragment_zzlist,null);
        mSearch_more_mainlist = (ListView) view.findViewById(R.id.Search_more_mainlist);
        mSearch_more_morelist = (ListView) view.findViewById(R.id.Search_more_morelist);
        initData2();
        return view;
    }
    /**
     * Builds both lists from mZZListMain and selects row 0 on the left so that it matches the
     * right list filled at the end.
     */
    private void initData2() {

         analyzeZZList(mZZListMain);

        mainList = new ArrayList<>();
        for(int i=0;i<mZZListStr.length;i++){
            Map<String,Object> m = new HashMap<>();
            m.put("txt",mZZListStr[i]);
            mainList.add(m);
        }

        leftAdapter = new SelectZZLeftAdapter(UIUtils.getContext(),mainList);
        leftAdapter.setSelectItem(0);
        mSearch_more_mainlist.setAdapter(leftAdapter);

        mSearch_more_mainlist.setOnItemClickListener(new MainOnItemClick());
        mSearch_more_morelist.setOnItemClickListener(new SecondOnItemClick());

        // Row 0 is read directly, so the right list is only filled when there is a symptom.
        if (mZZListStrs.length > 0) {
            initAdapter(mZZListStrs[0]);
        }
    }


    @Override
    protected LoadingPager.LoadedResult initData() {
        // A null result maps to ERROR; an empty list still counts as SUCCESS and gives empty
        // panes.
        mZZListMain = ApiUtils.getZZList();
        if (mZZListMain==null){
            return LoadingPager.LoadedResult.ERROR;
        }
        return LoadingPager.LoadedResult.SUCCESS;
    }

    /**
     * Example: beans A with diseases [x, y] and B with none give mZZListStr [A, B] and mZZListStrs
     * [[x, y], []].
     */
    public void analyzeZZList(List<ZZListBean> mZZListBeen) {
        List<String> mainList = new ArrayList<>();
        List<String[]> moreList = new ArrayList();

        for (ZZListBean mZZ:mZZListBeen){
            mainList.add(mZZ.getName());              //获取症状列表

            List<String> diseaseNames = new ArrayList<>();//获取症状中关联疾病信息
            for (ZZListBean.disease md : mZZ.getDisease_attr()) {
                diseaseNames.add(md.getName());
            }

            // Sized from getDisease_attr().size(), which equals the diseaseNames count, so toArray
            // fills this array in place.
            diseaseStr = new String[mZZ.getDisease_attr().size()];
            diseaseNames.toArray(diseaseStr);             //获取与症状关联的疾病

            // A new array is made for each bean, so the rows never share storage.
            moreList.add(diseaseStr);

        }
        mZZListStr = new String[mainList.size()];
        mZZListStrs = new String[moreList.size()][];
        mainList.toArray(mZZListStr);
        moreList.toArray(mZZListStrs);
    }
    /**
     * Creates a new adapter on every call instead of updating the existing one.
     */
    private void initAdapter(String[] morelisItrem){
        rightAdapter = new SelectZZRightAdapter(UIUtils.getContext(),morelisItrem);
        mSearch_more_morelist.setAdapter(rightAdapter);
        rightAdapter.notifyDataSetChanged();
    }

    private class MainOnItemClick implements  AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Position i indexes mZZListStrs directly, because the left adapter's rows were built
            // from mZZListStr in the same order.
            initAdapter(mZZListStrs[i]);
            leftAdapter.setSelectItem(i);
            leftAdapter.notifyDataSetChanged();
        }
    }
    private class SecondOnItemClick implements  AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Opens the analysis screen without passing which disease was tapped.
            startActivity(new Intent(UIUtils.getContext(), ZZAnalyzeActivity.class));
        }
    }
}
