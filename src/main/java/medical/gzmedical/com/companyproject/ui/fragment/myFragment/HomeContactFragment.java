/*
 * Shows either one family member's card, filled from a HomeContactBean, or an add-member panel.
 * The choice comes from the type string stored in the fragment arguments. onCreateView reads the
 * arguments and finds the views. Then init picks the panel and fills the card, and initListener
 * routes all five clickable views to onClick. Each click builds a page path. toWebSite adds the
 * site root to it and opens WebsiteActivity for a logged-in user, or LoginActivity otherwise.
 */
package medical.gzmedical.com.companyproject.ui.fragment.myFragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.HomeContactBean;
import medical.gzmedical.com.companyproject.ui.activity.homeActivity.WebsiteActivity;
import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.utils.LogUtils;
import medical.gzmedical.com.companyproject.utils.UIUtils;
import medical.gzmedical.com.companyproject.utils.Utils;

public class HomeContactFragment extends Fragment implements View.OnClickListener{

	private TextView mPatientName;
	private TextView mPatientAge;
	private TextView mPatientSex;
	private TextView mIsDefault;
	private TextView mMedicalHistory;
	private TextView mMyDoctor;
	private TextView mHealthMsg;
	private LinearLayout mContact;
	private LinearLayout mAdd;
	private RelativeLayout mRlMedicalHistory;
	private RelativeLayout mRlMyDoctor;
	private RelativeLayout mRlHealthMsg;
	private Button mCheckHealthDoc;
	private Button mAddHomeContact;

	/**
	 * "contact" shows the card and "add" shows the add panel. Any other value leaves both panels
	 * as the layout defines them.
	 */
	private String type;
	private HomeContactBean hcb;

	/**
	 * onCreateView reads the arguments, so this constructor works only when arguments are set
	 * afterwards or restored by the system.
	 */
	public HomeContactFragment() {
	}

	/**
	 * type must be non-null because init calls type.equals. hcb must be non-null for "contact" and
	 * for the record and health-file clicks, which read hcb.getId(). Both go in the arguments, which
	 * a fragment restored after the activity is recreated gets back.
	 */
	public HomeContactFragment(String type, HomeContactBean hcb) {
		super();
		Bundle args = new Bundle();
		args.putString("type", type);
		args.putSerializable("hcb", hcb);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Both fields are reread from the arguments on every view creation, so a recreated view
		// uses the stored values.
		type = getArguments().getString("type");
		hcb = (HomeContactBean) getArguments().getSerializable("hcb");
		View view = View.inflate(getActivity(), R.layout.fragment_home_contact, null);
		mContact = (LinearLayout) view.findViewById(R.id.ll_contact);
		mAdd = (LinearLayout) view.findViewById(R.id.ll_add);
		mRlMedicalHistory = (RelativeLayout) view.findViewById(R.id.rl_medicalHistory);
		mRlMyDoctor = (RelativeLayout) view.findViewById(R.id.rl_myDoctor);
		mRlHealthMsg = (RelativeLayout) view.findViewById(R.id.rl_healthMsg);
		mPatientName = (TextView) view.findViewById(R.id.tv_patientName);
		mPatientAge = (TextView) view.findViewById(R.id.tv_patientAge);
		mPatientSex = (TextView) view.findViewById(R.id.tv_patientSex);
		mIsDefault = (TextView) view.findViewById(R.id.tv_isDefault);
		mMedicalHistory = (TextView) view.findViewById(R.id.tv_medical_history);
		mMyDoctor = (TextView) view.findViewById(R.id.tv_myDoctor);
		mHealthMsg = (TextView) view.findViewById(R.id.tv_healthMsg);
		mCheckHealthDoc = (Button) view.findViewById(R.id.btn_checkHealthDoc);
		mAddHomeContact = (Button) view.findViewById(R.id.btn_addHomeContact);

		// init must run after every view is found, because setData writes into them.
		init();

		initListener();

		return view;
	}

	private void init() {
		if (type.equals("contact")) {
			mContact.setVisibility(View.VISIBLE);
			mAdd.setVisibility(View.GONE);
			setData();
		} else if (type.equals("add")) {
			mContact.setVisibility(View.GONE);
			mAdd.setVisibility(View.VISIBLE);
		}
	}

	private void initListener() {
		mRlMedicalHistory.setOnClickListener(this);
		mRlMyDoctor.setOnClickListener(this);
		mRlHealthMsg.setOnClickListener(this);
		mCheckHealthDoc.setOnClickListener(this);
		mAddHomeContact.setOnClickListener(this);
	}

	private void setData() {
		// Repeats init's test, so the card is filled only for "contact".
		if (type.equals("contact")) {
			// Each text is set only when its value is non-empty; otherwise the layout's default
			// text stays.
			if (!TextUtils.isEmpty(hcb.getName())) {
				mPatientName.setText(hcb.getName());
			}
			if (!TextUtils.isEmpty(hcb.getAge())) {
				// Age gets a suffix, so "30" shows as "30岁".
				mPatientAge.setText(hcb.getAge() + "岁");
			}
			if(!TextUtils.isEmpty(hcb.getSex())){
				// Sex "1" shows 男, and any other non-empty value shows 女.
				if (hcb.getSex().equals("1")) {
					mPatientSex.setText("男");
				} else {
					mPatientSex.setText("女");
				}
			}
			if (!TextUtils.isEmpty(hcb.getHistoryCount())) {
				mMedicalHistory.setText(hcb.getHistoryCount());
			}
			if (!TextUtils.isEmpty(hcb.getDoctorCount())) {
				mMyDoctor.setText(hcb.getDoctorCount());
			}
			if (!TextUtils.isEmpty(hcb.getHealthPercent())) {
				mHealthMsg.setText(hcb.getHealthPercent());
			}
			// The default badge is visible only when is_default is exactly "1". Empty or any other
			// value hides it.
			if (!TextUtils.isEmpty(hcb.getIs_default())) {
				if (hcb.getIs_default().equals("1")) {
					mIsDefault.setVisibility(View.VISIBLE);
				} else {
					mIsDefault.setVisibility(View.GONE);
				}
			} else {
				mIsDefault.setVisibility(View.GONE);
			}

			// These counts are written after the top-level ones, so a non-empty patient_data value
			// replaces them. msg_count gets a percent sign, so "80" shows as "80%", while
			// healthPercent is shown as given.
			HomeContactBean.PatientData patient_data = hcb.getPatient_data();
			if (patient_data != null) {
				if (!TextUtils.isEmpty(patient_data.getHistory_count())) {
					mMedicalHistory.setText(patient_data.getHistory_count());
				}
				if (!TextUtils.isEmpty(patient_data.getDoctor_count())) {
					mMyDoctor.setText(patient_data.getDoctor_count());
				}
				if (!TextUtils.isEmpty(patient_data.getMsg_count())) {
					mHealthMsg.setText(patient_data.getMsg_count() + "%");
				}
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// The health-doc button falls through to the medical-record case, so both open the
			// same page.
			case R.id.btn_checkHealthDoc:
			case R.id.rl_medicalHistory://我的病历
				// The logged-in user's id from Utils is added as patients_id, alongside the card's
				// own id.
				toWebSite("", "pomr/index.html?id="+hcb.getId()+"&nohead=1&source=android&editable=2&patients_id=" + Utils.getValue("user_id"));
				break;
			case R.id.rl_myDoctor://我的医生
				// The only page path here with no id from the card, so this click does not read
				// hcb.
				toWebSite("", "mydoc/index.html?nohead=1&source=android");
				break;
			case R.id.rl_healthMsg://健康档案
				toWebSite("", "pomr/basic_information/id/"+hcb.getId()+".html?nohead=1&source=android&editable=2&patients_id=" + Utils.getValue("user_id"));
				break;
			case R.id.btn_addHomeContact://添加家人
				toWebSite("", "family/add_family.html?nohead=1&source=android");
				break;
		}
	}

	/**
	 * Every caller here passes an empty title.
	 */
	private void toWebSite(String title, String url) {
		// When the user is not logged in, the requested page is not opened at all; only the login
		// screen starts.
		if (Utils.isLogin()) {
			LogUtils.e("//=====tester======>>>" + "https://app.wap.medapp.example/" + url);
			startActivity(new Intent(UIUtils.getContext(), WebsiteActivity.class)
					.putExtra("title", title).
							putExtra("url", "https://app.wap.medapp.example/" + url));
		} else {
			startActivity(new Intent(UIUtils.getContext(), LoginActivity.class));
		}
	}
}
