/*
 * Holds typed references to the recharge payment screen's views and copies five string variables
 * into seven of its text views. Each setter stores its value, sets one bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the object lock, then
 * updates only the views tied to the set bits. Bit 128 stands for a full refresh and is part of
 * every mask, so invalidateAll rewrites all bound texts. Instances come from the constructor or
 * from bind, which first checks the root view's layout tag.
 */
package com.selritro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.selritro.R;
import com.quasano.views.textview.TextViewBold;
import com.quasano.views.textview.TextViewLight;
import com.google.android.gms.ads.AdView;

public class FragmentRechargePaymentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 8 through 21 of the array that mapBindings fills. Slots 0 to 7
     * hold the root and the seven views whose text is bound.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AdView adView;
    private String mAmount;
    /**
     * Pending-change bits: 2 amount, 4 remaining amount, 8 wallet amount, 32 operator name, 64
     * mobile number, 128 everything. After construction, every read and write shown here happens
     * inside synchronized(this).
     */
    private long mDirtyFlags;
    private String mMobileno;
    private String mOperatorname;
    private String mRemainingamount;
    private String mWalletamount;
    public final LinearLayout llMain;
    public final LinearLayout llPayableAmount;
    public final LinearLayout llRemainingwallet;
    public final TextView tvAppliedPromocode;
    public final TextView tvAppliedPromocodeRs;
    public final TextView tvAppliedPromocodeRsSymbol;
    public final TextViewBold tvInsufficient;
    public final TextViewBold tvPayableAmount;
    public final TextView tvPromocodeAmt;
    public final TextView tvPromocodeRs;
    public final TextView tvPromocodeRsSymbol;
    public final TextViewBold tvRechargeAmount;
    public final TextViewBold tvRechargeMobNo;
    public final TextViewLight tvRechargeMobile;
    public final CircularProgressButton tvRechargeProceedToRecharge;
    public final TextViewBold tvRechargeRs;
    public final TextViewBold tvRemainingAmount;
    public final TextViewBold tvWalletAmount;
    public final CardView walet2;
    public final LinearLayout wrapPromocodeAmt;
    public final LinearLayout wrapPromocodePayableAmt;

    static {
        sViewsWithIds.put(R.id.walet_2, 8);
        sViewsWithIds.put(R.id.wrap_promocode_amt, 9);
        sViewsWithIds.put(R.id.tv_promocode_amt, 10);
        sViewsWithIds.put(R.id.tv_promocode_rs_symbol, 11);
        sViewsWithIds.put(R.id.tv_promocode_rs, 12);
        sViewsWithIds.put(R.id.wrap_promocode_payable_amt, 13);
        sViewsWithIds.put(R.id.tv_applied_promocode, 14);
        sViewsWithIds.put(R.id.tv_applied_promocode_rs_symbol, 15);
        sViewsWithIds.put(R.id.tv_applied_promocode_rs, 16);
        sViewsWithIds.put(R.id.llRemainingwallet, 17);
        sViewsWithIds.put(R.id.llPayableAmount, 18);
        sViewsWithIds.put(R.id.tvInsufficient, 19);
        sViewsWithIds.put(R.id.tv_recharge_proceed_to_recharge, 20);
        sViewsWithIds.put(R.id.adView, 21);
    }

    public FragmentRechargePaymentBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which matches onFieldChange handling none.
        super(bindingComponent, root, 0);
        // All bits are set, so the binding reports pending work until invalidateAll narrows the
        // flags to 128.
        this.mDirtyFlags = -1;
        // Fills 22 slots: the root and tagged views at 0 to 7, and the views listed in
        // sViewsWithIds at their mapped index. A layout change must keep these indices in step
        // with the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[21];
        this.llMain = (LinearLayout) bindings[0];
        // Each view captured at slots 0 to 7 has its tag reset to null once it is held in a field.
        this.llMain.setTag(null);
        this.llPayableAmount = (LinearLayout) bindings[18];
        this.llRemainingwallet = (LinearLayout) bindings[17];
        this.tvAppliedPromocode = (TextView) bindings[14];
        this.tvAppliedPromocodeRs = (TextView) bindings[16];
        this.tvAppliedPromocodeRsSymbol = (TextView) bindings[15];
        this.tvInsufficient = (TextViewBold) bindings[19];
        this.tvPayableAmount = (TextViewBold) bindings[7];
        this.tvPayableAmount.setTag(null);
        this.tvPromocodeAmt = (TextView) bindings[10];
        this.tvPromocodeRs = (TextView) bindings[12];
        this.tvPromocodeRsSymbol = (TextView) bindings[11];
        this.tvRechargeAmount = (TextViewBold) bindings[5];
        this.tvRechargeAmount.setTag(null);
        this.tvRechargeMobNo = (TextViewBold) bindings[3];
        this.tvRechargeMobNo.setTag(null);
        this.tvRechargeMobile = (TextViewLight) bindings[1];
        this.tvRechargeMobile.setTag(null);
        this.tvRechargeProceedToRecharge = (CircularProgressButton) bindings[20];
        this.tvRechargeRs = (TextViewBold) bindings[2];
        this.tvRechargeRs.setTag(null);
        this.tvRemainingAmount = (TextViewBold) bindings[6];
        this.tvRemainingAmount.setTag(null);
        this.tvWalletAmount = (TextViewBold) bindings[4];
        this.tvWalletAmount.setTag(null);
        this.walet2 = (CardView) bindings[8];
        this.wrapPromocodeAmt = (LinearLayout) bindings[9];
        this.wrapPromocodePayableAmt = (LinearLayout) bindings[13];
        setRootTag(root);
        // Queues the first full pass, so every bound text is set even if no setter is ever called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them, because 128 alone matches every
            // mask in executeBindings.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including the -1 held during construction.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // android.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setAmount((String) variable);
        }
        else if (8 == variableId) {
            setMobileno((String) variable);
        }
        else if (10 == variableId) {
            setOperatorname((String) variable);
        }
        else if (16 == variableId) {
            setRemainingamount((String) variable);
        }
        else if (17 == variableId) {
            setWalletamount((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value before flagging bit 2 so the next executeBindings reads it. For example,
     * setAmount("199") leads the next pass to write Rs. 199 to tvPayableAmount, tvRechargeAmount
     * and tvRechargeRs.
     */
    public void setAmount(String Amount) {
        this.mAmount = Amount;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Bit 4 drives only tvRemainingAmount.
     */
    public void setRemainingamount(String Remainingamount) {
        this.mRemainingamount = Remainingamount;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Bit 8 drives only tvWalletAmount.
     */
    public void setWalletamount(String Walletamount) {
        this.mWalletamount = Walletamount;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Bit 32 drives tvRechargeMobile, which shows the operator text.
     */
    public void setOperatorname(String Operatorname) {
        this.mOperatorname = Operatorname;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Bit 64 drives tvRechargeMobNo.
     */
    public void setMobileno(String Mobileno) {
        this.mMobileno = Mobileno;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here.
        return false;
    }

    @Override // android.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots the flags and clears them in one locked step. A setter running during this
        // pass then sets fresh bits for a later pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fields are read after the snapshot. A value stored between the snapshot and these reads
        // shows up now, and again on the next pass its bit triggers.
        String amount = this.mAmount;
        String remainingamount = this.mRemainingamount;
        String walletamount = this.mWalletamount;
        String operatorname = this.mOperatorname;
        String mobileno = this.mMobileno;
        String amountText = null;
        boolean amountTextNull = false;
        String amountDisplay = null;
        String remainingamountText = null;
        boolean remainingamountTextNull = false;
        String remainingamountDisplay = null;
        String walletamountText = null;
        boolean walletamountTextNull = false;
        String walletamountDisplay = null;
        String operatornameText = null;
        boolean mobilenoNull = false;
        String mobilenoDisplay = null;
        // Mask 130 is bit 128 or bit 2, meaning a full refresh or a new amount. This prefix keeps
        // a space after Rs.
        if ((130 & dirtyFlags) != 0) {
            amountText = new StringBuilder().append("Rs. ").append(amount).toString();
            if (amountText == null) {
                amountTextNull = true;
            } else {
                amountTextNull = false;
            }
            if ((130 & dirtyFlags) != 0) {
                if (amountTextNull) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
        }
        if ((132 & dirtyFlags) != 0) {
            // Mask 132 is bit 128 or bit 4. This prefix has no space, so 50 becomes Rs.50.
            remainingamountText = new StringBuilder().append("Rs.").append(remainingamount).toString();
            if (remainingamountText == null) {
                remainingamountTextNull = true;
            } else {
                remainingamountTextNull = false;
            }
            if ((132 & dirtyFlags) != 0) {
                if (remainingamountTextNull) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
        }
        if ((136 & dirtyFlags) != 0) {
            // Mask 136 is bit 128 or bit 8, so 500 becomes Rs. 500.
            walletamountText = new StringBuilder().append("Rs. ").append(walletamount).toString();
            if (walletamountText == null) {
                walletamountTextNull = true;
            } else {
                walletamountTextNull = false;
            }
            if ((136 & dirtyFlags) != 0) {
                if (walletamountTextNull) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
        }
        if ((160 & dirtyFlags) != 0) {
            // Mask 160 is bit 128 or bit 32. A name N yields Recharge of N, and this value has no
            // empty-string branch.
            operatornameText = new StringBuilder().append("Recharge of ").append(operatorname).toString();
        }
        // Mask 192 is bit 128 or bit 64. The raw mobile number is checked for null, and a null
        // number is later shown as an empty string.
        if ((192 & dirtyFlags) != 0) {
            if (mobileno == null) {
                mobilenoNull = true;
            } else {
                mobilenoNull = false;
            }
            if ((192 & dirtyFlags) != 0) {
                if (mobilenoNull) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
        }
        // Display strings are chosen in a second round after every null flag is known. Each keeps
        // its masked guard, so values whose bits are clear stay null and are never written.
        if ((132 & dirtyFlags) != 0) {
            if (remainingamountTextNull) {
                remainingamountDisplay = "";
            } else {
                remainingamountDisplay = remainingamountText;
            }
        }
        if ((130 & dirtyFlags) != 0) {
            if (amountTextNull) {
                amountDisplay = "";
            } else {
                amountDisplay = amountText;
            }
        }
        if ((136 & dirtyFlags) != 0) {
            if (walletamountTextNull) {
                walletamountDisplay = "";
            } else {
                walletamountDisplay = walletamountText;
            }
        }
        if ((192 & dirtyFlags) != 0) {
            if (mobilenoNull) {
                mobilenoDisplay = "";
            } else {
                mobilenoDisplay = mobileno;
            }
        }
        // One amount string feeds three views.
        if ((130 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvPayableAmount, amountDisplay);
            TextViewBindingAdapter.setText(this.tvRechargeAmount, amountDisplay);
            TextViewBindingAdapter.setText(this.tvRechargeRs, amountDisplay);
        }
        if ((192 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvRechargeMobNo, mobilenoDisplay);
        }
        // tvRechargeMobile receives the operator text, not the mobile number.
        if ((160 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvRechargeMobile, operatornameText);
        }
        if ((132 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvRemainingAmount, remainingamountDisplay);
        }
        if ((136 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvWalletAmount, walletamountDisplay);
        }
    }

    /**
     * Accepts only a root tagged layout/fragment_recharge_payment_0. Any other tag, null included,
     * throws RuntimeException with the tag in its message.
     */
    public static FragmentRechargePaymentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_recharge_payment_0".equals(view.getTag())) {
            return new FragmentRechargePaymentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
