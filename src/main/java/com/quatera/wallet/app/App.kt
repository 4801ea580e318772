/*
 * Sets up process-wide services when the app starts and supplies a device identifier that stays
 * the same across launches. onCreate stores the App in the companion `instance`, then initialises
 * DataManager, a logger adapter, the WeChat API, Bugly crash reporting and the crawler SDK, in
 * that order. getDeviceUuid builds the identifier once, stores it in private shared preferences,
 * and returns the stored value on every later call.
 */
package com.quatera.wallet.app

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.support.multidex.MultiDexApplication
import android.telephony.TelephonyManager
import com.lorrevik.crawler.cloud.sdk.BqsCrawlerCloudSDK
import com.quatera.wallet.BuildConfig
import com.quatera.wallet.R
import com.quatera.wallet.api.DataManager
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.UUID
import kotlin.properties.Delegates

open class App : MultiDexApplication() {
    private val PREFS_FILE = "device_id.xml"
    private val PREFS_DEVICE_ID = "device_id"
    companion object {
        /**
         * Delegates.notNull throws IllegalStateException if this is read before onCreate has
         * assigned it.
         */
        var instance: App by Delegates.notNull()
    }
    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var api: IWXAPI
    override fun onCreate() {
        super.onCreate()
        // Set first so that any later step in onCreate that reads App.instance finds it already
        // assigned.
        instance = this
        DataManager.getInstance().init(this)

        Logger.addLogAdapter(object : AndroidLogAdapter() {
            // Only debug builds pass messages through this adapter, so release builds log nothing
            // through it.
            override fun isLoggable(priority: Int, tag: String?): Boolean = BuildConfig.DEBUG
        })
        //初始化微信
        api = WXAPIFactory.createWXAPI(instance, "")
        //将该app注册到微信
        api.registerApp(resources.getString(R.string.wx_appid))

        val strategy = CrashReport.UserStrategy(this)
        val channel = getString(R.string.app_name)
        val version = packageManager.getPackageInfo(packageName, 0)?.versionName
        // Passed as the debug flag to initCrashReport.
        val isDebug = false
        strategy.setAppChannel(channel)  //设置渠道
        strategy.setAppVersion(version)      //App的版本
        strategy.setAppPackageName(packageName)  //App的包名
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", isDebug, strategy)

        BqsCrawlerCloudSDK.initialize(this)

    }
    @SuppressLint("DefaultLocale", "MissingPermission")
    fun getDeviceUuid(): String? {
        var uniqueID: String? = null
        // Holding the App's lock means two threads cannot each build and store a different
        // identifier.
        synchronized(this) {
            val prefs = getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
            uniqueID = prefs.getString(PREFS_DEVICE_ID, null)
            if (uniqueID == null) {
                val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                try {
                    // A name-based UUID from the same bytes is always the same, so a given source
                    // ID yields a stable result; only the random branch changes from one install
                    // to the next.
                    val uuid = when {
                        "9774d56d682e549c" != androidId -> UUID.nameUUIDFromBytes(androidId.toByteArray(charset("utf8")))
                        else -> {
                            val deviceId = (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).deviceId
                            when {
                                deviceId != null -> UUID.nameUUIDFromBytes(deviceId.toByteArray(charset("utf8")))
                                else -> UUID.randomUUID()
                            }
                        }
                    }
                    // For example, "123e4567-e89b-12d3-a456-426614174000" becomes
                    // "123E4567E89B12D3A456426614174000", which is 32 uppercase hex characters.
                    uniqueID = uuid.toString().replace("-", "").toUpperCase()
                    prefs.edit().putString(PREFS_DEVICE_ID, uniqueID).apply()
                } catch (e: UnsupportedEncodingException) {
                    // The fallback stores a random ID in the same 32-character format.
                    val uuid = UUID.randomUUID()
                    uniqueID = uuid.toString().replace("-", "").toUpperCase()
                    prefs.edit().putString(PREFS_DEVICE_ID, uniqueID).apply()
                }

            }
        }

        return uniqueID
    }

    /**
     * Returns true only when the package name exactly matches one of these three strings.
     */
    fun isJH() = "com.xfkj.jihui" == packageName || "com.jxjc.juhaigou" == packageName || "com.lihongkeji.hcyg" == packageName

}
