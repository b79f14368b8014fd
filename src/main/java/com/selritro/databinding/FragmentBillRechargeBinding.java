/*
 * Gives typed access to the bill recharge screen's eleven views: the tagged root layout plus ten
 * views found by id, among them text inputs, an operator spinner, a progress button and an ad
 * banner. The constructor walks the view tree once and stores each view by its slot, so callers
 * read fields instead of searching by id. No variables or observable fields exist here. Rebinding
 * therefore only clears the dirty flag, and the binding's whole job is handing the screen direct
 * view references.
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
import com.quasano.views.textview.TextViewBold;
import com.google.android.gms.ads.AdView;
import com.rey.material.widget.ProgressView;

public class FragmentBillRechargeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 belongs to the tagged
     * root, so ids use slots 1 to 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final AdView adView;
            public final EditTextLight editCardNo;
            public final EditTextLight etOpt1;
            public final EditTextLight etOpt2;
                              public final LinearLayout lOption1;
                              public final LinearLayout lOption2;
                            public final ProgressView progrewView;
              public final RelativeLayout rlMain;
                            public final Spinner spSelectOperator;
                              public final TextViewBold tvNumber;
                              public final CircularProgressButton tvProceedToRecharge;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1, the single bit
     * this layout uses.
     */
    private long mDirtyFlags = -1;
    static {
        // These slot numbers must match the indexes the constructor reads. For example,
        // R.id.adView maps to 10, so bindings[10] is cast to AdView; a mismatched type would throw
        // ClassCastException at construction.
        sViewsWithIds.put(R.id.sp_select_operator, 1);
        sViewsWithIds.put(R.id.edit_card_no, 2);
        sViewsWithIds.put(R.id.tvNumber, 3);
        sViewsWithIds.put(R.id.lOption1, 4);
        sViewsWithIds.put(R.id.et_opt1, 5);
        sViewsWithIds.put(R.id.lOption2, 6);
        sViewsWithIds.put(R.id.et_opt2, 7);
        sViewsWithIds.put(R.id.tv_proceed_to_recharge, 8);
        sViewsWithIds.put(R.id.progrewView, 9);
        sViewsWithIds.put(R.id.adView, 10);
    }
    public FragmentBillRechargeBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // The count 11 sizes the array as one slot for the root plus one for each of the ten id
        // entries, so it must exceed the highest slot, 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[10];
        this.editCardNo = (EditTextLight) bindings[2];
        this.etOpt1 = (EditTextLight) bindings[5];
        this.etOpt2 = (EditTextLight) bindings[7];
        this.lOption1 = (LinearLayout) bindings[4];
                    this.lOption2 = (LinearLayout) bindings[6];
                    this.progrewView = (ProgressView) bindings[9];
        this.rlMain = (RelativeLayout) bindings[0];
        // Clearing the root's layout tag removes the marker now that the root is captured;
        // setRootTag then records this binding on the root view.
        this.rlMain.setTag(null);
        this.spSelectOperator = (Spinner) bindings[1];
                    this.tvNumber = (TextViewBold) bindings[3];
                    this.tvProceedToRecharge = (CircularProgressButton) bindings[8];
                    setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
            // Reading and resetting inside one lock means an invalidateAll arriving later sets the
            // bit again and is left for the next pass.
            mDirtyFlags = 0;
        }
    }

    public static FragmentBillRechargeBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // Check view tag.
        if (!"layout/fragment_bill_recharge_0".equals(view.getTag())) {
            // Rejects any view whose tag is not this layout's marker, including a view with no
            // tag, and reports the tag it found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBillRechargeBinding(bindingComponent, view);
    }
}
