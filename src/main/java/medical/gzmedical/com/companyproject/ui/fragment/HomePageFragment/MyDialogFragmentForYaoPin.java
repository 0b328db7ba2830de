/*
 * Shows a title-less dialog with a countdown and closes it after three seconds. On the first
 * onResume it posts three delayed messages to its own handler. At one and two seconds the handler
 * rewrites the label, and at three seconds it dismisses the dialog. A handler given through
 * setHandle also receives message 101 at three seconds.
 */
package medical.gzmedical.com.companyproject.ui.fragment.HomePageFragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import medical.gzmedical.com.companyproject.R;

public class MyDialogFragmentForYaoPin extends DialogFragment
{
    View view;
    TextView tv1;

    private Handler mFHandler;

    // Counts down in the text and closes the dialog after three seconds
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 100:
                    tv1.setText("2秒后自动跳转..");
                    break;
                case 101:
                    dismiss();
                    break;
                // Message 102 is posted for 2000 ms, after 100 at 1000 ms, so the label counts
                // down from two to one even though the codes are not in numeric order.
                case 102:
                    tv1.setText("1秒后自动跳转.");
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.MyDialogFragmentForYaoPin);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.popup_yaopin_item, null);
        tv1=view.findViewById(R.id.textView69);

        return view;
    }


    /**
     * Limits the posting to the first resume of this instance, so a later resume neither restarts
     * the countdown nor queues a second dismiss.
     */
    boolean isFrist =true;
    @Override
    public void onResume() {
        super.onResume();
        if (isFrist) {
            mHandler.sendEmptyMessageDelayed(100,1000);
            mHandler.sendEmptyMessageDelayed(102,2000);
            mHandler.sendEmptyMessageDelayed(101,3000);
            // mFHandler is set through setHandle and is null after the system recreates this
            // dialog. It gets 101 with the same 3000 ms delay as this dialog's own dismiss.
            if (mFHandler != null) {
                mFHandler.sendEmptyMessageDelayed(101,3000);
            }

            isFrist=false;
        }
    }

    /**
     * Has to be called before the first onResume. After that point the only 101 message has
     * already been posted, so a later handler is never notified.
     */
    public void setHandle( Handler handler){
        mFHandler=handler;
    }

}
