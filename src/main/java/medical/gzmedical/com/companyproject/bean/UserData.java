/*
 * Pairs one FriendInfoBean detail with a list of HXBean entries. Both stay null until their
 * setters run.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

public class UserData {

	private FriendInfoBean detail;
	private List<HXBean> hx;
	/**
	 * This returns the stored list itself, so any change a caller makes to it shows up in this
	 * object.
	 */
	public List<HXBean> getHx() {
		return hx;
	}

	public void setHx(List<HXBean> hx) {
		this.hx = hx;
	}
	public FriendInfoBean getDetail() {
		return detail;
	}

	public void setDetail(FriendInfoBean detail) {
		this.detail = detail;
	}

}
