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
import android.widget.TextView;

import com.quatera.wallet.module.login.xmlmodel.RegisterXmlModel;
import com.quatera.wallet.R;

/**
 * Connects activity_register to a RegisterXmlModel. Four text boxes and the email box stay two-way
 * synced with the model's observable fields; the remaining views take text, enabled state,
 * visibility and clicks from the model. All view updates happen in executeBindings, driven by the
 * bits in mDirtyFlags.
 */
public class ActivityRegisterBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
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
    private final Button mboundView3;
    @NonNull
    private final EditText mboundView4;
    @NonNull
    private final EditText mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final EditText mboundView7;
    @NonNull
    private final Button mboundView8;
    @NonNull
    private final TextView mboundView9;
    // variables
    @Nullable
    private RegisterXmlModel mXmlmodel;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits the phone box and copies the text back into the model. If the
        // model or its phone field is null, the typed text is kept only in the view and the model
        // is left unchanged. Writing the field reports a change on bit 1, which schedules a rebind
        // that writes the same text back into the box.
        @Override
        public void onChange() {
            // Inverse of xmlmodel.phone.get()
            //         is xmlmodel.getPhone().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // xmlmodel
            RegisterXmlModel xmlmodel = mXmlmodel;
            // xmlmodel != null
            boolean xmlmodelJavaLangObjectNull = false;
            // xmlmodel.phone
            android.databinding.ObservableField<java.lang.String> xmlmodelPhone = null;
            // xmlmodel.phone != null
            boolean xmlmodelPhoneJavaLangObjectNull = false;



            xmlmodelJavaLangObjectNull = (xmlmodel) != (null);
            if (xmlmodelJavaLangObjectNull) {


                xmlmodelPhone = xmlmodel.getPhone();

                xmlmodelPhoneJavaLangObjectNull = (xmlmodelPhone) != (null);
                if (xmlmodelPhoneJavaLangObjectNull) {




                    xmlmodelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of xmlmodel.code.get()
            //         is xmlmodel.getCode().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // xmlmodel
            RegisterXmlModel xmlmodel = mXmlmodel;
            // xmlmodel != null
            boolean xmlmodelJavaLangObjectNull = false;
            // xmlmodel.code
            android.databinding.ObservableField<java.lang.String> xmlmodelCode = null;
            // xmlmodel.code != null
            boolean xmlmodelCodeJavaLangObjectNull = false;



            xmlmodelJavaLangObjectNull = (xmlmodel) != (null);
            if (xmlmodelJavaLangObjectNull) {


                xmlmodelCode = xmlmodel.getCode();

                xmlmodelCodeJavaLangObjectNull = (xmlmodelCode) != (null);
                if (xmlmodelCodeJavaLangObjectNull) {




                    xmlmodelCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of xmlmodel.password.get()
            //         is xmlmodel.getPassword().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // xmlmodel
            RegisterXmlModel xmlmodel = mXmlmodel;
            // xmlmodel != null
            boolean xmlmodelJavaLangObjectNull = false;
            // xmlmodel.password
            android.databinding.ObservableField<java.lang.String> xmlmodelPassword = null;
            // xmlmodel.password != null
            boolean xmlmodelPasswordJavaLangObjectNull = false;



            xmlmodelJavaLangObjectNull = (xmlmodel) != (null);
            if (xmlmodelJavaLangObjectNull) {


                xmlmodelPassword = xmlmodel.getPassword();

                xmlmodelPasswordJavaLangObjectNull = (xmlmodelPassword) != (null);
                if (xmlmodelPasswordJavaLangObjectNull) {




                    xmlmodelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of xmlmodel.confirmPassword.get()
            //         is xmlmodel.getConfirmPassword().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // xmlmodel
            RegisterXmlModel xmlmodel = mXmlmodel;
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
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of xmlmodel.email.get()
            //         is xmlmodel.getEmail().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // xmlmodel
            RegisterXmlModel xmlmodel = mXmlmodel;
            // xmlmodel != null
            boolean xmlmodelJavaLangObjectNull = false;
            // xmlmodel.email
            android.databinding.ObservableField<java.lang.String> xmlmodelEmail = null;
            // xmlmodel.email != null
            boolean xmlmodelEmailJavaLangObjectNull = false;



            xmlmodelJavaLangObjectNull = (xmlmodel) != (null);
            if (xmlmodelJavaLangObjectNull) {


                xmlmodelEmail = xmlmodel.getEmail();

                xmlmodelEmailJavaLangObjectNull = (xmlmodelEmail) != (null);
                if (xmlmodelEmailJavaLangObjectNull) {




                    xmlmodelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of observed local fields, ids 0 to 8 in onFieldChange. Adding an
        // observable means raising this count.
        super(bindingComponent, root, 9);
        // 10 views are collected, and index i becomes mboundView i. There are no included layouts
        // and no views reached only by id, so both tables are null.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // The binding tags are cleared from the child views once mapped, and the root is tagged so
        // that this binding can be found from it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 9 is set here, and every mask in executeBindings includes it, so one
                // pass recomputes every view and also attaches the text watchers.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Any set bit means that executeBindings still has work to do.
     */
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
        // 1 is the variable id of xmlmodel, the same id used in notifyPropertyChanged. Any other
        // id returns false, telling the caller the variable is not held here.
        if (1 == variableId) {
            setXmlmodel((com.quatera.wallet.module.login.xmlmodel.RegisterXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener is registered on the new model before it is stored. Bit 0 is part of every
     * value mask, so a new or null model makes every view re-read from it. With a null model, the
     * text boxes are cleared, the clicks are removed, the send button is disabled and the email
     * row is set to GONE.
     */
    public void setXmlmodel(@Nullable RegisterXmlModel Xmlmodel) {
        updateRegistration(0, Xmlmodel);
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public RegisterXmlModel getXmlmodel() {
        return mXmlmodel;
    }

    /**
     * localFieldId is the id given to updateRegistration. Case n sets dirty bit 1 << n, following
     * the flag map at the end of this class. Unknown ids return false and schedule nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeXmlmodel((RegisterXmlModel) object, fieldId);
            case 1 :
                return onChangeXmlmodelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeXmlmodelCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeXmlmodelCodeDes((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeXmlmodelIsSendBtnEnable((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeXmlmodelPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeXmlmodelConfirmPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeXmlmodelEmailVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeXmlmodelEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeXmlmodel(RegisterXmlModel Xmlmodel, int fieldId) {
        // Only field id 0, the whole-object change that ObservableField and ObservableBoolean
        // send, marks this binding dirty. Other ids return false, so they do not trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelPhone(android.databinding.ObservableField<java.lang.String> XmlmodelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelCode(android.databinding.ObservableField<java.lang.String> XmlmodelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelCodeDes(android.databinding.ObservableField<java.lang.String> XmlmodelCodeDes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelIsSendBtnEnable(android.databinding.ObservableBoolean XmlmodelIsSendBtnEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelPassword(android.databinding.ObservableField<java.lang.String> XmlmodelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelConfirmPassword(android.databinding.ObservableField<java.lang.String> XmlmodelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelEmailVisible(android.databinding.ObservableBoolean XmlmodelEmailVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelEmail(android.databinding.ObservableField<java.lang.String> XmlmodelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Each local below starts as null or false. That is the value pushed to a view whenever
        // the model, or the field it comes from, is null.
        long dirtyFlags = 0;
        // The flags are copied and cleared inside one lock. A change that arrives while the views
        // are being written sets a fresh bit and causes another pass, instead of being wiped by a
        // later clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // xmlmodel
        RegisterXmlModel xmlmodel = mXmlmodel;
        // xmlmodel.phone
        android.databinding.ObservableField<java.lang.String> xmlmodelPhone = null;
        // xmlmodel.phone.get()
        java.lang.String xmlmodelPhoneGet = null;
        // xmlmodel.code
        android.databinding.ObservableField<java.lang.String> xmlmodelCode = null;
        // xmlmodel.code.get()
        java.lang.String xmlmodelCodeGet = null;
        // xmlmodel.codeDes
        android.databinding.ObservableField<java.lang.String> xmlmodelCodeDes = null;
        // xmlmodel.codeDes.get()
        java.lang.String xmlmodelCodeDesGet = null;
        // xmlmodel.sendCodeClick
        android.view.View.OnClickListener xmlmodelSendCodeClick = null;
        // xmlmodel.isSendBtnEnable
        android.databinding.ObservableBoolean xmlmodelIsSendBtnEnable = null;
        // xmlmodel.isSendBtnEnable.get()
        boolean xmlmodelIsSendBtnEnableGet = false;
        // xmlmodel.password
        android.databinding.ObservableField<java.lang.String> xmlmodelPassword = null;
        // xmlmodel.password.get()
        java.lang.String xmlmodelPasswordGet = null;
        // xmlmodel.confirmPassword
        android.databinding.ObservableField<java.lang.String> xmlmodelConfirmPassword = null;
        // xmlmodel.confirmPassword.get()
        java.lang.String xmlmodelConfirmPasswordGet = null;
        // xmlmodel.emailVisible
        android.databinding.ObservableBoolean xmlmodelEmailVisible = null;
        // xmlmodel.emailVisible.get()
        boolean xmlmodelEmailVisibleGet = false;
        // xmlmodel.email
        android.databinding.ObservableField<java.lang.String> xmlmodelEmail = null;
        // xmlmodel.email.get()
        java.lang.String xmlmodelEmailGet = null;
        // xmlmodel.registerClick
        android.view.View.OnClickListener xmlmodelRegisterClick = null;
        // xmlmodel.gobackToLogin
        android.view.View.OnClickListener xmlmodelGobackToLogin = null;
        // xmlmodel.emailVisible.get() ? View.VISIBLE : View.GONE
        int xmlmodelEmailVisibleGetViewVISIBLEViewGONE = 0;

        // 0x3ff covers bits 0 through 9. When none of them is set, none of the model getters are
        // called.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Every mask in this method is built the same way: bit 9 (set only by invalidateAll),
            // bit 0 (the model itself) and the one bit of the field read here. For example, 0x203
            // = 0x200 | 0x2 | 0x1, so phone is re-read on a full invalidation, on a new model, or
            // when the phone field alone reports a change. A new observable read here needs its
            // own bit and all three parts in both of its masks.
            if ((dirtyFlags & 0x203L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.phone
                    xmlmodelPhone = xmlmodel.getPhone();
                }
                // The local field id passed here must match the onFieldChange case and the dirty
                // bit (1 << id). Passing null when the model or field is missing removes the old
                // listener, so a replaced field stops marking this binding dirty.
                updateRegistration(1, xmlmodelPhone);


                if (xmlmodelPhone != null) {
                    // read xmlmodel.phone.get()
                    xmlmodelPhoneGet = xmlmodelPhone.get();
                }
            }

            if ((dirtyFlags & 0x205L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.code
                    xmlmodelCode = xmlmodel.getCode();
                }
                updateRegistration(2, xmlmodelCode);


                if (xmlmodelCode != null) {
                    // read xmlmodel.code.get()
                    xmlmodelCodeGet = xmlmodelCode.get();
                }
            }

            if ((dirtyFlags & 0x209L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.codeDes
                    xmlmodelCodeDes = xmlmodel.getCodeDes();
                }
                updateRegistration(3, xmlmodelCodeDes);


                if (xmlmodelCodeDes != null) {
                    // read xmlmodel.codeDes.get()
                    xmlmodelCodeDesGet = xmlmodelCodeDes.get();
                }
            }

            if ((dirtyFlags & 0x211L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.isSendBtnEnable
                    xmlmodelIsSendBtnEnable = xmlmodel.isSendBtnEnable();
                }
                updateRegistration(4, xmlmodelIsSendBtnEnable);


                if (xmlmodelIsSendBtnEnable != null) {
                    // read xmlmodel.isSendBtnEnable.get()
                    xmlmodelIsSendBtnEnableGet = xmlmodelIsSendBtnEnable.get();
                }
            }

            if ((dirtyFlags & 0x221L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.password
                    xmlmodelPassword = xmlmodel.getPassword();
                }
                updateRegistration(5, xmlmodelPassword);


                if (xmlmodelPassword != null) {
                    // read xmlmodel.password.get()
                    xmlmodelPasswordGet = xmlmodelPassword.get();
                }
            }

            if ((dirtyFlags & 0x241L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.confirmPassword
                    xmlmodelConfirmPassword = xmlmodel.getConfirmPassword();
                }
                updateRegistration(6, xmlmodelConfirmPassword);


                if (xmlmodelConfirmPassword != null) {
                    // read xmlmodel.confirmPassword.get()
                    xmlmodelConfirmPasswordGet = xmlmodelConfirmPassword.get();
                }
            }

            // A null emailVisible field counts as false. The row then becomes GONE and takes no
            // space, rather than INVISIBLE.
            if ((dirtyFlags & 0x281L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.emailVisible
                    xmlmodelEmailVisible = xmlmodel.getEmailVisible();
                }
                updateRegistration(7, xmlmodelEmailVisible);


                if (xmlmodelEmailVisible != null) {
                    // read xmlmodel.emailVisible.get()
                    xmlmodelEmailVisibleGet = xmlmodelEmailVisible.get();
                }

                // read xmlmodel.emailVisible.get() ? View.VISIBLE : View.GONE
                xmlmodelEmailVisibleGetViewVISIBLEViewGONE = ((xmlmodelEmailVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x301L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.email
                    xmlmodelEmail = xmlmodel.getEmail();
                }
                updateRegistration(8, xmlmodelEmail);


                if (xmlmodelEmail != null) {
                    // read xmlmodel.email.get()
                    xmlmodelEmailGet = xmlmodelEmail.get();
                }
            }
            // The click listeners are read under bit 9 and bit 0 only, and these getters are not
            // observed. A listener swapped inside an existing model reaches the views only after
            // setXmlmodel or invalidateAll.
            if ((dirtyFlags & 0x201L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.sendCodeClick
                    xmlmodelSendCodeClick = xmlmodel.getSendCodeClick();
                    // read xmlmodel.registerClick
                    xmlmodelRegisterClick = xmlmodel.getRegisterClick();
                    // read xmlmodel.gobackToLogin
                    xmlmodelGobackToLogin = xmlmodel.getGobackToLogin();
                }
            }
        }
        if ((dirtyFlags & 0x203L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView1, xmlmodelPhoneGet);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, xmlmodelCodeGet);
        }
        // mboundView3 is driven by three separate bits: its text comes from codeDes, its enabled
        // state from isSendBtnEnable, and its click listener from sendCodeClick. A change to one
        // of these does not refresh the other two.
        if ((dirtyFlags & 0x209L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView3, xmlmodelCodeDesGet);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            // api target 1

            this.mboundView3.setOnClickListener(xmlmodelSendCodeClick);
            this.mboundView8.setOnClickListener(xmlmodelRegisterClick);
            this.mboundView9.setOnClickListener(xmlmodelGobackToLogin);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // api target 1

            this.mboundView3.setEnabled(xmlmodelIsSendBtnEnableGet);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView4, xmlmodelPasswordGet);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView5, xmlmodelConfirmPasswordGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // api target 1

            this.mboundView6.setVisibility(xmlmodelEmailVisibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView7, xmlmodelEmailGet);
        }
        // The text watchers are attached only under bit 9, so this runs once per invalidateAll.
        // setXmlmodel sets bit 0 only, so it re-reads values but never attaches these watchers
        // again.
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, so layout params declared on its root are not
        // applied until it is added somewhere.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_register carries this tag. Any other view fails fast
        // here instead of failing with casts in the constructor.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): xmlmodel
        flag 1 (0x2L): xmlmodel.phone
        flag 2 (0x4L): xmlmodel.code
        flag 3 (0x8L): xmlmodel.codeDes
        flag 4 (0x10L): xmlmodel.isSendBtnEnable
        flag 5 (0x20L): xmlmodel.password
        flag 6 (0x40L): xmlmodel.confirmPassword
        flag 7 (0x80L): xmlmodel.emailVisible
        flag 8 (0x100L): xmlmodel.email
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
