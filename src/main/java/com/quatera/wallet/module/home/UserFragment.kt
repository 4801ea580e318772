/*
 * Shows the signed-in user's name and phone above a three-column grid of tiles, and drives a chain
 * of certification steps that ends in a loan application. The tiles are built from three resource
 * arrays. Each tile's click calls, by reflection, the method of this fragment named in the click
 * array. Starting the fragment or showing it again loads the user state, user info and borrow
 * info. The state sets each tile's badge and gates which step may open. An EventBus event triggers
 * a delayed state reload, and a rejection flag replaces most click actions with a dialog that
 * leads to a browser page.
 */
package com.quatera.wallet.module.home

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.databinding.ViewDataBinding
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.draroro.api.ApiException
import com.draroro.base.BaseRecyclerViewFragment
import com.draroro.base.BaseXmlModel
import com.draroro.superrecyclerview.SuperRecyclerView
import com.draroro.utils.dp2px
import com.draroro.view.DividerGridItemDecoration
import com.quatera.wallet.R
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.DataManager
import com.quatera.wallet.api.data.BorrowInfo
import com.quatera.wallet.api.data.Message
import com.quatera.wallet.api.data.UserState
import com.quatera.wallet.app.Constants
import com.quatera.wallet.databinding.FragmentUserBinding
import com.quatera.wallet.module.bank.BankActivity
import com.quatera.wallet.module.borrow.BorrowApplyActivity
import com.quatera.wallet.module.home.xmlmodel.UserItemXmlModel
import com.quatera.wallet.module.home.xmlmodel.UserXmlModel
import com.quatera.wallet.module.login.LoginActivity
import com.quatera.wallet.module.user.ContactActivity2
import com.quatera.wallet.module.user.SettingActivity
import com.sl.sellmachine.activity.UserAuthActivity
import com.quatera.wallet.utils.AppUtils
import com.quatera.wallet.ui.ToastUtil
import com.quatera.wallet.utils.DialogBulder
import com.quatera.wallet.utils.DialogUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.orhanobut.logger.Logger
import branevel.com.lmzx_android_sdk_v10.util.DialogUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UserFragment : BaseRecyclerViewFragment<FragmentUserBinding>() {
    /**
     * Bound to the layout in initXmlModel; lazy, so the same model instance serves every later
     * name and phone update.
     */
    private val xmlModel by lazy { UserXmlModel() }
    /**
     * Stays null until getBorrowInfo succeeds; doLoan does nothing while it is null.
     */
    private var borrowInfo: BorrowInfo? = null

    companion object {
        /**
         * The arguments Bundle is always empty; the fragment reads nothing from it.
         */
        fun newInstance(): UserFragment {
            val fragment = UserFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutID() = R.layout.fragment_user

    /**
     * Registration here pairs with the unregister in onDestroy, so the fragment receives onEvent
     * for its whole life between the two.
     */
    override fun initXmlModel() {
        binding?.xmlmodel = xmlModel
        EventBus.getDefault().register(this)
    }

    /**
     * Rebuilds the tiles from the name, icon and click arrays, read in parallel by index. The icon
     * and click arrays therefore need at least as many entries as the name array, and in the same
     * order.
     */
    override fun updateView() {
        val itemUserNameList = resources.getStringArray(R.array.item_user_name)
        // Copies the resource ids out of the TypedArray before recycling it, because a recycled
        // TypedArray may no longer be read.
        val itemUserIconList = context!!.resources.obtainTypedArray(R.array.item_user_icon).let { ar ->
            IntArray(ar.length()) { i -> ar.getResourceId(i, 0) }.also { ar.recycle() }
        }
        val itemUserClickList = resources.getStringArray(R.array.item_user_click)

        // Clearing first keeps a second call from appending a duplicate set of tiles.
        itemList.clear()
        for (i in itemUserNameList.indices) {
            val userItemXmlModel = UserItemXmlModel()
            userItemXmlModel.name.set(itemUserNameList[i])
            userItemXmlModel.icon.set(ContextCompat.getDrawable(context!!, itemUserIconList[i]))
            // each item invokes the method named in R.array.item_user_click
            userItemXmlModel.click = View.OnClickListener {
                try {
                    // The string must name a no-argument, non-private method declared on
                    // UserFragment, such as doBank. Any other name, or a private method, throws
                    // inside invoke; the exception is caught and printed, so the tap silently does
                    // nothing.
                    javaClass.getDeclaredMethod(itemUserClickList[i]).invoke(this@UserFragment)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            itemList.add(userItemXmlModel)
        }
        // The tile is dropped only when a config exists and its showTaobao is 0. With no config
        // loaded the Taobao tile stays, and the list keeps 11 items.
        val config = DataManager.getInstance().config
        if (null != config && 0 == config.showTaobao) {
            // Position 4 is hard-coded as the Taobao entry; this only holds while the resource
            // arrays keep that order.
            itemList.removeAt(4)
        }
        // getUserState and the click handlers read itemList by fixed index, so that list and the
        // adapter's data must stay in this order.
        baseAdapter.setData(itemList)
    }

    override fun onStart() {
        super.onStart()
        // Fills the header from the cached current user straight away; the network reloads below
        // may overwrite it.
        xmlModel.name.set(DataManager.getInstance().getCurUser()?.realName)
        xmlModel.phone.set(DataManager.getInstance().getCurUser()?.mobile)
        // Tapping the name only opens login when signed out; when signed in the listener does
        // nothing.
        xmlModel.nameClick = View.OnClickListener {
            if (!DataManager.getInstance().isLoginedIn) {
                LoginActivity.start(activity)
            }
        }
        // The three requests are started together and are not chained; each success updates its
        // own part of the screen independently.
        getUserState()
        getUserInfo()
        getBorrowInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping pending Handler callbacks stops a delayed getUserState from running after the
        // fragment is gone.
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Covers tab switches that hide and show the fragment without a new onStart. The same
        // reload runs only when the fragment becomes visible again.
        if (isAdded && !isHidden) {
            xmlModel.name.set(DataManager.getInstance().getCurUser()?.realName)
            xmlModel.phone.set(DataManager.getInstance().getCurUser()?.mobile)
            getUserState()
            getUserInfo()
            getBorrowInfo()
        }
    }

    private fun getUserInfo() {
        if (DataManager.getInstance().isLoginedIn) {
            // Only runs when signed in. On success it rereads name and phone from DataManager's
            // current user rather than from the response. The host activity is cast to
            // MainActivity, so this fragment must be hosted there or the cast throws.
            addObservable(Api.getInstance().userInfo
                    .success { userInfo ->
                        xmlModel.name.set(DataManager.getInstance().getCurUser()?.realName)
                        xmlModel.phone.set(DataManager.getInstance().getCurUser()?.mobile)
                        // the WeChat service tile's text
                        reqWxMsg()
                    }.error { }
            )

            (activity as MainActivity).initBqs()
        }
    }

    /**
     * Holds the WeChat id cut out by reqWxMsg; doWxCS copies it to the clipboard.
     */
    var wxMsg: String? = ""
    /**
     * Set by getUserState when DataManager reports code 12005. While true, most step handlers show
     * the rejection dialog instead of their normal action.
     */
    var beRejected = false

    /**
     * Signed out, it resets every tile without a network call. Signed in, it fetches the state and
     * writes each certification into its tile.
     */
    fun getUserState() {
        if (!DataManager.getInstance().isLoginedIn) {
            // Clears the phone and shows the login prompt in place of the name, so the header
            // invites signing in.
            xmlModel.phone.set("")
            xmlModel.name.set(getString(R.string.clickLogin))
            itemList.forEach { item ->
                item.state.set(0)
                item.isShow.set(false)
            }
        } else {
            // All badges are shown first; the success handler below then hides the tiles that
            // carry no certification.
            itemList.forEach { item ->
                item.isShow.set(true)
            }
            addObservable(Api.getInstance().userState
                    .success { userState ->
                        beRejected = false
                        this.userState = userState
                        if (Constants.CertState.yes == userState.userCert) {
                            // A state of 2 marks a passed certification on the tile; the first
                            // three certifications are reduced to 0 or 2, while the others take
                            // the server value as it comes.
                            itemList[0].state.set(2)
                        } else {
                            itemList[0].state.set(0)
                        }
                        if (Constants.CertState.yes == userState.addrCert) {
                            itemList[1].state.set(2)
                        } else {
                            itemList[1].state.set(0)
                        }
                        if (Constants.CertState.yes == userState.bankCert) {
                            itemList[2].state.set(2)
                        } else {
                            itemList[2].state.set(0)
                        }
                        // the tiles after Taobao (4) sit one place earlier when updateView has dropped it
                        val gone = if (itemList.size == 11) 0 else 1
                        // With 11 tiles, gone is 0 and Zhima sits at 5 and Alipay at 9. With 10
                        // tiles, gone is 1, so Zhima is at 4 and Alipay at 8, and the Taobao write
                        // is skipped.
                        itemList[3].state.set(userState.operatorsCert)
                        if (0 == gone) itemList[4].state.set(userState.taobaoCert)
                        itemList[5 - gone].state.set(userState.zmxyCert)
                        itemList[9 - gone].state.set(userState.alipayCert)
                        // The tiles that are no certification have their badge hidden on every
                        // successful state load, even though the loop above showed all items.
                        itemList[6 - gone].isShow.set(false)
                        itemList[7 - gone].isShow.set(false)
                        itemList[8 - gone].isShow.set(false)
                        itemList[10 - gone].isShow.set(false)

                        // The code is read from DataManager rather than from userState, and the
                        // dialog opens straight away on each load that sees it.
                        if (12005 == DataManager.getInstance().getCode()) {
                            beRejected = true
                            showDialog()
                        }
                    }
                    .error {
                        // A failed load leaves userState and beRejected from the previous success,
                        // so clicks keep gating on the old values.
                        Logger.i("getuserstate:${it.code};${it.message}")
                    })
        }
    }

    /**
     * Holds defaults until the first successful load, so a click before then is judged against an
     * empty state.
     */
    private var userState = UserState()
    private val handler = Handler()

    // Int? so that the parameter is an Integer: EventBus matches the posted boxed Integer by class, and a
    // primitive int parameter never receives it.
    @Subscribe
    fun onEvent(what: Int?) {
        // Event 100 refreshes the user state after a 3 second delay, presumably giving the server
        // time to record a finished certification. The Handler is bound to the main looper, where
        // the fragment is made, and forgets the refresh when the fragment is destroyed.
        when (what) {
            100 -> {
                handler.postDelayed({
                    getUserState()
                }, 3000)
            }
            else -> {
            }
        }
    }

    /**
     * The dialog's one button runs addRefuseClick(0), which opens the browser once the server call
     * succeeds.
     */
    private fun showDialog() {
        DialogUtils.showMsgNoTitle(context,
                resources.getString(R.string.reject_content),//内容
                null,
                DialogBulder.OnDialogButtonClickListener { _, _, _, _, _, _ ->
                    addRefuseClick(0)
                },
                false,
                resources.getString(R.string.reject_sure),//确定
                "",
                false
        )
    }

    /**
     * Only the state 0 success opens the browser; the error branch just logs, so a failed call
     * leaves the user on the dialog's result with nothing opened.
     */
    private fun addRefuseClick(state: Int) {
        addObservable(Api.getInstance()
                .addRefuseClick(state)
                .success {
                    if (0 == state) {
                        // Builds the link by appending the current user's mobile as a query
                        // parameter to the URL held by DataManager.
                        AppUtils.startBrowser(activity, DataManager.getInstance().getUrl_Android() + "&mobile=" + DataManager.getInstance().getCurUser()?.mobile)
                    }
                }
                .error {
                    Logger.i("addRefuseClick:${it.message}")
                })
    }

    /*********************用户信息列表 */
    private val itemList = ArrayList<UserItemXmlModel>()

    /**
     * Runs updateView only after the base class has set up the RecyclerView, so the adapter exists
     * when setData is called.
     */
    override fun initRecycleView() {
        super.initRecycleView()
        updateView()
    }

    /*********************RECYCLER VIEW */
    override fun initItemDecoration(): RecyclerView.ItemDecoration? {
        // Uses the devide color as the divider drawable, drawn 1 dp thick between grid cells.
        val dividerDrawable = ContextCompat.getDrawable(context!!, R.color.devide)
        return DividerGridItemDecoration(context!!, dividerDrawable, context!!.dp2px(1f))
    }

    /**
     * Three columns, so the 11 or 10 tiles fill rows of three with a partial last row.
     */
    override fun initLayoutManager() = GridLayoutManager(context, 3)

    /**
     * Requires the binding to be set; called before binding exists, the non-null assertion throws.
     */
    override fun getRecyclerView(): SuperRecyclerView = binding?.recyclerView!!

    override fun getItemLayoutID() = R.layout.item_user

    /**
     * Every item in the list is a UserItemXmlModel, which the cast treats as a BaseXmlModel.
     */
    override fun initItemXmlModel(item: Any?, binding: ViewDataBinding) = item as BaseXmlModel

    /*********************click */
    private fun isLogin(): Boolean {
        // Used as a guard by every step handler: when signed out it toasts, opens login, and
        // returns false so the caller stops.
        if (!DataManager.getInstance().isLoginedIn) {
            ToastUtil().showShort(getString(R.string.toast_login), context)
            LoginActivity.start(getActivity())
            return false
        }
        return true
    }

    /**
     * First step of the chain. In progress or failed shows the rejection dialog or the server's
     * stateMark. Any other state, a passed one included, opens the auth activity again.
     */
    fun doUserAuth() {
        if (isLogin()) {
            when (userState.userCert) {
                Constants.CertState.ing -> {
                    if (beRejected) {
                        showDialog()
                    } else {
                        ToastUtil().showShort(userState.stateMark, context)
                    }
                }
                Constants.CertState.fail -> {
                    if (beRejected) {
                        showDialog()
                    } else {
                        ToastUtil().showShort(userState.stateMark, context)
                    }
                }
                else -> {
                    UserAuthActivity.start(activity!!)
                }
            }
        }
    }

    /**
     * Needs a passed user certification. A contact step that has already passed only toasts; one
     * in progress shows stateMark; otherwise the contact screen opens.
     */
    fun doContact() {
        if (isLogin()) {
            if (beRejected) {
                showDialog()
            } else if (userState.userCert != Constants.CertState.yes) {
                ToastUtil().showShort(userState.stateMark, context)
            } else {
                when (userState.addrCert) {
                    Constants.CertState.yes -> {
                        ToastUtil().showShort(getString(R.string.toast_contact_auth_pass), context)
                    }
                    Constants.CertState.ing -> {
                        if (beRejected) {
                            showDialog()
                        } else {
                            ToastUtil().showShort(userState.stateMark, context)
                        }
                    }
                    else -> {
                        ContactActivity2.start(getActivity())
                    }
                }
            }
        }
    }

    /**
     * Needs a passed contact step. The bank screen receives the current bank state, so it opens
     * even after the bank step has passed.
     */
    fun doBank() {
        if (isLogin()) {
            if (beRejected) {
                showDialog()
            } else if (userState.addrCert != Constants.CertState.yes) {
                ToastUtil().showShort(userState.stateMark, context)
            } else {
                BankActivity.start(getActivity()!!, userState.bankCert)
            }
        }
    }

    /**
     * Needs a passed bank step. The operator flow is started by the host MainActivity only when
     * the operator state is none of passed, in progress or failed.
     */
    fun doOperatorAuth() {
        if (isLogin()) {
            if (beRejected) {
                showDialog()
            } else if (userState.bankCert != Constants.CertState.yes) {
                ToastUtil().showShort(userState.stateMark, context)
            } else {
                when (userState.operatorsCert) {
                    Constants.CertState.yes -> {
                        ToastUtil().showShort(getString(R.string.toast_operate_auth_pass), context)
                    }
                    Constants.CertState.ing -> {
                        if (beRejected) {
                            showDialog()
                        } else {
                            ToastUtil().showShort(userState.stateMark, context)
                        }
                    }
                    // A failed operator state shows the toast_auth_ing message and does not
                    // restart the flow.
                    Constants.CertState.fail -> {
                        ToastUtil().showShort(getString(R.string.toast_auth_ing), context)
                    }
                    else -> {
                        (activity as MainActivity).startMobileCarrie()
                    }
                }
            }
        }
    }

    /**
     * Reached only while the Taobao tile exists.
     */
    fun doTaobao() {
        if (isLogin()) {
            if (beRejected) {
                showDialog()
            } else if (userState.operatorsCert != Constants.CertState.yes && userState.operatorsCert != Constants.CertState.fail) {
                ToastUtil().showShort(userState.stateMark, context)
            } else {
                when (userState.taobaoCert) {
                    Constants.CertState.yes -> {
                        ToastUtil().showShort(getString(R.string.toast_taobao_auth_pass), context)
                    }
                    Constants.CertState.ing -> {
                        if (beRejected) {
                            showDialog()
                        } else {
                            ToastUtil().showShort(userState.stateMark, context)
                        }
                    }
                    Constants.CertState.fail -> {
                        ToastUtil().showShort(getString(R.string.toast_auth_ing), context)
                    }
                    else -> {
                        (activity as MainActivity).startTaobao()
                    }
                }
            }
        }
    }

    /**
     * Example: with Taobao kept (11 tiles) and taobaoCert still in progress, the stateMark toast
     * shows and the method returns before the Zhima state is checked.
     */
    fun doZMXY() {
        if (isLogin()) {
            if (beRejected) {
                showDialog()
            } else {
                // A size of 11 means the Taobao item was kept, so this step must follow Taobao;
                // otherwise it follows the operator step, where a failed operator check also lets
                // it through.
                if (itemList.size == 11) {
                    if (userState.taobaoCert != Constants.CertState.yes) {
                        ToastUtil().showShort(userState.stateMark, context)
                        return
                    }
                } else {
                    if (userState.operatorsCert != Constants.CertState.yes && userState.operatorsCert != Constants.CertState.fail) {
                        ToastUtil().showShort(userState.stateMark, context)
                        return
                    }
                }
                when (userState.zmxyCert) {
                    Constants.CertState.yes -> {
                        ToastUtil().showShort(getString(R.string.toast_zmxy_auth_pass), context)
                    }
                    Constants.CertState.ing -> {
                        if (beRejected) {
                            showDialog()
                        } else {
                            ToastUtil().showShort(userState.stateMark, context)
                        }
                    }
                    Constants.CertState.fail -> {
                        ToastUtil().showShort(getString(R.string.toast_auth_ing), context)
                    }
                    else -> {
                        (activity as MainActivity).startZmxy()
                    }
                }
            }
        }
    }

    /**
     * Needs a passed Zhima step; the Alipay flow starts only from a state that is none of passed,
     * in progress or failed.
     */
    fun doAli() {
        if (isLogin()) {
            if (beRejected) {
                showDialog()
            } else if (userState.zmxyCert != Constants.CertState.yes) {
                ToastUtil().showShort(userState.stateMark, context)
            } else {
                when (userState.alipayCert) {
                    Constants.CertState.yes -> {
                        ToastUtil().showShort(getString(R.string.toast_zhifubao_auth_pass), context)
                    }
                    Constants.CertState.ing -> {
                        if (beRejected) {
                            showDialog()
                        } else {
                            ToastUtil().showShort(userState.stateMark, context)
                        }
                    }
                    Constants.CertState.fail -> {
                        ToastUtil().showShort(getString(R.string.toast_auth_ing), context)
                    }
                    else -> {
                        (activity as MainActivity).startZhifubao()
                    }
                }
            }
        }
    }

    /**
     * Every one of the six certifications must have passed, even though the Taobao and Zhima gates
     * let a failed operator step through.
     */
    fun doLoan() {
        if (isLogin()) {
            if (beRejected) {
                showDialog()
            } else if (userState.userCert != Constants.CertState.yes ||
                    userState.addrCert != Constants.CertState.yes ||
                    userState.bankCert != Constants.CertState.yes ||
                    userState.operatorsCert != Constants.CertState.yes ||
                    userState.zmxyCert != Constants.CertState.yes ||
                    userState.alipayCert != Constants.CertState.yes) {
                ToastUtil().showShort(userState.stateMark, context)
            } else if (null != DataManager.getInstance().config
                    && 1 == DataManager.getInstance().config!!.showTaobao
                    && userState.taobaoCert != Constants.CertState.yes) {
                // Taobao is also required when a config exists with showTaobao 1. With no config,
                // Taobao is not checked here even though its tile is shown.
                ToastUtil().showShort(userState.stateMark, context)
            } else {
                // Until getBorrowInfo has stored a result, the tap falls through this empty branch
                // and nothing happens.
                if (null == borrowInfo) {

                } else if (0 == borrowInfo?.canBorrowAmount?.toInt() ?: 0) {
                    // A missing amount counts as 0, so it also gives the cannot-loan toast.
                    ToastUtil().showShort(getString(R.string.toast_can_not_loan), context)
                } else if ((borrowInfo?.canBorrowAmount?.toInt() ?: 0) < (borrowInfo?.minAmount ?: 0)) {
                    // Example: canBorrowAmount 500 with minAmount 1000 gives 500 < 1000, so the
                    // below-minimum toast shows instead of the form.
                    ToastUtil().showShort(getString(R.string.toast_min_loan_less), context)
                } else {
                    // Passes the available amount and the minimum, both as Ints, to the
                    // application screen.
                    BorrowApplyActivity.start(getActivity()!!, borrowInfo?.canBorrowAmount?.toInt() ?: 0, borrowInfo?.minAmount ?: 0)
                }
            }
        }
    }

    /**
     * Called after user info loads. The current user's userId must be non-null, or the assertion
     * throws before the request is made.
     */
    private fun reqWxMsg() {
        addObservable(Api.getInstance()
                .getPayInformation(DataManager.getInstance().getCurUser()?.userId!!)
                .success { r: Message ->
                    wxText = r.articleText
                    // the WeChat id sits between the full-width colon and the full stop
                    val start = wxText?.indexOf("：")!! + 1
                    // Example: for "WeChat：abc。", start is 7 and end is 10, so wxMsg becomes
                    // "abc". With no colon, indexOf gives -1 and start becomes 0.
                    val end = wxText?.indexOf("。")
                    wxMsg = wxText?.substring(start, end!!)
                }
                .error { r: ApiException ->

                })
    }

    /**
     * 复制信息到粘贴板
     */
    fun putTextIntoClip(context: Context, str: String) {
        // Replaces the primary clip with plain text labelled "wx".
        val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText("wx", str))
    }

    var wxText: String? = null
    /**
     * Shows the full article text and copies only the parsed id when the button is tapped.
     */
    fun doWxCS() {
        AlertDialog.Builder(context!!)
                .setTitle("提示")
                .setMessage(wxText)
                .setPositiveButton("复制微信号") { dialog, which ->
                    putTextIntoClip(context!!, wxMsg!!)
                }
                .setCancelable(true).show()

    }

    fun doCS() {
        // Asks for CALL_PHONE on each tap; the result arrives asynchronously in the subscriber
        // below.
        val rxPermissions = RxPermissions(getActivity())
        rxPermissions.request(Manifest.permission.CALL_PHONE)//拨打电话权限
            .subscribe({ aBoolean ->
                if (aBoolean!!) {
                    // The number comes from DataManager's config; NEW_TASK is set on the dial
                    // intent.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + DataManager.getInstance().config?.callnumber))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                } else {
                    // The subscriber gets false for any denial, so this dialog also shows after a
                    // plain, one-time denial.
                    Logger.e("Denied permission without ask never again,Need to go to the settings")
                    DialogUtil.showAlertDialog(context, true, "提示", "通话权限未开启，请去设置中打开", "前往", "拒绝", DialogInterface.OnClickListener
                    { dialog, which ->
                        try {
                            // Opens this app's system details page so the user can grant the
                            // permission; any failure to start it is swallowed.
                            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse("package:" + activity!!.packageName)))
                        } catch (e: Exception) {

                        }

                    }, null).show()
                }
            })
    }

    fun doSetting() {
        SettingActivity.start(getActivity()!!)
    }

    /**
     * Runs signed in or not; signed out, it sends an empty token.
     */
    private fun getBorrowInfo() {
        var token = ""
        if (DataManager.getInstance().isLoginedIn) {
            token = DataManager.getInstance().getToken() ?: ""
        }
        addObservable(Api.getInstance()
                .getBorrowInfo(token)
                .success {
                    // The loading dialog is closed on both success and error, so a failed request
                    // never leaves it open.
                    closeLoadingDialog()
                    borrowInfo = it
                }.error {
                    closeLoadingDialog()
                })
    }
}
