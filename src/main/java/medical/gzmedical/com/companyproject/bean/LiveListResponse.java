/*
 * Holds one page of live broadcasts: page_total gives the number of pages, and article_list holds
 * the entries of this page. A caller compares the page it has loaded with page_total to know
 * whether more pages exist. Each LiveListBean carries an int uid plus channel, title, desc, nick
 * name and head image strings.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 直播列表的一页，page_total 为总页数
 */
public class LiveListResponse {

    /**
     * 0 until set, so an unset answer looks like one with no pages.
     */
    private int page_total;
    private List<LiveListBean> article_list;

    public int getPage_total() {
        return page_total;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public List<LiveListBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<LiveListBean> article_list) {
        this.article_list = article_list;
    }

    /**
     * 一场直播：主播 uid、频道名、标题、主播昵称和头像
     */
    public static class LiveListBean {

        /**
         * An int, unlike the String ids elsewhere in these beans; converting it to text needs
         * String.valueOf.
         */
        private int uid;
        private String channel;
        private String title;
        /**
         * desc is kept beside title, and neither is derived from the other.
         */
        private String desc;
        private String nick_name;
        private String user_headimg;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getUser_headimg() {
            return user_headimg;
        }

        public void setUser_headimg(String user_headimg) {
            this.user_headimg = user_headimg;
        }
    }

}
