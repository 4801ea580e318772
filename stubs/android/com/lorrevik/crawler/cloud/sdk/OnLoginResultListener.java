// Stands in for the crawler cloud SDK's (BQS) OnLoginResultListener, which no Maven registry serves.
package com.lorrevik.crawler.cloud.sdk;

/**
 * Receives the one result of an authorization flow.
 */
public interface OnLoginResultListener {

    void onLoginSuccess(int serviceId);

    void onLoginFailure(String resultCode, String resultDesc, int serviceId);
}
