package com.quatera.wallet.module.home

import com.draroro.utils.toast
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * The operator SDK's reply to an upload: on the UI thread, MainActivityDataCallBackRunnable reports the
 * stored event's token to the server; a failed upload closes the loading dialog with its message.
 */
class MainActivityDataCallBack(val activity: MainActivity) : Callback {
    override fun onResponse(call: Call, response: Response) {
        // The body is never read, but closing the response frees its connection.
        response.close()
        // OkHttp calls back on a background thread, so the UI work is posted to the main thread.
        activity.runOnUiThread(MainActivityDataCallBackRunnable(this))
    }

    override fun onFailure(call: Call, e: IOException) {
        // On failure the loading dialog is closed and the error message is shown, on the main
        // thread.
        activity.runOnUiThread {
            activity.closeLoadingDialog()
            activity.toast(e.message)
        }
    }
}
