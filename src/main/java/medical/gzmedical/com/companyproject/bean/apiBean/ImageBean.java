package medical.gzmedical.com.companyproject.bean.apiBean;

/**
 * Answer of an image upload: status ("1" on success), error, and the stored image id, or for the
 * head-image upload the new head_img path.
 */
public class ImageBean {
    private String status;
    private String error;
    private String id;
    private String head_img;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    @Override
    public String toString() {
        return "ImageBean{" +
            "status='" + status + '\'' +
            ", error='" + error + '\'' +
            ", id='" + id + '\'' +
            ", head_img='" + head_img + '\'' +
            '}';
    }
}
