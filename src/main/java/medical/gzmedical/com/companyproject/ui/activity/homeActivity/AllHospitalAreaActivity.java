/*
 * Lists the cities of one province and returns the picked city to the caller. The province id and
 * name come from the launching intent. initData fetches the city list on a pool thread into two
 * parallel lists, ids and names, then on the UI thread attaches the adapter and the click listener
 * that reads those lists by position. Choosing a row sends city_id and city_name back with result
 * code 1 and closes the screen.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.area.AreaBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class AllHospitalAreaActivity extends BaseActivity implements View.OnClickListener {
    TextView mTitle;
    ListView mAllHospitalAreaList;
    ImageView mBack;

    private String provinceName;
    private String provinceId;

    /**
     * Parallel to cityString: index i of each holds the id and name of the same city, so an item
     * click maps a row position to both.
     */
    private List<String> cityId;
    private List<String> cityString;

    @Override
    protected View initSuccessView() {
        View view = View.inflate(UIUtils.getContext(), R.layout.activity_allhospital_area2, null);
        ButterKnife.bind(this, view);
        provinceId = getIntent().getStringExtra("province_id");
        provinceName = getIntent().getStringExtra("province_name");
        return view;
    }

    @Override
    public void initData() {
        mTitle.setText("选择城市");
        //获取市
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // When offline the list is never loaded, so no adapter is set and the list stays
                // empty.
                if (Utils.isNetworkAvailable()) {
                    getCity(provinceId);
                    // getCity has finished filling both lists on this pool thread before the UI
                    // work is posted, so the adapter and listener only see complete lists.
                    AllHospitalAreaActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAllHospitalAreaList.setAdapter(new AllHospitalAreaAdapter());
                            setListViewListener();
                        }
                    });
                } else {
                    UIUtils.UIToast("网络错误");
                }
            }
        });
    }

    /**
     * 获取市
     *
     * @param proId
     */
    private void getCity(String proId) {
        // Builds fresh lists on each call rather than appending; two returned areas give two
        // entries in each, in the order ApiUtils returned them.
        cityId = new ArrayList<>();
        cityString = new ArrayList<>();
        List<AreaBean> areas = ApiUtils.getCityList(proId);
        for (AreaBean ar : areas) {
            cityId.add(ar.getId());
            cityString.add(ar.getName());
        }
    }

    private void setListViewListener() {
        // setOnItemClickListener keeps only one listener, so whichever of this and the listener in
        // initListener is set last is the one in effect.
        mAllHospitalAreaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("city_id", cityId.get(position));
                intent.putExtra("city_name", cityString.get(position));
                // The calling screen receives result code 1 with this intent; position indexes
                // both lists, which match the adapter's rows one to one.
                setResult(1, intent);
                finish();
            }
        });
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        mAllHospitalAreaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
        }
    }

    class AllHospitalAreaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reports zero rows while cityString is still null, before getCity has run.
            return cityString != null ? cityString.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            View view;
            if (convertView == null) {
                holder = new Holder();
                view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_allhospital_area2, null);
                holder.tv = (TextView) view.findViewById(R.id.tv);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (Holder) convertView.getTag();
            }
            holder.tv.setText(cityString.get(position));
            return view;
        }
    }

    class Holder {
        TextView tv;
    }
}
