/*
 * Binds the home screen layout and shows two string variables, a name and a balance, in two text
 * views reached only through the binding. It also exposes the menu rows, ad banner, progress view
 * and root as fields. A setter stores its value, sets its dirty bit under the lock and requests a
 * rebind. executeBindings later reads and clears the bits and rewrites only the text views whose
 * inputs changed. Bit 0x1 tracks the balance, 0x2 the name and 0x4 a full invalidation, so the
 * first pass after construction fills both texts.
 */
package com.selritro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selritro.R;
import com.quasano.views.textview.TextViewRegular;
import com.google.android.gms.ads.AdView;
import com.rey.material.widget.ProgressView;

public class FragmentHomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 3 to 10; slots 1 and 2 are the two text views found by their binding tags,
     * and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
                  public final LinearLayout LLDatacard;
                  public final LinearLayout LLMyAccount;
                  public final LinearLayout LLRecharge;
                public final AdView adView;
                              public final LinearLayout llDthRecharge;
                              public final LinearLayout llElectricityBill;
                              public final LinearLayout llMobileRecharge;
              /**
               * Receives the name text in executeBindings; kept private so that only this binding
               * writes it.
               */
              private final TextViewRegular mboundView1;
              /**
               * Receives the balance text, with the currency label put in front.
               */
              private final TextViewRegular mboundView2;
                            public final ProgressView progrewView;
              public final RelativeLayout rlMain;
                            // variables
    private String mBalance;
            /**
             * Latest value given to setName; the next rebind pass reads it.
             */
            private String mName;
    /**
     * Bits: 0x1 balance, 0x2 name, 0x4 everything. The field starts with all bits set until
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.llMobileRecharge, 3);
        sViewsWithIds.put(R.id.llDthRecharge, 4);
        sViewsWithIds.put(R.id.llElectricityBill, 5);
        sViewsWithIds.put(R.id.LLDatacard, 6);
        sViewsWithIds.put(R.id.LLMyAccount, 7);
        sViewsWithIds.put(R.id.LLRecharge, 8);
        sViewsWithIds.put(R.id.adView, 9);
        sViewsWithIds.put(R.id.progrewView, 10);
    }
    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.LLDatacard = (LinearLayout) bindings[6];
                    this.LLMyAccount = (LinearLayout) bindings[7];
                    this.LLRecharge = (LinearLayout) bindings[8];
                    this.adView = (AdView) bindings[9];
        this.llDthRecharge = (LinearLayout) bindings[4];
                    this.llElectricityBill = (LinearLayout) bindings[5];
                    this.llMobileRecharge = (LinearLayout) bindings[3];
                    this.mboundView1 = (TextViewRegular) bindings[1];
        // The two text views were captured by their tags, so those tags are cleared here just like
        // the root's.
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextViewRegular) bindings[2];
        this.mboundView2.setTag(null);
        this.progrewView = (ProgressView) bindings[10];
        this.rlMain = (RelativeLayout) bindings[0];
        this.rlMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x4 alone refreshes both texts, because the balance mask 0x5 and the name
                    // mask 0x6 both include it.
                    mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 2 routes to setBalance and id 9 to setName. A value that is not a String throws
        // ClassCastException at the cast, and any other id returns false without changing
        // anything.
        if (2 == variableId) {
            setBalance((String) variable);
        }
        else if (9 == variableId) {
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBalance(String Balance) {
        this.mBalance = Balance;
        synchronized (this) {
            // OR keeps any pending name or full-invalidation bit from an earlier call.
            mDirtyFlags |= 0x1L;
        }
        // property id of Balance
        notifyPropertyChanged(2);
        // Schedules executeBindings. Several setter calls made before that pass only add bits, and
        // the pass reads all of them together.
        super.requestRebind();
    }
    public void setName(String Name) {
        this.mName = Name;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // property id of Name
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here.
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock means a setter firing during this pass sets
            // its bit again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean nameJavaLangObjectNull = false;
        boolean rsBalanceJavaLangObjectNull = false;
        java.lang.String mBalance = this.mBalance;
        java.lang.String balanceJavaLangStringNull = null;
        java.lang.String rsBalance = null;
        java.lang.String nameJavaLangStringNull = null;
        java.lang.String name = this.mName;
        // bit 0x1: Balance changed
        if ((dirtyFlags & 0x5L) != 0) {
            // A balance of "500" becomes "Rs. 500".
            rsBalance = "Rs. " + mBalance;
            rsBalanceJavaLangObjectNull = (rsBalance) == (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (rsBalanceJavaLangObjectNull) {
                    // Bits 0x8 and above live only in this local copy, recording which branch was
                    // chosen; they are never stored back into mDirtyFlags.
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // bit 0x2: Name changed
        if ((dirtyFlags & 0x6L) != 0) {
            nameJavaLangObjectNull = (name) == (null);
            if ((dirtyFlags & 0x6L) != 0) {
                if (nameJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (rsBalanceJavaLangObjectNull) {
                balanceJavaLangStringNull = "";
            }
            else {
                balanceJavaLangStringNull = rsBalance;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (nameJavaLangObjectNull) {
                // A null name is shown as an empty string instead of being handed to the view as
                // null.
                nameJavaLangStringNull = "";
            }
            else {
                nameJavaLangStringNull = name;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Views are written last, after every value is worked out, and each text view is
            // touched only when its own mask matches.
            TextViewBindingAdapter.setText(this.mboundView1, nameJavaLangStringNull);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, balanceJavaLangStringNull);
        }
    }

    public static FragmentHomeBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // Check view tag.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            // Rejects a view lacking this layout's tag, including an untagged view, before any
            // casts are attempted.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
