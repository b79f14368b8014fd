/*
 * Keeps one list row of text views in step with an electricity recharge model and a date string.
 * Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock and rewrites only the views whose inputs
 * changed. The constructor finds the views and then calls invalidateAll, so the first pass fills
 * every bound view. bind accepts only a root view tagged for this layout.
 */
package com.selritro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.selritro.R;
import com.quasano.models.ElectricityRechargeModel;

public class MyelectricityrechargeListBinding extends ViewDataBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Views with no binding expression are found by id, and each value is that view's slot in the
	 * array returned by mapBindings.
	 */
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.orderno, 6);
	}

	public final com.quasano.views.textview.TextViewBold amount;
	public final com.quasano.views.textview.TextViewRegular date;
	private final android.widget.LinearLayout boundView0;
	public final com.quasano.views.textview.TextViewRegular opname;
	public final com.quasano.views.textview.TextViewRegular orderid;
	public final com.quasano.views.textview.TextViewRegular orderno;
	public final com.quasano.views.textview.TextViewRegular orderstatus;
	private ElectricityRechargeModel mElectricityModel;
	private String mDate;

	/**
	 * Bit 0x1 marks the model, 0x2 the date and 0x4 a full refresh. Starting at -1 keeps
	 * hasPendingBindings true until the first pass.
	 */
	private long mDirtyFlags = -1L;

	public MyelectricityrechargeListBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// There are seven slots: indices 0 to 5 come from the binding tags in the layout, and
		// index 6 comes from sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.amount = (com.quasano.views.textview.TextViewBold)bindings[5];
		// Each tagged view has its binding tag cleared once it is found. orderno was found by id,
		// so its tag is left untouched.
		this.amount.setTag(null);
		this.date = (com.quasano.views.textview.TextViewRegular)bindings[3];
		this.date.setTag(null);
		this.boundView0 = (android.widget.LinearLayout)bindings[0];
		this.boundView0.setTag(null);
		this.opname = (com.quasano.views.textview.TextViewRegular)bindings[2];
		this.opname.setTag(null);
		this.orderid = (com.quasano.views.textview.TextViewRegular)bindings[1];
		this.orderid.setTag(null);
		this.orderno = (com.quasano.views.textview.TextViewRegular)bindings[6];
		this.orderstatus = (com.quasano.views.textview.TextViewRegular)bindings[4];
		this.orderstatus.setTag(null);
		setRootTag(root);
		// Marks everything dirty so the first executeBindings fills all five bound views.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Neither setter uses 0x4, so it matches both the model mask 0x5 and the date mask
				// 0x6 and rebinds every view. It replaces any earlier bits instead of adding to
				// them.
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
	 * Returns false for any id other than 5 or 3, which tells the caller that this layout has no
	 * such variable. A value of the wrong type for a known id fails the cast.
	 */
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (5 == variableId) {
			setElectricityModel((com.quasano.models.ElectricityRechargeModel) variable);
		}
		else if (3 == variableId) {
			setDate((java.lang.String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setElectricityModel(com.quasano.models.ElectricityRechargeModel ElectricityModel) {
		this.mElectricityModel = ElectricityModel;
		synchronized(this) {
			// Only the model bit is added, so the next pass refreshes amount, opname, orderid and
			// orderstatus but leaves date alone.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}
	public void setDate(java.lang.String Date) {
		this.mDate = Date;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(3);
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
			// Copying and clearing the flags under the lock means a setter called during this pass
			// sets fresh bits and triggers another pass, so its change is not lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean electricityModelOpnameIsNull = false;
		java.lang.String dateText = null;
		com.quasano.models.ElectricityRechargeModel electricityModel = mElectricityModel;
		java.lang.String date = mDate;
		java.lang.String electricityModelOpname = null;
		java.lang.String electricityModelAcno = null;
		boolean electricityModelAcnoIsNull = false;
		java.lang.String electricityModelAmount = null;
		boolean dateIsNull = false;
		java.lang.String amountText = null;
		boolean amountWithPrefixIsNull = false;
		java.lang.String statusText = null;
		java.lang.String amountWithPrefix = null;
		java.lang.String acnoText = null;
		java.lang.String opnameText = null;
		java.lang.String electricityModelStatus = null;

		// Example: after setDate alone the flags are 0x2, so this block is skipped and only the
		// date view is rewritten below.
		if ((dirtyFlags & 0x5L) != 0) {
				// With no model every field stays null, so opname and orderid end up with empty
				// text.
				if (electricityModel != null) {
					electricityModelOpname = electricityModel.getOpname();
					electricityModelAcno = electricityModel.getAcno();
					electricityModelAmount = electricityModel.getAmount();
					electricityModelStatus = electricityModel.getStatus();
				}
				electricityModelOpnameIsNull = electricityModelOpname == null;
				electricityModelAcnoIsNull = electricityModelAcno == null;
				// Example: an amount of 250 becomes Rs. 250.
				amountWithPrefix = "Rs. " + electricityModelAmount;
				// Example: a status of Success becomes Your order is Success.
				statusText = "Your order is " + electricityModelStatus;
			if((dirtyFlags & 0x5L) != 0) {
				if(electricityModelOpnameIsNull) {
						dirtyFlags |= 0x400L;
				}
				else {
						dirtyFlags |= 0x200L;
				}
			}
			if((dirtyFlags & 0x5L) != 0) {
				if(electricityModelAcnoIsNull) {
						dirtyFlags |= 0x100L;
				}
				else {
						dirtyFlags |= 0x80L;
				}
			}
				amountWithPrefixIsNull = amountWithPrefix == null;
			if((dirtyFlags & 0x5L) != 0) {
				if(amountWithPrefixIsNull) {
						dirtyFlags |= 0x40L;
				}
				else {
						dirtyFlags |= 0x20L;
				}
			}
		}
		if ((dirtyFlags & 0x6L) != 0) {
				dateIsNull = date == null;
			if((dirtyFlags & 0x6L) != 0) {
				if(dateIsNull) {
						dirtyFlags |= 0x10L;
				}
				else {
						dirtyFlags |= 0x8L;
				}
			}
		}

		// null values are shown as empty text
		if ((dirtyFlags & 0x6L) != 0) {
				dateText = dateIsNull ? "" : date;
		}
		if ((dirtyFlags & 0x5L) != 0) {
				amountText = amountWithPrefixIsNull ? "" : amountWithPrefix;
				acnoText = electricityModelAcnoIsNull ? "" : electricityModelAcno;
				opnameText = electricityModelOpnameIsNull ? "" : electricityModelOpname;
		}

		// Views are written only after every text has been computed. statusText is passed as
		// built, without the empty-text check used for the other three views.
		if ((dirtyFlags & 0x5L) != 0) {
			TextViewBindingAdapter.setText(this.amount, amountText);
			TextViewBindingAdapter.setText(this.opname, opnameText);
			TextViewBindingAdapter.setText(this.orderid, acnoText);
			TextViewBindingAdapter.setText(this.orderstatus, statusText);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			TextViewBindingAdapter.setText(this.date, dateText);
		}
	}
	public static MyelectricityrechargeListBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
		// Rejects a root whose tag is not this layout's marker, so a view inflated from another
		// layout cannot be bound with this class.
		if (!"layout/myelectricityrecharge_list_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new MyelectricityrechargeListBinding(bindingComponent, view);
	}
}
