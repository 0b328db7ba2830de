/*
 * Wraps the outpatient bill, advice, medicine, waiting, report and prescription endpoints. Each
 * static method builds a fixed array of form parameters and forwards it, with a response class, to
 * CommontNetMethod.getReturnResult. Every array is non-empty, so every request goes through
 * OkHttpClientManager.post. Results arrive later on the handler thread as the raw body plus the
 * parsed object. The methods keep no state and differ only in url, parameter keys and target
 * class.
 */
package medical.gzmedical.com.companyproject.utils.net;

import medical.gzmedical.com.companyproject.manager.OkHttpClientManager;
import medical.gzmedical.com.companyproject.model.user.HisAdviceDetailResponseVo;
import medical.gzmedical.com.companyproject.model.user.HisAdviceListResponseVo;
import medical.gzmedical.com.companyproject.model.user.HisMedicineDetailResponseVo;
import medical.gzmedical.com.companyproject.model.user.HisMedicineListResponseVo;
import medical.gzmedical.com.companyproject.model.user.HisPrescriptionDetailResponseVo;
import medical.gzmedical.com.companyproject.model.user.HisPrescriptionListResponseVo;
import medical.gzmedical.com.companyproject.model.user.HisReportCheckingDetailResponseVo;
import medical.gzmedical.com.companyproject.model.user.HisReportInspectionDetailResponseVo;
import medical.gzmedical.com.companyproject.model.user.HisReportInspectionListResponseVo;
import medical.gzmedical.com.companyproject.model.user.HisWaitingListResponseVo;
import medical.gzmedical.com.companyproject.model.user.OutpatientServicePayBean;
import medical.gzmedical.com.companyproject.model.user.WaitForPayDetailBean;

/**
 * 发现病历相关的POST请求
 */

public class FindNetUtils {

    //------------>门诊服务的请求列表
    // 门诊缴费页面 获取就诊单
    public static void getBill(String pageSize,String page, String type,SuccessListener successListener) {
        // pageSize comes before page in this signature. For example, getBill("10","1","0",l) posts
        // pageSize=10, page=1 and type=0, with the values sent unchanged as strings.
        CommontNetMethod.getReturnResult("https://api.medical.example/api/App.Bill/index",
                new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("pageSize", pageSize),
                        new OkHttpClientManager.Param("page", page),
                        new OkHttpClientManager.Param("type", type)}, OutpatientServicePayBean.class, successListener);
    }

    public static void getBillDetail(String pkg_id,SuccessListener successListener){
        // pkg_id is the only parameter, and the reply is parsed into WaitForPayDetailBean.
        CommontNetMethod.getReturnResult("https://api.medical.example/api/App.Bill/detail",
                new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("pkg_id",pkg_id)
                },WaitForPayDetailBean.class,successListener);
    }
    //------------->

    //------------>就诊中的请求列表
    //医嘱列表
    public static void getAdvice(String numPage,String pageSize,SuccessListener successListener){
        // The numPage argument is sent under the key page, and it comes first in both the
        // signature and the array.
        CommontNetMethod.getReturnResult("https://api.medical.example/api/App.Advice/index",
                new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("page",numPage),
                        new OkHttpClientManager.Param("pageSize",pageSize)
                },HisAdviceListResponseVo.class,successListener);
    }

    //医嘱详情
    public static void getAdviceDetail(String adviceId,SuccessListener successListener){
        // The advice id goes out under the plain key id, not adviceId.
        CommontNetMethod.getReturnResult("https://api.medical.example/api/App.Advice/detail",
                new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("id",adviceId)
                },HisAdviceDetailResponseVo.class,successListener);
    }
    //门诊缴费页面 待开药列表,就诊记录列表

    public static void getMedicineList(String page,String pageSize,String status,
                                       SuccessListener successListener) {
        // status is sent under the key receive_status and placed first in the array, ahead of the
        // paging keys.
        CommontNetMethod.getReturnResult("https://api.medical.example/api/App.Medicines/index",
                new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("receive_status",status),
                        new OkHttpClientManager.Param("page", page),
                        new OkHttpClientManager.Param("pageSize", pageSize)}, HisMedicineListResponseVo.class, successListener);
    }
    //获取处方详情
    public static void getMedicineDetail(String pkg_id,SuccessListener successListener){
        // Uses the same pkg_id key as getBillDetail but calls the Medicines endpoint and parses
        // into HisMedicineDetailResponseVo.
        CommontNetMethod.getReturnResult("https://api.medical.example/api/App.Medicines/detail",
                new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("pkg_id",pkg_id)
                }, HisMedicineDetailResponseVo.class,successListener);
    }

    //门诊服务等待列表接口
    public static void getWaiting(String page,String pageSize,SuccessListener successListener){
        // Sends only the paging keys, page and pageSize, with no status filter.
        CommontNetMethod.getReturnResult("https://api.medical.example/api/App.Waiting/index",
                new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("page",page),
                        new OkHttpClientManager.Param("pageSize",pageSize)
                },HisWaitingListResponseVo.class,successListener);
    }

    //就诊记录>>检验
    public static void getReport(String page, String pageSize,String status,SuccessListener successListener) {
        // Here status keeps its own key name, unlike getMedicineList, and the reply is parsed as
        // an inspection report list.
        CommontNetMethod.getReturnResult("https://api.medical.example/api/App.Report/index",
                new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("status", status),
                        new OkHttpClientManager.Param("pageSize", pageSize),
                        new OkHttpClientManager.Param("page", page)}, HisReportInspectionListResponseVo.class, successListener);
    }
    //检查报告详情
    public static void getCheckReportDetail(String sub_id,SuccessListener successListener){
        // Check and inspection report details take the same sub_id key. They differ only in
        // endpoint, detail here and detailLab in getInspectionReportDetail, and in target class,
        // so the caller picks the method by report kind.
        CommontNetMethod.getReturnResult("https://api.medical.example/api/App.Report/detail",
                new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("sub_id",sub_id)
                },HisReportCheckingDetailResponseVo.class,successListener);
    }
    //检验报告详情
    public static void getInspectionReportDetail(String sub_id,SuccessListener successListener){
        // Calls detailLab and parses into HisReportInspectionDetailResponseVo.
        CommontNetMethod.getReturnResult("https://api.medical.example/api/App.Report/detailLab",
                new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("sub_id",sub_id)
                },HisReportInspectionDetailResponseVo.class,successListener);
    }


    //就诊记录>>处方
    public static void getPrescription(String pageSize,String page,SuccessListener successListener){
        // pageSize comes before page in both the signature and the array, as in getBill.
        CommontNetMethod.getReturnResult("https://api.medical.example/api/App.Prescription/index",
                new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("pageSize",pageSize),
                new OkHttpClientManager.Param("page",page)
        },HisPrescriptionListResponseVo.class,successListener);
    }

    //处方详情
    public static void getPrescriptionDetail(String id,SuccessListener successListener){
        // The prescription id goes out under the key id, the same key getAdviceDetail uses on its
        // own endpoint.
        CommontNetMethod.getReturnResult("https://api.medical.example/api/App.Prescription/detail",
                new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("id",id)
                },HisPrescriptionDetailResponseVo.class,successListener);
    }

}
