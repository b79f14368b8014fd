/*
 * Binds one PlanModel to a row of three text views. The constructor maps the views and marks
 * everything dirty. setRechargePlan, or setVariable with id 14, stores the plan and raises a dirty
 * bit. executeBindings later reads the plan once and writes the amount, description and validity
 * text. Setters on any thread and the binding pass share a single mDirtyFlags word, guarded by
 * synchronizing on the binding.
 */
package com.selritro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.selritro.R;
import com.quasano.models.PlanModel;
import com.quasano.views.textview.TextViewLight;
import com.quasano.views.textview.TextViewRegular;

public class ListBrowsePlanBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * The id maps to slot 4 of the bindings array, the slot the constructor reads for
     * linearContactSendReceiveBitcoin.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linear_contact_send_receive_bitcoin, 4);
    }
    public final TextViewRegular browsePlanAmount;
    public final TextViewLight browsePlanDescription;
    public final TextViewLight browsePlanValidity;
    public final LinearLayout linearContactSendReceiveBitcoin;
    public final LinearLayout wrap;
    // variables
    private PlanModel mRechargePlan;
    
    /**
     * Bit 0x1 means the plan changed and bit 0x2 means a full invalidation; executeBindings acts
     * when either is set. Starting at -1 sets every bit, so hasPendingBindings reports work before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ListBrowsePlanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 3 come from the layout's binding tags, and those views get setTag(null) to
        // clear them; slot 4 is found by id and keeps its tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.browsePlanAmount = (TextViewRegular) bindings[2];
        this.browsePlanAmount.setTag(null);
        this.browsePlanDescription = (TextViewLight) bindings[3];
        this.browsePlanDescription.setTag(null);
        this.browsePlanValidity = (TextViewLight) bindings[1];
        this.browsePlanValidity.setTag(null);
        this.linearContactSendReceiveBitcoin = (LinearLayout) bindings[4];
        this.wrap = (LinearLayout) bindings[0];
        this.wrap.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-invalidation bit and schedules a first
        // pass, so the views get text even if no plan is ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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
    /**
     * Only id 14 is handled, and its value is cast to PlanModel, so a value of another type throws
     * ClassCastException while null clears the plan. Any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setRechargePlan((PlanModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRechargePlan(PlanModel RechargePlan) {
        this.mRechargePlan = RechargePlan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 14, the same id setVariable accepts, before scheduling the rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a setter running during this pass
            // raises fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String validityText = null;
        boolean amountTextNull = false;
        java.lang.String rechargePlanDescription = null;
        java.lang.String rechargePlanAmount = null;
        PlanModel rechargePlan = mRechargePlan;
        boolean descriptionNull = false;
        boolean validityNull = false;
        java.lang.String rechargePlanValidity = null;
        java.lang.String amountText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null plan all three reads are skipped and stay null, so validity and
            // description end up as empty strings.
            if (rechargePlan != null) {
                // read rechargePlan.validity
                rechargePlanValidity = rechargePlan.getValidity();
                // read rechargePlan.amount
                rechargePlanAmount = rechargePlan.getAmount();
                // read rechargePlan.description
                rechargePlanDescription = rechargePlan.getDescription();
            }


                validityNull = (rechargePlanValidity) == (null);
                // read ("\u20b9 ") + (rechargePlan.amount)
                amountText = ("\u20b9 ") + (rechargePlanAmount);
                descriptionNull = (rechargePlanDescription) == (null);

            if((dirtyFlags & 0x3L) != 0) {
                if(validityNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (rechargePlan.validity) ?: ("")
                validityText = ((validityNull) ? ("") : (rechargePlanValidity));
            if((dirtyFlags & 0x3L) != 0) {
                if(descriptionNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (rechargePlan.description) ?: ("")
                rechargePlanDescription = ((descriptionNull) ? ("") : (rechargePlanDescription));
            amountTextNull = (amountText) == (null);
            // read (("\u20b9 ") + (rechargePlan.amount)) ?: ("")
            rechargePlanAmount = ((amountTextNull) ? ("") : (amountText));
            if((dirtyFlags & 0x3L) != 0) {
                if(amountTextNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.browsePlanAmount, rechargePlanAmount);
            TextViewBindingAdapter.setText(this.browsePlanDescription, rechargePlanDescription);
            TextViewBindingAdapter.setText(this.browsePlanValidity, validityText);
        }
    }
    /**
     * Only a root tagged with this layout's tag string is accepted; any other tag, or none, throws
     * RuntimeException before a binding is built.
     */
    public static ListBrowsePlanBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/list_browse_plan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListBrowsePlanBinding(bindingComponent, view);
    }

}
