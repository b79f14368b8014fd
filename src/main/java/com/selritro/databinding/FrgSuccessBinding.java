/*
 * Holds typed references to the success screen's views and shows two string variables: an order
 * number and an amount. setOrderno and setAmount set bits 1 and 2 and ask for a rebind, while
 * invalidateAll sets bit 4 for a full refresh. executeBindings takes and clears the bits under the
 * object lock, then writes the order number to tvOrderno and the amount to tvPayableAmount.
 * Instances come from the constructor or from bind, which first checks the root view's layout tag.
 */
package com.selritro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selritro.R;
import com.quasano.views.textview.TextViewBold;
import com.quasano.views.textview.TextViewRegular;

public class FrgSuccessBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 8 hold views looked up by id; slots 0 to 2 are the root, tvPayableAmount and
     * tvOrderno.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private String mAmount;
    /**
     * Bits: 1 order number, 2 amount, 4 everything. After construction they are read and written
     * inside synchronized(this).
     */
    private long mDirtyFlags;
    private String mOrderno;
    public final ImageView imageView;
    public final ImageView ivBack;
    public final LinearLayout llOrderno;
    public final LinearLayout llOtherHeader;
    private final LinearLayout rootLayout;
    /**
     * Private, unlike tvPayableAmount; its text is changed only through setOrderno and the
     * bindings pass.
     */
    private final TextViewBold tvOrderno;
    public final TextViewRegular tvBackToHome;
    public final TextViewRegular tvName;
    public final TextViewBold tvPayableAmount;

    static {
        sViewsWithIds.put(R.id.llOtherHeader, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.llOrderno, 7);
        sViewsWithIds.put(R.id.tv_back_to_home, 8);
    }

    public FrgSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Nine slots, indices 0 to 8, matching the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[4];
        this.ivBack = (ImageView) bindings[5];
        this.llOrderno = (LinearLayout) bindings[7];
        this.llOtherHeader = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvOrderno = (TextViewBold) bindings[2];
        this.tvOrderno.setTag(null);
        this.tvBackToHome = (TextViewRegular) bindings[8];
        this.tvName = (TextViewRegular) bindings[6];
        this.tvPayableAmount = (TextViewBold) bindings[1];
        this.tvPayableAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 sits in both masks, 5 and 6, so it refreshes both texts.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // android.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        else if (11 == variableId) {
            setOrderno((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * For example, setOrderno("A12") sets bit 1, and the next pass shows - A12 in tvOrderno.
     */
    public void setOrderno(String Orderno) {
        this.mOrderno = Orderno;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Bit 2 alone updates tvPayableAmount, so 250 becomes Rs. 250.
     */
    public void setAmount(String Amount) {
        this.mAmount = Amount;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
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
        // Snapshots and clears the flags in one locked step, so setters running meanwhile leave
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String orderno = this.mOrderno;
        boolean ordernoTextNull = false;
        String amount = this.mAmount;
        String ordernoText = null;
        String amountText = null;
        String ordernoDisplay = null;
        // Mask 5 is bit 4 or bit 1, meaning a full refresh or a new order number.
        if ((5 & dirtyFlags) != 0) {
            ordernoText = new StringBuilder().append("- ").append(orderno).toString();
            if (ordernoText == null) {
                ordernoTextNull = true;
            } else {
                ordernoTextNull = false;
            }
            if ((5 & dirtyFlags) != 0) {
                if (ordernoTextNull) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        }
        // Mask 6 is bit 4 or bit 2. Unlike the order number, this text has no empty-string branch.
        if ((6 & dirtyFlags) != 0) {
            amountText = new StringBuilder().append("Rs. ").append(amount).toString();
        }
        if ((5 & dirtyFlags) != 0) {
            if (ordernoTextNull) {
                ordernoDisplay = "";
            } else {
                ordernoDisplay = ordernoText;
            }
        }
        // Each view is written only when its mask matched, so an amount change leaves tvOrderno as
        // it was.
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvOrderno, ordernoDisplay);
        }
        if ((6 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvPayableAmount, amountText);
        }
    }

    /**
     * Any root tag other than layout/frg_success_0, null included, throws RuntimeException naming
     * the tag.
     */
    public static FrgSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/frg_success_0".equals(view.getTag())) {
            return new FrgSuccessBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
