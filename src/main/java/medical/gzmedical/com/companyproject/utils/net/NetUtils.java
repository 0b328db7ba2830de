/*
 * Wraps each server call the app makes as one static method: doctor and hospital lookups,
 * scheduling and appointments, the cart, instant-messaging friends and groups, comments, account
 * actions and version checks. Most methods build a Param array of key/value pairs from their
 * arguments, sometimes adding the stored user_id or im_user read through Utils.getValue. They hand
 * that array, an endpoint and a result bean class to CommontNetMethod.getReturnResult, together
 * with the caller's SuccessListener. Three write calls go through CommontNetMethod.upLoad or
 * upLoad2 instead and pass no bean class. logout works on its own: it runs CommonProtocol on a
 * pooled thread, then clears the session and opens the login screen. The class has no fields, so
 * no call depends on an earlier one.
 */
package medical.gzmedical.com.companyproject.utils.net;

import android.app.Activity;
import android.content.Intent;

import com.melleno.utils.WDateUtils;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.AdPicBean;
import medical.gzmedical.com.companyproject.bean.AddMembers;
import medical.gzmedical.com.companyproject.bean.ChangeGroupName;
import medical.gzmedical.com.companyproject.bean.ChangeGroupNickName;
import medical.gzmedical.com.companyproject.bean.ChangeGroupOwner;
import medical.gzmedical.com.companyproject.bean.ContactListBean;
import medical.gzmedical.com.companyproject.bean.DeleteFriendBean;
import medical.gzmedical.com.companyproject.bean.DoctorAllAppointmentTimeBean;
import medical.gzmedical.com.companyproject.bean.DoctorAppoitmentTimeBean;
import medical.gzmedical.com.companyproject.bean.DoctorInfoBean;
import medical.gzmedical.com.companyproject.bean.DoctorScheduleResultBean;
import medical.gzmedical.com.companyproject.bean.ExistGroupBean;
import medical.gzmedical.com.companyproject.bean.FriendDetailBean;
import medical.gzmedical.com.companyproject.bean.GroupDetailBean;
import medical.gzmedical.com.companyproject.bean.HisHospitalBean;
import medical.gzmedical.com.companyproject.bean.HisHospitalDepartmentListBean;
import medical.gzmedical.com.companyproject.bean.HomeContactBean;
import medical.gzmedical.com.companyproject.bean.HomeContactListbean;
import medical.gzmedical.com.companyproject.bean.IsFriendBean;
import medical.gzmedical.com.companyproject.bean.MoveMembers;
import medical.gzmedical.com.companyproject.bean.NotFriendUser;
import medical.gzmedical.com.companyproject.bean.RegistrationPayBean;
import medical.gzmedical.com.companyproject.bean.ResultBean;
import medical.gzmedical.com.companyproject.bean.ShareCodeResultBean;
import medical.gzmedical.com.companyproject.bean.UnReadMsgBean;
import medical.gzmedical.com.companyproject.bean.UpgradeResultBean;
import medical.gzmedical.com.companyproject.bean.apiBean.HospitalIntroduceBean01;
import medical.gzmedical.com.companyproject.bean.apiBean.HospitalListBean;
import medical.gzmedical.com.companyproject.bean.apiBean.ResponseBean;
import medical.gzmedical.com.companyproject.bean.listViewBean.HospitalCommentListBean;
import medical.gzmedical.com.companyproject.bean.paramsBean.HisDoctorBean;
import medical.gzmedical.com.companyproject.bean.user.FindDoctorBean;
import medical.gzmedical.com.companyproject.factory.ThreadPoolFactory;
import medical.gzmedical.com.companyproject.manager.OkHttpClientManager.Param;
import medical.gzmedical.com.companyproject.model.doctor.DoctorListResponseVo;
import medical.gzmedical.com.companyproject.protocol.CommonProtocol;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class NetUtils {
    /**
     * 通过医生搜索医院原始id或通过医院的id
     * 医院的首页
     *
     * @param hisDoctorBean 查询的条件
     */
    public static void getHisDoctorList(HisDoctorBean hisDoctorBean, SuccessListener successListener) {
        // Copies twelve fields of the HisDoctorBean into params, each under its server key. The
        // bean must be non-null because every getter is called on it. The radius value goes out
        // under the key "raidus", the same key getHospitalList and getMapHospitalList use.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/doctor/doctor_list", new Param[]{
                new Param("page", hisDoctorBean.getPage()),
                new Param("province_id", hisDoctorBean.getProvince_id()),
                new Param("city_id", hisDoctorBean.getCity_id()),
                new Param("lng", hisDoctorBean.getLng()),
                new Param("lat", hisDoctorBean.getLat()),
                new Param("raidus", hisDoctorBean.getRaidus()),
                new Param("sort", hisDoctorBean.getSort()),
                new Param("order", hisDoctorBean.getOrder()),
                new Param("disease_id", hisDoctorBean.getDisease_id()),
                new Param("scheduling_date", hisDoctorBean.getScheduling_date()),
                new Param("hospital_id", hisDoctorBean.getHospital_id()),
                new Param("keshi_id", hisDoctorBean.getKeshi_id()),
        }, DoctorListResponseVo.class, successListener);
    }

    /**
     * 返回医院的医生列表更多
     *
     * @param hisDoctorBean
     * @param successListener
     */
    public static void getHospitalHisDoctorList(HisDoctorBean hisDoctorBean, SuccessListener successListener) {
        // Sends only page, hospital_id and keshi_id from the bean, a narrower query than
        // getHisDoctorList. It still passes the same DoctorListResponseVo class as that method.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/doctor/all_doctor_list", new Param[]{
                new Param("page", hisDoctorBean.getPage()),
                new Param("hospital_id", hisDoctorBean.getHospital_id()),
                new Param("keshi_id", hisDoctorBean.getKeshi_id()),
        }, DoctorListResponseVo.class, successListener);
    }

    /**
     * 得到历史医生数据
     *
     * @param doctorHisUid    医生的原始id
     * @param successListener
     */
    public static void getHisDoctorDetail(String doctorHisUid, SuccessListener successListener) {
        // Single-key lookup by doctor_his_uid; the same key identifies the doctor in both
        // scheduling calls below.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/doctor/doctor_info", new Param[]{
                new Param("doctor_his_uid", doctorHisUid)
        }, DoctorInfoBean.class, successListener);
    }

    /**
     * 得到当前医生的排版
     *
     * @param doctorHisUid    医生的原始id
     * @param date            日期
     * @param subsection_type 是上午还是下午
     * @param successListener
     */
    public static void getHisDoctorScheduling(String doctorHisUid, String date, String subsection_type, SuccessListener successListener) {
        // subsection_type narrows the query to one part of the given date.
        // getHisDoctorAllScheduling sends the same two other keys without it, to a separate
        // endpoint and with DoctorAllAppointmentTimeBean as the result class.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/doctor/doctor_scheduling", new Param[]{
                new Param("doctor_his_uid", doctorHisUid),
                new Param("date", date),
                new Param("subsection_type", subsection_type)
        }, DoctorAppoitmentTimeBean.class
                , successListener);
    }

    /**
     * 得到当前医生所有的排版
     *
     * @param doctorHisUid
     * @param date
     * @param successListener
     */
    public static void getHisDoctorAllScheduling(String doctorHisUid, String date, SuccessListener successListener) {
        CommontNetMethod.getReturnResult("http://api.medical.example/api/doctor/doctor_scheduling_date"
                , new Param[]{new Param("doctor_his_uid", doctorHisUid), new Param("date", date)}
                , DoctorAllAppointmentTimeBean.class, successListener);
    }

    /**
     * 得到医院的列表
     *
     * @param page
     * @param name
     * @param provinceId
     * @param cityId
     * @param keshiId
     * @param diseaseId
     * @param lng
     * @param lat
     * @param raidus
     * @param sort
     * @param order
     * @param successListener
     */
    public static void getHospitalList(String page,
                                       String name,
                                       String provinceId,
                                       String cityId,
                                       String keshiId,
                                       String diseaseId,
                                       String lng,
                                       String lat,
                                       String raidus,
                                       String sort,
                                       String order,
                                       SuccessListener successListener) {
        // Every argument is passed straight through with no defaulting here. lng comes before lat
        // in this signature, the reverse of getMapHospitalList, so positional arguments cannot be
        // moved between the two unchanged.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/hospital/hospital_list",
                new Param[]{
                        new Param("page", page),
                        new Param("name", name),
                        new Param("province_id", provinceId),
                        new Param("city_id", cityId),
                        new Param("keshi_id", keshiId),
                        new Param("disease_id", diseaseId),
                        new Param("lng", lng),
                        new Param("lat", lat),
                        new Param("raidus", raidus),
                        new Param("sort", sort),
                        new Param("order", order),
                }, HisHospitalBean.class, successListener);
    }

    /**
     * 得到医院的详细内容
     *
     * @param hospitalId
     * @param successListener
     */
    public static void getHisHospitalDetail(String hospitalId, SuccessListener successListener) {
        // Passes null for the bean class. getHospitalDetail queries hospital_info2 with the same
        // hospital_id key and passes HospitalIntroduceBean01 instead.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/hospital/hospital_info", new Param[]{
                new Param("hospital_id", hospitalId)
        }, null, successListener);
    }

    /**
     * 提交预约信息
     *
     * @param patientId
     * @param schedulingId
     * @param schedulingSubsectionId
     * @param schedulingWeekId
     * @param registrationInterval
     * @param successListener
     */
    public static void registrationAdd(String patientId, String schedulingId, String schedulingSubsectionId
            , String schedulingWeekId, String registrationInterval, SuccessListener successListener) {
        // Submits through CommontNetMethod.upLoad2 rather than getReturnResult, so no result class
        // is given; the five identifiers are sent unchanged.
        CommontNetMethod.upLoad2("http://api.medical.example/api/registration/registration_add", new Param[]{
                new Param("patient_id", patientId),
                new Param("scheduling_id", schedulingId),
                new Param("scheduling_subsection_id", schedulingSubsectionId),
                new Param("scheduling_week_id", schedulingWeekId),
                new Param("registration_interval", registrationInterval),
        }, successListener);
    }

    /**
     * 得到预约信息
     *
     * @param registrationId
     * @param successListener
     */
    public static void getRegistrationPay(String registrationId, SuccessListener successListener) {
        // Single key registration_id; RegistrationPayBean is given as the result class.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/registration/get_registration_pay", new Param[]{
                new Param("registration_id", registrationId)
        }, RegistrationPayBean.class, successListener);
    }

    /**
     * 得到主页的联系人列表
     */
    public static void getHomeContactList(SuccessListener successListener) {
        // user_id is read through Utils.getValue when the call is built, so the request carries
        // whatever that lookup returns at that moment.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/app_html/get_contacts_list", new Param[]{
                new Param("user_id", Utils.getValue("user_id"))
        }, HomeContactListbean.class, successListener);
    }

    /**
     * 得到地图的附近的医院
     *
     * @param curPage
     * @param name
     * @param province_id
     * @param city_id
     * @param keshi_id
     * @param disease_id
     * @param lat
     * @param lng
     * @param radius
     * @param sort
     * @param order
     * @param successListener
     */
    public static void getMapHospitalList(int curPage,
                                          String name,
                                          String province_id,
                                          String city_id,
                                          String keshi_id,
                                          String disease_id,
                                          String lat,
                                          String lng,
                                          String radius,
                                          String sort,
                                          String order,
                                          SuccessListener successListener) {
        // curPage is an int turned into text, e.g. 3 becomes "3". radius is sent under the key
        // "raidus" like the other list calls. lat comes before lng in this signature, the reverse
        // of getHospitalList.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/hospital/hospital_searchList",
                new Param[]{
                        new Param("page", String.valueOf(curPage)),
                        new Param("name", name),
                        new Param("province_id", province_id),
                        new Param("city_id", city_id),
                        new Param("keshi_id", keshi_id),
                        new Param("disease_id", disease_id),
                        new Param("lat", lat),
                        new Param("lng", lng),
                        new Param("raidus", radius),
                        new Param("sort", sort),
                        new Param("order", order),
                }, HospitalListBean.class, successListener);
    }

    /**
     * 得到医院的详细内容
     *
     * @param hospitalId
     * @param successListener
     */
    public static void getHospitalDetail(String hospitalId, SuccessListener successListener) {
        // Same hospital_id key as getHisHospitalDetail, but it uses the hospital_info2 endpoint
        // and passes HospitalIntroduceBean01 as the result class.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/hospital/hospital_info2", new Param[]{
                new Param("hospital_id", hospitalId),
        }, HospitalIntroduceBean01.class, successListener);
    }

    /**
     * 得到医院的评论
     *
     * @param page
     * @param hospitalId
     * @param successListener
     */
    public static void getHospitalComments(int page, String hospitalId, SuccessListener successListener) {
        // page is converted with String.valueOf, e.g. 1 becomes "1", and is sent after
        // hospital_id.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/hospital/hospital_comment_list", new Param[]{
                new Param("hospital_id", hospitalId),
                new Param("page", String.valueOf(page))
        }, HospitalCommentListBean.class, successListener);
    }

    /**
     * 得到app广告图片
     *
     * @param successListener
     */
    public static void getAdPic(SuccessListener successListener) {
        CommontNetMethod.getReturnResult("http://api.medical.example/api/slide/slide_list",
                new Param[]{
                        new Param("cat_id", "4")//返回app的轮播图片
                },
                AdPicBean.class,
                successListener);
    }

    /**
     * 获取未读消息总数
     */
    public static void getUnReadMsg(String type, String isRead, SuccessListener successListener) {
        // The user is sent under uid, taken from the stored user_id value. type and isRead pass
        // through unchanged.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/common/getMessageCount", new Param[]{
                new Param("is_read", isRead),
                new Param("uid", Utils.getValue("user_id")),
                new Param("type", type),
        }, UnReadMsgBean.class, successListener);
    }

    /**
     * Passes null for both the parameter array and the bean class, so this method adds no user
     * field.
     */
    public static void getCartList(SuccessListener successListener) {
        CommontNetMethod.getReturnResult("http://api.medical.example/api/car/car_list", null, null, successListener);
    }

    /**
     * Goes through CommontNetMethod.upLoad with cart_id and the new num exactly as given; no
     * result class is supplied.
     */
    public static void changeCartCount(String cartId, String num, SuccessListener successListener) {
        CommontNetMethod.upLoad("http://api.medical.example/api/car/car_update", new Param[]{
                new Param("cart_id", cartId),
                new Param("num", num),
        }, successListener);
    }

    /**
     * cartIdArray is a single string sent under cart_id_array. Nothing here splits or joins it, so
     * the caller must build the list text.
     */
    public static void cartDelete(String cartIdArray, SuccessListener successListener) {
        CommontNetMethod.upLoad("http://api.medical.example/api/car/car_del", new Param[]{
                new Param("cart_id_array", cartIdArray)
        }, successListener);
    }

    /**
     * 获取科室列表
     *
     * @param hospitalId
     * @param successListener
     */
    public static void getDepartmentList(String hospitalId, SuccessListener successListener) {
        CommontNetMethod.getReturnResult("http://api.medical.example/api/hospital/keshi_list", new Param[]{
                new Param("hospital_id", hospitalId)
        }, HisHospitalDepartmentListBean.class, successListener);
    }

    /**
     * 删除好友
     *
     * @param friendIm
     * @param successListener
     */
    public static void deleteFriend(String friendIm, SuccessListener successListener) {
        // The current side is the stored im_user value under my_number, and the other party goes
        // under friend_number. getFriendDetail and isFriend send the same pair of keys.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/im2/deleteFriend", new Param[]{
                new Param("my_number", Utils.getValue("im_user")),
                new Param("friend_number", friendIm)
        }, DeleteFriendBean.class, successListener);
    }

    /**
     * 得到联系人列表 好友列表
     *
     * @param params
     * @param successListener
     */
    public static void getFriendList(Param[] params, SuccessListener successListener) {
        // Takes a finished Param array from the caller instead of building one, so the caller
        // chooses every key; getGroupInfo works the same way.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/im2/showFriends", params, ContactListBean.class, successListener);
    }

    /**
     * 得到非好友用户信息
     *
     * @param friendIm
     * @param successListener
     */
    public static void getUser(String friendIm, SuccessListener successListener) {
        // Here the friendIm passed in is itself sent as my_number, with no friend_number. The
        // other friend calls put the stored im_user under that key.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/im2/getUser", new Param[]{
                new Param("my_number", friendIm)
        }, NotFriendUser.class, successListener);
    }

    /**
     * 得到联系人详细 好友的详细信息
     *
     * @param friendIm
     * @param successListener
     */
    public static void getFriendDetail(String friendIm, SuccessListener successListener) {
        CommontNetMethod.getReturnResult("http://api.medical.example/api/im2/getFriendDetail", new Param[]{
                new Param("my_number", Utils.getValue("im_user")),
                new Param("friend_number", friendIm),
        }, FriendDetailBean.class, successListener);
    }

    /**
     * 是不是联系人
     *
     * @param friendIM
     * @param successListener
     */
    public static void isFriend(String friendIM, SuccessListener successListener) {
        CommontNetMethod.getReturnResult("http://api.medical.example/api/im2/isFriend", new Param[]{
                new Param("my_number", Utils.getValue("im_user")),
                new Param("friend_number", friendIM),
        }, IsFriendBean.class, successListener);
    }

    /**
     * 从网络获取群详情
     *
     * @param params
     * @param successListener
     */
    public static void getGroupInfo(Param[] params, SuccessListener successListener) {
        CommontNetMethod.getReturnResult("http://api.medical.example/api/im2/getGroupUsers", params, GroupDetailBean.class, successListener);
    }

    /**
     * 退出群聊
     *
     * @param groupId
     * @param successListener
     */
    public static void ExistGroup(String groupId, SuccessListener successListener) {
        // The leaving member is always the stored im_user sent as my_number, never a member chosen
        // by the caller.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/im2/quitGroup", new Param[]{
                new Param("group_id", groupId),
                new Param("my_number", Utils.getValue("im_user"))
        }, ExistGroupBean.class, successListener);
    }

    /**
     * 修改群名称
     *
     * @param groupId
     * @param groupName
     * @param successListener
     */
    public static void changeGroupName(String groupId, String groupName, SuccessListener successListener) {
        // desc and maxusers are always sent as empty strings; only group_name carries a value the
        // caller chooses.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/im2/modifyGroupInfo", new Param[]{
                new Param("group_id", groupId),
                new Param("group_name", groupName),
                new Param("desc", ""),
                new Param("maxusers", "")
        }, ChangeGroupName.class, successListener);
    }

    /**
     * 添加群成员
     *
     * @param groupId
     * @param members
     * @param successListener
     */
    public static void addMember(String groupId, String members, SuccessListener successListener) {
        // members is one preformatted string under members_im. moveMember sends its member string
        // under a different key, im_numbers.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/im2/addGroupMember", new Param[]{
                new Param("group_id", groupId),
                new Param("members_im", members)
        }, AddMembers.class, successListener);
    }

    /**
     * 删除群成员
     *
     * @param groupId
     * @param members
     * @param successListener
     */
    public static void moveMember(String groupId, String members, SuccessListener successListener) {
        CommontNetMethod.getReturnResult("http://api.medical.example/api/im2/deleteGroupMember", new Param[]{
                new Param("group_id", groupId),
                new Param("im_numbers", members)
        }, MoveMembers.class, successListener);
    }

    /**
     * 修改群成员的昵称
     *
     * @param groupId
     * @param nickName
     * @param successListener
     */
    public static void changeMemberGroupNickName(String groupId, String nickName, SuccessListener successListener) {
        CommontNetMethod.getReturnResult("http://api.medical.example/api/im2/modifyGroupMemberNickname", new Param[]{
                new Param("group_id", groupId),
                new Param("nickname", nickName)
        }, ChangeGroupNickName.class, successListener);
    }

    /**
     * 更换群主
     *
     * @param groupId
     * @param newOwner
     * @param successListener
     */
    public static void changeGroupOwner(String groupId, String newOwner, SuccessListener successListener) {
        CommontNetMethod.getReturnResult("http://api.medical.example/api/im2/changeGroupOwner", new Param[]{
                new Param("group_id", groupId),
                new Param("newowner_im", newOwner)
        }, ChangeGroupOwner.class, successListener);
    }

    /**
     * 添加咨询记录
     *
     * @param toHxId
     * @param healthyFileId
     * @param referId
     * @param successListener
     */
    public static void userConsultAdd(String toHxId, String healthyFileId, String referId, SuccessListener successListener) {
        // from_id is the stored user_id and to_id is the target passed in. type is fixed to "1"
        // for every consult record added here.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/consult_userlist/user_consult_add", new Param[]{
                new Param("from_id", Utils.getValue("user_id")),
                new Param("to_id", toHxId),
                new Param("type", "1"),
                new Param("healthy_file_id", healthyFileId),
                new Param("refer_id", referId)
        }, ResultBean.class, successListener);
    }

    //医生评论接口
    public static void doctorComment(String doctorId, int serviceScore, int skillScore, String comment, SuccessListener successListener) {
        // The two int scores become text by concatenation, e.g. 4 becomes "4". order_id is always
        // sent as "1", and user_id comes from the stored value.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/user/doctor_comment", new Param[]{
                new Param("user_id", Utils.getValue("user_id")),
                new Param("doctor_id", doctorId),
                new Param("service_score", serviceScore + ""),
                new Param("skill_score", skillScore + ""),
                new Param("comment", comment),
                new Param("order_id", "1")
        }, ResultBean.class, successListener);
    }

    /**
     * 注销用户
     *
     * @param phone
     * @param successListener
     */
    public static void accountCancellation(String phone, SuccessListener successListener) {
        // This is the one call here that uses https. It identifies the account only by the phone
        // passed in and adds no stored user id.
        CommontNetMethod.getReturnResult("https://api.medical.example/api/user_center/del_user", new Param[]{
                new Param("phone", phone)
        }, ResultBean.class, successListener);
    }

    /**
     * 登出
     */
    public static void logout(Activity activity, boolean isDeleteAccount) {
        // The params are built on the caller's thread before the task is queued, so the user_id
        // sent is the one in place when logout is called.
        Param[] params = new Param[]{new Param("user_id", Utils.getValue("user_id"))};
        // Runs the request on a pool thread from ThreadPoolFactory, and everything that follows
        // happens inside that task.
        ThreadPoolFactory.getNormalPool().execute(() -> {
            ResponseBean result = new CommonProtocol().load("http://api.medical.example/api/user_center/logout", params);
            // A null result shows the web_error string. A non-null result whose status is not "1"
            // shows the server's error text instead.
            if (result != null) {
                // Status "1" is the only success path. The local login is cleared and
                // BaseActivity.exit runs before the login screen is started with the isLogout
                // extra set to true.
                if (result.getStatus().equals("1")) {
                    Utils.removeLogin();
                    BaseActivity.exit();
                    activity.startActivity(new Intent(activity, LoginActivity.class).putExtra("isLogout", true));
                    // The saved my_count and my_password values are blanked only when the account
                    // is being deleted; an ordinary logout leaves them in place.
                    if (isDeleteAccount) {
                        Utils.putValue("my_count", "");
                        Utils.putValue("my_password", "");
                    }
                    // The calling activity is finished last, after the login screen has been
                    // started from it.
                    activity.finish();
                } else {
                    // The toast is posted through UIUtils.runOnUiThread because this code runs on
                    // the pool thread, and Android widgets must be touched on the main thread.
                    UIUtils.runOnUiThread(() -> UIUtils.toast(result.getError()));
                }
            } else
                UIUtils.runOnUiThread(() -> UIUtils.toast(activity.getString(R.string.web_error)));
        });
    }

    //检查更新
    public static void checkUpgrade(String type, SuccessListener successListener) {
        // type is the only parameter and goes out unchanged; UpgradeResultBean is given as the
        // result class.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/app_version/get_version", new Param[]{
                new Param("type", type)
        }, UpgradeResultBean.class, successListener);
    }

    /**
     * 医生排班
     *
     * @param doctorId        医生ID
     * @param hospitalId      医院ID
     * @param weekStartDate   开始时间
     * @param weekEndDate     结束时间
     * @param successListener 成功的回调
     */
    public static void doctorSchedule(String doctorId,
                                      String hospitalId,
                                      long weekStartDate,
                                      long weekEndDate,
                                      SuccessListener successListener) {
        // Both long values are formatted with the pattern yyyy-MM-dd through
        // WDateUtils.formatDate, so the server receives day strings and any time-of-day part is
        // dropped.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/v1/doctor_schedule/index", new Param[]{
                new Param("doctor_id", doctorId),
                new Param("hospital_id", hospitalId),
                new Param("week_start_date", WDateUtils.formatDate(weekStartDate, "yyyy-MM-dd")),
                new Param("week_end_date", WDateUtils.formatDate(weekEndDate, "yyyy-MM-dd"))
        }, DoctorScheduleResultBean.class, successListener);

    }


    /**
     * 预约
     *
     * @param doctorId         医生ID
     * @param doctorInfo       界面传过来的医生
     * @param scheduleSubBean  预约时间的时间段
     * @param homeContactBean  患者
     * @param mobile           电话
     * @param diseaseName
     * @param registrationType 预约来源类型
     * @param successListener  预约成功
     */
    public static void appointment(String doctorId,
                                   FindDoctorBean.DoctorList doctorInfo,
                                   DoctorScheduleResultBean.ScheduleSubBean scheduleSubBean,
                                   HomeContactBean homeContactBean,
                                   String mobile,
                                   String diseaseName,
                                   int registrationType,
                                   SuccessListener successListener) {
        // registration_type is always "1"; the registrationType argument goes out as ref_type, and
        // device is fixed at "0". sub_id becomes text by concatenating with "", and hospital_id
        // comes from doctorInfo. registration_date is the schedule_date of the chosen sub-slot, so
        // doctorInfo, scheduleSubBean and homeContactBean must all be non-null.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/v1/patient_order/appointment", new Param[]{
                new Param("doctor_id", doctorId),
                new Param("user_id", Utils.getValue("user_id")),
                new Param("sub_id", "" + scheduleSubBean.sub_id),
                new Param("patient_id", homeContactBean.getId()),
                new Param("hospital_id", "" + doctorInfo.getHospital_id()),
                new Param("registration_date", scheduleSubBean.schedule_date),
                new Param("registration_type", "1"),
                new Param("mobile", mobile),
                new Param("ref_type", "" + registrationType),
                new Param("device", "0"),
                new Param("disease_name", diseaseName),
        }, ResultBean.class, successListener);

    }

    /**
     * 获取分享码
     *
     * @param successListener
     */
    public static void getShareCode(SuccessListener successListener) {
        // Passes null params, so this method adds no user_id; ShareCodeResultBean is given as the
        // result class.
        CommontNetMethod.getReturnResult("http://api.medical.example/api/user/getShareCode", null, ShareCodeResultBean.class, successListener);
    }
}
