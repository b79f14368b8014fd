/*
 * Feeds a RecyclerView with recharge plans, one data-bound row for each PlanModel in the list
 * passed to the constructor. onCreateViewHolder inflates the row layout, and the holder builds its
 * binding once. onBindViewHolder then puts the plan at that position into the binding and wires
 * two views to the caller's shared click listener. Each of those views is tagged with the plan's
 * amount, so the listener can tell which plan was tapped. The list is held by reference, so later
 * changes to it reach the screen only when the RecyclerView is told to rebind.
 */
package com.quasano.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selritro.R;
import com.selritro.databinding.ListBrowsePlanBinding;
import com.quasano.models.PlanModel;

import java.util.ArrayList;

public class BrowsePlanAdapter extends RecyclerView.Adapter<BrowsePlanAdapter.MyViewHolder> {
    ArrayList<PlanModel> rechargePlanList;
    View.OnClickListener onClickListener;
    private Context context;

    public BrowsePlanAdapter(Context context,
                             ArrayList<PlanModel> rechargePlanList,
                             View.OnClickListener onClickListener) {
        this.context = context;
        this.rechargePlanList = rechargePlanList;
        this.onClickListener = onClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_browse_plan, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // executePendingBindings applies the plan's values right away, so a recycled row shows
        // this plan rather than the one it last held.
        holder.getBinding().setVariable(14, rechargePlanList.get(position));
        holder.getBinding().executePendingBindings();
        // The amount view and the row container get the same listener and the same amount tag, so
        // a tap on either hands the listener the amount through getTag().
        holder.getBinding().browsePlanAmount.setOnClickListener(onClickListener);
        holder.getBinding().browsePlanAmount.setTag(rechargePlanList.get(position).getAmount());
        holder.getBinding().linearContactSendReceiveBitcoin.setOnClickListener(onClickListener);
        holder.getBinding().linearContactSendReceiveBitcoin.setTag(rechargePlanList.get(position).getAmount());

    }

    @Override
    public int getItemCount() {
        return rechargePlanList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private ListBrowsePlanBinding binding;

        public MyViewHolder(View v) {
            super(v);
            // The binding is made once per inflated view and reused each time the row is rebound.
            binding = DataBindingUtil.bind(v);
        }

        public ListBrowsePlanBinding getBinding() {
            return binding;
        }
    }
}
