/*
 * Base dialog that inflates a data-binding layout as its content and lets subclasses customize it
 * through overridable hooks. The constructor chain ends in init, which sets window flags, inflates
 * the binding into dialogDataBinding, wires the cancel and confirm views from the subclass to one
 * shared click listener, installs back-key handling and then calls onInitView; afterShow runs from
 * the show listener. show() stretches the window to full width, with gravity taken from
 * gravityState. Cancel and confirm hooks return true to keep the dialog open, or false to run
 * onFinal and dismiss.
 */
package com.melleno.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melleno.R;

import java.util.Objects;

public class WToolsDataBindingDialog<T extends ViewDataBinding> extends Dialog {

    protected T dialogDataBinding;

    /**
     * Set from the constructor argument; this initializer is overwritten because field
     * initializers run before the constructor body.
     */
    private boolean isCanClickBack = true;

    /**
     * Field initializers, including dialogOnClickListener, run right after super(), so the
     * listener already exists when init wires buttons to it.
     */
    protected WToolsDataBindingDialog(Context context, int dialogDataBindingLayoutId, int themeResId, boolean isCanClickBack) {
        super(context, themeResId);
        this.isCanClickBack = isCanClickBack;
        init(dialogDataBindingLayoutId);
    }

    protected WToolsDataBindingDialog(Context context, int dialogDataBindingLayoutId) {
        this(context, dialogDataBindingLayoutId, true);
    }

    protected WToolsDataBindingDialog(Context context, int dialogDataBindingLayoutId, boolean isCanClickBack) {
        this(context, dialogDataBindingLayoutId, R.style.Dialog, isCanClickBack);
    }

    private void init(int dialogDataBindingLayoutId) {
        if (getWindow() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setCanceledOnTouchOutside(canCanceledOnTouchOutside());
        // Inflated before returnCancelButton, returnConfirmButton and onInitView are called,
        // because subclass overrides of those read dialogDataBinding.
        dialogDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), dialogDataBindingLayoutId, null, false);
        setContentView(dialogDataBinding.getRoot());

        // A null return means the subclass has no such button, so nothing is wired.
        if (returnCancelButton() != null) {
            returnCancelButton().setOnClickListener(dialogOnClickListener);
        }

        if (returnConfirmButton() != null) {
            returnConfirmButton().setOnClickListener(dialogOnClickListener);
        }

        setDialogBackDown();
        onInitView();
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                afterShow();
            }
        });
    }


    protected void afterShow() {

    }

    protected int gravityState() {
        return Gravity.CENTER;
    }

    @Override
    public void show() {
        // Attributes are changed after super.show(); requireNonNull throws if the dialog has no
        // window. Zeroing the decor view padding lets the MATCH_PARENT width fill the window.
        super.show();
        WindowManager.LayoutParams attributes = Objects.requireNonNull(getWindow()).getAttributes();
        attributes.gravity = gravityState();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }

    private View.OnClickListener dialogOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Compares by identity against the current hook results; any other view registered
            // through setOnDialogViewClick falls through to onClick.
            if (returnCancelButton() == v) {
                if (!onCancelClick()) {
                    onFinal();
                    dismiss();
                }
            } else if (returnConfirmButton() == v) {
                if (!onConfirmClick()) {
                    onFinal();
                    dismiss();
                }
            } else {
                WToolsDataBindingDialog.this.onClick(v);
            }
        }
    };

    protected boolean onCancelClick() {
        return false;
    }

    protected boolean onConfirmClick() {
        return false;
    }

    protected void onInitView() {
    }

    public void onClick(View v) {
    }

    protected void onFinal() {
    }

    protected boolean canCanceledOnTouchOutside() {
        return false;
    }

    /**
     * 是否可以点击返回
     */
    private void setDialogBackDown() {
        setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // When back is disabled the key is consumed for both down and up, so the dialog
                // stays open and no callbacks run.
                if (!isCanClickBack && keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                // Only ACTION_DOWN triggers the callbacks, so one press calls onBackDown and
                // onFinal once; returning false leaves the dialog's own back handling in place.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    onBackDown();
                    onFinal();
                }
                return false;
            }
        });
    }

    protected View returnCancelButton() {
        return null;
    }

    protected View returnConfirmButton() {
        return null;
    }


    protected void onBackDown() {

    }

    protected void setOnDialogViewClick(View view) {
        view.setOnClickListener(dialogOnClickListener);
    }
}
