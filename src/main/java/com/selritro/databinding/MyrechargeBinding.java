/*
 * Holds direct references to the views of a recharge history screen: a list, a no-data message, a
 * progress indicator and the root layout. It binds no variables, so setVariable always declines
 * and executeBindings only clears the pending flag. Callers drive these views themselves through
 * the public fields.
 */
package com.selritro.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.selritro.R;

public class MyrechargeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();

    static {
        // All three child views are found by id. Each value is a slot in the array from
        // mapBindings, and the root takes slot 0.
        sViewsWithIds.put(R.id.rechargehistory_list, 1);
        sViewsWithIds.put(R.id.no_data_found, 2);
        sViewsWithIds.put(R.id.progrewView, 3);
    }

    public final com.quasano.views.textview.TextViewRegular noDataFound;
    public final com.rey.material.widget.ProgressView progrewView;
    public final android.support.v7.widget.RecyclerView rechargehistoryList;
    public final android.widget.RelativeLayout rlMain;

    private long mDirtyFlags = -1L;

    public MyrechargeBinding(android.databinding.DataBindingComponent bindingComponent,
     View root) {
        super(bindingComponent, root, 0);
        // There are four slots: the root plus the three ids listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.noDataFound = (com.quasano.views.textview.TextViewRegular) bindings[2];
        this.progrewView = (com.rey.material.widget.ProgressView) bindings[3];
        this.rechargehistoryList =
                (android.support.v7.widget.RecyclerView) bindings[1];
        this.rlMain = (android.widget.RelativeLayout) bindings[0];
        // Only the root carries a binding tag to clear, because the other views were found by id.
        this.rlMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only marks a pass as pending. executeBindings clears it without
            // touching any view.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static MyrechargeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root's tag names this layout.
        if (!"layout/myrecharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyrechargeBinding(bindingComponent, view);
    }
}
