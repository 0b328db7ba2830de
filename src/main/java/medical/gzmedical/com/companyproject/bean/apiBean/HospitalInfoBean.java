/*
 * Declares hospital fields as private Strings with no accessors or constructor, so code outside
 * the class can reach them only through reflection.
 */
package medical.gzmedical.com.companyproject.bean.apiBean;

public class HospitalInfoBean {
	private String address;
	private String opening_time;
	private String tel;
	private String add_time;
	private String keshi;// 医院科室
	private String level;// 医院级别
	private String city;
	private String amap_id;// 医院地图id
	private String contact;
	private String principal;
	private String name;
	private String disease;
	private String city_id;
	private String id;
	private String traffic;
	private String province_id;
	private String province;

	/**
	 * The image list is a single String rather than a List.
	 */
	private String img_list;
}
