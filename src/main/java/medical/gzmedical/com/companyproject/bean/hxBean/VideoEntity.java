package medical.gzmedical.com.companyproject.bean.hxBean;

/**
 * 视频信息实体类
 */
public class VideoEntity {

    /**
     * Public fields without accessors; callers read and write them directly.
     */
    public String filePath;      //视频的存储路径
    public String title;         //视频的标题
    public int ID;   //视频ID
    public int duration;         //视频时长
    public int size;             //视频大小

}
