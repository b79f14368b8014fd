/*
 * Shows recharge history in a RecyclerView, one data-bound row per RechargeModel. Binding a row
 * sets the model on the layout and colors the status text. Depending on the status, it also shows
 * or hides a dispute link. The record's date string is reformatted for display. The dispute link
 * is tagged with the recharge id and wired to the caller's listener, so a tap tells the listener
 * which recharge it concerns. The parsed date passes through the rechargeDate field, which each
 * bind overwrites.
 */
package com.quasano.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selritro.R;
import com.selritro.databinding.MyrechargeListBinding;
import com.quasano.models.RechargeModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RechargeHistoryAdapter extends RecyclerView.Adapter<RechargeHistoryAdapter.ViewHolder> {
    List<RechargeModel> recharges;
    Context context;
    Date rechargeDate;
    View.OnClickListener onClickListener;

    public RechargeHistoryAdapter(Context context, List<RechargeModel> arrRecharges, View.OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;

        recharges = arrRecharges;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.myrecharge_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The model and the formatted date are both applied by the executePendingBindings call
        // after setDate.
        holder.getBinding().setVariable(13, recharges.get(position));
        // A null status hides the dispute link and gives the plain text color, so a recycled row
        // keeps neither from its last recharge.
        if (recharges.get(position).getStatus()!=null) {
            // The match is exact and case-sensitive: only "Success" hides the dispute link and
            // turns the status green. Any other non-null value, such as "Failed" or "SUCCESS",
            // shows the link in orange.
            if ((recharges.get(position).getStatus()).equals("Success")) {
                holder.getBinding().tvDispute.setVisibility(View.GONE);
                holder.getBinding().orderstatus.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                holder.getBinding().tvDispute.setVisibility(View.VISIBLE);
                holder.getBinding().orderstatus.setTextColor(context.getResources().getColor(R.color.orange));
            }
        } else {
            holder.getBinding().tvDispute.setVisibility(View.GONE);
            holder.getBinding().orderstatus.setTextColor(context.getResources().getColor(R.color.textDark));
        }



        // Fresh formatters on each bind read a slash-separated day, month and four-digit year.
        // They write it back as the day, the full month name in the default locale, and the year.
        SimpleDateFormat input = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat output = new SimpleDateFormat("dd MMMM yyyy");
        try {
            rechargeDate = input.parse(recharges.get(position).getDate());                 // parse input
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //  date is converted to dd MMMM yyyy
        holder.getBinding().setDate(output.format(rechargeDate));
        holder.getBinding().executePendingBindings();
        // The listener and tag are set on every bind. A recycled row's dispute link therefore
        // carries this recharge's id, not the one it held before.
        holder.getBinding().tvDispute.setOnClickListener(onClickListener);
        holder.getBinding().tvDispute.setTag(recharges.get(position).getId());
    }

    @Override
    public int getItemCount() {
        return recharges.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        MyrechargeListBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            // The binding is created once per row view, and every later bind reuses it through
            // getBinding.
            binding = DataBindingUtil.bind(itemView);

        }

        public MyrechargeListBinding getBinding() {
            return binding;
        }
    }
}
