/*
 * Collects a user's real name, ID card number and three camera photos, shows the certification
 * state from the server, and submits everything after checking and compressing it. initXmlModel
 * binds the model, wires the three photo slots and the submit button, then loads the current state
 * through fetchData. Before the camera opens, each photo slot gets a fresh file path, and
 * onActivityResult copies that path into the model only when the camera reports success. The slot
 * index and the paths are saved and restored, so a result still lands in the right slot after the
 * screen is recreated.
 */
package com.sl.sellmachine.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.support.annotation.RequiresApi
import android.support.v4.content.FileProvider
import android.view.View

import com.draroro.base.BaseBindingActivity
import com.draroro.utils.toast
import com.sl.sellmachine.data.DataHandle
import com.sl.sellmachine.http.retrofit.Api
import com.sl.sellmachine.http.retrofit.Fault
import com.sl.sellmachine.model.UserCert
import com.sl.sellmachine.util.IdcardValidator
import com.sl.sellmachine.util.LogUtil
import com.daldevel.jlt.R
import com.daldevel.jlt.databinding.ActivityUserAuthBinding

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File

import top.zibin.luban.Luban

@RequiresApi(Build.VERSION_CODES.KITKAT)
class UserAuthActivity : BaseBindingActivity<ActivityUserAuthBinding>() {
    override fun getLayoutID(): Int = R.layout.activity_user_auth
    override fun initIntentData() {
    }

    private val xmlModel by lazy { UserAuthXmlModel() }
    override fun initXmlModel() {
        binding?.xmlmodel = xmlModel
        // The account shows the logged-in user's mobile number and may be null when no user is
        // held.
        xmlModel.account.set(DataHandle.getIns().user?.mobile)
        xmlModel.pic1Click = View.OnClickListener { doSelectPic(1) }
        xmlModel.pic2Click = View.OnClickListener { doSelectPic(2) }
        xmlModel.pic3Click = View.OnClickListener { doSelectPic(3) }
        xmlModel.submitClick = View.OnClickListener { doSave(xmlModel.name.get(), xmlModel.idCardNo.get(), xmlModel.idCardPic01.get(), xmlModel.idCardPic02.get(), xmlModel.facePic.get()) }

        fetchData()
    }

    /**
     * The slot last opened by doSelectPic, which onActivityResult reads to decide which model
     * field gets the photo; it is 0 before any pick.
     */
    private var index = 0
    private var imageFilePath1: String = ""
    private var imageFilePath2: String = ""
    private var imageFilePath3: String = ""
    /**
     * Each call names a new file by the current time in milliseconds and stores its path before
     * the camera starts, so the result handler knows where the photo was written.
     */
    private fun doSelectPic(index: Int) {
        this.index = index

        // This throws if external storage is unavailable and getExternalFilesDir returns null.
        val dir = getExternalFilesDir(null)!!
        val file = File(dir.absolutePath + File.separator + "${System.currentTimeMillis()}" + ".png")
        when (index) {
            1 -> imageFilePath1 = file.absolutePath
            2 -> imageFilePath2 = file.absolutePath
            3 -> imageFilePath3 = file.absolutePath
        }
        //step2：把file转成uri
        val uri = fromFile(this, file)
        //step3:启动相机
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With EXTRA_OUTPUT the camera writes the full image to this uri, so onActivityResult
        // ignores the returned data intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        // Request code 1 is the only case onActivityResult handles.
        startActivityForResult(intent, 1)
    }

    private var userCert: UserCert = UserCert()
    private fun fetchData() {
        showLoadingDialog()
        Api().getUserCert()
                .subscribe(Consumer {
                    closeLoadingDialog()
                    userCert = it
                    xmlModel.state.set(it.state)
                    // Codes 1 to 3 select specific texts, while 0 and any unknown code show the
                    // same prompt.
                    when (it.state) {
                        0 -> xmlModel.stateText.set(getString(R.string.tip_user_auth))
                        1 -> xmlModel.stateText.set(getString(R.string.tip_user_auth_ing))//正在认证
                        2 -> xmlModel.stateText.set(getString(R.string.tip_user_auth_success))//认证成功
                        3 -> xmlModel.stateText.set(getString(R.string.tip_user_auth_fail))//认证失败
                        else -> xmlModel.stateText.set(getString(R.string.tip_user_auth))
                    }

                    xmlModel.name.set(it.realName)
                    xmlModel.idCardNo.set(it.certNo)
                }, Consumer {
                    closeLoadingDialog()
                    LogUtil.i("update_throw:" + it.localizedMessage)
                    if (it is Fault) {

                    }
                })
    }

    private fun doSave(name: String?, idCardNo: String?, idCardPic01: String?, idCardPic02: String?, facePic: String?) {
        // A single empty or null field stops submission with one toast, which is what lets the
        // non-null assertions below hold.
        if (name.isNullOrEmpty() || idCardNo.isNullOrEmpty() || idCardPic01.isNullOrEmpty() || idCardPic02.isNullOrEmpty() || facePic.isNullOrEmpty()) {
            toast(getString(R.string.userAuthInputAll))
            return
        }

        // An exception from the validator counts as an invalid number.
        var isIdCard: Boolean = false
        try {
            isIdCard = IdcardValidator().isValidatedAllIdcard(idCardNo)
        } catch (e: Exception) {
        }
        if (!isIdCard) {
            toast(getString(R.string.toast_idCardNo))
            return
        }

        val list: ArrayList<String> = arrayListOf()
        list.add(idCardPic01!!)
        list.add(idCardPic02!!)
        list.add(facePic!!)

        showLoadingDialog()
        // 压缩图片后再提交
        Flowable.just(list)
                .observeOn(Schedulers.io())
                .map { Luban.with(this@UserAuthActivity).load(it).get() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserAuthSaveConsumer(this, idCardNo, name), Consumer {
                    closeLoadingDialog()
                    if (!it?.message.isNullOrEmpty()) {
                        toast(it?.message)
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled capture leaves the slot's previous photo in the model, even though the
        // stored path already points at the new file.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            1 -> {
                when (index) {
                    1 -> {
                        xmlModel.idCardPic01.set(imageFilePath1)
                    }
                    2 -> {
                        xmlModel.idCardPic02.set(imageFilePath2)
                    }
                    3 -> {
                        xmlModel.facePic.set(imageFilePath3)
                    }
                }

                // Any index other than 1 or 2 falls through to the third path.
                val path = when (index) { 1 -> imageFilePath1; 2 -> imageFilePath2; else -> imageFilePath3 }
                // The broadcast asks the media scanner to index the new photo so that other apps
                // can find it.
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(path)))
                sendBroadcast(intent)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The system may end the process while the camera is in front: the slot being taken, the
        // files the camera writes and the photos already taken come back with the screen.
        outState.putInt("index", index)
        outState.putStringArray("files", arrayOf(imageFilePath1, imageFilePath2, imageFilePath3))
        outState.putStringArray("pics", arrayOf(xmlModel.idCardPic01.get(), xmlModel.idCardPic02.get(), xmlModel.facePic.get()))
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        index = savedInstanceState.getInt("index")
        // The non-null assertions rely on the bundle having been written by onSaveInstanceState
        // above.
        val files = savedInstanceState.getStringArray("files")!!
        imageFilePath1 = files[0]
        imageFilePath2 = files[1]
        imageFilePath3 = files[2]
        val pics = savedInstanceState.getStringArray("pics")!!
        xmlModel.idCardPic01.set(pics[0])
        xmlModel.idCardPic02.set(pics[1])
        xmlModel.facePic.set(pics[2])
    }

    private fun fromFile(context: Context, file: File): Uri {
        // Before Android N a plain file uri is passed to the camera; from N on, file uris handed
        // to other apps are rejected, so a FileProvider uri is built under the authority
        // packageName plus ".provider", which must match a provider declared in the manifest.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file)
        } else {
            return FileProvider.getUriForFile(context, packageName + ".provider", file)
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, UserAuthActivity::class.java))
        }
    }
}
