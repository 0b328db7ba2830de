/*
 * Holds the answer to a request that creates a live broadcast; the only value a caller can read
 * from it is the channel string inside data.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 创建直播的返回
 */
public class CreateLiveInfoResponse {

    /**
     * Stays null until setData runs, so check it before calling getChannel on it.
     */
    private CreateLiveBean data;

    public CreateLiveBean getData() {
        return data;
    }

    public void setData(CreateLiveBean data) {
        this.data = data;
    }

    /**
     * 新建直播的频道
     */
    public static class CreateLiveBean {

        private String channel;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }
    }

}
