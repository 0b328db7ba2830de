/*
 * Shows one button per hot city. A tap shows the city name in a toast and saves the province and
 * city ids and names through Utils.putValue. It then returns the same four values to the hosting
 * activity with result code 2 and finishes that activity. The city list is read for the count and
 * on every bind, so it must be non-null.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Toast;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.HotCity;
import medical.gzmedical.com.companyproject.utils.Utils;

public class HotCityAdapter extends BaseAdapter {
    private Context context;
    private List<HotCity.Hot_City> hot_cities;
    private Activity mActivity;

    public HotCityAdapter(Context context, Activity activity, List<HotCity.Hot_City> hot_cities) {
        this.context = context;
        this.mActivity = activity;
        this.hot_cities = hot_cities;
    }

    @Override
    public int getCount() {
        return hot_cities.size();
    }

    @Override
    public Object getItem(int position) {

        // getItem gives null and getItemId gives 0 for every position. Row data is read from
        // hot_cities by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        View view;
        // A new row inflates item_hotcity and keeps its button in a Holder tag, and recycled rows
        // take the button back from the tag.
        if (convertView == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.item_hotcity, parent, false);
            holder.button = view.findViewById(R.id.bt_hotCity);
            view.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
            view = convertView;
        }
        holder.button.setText(hot_cities.get(position).getCity_name());
        // A new listener is set on each bind, so it captures this row's position and replaces the
        // one a recycled button kept.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context,hot_cities.get(position).getCity_name(),Toast.LENGTH_SHORT).show();


                String provinceId = hot_cities.get(position).getProvince_id();
                String procinceName = hot_cities.get(position).getProvince_name();
                String cityId = hot_cities.get(position).getId();
                String cityName = hot_cities.get(position).getCity_name();

                // The same four values go both into the result intent and into stored preferences,
                // so the choice can be read from stored values as well as from the result.
                Intent intent = new Intent();
                intent.putExtra("province_id", provinceId);
                intent.putExtra("province", procinceName);
                intent.putExtra("city_id", cityId);
                intent.putExtra("city", cityName);

                Utils.putValue("province_id", provinceId);
                Utils.putValue("province", procinceName);
                Utils.putValue("city_id", cityId);
                Utils.putValue("city", cityName);

                // The hosting activity receives code 2 together with the intent.
                mActivity.setResult(2, intent);
                mActivity.finish();
            }
        });
        return view;
    }

    class Holder {
        Button button;
    }
}
