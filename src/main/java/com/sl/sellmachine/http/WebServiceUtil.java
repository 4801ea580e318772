package com.sl.sellmachine.http;

import android.os.Handler;
import android.os.Looper;

import com.daldevel.jlt.R;
import com.sl.sellmachine.common.AppApplication;
import com.sl.sellmachine.data.DataHandle;
import com.sl.sellmachine.listener.ResponseCallback;
import com.sl.sellmachine.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Calls a method of the shop's web service: POSTs the params form-encoded to
 * {@code <server_url>/ws/<method>} on a worker thread, parses the reply with MyParseUtil and reports
 * to the callback on the main thread.
 */
public class WebServiceUtil {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void req(final String method, final HashMap<Object, Object> params, final ResponseCallback cb,
                           final int type, boolean showProgress) {
        if (showProgress) {
            // Runs on the calling thread, before the worker starts, so the progress shows before
            // any reply can arrive.
            cb.sendReq();
        }
        final String url = AppApplication.getIns().getString(R.string.server_url) + "/ws/" + method;
        new Thread(new Runnable() {
            @Override
            public void run() {
                FormBody.Builder form = new FormBody.Builder();
                // The map is read on the worker thread, so callers must not change it after
                // calling.
                for (Map.Entry<Object, Object> e : params.entrySet()) {
                    // Keys and values go through String.valueOf; a null value is sent as an empty
                    // field.
                    form.add(String.valueOf(e.getKey()), e.getValue() == null ? "" : String.valueOf(e.getValue()));
                }
                LogUtil.i("req " + url + " " + params);
                boolean suc;
                try {
                    Response response = client.newCall(new Request.Builder().url(url).post(form.build()).build()).execute();
                    // Read before the status check so the body can become the message on either
                    // path.
                    String body = response.body().string();
                    LogUtil.i("rsp " + method + " " + body);
                    if (response.isSuccessful()) {
                        suc = MyParseUtil.parse(type, body, 0);
                    } else {
                        // A non-2xx reply is not parsed; its raw body is the message.
                        DataHandle.getIns().setMsg(body);
                        suc = false;
                    }
                } catch (Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            cb.onTimeOut();
                        }
                    });
                    return;
                }
                final boolean ok = suc;
                // Every request ends in exactly one of onReqSuc, onReqFail or onTimeOut, always on
                // the main thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            cb.onReqSuc(type);
                        } else {
                            cb.onReqFail(type);
                        }
                    }
                });
            }
        }).start();
    }
}
