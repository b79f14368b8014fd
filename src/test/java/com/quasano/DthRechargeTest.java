/*
 * Runs the DTH recharge from its home tile to the success screen and checks the guards against an
 * empty card number or amount. Typing a card number makes the screen select the matching operator.
 * The helpers proceed and confirm return the bindings of the payment and success screens, whose
 * texts are asserted. The wallet difference and the newest entry of the server's recharge report
 * confirm that the payment really went through.
 */
package com.quasano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.quasano.activities.MainActivity;
import com.quasano.fragements.FragmentDTHRecharge;
import com.selritro.R;
import com.selritro.databinding.FragmentRechargePaymentBinding;
import com.selritro.databinding.FrgSuccessBinding;

import org.junit.Test;

import java.math.BigDecimal;

/** Job 8: DTH recharge from the home tile, through the payment screen, up to the success screen. */
public class DthRechargeTest extends AppTestSupport {

    @Test
    public void cardNumberPicksOperatorAndPayingRechargesTheCard() {
        loggedIn();
        MainActivity main = startMain();
        View screen = openRecharge(main, R.id.llDthRecharge, FragmentDTHRecharge.class);
        Spinner operators = screen.findViewById(R.id.sp_select_operator);
        // Three operators load, and the circle spinner gets six entries even though only the
        // operator changes below.
        assertEquals(3, operators.getAdapter().getCount());
        assertEquals(6, ((Spinner) screen.findViewById(R.id.sp_select_operator_state)).getAdapter().getCount());
        assertEquals("StarBeam DTH", selected(operators, R.id.tv_op_name));

        type(screen, R.id.edit_card_no, "2345678901");
        // Typing the card number makes the screen look up its operator, which moves the selection
        // to the second entry.
        waitFor(() -> operators.getSelectedItemPosition() == 1);
        assertEquals("SunView Digital TV", selected(operators, R.id.tv_op_name));
        type(screen, R.id.et_amount, "12");
        FragmentRechargePaymentBinding pay = proceed(main, screen);
        assertEquals("Recharge of SunView Digital TV", pay.tvRechargeMobile.getText().toString());
        assertEquals("2345678901", pay.tvRechargeMobNo.getText().toString());
        // The card number takes the place of the mobile number on the payment screen, and the
        // amount gets an "Rs. " prefix.
        assertEquals("Rs. 12", pay.tvRechargeAmount.getText().toString());

        BigDecimal before = wallet();
        FrgSuccessBinding done = confirm(main, pay);
        assertEquals("Rs. 12", done.tvPayableAmount.getText().toString());
        assertEquals(View.VISIBLE, done.llOrderno.getVisibility());
        assertTrue(((TextView) done.llOrderno.getChildAt(1)).getText().toString().matches("- ORD\\d+"));
        // Paying 12 must take exactly 12.00 off the wallet, and the stored preference must match
        // the new plain-string balance.
        assertEquals(before.subtract(new BigDecimal("12.00")), wallet());
        assertEquals(wallet().toPlainString(), prefs().getPrefWalletamount());
        // The regex anchors on the first entry, so this recharge must be listed first, with status
        // Success.
        assertTrue(ask("899_RechargeReport.aspx?mid=5001").matches(
                "\\[\\{\"id\":\"\\d+\",\"roperator\":\"SunView Digital TV\",\"number\":\"2345678901\",\"Amount\":\"12.00\",\"Status\":\"Success\".*"));
    }

    @Test
    public void emptyCardNumberOrAmountIsRefused() {
        loggedIn();
        MainActivity main = startMain();
        View screen = openRecharge(main, R.id.llDthRecharge, FragmentDTHRecharge.class);
        EditText card = screen.findViewById(R.id.edit_card_no);
        EditText amount = screen.findViewById(R.id.et_amount);

        click(screen, R.id.tv_proceed_to_recharge);
        // With both fields empty, the card number error is the one asserted.
        assertEquals("Please enter customer ID / card number", String.valueOf(card.getError()));

        card.setText("1234567890");
        // A blank-looking amount must still be refused.
        amount.setText("  ");
        click(screen, R.id.tv_proceed_to_recharge);
        assertEquals("Please enter amount", String.valueOf(amount.getError()));
        // The recharge screen stays shown and nothing is started, so refused input never reaches
        // payment.
        settle(2000);
        assertTrue(shown(main) instanceof FragmentDTHRecharge);
        assertNull(shadowOf(main).peekNextStartedActivity());
    }
}
