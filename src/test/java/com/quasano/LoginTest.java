/*
 * Drives LoginActivity through its form with loginWith, which builds a fresh activity, types both
 * fields and taps the button; the server replacement's answers are handled on the main looper, so
 * every check first waits with waitFor or settle. A correct password must store the profile,
 * finish the login screen and start MainActivity. A wrong password puts the button into a red,
 * disabled error state that clears by itself. Blank fields and a missing network show their
 * messages and start nothing.
 */
package com.quasano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;

import com.quasano.activities.LoginActivity;
import com.quasano.activities.MainActivity;
import com.selritro.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 2: log in with username and password; wrong password, empty fields and no network refused. */
public class LoginTest extends AppTestSupport {

    /**
     * Each call builds a new activity, so one test can hold several at once; the click returns
     * before any answer arrives, so callers must wait.
     */
    private LoginActivity loginWith(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View window = login.getWindow().getDecorView();
        type(window, R.id.edUsername, user);
        type(window, R.id.edPassword, password);
        click(window, R.id.tvLogin);
        return login;
    }

    @Test
    public void rightPasswordStoresProfileAndOpensHome() {
        LoginActivity login = loginWith("ravi", "ravi@123");
        // The next activity is started only once the answer has been handled on the main looper,
        // so next would find nothing before this wait.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = next(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(prefs().isLogin());
        assertEquals("ravi", prefs().getPrefLoginid());
        assertEquals("5001", prefs().getKeyParentid());
        assertEquals("Ravi Kumar", prefs().getPrefFname());
        assertEquals("9876543210", prefs().getPrefMobileno());
        String wallet = ask("899_WalletAmount.aspx?parentid=5001&username=ravi");
        // The stored wallet must appear quoted in the server's answer, so it has to match that
        // text exactly and not merely as the same number.
        assertTrue(wallet, wallet.contains("\"" + prefs().getPrefWalletamount() + "\""));
        waitFor(() -> main.getCurrentFrg() != null);
    }

    @Test
    public void wrongPasswordShowsErrorStateAndStays() {
        LoginActivity login = loginWith("ravi", "wrong");
        Button button = login.findViewById(R.id.tvLogin);
        // The top compound drawable is set only once the refusal has been handled, which marks the
        // start of the error state.
        waitFor(() -> button.getCompoundDrawables()[1] != null);
        assertEquals(ContextCompat.getColor(login, R.color.red), ((ColorDrawable) button.getBackground()).getColor());
        assertFalse(button.isEnabled());
        // Within 800 ms the error state must be fully undone: button enabled, drawable gone and
        // the login label back.
        settle(800);
        assertTrue(button.isEnabled());
        assertNull(button.getCompoundDrawables()[1]);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertFalse(prefs().isLogin());
        assertEquals(login.getString(R.string.login), button.getText().toString());
    }

    @Test
    public void emptyFieldsAndNoNetworkAreRefusedWithTheirMessages() {
        // A username of spaces alone is refused as empty, and so is a password of one space.
        LoginActivity noUser = loginWith("  ", "ravi@123");
        waitFor(() -> shows(noUser, noUser.getString(R.string.error_username)));
        LoginActivity noPassword = loginWith("ravi", " ");
        waitFor(() -> shows(noPassword, noPassword.getString(R.string.error_password)));
        // Unlike the wrong-password state, a blank-field refusal leaves the button enabled.
        assertTrue(noPassword.findViewById(R.id.tvLogin).isEnabled());
        // Lets any delayed start run, so the null checks below prove that nothing was started.
        settle(3500);
        assertNull(shadowOf(noUser).getNextStartedActivity());
        assertNull(shadowOf(noPassword).getNextStartedActivity());

        // Removes the network only for this test; deviceHasIdAndNetwork puts it back before the
        // next one.
        noNetwork();
        LoginActivity offline = loginWith("ravi", "ravi@123");
        waitFor(() -> shows(offline, offline.getString(R.string.network_error)));
        settle(800);
        assertNull(shadowOf(offline).getNextStartedActivity());
        assertFalse(prefs().isLogin());
    }
}
