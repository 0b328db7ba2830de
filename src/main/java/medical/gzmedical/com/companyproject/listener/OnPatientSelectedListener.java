package medical.gzmedical.com.companyproject.listener;

/**
 * Hands back the selected patient's id first, then the name.
 */
public interface OnPatientSelectedListener {

   public void getPatient(String id,String name);

}
