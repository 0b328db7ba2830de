/*
 * Opens a camera app that writes its photo into the given file, creating the file's folder first;
 * the caller gets the outcome in onActivityResult under requestCode.
 */
package medical.gzmedical.com.companyproject.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;

import medical.gzmedical.com.companyproject.utils.selectphotoutil.FileUtils;

public class FileUtil {

    /**
     * 打开相机拍照，照片写入 file；结果在 onActivityResult(requestCode) 中返回。
     */
    public static void startActionCapture(Activity activity, File file, int requestCode) {
        if (activity == null || file == null) {
            return;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = FileUtils.getUriForFile(activity, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These flags let the camera app write the photo through the content Uri and read it back.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // With no activity that handles the capture intent, startActivityForResult would throw, so
        // the user gets a toast instead.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            Toast.makeText(activity, "未找到可用的相机", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
