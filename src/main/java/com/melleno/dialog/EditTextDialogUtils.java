/*
 * Shows a bottom-anchored dialog with one text field prefilled with the given content, plus clear,
 * cancel and confirm buttons. It subclasses WToolsDataBindingDialog anonymously; confirm hands the
 * current text to the listener and then lets the base class close the dialog.
 */
package com.melleno.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import com.melleno.R;
import com.melleno.databinding.DialogEditTextBinding;
import com.melleno.utils.WDeviceUtils;

public class EditTextDialogUtils {

    public interface OnEditTextDialogConfirmListener {
        void onConfirm(String text);
    }

    public static void showEditDialog(Context context, String content, OnEditTextDialogConfirmListener listener) {
        new WToolsDataBindingDialog<DialogEditTextBinding>(context, R.layout.dialog_edit_text) {

            @Override
            protected void onInitView() {
                dialogDataBinding.editText.setText(content);
                // Routes the clear button through the base dialog's shared click listener, which
                // forwards any view that is neither cancel nor confirm to onClick below.
                setOnDialogViewClick(dialogDataBinding.deleteContext);
            }

            @Override
            public void onClick(View view) {
                if (dialogDataBinding.deleteContext == view) {
                    dialogDataBinding.editText.setText("");
                }
            }

            @Override
            protected View returnCancelButton() {
                return dialogDataBinding.cancelContent;
            }

            @Override
            protected View returnConfirmButton() {
                return dialogDataBinding.confirm;
            }

            @Override
            protected boolean onConfirmClick() {
                listener.onConfirm(dialogDataBinding.editText.getText().toString());
                // The base implementation returns false, which makes the base dialog run onFinal
                // and dismiss.
                return super.onConfirmClick();
            }

            @Override
            protected void afterShow() {
                // Posted to the main looper 200 ms after the show callback, so the keyboard is
                // requested once the dialog window is up.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // 显示键盘
                    WDeviceUtils.showKeyboard(context, dialogDataBinding.editText);
                }, 200);
            }

            @Override
            protected int gravityState() {
                return Gravity.BOTTOM;
            }
        }.show();
    }

}
