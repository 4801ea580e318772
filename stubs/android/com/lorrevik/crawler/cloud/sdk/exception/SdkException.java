// Stands in for the crawler cloud SDK's (BQS) SdkException, which no Maven registry serves.
package com.lorrevik.crawler.cloud.sdk.exception;

/**
 * Thrown when the SDK cannot start a request, e.g. when the public params are missing.
 */
public class SdkException extends Exception {

    public SdkException(String message) {
        super(message);
    }
}
