package dpts.india.estudy.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    @Test
    public void theTwoLoginFlagsAreSeparateAndPersist() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(new SessionManager(app).isLoggedIn());
        new SessionManager(app).setLogin(true);
        assertTrue(new SessionManager(app).isLoggedIn());
        assertFalse(new SessionManager2(app).isLoggedIn());

        new SessionManager2(app).setLogin(true);
        new SessionManager(app).setLogin(false);
        assertTrue(new SessionManager2(app).isLoggedIn());
        assertFalse(new SessionManager(app).isLoggedIn());
    }
}
