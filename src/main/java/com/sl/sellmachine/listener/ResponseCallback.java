package com.sl.sellmachine.listener;

/**
 * Result of a WebServiceUtil / MyHttpUtil request: sendReq() before it goes out (only when a
 * progress is wanted), then one of onReqSuc(type), onReqFail(type) or onTimeOut().
 */
public interface ResponseCallback {

    void onReqSuc(int type);

    void onReqFail(int type);

    void onTimeOut();

    /**
     * When a progress is wanted this comes first; one of the three results always follows it.
     */
    void sendReq();
}
