package com.quatera.wallet.module.bank.xmlmodel

import android.databinding.ObservableField
import android.view.View
import com.draroro.base.BaseXmlModel

/**
 * Add-card form: owner name, card number, card type (bank) and branch, with the add and
 * agreement buttons.
 */
class BankAddXmlModel : BaseXmlModel() {
    /**
     * These fields start as null, so readers fall back themselves, as addSuccessConsumer does with
     * ?: "".
     */
    val name = ObservableField<String>()
    val number = ObservableField<String>()
    val type = ObservableField<String>()
    val branch = ObservableField<String>()
    var addClick: View.OnClickListener? by bound(null)
    var protocolClick: View.OnClickListener? by bound(null)
}
