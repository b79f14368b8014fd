/*
 * Holds typed references to the eight views of the data card recharge layout: the root
 * RelativeLayout plus seven views found by id, including inputs, two spinners, a progress button
 * and an ad banner. The constructor fills every field from one walk of the view tree and stamps
 * the root with the binding. Nothing is bound from variables. As a result, executeBindings only
 * clears the dirty flag that invalidateAll sets.
 */
package com.selritro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.selritro.R;
import com.quasano.views.edittext.EditTextLight;
import com.quasano.views.edittext.EditTextRegular;
import com.google.android.gms.ads.AdView;
import com.rey.material.widget.ProgressView;

public class FragmentDatacardRechargeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 7 go to the views found by id; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final AdView adView;
            public final EditTextRegular editMobileNo;
              public final EditTextLight etAmount;
                    public final ProgressView progrewView;
              public final RelativeLayout rlMain;
                            public final Spinner spSelectOperator;
                              public final Spinner spSelectOperatorState;
                              public final CircularProgressButton tvProceedToRecharge;
    /**
     * Every bit is set at first; the constructor's invalidateAll leaves only 0x1.
     */
    private long mDirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.edit_mobile_no, 1);
        sViewsWithIds.put(R.id.sp_select_operator, 2);
        // Both spinners share one class, so a swapped slot would not fail a cast.
        // sp_select_operator must stay at 2 and sp_select_operator_state at 3 to match the
        // constructor's reads.
        sViewsWithIds.put(R.id.sp_select_operator_state, 3);
        sViewsWithIds.put(R.id.et_amount, 4);
        sViewsWithIds.put(R.id.tv_proceed_to_recharge, 5);
        sViewsWithIds.put(R.id.progrewView, 6);
        sViewsWithIds.put(R.id.adView, 7);
    }
    public FragmentDatacardRechargeBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // Eight slots, the root plus seven ids, so the length must be greater than the highest
        // slot, 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[7];
        // editMobileNo is an EditTextRegular and etAmount an EditTextLight, so these casts throw
        // if their slots are exchanged.
        this.editMobileNo = (EditTextRegular) bindings[1];
        this.etAmount = (EditTextLight) bindings[4];
                    this.progrewView = (ProgressView) bindings[6];
        this.rlMain = (RelativeLayout) bindings[0];
        // Drops the root's layout marker now that the root is captured; setRootTag then attaches
        // this binding.
        this.rlMain.setTag(null);
        this.spSelectOperator = (Spinner) bindings[2];
                    this.spSelectOperatorState = (Spinner) bindings[3];
                    this.tvProceedToRecharge = (CircularProgressButton) bindings[5];
                    setRootTag(root);
        // Marks the single bit dirty and asks for a rebind, so hasPendingBindings returns true
        // until the pass runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x1L;
                }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                    if (mDirtyFlags != 0) {
                        return true;
                    }
                }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here.
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the same lock that invalidateAll uses keeps a concurrent invalidation
            // from being lost between the read and the reset.
            mDirtyFlags = 0;
        }
    }

    public static FragmentDatacardRechargeBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // Check view tag.
        if (!"layout/fragment_datacard_recharge_0".equals(view.getTag())) {
            // Refuses any view without this layout's tag and puts the tag it found into the
            // exception message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDatacardRechargeBinding(bindingComponent, view);
    }
}
