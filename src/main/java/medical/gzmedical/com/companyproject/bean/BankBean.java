/*
 * Holds one bank the user can choose when binding a card: its id, display name and logo image.
 */
package medical.gzmedical.com.companyproject.bean;

/**
 * 可绑定的银行
 */
public class BankBean {

    /**
     * This id is the value stored on a bound card as its bank_id.
     */
    private String bank_id;
    private String bank_name;
    private String bank_img;

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_img() {
        return bank_img;
    }

    public void setBank_img(String bank_img) {
        this.bank_img = bank_img;
    }
}
