/*
 * Declares ChatRoomHelper with no members, so it holds no state or behaviour.
 */
package medical.gzmedical.com.companyproject.ease;

public class ChatRoomHelper{
}
