/*
 * Shows electricity recharge history in a RecyclerView, one data-bound row per
 * ElectricityRechargeModel. Binding a row sets the model on the layout and colors the status text
 * by its value. It also turns the record's ondate into a date string for the binding. The parsed
 * date passes through the rechargeDate field, which every bind overwrites.
 */
package com.quasano.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selritro.R;
import com.selritro.databinding.MyelectricityrechargeListBinding;
import com.quasano.models.ElectricityRechargeModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ElectricityRechargeHistoryAdapter extends RecyclerView.Adapter<ElectricityRechargeHistoryAdapter.ViewHolder> {
    List<ElectricityRechargeModel> recharges;
    Context context;
    Date rechargeDate;

    public ElectricityRechargeHistoryAdapter(Context context, List<ElectricityRechargeModel> arrRecharges) {
        this.context = context;
        recharges = arrRecharges;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.myelectricityrecharge_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The model and the date set further down are both applied by the single
        // executePendingBindings call at the end of this method.
        holder.getBinding().setVariable(5, recharges.get(position));
        // A null status gives the plain text color, so a recycled row does not keep its last one.
        if (recharges.get(position).getStatus()!=null) {
            // Only the exact, case-sensitive string "SUCCESS" gives green. Any other non-null
            // status, for example "PENDING" or "success", gives orange.
            if ((recharges.get(position).getStatus()).equals("SUCCESS")) {
                holder.getBinding().orderstatus.setTextColor(context.getResources().getColor(R.color.green));
            } else
                holder.getBinding().orderstatus.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            holder.getBinding().orderstatus.setTextColor(context.getResources().getColor(R.color.textDark));
        }


        // The formatters are built anew on every bind. The input pattern reads day, month and
        // four-digit year separated by slashes. The output writes the day, then the full month
        // name in the default locale, then the year.
        SimpleDateFormat input = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat output = new SimpleDateFormat("dd MMMM yyyy");
        try {
            rechargeDate = input.parse(recharges.get(position).getOndate());                 // parse input
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //  ondate is converted to dd MMMM yyyy
        holder.getBinding().setDate(output.format(rechargeDate));
        holder.getBinding().executePendingBindings();

    }

    @Override
    public int getItemCount() {
        return recharges.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        MyelectricityrechargeListBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            // The binding is built once per row view and reused when RecyclerView rebinds the
            // holder to another position.
            binding = DataBindingUtil.bind(itemView);

        }

        public MyelectricityrechargeListBinding getBinding() {
            return binding;
        }
    }
}
