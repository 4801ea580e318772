package com.quatera.wallet.api

import com.draroro.api.ApiObservable
import com.quatera.wallet.R
import com.quatera.wallet.api.data.AlipayCertMsg
import com.quatera.wallet.api.data.Bank
import com.quatera.wallet.api.data.BankCheckResult
import com.quatera.wallet.api.data.Banner
import com.quatera.wallet.api.data.Borrow
import com.quatera.wallet.api.data.BorrowInfo
import com.quatera.wallet.api.data.BorrowInfoJH
import com.quatera.wallet.api.data.ClientVersion
import com.quatera.wallet.api.data.Config
import com.quatera.wallet.api.data.DepositRate
import com.quatera.wallet.api.data.Message
import com.quatera.wallet.api.data.PhoneProduct
import com.quatera.wallet.api.data.Response
import com.quatera.wallet.api.data.User
import com.quatera.wallet.api.data.UserState
import com.quatera.wallet.app.App
import com.quatera.wallet.app.Constants

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import java.io.File

/**
 * The loan server's calls. Each member returns an ApiObservable that a screen's addObservable
 * runs: the request on an IO thread, the success/error consumers on the main thread. Replies whose
 * code is not a success become an ApiException. The server address is the string resource
 * server_url; authenticated calls send the saved token as `token`.
 */
class Api private constructor() {

    private val service: ApiService = Retrofit.Builder()
            .baseUrl(App.instance.getString(R.string.server_url).trimEnd('/') + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)

    companion object {
        @JvmField
        val instance = Api()

        @JvmStatic
        fun getInstance() = instance
    }

    private fun <T> call(flowable: Flowable<T>) =
            ApiObservable(flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()))

    private fun token() = DataManager.instance.getToken() ?: ""

    private fun params(vararg pairs: Pair<String, Any?>): Map<String, String> =
            pairs.associate { it.first to (it.second?.toString() ?: "") }

    private fun withToken(vararg pairs: Pair<String, Any?>) = params("token" to token(), *pairs)

    private fun <T> Flowable<Response<T>>.checked() = map(CheckSuccessFunction<T>())

    /** The reply's object, or `default` when it has none. */
    private fun <T : Any> Flowable<Response<T>>.obj(default: () -> T): Flowable<T> = checked().map { it.o ?: default() }

    /** The reply's rows. */
    private fun <T> Flowable<Response<T>>.rows(): Flowable<ArrayList<T>> = checked().map { it.row ?: it.list ?: ArrayList() }

    private fun text(value: String) = RequestBody.create(MediaType.parse("text/plain"), value)

    // ---- account

    fun login(username: String, password: String) =
            call(service.login(params("phone" to username, "password" to password)).checked().map(LoginFunction(username, password)))

    fun register(phone: String, password: String, code: String, email: String) =
            call(service.register(params("phone" to phone, "password" to password, "code" to code, "email" to email)).obj { Any() })

    fun getRegisterCode(phone: String) =
            call(service.getcode(params("phone" to phone, "type" to Constants.ValidateCode.Register)).obj { Any() })

    fun getForgotPasswordCode(phone: String) =
            call(service.getcode(params("phone" to phone, "type" to Constants.ValidateCode.ForgotPassword)).obj { Any() })

    /** Sets a new password for a forgotten one, proven by the SMS code (/api/user/resetpass). */
    fun updatePass(phone: String, password: String, code: String) =
            call(service.resetPass(params("phone" to phone, "password" to password, "code" to code)).obj { Any() })

    /** Changes the logged-in user's password (/api/user/updatepass). */
    fun resetPass(newPassword: String, oldPassword: String) =
            call(service.updatePass(withToken("password" to newPassword, "oldpassword" to oldPassword)).obj { Any() })

    /** Certification states; a rejected user's code 12005 (and code error) still arrives as success. */
    val userState: ApiObservable<UserState>
        get() = call(service.getUserState(withToken()).map { CheckSuccess3Function.apply(it); it }.map(GetUserStateFunction))

    /** The user's profile, stored as the current user. */
    val userInfo: ApiObservable<User>
        get() = call(service.getUserInfo(withToken()).obj { User() }.doOnNext { DataManager.instance.setCurUser(it) })

    fun addRefuseClick(state: Int) =
            call(service.addRefuseClick(withToken("state" to state)).checked().map(AddRefuseClickFunction))

    // ---- app

    fun getConfig() = call(service.getConfig(params()).checked().map(GetConfigFunction))

    fun getVersion(packageName: String) =
            call(service.getVersion(params("packageName" to packageName)).obj { ClientVersion() })

    fun getH5() = call(service.getH5(withToken()).checked().map(GetH5Function))

    val banner: ApiObservable<ArrayList<Banner>>
        get() = call(service.getBanner(params()).rows())

    fun feedBack(content: String) = call(service.feedBack(withToken("content" to content)).obj { Any() })

    // ---- loans

    fun getBorrowInfo(token: String) = call(service.getBorrowInfo(params("token" to token)).obj { BorrowInfo() })

    fun getBorrows(token: String) = call(service.getBorrows(params("token" to token)).rows())

    fun getBorrowDetail(id: Long) = call(service.getBorrowDetail(withToken("id" to id)).obj { Borrow() })

    fun getDepositRate() = call(service.getDepositRate(withToken()).obj { DepositRate() })

    /** Applies for a loan of `amount`, sending the signed contract `file`. */
    fun applyLoan(amount: String, client: String, file: File): ApiObservable<Any> {
        val parts = mapOf(
                "token" to text(token()),
                "amount" to text(amount),
                "client" to text(client),
                "file\"; filename=\"${file.name}" to RequestBody.create(MediaType.parse("application/octet-stream"), file))
        return call(service.applyBorrow(parts).obj { Any() })
    }

    val adRong: ApiObservable<BorrowInfoJH>
        get() = call(service.getAdRong(withToken()).obj { BorrowInfoJH() })

    fun getProducts(brand: String) = call(service.getProducts(withToken("brand" to brand)).rows())

    fun savePhoneData(name: String?, color: String?, memorySize: String?, id: String, imei: String) =
            call(service.savePhoneData(withToken("name" to name, "color" to color, "memorySize" to memorySize, "productId" to id, "imei" to imei)).obj { Any() })

    fun getEcpssPay() = call(service.ecpssPay().map { CheckSuccess2Function.apply(it); it }.map(GetEcpssPayFunction))

    // ---- bank cards

    val myBank: ApiObservable<ArrayList<Bank>>
        get() = call(service.getMyBank(withToken()).rows())

    fun checkBankNo(number: String) = call(service.checkBankNo(withToken("bankNo" to number)).obj { BankCheckResult() })

    fun registerBankNo(number: String, type: String, name: String) =
            call(service.registerBankNo(withToken("bankNo" to number, "bankName" to type, "realName" to name)).obj { BankCheckResult() })

    fun delBank(number: String) = call(service.delBank(withToken("bankNo" to number)).obj { Any() })

    // ---- contacts

    /** Uploads the user's contacts: a JSON array of {"name", "phone"}. */
    fun uploadAddress(contacts: String) = call(service.uploadAddress(withToken("contacts" to contacts)).obj { Any() })

    // ---- articles (messages)

    fun getArticleUnRead(userId: Long) = call(service.getArticleUnRead(userId).obj { Message() })

    fun getArticleList_msg(userId: Long, pageIndex: Int) =
            call(service.getArticleList_msg(userId, Constants.PageSize, pageIndex, "").rows())

    fun getArticleById(articleId: Int, userId: Long) = call(service.getArticleById(articleId, userId).obj { Message() })

    fun getPayInformation(userId: Long) = call(service.getPayInformation(userId).obj { Message() })

    // ---- credit-report SDK results

    /** The carrier report's result; `taskToken` is the report SDK's task token. */
    fun sendMobleCode(code: String, message: String, taskToken: String?) =
            call(service.sendMobleCode(withToken("code" to code, "message" to message, "taskToken" to taskToken)).obj { Any() })

    /** The Taobao report's result; `taskToken` is the report SDK's task token. */
    fun sendTaoBaoCode(code: String, message: String, taskToken: String?) =
            call(service.sendTaoBaoCode(withToken("code" to code, "message" to message, "taskToken" to taskToken)).obj { Any() })

    fun sendZhiFuBaoCode(code: String, message: String, taskId: String) =
            call(service.sendZhiFuBaoCode(withToken("code" to code, "message" to message, "taskId" to taskId)).obj { Any() })

    fun sendTaoBao(userId: Long?, type: Int) =
            call(service.sendTaoBao(withToken("userId" to userId, "type" to type)).checked().map(SendTaoBaoFunction))

    fun bqsSend(type: Int) = call(service.bqsSend(withToken("type" to type)).checked().map(BqsSendFunction))

    fun getAlipayCertMsg() = call(service.getAlipayCertMsg(withToken()).obj { AlipayCertMsg() })
}
