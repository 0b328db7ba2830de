package medical.gzmedical.com.companyproject;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import medical.gzmedical.com.companyproject.ui.activity.loginRegistActivity.LoginActivity;
import medical.gzmedical.com.companyproject.utils.Utils;

/** Parts that nothing reached, joined where their code points. */
@RunWith(RobolectricTestRunner.class)
public class JoinTest {

    private final AppDriver app = new AppDriver();

    /** LoginActivity's Weibo row (its mWeibo) signs in through WeiboLoginUtils: terms first; the stand-in fails. */
    @Test
    public void weiboRowSignsInThroughWeiboLoginUtils() {
        app.launch(LoginActivity.class);
        assertTrue(app.runUntil(10000, a -> a.current.findViewById(R.id.rl_weibo) != null));
        app.current.findViewById(R.id.rl_weibo).performClick();
        assertTrue(app.runUntil(10000, a -> "请同意用户协议!".equals(ShadowToast.getTextOfLatestToast())));
        app.current.findViewById(R.id.agreeImg).performClick();
        app.current.findViewById(R.id.rl_weibo).performClick();
        assertTrue(app.runUntil(10000, a -> ShadowLog.getLogsForTag("onError").stream()
                .anyMatch(l -> l.msg.startsWith("登录失败") && l.msg.contains("SinaWeibo"))));
        assertTrue(app.current instanceof LoginActivity);
        assertFalse(Utils.isLogin());
    }
}
