/*
 * Shows the user's bound bank cards in a swipeable list and lets them add, edit or delete cards
 * unless the certification flag passed in the intent says they are already certified. The footer
 * and the first fetch are set up in initRecycleView, and fetchdata loads `Api.instance.myBank`
 * into the base adapter. Each Bank becomes a BankItemXmlModel with a masked number. bankCert is
 * read once in initIntentData and then decides the swipe state and the click handlers for every
 * row.
 */
package com.quatera.wallet.module.bank

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View

import com.draroro.api.ApiException
import com.draroro.base.BaseSwipeRecyclerViewActivity
import com.draroro.base.BaseXmlModel
import com.draroro.superrecyclerview.SuperRecyclerView
import com.draroro.superrecyclerview.WrapperAdapter
import com.draroro.superrecyclerview.swipe.SwipeLayout
import com.draroro.utils.startActivity
import com.draroro.utils.toast
import com.quatera.wallet.R
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.data.Bank
import com.quatera.wallet.app.Constants
import com.quatera.wallet.databinding.ActivityBankBinding
import com.quatera.wallet.databinding.LayoutFooterBankBinding
import com.quatera.wallet.module.bank.xmlmodel.BankItemXmlModel

import io.reactivex.functions.Consumer

import java.util.Locale

class BankActivity : BaseSwipeRecyclerViewActivity<ActivityBankBinding>() {


    companion object {
        fun start(activity: Activity, bankCert: Int) {
            activity.startActivity<BankActivity>(Constants.IntentParam.tag to bankCert)
        }
    }

    /**
     * Compared with Constants.CertState.yes, it decides whether rows are locked; it defaults to 0
     * when the extra is absent.
     */
    private var bankCert: Int = 0

    override fun getLayoutID(): Int {
        return R.layout.activity_bank;
    }

    override fun initIntentData() {
        bankCert = intent.getIntExtra(Constants.IntentParam.tag, 0)
    }

    override fun initXmlModel() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Branches on resultCode first, so a result of 666 finishes this screen whatever the
        // request code was. Only RESULT_OK with request code 1 triggers a refetch.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                1 -> {
                    fetchdata()
                }
            }
            666 -> finish()
        }
    }

    internal fun fetchdata() {
        showLoadingDialog()
        // The loading dialog is closed on both the success and error paths, so a failed call
        // cannot leave it showing.
        addObservable(Api.instance.myBank.success(Consumer {
            closeLoadingDialog()
            baseAdapter.setData(it)
            // Hide the "add bank" footer once at least one card is bound
            if (it.isNotEmpty()) {
                recyclerView.recyclerView.adapter.apply {
                    (this as WrapperAdapter).footerContainer.removeAllViews()
                }
            }
        }).error(Consumer<ApiException> {
            closeLoadingDialog()
            toast(it?.message)
        }))


    }

    override fun initRecycleView() {
        super.initRecycleView()
        val footBinding =
            DataBindingUtil.inflate<LayoutFooterBankBinding>(
                LayoutInflater.from(this), R.layout.layout_footer_bank, null, false
            ).apply {
                root.setOnClickListener { doAddBank() }
            }
        // The footer is attached before fetchdata runs, so the non-empty check after loading has a
        // footer to remove.
        addFooterView(footBinding.root)
        fetchdata()
    }

    private fun doAddBank() {
        BankAddActivity.start(this)
    }

    override fun initLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun getRecyclerView(): SuperRecyclerView {
        return binding?.recyclerView!!
    }

    override fun getItemLayoutID(): Int {
        return R.layout.item_bank
    }

    override fun initViewHolderView(binding: ViewDataBinding, swipeLayout: SwipeLayout) {
        // Certified users cannot swipe a row open, so the delete action stays hidden.
        if (bankCert == Constants.CertState.yes) {
            swipeLayout.isSwipeEnabled = false
        } else {
            swipeLayout.isSwipeEnabled = true
        }
    }

    override fun initItemXmlModel(item: Any?, binding: ViewDataBinding): BaseXmlModel {
        val xmlModel = BankItemXmlModel()
        if (item is Bank) {
            xmlModel.name.set(item.bankName)
            xmlModel.state.set(item.remark)
            val length = item.bankNo?.length
            // Elvis binds tighter than `>`, so this reads as (length ?: 0) > 4. A null or short
            // number of four or fewer characters leaves `number` unset.
            if (length ?: 0 > 4) {
                // Keeps only the last four characters. For "6222021234567890" the length is 16,
                // and substring(12, 16) gives "7890", which goes into the format string.
                xmlModel.number.set(
                    String.format(
                        Locale.getDefault(),
                        getString(R.string.idCardNoFotmat),
                        item.bankNo?.substring(length!! - 4, length)
                    )
                )
            }
            // When the user is certified, both taps only show the certSuccess toast. Otherwise a
            // tap opens BankAddActivity with this Bank and delete goes to DeleteClickListener.
            if (bankCert == Constants.CertState.yes) {
                xmlModel.setItemClick(View.OnClickListener {
                    toast(getString(R.string.certSuccess))
                })
                xmlModel.setDeleteClick(View.OnClickListener {
                    toast(getString(R.string.certSuccess))
                })
            } else {
                xmlModel.setItemClick(View.OnClickListener { BankAddActivity.start(this, item) })
                xmlModel.setDeleteClick(DeleteClickListener(this, item))
            }


        }
        // Items that are not a Bank still get an empty model with no click handlers.
        return xmlModel
    }
}
