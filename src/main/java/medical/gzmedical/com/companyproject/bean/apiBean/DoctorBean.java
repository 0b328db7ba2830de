/*
 * Carries a doctor's profile fields and a list of DiseaseBean entries, with a getter and setter
 * for each field and a toString that prints them all. Every scalar field is a String, including
 * the two scores, so any numeric use means parsing by the caller. No field is checked or given a
 * default, so any of them may be null. The class has no constructor of its own, so it starts empty
 * and is filled through the setters.
 */
package medical.gzmedical.com.companyproject.bean.apiBean;

import java.util.List;

public class DoctorBean {
	/**
	 * Each field is joined in a fixed order, with scalars in single quotes and the list last. A
	 * null field prints as the word null. The disease list is printed through the list's own
	 * toString, which calls each DiseaseBean's toString in turn.
	 */
	@Override
	public String toString() {
		return "DoctorBean{" + "email='" + email + '\'' + ", good_at='"
				+ good_at + '\'' + ", head_img='" + head_img + '\'' + ", id='"
				+ id + '\'' + ", introduction='" + introduction + '\''
				+ ", keshi='" + keshi + '\'' + ", keshi_tel='" + keshi_tel
				+ '\'' + ", leechcraft='" + leechcraft + '\'' + ", name='"
				+ name + '\'' + ", phone='" + phone + '\'' + ", positional='"
				+ positional + '\'' + ", sex='" + sex + '\'' + ", truename='"
				+ truename + '\'' + ", doctor_no='" + doctor_no + '\''
				+ ", hospital_score='" + hospital_score + '\'' + ", service_score='" + service_score + '\''
				+ ", disease_list=" + disease_list + '}';
	}

	private String email;
	private String good_at;
	private String head_img;
	private String id;
	private String introduction;
	private String keshi;
	private String keshi_tel;
	private String leechcraft;
	private String name;
	private String phone;
	private String positional;
	private String sex;
	private String truename;
	private String doctor_no;
	/**
	 * Both scores are kept as Strings, so ordering doctors by score needs parsing first. Compared
	 * as text, "10" sorts before "9".
	 */
	private String hospital_score;
	private String service_score;

	public String getHospital_score() {
		return hospital_score;
	}

	public void setHospital_score(String hospital_score) {
		this.hospital_score = hospital_score;
	}

	public String getService_score() {
		return service_score;
	}

	public void setService_score(String service_score) {
		this.service_score = service_score;
	}

	/**
	 * The list is declared after its neighbours but behaves like any other field. It is null until
	 * setDisease_list runs, so callers should check it before iterating.
	 */
	private List<DiseaseBean> disease_list;

	public List<DiseaseBean> getDisease_list() {
		return disease_list;
	}

	/**
	 * The given list is stored by reference, so later changes made through the caller's list show
	 * up here too.
	 */
	public void setDisease_list(List<DiseaseBean> disease_list) {
		this.disease_list = disease_list;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDoctor_no() {
		return doctor_no;
	}

	public void setDoctor_no(String doctor_no) {
		this.doctor_no = doctor_no;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getGood_at() {
		return good_at;
	}

	public void setGood_at(String good_at) {
		this.good_at = good_at;
	}

	public String getHead_img() {
		return head_img;
	}

	public void setHead_img(String head_img) {
		this.head_img = head_img;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getKeshi() {
		return keshi;
	}

	public void setKeshi(String keshi) {
		this.keshi = keshi;
	}

	public String getKeshi_tel() {
		return keshi_tel;
	}

	public void setKeshi_tel(String keshi_tel) {
		this.keshi_tel = keshi_tel;
	}

	public String getLeechcraft() {
		return leechcraft;
	}

	public void setLeechcraft(String leechcraft) {
		this.leechcraft = leechcraft;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPositional() {
		return positional;
	}

	public void setPositional(String positional) {
		this.positional = positional;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getTruename() {
		return truename;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}

}
