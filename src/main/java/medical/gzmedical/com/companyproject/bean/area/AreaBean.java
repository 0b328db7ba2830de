/*
 * Holds one area record as six String fields with getters, setters and a toString. The fields are
 * declared below the methods that use them, which Java allows. None of them is checked, so any may
 * be null.
 */
package medical.gzmedical.com.companyproject.bean.area;

public class AreaBean {

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getUsetype() {
		return usetype;
	}

	public void setUsetype(String usetype) {
		this.usetype = usetype;
	}

	public String getUpid() {
		return upid;
	}

	public void setUpid(String upid) {
		this.upid = upid;
	}

	public String getDisplayorder() {
		return displayorder;
	}

	public void setDisplayorder(String displayorder) {
		this.displayorder = displayorder;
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

	/**
	 * Prints the fields in declaration order, each in single quotes. A null prints as 'null', with
	 * the quotes kept, so it can be told apart from an empty value only by the content.
	 */
	@Override
	public String toString() {
		return "AreaBean{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", level='" + level + '\'' +
				", usetype='" + usetype + '\'' +
				", upid='" + upid + '\'' +
				", displayorder='" + displayorder + '\'' +
				'}';
	}

	private String id;
	private String name;
	private String level;
	private String usetype;
	/**
	 * upid is kept as raw text, and no code here links it to the id of any other AreaBean.
	 */
	private String upid;
	private String displayorder;
}
