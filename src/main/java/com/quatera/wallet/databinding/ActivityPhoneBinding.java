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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatera.wallet.module.home.xmlmodel.PhoneXmlModel;
import com.quatera.wallet.R;

/**
 * Binds activity_phone to a PhoneXmlModel. The EditText (imei) and CheckBox (checked) are two-way;
 * the other texts and the image are one-way. Five views get click listeners from the model.
 */
public class ActivityPhoneBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final EditText mboundView10;
    @NonNull
    private final CheckBox mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final Button mboundView13;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final TextView mboundView9;
    // variables
    @Nullable
    private PhoneXmlModel mXmlmodel;
    // values
    // listeners
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of xmlmodel.imei.get()
            //         is xmlmodel.getImei().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // xmlmodel
            PhoneXmlModel xmlmodel = mXmlmodel;
            // xmlmodel != null
            boolean xmlmodelJavaLangObjectNull = false;
            // xmlmodel.imei
            android.databinding.ObservableField<java.lang.String> xmlmodelImei = null;
            // xmlmodel.imei != null
            boolean xmlmodelImeiJavaLangObjectNull = false;



            xmlmodelJavaLangObjectNull = (xmlmodel) != (null);
            // With no model, or no imei field, the typed text is dropped and the model is not
            // changed.
            if (xmlmodelJavaLangObjectNull) {


                xmlmodelImei = xmlmodel.getImei();

                xmlmodelImeiJavaLangObjectNull = (xmlmodelImei) != (null);
                if (xmlmodelImeiJavaLangObjectNull) {




                    // Writing the field marks 0x80, so the next pass writes the same text back to
                    // the EditText. TextViewBindingAdapter.setText leaves the view alone when the
                    // text is unchanged, which stops this from looping or moving the cursor.
                    xmlmodelImei.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView11androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of xmlmodel.checked.get()
            //         is xmlmodel.getChecked().set((boolean) callbackArg_0)
            boolean callbackArg_0 = mboundView11.isChecked();
            // localize variables for thread safety
            // xmlmodel
            PhoneXmlModel xmlmodel = mXmlmodel;
            // xmlmodel != null
            boolean xmlmodelJavaLangObjectNull = false;
            // xmlmodel.checked
            android.databinding.ObservableBoolean xmlmodelChecked = null;
            // xmlmodel.checked != null
            boolean xmlmodelCheckedJavaLangObjectNull = false;



            xmlmodelJavaLangObjectNull = (xmlmodel) != (null);
            // With no model, or no checked field, the new check state is dropped.
            if (xmlmodelJavaLangObjectNull) {


                xmlmodelChecked = xmlmodel.getChecked();

                xmlmodelCheckedJavaLangObjectNull = (xmlmodelChecked) != (null);
                if (xmlmodelCheckedJavaLangObjectNull) {




                    // Marks 0x100, so the next pass sets the box to the value it already has.
                    // CompoundButtonBindingAdapter.setChecked does nothing when the state is
                    // unchanged, which ends the round trip.
                    xmlmodelChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine observable slots: 0 is the model and 1 to 8 are its fields, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 9);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's layout tag is cleared once mapBindings has placed it in its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (CheckBox) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 9 (0x200) is in every mask in executeBindings, so setting it alone
                // refreshes every view. It is also the only flag that attaches the text watcher
                // and the check listener.
                mDirtyFlags = 0x200L;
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
        // Any other id returns false, so the caller can tell the variable was not applied here.
        if (1 == variableId) {
            setXmlmodel((com.quatera.wallet.module.home.xmlmodel.PhoneXmlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setXmlmodel(@Nullable PhoneXmlModel Xmlmodel) {
        // Observes the new model in slot 0, so onChangeXmlmodel runs when it notifies.
        updateRegistration(0, Xmlmodel);
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            // Every field mask includes 0x1, so a new model causes every field to be reread and
            // re-registered against that model.
            mDirtyFlags |= 0x1L;
        }
        // 1 is the same variable id that setVariable checks.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public PhoneXmlModel getXmlmodel() {
        return mXmlmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1<<n. For example, slot 7 (imei) sets 0x80 and slot 8 (checked) sets
        // 0x100.
        switch (localFieldId) {
            case 0 :
                return onChangeXmlmodel((PhoneXmlModel) object, fieldId);
            case 1 :
                return onChangeXmlmodelImage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeXmlmodelDes((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeXmlmodelPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeXmlmodelType((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeXmlmodelColor((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeXmlmodelSize((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeXmlmodelImei((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeXmlmodelChecked((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeXmlmodel(PhoneXmlModel Xmlmodel, int fieldId) {
        // Field id 0 stands for all properties. Any other property id is ignored and returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelImage(android.databinding.ObservableField<java.lang.String> XmlmodelImage, int fieldId) {
        // ObservableField.set notifies with field id 0, so only that id marks the field dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelDes(android.databinding.ObservableField<java.lang.String> XmlmodelDes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelPrice(android.databinding.ObservableField<java.lang.String> XmlmodelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelType(android.databinding.ObservableField<java.lang.String> XmlmodelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelColor(android.databinding.ObservableField<java.lang.String> XmlmodelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelSize(android.databinding.ObservableField<java.lang.String> XmlmodelSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelImei(android.databinding.ObservableField<java.lang.String> XmlmodelImei, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXmlmodelChecked(android.databinding.ObservableBoolean XmlmodelChecked, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are read and reset under the lock, so a change marked during this pass
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // xmlmodel
        PhoneXmlModel xmlmodel = mXmlmodel;
        // xmlmodel.image
        android.databinding.ObservableField<java.lang.String> xmlmodelImage = null;
        // xmlmodel.image.get()
        java.lang.String xmlmodelImageGet = null;
        // xmlmodel.des
        android.databinding.ObservableField<java.lang.String> xmlmodelDes = null;
        // xmlmodel.des.get()
        java.lang.String xmlmodelDesGet = null;
        // xmlmodel.price
        android.databinding.ObservableField<java.lang.String> xmlmodelPrice = null;
        // xmlmodel.price.get()
        java.lang.String xmlmodelPriceGet = null;
        // xmlmodel.typeClick
        android.view.View.OnClickListener xmlmodelTypeClick = null;
        // xmlmodel.type
        android.databinding.ObservableField<java.lang.String> xmlmodelType = null;
        // xmlmodel.type.get()
        java.lang.String xmlmodelTypeGet = null;
        // xmlmodel.colorClick
        android.view.View.OnClickListener xmlmodelColorClick = null;
        // xmlmodel.color
        android.databinding.ObservableField<java.lang.String> xmlmodelColor = null;
        // xmlmodel.color.get()
        java.lang.String xmlmodelColorGet = null;
        // xmlmodel.sizeClick
        android.view.View.OnClickListener xmlmodelSizeClick = null;
        // xmlmodel.size
        android.databinding.ObservableField<java.lang.String> xmlmodelSize = null;
        // xmlmodel.size.get()
        java.lang.String xmlmodelSizeGet = null;
        // xmlmodel.imei
        android.databinding.ObservableField<java.lang.String> xmlmodelImei = null;
        // xmlmodel.imei.get()
        java.lang.String xmlmodelImeiGet = null;
        // xmlmodel.checked
        android.databinding.ObservableBoolean xmlmodelChecked = null;
        // xmlmodel.checked.get()
        boolean xmlmodelCheckedGet = false;
        // xmlmodel.questionClick
        android.view.View.OnClickListener xmlmodelQuestionClick = null;
        // xmlmodel.confirmClick
        android.view.View.OnClickListener xmlmodelConfirmClick = null;

        // 0x3ff covers all ten flags, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x203 is flag 0 (model) plus flag 1 (image) plus flag 9 (all). The image is reread
            // when the model is replaced, when its image field changes, or on a full invalidation.
            // Each later mask follows the same pattern, for example 0x281 for imei.
            if ((dirtyFlags & 0x203L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.image
                    xmlmodelImage = xmlmodel.getImage();
                }
                // Re-registering slot 1 on every reread keeps it on the current model's image
                // field, so a replaced model's old field stops driving this binding.
                updateRegistration(1, xmlmodelImage);


                if (xmlmodelImage != null) {
                    // read xmlmodel.image.get()
                    xmlmodelImageGet = xmlmodelImage.get();
                }
            }

            if ((dirtyFlags & 0x205L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.des
                    xmlmodelDes = xmlmodel.getDes();
                }
                updateRegistration(2, xmlmodelDes);


                if (xmlmodelDes != null) {
                    // read xmlmodel.des.get()
                    xmlmodelDesGet = xmlmodelDes.get();
                }
            }

            if ((dirtyFlags & 0x209L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.price
                    xmlmodelPrice = xmlmodel.getPrice();
                }
                updateRegistration(3, xmlmodelPrice);


                if (xmlmodelPrice != null) {
                    // read xmlmodel.price.get()
                    xmlmodelPriceGet = xmlmodelPrice.get();
                }
            }

            if ((dirtyFlags & 0x211L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.type
                    xmlmodelType = xmlmodel.getType();
                }
                updateRegistration(4, xmlmodelType);


                if (xmlmodelType != null) {
                    // read xmlmodel.type.get()
                    xmlmodelTypeGet = xmlmodelType.get();
                }
            }

            if ((dirtyFlags & 0x221L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.color
                    xmlmodelColor = xmlmodel.getColor();
                }
                updateRegistration(5, xmlmodelColor);


                if (xmlmodelColor != null) {
                    // read xmlmodel.color.get()
                    xmlmodelColorGet = xmlmodelColor.get();
                }
            }

            if ((dirtyFlags & 0x241L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.size
                    xmlmodelSize = xmlmodel.getSize();
                }
                updateRegistration(6, xmlmodelSize);


                if (xmlmodelSize != null) {
                    // read xmlmodel.size.get()
                    xmlmodelSizeGet = xmlmodelSize.get();
                }
            }

            if ((dirtyFlags & 0x281L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.imei
                    xmlmodelImei = xmlmodel.getImei();
                }
                updateRegistration(7, xmlmodelImei);


                if (xmlmodelImei != null) {
                    // read xmlmodel.imei.get()
                    xmlmodelImeiGet = xmlmodelImei.get();
                }
            }

            if ((dirtyFlags & 0x301L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.checked
                    xmlmodelChecked = xmlmodel.getChecked();
                }
                updateRegistration(8, xmlmodelChecked);


                if (xmlmodelChecked != null) {
                    // read xmlmodel.checked.get()
                    xmlmodelCheckedGet = xmlmodelChecked.get();
                }
            }
            // The click listeners are plain values, not observables, so they are reread only under
            // 0x201. A new listener object reaches the views only after the model is set again or
            // notifies a change with field id 0.
            if ((dirtyFlags & 0x201L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.typeClick
                    xmlmodelTypeClick = xmlmodel.getTypeClick();
                    // read xmlmodel.colorClick
                    xmlmodelColorClick = xmlmodel.getColorClick();
                    // read xmlmodel.sizeClick
                    xmlmodelSizeClick = xmlmodel.getSizeClick();
                    // read xmlmodel.questionClick
                    xmlmodelQuestionClick = xmlmodel.getQuestionClick();
                    // read xmlmodel.confirmClick
                    xmlmodelConfirmClick = xmlmodel.getConfirmClick();
                }
            }
        }
        if ((dirtyFlags & 0x203L) != 0) {
            // api target 1

            com.sl.sellmachine.common.ViewBindingAdapterKt.imageUri(this.mboundView1, xmlmodelImageGet, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView2, xmlmodelDesGet);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView3, xmlmodelPriceGet);
        }
        // With a null model all five listeners are null, which clears the clicks on those views.
        if ((dirtyFlags & 0x201L) != 0) {
            // api target 1

            this.mboundView4.setOnClickListener(xmlmodelTypeClick);
            this.mboundView6.setOnClickListener(xmlmodelColorClick);
            this.mboundView8.setOnClickListener(xmlmodelSizeClick);
            this.mboundView12.setOnClickListener(xmlmodelQuestionClick);
            this.mboundView13.setOnClickListener(xmlmodelConfirmClick);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView5, xmlmodelTypeGet);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView7, xmlmodelColorGet);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView9, xmlmodelSizeGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView10, xmlmodelImeiGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // api target 1

            CompoundButtonBindingAdapter.setChecked(this.mboundView11, xmlmodelCheckedGet);
        }
        // The watcher and check listener are attached only under 0x200, not when a new model is
        // set. This still works because both inverse listeners read mXmlmodel when the event
        // fires, so they follow whatever model is current.
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.mboundView10, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView11, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView11androidCheckedAttrChanged);
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPhoneBinding>inflate(inflater, R.layout.activity_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_phone, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted. Any other view throws.
        if (!"layout/activity_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPhoneBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): xmlmodel
        flag 1 (0x2L): xmlmodel.image
        flag 2 (0x4L): xmlmodel.des
        flag 3 (0x8L): xmlmodel.price
        flag 4 (0x10L): xmlmodel.type
        flag 5 (0x20L): xmlmodel.color
        flag 6 (0x40L): xmlmodel.size
        flag 7 (0x80L): xmlmodel.imei
        flag 8 (0x100L): xmlmodel.checked
        flag 9 (0x200L): null
    flag mapping end*/
    //end
}
