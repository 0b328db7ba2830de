/*
 * Builds a two-pane picker. The left list shows the categories in Constants.APARTMENTLEFT, and the
 * right list shows the string array at the same index in Constants.APARTMENTRIGHT. Clicking a left
 * row swaps the right pane's adapter and moves the highlight. Clicking a right row opens
 * YYZZFindDoctorActivity.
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
import medical.gzmedical.com.companyproject.adapter.SelectApartmentAdapter;
import medical.gzmedical.com.companyproject.adapter.SelectApartmentMainAdapter;
import medical.gzmedical.com.companyproject.base.BaseFragment;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.conf.Constants;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.YYZZFindDoctorActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class SearchBySicknessFragment extends BaseFragment {

    private ListView mSearch_more_mainlist;
    private ListView mSearch_more_morelist;

    private List<Map<String, Object>> mainList;

    private SelectApartmentMainAdapter leftAdapter;
    private SelectApartmentAdapter rightAdapter;


    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.fragment_zzlist, null);
        mSearch_more_mainlist = view.findViewById(R.id.Search_more_mainlist);
        mSearch_more_morelist = view.findViewById(R.id.Search_more_morelist);

        initData2();
        return view;
    }

    /**
     * Expects APARTMENTRIGHT to have an entry for every APARTMENTLEFT index. A left click at a
     * position with no matching entry throws ArrayIndexOutOfBoundsException.
     */
    private void initData2() {

        mainList = new ArrayList<Map<String, Object>>();


        for (int i = 0; i < Constants.APARTMENTLEFT.length; i++) {

            Map<String, Object> row = new HashMap<String, Object>();
            row.put("txt", Constants.APARTMENTLEFT[i]);
            mainList.add(row);
        }

        leftAdapter = new SelectApartmentMainAdapter(UIUtils.getContext(), mainList);

        // Highlights row 0 so that it matches the APARTMENTRIGHT[0] entries loaded at the end of
        // this method.
        leftAdapter.setSelectItem(0);

        mSearch_more_mainlist.setAdapter(leftAdapter);

        mSearch_more_mainlist.setOnItemClickListener(new MainOnItemClick());
        mSearch_more_morelist.setOnItemClickListener(new SecondOnItemClick());
        initAdapter(Constants.APARTMENTRIGHT[0]);

    }

    /**
     * Reports success immediately because the lists come from constant arrays and need no loading.
     */
    @Override
    protected LoadingPager.LoadedResult initData() {
        return LoadingPager.LoadedResult.SUCCESS;
    }

    /**
     * Each call creates a new adapter over the given array and installs it in place of the current
     * one.
     */
    private void initAdapter(String[] str) {
        rightAdapter = new SelectApartmentAdapter(UIUtils.getContext(), str);
        mSearch_more_morelist.setAdapter(rightAdapter);
        rightAdapter.notifyDataSetChanged();

    }

    private class MainOnItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Uses the left position directly as the group index. For example, a click on row 2
            // fills the right list from APARTMENTRIGHT[2].
            initAdapter(Constants.APARTMENTRIGHT[position]);
            leftAdapter.setSelectItem(position);
            leftAdapter.notifyDataSetChanged();
        }
    }

    private class SecondOnItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Starts the activity without extras, so the department that was clicked is not passed
            // on.
            startActivity(new Intent(UIUtils.getContext(), YYZZFindDoctorActivity.class));
        }
    }
}
