/*
 * Binds one bank list row to a BankItemXmlModel: its name, state and number strings become text in
 * three TextViews, and its two click listeners go on a TextView and a LinearLayout. A bit in
 * mDirtyFlags records each change: 1 for the model, 2 for number, 4 for name, 8 for state and 16
 * for everything. executeBindings then pushes only the affected values to the views. The model and
 * its three ObservableFields are watched through local field ids 0 to 3, and onFieldChange turns
 * their notifications back into dirty bits.
 */
package com.daldevel.jlt.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draroro.superrecyclerview.swipe.SwipeLayout;
import com.quatera.wallet.module.bank.xmlmodel.BankItemXmlModel;
import com.daldevel.jlt.R;

public class ItemBankBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so nothing counts as bound until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final SwipeLayout recyclerviewSwipe;
    @Nullable
    private BankItemXmlModel mXmlmodel;

    static {
        sIncludes = null;
        // Only the swipe layout has an id here; it sits at slot 6 of the seven-slot bindings
        // array, after the five bound views and the root at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview_swipe, 6);
    }

    public ItemBankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 reserves observer slots for local field ids 0 to 3, the ones used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // Bound views are found by their layout tags; clearing each tag afterwards leaves the
        // views untagged once they are mapped.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerviewSwipe = (SwipeLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 16. Every mask in executeBindings includes 16, so all views are
            // rebound on the next pass.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 1 is accepted and sent to setXmlmodel. Any other id returns false and
     * changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setXmlmodel((BankItemXmlModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setXmlmodel(@Nullable BankItemXmlModel Xmlmodel) {
        // Moves observer slot 0 to the new model, so a replaced model no longer marks this binding
        // dirty. A null model only unregisters.
        updateRegistration(0, Xmlmodel);
        this.mXmlmodel = Xmlmodel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public BankItemXmlModel getXmlmodel() {
        return this.mXmlmodel;
    }

    /**
     * Maps an observer slot back to its handler. Each handler sets that slot's dirty bit when
     * fieldId is 0 and returns true. Other field ids return false, so they set no bit.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeXmlmodel((BankItemXmlModel) object, fieldId);
            case 1:
                return onChangeXmlmodelNumber((ObservableField) object, fieldId);
            case 2:
                return onChangeXmlmodelName((ObservableField) object, fieldId);
            case 3:
                return onChangeXmlmodelState((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeXmlmodel(BankItemXmlModel Xmlmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeXmlmodelNumber(ObservableField<String> XmlmodelNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeXmlmodelName(ObservableField<String> XmlmodelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeXmlmodelState(ObservableField<String> XmlmodelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BankItemXmlModel xmlmodel = this.mXmlmodel;
        String xmlmodelNameGet = null;
        ObservableField<String> xmlmodelName = null;
        ObservableField<String> xmlmodelState = null;
        View.OnClickListener xmlmodelDeleteClick = null;
        String xmlmodelNumberGet = null;
        ObservableField<String> xmlmodelNumber = null;
        String xmlmodelStateGet = null;
        View.OnClickListener xmlmodelItemClick = null;
        // 31 is the union of all five bits. 19 is number|model|all, 21 is name|model|all, 25 is
        // state|model|all, and 17 is model|all.
        if ((31 & dirtyFlags) != 0) {
            if ((19 & dirtyFlags) != 0) {
                if (xmlmodel != null) {
                    xmlmodelNumber = xmlmodel.getNumber();
                }
                // Re-registers slot 1 even when the model is null. Swapping models then moves the
                // listener from the old number field to the new one, or drops it.
                updateRegistration(1, xmlmodelNumber);
                if (xmlmodelNumber != null) {
                    xmlmodelNumberGet = xmlmodelNumber.get();
                }
            }
            if ((21 & dirtyFlags) != 0) {
                if (xmlmodel != null) {
                    xmlmodelName = xmlmodel.getName();
                }
                updateRegistration(2, xmlmodelName);
                if (xmlmodelName != null) {
                    xmlmodelNameGet = xmlmodelName.get();
                }
            }
            if ((25 & dirtyFlags) != 0) {
                if (xmlmodel != null) {
                    xmlmodelState = xmlmodel.getState();
                }
                updateRegistration(3, xmlmodelState);
                if (xmlmodelState != null) {
                    xmlmodelStateGet = xmlmodelState.get();
                }
            }
            // Listeners depend only on the model reference, so a change to a single field leaves
            // them alone. Example: a name change sets bit 4. Mask 21 matches, but 17, 19 and 25 do
            // not, so only mboundView3 gets new text.
            if ((17 & dirtyFlags) != 0 && xmlmodel != null) {
                xmlmodelDeleteClick = xmlmodel.getDeleteClick();
                xmlmodelItemClick = xmlmodel.getItemClick();
            }
        }
        if ((17 & dirtyFlags) != 0) {
            // With a null model both listeners are null, which clears any earlier click handlers
            // on the reused row.
            this.mboundView1.setOnClickListener(xmlmodelDeleteClick);
            this.mboundView2.setOnClickListener(xmlmodelItemClick);
        }
        if ((21 & dirtyFlags) != 0) {
            // A null string here, from a null model or null field, is passed through to setText.
            TextViewBindingAdapter.setText(this.mboundView3, xmlmodelNameGet);
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, xmlmodelStateGet);
        }
        if ((19 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, xmlmodelNumberGet);
        }
    }

    @NonNull
    public static ItemBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_bank through DataBindingUtil, which may attach the view to root depending
        // on attachToRoot.
        return (ItemBankBinding) DataBindingUtil.inflate(inflater, R.layout.item_bank, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.item_bank, null, false), bindingComponent);
    }

    @NonNull
    public static ItemBankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose root carries the item_bank layout tag. Any other view,
        // including an untagged one, throws a RuntimeException.
        if ("layout/item_bank_0".equals(view.getTag())) {
            return new ItemBankBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
