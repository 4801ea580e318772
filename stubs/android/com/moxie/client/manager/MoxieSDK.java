// Stands in for the Moxie SDK's MoxieSDK (com.moxie.client), an outside data-import service that
// no Maven registry serves and this program cannot reach.
package com.moxie.client.manager;

import android.app.Activity;
import android.util.Log;

import com.moxie.client.model.MxParam;

/**
 * Starts a Moxie import task. The import service is out of reach here, so the task never starts:
 * the callback is told so (code -1) with the task's type.
 */
public class MoxieSDK {

    private static final MoxieSDK INSTANCE = new MoxieSDK();

    public static MoxieSDK getInstance() {
        return INSTANCE;
    }

    public void start(Activity activity, MxParam param, MoxieCallBack callBack) {
        Log.i("MoxieSDK", "start " + param);
        callBack.callback(new MoxieContext(),
                new MoxieCallBackData(-1, false, "任务未开始", param.getFunction()));
    }
}
