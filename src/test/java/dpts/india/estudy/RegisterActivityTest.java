/*
 * Robolectric tests of the registration form: register() fills the three fields on a new
 * RegisterActivity, clicks Register and returns once a new toast appears. Each test then checks
 * the shared SessionManager, the toast text and whether the form finished. Login is reset by hand
 * between attempts because the session carries over from one attempt to the next.
 */
package dpts.india.estudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import dpts.india.estudy.Config.SessionManager;

public class RegisterActivityTest extends AppTestSupport {
    private final SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());

    /** Fills in the form, taps Register and waits for the reply's toast. */
    private RegisterActivity register(String name, String mobile, String email) throws InterruptedException {
        RegisterActivity form = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.name)).setText(name);
        ((EditText) form.findViewById(R.id.mobile)).setText(mobile);
        ((EditText) form.findViewById(R.id.email)).setText(email);
        // Counted before the click, so the wait below ends on a toast raised by this attempt, not
        // on an earlier one.
        int toasts = ShadowToast.shownToastCount();
        form.findViewById(R.id.btnregister).performClick();
        idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        return form;
    }

    @Test
    public void newUsersAreRegisteredAndLoggedIn() throws InterruptedException {
        for (String mobile : new String[]{"9000000001", "9000000002"}) {
            // Reset each round, so the assertion below proves that this registration logged in.
            session.setLogin(false);
            RegisterActivity form = register("Asha", mobile, "asha@example.com");
            assertTrue(session.isLoggedIn());
            assertEquals(Dashboard.class.getName(), nextStarted(form).getComponent().getClassName());
            assertTrue(form.isFinishing());
        }
    }

    @Test
    public void repeatedMobileAndEmptyFieldAreRefused() throws InterruptedException {
        // Not checked: afterwards 9000000001 is registered, whether this call succeeded or was
        // refused as a repeat.
        register("Asha", "9000000001", "asha@example.com");
        session.setLogin(false);

        RegisterActivity again = register("Ravi", "9000000001", "ravi@example.com");
        assertEquals("Mobile number already registered", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());

        register("", "9000000003", "x@example.com");
        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast());
        // Holds because login was reset after the unchecked first registration.
        assertFalse(session.isLoggedIn());
    }
}
