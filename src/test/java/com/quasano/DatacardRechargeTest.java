package com.quasano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.quasano.activities.MainActivity;
import com.quasano.fragements.FragmentDatacardRecharge;
import com.quasano.fragements.FragmentRechargePayment;
import com.quasano.fragements.FragmentSuccess;
import com.quasano.utils.AppPreferences;
import com.selritro.R;
import com.selritro.databinding.FragmentRechargePaymentBinding;
import com.selritro.databinding.FrgSuccessBinding;

import org.junit.Test;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Job 9: data card recharge from the home tile, through the payment screen, up to the success screen. */
public class DatacardRechargeTest extends AppTestSupport {

    private View openDatacard(MainActivity main) {
        click(shown(main).getView(), R.id.LLDatacard);
        waitFor(() -> shown(main) instanceof FragmentDatacardRecharge);
        View screen = shown(main).getView();
        Spinner operators = screen.findViewById(R.id.sp_select_operator);
        Spinner circles = screen.findViewById(R.id.sp_select_operator_state);
        waitFor(() -> operators.getAdapter() != null && circles.getAdapter() != null);
        return screen;
    }

    private static String selected(Spinner spinner, int label) {
        View row = spinner.getAdapter().getView(spinner.getSelectedItemPosition(), null, spinner);
        return ((TextView) row.findViewById(label)).getText().toString();
    }

    private static String ask(String query) {
        try (InputStream in = new URL("http://localhost:" + server.port() + "/" + query).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static BigDecimal wallet() {
        Matcher m = Pattern.compile("\"walletamount\":\"([0-9.]+)\"")
                .matcher(ask("899_WalletAmount.aspx?parentid=5001&username=ravi"));
        assertTrue(m.find());
        return new BigDecimal(m.group(1));
    }

    @Test
    public void mobileNumberPicksOperatorAndCircleAndPayingRechargesIt() {
        loggedIn();
        MainActivity main = startMain();
        View screen = openDatacard(main);
        Spinner operators = screen.findViewById(R.id.sp_select_operator);
        Spinner circles = screen.findViewById(R.id.sp_select_operator_state);
        assertEquals(3, operators.getAdapter().getCount());
        assertEquals(6, circles.getAdapter().getCount());
        assertEquals("Skyline Mobile Datacard", selected(operators, R.id.tv_op_name));
        assertEquals("Delhi NCR", selected(circles, R.id.tv_op_state_name));

        ((EditText) screen.findViewById(R.id.edit_mobile_no)).setText("9988001122");
        waitFor(() -> operators.getSelectedItemPosition() == 1 && circles.getSelectedItemPosition() == 1);
        assertEquals("Vertex Telecom Datacard", selected(operators, R.id.tv_op_name));
        assertEquals("Mumbai", selected(circles, R.id.tv_op_state_name));
        ((EditText) screen.findViewById(R.id.et_amount)).setText("13");
        click(screen, R.id.tv_proceed_to_recharge);
        waitFor(() -> shown(main) instanceof FragmentRechargePayment);

        FragmentRechargePaymentBinding pay = DataBindingUtil.getBinding(shown(main).getView());
        assertEquals("Recharge of Vertex Telecom Datacard", pay.tvRechargeMobile.getText().toString());
        assertEquals("9988001122", pay.tvRechargeMobNo.getText().toString());
        assertEquals("Rs. 13", pay.tvRechargeAmount.getText().toString());
        BigDecimal before = wallet();
        pay.tvRechargeProceedToRecharge.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);

        FragmentSuccess success = next(main, FragmentSuccess.class);
        FrgSuccessBinding done = DataBindingUtil.findBinding(success.findViewById(R.id.llOrderno));
        assertEquals("Rs. 13", done.tvPayableAmount.getText().toString());
        assertEquals(View.VISIBLE, done.llOrderno.getVisibility());
        assertTrue(((TextView) done.llOrderno.getChildAt(1)).getText().toString().matches("- ORD\\d+"));
        assertEquals(before.subtract(new BigDecimal("13.00")), wallet());
        assertEquals(wallet().toPlainString(), new AppPreferences(main).getPrefWalletamount());
        assertTrue(ask("899_RechargeReport.aspx?mid=5001").matches(
                "\\[\\{\"id\":\"\\d+\",\"roperator\":\"Vertex Telecom Datacard\",\"number\":\"9988001122\",\"Amount\":\"13.00\",\"Status\":\"Success\".*"));
    }

    @Test
    public void emptyMobileNumberOrAmountIsRefused() {
        loggedIn();
        MainActivity main = startMain();
        View screen = openDatacard(main);
        EditText mobile = screen.findViewById(R.id.edit_mobile_no);
        EditText amount = screen.findViewById(R.id.et_amount);

        click(screen, R.id.tv_proceed_to_recharge);
        assertEquals("Please enter mobile number", String.valueOf(mobile.getError()));

        mobile.setText("9123456789");
        amount.setText("  ");
        click(screen, R.id.tv_proceed_to_recharge);
        assertEquals("Please enter amount", String.valueOf(amount.getError()));
        settle(2000);
        assertTrue(shown(main) instanceof FragmentDatacardRecharge);
        assertNull(shadowOf(main).peekNextStartedActivity());
    }
}
