/*
 * Defines a chat user whose username is stored lowercased by its constructor.
 */
package medical.gzmedical.com.companyproject.bean.hxBean;

import com.hyphenate.easeui.domain.EaseUser;

/**
 *  client user entity
 *
 */
public class RobotUser extends EaseUser{

    /**
     * A null username throws NullPointerException here, before the super constructor runs.
     */
    public RobotUser(String username) {
        super(username.toLowerCase());
    }
}
