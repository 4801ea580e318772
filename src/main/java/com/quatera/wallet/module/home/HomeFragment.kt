/*
 * Runs the home screen: a banner carousel, the user's borrowing figures, and the loan and message
 * buttons. Setup binds the click handlers, sizes and fills the banner pager, and starts the banner
 * request. Each time the fragment becomes visible it reloads borrow info and certification state.
 * doLoan reads those cached results, so what the loan button does depends on whether those
 * requests have returned.
 */
package com.quatera.wallet.module.home

import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.draroro.base.BaseBindingFragment
import com.draroro.utils.toast
import com.quatera.wallet.R
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.DataManager
import com.quatera.wallet.api.data.Banner
import com.quatera.wallet.api.data.BorrowInfo
import com.quatera.wallet.api.data.Config
import com.quatera.wallet.api.data.UserState
import com.quatera.wallet.app.Constants.CertState
import com.quatera.wallet.databinding.FragmentHomeBinding
import com.quatera.wallet.module.borrow.BorrowApplyActivity
import com.quatera.wallet.module.home.xmlmodel.HomeXmlModel
import com.quatera.wallet.module.login.LoginActivity
import com.quatera.wallet.module.msg.MsgListActivity
import com.quatera.wallet.utils.WebActivity
import com.quatera.wallet.ui.ToastUtil
import com.orhanobut.logger.Logger
import java.util.ArrayList

class HomeFragment : BaseBindingFragment<FragmentHomeBinding>() {
    companion object {
        fun newInstance(): HomeFragment {
            val fragment = HomeFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutID() = R.layout.fragment_home

    /**
     * The listeners only forward to private methods, and binding the model also triggers the lazy
     * creation of xmlModel.
     */
    override fun initXmlModel() {
        xmlModel.loanClick = View.OnClickListener {
            doLoan()
        }
        xmlModel.msgClick = View.OnClickListener {
            doGetMsg()
        }
        binding?.xmlmodel = xmlModel


    }

    override fun initCustomView() {
        val fragment = this
        val width = resources.displayMetrics.widthPixels
        // Keeps a 954:400 banner ratio with integer division; a 1080-pixel-wide screen gives
        // 1080*400/954 = 452 pixels.
        val height = width * 400 / 954
        binding?.viewpager?.layoutParams?.height = height
        // The adapter holds no data of its own and reads bannerList on every call, so fetchBanner
        // must call notifyDataSetChanged after it replaces the list.
        binding?.viewpager?.adapter = object : PagerAdapter() {
            override fun isViewFromObject(view: View, o: Any): Boolean {
                return view == o
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = ImageView(fragment.context)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                // Glide loads each image at the pager's pixel size, and banner_bg shows while the
                // image loads, when the URL is null and when loading fails.
                Glide.with(imageView.context)
                        .load(bannerList.get(position).imgurl)
                        .apply(RequestOptions().override(width, height).placeholder(R.drawable.banner_bg).fallback(R.drawable.banner_bg).error(R.drawable.banner_bg))
                        .into(imageView)
                // The position is captured when the page is created, and the link is looked up in
                // bannerList only when the banner is clicked.
                imageView.setOnClickListener({
                    activity?.apply {
                        WebActivity.start(this, "", bannerList[position].link)
                    }
                })
                container.addView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
                // Removes the same ImageView that instantiateItem returned as the page key, which
                // isViewFromObject matches against.
                container.removeView(o as View)
            }

            override fun getCount(): Int {
                return bannerList.size
            }
        }
        fetchBanner()
        // Only the success and error callbacks of getUserState and getBorrowInfo close this
        // dialog; fetchBanner never does.
        showLoadingDialog()
    }

    /**
     * Stays null until the first successful borrow info response, and while it is null the loan
     * button does nothing once the certification checks pass.
     */
    private var borrowInfo :  BorrowInfo? =null

    override fun updateView() {
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Data refreshes only when the fragment is attached and has just been shown, not when it
        // is hidden.
        if (isAdded && !isHidden){
            Logger.i("--onHiddenChanged--onHiddenChanged---")
            getBorrowInfo()
            getUserState()
        }
    }

    val bannerList = ArrayList<Banner>()

    /**
     * Until a response arrives, doLoan checks the default UserState, so it usually sends the user
     * to tab 2.
     */
    private var userState = UserState()


    private fun getUserState(){
        // No request is made when the user is logged out, so the previous userState is kept.
        if (DataManager.instance.isLoginedIn)
            addObservable(
                    Api.instance.userState
                            .success {//认证信息
                                closeLoadingDialog()
                                userState = it
                                // Because elvis binds tighter than ==, a null code counts as 0 and
                                // clears the rejected flag; only 12005 sets it.
                                if (DataManager.instance.getCode()?:0 ==12005) {
                                    DataManager.instance.saveBeRejected(true)
                                }else{
                                    DataManager.instance.saveBeRejected(false)

                                }
                            }
                            .error {
                                closeLoadingDialog()
                            }
            )
    }

    private fun doGetMsg() {
        if(DataManager.instance.isLoginedIn){
            activity?.apply {
                MsgListActivity.start(this)
            }
        }else{
            activity?.apply {
                toast(this,getString(R.string.toast_login))
            }
            activity?.apply {
                LoginActivity.start(this)
            }
        }
    }

    //    首页借款信息
    private fun getBorrowInfo(){
        // A logged-out user still gets borrow info, requested with an empty token.
        var token =""
        if (DataManager.instance.isLoginedIn){
            token = DataManager.instance.getToken()?:""
        }
        addObservable(
                Api.instance.getBorrowInfo(token)
                        .success {
                            closeLoadingDialog()
                            borrowInfo = it
                            // toInt drops any fractional part before the yuan string is appended,
                            // so 1500.9 shows as 1500.
                            xmlModel.maxLoan.set("${it.borrowAmount.toInt()}"+getString(R.string.yuan))
                            xmlModel.canLoan.set("${it.canBorrowAmount.toInt()}"+getString(R.string.yuan))
                            xmlModel.repay.set("${it.alreadyBorrow.toInt()}"+getString(R.string.yuan))
                        }
                        .error{
                            closeLoadingDialog()

                        }
        )
    }

    private fun fetchBanner() {
        addObservable(
                Api.instance.banner
                        .success{
                            // The list is cleared and then refilled so that a reload replaces the
                            // banners instead of appending to them; on error the old banners stay.
                            bannerList.clear()
                            bannerList.addAll(it)
                            binding?.viewpager?.adapter?.notifyDataSetChanged()
                        }
                        .error{

                        }
        )
    }

    private fun doLoan() {
        if (! DataManager.instance.isLoginedIn){
            context?.apply {
                toast(this,getString(R.string.toast_login))
            }
            activity?.apply {
                LoginActivity.start(this)
            }
        }else{
            // All six certifications must be complete, otherwise the user is sent to tab 2.
            if(userState.userCert == CertState.yes
                    && userState.addrCert == CertState.yes
                    && userState.bankCert == CertState.yes
                    && userState.operatorsCert == CertState.yes
                    && userState.zmxyCert == CertState.yes
                    && userState.alipayCert == CertState.yes){
                val config:Config? = DataManager.instance.config
                //需要淘宝认证
                if (config != null && config.showTaobao == 1 && userState.taobaoCert != CertState.yes) {
                    context?.let { ToastUtil().showShort(userState.stateMark,it) }

                    (activity as MainActivity).gotoTab(2)

                }else{
                    if (borrowInfo == null){

                    }else if (borrowInfo?.canBorrowAmount?.toInt() ?: 0 ==0){
                        context?.apply {
                            toast(this,getString(R.string.toast_can_not_loan))
                        }
                    }else if (borrowInfo?.canBorrowAmount?.toInt() ?: 0 < borrowInfo?.minAmount ?:0){
                        context?.apply {
                            toast(this,getString(R.string.toast_min_loan_less))
                        }
                    }else{
                        activity?.apply {
                            BorrowApplyActivity.start(this,borrowInfo?.canBorrowAmount?.toInt() ?: 0,borrowInfo?.minAmount?:0)
                        }
                    }
                }
            }else{
                (activity as MainActivity).gotoTab(2)
            }

        }


    }
    /**
     * The model is created on first access, which happens in initXmlModel.
     */
    private val xmlModel by lazy { HomeXmlModel(null) }
}
