/*
 * Renders a list of IntervalBean time slots for booking a doctor. Each row shows the slot's
 * start-end range, a fee shared by all rows and a booking button. The booking details are stored
 * once through setRegistrationParam and reused by every row. When a slot that still has capacity
 * is tapped, those details and the slot's time range go to AppointmentMsgActivity, and the hosting
 * dialog is closed.
 */
package medical.gzmedical.com.companyproject.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import java.util.List;

import medical.gzmedical.com.companyproject.R;
import medical.gzmedical.com.companyproject.bean.IntervalBean;
import medical.gzmedical.com.companyproject.ui.activity.treatActivity.AppointmentMsgActivity;
import medical.gzmedical.com.companyproject.ui.holder.ViewHolder;

/**
 * description: 预约医生时间
 */
public class AppoitmentTimeAdapter extends XCommentAdapter<IntervalBean> {

	private Context mContext;
	/**
	 * These are shared by all rows and filled only by setRegistrationParam. Until it is called
	 * they are null, so the fee shows as the text "null" and a tap would pass null extras.
	 */
	private String doctorId,patientId, schedulingId, schedulingSubsectionId, schedulingWeekId,mTimeString,fee;
	private AlertDialog dialog;
	private CharSequence mAppointmentText;

	/**
	 * Must be called with a non-null dialog before any open slot is tapped, because the click
	 * handler dismisses it.
	 */
	public void setRegistrationParam(AlertDialog dialog,  String patientId,String doctorId, String schedulingId, String schedulingSubsectionId, String schedulingWeekId, String timeString,String fee) {
		this.dialog = dialog;
		this.doctorId = doctorId;
		this.patientId = patientId;
		this.schedulingId = schedulingId;
		this.schedulingSubsectionId = schedulingSubsectionId;
		this.schedulingWeekId = schedulingWeekId;
		this.mTimeString=timeString;
		this.fee=fee;
	}


	public AppoitmentTimeAdapter(Context context, int layoutId, List<IntervalBean> datas) {
		super(context, layoutId, datas);
		this.mContext = context;
	}

	@Override
	public void convert(ViewHolder holder, IntervalBean interval, int position) {
		String schedulingTime=interval.getStart()+"-"+interval.getEnd();
		holder.setTexts(R.id.tv_appointmentTime,schedulingTime);
		holder.setTexts(R.id.tv_appointmentCost,fee+"");
		Button view = (Button) holder.getView(R.id.btn_doAppointment);
		// Caches the layout's original button label the first time a row is bound. A reused button
		// that was earlier set to the full label can then be given its normal label back below.
		if(mAppointmentText==null){
			mAppointmentText=view.getText();
		}
		// getNum is parsed as the remaining capacity, and a value below 1 marks the slot full. For
		// example "0" gives the red, non-clickable button and "2" gives the blue, bookable one. A
		// non-numeric value throws NumberFormatException.
		if(Integer.parseInt(interval.getNum())<1){
			view.setText("约满");
			view.setBackground(mContext.getResources().getDrawable(R.drawable.btn_red_border6));
			view.setClickable(false);
		}else {
			view.setText(mAppointmentText);
			view.setBackground(mContext.getResources().getDrawable(R.drawable.btn_blue_border6));
			view.setClickable(true);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mContext.startActivity(new Intent(mContext, AppointmentMsgActivity.class)
							.putExtra("doctorId", doctorId)
							.putExtra("schedulingId", schedulingId)
							.putExtra("schedulingSubsectionId", schedulingSubsectionId)
							.putExtra("schedulingWeekId", schedulingWeekId)
							.putExtra("timeString", mTimeString)
							.putExtra("fee",fee)
							.putExtra("schedulingTime",schedulingTime));
					dialog.dismiss();
				}
			});
		}


	}
}
