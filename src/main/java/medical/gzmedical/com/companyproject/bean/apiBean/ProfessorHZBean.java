/*
 * Holds one private teamName with no accessors, so only reflection reaches it.
 */
package medical.gzmedical.com.companyproject.bean.apiBean;

public class ProfessorHZBean {

	private String teamName;
}
