/*
 * Turns each digit string in the report list into a row, using its characters at indexes 2–3 as
 * the measurement type: 31 is blood glucose, 32 uric acid, 33 lipids and 34 blood pressure. Each
 * value is cut out by a fixed substring position, parsed and scaled into display units. The
 * two-line layout is used for lipids and blood pressure and the single layout for the others.
 * getItem and getItemId return null and 0, so only getView reads the list.
 */
package medical.gzmedical.com.companyproject.ui.fragment.bluetoothFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import medical.gzmedical.com.companyproject.R;

public class ListAdpter extends BaseAdapter {
    private List<String> reportList;
    private LayoutInflater inflater;

    ListAdpter(List<String> reportList, Context context) {
        this.reportList = reportList;
        this.inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is not called for it.
        return reportList == null ? 0 : reportList.size();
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
    public View getView(int position, View view, ViewGroup parent) {
        // A new view is inflated on each call; the recycled view passed in is not reused.
        View view1 = null;

        if (reportList.size() == 0) {
            view1 = inflater.inflate(R.layout.fragment_bluetooth_showdata_item, null);
            return view1;
        }
        String str = reportList.get(position).trim();
        //第2~4位表示测量类型
        String leixing = str.substring(2, 4);
        switch (leixing) {
            case "31"://表示血糖
                view1 = inflater.inflate(R.layout.fragment_bluetooth_showdata_item, null);
                ((TextView) view1.findViewById(R.id.tiwenv)).setText("血糖");
                ((TextView) view1.findViewById(R.id.textview26)).setText("已检测");
                TextView tv = (TextView) view1.findViewById(R.id.textview28);
                //判断是餐前餐后
                String zt = reportList.get(position).trim().substring(4, 6);
                String sj = reportList.get(position).trim().substring(6, 9);
                // Meal codes other than 00, 01 and 02 leave the label empty, so the text starts
                // with " : ".
                String zt2 = "";
                if (zt.equals("00")) {
                    zt2 = "餐前";
                }
                if (zt.equals("02")) {
                    zt2 = "餐后";
                }
                if (zt.equals("01")) {
                    zt2 = "餐前后\n未设置";
                }
                tv.setText(zt2 + " : " + Double.parseDouble(sj) / 10 + " mmol/L");
                break;
            case "32"://表示尿酸
                view1 = inflater.inflate(R.layout.fragment_bluetooth_showdata_item, null);
                ((TextView) view1.findViewById(R.id.textview26)).setText("已检测");
                TextView sj2 = (TextView) view1.findViewById(R.id.textview28);
                // Uric acid reads indexes 4–7 as an integer, so "0345" shows 345 umol/L because
                // the leading zero drops.
                sj2.setText(Integer.parseInt(reportList.get(position).trim().substring(4, 8)) + " umol/L");
                ((TextView) view1.findViewById(R.id.tiwenv)).setText("尿酸");
                break;
        case "33"://表示血脂
            view1 = inflater.inflate(R.layout.fragment_bluetooth_showdata_item_two, null);
            ((TextView) view1.findViewById(R.id.textview26)).setText("已检测");
            TextView tv1 = (TextView) view1.findViewById(R.id.textview28);
            TextView tv2 = (TextView) view1.findViewById(R.id.textview29);
            TextView tv3 = (TextView) view1.findViewById(R.id.textview30);
            TextView tv4 = (TextView) view1.findViewById(R.id.textview31);
            // Total cholesterol reads indexes 4–7 in hundredths, so "0512" gives 5.12. Index 8 is
            // not read.
            double fa = Double.parseDouble(reportList.get(position).trim().substring(4, 8));

            tv1.setText("总胆固醇浓度：" + (fa / 100) + " mmol/L");
            //高密度 9-11
            double fb = Double.parseDouble(reportList.get(position).trim().substring(9, 11));
            tv2.setText("高密度" + (fb / 100) + " mmol/L");
            //甘油三酯 11-14
            double fc = Double.parseDouble(reportList.get(position).trim().substring(11, 14));
            tv3.setText("甘油三酯浓度" + (fc / 100) + " mmol/L");
            //低密度 14-17
            double fd = Double.parseDouble(reportList.get(position).trim().substring(14, 17));
            tv4.setText("低密度" + (fd / 100) + " mmol/L");
            ((TextView) view1.findViewById(R.id.tiwenv)).setText("血脂");

            break;

            //血压：4-6 心率是否不齐，6-9 高压，9-12 低压，12-15 心率
            case "34":
            view1 = inflater.inflate(R.layout.fragment_bluetooth_showdata_item_two, null);
            ((TextView) view1.findViewById(R.id.textview26)).setText("已检测");
            TextView tvb = (TextView) view1.findViewById(R.id.textview28);
            TextView tvhyinsol = (TextView) view1.findViewById(R.id.textview29);
            TextView tvlyinsol = (TextView) view1.findViewById(R.id.textview30);
            TextView tvxyinsol = (TextView) view1.findViewById(R.id.textview31);
            // For "xx3400120080072", the flag at 4–5 is "00", 6–8 parse to 120, 9–11 to 80 and
            // 12–14 to 72 per minute.
            String xin = reportList.get(position).trim().substring(4, 6);
            // Flag values other than 00 and 11 leave the heart-rhythm text empty.
            String xlbqck = "";
            if (xin.equals("00")) {
                xlbqck = "无心率不齐";
            }
            if (xin.equals("11")) {
                xlbqck = "心率不齐";
            }
            tvb.setText("心率 :" + xlbqck);
            tvhyinsol.setText("高压" + Integer.parseInt(reportList.get(position).trim().substring(6, 9)) + " mmHg");
            tvlyinsol.setText("低压" + Integer.parseInt(reportList.get(position).trim().substring(9, 12)) + " mmHg");
            tvxyinsol.setText("心率" + Integer.parseInt(reportList.get(position).trim().substring(12, 15)) + " /min");

            ((TextView) view1.findViewById(R.id.tiwenv)).setText("血压");
            break;
        }
        return view1;
    }
}
