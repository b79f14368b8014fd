/*
 * Binds the views of the activity_forgot_password layout to public fields so callers can reach the
 * email and mobile inputs, the reset button and the login links without looking them up. A single
 * mapBindings pass over the root fills an array, and each field is cast from the slot that the
 * static table assigned to its id. The binding carries no variables, and its dirty flag only
 * tracks whether a rebind request is still open.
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
import com.quasano.views.textview.TextViewBold;
import com.quasano.views.textview.TextViewLight;

public class ActivityForgotPasswordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View id to array slot, 1 through 7. For example, R.id.tv_reset_btn is slot 4, and the
     * constructor reads that slot as the CircularProgressButton tvResetBtn.
     */
    private static final SparseIntArray sViewsWithIds;
    public final EditTextRegular edMobileno;
    public final EditTextRegular email;
    public final ImageView imageView;
    public final LinearLayout llMain;
    public final LinearLayout login;
    public final TextViewLight tvAlreadyAccount;
    public final TextViewBold tvLogin;
    public final CircularProgressButton tvResetBtn;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();

        ActivityForgotPasswordBinding.sViewsWithIds.put(R.id.imageView, 1);
        ActivityForgotPasswordBinding.sViewsWithIds.put(R.id.email, 2);
        ActivityForgotPasswordBinding.sViewsWithIds.put(R.id.edMobileno, 3);
        ActivityForgotPasswordBinding.sViewsWithIds.put(R.id.tv_reset_btn, 4);
        ActivityForgotPasswordBinding.sViewsWithIds.put(R.id.login, 5);
        ActivityForgotPasswordBinding.sViewsWithIds.put(R.id.tv_already_account, 6);
        ActivityForgotPasswordBinding.sViewsWithIds.put(R.id.tv_login, 7);
    }

    public ActivityForgotPasswordBinding(final DataBindingComponent bindingComponent,
                                         final View root) {
        // Passes zero observable fields, so the library never reports field changes to this
        // binding.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // A length of 8 is the root at slot 0 plus the seven mapped ids. If the table and this
        // count disagree, a cast below could read a slot that does not exist.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8,
                ActivityForgotPasswordBinding.sIncludes, ActivityForgotPasswordBinding.sViewsWithIds);
        this.edMobileno = (EditTextRegular) bindings[3];
        this.email = (EditTextRegular) bindings[2];
        this.imageView = (ImageView) bindings[1];
        (this.llMain = (LinearLayout) bindings[0]).setTag((Object) null);
        this.login = (LinearLayout) bindings[5];
        this.tvAlreadyAccount = (TextViewLight) bindings[6];
        this.tvLogin = (TextViewBold) bindings[7];
        this.tvResetBtn = (CircularProgressButton) bindings[4];
        // Clearing the layout tag on the root and then calling setRootTag hands the root over to
        // this binding. A second bind on the same root would then fail the tag check.
        this.setRootTag(root);
        // The initial -1 flags are overwritten with 1 here, and a rebind is requested right after
        // construction.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit is enough, because no variable needs to be tracked separately.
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
            // The flags are cleared under the same lock that hasPendingBindings takes. The layout
            // has nothing to write into its views, so clearing them is the whole pass.
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivityForgotPasswordBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // The tag must equal this layout's string exactly. A null or foreign tag throws before the
        // constructor runs.
        if (!"layout/activity_forgot_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgotPasswordBinding(bindingComponent, view);
    }
}
