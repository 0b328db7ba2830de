/*
 * Bottom share dialog for the current user's invite QR code. On init it requests the share code
 * through NetUtils, writes the invite code into the hint, and shows a QR bitmap. That bitmap is
 * either downloaded with Glide when share_qr_code looks like an image address, or encoded locally
 * from the text. The bitmap is kept in the dialog's qrBitmap field. The two WeChat buttons pass it
 * to shareToWeChat, which sends an image message with a small JPEG thumbnail to a chat or to the
 * timeline. Until the bitmap exists, sharing only shows a toast.
 */
package medical.gzmedical.com.companyproject.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melleno.dialog.WToolsDataBindingDialog;
import com.melleno.utils.WToolsQRCodeUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.ShareCodeResultBean;
import medical.gzmedical.com.companyproject.databinding.DialogShareBinding;
import medical.gzmedical.com.companyproject.utils.net.NetUtils;
import medical.gzmedical.com.companyproject.utils.net.SuccessListener;

/**
 * 分享应用：底部弹窗显示当前用户的分享二维码和邀请码，可把二维码图片分享给微信好友或朋友圈。
 */
public class ShareUtils {

    /**
     * The same id is passed both to createWXAPI and to registerApp.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Side in pixels of a QR code drawn here from the share text.
     */
    private static final int QR_SIZE = 400;
    /**
     * WeChat refuses a thumbnail over 32 KB, so the thumbnail is kept small.
     */
    private static final int THUMB_SIZE = 120;

    public static void showDialog(final Activity activity) {
        // The dialog inflates dialog_share; qrBitmap lives on the dialog instance, so each
        // showDialog call starts without an image.
        new WToolsDataBindingDialog<DialogShareBinding>(activity, R.layout.dialog_share) {
            /**
             * The QR code on show, and the image that is shared. Null until the share code arrives.
             */
            private Bitmap qrBitmap;

            @Override
            protected void onInitView() {
                // This loading text is replaced by whatever loadShareCode reports.
                dialogDataBinding.shareHint.setText("正在获取分享二维码...");
                dialogDataBinding.wxHint.setText("分享到微信好友 / 朋友圈");
                dialogDataBinding.cancel.setText("取消");
                setOnDialogViewClick(dialogDataBinding.shareWX);
                setOnDialogViewClick(dialogDataBinding.sharePYQ);
                // The close button and the cancel button both close the dialog; cancel does so
                // through returnCancelButton.
                setOnDialogViewClick(dialogDataBinding.closeBtn);
                loadShareCode();
            }

            @Override
            protected View returnCancelButton() {
                return dialogDataBinding.cancel;
            }

            @Override
            protected int gravityState() {
                return Gravity.BOTTOM;
            }

            @Override
            protected boolean canCanceledOnTouchOutside() {
                return true;
            }

            @Override
            public void onClick(View v) {
                if (v == dialogDataBinding.closeBtn) {
                    dismiss();
                } else if (v == dialogDataBinding.shareWX) {
                    // qrBitmap may still be null here; shareToWeChat handles that with a toast.
                    shareToWeChat(activity, qrBitmap, SendMessageToWX.Req.WXSceneSession);
                } else if (v == dialogDataBinding.sharePYQ) {
                    shareToWeChat(activity, qrBitmap, SendMessageToWX.Req.WXSceneTimeline);
                }
            }

            private void loadShareCode() {
                NetUtils.getShareCode(new SuccessListener() {
                    @Override
                    public void onSuccess(String response, Object parseObject) {
                        // This relies on NetUtils having parsed the reply into a
                        // ShareCodeResultBean.
                        ShareCodeResultBean bean = (ShareCodeResultBean) parseObject;
                        if (bean == null) {
                            dialogDataBinding.shareHint.setText("获取分享二维码失败");
                        } else if (bean.status != 1 || bean.data == null) {
                            // Only status 1 with data counts as success. Otherwise the server's
                            // msg is shown, or a generic failure text when msg is empty.
                            dialogDataBinding.shareHint.setText(TextUtils.isEmpty(bean.msg) ? "获取分享二维码失败" : bean.msg);
                        } else {
                            // The invite code is appended only when present; otherwise only the
                            // download hint shows.
                            if (!TextUtils.isEmpty(bean.data.share_code)) {
                                dialogDataBinding.shareHint.setText("扫描二维码下载APP，我的邀请码：" + bean.data.share_code);
                            } else {
                                dialogDataBinding.shareHint.setText("扫描二维码下载APP");
                            }
                            // An empty share_qr_code is handled inside showQrCode, which shows the
                            // "none" hint.
                            showQrCode(bean.data.share_qr_code);
                        }
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        dialogDataBinding.shareHint.setText("获取分享二维码失败");
                        UIUtils.toast(errorMessage);
                    }
                });
            }

            /**
             * share_qr_code is either the address of a QR image, which is downloaded, or the text
             * to put in the code, which is encoded here.
             */
            private void showQrCode(String qrCode) {
                if (TextUtils.isEmpty(qrCode)) {
                    dialogDataBinding.shareHint.setText("暂无分享二维码");
                    return;
                }
                // isImageUrl decides whether to download the image or encode the text.
                if (isImageUrl(qrCode)) {
                    // Glide is tied to the activity's lifecycle and delivers the bitmap on the
                    // main thread.
                    Glide.with(activity).asBitmap().load(qrCode).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // qrBitmap is set only on success. After a failed load it stays null,
                            // so the share buttons just show a toast.
                            qrBitmap = resource;
                            dialogDataBinding.qrCodeImage.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            dialogDataBinding.shareHint.setText("分享二维码加载失败");
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
                } else {
                    // Plain text or a non-image address is drawn as a QR_SIZE by QR_SIZE code
                    // right away.
                    qrBitmap = WToolsQRCodeUtils.createQrCode(qrCode, QR_SIZE);
                    dialogDataBinding.qrCodeImage.setImageBitmap(qrBitmap);
                }
            }
        }.show();
    }

    private static boolean isImageUrl(String s) {
        // Trims and lowercases first. For example, an address ending in ".PNG?v=2" becomes
        // ".png?v=2" and then, after the cut below, ends in ".png".
        String lower = s.trim().toLowerCase(Locale.ROOT);
        if (!lower.startsWith("http://") && !lower.startsWith("https://")) {
            return false;
        }
        // Only the part before '?' is checked, so query parameters do not hide the file extension.
        int query = lower.indexOf('?');
        String path = query >= 0 ? lower.substring(0, query) : lower;
        return path.endsWith(".png") || path.endsWith(".jpg") || path.endsWith(".jpeg")
                || path.endsWith(".gif") || path.endsWith(".webp") || path.endsWith(".bmp");
    }

    private static void shareToWeChat(Activity activity, Bitmap qrBitmap, int scene) {
        // qrBitmap is null until the share code and image have loaded.
        if (qrBitmap == null) {
            UIUtils.toast("分享二维码还未加载完成");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true);
        // Nothing is sent when WeChat is absent; the user only sees a toast.
        if (!api.isWXAppInstalled()) {
            UIUtils.toast("您还未安装微信客户端");
            return;
        }
        // The app is registered before each send so that sendReq is accepted.
        api.registerApp(WX_APP_ID);

        WXMediaMessage msg = new WXMediaMessage();
        // The full bitmap is sent as the image; the thumbnail below is a separate copy.
        msg.mediaObject = new WXImageObject(qrBitmap);
        // The thumbnail is scaled to 120x120 whatever the source size (for example, 400x400
        // shrinks to 120x120) and then stored as JPEG at quality 80.
        Bitmap thumb = Bitmap.createScaledBitmap(qrBitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        msg.thumbData = out.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A timestamp-based transaction string labels this request so WeChat's reply can be
        // matched to it.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends to a chat; WXSceneTimeline posts to the timeline.
        req.scene = scene;
        // true only means the request was handed to WeChat, not that the user finished sharing.
        if (!api.sendReq(req)) {
            UIUtils.toast("分享失败");
        }
    }
}
