/*
 * Stores a login, starts MainActivity and taps the header's logout twice. Cancelling must only
 * close the dialog and keep the login. Confirming must empty every stored profile field, start
 * LoginActivity and finish the main screen.
 */
package com.quasano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.quasano.activities.LoginActivity;
import com.quasano.activities.MainActivity;
import com.selritro.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 15: the header's Logout confirms, clears the stored profile and opens the login screen. */
public class LogoutTest extends AppTestSupport {

    @Test
    public void headerLogoutConfirmsClearsProfileAndOpensLogin() {
        loggedIn();
        MainActivity main = startMain();

        click(main.getWindow().getDecorView(), R.id.tvLogout);
        // The tap shows the dialog at once, so the latest dialog is the logout confirmation.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.areusurewanttologout), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Gives the dismissal time to run before isShowing is checked.
        settle(200);
        assertFalse(dialog.isShowing());
        assertTrue(prefs().isLogin());
        assertNull(shadowOf(main).getNextStartedActivity());

        click(main.getWindow().getDecorView(), R.id.tvLogout);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Clearing can finish after the click returns, so the test waits on the login flag before
        // reading the other fields.
        waitFor(() -> !prefs().isLogin());
        // Cleared fields read back as empty strings, not null.
        assertEquals("", prefs().getPrefLoginid());
        assertEquals("", prefs().getPrefFname());
        assertEquals("", prefs().getPrefMobileno());
        assertEquals("", prefs().getPrefWalletamount());
        // next fails unless the started activity is LoginActivity.
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }
}
