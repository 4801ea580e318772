package com.quatera.wallet.module.bank.xmlmodel;

import android.databinding.ObservableField;
import android.view.View;

import com.draroro.base.BaseXmlModel;

/**
 * One bank card row: bank name, the server's remark, the masked number, and the tap and delete
 * actions.
 */
public class BankItemXmlModel extends BaseXmlModel {
    /**
     * The fields start as "", so the bound texts are never null before the row is filled.
     */
    private final ObservableField<String> name = new ObservableField<>("");
    private final ObservableField<String> state = new ObservableField<>("");
    private final ObservableField<String> number = new ObservableField<>("");
    private View.OnClickListener itemClick;
    private View.OnClickListener deleteClick;

    public ObservableField<String> getName() {
        return name;
    }

    public ObservableField<String> getState() {
        return state;
    }

    public ObservableField<String> getNumber() {
        return number;
    }

    public View.OnClickListener getItemClick() {
        return itemClick;
    }

    public void setItemClick(View.OnClickListener itemClick) {
        this.itemClick = itemClick;
        // The listeners are not observable fields. notifyChange reports every property as changed,
        // so a binding re-reads them.
        notifyChange();
    }

    public View.OnClickListener getDeleteClick() {
        return deleteClick;
    }

    public void setDeleteClick(View.OnClickListener deleteClick) {
        this.deleteClick = deleteClick;
        notifyChange();
    }
}
