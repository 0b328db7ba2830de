/*
 * Fetches user, consultation, doctor, area, address, symptom and shop data from one HTTP API for
 * screens that call these methods off the UI thread. Each getter builds a Param array and passes
 * it with a fixed URL to a per-endpoint protocol object. That object's load returns a parsed bean,
 * or null on failure. A non-null result is stored in the matching static field; on null a
 * web_error toast is posted to the UI thread through UIUtils.runOnUiThread. List getters return
 * the static field itself, so a caller's result on failure depends on whether that getter resets
 * the field to a new empty list or keeps the previous result. The fields are shared by every
 * caller and written without synchronization, so the call that finishes last decides what stays
 * cached.
 */
package medical.gzmedical.com.companyproject.utils;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.apiBean.CommConsultDetailBean;
import medical.gzmedical.com.companyproject.bean.apiBean.DepartmentBean;
import medical.gzmedical.com.companyproject.bean.apiBean.DiseaseBean;
import medical.gzmedical.com.companyproject.bean.apiBean.DoctorBean;
import medical.gzmedical.com.companyproject.bean.apiBean.HospitalBean;
import medical.gzmedical.com.companyproject.bean.apiBean.NotLogingErrorBean;
import medical.gzmedical.com.companyproject.bean.apiBean.UserInfoBean;
import medical.gzmedical.com.companyproject.bean.area.AreaBean;
import medical.gzmedical.com.companyproject.bean.eStore.CartBean;
import medical.gzmedical.com.companyproject.bean.eStore.CategoryBean;
import medical.gzmedical.com.companyproject.bean.eStore.ProdDetailBean;
import medical.gzmedical.com.companyproject.bean.eStore.ProdListBean;
import medical.gzmedical.com.companyproject.bean.eStore.ProdOrderDetailBean;
import medical.gzmedical.com.companyproject.bean.eStore.ProdOrderDetailBean2;
import medical.gzmedical.com.companyproject.bean.eStore.TakeGoodsAddressBean;
import medical.gzmedical.com.companyproject.bean.listViewBean.CommonConsultOrderBean;
import medical.gzmedical.com.companyproject.bean.listViewBean.ConsultOrderListBean;
import medical.gzmedical.com.companyproject.bean.listViewBean.DiseaseListBean;
import medical.gzmedical.com.companyproject.bean.listViewBean.DoctorCommBean;
import medical.gzmedical.com.companyproject.bean.listViewBean.InstantConsultOrderBean;
import medical.gzmedical.com.companyproject.bean.listViewBean.JXKSBean;
import medical.gzmedical.com.companyproject.bean.listViewBean.OnlineConsultRecordBean;
import medical.gzmedical.com.companyproject.bean.listViewBean.PatientListBean;
import medical.gzmedical.com.companyproject.bean.listViewBean.ZZListBean;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager.Param;
import medical.gzmedical.com.companyproject.protocol.AddressDetailProtocol;
import medical.gzmedical.com.companyproject.protocol.AddressListProtocol;
import medical.gzmedical.com.companyproject.protocol.AreaProtocol;
import medical.gzmedical.com.companyproject.protocol.AskerListProtocol;
import medical.gzmedical.com.companyproject.protocol.CommonConsultDetailProtocol;
import medical.gzmedical.com.companyproject.protocol.CommonConsultOrderProtocol;
import medical.gzmedical.com.companyproject.protocol.ConsultOrderProtocol;
import medical.gzmedical.com.companyproject.protocol.DepartmentListProtocol;
import medical.gzmedical.com.companyproject.protocol.DiseaseCatListProtocol;
import medical.gzmedical.com.companyproject.protocol.DiseaseListProtocol;
import medical.gzmedical.com.companyproject.protocol.DoctorCommListProtocol;
import medical.gzmedical.com.companyproject.protocol.DoctorDetailProtocol;
import medical.gzmedical.com.companyproject.protocol.DoctorListProtocol;
import medical.gzmedical.com.companyproject.protocol.FamousDoctorOrderProtocol;
import medical.gzmedical.com.companyproject.protocol.JXKSProtocol;
import medical.gzmedical.com.companyproject.protocol.MyMessageProtocol;
import medical.gzmedical.com.companyproject.protocol.OnlineConsultRecordListProtocol;
import medical.gzmedical.com.companyproject.protocol.ProdDetailProtocol;
import medical.gzmedical.com.companyproject.protocol.ProdOrderDetailProtocol2;
import medical.gzmedical.com.companyproject.protocol.ProdOrderListProtocol;
import medical.gzmedical.com.companyproject.protocol.ZZListProtocol;

/**
 * Api的工具类(都是在子线程里运行的)
 */

public class ApiUtils {

    /**
     * Every list cache starts as an empty ArrayList. Getters that keep the previous value on
     * failure therefore return an empty list, not null, if they fail before their first success.
     */
    private static List<AreaBean> mProvinceList = new ArrayList<>(); //省
    private static List<AreaBean> mCityList = new ArrayList<>(); //市
    private static List<AreaBean> mDistrictList = new ArrayList<>(); //区
    private static List<DepartmentBean> mDepartmentList = new ArrayList<>(); //科室列表
    private static List<HospitalBean> mHospitalList = new ArrayList<>(); //医院列表
    private static List<DoctorBean> mDoctorList = new ArrayList<>(); //医生列表
    /**
     * Single-object caches start null and only ever hold the last successful result. The detail
     * getters return the fresh load result instead, so a caller sees null on failure even when the
     * field still holds older data.
     */
    private static DoctorBean mDoctor;  //一个医生详情
    private static List<DiseaseBean> mDiseaseList = new ArrayList<>(); //疾病列表

    private static List<CategoryBean> mCategoryList = new ArrayList<>(); //分类列表的数据
    private static ProdListBean mProdList; //商品列表
    private static ProdDetailBean mProdDetail; //商品的详情
    private static List<ProdOrderDetailBean2> mProdOrderList = new ArrayList<>(); //商品订单列表
    private static ProdOrderDetailBean mProdOrderDetail; //商品订单详情
    private static ProdOrderDetailBean2 mProdOrderDetail2; //商品订单详情2
    private static List<CartBean> mCartList = new ArrayList<>(); //购物车列表
    private static List<TakeGoodsAddressBean> mAddressList = new ArrayList<>(); //收货地址列表
    private static TakeGoodsAddressBean mAddress; //一个收货地址详情
    private static UserInfoBean mUser; //我的资料

    private static List<ZZListBean> mZZList = new ArrayList<>(); //症状列表的数据
    private static List<DiseaseListBean> mDiseaseCatList = new ArrayList<>(); //疾病分类列表的数据
    private static List<JXKSBean> JXKSList = new ArrayList<>(); //科室大类数据
    private static DoctorCommBean mDoctroComms; //评论列表的数据
    private static OnlineConsultRecordBean mOnlineChatRecord; //网络点对点记录
    private static List<InstantConsultOrderBean> mInstantConsultOrderList = new ArrayList<>(); //名医/即时咨询订单
    private static List<CommonConsultOrderBean.ProblemList> mCommonConsultOrderList = new ArrayList<>(); //常规问题咨询订单
    private static CommConsultDetailBean mCommonConsultDetail; //常规问题订单详情
    private static List<PatientListBean.PatientList> mAskerList = new ArrayList<>(); //代问人列表

    /*******************************************************************************************************************
     *************************************************      用户信息      ******************************************
     *******************************************************************************************************************/

    /**
     * 获取用户详情
     *
     * @return 用户详情bean
     * 需要参数user_id
     */
    public static UserInfoBean getUserDetail(String userId) {
        // The protocol is kept in a local variable because its raw response text is read back
        // through getResult when parsing into a UserInfoBean fails.
        MyMessageProtocol protocol = new MyMessageProtocol();
        String url = "http://api.medclinic.example/api/user/user_info";
        // The user_id sent is read from Utils.getValue("user_id"); the userId argument passed to
        // this method does not appear in the request.
        Param[] params = {new Param("user_id", Utils.getValue("user_id"))};
        UserInfoBean user = protocol.load(url, params);

        // A parsed user replaces mUser. On null there is no toast; instead the same response body
        // is reparsed as an error bean to decide whether the login must be cleared.
        if (user != null) {
            mUser = user;
        } else {
            // protocol.getResult() holds the body of the request just made, so this reparse adds
            // no second network call.
            NotLogingErrorBean notLogingErrorBean = (NotLogingErrorBean) JsonSyncUtils.parseJson(NotLogingErrorBean.class, protocol.getResult());
            // A null error bean or a missing error_code falls into this empty branch: no login
            // change and no toast, and the method still returns null.
            if (notLogingErrorBean == null || notLogingErrorBean.getError_code() == null) {

            } else if (notLogingErrorBean.getError_code().equals("10018")) {
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.removeLogin();
                    }
                });
            } else if (notLogingErrorBean.getError_code().equals("10016")) {
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.removeLogin();
                    }
                });
            } else if (notLogingErrorBean.getError_code().equals("10015")) {
                UIUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.removeLogin();
                    }
                });
            }
        }

        // Null whenever load failed, whether or not the login was cleared, so callers must check
        // for null before using the user.
        return user;
    }

    /*******************************************************************************************************************
     *************************************************      常规问题      ******************************************
     *******************************************************************************************************************/

    /**
     * 常规问题订单列表
     *
     * @param user_id
     * @param page
     * @return
     * 需要参数user_id
     */
    public static List<CommonConsultOrderBean.ProblemList> getCommonConsultOrderList(String user_id, String page) {
        String url = "http://api.medclinic.example/api/user/problem_list";
        Param[] params = {
                new Param("user_id", user_id),
                new Param("page", page)};

        // On success the cache becomes the bean's problem_list. On failure it is replaced by a
        // fresh empty list, so the caller gets an empty page together with the toast rather than
        // null or the previous page.
        CommonConsultOrderBean data = new CommonConsultOrderProtocol().load(url, params);
        if (data != null) {
            mCommonConsultOrderList = data.getProblem_list();
        } else {
            mCommonConsultOrderList = new ArrayList<>();
            // These getters run on worker threads, while a toast has to be shown from the UI
            // thread, so the toast is posted through UIUtils.runOnUiThread instead of being called
            // directly.
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
            });
        }

        return mCommonConsultOrderList;
    }
    /**
     * 常规问题详情
     *
     * @param user_id
     * @param problem_id
     * @return
     * 需要参数user_id
     */
    public static CommConsultDetailBean getCommConsultDetail(String user_id, String problem_id) {
        String url = "http://api.medclinic.example/api/user/problem_info";
        Param[] params = {
                new Param("user_id", user_id),
                new Param("problem_id", problem_id)};

        // On failure mCommonConsultDetail keeps the last successful detail, but the method returns
        // the fresh result, so the caller receives null.
        CommConsultDetailBean data = new CommonConsultDetailProtocol().load(url, params);
        if (data != null) {
            mCommonConsultDetail = data;
        } else {
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
            });
        }

        return data;
    }

    /*******************************************************************************************************************
     *************************************************      专病咨询/名医订单      ******************************************
     *******************************************************************************************************************/

    /**
     * 名医订单列表
     *
     * @param page ;
     * @return
     * 需要参数user_id
     */
    public static List<InstantConsultOrderBean> getFamousDoctorOrderList(String page, String status) {
        // Shares the order_list endpoint with getConsultOrderList and differs only by sending type
        // "2" instead of "1". The user_id is read from Utils.getValue rather than taken as an
        // argument.
        String url = "http://api.medclinic.example/api/consult_order/order_list";
        Param[] params = {
                new Param("type", "2"),
                new Param("user_id", Utils.getValue("user_id")),
                new Param("page", page),
                new Param("status", status)
        };

        // FamousDoctorOrderProtocol yields the list directly. A failed load resets the cache to an
        // empty list, so a paging caller sees an empty page plus the toast.
        List<InstantConsultOrderBean> data = new FamousDoctorOrderProtocol().load(url, params);
        if (data != null) {
            mInstantConsultOrderList = data;
        } else {
            mInstantConsultOrderList = new ArrayList<>();
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
            });
        }

        return mInstantConsultOrderList;
    }

    /*******************************************************************************************************************
     *************************************************      即时咨询订单      ******************************************
     *******************************************************************************************************************/

    /**
     * 我的咨询订单列表
     *
     * @param userId
     * @param page
     * @param status
     * @return 订单数据, 失败时为null
     * 需要参数type user_id page status
     */
    public static ConsultOrderListBean.Order getConsultOrderList(String userId, String page, String status) {
        String url = "http://api.medclinic.example/api/consult_order/order_list";
        Param[] params = {
                new Param("type", "1"),
                new Param("user_id", userId),
                new Param("page", page),
                new Param("status", status)};

        // Unlike the list getters, this method caches nothing. It unwraps the Order from the bean,
        // or returns null after posting the toast when load failed.
        ConsultOrderListBean data = new ConsultOrderProtocol().load(url, params);
        ConsultOrderListBean.Order order;
        if (data != null) {
            order = data.getOrder();
        } else {
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
            });
            order = null;
        }

        return order;
    }

    /*******************************************************************************************************************
     *************************************************      AskerList      ******************************************
     *******************************************************************************************************************/

    /**
     * 代问人列表
     *
     * @param user_id ;
     * @return
     * 需要参数user_id
     */
    public static List<PatientListBean.PatientList> getAskerList(String user_id) {
        String url = "http://api.medclinic.example/api/patient/patient_list";
        Param[] params = {
                new Param("user_id", user_id)};

        // Unlike the other list getters, a failed load returns null here at once, with no toast,
        // and mAskerList is left unchanged.
        PatientListBean data = new AskerListProtocol().load(url, params);
        if (data == null)
            return null;

        // A parsed bean still counts as a failure unless its status is exactly "1". In that case
        // the cache becomes an empty list and the web_error toast is shown. Example: status "0"
        // returns an empty list, not null.
        if (data.getStatus().equals("1")) {
            mAskerList = data.getPatient_list();
        } else {
            mAskerList = new ArrayList<>();
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
            });
        }

        return mAskerList;
    }

    /*******************************************************************************************************************
     *************************************************      医生详情      ******************************************
     *******************************************************************************************************************/

    /**
     * 根据医生id刷新某个医生详情
     *
     * @param doctorId
     * @return 详情中所有信息
     */
    public static DoctorBean getDoctorDetail(String doctorId) {
        String url = "http://api.medclinic.example/api/doctor_list/info";
        Param[] params = {new Param("doctor_id", doctorId)};
        // The fresh result is returned, null on failure, while mDoctor keeps the last doctor that
        // loaded successfully.
        DoctorBean zb = new DoctorDetailProtocol().load(url, params);

        if (zb != null) {
            mDoctor = zb;
        } else {
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
            });
        }

        return zb;
    }

    /*******************************************************************************************************************
     *************************************************      医生列表      ******************************************
     *******************************************************************************************************************/

    /**
     * 获取科室列表
     *
     * @return
     */
    public static List<DepartmentBean> getDepartmentList() {
        String url = "http://api.medclinic.example/api/doctor_user/keshi";
        // The only argument sent is a Param whose name is a single space and whose value is empty.
        Param[] params = {new Param(" ", "")};
        List<DepartmentBean> data = new DepartmentListProtocol().load(url, params);

        // On failure mDepartmentList is not reset. The caller gets the last successful list, or
        // the initial empty list if nothing has loaded yet.
        if (data != null) {
            mDepartmentList = data;
        } else {
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
            });
        }

        return mDepartmentList;
    }

    /**
     * 获取医生列表
     *
     * @return
     */
    public static List<DoctorBean> getDoctorList(int page, String leechcraft, String location, String keshi,
                                                 String keyword, String hospital, String disease_id) {
        String url = "http://api.medclinic.example/api/doctor_list/index";
        // page is converted from int to its decimal string. The location argument is sent under
        // the name city_id, so callers must pass a city id here.
        Param[] params = {
                new Param("page", String.valueOf(page)),
                new Param("leechcraft", leechcraft),
                new Param("city_id", location),
                new Param("keshi", keshi),
                new Param("keyword", keyword),
                new Param("hospital", hospital),
                new Param("disease_id", disease_id)
        };
        List<DoctorBean> data = new DoctorListProtocol().load(url, params);

        // A failure resets mDoctorList to empty, so a failed page looks like the end of the
        // results except for the toast.
        if (data != null) {
            mDoctorList = data;
        } else {
            mDoctorList = new ArrayList<>();
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
            });
        }

        return mDoctorList;
    }

    /**
     * 获取疾病列表
     *
     * @return
     * 需要参数keshi_id, keyword
     */
    public static List<DiseaseBean> getDiseaseList(String keshi_id, String keyword) {
        String url = "http://api.medclinic.example/api/disease/disease_list";
        Param[] params = {
                new Param("keshi_id", keshi_id),
                new Param("keyword", keyword)
        };
        // Both filters are sent as given. A failed load yields a fresh empty list plus the toast,
        // never the previous disease list.
        List<DiseaseBean> data = new DiseaseListProtocol().load(url, params);

        if (data != null) {
            mDiseaseList = data;
        } else {
            mDiseaseList = new ArrayList<>();
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
            });
        }

        return mDiseaseList;
    }

    /**
     * 关注医生列表
     *
     * @param user_id
     * @param page
     * @return
     * 需要参数user_id, page
     */
    public static List<DoctorBean> getConcernDoctorList(String user_id, String page) {
        String url = "http://api.medclinic.example/api/user/doctor_follow_list";
        Param[] params = {
                new Param("user_id", user_id),
                new Param("page", page)};

        // Reuses DoctorListProtocol and the same mDoctorList cache as getDoctorList, so whichever
        // of the two finishes last decides what that field holds.
        List<DoctorBean> data = new DoctorListProtocol().load(url, params);
        if (data != null) {
            mDoctorList = data;
        } else {
            mDoctorList = new ArrayList<>();
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
            });
        }

        return mDoctorList;
    }

    /*******************************************************************************************************************
     *************************************************      地址      ******************************************
     *******************************************************************************************************************/

    /**
     * 获取省数据
     *
     * @return
     */
    public static List<AreaBean> getProvinceList() {
        String url = "http://api.medclinic.example/api/area/province_list";
        // A single Param with an empty name and an empty value is the only argument sent for the
        // province list.
        Param[] params = {new Param("", "")};

        // AreaProtocol.load takes a third string that matches the endpoint name. getCityList and
        // getDistrictList pass "city_list" and "district_list" in the same position.
        List<AreaBean> provincesList = new AreaProtocol().load(url, params, "province_list");
        // Province failures keep the previous list, whereas city and district failures reset
        // theirs to empty. A failed province load after an earlier success therefore still returns
        // the old provinces.
        if (provincesList != null) {
            mProvinceList = provincesList;
        } else {
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
            });
        }

        return mProvinceList;
    }

    /**
     * 获取市数据
     *
     * @param provinceId
     * @return
     */
    public static List<AreaBean> getCityList(String provinceId) {
        String url = "http://api.medclinic.example/api/area/city_list";
        Param[] params = {new Param("province_id", provinceId)};

        // On failure the cache is reset to empty, so the caller does not get cities left over from
        // a previously selected province.
        List<AreaBean> cityList = new AreaProtocol().load(url, params, "city_list");
        if (cityList != null) {
            mCityList = cityList;
        } else {
            mCityList = new ArrayList<>();
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
            });
        }

        return mCityList;
    }

    /**
     * 获取区数据
     *
     * @param cityId
     * @return
     */
    public static List<AreaBean> getDistrictList(String cityId) {
        String url = "http://api.medclinic.example/api/area/district_list";
        Param[] params = {new Param("city_id", cityId)};

        // Same reset rule as getCityList: a failed lookup returns an empty list, not the districts
        // of an earlier city.
        List<AreaBean> districtList = new AreaProtocol().load(url, params, "district_list");
        if (districtList != null) {
            mDistrictList = districtList;
        } else {
            mDistrictList = new ArrayList<>();
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
            });
        }

        return mDistrictList;
    }


    /*******************************************************************************************************************
     *************************************************      收货地址      ******************************************
     *******************************************************************************************************************/

    /**
     * 获取收货地址列表的数据
     *
     * @return
     * 需要参数user_id
     */
    public static List<TakeGoodsAddressBean> getAddressList() {
        String url = "http://api.medclinic.example/api/user/address_list";
        // user_id comes from Utils.getValue, so the list belongs to whichever user is stored there
        // when the call runs.
        Param[] params = {new Param("user_id", Utils.getValue("user_id"))};
        List<TakeGoodsAddressBean> addressList = new AddressListProtocol().load(url, params);

        // A failure resets mAddressList to a fresh empty list, so a failed call is returned as an
        // address list with no entries.
        if (addressList != null) {
            mAddressList = addressList;
        } else {
            mAddressList = new ArrayList<>();
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
            });
        }

        return mAddressList;
    }

    /**
     * 获取一个收货地址详情
     *
     * @param addressId 收货地址id
     * @return 详情中所有信息
     */
    public static TakeGoodsAddressBean getAddressDetail(String addressId) {
        String url = "http://api.medclinic.example/api/user/address_info";
        // Sends both the stored user_id and the requested address id.
        Param[] params = {new Param("user_id", Utils.getValue("user_id")),
                new Param("address_id", addressId)};
        TakeGoodsAddressBean addr = new AddressDetailProtocol().load(url, params);

        // On failure mAddress keeps the last successful address, but null is returned to the
        // caller.
        if (addr != null) {
            mAddress = addr;
        } else {
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
            });
        }

        return addr;
    }

    /*******************************************************************************************************************
     *************************************************      症状列表      ******************************************
     *******************************************************************************************************************/
    /**
     * 获取症状列表
     *
     * @return
     */
    public static List<ZZListBean> getZZList() {
        String url = "http://api.medclinic.example/api/disease/symptom_list";
        Param[] params = {new Param("", "")};
        // Again a single empty-name, empty-value Param is sent. On failure mZZList is not reset,
        // so the caller receives the last successful symptom list.
        List<ZZListBean> data = new ZZListProtocol().load(url, params);

        if (data != null) {
            mZZList = data;
        } else {
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
            });
        }

        return mZZList;
    }


    /*******************************************************************************************************************
     *************************************************      医院科室      ******************************************
     *******************************************************************************************************************/

    /**
     * 获取疾病分类列表
     *
     * @return
     */
    public static List<DiseaseListBean> getDiseaseCatList() {
        String url = "http://api.medclinic.example/api/disease/disease_cat";
        Param[] params = {new Param("", "")};
        // On failure the previous disease category list is returned unchanged, or the initial
        // empty list before any success.
        List<DiseaseListBean> data = new DiseaseCatListProtocol().load(url, params);

        if (data != null) {
            mDiseaseCatList = data;
        } else {
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
            });
        }

        return mDiseaseCatList;
    }

    /**
     * 获取精选科室
     *
     * @return
     */
    public static List<JXKSBean> getJXKSList() {
        String url = "http://api.medclinic.example/api/doctor_user/recommend_keshi";
        Param[] params = {new Param("", "")};
        // Same keep-on-failure rule as the other category lists: JXKSList changes only when load
        // returns non-null.
        List<JXKSBean> data = new JXKSProtocol().load(url, params);

        if (data != null) {
            JXKSList = data;
        } else {
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
            });
        }

        return JXKSList;
    }

    /**
     * 获取医生评论列表
     *
     * @return
     * doctor_id , page
     */
    public static DoctorCommBean getmDoctorCommList(String doctor_id, String page) {
        String url = "http://api.medclinic.example/api/doctor_list/comment_list";
        Param[] params = {
                new Param("doctor_id", doctor_id),
                new Param("page", page)};

        // page is passed through as a string. On failure the caller gets null, while mDoctroComms
        // keeps the last successful page.
        DoctorCommBean data = new DoctorCommListProtocol().load(url, params);
        if (data != null) {
            mDoctroComms = data;
        } else {
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
            });
        }

        return data;
    }

    /**
     * 获取网络/线上聊天记录
     *
     * @return
     * doctor_id
     */
    public static OnlineConsultRecordBean getOnlineConsultRecordList(String doctor_id) {
        String url = "http://api.medclinic.example/api/doctor_list/ask_list";
        Param[] params = {
                new Param("doctor_id", doctor_id)};

        // Only doctor_id is sent, with no page argument. A failed load returns null after the
        // toast and leaves mOnlineChatRecord as it was.
        OnlineConsultRecordBean data = new OnlineConsultRecordListProtocol().load(url, params);
        if (data != null) {
            mOnlineChatRecord = data;
        } else {
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
            });
        }

        return data;
    }

    /*******************************************************************************************************************
     *************************************************      商品列表      ******************************************
     *******************************************************************************************************************/

    /**
     * 获取商品详情
     *
     * @param product_id
     * @return
     * 需要参数product_id
     */
    public static ProdDetailBean getProdDetail(String product_id) {
        String url = "http://api.medclinic.example/api/goods/product_info";
        Param[] params = {
                new Param("product_id", product_id)
        };
        // The fresh result is returned, null on failure. mProdDetail changes only on success.
        ProdDetailBean data = new ProdDetailProtocol().load(url, params);

        if (data != null) {
            mProdDetail = data;
        } else {
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
            });
        }

        return data;
    }

    /*******************************************************************************************************************
     *************************************************      商品订单      ******************************************
     *******************************************************************************************************************/

    /**
     * 获取商品订单列表
     *
     * @return 用户的订单
     * 需要参数user_id
     */
    public static List<ProdOrderDetailBean2> getProdOrderList() {
        String url = "http://api.medclinic.example/api/order/order_list";
        Param[] params = {new Param("user_id", Utils.getValue("user_id"))};
        // The order list is fetched for the user stored under user_id, with no paging argument. A
        // failure resets the cache to empty.
        List<ProdOrderDetailBean2> orderList = new ProdOrderListProtocol().load(url, params);

        if (orderList != null) {
            mProdOrderList = orderList;
        } else {
            mProdOrderList = new ArrayList<>();
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
            });
        }

        return mProdOrderList;
    }

    /**
     * 获取一个商品订单的详情
     *
     * @param orderId 订单id
     * @return 订单详情, 出错时为null
     */
    public static ProdOrderDetailBean2 getProdOrderDetail(String orderId) {
        String url = "http://api.medclinic.example/api/order/order_info";
        Param[] params = {new Param("user_id", Utils.getValue("user_id")),
                new Param("order_id", orderId)};
        // ProdOrderDetailProtocol2 returns a ProdOrderDetailBean2, the same bean type the order
        // list holds, and a success is cached in mProdOrderDetail2.
        ProdOrderDetailBean2 order = new ProdOrderDetailProtocol2().load(url, params);

        if (order != null) {
            mProdOrderDetail2 = order;
        } else {
            UIUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UIUtils.toast(UIUtils.getString(R.string.web_error));
                }
            });
        }

        // Null on failure. mProdOrderDetail2 keeps the previous successful order.
        return order;
    }
}
