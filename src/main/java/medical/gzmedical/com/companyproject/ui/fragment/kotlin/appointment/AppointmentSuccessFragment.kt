/*
 * Shows a booked appointment's details from four nullable beans given to the constructor, and
 * closes the host activity from the next button or a back press. The beans are only read, so the
 * screen shows the values given at construction.
 */
package medical.gzmedical.com.companyproject.ui.fragment.kotlin.appointment

import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.bumptech.glide.Glide
import com.melleno.annotation.WContentLayoutId
import com.melleno.extend.addClickScale
import medical.gzmedical.com.companyproject.R
import medical.gzmedical.com.companyproject.bean.DoctorScheduleResultBean
import medical.gzmedical.com.companyproject.bean.HomeContactBean
import medical.gzmedical.com.companyproject.bean.user.FindDoctorBean
import medical.gzmedical.com.companyproject.ui.fragment.kotlin.WBaseFragment

@WContentLayoutId(R.layout.fragment_appointment_success)
class AppointmentSuccessFragment(
    private val doctorInfo: FindDoctorBean.DoctorList?,
    private val tagBean: AppointmentFragment.TagBean?,
    private val scheduleSubBean: DoctorScheduleResultBean.ScheduleSubBean?,
    private val homeContactBean: HomeContactBean?
): WBaseFragment() {

    /**
     * requireView throws if the fragment has no view yet, so this must run after the view is
     * created.
     */
    override fun onInitViews() {
        super.onInitViews()
        Glide.with(requireView().findViewById<ImageFilterView>(R.id.icon)).load(doctorInfo?.doctor_thumb).into(requireView().findViewById<ImageFilterView>(R.id.icon))
        requireView().findViewById<TextView>(R.id.name).text = doctorInfo?.doctor_name
        requireView().findViewById<TextView>(R.id.place).text = doctorInfo?.doctor_hospital
        // A string template prints the word "null" for any missing value, e.g. post "Surgeon" with
        // no department gives "Surgeon null".
        requireView().findViewById<TextView>(R.id.doctorPost).text =
            "${doctorInfo?.doctor_post} ${doctorInfo?.department}"
        requireView().findViewById<TextView>(R.id.date).text = "${tagBean?.doctorScheduleBean?.date}"
        // Formats the slot as "start - end", e.g. 09:00 and 09:30 give "09:00 - 09:30".
        requireView().findViewById<TextView>(R.id.time).text = "${scheduleSubBean?.sub_start_time} - ${scheduleSubBean?.sub_end_time}"
        // This value is assigned directly rather than through a template, so a null name leaves
        // the field empty.
        requireView().findViewById<TextView>(R.id.patientName).text = homeContactBean?.name
    }

    override fun onInitListeners() {
        super.onInitListeners()
        requireView().findViewById<TextView>(R.id.nextBtn).addClickScale()
        requireView().findViewById<TextView>(R.id.nextBtn).setOnClickListener {
            activity?.finish()
        }
    }
    /**
     * Ends the activity the same way as the next button and returns true.
     */
    override fun onBackDown(): Boolean {
        activity?.finish()
        return true
    }
}
