/*
 * Holds direct references to the views of the activity_browse_plan layout. The constructor has the
 * data binding library walk the root view once, using the id-to-slot table built in the static
 * block, and casts each slot to its field. The root view sits in slot 0. No variables are bound,
 * so the dirty flag only records that a rebind was requested, and executeBindings just clears it.
 */
package com.selritro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selritro.R;
import com.quasano.views.textview.TextViewRegular;
import com.rey.material.widget.ProgressView;

public class ActivityBrowsePlanBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slots run from 1 to 6, which
     * leaves slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ViewPager browsePlanViewPager;
    public final ImageView imageView;
    public final ImageView ivBack;
    public final ProgressView progrewView;
    public final RelativeLayout rlMain;
    public final TabLayout tabBrowsePlan;
    public final TextViewRegular tvName;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        ActivityBrowsePlanBinding.sViewsWithIds.put(R.id.imageView, 1);
        ActivityBrowsePlanBinding.sViewsWithIds.put(R.id.ivBack, 2);
        ActivityBrowsePlanBinding.sViewsWithIds.put(R.id.tvName, 3);
        ActivityBrowsePlanBinding.sViewsWithIds.put(R.id.tab_browse_plan, 4);
        ActivityBrowsePlanBinding.sViewsWithIds.put(R.id.browse_plan_view_pager, 5);
        ActivityBrowsePlanBinding.sViewsWithIds.put(R.id.progrewView, 6);
    }

    public ActivityBrowsePlanBinding(final DataBindingComponent bindingComponent,
                                     final View root) {
        // The 0 is the number of observable fields this binding listens to. It has none, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // A length of 7 covers the root plus the six ids in sViewsWithIds. For example,
        // R.id.tab_browse_plan was put at 4, so bindings[4] becomes tabBrowsePlan.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7,
                ActivityBrowsePlanBinding.sIncludes, ActivityBrowsePlanBinding.sViewsWithIds);
        this.browsePlanViewPager = (ViewPager) bindings[5];
        this.imageView = (ImageView) bindings[1];
        this.ivBack = (ImageView) bindings[2];
        this.progrewView = (ProgressView) bindings[6];
        (this.rlMain = (RelativeLayout) bindings[0]).setTag((Object) null);
        this.tabBrowsePlan = (TabLayout) bindings[4];
        this.tvName = (TextViewRegular) bindings[3];
        // The root's layout tag was cleared on the line above. Setting the root tag here attaches
        // this binding to the root view in place of the tag string that bind checked.
        this.setRootTag(root);
        // Marks the binding dirty and schedules a binding pass, so hasPendingBindings reports true
        // until executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for a full rebind, because there are no variables that would
            // need bits of their own.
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
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing the flags under the lock is what makes hasPendingBindings turn
            // false. No view value depends on the flags, so nothing else is updated.
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityBrowsePlanBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Rejects any view not tagged for this layout before any cast is tried, including a view
        // whose tag is null. The exception message shows the tag that was found.
        if (!"layout/activity_browse_plan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBrowsePlanBinding(bindingComponent, view);
    }
}
