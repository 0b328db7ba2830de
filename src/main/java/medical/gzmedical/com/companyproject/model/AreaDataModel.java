/*
 * Fills six caller-supplied lists with a three-level province, city and district hierarchy for a
 * picker, loading each level through ApiUtils. It loads provinces first, then the cities of each
 * province by its id, then the districts of each city by its id. Every level is kept twice, as
 * display names and as AreaBean objects, appended in the same order so that an index into a name
 * list picks the matching bean. Nothing is returned; the results live only in the lists passed in.
 */
package medical.gzmedical.com.companyproject.model;

import android.text.TextUtils;

import com.lvfq.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.bean.area.AreaBean;
import medical.gzmedical.com.companyproject.utils.ApiUtils;

public class AreaDataModel {

    /**
     * Results are appended and never cleared, so callers should pass empty lists; a second call on
     * the same lists repeats every province. Afterwards options1Items.get(i) is province i,
     * options2Items.get(i).get(j) is its city j, and options3Items.get(i).get(j).get(k) is
     * district k of that city.
     */
    public static void initData(final ArrayList<String> options1Items,
                                final ArrayList<ArrayList<String>> options2Items,
                                final ArrayList<ArrayList<ArrayList<String>>> options3Items,
                                final ArrayList<AreaBean> options1Items_bean,
                                final ArrayList<ArrayList<AreaBean>> options2Items_bean,
                                final ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items_bean) {

        List<AreaBean> rootList = ApiUtils.getProvinceList();

        ArrayList<String> cityItems = new ArrayList<>();
        ArrayList<AreaBean> cityItemsBean = new ArrayList<>();
        ArrayList<ArrayList<String>> districtItems = new ArrayList<>();
        ArrayList<ArrayList<AreaBean>> districtItemsBean = new ArrayList<>();

        OnItemSelectedListener listener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

            }
        };
        for (AreaBean area1 : rootList) {
            // Fresh lists are needed for each province because each one is stored in the output;
            // reusing one list would make every province share the same cities.
            cityItems = new ArrayList<>();
            cityItemsBean = new ArrayList<>();
            districtItems = new ArrayList<>();
            districtItemsBean = new ArrayList<>();
            options1Items_bean.add(area1);
            options1Items.add(area1.getName());
            // Cities are fetched per province by its id, so a province with no cities adds empty
            // lists to the second and third levels.
            final List<AreaBean> cityList = ApiUtils.getCityList(area1.getId());

            for (AreaBean area2 : cityList) {
                cityItemsBean.add(area2);
                cityItems.add(area2.getName());
                List<AreaBean> districtList = ApiUtils.getDistrictList(area2.getId());

                ArrayList<String> districtNames = new ArrayList<>();
                ArrayList<AreaBean> districtBeans = new ArrayList<>();

                for (AreaBean area3 : districtList) {
                    districtBeans.add(area3);
                    // TextUtils.isEmpty is true for null as well as for an empty string, so a
                    // district with a null name becomes "" and the name list still has exactly one
                    // entry per bean.
                    if (TextUtils.isEmpty(area3.getName())) {
                        districtNames.add("");
                    } else {
                        districtNames.add(area3.getName());
                    }
                }
                // One entry is added per city, so each province's third-level lists grow with its
                // city count.
                districtItems.add(districtNames);
                districtItemsBean.add(districtBeans);
            }

            // These are added only after the city loop finishes, so slot i of each output list
            // belongs to province i, including a province with no cities.
            options2Items.add(cityItems);
            options2Items_bean.add(cityItemsBean);
            options3Items.add(districtItems);
            options3Items_bean.add(districtItemsBean);

        }
    }

}
