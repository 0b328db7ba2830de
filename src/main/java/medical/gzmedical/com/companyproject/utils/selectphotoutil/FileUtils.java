package medical.gzmedical.com.companyproject.utils.selectphotoutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 选择/拍摄图片用到的文件操作。
 */
public class FileUtils {

    /**
     * 图片保存目录。The pages rebuild the saved file's path by hand as
     * the storage folder + "/Photo_GM/" + name + ".png", so folder and extension must stay as they are.
     */
    private static String sdPath() {
        // read on each save, as the pages read the storage folder when they rebuild the path
        return Environment.getExternalStorageDirectory() + "/Photo_GM/";
    }

    /**
     * Authority of the app's FileProvider (the same one the head-photo crop uses).
     */
    private static final String FILE_PROVIDER_AUTHORITY = "medical.gzmedical.com.companyproject.fileprovider";

    /**
     * 把图片以 PNG 格式保存为 Photo_GM/picName.png，已存在则覆盖。A null bitmap saves nothing.
     */
    public static void saveBitmap(Bitmap bm, String picName) {
        if (bm == null || picName == null) {
            Log.e("FileUtils", "saveBitmap: nothing to save for " + picName);
            return;
        }
        File dir = new File(sdPath());
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e("FileUtils", "saveBitmap: cannot create " + dir);
            return;
        }
        File f = new File(dir, picName + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Uri that another app (the camera) may write to: a FileProvider content uri from Android 7.0
     * on, a file uri before.
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context.getApplicationContext(), FILE_PROVIDER_AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }
}
