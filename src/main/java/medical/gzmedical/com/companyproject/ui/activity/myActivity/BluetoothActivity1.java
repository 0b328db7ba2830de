/*
 * Scans for a Bluetooth LE instrument, connects to it and hosts two fragments: first a
 * device-finding fragment, then a data display fragment. A BleManager is built with this
 * activity's handler and list, and it and the broadcast receiver report back as messages to
 * mHandler. The handler then drives the fragments through the FragmentChange and ShowDataIfs
 * callbacks, which the fragments set through setIterface before those messages arrive. Scanning
 * starts two seconds after onActivityResult gets RESULT_OK. The receiver stores the first matching
 * device and posts BLUETOOTH_ONLINE, which dismisses the loading dialog and connects. onDestroy
 * stops the manager, unregisters the receiver and drops pending messages.
 */
package medical.gzmedical.com.companyproject.ui.activity.myActivity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.fragment.bluetoothFragment.FragmentBluetoothFind;
import medical.gzmedical.com.companyproject.ui.fragment.bluetoothFragment.FragmentBluetoothShowData;
import medical.gzmedical.com.companyproject.ui.fragment.bluetoothFragment.FragmentChange;
import medical.gzmedical.com.companyproject.ui.fragment.bluetoothFragment.ShowDataIfs;
import medical.gzmedical.com.companyproject.ui.view.dialog.DialogUtil;
import medical.gzmedical.com.companyproject.utils.BleManager;

public class BluetoothActivity1 extends BaseActivity implements View.OnClickListener {


    View mActionBar; //返回条
    ImageView mBack; //返回按钮
    TextView mTitle; //标题

    private FragmentBluetoothFind find;//添加一个fragment的变量
    private FragmentBluetoothShowData dsf;
    private AlertDialog dialog;
    private BleManager ble;
    /**
     * Overwritten from ble.getData() each time message 2002 arrives; it is public and read from
     * outside the activity.
     */
    public String valueData;
    /**
     * The same list object is given to BleManager at construction and returned by getDataList.
     */
    List<String> mData = new ArrayList<String>();
    /**
     * Null until mReceiver stores the first matching device; changeFragment checks it before
     * connecting.
     */
    private BluetoothDevice mDevice;
    FragmentManager fm;
    FragmentTransaction ft;
    public Fragment fbf;
    public Fragment fbsd;
    private Button but;
    private BluetoothManager bluetoothManager;
    private BluetoothDevice device1;
    private AlertDialog dialog1;
    private FragmentChange fragmentChange;//传递数据的接口，通告activity与fragment之间的数据传递
    /**
     * Set by the ShowDataIfs overload of setIterface; used for message 2002, only once
     * isFragmentShow is true, and for BLUETOOTH_DATA_CHANGE.
     */
    public ShowDataIfs showdataifs;
    /**
     * Becomes true in changeFragment and gates forwarding of message 2002, so showdataifs is only
     * called after the data fragment has been added.
     */
    private boolean isFragmentShow = false;

    /**
     * Returns the manager created in initData; it is null before initData runs.
     */
    public BleManager getBle() {
        return ble;
    }

    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_bluetooth_find_device, null);
        mActionBar = view.findViewById(R.id.include);
        mActionBar.setBackgroundColor(getResources().getColor(R.color.status_bar_color));
        // Fills mActionBar, mBack and mTitle through BluetoothActivity1_ViewBinding; mActionBar is
        // also looked up just above so its colour can be set first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {

        /*初始化ble*/
        ble = new BleManager(this, mHandler, mData);

        fm = getFragmentManager();
        fbf = new FragmentBluetoothFind();//实例化
        fbsd = new FragmentBluetoothShowData();
        fm.beginTransaction().add(R.id.bluetooth_find_device, fbf).commit();//首次显示的时候显示开始寻找设备，让用户选择选择设备


        // The receiver registered here is unregistered in onDestroy, so the two calls must stay
        // paired.
        registerBleReceiver();
        /**
         * 获取定位权限，SDK 23 以上的系统需要申请定位权限
         */
        getPermission();

        // This loading dialog is dismissed later by BLUETOOTH_ONLINE or SCAN_FINISHED;
        // START_LESCAN reuses it rather than creating a new one.
        if (dialog == null) {
            dialog = DialogUtil.showLoadingText(this, "正在打开蓝牙");
        } else {
            dialog.show();
        }
    }

    /**
     * Swaps the finder fragment for the data fragment in two separate commits, then connects to
     * mDevice, or shows a toast if none has been found. isFragmentShow is set before the add, so
     * 2002 messages start reaching showdataifs.
     */
    public void changeFragment() {
        fm.beginTransaction().remove(fbf).commit();
        isFragmentShow = true;
        fm.beginTransaction().add(R.id.bluetooth_find_device, fbsd).commit();
        if (mDevice == null) {
            Toast.makeText(this, "打开失败，蓝牙不在线", Toast.LENGTH_LONG).show();
        } else {
            ble.connect(mDevice);
        }
    }


    /**
     * Overloaded with the ShowDataIfs version below; the static type of the argument picks which
     * callback field is set.
     */
    public void setIterface(FragmentChange fragmentChange) {
        this.fragmentChange = fragmentChange;
    }

    public void setIterface(ShowDataIfs showdataifs) {
        this.showdataifs = showdataifs;
    }

    /**
     * No request is made below SDK 23. The two check results are summed: granted is 0 and
     * denied is -1, so the sum equals PERMISSION_GRANTED only when both are granted (0 + 0). One
     * denial gives -1 and two give -2.
     */
    private void getPermission() {
        if (!(Build.VERSION.SDK_INT < 23 ||
                checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        + checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    ACCESS_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code used by getPermission is handled here.
        if (requestCode == ACCESS_LOCATION) {
            hasAllPermissionGranted(grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This switches on resultCode, not requestCode.
        switch (resultCode) {
            case RESULT_CANCELED:/*打开蓝牙失败*/
                if (!isFinishing()) {
                    Toast.makeText(this, "蓝牙打开失败", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            case RESULT_OK: /*打开蓝牙成功*/
                mHandler.sendEmptyMessageDelayed(START_LESCAN, 2000);//延时两秒再扫描蓝牙！
                break;

            case 3003:
                finish();
                break;

            default:
                break;

        }
    }

    /**
     * Request code passed by getPermission and matched in onRequestPermissionsResult.
     */
    private final int ACCESS_LOCATION = 1;
    /**
     * Handler message codes; msg.what also carries the literal codes 2002, 400 and 2000 and
     * R.id.exist, so a new code must not equal any of them.
     */
    private final int SCAN_FINISHED = 0;

    private final int BLE_OPEN_SUCCEEDED = -1;

    private final int START_LESCAN = 200;
    private final int BLUETOOTH_ONLINE = 1001;
    private final int BLUETOOTH_DATA_CHANGE = 1200;

    /*处理传递过来的蓝牙数据*/
    private Handler mHandler = new Handler() {
        // The handler is created while the activity is constructed, so it runs on that thread's
        // looper, and the cases can touch dialogs, toasts and fragments directly.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A view id is used here as a message code; receiving it finishes the activity.
                case R.id.exist:
                    finish();
                    break;
                // The value is stored even before the data fragment is shown, but it is only
                // forwarded once isFragmentShow is true.
                case 2002:
                    valueData = ble.getData();
                    if (isFragmentShow)
                        showdataifs.getData();

                    break;

                // fragmentChange is used without a null check here and in the 2000 and
                // BLUETOOTH_ONLINE cases, so the fragment must have registered through
                // setIterface.
                case 400:
                    /*蓝牙连接异常*/
                    fragmentChange.dataChange(false);

                    break;
                case 2000:
                    /*蓝牙连接正常*/
                    fragmentChange.dataChange(true);


                    break;

                // Posted once by mReceiver after the match. It closes the initData dialog, tells
                // the fragment the device is online and connects to the stored device.
                case BLUETOOTH_ONLINE:
                    dialog.dismiss();

                    Toast.makeText(BluetoothActivity1.this, "蓝牙设备在线", Toast.LENGTH_SHORT).show();


                    fragmentChange.setViewUpdate("蓝牙在线");

                    ble.connect(mDevice);
                    break;

                // Posted two seconds after RESULT_OK and 500 ms after the retry button. An
                // existing dialog is shown again; otherwise a plain loading dialog is created
                // before the scan starts.
                case START_LESCAN:
                    if (dialog == null) {
                        dialog = DialogUtil.showLoading(BluetoothActivity1.this);

                    } else {
                        dialog.show();
                    }
                    ble.startLeScan();
                    break;
                // The prompt appears only when no device was stored and the activity is not
                // finishing. Confirm queues another scan and closes the prompt; cancel closes the
                // screen.
                case SCAN_FINISHED:
                    dialog.dismiss();
                    if (!isFinishing() && mDevice == null) {
                        DialogUtil.showDialog1(BluetoothActivity1.this, "无法找到设备，请确认蓝牙及仪器都处于开机状态", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                switch (view.getId()) {
                                    case R.id.btn_comfirm:

                                        mHandler.sendEmptyMessageDelayed(START_LESCAN, 500);
                                        DialogUtil.dismissDialog(101);
                                        break;
                                    case R.id.btn_cancel:
                                        BluetoothActivity1.this.finish();
                                        break;
                                }
                            }
                        });
                    }
                    break;
                case BLUETOOTH_DATA_CHANGE:
                    showdataifs.upDate();


                    break;

            }

        }
    };
    /**
     * Latches at the first match, so later broadcasts neither replace mDevice nor post
     * BLUETOOTH_ONLINE again.
     */
    boolean isFindBLE = false;
    /**
     * Every action from makeFilters reaches this same code; only intents carrying EXTRA_DEVICE
     * with a non-null name get to the name test.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device == null) return;
            if (device.getName() == null)
                return;
            String name = device.getName();
            boolean isFind = false;
            // A name matches if it is longer than 10 characters and starts with "BLE Device", or
            // if it equals the literal below. Example: "BLE Device-01" has 13 characters and
            // matches, while "BLE Device" alone has exactly 10 and does not.
            if (name.length() > 10) {
                if ("BLE Device".equals(name.substring(0, 10)))
                    isFind = true;
            }
            if (("aaaaaaaa".equals(device.getName())) || isFind) {
                if (!isFindBLE) {
                    isFindBLE = true;
                    mDevice = device;
                    Message msg = new Message();
                    msg.what = BLUETOOTH_ONLINE;
                    mHandler.sendMessage(msg);
                }

            }

        }
    };

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
    }

    public List<String> getDataList() {
        return mData;
    }

    private void registerBleReceiver() {
        registerReceiver(mReceiver, makeFilters());
    }

    /**
     * Adapter state changes, ACL connect and disconnect, discovery results and discovery end are
     * all delivered to mReceiver.
     */
    private IntentFilter makeFilters() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        return intentFilter;
    }

    @Override
    protected void onStop() {
        if (mReceiver.isOrderedBroadcast()) return;
        super.onStop();
    }

    /**
     * The device stays connected while the screen is away; it is let go when the screen closes.
     */
    @Override
    protected void onDestroy() {
        ble.IsDeath = true;
        ble.stopBle();
        unregisterReceiver(mReceiver);
        // Drops pending messages, including a delayed START_LESCAN, so none is handled after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Returns false at the first denied entry; an empty array gives true.
     */
    private boolean hasAllPermissionGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


    /**
     * Only mBack is given this listener in initListener, and its id is the only one handled.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.exist:
                finish();
                break;
        }
    }
}
