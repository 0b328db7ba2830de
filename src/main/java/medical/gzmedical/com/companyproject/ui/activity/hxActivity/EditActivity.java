/*
 * Shows a titled text field prefilled from the Intent's title and data extras. The editable extra,
 * false if absent, enables or disables the field, the clear icon and the save button together.
 * save returns the current text under data with RESULT_OK and closes. back closes without setting
 * a result.
 */
package medical.gzmedical.com.companyproject.ui.activity.hxActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import medical.gzmedical.com.companyproject.R;

public class EditActivity extends Activity {
	private EditText editText;
	private ImageView clearText;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.em_activity_edit);
        
        editText = (EditText) findViewById(R.id.edittext);
		clearText = (ImageView) findViewById(R.id.iv_clear);
        
		String title = getIntent().getStringExtra("title");
        String data = getIntent().getStringExtra("data");
        // A missing extra yields false, so the screen is read-only unless the caller asks
        // otherwise.
        Boolean editable = getIntent().getBooleanExtra("editable",false);
        
        if(title != null){
        	((TextView)findViewById(R.id.tv_title)).setText(title);
        }
        
        if(data != null){
        	editText.setText(data);
        }
        
        editText.setEnabled(editable);
        // Places the cursor after the prefilled text, for example at position 5 for five
        // characters.
        editText.setSelection(editText.length());
        
        clearText.setEnabled(editable);
        clearText.setClickable(editable);
        
        findViewById(R.id.btn_save).setEnabled(editable);
        
        clearText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				editText.setText("");
			}
		});
    }
	
	/**
	 * save
	 * @param v
	 */
	public void save(View v) {
		// The text is returned under the same key, data, that supplies the initial content.
		setResult(RESULT_OK, new Intent().putExtra("data", editText.getText().toString()));
		finish();
	}
	
	/**
	 * back
	 * @param view
	 */
	public void back(View view) {
		finish();
	}
}
