/*
 * Shows a confirmation sheet for leaving a group. The message defaults to the exit-group hint but
 * is replaced by a deleteToast extra when one is passed. The exit button sets RESULT_OK before
 * closing. Cancel or a touch the views do not consume closes without setting a result.
 */
package medical.gzmedical.com.companyproject.ui.activity.hxActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import medical.gzmedical.com.companyproject.R;

/**
 * 自己实现dialog中间显示,点击dialog外面，dialog消失
 * 
 */
public class ExitGroupDialog extends Activity {
	private Button exitBtn;
	private Button cancleBtn;
	private View view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = View.inflate(this, R.layout.em_logout_actionsheet, null);
		setContentView(view);
		initData();
	}


	public void initData() {
		TextView text_tip = view.findViewById(R.id.tv_text);
		exitBtn = view.findViewById(R.id.btn_exit);
		cancleBtn = view.findViewById(R.id.button);
		
		text_tip.setText(R.string.exit_group_hint);
		String deleteToast = getIntent().getStringExtra("deleteToast");
		// Only a non-null extra replaces the default hint, so an empty string still overrides it.
		if (null != deleteToast) {
		    text_tip.setText(deleteToast);
		}
		
		exitBtn.setText(R.string.exit_group);
		initListener();
	}

	public void initListener() {
		exitBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				confirmExit();
			}
		});

		cancleBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cancel();

			}
		});
	}

	public void confirmExit() {
		// The result is set before finish() so the caller receives RESULT_OK.
		setResult(RESULT_OK);
		finish();
	}

	public void cancel() {
		finish();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}
}
