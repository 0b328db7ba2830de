/*
 * Holds a status code, a message and a nested share code with its QR code, and prints them through
 * toString for logging.
 */
package medical.gzmedical.com.companyproject.bean;

public class ShareCodeResultBean {

	public int status;
	public String msg;
	public ShareData data;

	@Override
	public String toString() {
		return "DoctorScheduleResultBean{" + "status=" + status + ", msg='"
				+ msg + '\'' + ", data=" + data + '}';
	}

	/**
	 * ShareData is an inner, non-static class, so each instance needs an enclosing
	 * ShareCodeResultBean to create it.
	 */
	public class ShareData {
		public String share_code;
		public String share_qr_code;

		@Override
		public String toString() {
			return "ShareData{" + "share_code='" + share_code + '\''
					+ ", share_qr_code='" + share_qr_code + '\'' + '}';
		}
	}

}
