/*
 * Binds the account screen: it holds three string variables and shows mobile, "Rs. " plus amount,
 * and name in three bold text views, with null strings shown as empty text. Each setter records
 * its own dirty bit (amount 0x1, name 0x2, mobile 0x4), sends a property change with its variable
 * id, and requests a rebind; invalidateAll sets 0x8. executeBindings takes and clears the bits
 * under the lock and rewrites a view only when its variable's bit or 0x8 is set, so setting one
 * variable leaves the other two views untouched.
 */
package com.selritro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritro.R;
import com.quasano.views.textview.TextViewBold;
import com.quasano.views.textview.TextViewRegular;
import com.google.android.gms.ads.AdView;

public class MyaccountfragmentBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 4 to 7; slots 1 to 3 are the tagged text views and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.change_password_btn, 4);
        sViewsWithIds.put(R.id.llLogout, 5);
        sViewsWithIds.put(R.id.tvLogout, 6);
        sViewsWithIds.put(R.id.adView, 7);
    }
    // views
    public final AdView adView;
    public final TextView changePasswordBtn;
    public final LinearLayout llLogout;
    private final LinearLayout rootLayout;
    public final TextViewRegular tvLogout;
    public final TextViewBold tvRechargeAmount;
    public final TextViewBold tvRemainingAmount;
    public final TextViewBold tvWalletAmount;
    // variables
    private String mAmount;
    private String mName;
    private String mMobile;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshot and cleared under the lock, so a setter racing with this pass
        // keeps its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringValueOfAmount = null;
        boolean amountEmptyStringVar01AndroidStringEmptyAndroidStringEmpty = false;
        // Each variable is read once into a local, so the pass uses one consistent value per
        // field.
        String amount = mAmount;
        String amountEmptyStringVar01AndroidStringEmpty = null;
        boolean nameEmptyStringVar11 = false;
        String name = mName;
        String mobile = mMobile;
        String nameAndroidStringEmpty = null;
        boolean mobileEmptyStringVar11 = false;
        String mobileAndroidStringEmpty = null;

        // 0x9 is amount's bit 0x1 plus the full-invalidate bit 0x8; likewise 0xa pairs name (0x2)
        // and 0xc pairs mobile (0x4) with 0x8. For example, after only setName("A") the flags are
        // 0x2, only the 0xa blocks run, and only tvWalletAmount is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {

                // read "Rs. " + amount
                stringValueOfAmount = "Rs. "+(amount);
                // read ("Rs. " + amount) == null
                amountEmptyStringVar01AndroidStringEmptyAndroidStringEmpty = (stringValueOfAmount) == null;

            // Records the test's outcome in bit 0x10 or 0x20 of the local copy; these higher bits
            // do not affect which views are written.
            if((dirtyFlags & 0x9L) != 0) {
                if(amountEmptyStringVar01AndroidStringEmptyAndroidStringEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read name == null
                nameEmptyStringVar11 = (name) == null;

            if((dirtyFlags & 0xaL) != 0) {
                if(nameEmptyStringVar11) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read mobile == null
                mobileEmptyStringVar11 = (mobile) == null;

            if((dirtyFlags & 0xcL) != 0) {
                if(mobileEmptyStringVar11) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Null strings become "" before display; for example, setName(null) leaves tvWalletAmount
        // showing empty text.
        if ((dirtyFlags & 0x9L) != 0) {
                // read ("Rs. " + amount) == null ? "" : "Rs. " + amount
                amountEmptyStringVar01AndroidStringEmpty = amountEmptyStringVar01AndroidStringEmptyAndroidStringEmpty ? "" : stringValueOfAmount;
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // read name == null ? "" : name
                nameAndroidStringEmpty = nameEmptyStringVar11 ? "" : name;
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // read mobile == null ? "" : mobile
                mobileAndroidStringEmpty = mobileEmptyStringVar11 ? "" : mobile;
        }
        // The mobile string goes to tvRechargeAmount, the amount text to tvRemainingAmount, and
        // the name to tvWalletAmount.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.tvRechargeAmount, mobileAndroidStringEmpty);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.tvRemainingAmount, amountEmptyStringVar01AndroidStringEmpty);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.tvWalletAmount, nameAndroidStringEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public MyaccountfragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds an 8-slot array; slots 1 to 3 hold the text views the bindings write, so only
        // they and the root have their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[7];
        this.changePasswordBtn = (TextView) bindings[4];
        this.llLogout = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLogout = (TextViewRegular) bindings[6];
        this.tvRechargeAmount = (TextViewBold) bindings[2];
        this.tvRechargeAmount.setTag(null);
        this.tvRemainingAmount = (TextViewBold) bindings[3];
        this.tvRemainingAmount.setTag(null);
        this.tvWalletAmount = (TextViewBold) bindings[1];
        this.tvWalletAmount.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, so the first pass rewrites all three text
        // views.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1, 6 and 9 match the ids the setters pass to notifyPropertyChanged. A value that is
        // not a String throws ClassCastException, and an unknown id changes nothing and returns
        // false.
        boolean variableSet = true;
        if (1 == variableId) {
            setAmount((String) variable);
        }
        else if (6 == variableId) {
            setMobile((String) variable);
        }
        else if (9 == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, so only the 0x9 blocks run for this change; the property change for id 1 is
     * sent before the rebind is requested.
     */
    public void setAmount(String Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Follows the same pattern with bit 0x2 and property id 9; only tvWalletAmount is affected.
     */
    public void setName(String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Follows the same pattern with bit 0x4 and property id 6; only tvRechargeAmount is affected.
     */
    public void setMobile(String Mobile) {
        this.mMobile = Mobile;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here.
        return false;
    }

    /**
     * Throws RuntimeException naming the tag it found unless the root is tagged exactly
     * "layout/myaccountfragment_0".
     */
    public static MyaccountfragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/myaccountfragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyaccountfragmentBinding(bindingComponent, view);
    }
}
