/*
 * Runs the sign-up screen: the register and send-code listeners read the fields bound through
 * RegisterXmlModel, check them locally, and only then call Api. A successful code request starts a
 * 60-second CodeTimer, which controls the send button's enabled state and label through the same
 * model. A successful registration returns the phone and password to the caller as the activity
 * result and closes the screen. The timer is kept in a field so onDestroy can cancel it.
 */
package com.quatera.wallet.module.login

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import com.draroro.api.ApiException
import com.draroro.base.BaseBindingActivity
import com.draroro.utils.hideSoftKeyboard
import com.draroro.utils.isMobileNo
import com.draroro.utils.toast
import com.quatera.wallet.R
import com.quatera.wallet.api.Api
import com.quatera.wallet.api.DataManager
import com.quatera.wallet.app.App
import com.quatera.wallet.databinding.ActivityRegisterBinding
import com.quatera.wallet.module.login.xmlmodel.RegisterXmlModel
import io.reactivex.functions.Consumer
import java.util.Locale
import java.util.regex.Pattern

class RegisterActivity : BaseBindingActivity<ActivityRegisterBinding>() {
    companion object {
        fun start(activity: Activity) {
            // The caller must match request code 1 in onActivityResult to receive the phone and
            // password that are set on success.
            activity.startActivityForResult(Intent(activity, RegisterActivity::class.java), 1)
        }
    }

    private val xmlModel by lazy { RegisterXmlModel() }
    private var codeTimer: CountDownTimer? = null

    override fun getLayoutID(): Int {
        return R.layout.activity_register
    }

    override fun initIntentData() {
    }

    override fun initXmlModel() {
        // Sets the label before binding, so the plain send-code text shows until a timer tick
        // replaces it.
        xmlModel.codeDes.set(App.instance.getString(R.string.sendCode))

        xmlModel.registerClick = View.OnClickListener {
            val phone = xmlModel.phone.get().toString()
            val password = xmlModel.password.get().toString()
            val confirmPassword = xmlModel.confirmPassword.get().toString()
            val code = xmlModel.code.get().toString()
            val email = xmlModel.email.get().toString()
            doRegister(phone, password, confirmPassword, code, email)
        }

        // The email field shows only when the loaded config has needEmail equal to 1; a null
        // config compares as not equal, so the field stays hidden.
        xmlModel.emailVisible.set(DataManager.instance.config?.needEmail == 1)
        xmlModel.sendCodeClick = View.OnClickListener {
            doSendCode(xmlModel.phone.get().toString())
        }

        xmlModel.gobackToLogin = View.OnClickListener { finish() }

        // binding is nullable, so if it does not exist yet the model is never attached.
        binding?.xmlmodel = xmlModel
    }

    private fun doRegister(phone: String,
                           password: String,
                           confirmPassword: String,
                           code: String,
                           email: String) {
        // Checks run in a fixed order and only the first failure is toasted; for example, an empty
        // code with mismatched passwords reports the missing code.
        if (TextUtils.isEmpty(phone)) {
            toast(getString(R.string.toast_please_input_phone))
        } else if (!phone.isMobileNo()) {
            toast(getString(R.string.toast_please_input_phone_error))
        } else if (TextUtils.isEmpty(code)) {
            toast(getString(R.string.toast_please_input_validateCode))
        } else if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            toast(getString(R.string.toast_please_input_password))
        } else if (!password.contentEquals(confirmPassword)) {
            toast(getString(R.string.toast_please_input_password_not_same))
        } else if (xmlModel.emailVisible.get() && !isEmail(email)) {
            toast("请输入正确的邮箱")
        } else {
            hideSoftKeyboard(currentFocus)
            showLoadingDialog()
            // Only the email is trimmed; the phone and password are sent as typed.
            addObservable(Api.instance
                    .register(phone, password, code, email.trim())
                    .success(Consumer {
                        closeLoadingDialog()
                        // Hand the new credentials back to the login screen
                        setResult(Activity.RESULT_OK, Intent()
                                .putExtra("phone", phone)
                                .putExtra("password", password))
                        finish()
                    })
                    .error(Consumer<ApiException> {
                        closeLoadingDialog()
                        toast(it?.message)
                    }))
        }
    }

    private fun doSendCode(phone: String) {
        if (TextUtils.isEmpty(phone)) {
            toast(getString(R.string.toast_please_input_phone))
        } else if (!phone.isMobileNo()) {
            toast(getString(R.string.toast_please_input_phone_error))
        } else {
            showLoadingDialog()
            addObservable(Api.instance
                    .getRegisterCode(phone)
                    .success(Consumer {
                        closeLoadingDialog()
                        // 60 * 1000 ms with 1000 ms ticks gives about one label update per second
                        // for a minute.
                        codeTimer = CodeTimer(60 * 1000, 1000).start()
                    })
                    .error(Consumer<ApiException> {
                        closeLoadingDialog()
                        toast(it?.message)
                    }))
        }
    }

    override fun onDestroy() {
        // Stops pending callbacks from updating the model after the screen is gone.
        codeTimer?.cancel()
        super.onDestroy()
    }

    private fun isEmail(string: String): Boolean {
        if (Pattern.matches("^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}\$", string)) {
            return true
        }
        return false
    }

    // Disables the send-code button and shows the remaining seconds until it can be used again
    inner class CodeTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            xmlModel.isSendBtnEnable.set(true)
            xmlModel.codeDes.set(App.instance.getString(R.string.sendCode))
        }

        override fun onTick(millisUntilFinished: Long) {
            xmlModel.isSendBtnEnable.set(false)
            // Integer division truncates to whole seconds; for example, 59400 ms shows 59.
            xmlModel.codeDes.set(String.format(Locale.getDefault(), App.instance.getString(R.string.sendCodeFormat), millisUntilFinished.toInt() / 1000))
        }
    }
}
