/*
 * Shows a dialog pinned to the bottom of the screen with three text buttons: take photo, choose
 * from album and cancel. onCreate stretches the window to full width and sets its animation style.
 * The first two buttons forward to the listeners set by the caller and fall back to closing the
 * dialog when none is set. The listeners are read at click time, so they can be set before or
 * after show.
 */
package medical.gzmedical.com.companyproject.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import medical.gzmedical.com.companyproject.R;

/**
 * 底部弹出的选图菜单: 拍照 / 从相册中选择 / 取消.
 * 前两项的点击由调用方通过 setConfirmListener / setMiddleListener 处理 (通常先 dismiss 再打开相机或相册)
 */
public class PhotoBottomMenuDialog extends Dialog {

    private View.OnClickListener confirmListener;
    private View.OnClickListener middleListener;

    public PhotoBottomMenuDialog(Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_photo_bottom_menu);
        // A tap outside the dialog dismisses it.
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Dialog_Anim_Style);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full screen width, with the height taken from the layout's content.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        findViewById(R.id.tv_photo_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is set, the dialog does not close itself; the listener has to
                // call dismiss.
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        findViewById(R.id.tv_photo_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (middleListener != null) {
                    middleListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        findViewById(R.id.tv_photo_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel always just dismisses, with no callback.
                dismiss();
            }
        });
    }

    /**
     * “拍照”的点击
     */
    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    /**
     * “从相册中选择”的点击
     */
    public void setMiddleListener(View.OnClickListener listener) {
        this.middleListener = listener;
    }
}
