/*
 * Holds typed references to the fifteen views of the prepaid recharge screen layout, found once
 * when the binding is built, for calling code to use directly. The layout binds no expressions and
 * has no variables, so a rebind only clears the dirty flags and never writes to a view. bind
 * checks the root's layout tag before it builds the binding.
 */
package com.selritro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.selritro.R;
import com.quasano.views.edittext.EditTextLight;
import com.quasano.views.edittext.EditTextRegular;
import com.quasano.views.textview.TextViewBold;
import com.quasano.views.textview.TextViewRegular;
import com.google.android.gms.ads.AdView;
import com.rey.material.widget.ProgressView;

public class MobileRechargePrepaidMainBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 14 here must match the indices cast in the constructor; slot 0 is left for
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvPrepaid, 1);
        sViewsWithIds.put(R.id.tvPostpaid, 2);
        sViewsWithIds.put(R.id.postpaidcard, 3);
        sViewsWithIds.put(R.id.edit_mobile_no, 4);
        sViewsWithIds.put(R.id.sp_select_operator, 5);
        sViewsWithIds.put(R.id.sp_select_operator_state, 6);
        sViewsWithIds.put(R.id.et_amount, 7);
        sViewsWithIds.put(R.id.planwrap, 8);
        sViewsWithIds.put(R.id.tv_browse_plans_link, 9);
        sViewsWithIds.put(R.id.tv_browse_plan, 10);
        sViewsWithIds.put(R.id.tv_proceed_to_recharge, 11);
        sViewsWithIds.put(R.id.card_rechrge, 12);
        sViewsWithIds.put(R.id.adView, 13);
        sViewsWithIds.put(R.id.progrewView, 14);
    }
    // views
    public final AdView adView;
    public final CardView cardRechrge;
    public final EditTextRegular editMobileNo;
    public final EditTextLight etAmount;
    public final RelativeLayout llMain;
    public final LinearLayout planwrap;
    public final LinearLayout postpaidcard;
    public final ProgressView progrewView;
    public final Spinner spSelectOperator;
    public final Spinner spSelectOperatorState;
    public final TextViewBold tvBrowsePlan;
    public final TextViewBold tvBrowsePlansLink;
    public final TextViewRegular tvPostpaid;
    public final TextViewRegular tvPrepaid;
    public final CircularProgressButton tvProceedToRecharge;

    // no bound expressions in this layout; only the dirty flags are cleared
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is what makes hasPendingBindings turn false after the
        // first pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public MobileRechargePrepaidMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds a 15-slot array with the root in slot 0 and one slot per id entry; each cast
        // below throws ClassCastException if the layout holds a different view type under that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[13];
        this.cardRechrge = (CardView) bindings[12];
        this.editMobileNo = (EditTextRegular) bindings[4];
        this.etAmount = (EditTextLight) bindings[7];
        this.llMain = (RelativeLayout) bindings[0];
        // The root is the only tagged view, so only its tag is cleared.
        this.llMain.setTag(null);
        this.planwrap = (LinearLayout) bindings[8];
        this.postpaidcard = (LinearLayout) bindings[3];
        this.progrewView = (ProgressView) bindings[14];
        this.spSelectOperator = (Spinner) bindings[5];
        this.spSelectOperatorState = (Spinner) bindings[6];
        this.tvBrowsePlan = (TextViewBold) bindings[10];
        this.tvBrowsePlansLink = (TextViewBold) bindings[9];
        this.tvPostpaid = (TextViewRegular) bindings[2];
        this.tvPrepaid = (TextViewRegular) bindings[1];
        this.tvProceedToRecharge = (CircularProgressButton) bindings[11];
        setRootTag(root);
        // Schedules the pass that clears the flags, which is the only work a rebind does for this
        // binding.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class ever sets; any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    /**
     * Throws RuntimeException with the tag it found unless the root is tagged exactly
     * "layout/mobile_recharge_prepaid_main_0"; a root inflated from another layout carries that
     * layout's tag and is rejected.
     */
    public static MobileRechargePrepaidMainBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/mobile_recharge_prepaid_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MobileRechargePrepaidMainBinding(bindingComponent, view);
    }
}
