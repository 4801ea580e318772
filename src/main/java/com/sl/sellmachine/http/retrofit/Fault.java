package com.sl.sellmachine.http.retrofit;

import com.sl.sellmachine.data.DataHandle;

/**
 * A failed Api call: the server's result code and message (or -1 and a network message). The
 * message is also kept as DataHandle's msg, which the screens show.
 */
public class Fault extends RuntimeException {

    private final int errorCode;

    public Fault(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
        // Every construction writes msg, on the constructing thread (the io scheduler in Api),
        // even if the Fault is never thrown.
        DataHandle.getIns().setMsg(message);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
