/*
 * Settings screen that wires a data-binding model's click listeners to navigation, password
 * change, feedback, help pages and an update check. On setup it also asks for external storage
 * write permission. If that is refused, it offers a shortcut to the app's system settings page,
 * since one update path saves the package into public Downloads. The update check fetches version
 * info from Api. On Android 7.0 and later it hands off to UpdateManager; on older devices it
 * compares version codes itself, shows an optional or forced dialog, and queues the download
 * through the system DownloadManager.
 */
package com.quatera.wallet.module.user

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.support.v7.app.AlertDialog
import android.text.Html
import android.text.TextUtils
import android.view.View

import com.draroro.base.BaseBindingActivity
import com.draroro.utils.getVersionName
import com.draroro.utils.toast
import com.quatera.wallet.R
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.DataManager
import com.quatera.wallet.api.data.ClientVersion
import com.quatera.wallet.app.DownloadManagerReceiver
import com.quatera.wallet.app.UpdateManager
import com.quatera.wallet.databinding.ActivitySettingBinding
import com.quatera.wallet.module.msg.MsgListActivity
import com.quatera.wallet.module.user.xmlmodel.SettingXmlModel
import com.quatera.wallet.utils.WebActivity
import com.quatera.wallet.utils.DataHandle
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import branevel.com.lmzx_android_sdk_v10.util.DialogUtil

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SettingActivity : BaseBindingActivity<ActivitySettingBinding>() {

    /**
     * Assigned only on the Android 7.0+ success branch of doCheckVersion, and replaced with a
     * fresh instance on each check.
     */
    private lateinit var updateManager:UpdateManager

    override fun getLayoutID(): Int = R.layout.activity_setting

    override fun initIntentData() {
    }

    override fun initXmlModel() {
        val xmlModel = SettingXmlModel()
        // Fills the version label by formatting the versionFormat resource with the installed
        // version name.
        xmlModel.version.set(String.format(Locale.getDefault(), resources.getString(R.string.versionFormat), getVersionName(this)))
        xmlModel.getMessageClick = View.OnClickListener { getMessage() }

        xmlModel.checkVersionClick = View.OnClickListener { doCheckVersion() }

        xmlModel.modifyPasswordClick = View.OnClickListener { doModifyPassword() }
        xmlModel.aboutClick = View.OnClickListener { doAbout() }
        xmlModel.suggestClick = View.OnClickListener { doSuggest() }
        // The exit action is the only one given a listener object that receives this activity
        // rather than a lambda.
        xmlModel.existClick = ExistClickListener(this)
        xmlModel.questionClick = View.OnClickListener { doQuestion() }

        // Login state is read once here, so the flag is not refreshed if the user logs in or out
        // while this screen stays open.
        xmlModel.isLogin.set(DataManager.getInstance().isLoginedIn)

        binding?.xmlmodel = xmlModel
        // The request result arrives as a boolean, and only a refusal is handled, by offering to
        // open this app's system settings page.
        RxPermissions(this)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { aBoolean ->
                if (!aBoolean) {
                    Logger.e("Denied permission without ask never again,Need to go to the settings")
                    DialogUtil.showAlertDialog(this@SettingActivity,
                            true,
                            "提示",
                            "存储权限被禁止，将无法获取到最新版本推送，请去设置中打开",
                            "前往", "拒绝",
                            object: DialogInterface.OnClickListener{
                                override fun onClick(dialogInterface: DialogInterface, it: Int) {
                                    with(this@SettingActivity) {
                                        try {
                                            // The NEW_TASK flag with a package: URI built from
                                            // this app's package name opens its details page, and
                                            // any failure to start it is swallowed.
                                            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                    .setData(Uri.parse("package:" + packageName)))
                                        } catch (e: Exception) {
                                            // app settings screen not available
                                        }
                                    }
                                }
                            },
                            null).show()
                }
            }
    }

    private fun getMessage() {
        MsgListActivity.start(this)
    }

    /**
     * The result subscription is passed to addObservable. Success picks the update path by
     * platform level, and any error shows its message as a toast.
     */
    private fun doCheckVersion() {
        addObservable(Api.getInstance()
                .getVersion(packageName)
                .success(Consumer {
                    // From API 24 the server info is stored in DataHandle and UpdateManager is
                    // given the versions and path with a final true argument. Below API 24, the
                    // comparison is done here instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        DataHandle.getIns().setUpdateInfo(it)
                        updateManager = UpdateManager(this)
                        updateManager.checkUpdate(it.appVersion, it.forceVersion, it.appPath, true)

                    }else {
                        val info = this@SettingActivity.packageManager.getPackageInfo(this@SettingActivity.packageName, 0)
                        // Falls back to 0 when no package info is returned, so any positive server
                        // version then counts as newer. For example, server 12 with installed 10
                        // shows the dialog, while server 10 with installed 10 toasts that this is
                        // the newest.
                        val currentVersionCode = info?.versionCode ?: 0
                        if (it.appVersion > currentVersionCode) {
                            showVersionDialog(it, currentVersionCode)
                        } else {
                            toast(this@SettingActivity, getString(R.string.toast_is_newest_version))
                        }
                    }

                }).error(Consumer {
                    // The error branch shows the throwable's message directly, with no fallback
                    // text.
                    toast(this@SettingActivity, it.message)
                }))
    }

    private fun doModifyPassword() {
        ModifyPasswordActivity.start(this)
    }

    private fun doAbout() {
        // Config may be null, in which case a null URL is passed to WebActivity. The same holds
        // for the help page below.
        WebActivity.start(this, getString(R.string.about), DataManager.getInstance().config?.aboutsUrl)
    }

    private fun doSuggest() {
        SuggestActivity.start(this)
    }

    fun doQuestion() {
        WebActivity.start(this, getString(R.string.title_question), DataManager.getInstance().config?.qaUrl)
    }


    /**
     * Builds an HTML message joined with <br/> tags so Html.fromHtml renders line breaks, then
     * chooses the dialog kind. The update is forced when the installed code is at or below
     * forceVersion. For example, with forceVersion 10, installed 10 gets a non-cancelable dialog
     * with only OK, while installed 11 gets OK and Cancel.
     */
    private fun showVersionDialog(mClientVersion: ClientVersion, currentVersionCode: Int) {
        var message = "新版本发布啦，是否需要更新?"
        message += "<br/>更新内容：<br/>" + mClientVersion.versionMark
        message += "<br/>更新大小：" + mClientVersion.appSize
        // Release time is shown as a year-month-day date in the device locale.
        message += "<br/>更新时间：" + SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(mClientVersion.createTime)
        if (currentVersionCode <= mClientVersion.forceVersion) {
            AlertDialog.Builder(this)
                    .setTitle(getString(R.string.dialog_title_tip))
                    .setMessage(Html.fromHtml(message))
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.ok)
                    ) { dialogInterface, _ ->
                        if (TextUtils.isEmpty(mClientVersion.appPath)) {
                            toast(this@SettingActivity, getString(R.string.toast_error_url_download))
                        } else {
                            // An empty or null path was already caught by isEmpty, so the
                            // empty-string fallback only satisfies the String parameter.
                            downloadAPK(baseContext, mClientVersion.appPath ?: "", getString(R.string.app_name), "")
                        }
                    }.show()
        } else {
            AlertDialog.Builder(this)
                    .setTitle(getString(R.string.dialog_title_tip))
                    .setMessage(Html.fromHtml(message))
                    .setPositiveButton(getString(R.string.ok)
                    ) { _, _ ->
                        if (TextUtils.isEmpty(mClientVersion.appPath)) {
                            toast(this, getString(R.string.toast_error_url_download))
                        } else {
                            downloadAPK(baseContext, mClientVersion.appPath ?: "", getString(R.string.app_name), "")
                        }
                    }
                    .setNegativeButton(getString(R.string.cancle)
                    ) { dialog, _ -> dialog.dismiss() }
                    .show()
        }
    }

    /**
     * Queues the package download with the system DownloadManager. The file goes to public
     * Downloads, named from the package name plus the current Date text with an .apk suffix. It
     * downloads over Wi-Fi or mobile but not roaming, and keeps a notification after completion.
     * Any exception, such as an unparsable URL or a missing manager, ends in the download-error
     * toast instead of the start toast.
     */
    private fun downloadAPK(context: Context, apkUrl: String, name: String, desc: String) {
        try {
            //创建下载任务,apkUrl就是下载链接
            val request = DownloadManager.Request(Uri.parse(apkUrl))
            //指定下载路径和下载文件名
            val localFileName = String.format("%s_%s.apk", context.packageName, Date().toString())
            // Writing into the shared Downloads directory is why storage permission is requested
            // when the screen is set up.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, localFileName)
            //获取下载管理器
            val downloadManager = context.applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            //设置通知栏标题
            request.setTitle(name)
            request.setDescription(desc)
            request.setVisibleInDownloadsUi(true)
            request.setMimeType("application/vnd.android.package-archive")
            //设置通知栏的显示样式，完成后仍然显示通知栏
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            //设置允许的网络类型
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE);
            //设置不允许漫游
            request.setAllowedOverRoaming(false);

            request.allowScanningByMediaScanner()
            // A null manager makes !! throw, which the catch below turns into the error toast.
            val downLoadId = downloadManager!!.enqueue(request)
            // The enqueue id is stored in DownloadManagerReceiver for later use with this
            // download.
            DownloadManagerReceiver.setDownLoadId(downLoadId)
            toast(this, getString(R.string.start_download))
        } catch (e: Exception) {
            toast(this, getString(R.string.toast_error_url_download))
        }

    }

    companion object {
        /**
         * Opens this screen from the given activity with a plain explicit intent and no extras,
         * matching initIntentData, which reads nothing.
         */
        fun start(activity: Activity){
            with(activity){
                startActivity(Intent(this, SettingActivity::class.java))
            }
        }
    }

}
