/*
 * Lists state names from GetOperatorStateResponse items in an AdapterView. Row views are recycled
 * through a ViewHolder kept in each view's tag. Position is the only key: getItem returns the
 * index and getItemId returns 0 for all rows.
 */
package com.quasano.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selritro.R;
import com.quasano.models.GetOperatorStateResponse;

import java.util.List;

public class OperatorStateAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflate;
    private List<GetOperatorStateResponse> operatorList;

    public OperatorStateAdapter(Context context, List<GetOperatorStateResponse> operatorList) {
        // An exception here, for example from a null context, is printed and not rethrown. The
        // constructor still returns, with whichever fields were set before the throw.
        try {
            this.context = context;
            this.operatorList = operatorList;
            inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row inflates the layout and looks up the name view. Reused rows take the
        // cached holder from the tag, and just their text is replaced.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflate.inflate(R.layout.list_opeartor_state, null);
            holder.statename = (TextView) convertView.findViewById(R.id.tv_op_state_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The state name is set on every call, so a recycled row never keeps the previous state's
        // text.
        holder. statename.setText(operatorList.get(position).getStatename());

        return convertView;
    }

    public static class ViewHolder {
        TextView statename;


    }
}
