package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatera.wallet.R;

/**
 * Binding for the activity_borrow_detail layout. It holds seven text views under a linear-layout
 * root and declares no variables, so a binding pass has nothing to write.
 */
public class ActivityBorrowDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the array filled by mapBindings. The root takes slot 0 and
        // these take 1 to 7, which is why 8 is passed in the constructor.
        sViewsWithIds.put(R.id.amount, 1);
        sViewsWithIds.put(R.id.state, 2);
        sViewsWithIds.put(R.id.borrowDate, 3);
        sViewsWithIds.put(R.id.day, 4);
        sViewsWithIds.put(R.id.repayDate, 5);
        sViewsWithIds.put(R.id.repayAmount, 6);
        sViewsWithIds.put(R.id.lateFee, 7);
    }
    // views
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView borrowDate;
    @NonNull
    public final TextView day;
    @NonNull
    public final TextView lateFee;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView repayAmount;
    @NonNull
    public final TextView repayDate;
    @NonNull
    public final TextView state;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityBorrowDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 8 must cover slots 0 through 7. A smaller count would leave the
        // highest-numbered views unmapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.amount = (TextView) bindings[1];
        this.borrowDate = (TextView) bindings[3];
        this.day = (TextView) bindings[4];
        this.lateFee = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the root is mapped, its layout tag is cleared. After that, getTag() on this view no
        // longer matches the check in bind(), so binding the same root again throws.
        this.mboundView0.setTag(null);
        this.repayAmount = (TextView) bindings[6];
        this.repayDate = (TextView) bindings[5];
        this.state = (TextView) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists here, so invalidation sets just that bit.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change marked during a pass waits
        // for the next pass. No bound expressions exist, so clearing is the whole pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityBorrowDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBorrowDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBorrowDetailBinding>inflate(inflater, R.layout.activity_borrow_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBorrowDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBorrowDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent means the root's layout params from the XML are not applied
        // to any parent.
        return bind(inflater.inflate(R.layout.activity_borrow_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBorrowDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBorrowDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout, recognised by its layout tag, is accepted. Any other view,
        // or a root whose tag was already cleared by an earlier binding, throws.
        if (!"layout/activity_borrow_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBorrowDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
