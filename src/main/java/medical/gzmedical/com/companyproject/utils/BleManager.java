package medical.gzmedical.com.companyproject.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.myActivity.BluetoothActivity1;

/**
 * 蓝牙检测仪：打开蓝牙、搜索设备、连接并接收测量数据。
 * <p>
 * Everything is reported to the page as messages on the handler it passes in: 200 start the
 * search (Bluetooth already on), 0 search finished, 2000 connected, 400 disconnected, 2002 new
 * data (read it with getData()), 1200 the record list changed, R.id.exist close the page (no
 * Bluetooth). Found devices reach the page through the system's ACTION_FOUND broadcasts that the
 * search triggers. The page passes its record list; each notification from the device is turned
 * into an upper-case hex string, and those that are complete records (type 31 glucose, 32 uric
 * acid, 33 lipids, 34 blood pressure in characters 2-4) are appended to the list.
 */
public class BleManager {

    /**
     * Set by the page when it stops; from then on nothing is reported and no search restarts.
     */
    public boolean IsDeath = false;

    private static final int REQUEST_ENABLE_BT = 1;
    /**
     * A search stops after this long if the page has not connected to a device before.
     */
    private static final long SCAN_PERIOD = 10000;

    private static final int MSG_SCAN_FINISHED = 0;
    private static final int MSG_START_SCAN = 200;
    private static final int MSG_CONNECTED = 2000;
    private static final int MSG_DISCONNECTED = 400;
    private static final int MSG_DATA = 2002;
    private static final int MSG_DATA_LIST_CHANGED = 1200;

    /**
     * Client Characteristic Configuration descriptor, written to switch notifications on.
     */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Activity activity;
    private final Handler handler;
    private final List<String> dataList;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BluetoothAdapter adapter;
    private BluetoothGatt gatt;
    private boolean connected;
    private String data;
    /**
     * Only one GATT write may be outstanding, so descriptor writes go one after another.
     */
    private final LinkedList<BluetoothGattDescriptor> descriptorQueue = new LinkedList<>();

    private final Runnable stopScan = new Runnable() {
        @Override
        public void run() {
            cancelDiscovery();
            send(MSG_SCAN_FINISHED);
        }
    };

    public BleManager(Activity activity, Handler handler, List<String> dataList) {
        this.activity = activity;
        this.handler = handler;
        this.dataList = dataList;

        BluetoothManager manager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        if (manager != null) {
            adapter = manager.getAdapter();
        }
        if (adapter == null || !activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            adapter = null;
            Toast.makeText(activity, "当前设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            send(R.id.exist);
            return;
        }
        if (adapter.isEnabled()) {
            send(MSG_START_SCAN);
        } else {
            // The answer (RESULT_OK / RESULT_CANCELED) arrives in the page's onActivityResult.
            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
        }
    }

    /**
     * Searches for devices for SCAN_PERIOD; each one found is broadcast by the system.
     */
    public void startLeScan() {
        if (adapter == null || IsDeath) {
            return;
        }
        mainHandler.removeCallbacks(stopScan);
        if (adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
        if (!adapter.isEnabled() || !adapter.startDiscovery()) {
            send(MSG_SCAN_FINISHED);
            return;
        }
        mainHandler.postDelayed(stopScan, SCAN_PERIOD);
    }

    public void connect(BluetoothDevice device) {
        if (device == null || adapter == null || IsDeath) {
            return;
        }
        mainHandler.removeCallbacks(stopScan);
        cancelDiscovery();
        if (gatt != null) {
            if (gatt.getDevice().getAddress().equals(device.getAddress())) {
                // The page asks again when it switches to the data page; an open link is kept.
                if (!connected) {
                    gatt.connect();
                }
                return;
            }
            closeGatt();
        }
        gatt = device.connectGatt(activity.getApplicationContext(), false, gattCallback);
    }

    /**
     * The last notification received, as an upper-case hex string (null before any).
     */
    public String getData() {
        return data;
    }

    public void stopBle() {
        mainHandler.removeCallbacks(stopScan);
        cancelDiscovery();
        closeGatt();
    }

    private void cancelDiscovery() {
        if (adapter != null && adapter.isDiscovering()) {
            adapter.cancelDiscovery();
        }
    }

    private void closeGatt() {
        descriptorQueue.clear();
        connected = false;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    private void send(int what) {
        if (!IsDeath && handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(final BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        connected = true;
                        send(MSG_CONNECTED);
                    }
                });
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        connected = false;
                        if (gatt == g) {
                            descriptorQueue.clear();
                            gatt.close();
                            gatt = null;
                        }
                        send(MSG_DISCONNECTED);
                    }
                });
            }
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt g, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (gatt != g) {
                        return;
                    }
                    descriptorQueue.clear();
                    for (BluetoothGattService service : g.getServices()) {
                        for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                            int props = c.getProperties();
                            boolean notify = (props & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0;
                            boolean indicate = (props & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0;
                            if (!notify && !indicate) {
                                continue;
                            }
                            g.setCharacteristicNotification(c, true);
                            BluetoothGattDescriptor descriptor = c.getDescriptor(CCCD);
                            if (descriptor != null) {
                                descriptor.setValue(notify ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                                        : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                                descriptorQueue.add(descriptor);
                            }
                        }
                    }
                    writeNextDescriptor();
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    writeNextDescriptor();
                }
            });
        }

        /**
         * Android 13 and later report the value with the call.
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            receive(value);
        }

        /**
         * Before Android 13 the value is read from the characteristic.
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            receive(characteristic.getValue());
        }

        private void receive(byte[] value) {
            if (value == null || value.length == 0) {
                return;
            }
            final String hex = toHex(value);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onData(hex);
                }
            });
        }
    };

    private void writeNextDescriptor() {
        if (gatt == null) {
            descriptorQueue.clear();
            return;
        }
        BluetoothGattDescriptor next = descriptorQueue.poll();
        if (next != null && !gatt.writeDescriptor(next)) {
            // Not accepted: go on with the others rather than waiting for a callback.
            writeNextDescriptor();
        }
    }

    /**
     * Runs on the main thread, where the page reads the list.
     */
    private void onData(String hex) {
        if (IsDeath) {
            return;
        }
        data = hex;
        send(MSG_DATA);
        if (dataList != null && isRecord(hex)) {
            dataList.add(hex);
            // The data page registers itself when it is created; before that the list is only
            // collected, and the page shows it all when it opens.
            if (!(activity instanceof BluetoothActivity1) || ((BluetoothActivity1) activity).showdataifs != null) {
                send(MSG_DATA_LIST_CHANGED);
            }
        }
    }

    /**
     * A record the data page can show: a known type in characters 2-4 and, at the places the page
     * reads as numbers, decimal digits.
     */
    private static boolean isRecord(String s) {
        if (s == null || s.length() < 4) {
            return false;
        }
        switch (s.substring(2, 4)) {
            case "31": // 血糖: 4-6 餐前/餐后, 6-9 数值
                return digits(s, 6, 9);
            case "32": // 尿酸: 4-8
                return digits(s, 4, 8);
            case "33": // 血脂: 4-8, 9-11, 11-14, 14-17
                return digits(s, 4, 8) && digits(s, 9, 17);
            case "34": // 血压: 4-6 心率是否不齐, 6-9 高压, 9-12 低压, 12-15 心率
                return digits(s, 6, 15);
            default:
                return false;
        }
    }

    private static boolean digits(String s, int from, int to) {
        if (s.length() < to) {
            return false;
        }
        for (int i = from; i < to; i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format(Locale.ROOT, "%02X", b & 0xff));
        }
        return sb.toString();
    }
}
