/*
 * Binds the activity_splash_screen layout, which has no views with ids and no variables, so the
 * binding holds only its root LinearLayout. The constructor still runs mapBindings to get the
 * root, clears the root's tag and attaches the binding, then requests a rebind. Its dirty flag is
 * set by invalidateAll and cleared by executeBindings without changing any view.
 */
package com.selritro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ActivitySplashScreenBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null because no child view needs a slot, so mapBindings only has the root to
     * place.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    public ActivitySplashScreenBinding(final DataBindingComponent bindingComponent,
                                       final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // A length of 1 means the array holds only slot 0, the root cast to LinearLayout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1,
                ActivitySplashScreenBinding.sIncludes, ActivitySplashScreenBinding.sViewsWithIds);
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        // Even with nothing to bind, a rebind is requested, so hasPendingBindings stays true until
        // the library runs executeBindings.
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
            // Zeroing the flags under the lock is all this pass does.
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivitySplashScreenBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A view whose tag is null or belongs to another layout is rejected here before the
        // constructor casts the root to LinearLayout.
        if (!"layout/activity_splash_screen_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySplashScreenBinding(bindingComponent, view);
    }
}
