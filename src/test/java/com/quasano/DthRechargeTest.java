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
import com.quasano.fragements.FragmentDTHRecharge;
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

/** Job 8: DTH recharge from the home tile, through the payment screen, up to the success screen. */
public class DthRechargeTest extends AppTestSupport {

    private View openDth(MainActivity main) {
        click(shown(main).getView(), R.id.llDthRecharge);
        waitFor(() -> shown(main) instanceof FragmentDTHRecharge);
        View screen = shown(main).getView();
        Spinner operators = screen.findViewById(R.id.sp_select_operator);
        Spinner circles = screen.findViewById(R.id.sp_select_operator_state);
        waitFor(() -> operators.getAdapter() != null && circles.getAdapter() != null);
        return screen;
    }

    private static String selected(Spinner spinner) {
        View row = spinner.getAdapter().getView(spinner.getSelectedItemPosition(), null, spinner);
        return ((TextView) row.findViewById(R.id.tv_op_name)).getText().toString();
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
    public void cardNumberPicksOperatorAndPayingRechargesTheCard() {
        loggedIn();
        MainActivity main = startMain();
        View screen = openDth(main);
        Spinner operators = screen.findViewById(R.id.sp_select_operator);
        assertEquals(3, operators.getAdapter().getCount());
        assertEquals(6, ((Spinner) screen.findViewById(R.id.sp_select_operator_state)).getAdapter().getCount());
        assertEquals("StarBeam DTH", selected(operators));

        ((EditText) screen.findViewById(R.id.edit_card_no)).setText("2345678901");
        waitFor(() -> operators.getSelectedItemPosition() == 1);
        assertEquals("SunView Digital TV", selected(operators));
        ((EditText) screen.findViewById(R.id.et_amount)).setText("12");
        click(screen, R.id.tv_proceed_to_recharge);
        waitFor(() -> shown(main) instanceof FragmentRechargePayment);

        FragmentRechargePaymentBinding pay = DataBindingUtil.getBinding(shown(main).getView());
        assertEquals("Recharge of SunView Digital TV", pay.tvRechargeMobile.getText().toString());
        assertEquals("2345678901", pay.tvRechargeMobNo.getText().toString());
        assertEquals("Rs. 12", pay.tvRechargeAmount.getText().toString());
        BigDecimal before = wallet();
        pay.tvRechargeProceedToRecharge.performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);

        FragmentSuccess success = next(main, FragmentSuccess.class);
        FrgSuccessBinding done = DataBindingUtil.findBinding(success.findViewById(R.id.llOrderno));
        assertEquals("Rs. 12", done.tvPayableAmount.getText().toString());
        assertEquals(View.VISIBLE, done.llOrderno.getVisibility());
        assertTrue(((TextView) done.llOrderno.getChildAt(1)).getText().toString().matches("- ORD\\d+"));
        assertEquals(before.subtract(new BigDecimal("12.00")), wallet());
        assertEquals(wallet().toPlainString(), new AppPreferences(main).getPrefWalletamount());
        assertTrue(ask("899_RechargeReport.aspx?mid=5001").matches(
                "\\[\\{\"id\":\"\\d+\",\"roperator\":\"SunView Digital TV\",\"number\":\"2345678901\",\"Amount\":\"12.00\",\"Status\":\"Success\".*"));
    }

    @Test
    public void emptyCardNumberOrAmountIsRefused() {
        loggedIn();
        MainActivity main = startMain();
        View screen = openDth(main);
        EditText card = screen.findViewById(R.id.edit_card_no);
        EditText amount = screen.findViewById(R.id.et_amount);

        click(screen, R.id.tv_proceed_to_recharge);
        assertEquals("Please enter customer ID / card number", String.valueOf(card.getError()));

        card.setText("1234567890");
        amount.setText("  ");
        click(screen, R.id.tv_proceed_to_recharge);
        assertEquals("Please enter amount", String.valueOf(amount.getError()));
        settle(2000);
        assertTrue(shown(main) instanceof FragmentDTHRecharge);
        assertNull(shadowOf(main).peekNextStartedActivity());
    }
}
