/*
 * Holds typed references to the television recharge screen's views: card number and amount inputs,
 * two spinners, a progress view, the proceed button and an ad view. No variables or expressions
 * are bound, so setVariable returns false for every id and executeBindings only clears the pending
 * flag. Instances come from the constructor or from bind, which first checks the root view's
 * layout tag.
 */
package com.selritro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.selritro.R;
import com.quasano.views.edittext.EditTextLight;
import com.quasano.views.edittext.EditTextRegular;
import com.google.android.gms.ads.AdView;
import com.rey.material.widget.ProgressView;

public class FragmentTelevisionRechargeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the eight views looked up by id in slots 1 to 8; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AdView adView;
    public final EditTextRegular editCardNo;
    public final EditTextLight etAmount;
    private long mDirtyFlags;
    public final LinearLayout postpaidcard;
    public final ProgressView progrewView;
    public final RelativeLayout rlMain;
    public final Spinner spSelectOperator;
    public final Spinner spSelectOperatorState;
    public final CircularProgressButton tvProceedToRecharge;

    static {
        sViewsWithIds.put(R.id.postpaidcard, 1);
        sViewsWithIds.put(R.id.edit_card_no, 2);
        sViewsWithIds.put(R.id.sp_select_operator, 3);
        sViewsWithIds.put(R.id.sp_select_operator_state, 4);
        sViewsWithIds.put(R.id.et_amount, 5);
        sViewsWithIds.put(R.id.tv_proceed_to_recharge, 6);
        sViewsWithIds.put(R.id.progrewView, 7);
        sViewsWithIds.put(R.id.adView, 8);
    }

    public FragmentTelevisionRechargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Set to all bits so the binding counts as pending until invalidateAll sets the single
        // flag.
        this.mDirtyFlags = -1;
        // Nine slots: the root at 0 and the mapped views at 1 to 8, in step with the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[8];
        this.editCardNo = (EditTextRegular) bindings[2];
        this.etAmount = (EditTextLight) bindings[5];
        this.postpaidcard = (LinearLayout) bindings[1];
        this.progrewView = (ProgressView) bindings[7];
        this.rlMain = (RelativeLayout) bindings[0];
        this.rlMain.setTag(null);
        this.spSelectOperator = (Spinner) bindings[3];
        this.spSelectOperatorState = (Spinner) bindings[4];
        this.tvProceedToRecharge = (CircularProgressButton) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it marks only that a pass is pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here.
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Any root tag other than layout/fragment_television_recharge_0, null included, throws
     * RuntimeException naming the tag.
     */
    public static FragmentTelevisionRechargeBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_television_recharge_0".equals(view.getTag())) {
            return new FragmentTelevisionRechargeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
