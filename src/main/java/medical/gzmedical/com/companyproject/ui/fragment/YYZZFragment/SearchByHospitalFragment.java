/*
 * Builds a two-pane picker. The left list holds labels from Constants.YYZZLEFT and the right list
 * holds hospital rows. initSuccessView inflates the layout and finds both lists, then initData2
 * fills them and attaches the click listeners. A left click moves the highlight and rebuilds the
 * right pane. A right click opens YYZZActivity2.
 */
package medical.gzmedical.com.companyproject.ui.fragment.YYZZFragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.adapter.SelectApartmentMainAdapter;
import medical.gzmedical.com.companyproject.adapter.YYZZRightAdapter;
import medical.gzmedical.com.companyproject.base.BaseFragment;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.bean.listViewBean.YYZZHospitalBean;
import medical.gzmedical.com.companyproject.conf.Constants;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.YYZZActivity2;
import medical.gzmedical.com.companyproject.utils.UIUtils;

/**
 * 医院找科室
 */
public class SearchByHospitalFragment extends BaseFragment {

    private ListView mSearch_more_mainlist;
    private ListView mSearch_more_morelist;

    private List<Map<String, Object>> mainList;

    private SelectApartmentMainAdapter leftAdapter;
    private YYZZRightAdapter rightAdapter;
    /**
     * Holds groups of hospital rows for the right pane. initData2 adds only one group, so index 0
     * is the only valid index.
     */
    private List<List<YYZZHospitalBean>> YYZZRIGHT;

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.fragment_zzlist, null);
        mSearch_more_mainlist = view.findViewById(R.id.Search_more_mainlist);
        mSearch_more_morelist = view.findViewById(R.id.Search_more_morelist);

        initData2();
        return view;
    }


    /**
     * Must run after both ListView fields are assigned, because it sets adapters and listeners on
     * them.
     */
    private void initData2() {

            YYZZRIGHT = new ArrayList<>();

            List<YYZZHospitalBean> right1 = new ArrayList<>();

        right1.add(new YYZZHospitalBean("中山大学附属第一医院", "三级甲等", "可预约医生88"));
        right1.add(new YYZZHospitalBean("南方医科大学南方医院", "三级甲等", "可预约医生83"));
        right1.add(new YYZZHospitalBean("广东省人民医院", "三级甲等", "可预约医生77"));
        right1.add(new YYZZHospitalBean("广东省人民医院", "三级甲等", "可预约医生77"));
        right1.add(new YYZZHospitalBean("广东省妇幼保健院", "三级甲等", "可预约医生60"));
        right1.add(new YYZZHospitalBean("中山大学附属第一医院", "三级甲等", "可预约医生88"));
        right1.add(new YYZZHospitalBean("南方医科大学南方医院", "三级甲等", "可预约医生83"));
        right1.add(new YYZZHospitalBean("广东省人民医院", "三级甲等", "可预约医生77"));
        right1.add(new YYZZHospitalBean("广东省人民医院", "三级甲等", "可预约医生77"));
        right1.add(new YYZZHospitalBean("广东省妇幼保健院", "三级甲等", "可预约医生60"));

        YYZZRIGHT.add(right1);


        mainList = new ArrayList<Map<String, Object>>();


        // Builds one map per label under the key "txt", in the same order as the array, so a click
        // position on the left list is also an index into Constants.YYZZLEFT.
        for (int i = 0; i < Constants.YYZZLEFT.length; i++) {

            Map<String, Object> row = new HashMap<String, Object>();
            row.put("txt", Constants.YYZZLEFT[i]);
            mainList.add(row);
        }

        leftAdapter = new SelectApartmentMainAdapter(UIUtils.getContext(), mainList);

        // Highlights row 0 at the start, which matches the right pane first showing group 0.
        leftAdapter.setSelectItem(0);

        mSearch_more_mainlist.setAdapter(leftAdapter);

        mSearch_more_mainlist.setOnItemClickListener(new SearchByHospitalFragment.MainOnItemClick());
        mSearch_more_morelist.setOnItemClickListener(new SearchByHospitalFragment.SecondOnItemClick());
        initAdapter(YYZZRIGHT.get(0));

    }



    /**
     * Does no loading and reports success at once, because all data is built in memory inside
     * initSuccessView.
     */
    @Override
    protected LoadingPager.LoadedResult initData() {
        return LoadingPager.LoadedResult.SUCCESS;
    }

    /**
     * Builds a new adapter on every call and replaces the one on the right list, so nothing from
     * the previous adapter is reused.
     */
    private void initAdapter(List<YYZZHospitalBean> hospitals) {
        rightAdapter = new YYZZRightAdapter(UIUtils.getContext(), hospitals);
        mSearch_more_morelist.setAdapter(rightAdapter);
        rightAdapter.notifyDataSetChanged();

    }

    private class MainOnItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Rebuilds the right pane from group 0 for every position, since no other group
            // exists.
            initAdapter(YYZZRIGHT.get(0));
            // The position is stored before notifyDataSetChanged so the left list redraws with the
            // new highlight.
            leftAdapter.setSelectItem(position);
            leftAdapter.notifyDataSetChanged();
        }
    }

    private class SecondOnItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Starts the activity without extras, so the hospital that was clicked is not passed
            // on.
            startActivity(new Intent(UIUtils.getContext(), YYZZActivity2.class));
        }
    }
}
