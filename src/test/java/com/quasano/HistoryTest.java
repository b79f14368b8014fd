/*
 * Checks the history screen, whose two tabs hold the recharge and electricity lists with one
 * shared layout. It covers row content and status colours, the Dispute action and its repeat
 * refusal, the electricity tab loading only when selected, the empty view, and logout on an
 * Unauthorized reply. page finds a tab's fragment among the history home's child fragments. row
 * scrolls the list position by position so off-screen rows are bound before their text is
 * searched.
 */
package com.quasano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quasano.activities.LoginActivity;
import com.quasano.activities.MainActivity;
import com.quasano.container.BaseContainerFragment;
import com.quasano.fragements.ElectricityHistoryList;
import com.quasano.fragements.RechargeHistoryList;
import com.quasano.fragements.RechargeHomeFragment;
import com.selritro.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 13: the history screen's recharge tab (with Dispute) and electricity tab. */
public class HistoryTest extends AppTestSupport {

    /** The view of the history page of the given kind (both pages use the same layout). */
    private static View page(RechargeHomeFragment home, Class<? extends Fragment> kind) {
        // Pages are child fragments of the history home, and the first instance of the requested
        // kind is used.
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        // Failing here, instead of returning null, names the missing page in the test output.
        throw new AssertionError("no page " + kind.getSimpleName());
    }

    /** Scrolls the list to the row whose text views show the given text and returns that row. */
    private static View row(View page, String shows) {
        RecyclerView list = page.findViewById(R.id.rechargehistory_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // RecyclerView binds only rows near the visible area. Each position is scrolled to and
            // given a short settle before its holder is looked up, and a null holder just moves
            // the search on.
            list.scrollToPosition(i);
            settle(50);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && find(holder.itemView, shows, false) != null) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row showing " + shows);
    }

    private static boolean listShown(View page) {
        RecyclerView list = page.findViewById(R.id.rechargehistory_list);
        // Both conditions must hold, so a list made visible before it has an adapter does not
        // count as shown.
        return list.getVisibility() == View.VISIBLE && list.getAdapter() != null;
    }

    private static int colour(int id) {
        // Resolves the colour resource to the int that getCurrentTextColor returns, so the two
        // compare directly.
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }

    @Test
    public void rechargeTabListsRechargesAndDisputesAFailedOne() {
        loggedIn();
        MainActivity main = startMain();
        RechargeHomeFragment home = open(main, R.id.LLRecharge, RechargeHomeFragment.class);

        TabLayout tabs = home.getView().findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Recharge History", tabs.getTabAt(0).getText().toString());
        assertEquals("Electricity History", tabs.getTabAt(1).getText().toString());

        View page = page(home, RechargeHistoryList.class);
        waitFor(() -> listShown(page));
        // A loaded list must hide the empty view.
        assertEquals(View.GONE, page.findViewById(R.id.no_data_found).getVisibility());

        View ok = row(page, "9876543210");
        assertNotNull(find(ok, "Skyline Mobile", false));
        assertNotNull(find(ok, "Rs. 149.00", false));
        assertNotNull(find(ok, "05 January 2025", false));
        // A successful order's status is green and offers no Dispute. The failed one below is
        // orange and offers it.
        assertEquals(colour(R.color.green), find(ok, "Your order is Success", false).getCurrentTextColor());
        assertEquals(View.GONE, ok.findViewById(R.id.tvDispute).getVisibility());

        View failed = row(page, "9988776655");
        assertNotNull(find(failed, "Vertex Telecom", false));
        assertNotNull(find(failed, "Rs. 299.00", false));
        assertNotNull(find(failed, "12 January 2025", false));
        assertEquals(colour(R.color.orange), find(failed, "Your order is Failed", false).getCurrentTextColor());
        View dispute = failed.findViewById(R.id.tvDispute);
        assertEquals(View.VISIBLE, dispute.getVisibility());

        // The Dispute view carries the recharge id as its tag, and the confirmation message must
        // repeat that id.
        String id = dispute.getTag().toString();
        dispute.performClick();
        String raised = "Dispute raised for recharge " + id;
        waitFor(() -> shows(main, raised + " (order ORD240002)"));

        // The server now holds it as disputed, so a second dispute is refused with its message.
        dispute.performClick();
        // The second tap on the same row must get the server's refusal naming the same id.
        waitFor(() -> shows(main, "A dispute is already open for recharge " + id));
    }

    @Test
    public void electricityTabListsPaymentsOnceChosen() {
        loggedIn();
        MainActivity main = startMain();
        RechargeHomeFragment home = open(main, R.id.LLRecharge, RechargeHomeFragment.class);
        View page = page(home, ElectricityHistoryList.class);
        settle(300);
        // The electricity page exists beside the recharge page but stays unloaded until its tab is
        // chosen.
        assertFalse(listShown(page));

        TabLayout tabs = home.getView().findViewById(R.id.tab_layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        // Clicking the second tab's view in the tab strip selects the electricity page and starts
        // its load.
        waitFor(() -> listShown(page));
        assertEquals(View.GONE, page.findViewById(R.id.no_data_found).getVisibility());

        View paid = row(page, "1000200099");
        assertNotNull(find(paid, "Northern Power Distribution", false));
        assertNotNull(find(paid, "Rs. 640.00", false));
        assertNotNull(find(paid, "18 December 2024", false));
        assertEquals(colour(R.color.green), find(paid, "Your order is SUCCESS", false).getCurrentTextColor());
    }

    @Test
    public void electricityListShownAtOnceLoads() {
        loggedIn();
        MainActivity main = startMain();
        ((BaseContainerFragment) main.getSupportFragmentManager().findFragmentById(R.id.container_body))
                .replaceFragment(new ElectricityHistoryList(), true);
        // Placed straight into the main container, outside the tab pager, the electricity page
        // must load without any tab selection.
        waitFor(() -> shown(main) instanceof ElectricityHistoryList);
        View page = shown(main).getView();
        waitFor(() -> listShown(page));
        assertNotNull(row(page, "1000200099"));
    }

    @Test
    public void noElectricityPaymentsShowsTheEmptyView() {
        loggedIn();
        // Switches the session to the second test account, which must have no electricity
        // payments. So the page shows its empty view and hides the list.
        prefs().setPrefLoginid("meena");
        prefs().setKeyParentid("5002");
        MainActivity main = startMain();
        RechargeHomeFragment home = open(main, R.id.LLRecharge, RechargeHomeFragment.class);
        View page = page(home, ElectricityHistoryList.class);

        TabLayout tabs = home.getView().findViewById(R.id.tab_layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        waitFor(() -> page.findViewById(R.id.no_data_found).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.rechargehistory_list).getVisibility());
    }

    @Test
    public void unauthorizedHistoryLogsOut() {
        loggedIn();
        MainActivity main = startMain();
        // Lets start-up requests finish first, so only the history request meets the unknown
        // parent id.
        settle(300);
        // The server no longer knows the session's parent id when the history is asked for.
        prefs().setKeyParentid("9999");
        open(main, R.id.LLRecharge, RechargeHomeFragment.class);

        // The Unauthorized reply must finish MainActivity, open the login screen and clear the
        // stored login.
        waitFor(() -> main.isFinishing());
        LoginActivity login = next(main, LoginActivity.class);
        assertNotNull(login);
        assertFalse(prefs().isLogin());
        assertEquals("", prefs().getPrefLoginid());
    }
}
