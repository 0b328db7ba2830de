/*
 * Shows the measurement records held by BluetoothActivity1 in a list backed by ListAdpter, and
 * registers itself as the activity's ShowDataIfs callback. The adapter reads the list object it
 * gets from getDataList, so when the activity changes that object and calls upDate, the list
 * redraws and a timestamp label shows when the refresh happened.
 */
package medical.gzmedical.com.companyproject.ui.fragment.bluetoothFragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.BluetoothActivity1;

public class FragmentBluetoothShowData extends Fragment implements  ShowDataIfs {
    private List<String> reportList;
    private ListAdpter reportItemAdpter;
    private ListView reportListView;
    private TextView tv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_bluetooth_show_data, null);

        tv = (TextView) view.findViewById(R.id.textView3);
        //从Activity获取数据列表
        reportList = ((BluetoothActivity1) getActivity()).getDataList();
        reportItemAdpter = new ListAdpter(reportList, getActivity());
        reportListView = (ListView) view.findViewById(R.id.data_show_listview);
        reportListView.setAdapter(reportItemAdpter);

        ((BluetoothActivity1)getActivity()).setIterface(this);
        return view;
    }

    /**
     * 刷新数据并显示当前时间
     */
    @Override
    public void upDate() {
        // Makes the ListView call getCount and getView again on the current list contents.
        reportItemAdpter.notifyDataSetChanged();
        Date date = new Date();
        // The pattern puts the date and the time apart with a slash and uses dashes inside each,
        // so no colons appear.
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd/HH-mm-ss");
        tv.setText(ft.format(date));
    }

    @Override
    public void getData() {

    }




}
