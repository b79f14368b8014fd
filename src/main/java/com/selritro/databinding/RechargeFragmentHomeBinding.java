package com.selritro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.selritro.R;

/**
 * Binding for recharge_fragment_home: the history tabs and the pager under them. It binds no
 * variables.
 */
public class RechargeFragmentHomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root has no id entry, so it is kept private here rather than exposed as a public field.
     */
    private final LinearLayout mboundView0;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slots 1 and 2 follow the id order below, and the constructor's casts read the same
        // slots.
        sViewsWithIds = new SparseIntArray();

        RechargeFragmentHomeBinding.sViewsWithIds.put(R.id.tab_layout, 1);
        RechargeFragmentHomeBinding.sViewsWithIds.put(R.id.view_pager, 2);
    }

    public RechargeFragmentHomeBinding(final DataBindingComponent bindingComponent,
                                       final View root) {
        super(bindingComponent, root, 0);
        // All bits set marks the binding as pending until invalidateAll narrows it to 1 and
        // executeBindings clears it.
        this.mDirtyFlags = -1L;
        // Two id'd views in slots 1 and 2 plus the root in slot 0 give a length of 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3,
                RechargeFragmentHomeBinding.sIncludes, RechargeFragmentHomeBinding.sViewsWithIds);
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        // The root tag was cleared on the line above, so bind() on the same view now throws.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * The layout declares no variables, so no id is accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are bound, so a field change never needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Accepts only a view tagged "layout/recharge_fragment_home_0". Any other tag, or none, throws
     * RuntimeException.
     */
    public static RechargeFragmentHomeBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/recharge_fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RechargeFragmentHomeBinding(bindingComponent, view);
    }
}
