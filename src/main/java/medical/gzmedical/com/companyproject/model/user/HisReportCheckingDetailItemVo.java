/*
 * Holds one examination report entry as plain string fields, each reached through its own getter
 * and setter with no checks or conversion.
 */
package medical.gzmedical.com.companyproject.model.user;

/**
 * No constructor is declared, so every field stays null until its setter is called.
 */
public class HisReportCheckingDetailItemVo {
    /*
    ins_id	String	内部健康档案号
    inspectionfee_id	String	内部就诊ID
    inspection_img	String	图片路径
    inspection_describe	String	检查所见
    inspection_conclusion	String	检查结论
    open_time	String	开单时间
    result_time	String	结果时间
     */

    private String ins_id;
    private String inspectionfee_id;
    /**
     * Absent from the field table in the block comment above, yet it has accessors like the rest,
     * placed at the end of the class.
     */
    private String inspection_name;
    private String inspection_img;   //报告单的图片路径
    private String inspection_describe;
    private String inspection_conclusion;
    /**
     * Both times are kept as raw strings; nothing here parses them or checks their format or
     * order.
     */
    private String open_time;
    private String result_time;


    /**
     * Getters return the stored reference as is, so callers must handle null for any field never
     * set.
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

    public String getInspection_img() {
        return inspection_img;
    }

    public void setInspection_img(String inspection_img) {
        this.inspection_img = inspection_img;
    }

    public String getInspection_describe() {
        return inspection_describe;
    }

    public void setInspection_describe(String inspection_describe) {
        this.inspection_describe = inspection_describe;
    }

    public String getInspection_conclusion() {
        return inspection_conclusion;
    }

    public void setInspection_conclusion(String inspection_conclusion) {
        this.inspection_conclusion = inspection_conclusion;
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

    /**
     * Accessors for inspection_name follow the same pattern as the others.
     */
    public String getInspection_name() {
        return inspection_name;
    }

    public void setInspection_name(String inspection_name) {
        this.inspection_name = inspection_name;
    }
}
