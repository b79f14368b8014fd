/*
 * Runs the datacard recharge screen. On creation it loads a banner ad and sends two asynchronous
 * requests: one for operators in mode "DATACARD" and one for circles. Each request fills its
 * spinner and defaults the selection to the first entry. Spinner listeners keep operatorId,
 * operatorname, CircleId and circlename in step with the screen, and a lookup starts when the
 * mobile number reaches ten characters. The proceed button validates the input and plays its
 * loading animation. After one second and then half a second, the screen is replaced inside the
 * parent container by the payment screen.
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
import com.selritro.databinding.FragmentDatacardRechargeBinding;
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

public class FragmentDatacardRecharge extends Fragment implements View.OnClickListener
{
    FragmentDatacardRechargeBinding binding;
    MainActivity activity;
    /**
     * Replaced wholesale by each successful operator response; spinner positions index straight
     * into it, so it must always be the list the current operator adapter was built from.
     */
    ArrayList<GetOperatorResponseModel> arrOperatorList = new ArrayList<>();
    /**
     * An empty string means no operator is chosen, and onClick refuses to proceed in that state.
     */
    String operatorId = "";
    String rechargeType = "DATACARD";
    String operatorname = "";
    String CircleId = "";
    String circlename = "";

    /**
     * Holds the circles in the same order as the circle spinner's adapter, so a spinner position
     * and a list index name the same circle.
     */
    ArrayList<GetOperatorStateResponse> arrCircleList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_datacard_recharge, container, false);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AppConstant.DEVICEID).build();
        binding.adView.loadAd(adRequest);
        // Both requests are asynchronous, so initView installs its listeners before either list
        // arrives; the listeners only index the lists once an adapter has been set from them.
        getOperator(rechargeType);
        getOperatorState();
        initView();
        return binding.getRoot();
    }

    /**
     * for get operator states (circles)
     */
    public void getOperatorState()
    {
        if(AppGlobal.isNetwork(getActivity()))
        {

            // The operator and circle requests share this one progress view, so whichever response
            // arrives first stops it.
            show();

            new RestClient(getActivity()).getInstance().get().getOperatorState().enqueue(new Callback<ArrayList<GetOperatorStateResponse>>() {
                @Override
                public void onResponse(Call<ArrayList<GetOperatorStateResponse>> call, Response<ArrayList<GetOperatorStateResponse>> response)
                {
                    try
                    {
                        dismiss();
                        Log.e("tag", "call execute" + response);
                        if(response.isSuccessful())
                        {

                            // A null or empty body leaves the previous list and spinner as they
                            // were and shows no message.
                            if(response.body() != null && response.body().size() > 0)
                            {
                                arrCircleList = response.body();
                                // Preselects the first circle so circlename is filled even if the
                                // user never opens the spinner.
                                CircleId = arrCircleList.get(0).getCircle_Id();
                                circlename = arrCircleList.get(0).getStatename();
                                OperatorStateAdapter operatorstateAdapter = new OperatorStateAdapter(getActivity(),arrCircleList);
                                binding.spSelectOperatorState.setAdapter(operatorstateAdapter);

                            }
                        }
                        else
                        {
                            // Only a non-2xx response reaches this snackbar; an empty successful
                            // list is silent.
                            AppGlobal.showSnakeBar(getActivity(), binding.rlMain,getResources().getString(R.string.error_fetching_response));

                        }

                    }
                    catch (Exception e)
                    {
                        // Any exception thrown while handling the response is printed and
                        // otherwise ignored.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<ArrayList<GetOperatorStateResponse>> call, Throwable t)
                {
                    dismiss();
                }
            });

        }
        else
        {
            AppGlobal.showSnakeBar(getActivity(), binding.rlMain, getString(R.string.network_error));
        }
    }



    /**
     * Called from onClick's delayed task: the button shows its done state with an orange colour
     * and a tick image, then 500 ms later the payment screen is pushed. The payment screen
     * receives the amount, the mobile number, operatorId, operatorname, circlename, the label
     * "Datacard" and three empty strings.
     */
    public void success()
    {
        binding.tvProceedToRecharge.doneLoadingAnimation(ContextCompat.getColor(getActivity(), R.color.orange), BitmapFactory.decodeResource(getResources(), R.drawable.ic_done_white_48dp));

        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // The cast assumes the parent fragment is a BaseContainerFragment; a different
                // parent or none makes this throw, and the exception is only printed.
                try
                {

                    ((BaseContainerFragment)getParentFragment()).replaceFragment(FragmentRechargePayment.newInstance(binding.etAmount.getText().toString(), binding.editMobileNo.getText().toString(),
                            operatorId, operatorname, circlename, "Datacard","", "",""), true);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        }, 500);
    }

    public void show()
    {
        binding.progrewView.start();
    }

    public void dismiss()
    {
        binding.progrewView.stop();

    }

    private void initView() {
        // Assumes the hosting activity is a MainActivity; any other host throws ClassCastException
        // here.
        activity = (MainActivity) getActivity();
        activity.setTitle(getResources().getString(R.string.datacard));

        binding.tvProceedToRecharge.setOnClickListener(this);
        binding.spSelectOperator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position is used directly as an index into arrOperatorList, which holds only
                // while the spinner's adapter wraps that same list.
                operatorId = arrOperatorList.get(position).getOperator_ID();
                operatorname = arrOperatorList.get(position).getOp_name();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.spSelectOperatorState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Keeps both the circle id and its state name; circlename is what success later
                // passes to the payment screen.
                CircleId = arrCircleList.get(position).getCircle_Id();
                circlename = arrCircleList.get(position).getStatename();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.editMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Fires on every edit that leaves exactly ten characters. For example, typing
                    // the tenth digit starts one lookup, an eleventh character starts none, and
                    // deleting back to ten starts another.
                    if (!binding.editMobileNo.getText().toString().equals("") && binding.editMobileNo.getText().length()==10) {
                        doGetMappingOperator(binding.editMobileNo.getText().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * for get Operator
     */
    public void getOperator(String rechargetype)
    {
        // The recharge type is sent under the "mode" key; onCreateView passes "DATACARD".
        Map<String, String> options = new HashMap();
        options.put("mode", rechargetype);
        if(AppGlobal.isNetwork(getActivity()))
        {
            show();

            new RestClient(getActivity()).getInstance().get().getOperator(options).enqueue(new Callback<ArrayList<GetOperatorResponseModel>>() {
                @Override
                public void onResponse(Call<ArrayList<GetOperatorResponseModel>> call, Response<ArrayList<GetOperatorResponseModel>> response)
                {
                    try
                    {
                        dismiss();
                        Log.e("tag", "call execute" + response);
                        if(response.isSuccessful())
                        {
                            // A null body shows the fetch-error snackbar and an empty list does
                            // nothing. Unlike getOperatorState, a non-2xx response here shows
                            // nothing.
                            if(response.body()!=null)
                            {
                                if(response.body().size()>0)
                                {
                                    arrOperatorList = response.body();


                                    // Preselects the first operator so operatorId is non-empty and
                                    // onClick's operator check passes without user input.
                                    operatorId = arrOperatorList.get(0).getOperator_ID();
                                    operatorname = arrOperatorList.get(0).getOp_name();
                                    OperatorAdapter operatorAdapter = new OperatorAdapter(getContext(), arrOperatorList);
                                    binding.spSelectOperator.setAdapter(operatorAdapter);
                                }
                            }
                            else
                                AppGlobal.showSnakeBar(getActivity(), binding.rlMain,getResources().getString(R.string.error_fetching_response));

                        }

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<ArrayList<GetOperatorResponseModel>> call, Throwable t)
                {
                    dismiss();
                }
            });

        }
        else
        {
            AppGlobal.showSnakeBar(getActivity(), binding.rlMain, getString(R.string.network_error));
        }
    }


    public void doGetMappingOperator(String mobileNumber) {
        if (AppGlobal.isNetwork(getActivity())) {
            show();
            Map<String, String> options = new HashMap<>();
            // Asks the server which circle and operator belong to the given number, using mode
            // "getcircle".
            options.put("mode", "getcircle");
            options.put("mobileno", mobileNumber);


            new RestClient(getActivity()).getInstance().get().getMappingOperator(options).enqueue(new Callback<OperatorMappingResponse>() {
                @Override
                public void onResponse(Call<OperatorMappingResponse> call, Response<OperatorMappingResponse> response) {
                    dismiss();
                    Log.e("TAG", "Result : " + response.toString());
                    if (response.body() != null) {
                        try {
                            // Status is compared case-insensitively. A "Success" response moves
                            // both spinners to the matching entries and "Unauthorized" forces a
                            // logout. Any other status is ignored.
                            if (response.body().getStatus().equalsIgnoreCase("Success"))
                            {

                                if (response.body() != null)
                                {

                                    // Each list is searched only if it has loaded. If the lookup
                                    // returns before the lists arrive, nothing is selected and the
                                    // defaults from the list responses win later.
                                    if (arrCircleList.size() > 0)
                                    {

                                        for (int i = 0; i < arrCircleList.size(); i++)
                                        {

                                            // A linear search matches the returned circle id
                                            // against each loaded circle, and the first match is
                                            // selected. A null id from the server throws here and
                                            // lands in the catch below.
                                            if (response.body().getCircle_ID().equals(arrCircleList.get(i).getCircle_Id()))
                                            {
                                                // Only the id is assigned directly; circlename
                                                // follows whatever the circle spinner's listener
                                                // records for the new selection.
                                                CircleId = response.body().getCircle_ID();
                                                binding.spSelectOperatorState.setSelection(i);
                                                break;
                                            }
                                        }

                                    }

                                    if (arrOperatorList.size() > 0)
                                    {
                                        for (int i = 0; i < arrOperatorList.size(); i++)
                                        {
                                            if (response.body().getOperator_Id().equals(arrOperatorList.get(i).getOperator_ID()))
                                            {
                                                // As with the circle, operatorname is left to the
                                                // operator spinner's listener rather than set here.
                                                operatorId = response.body().getOperator_Id();
                                                binding.spSelectOperator.setSelection(i);
                                                break;
                                            }
                                        }

                                    }

                                }

                            }
                            else if( response.body().getStatus().equalsIgnoreCase("Unauthorized") ) {
                                AppGlobal.forceLogout(getActivity());
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // For a response with no parsed body, the raw error text is handed to
                        // handleError; reading it can throw IOException, which is only printed.
                        if (response.errorBody() != null) {
                            try {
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
                    // Guards the snackbar because the failure may arrive after the fragment has
                    // detached, when getString would throw; such an exception is swallowed.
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
    public void onClick(View v)
    {

        switch (v.getId())
        {
            case R.id.tv_proceed_to_recharge:
                // Checks run in order (mobile number, then amount, then operator), and only the
                // first failure is reported. Trimming makes whitespace-only input count as empty.
                if (binding.editMobileNo.getText().toString().trim().length() == 0)
                    binding.editMobileNo.setError(getResources().getString(R.string.entermobileno));
                else if (binding.etAmount.getText().toString().trim().length() == 0)
                    binding.etAmount.setError(getResources().getString(R.string.enteramount));
                else if (operatorId != null && operatorId.equals(""))
                AppGlobal.showSnakeBar(getActivity(),binding.rlMain,getResources().getString(R.string.selectoperator));
                else
                {
                    // The total delay to navigation is 1000 ms here plus the 500 ms in success,
                    // about 1.5 seconds after the tap.
                    binding.tvProceedToRecharge.startAnimation();

                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            try
                            {

                                success();

                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                        }
                    }, 1000);
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The button is disposed in onDestroy rather than onDestroyView, so this runs once per
        // fragment instance, after the view may already be gone.
        binding.tvProceedToRecharge.dispose();
    }
}
