/*
 * Wraps one notification's title, content and send time under a message object; it carries no id
 * or read flag, unlike the entries in MessageBox.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 一条消息通知的详情
 */
public class MessageDetailBean {

    /**
     * Stays null until set, so a caller must check it before reading the nested fields.
     */
    private MessageObj message;

    public MessageObj getMessage() {
        return message;
    }

    public void setMessage(MessageObj message) {
        this.message = message;
    }

    /**
     * 通知的标题、内容和时间
     */
    public static class MessageObj {

        private String send_title;
        private String send_content;
        /**
         * Held as a string exactly as received; nothing here parses it into a date.
         */
        private String send_time;

        public String getSend_title() {
            return send_title;
        }

        public void setSend_title(String send_title) {
            this.send_title = send_title;
        }

        public String getSend_content() {
            return send_content;
        }

        public void setSend_content(String send_content) {
            this.send_content = send_content;
        }

        public String getSend_time() {
            return send_time;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }
    }

}
