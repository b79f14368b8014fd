/*
 * Binds the browse-plan pager layout, a RelativeLayout root holding a RecyclerView, a no-data text
 * and a progress view, and exposes each as a field. The constructor resolves these four views in
 * one tree walk and records the binding on the root. No variables or observable fields exist, so a
 * rebind pass only resets the dirty flag that invalidateAll set.
 */
package com.selritro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.selritro.R;
import com.quasano.views.textview.TextViewRegular;
import com.rey.material.widget.ProgressView;

public class FragmentBrowsePlanPagerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 3 for the three child views; slot 0 is left for the root, which is found
     * by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final RecyclerView browsePlanRecycleView;
            public final TextViewRegular noDataFound;
                    public final ProgressView progrewView;
              public final RelativeLayout rlMain;
    private long mDirtyFlags = -1;
    static {
        // Each slot must match the cast in the constructor. For example, no_data_found maps to 2
        // and is read back from bindings[2] as a TextViewRegular.
        sViewsWithIds.put(R.id.browse_plan_recycle_view, 1);
        sViewsWithIds.put(R.id.no_data_found, 2);
        sViewsWithIds.put(R.id.progrewView, 3);
    }
    public FragmentBrowsePlanPagerBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // Length 4 is the root plus the three id entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.browsePlanRecycleView = (RecyclerView) bindings[1];
        this.noDataFound = (TextViewRegular) bindings[2];
                    this.progrewView = (ProgressView) bindings[3];
        this.rlMain = (RelativeLayout) bindings[0];
        // Clears the root's layout marker before setRootTag records this binding there.
        this.rlMain.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit 0x1 and requests a rebind, so the first pass is scheduled.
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
            // Read and reset share one lock, so an invalidateAll running concurrently is either
            // seen here or left pending for another pass.
            mDirtyFlags = 0;
        }
    }

    public static FragmentBrowsePlanPagerBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // Check view tag.
        if (!"layout/fragment_browse_plan_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBrowsePlanPagerBinding(bindingComponent, view);
    }
}
