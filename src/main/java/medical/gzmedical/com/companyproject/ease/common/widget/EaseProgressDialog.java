/*
 * Builds and shows a loading dialog that always uses the light dialog style. A caller sets options
 * on the Builder, and build creates the dialog and applies them. show does the same and also
 * displays it. The Builder keeps only settings, so each build or show call gives a new, separate
 * dialog.
 */
package medical.gzmedical.com.companyproject.ease.common.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import medical.gzmedical.com.companyproject.R;

/**
 * Loading Dialog
 *
 */
public class EaseProgressDialog extends ProgressDialog {

	protected EaseProgressDialog(Context context) {
		// Theme id 0 leaves the theme to the platform's default for dialogs; build never uses this
		// constructor.
		this(context, 0);
	}
	
	protected EaseProgressDialog(Context context, int themeResId) {
		super(context, themeResId);
	}
	
	public static class Builder{
	    private Context mContext;
	    private boolean cancelable;
	    private String message;
	    private boolean canceledOnTouchOutside;
	    private DialogInterface.OnCancelListener cancelListener;
	    
	    public Builder(Context context) {
            mContext = context;
        }
	    
	    public Builder setLoadingMessage(int msg){
	        // The id is turned into text at once with the builder's context, so it must name a
	        // string resource.
	        message = mContext.getString(msg);
	        return this;
	    }
	    
	    public Builder setLoadingMessage(String msg){
	        message = msg;
	        return this;
	    }

	    public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }
	    
	    public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }
	    
	    public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }
	    
	    public EaseProgressDialog build(){
	        // Options left unset keep Java defaults: not cancelable, not cancelled on an outside
	        // touch, a null message and no cancel listener.
	        EaseProgressDialog progressDialog = new EaseProgressDialog(mContext, R.style.Dialog_Light);
	        progressDialog.setCancelable(cancelable);
            progressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            progressDialog.setMessage(message);
            progressDialog.setOnCancelListener(cancelListener);
	        return progressDialog;
	    }
	    
	    public EaseProgressDialog show(){
	        EaseProgressDialog progressDialog = build();
	        progressDialog.show();
	        return progressDialog;
	    }
	}
}
