/*
 * Builds and shows an AlertDialog in the Dialog style with a given layout as its content. The
 * dialog is placed by a Gravity value, spans the activity display's full width and wraps its
 * content in height.
 */
package medical.gzmedical.com.companyproject.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import medical.gzmedical.com.companyproject.R;

/**
 * Each call keeps its window and display in locals, so no dialog outlives its activity through these fields.
 */
public class BaseDialog {

    public static Window dialogWindow;
    public static View view;
    public static Display d;

    //根据布局调试显示和位置
    public static AlertDialog getBaseDialog(Context context, Activity activity, int resource, int location){
        AlertDialog alertDialog=new AlertDialog.Builder(context,R.style.Dialog).create();
        final Window dialogWindow = alertDialog.getWindow();
        // The dialog is shown first so AlertDialog sets up its own window content; only then does
        // setContentView replace it with the inflated layout.
        alertDialog.show();
        // Inflated with a null parent, so the layout root's XML size params are ignored and the
        // width is set on the window below instead.
        final View view = LayoutInflater.from(context).inflate(resource, null);
        alertDialog.getWindow().setContentView(view);
        dialogWindow.setGravity(location);
        final Display d = activity.getWindowManager().getDefaultDisplay();//为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); //获取对话框当前的参数值
        // The width is the display's full pixel width, so the dialog reaches both screen edges;
        // location, such as Gravity.BOTTOM, decides where it sits.
        p.width = d.getWidth();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);

        return alertDialog;
    }

}
