/*
 * Keeps one recharge history row in step with a recharge model and a date string. The setters
 * record which input changed in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits and rewrites only the affected text views. The bit layout is swapped compared
 * with the electricity row: here 0x1 is the date and 0x2 the model. The dispute and order-number
 * views are exposed but receive no bound text.
 */
package com.selritro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.selritro.R;

public class MyrechargeListBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// These two views carry no binding expression, so they are located by id at slots 6 and 7.
		sViewsWithIds.put(R.id.orderno, 6);
		sViewsWithIds.put(R.id.tvDispute, 7);
	}

	public final com.quasano.views.textview.TextViewBold amount;
	public final com.quasano.views.textview.TextViewRegular date;
	private final android.widget.LinearLayout boundView0;
	public final com.quasano.views.textview.TextViewRegular orderid;
	public final com.quasano.views.textview.TextViewRegular orderno;
	public final com.quasano.views.textview.TextViewRegular orderstatus;
	public final com.quasano.views.textview.TextViewBold tvBrowsePlan;
	public final com.quasano.views.textview.TextViewRegular tvDispute;
	private String mDate;
	private com.quasano.models.RechargeModel mRechargeModel;

	/**
	 * Bit 0x1 marks the date, 0x2 the model and 0x4 a full refresh. The start value -1 keeps
	 * hasPendingBindings true before the first pass.
	 */
	private long mDirtyFlags = -1L;

	public MyrechargeListBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// There are eight slots: 0 to 5 come from binding tags in the layout, and 6 and 7 come
		// from sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
		this.amount = (com.quasano.views.textview.TextViewBold)bindings[5];
		this.amount.setTag(null);
		this.date = (com.quasano.views.textview.TextViewRegular)bindings[3];
		this.date.setTag(null);
		this.boundView0 = (android.widget.LinearLayout)bindings[0];
		this.boundView0.setTag(null);
		this.orderid = (com.quasano.views.textview.TextViewRegular)bindings[2];
		this.orderid.setTag(null);
		this.orderno = (com.quasano.views.textview.TextViewRegular)bindings[6];
		this.orderstatus = (com.quasano.views.textview.TextViewRegular)bindings[4];
		this.orderstatus.setTag(null);
		this.tvBrowsePlan = (com.quasano.views.textview.TextViewBold)bindings[1];
		this.tvBrowsePlan.setTag(null);
		// tvDispute and orderno were found by id, so no tag is cleared on them.
		this.tvDispute = (com.quasano.views.textview.TextViewRegular)bindings[7];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x4 matches both masks, 0x5 for the date and 0x6 for the model, so every bound
				// view is rewritten.
				mDirtyFlags = 0x4L;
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
	 * Returns false for any id other than 3 or 13. A value of the wrong type for a known id fails
	 * the cast.
	 */
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (3 == variableId) {
			setDate((java.lang.String) variable);
		}
		else if (13 == variableId) {
			setRechargeModel((com.quasano.models.RechargeModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setDate(java.lang.String Date) {
		this.mDate = Date;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}
	public void setRechargeModel(com.quasano.models.RechargeModel RechargeModel) {
		this.mRechargeModel = RechargeModel;
		synchronized(this) {
			// Only the model bit is added, so the next pass refreshes amount, orderid, orderstatus
			// and tvBrowsePlan but leaves date alone.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(13);
		super.requestRebind();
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
			// Taking and clearing the flags under the lock lets a setter that runs during this
			// pass set new bits and schedule another pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean amountWithPrefixIsNull = false;
		java.lang.String dateText = null;
		java.lang.String date = mDate;
		java.lang.String rechargeModelRoperator = null;
		java.lang.String rechargeModelAmount = null;
		boolean rechargeModelRoperatorIsNull = false;
		java.lang.String roperatorText = null;
		java.lang.String rechargeModelStatus = null;
		java.lang.String amountText = null;
		boolean dateIsNull = false;
		java.lang.String statusText = null;
		boolean rechargeModelNumberIsNull = false;
		java.lang.String numberText = null;
		com.quasano.models.RechargeModel rechargeModel = mRechargeModel;
		java.lang.String rechargeModelNumber = null;
		java.lang.String amountWithPrefix = null;

		// Example: after setDate alone the flags are 0x1. That passes this mask but not 0x6, so
		// only the date view changes.
		if ((dirtyFlags & 0x5L) != 0) {
				dateIsNull = date == null;
			if((dirtyFlags & 0x5L) != 0) {
				if(dateIsNull) {
						dirtyFlags |= 0x10L;
				}
				else {
						dirtyFlags |= 0x8L;
				}
			}
		}
		if ((dirtyFlags & 0x6L) != 0) {
				// A missing model leaves the operator and number null, and both become empty text
				// below.
				if (rechargeModel != null) {
					rechargeModelRoperator = rechargeModel.getRoperator();
					rechargeModelAmount = rechargeModel.getAmount();
					rechargeModelStatus = rechargeModel.getStatus();
					rechargeModelNumber = rechargeModel.getNumber();
				}
				rechargeModelRoperatorIsNull = rechargeModelRoperator == null;
				// Example: an amount of 99 gives Rs. 99, and a status of Pending on the next line
				// gives Your order is Pending.
				amountWithPrefix = "Rs. " + rechargeModelAmount;
				statusText = "Your order is " + rechargeModelStatus;
				rechargeModelNumberIsNull = rechargeModelNumber == null;
			if((dirtyFlags & 0x6L) != 0) {
				if(rechargeModelRoperatorIsNull) {
						dirtyFlags |= 0x40L;
				}
				else {
						dirtyFlags |= 0x20L;
				}
			}
			if((dirtyFlags & 0x6L) != 0) {
				if(rechargeModelNumberIsNull) {
						dirtyFlags |= 0x400L;
				}
				else {
						dirtyFlags |= 0x200L;
				}
			}
				amountWithPrefixIsNull = amountWithPrefix == null;
			if((dirtyFlags & 0x6L) != 0) {
				if(amountWithPrefixIsNull) {
						dirtyFlags |= 0x100L;
				}
				else {
						dirtyFlags |= 0x80L;
				}
			}
		}

		// null values are shown as empty text
		if ((dirtyFlags & 0x5L) != 0) {
				dateText = dateIsNull ? "" : date;
		}
		if ((dirtyFlags & 0x6L) != 0) {
				roperatorText = rechargeModelRoperatorIsNull ? "" : rechargeModelRoperator;
				amountText = amountWithPrefixIsNull ? "" : amountWithPrefix;
				numberText = rechargeModelNumberIsNull ? "" : rechargeModelNumber;
		}

		// The operator name goes to tvBrowsePlan and the number to orderid. statusText is passed
		// without the empty-text check used for the other three views.
		if ((dirtyFlags & 0x6L) != 0) {
			TextViewBindingAdapter.setText(this.amount, amountText);
			TextViewBindingAdapter.setText(this.orderid, numberText);
			TextViewBindingAdapter.setText(this.orderstatus, statusText);
			TextViewBindingAdapter.setText(this.tvBrowsePlan, roperatorText);
		}
		if ((dirtyFlags & 0x5L) != 0) {
			TextViewBindingAdapter.setText(this.date, dateText);
		}
	}
	public static MyrechargeListBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
		// Throws unless the root's tag names this layout, so a row from another layout is never
		// bound with this class.
		if (!"layout/myrecharge_list_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new MyrechargeListBinding(bindingComponent, view);
	}
}
