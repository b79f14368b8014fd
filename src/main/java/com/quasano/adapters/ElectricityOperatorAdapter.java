/*
 * Supplies operator names to an AdapterView such as a spinner, one name per
 * GetOperatorResponseModel in the list. Row views are recycled through a ViewHolder kept in each
 * view's tag. getItem and getItemId both return the position, so callers look the operator up in
 * their own list by index. Each getView call also writes that row's operator id into the shared
 * AppConstant.operatorId, so the field holds the id of whichever row was drawn most recently.
 */
package com.quasano.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selritro.R;
import com.quasano.constants.AppConstant;
import com.quasano.models.GetOperatorResponseModel;

import java.util.List;

public class ElectricityOperatorAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflate;
    private List<GetOperatorResponseModel> operatorList;

    public ElectricityOperatorAdapter(Context context, List<GetOperatorResponseModel> operatorList) {
        this.context = context;
        this.operatorList = operatorList;
        inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return operatorList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row to reuse, so the layout is inflated
        // and its text view looked up once. The holder is stored in the tag so that later reuses
        // skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflate.inflate(R.layout.list_operator, null);
            holder.operatorname = (TextView) convertView.findViewById(R.id.tv_op_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AppConstant.operatorId=operatorList.get(position).getOpertor_id();
        holder. operatorname.setText(operatorList.get(position).getOp_name());

        return convertView;
    }

    public static class ViewHolder {
        TextView operatorname;
    }
}
