// Stands in for the crawler cloud SDK's (BQS) CrawlerCloudWebView, which no Maven registry serves.
package com.lorrevik.crawler.cloud.sdk.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.lorrevik.crawler.cloud.sdk.OnLoginResultListener;
import com.lorrevik.crawler.cloud.sdk.model.LoginInfo;
import com.lorrevik.crawler.cloud.sdk.task.RequestTask;
import com.lorrevik.crawler.cloud.sdk.ui.widget.progress.NumberProgressBar;
import com.lorrevik.crawler.cloud.sdk.util.CloudHelper;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

/**
 * Shows the service's login page from the config (on the X5 web core) for the chosen login type,
 * or the one-key view for "一键登录". When the page flow reaches the server's /sdk/crawler/done
 * page, it asks the server for the task's result (POST /sdk/crawler/result) and reports it.
 */
public class CrawlerCloudWebView extends WebView {

    private final String serverUrl;
    private OnLoginResultListener loginResultListener;
    private RequestTask resultTask;

    public CrawlerCloudWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        serverUrl = CloudHelper.serverUrl(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    public void setLoginResultListener(OnLoginResultListener listener) {
        this.loginResultListener = listener;
    }

    public void start(final LoginInfo loginInfo, final NumberProgressBar progressBar, int loginIndex,
                      LoginStatusListener oneKeyLoginView) {
        List<String> types = loginInfo.getRequiredFields();
        String type = types == null || types.isEmpty() ? null : types.get(loginIndex);
        if ("一键登录".equals(type)) {
            setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            oneKeyLoginView.show(loginInfo);
            return;
        }
        oneKeyLoginView.hide();
        setVisibility(View.VISIBLE);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (url != null && url.startsWith(serverUrl + "/sdk/crawler/done") && resultTask == null) {
                    queryResult(loginInfo);
                }
            }
        });
        String url = loginInfo.getLoginUrl();
        if (url.startsWith("/")) {
            url = serverUrl + url;
        }
        if (type != null) {
            url += (url.contains("?") ? "&" : "?") + "type=" + Uri.encode(type);
        }
        loadUrl(url);
    }

    private void queryResult(final LoginInfo loginInfo) {
        final int serviceId = loginInfo.getServiceId();
        resultTask = CloudHelper.postForResult(getContext(), "/sdk/crawler/result", serviceId,
                loginInfo.getSession().getToken(), new CloudHelper.ResultCallback() {
                    @Override
                    public void onResult(String resultCode, String resultDesc) {
                        if (loginResultListener == null) {
                            return;
                        }
                        if ("CCOM1000".equals(resultCode)) {
                            loginResultListener.onLoginSuccess(serviceId);
                        } else {
                            loginResultListener.onLoginFailure(resultCode, resultDesc, serviceId);
                        }
                    }
                });
    }

    /**
     * A page of the SDK server (the login flow itself), as opposed to a site it links to.
     */
    public boolean isInternalSite() {
        String url = getUrl();
        return url != null && url.startsWith(serverUrl);
    }

    public void cancelTask() {
        // Replies that arrive after this are dropped, so the result is reported only once.
        loginResultListener = null;
        if (resultTask != null) {
            resultTask.cancel();
        }
        stopLoading();
    }
}
