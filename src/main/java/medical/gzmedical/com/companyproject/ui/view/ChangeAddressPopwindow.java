/*
 * Shows a full-screen popup with three linked wheels for picking a province, a city and an area.
 * Each level is loaded through ApiUtils on a pool thread, and the adapters are pushed to the
 * wheels through UIUtils.runOnUiThread. The constructor builds the view and schedules a loader
 * that fills the province list, picks the starting names from stored values or setAddress, and
 * then loads the city and area lists from the chosen parent id. When a wheel stops, the levels
 * below it are reloaded and reset to their first entry. The confirm button hands the current beans
 * to OnAddressCListener and stores the province and city.
 */
package medical.gzmedical.com.companyproject.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.area.AreaBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.ui.view.wheelview.OnWheelChangedListener;
import medical.gzmedical.com.companyproject.ui.view.wheelview.OnWheelScrollListener;
import medical.gzmedical.com.companyproject.ui.view.wheelview.WheelView;
import medical.gzmedical.com.companyproject.ui.view.wheelview.adapter.AbstractWheelTextAdapter1;
import medical.gzmedical.com.companyproject.utils.ApiUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

import org.json.JSONObject;

/**
 * 修改地址
 *
 */
public class ChangeAddressPopwindow extends PopupWindow implements View.OnClickListener {
    private Context context;

    // 所有省
    private String[] mProvinceDatas;

    // key - 省 value - 市
    private Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();

    // key - 市 values - 区
    private Map<String, String[]> mAreaDatasMap = new HashMap<String, String[]>();
    /**
     * The adapters keep references to these lists, so initCitys/initAreas fill fresh lists instead
     * of clearing the ones a wheel's current adapter may be reading.
     */
    private ArrayList<String> arrProvinces = new ArrayList<String>();
    private ArrayList<String> arrCitys = new ArrayList<String>();
    private ArrayList<String> arrAreas = new ArrayList<String>();
    //城市
    private List<AreaBean> beanProvinces = new ArrayList<>();
    private List<AreaBean> beanCitys = new ArrayList<>();
    private List<AreaBean> beanAreas = new ArrayList<>();
    /**
     * The beans reported to OnAddressCListener on confirm; the loader and the scroll handlers
     * replace them as the selection moves.
     */
    private AreaBean currProvince = new AreaBean();
    private AreaBean currCity = new AreaBean();
    private AreaBean currArea = new AreaBean();
    // 当前省的名称
    private AreaBean beanProvince = new AreaBean();
    // 当前市的名称
    private AreaBean beanCity = new AreaBean();
    // 当前区的名称
    private AreaBean beanArea = new AreaBean();
    /**
     * Set by each wheel's changing listener and read when that wheel stops scrolling, so the
     * cascade uses the last index the wheel reported.
     */
    private int provincePosition = 0;
    private int cityPosition = 0;
    private int areaPosition = 0;

    private JSONObject mJsonObj;

    private View view;
    private View lyChangeAddress;
    private View lyChangeAddressChild;
    private TextView btnSure;
    private TextView btnCancel;
    private WheelView wvProvince;
    private WheelView wvCitys;
    private WheelView wvArea;
    private AddressTextAdapter provinceAdapter;
    private AddressTextAdapter cityAdapter;
    private AddressTextAdapter areaAdapter;
    /**
     * Text sizes for setTextviewSize: the item matching the selected text gets maxsize, every
     * other built item view minsize.
     */
    private int maxsize = 14;
    private int minsize = 12;
    private OnAddressCListener onAddressCListener;

    public ChangeAddressPopwindow(final Context context) {
        super(context);
        // Without a network connection the popup shows a toast and is left with no content view,
        // no wheels and no loader, so the other methods must not be reached in that state.
        if (!Utils.isNetworkAvailable()) {
            UIUtils.toast("网络错误");
            return;
        }
        this.context = context;
        view = View.inflate(context, R.layout.popview_changeaddress, null);
        wvProvince = view.findViewById(R.id.wv_address_province);
        wvCitys = view.findViewById(R.id.wv_address_city);
        wvArea = view.findViewById(R.id.wv_address_area);
        lyChangeAddress = view.findViewById(R.id.ly_myinfo_changeaddress);
        lyChangeAddressChild = view.findViewById(R.id.ly_myinfo_changeaddress_child);
        btnSure = view.findViewById(R.id.btn_myinfo_sure);
        btnCancel = view.findViewById(R.id.btn_myinfo_cancel);

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        // Focusable so the popup takes touch and key events while shown; 0xb0000000 is a partly
        // transparent black drawn over the whole screen.
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));

        // Clicks on the inner layout reach onClick only to be swallowed there, so tapping the
        // panel itself does not close the popup.
        lyChangeAddressChild.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // The loader reads the names that the opener's setAddress gives right after this
        // constructor, so it is handed to the pool only once that main-thread call has ended.
        final Runnable loader = new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread, so the ApiUtils list calls in initProvinces, initCitys
                // and initAreas are not made on the main thread.
                initProvinces();

                final String mProvince;
                // A province stored under the "province" key wins over the name given to
                // setAddress; an unknown name falls back to index 0 through getProvinceItem.
                String user_select_province = getUserSelectProvince();
                if (user_select_province != null && user_select_province.length() > 0) {
                    mProvince = user_select_province;
                    currProvince = beanProvinces.get(getProvinceItem(mProvince));
                } else {
                    mProvince = beanProvince.getName();
                    currProvince = beanProvinces.get(getProvinceItem(mProvince));
                }
                // 设置省adapter
                provinceAdapter = new AddressTextAdapter(context, arrProvinces,
                        getProvinceItem(mProvince), maxsize, minsize);
                wvProvince.setVisibleItems(5);

                // The adapter and start position are applied on the UI thread; the adapter reads
                // arrProvinces, which initProvinces has already filled.
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        wvProvince.setViewAdapter(provinceAdapter);
                        wvProvince.setCurrentItem(getProvinceItem(mProvince));
                    }
                });
                // Cities are fetched by the id of the province at the chosen index; initCitys also
                // moves beanCity to the first city when its name is not in the new list.
                initCitys(beanProvinces.get(getProvinceItem(mProvince)).getId());

                final String mCity;
                // Same order as for the province: the stored "city" value, else the name from
                // setAddress, else index 0.
                String user_select_city = getUserSelectCity();
                if (user_select_city != null && user_select_city.length() > 0) {
                    mCity = user_select_city;
                    currCity = beanCitys.get(getCityItem(mCity));
                } else {
                    mCity = beanCity.getName();
                    currCity = beanCitys.get(getCityItem(mCity));
                }

                // 设置市adapter
                cityAdapter = new AddressTextAdapter(context, arrCitys,
                        getCityItem(mCity), maxsize, minsize);
                wvCitys.setVisibleItems(5);

                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        wvCitys.setViewAdapter(cityAdapter);
                        wvCitys.setCurrentItem(getCityItem(mCity));
                    }
                });
                // The area has no stored value, so only the setAddress name, or the first area
                // chosen by initAreas, picks the start position.
                initAreas(beanCitys.get(getCityItem(mCity)).getId());
                // A city without areas leaves currArea as it is.
                if (beanAreas.size() > 0) {
                    currArea = beanAreas.get(getAreaItem(beanArea.getName()));
                }

                areaAdapter = new AddressTextAdapter(context, arrAreas,
                        getAreaItem(beanArea.getName()), maxsize, minsize);
                wvArea.setVisibleItems(5);

                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        wvArea.setViewAdapter(areaAdapter);
                        wvArea.setCurrentItem(getAreaItem(beanArea.getName()));
                    }
                });

                // The changing listener only records the index; the reload waits for
                // onScrollingFinished, so the lists below are not fetched again for every item
                // passed during a scroll.
                wvProvince.addChangingListener(new OnWheelChangedListener() {

                    @Override
                    public void onChanged(WheelView wheel, int oldValue,
                                          final int newValue) {
                        provincePosition = newValue;
                    }
                });

                wvProvince.addScrollingListener(new OnWheelScrollListener() {
                    @Override
                    public void onScrollingStarted(WheelView wheel) {
                    }

                    @Override
                    public void onScrollingFinished(WheelView wheel) {
                        provinceAndCity(wheel, provincePosition);
                    }
                });

                wvCitys.addChangingListener(new OnWheelChangedListener() {

                    @Override
                    public void onChanged(WheelView wheel, int oldValue,
                                          final int newValue) {
                        cityPosition = newValue;
                    }
                });

                wvCitys.addScrollingListener(new OnWheelScrollListener() {
                    @Override
                    public void onScrollingStarted(WheelView wheel) {
                    }

                    @Override
                    public void onScrollingFinished(WheelView wheel) {
                        cityAndArea(wheel, cityPosition);
                    }
                });

                wvArea.addChangingListener(new OnWheelChangedListener() {

                    @Override
                    public void onChanged(WheelView wheel, int oldValue,
                                          int newValue) {
                        areaPosition = newValue;
                    }
                });

                wvArea.addScrollingListener(new OnWheelScrollListener() {
                    @Override
                    public void onScrollingStarted(WheelView wheel) {
                    }

                    @Override
                    public void onScrollingFinished(WheelView wheel) {
                        changeArea(wheel, areaPosition);
                    }
                });
            }
        };
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ThreadPoolFactory.getNormalPool().execute(loader);
            }
        });

    }

    /**
     * Runs on a pool thread when the province wheel stops. It makes the province at newValue
     * current, loads its cities and the areas of the first city, and resets both lower wheels to
     * index 0. Example: stopping on index 3 loads the cities of beanProvinces.get(3), makes city 0
     * current and shows that city's areas.
     */
    private void provinceAndCity(final WheelView wheel, final int newValue) {
        //设置省
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                AreaBean bean = beanProvinces.get(newValue);
                currProvince = bean;

                String currentText = bean.getName();//要设置的省

                beanProvince.setName(currentText);
                setTextviewSize(currentText, provinceAdapter);
                //设置市
                initCitys(bean.getId());//拿到省的id
                // A new adapter over the fresh arrCitys list, starting at index 0, replaces the
                // old one instead of refreshing it.
                cityAdapter = new AddressTextAdapter(context, arrCitys, 0, maxsize, minsize);
                wvCitys.setVisibleItems(5);
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        wvCitys.setViewAdapter(cityAdapter);
                        wvCitys.setCurrentItem(0);
                    }
                });
                // Passing "0" gives maxsize only to a view whose text is exactly "0", so in effect
                // it resets the city views to minsize.
                setTextviewSize("0", cityAdapter);
                //设置区
                AreaBean cityBean = beanCitys.get(0);
                currCity = cityBean;
                showAreas(cityBean.getId());
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the wheel's current item at the time this posted task runs, not
                        // newValue, to pick the province text to enlarge.
                        String currentText = (String) provinceAdapter.getItemText(wheel.getCurrentItem());
                        setTextviewSize(currentText, provinceAdapter);
                    }
                });



            }
        });

    }

    /**
     * Puts the city's areas on the area wheel, the first one selected. A city without areas leaves
     * currArea as it is and gets an adapter over the empty list. Runs on a pool thread.
     */
    private void showAreas(String cityId) {
        initAreas(cityId);
        if (beanAreas.size() > 0) {
            currArea = beanAreas.get(0);
        }
        areaAdapter = new AddressTextAdapter(context, arrAreas, 0, maxsize, minsize);
        wvArea.setVisibleItems(5);
        UIUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                wvArea.setViewAdapter(areaAdapter);
                wvArea.setCurrentItem(0);
            }
        });
        setTextviewSize("0", areaAdapter);
    }

    /**
     * Runs on a pool thread when the city wheel stops: an index inside beanCitys makes that city
     * current, copies its name into beanCity and reloads the area wheel from its id; an index out
     * of range changes only the highlight.
     */
    private void cityAndArea(final WheelView wheel, final int newValue) {
        ThreadPoolFactory.getNormalPool().execute(new Runnable() {
            @Override
            public void run() {
                // Guards against a position left from a longer city list, e.g. index 7 after
                // switching to a province with 5 cities.
                if(newValue < beanCitys.size()) {
                    if (beanCitys.get(newValue) != null) {
                        AreaBean bean = beanCitys.get(newValue);
                        currCity = bean;
                        String currentText = bean.getName();
                        beanCity.setName(currentText);

                        setTextviewSize(currentText, cityAdapter);
                        //设置区
                        showAreas(bean.getId());
                    }
                }
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String currentText = (String) cityAdapter.getItemText(wheel.getCurrentItem());
                        setTextviewSize(currentText, cityAdapter);
                    }
                });
            }
        });
    }

    /**
     * Unlike the other two handlers this does not go to the pool; it runs on the thread that
     * reports scrolling finished, since changing the area loads nothing.
     */
    private void changeArea(final WheelView wheel, int newValue) {
        // beanArea takes the adapter text at the wheel's current item, while currArea takes the
        // bean at newValue.
        String currentText = (String) areaAdapter.getItemText(wheel.getCurrentItem());
        if(newValue < beanAreas.size() && beanAreas.get(newValue) != null) {
            AreaBean bean = beanAreas.get(newValue);
            currArea = bean;
            beanArea.setName(currentText);

            setTextviewSize(currentText, areaAdapter);
        }
        UIUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String currentText = (String) areaAdapter.getItemText(wheel.getCurrentItem());
                setTextviewSize(currentText, areaAdapter);
            }
        });
    }

    /**
     * Names saved by an earlier confirm in onClick; the loader prefers them over setAddress when
     * it picks the start position.
     */
    private String getUserSelectProvince() {
        return Utils.getValue("province");
    }

    private String getUserSelectCity() {
        return Utils.getValue("city");
    }

    /**
     * 设置字体大小
     *
     * @param curriteItemText
     * @param adapter
     */
    public void setTextviewSize(String curriteItemText,
                                AddressTextAdapter adapter) {
        // Compares each item view returned by getTestViews with curriteItemText. Example: with "B"
        // and views A, B, C, view B gets 14 and A and C get 12.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(maxsize);
            } else {
                textvew.setTextSize(minsize);
            }
        }
    }

    /**
     * adapter
     */
    private class AddressTextAdapter extends AbstractWheelTextAdapter1 {
        ArrayList<String> list;

        /**
         * Binds item text to R.id.tempValue in R.layout.item_birth_year and hands maxsize and
         * minsize to the base adapter; getItemsCount follows the size of the list held here.
         */
        protected AddressTextAdapter(Context context, ArrayList<String> list,
                                     int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, 0, currentItem,
                    maxsize, minsize);
            this.list = list;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // An empty list yields "" for any index instead of calling get; a non-empty list still
            // needs the index in range.
            if (list.size() > 0) {
                return list.get(index) + "";
            }
            return "";
        }
    }

    public void setAddresskListener(OnAddressCListener onAddressCListener) {
        this.onAddressCListener = onAddressCListener;
    }

    @Override
    public void onClick(View v) {
        // Values are stored only when a listener is set. The ids and names come from looking the
        // current bean names up again, so a name not in the list stores the entry at index 0.
        if (v == btnSure) {
            if (onAddressCListener != null) {
                onAddressCListener.onClick(currProvince, currCity, currArea);
                Utils.putValue("province_id", beanProvinces.get(getProvinceItem(currProvince.getName())).getId());
                Utils.putValue("province", beanProvinces.get(getProvinceItem(currProvince.getName())).getName());
                Utils.putValue("city_id", beanCitys.get(getCityItem(currCity.getName())).getId());
                Utils.putValue("city", beanCitys.get(getCityItem(currCity.getName())).getName());
            }

        } else if (v == btnCancel) {

        } else if (v == lyChangeAddressChild) {
            // Taps on the inner panel return before dismiss, so the popup stays open; confirm and
            // cancel fall through to dismiss.
            return;
        }
        dismiss();

    }

    /**
     * 所有省
     */
    public void initProvinces() {
        // Replaces beanProvinces but appends to arrProvinces, so names line up with beans by index
        // only while arrProvinces starts empty, as it does for the loader's call.
        beanProvinces = ApiUtils.getProvinceList();
        for(int i = 0; i < beanProvinces.size(); i++) {
            arrProvinces.add(beanProvinces.get(i).getName());
        }
    }

    /**
     * 所有市
     *
     * @param provinceId
     */
    public void initCitys(String provinceId) {
        arrCitys = new ArrayList<String>();
        beanCitys = ApiUtils.getCityList(provinceId);
        for(int i = 0; i < beanCitys.size(); i++) {
            arrCitys.add(beanCitys.get(i).getName());
        }
        // Keeps beanCity naming a listed city: a name not in the new list becomes the first city,
        // e.g. after a province change. An empty result leaves beanCity as it is.
        if (arrCitys != null && arrCitys.size() > 0
                && !arrCitys.contains(beanCity.getName())) {
            beanCity.setName(arrCitys.get(0));
        }
    }

    /**
     * 所有区
     *
     * @param cityId
     */
    public void initAreas(String cityId) {
        arrAreas = new ArrayList<String>();
        beanAreas = ApiUtils.getDistrictList(cityId);
        for(int i = 0; i < beanAreas.size(); i++) {
            // Null or empty names become "" so arrAreas keeps the same length as beanAreas and
            // their indexes line up.
            if(TextUtils.isEmpty(beanAreas.get(i).getName())){
                arrAreas.add("");
            } else {
                arrAreas.add(beanAreas.get(i).getName());
            }
        }
        // Same rule as initCitys: beanArea falls back to the first area when its name is not
        // listed.
        if (arrAreas != null && arrAreas.size() > 0
                && !arrAreas.contains(beanArea.getName())) {
            beanArea.setName(arrAreas.get(0));
        }
    }

    /**
     * Null or empty arguments leave the current name as is. The loader thread reads these names;
     * it starts after the main-thread call that built the popup, so a call right after
     * construction counts.
     */
    public void setAddress(String province, String city, String area) {

        if (province != null && province.length() > 0) {
            beanProvince.setName(province);
        }
        if (city != null && city.length() > 0) {
            beanCity.setName(city);
        }
        if (area != null && area.length() > 0) {
            beanArea.setName(area);
        }
    }

    /**
     * Linear search returning the first matching index. An unknown name returns 0 and also sets
     * beanProvince to a fixed default name, which later reads of beanProvince then see.
     */
    public int getProvinceItem(String province) {
        int i = 0;
        int size = arrProvinces.size();
        for (int j = 0; j < size; j++) {
            if (province.equals(arrProvinces.get(j))) {
                return i;
            }
            i++;
        }
        beanProvince.setName("北京市");
        return 0;
    }

    /**
     * Same search over arrCitys, printing each entry it checks to standard output; a miss sets
     * beanCity to a fixed default name and returns 0.
     */
    public int getCityItem(String city) {
        int i = 0;
        int size = arrCitys.size();
        for (int j = 0; j < size; j++) {
            System.out
                    .println(arrCitys.get(j));
            if (city.equals(arrCitys.get(j))) {
                return i;
            }
            i++;
        }
        beanCity.setName("东城区");
        return 0;
    }

    /**
     * Same search over arrAreas; a miss sets beanArea to a fixed default name and returns 0, so an
     * empty area list also resolves to 0.
     */
    public int getAreaItem(String area) {
        int i = 0;
        int size = arrAreas.size();
        for (int j = 0; j < size; j++) {
            System.out
                    .println(arrAreas.get(j));
            if (area.equals(arrAreas.get(j))) {
                return i;
            }
            i++;
        }
        beanArea.setName("东华门街道");
        return 0;
    }

    /**
     * Receives the beans current at confirm; the area bean is still the initial empty AreaBean if
     * every area list loaded so far was empty.
     */
    public interface OnAddressCListener {
        public void onClick(AreaBean bProvince, AreaBean bCity, AreaBean bArea);
    }
}
