// Stands in for the LianLian pay SDK helper MobileSecurePayer, a payment service this program cannot reach.
package com.sl.sellmachine.llzf;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes a pay request and answers it as the pay service does when the payment is not made: the
 * result (ret_code "1006", user cancelled) comes back as message `what` on the handler, its obj the
 * result JSON. No payment is ever made.
 */
public class MobileSecurePayer {

    public boolean payRepayment(String json, Handler handler, int what, Activity activity, boolean isTest) {
        Log.i("MobileSecurePayer", "pay request (test=" + isTest + "): " + json);
        JSONObject result = new JSONObject();
        try {
            result.put("ret_code", "1006");
            result.put("ret_msg", "用户中途取消支付");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.sendMessage(handler.obtainMessage(what, result.toString()));
        return true;
    }
}
