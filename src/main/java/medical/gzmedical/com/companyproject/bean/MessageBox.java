/*
 * Holds a list of notifications, each a flat record of id, title, content, send time and read
 * flag, all kept as strings as received; the outer class only wraps the list so that callers
 * iterate message_list.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 消息通知列表
 */
public class MessageBox {

    /**
     * Stays null until setMessage_list is called; no empty default is given, so check it before
     * iterating.
     */
    private List<MessageList> message_list;

    public List<MessageList> getMessage_list() {
        return message_list;
    }

    public void setMessage_list(List<MessageList> message_list) {
        this.message_list = message_list;
    }

    /**
     * 一条通知，is_readed 为 "0" 表示未读
     */
    public static class MessageList {

        private String id;
        private String send_title;
        private String send_content;
        private String send_time;
        /**
         * Kept as a string, so test it against "0" with string equality rather than as a number.
         */
        private String is_readed;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getIs_readed() {
            return is_readed;
        }

        public void setIs_readed(String is_readed) {
            this.is_readed = is_readed;
        }
    }

}
