/*
 * Shows the electricity recharge history in a RecyclerView, loading it when the fragment is first
 * shown and again each time its tab becomes visible. Rechargelist sends the stored parent id to
 * the REST client and starts the binding's progress view. The response then either forces a
 * logout, fills the list through setAdapter(true), or shows the no-data view. The host activity
 * has to be MainActivity because onCreateView casts to it.
 */
package com.quasano.fragements;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selritro.R;
import com.selritro.databinding.MyrechargeBinding;
import com.quasano.activities.MainActivity;
import com.quasano.adapters.ElectricityRechargeHistoryAdapter;
import com.quasano.constants.AppConstant;
import com.quasano.constants.AppGlobal;
import com.quasano.models.ElectricityRechargeModel;
import com.quasano.utils.AppPreferences;
import com.quasano.webservice.RestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElectricityHistoryList extends Fragment {
    MyrechargeBinding binding;
    ElectricityRechargeHistoryAdapter adapter;
    ProgressDialog dialog;
    AppPreferences appPreferences;
    MainActivity activity;
    /**
     * Holds the rows of the last response that was shown; a new adapter is built around it on each
     * successful load.
     */
    List<ElectricityRechargeModel> rechargeModels;


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.myrecharge, container, false);
        binding.rechargehistoryList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rechargehistoryList.setLayoutManager(layoutManager);
        dialog = new ProgressDialog(getActivity());
        appPreferences = new AppPreferences(getActivity());
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        activity = (MainActivity) getActivity();
        activity.setTitle(getResources().getString(R.string.recharge_history));
        // Loads now when shown at once: as the pager's current page or when added directly.
        if (getUserVisibleHint()) {
            Rechargelist();
        }
        return binding.getRoot();
    }

    // Reloads the history each time this tab becomes visible
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, when binding and appPreferences are still null,
        // so loading waits until the view exists; onCreateView loads a page that is shown at once.
        if (this.isVisible()) {
            if (isVisibleToUser) {
                Rechargelist();
            }

        }
    }


    /**
     * Both methods use the binding, so they are only valid after onCreateView has run.
     */
    public void show (){
        binding.progrewView.start();
    }
    public void dismiss (){
        binding.progrewView.stop();
    }


    public void Rechargelist() {
        // When offline, nothing happens: no progress is shown, no message appears, and any list
        // already shown stays.
        if (AppGlobal.isNetwork(getActivity())) {
            show();
            Map<String, String> options = new HashMap<>();
            // The server takes the parent id from preferences under the "mid" key.
            options.put(AppConstant.Param_mid,appPreferences.getKeyParentid());

            new RestClient(getActivity()).getInstance().get()
                    .ElectricityRechargelist(options).enqueue(new Callback<ArrayList<ElectricityRechargeModel>>() {
                @Override
                public void onResponse(Call<ArrayList<ElectricityRechargeModel>> call, Response<ArrayList<ElectricityRechargeModel>> response) {
                    // Stops the progress view before any branch, so it ends for every outcome of
                    // the response, including the catch.
                    dismiss();
                    try {

                        // Retrofit gives a null body for non-2xx responses, so errors and empty
                        // lists both end in the no-data view.
                        if (response.body() != null && response.body().size() > 0) {
                            // Only the first row's status is checked. For example
                            // [{status:"unauthorized"}] forces a logout, while a status of the
                            // literal text "null" falls through and the list is shown.
                            if (response.body().get(0).getStatus() != null && !response.body().get(0).getStatus().equalsIgnoreCase("null") && response.body().get(0).getStatus().equalsIgnoreCase("Unauthorized")) {
                                AppGlobal.forceLogout(getActivity());
                            } else {
                                rechargeModels = new ArrayList<>();
                                // A real null status on the first row shows the no-data view even
                                // when the list has rows, and rechargeModels is left as the empty
                                // list.
                                if (response.body().get(0).getStatus() != null) {
                                    rechargeModels = response.body();
                                    setAdapter(true);
                                } else {
                                    setAdapter(false);
                                }
                            }
                        } else {
                            setAdapter(false);

                        }

                    } catch (Exception e) {
                        // The progress view was already stopped above; this only targets
                        // AppGlobal's shared static dialog.
                        AppGlobal.hideProgressDialog(getActivity());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<ElectricityRechargeModel>> call, Throwable t) {
                    // Network or parse failures show the no-data view without a message and
                    // without any logout check.
                    dismiss();
                    binding.rechargehistoryList.setVisibility(View.GONE);
                    binding.noDataFound.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    /**
     * true swaps in a new adapter over rechargeModels, replacing the whole list; false hides the
     * list and shows the no-data view.
     */
    public void setAdapter(boolean isNotNull) {
        if (isNotNull) {
            binding.rechargehistoryList.setVisibility(View.VISIBLE);
            binding.noDataFound.setVisibility(View.GONE);
            adapter = new ElectricityRechargeHistoryAdapter(getActivity(), rechargeModels);
            binding.rechargehistoryList.setAdapter(adapter);
        } else {
            binding.rechargehistoryList.setVisibility(View.GONE);
            binding.noDataFound.setVisibility(View.VISIBLE);
        }


    }
}
