/*
 * Shows a prescription form whose fields all come from Intent extras: time, name, sex, age, phone,
 * symptom and rp. The "type" extra decides whether the form is read-only. ButterKnife fills the
 * views in initSuccessView, initData copies the extras into them, and initListener wires clicks
 * according to type.
 */
package medical.gzmedical.com.companyproject.ui.activity.homeActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melleno.utils.WDateUtils;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.ui.activity.BaseActivity;

//处方单
public class PrescribePrescriptionActivity extends BaseActivity implements View.OnClickListener {

    ImageView mBack;
    TextView mTitle;
    TextView time;
    TextView name;
    TextView sex;
    TextView age;
    TextView phone;
    TextView symptom;
    TextView rp;
    TextView submitBtn;


    @Override
    protected View initSuccessView() {
        View view = View.inflate(this, R.layout.activity_prescribe_prescription, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mTitle.setText("处方单");
        // Falls back to today's date as yyyy-MM-dd when the "time" extra is missing or empty.
        time.setText(TextUtils.isEmpty(getIntent().getStringExtra("time")) ? WDateUtils.formatDate(System.currentTimeMillis(),"yyyy-MM-dd") : getIntent().getStringExtra("time"));
        name.setText(intent.getStringExtra("name"));
        // Only "1" shows 男. Any other non-empty value shows 女, and a missing or empty extra leaves
        // the layout's text.
        if(!TextUtils.isEmpty(intent.getStringExtra("sex")))
        sex.setText("1".equals(intent.getStringExtra("sex"))?"男":"女");
        age.setText(intent.getStringExtra("age"));
        phone.setText(intent.getStringExtra("phone"));
        symptom.setText(getIntent().getStringExtra("symptom"));
        rp.setText(getIntent().getStringExtra("rp"));
    }

    @Override
    public void initListener() {
        mBack.setOnClickListener(this);
        // type 1 hides the submit button and registers no clicks on symptom or rp. A missing extra
        // reads as 0 and takes the else branch.
        if(getIntent().getIntExtra("type",0)==1){
            submitBtn.setVisibility(View.GONE);
        }else{
            symptom.setOnClickListener(this);
            rp.setOnClickListener(this);
            submitBtn.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        // Only the back id has a case, so clicks from symptom, rp and submitBtn match nothing
        // here.
        switch (v.getId()) {
            case R.id.exist:
                finish();
                break;
        }
    }
}
