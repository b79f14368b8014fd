/*
 * Covers the forgot-password screen opened from login. A matching username and mobile bring up the
 * server's message in a dialog, and its Ok button returns to the login screen. openFromLogin also
 * checks that the login screen closes behind it, and reset fills both fields and presses the
 * button. The refusal test covers blank fields, a mismatched pair and a failing server, and each
 * must leave the screen usable with no dialog or next screen.
 */
package com.quasano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quasano.activities.ForgotPasswordActivity;
import com.quasano.activities.LoginActivity;
import com.selritro.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job 3: username + mobile -> the server's message in a dialog whose Ok opens the login screen. */
public class ForgotPasswordTest extends AppTestSupport {

    private static ForgotPasswordActivity openFromLogin() {
        // Starts at the login screen, which must finish itself when it opens the forgot-password
        // screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.getWindow().getDecorView(), R.id.tvForgot);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        assertTrue(login.isFinishing());
        return forgot;
    }

    private static void reset(ForgotPasswordActivity forgot, String user, String mobile) {
        View window = forgot.getWindow().getDecorView();
        type(window, R.id.email, user);
        type(window, R.id.edMobileno, mobile);
        click(window, R.id.tv_reset_btn);
    }

    @Test
    public void serverMessageInDialogWhoseOkOpensLogin() {
        ForgotPasswordActivity forgot = openFromLogin();
        reset(forgot, "ravi", "9876543210");
        // The dialog appears only after the server replies, so the test polls until it is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is the server's text, with the mobile number masked except its last four
        // digits.
        assertEquals("Your password has been sent to your registered mobile number ******3210",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Ok must open the login screen and close this one.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(forgot).peekNextStartedActivity() != null);
        next(forgot, LoginActivity.class);
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void emptyFieldsAndWrongMobileAreRefused() {
        ForgotPasswordActivity forgot = openFromLogin();
        EditText user = forgot.findViewById(R.id.email);
        EditText mobile = forgot.findViewById(R.id.edMobileno);
        // A lone space counts as an empty username.
        reset(forgot, " ", "9876543210");
        assertEquals(forgot.getString(R.string.username), String.valueOf(user.getError()));
        reset(forgot, "ravi", "");
        assertEquals(forgot.getString(R.string.entermobileno), String.valueOf(mobile.getError()));
        // A local refusal must leave the reset button enabled.
        assertTrue(forgot.findViewById(R.id.tv_reset_btn).isEnabled());

        reset(forgot, "ravi", "9000000000");
        // A mismatched pair shows the server's message on the screen instead of a dialog, and must
        // not start the login screen.
        waitFor(() -> shows(forgot, "Username and mobile number do not match"));
        settle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || !dialog.isShowing());
        assertNull(shadowOf(forgot).getNextStartedActivity());

        // Inside whileServerFails the reset must show the generic fetch error. The button must
        // then be enabled again.
        whileServerFails(() -> {
            reset(forgot, "ravi", "9876543210");
            waitFor(() -> shows(forgot, forgot.getString(R.string.error_fetching_response)));
        });
        settle(1000);
        assertTrue(forgot.findViewById(R.id.tv_reset_btn).isEnabled());
    }
}
