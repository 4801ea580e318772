/*
 * Shows a form for adding a bank card, prefilled from the current user's real name and, when one
 * is passed, a Bank's number and bank name. Callers open it for a result with request code 1
 * through either start overload. The Bank extra is read in initIntentData into bank, which must
 * happen before initXmlModel copies it into the bound model. Both the add button and the keyboard
 * Done action send the number to checkBankNo behind a loading dialog. Registering through
 * registerBankNo returns RESULT_OK and closes the screen.
 */
package com.quatera.wallet.module.bank

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import com.draroro.base.BaseBindingActivity
import com.draroro.utils.toast
import com.quatera.wallet.R
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.DataManager
import com.quatera.wallet.api.data.Bank
import com.quatera.wallet.api.data.BankCheckResult
import com.quatera.wallet.app.Constants
import com.daldevel.jlt.databinding.ActivityBankAddBinding
import com.quatera.wallet.module.bank.xmlmodel.BankAddXmlModel
import io.reactivex.functions.Consumer

class BankAddActivity : BaseBindingActivity<ActivityBankAddBinding>() {

    companion object {
        /**
         * Opens an empty form; no extra is put, so bank stays null.
         */
        fun start(activity: Activity) {
            activity.startActivityForResult(Intent(activity, BankAddActivity::class.java).apply {
            }, 1)
        }
        fun start(activity: Activity, bank: Bank) {
            activity.startActivityForResult(Intent(activity, BankAddActivity::class.java).apply {
                putExtra(Constants.IntentParam.BANK.tag,bank)
            }, 1)
        }
    }

    private var bank: Bank?=null


    override fun getLayoutID(): Int = R.layout.activity_bank_add

    override fun initIntentData() {
        // Null when started through the overload without a Bank.
        bank=intent.getSerializableExtra(Constants.IntentParam.BANK.tag) as Bank?
    }

    override fun onBackPressed() {
        // Back returns result code 666 rather than RESULT_CANCELED, so callers must compare
        // against 666.
        setResult(666)
        finish()
    }

    internal val xmlModel: BankAddXmlModel by lazy { BankAddXmlModel() }

    override fun initXmlModel() {
        xmlModel.name.set(DataManager.instance.getCurUser()?.realName)
        // Fields stay null when no Bank was passed.
        xmlModel.number.set(bank?.realbankno)
        xmlModel.type.set(bank?.bankName)
        // A null number ignores the click, but an empty string still reaches doAdd.
        xmlModel.addClick = View.OnClickListener { if (xmlModel.number.get() != null) doAdd(xmlModel.number.get()!!) }
        xmlModel.protocolClick=View.OnClickListener { doProtocol() }
        binding?.xmlmodel = xmlModel
    }

    override fun initCustomView() {
        val str = binding?.bankType?.hint.toString()
        val builder = SpannableStringBuilder(str)
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        val redSpan = ForegroundColorSpan(Color.RED)
        // Colours hint characters 5 to 14 red; exclusive bounds keep text inserted at either edge
        // uncoloured.
        builder.setSpan(redSpan, 5, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding?.bankType?.hint = builder
        binding?.number?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!xmlModel.number.get().isNullOrEmpty()) {
                    showLoadingDialog()
                    addObservable(Api.instance.checkBankNo(xmlModel.number.get().toString())
                            .success(checkBankNoSuccess(this))
                            .error(checkBankNoError(this))
                    )
                }
            }
            // Returning false leaves the IME action to the default handling as well.
            false
        }
    }


    private fun doAdd(number: String) {
        showLoadingDialog()
        addObservable(Api.instance.checkBankNo(number)
                .success(addSuccessConsumer(this,number))
                .error(Consumer {
                    closeLoadingDialog()
                    toast(it.message)
                }))
    }

    internal fun doAdd(number: String, type: String, name: String) {
        showLoadingDialog()
        addObservable(Api.instance.registerBankNo(number, type, name)
                .success(Consumer<BankCheckResult> {
                    // The dialog is closed in both branches before finishing or showing the error
                    // message.
                    closeLoadingDialog()
                    setResult(Activity.RESULT_OK)
                    finish()
                }).error(Consumer {
                    closeLoadingDialog()
                    toast(it.message)
                }))
    }

    private fun doProtocol(){

    }
}
