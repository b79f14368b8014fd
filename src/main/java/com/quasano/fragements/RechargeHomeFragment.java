/*
 * Hosts two pages, recharge history and electricity history, in a ViewPager tied to a TabLayout.
 * onCreateView inflates the layout and calls initView. initView sets the title, fills the pager
 * through PagerAdapter, and then links the tabs to the pager. The three tab callbacks do nothing,
 * so switching pages is left to the pager and tab wiring.
 */
package com.quasano.fragements;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selritro.R;
import com.selritro.databinding.RechargeFragmentHomeBinding;
import com.quasano.activities.MainActivity;
import com.quasano.adapters.PagerAdapter;
import com.quasano.utils.AppPreferences;

public class RechargeHomeFragment extends Fragment implements TabLayout.OnTabSelectedListener{

    private AppPreferences appPreferences;
    MainActivity activity;
    private RechargeFragmentHomeBinding binding;
    private PagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.recharge_fragment_home,
                container, false);
        appPreferences = new AppPreferences(getActivity());

        initView();
        return binding.getRoot();
    }

    private void initView() {

        // The host must be a MainActivity, or this cast throws ClassCastException.
        activity = (MainActivity) getActivity();
        activity.setTitle(getResources().getString(R.string.recharge_history));
        setupViewPager(binding.viewPager);
        // This must follow setupViewPager, because TabLayout builds its tabs from the adapter's
        // page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setOnTabSelectedListener(this);
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager makes both pages belong to this fragment rather than to the
        // activity.
        pagerAdapter = new PagerAdapter(getChildFragmentManager());

        // The order of addFragment calls sets the page and tab order: recharge first, electricity
        // second.
        pagerAdapter.addFragment(new RechargeHistoryList(), getString(R.string.recharge_history));
        pagerAdapter.addFragment(new ElectricityHistoryList(), getString(R.string.electricity_history));

        viewPager.setAdapter(pagerAdapter);
        // Keeps the tab indicator in step when the user swipes between pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
