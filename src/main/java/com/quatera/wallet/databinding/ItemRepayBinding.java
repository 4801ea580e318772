package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatera.wallet.module.home.xmlmodel.RepayItemXmlModel;
import com.quatera.wallet.R;

/**
 * Binding for item_repay, tied to a RepayItemXmlModel. It shows the repay, timer and status texts
 * and the status colour, and sets the inner row's click listener.
 */
public class ItemRepayBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // variables
    @Nullable
    private RepayItemXmlModel mXmlmodel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemRepayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observed slots: the model itself is slot 0 and its four
        // observables are slots 1 to 4. These are the same numbers used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5);
        // Five view slots: the root plus four bound views. sViewsWithIds is null, so every slot
        // comes from the layout's own tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x20 is part of every mask in executeBindings, so a full invalidate
                // refreshes all five targets.
                mDirtyFlags = 0x20L;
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
        // Variable id 1 is xmlmodel. Any other id sets nothing and returns false.
        if (1 == variableId) {
            setXmlmodel((com.quatera.wallet.module.home.xmlmodel.RepayItemXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setXmlmodel(@Nullable RepayItemXmlModel Xmlmodel) {
        // Slot 0 now listens to the new model instead of the old one, so a later notifyChange on
        // it sets flag 0x1.
        updateRegistration(0, Xmlmodel);
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            // Flag 0x1 is in every mask below, so a new model, or null, re-reads all four
            // observables and the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public RepayItemXmlModel getXmlmodel() {
        return mXmlmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case sets its own flag.
        // If the slots are renumbered, both sides must change together.
        switch (localFieldId) {
            case 0 :
                return onChangeXmlmodel((RepayItemXmlModel) object, fieldId);
            case 1 :
                return onChangeXmlmodelRepay((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeXmlmodelTimer((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeXmlmodelStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeXmlmodelStatusColor((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeXmlmodel(RepayItemXmlModel Xmlmodel, int fieldId) {
        // Only fieldId 0, the whole object changing, sets a flag. Any other property id returns
        // false and does not cause a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelRepay(android.databinding.ObservableField<java.lang.String> XmlmodelRepay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelTimer(android.databinding.ObservableField<java.lang.String> XmlmodelTimer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelStatus(android.databinding.ObservableField<java.lang.String> XmlmodelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelStatusColor(android.databinding.ObservableInt XmlmodelStatusColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A change that arrives during this
            // pass sets fresh flags and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // xmlmodel
        RepayItemXmlModel xmlmodel = mXmlmodel;
        // xmlmodel.itemClick
        android.view.View.OnClickListener xmlmodelItemClick = null;
        // xmlmodel.repay
        android.databinding.ObservableField<java.lang.String> xmlmodelRepay = null;
        // xmlmodel.repay.get()
        java.lang.String xmlmodelRepayGet = null;
        // xmlmodel.timer
        android.databinding.ObservableField<java.lang.String> xmlmodelTimer = null;
        // xmlmodel.timer.get()
        java.lang.String xmlmodelTimerGet = null;
        // xmlmodel.status
        android.databinding.ObservableField<java.lang.String> xmlmodelStatus = null;
        // xmlmodel.status.get()
        java.lang.String xmlmodelStatusGet = null;
        // xmlmodel.statusColor
        android.databinding.ObservableInt xmlmodelStatusColor = null;
        // xmlmodel.statusColor.get()
        int xmlmodelStatusColorGet = 0;

        // 0x3f covers all six flags. A pass with none of them set writes nothing.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x23 is 0x20 | 0x2 | 0x1: a full invalidate, a change to the repay field, or a new
            // model.
            if ((dirtyFlags & 0x23L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.repay
                    xmlmodelRepay = xmlmodel.getRepay();
                }
                // Slot 1 is re-registered on whatever field the model holds now, null included, so
                // a replaced field no longer sets flag 0x2.
                updateRegistration(1, xmlmodelRepay);


                // If the model or the field is null, the text stays null.
                if (xmlmodelRepay != null) {
                    // read xmlmodel.repay.get()
                    xmlmodelRepayGet = xmlmodelRepay.get();
                }
            }

            // 0x25 covers a full invalidate, a timer change or a new model.
            if ((dirtyFlags & 0x25L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.timer
                    xmlmodelTimer = xmlmodel.getTimer();
                }
                updateRegistration(2, xmlmodelTimer);


                if (xmlmodelTimer != null) {
                    // read xmlmodel.timer.get()
                    xmlmodelTimerGet = xmlmodelTimer.get();
                }
            }

            // 0x29 covers a full invalidate, a status change or a new model.
            if ((dirtyFlags & 0x29L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.status
                    xmlmodelStatus = xmlmodel.getStatus();
                }
                updateRegistration(3, xmlmodelStatus);


                if (xmlmodelStatus != null) {
                    // read xmlmodel.status.get()
                    xmlmodelStatusGet = xmlmodelStatus.get();
                }
            }

            // 0x31 covers a full invalidate, a statusColor change or a new model.
            if ((dirtyFlags & 0x31L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.statusColor
                    xmlmodelStatusColor = xmlmodel.getStatusColor();
                }
                updateRegistration(4, xmlmodelStatusColor);


                // If the model or the field is null, the colour stays 0, which is fully
                // transparent.
                if (xmlmodelStatusColor != null) {
                    // read xmlmodel.statusColor.get()
                    xmlmodelStatusColorGet = xmlmodelStatusColor.get();
                }
            }
            // itemClick is not observable on its own. It is re-read only on 0x21, so changing it
            // on the same model needs notifyChange to take effect.
            if ((dirtyFlags & 0x21L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.itemClick
                    xmlmodelItemClick = xmlmodel.getItemClick();
                }
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(xmlmodelItemClick);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, xmlmodelRepayGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView3, xmlmodelTimerGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView4, xmlmodelStatusGet);
        }
        // mboundView4 gets both the status text and this colour.
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            this.mboundView4.setTextColor(xmlmodelStatusColorGet);
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemRepayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRepayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemRepayBinding>inflate(inflater, R.layout.item_repay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRepayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRepayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_repay, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRepayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRepayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted. Any other view throws.
        if (!"layout/item_repay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRepayBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): xmlmodel
        flag 1 (0x2L): xmlmodel.repay
        flag 2 (0x4L): xmlmodel.timer
        flag 3 (0x8L): xmlmodel.status
        flag 4 (0x10L): xmlmodel.statusColor
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
