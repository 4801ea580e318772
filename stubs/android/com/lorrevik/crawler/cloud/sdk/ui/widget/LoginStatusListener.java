// Stands in for the crawler cloud SDK's (BQS) LoginStatusListener, which no Maven registry serves.
package com.lorrevik.crawler.cloud.sdk.ui.widget;

import android.app.Activity;
import android.view.View;

import com.lorrevik.crawler.cloud.sdk.R;
import com.lorrevik.crawler.cloud.sdk.model.LoginInfo;
import com.lorrevik.crawler.cloud.sdk.util.CloudHelper;

/**
 * Drives the one-key login view (bqs_sdk_onekey_login): "一键登录" asks the SDK server to authorize
 * with the task from the config (POST /sdk/crawler/onekey); "取消" cancels the authorization.
 */
public class LoginStatusListener implements View.OnClickListener {

    public interface LoginResultCallback {
        void sdkOneKeyLoginResult(String resultCode, String resultDesc, int serviceId);
    }

    private final Activity activity;
    private final View view;
    private final int serviceId;
    private final LoginResultCallback callback;
    private final View loginButton;
    private LoginInfo loginInfo;

    public LoginStatusListener(Activity activity, View view, int serviceId, LoginResultCallback callback) {
        this.activity = activity;
        this.view = view;
        this.serviceId = serviceId;
        this.callback = callback;
        loginButton = view.findViewById(R.id.bqs_btn_onekey_login);
        loginButton.setOnClickListener(this);
        view.findViewById(R.id.bqs_btn_cancel).setOnClickListener(this);
    }

    public void show(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
        loginButton.setEnabled(true);
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bqs_btn_cancel) {
            callback.sdkOneKeyLoginResult("CCOM-1", "取消授权", serviceId);
            return;
        }
        loginButton.setEnabled(false);
        CloudHelper.postForResult(activity, "/sdk/crawler/onekey", serviceId, loginInfo.getSession().getToken(),
                new CloudHelper.ResultCallback() {
                    @Override
                    public void onResult(String resultCode, String resultDesc) {
                        if (!activity.isFinishing()) {
                            callback.sdkOneKeyLoginResult(resultCode, resultDesc, serviceId);
                        }
                    }
                });
    }
}
