package com.quasano;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.quasano.activities.MainActivity;
import com.quasano.fragements.FragmentRechargePayment;
import com.quasano.fragements.FragmentSuccess;
import com.quasano.utils.AppPreferences;
import com.selritro.R;
import com.selritro.databinding.FragmentRechargePaymentBinding;
import com.selritro.databinding.FrgSuccessBinding;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpServer;

import rechargeserver.RechargeServer;

/**
 * What a device gives the app before it starts (an ANDROID_ID and a network), the server
 * replacement on the port that the base_url setting names, and waiting for answers and delays.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected static RechargeServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = RechargeServer.start(8089);
        }
    }

    @Before
    public void deviceHasIdAndNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    protected static void noNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper, clock included, until the condition holds (server answers come on it). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets every delay and answer that is due within the given time run. */
    protected static void settle(long millis) {
        long until = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= until);
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, intent);
        return controller.setup().get();
    }

    /** Stores a profile as a successful login does, for user ravi of the server replacement. */
    protected static void loggedIn() {
        AppPreferences preferences = prefs();
        preferences.setPrefLoginid("ravi");
        preferences.setKeyParentid("5001");
        preferences.setPrefFname("Ravi Kumar");
        preferences.setPrefMobileno("9876543210");
        preferences.setPrefWalletamount("1500.00");
        preferences.setLogin(true);
    }

    /** The app's stored preferences (the same store whichever context opens it). */
    protected static AppPreferences prefs() {
        return new AppPreferences(RuntimeEnvironment.getApplication());
    }

    protected static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.getCurrentFrg() != null);
        return main;
    }

    protected static Fragment shown(MainActivity main) {
        return main.getCurrentFrg();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    /** Puts the given text into the edit field with the given id. */
    protected static void type(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    /** The first text view in the view's tree that has the given text (and is shown, if {@code shown}), or null. */
    protected static TextView find(View view, String text, boolean shown) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && (!shown || view.isShown())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text, shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a text view in the activity's window, a Snackbar's say, has the given text. */
    protected static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text, false) != null;
    }

    /** Taps the given tile of the home screen and waits until the screen that it opens is shown. */
    protected static <T extends Fragment> T open(MainActivity main, int tile, Class<T> screen) {
        click(shown(main).getView(), tile);
        waitFor(() -> screen.isInstance(shown(main)));
        return screen.cast(shown(main));
    }

    /** Opens a recharge tile and waits until its operator and circle spinners have their lists. */
    protected static View openRecharge(MainActivity main, int tile, Class<? extends Fragment> screen) {
        View view = open(main, tile, screen).getView();
        Spinner operators = view.findViewById(R.id.sp_select_operator);
        Spinner circles = view.findViewById(R.id.sp_select_operator_state);
        waitFor(() -> operators.getAdapter() != null && circles.getAdapter() != null);
        return view;
    }

    /** The spinner's selected entry as its row shows it in the text view with the given id. */
    protected static String selected(Spinner spinner, int label) {
        View row = spinner.getAdapter().getView(spinner.getSelectedItemPosition(), null, spinner);
        return ((TextView) row.findViewById(label)).getText().toString();
    }

    /** Taps Proceed on a recharge screen and waits for the payment screen, whose binding it returns. */
    protected static FragmentRechargePaymentBinding proceed(MainActivity main, View screen) {
        click(screen, R.id.tv_proceed_to_recharge);
        waitFor(() -> shown(main) instanceof FragmentRechargePayment);
        return DataBindingUtil.getBinding(shown(main).getView());
    }

    /** Pays on the payment screen and starts the success screen that follows, whose binding it returns. */
    protected static FrgSuccessBinding confirm(MainActivity main, FragmentRechargePaymentBinding pay) {
        pay.tvRechargeProceedToRecharge.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        FragmentSuccess success = next(main, FragmentSuccess.class);
        return DataBindingUtil.findBinding(success.findViewById(R.id.llOrderno));
    }

    /** Runs the steps while the base_url port answers every request with HTTP 500 and no body. */
    protected static void whileServerFails(Runnable steps) {
        server.stop();
        HttpServer failing;
        try {
            failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8089), 0);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            steps.run();
        } finally {
            failing.stop(0);
            server = RechargeServer.start(8089);
        }
    }

    /** What the server replacement answers to the given query, asked over HTTP. */
    protected static String ask(String query) {
        try (InputStream in = new URL("http://localhost:" + server.port() + "/" + query).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The wallet that the server replacement holds now for ravi. */
    protected static BigDecimal wallet() {
        Matcher m = Pattern.compile("\"walletamount\":\"([0-9.]+)\"")
                .matcher(ask("899_WalletAmount.aspx?parentid=5001&username=ravi"));
        assertTrue(m.find());
        return new BigDecimal(m.group(1));
    }
}
