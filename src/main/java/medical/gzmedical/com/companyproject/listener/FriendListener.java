/*
 * Single-method callback, onAdd, that takes no arguments and returns nothing.
 */
package medical.gzmedical.com.companyproject.listener;

public interface FriendListener {

    public void onAdd();

}
