/*
 * Holds one test result row as thirteen string fields, each with a plain getter and setter that
 * store and return values unchanged, null included.
 */
package medical.gzmedical.com.companyproject.model.user;

/**
 * Without a declared constructor, every field starts null and is filled only through setters.
 */
public class HisReportInspectionDetailItemVo {
    /*
    ins_id			String	内部健康档案号
    inspectionfee_id			String	内部就诊ID
    inspection_name			String	项目名称
    inspection_result			String	项目结果
    inspection_unit			String	项目单位
    inspection_vote			String	项目批次
    inspection_reference			String	项目参考
    open_time			String	开单时间
    result_time			String	结果时间
    inspection_note			String	检验备注
    pkg_id			String	检验包ID
    history_id			String	检验单号
    order_sub_id			String	医嘱ID
     */

    private String ins_id;
    private String inspectionfee_id;
    private String inspection_name;
    /**
     * Result, unit and reference are separate strings, so any comparison of a result with its
     * reference must happen outside this class.
     */
    private String inspection_result;
    private String inspection_unit;
    private String inspection_vote;
    private String inspection_reference;
    /**
     * Both times stay raw strings; nothing here parses, orders or validates them.
     */
    private String open_time;
    private String result_time;
    private String inspection_note;
    /**
     * pkg_id, history_id and order_sub_id are kept as plain strings; this class never links them
     * to other objects.
     */
    private String pkg_id;
    private String history_id;
    private String order_sub_id;


    /**
     * Every getter hands back the stored reference directly, so a field never set reads as null.
     */
    public String getIns_id() {
        return ins_id;
    }

    public void setIns_id(String ins_id) {
        this.ins_id = ins_id;
    }

    public String getInspectionfee_id() {
        return inspectionfee_id;
    }

    public void setInspectionfee_id(String inspectionfee_id) {
        this.inspectionfee_id = inspectionfee_id;
    }

    public String getInspection_name() {
        return inspection_name;
    }

    public void setInspection_name(String inspection_name) {
        this.inspection_name = inspection_name;
    }

    public String getInspection_result() {
        return inspection_result;
    }

    /**
     * Setters accept any string, including null or empty, without trimming or checking.
     */
    public void setInspection_result(String inspection_result) {
        this.inspection_result = inspection_result;
    }

    public String getInspection_unit() {
        return inspection_unit;
    }

    public void setInspection_unit(String inspection_unit) {
        this.inspection_unit = inspection_unit;
    }

    public String getInspection_vote() {
        return inspection_vote;
    }

    public void setInspection_vote(String inspection_vote) {
        this.inspection_vote = inspection_vote;
    }

    public String getInspection_reference() {
        return inspection_reference;
    }

    public void setInspection_reference(String inspection_reference) {
        this.inspection_reference = inspection_reference;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getResult_time() {
        return result_time;
    }

    public void setResult_time(String result_time) {
        this.result_time = result_time;
    }

    public String getInspection_note() {
        return inspection_note;
    }

    public void setInspection_note(String inspection_note) {
        this.inspection_note = inspection_note;
    }

    public String getPkg_id() {
        return pkg_id;
    }

    public void setPkg_id(String pkg_id) {
        this.pkg_id = pkg_id;
    }

    public String getHistory_id() {
        return history_id;
    }

    public void setHistory_id(String history_id) {
        this.history_id = history_id;
    }

    public String getOrder_sub_id() {
        return order_sub_id;
    }

    public void setOrder_sub_id(String order_sub_id) {
        this.order_sub_id = order_sub_id;
    }
}
