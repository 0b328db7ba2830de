/*
 * Holds an anchor's presence check as a message string plus AnchorData flags. Read message first.
 * When data is present, in_channel and role are primitives, so unset values read as false and 0.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 主播在频道里的状态；message 非空表示主播不在线
 */
public class LiveChannelAnchorInfo {

    private String message;
    private AnchorData data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public AnchorData getData() {
        return data;
    }

    public void setData(AnchorData data) {
        this.data = data;
    }

    /**
     * in_channel 为是否在频道里，role 为 2 表示是主播
     */
    public static class AnchorData {

        private boolean in_channel;
        /**
         * An int, so compare it directly, as in getRole() == 2.
         */
        private int role;

        public boolean isIn_channel() {
            return in_channel;
        }

        public void setIn_channel(boolean in_channel) {
            this.in_channel = in_channel;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }
    }

}
