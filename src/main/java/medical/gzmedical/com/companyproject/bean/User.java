/*
 * Holds a user found by search with IM number, friend flag and profile fields, and implements
 * Parcelable: writeToParcel writes the eight strings in a fixed order, the Parcel constructor
 * reads them back in that same order, and CREATOR builds instances from a Parcel.
 */
package medical.gzmedical.com.companyproject.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 搜索到的用户（im2/searchUser 的 data）。is_friend 为 "0" 表示还不是好友。
 * Parcelable, so the search screen can hand it to the friend detail screen ("user_detail" extra).
 */
public class User implements Parcelable {

    private String im_number;
    private String is_friend;
    private String user_name;
    private String nick_name;
    private String province;
    private String city;
    private String phone;
    private String head_img;

    public User() {
    }

    /**
     * Reads in the exact order writeToParcel writes; adding, removing or reordering a field on one
     * side only shifts every later value into the wrong field.
     */
    protected User(Parcel in) {
        im_number = in.readString();
        is_friend = in.readString();
        user_name = in.readString();
        nick_name = in.readString();
        province = in.readString();
        city = in.readString();
        phone = in.readString();
        head_img = in.readString();
    }

    /**
     * Required by the Parcelable contract; the system uses it to rebuild single Users and arrays
     * of them from a Parcel.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor field by field; writeString accepts
        // null, so missing fields come back as null.
        dest.writeString(im_number);
        dest.writeString(is_friend);
        dest.writeString(user_name);
        dest.writeString(nick_name);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(phone);
        dest.writeString(head_img);
    }

    public String getIm_number() {
        return im_number;
    }

    public void setIm_number(String im_number) {
        this.im_number = im_number;
    }

    public String getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(String is_friend) {
        this.is_friend = is_friend;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    @Override
    public String toString() {
        // Leaves out province, city, phone and head_img, so the output holds only the IM number,
        // friend flag and names.
        return "User{im_number='" + im_number + "', is_friend='" + is_friend + "', user_name='" + user_name
                + "', nick_name='" + nick_name + "'}";
    }
}
