/*
 * Shows one page of recharge plans for the operator, circle and plan name given in the fragment
 * arguments, and hands a chosen amount back to BrowsePlanActivity. onCreateView sets up a vertical
 * list and calls doGetPlanType. That method posts mode "getrechargeplan" with those values, then
 * fills the list, shows the no-data view or forces a logout, depending on the first item returned.
 * The adapter is given this fragment, and onClick handles the two clickable ids by returning the
 * view's tag as the amount with result code 502 and finishing the activity through its static
 * reference.
 */
package com.quasano.fragements;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selritro.R;
import com.selritro.databinding.FragmentBrowsePlanPagerBinding;
import com.quasano.activities.BrowsePlanActivity;
import com.quasano.adapters.BrowsePlanAdapter;
import com.quasano.constants.AppGlobal;
import com.quasano.models.PlanModel;
import com.quasano.webservice.RestClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentBrowsePlanPager extends Fragment implements View.OnClickListener
{
    FragmentBrowsePlanPagerBinding binding;
    BrowsePlanAdapter browsePlanAdapter;
    /**
     * Read from the argument keys "pname", "operatorId" and "CircleId"; they stay null when no
     * arguments were set.
     */
    String pName, opId, cId;
    ArrayList<PlanModel> planoffer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_browse_plan_pager, container, false);
        binding.browsePlanRecycleView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        binding.browsePlanRecycleView.setLayoutManager(llm);
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            opId = bundle.getString("operatorId");
            cId = bundle.getString("CircleId");
            pName = bundle.getString("pname");
        }
        // The request is sent even without arguments, in which case the three values are null.
        doGetPlanType(opId, cId, pName);
        return binding.getRoot();
    }

    public void show()
    {
        binding.progrewView.start();
    }

    public void dismiss()
    {
        binding.progrewView.stop();
    }

    /**
     * Loads the plans for one operator, circle and plan name and switches between the list and the
     * no-data view.
     */
    public void doGetPlanType(final String opid, final String cid, final String pname)
    {
        if (AppGlobal.isNetwork(getActivity()))
        {
            show();
            Map<String, String> options = new HashMap<String, String>();
            options.put("mode", "getrechargeplan");
            options.put("cid", cid);
            options.put("opid", opid);
            options.put("pname", pname);
            Call<ArrayList<PlanModel>> call = new RestClient(getActivity()).getInstance().get().getPlansOffers(options);
            call.enqueue(new Callback<ArrayList<PlanModel>>()
            {
                @Override
                public void onResponse(Call<ArrayList<PlanModel>> call, Response<ArrayList<PlanModel>> response)
                {

                    // The progress view stops before the body is inspected, so every path below
                    // leaves it stopped.
                    dismiss();
                    if (response.body() != null)
                    {
                        try
                        {
                            // An empty list changes neither view, so whatever was showing stays.
                            if (response.body().size() > 0)
                            {
                                // The first item carries the status; a literal "null" is treated
                                // as absent, and "Unauthorized" forces a logout.
                                if (response.body().get(0).getStatus() != null && !response.body().get(0).getStatus().equalsIgnoreCase("null") && response.body().get(0).getStatus().equalsIgnoreCase("Unauthorized"))
                                {
                                    AppGlobal.forceLogout(getActivity());
                                } else if (response.body().get(0).getName() != null && !response.body().get(0).getName().equalsIgnoreCase("null"))
                                {
                                    planoffer = response.body();
                                    if (planoffer.size() > 0)
                                    {
                                        // The adapter takes the static activity reference as its
                                        // context, plus the plan list and this fragment.
                                        browsePlanAdapter = new BrowsePlanAdapter(BrowsePlanActivity.browsePlanActivity, planoffer, FragmentBrowsePlanPager.this);
                                        binding.browsePlanRecycleView.setAdapter(browsePlanAdapter);
                                        binding.noDataFound.setVisibility(View.GONE);
                                        binding.browsePlanRecycleView.setVisibility(View.VISIBLE);
                                    } else
                                    {
                                        binding.noDataFound.setVisibility(View.VISIBLE);
                                        binding.browsePlanRecycleView.setVisibility(View.GONE);
                                    }
                                } else
                                {
                                    binding.noDataFound.setVisibility(View.VISIBLE);
                                    binding.browsePlanRecycleView.setVisibility(View.GONE);
                                }
                            }

                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    } else if (response.errorBody() != null)
                    {
                        // Error bodies only go to AppGlobal.handleError; no message is shown here.
                        try
                        {
                            AppGlobal.handleError(response.errorBody().string());
                        } catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<PlanModel>> call, Throwable t)
                {
                    // On failure the progress view stops and the network message shows; any
                    // exception from that is ignored.
                    try
                    {
                        dismiss();
                        AppGlobal.showSnakeBar(getActivity(), binding.rlMain, getString(R.string.network_error));
                    } catch (Exception e)
                    {
                    }
                }
            });
        } else
        {
            // Without a network no request is made and only the network message appears.
            AppGlobal.showSnakeBar(getActivity(), binding.rlMain, getString(R.string.network_error));
        }
    }

    /**
     * Both ids act the same way: the clicked view's tag string becomes the "amount" extra, and the
     * activity finishes with result code 502. A view without a tag would throw here.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.browse_plan_amount:
                Intent intent = new Intent();
                intent.putExtra("amount", v.getTag().toString());
                BrowsePlanActivity.browsePlanActivity.setResult(502, intent);
                BrowsePlanActivity.browsePlanActivity.finish();
                break;
            case R.id.linear_contact_send_receive_bitcoin:
                Intent wrapintent = new Intent();
                wrapintent.putExtra("amount", v.getTag().toString());
                BrowsePlanActivity.browsePlanActivity.setResult(502, wrapintent);
                BrowsePlanActivity.browsePlanActivity.finish();
                break;
        }
    }
}
