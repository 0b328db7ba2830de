/*
 * Holds a contacts-list answer with a status string, an error text and a list of HomeContactBean
 * entries. Read status first and the list only on success; the list is null until setContacts_list
 * runs.
 */
package medical.gzmedical.com.companyproject.bean;

import java.util.List;

/**
 * 家庭联系人列表（app_html/get_contacts_list），status 为 "1" 表示成功
 */
public class HomeContactListbean {

    private String status;
    private String error;
    private List<HomeContactBean> contacts_list;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<HomeContactBean> getContacts_list() {
        return contacts_list;
    }

    public void setContacts_list(List<HomeContactBean> contacts_list) {
        this.contacts_list = contacts_list;
    }
}
