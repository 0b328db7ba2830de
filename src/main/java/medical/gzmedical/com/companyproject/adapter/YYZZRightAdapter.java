/*
 * Fills a ListView with hospital rows using the view-holder pattern: each row's three TextViews
 * are found once when the row is inflated and cached in the view's tag. The adapter reports ten
 * rows, and every row and getItem show the first YYZZHospitalBean of list, so list needs at least
 * one element.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.listViewBean.YYZZHospitalBean;

public class YYZZRightAdapter extends BaseAdapter {
    private Context ctx;
    private List<YYZZHospitalBean> list;
    private int position = 0;
    private int layout = R.layout.item_yyzz_searchbyhop_left;

    public YYZZRightAdapter(Context ctx, List<YYZZHospitalBean> list) {
        this.ctx = ctx;
        this.list = list;
    }

    @Override
    public int getCount() {
        return 10;
    }

    @Override
    public Object getItem(int i) {
        return list.get(0);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        Holder holder;
        // A new row is inflated only when there is no view to recycle; otherwise the Holder cached
        // in the tag is reused.
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(ctx, layout, null);
            holder.hospital = (TextView) convertView.findViewById(R.id.tv_hospital);
            holder.level = (TextView) convertView.findViewById(R.id.tv_hospitalLevel);
            holder.doctorNum = (TextView) convertView.findViewById(R.id.tv_doctorNum);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.hospital.setText(list.get(0).getHospitalName());
        holder.level.setText(list.get(0).getHospitalLevel());
        holder.doctorNum.setText(list.get(0).getHospitalDoctorNum());
        return convertView;
    }

    public void setSelectItem(int i) {
        this.position = i;
    }

    private static class Holder {
        TextView hospital;
        TextView level;
        TextView doctorNum;
    }
}
