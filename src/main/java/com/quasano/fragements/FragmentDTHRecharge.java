/*
 * Runs a DTH recharge form: it loads a state list and a DTH operator list from the REST client
 * into two spinners and tracks the chosen operator and state in fields. It also looks up the
 * operator for a 10-character card number and selects it. Both network callbacks and the spinner
 * listeners write the same shared fields (operatorId, operatorname, CircleId, circlename). The
 * proceed button reads those fields after checking the inputs. It plays a loading animation, then
 * replaces this fragment inside its parent container with the payment screen.
 */
package com.quasano.fragements;

import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.selritro.R;
import com.selritro.databinding.FragmentTelevisionRechargeBinding;
import com.quasano.activities.MainActivity;
import com.quasano.adapters.OperatorAdapter;
import com.quasano.adapters.OperatorStateAdapter;
import com.quasano.constants.AppConstant;
import com.quasano.constants.AppGlobal;
import com.quasano.container.BaseContainerFragment;
import com.quasano.models.GetOperatorResponseModel;
import com.quasano.models.GetOperatorStateResponse;
import com.quasano.models.OperatorMappingResponse;
import com.quasano.webservice.RestClient;
import com.google.android.gms.ads.AdRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentDTHRecharge extends Fragment implements View.OnClickListener {

    /**
     * Inflated in onCreateView; every view access and the progress indicator go through it, so
     * nothing here may run before onCreateView.
     */
    FragmentTelevisionRechargeBinding binding;

    /**
     * Replaced by the operator response; positions match the operator spinner's adapter, which the
     * selection listener and the mapping loop both rely on.
     */
    ArrayList<GetOperatorResponseModel> arrOperatorList = new ArrayList<>();
    /**
     * Stays empty until an operator list arrives or one is selected; onClick refuses to proceed
     * while it is empty.
     */
    String operatorId = "";

    /**
     * Sent as the "mode" query value when fetching operators, and forwarded to the payment screen.
     */
    String rechargeType = "DTH";

    String operatorname = "", circlename = "";
    String CircleId = "";
    /**
     * Replaced by the state response; positions match the state spinner's adapter.
     */
    ArrayList<GetOperatorStateResponse> arrCircleList = new ArrayList<>();

    MainActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_television_recharge, container, false);

        // Sets up the listeners before the requests below are started, so the adapters set later
        // in the callbacks already have them.
        initView();

        // Both requests run at the same time and share one progress view, so the first response to
        // arrive stops it.
        getOperatorState();

        getOperator(rechargeType);

        // The test device id comes from AppConstant.
        final AdRequest adRequest = new AdRequest.Builder().addTestDevice(AppConstant.DEVICEID).build();
        binding.adView.loadAd(adRequest);
        return binding.getRoot();
    }

    /**
     * Called from onClick about 1000 ms after the click. It ends the button animation with an
     * orange done icon, then waits 500 ms more, so the payment screen appears about 1.5 s after
     * the click.
     */
    public void success() {
        binding.tvProceedToRecharge.doneLoadingAnimation(ContextCompat.getColor(getActivity(), R.color.orange), BitmapFactory.decodeResource(getResources(), R.drawable.ic_done_white_48dp));

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The cast requires the parent fragment to be a BaseContainerFragment; a failed
                // cast or a detached fragment is caught and only printed. Arguments in order:
                // amount, card number, operator id, operator name, state name, recharge type, then
                // three empty strings.
                try {

                    ((BaseContainerFragment) getParentFragment()).replaceFragment(FragmentRechargePayment.newInstance
                            ((binding.etAmount.getText().toString()),
                                    (binding.editCardNo.getText().toString()),
                                    operatorId,
                                    operatorname,
                                    circlename,
                                    rechargeType, "", "", ""), true);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);


    }

    public void getOperatorState() {

        if (AppGlobal.isNetwork(getActivity())) {
            show();

            Call call = new RestClient(getActivity()).getInstance().get().getOperatorState();
            call.enqueue(new Callback<ArrayList<GetOperatorStateResponse>>() {
                @Override
                public void onResponse(Call<ArrayList<GetOperatorStateResponse>> call, Response<ArrayList<GetOperatorStateResponse>> response) {
                    try {
                        dismiss();
                        Log.e("tag", "call execute" + response);
                        if (response.isSuccessful()) {

                            // The list is used only if it is non-empty and its first entry has a
                            // state name; otherwise the spinner is left unchanged and no message
                            // is shown.
                            if (response.body() != null && response.body().size() > 0 && response.body().get(0).getStatename() != null) {
                                arrCircleList = response.body();
                                // Defaults to the first state, so the fields are filled even if
                                // the user never touches the spinner.
                                CircleId = arrCircleList.get(0).getCircle_Id();
                                circlename = arrCircleList.get(0).getStatename();
                                OperatorStateAdapter operatorstateAdapter = new OperatorStateAdapter(getActivity(), arrCircleList);
                                binding.spSelectOperatorState.setAdapter(operatorstateAdapter);
                            }

                        } else {
                            // Only a non-2xx response shows this message; a 2xx response with an
                            // empty list shows nothing.
                            AppGlobal.showSnakeBar(getActivity(), binding.rlMain, getResources().getString(R.string.error_fetching_response));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<GetOperatorStateResponse>> call, Throwable t) {
                    // A transport failure only stops the progress view; the user gets no message.
                    dismiss();
                }
            });
        } else {
            // When offline, no request is made and the progress view is never started.
            AppGlobal.showSnakeBar(getActivity(), binding.rlMain, getString(R.string.network_error));
        }
    }

    public void show() {
        binding.progrewView.start();
    }

    public void dismiss() {
        binding.progrewView.stop();
    }

    private void initView() {
        // The hosting activity must be a MainActivity, or this cast throws.
        activity = (MainActivity) getActivity();
        activity.setTitle(getResources().getString(R.string.dthrecharge));
        binding.tvProceedToRecharge.setOnClickListener(this);

        binding.spSelectOperator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                {
                    // The position indexes arrOperatorList directly, which holds only while the
                    // spinner's adapter was built from that same list.
                    operatorId = arrOperatorList.get(i).getOperator_ID();
                    operatorname = arrOperatorList.get(i).getOp_name();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.spSelectOperatorState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                {
                    // Same position-to-list rule as the operator spinner, here against
                    // arrCircleList.
                    CircleId = arrCircleList.get(i).getCircle_Id();
                    circlename = arrCircleList.get(i).getStatename();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.editCardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // Fires only when the text is exactly 10 characters. Typing the 10th digit
                    // sends one lookup, typing an 11th sends none, and deleting back to 10 sends
                    // another.
                    if (!(binding.editCardNo.getText().toString()).equals("") && binding.editCardNo.getText().length() == 10) {
                        doGetMappingOperator(binding.editCardNo.getText().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the animated proceed button when the fragment is destroyed.
        binding.tvProceedToRecharge.dispose();
    }


    public void getOperator(String rechargetype) {
        // For example, with rechargeType "DTH" the request carries mode=DTH.
        Map<String, String> options = new HashMap<>();
        options.put("mode", rechargetype);

        if (AppGlobal.isNetwork(getActivity())) {
            show();
            new RestClient(getActivity()).getInstance().get().getOperator(options).enqueue(new Callback<ArrayList<GetOperatorResponseModel>>() {
                @Override
                public void onResponse(Call<ArrayList<GetOperatorResponseModel>> call, Response<ArrayList<GetOperatorResponseModel>> response) {
                    try {
                        dismiss();
                        Log.e("tag", "call execute" + response);
                        if (response.isSuccessful()) {
                            if (response.body() != null) {

                                // Same guard as for states: the list is used only if its first
                                // entry has an operator name, and the first operator becomes the
                                // default selection.
                                if (response.body().size() > 0 && response.body().get(0).getOp_name() != null) {
                                    arrOperatorList = response.body();
                                    operatorId = arrOperatorList.get(0).getOperator_ID();
                                    operatorname = arrOperatorList.get(0).getOp_name();
                                    OperatorAdapter operatorAdapter = new OperatorAdapter(getContext(), arrOperatorList);
                                    binding.spSelectOperator.setAdapter(operatorAdapter);
                                }
                            } else {
                                // Reached only for a 2xx response with no body; a non-2xx response
                                // just stops the progress view.
                                AppGlobal.showSnakeBar(getActivity(), binding.rlMain, getResources().getString(R.string.error_fetching_response));
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<GetOperatorResponseModel>> call, Throwable t) {
                    dismiss();
                }
            });
        } else {
            AppGlobal.showSnakeBar(getActivity(), binding.rlMain, getString(R.string.network_error));
        }
    }

    /**
     * Asks the server which operator a number belongs to, sending mode=getcircle and mobileno. A
     * match in arrOperatorList moves the operator spinner to that entry, and the spinner's
     * listener then updates operatorId and operatorname.
     */
    public void doGetMappingOperator(String mobileNumber) {
        if (AppGlobal.isNetwork(getActivity())) {
            show();
            Map<String, String> options = new HashMap<>();
            options.put("mode", "getcircle");
            options.put("mobileno", mobileNumber);

            Call<OperatorMappingResponse> call = new RestClient(getActivity()).getInstance().get().getMappingOperator(options);
            call.enqueue(new Callback<OperatorMappingResponse>() {
                @Override
                public void onResponse(Call<OperatorMappingResponse> call, Response<OperatorMappingResponse> response) {
                    dismiss();
                    Log.e("TAG", "Result : " + response.toString());

                    // A null body covers non-2xx responses, whose error body is passed to
                    // AppGlobal.handleError instead.
                    if (response.body() != null) {

                        try {
                            // The status is compared case-insensitively, so "success" also
                            // matches; a null status throws and is caught below.
                            if (response.body().getStatus().equalsIgnoreCase("Success") && response.body() != null) {
                                // If the operator list has not loaded yet, the lookup result is
                                // dropped and nothing is selected.
                                if (arrOperatorList.size() > 0) {
                                    for (int i = 0; i < arrOperatorList.size(); i++) {

                                        if (response.body().getOperator_Id().equals(arrOperatorList.get(i).getOperator_ID())) {
                                            // Only the first matching position is selected. If no
                                            // operator matches, the current selection and fields
                                            // stay as they were.
                                            binding.spSelectOperator.setSelection(i);
                                            break;
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (response.errorBody() != null) {
                            try {
                                // Reading the error body can throw IOException, which is caught
                                // and printed.
                                AppGlobal.handleError(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<OperatorMappingResponse> call, Throwable t) {
                    dismiss();
                    // getString throws when the fragment is no longer attached, so a late failure
                    // is swallowed here instead of crashing.
                    try {
                        AppGlobal.showSnakeBar(getActivity(), binding.rlMain, getString(R.string.network_error));
                    } catch (Exception e) {
                    }
                }
            });
        } else {
            AppGlobal.showSnakeBar(getActivity(), binding.rlMain, getString(R.string.network_error));
        }

    }

    @Override
    public void onClick(View v) {
        // Only the proceed button is handled; any other view falls through to default.
        switch (v.getId()) {
            case R.id.tv_proceed_to_recharge:
                // Checks run in order: card number, then amount, then operator. The first empty
                // one shows its error and stops; blank values made only of spaces count as empty.
                if (binding.editCardNo.getText().toString().trim().length() == 0) {
                    binding.editCardNo.setError(getResources().getString(R.string.entercardno));
                } else if (binding.etAmount.getText().toString().trim().length() == 0) {
                    binding.etAmount.setError(getResources().getString(R.string.enteramount));
                } else if (operatorId != null && operatorId.equals("")) {
                    AppGlobal.showSnakeBar(getActivity(), binding.rlMain, getResources().getString(R.string.selectoperator));
                } else {

                    // The button animates for 1000 ms before success() finishes it and moves to
                    // the payment screen.
                    binding.tvProceedToRecharge.startAnimation();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                success();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1000);
                }
                break;

            default:
                break;

        }
    }

}
