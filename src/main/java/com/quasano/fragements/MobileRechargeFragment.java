/*
 * Lets the user enter a mobile number, choose an operator and a circle, and enter an amount, then
 * hands these to a payment fragment. When the view is created it asks the REST client for the
 * operators of the current recharge type and for the circle list, fills two spinners with them,
 * and selects the first entry of each by default. Typing a ten-digit number starts a lookup that
 * moves both spinners to the operator and circle the server maps to that number. The fields
 * operatorId, operatorname, CircleId and circlename are shared state: the spinner listeners, the
 * network callbacks and the lookup write them, and the proceed and browse-plan clicks read them.
 */
package com.quasano.fragements;

import android.content.Intent;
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
import com.selritro.databinding.MobileRechargePrepaidMainBinding;
import com.quasano.activities.BrowsePlanActivity;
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

public class MobileRechargeFragment extends Fragment implements View.OnClickListener {
    /**
     * Picks the mode string that onCreateView sends with the first operator request; the prepaid
     * and postpaid tab clicks flip it.
     */
    public boolean isPrepaid = true;
    MobileRechargePrepaidMainBinding binding;
    MainActivity activity;
    /**
     * The operator response replaces this list as a whole and the spinner adapter is built from
     * that same list, so a spinner position indexes it directly.
     */
    ArrayList<GetOperatorResponseModel> arrOperatorList = new ArrayList<GetOperatorResponseModel>();
    ArrayList<GetOperatorStateResponse> arrCircleList = new ArrayList<GetOperatorStateResponse>();

    OperatorAdapter operatorAdapter;
    /**
     * An empty string means nothing has been chosen yet, and onClick checks operatorId,
     * operatorname and CircleId against it before it proceeds or opens plans. circlename and
     * rechargeType stay null until they are first assigned.
     */
    String operatorId = "", CircleId = "",operatorname ="",circlename,rechargeType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.mobile_recharge_prepaid_main, container, false);

        // Builds an ad request that lists AppConstant.DEVICEID as a test device and loads it into
        // the layout's ad view.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AppConstant.DEVICEID).build();
        binding.adView.loadAd(adRequest);

        // The listeners are attached before the operator and circle requests go out, so the
        // spinners update the shared fields as soon as their adapters arrive.
        initView();
        // "PRIPAID" is sent exactly as written as the "mode" option, and the prepaid tab click
        // uses the same spelling.
        if (isPrepaid)
            rechargeType = "PRIPAID";
        else
            rechargeType = "POSTPAID";

        // The two requests run at the same time. Each one calls show() and each response calls
        // dismiss(), so the progress view stops when the first of the two finishes.
        getOperator(rechargeType);
        getOperatorState();
        binding.tvProceedToRecharge.setOnClickListener(this);
        binding.planwrap.setOnClickListener(this);
        binding.tvPostpaid.setOnClickListener(this);
        binding.tvPrepaid.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the resources held by the animated proceed button when the fragment is
        // destroyed.
        binding.tvProceedToRecharge.dispose();
    }

    /**
     * Plays the button's done animation in orange with a check icon. After 500 ms it replaces this
     * fragment inside the parent container with the payment fragment, which gets the amount, the
     * number, the operator id and name, the circle name, the recharge type and three empty
     * strings.
     */
    public void success() {
        binding.tvProceedToRecharge.doneLoadingAnimation(ContextCompat.getColor(getActivity(), R.color.orange), BitmapFactory.decodeResource(getResources(), R.drawable.ic_done_white_48dp));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The parent must be a BaseContainerFragment. A failed cast or a fragment that is
                // no longer attached throws here, and the catch prints it so that the delayed
                // callback does not crash the app.
                try {
                    ((BaseContainerFragment) getParentFragment()).replaceFragment(FragmentRechargePayment.newInstance(binding.etAmount.getText().toString(), binding.editMobileNo.getText().toString(), operatorId, operatorname, circlename, rechargeType, "", "", ""), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    /**
     * Starts the progress view. Each network request calls this before it is queued.
     */
    public void show() {
        binding.progrewView.start();
    }

    /**
     * Stops the progress view. Every response and failure callback calls this first.
     */
    public void dismiss() {
        binding.progrewView.stop();
    }

    private void initView() {
        // The host is kept so that the tab clicks can later update its title and type.
        activity = (MainActivity) getActivity();
        activity.setTitle(getResources().getString(R.string.mobilerecharge));
        activity.setType(getResources().getString(R.string.prepaid));

        // Every edit calls setOp, which sends a request only when the field holds exactly ten
        // characters. Typing the tenth digit starts a lookup; typing an eleventh does not.
        binding.editMobileNo.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    setOp();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void afterTextChanged(Editable editable) {
            }
        });



        // The position indexes arrOperatorList, which is the same list the adapter was built from,
        // so the id, the name and the browse-plan label come from one entry.
        binding.spSelectOperator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                operatorId = arrOperatorList.get(position).getOpertor_id();
                operatorname = arrOperatorList.get(position).getOp_name();
                // For an operator named X the label reads "Of X".
                binding.tvBrowsePlan.setText("Of " + arrOperatorList.get(position).getOp_name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // A circle pick updates CircleId for plan browsing and circlename for the payment
        // fragment.
        binding.spSelectOperatorState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                CircleId = arrCircleList.get(position).getCircle_Id();
                circlename = arrCircleList.get(position).getStatename();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 501 returns a phone number. A leading "+91" is removed, so "+91"
        // followed by ten digits leaves just those ten digits, and setting them fires the text
        // watcher and its lookup.
        if (requestCode == 1 && resultCode == 501) {
            String returnValue = data.getStringExtra("mobileNumber");
            if (returnValue != null && !returnValue.equals("")) {
                if (returnValue.startsWith("+91")) {
                    returnValue = returnValue.substring(3);
                }
                binding.editMobileNo.setText(returnValue);
                // Puts the cursor at the end of the inserted text.
                binding.editMobileNo.setSelection(binding.editMobileNo.getText().length());
            }

        } else if (requestCode == 2 && resultCode == 502) {
            // Request 2 with result 502 is the plan screen opened from planwrap, and it returns
            // the amount of the chosen plan.
            String returnValue = data.getStringExtra("amount");

            if (returnValue != null && !returnValue.equals("")) {
                binding.etAmount.setText(returnValue);
                binding.etAmount.setSelection(binding.etAmount.getText().length());

            }
        }
    }

    /**
     * Requests the operators for the given mode, for example "PRIPAID" or "POSTPAID". When no
     * network is available it shows a snackbar instead.
     */
    public void getOperator(final String rechargetype) {
        try {
            Map<String, String> options = new HashMap<>();
            options.put("mode", rechargetype);
            if (AppGlobal.isNetwork(getActivity())) {
                show();
                // The call is queued, so this method returns at once and the callbacks run later
                // on the main thread.
                new RestClient(getActivity()).getInstance().get().getOperator(options).enqueue(new Callback<ArrayList<GetOperatorResponseModel>>() {
                    @Override
                    public void onResponse(Call<ArrayList<GetOperatorResponseModel>> call,
                                           Response<ArrayList<GetOperatorResponseModel>> response) {
                        try {
                            dismiss();
                            Log.e("tag", "call execute" + response);
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    // The list is emptied before its contents are checked. If the
                                    // first entry's id is null or the text "null", that answer
                                    // counts as having no operators: the list stays empty and any
                                    // existing adapter is only notified.
                                    arrOperatorList.clear();
                                    if (response.body().size() > 0) {
                                        if (response.body().get(0).getOpertor_id() == null || response.body().get(0).getOpertor_id().equalsIgnoreCase("null")) {
                                            if (operatorAdapter != null)
                                                operatorAdapter.notifyDataSetChanged();
                                        } else {
                                            // The first operator becomes the default choice, so
                                            // the user can proceed without touching the spinner.
                                            arrOperatorList = response.body();
                                            operatorId = arrOperatorList.get(0).getOpertor_id();
                                            operatorname = arrOperatorList.get(0).getOp_name();
                                            operatorAdapter = new OperatorAdapter(getContext(), arrOperatorList);
                                            binding.spSelectOperator.setAdapter(operatorAdapter);
                                        }
                                    }
                                } else {
                                    // This snackbar appears only when the response succeeded but
                                    // carried no body. An unsuccessful response shows nothing.
                                    AppGlobal.showSnakeBar(getActivity(), binding.llMain, getResources().getString(R.string.error_fetching_response));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ArrayList<GetOperatorResponseModel>> call, Throwable t) {
                        // A transport failure only stops the progress view and shows no message.
                        dismiss();

                    }
                });
            } else {
                AppGlobal.showSnakeBar(getActivity(), binding.llMain, getString(R.string.network_error));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as getOperator, but it sends no options and fetches circles. An empty list leaves
     * the spinner and CircleId as they were.
     */
    public void getOperatorState() {
        if (AppGlobal.isNetwork(getActivity())) {
            show();
            new RestClient(getActivity()).getInstance().get().getOperatorState().enqueue(new Callback<ArrayList<GetOperatorStateResponse>>() {
                @Override
                public void onResponse(Call<ArrayList<GetOperatorStateResponse>> call,
                                       Response<ArrayList<GetOperatorStateResponse>> response) {
                    try {
                        dismiss();
                        Log.e("tag", "call execute" + response);
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().size() > 0) {

                                    arrCircleList = response.body();
                                    // The first circle becomes the default choice, so planwrap
                                    // works without a circle being picked by hand.
                                    CircleId = arrCircleList.get(0).getCircle_Id();
                                    circlename = arrCircleList.get(0).getStatename();

                                    OperatorStateAdapter operatorstateAdapter = new OperatorStateAdapter(getActivity(), arrCircleList);

                                    binding.spSelectOperatorState.setAdapter(operatorstateAdapter);

                                }
                            }
                        } else {
                            // Unlike the operator request, an unsuccessful circle response shows
                            // the error snackbar.
                            AppGlobal.showSnakeBar(getActivity(), binding.llMain, getResources().getString(R.string.error_fetching_response));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<GetOperatorStateResponse>> call, Throwable t) {
                    dismiss();
                }
            });
        } else {
            AppGlobal.showSnakeBar(getActivity(), binding.llMain, getString(R.string.network_error));
        }
    }


    /**
     * Sends mode "getcircle" with the number. When the status equals "Success", ignoring case, it
     * searches the loaded circles and then the loaded operators for the ids it got back and
     * selects each match. If a list is still empty because its request has not returned, or no id
     * matches, that spinner is left as it is.
     */
    public void doGetMappingOperator(String mobileNumber) {
        if (AppGlobal.isNetwork(getActivity())) {
            show();
            final Map<String, String> options = new HashMap<>();
            options.put("mode", "getcircle");
            options.put("mobileno", mobileNumber);
            Log.d("datas",options.toString());

            new RestClient(getActivity()).getInstance().get().getMappingOperator(options).enqueue(new Callback<OperatorMappingResponse>() {
                @Override
                public void onResponse(Call<OperatorMappingResponse> call,
                                       Response<OperatorMappingResponse> response) {
                    dismiss();
                    Log.e("TAG", "Result : " + response.toString());
                    if (response.isSuccessful()) {
                        try {

                            if (response.body() != null) {
                                if (response.body().getStatus().equalsIgnoreCase("Success")) {
                                    int i;
                                    if (arrCircleList.size() > 0) {
                                        for (i = 0; i < arrCircleList.size(); i++) {
                                            if (response.body().getCircle_ID().equals(arrCircleList.get(i).getCircle_Id())) {

                                                CircleId = response.body().getCircle_ID();

                                                // setSelection fires the circle listener, which sets
                                                // circlename from the same entry.
                                                binding.spSelectOperatorState.setSelection(i);
                                                break;
                                            }
                                        }

                                    }

                                    if (arrOperatorList.size() > 0) {
                                        for (i = 0; i < arrOperatorList.size(); i++) {
                                            if (response.body().getOperator_Id().equals(arrOperatorList.get(i).getOpertor_id())) {

                                                operatorId = response.body().getOperator_Id();

                                                // This selection fires the operator listener, which
                                                // also updates operatorname and the browse-plan
                                                // label.
                                                binding.spSelectOperator.setSelection(i);
                                                break;
                                            }
                                        }

                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    } else if (response.errorBody() != null) {

                        try {
                            // An unsuccessful response that has an error body passes the body text
                            // to AppGlobal.handleError.
                            AppGlobal.handleError(response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }


                @Override
                public void onFailure(Call<OperatorMappingResponse> call, Throwable t) {
                    dismiss();
                    try {
                        // Each UI call has its own try block, so an exception while hiding the
                        // dialog does not stop the snackbar attempt.
                        AppGlobal.hideProgressDialog(getActivity());
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    try {
                        AppGlobal.showSnakeBar(getActivity(), binding.llMain, getString(R.string.network_error));
                    } catch (Exception e) {

                    }
                }
            });

        } else {
            AppGlobal.showSnakeBar(getActivity(), binding.llMain, getString(R.string.network_error));
        }
    }

    /**
     * Only text of exactly ten characters starts a lookup. Shorter or longer input does nothing.
     */
    public void setOp() {
        if (!(binding.editMobileNo.getText().toString().trim().equals("")) && binding.editMobileNo.getText().length() == 10) {
            //check operator
            doGetMappingOperator(binding.editMobileNo.getText().toString());

        }
    }


    @Override
    public void onClick(View v) {
        // Sends each click to its handler by view id: proceed, browse plans, or one of the two
        // recharge-type tabs.
        switch (v.getId()) {
            case R.id.tv_proceed_to_recharge:


                // Checks run in order and the first one that fails shows its message and stops:
                // empty number, number not ten characters, no operator id, no operator name, empty
                // amount, then an amount below 10. An amount of "5", for example, gets the
                // minimum-amount error.
                if (binding.editMobileNo.getText().toString().trim().length() == 0) {
                    binding.editMobileNo.setError(getResources().getString(R.string.entermobileno));
                    binding.editMobileNo.requestFocus();

                } else if (binding.editMobileNo.getText().toString().trim().length() != 10) {
                    binding.editMobileNo.setError(getResources().getString(R.string.entervalidmobileno));
                    binding.editMobileNo.requestFocus();

                } else if (operatorId.equals("")) {
                    AppGlobal.showSnakeBar(getActivity(), binding.llMain, getResources().getString(R.string.selectoperator));
                } else if (operatorname.length() == 0) {
                    AppGlobal.showSnakeBar(getActivity(), binding.llMain, getResources().getString(R.string.selectoperator));
                } else if (binding.etAmount.getText().toString().trim().length() == 0) {
                    binding.etAmount.setError(getResources().getString(R.string.enteramount));
                    binding.etAmount.requestFocus();
                } else if (!binding.etAmount.getText().toString().equals("")
                        && Integer.parseInt(binding.etAmount.getText().toString()) < 10) {
                    binding.etAmount.setError(getResources().getString(R.string.error_minimum_amount));
                    binding.etAmount.requestFocus();
                } else {
                    // The button animates for 1000 ms before success() runs, and success() waits
                    // another 500 ms, so the payment screen opens about 1.5 s after the tap.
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

            case R.id.planwrap:

                // Browsing plans needs both an operator and a circle. Request code 2 is what
                // onActivityResult uses to take the chosen amount.
                if (operatorId.equalsIgnoreCase("")) {
                    AppGlobal.showSnakeBar(getActivity(), binding.llMain, getResources().getString(R.string.selectoperator));
                } else if (CircleId.equalsIgnoreCase("")) {
                    AppGlobal.showSnakeBar(getActivity(), binding.llMain, getResources().getString(R.string.selectcircle));
                } else {
                    Intent intent = new Intent(getActivity(), BrowsePlanActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("operatorId", operatorId);
                    bundle.putString("CircleId", CircleId);
                    intent.putExtras(bundle);

                    startActivityForResult(intent, 2);
                }

                break;

            case R.id.tvPostpaid:
                // The postpaid tab shows the postpaid card, hides the recharge card and plan
                // browsing, and fetches operators again in POSTPAID mode.
                binding.cardRechrge.setVisibility(View.GONE);
                binding.postpaidcard.setVisibility(View.VISIBLE);
                rechargeType = "POSTPAID";
                getOperator(rechargeType);

                isPrepaid = false;
                binding.planwrap.setVisibility(View.GONE);
                binding.tvPostpaid.setBackgroundResource(R.drawable.rounded_edit_text);
                binding.tvPostpaid.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
                binding.tvPrepaid.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                binding.tvPrepaid.setBackground(null);
                // The host's type is set to the raw mode string rather than to a string resource.
                activity.setType(rechargeType);
                break;
            case R.id.tvPrepaid:
                binding.postpaidcard.setVisibility(View.GONE);
                binding.cardRechrge.setVisibility(View.VISIBLE);
                binding.planwrap.setVisibility(View.VISIBLE);
                rechargeType = "PRIPAID";
                getOperator(rechargeType);
                isPrepaid = true;
                // The prepaid tab undoes the postpaid layout, fetches operators in PRIPAID mode,
                // and swaps the highlight back to this tab.
                binding.tvPrepaid.setBackground(getActivity().getResources().getDrawable(R.drawable.rounded_edit_text));
                binding.tvPrepaid.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
                binding.tvPostpaid.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                binding.tvPostpaid.setBackground(null);
                activity.setType(rechargeType);
                // Runs the lookup again for a ten-digit number that is already entered. The
                // operator request has just been queued, so matches are made against whatever
                // operator list is loaded when the lookup returns.
                setOp();
                break;
        }
    }
}
