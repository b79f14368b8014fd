/*
 * Binds one MobileOfferData to a discount row. The promo code, the description, and an "Ends on "
 * line built from the expiry value go into three text views, and the description view is hidden
 * when the description is null. setMobileOfferData stores the data and raises dirty bit 0x1;
 * executeBindings reads it once, computes empty-string fallbacks and writes the views. The image
 * view and offername are mapped but never written here. Because setVariable accepts no id, callers
 * must use setMobileOfferData directly.
 */
package com.selritro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.selritro.R;
import com.quasano.models.GetAllRechargeOffer;
import com.quasano.views.textview.TextViewBold;
import com.quasano.views.textview.TextViewLight;
import com.quasano.views.textview.TextViewRegular;

import de.hdodenhof.circleimageview.CircleImageView;

public class ListMobileRechargeDiscountBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * offerdesc, offerends and code come from binding tags in slots 1 to 3, while the image view
     * and offername are found by id into slots 4 and 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_recharge_promocode_dis, 4);
        sViewsWithIds.put(R.id.offername, 5);
    }
    public final TextViewBold code;
    public final CircleImageView ivRechargePromocodeDis;
    // views
    private final LinearLayout mboundView0;
    public final TextViewLight offerdesc;
    public final TextViewLight offerends;
    public final TextViewRegular offername;
    // variables
    private GetAllRechargeOffer.RechargeOfferData.MobileOfferData mMobileOfferData;
    
    /**
     * Bit 0x1 means new offer data and bit 0x2 means a full invalidation. The value -1 keeps every
     * bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListMobileRechargeDiscountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root layout. Only the tagged views have their tags cleared, so the views
        // in slots 4 and 5 keep theirs.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.code = (TextViewBold) bindings[3];
        this.code.setTag(null);
        this.ivRechargePromocodeDis = (CircleImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offerdesc = (TextViewLight) bindings[1];
        this.offerdesc.setTag(null);
        this.offerends = (TextViewLight) bindings[2];
        this.offerends.setTag(null);
        this.offername = (TextViewRegular) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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

    /**
     * No property change is announced; only bit 0x1 is raised and a rebind scheduled. Null is
     * accepted and, on the next pass, gives empty code text, an "Ends on null" line and a hidden
     * description.
     */
    public void setMobileOfferData(GetAllRechargeOffer.RechargeOfferData.MobileOfferData MobileOfferData) {
        this.mMobileOfferData = MobileOfferData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing sets mobileOfferData by id.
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
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a setter running mid-pass raises
            // fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String description = null;
        boolean descriptionNull = false;
        GetAllRechargeOffer.RechargeOfferData.MobileOfferData mobileOfferData = mMobileOfferData;
        java.lang.String expDate = null;
        java.lang.String promoCode = null;
        java.lang.String promoCodeText = null;
        java.lang.String descriptionText = null;
        boolean promoCodeNull = false;
        java.lang.String endsOnDisplayText = null;
        int descriptionVisibility = 0;
        boolean descriptionNotNull = false;
        boolean endsOnTextNull = false;
        java.lang.String endsOnText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null offer skips every read, leaving description, promo code and expiry null.
            if (mobileOfferData != null) {
                // read mobileOfferData.description
                description = mobileOfferData.getDescription();
                // read mobileOfferData.promoCode
                promoCode = mobileOfferData.getPromoCode();
                // read mobileOfferData.expDate
                expDate = mobileOfferData.getExpDate();
            }


                descriptionNull = (description) == (null);
                descriptionNotNull = (description) != (null);
                promoCodeNull = (promoCode) == (null);
                // read ("Ends on ") + (mobileOfferData.expDate)
                endsOnText = ("Ends on ") + (expDate);
            if((dirtyFlags & 0x3L) != 0) {
                if(descriptionNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // descriptionNotNull selects the visibility below: a description gives View.VISIBLE,
            // and a null one gives View.GONE, which takes the view out of the layout so it leaves
            // no gap.
            if((dirtyFlags & 0x3L) != 0) {
                if(descriptionNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(promoCodeNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read ((mobileOfferData.description) != (null)) ? (View.VISIBLE) : (View.GONE)
                descriptionVisibility = ((descriptionNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            endsOnTextNull = (endsOnText) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(endsOnTextNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

        }
        // The text fallbacks are computed only when a bind is due: a null promo code or
        // description becomes an empty string before reaching setText.
        if ((dirtyFlags & 0x3L) != 0) {
            // fall back to empty text for missing values
            endsOnDisplayText = ((endsOnTextNull) ? ("") : (endsOnText));
            promoCodeText = ((promoCodeNull) ? ("") : (promoCode));
            descriptionText = ((descriptionNull) ? ("") : (description));
        }
        // offerdesc text and visibility are set in the same pass, so a null description both
        // clears and hides the view, and a later non-null one shows it again.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.code, promoCodeText);
            TextViewBindingAdapter.setText(this.offerdesc, descriptionText);
            this.offerdesc.setVisibility(descriptionVisibility);
            TextViewBindingAdapter.setText(this.offerends, endsOnDisplayText);
        }
    }
    /**
     * Any root whose tag is not this layout's tag string, including an untagged view, is rejected
     * with a RuntimeException.
     */
    public static ListMobileRechargeDiscountBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/list_mobile_recharge_discount_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListMobileRechargeDiscountBinding(bindingComponent, view);
    }

}
