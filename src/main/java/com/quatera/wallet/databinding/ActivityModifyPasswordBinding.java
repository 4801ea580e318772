package com.quatera.wallet.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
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

import com.quatera.wallet.module.user.xmlmodel.ModifyPasswordXmlModel;
import com.quatera.wallet.R;

/**
 * Two-way binds three EditTexts to ModifyPasswordXmlModel's ObservableField<String> members, and
 * binds the button to its click listener. Dirty bits are 0x1 model, 0x2 old, 0x4 new, 0x8 confirm
 * and 0x10 full rebind.
 */
public class ActivityModifyPasswordBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id. All five slots are filled from binding tags in the
     * layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final EditText mboundView3;
    @NonNull
    private final Button mboundView4;
    // variables
    @Nullable
    private ModifyPasswordXmlModel mXmlmodel;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Copies typed text back into xmlmodel.oldPassword. If the model or field is null the text
        // is dropped, so typing before setXmlmodel leaves the model untouched.
        @Override
        public void onChange() {
            // Inverse of xmlmodel.oldPassword.get()
            //         is xmlmodel.getOldPassword().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // xmlmodel
            ModifyPasswordXmlModel xmlmodel = mXmlmodel;
            // xmlmodel != null
            boolean xmlmodelJavaLangObjectNull = false;
            // xmlmodel.oldPassword
            android.databinding.ObservableField<java.lang.String> xmlmodelOldPassword = null;
            // xmlmodel.oldPassword != null
            boolean xmlmodelOldPasswordJavaLangObjectNull = false;



            // The model was copied to a local above, so a concurrent setXmlmodel cannot swap it
            // between this check and the write.
            xmlmodelJavaLangObjectNull = (xmlmodel) != (null);
            if (xmlmodelJavaLangObjectNull) {


                xmlmodelOldPassword = xmlmodel.getOldPassword();

                xmlmodelOldPasswordJavaLangObjectNull = (xmlmodelOldPassword) != (null);
                if (xmlmodelOldPasswordJavaLangObjectNull) {




                    xmlmodelOldPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the old-password listener, writing into xmlmodel.newPassword.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of xmlmodel.newPassword.get()
            //         is xmlmodel.getNewPassword().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // xmlmodel
            ModifyPasswordXmlModel xmlmodel = mXmlmodel;
            // xmlmodel != null
            boolean xmlmodelJavaLangObjectNull = false;
            // xmlmodel.newPassword
            android.databinding.ObservableField<java.lang.String> xmlmodelNewPassword = null;
            // xmlmodel.newPassword != null
            boolean xmlmodelNewPasswordJavaLangObjectNull = false;



            xmlmodelJavaLangObjectNull = (xmlmodel) != (null);
            if (xmlmodelJavaLangObjectNull) {


                xmlmodelNewPassword = xmlmodel.getNewPassword();

                xmlmodelNewPasswordJavaLangObjectNull = (xmlmodelNewPassword) != (null);
                if (xmlmodelNewPasswordJavaLangObjectNull) {




                    xmlmodelNewPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same again, writing into xmlmodel.confirmPassword.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of xmlmodel.confirmPassword.get()
            //         is xmlmodel.getConfirmPassword().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // xmlmodel
            ModifyPasswordXmlModel xmlmodel = mXmlmodel;
            // xmlmodel != null
            boolean xmlmodelJavaLangObjectNull = false;
            // xmlmodel.confirmPassword
            android.databinding.ObservableField<java.lang.String> xmlmodelConfirmPassword = null;
            // xmlmodel.confirmPassword != null
            boolean xmlmodelConfirmPasswordJavaLangObjectNull = false;



            xmlmodelJavaLangObjectNull = (xmlmodel) != (null);
            if (xmlmodelJavaLangObjectNull) {


                xmlmodelConfirmPassword = xmlmodel.getConfirmPassword();

                xmlmodelConfirmPasswordJavaLangObjectNull = (xmlmodelConfirmPassword) != (null);
                if (xmlmodelConfirmPasswordJavaLangObjectNull) {




                    xmlmodelConfirmPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityModifyPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots: 0 is the model and 1 to 3 are its fields. They must match the
        // updateRegistration indices and the cases in onFieldChange.
        super(bindingComponent, root, 4);
        // Five slots: the root at 0, the EditTexts at 1 to 3 and the button at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask in executeBindings, so it refreshes every view.
                // It is also the only bit that attaches the text watchers.
                mDirtyFlags = 0x10L;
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
        // Id 1 is the same id setXmlmodel passes to notifyPropertyChanged. Any other id is
        // reported as not set.
        if (1 == variableId) {
            setXmlmodel((com.quatera.wallet.module.user.xmlmodel.ModifyPasswordXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setXmlmodel(@Nullable ModifyPasswordXmlModel Xmlmodel) {
        // Moves the change listener from the previous model to the new one before the field is
        // replaced. A null model only unregisters.
        updateRegistration(0, Xmlmodel);
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            // 0x1 is in every field mask, so a new model rereads all three texts and the click
            // listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ModifyPasswordXmlModel getXmlmodel() {
        return mXmlmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A slot without a case returns
        // false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeXmlmodel((ModifyPasswordXmlModel) object, fieldId);
            case 1 :
                return onChangeXmlmodelOldPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeXmlmodelNewPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeXmlmodelConfirmPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeXmlmodel(ModifyPasswordXmlModel Xmlmodel, int fieldId) {
        // Only fieldId 0, the whole-object notification, marks the model dirty. Other property ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelOldPassword(android.databinding.ObservableField<java.lang.String> XmlmodelOldPassword, int fieldId) {
        // An ObservableField set() arrives as fieldId 0. Bit 0x2 matches only the 0x13 mask, so
        // only the old-password box is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelNewPassword(android.databinding.ObservableField<java.lang.String> XmlmodelNewPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelConfirmPassword(android.databinding.ObservableField<java.lang.String> XmlmodelConfirmPassword, int fieldId) {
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
        // Flags are taken and cleared under the lock. Bits set after this point wait for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // xmlmodel
        ModifyPasswordXmlModel xmlmodel = mXmlmodel;
        // xmlmodel.oldPassword
        android.databinding.ObservableField<java.lang.String> xmlmodelOldPassword = null;
        // xmlmodel.oldPassword.get()
        java.lang.String xmlmodelOldPasswordGet = null;
        // xmlmodel.newPassword
        android.databinding.ObservableField<java.lang.String> xmlmodelNewPassword = null;
        // xmlmodel.newPassword.get()
        java.lang.String xmlmodelNewPasswordGet = null;
        // xmlmodel.confirmPassword
        android.databinding.ObservableField<java.lang.String> xmlmodelConfirmPassword = null;
        // xmlmodel.confirmPassword.get()
        java.lang.String xmlmodelConfirmPasswordGet = null;
        // xmlmodel.modifyClick
        android.view.View.OnClickListener xmlmodelModifyClick = null;

        // Example: after typing in the new-password box only 0x4 is set. 0x4 & 0x15 is non-zero,
        // while 0x13, 0x19 and 0x11 give 0, so only mboundView2 gets setText.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.oldPassword
                    xmlmodelOldPassword = xmlmodel.getOldPassword();
                }
                // Re-points slot 1 at the current field, or unregisters it when there is no model.
                // A replaced field object then stops driving this box.
                updateRegistration(1, xmlmodelOldPassword);


                if (xmlmodelOldPassword != null) {
                    // read xmlmodel.oldPassword.get()
                    xmlmodelOldPasswordGet = xmlmodelOldPassword.get();
                }
            }

            if ((dirtyFlags & 0x15L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.newPassword
                    xmlmodelNewPassword = xmlmodel.getNewPassword();
                }
                updateRegistration(2, xmlmodelNewPassword);


                if (xmlmodelNewPassword != null) {
                    // read xmlmodel.newPassword.get()
                    xmlmodelNewPasswordGet = xmlmodelNewPassword.get();
                }
            }

            if ((dirtyFlags & 0x19L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.confirmPassword
                    xmlmodelConfirmPassword = xmlmodel.getConfirmPassword();
                }
                updateRegistration(3, xmlmodelConfirmPassword);


                if (xmlmodelConfirmPassword != null) {
                    // read xmlmodel.confirmPassword.get()
                    xmlmodelConfirmPasswordGet = xmlmodelConfirmPassword.get();
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.modifyClick
                    xmlmodelModifyClick = xmlmodel.getModifyClick();
                }
            }
        }
        // Runs for 0x1, 0x2 or 0x10. With no model the text is null, which empties the box.
        if ((dirtyFlags & 0x13L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, xmlmodelOldPasswordGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, xmlmodelNewPasswordGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView3, xmlmodelConfirmPasswordGet);
        }
        // A null model leaves the button without a click listener.
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            this.mboundView4.setOnClickListener(xmlmodelModifyClick);
        }
        // Watchers are attached only when 0x10 is set, so replacing the model does not reattach
        // them.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityModifyPasswordBinding>inflate(inflater, R.layout.activity_modify_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_modify_password, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityModifyPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag. A null tag fails too.
        if (!"layout/activity_modify_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyPasswordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): xmlmodel
        flag 1 (0x2L): xmlmodel.oldPassword
        flag 2 (0x4L): xmlmodel.newPassword
        flag 3 (0x8L): xmlmodel.confirmPassword
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
