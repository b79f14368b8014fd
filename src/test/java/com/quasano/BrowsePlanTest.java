/*
 * Drives the mobile recharge screen into the plan browser and checks three things: it builds one
 * tab per plan name, it loads each tab's plans, and it hands a tapped plan's amount back to the
 * recharge form. The two helpers find a plan page's list by its "pname" argument and read the
 * amount text from each row that list has laid out. The test polls them with waitFor because pages
 * and rows appear only after loading. The browser's result code and intent are replayed into
 * MainActivity by hand through receiveResult, because the browser is built separately from the
 * recorded intent.
 */
package com.quasano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.quasano.activities.BrowsePlanActivity;
import com.quasano.activities.MainActivity;
import com.quasano.fragements.FragmentBrowsePlanPager;
import com.quasano.fragements.MobileRechargeFragment;
import com.selritro.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Job 7: browse plans from the mobile recharge screen and take a plan's amount back. */
public class BrowsePlanTest extends AppTestSupport {

    /** The plan list that the plan browser shows for the given plan name, once its page exists. */
    private static RecyclerView list(BrowsePlanActivity browse, String planName) {
        // Scans the fragments the browser's manager holds. A page counts only if it is a plan
        // pager, already has a view, and its "pname" argument equals the name, so a page not yet
        // created gives no match.
        for (Fragment f : browse.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentBrowsePlanPager && f.getView() != null
                    && planName.equals(f.getArguments().getString("pname"))) {
                return (RecyclerView) f.getView().findViewById(R.id.browse_plan_recycle_view);
            }
        }
        // Null means the page is not ready yet. amounts turns it into an empty list, so waitFor
        // keeps polling instead of throwing.
        return null;
    }

    /**
     * Collects the amount text of each child row, in order. Only laid-out children count, so a
     * long list would give just its visible rows.
     */
    private static List<String> amounts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // The null check sits in the loop condition, so a missing list gives an empty result
        // rather than an exception.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i), R.id.browse_plan_amount));
        }
        return out;
    }

    @Test
    public void tabsPerPlanNameAndATappedPlanFillsTheAmount() {
        loggedIn();
        MainActivity main = startMain();
        View screen = open(main, R.id.llMobileRecharge, MobileRechargeFragment.class).getView();
        Spinner circles = (Spinner) screen.findViewById(R.id.sp_select_operator_state);
        // The circle spinner fills after a load. Waiting for its six entries keeps the number
        // lookup from racing it.
        waitFor(() -> circles.getCount() == 6);
        type(screen, R.id.edit_mobile_no, "9912345678");
        // Typing the number makes the screen look up the circle. The test waits until that moves
        // the selection to position 1.
        waitFor(() -> circles.getSelectedItemPosition() == 1);

        click(screen, R.id.planwrap);
        // The browser is started for a result, so the test builds it from the recorded intent and
        // later replays its result.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(BrowsePlanActivity.class.getName(), started.intent.getComponent().getClassName());
        BrowsePlanActivity browse = Robolectric.buildActivity(BrowsePlanActivity.class, started.intent).setup().get();

        TabLayout tabs = (TabLayout) browse.findViewById(R.id.tab_browse_plan);
        // Three tabs appear once the plan names have loaded; the order is fixed by the assertions
        // below.
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("Topup", tabs.getTabAt(0).getText().toString());
        assertEquals("Full Talktime", tabs.getTabAt(1).getText().toString());
        assertEquals("Data", tabs.getTabAt(2).getText().toString());
        waitFor(() -> amounts(list(browse, "Topup")).size() == 2);
        assertEquals(List.of("\u20b9 10", "\u20b9 30"), amounts(list(browse, "Topup")));

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        // Clicking the third tab's view inside the TabLayout strip selects the Data page. Its list
        // is then polled until two rows show.
        waitFor(() -> amounts(list(browse, "Data")).size() == 2);
        assertEquals(List.of("\u20b9 149", "\u20b9 399"), amounts(list(browse, "Data")));

        // Tapping the second Data row picks the 399 plan. The browser must finish with result code
        // 502.
        list(browse, "Data").getChildAt(1).findViewById(R.id.linear_contact_send_receive_bitcoin).performClick();
        assertTrue(browse.isFinishing());
        assertEquals(502, shadowOf(browse).getResultCode());
        Intent data = shadowOf(browse).getResultIntent();
        // After the replay, the recharge form holds the amount without its currency prefix: the
        // row showed "₹ 399" and the field gets "399".
        shadowOf(main).receiveResult(started.intent, 502, data);
        assertEquals("399", text(screen, R.id.et_amount));
    }
}
