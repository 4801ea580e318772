package com.quatera.wallet.app

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import com.draroro.utils.toast
import com.quatera.wallet.R
import java.util.Date

/**
 * Offers the server's newer release (a higher version code) in a dialog and downloads it with
 * DownloadManager; DownloadManagerReceiver opens the installer when it is done.
 */
class UpdateManager(private val activity: Activity) {

    /**
     * appVersion: the newest version code; at or below forceVersion the update cannot be put off.
     * showNewest: also say so when this app is already the newest.
     */
    fun checkUpdate(appVersion: Int, forceVersion: Int, appPath: String?, showNewest: Boolean) {
        // The installed app's versionCode, compared below with the server's codes.
        val current = activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
        // An equal code counts as newest, so the dialog shows only for a strictly higher code.
        if (appVersion <= current) {
            if (showNewest) activity.toast(activity.getString(R.string.toast_is_newest_version))
            return
        }
        val builder = AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.dialog_title_tip))
                .setMessage("新版本发布啦，是否需要更新?")
                .setPositiveButton(activity.getString(R.string.ok)) { _, _ -> download(appPath) }
        // Forced update: no cancel button and no back dismissal, so OK is the only way out of the
        // dialog.
        if (current <= forceVersion) {
            builder.setCancelable(false)
        } else {
            builder.setNegativeButton(activity.getString(R.string.cancle)) { dialog, _ -> dialog.dismiss() }
        }
        builder.show()
    }

    private fun download(appPath: String?) {
        // A null or empty URL ends in a toast, and nothing is queued.
        if (TextUtils.isEmpty(appPath)) {
            activity.toast(activity.getString(R.string.toast_error_url_download))
            return
        }
        try {
            // The file name carries the current time in ms, e.g. <package>_1500000000000.apk, so
            // repeated downloads never overwrite one another.
            val request = DownloadManager.Request(Uri.parse(appPath))
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "%s_%s.apk".format(activity.packageName, Date().time))
                    .setTitle(activity.getString(R.string.app_name))
                    .setMimeType("application/vnd.android.package-archive")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            val manager = activity.applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // The receiver acts only on this id, so each new download replaces the one it waits
            // for.
            DownloadManagerReceiver.setDownLoadId(manager.enqueue(request))
            activity.toast(activity.getString(R.string.start_download))
        } catch (e: Exception) {
            activity.toast(activity.getString(R.string.toast_error_url_download))
        }
    }
}
