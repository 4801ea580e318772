package com.quatera.wallet.module.bank

import com.draroro.api.ApiException
import com.draroro.utils.toast
import com.quatera.wallet.api.data.BankCheckResult
import io.reactivex.functions.Consumer

/** The number was checked: the bank that issued it fills the type field. */
fun checkBankNoSuccess(activity: BankAddActivity) = Consumer<BankCheckResult> {
    activity.closeLoadingDialog()
    // A null bankName is written as it is and clears the type field.
    activity.xmlModel.type.set(it.bankName)
}

fun checkBankNoError(activity: BankAddActivity) = Consumer<ApiException> {
    activity.closeLoadingDialog()
    activity.toast(it.message)
}

/** "Add": once the number is checked, registers the card under the owner's name and the bank found. */
fun addSuccessConsumer(activity: BankAddActivity, number: String) = Consumer<BankCheckResult> {
    // Falls back to the type already shown, then to "", so doAdd never gets a null type or name.
    val type = it.bankName ?: activity.xmlModel.type.get() ?: ""
    activity.xmlModel.type.set(type)
    activity.doAdd(number, type, activity.xmlModel.name.get() ?: "")
}
