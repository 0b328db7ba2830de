/*
 * Carries one scheduling record as plain fields with a getter and setter for each, with no checks
 * or logic. Fee, quantity, interval and the open flag are all Strings, so any arithmetic or
 * comparison is left to callers, who must parse them first. Only the start and stop times are
 * numeric.
 */
package medical.gzmedical.com.companyproject.bean;

public class SchedulingInfo {

	/**
	 * Fields keep their snake_case names, and each accessor's name repeats them. Anything that
	 * maps values onto this class by name depends on both staying as they are.
	 */
	private String registeredfee_fee;
	private String subsection_type;
	private String scheduling_id;
	private String scheduling_week_id;
	private String physicianid;
	private String date;
	private String week;
	private String registeredfee_id;
	private String scheduling_subsection_id;
	/**
	 * This is a String rather than a boolean, so callers must compare its text themselves. It
	 * stays null until set.
	 */
	private String is_open;
	/**
	 * The start and stop times are primitive longs, so an unset time reads as 0, not null. Callers
	 * cannot tell a missing time from a real zero.
	 */
	private long start_time;
	private long stop_time;
	/**
	 * The interval is kept as text, so it must be parsed before it can be added to start_time.
	 */
	private String interval_time;
	/**
	 * The quantity is also text. Null and non-numeric values pass through unchanged.
	 */
	private String quantity;
	private String registeredfee_name;

	public String getRegisteredfee_fee() {
		return registeredfee_fee;
	}

	public void setRegisteredfee_fee(String registeredfee_fee) {
		this.registeredfee_fee = registeredfee_fee;
	}

	public String getSubsection_type() {
		return subsection_type;
	}

	public void setSubsection_type(String subsection_type) {
		this.subsection_type = subsection_type;
	}

	public String getScheduling_id() {
		return scheduling_id;
	}

	public void setScheduling_id(String scheduling_id) {
		this.scheduling_id = scheduling_id;
	}

	public String getScheduling_week_id() {
		return scheduling_week_id;
	}

	public void setScheduling_week_id(String scheduling_week_id) {
		this.scheduling_week_id = scheduling_week_id;
	}

	public String getPhysicianid() {
		return physicianid;
	}

	public void setPhysicianid(String physicianid) {
		this.physicianid = physicianid;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public String getRegisteredfee_id() {
		return registeredfee_id;
	}

	public void setRegisteredfee_id(String registeredfee_id) {
		this.registeredfee_id = registeredfee_id;
	}

	public String getScheduling_subsection_id() {
		return scheduling_subsection_id;
	}

	public void setScheduling_subsection_id(String scheduling_subsection_id) {
		this.scheduling_subsection_id = scheduling_subsection_id;
	}

	public String getIs_open() {
		return is_open;
	}

	public void setIs_open(String is_open) {
		this.is_open = is_open;
	}

	public long getStart_time() {
		return start_time;
	}

	public void setStart_time(long start_time) {
		this.start_time = start_time;
	}

	public long getStop_time() {
		return stop_time;
	}

	public void setStop_time(long stop_time) {
		this.stop_time = stop_time;
	}

	public String getInterval_time() {
		return interval_time;
	}

	public void setInterval_time(String interval_time) {
		this.interval_time = interval_time;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getRegisteredfee_name() {
		return registeredfee_name;
	}

	public void setRegisteredfee_name(String registeredfee_name) {
		this.registeredfee_name = registeredfee_name;
	}
}
