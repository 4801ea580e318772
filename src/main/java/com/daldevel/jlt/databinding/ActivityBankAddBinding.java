/*
 * Binds a bank-adding screen to a BankAddXmlModel in both directions: model values are pushed into
 * a type label, a number field, a name label and a button's click listener, and user edits to the
 * three text views are written back into the model's observable fields. Changes are recorded as
 * bits in mDirtyFlags (by setXmlmodel, invalidateAll and the onChange handlers reached through
 * onFieldChange), and executeBindings later reads and clears those bits to update only the
 * affected views. The three InverseBindingListeners are attached to the text views only on a full
 * pass, and from then on they feed edits back into the same fields that executeBindings reads.
 * Instances come from the static inflate and bind factories, which end in the constructor.
 */
package com.daldevel.jlt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatera.wallet.module.bank.xmlmodel.BankAddXmlModel;
import com.daldevel.jlt.R;

/**
 * Owns four observable registration slots, numbered by local field id: 0 for the model, 1 for its
 * number field, 2 for its name field and 3 for its type field.
 */
public class ActivityBankAddBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView bankType;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final Button mboundView4;
    @NonNull
    public final EditText number;
    /**
     * Nullable: when no model is set, every binding pushes null values and user edits are
     * discarded.
     */
    @Nullable
    private BankAddXmlModel mXmlmodel;

    /**
     * Writes the type view's current text into the model's type field; if either the model or that
     * field is null, the edit is silently dropped.
     */
    private InverseBindingListener bankTypeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of xmlmodel.type
            //         is xmlmodel.getType().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(bankType);
            // localize variables for thread safety
            // xmlmodel != null
            boolean xmlmodelJavaLangObjectNull = false;
            // xmlmodel
            BankAddXmlModel xmlmodel = mXmlmodel;
            // xmlmodel.type
            android.databinding.ObservableField<java.lang.String> xmlmodelType = null;
            // xmlmodel.type != null
            boolean xmlmodelTypeJavaLangObjectNull = false;



            // Checks the model and then the field separately, so a model whose getType returns
            // null is tolerated rather than throwing.
            xmlmodelJavaLangObjectNull = (xmlmodel) != (null);
            if (xmlmodelJavaLangObjectNull) {


                xmlmodelType = xmlmodel.getType();

                xmlmodelTypeJavaLangObjectNull = (xmlmodelType) != (null);
                if (xmlmodelTypeJavaLangObjectNull) {




                    // Setting the field notifies its observers, which reaches onChangeXmlmodelType
                    // through registration slot 3 and marks flag 0x8 for the next pass.
                    xmlmodelType.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as for the type view, but it copies mboundView3's text into the model's name
     * field and so marks flag 0x4.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of xmlmodel.name
            //         is xmlmodel.getName().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // xmlmodel != null
            boolean xmlmodelJavaLangObjectNull = false;
            // xmlmodel
            BankAddXmlModel xmlmodel = mXmlmodel;
            // xmlmodel.name != null
            boolean xmlmodelNameJavaLangObjectNull = false;
            // xmlmodel.name
            android.databinding.ObservableField<java.lang.String> xmlmodelName = null;



            xmlmodelJavaLangObjectNull = (xmlmodel) != (null);
            if (xmlmodelJavaLangObjectNull) {


                xmlmodelName = xmlmodel.getName();

                xmlmodelNameJavaLangObjectNull = (xmlmodelName) != (null);
                if (xmlmodelNameJavaLangObjectNull) {




                    xmlmodelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the EditText's content into the model's number field, which marks flag 0x2 through
     * registration slot 1.
     */
    private InverseBindingListener numberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of xmlmodel.number
            //         is xmlmodel.getNumber().set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(number);
            // localize variables for thread safety
            // xmlmodel != null
            boolean xmlmodelJavaLangObjectNull = false;
            // xmlmodel
            BankAddXmlModel xmlmodel = mXmlmodel;
            // xmlmodel.number != null
            boolean xmlmodelNumberJavaLangObjectNull = false;
            // xmlmodel.number
            android.databinding.ObservableField<java.lang.String> xmlmodelNumber = null;



            xmlmodelJavaLangObjectNull = (xmlmodel) != (null);
            if (xmlmodelJavaLangObjectNull) {


                xmlmodelNumber = xmlmodel.getNumber();

                xmlmodelNumberJavaLangObjectNull = (xmlmodelNumber) != (null);
                if (xmlmodelNumberJavaLangObjectNull) {




                    xmlmodelNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit set of pending work: 0x1 model replaced, 0x2 number, 0x4 name, 0x8 type, 0x10 full
     * refresh. It starts at -1 (all bits set), and the constructor then narrows it to 0x10 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityBankAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sets the number of observable slots that updateRegistration and onFieldChange
        // index with local ids 0 to 3.
        super(bindingComponent, root, 4);
        // Collects the five views at indices 0 to 4: the root layout, bankType, number, the name
        // label and the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bankType = (TextView) bindings[1];
        // Each bound view's tag is cleared once it has been located, and setRootTag then attaches
        // this binding to the root view.
        this.bankType.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.number = (EditText) bindings[2];
        this.number.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings performs a full pass, which is the only time the text
        // watchers get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0x10 is needed, because every mask tested in executeBindings includes
                // it: for example, 0x10 & 0x13 is non-zero, so the number text is refreshed too.
                mDirtyFlags = 0x10L;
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

    /**
     * Accepts only variable id 1, which is routed to setXmlmodel; any other id leaves state
     * unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setXmlmodel((BankAddXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setXmlmodel(@Nullable BankAddXmlModel Xmlmodel) {
        // Moves slot 0's listener from the previous model to the new one (or clears it on null)
        // before the field is replaced, so changes made on the old model stop marking this binding
        // dirty.
        updateRegistration(0, Xmlmodel);
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1 changed, and then schedules a rebind
        // that will see flag 0x1.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public BankAddXmlModel getXmlmodel() {
        return mXmlmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeXmlmodel((BankAddXmlModel) object, fieldId);
            case 1 :
                return onChangeXmlmodelNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeXmlmodelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeXmlmodelType((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the model dirty; notifications carrying any other field id are ignored
     * and return false.
     */
    private boolean onChangeXmlmodel(BankAddXmlModel Xmlmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The number field counts as changed only for fieldId 0, which sets bit 0x2 so that only the
     * number text (mask 0x13) is reapplied.
     */
    private boolean onChangeXmlmodelNumber(android.databinding.ObservableField<java.lang.String> XmlmodelNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelName(android.databinding.ObservableField<java.lang.String> XmlmodelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelType(android.databinding.ObservableField<java.lang.String> XmlmodelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under the lock, so a change that arrives while binding
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // xmlmodel
        BankAddXmlModel xmlmodel = mXmlmodel;
        // xmlmodel.name
        android.databinding.ObservableField<java.lang.String> xmlmodelName = null;
        // xmlmodel.number
        android.databinding.ObservableField<java.lang.String> xmlmodelNumber = null;
        // xmlmodel.addClick
        android.view.View.OnClickListener xmlmodelAddClick = null;
        // xmlmodel.name.get()
        java.lang.String xmlmodelNameGet = null;
        // xmlmodel.type
        android.databinding.ObservableField<java.lang.String> xmlmodelType = null;
        // xmlmodel.type.get()
        java.lang.String xmlmodelTypeGet = null;
        // xmlmodel.number.get()
        java.lang.String xmlmodelNumberGet = null;

        // 0x1f is the union of all five bits; with no bits set nothing is read and none of the
        // guarded view updates run either.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The number is reread when the model is replaced (0x1), when its field changes (0x2)
            // or on a full refresh (0x10).
            if ((dirtyFlags & 0x13L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.number
                    xmlmodelNumber = xmlmodel.getNumber();
                }
                // Registers even when xmlmodelNumber is null, so a field left over from an earlier
                // model is unsubscribed when the model becomes null or returns a different field.
                updateRegistration(1, xmlmodelNumber);


                if (xmlmodelNumber != null) {
                    // read xmlmodel.number.get()
                    xmlmodelNumberGet = xmlmodelNumber.get();
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.addClick
                    xmlmodelAddClick = xmlmodel.getAddClick();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.name
                    xmlmodelName = xmlmodel.getName();
                }
                updateRegistration(2, xmlmodelName);


                if (xmlmodelName != null) {
                    // read xmlmodel.name.get()
                    xmlmodelNameGet = xmlmodelName.get();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.type
                    xmlmodelType = xmlmodel.getType();
                }
                updateRegistration(3, xmlmodelType);


                if (xmlmodelType != null) {
                    // read xmlmodel.type.get()
                    xmlmodelTypeGet = xmlmodelType.get();
                }
            }
        }
        // Uses the same mask as the read above, so the value written here is always one that was
        // just fetched; without a model it writes null.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.bankType, xmlmodelTypeGet);
        }
        // Only a full refresh attaches the watchers, because they stay on the views and read
        // mXmlmodel when they fire, so later model swaps need no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.bankType, (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , bankTypeandroidTextAttrChanged
            );
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , mboundView3androidTextAttrChanged
            );
            TextViewBindingAdapter.setTextWatcher(this.number, (TextViewBindingAdapter.BeforeTextChanged)null
            , (TextViewBindingAdapter.OnTextChanged)null
            , (TextViewBindingAdapter.AfterTextChanged)null
            , numberandroidTextAttrChanged
            );
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, xmlmodelNameGet);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Passes a null listener when the model or its addClick is null, which removes any
            // click handler set earlier.
            this.mboundView4.setOnClickListener(xmlmodelAddClick);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.number, xmlmodelNumberGet);
        }
    }
    @NonNull
    public static ActivityBankAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBankAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBankAddBinding)DataBindingUtil.<ActivityBankAddBinding>inflate(inflater, R.layout.activity_bank_add, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBankAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBankAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then goes through bind, which validates the root
        // tag.
        return bind(inflater.inflate(R.layout.activity_bank_add, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBankAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBankAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the expected activity_bank_add layout marker, so a
        // view from another layout cannot be bound by index.
        if (!"layout/activity_bank_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankAddBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): xmlmodel
        flag 1 (0x2L): xmlmodel.number
        flag 2 (0x4L): xmlmodel.name
        flag 3 (0x8L): xmlmodel.type
        flag 4 (0x10L): null
    flag mapping end*/
}
