/*
 * Runs a screen where the user picks a phone model, then a colour and a memory size for it, enters
 * the last seven IMEI digits and ticks an ownership box before submitting. The model list is
 * loaded once, keyed by the device brand, when the screen starts. Choosing a model refills the
 * colour and size option lists and clears earlier colour and size picks. Each pick rewrites the
 * summary and price text in the bound model. The confirm handler checks every field before calling
 * the save API, and it closes the screen only when that call succeeds.
 */
package com.quatera.wallet.module.home

import android.app.Activity
import android.os.Build
import android.support.v7.app.AlertDialog
import android.view.View
import com.draroro.base.BaseBindingActivity
import com.draroro.utils.startActivity
import com.draroro.utils.toast
import com.quatera.wallet.R
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.DataManager
import com.quatera.wallet.api.data.PhoneProduct
import com.quatera.wallet.databinding.ActivityPhoneBinding
import com.quatera.wallet.module.home.xmlmodel.PhoneXmlModel
import com.quatera.wallet.utils.WebActivity

class PhoneActivity : BaseBindingActivity<ActivityPhoneBinding>() {


    private val typeList = ArrayList<PhoneProduct>()
    /**
     * Holds the colours of the currently chosen model only; dialog indexes map straight into this
     * list.
     */
    private val colorList = ArrayList<PhoneProduct.ColorsBean>()
    private val sizeList = ArrayList<PhoneProduct.MemorySizesBean>()

    //当前选中手机机型信息
    private var phoheType : PhoneProduct? = null
    private var phoheColor : PhoneProduct.ColorsBean? = null
    private var phoheSize : PhoneProduct.MemorySizesBean? = null

    private val xmlModel by lazy { PhoneXmlModel() }

    override fun getLayoutID() = R.layout.activity_phone

    companion object {
        fun start(activity: Activity) {
            activity.startActivity<PhoneActivity>()
        }
    }

    override fun initIntentData() {
        getProducts()
    }

    override fun initXmlModel() {
        xmlModel.run {

            // Until a choice is made, each field shows its prompt text.
            type.set(getString(R.string.selectPhoneType))
            color.set(getString(R.string.selectPhoneColor))
            size.set(getString(R.string.selectPhoneSize))

            setQuestionClick(View.OnClickListener { doQuestion() })
            setConfirmClick(View.OnClickListener { doConfirm() })

            setTypeClick(View.OnClickListener { showTypeDialog() })
            setColorClick(View.OnClickListener { showColorDialog() })
            setSizeClick(View.OnClickListener { showSizeDialog() })
        }

        // The binding may be null, in which case the model is never attached to the layout.
        getBinding()?.setXmlmodel(xmlModel)
    }

    private fun showTypeDialog() {
        val strings = Array<CharSequence>(typeList.size) {
            typeList[it]?.name ?: ""
        }
        AlertDialog.Builder(this)
                .setItems(strings) { _, which ->

                    val current = typeList[which].id
                    val ready = phoheType?.id
                    // Picking the model that is already selected returns early, so the current
                    // colour and size picks survive.
                    if(ready == current) {
                        return@setItems
                    }

                    phoheType = typeList?.get(which)

                    xmlModel.image.set(phoheType?.img)
                    xmlModel.type.set(phoheType?.name)

                    // The option lists are replaced and the old picks cleared, so a colour or size
                    // from a previous model can never be submitted with the new one.
                    colorList.clear()
                    colorList += (phoheType?.colors ?: ArrayList())

                    sizeList.clear()
                    sizeList += (phoheType?.memorySizes ?: ArrayList())

                    phoheColor = null
                    phoheSize = null

                    xmlModel.color.set(getString(R.string.selectPhoneColor))
                    xmlModel.size.set(getString(R.string.selectPhoneSize))

                    refreshDes()
                }
                .show()
    }

    private fun showColorDialog() {
        // The colour list is filled only by a model pick, so without a model there is nothing to
        // show and the prompt is toasted instead.
        if(phoheType == null) {
            toast(getString(R.string.selectPhoneType))
            return
        }
        val strings = Array<CharSequence>(colorList.size) {
            colorList[it]?.color ?: ""
        }
        AlertDialog.Builder(this)
                .setItems(strings) { _, which ->

                    phoheColor = colorList[which]

                    xmlModel.color.set(phoheColor?.color)
                    refreshDes()
                }
                .show()
    }

    private fun showSizeDialog() {
        // Same guard as the colour dialog, for the same reason.
        if(phoheType == null) {
            toast(getString(R.string.selectPhoneType))
            return
        }
        val strings = Array<CharSequence>(sizeList.size) {
            sizeList[it]?.memorySize ?: ""
        }
        AlertDialog.Builder(this)
                .setItems(strings) { _, which ->

                    phoheSize = sizeList[which]

                    xmlModel.size.set(phoheSize?.memorySize)
                    refreshDes()
                }
                .show()
    }

    private fun refreshDes() {
        xmlModel.des.set(String.format("您的手机型号为%s,内存为%s,颜色为%s",
                phoheType?.name, phoheSize?.memorySize, phoheColor?.color)
        )
        // The price depends only on the chosen model's sendAmount; colour and size do not change
        // it.
        xmlModel.price.set(String.format("评估价格：%s", phoheType?.sendAmount))

    }

    private fun getProducts() {
        showLoadingDialog()
        // On success the model list is fully replaced. On error it keeps its previous contents,
        // which are empty on the first load, so the model dialog would open with no items.
        addObservable(Api.getInstance()
                .getProducts(Build.BRAND)
                .success { rows ->
                    closeLoadingDialog()
                    typeList.clear()
                    typeList += rows
                }
                .error {
                    closeLoadingDialog()
                    toast(it?.message)
                })
    }

    private fun doQuestion() {
        WebActivity.start(this, getString(R.string.title_question), DataManager.getInstance().config?.qaUrl)
    }

    private fun doConfirm() {

        val type = phoheType ?: run {
            toast("请选择完整")
            return
        }

        val size = phoheSize ?: run {
            toast("请选择完整")
            return
        }

        val color = phoheColor ?: run {
            toast("请选择完整")
            return
        }

        val imei = xmlModel.imei.get()
        // Exactly seven characters are accepted: "1234567" passes, while "123456" or an empty
        // field is rejected.
        if(imei.isNullOrEmpty() || imei.length != 7) {
            toast("请输入正确的IMEI后7位")
            return
        }

        if(!xmlModel.checked.get()) {
            toast("请确认我有该机型")
            return
        }

        showLoadingDialog()
        addObservable(Api.getInstance()
                .savePhoneData(type.name, color.color,size.memorySize, type.id.toString(), imei)
                .success {
                    closeLoadingDialog()

                    // The screen closes only on success; on error the user stays with every
                    // selection intact and can retry.
                    finish()
                }
                .error {
                    closeLoadingDialog()
                    toast(it?.message)
                }
        )
    }
}
