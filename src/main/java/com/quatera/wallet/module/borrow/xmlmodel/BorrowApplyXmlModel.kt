package com.quatera.wallet.module.borrow.xmlmodel

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.view.View
import com.draroro.base.BaseXmlModel

/**
 * Loan application: the range (min..max), the chosen amount, the total and fee, the period, the
 * signed contract's file (empty until signed), the agreement tick, and the buttons.
 */
class BorrowApplyXmlModel : BaseXmlModel() {
    val max = ObservableField<String>("")
    val min = ObservableField<String>("")
    /**
     * amount starts at "0" and the other texts at "", so bound text is never null.
     */
    val amount = ObservableField<String>("0")
    val borrowings = ObservableField<String>("")
    val managementFee = ObservableField<String>("")
    val day = ObservableField<String>("")
    /**
     * "" means no contract has been signed yet. Check it for empty, not for null.
     */
    val filePath = ObservableField<String>("")
    val isChecked = ObservableBoolean()
    var reduceClick: View.OnClickListener? by bound(null)
    var addClick: View.OnClickListener? by bound(null)
    var protocolClick: View.OnClickListener? by bound(null)
    var electronicContractClick: View.OnClickListener? by bound(null)
    var confirmClick: View.OnClickListener? by bound(null)
}
