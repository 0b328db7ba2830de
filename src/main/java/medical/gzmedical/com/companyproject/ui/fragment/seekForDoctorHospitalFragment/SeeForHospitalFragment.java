/*
 * Shows Chinese regions as a list where each region title is a pinned header with its places below
 * it. Tapping a place opens SearchHospitalActivity with that row's text as the "area" extra. The
 * title and place names come from string array resources. initDatas pushes the place arrays into
 * the static locationList in title order. SimpleAdapter then flattens them: one SECTION row per
 * title i, then one ITEM row per entry of locationList.get(i). ButterKnife binds mLv before
 * initDatas, so the list exists when the adapter is set.
 */
package medical.gzmedical.com.companyproject.ui.fragment.seekForDoctorHospitalFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.base.BaseFragment;
import medical.gzmedical.com.companyproject.base.LoadingPager;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.SearchHospitalActivity;
import medical.gzmedical.com.companyproject.ui.view.PinnedSectionListView;
import medical.gzmedical.com.companyproject.utils.UIUtils;

public class SeeForHospitalFragment extends BaseFragment implements View.OnClickListener {

    PinnedSectionListView mLv;

    /**
     * Static, so it is read once when the class loads; the place arrays below are read for each
     * new instance.
     */
    static String[] locationTitle = UIUtils.getStringArr(R.array.location_title);
    String[] locationHot = UIUtils.getStringArr(R.array.location_hot);
    String[] locationHuabei = UIUtils.getStringArr(R.array.location_huabei);
    String[] locationHuadong = UIUtils.getStringArr(R.array.location_huadong);
    String[] locationZhongnan = UIUtils.getStringArr(R.array.location_zhongnan);
    String[] locationXinan = UIUtils.getStringArr(R.array.location_xinan);
    String[] locationXibei = UIUtils.getStringArr(R.array.location_xibei);
    String[] locationDongBei = UIUtils.getStringArr(R.array.location_dongbei);
    String[] locationGangAoTai = UIUtils.getStringArr(R.array.location_gangaotai);

    /**
     * Static and never cleared, so each initDatas call adds eight more arrays. The adapter only
     * reads indexes 0 to locationTitle.length - 1, which are the arrays added first.
     */
    static List<String[]> locationList = new ArrayList<String[]>();

    @Override
    public View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.fragment_search_hospital, null);
        ButterKnife.bind(this, view);
        initDatas();
        initListener();

        return view;
    }

    private void initDatas() {
        //地区大标题
        locationList.add(locationHot);
        // The order must match the titles in location_title, because the adapter pairs title i
        // with entry i.
        locationList.add(locationHuabei);
        locationList.add(locationHuadong);
        locationList.add(locationZhongnan);
        locationList.add(locationXinan);
        locationList.add(locationXibei);
        locationList.add(locationDongBei);
        locationList.add(locationGangAoTai);

        // Made only after locationList is filled, since its constructor reads it. ArrayAdapter
        // puts each Item's toString into text1.
        SimpleAdapter adapter = new SimpleAdapter(getContext(), android.R.layout.simple_list_item_1, android.R.id.text1);
        //设置混合适配器。对应item的普通布局和title布局
        mLv.setAdapter(adapter);
    }

    @Override
    protected LoadingPager.LoadedResult initData() {
        return LoadingPager.LoadedResult.SUCCESS;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exist:
                getActivity().finish();
                break;
        }
    }

    public void initListener() {

    }

    class SimpleAdapter extends ArrayAdapter<Item> implements PinnedSectionListView.PinnedSectionListAdapter {

        public SimpleAdapter(Context context, int resource, int textViewResourceId) {
            super(context, resource, textViewResourceId);

            // Example: if the first title has 5 places, position 0 is its SECTION row, positions 1
            // to 5 are its ITEM rows, and position 6 is the next title. locationList must hold at
            // least locationTitle.length arrays, or get(i) throws.
            for (int i = 0; i < locationTitle.length; i++) {
                String[] location = locationList.get(i);
                add(new Item(Item.SECTION, locationTitle[i]));
                for (int j = 0; j < locationList.get(i).length; j++) {
                    add(new Item(Item.ITEM, location[j]));
                }
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            //初始化标题属性
            TextView view = (TextView) super.getView(position, convertView, parent);
            view.setTextColor(getResources().getColor(R.color.black));
            view.setBackgroundResource(R.drawable.rl_bg_selector);
            view.setTextSize(15);
            view.setPadding(50, 10, 10, 10);
            Drawable itemDrawable = getResources().getDrawable(R.mipmap.jyimg5);
            // setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon
            // would not be drawn.
            itemDrawable.setBounds(0, 0, itemDrawable.getMinimumWidth(), itemDrawable.getMinimumHeight());
            view.setCompoundDrawables(itemDrawable, null, null, null);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setCompoundDrawablePadding(20);
            final Item item = getItem(position);
            // The text is captured now so the click sends this row's name even after the view is
            // reused.
            final String text = view.getText().toString();
            // setOnClickListener also makes the view clickable, which restores taps on a view last
            // used as a section.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(UIUtils.getContext(), SearchHospitalActivity.class).putExtra("area", text));
                }
            });
            //及地区标题的属性
            if (item.type == Item.SECTION) {
                view.setPadding(20, 10, 10, 10);
                Drawable leftDrawable = getResources().getDrawable(R.mipmap.jyimg4);
                leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
                //设置按钮左边的位图
                view.setCompoundDrawables(leftDrawable, null, null, null);
                //设置按钮和位图之间的间隔
                view.setCompoundDrawablePadding(3);
                // This comes after the listener is set, since setting it turns clickable back on;
                // section rows therefore ignore taps.
                view.setClickable(false);
            }
            return view;
        }

        //是否为标题类型
        @Override
        public boolean isItemViewTypePinned(int viewType) {
            // Only SECTION rows (type 1) stick to the top while scrolling.
            return viewType == Item.SECTION;
        }

        @Override
        public int getItemViewType(int position) {
            // The row's type doubles as its view type, so ITEM and SECTION must stay within 0 to
            // getViewTypeCount() - 1.
            return getItem(position).type;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }
    }

    /**
     * 列表项：地区标题或地区
     */
    static class Item {
        public static final int ITEM = 0;

        public static final int SECTION = 1;

        public final int type;
        public final String text;

        public Item(int type, String text) {
            this.type = type;
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

}
