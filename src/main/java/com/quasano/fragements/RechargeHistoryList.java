/*
 * Shows a list of recharge records fetched for the parent id stored in AppPreferences, and lets a
 * row raise a dispute. onCreateView sets up the RecyclerView and the title, then calls
 * Rechargelist, whose reply goes to setAdapter. setAdapter either shows the rows through a
 * RechargeHistoryAdapter or shows the empty view. A click on a tvDispute view calls dispute with
 * the id held in the view's tag, and the server's reply is shown in a snackbar on rlMain. Both
 * requests are sent only when AppGlobal.isNetwork reports a connection; otherwise nothing is
 * requested and the progress view is never started.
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
import com.quasano.adapters.RechargeHistoryAdapter;
import com.quasano.constants.AppConstant;
import com.quasano.constants.AppGlobal;
import com.quasano.models.DisputeModel;
import com.quasano.models.RechargeModel;
import com.quasano.utils.AppPreferences;
import com.quasano.webservice.RestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeHistoryList extends Fragment implements View.OnClickListener {
    MyrechargeBinding binding;
    RechargeHistoryAdapter adapter;
    ProgressDialog dialog;
    AppPreferences appPreferences;
    /**
     * Rows from the last list reply; setAdapter(true) hands this list to the adapter, so it must
     * be assigned first.
     */
    List<RechargeModel> rechargeModels;
    MainActivity activity;
    /**
     * Read from the "amount" argument when arguments exist; stays null otherwise.
     */
    String amount;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.myrecharge, container, false);

        Bundle b = getArguments();
        if (b != null) {
            amount = b.getString("amount");
        }

        binding.rechargehistoryList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.rechargehistoryList.setLayoutManager(layoutManager);
        dialog = new ProgressDialog(getActivity());
        appPreferences = new AppPreferences(getActivity());
        // The host must be a MainActivity, or this cast throws ClassCastException.
        activity = (MainActivity) getActivity();
        activity.setTitle(getResources().getString(R.string.recharge_history));

        // Runs each time the view is created, so returning to this fragment reloads the list.
        Rechargelist();

        return binding.getRoot();

    }

    /**
     * Each request calls show before it is sent, and every reply path calls dismiss.
     */
    public void show() {
        binding.progrewView.start();
    }

    public void dismiss() {
        binding.progrewView.stop();
    }

    public void dispute(String id){
        if (AppGlobal.isNetwork(getActivity())) {
            show();
            Map<String, String> options = new HashMap<>();
            options.put("id", id);

            new RestClient(getActivity()).getInstance().get().rechargeDispute(options).enqueue(new Callback<DisputeModel>() {
                @Override
                public void onResponse(Call<DisputeModel> call, Response<DisputeModel> response) {
                    dismiss();
                    try {
                        // A null body, as on a non-2xx reply, shows nothing; the progress view is
                        // already stopped.
                        if (response.body() != null) {
                            // Statuses are compared ignoring case. A null status shows the
                            // server message as any other status does.
                            if ("success".equalsIgnoreCase(response.body().getStatus())) {
                                AppGlobal.showSnakeBar(getActivity(), binding.rlMain, response.body().getMesg());

                            } else if ("Unauthorized".equalsIgnoreCase(response.body().getStatus())) {
                                AppGlobal.forceLogout(getActivity());
                            } else {
                                AppGlobal.showSnakeBar(getActivity(), binding.rlMain, response.body().getMesg());
                            }
                        }
                    } catch (Exception e) {
                        AppGlobal.hideProgressDialog(getActivity());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<DisputeModel> call, Throwable t) {
                    dismiss();
                    // A transport failure keeps the loaded list and shows the network message.
                    AppGlobal.showSnakeBar(getActivity(), binding.rlMain, getString(R.string.network_error));
                }
            });
        }
    }

    /**
     * Sends the stored parent id under AppConstant.Param_mid and fills the list from the reply.
     */
    public void Rechargelist(){
        if (AppGlobal.isNetwork(getActivity())) {
            show();

            Map<String, String> options = new HashMap<>();
            options.put(AppConstant.Param_mid,appPreferences.getKeyParentid());

            new RestClient(getActivity()).getInstance().get().Rechargelist(options).enqueue(new Callback<ArrayList<RechargeModel>>() {
                @Override
                public void onResponse(Call<ArrayList<RechargeModel>> call, Response<ArrayList<RechargeModel>> response) {
                    try {
                        dismiss();

                        // A null or empty body falls to the else branch and shows the empty view.
                        if (response.body() != null && response.body().size() > 0) {
                            // Only the first row's status is checked. "UNAUTHORIZED" there logs
                            // the user out. A status of null or the literal text "null" does not,
                            // and goes on to the list.
                            if (response.body().get(0).getStatus() != null && !response.body().get(0).getStatus().equalsIgnoreCase("null")
                                    && response.body().get(0).getStatus().equalsIgnoreCase("Unauthorized")) {
                                AppGlobal.forceLogout(getActivity());

                            } else {
                                rechargeModels = new ArrayList<>();
                                rechargeModels = response.body();
                                // The first row's status decides what is shown. Any non-null
                                // status, even "null", shows all rows. A null status shows the
                                // empty view even when rows were returned.
                                if (response.body().get(0).getStatus()!=null){
                                    setAdapter(true);
                                }else {
                                    setAdapter(false);
                                }

                            }


                        } else {
                            setAdapter(false);
                        }
                    }catch (Exception e){
                        // A failure while reading the reply is only logged; the views keep their
                        // previous state.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<RechargeModel>> call, Throwable t) {
                    dismiss();
                    // Unlike a failed dispute, a failed list request hides the list and shows the
                    // empty view.
                    binding.rechargehistoryList.setVisibility(View.GONE);
                    binding.noDataFound.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Builds a new adapter on each call and passes this fragment, a View.OnClickListener, to it.
     * With false, the current adapter is left in place but hidden.
     */
    public void setAdapter(boolean isNotNull){

        if (isNotNull) {
            binding.rechargehistoryList.setVisibility(View.VISIBLE);
            binding.noDataFound.setVisibility(View.GONE);
            adapter = new RechargeHistoryAdapter(getActivity(), rechargeModels, this);
            binding.rechargehistoryList.setAdapter(adapter);
        }else {
            binding.noDataFound.setVisibility(View.VISIBLE);
            binding.rechargehistoryList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only tvDispute is handled. Its tag must hold the record id; a null tag throws inside the
        // try, is logged, and no request is sent.
        switch (view.getId()){
            case R.id.tvDispute:
                try {
                    dispute(view.getTag().toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }
}
