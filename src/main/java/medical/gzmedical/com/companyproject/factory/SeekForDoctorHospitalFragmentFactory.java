/*
 * Supplies the fragment for the doctor tab (0) or the hospital tab (1) of the
 * find-a-doctor-or-hospital screen, creating a new object on each call.
 */
package medical.gzmedical.com.companyproject.factory;

import medical.gzmedical.com.companyproject.base.BaseFragment;
import medical.gzmedical.com.companyproject.ui.fragment.seekForDoctorHospitalFragment.SeeForHospitalFragment;
import medical.gzmedical.com.companyproject.ui.fragment.seekForDoctorHospitalFragment.SeekForDoctorFragment;

//找医院、找医生
public class SeekForDoctorHospitalFragmentFactory {
    //找医生
    public static final int SEEKFOR_DOCTOR = 0;
    //找医院
    public static final int SEEKFOR_HOSPITAL = 1;

    public static BaseFragment getFragment(int position){
        BaseFragment baseFragment = null;
        switch (position){
            case SEEKFOR_DOCTOR://找医生

                baseFragment = new SeekForDoctorFragment();
                break;

            case SEEKFOR_HOSPITAL://找医院

                baseFragment = new SeeForHospitalFragment();
                break;
        }
        // With no default case, positions other than 0 and 1 come back as null.
        return baseFragment;
    }




}
