// Stands in for the Moxie SDK's MoxieCallBack (com.moxie.client), which no Maven registry serves.
package com.moxie.client.manager;

/**
 * Told of a Moxie task's state; returning true means the caller handled it.
 */
public abstract class MoxieCallBack {

    public boolean callback(MoxieContext moxieContext, MoxieCallBackData moxieCallBackData) {
        return false;
    }

    public boolean onError(MoxieContext moxieContext, int errorCode, Throwable throwable) {
        return false;
    }
}
