package com.quatera.wallet.module.borrow

import android.app.Activity
import com.draroro.api.ApiException
import com.draroro.base.BaseBindingActivity
import com.draroro.utils.startActivity
import com.draroro.utils.toast
import com.quatera.wallet.R
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.data.Borrow
import com.quatera.wallet.app.Constants.IntentParam
import com.quatera.wallet.databinding.ActivityBorrowDetailBinding
import io.reactivex.functions.Consumer

/** One loan: shown at once from the row that opened it, then with the server's detail (term, due date, sums). */
class BorrowDetailActivity : BaseBindingActivity<ActivityBorrowDetailBinding>() {
    companion object {
        fun start(activity: Activity?, borrow: Borrow) {
            activity?.startActivity<BorrowDetailActivity>(IntentParam.tag to borrow)
        }
    }

    /**
     * An empty Borrow until initIntentData runs, so show never gets null.
     */
    private var borrow = Borrow()

    override fun getLayoutID() = R.layout.activity_borrow_detail

    override fun initIntentData() {
        // A missing extra, or one of another type, gives an empty Borrow, and its id is still used
        // for the detail request.
        borrow = intent.getSerializableExtra(IntentParam.tag) as? Borrow ?: Borrow()
    }

    override fun initXmlModel() {
        // The row's own data shows at once, before the detail request returns.
        show(borrow)
    }

    override fun initCustomView() {
        showLoadingDialog()
        addObservable(Api.instance.getBorrowDetail(borrow.id)
                .success(Consumer<Borrow> {
                    closeLoadingDialog()
                    // The server's reply replaces the copy from the row.
                    borrow = it
                    show(it)
                })
                .error(Consumer<ApiException> {
                    closeLoadingDialog()
                    toast(it.message)
                }))
    }

    private fun show(b: Borrow) {
        // Nothing is shown while there is no binding.
        val binding = binding ?: return
        binding.amount.text = getString(R.string.format_money, b.borrowAmount)
        binding.state.text = b.stateMark
        binding.borrowDate.text = b.borrowDate
        // A day count of 0 or less shows as blank text.
        binding.day.text = if (b.day > 0) getString(R.string.format_day, b.day) else ""
        binding.repayDate.text = b.repayDate
        binding.repayAmount.text = getString(R.string.format_money, b.repayAmount)
        binding.lateFee.text = getString(R.string.format_money, b.lateFee)
    }
}
