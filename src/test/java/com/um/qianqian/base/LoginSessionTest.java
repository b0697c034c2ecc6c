package com.um.qianqian.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.um.qianqian.bean.LoginData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The saved login, kept in SQLite through LitePal. */
@RunWith(RobolectricTestRunner.class)
public class LoginSessionTest {

    @Test
    public void savedLoginIsLoadedAndCleared() {
        LitePal.initialize(RuntimeEnvironment.getApplication());
        LoginSession.clearLoginData();

        LoginData data = new LoginData();
        data.setUserId(7);
        data.setToken("t1");
        assertTrue(data.save());
        LoginSession.loadLoginData();
        assertTrue(LoginSession.loggedIn);
        assertEquals("t1", LoginSession.token);
        assertEquals(7, LoginSession.getLoginData().getUserId());

        LoginSession.clearLoginData();
        assertFalse(LoginSession.loggedIn);
        assertEquals(0, LoginSession.getLoginData().getUserId());
    }
}
