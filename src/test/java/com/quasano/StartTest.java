package com.quasano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.quasano.activities.LoginActivity;
import com.quasano.activities.MainActivity;
import com.quasano.fragements.FragmentHome;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the launcher that the manifest names opens the login screen, or home once logged in. */
public class StartTest extends AppTestSupport {

    private Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.selritro");
        Class<? extends Activity> start;
        try {
            start = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(start, launcher).setup().get();
    }

    @Test
    public void nobodyLoggedInOpensLogin() {
        Activity splash = launch();
        LoginActivity login = next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
        assertTrue(login.findViewById(com.selritro.R.id.tvLogin).isShown());
    }

    @Test
    public void loggedInOpensHome() {
        loggedIn();
        MainActivity main = next(launch(), MainActivity.class);
        waitFor(() -> main.getCurrentFrg() != null);
        assertTrue(main.getCurrentFrg() instanceof FragmentHome);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
