/*
 * Runs an authorization screen for the one service named by the "serviceId" intent extra. onCreate
 * looks up the views, wires the listeners, applies the SDK theme and calls checkConfig.
 * checkConfig reads the cached LoginInfo. When none is cached it starts a ConfigFetcher on a new
 * thread, and that fetcher's success callback calls checkConfig again. Once a config exists,
 * showWebContent trims the login-type popup to the entries in getRequiredFields and starts the web
 * view at selectedLoginIndex. Login callbacks, the back button and a disabled service all end in
 * finishWithResult, which reports a result code before finishing.
 */
package com.lorrevik.crawler.cloud.sdk.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrevik.crawler.cloud.sdk.BqsCrawlerCloudSDK;
import com.lorrevik.crawler.cloud.sdk.BqsParams;
import com.lorrevik.crawler.cloud.sdk.OnLoginResultListener;
import com.lorrevik.crawler.cloud.sdk.R;
import com.lorrevik.crawler.cloud.sdk.LoginInfoCache;
import com.lorrevik.crawler.cloud.sdk.ServiceId;
import com.lorrevik.crawler.cloud.sdk.model.LoginInfo;
import com.lorrevik.crawler.cloud.sdk.exception.SdkException;
import com.lorrevik.crawler.cloud.sdk.task.ConfigFetcher;
import com.lorrevik.crawler.cloud.sdk.task.ConfigListener;
import com.lorrevik.crawler.cloud.sdk.task.RequestTask;
import com.lorrevik.crawler.cloud.sdk.util.CloudHelper;
import com.lorrevik.crawler.cloud.sdk.util.Logger2;
import com.lorrevik.crawler.cloud.sdk.ui.widget.CrawlerCloudWebView;
import com.lorrevik.crawler.cloud.sdk.ui.widget.StateView;
import com.lorrevik.crawler.cloud.sdk.ui.widget.LoginPopup;
import com.lorrevik.crawler.cloud.sdk.ui.widget.LoginStatusListener;
import com.lorrevik.crawler.cloud.sdk.ui.widget.progress.NumberProgressBar;

import java.util.List;

import org.json.JSONObject;

/**
 * This one object receives its own clicks, web-view login results, config-fetch callbacks, the
 * state view's retry taps and one-key login results, so every outcome of the flow lands back here.
 */
public class CrawlerCloudActivity extends Activity implements View.OnClickListener, OnLoginResultListener, ConfigListener,
        StateView.OnRetryClickListener, LoginStatusListener.LoginResultCallback {

    private ImageView backButton;
    private StateView stateView;
    private TextView titleView;
    private TextView loginTypeView;
    private RelativeLayout titleBar;
    private View rightDivider;
    private ImageView refreshButton;
    private CrawlerCloudWebView webView;
    private NumberProgressBar progressBar;
    private LoginPopup loginPopup;
    private TextView quickLoginView;
    private TextView pwdLoginView;
    private TextView siteLoginView;

    /**
     * Kept so that onDestroy can cancel a fetch still running on its background thread; each
     * requestConfig call replaces it.
     */
    private ConfigFetcher configTask;
    /**
     * Reassigned from LoginInfoCache on every checkConfig call and stays null until a config is
     * cached; the popup click handlers and showWebContent read it.
     */
    private LoginInfo loginConfig;
    private LoginStatusListener oneKeyLoginView;

    private LayoutInflater inflater;
    /**
     * Defaults to 0 when the intent has no extra.
     */
    private int serviceId;
    /**
     * Position within getRequiredFields chosen from the popup; it starts at 0 and can become -1
     * from indexOf, which showWebContent resets to 0.
     */
    private int selectedLoginIndex;
    /**
     * Time in milliseconds of the last config request; 0 means no request has been made yet.
     */
    private long lastRetryTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both calls ask for no title bar before setContentView, and each failure is swallowed so
        // onCreate always continues.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
        }
        try {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bqs_activity_crawler_cloud);
        serviceId = getIntent().getIntExtra("serviceId", 0);
        Logger2.debug("serviceId=" + serviceId);

        inflater = LayoutInflater.from(this);
        // initViews must run before bindListeners and applyTheme, which dereference the views it
        // assigns; checkConfig may finish the screen or start the web view.
        initViews();
        bindListeners();
        applyTheme();
        checkConfig();

        setTitleText();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.bqs_iv_back);
        refreshButton = (ImageView) findViewById(R.id.bqs_iv_refresh);
        stateView = (StateView) findViewById(R.id.bqs_state_view);
        titleView = (TextView) findViewById(R.id.bqs_tv_title);
        loginTypeView = (TextView) findViewById(R.id.bqs_tv_login_type);
        titleBar = (RelativeLayout) findViewById(R.id.bqs_titlebar);
        rightDivider = findViewById(R.id.bqs_right_divider);
        webView = (CrawlerCloudWebView) findViewById(R.id.bqs_crawler_web_view);
        progressBar = (NumberProgressBar) findViewById(R.id.bqs_number_progress);

        // The popup layout is inflated with no parent, and its three entries are looked up in that
        // inflated view rather than through the activity.
        View view = inflater.inflate(R.layout.bqs_popup_login_list, null);
        loginPopup = new LoginPopup(this);
        loginPopup.setPopupView(view);

        quickLoginView = (TextView) view.findViewById(R.id.tv_quick_login);
        pwdLoginView = (TextView) view.findViewById(R.id.tv_pwd_login);
        siteLoginView = (TextView) view.findViewById(R.id.tv_site_login);

        // The activity is passed both as the context and as the
        // LoginStatusListener.LoginResultCallback whose sdkOneKeyLoginResult closes the screen.
        oneKeyLoginView = new LoginStatusListener(this, findViewById(R.id.bqs_onekey_login_view), serviceId, this);
    }

    private void bindListeners() {
        refreshButton.setOnClickListener(this);
        loginTypeView.setOnClickListener(this);
        quickLoginView.setOnClickListener(this);
        pwdLoginView.setOnClickListener(this);
        siteLoginView.setOnClickListener(this);
        // The web view reports through onLoginSuccess and onLoginFailure below.
        webView.setLoginResultListener(this);
        backButton.setOnClickListener(this);
    }

    private void applyTheme() {
        // When the SDK has no params, theming is skipped and the layout's own colours and icons
        // stay.
        if (BqsCrawlerCloudSDK.getParams() != null) {
            BqsParams params = BqsCrawlerCloudSDK.getParams();
            titleBar.setBackgroundColor(params.getThemeColor());
            // A custom back image is used as given; only the bundled back icon is tinted with the
            // foreground colour.
            Drawable backDrawable = params.getBackIndicatorImage() == null ? CloudHelper.tintDrawable(getResources(), getResources()
                    .getDrawable(R.drawable.bqs_ic_back), params.getForeColor()) : params.getBackIndicatorImage();
            backButton.setImageDrawable(backDrawable);
            titleView.setTextColor(params.getForeColor());
            refreshButton.setImageDrawable(CloudHelper.tintDrawable(getResources(), getResources().getDrawable(R.drawable.bqs_ic_refresh), params
                    .getForeColor()));
            loginTypeView.setTextColor(params.getForeColor());
            rightDivider.setBackgroundColor(params.getForeColor());
            progressBar.setReachedBarColor(params.getProgressBarColor());
        }
    }

    private void checkConfig() {
        loginConfig = LoginInfoCache.getLoginInfo(serviceId, true);
        if (loginConfig == null) {
            Logger2.debug("开始获取配置信息");
            // Requests repeated within one second show the retry view instead of fetching again
            if (lastRetryTime == 0 || System.currentTimeMillis() - lastRetryTime > 1000) {
                // The time is stamped when the request starts, so the window counts from request
                // time. For example, with lastRetryTime 10000 a call at 10500 shows the retry view
                // (500 is not above 1000), while a call at 11200 fetches and stores 11200.
                lastRetryTime = System.currentTimeMillis();
                requestConfig();
            } else {
                // The retry button leads to onRetryClick, which calls checkConfig again and so
                // passes through the same throttle.
                stateView.showRetry("网络似乎有点问题，点击重试");
                stateView.setOnRetryClickListener(this);
            }
        } else if (!loginConfig.isLoggedIn()) {
            // A cached config whose isLoggedIn is false ends the screen with CCOM-3 before any web
            // content is shown.
            finishWithResult("CCOM-3", "该服务被禁用", serviceId);
        } else {
            showWebContent();
        }
    }

    private void requestConfig() {
        // The loading view stays until a fetch callback or a later checkConfig call changes the
        // state view.
        stateView.showLoading();
        configTask = new ConfigFetcher(serviceId, this);
        new Thread(configTask).start();
    }

    /**
     * Each popup entry sets selectedLoginIndex from where its label sits in getRequiredFields,
     * then reruns checkConfig, which restarts the web view at that index when a config is cached.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bqs_iv_refresh) {
            checkConfig();
        } else if (id == R.id.bqs_tv_login_type) {// 头部的切换
            loginPopup.showAtAnchor(view, Gravity.BOTTOM, 20.0F);
        } else if (id == R.id.tv_quick_login) {
            List<String> types = loginConfig.getRequiredFields();
            if (types != null) {
                // indexOf returns -1 when the label is absent; showWebContent later maps that to
                // 0.
                selectedLoginIndex = types.indexOf("一键登录");
            }
            loginPopup.dismiss();
            checkConfig();
        } else if (id == R.id.tv_pwd_login) {
            List<String> types = loginConfig.getRequiredFields();
            if (types != null) {
                selectedLoginIndex = types.indexOf("账号登录");
            }
            loginPopup.dismiss();
            checkConfig();
        } else if (id == R.id.tv_site_login) {
            List<String> types = loginConfig.getRequiredFields();
            if (types != null) {
                selectedLoginIndex = types.indexOf("官网登录");
            }
            loginPopup.dismiss();
            checkConfig();
        } else if (id == R.id.bqs_iv_back) {
            // finish() only schedules teardown, so the ZM task-finish request below is still sent
            // after the result is reported.
            finishWithResult("CCOM-1", "取消授权", serviceId);
            if (serviceId == ServiceId.ZM_SERVICE_ID) { // 芝麻信用
                taskZmFinish();
            }
        }
    }


    @Override
    public void onGetConfigSuccess() {
        // The isFinishing check keeps a fetch that completes after the screen closed from
        // restarting the flow.
        if (!isFinishing()) {
            checkConfig();
        }
    }

    @Override
    public void onGetConfigFailure(String resultCode, String resultDesc) {
        Logger2.error("onGetConfigFailure resultCode=" + resultCode + ", resultDesc=" + resultDesc);
        // Failures are routed by content: the network description shows the default retry view,
        // CCOM-1 closes the screen with that code, and any other description becomes the retry
        // text.
        if (TextUtils.equals(resultDesc, "网络似乎有点问题")) {
            stateView.showRetry();
        } else {
            if (TextUtils.equals(resultCode, "CCOM-1")) {
                finishWithResult(resultCode, resultDesc, serviceId);
            } else {
                if(TextUtils.equals(resultDesc, "网络似乎有点问题")){
                    stateView.showRetry("网络似乎有点问题，点击重试");
                }else{
                    stateView.showRetry(resultDesc);
                }
            }
        }
        // The retry listener is attached on every branch, including after finishWithResult.
        stateView.setOnRetryClickListener(this);
    }

    @Override
    public void onRetryClick() {
        checkConfig();
    }

    private void showWebContent() {
        if (!isFinishing()) {
            if (!loginConfig.isLoggedIn()) {
                finishWithResult("CCOM-1", "该服务被禁用", serviceId);
            } else {
                List<String> types = loginConfig.getRequiredFields();
                int size = 0;
                if (types != null) {
                    size = types.size();
                }
                // With one login type or none, the switch control keeps its layout state; with
                // several, entries not listed are hidden and the switch and its divider are shown.
                if (size > 1) {// 去除无用的登陆入口
                    if (!types.contains("一键登录")) {
                        quickLoginView.setVisibility(View.GONE);
                    }
                    if (!types.contains("账号登录")) {
                        pwdLoginView.setVisibility(View.GONE);
                    }
                    if (!types.contains("官网登录")) {
                        siteLoginView.setVisibility(View.GONE);
                    }
                    loginTypeView.setVisibility(View.VISIBLE);
                    rightDivider.setVisibility(View.VISIBLE);
                }

                // For example, fields [账号登录, 官网登录] give size 2, so an index of -1 from a missing
                // label, or of 2, resets to 0 and the first field is used.
                if (selectedLoginIndex < 0 || selectedLoginIndex >= size) {
                    selectedLoginIndex = 0;
                }
                stateView.showContent();
                webView.start(loginConfig, progressBar, selectedLoginIndex, oneKeyLoginView);
            }
        }
    }

    private void finishWithResult(String resultCode, String resultDesc, int serviceId) {
        // The result is reported before finish so the caller gets the code even though the
        // activity is closing.
        CloudHelper.notifyResult(resultCode, resultDesc, serviceId);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Each cancel sits in its own try, so a failure in one does not skip the other; configTask
        // is null when no fetch was started.
        super.onDestroy();
        try {
            if (configTask != null) {
                configTask.cancel();
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
        try {
            webView.cancelTask();
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back moves within the web view only while it has history and isInternalSite is true.
            // Otherwise it acts like the back button and reports CCOM-1; returning true consumes
            // the key so the default finish never closes the screen without a result.
            if (webView != null && webView.canGoBack() && webView.isInternalSite()) {
                webView.goBack();
            } else {
                backButton.performClick();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onLoginSuccess(int serviceId) {
        // Success is reported with the code CCOM1000 and the id the web view passes back.
        finishWithResult("CCOM1000", "授权成功", serviceId);
    }

    @Override
    public void onLoginFailure(String resultCode, String resultDesc, int serviceId) {
        finishWithResult(resultCode, resultDesc, serviceId);
    }

    /**
     * Builds the request JSON through LoginInfoCache and posts it to the server_url string plus
     * /sdk/crawler/taskfinish on a new thread. Nothing here reads the outcome; exceptions raised
     * while building or starting the request are only logged.
     */
    public void taskZmFinish() {
        try {
            JSONObject bodyJson = LoginInfoCache.buildRequestJson(null);
            RequestTask requestTask = new RequestTask(getString(com.daldevel.jlt.R.string.server_url) + "/sdk/crawler/taskfinish",
                    bodyJson.toString(), 60 * 1000, 0, null);
            new Thread(requestTask).start();
        } catch (SdkException e) {
            Logger2.logException(e);
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }


    private void setTitleText() {
        // serviceId is compared against each ServiceId constant in turn; any id that matches none,
        // including the default 0 unless a constant equals it, gets the unknown-service title.
        if ( serviceId == ServiceId.JD_SERVICE_ID ) { // 京东
            titleView.setText("京东授权");
        } else if ( serviceId == ServiceId.TB_SERVICE_ID ) { // 淘宝
            titleView.setText( "淘宝授权");
        } else if ( serviceId == ServiceId.ALIPAY_SERVICE_ID ) {  // 支付宝
            titleView.setText("支付宝授权");
        } else if ( serviceId == ServiceId.LINKEDIN_SERVICE_ID ) { // 领英
            titleView.setText("领英授权");
        }else if ( serviceId == ServiceId.QZONE_SERVICE_ID ) { // QQ
            titleView.setText("QQ授权");
        }else if ( serviceId == ServiceId.WEIBO_SERVICE_ID ) { // 微博
            titleView.setText( "微博授权");
        }else if ( serviceId == ServiceId.MNO_SERVICE_ID ) { // 运营商
            titleView.setText("运营商授权");
        }else if ( serviceId == ServiceId.CHSI_SERVICE_ID ) {  // 学信网
            titleView.setText("学信网授权");
        }else if ( serviceId == ServiceId.HFUND_SERVICE_ID ) { // 公积金
            titleView.setText("公积金授权");
        }else if ( serviceId == ServiceId.MAIMAI_SERVICE_ID ) { // 脉脉
            titleView.setText( "脉脉授权");
        }else if ( serviceId == ServiceId.DIDI_SERVICE_ID ) { // 滴滴出行
            titleView.setText( "滴滴出行授权");
        }else if ( serviceId == ServiceId.ZM_SERVICE_ID ) { // 芝麻信用
            titleView.setText( "芝麻信用授权");
        }else{
            titleView.setText("未知服务");
        }
    }

    @Override
    public void sdkOneKeyLoginResult(String resultCode, String resultDesc, int serviceId) {
        // One-key login results pass their code and description straight through to the caller.
        finishWithResult(resultCode, resultDesc, serviceId);
    }
}
