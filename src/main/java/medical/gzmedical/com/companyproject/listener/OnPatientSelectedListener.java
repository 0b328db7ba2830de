package medical.gzmedical.com.companyproject.listener;

/**
 * Hands back the selected patient's name first, then the id.
 */
public interface OnPatientSelectedListener {

   public void getPatient(String name,String id);

}
