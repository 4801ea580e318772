/*
 * Lets the user pick a loan amount on a seek bar between a minimum and maximum passed in the
 * launching intent, shows the fee and term derived from a fetched deposit rate, and submits the
 * application with a contract file. start() stores the two limits, initIntentData reads them back,
 * initXmlModel wires the bound model's buttons, and initCustomView configures the seek bar and
 * requests the rate. Every seek bar change writes a rounded amount into the model and calls
 * refresh, which combines that amount with the rate. The contract file path arrives in
 * onActivityResult, and doConfirm needs both the checkbox and that path before sending.
 */
package com.quatera.wallet.module.borrow

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.SeekBar
import com.draroro.api.ApiException
import com.draroro.base.BaseBindingActivity
import com.draroro.utils.toast
import com.quatera.wallet.R
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.DataManager
import com.quatera.wallet.api.data.DepositRate
import com.quatera.wallet.app.App
import com.quatera.wallet.app.Constants.IntentParam
import com.quatera.wallet.databinding.ActivityBorrowApplyBinding
import com.quatera.wallet.module.borrow.xmlmodel.BorrowApplyXmlModel
import com.quatera.wallet.module.home.MainActivity
import com.quatera.wallet.utils.WebActivity
import com.orhanobut.logger.Logger
import io.reactivex.functions.Consumer
import java.io.File

class BorrowApplyActivity : BaseBindingActivity<ActivityBorrowApplyBinding>() {

    /**
     * Both limits default to 0 when the extra is missing; canLoan also becomes the seek bar
     * maximum.
     */
    private var canLoan = 0
    private var minLoan = 0
    private var rate: DepositRate? = null

    private val xmlModel by lazy { BorrowApplyXmlModel() }

    companion object {
        fun start(activity: Activity, canLoan: Int, minLoan: Int) {
            val intent = Intent(activity, BorrowApplyActivity::class.java)
            // The tag and index keys carry the maximum and minimum, so initIntentData must read
            // them with the same keys.
            intent.putExtra(IntentParam.tag, canLoan)
            intent.putExtra(IntentParam.index, minLoan)
            activity.startActivity(intent)
        }
    }


    override fun getLayoutID() = R.layout.activity_borrow_apply

    override fun initIntentData() {
        Logger.i("***initIntentData***")
        canLoan = intent.getIntExtra(IntentParam.tag, 0)
        minLoan = intent.getIntExtra(IntentParam.index, 0)
    }

    override fun initXmlModel() {
        Logger.i("***initXmlModel***")
        xmlModel.max.set("$canLoan")
        xmlModel.min.set("$minLoan")
        xmlModel.reduceClick = View.OnClickListener {
            if (canLoan <= minLoan) {
                toast(getString(R.string.toast_min_loan))
            } else {
                // Setting progress fires onProgressChanged, which clamps and rounds, e.g. amount
                // 1500 gives progress 1400 and amount "1400"; going below minLoan yields minLoan.
                binding?.seekbar?.progress = xmlModel.amount.get()!!.toInt() - 100
            }
        }
        xmlModel.addClick = View.OnClickListener {
            if (canLoan <= minLoan) {
                toast(getString(R.string.toast_min_loan))
            } else {
                // SeekBar clamps progress to its max, so stepping past the top leaves the amount
                // at canLoan.
                binding?.seekbar?.progress = xmlModel.amount.get()!!.toInt() + 100
            }
        }
        xmlModel.protocolClick = View.OnClickListener {
            doProtocol()
        }
        xmlModel.electronicContractClick = View.OnClickListener {
            doElectronicContract()
        }
        xmlModel.confirmClick = View.OnClickListener {
            doConfirm()
        }
        binding?.xmlmodel = xmlModel
    }

    private fun refresh() {
        // With no rate loaded yet the term falls back to 7 days.
        var loanDay = rate?.day ?: 7
        if (App.instance.isJH()) {
            // 借款总金额
            xmlModel.borrowings.set("¥%.2f".format(xmlModel.amount.get()!!.toInt() * (rate?.getDayRate() ?:0.0)))
            //平台通道管理费
            xmlModel.managementFee.set("¥%.2f".format(xmlModel.amount.get()!!.toInt() * (rate?.backBuyRate ?:0.0)))

        } else {
            // Fee is amount × manageFee / 100 × days, truncated, e.g. 1000 × 0.5 / 100 × 7 = 35,
            // shown as "¥35.00".
            val fee = (xmlModel.amount.get()!!.toInt() * (rate?.manageFee ?: 0.0) / 100 * loanDay).toInt()
            // 借款总金额
            xmlModel.borrowings.set("¥0.00")
            //平台通道管理费
            xmlModel.managementFee.set("¥%d.00".format(fee))
        }
        xmlModel.day.set("%d天".format(loanDay))
    }

    override fun initCustomView() {
        Logger.i("***initCustomView***")
        // When canLoan is 0 or less the bar is never configured, no rate is fetched and refresh
        // never runs.
        if (canLoan > 0) {
            binding?.seekbar?.setMax(canLoan)
            binding?.seekbar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekbar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Exactly the maximum is kept as is, e.g. canLoan 2550 at progress 2550 shows
                    // "2550", while 2549 floors to "2500".
                    if (progress < minLoan) {
                        xmlModel.amount.set("$minLoan")
                    } else if (progress == canLoan) {
                        xmlModel.amount.set("$canLoan")
                    } else {
                        val hundreds = progress / 100
                        xmlModel.amount.set("${hundreds * 100}")
                    }
                    refresh()
                }

                override fun onStartTrackingTouch(seekbar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekbar: SeekBar?) {
                    //停止拖拽
                    if (seekbar?.progress?.rem(100) != 0) {
                        val progress = seekbar?.progress?.div(100) ?: 0
                        seekbar?.progress = progress * 100
                    }
                    refresh()
                }
            })
            // Moving the bar to the maximum fires onProgressChanged, so the amount is set before
            // any later refresh dereferences it.
            binding?.seekbar?.progress = canLoan
            if (canLoan <= minLoan) {
                binding?.seekbar?.isEnabled = false
            }
            // Called after the listener is set, so the figures shown before the rate arrives use
            // the fallbacks.
            getRate()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            // Only a successful result with request code 1 carries the contract path, under the
            // tag key.
            if (requestCode == 1) {
                val filePath = data?.getStringExtra(IntentParam.tag)
                Logger.i("filePath2:$filePath")
                xmlModel.filePath.set(filePath)
            }
        }
    }

    private fun getRate() {
        showLoadingDialog()
        addObservable(
            Api.instance.getDepositRate()
                .success(Consumer<DepositRate> {
                    closeLoadingDialog()
                    // The rate is stored before refresh so the fee and term are recomputed from
                    // it; on error the fallbacks stay.
                    rate = it
                    refresh()
                })
                .error(Consumer<ApiException> {
                    closeLoadingDialog()
                    toast(it?.message)
                })
        )
    }

    private fun doConfirm() {
        if (!xmlModel.isChecked.get()) {
            toast(getString(R.string.toast_please_agree_protocol))
        } else {
            Logger.i("filePath3:${xmlModel.filePath.get()}")
            // Checks run in order: protocol checkbox first, then a non-empty contract path.
            if (xmlModel.filePath.get()!!.isEmpty()) {
                toast(getString(R.string.toast_please_agree_electronicContract))
            } else {
                val file = File(xmlModel.filePath.get()!!)
                showLoadingDialog()
                addObservable(
                    Api.instance.applyLoan(xmlModel.amount.get()!!, "Android", file)
                        .success(Consumer<Any> {
                            closeLoadingDialog()
                            // After a successful application the user is sent to the borrow view
                            // of MainActivity.
                            MainActivity.startToBorrow(this)
                        })
                        .error(Consumer<ApiException> {
                            closeLoadingDialog()
                            toast(it?.message)
                        })
                )
            }
        }

    }

    private fun doElectronicContract() {
        BorrowSignActivity.start(this)
    }

    private fun doProtocol() {
        WebActivity.start(
            this, getString(R.string.title_borrowProtocol),
            DataManager.instance.config?.agreeUrl + "?token=" + DataManager.instance.getToken()
        )
    }

}
