package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quatera.wallet.module.borrow.xmlmodel.BorrowApplyXmlModel;
import com.quatera.wallet.R;

/**
 * Binding for activity_borrow_apply. It shows BorrowApplyXmlModel's amount, min, max, day,
 * borrowings and management fee as text, sets its five click listeners, and keeps the checkbox in
 * step with isChecked both ways.
 */
public class ActivityBorrowApplyBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // seekbar has an id but no expression, so it takes index 13, after the bound views 0 to
        // 12.
        sViewsWithIds.put(R.id.seekbar, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final Button mboundView12;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final CheckBox mboundView9;
    @NonNull
    public final SeekBar seekbar;
    // variables
    @Nullable
    private BorrowApplyXmlModel mXmlmodel;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView9androidCheckedAttrChanged = new InverseBindingListener() {
        // Checkbox to model: the new checked state goes into xmlmodel.isChecked. Nothing happens
        // while xmlmodel or isChecked is null.
        @Override
        public void onChange() {
            // Inverse of xmlmodel.isChecked.get()
            //         is xmlmodel.isChecked().set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView9.isChecked();
            // localize variables for thread safety
            // xmlmodel
            BorrowApplyXmlModel xmlmodel = mXmlmodel;
            // xmlmodel != null
            boolean xmlmodelJavaLangObjectNull = false;
            // xmlmodel.isChecked
            android.databinding.ObservableBoolean xmlmodelIsChecked = null;
            // xmlmodel.isChecked != null
            boolean xmlmodelIsCheckedJavaLangObjectNull = false;



            xmlmodelJavaLangObjectNull = (xmlmodel) != (null);
            if (xmlmodelJavaLangObjectNull) {


                xmlmodelIsChecked = xmlmodel.isChecked();

                xmlmodelIsCheckedJavaLangObjectNull = (xmlmodelIsChecked) != (null);
                if (xmlmodelIsCheckedJavaLangObjectNull) {




                    xmlmodelIsChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityBorrowApplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 observed local fields: xmlmodel and its seven observables, slots 0 to 7 in
        // onFieldChange.
        super(bindingComponent, root, 8);
        // 14 views: the root, the twelve bound views and seekbar.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (CheckBox) bindings[9];
        this.mboundView9.setTag(null);
        this.seekbar = (SeekBar) bindings[13];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask, so it forces a full pass and also reattaches the
                // checkbox listener.
                mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the xmlmodel variable id; any other id returns false.
        if (1 == variableId) {
            setXmlmodel((com.quatera.wallet.module.borrow.xmlmodel.BorrowApplyXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setXmlmodel(@Nullable BorrowApplyXmlModel Xmlmodel) {
        // Watches the new model and drops the old one, so its changes reach slot 0.
        updateRegistration(0, Xmlmodel);
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            // Every mask contains 0x1, so a new model re-reads all fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public BorrowApplyXmlModel getXmlmodel() {
        return mXmlmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the model, 1 to 7 for its
        // observables.
        switch (localFieldId) {
            case 0 :
                return onChangeXmlmodel((BorrowApplyXmlModel) object, fieldId);
            case 1 :
                return onChangeXmlmodelAmount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeXmlmodelMin((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeXmlmodelMax((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeXmlmodelDay((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeXmlmodelBorrowings((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeXmlmodelManagementFee((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeXmlmodelIsChecked((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeXmlmodel(BorrowApplyXmlModel Xmlmodel, int fieldId) {
        // fieldId 0 means the whole object changed; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelAmount(android.databinding.ObservableField<java.lang.String> XmlmodelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelMin(android.databinding.ObservableField<java.lang.String> XmlmodelMin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelMax(android.databinding.ObservableField<java.lang.String> XmlmodelMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelDay(android.databinding.ObservableField<java.lang.String> XmlmodelDay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelBorrowings(android.databinding.ObservableField<java.lang.String> XmlmodelBorrowings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelManagementFee(android.databinding.ObservableField<java.lang.String> XmlmodelManagementFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelIsChecked(android.databinding.ObservableBoolean XmlmodelIsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, so a change made during this pass schedules
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // xmlmodel
        BorrowApplyXmlModel xmlmodel = mXmlmodel;
        // xmlmodel.reduceClick
        android.view.View.OnClickListener xmlmodelReduceClick = null;
        // xmlmodel.amount
        android.databinding.ObservableField<java.lang.String> xmlmodelAmount = null;
        // xmlmodel.amount.get()
        java.lang.String xmlmodelAmountGet = null;
        // xmlmodel.addClick
        android.view.View.OnClickListener xmlmodelAddClick = null;
        // xmlmodel.min
        android.databinding.ObservableField<java.lang.String> xmlmodelMin = null;
        // xmlmodel.min.get()
        java.lang.String xmlmodelMinGet = null;
        // xmlmodel.max
        android.databinding.ObservableField<java.lang.String> xmlmodelMax = null;
        // xmlmodel.max.get()
        java.lang.String xmlmodelMaxGet = null;
        // xmlmodel.day
        android.databinding.ObservableField<java.lang.String> xmlmodelDay = null;
        // xmlmodel.day.get()
        java.lang.String xmlmodelDayGet = null;
        // xmlmodel.borrowings
        android.databinding.ObservableField<java.lang.String> xmlmodelBorrowings = null;
        // xmlmodel.borrowings.get()
        java.lang.String xmlmodelBorrowingsGet = null;
        // xmlmodel.managementFee
        android.databinding.ObservableField<java.lang.String> xmlmodelManagementFee = null;
        // xmlmodel.managementFee.get()
        java.lang.String xmlmodelManagementFeeGet = null;
        // xmlmodel.isChecked
        android.databinding.ObservableBoolean xmlmodelIsChecked = null;
        // xmlmodel.isChecked.get()
        boolean xmlmodelIsCheckedGet = false;
        // xmlmodel.protocolClick
        android.view.View.OnClickListener xmlmodelProtocolClick = null;
        // xmlmodel.electronicContractClick
        android.view.View.OnClickListener xmlmodelElectronicContractClick = null;
        // xmlmodel.confirmClick
        android.view.View.OnClickListener xmlmodelConfirmClick = null;

        // 0x1ff covers all nine flags.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x103 is the model, amount or the 0x100 flag. E.g. a change to amount alone (0x2)
            // re-reads only amount.
            if ((dirtyFlags & 0x103L) != 0) {

                // A null model leaves every value null, which clears the texts and unchecks the
                // box.
                if (xmlmodel != null) {
                    // read xmlmodel.amount
                    xmlmodelAmount = xmlmodel.getAmount();
                }
                // Registered again on each pass, so a replaced ObservableField is watched and the
                // old one dropped. Null unregisters the slot.
                updateRegistration(1, xmlmodelAmount);


                if (xmlmodelAmount != null) {
                    // read xmlmodel.amount.get()
                    xmlmodelAmountGet = xmlmodelAmount.get();
                }
            }

            if ((dirtyFlags & 0x105L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.min
                    xmlmodelMin = xmlmodel.getMin();
                }
                updateRegistration(2, xmlmodelMin);


                if (xmlmodelMin != null) {
                    // read xmlmodel.min.get()
                    xmlmodelMinGet = xmlmodelMin.get();
                }
            }

            if ((dirtyFlags & 0x109L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.max
                    xmlmodelMax = xmlmodel.getMax();
                }
                updateRegistration(3, xmlmodelMax);


                if (xmlmodelMax != null) {
                    // read xmlmodel.max.get()
                    xmlmodelMaxGet = xmlmodelMax.get();
                }
            }

            if ((dirtyFlags & 0x111L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.day
                    xmlmodelDay = xmlmodel.getDay();
                }
                updateRegistration(4, xmlmodelDay);


                if (xmlmodelDay != null) {
                    // read xmlmodel.day.get()
                    xmlmodelDayGet = xmlmodelDay.get();
                }
            }

            if ((dirtyFlags & 0x121L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.borrowings
                    xmlmodelBorrowings = xmlmodel.getBorrowings();
                }
                updateRegistration(5, xmlmodelBorrowings);


                if (xmlmodelBorrowings != null) {
                    // read xmlmodel.borrowings.get()
                    xmlmodelBorrowingsGet = xmlmodelBorrowings.get();
                }
            }

            if ((dirtyFlags & 0x141L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.managementFee
                    xmlmodelManagementFee = xmlmodel.getManagementFee();
                }
                updateRegistration(6, xmlmodelManagementFee);


                if (xmlmodelManagementFee != null) {
                    // read xmlmodel.managementFee.get()
                    xmlmodelManagementFeeGet = xmlmodelManagementFee.get();
                }
            }

            if ((dirtyFlags & 0x181L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.isChecked
                    xmlmodelIsChecked = xmlmodel.isChecked();
                }
                updateRegistration(7, xmlmodelIsChecked);


                if (xmlmodelIsChecked != null) {
                    // read xmlmodel.isChecked.get()
                    xmlmodelIsCheckedGet = xmlmodelIsChecked.get();
                }
            }
            // Listeners come from the model itself, so they are read only when the model flag or
            // 0x100 is set.
            if ((dirtyFlags & 0x101L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.reduceClick
                    xmlmodelReduceClick = xmlmodel.getReduceClick();
                    // read xmlmodel.addClick
                    xmlmodelAddClick = xmlmodel.getAddClick();
                    // read xmlmodel.protocolClick
                    xmlmodelProtocolClick = xmlmodel.getProtocolClick();
                    // read xmlmodel.electronicContractClick
                    xmlmodelElectronicContractClick = xmlmodel.getElectronicContractClick();
                    // read xmlmodel.confirmClick
                    xmlmodelConfirmClick = xmlmodel.getConfirmClick();
                }
            }
        }
        // Views 1 reduce, 3 add, 10 protocol, 11 electronic contract, 12 confirm. A null model
        // clears all five.
        if ((dirtyFlags & 0x101L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(xmlmodelReduceClick);
            this.mboundView3.setOnClickListener(xmlmodelAddClick);
            this.mboundView10.setOnClickListener(xmlmodelProtocolClick);
            this.mboundView11.setOnClickListener(xmlmodelElectronicContractClick);
            this.mboundView12.setOnClickListener(xmlmodelConfirmClick);
        }
        // Views 2 amount, 4 min, 5 max, 6 day, 7 borrowings, 8 management fee.
        if ((dirtyFlags & 0x103L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, xmlmodelAmountGet);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView4, xmlmodelMinGet);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView5, xmlmodelMaxGet);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView6, xmlmodelDayGet);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView7, xmlmodelBorrowingsGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView8, xmlmodelManagementFeeGet);
        }
        // setChecked skips a value equal to the current state, so the inverse listener does not
        // loop back.
        if ((dirtyFlags & 0x181L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.mboundView9, xmlmodelIsCheckedGet);
        }
        // Set only on 0x100, so the inverse listener is attached on the first pass and after each
        // invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setListeners(this.mboundView9, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView9androidCheckedAttrChanged);
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityBorrowApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBorrowApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBorrowApplyBinding>inflate(inflater, R.layout.activity_borrow_apply, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBorrowApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBorrowApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_borrow_apply, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBorrowApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBorrowApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag marks a view inflated from activity_borrow_apply; any other view throws.
        if (!"layout/activity_borrow_apply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBorrowApplyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): xmlmodel
        flag 1 (0x2L): xmlmodel.amount
        flag 2 (0x4L): xmlmodel.min
        flag 3 (0x8L): xmlmodel.max
        flag 4 (0x10L): xmlmodel.day
        flag 5 (0x20L): xmlmodel.borrowings
        flag 6 (0x40L): xmlmodel.managementFee
        flag 7 (0x80L): xmlmodel.isChecked
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
