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
import com.quasano.views.textview.TextViewBold;
import com.quasano.views.textview.TextViewLight;

/**
 * Binding for activity_change_password. It holds references to the three password fields, the
 * button and the login links, and has no variables to bind.
 */
public class ActivityChangePasswordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final EditTextRegular etConfirmPassword;
    public final EditTextRegular etNewPassword;
    public final EditTextRegular etOldPassword;
    public final ImageView imageView;
    public final LinearLayout llMain;
    public final LinearLayout login;
    public final TextViewLight tvAlreadyAccount;
    public final TextViewBold tvLogin;
    public final CircularProgressButton tvResetPasswordBtn;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Slot numbers 1 to 8 index the array from mapBindings, with the root in slot 0. The
        // constructor reads the same numbers, so renumbering here means changing the casts too.
        sViewsWithIds = new SparseIntArray();

        ActivityChangePasswordBinding.sViewsWithIds.put(R.id.imageView, 1);
        ActivityChangePasswordBinding.sViewsWithIds.put(R.id.et_old_password, 2);
        ActivityChangePasswordBinding.sViewsWithIds.put(R.id.et_new_password, 3);
        ActivityChangePasswordBinding.sViewsWithIds.put(R.id.et_confirm_password, 4);
        ActivityChangePasswordBinding.sViewsWithIds.put(R.id.tv_reset_password_btn, 5);
        ActivityChangePasswordBinding.sViewsWithIds.put(R.id.login, 6);
        ActivityChangePasswordBinding.sViewsWithIds.put(R.id.tv_already_account, 7);
        ActivityChangePasswordBinding.sViewsWithIds.put(R.id.tv_login, 8);
    }

    public ActivityChangePasswordBinding(final DataBindingComponent bindingComponent,
                                         final View root) {
        super(bindingComponent, root, 0);
        // Starts with all bits set so the binding counts as pending even before invalidateAll
        // runs.
        this.mDirtyFlags = -1L;
        // Eight views in slots 1 to 8 plus the root in slot 0 give a length of 9.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9,
                ActivityChangePasswordBinding.sIncludes, ActivityChangePasswordBinding.sViewsWithIds);
        this.etConfirmPassword = (EditTextRegular) bindings[4];
        this.etNewPassword = (EditTextRegular) bindings[3];
        this.etOldPassword = (EditTextRegular) bindings[2];
        this.imageView = (ImageView) bindings[1];
        (this.llMain = (LinearLayout) bindings[0]).setTag((Object) null);
        this.login = (LinearLayout) bindings[6];
        this.tvAlreadyAccount = (TextViewLight) bindings[7];
        this.tvLogin = (TextViewBold) bindings[8];
        this.tvResetPasswordBtn = (CircularProgressButton) bindings[5];
        // The root's layout tag was just set to null, so calling bind() again on this view throws.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Resetting to 1 under the lock and then requesting a rebind leaves hasPendingBindings
        // true until executeBindings clears it.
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
        // Clearing the flags is the only work here, since the layout binds no expressions.
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Rejects any view whose tag isn't "layout/activity_change_password_0", including an untagged
     * one, with a RuntimeException.
     */
    public static ActivityChangePasswordBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/activity_change_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangePasswordBinding(bindingComponent, view);
    }
}
