/*
 * Keeps references to the views of the activity_main layout: two header bars, their image, back
 * button and text views, and a frame used as a body container. mapBindings walks the root once
 * with the static id table, and the constructor casts each slot to its field. The root is kept
 * only in a private field, so callers reach the layout's children rather than the root through
 * this binding. The dirty flag only tracks whether a rebind is pending, because no variables are
 * bound.
 */
package com.selritro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selritro.R;
import com.quasano.views.textview.TextViewRegular;

public class ActivityMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout containerBody;
    public final ImageView imageView;
    public final ImageView ivBack;
    public final LinearLayout llHomeHeader;
    public final LinearLayout llOtherHeader;
    /**
     * The root LinearLayout from slot 0. It is private, so the root is not exposed through a
     * public field.
     */
    private final LinearLayout mboundView0;
    public final TextViewRegular tvLogout;
    public final TextViewRegular tvName;
    public final TextViewRegular tvType;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        ActivityMainBinding.sViewsWithIds.put(R.id.llOtherHeader, 1);
        ActivityMainBinding.sViewsWithIds.put(R.id.imageView, 2);
        ActivityMainBinding.sViewsWithIds.put(R.id.ivBack, 3);
        ActivityMainBinding.sViewsWithIds.put(R.id.tvName, 4);
        ActivityMainBinding.sViewsWithIds.put(R.id.tvType, 5);
        ActivityMainBinding.sViewsWithIds.put(R.id.llHomeHeader, 6);
        ActivityMainBinding.sViewsWithIds.put(R.id.tvLogout, 7);
        ActivityMainBinding.sViewsWithIds.put(R.id.container_body, 8);
    }

    public ActivityMainBinding(final DataBindingComponent bindingComponent,
                               final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // A length of 9 is the root plus eight ids. For example, R.id.container_body was given
        // slot 8, and the constructor casts bindings[8] to the FrameLayout containerBody.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9,
                ActivityMainBinding.sIncludes, ActivityMainBinding.sViewsWithIds);
        this.containerBody = (FrameLayout) bindings[8];
        this.imageView = (ImageView) bindings[2];
        this.ivBack = (ImageView) bindings[3];
        this.llHomeHeader = (LinearLayout) bindings[6];
        this.llOtherHeader = (LinearLayout) bindings[1];
        (this.mboundView0 = (LinearLayout) bindings[0]).setTag((Object) null);
        this.tvLogout = (TextViewRegular) bindings[7];
        this.tvName = (TextViewRegular) bindings[4];
        this.tvType = (TextViewRegular) bindings[5];
        // The root's tag was cleared when it was stored. setRootTag then attaches this binding to
        // the root in its place.
        this.setRootTag(root);
        // Leaves the binding dirty and asks for a rebind, so the first pass happens after
        // construction.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single full-rebind bit, because no per-variable bits exist.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has cleared the flags under this same
            // lock.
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
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityMainBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Accepts only views tagged for activity_main. Any other tag, null included, throws with
        // the tag in the message.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
