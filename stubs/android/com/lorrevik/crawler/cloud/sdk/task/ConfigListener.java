// Stands in for the crawler cloud SDK's (BQS) ConfigListener, which no Maven registry serves.
package com.lorrevik.crawler.cloud.sdk.task;

/**
 * Told on the main thread how the config fetch ended.
 */
public interface ConfigListener {

    void onGetConfigSuccess();

    void onGetConfigFailure(String resultCode, String resultDesc);
}
