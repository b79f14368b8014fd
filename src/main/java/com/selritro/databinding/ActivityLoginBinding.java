/*
 * Exposes the views of the activity_login layout: the username and password fields, the login
 * button and the forgot-password text. The constructor maps the view tree once through
 * mapBindings, guided by the static id-to-slot table, and keeps typed references to the results.
 * With no variables to bind, invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear one dirty flag.
 */
package com.selritro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.selritro.R;
import com.quasano.views.edittext.EditTextRegular;
import com.quasano.views.textview.TextViewRegular;

public class ActivityLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Pairs each view id with an array index. edUsername is 2 and edPassword is 3, so the
     * constructor reads bindings[2] and bindings[3] for them.
     */
    private static final SparseIntArray sViewsWithIds;
    public final EditTextRegular edPassword;
    public final EditTextRegular edUsername;
    public final ImageView imageView;
    public final LinearLayout llMain;
    public final TextViewRegular tvForgot;
    public final CircularProgressButton tvLogin;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        ActivityLoginBinding.sViewsWithIds.put(R.id.imageView, 1);
        ActivityLoginBinding.sViewsWithIds.put(R.id.edUsername, 2);
        ActivityLoginBinding.sViewsWithIds.put(R.id.edPassword, 3);
        ActivityLoginBinding.sViewsWithIds.put(R.id.tvLogin, 4);
        ActivityLoginBinding.sViewsWithIds.put(R.id.tvForgot, 5);
    }

    public ActivityLoginBinding(final DataBindingComponent bindingComponent,
                                final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // A length of 6 holds the root at index 0 plus five mapped views at indices 1 to 5.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6,
                ActivityLoginBinding.sIncludes, ActivityLoginBinding.sViewsWithIds);
        this.edPassword = (EditTextRegular) bindings[3];
        this.edUsername = (EditTextRegular) bindings[2];
        this.imageView = (ImageView) bindings[1];
        (this.llMain = (LinearLayout) bindings[0]).setTag((Object) null);
        this.tvForgot = (TextViewRegular) bindings[5];
        this.tvLogin = (CircularProgressButton) bindings[4];
        // Replaces the cleared layout tag on the root with a reference to this binding, so the
        // root no longer carries the tag that bind looks for.
        this.setRootTag(root);
        // Construction ends with a pending rebind, so hasPendingBindings is true until the library
        // runs executeBindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 rather than or-ing bits is enough, because there is only one thing to
            // invalidate.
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
            // Clearing the flags is the only effect, because this layout has no expressions to
            // evaluate.
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityLoginBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Guards against binding a view from another layout. A mismatched or null tag raises a
        // RuntimeException that names the tag actually found.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
