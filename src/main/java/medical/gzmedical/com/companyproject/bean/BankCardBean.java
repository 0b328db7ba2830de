/*
 * Holds one bound bank card and makes it Parcelable so it can travel in an Intent. The Parcel
 * constructor reads the eight String fields in exactly the order writeToParcel writes them.
 */
package medical.gzmedical.com.companyproject.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我绑定的一张银行卡。is_default 为 "1" 表示默认卡。
 * Parcelable, so the card list can hand one card to the edit screen ("bank_card" extra).
 */
public class BankCardBean implements Parcelable {

    private String id;
    private String bank_id;
    private String bank_name;
    private String branch_bank_name;
    private String account_number;
    private String realname;
    private String mobile;
    /**
     * "1" marks the default card, and any other value, including null, means not default.
     */
    private String is_default;

    public BankCardBean() {
    }

    /**
     * The reads must follow writeToParcel field for field. Swapping two lines would silently move
     * values between fields, for example putting the bank name into the id.
     */
    protected BankCardBean(Parcel in) {
        id = in.readString();
        bank_id = in.readString();
        bank_name = in.readString();
        branch_bank_name = in.readString();
        account_number = in.readString();
        realname = in.readString();
        mobile = in.readString();
        is_default = in.readString();
    }

    /**
     * The framework uses this to rebuild cards, and newArray serves typed array extras.
     */
    public static final Creator<BankCardBean> CREATOR = new Creator<BankCardBean>() {
        @Override
        public BankCardBean createFromParcel(Parcel in) {
            return new BankCardBean(in);
        }

        @Override
        public BankCardBean[] newArray(int size) {
            return new BankCardBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only Strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is written as a String, and nulls are allowed and come back as null on read.
        dest.writeString(id);
        dest.writeString(bank_id);
        dest.writeString(bank_name);
        dest.writeString(branch_bank_name);
        dest.writeString(account_number);
        dest.writeString(realname);
        dest.writeString(mobile);
        dest.writeString(is_default);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getBranch_bank_name() {
        return branch_bank_name;
    }

    public void setBranch_bank_name(String branch_bank_name) {
        this.branch_bank_name = branch_bank_name;
    }

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
