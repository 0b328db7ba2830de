/*
 * Builds the option lists for filter menus. Regions, departments and disease categories from
 * ApiUtils become two-level lists: a group name with its FilterEntity children. The sort lists are
 * fixed, one level deep, and use string codes. getLocationData also stores the province list and
 * its result in the static fields pList and locationList, and may update the saved city through
 * Utils while walking the cities. On a null ApiUtils result, the two-level getters return an empty
 * list.
 */
package medical.gzmedical.com.companyproject.utils;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.bean.apiBean.DepartmentBean;
import medical.gzmedical.com.companyproject.bean.apiBean.DepartmentChildBean;
import medical.gzmedical.com.companyproject.bean.area.AreaBean;
import medical.gzmedical.com.companyproject.bean.listViewBean.DiseaseListBean;
import medical.gzmedical.com.companyproject.model.FilterEntity;
import medical.gzmedical.com.companyproject.model.FilterTwoEntity;

public class ModelUtil {
    /**
     * Empty until getLocationData succeeds; each successful call replaces it with that call's
     * result rather than merging.
     */
    public static List<FilterTwoEntity> locationList = new ArrayList<>();
    public static List<AreaBean> pList = new ArrayList<>();

    public static List<FilterTwoEntity> getLocationData() {
        List<FilterTwoEntity> result = new ArrayList<>();
        List<AreaBean> list = ApiUtils.getProvinceList();
        // A null province list leaves pList and locationList unchanged from earlier calls.
        if (list == null) return result;
        pList = list;
        for (AreaBean data : list) {
            List<AreaBean> cityList=  ApiUtils.getCityList(data.getId());
            final String city = Utils.getValue("city");
            for (int i = 0; i < cityList.size(); i++) {
                // City names are compared by exact equals. On the first match the city's id is
                // saved as city_id, its name is written back, and the inner loop stops.
                if (cityList.get(i).getName().equals(city)) {
                    Utils.putValue("city_id", cityList.get(i).getId());
                    Utils.putValue("city", cityList.get(i).getName());
                    break;
                }
            }
            // Each province becomes one group whose children are its cities as name/id pairs.
            result.add(new FilterTwoEntity(data.getName(),  getFilterLocationData(cityList)));
        }

        locationList = result;
        return locationList;
    }

    public static List<FilterTwoEntity> getDepartmentData() {
        List<FilterTwoEntity> result = new ArrayList<>();
        List<DepartmentBean> departmentBeanList= ApiUtils.getDepartmentList();
        if (departmentBeanList == null) return result;
        for (DepartmentBean data:departmentBeanList){
            //科室
            List<DepartmentChildBean> departmentChildBeanList= data.getChild();
            // Each top-level department becomes a group of its child departments.
            result.add(new FilterTwoEntity(data.getName(),getFilterDepartmentData(departmentChildBeanList)));
        }
        return result;
    }

    public static List<FilterTwoEntity> getIllnessData() {
        List<FilterTwoEntity> result = new ArrayList<>();
        List<DiseaseListBean> list=  ApiUtils.getDiseaseCatList();
        if (list==null)return result;
        for (DiseaseListBean data: list){
            //病症
            List<DiseaseListBean.DiseaseList> diseaseLists= data.getList();
            result.add(new FilterTwoEntity(data.getCat_name(),getFilterIllnessData(diseaseLists)));
        }
        return result;
    }

    public static List<FilterEntity> getCompositeData() {
        List<FilterEntity> result = new ArrayList<>();
        // The second argument is the option's code, numbered 1 to 4 in display order.
        result.add(new FilterEntity("综合口碑排序","1"));
        result.add(new FilterEntity("最近在线医生","2"));
        result.add(new FilterEntity("价格由高到低","3"));
        result.add(new FilterEntity("价格由低到高","4"));
        return result;
    }

    public static List<FilterEntity> getRecommendData() {
        List<FilterEntity> result = new ArrayList<>();
        result.add(new FilterEntity("推荐排序","1"));
        result.add(new FilterEntity("距离优先","2"));
        result.add(new FilterEntity("好评优先","3"));
        result.add(new FilterEntity("医院等级优先","4"));

        return result;
    }

    /**
     * Maps each area to a FilterEntity of its name and id, keeping input order; an empty list
     * gives an empty result.
     */
    public static List<FilterEntity> getFilterLocationData(List<AreaBean> list) {
        List<FilterEntity> result = new ArrayList<>();
        for(AreaBean data:list){
            result.add(new FilterEntity(data.getName(),data.getId()));
        }
        return result;
    }

    /**
     * The same name/id mapping, applied to child departments.
     */
    public static List<FilterEntity> getFilterDepartmentData(List<DepartmentChildBean> list) {
        List<FilterEntity> result = new ArrayList<>();
        for(DepartmentChildBean data:list){
            result.add(new FilterEntity(data.getName(),data.getId()));
        }
        return result;
    }

    /**
     * The same name/id mapping, applied to the diseases of one category.
     */
    public static List<FilterEntity> getFilterIllnessData( List<DiseaseListBean.DiseaseList> diseaseLists) {
        List<FilterEntity> result = new ArrayList<>();
        for(DiseaseListBean.DiseaseList data:diseaseLists){
            result.add(new FilterEntity(data.getName(),data.getId()));
        }
        return result;
    }

    /**
     * Two fixed price-order options, coded 1 and 2.
     */
    public static List<FilterEntity> getPriceData() {
        List<FilterEntity> result = new ArrayList<>();
                result.add(new FilterEntity("从高到低","1"));
                result.add(new FilterEntity("从低到高","2"));
        return result;
    }

    /**
     * Two fixed sales-volume options: most-to-fewest coded 1 and fewest-to-most coded 2.
     */
    public static List<FilterEntity> getSelasVolumeData() {
        List<FilterEntity> result = new ArrayList<>();
        result.add(new FilterEntity("从多到少","1"));
        result.add(new FilterEntity("从少到多","2"));
        return result;
    }
}
