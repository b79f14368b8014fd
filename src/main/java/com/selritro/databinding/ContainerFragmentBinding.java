/*
 * Binds the container_fragment layout, whose only view is a FrameLayout root, and exposes that
 * root as a typed field. Construction maps the view tree, records this binding on the root and
 * marks everything dirty. With no variables or observable fields, each rebind pass only clears the
 * dirty flag.
 */
package com.selritro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class ContainerFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; the root alone is found through its binding tag and
     * lands in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final FrameLayout container;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * any pass runs.
     */
    private long mDirtyFlags = -1;

    public ContainerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array length 1 covers only the root, so bindings[0] is the same FrameLayout passed in as
        // root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to zero under the lock makes hasPendingBindings report false once this
            // pass has run.
            mDirtyFlags = 0;
        }
    }

    public static ContainerFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Check view tag.
        if (!"layout/container_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContainerFragmentBinding(bindingComponent, view);
    }
}
