package com.quatera.wallet.module.bank

import android.view.View
import com.draroro.api.ApiException
import com.draroro.utils.toast
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.data.Bank
import io.reactivex.functions.Consumer

/**
 * The delete button of a card row: removes the card on the server, then reloads the list.
 */
class DeleteClickListener(private val activity: BankActivity, private val bank: Bank) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showLoadingDialog()
        // The card is keyed by realbankno when there is one, otherwise by bankNo. If neither is
        // set, "" is sent.
        activity.addObservable(Api.instance.delBank(bank.realbankno ?: bank.bankNo ?: "")
                .success(Consumer {
                    activity.closeLoadingDialog()
                    // The whole list is fetched again rather than only this row being removed.
                    activity.fetchdata()
                }).error(Consumer<ApiException> {
                    activity.closeLoadingDialog()
                    activity.toast(it.message)
                }))
    }
}
