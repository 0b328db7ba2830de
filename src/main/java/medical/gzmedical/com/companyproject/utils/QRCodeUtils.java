package medical.gzmedical.com.companyproject.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.zxing.activity.CaptureActivity;

import java.util.Locale;

import medical.gzmedical.com.companyproject.ui.activity.MainActivity;
import medical.gzmedical.com.companyproject.ui.activity.QRCodeScanResultShowActivity;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.WebsiteActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.ContactListActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.FriendDetailActivity;
import medical.gzmedical.com.companyproject.ui.activity.messageActivity.SelectAddContactWayActivity;

/**
 * 二维码扫描：startScan 申请相机权限后打开扫描页，扫描页以结果码 0xA1 和 "qr_scan_result" 返回扫描内容，
 * 调用页面在 onActivityResult 中把内容交给 dealWithResult 处理。
 */
public class QRCodeUtils {

    /**
     * Asks for the camera permission under permissionRequestCode, then opens the scanner with
     * requestCode. The result goes to activity's onActivityResult.
     */
    public static void startScan(final Activity activity, int permissionRequestCode, final int requestCode) {
        if (activity == null) {
            return;
        }
        PermissionUtils2.checkAndRequestPermission(activity, Manifest.permission.CAMERA, permissionRequestCode,
                new PermissionUtils2.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        activity.startActivityForResult(new Intent(activity, CaptureActivity.class), requestCode);
                    }
                });
    }

    /**
     * A web address opens in the in-app browser. On the contact pages and Home the code is a user's IM
     * account (the one "我的二维码" shows), so that user's detail page opens, where they can be
     * added. Anything else is shown as text.
     */
    public static void dealWithResult(Activity activity, String result) {
        if (activity == null) {
            return;
        }
        String content = result == null ? "" : result.trim();
        if (TextUtils.isEmpty(content)) {
            UIUtils.centerToast("未识别到二维码内容");
            return;
        }
        String lower = content.toLowerCase(Locale.ROOT);
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            activity.startActivity(new Intent(activity, WebsiteActivity.class)
                    .putExtra("title", "").putExtra("url", content));
        } else if (activity instanceof ContactListActivity || activity instanceof SelectAddContactWayActivity
                || activity instanceof MainActivity) {
            if (content.equals(Utils.getValue("im_user"))) {
                UIUtils.centerToast("不能添加自己为好友");
                return;
            }
            activity.startActivity(new Intent(activity, FriendDetailActivity.class).putExtra("userId", content));
        } else {
            activity.startActivity(new Intent(activity, QRCodeScanResultShowActivity.class)
                    .putExtra("scanResult", content));
        }
    }
}
