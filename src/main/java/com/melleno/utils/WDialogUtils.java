/*
 * Builds and shows modal Android dialogs from layout resources: a one-button notice, a two-button
 * confirm, a text editor, a vertical option list, a two-column option grid, a two-column
 * multi-select grid and a form with two or three fields. Each builder inflates its layout into a
 * new Dialog themed with R.style.Dialog, fills in the title and button labels, wires clicks to a
 * listener subclass and calls show(). Every listener extends one base class whose no-op onBackDown
 * and onFinal are driven by setDialogBackDown for the back key. The buttons call their specific
 * callback, usually followed by onFinal, and then dismiss. The dialog is never returned, so
 * callers learn results only through these callbacks or, for multi-select, through the boolean
 * array they passed in.
 */
package com.melleno.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melleno.R;

/**
 * Keeps no state of its own; each call builds a fresh Dialog, so two calls show two independent
 * dialogs.
 */
public class WDialogUtils {

    /**
     * 构建一个确认对话框，可通过 isCanClickBack 参数，实现是否可以按下back键，还可重写 onBackDown
     * 方法，实现back按下后的事件。
     *
     * @param context                   调用的页面上下文
     * @param title                     dialog的标题
     * @param content                   dialog的内容
     * @param confirmText               关闭dialog的文字
     * @param onConfirmDialogClickListener confirm、final、back按下时的回调
     */
    public static void createConfirmDialog(Context context, String title,
                                           String content, String confirmText, OnConfirmDialogClickListener onConfirmDialogClickListener) {
        // Passes true for isCanClickBack, so the back key reaches onBackDown and onFinal and then
        // closes the dialog normally.
        createConfirmDialog(context, title, content, confirmText, true, onConfirmDialogClickListener);
    }

    /**
     * 构建一个确认对话框
     *
     * @param context                   调用的页面上下文
     * @param title                     dialog的标题
     * @param content                   dialog的内容
     * @param confirmText               关闭dialog的文字
     * @param isCanClickBack            back是否可以按下
     * @param onConfirmDialogClickListener confirm、final、back按下时的回调
     */
    public static void createConfirmDialog(Context context, String title,
                                           String content, String confirmText, boolean isCanClickBack, OnConfirmDialogClickListener onConfirmDialogClickListener) {
        Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_confirm);
        // When FLAG_NOT_FOCUSABLE is not set, setting FLAG_ALT_FOCUSABLE_IM keeps this window from
        // interacting with the input method. The editor and add-option builders leave this flag
        // off, so their text fields can receive typing.
        if (dialog.getWindow() != null)
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Touching outside does not close the dialog; only a button, or back when it is allowed,
        // does.
        dialog.setCanceledOnTouchOutside(false);
        // Installs the back-key handling; when isCanClickBack is false the back key is swallowed
        // and the listener is never told.
        setDialogBackDown(dialog, isCanClickBack, onConfirmDialogClickListener);

        // findViewById on the dialog searches the content set above, so it must follow
        // setContentView. Each id must exist in dialog_confirm, or setText throws on the null
        // result.
        TextView titleText = dialog.findViewById(R.id.w_tools_dialog_title_id);
        titleText.setText(title);

        TextView contentText = dialog.findViewById(R.id.w_tools_dialog_content_id);
        contentText.setText(content);

        TextView confirmText1 = dialog.findViewById(R.id.w_tools_dialog_confirm_id);
        confirmText1.setText(confirmText);
        // This button calls only onConfirmClick, not onFinal, so in this dialog onFinal is reached
        // only through the back key.
        confirmText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmDialogClickListener != null) {
                    onConfirmDialogClickListener.onConfirmClick();
                }
                // Dismissal happens even when the listener is null, so the button always closes
                // the dialog.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 构建一个确认对话框，点击确认，取消，或者back都会回调 onFinal 方法
     *
     * @param context                           调用的页面上下文
     * @param title                             dialog的标题
     * @param content                           dialog的内容
     * @param confirmText                       关闭dialog的文字1
     * @param cancelText                        关闭dialog的文字2
     * @param onConfirmDialogClickListener      confirm、final、back按下时的回调
     */
    public static void createConfirmAndCancelDialog(Context context,
                                                    String title, final String content, String confirmText,
                                                    String cancelText, OnConfirmAndCancelDialogClickListener onConfirmDialogClickListener) {
        // Defaults isCanClickBack to true, the same as the single-button overload.
        createConfirmAndCancelDialog(context, title, content, confirmText, cancelText, true, onConfirmDialogClickListener);
    }

    /**
     * 构建一个确认对话框，点击确认、取消、或者back都会回调 onFinal 方法
     *
     * @param context                           调用的页面上下文
     * @param title                             dialog的标题
     * @param content                           dialog的内容
     * @param confirmText                       关闭dialog的文字1
     * @param cancelText                        关闭dialog的文字2
     * @param isCanClickBack                    back是否可以按下
     * @param onConfirmAndCancelDialogClickListener confirm、cancel、final、back按下时的回调
     */
    public static void createConfirmAndCancelDialog(Context context,
                                                    String title, final String content, String confirmText,
                                                    String cancelText, boolean isCanClickBack, final OnConfirmAndCancelDialogClickListener onConfirmAndCancelDialogClickListener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        // Uses dialog_confirm_cancel, which must hold both a cancel and a confirm id in addition
        // to the title and content.
        dialog.setContentView(R.layout.dialog_confirm_cancel);
        if (dialog.getWindow() != null)
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setCanceledOnTouchOutside(false);
        setDialogBackDown(dialog, isCanClickBack, onConfirmAndCancelDialogClickListener);

        TextView titleText = dialog.findViewById(R.id.w_tools_dialog_title_id);
        titleText.setText(title);

        TextView contentText = dialog.findViewById(R.id.w_tools_dialog_content_id);
        contentText.setText(content);

        TextView concelText1 = dialog.findViewById(R.id.w_tools_dialog_cancel_id);
        concelText1.setText(cancelText);
        // Cancel runs onCancelClick and then onFinal. Both are skipped when the listener is null,
        // and the dismiss still happens.
        concelText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmAndCancelDialogClickListener != null) {
                    onConfirmAndCancelDialogClickListener.onCancelClick();
                    onConfirmAndCancelDialogClickListener.onFinal();
                }
                dialog.dismiss();
            }
        });

        TextView confirmText1 = dialog.findViewById(R.id.w_tools_dialog_confirm_id);
        confirmText1.setText(confirmText);
        // Confirm uses the same order as cancel: first the specific callback, then onFinal, then
        // dismiss. Code shared by both buttons can therefore sit in onFinal.
        confirmText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmAndCancelDialogClickListener != null) {
                    onConfirmAndCancelDialogClickListener.onConfirmClick();
                    onConfirmAndCancelDialogClickListener.onFinal();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Starts the editor with empty text.
     */
    public static void createEditorDialog(Context context,
                                          String title, String confirmText, String cancelText,
                                          OnEditorDialogClickListener onEditorDialogClickListener) {
        createEditorDialog(context, title, "", confirmText, cancelText, onEditorDialogClickListener);
    }

    public static void createEditorDialog(Context context,
                                          String title, final String content,
                                          String confirmText, String cancelText,
                                          OnEditorDialogClickListener onEditorDialogClickListener) {
        // Passes the -1 input-type sentinel, which the full builder checks before overriding the
        // layout's input type.
        createEditorDialog(context, title, content,
                -1, confirmText, cancelText, onEditorDialogClickListener);
    }

    public static void createEditorDialog(Context context,
                                          String title, final String content, int inputType,
                                          String confirmText, String cancelText,
                                          OnEditorDialogClickListener onEditorDialogClickListener) {
        // Defaults isCanClickBack to true.
        createEditorDialog(context, title, content, inputType, confirmText, cancelText, true, onEditorDialogClickListener);
    }

    public static void createEditorDialog(final Context context,
                                          String title, final String content, int inputType,
                                          String confirmText, String cancelText,
                                          boolean isCanClickBack,
                                          final OnEditorDialogClickListener onEditorDialogClickListener) {
        // Unlike the list and confirm builders, this one sets neither FLAG_ALT_FOCUSABLE_IM nor
        // setCanceledOnTouchOutside(false).
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_editor);

        TextView titleText = dialog.findViewById(R.id.w_tools_dialog_title_id);
        titleText.setText(title);

        setDialogBackDown(dialog, isCanClickBack, onEditorDialogClickListener);

        final EditText contentView = dialog.findViewById(R.id.w_tools_dialog_content_editor_id);
        // The EditText is handed to the listener before show(), so any callback, including
        // onBackDown, can read or change the field directly. With a null listener this step is
        // skipped.
        if (onEditorDialogClickListener != null) {
            onEditorDialogClickListener.view = contentView;
        }
        // -1 保留布局中的输入类型
        if (inputType != -1) {
            contentView.setInputType(inputType);
        }
        // TextUtils.isEmpty treats null and "" alike, so a null content yields an empty field
        // instead of a failure in length(). For "abc", setSelection(3) places the cursor after the
        // last character.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
            contentView.setSelection(content.length());
        } else {
            contentView.setText("");
        }

        TextView concelText1 = dialog.findViewById(R.id.w_tools_dialog_cancel_id);
        concelText1.setText(cancelText);
        concelText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEditorDialogClickListener != null) {
                    // isHideSoftInput returns false unless the subclass overrides it. When it
                    // returns true, WDeviceUtils.hideSoftInput is called with the tapped button
                    // before any callback runs.
                    if (onEditorDialogClickListener.isHideSoftInput()) {
                        WDeviceUtils.hideSoftInput(context, v);
                    }

                    onEditorDialogClickListener.onCancelClick();
                    onEditorDialogClickListener.onFinal();
                }
                dialog.dismiss();
            }
        });

        TextView confirmText1 = dialog.findViewById(R.id.w_tools_dialog_confirm_id);
        confirmText1.setText(confirmText);
        confirmText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEditorDialogClickListener != null) {
                    if (onEditorDialogClickListener.isHideSoftInput()) {
                        WDeviceUtils.hideSoftInput(context, v);
                    }

                    // The text is read at click time, so it reflects the user's edits; it is
                    // passed as-is and may be empty.
                    onEditorDialogClickListener.onConfirmClick(contentView.getText().toString());
                    onEditorDialogClickListener.onFinal();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void createOptionsDialog(Context context, String title, String[] options,
                                           String cancelText, OnOptionsDialogClickListener onOptionsDialogClickListener) {
        // Defaults isCanClickBack to true.
        createOptionsDialog(context, title, options, cancelText, true, onOptionsDialogClickListener);
    }

    public static void createOptionsDialog(Context context, String title, String[] options,
                                           String cancelText, boolean isCanClickBack, final OnOptionsDialogClickListener onOptionsDialogClickListener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_options);
        if (dialog.getWindow() != null)
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setCanceledOnTouchOutside(false);
        setDialogBackDown(dialog, isCanClickBack, onOptionsDialogClickListener);

        TextView titleText = dialog.findViewById(R.id.w_tools_dialog_title_id);
        titleText.setText(title);

        //进行选项
        LinearLayout optionsLayout = dialog.findViewById(R.id.w_tools_dialog_options_content_id);
        // One listener is shared by every option row. It identifies the row by the label text and
        // by the Integer index stored as the view's tag.
        View.OnClickListener onOptionsClickLister = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unboxing cast relies on the tag set in the loop below. The dialog closes
                // even when the listener is null.
                if (onOptionsDialogClickListener != null && v instanceof TextView) {
                    onOptionsDialogClickListener.onOptionClick(((TextView) v).getText().toString(), (Integer) v.getTag());
                    onOptionsDialogClickListener.onFinal();
                }
                dialog.dismiss();
            }
        };
        // An empty array leaves only the cancel button. With three options the layout receives row
        // 0, divider, row 1, divider, row 2.
        for (int i = 0; i < options.length; i++) {
            String option = options[i];
            TextView optionView = new TextView(context);
            optionView.setText(option);
            optionView.setGravity(Gravity.CENTER);
            optionView.setTextColor(Color.BLACK);
            // Each row is 50 dp tall, converted to pixels by WDeviceUtils.dipToPx, and spans the
            // full width of the list.
            optionView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    WDeviceUtils.dipToPx(context, 50)));
            // The index travels with the view, so two options with the same label can still be
            // told apart in onOptionClick.
            optionView.setTag(i);
            optionView.setOnClickListener(onOptionsClickLister);
            optionsLayout.addView(optionView);

            // Dividers go only between rows, never after the last. Each divider is 1 dp high and
            // inset 10 dp on both sides.
            if (i != options.length - 1) {
                View lineView = new View(context);
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        WDeviceUtils.dipToPx(context, 1));
                lineParams.setMargins(WDeviceUtils.dipToPx(context, 10), 0, WDeviceUtils.dipToPx(context, 10), 0);
                lineView.setLayoutParams(lineParams);
                lineView.setBackgroundColor(Color.GRAY);
                optionsLayout.addView(lineView);
            }
        }
        TextView concelText = dialog.findViewById(R.id.w_tools_dialog_cancel_id);
        concelText.setText(cancelText);
        concelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOptionsDialogClickListener != null) {
                    onOptionsDialogClickListener.onCancelClick();
                    onOptionsDialogClickListener.onFinal();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void createTabulationDialog(Context context, String title, String[] options,
                                              String cancelText, OnOptionsDialogClickListener onOptionsDialogClickListener) {
        // Defaults isCanClickBack to true.
        createTabulationDialog(context, title, options, cancelText, true, onOptionsDialogClickListener);
    }

    public static void createTabulationDialog(final Context context, String title,
                                              final String[] options, String cancelText, boolean isCanClickBack, final OnOptionsDialogClickListener onOptionsDialogClickListener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_tabulation);
        if (dialog.getWindow() != null)
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setCanceledOnTouchOutside(false);
        setDialogBackDown(dialog, isCanClickBack, onOptionsDialogClickListener);

        TextView titleText = dialog.findViewById(R.id.w_tools_dialog_title_id);
        titleText.setText(title);

        //进行选项
        RecyclerView optionsLayout = dialog.findViewById(R.id.w_tools_dialog_options_content_id);

        // Two columns, matching the spanCount used by the item decoration below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only an odd count's last item spans both columns. With 5 options, position 4 is
                // last and 5 % 2 == 1, so the rows are [0,1], [2,3], [4 alone]. With 4 options,
                // every item spans 1.
                if (position == options.length - 1) {
                    if (options.length % 2 == 1) {
                        return 2;
                    }
                }
                return 1;
            }
        });
        optionsLayout.setLayoutManager(gridLayoutManager);
        // Adds a 1-pixel top offset to every item past the first row and a 1-pixel left offset to
        // odd positions. This works because only the last item can span two columns, so every row
        // starts at an even position.
        optionsLayout.addItemDecoration(new RecyclerView.ItemDecoration() {

            private int space = 1;//左上线的宽度
            private int pos;//Item position
            private int spanCount = 2;//列数

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The position is recomputed on every call; the field only carries it to the
                // checks below.
                pos = parent.getChildAdapterPosition(view);

                if (pos > spanCount - 1) {  //第一排都不用画上线
                    outRect.top = space;
                }

                if (pos % spanCount == 1) {  //右列画左线
                    outRect.left = space;
                }
            }
        });

        //点击事件
        final View.OnClickListener onOptionsClickLister = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same contract as the vertical list: the label text and the position tag from
                // onBindViewHolder are passed on, followed by onFinal, and the dialog is
                // dismissed.
                if (onOptionsDialogClickListener != null && v instanceof TextView) {
                    onOptionsDialogClickListener.onOptionClick(((TextView) v).getText().toString(), (Integer) v.getTag());
                    onOptionsDialogClickListener.onFinal();
                }
                dialog.dismiss();
            }
        };
        optionsLayout.setAdapter(new TabulationDialogAdapter() {
            @Override
            public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each holder gets a white, centered, 50 dp TextView wired to the shared listener.
                // Text and tag are set later in bind, because holders are recycled across
                // positions.
                TextView optionView = new TextView(context);
                optionView.setBackgroundColor(Color.WHITE);
                optionView.setGravity(Gravity.CENTER);
                optionView.setTextColor(Color.BLACK);
                ViewGroup.LayoutParams textParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        WDeviceUtils.dipToPx(context, 50));
                optionView.setLayoutParams(textParams);
                optionView.setOnClickListener(onOptionsClickLister);
                return new OptionViewHolder(optionView);
            }

            @Override
            public void onBindViewHolder(OptionViewHolder holder, int position) {
                TextView option = holder.option;
                // The tag is refreshed on each bind, so a recycled view always reports its current
                // position.
                option.setText(options[position]);
                option.setTag(position);
            }

            @Override
            public int getItemCount() {
                return options.length;
            }
        });
        TextView concelText = dialog.findViewById(R.id.w_tools_dialog_cancel_id);
        concelText.setText(cancelText);
        concelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOptionsDialogClickListener != null) {
                    onOptionsDialogClickListener.onCancelClick();
                    onOptionsDialogClickListener.onFinal();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Multiple choice over options, with checked holding the on/off state of each option by index.
     */
    public static void createMultipleSelectionDialog(final Context context, String title,
                                                     final String[] options, final boolean[] checked,
                                                     String cancelText, boolean isCanClickBack, final OnOptionsDialogClickListener onOptionsDialogClickListener) {
        // Reuses dialog_tabulation and the same two-column span and offset setup as
        // createTabulationDialog. Only the adapter differs: clicks toggle entries in checked
        // instead of closing the dialog.
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_tabulation);
        if (dialog.getWindow() != null)
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setCanceledOnTouchOutside(false);
        setDialogBackDown(dialog, isCanClickBack, onOptionsDialogClickListener);

        TextView titleText = dialog.findViewById(R.id.w_tools_dialog_title_id);
        titleText.setText(title);

        //进行选项
        RecyclerView optionsLayout = dialog.findViewById(R.id.w_tools_dialog_options_content_id);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == options.length - 1) {
                    if (options.length % 2 == 1) {
                        return 2;
                    }
                }
                return 1;
            }
        });
        optionsLayout.setLayoutManager(gridLayoutManager);
        optionsLayout.addItemDecoration(new RecyclerView.ItemDecoration() {

            private int space = 1;//左上线的宽度
            private int pos;//Item position
            private int spanCount = 2;//列数

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                pos = parent.getChildAdapterPosition(view);

                if (pos > spanCount - 1) {  //第一排都不用画上线
                    outRect.top = space;
                }

                if (pos % spanCount == 1) {  //右列画左线
                    outRect.left = space;
                }
            }
        });

        //点击事件
        optionsLayout.setAdapter(new TabulationDialogAdapter() {
            // Created once per adapter and shared by every holder that onCreateViewHolder makes.
            View.OnClickListener onOptionsClickLister = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the adapter position set in onBindViewHolder, and it indexes both
                    // options and checked. So checked must be at least as long as options.
                    int index = (int) v.getTag();
                    // 选中第一项时清除其余选项，选中其余项时清除第一项
                    if (index == 0) {
                        // With checked = [false, true, true], tapping 0 clears indices 1 and 2 and
                        // then toggles 0, giving [true, false, false]. Tapping 0 again only
                        // toggles it off, leaving nothing selected. Tapping 2 afterward clears 0
                        // and gives [false, false, true].
                        if (!checked[index]) {
                            // Clears up to checked.length, which can exceed options.length.
                            for (int i = 1; i < checked.length; i++) {
                                checked[i] = false;
                            }
                        }
                    } else {
                        checked[0] = false;
                    }
                    // The caller's checked array is changed in place, so it holds the current
                    // selection once the dialog closes. Option clicks never call the listener or
                    // dismiss; only cancel and back do.
                    checked[index] = !checked[index];
                    // Rebinds every row, so the rows cleared by the rule above also get their
                    // backgrounds redrawn.
                    notifyDataSetChanged();
                }
            };

            @Override
            public void onBindViewHolder(OptionViewHolder holder, int position) {
                TextView option = holder.option;
                // Both branches set a background, because a recycled view would otherwise keep the
                // highlight of the position it showed before.
                if (checked[position]) {
                    option.setBackground(context.getResources().getDrawable(R.drawable.pitch_on_bg));
                } else {
                    option.setBackgroundColor(Color.WHITE);
                }
                option.setText(options[position]);
                option.setTag(position);
            }

            @Override
            public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // No background is set here; onBindViewHolder chooses it from checked on every
                // bind.
                TextView optionView = new TextView(context);
                optionView.setGravity(Gravity.CENTER);
                optionView.setTextColor(Color.BLACK);
                ViewGroup.LayoutParams textParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        WDeviceUtils.dipToPx(context, 50));
                optionView.setLayoutParams(textParams);
                optionView.setOnClickListener(onOptionsClickLister);
                return new OptionViewHolder(optionView);
            }

            @Override
            public int getItemCount() {
                return options.length;
            }
        });
        TextView concelText = dialog.findViewById(R.id.w_tools_dialog_cancel_id);
        concelText.setText(cancelText);
        concelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOptionsDialogClickListener != null) {
                    onOptionsDialogClickListener.onCancelClick();
                    onOptionsDialogClickListener.onFinal();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void createAddOptionDialog(Context context, String title,
                                             final String hint, final String hint1, final String hint2, int hintSize,
                                             String confirmText, String cancelText,
                                             boolean isCanClickBack,
                                             final OnAddOptionDialogClickListener onAddOptionDialogClickListener) {
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        // Like the editor dialog, this one sets neither FLAG_ALT_FOCUSABLE_IM nor
        // setCanceledOnTouchOutside(false).
        dialog.setContentView(R.layout.dialog_add_option);

        TextView titleText = dialog.findViewById(R.id.w_tools_dialog_title_id);
        titleText.setText(title);

        setDialogBackDown(dialog, isCanClickBack, onAddOptionDialogClickListener);

        final EditText contentView = dialog.findViewById(R.id.w_tools_dialog_content_editor_id);
        final EditText contentView1 = dialog.findViewById(R.id.w_tools_dialog_content_editor1_id);
        final EditText contentView2 = dialog.findViewById(R.id.w_tools_dialog_content_editor2_id);
        contentView.setHint(hint);
        contentView1.setHint(hint1);
        // A hintSize below 3 hides the third field and ignores hint2. For example, 2 shows two
        // fields and 3 shows all three.
        if (hintSize < 3) {
            contentView2.setVisibility(View.GONE);
        } else {
            contentView2.setHint(hint2);
        }

        TextView concelText1 = dialog.findViewById(R.id.w_tools_dialog_cancel_id);
        concelText1.setText(cancelText);
        // Cancel calls onCancelClick without onFinal; in this dialog onFinal runs only after
        // onBackDown on the back key.
        concelText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddOptionDialogClickListener != null) {
                    onAddOptionDialogClickListener.onCancelClick();
                }
                dialog.dismiss();
            }
        });

        TextView confirmText1 = dialog.findViewById(R.id.w_tools_dialog_confirm_id);
        confirmText1.setText(confirmText);
        confirmText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddOptionDialogClickListener != null) {
                    // The three field texts are passed in layout order. The third is still read
                    // when hidden, so it gives whatever text that field holds.
                    onAddOptionDialogClickListener.onConfirmClick(contentView.getText().toString(),
                            contentView1.getText().toString(), contentView2.getText().toString());
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * @param dialog                需要监听back键的对话框
     * @param isCanClickBack        back键是否可以按下
     * @param dialogClickListener   对话框点击事件监听
     */
    private static void setDialogBackDown(final Dialog dialog, final boolean isCanClickBack,
                                          final DialogClickListener dialogClickListener) {
        // Replaces any key listener set on this dialog before. The dialog parameter of onKey
        // shadows the outer one and is not used.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes both the down and the up events of back, so neither the
                // callbacks nor the default closing happen. Other keys fall through to the checks
                // below.
                if (!isCanClickBack) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                }

                if (dialogClickListener != null && keyCode == KeyEvent.KEYCODE_BACK) {
                    // Callbacks run only on ACTION_DOWN, so the up event of the same press does
                    // not repeat them. onBackDown always comes before onFinal.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        dialogClickListener.onBackDown();
                        dialogClickListener.onFinal();
                    }
                }

                // Returning false lets the dialog's default back handling proceed after the
                // callbacks.
                return false;
            }
        });
    }

    /**
     * Base of every listener type here, with no-op defaults so subclasses override only what they
     * need. setDialogBackDown takes this type, so it accepts any of them.
     */
    private static class DialogClickListener {
        public void onBackDown() {
        }

        /**
         * Called after the button-specific callback on most button paths, and after onBackDown on
         * the back key, whenever a listener is given.
         */
        public void onFinal() {

        }
    }

    /**
     * 确认按钮对话框回调
     */
    public abstract static class OnConfirmDialogClickListener extends DialogClickListener {
        /**
         * Called when the single button is tapped, before dismiss; createConfirmDialog does not
         * follow it with onFinal.
         */
        protected abstract void onConfirmClick();
    }

    /**
     * Used by createConfirmAndCancelDialog, where each button callback is followed by onFinal.
     */
    public abstract static class OnConfirmAndCancelDialogClickListener extends DialogClickListener {
        protected abstract void onConfirmClick();

        protected abstract void onCancelClick();
    }

    public abstract static class OnEditorDialogClickListener extends DialogClickListener {
        /**
         * Set by createEditorDialog to the dialog's EditText before it is shown; null until then.
         */
        protected View view;

        /**
         * Override to return true to have WDeviceUtils.hideSoftInput called before either button's
         * callbacks.
         */
        protected boolean isHideSoftInput() {
            return false;
        }

        /**
         * Receives the editor's text as it is at the moment confirm is tapped.
         */
        protected abstract void onConfirmClick(String s);

        protected abstract void onCancelClick();
    }

    /**
     * Shared by the list, grid and multi-select builders; in the multi-select grid, option taps do
     * not reach onOptionClick.
     */
    public abstract static class OnOptionsDialogClickListener extends DialogClickListener {
        /**
         * Receives the option's label and its index into the options array.
         */
        protected abstract void onOptionClick(String s, int i);

        protected abstract void onCancelClick();
    }

    public abstract static class OnBluetoothDialogClickListener extends DialogClickListener {
        protected abstract void onOptionClick(String s, int i);

        protected abstract void onBluetooth2Click(RelativeLayout bluetooth2Layout);

        protected abstract void onBluetooth4Click(RelativeLayout bluetooth4Layout);

        protected abstract void onCancelClick();
    }

    public abstract static class OnAddOptionDialogClickListener extends DialogClickListener {
        /**
         * Receives the three field texts in layout order; the third can come from a hidden field.
         */
        protected abstract void onConfirmClick(String name, String users, String grade);

        protected abstract void onCancelClick();
    }

    /**
     * Abstract base whose anonymous subclasses in the grid builders supply the view creation,
     * binding and item count.
     */
    abstract static class TabulationDialogAdapter extends RecyclerView.Adapter<TabulationDialogAdapter.OptionViewHolder> {
        /**
         * Keeps the row's TextView, so binding can set text, tag and background without looking
         * the view up.
         */
        class OptionViewHolder extends RecyclerView.ViewHolder {
            TextView option;

            OptionViewHolder(TextView option) {
                super(option);
                this.option = option;
            }
        }
    }
}
