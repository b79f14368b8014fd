/*
 * Fetches recharge plans for one operator and circle, groups them by plan name, and shows one
 * pager tab per name. onCreate reads the two ids from the intent into static fields, then
 * doGetPlanType calls the plan service. Its callback builds allTabList from the response and
 * passes each name, with its plans, to addPlanTab, which feeds the PagerAdapter. The adapter turns
 * each entry into a FragmentBrowsePlanPager whose arguments carry the shared static ids and the
 * plan name. initView must run before any response arrives, since addPlanTab uses the adapter it
 * creates.
 */
package com.quasano.activities;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selritro.R;
import com.selritro.databinding.ActivityBrowsePlanBinding;
import com.quasano.constants.AppConstant;
import com.quasano.constants.AppGlobal;
import com.quasano.fragements.FragmentBrowsePlanPager;
import com.quasano.models.GetPlanTitleListResponse;
import com.quasano.utils.AppPreferences;
import com.quasano.webservice.RestClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrowsePlanActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Holds the latest response list; each successful call replaces it rather than merging into
     * it.
     */
    ArrayList<GetPlanTitleListResponse> allRechargePlan = new ArrayList<>();
    /**
     * Distinct plan names in first-seen order, one tab per entry; its order sets the tab order.
     */
    ArrayList<String> allTabList = new ArrayList<>();

    ActivityBrowsePlanBinding binding;

    PagerAdapter pagerAdapter;

    /**
     * Static so the static nested PagerAdapter can read them in getItem; they keep the values last
     * read by any instance and go into every page fragment.
     */
    static String opId = "";
    static String cirId = "";

    AppPreferences appPreferences;

    /**
     * Read from preferences in onCreate and used only in a log line in the response callback.
     */
    String mob_no;

    /**
     * Points at the most recently created instance, set in onCreate and cleared in onDestroy.
     */
    public static BrowsePlanActivity browsePlanActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_browse_plan);
        browsePlanActivity = this;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        appPreferences = new AppPreferences(this);
        mob_no = appPreferences.getPrefMobileno();
        setTitle("Recharge plans");
        initView();

        // The request runs only when an extras bundle exists and operatorId is non-empty;
        // otherwise the pager stays empty. A missing operatorId extra leaves opId null, and the
        // exception from equals is caught here.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                opId = bundle.getString("operatorId");
                cirId = bundle.getString("CircleId");
                if (!opId.equals("")) {
                    doGetPlanType(opId, cirId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * show is called just before a request is enqueued, and dismiss on each callback path, so the
     * progress view runs only while a call is pending.
     */
    public void show() {
        binding.progrewView.start();
    }

    public void dismiss() {
        binding.progrewView.stop();
    }

    private void initView() {
        binding.ivBack.setOnClickListener(this);

        FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new PagerAdapter(fm, this);
        binding.browsePlanViewPager.setAdapter(pagerAdapter);
        binding.tabBrowsePlan.setupWithViewPager(binding.browsePlanViewPager);
        // The adapter is still empty here, so getTabCount() is 0 and no custom view is set. Tabs
        // added later by addPlanTab keep the default tab view.
        for (int i = 0; i < binding.tabBrowsePlan.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabBrowsePlan.getTabAt(i);
            tab.setCustomView(pagerAdapter.getTabView(i));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only while it still points at this instance, so a newer
        // instance that has already replaced it stays reachable.
        if (browsePlanActivity == this) {
            browsePlanActivity = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Builds the query from mode "getplan", the circle id and the operator id, starts the progress
     * view and enqueues the call. Without a network it only shows a snackbar and never starts the
     * progress view.
     */
    public void doGetPlanType(String opid, String cid) {
        if (AppGlobal.isNetwork(BrowsePlanActivity.this)) {
            Map<String, String> options = new HashMap<>();
            options.put("mode", "getplan");
            options.put(AppConstant.Param_cid, cid);
            options.put(AppConstant.Param_opid, opid);

            show();
            RestClient restClient = new RestClient(BrowsePlanActivity.this);
            restClient.getInstance().get().getPlan(options).
                    enqueue(new Callback<ArrayList<GetPlanTitleListResponse>>() {
                        @Override
                        public void onResponse(Call<ArrayList<GetPlanTitleListResponse>> call, Response<ArrayList<GetPlanTitleListResponse>> response) {
                            // dismiss runs first, so the progress view stops on every response,
                            // including error bodies and empty lists.
                            dismiss();
                            Log.e("TAG", "mob_no : " + mob_no);
                            try {
                                if (response.body() != null) {
                                    try {
                                        // An empty list builds no tabs and leaves the pager as it
                                        // was.
                                        if (response.body().size() > 0) {
                                            // Only the first element's status is checked:
                                            // "Unauthorized" in any case forces a logout and no
                                            // tabs are built, while a null status or the literal
                                            // text "null" is treated as plan data.
                                            if (response.body().get(0).getStatus() != null && !response.body().get(0).getStatus().equalsIgnoreCase("null") && response.body().get(0).getStatus().equalsIgnoreCase("Unauthorized")) {
                                                AppGlobal.forceLogout(BrowsePlanActivity.this);
                                            } else {
                                                allRechargePlan = response.body();
                                                // Both branches add the name; the contains check is
                                                // skipped only while the list is empty, and it is
                                                // exact and case-sensitive.
                                                for (int i = 0; i < allRechargePlan.size(); i++) {
                                                    if (allTabList.size() > 0) {
                                                        if (!allTabList.contains(allRechargePlan.get(i).getPlanname())) {
                                                            //when not available in specific array then
                                                            allTabList.add(allRechargePlan.get(i).getPlanname());
                                                        }
                                                    } else {
                                                        //when all blank just add
                                                        allTabList.add(allRechargePlan.get(i).getPlanname());
                                                    }
                                                }
                                                // Groups the plans under each tab name, keeping
                                                // response order. Example: names 3G, Topup, 3G give
                                                // tab 3G with plans 1 and 3, and tab Topup with plan
                                                // 2. The match here is case-sensitive too, so "topup"
                                                // and "Topup" are two tabs, each with its own plans.
                                                for (int i = 0; i < allTabList.size(); i++) {
                                                    ArrayList<GetPlanTitleListResponse> arTabdata = new ArrayList<>();
                                                    for (int j = 0; j < allRechargePlan.size(); j++) {
                                                        if (allTabList.get(i).equals(allRechargePlan.get(j).getPlanname())) {
                                                            arTabdata.add(allRechargePlan.get(j));
                                                        }
                                                    }
                                                    addPlanTab(allTabList.get(i), arTabdata);
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (response.errorBody() != null) {
                                    dismiss();
                                    try {
                                        AppGlobal.handleError(response.errorBody().string());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<ArrayList<GetPlanTitleListResponse>> call, Throwable t) {
                            // Any exception while stopping the progress view or showing the
                            // snackbar is swallowed.
                            try {
                                dismiss();
                                AppGlobal.showSnakeBar(BrowsePlanActivity.this, binding.rlMain,
                                        getString(R.string.network_error));
                            } catch (Exception e) {
                            }
                        }
                    });
        } else {
            AppGlobal.showSnakeBar(BrowsePlanActivity.this, binding.rlMain, getString(R.string.network_error));
        }
    }

    /*Set title & Data at viewpager */
    private void addPlanTab(String title, ArrayList<GetPlanTitleListResponse> plans) {
        // The tag is overwritten on each call, so it holds only the most recent title.
        binding.tabBrowsePlan.setTag(title);
        binding.tabBrowsePlan.addTab(binding.tabBrowsePlan.newTab().setText(title));
        // addTab calls notifyDataSetChanged, and because the TabLayout was linked by
        // setupWithViewPager it then rebuilds its tabs from the adapter, so the tab text comes
        // from getPageTitle.
        pagerAdapter.addTab(title, plans);
    }

    //Pojo for Plan Title and Data
    public static class PlanModel {
        /**
         * Tab name, returned by getPageTitle and passed to the fragment as "pname".
         */
        String planname;
        /**
         * The plans grouped under this name; the adapter stores them, but getItem does not pass
         * them on.
         */
        ArrayList<GetPlanTitleListResponse> arPlanList;

        public PlanModel(String planname, ArrayList<GetPlanTitleListResponse> arPlanList) {
            this.planname = planname;
            this.arPlanList = arPlanList;
        }

        public String getPlanname() {
            return planname;
        }
    }

    /*Pager Class to set Title and Data*/
    private static class PagerAdapter extends FragmentStatePagerAdapter {

        /**
         * One entry per tab, in the order addPlanTab was called; getCount, getItem and
         * getPageTitle all index it by position.
         */
        private final ArrayList<PlanModel> arPlans = new ArrayList<>();
        /**
         * Used only to inflate the custom tab view.
         */
        Context context;

        public PagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        //Method to add title and data
        public void addTab(final String title, final ArrayList<GetPlanTitleListResponse> result) {
            // notifyDataSetChanged makes the ViewPager read the new count and request the new
            // page.
            arPlans.add(new PlanModel(title, result));
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return arPlans.size();
        }

        @Override
        public Fragment getItem(int position) {
            //Bundle to set data and pass at fragment
            Bundle b = new Bundle();
            // A new fragment with fresh arguments is built on each call, as
            // FragmentStatePagerAdapter may destroy a page and ask for it again; the arguments
            // hold the two shared ids and this entry's plan name.
            b.putString("operatorId", opId);
            b.putString("CircleId", cirId);
            b.putString("pname", arPlans.get(position).getPlanname().toString());
            Fragment fragment = new FragmentBrowsePlanPager();
            fragment.setArguments(b);
            return fragment;
        }

        //Method for title
        public View getTabView(int position) {
            // Called only from initView's loop, which runs before any entry exists.
            View tab = LayoutInflater.from(context).inflate(R.layout.account_statement_custom_tab, null);
            TextView tv = (TextView) tab.findViewById(R.id.custom_text);
            tv.setText(arPlans.get(position).toString());
            return tab;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return arPlans.get(position).getPlanname();
        }
    }

}
