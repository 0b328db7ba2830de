/*
 * Asks the user to confirm an update, then downloads the APK into the app's external downloads
 * directory while a progress dialog is shown, and hands the finished file to the installer. The
 * dialog has a single button whose role is stored in its tag: it cancels while downloading,
 * retries after a failure and installs after success. The click handler and the download callbacks
 * share the dialog binding and one download manager instance. A retry cancels the current transfer
 * and calls downloadApk again from the start.
 */
package com.melleno.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.melleno.R;
import com.melleno.databinding.DialogDownloadProgressBinding;
import com.melleno.dialog.WToolsDataBindingDialog;
import com.melleno.manager.OkHttpDownloadManager;

import java.io.File;

public class WAppUpgradeUtils {
    public static void upgradeDialog(Activity activity, String downloadUrl, String fileprovider) {
        // Only the confirm choice starts a download; cancelling leaves the dialog with no further
        // action.
        WDialogUtils.createConfirmAndCancelDialog(activity, "温馨提示", "app有新版本更新!",
                "立即更新", activity.getString(R.string.include_cancel), new WDialogUtils.OnConfirmAndCancelDialogClickListener() {
                    @Override
                    protected void onConfirmClick() {
                        downloadApk(activity, downloadUrl, fileprovider);
                    }

                    @Override
                    protected void onCancelClick() {

                    }
                });
    }

    public static void downloadApk(final Activity activity, final String downloadUrl, final String fileprovider) {
        // Android returns null here when shared storage is unavailable, and then neither a dialog
        // nor a download is started.
        final File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            return;
        }
        final File apkFile = new File(dir, "update_app.apk");
        // Clears a file left by an earlier attempt so that the fixed file name can be reused.
        WFileUtils.deleteFile(apkFile);
        // A one-element array lets the download listener reach the binding that onInitView
        // assigns, since captured locals must be effectively final.
        final DialogDownloadProgressBinding[] dialogView = new DialogDownloadProgressBinding[1];
        final OkHttpDownloadManager okHttpDownloadManager = OkHttpDownloadManager.newInstance();
        new WToolsDataBindingDialog<DialogDownloadProgressBinding>(activity, R.layout.dialog_download_progress, false) {
            @Override
            protected void onInitView() {
                dialogView[0] = dialogDataBinding;
                // The button begins in cancel mode while the transfer runs.
                setTextAndTag(dialogDataBinding.updateBtn, R.string.lb_download_cancel, R.color.black);
                setOnDialogViewClick(dialogDataBinding.updateBtn);
            }

            @Override
            public void onClick(View view) {
                super.onClick(view);
                if (view == dialogDataBinding.updateBtn) {
                    // the button's tag holds the string id of its current action
                    int type = (int) view.getTag();
                    // Each branch compares the tag with the string id most recently passed to
                    // setTextAndTag.
                    if (type == R.string.lb_install) {
                        installApk(activity, apkFile.getPath(), fileprovider);
                    } else if (type == R.string.lb_download_cancel) {
                        hide();
                        okHttpDownloadManager.cancel();
                    } else if (type == R.string.lb_download_retry) {
                        // A retry closes this dialog, and the recursive call then deletes the
                        // partial file and opens a new dialog with a new manager.
                        hide();
                        okHttpDownloadManager.cancel();
                        downloadApk(activity, downloadUrl, fileprovider);
                    }
                }
            }

            @Override
            protected void onBackDown() {
                super.onBackDown();
                // The back key also stops the transfer, not just the dialog.
                okHttpDownloadManager.cancel();
            }
        }.show();
        // The target directory and file name must match apkFile, because installation uses
        // apkFile's path rather than the callback's argument.
        okHttpDownloadManager.download(activity, downloadUrl, dir.getAbsolutePath(), "update_app.apk", new OkHttpDownloadManager.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String file) {
                dialogView[0].progressTxt.setText("下载成功");
                setTextAndTag(dialogView[0].updateBtn, R.string.lb_install, R.color.black);
                // The installer is launched immediately, and the install button lets the user
                // launch it again later.
                installApk(activity, apkFile.getPath(), fileprovider);
            }

            @Override
            public void onDownloading(int progress) {
                dialogView[0].progressBar.setProgress(progress);
                dialogView[0].progressTxt.setText(progress + "%");
            }

            @Override
            public void onDownloadFailed() {
                dialogView[0].progressTxt.setText("下载失败");
                setTextAndTag(dialogView[0].updateBtn, R.string.lb_download_retry, R.color.black);
            }
        });
    }

    /**
     * Stores the resource id as the tag, which is why onClick can cast the tag back to int.
     */
    private static void setTextAndTag(TextView view, int txtId, int colorId) {
        view.setText(view.getContext().getString(txtId));
        view.setTextColor(view.getContext().getResources().getColor(colorId));
        view.setTag(txtId);
    }

    private static void installApk(Context mContext, String apkPath, String fileprovider) {
        WDeviceUtils.installApk(mContext, apkPath, fileprovider);
    }
}
