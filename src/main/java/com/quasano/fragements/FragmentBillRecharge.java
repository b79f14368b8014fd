/*
 * Collects an electricity bill account number for a chosen operator, asks the server for the bill
 * amount, and hands everything to FragmentRechargePayment. On creation it loads an ad and fetches
 * the ELECTRICITY operator list into the spinner. Picking an operator stores its id and name and
 * fetches that operator's labels, which set the number label and show or hide two optional inputs.
 * Pressing proceed checks the visible fields, starts the button animation and, after one second,
 * calls CallBillingInformation. A "success" status stores the returned message as the amount and
 * runs success(), which swaps in the payment fragment; other outcomes mostly run error(), which
 * reverts the button.
 */
package com.quasano.fragements;

import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.selritro.R;
import com.selritro.databinding.FragmentBillRechargeBinding;
import com.quasano.activities.MainActivity;
import com.quasano.adapters.ElectricityOperatorAdapter;
import com.quasano.constants.AppConstant;
import com.quasano.constants.AppGlobal;
import com.quasano.container.BaseContainerFragment;
import com.quasano.models.AddToCartResponseAfterLogin;
import com.quasano.models.GetElectricityOperatorResponseModel;
import com.quasano.models.GetOperatorResponseModel;
import com.quasano.webservice.RestClient;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentBillRecharge extends Fragment implements View.OnClickListener
{

    /**
     * Set in onCreateView; every other method reaches the views through it, so none of them may
     * run before inflation.
     */
    FragmentBillRechargeBinding binding;
    /**
     * Holds the most recent label response and is replaced on each successful label fetch.
     */
    GetElectricityOperatorResponseModel electricityOperatorLabels;
    MainActivity activity;
    /**
     * Backs the operator spinner; onItemSelected indexes it with the spinner position, so it must
     * be the same list that was given to the adapter.
     */
    ArrayList<GetOperatorResponseModel> arrOperatorList = new ArrayList<>();
    /**
     * Stays empty until an operator is selected; onClick refuses to send a request while it is
     * empty.
     */
    String operatorId = "";
    String operatorname = "";
    /**
     * These three labels feed the hints and the "enter ..." error messages; an option label only
     * changes when that option is shown, so a hidden option keeps its older text.
     */
    String number_label = "";
    String op1_label = "";
    String op2_label = "";
    /**
     * Filled from the message field of a successful billing response and passed on as the bill
     * amount.
     */
    String amount = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bill_recharge, container, false);
        // The request registers AppConstant.DEVICEID through addTestDevice before the banner
        // loads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AppConstant.DEVICEID).build();
        binding.adView.loadAd(adRequest);
        // The request is asynchronous, so initView registers the spinner listener before the
        // response sets the adapter.
        getOperator("ELECTRICITY");
        initView();
        return binding.getRoot();
    }

    /**
     * Shows the orange done state with a check bitmap, then replaces this fragment inside its
     * parent container with FragmentRechargePayment. It passes the amount, trimmed account number,
     * operator id and name, an empty string, "bill", both option texts and the number label text.
     */
    public void success()
    {
        binding.tvProceedToRecharge.doneLoadingAnimation(ContextCompat.getColor(getActivity(), R.color.orange), BitmapFactory.decodeResource(getResources(), R.drawable.ic_done_white_48dp));
        // The 500 ms delay lets the done animation be seen before the fragment swap.
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                // The cast requires the parent fragment to be a BaseContainerFragment; any
                // exception here is only printed.
                try
                {
                    ((BaseContainerFragment) FragmentBillRecharge.this.getParentFragment()).replaceFragment(FragmentRechargePayment.newInstance(amount, binding.editCardNo.getText().toString().trim(), operatorId, operatorname, "", "bill", binding.etOpt1.getText().toString().trim(), binding.etOpt2.getText().toString().trim(), binding.tvNumber.getText().toString().trim()), true);
                    AppGlobal.hideKeyboard(getActivity());
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    /**
     * show and dismiss bracket both operator requests with the progress view.
     */
    public void show()
    {
        binding.progrewView.start();
    }

    public void dismiss()
    {
        binding.progrewView.stop();
    }

    private void initView()
    {
        // The cast assumes the host is MainActivity; any other host throws here.
        activity = (MainActivity) getActivity();
        activity.setTitle(getResources().getString(R.string.electricitybill));
        binding.tvProceedToRecharge.setOnClickListener(this);

        binding.spSelectOperator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                // Position i is used directly as an index into arrOperatorList.
                operatorId = arrOperatorList.get(i).getOpertor_id();
                operatorname = arrOperatorList.get(i).getOp_name();
                // Every new selection starts a fresh label fetch, which rewrites the number label
                // and the option visibility.
                getOperatorLabels(operatorId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });

    }

    /**
     * Shows a red cross, then reverts the button after 500 ms so it can be pressed again.
     */
    public void error()
    {
        binding.tvProceedToRecharge.doneLoadingAnimation(ContextCompat.getColor(getActivity(), R.color.red), BitmapFactory.decodeResource(getResources(), R.drawable.cross));
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                try
                {
                    binding.tvProceedToRecharge.revertAnimation();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    /**
     * Sends the operator id, account number and both option texts, all trimmed, and routes the
     * reply to success() or error(). Option fields are sent even when hidden.
     */
    private void CallBillingInformation()
    {
        if (AppGlobal.isNetwork(getActivity()))
        {
            Map<String, String> options = new HashMap<String, String>();
            options.put("operatorid", operatorId);
            options.put("acno", binding.editCardNo.getText().toString().trim());
            options.put("op1", binding.etOpt1.getText().toString().trim());
            options.put("op2", binding.etOpt2.getText().toString().trim());
            Log.e("TAG", "Result : " + options);
            new RestClient(getActivity()).getInstance().get().GetBillingInformation(options).enqueue(new Callback<AddToCartResponseAfterLogin>()
            {
                @Override
                public void onResponse(Call<AddToCartResponseAfterLogin> call, Response<AddToCartResponseAfterLogin> response)
                {
                    Log.e("TAG", "Result : " + response.toString());
                    if (response.body() != null)
                    {
                        try
                        {
                            // "success" is matched exactly, while "Unauthorized" below ignores
                            // case. For example, a status of "Success" falls through to error()
                            // with the server message.
                            if (response.body().getStatus().equals("success"))
                            {
                                // On success the message field carries the bill amount rather than
                                // a text message.
                                amount = response.body().getMessage();
                                success();

                            } else
                            {
                                if (response.body().getStatus().equalsIgnoreCase("Unauthorized"))
                                {
                                    // Unauthorized forces a logout instead of running error().
                                    AppGlobal.forceLogout(getActivity());
                                } else
                                {
                                    error();
                                    AppGlobal.showSnakeBar(getActivity(), binding.rlMain, response.body().getMessage());
                                }

                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    } else if (response.errorBody() != null)
                    {
                        error();
                        try
                        {
                            AppGlobal.handleError(response.errorBody().string());
                            AppGlobal.showSnakeBar(getActivity(), binding.rlMain, getResources().getString(R.string.error_fetching_response));
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddToCartResponseAfterLogin> call, Throwable t)
                {
                    // A transport failure only reverts the button; no message is shown.
                    error();
                }
            });
        } else
        {
            // Without a network the request is skipped and the button reverts at once.
            error();
            AppGlobal.showSnakeBar(getActivity(), binding.rlMain, getString(R.string.network_error));
        }

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Disposes the progress button when the fragment is destroyed.
        binding.tvProceedToRecharge.dispose();
    }
    /**
     * Fetches the operator list for the given mode and, when the reply is valid, puts it in the
     * spinner.
     */
    public void getOperator(String rechargetype)
    {
        Map<String, String> options = new HashMap<String, String>();
        options.put("mode", rechargetype);
        if (AppGlobal.isNetwork(getActivity()))
        {
            show();
            Call<ArrayList<GetOperatorResponseModel>> call = new RestClient(getActivity()).getInstance().get().getElectricityOperator(options);
            call.enqueue(new Callback<ArrayList<GetOperatorResponseModel>>()
            {
                @Override
                public void onResponse(Call<ArrayList<GetOperatorResponseModel>> call, Response<ArrayList<GetOperatorResponseModel>> response)
                {
                    try
                    {
                        dismiss();
                        Log.e("tag", "call execute" + response);
                        if (response.isSuccessful())
                        {
                            if (response.body() != null)
                            {

                                // The status travels on the first list item; a literal "null"
                                // string counts as no status, and "Unauthorized" in any case
                                // forces a logout.
                                if (response.body().size() > 0 && response.body().get(0).getStatus() != null && !response.body().get(0).getStatus().equalsIgnoreCase("null") && response.body().get(0).getStatus().equalsIgnoreCase("Unauthorized"))
                                {
                                    AppGlobal.forceLogout(getActivity());
                                } else if (response.body().size() > 0 && response.body().get(0).getOp_name() != null)
                                {
                                    arrOperatorList = response.body();
                                    ElectricityOperatorAdapter operatorAdapter = new ElectricityOperatorAdapter(getContext(), arrOperatorList);
                                    binding.spSelectOperator.setAdapter(operatorAdapter);
                                }
                            } else
                            {
                                AppGlobal.showSnakeBar(getActivity(), binding.rlMain, "");
                            }
                        }
                    } catch (Exception e)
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
        } else
        {
            AppGlobal.showSnakeBar(getActivity(), binding.rlMain, getString(R.string.network_error));
        }
    }
    /**
     * Fetches the field labels for one operator, sent as "Eoperator", and adjusts the form to
     * match.
     */
    public void getOperatorLabels(String operatorid)
    {
        Map<String, String> options = new HashMap<String, String>();
        options.put("Eoperator", operatorid);
        if (AppGlobal.isNetwork(getActivity()))
        {
            show();
            Call<GetElectricityOperatorResponseModel> call = new RestClient(getActivity()).getInstance().get().getElectricityOperatorLabels(options);
            call.enqueue(new Callback<GetElectricityOperatorResponseModel>()
            {
                @Override
                public void onResponse(Call<GetElectricityOperatorResponseModel> call, Response<GetElectricityOperatorResponseModel> response)
                {
                    try
                    {
                        dismiss();
                        Log.e("tag", "call execute" + response);
                        if (response.isSuccessful())
                        {
                            if (response.body() != null)
                            {
                                if (response.body().getRstatus().equalsIgnoreCase("Unauthorized"))
                                {
                                    AppGlobal.forceLogout(getActivity());
                                } else
                                {
                                    electricityOperatorLabels = response.body();

                                    // The account-number label is always written to tvNumber, and
                                    // that text is later sent to the payment fragment.
                                    number_label = electricityOperatorLabels.getUser_ac_number_lable();

                                    binding.tvNumber.setText(number_label);

                                    // An option is shown only when its label is non-null, not the
                                    // literal "null" and not empty. For example, option_1_lable
                                    // "null" hides lOption1, and onClick then skips its check.
                                    if (electricityOperatorLabels.getOption_1_lable() != null&&!electricityOperatorLabels.getOption_1_lable().equals("null")&&!electricityOperatorLabels.getOption_1_lable().equals(""))
                                    {
                                        binding.lOption1.setVisibility(View.VISIBLE);
                                        op1_label = electricityOperatorLabels.getOption_1_lable();
                                        binding.etOpt1.setHint(op1_label);
                                    } else
                                    {
                                        binding.lOption1.setVisibility(View.GONE);
                                    }
                                    if (electricityOperatorLabels.getOption_2_lable() != null&&!electricityOperatorLabels.getOption_2_lable().equals("null")&&!electricityOperatorLabels.getOption_2_lable().equals(""))
                                    {
                                        binding.lOption2.setVisibility(View.VISIBLE);
                                        op2_label = electricityOperatorLabels.getOption_2_lable();
                                        binding.etOpt2.setHint(op2_label);
                                    } else
                                    {
                                        binding.lOption2.setVisibility(View.GONE);
                                    }
                                }
                            } else
                            {
                                AppGlobal.showSnakeBar(getActivity(), binding.rlMain, getResources().getString(R.string.error_fetching_response));
                            }
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<GetElectricityOperatorResponseModel> call, Throwable t)
                {
                    dismiss();
                    // On failure both the progress view and the progress dialog are dismissed.
                    AppGlobal.hideProgressDialog(getActivity());
                }
            });
        } else
        {
            AppGlobal.showSnakeBar(getActivity(), binding.rlMain, getString(R.string.network_error));
        }
    }

    /**
     * Checks run in a fixed order: account number, option 1 if visible, option 2 if visible, then
     * operator selected. Only the first failing check reports, so an empty account number and an
     * empty option 1 show just the account error.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_proceed_to_recharge:
                if (binding.editCardNo.getText().toString().trim().length() == 0)
                {
                    binding.editCardNo.setError(getResources().getString(R.string.error_enter_mesg) + " " + number_label);
                } else if (binding.lOption1.getVisibility() == View.VISIBLE && binding.etOpt1.getText().toString().trim().length() == 0)
                {
                    binding.etOpt1.setError(getResources().getString(R.string.error_enter_mesg) + " " + op1_label);
                } else if (binding.lOption2.getVisibility() == View.VISIBLE && binding.etOpt2.getText().toString().trim().length() == 0)
                {
                    binding.etOpt2.setError(getResources().getString(R.string.error_enter_mesg) + " " + op2_label);
                } else if (operatorId.equals(""))
                {
                    AppGlobal.showSnakeBar(getActivity(), binding.rlMain, getResources().getString(R.string.selectoperator));
                } else
                {
                    // The button animates for one second before the billing request is sent.
                    binding.tvProceedToRecharge.startAnimation();
                    new Handler().postDelayed(new Runnable()
                    {
                        public void run()
                        {
                            try
                            {
                                CallBillingInformation();
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }, 1000);
                }
                break;
        }
    }
}
