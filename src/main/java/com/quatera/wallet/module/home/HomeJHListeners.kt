package com.quatera.wallet.module.home

import android.content.DialogInterface
import android.view.View
import com.draroro.api.ApiException
import com.orhanobut.logger.Logger
import com.quatera.wallet.utils.WebActivity
import io.reactivex.functions.Consumer

/** A banner page of the JH home tab: opens the banner's link. */
class ItemClickListener(private val fragment: HomeJHFragment, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A tap after the fragment has left its activity does nothing.
        val activity = fragment.activity ?: return
        // The position is read at click time, so bannerList must still hold that index. The page
        // title is left empty.
        WebActivity.start(activity, "", fragment.bannerList[position].link)
    }
}

/** The dialog's cancel button: closes the dialog. */
class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}

/** The banners could not be loaded: the pager stays empty. */
class FetchBannerError : Consumer<ApiException> {
    override fun accept(e: ApiException) {
        // The error is only logged, and the user sees no message.
        Logger.w("banner: " + e.message)
    }
}
