/*
 * Mutable holder pairing one picture's file path with its name; both fields stay null until their
 * setters run, and only the path has a getter.
 */
package medical.gzmedical.com.companyproject.utils.selectphotoutil;

/**
 * 一张本地图片：文件路径和文件名。
 */
public class ImageItem {
    private String imagePath;
    private String imageName;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
