/*
 * Shows the Bluetooth connection state and registers itself with BluetoothActivity1 as its
 * FragmentChange callback, so the activity can push connection changes and label text. Tapping the
 * device row asks the activity to switch pages, but only after a connection has been reported.
 * Otherwise a failure dialog appears. The second button only shows a toast.
 */
package medical.gzmedical.com.companyproject.ui.fragment.bluetoothFragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.BluetoothActivity1;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;

public class FragmentBluetoothFind extends Fragment implements FragmentChange, View.OnClickListener {
    private TextView TVstate;
    private Button but1;
    private LinearLayout mLinearLayout;
    /**
     * Starts true, and dataChange(true) is the only code that sets it to false. Nothing in this
     * file sets it back to true.
     */
    private boolean isSwitchBlocked = true;     //为true时点击不能切换页面
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //初始化布局
        View view = View.inflate(getActivity(), R.layout.fragment_bluetooth_find, null);
        //连接蓝牙事件控件初始化
        TVstate = (TextView) view.findViewById(R.id.textView19);

        mLinearLayout = (LinearLayout) view.findViewById(R.id.ble_name_item);

        // The device row and the button share this onClick, which branches on the view id.
        mLinearLayout.setOnClickListener(this);
        but1 = (Button) view.findViewById(R.id.button2);
        but1.setOnClickListener(this);
        //向Activity注册本页面的回调接口
        ((BluetoothActivity1)getActivity()).setIterface(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ble_name_item:
                // The page switch is allowed only after dataChange has reported a connection at
                // least once.
                if (!isSwitchBlocked){
                    ((BluetoothActivity1)getActivity()).changeFragment();
                }else {
                    DialogUtil.showText(getActivity(),"设备打开失败....");
                }
                break;
            // Shows a notice only and starts no action.
            case R.id.button2:Toast.makeText(getActivity(),"新设备正在开发中...",Toast.LENGTH_SHORT).show();
                break;
        }
    }
    /**
     * 设置textview值
     */
    public void setTVstate(String text){
        // Needs onCreateView to have run first, because TVstate is assigned there.
        TVstate.setText(text);
    }

    /**
     * 判断是否连接
     * if
     * 连接了，允许切换页面
     * else
     * 没有连接
     * @param isConnect
     */
    @Override
    public void dataChange(boolean isConnect) {
        // A disconnect only changes the label and leaves isSwitchBlocked as it is.
        if (isConnect){
            // Unblocks page switching for the rest of this fragment's life.
            isSwitchBlocked = false;
            TVstate.setText("已连接");
        }else {
            TVstate.setText("未连接");
        }
    }

    @Override
    public void setViewUpdate(String value) {
        // Routes activity-supplied text to the same status label that setTVstate writes.
        setTVstate(value);
    }
}
