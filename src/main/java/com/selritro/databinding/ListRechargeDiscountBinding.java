/*
 * Binds one recharge offer row. It maps the row layout's views once. On each rebind it copies
 * three values from the held offer object into three text views: the promo code, the description,
 * and "Ends on " plus the expiry date. It hides the description view when the description is null.
 * setDthOfferData and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock, and writes to the
 * views only if bit 0x1 or 0x2 is set. bind checks the root's layout tag before it builds the
 * binding.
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

public class ListRechargeDiscountBinding extends ViewDataBinding  {

    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots of the bindings array for views found by id rather than by tag; the
     * slot numbers must match the indices the constructor reads, 4 and 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_recharge_promocode_dis, 4);
        sViewsWithIds.put(R.id.offername, 5);
    }
    // views
    public final TextViewBold code;
    public final CircleImageView ivRechargePromocodeDis;
    /**
     * Slot 0 of the bindings array, the layout root; it is private, so only this class touches it.
     */
    private final LinearLayout rootLayout;
    public final TextViewLight offerdesc;
    public final TextViewLight offerends;
    public final TextViewRegular offername;
    // variables
    private GetAllRechargeOffer.RechargeOfferData.DTHOfferData mDthOfferData;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs while the views
        // are being written sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringValueOfDthOfferDataExpDate = null;
        int dthOfferDataDescriptionVisibility = 0;
        String dthOfferDataDescriptionAndroidStringEmpty = null;
        // The field is read once into a local, so the whole pass works on one offer even if the
        // field is replaced meanwhile.
        com.quasano.models.GetAllRechargeOffer.RechargeOfferData.DTHOfferData dthOfferData = mDthOfferData;
        boolean dthOfferDataPromoCodeEmptyString = false;
        boolean dthOfferDataDescriptionEmptyString = false;
        String dthOfferDataDescription = null;
        String dthOfferDataPromoCode = null;
        String dthOfferDataExpDate = null;
        String dthOfferDataPromoCodeAndroidStringEmpty = null;
        boolean stringValueOfDthOfferDataExpDateNull = false;
        String dthOfferDataExpDateEmptyStringVar11StringValueOfDthOfferDataExpDateAndroidStringEmpty = null;
        boolean dthOfferDataDescriptionEmptyStringVar01 = false;

        // 0x3 covers bit 0x1 (offer set) and bit 0x2 (full invalidation); with neither bit set,
        // the pass only clears the flags and leaves every view as it was.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null offer, all three strings stay null, so the code and description
                // views get empty text, the description is hidden, and the expiry text is built
                // from a null date.
                if (dthOfferData != null) {
                    // read dthOfferData.description
                    dthOfferDataDescription = dthOfferData.getDescription();
                    // read dthOfferData.expDate
                    dthOfferDataExpDate = dthOfferData.getExpDate();
                    // read dthOfferData.promoCode
                    dthOfferDataPromoCode = dthOfferData.getPromoCode();
                }

                // read dthOfferData.description == null
                dthOfferDataDescriptionEmptyString = (dthOfferDataDescription) == null;
                // read dthOfferData.description != null
                dthOfferDataDescriptionEmptyStringVar01 = !dthOfferDataDescriptionEmptyString;
                // read "Ends on " + dthOfferData.expDate
                stringValueOfDthOfferDataExpDate = "Ends on " + dthOfferDataExpDate;
                // read dthOfferData.promoCode == null
                dthOfferDataPromoCodeEmptyString = (dthOfferDataPromoCode) == null;

            // These branches only record, in bits 0x4 to 0x200 of the local copy, which side of
            // each null test was taken; the views are written from the booleans themselves.
            if((dirtyFlags & 0x3L) != 0) {
                if(dthOfferDataDescriptionEmptyString) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dthOfferDataDescriptionEmptyStringVar01) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dthOfferDataPromoCodeEmptyString) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read dthOfferData.description != null ? View.VISIBLE : View.GONE
                dthOfferDataDescriptionVisibility = dthOfferDataDescriptionEmptyStringVar01 ? View.VISIBLE : View.GONE;
                // read ("Ends on " + dthOfferData.expDate) == null
                stringValueOfDthOfferDataExpDateNull = (stringValueOfDthOfferDataExpDate) == null;

            if((dirtyFlags & 0x3L) != 0) {
                if(stringValueOfDthOfferDataExpDateNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Null strings are turned into "" here before they reach the views, so a missing promo
        // code or description shows as empty text.
        if ((dirtyFlags & 0x3L) != 0) {
                // read ("Ends on " + dthOfferData.expDate) == null ? "" : "Ends on " + dthOfferData.expDate
                dthOfferDataExpDateEmptyStringVar11StringValueOfDthOfferDataExpDateAndroidStringEmpty = stringValueOfDthOfferDataExpDateNull ? "" : stringValueOfDthOfferDataExpDate;
                // read dthOfferData.description == null ? "" : dthOfferData.description
                dthOfferDataDescriptionAndroidStringEmpty = dthOfferDataDescriptionEmptyString ? "" : dthOfferDataDescription;
                // read dthOfferData.promoCode == null ? "" : dthOfferData.promoCode
                dthOfferDataPromoCodeAndroidStringEmpty = dthOfferDataPromoCodeEmptyString ? "" : dthOfferDataPromoCode;
        }
        // Writes the three texts and the description visibility; the binding never writes to
        // offername or the image view.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.code, dthOfferDataPromoCodeAndroidStringEmpty);

            TextViewBindingAdapter.setText(this.offerdesc, dthOfferDataDescriptionAndroidStringEmpty);
            // A null description gives View.GONE, so the view takes no space; any non-null value,
            // even an empty string, gives View.VISIBLE with empty text.
            this.offerdesc.setVisibility(dthOfferDataDescriptionVisibility);

            TextViewBindingAdapter.setText(this.offerends, dthOfferDataExpDateEmptyStringVar11StringValueOfDthOfferDataExpDateAndroidStringEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Passes 0 as the count of observed local fields, which matches onFieldChange never handling
     * any.
     */
    public ListRechargeDiscountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root and fills a 6-slot array: slots 0 to 3 are the tagged views
        // and slots 4 and 5 come from sViewsWithIds; each cast below throws ClassCastException if
        // the layout holds a different view type there.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.code = (TextViewBold) bindings[3];
        // Tagged views have their tag cleared once mapped; the two views found by id keep theirs.
        this.code.setTag(null);
        this.ivRechargePromocodeDis = (CircleImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.offerdesc = (TextViewLight) bindings[1];
        this.offerdesc.setTag(null);
        this.offerends = (TextViewLight) bindings[2];
        this.offerends.setTag(null);
        this.offername = (TextViewRegular) bindings[5];
        // Tags the root with this binding, then invalidateAll schedules the first full pass.
        setRootTag(root);
        // The field initializer left every flag bit set; this narrows the flags to 0x2, which
        // still passes the 0x3 test, so the first pass writes every bound view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone passes the
                // same 0x3 test, so the next pass still reads the current offer.
                mDirtyFlags = 0x2L;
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
     * Stores the offer and sets bit 0x1 without sending a property change; the views change on the
     * rebind this requests.
     */
    public void setDthOfferData(GetAllRechargeOffer.RechargeOfferData.DTHOfferData DthOfferData) {
        this.mDthOfferData = DthOfferData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing sets dthOfferData by id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here.
        return false;
    }

    /**
     * Accepts only a root whose tag is exactly "layout/list_recharge_discount_0"; any other tag,
     * including null, throws RuntimeException naming the tag found, e.g. "view tag isn't correct
     * on view:null".
     */
    public static ListRechargeDiscountBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/list_recharge_discount_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListRechargeDiscountBinding(bindingComponent, view);
    }
}
