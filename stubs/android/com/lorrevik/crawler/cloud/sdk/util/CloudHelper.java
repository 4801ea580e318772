// Stands in for the crawler cloud SDK's (BQS) CloudHelper, which no Maven registry serves.
package com.lorrevik.crawler.cloud.sdk.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lorrevik.crawler.cloud.sdk.BqsCrawlerCloudSDK;
import com.lorrevik.crawler.cloud.sdk.BqsParams;
import com.lorrevik.crawler.cloud.sdk.LoginInfoCache;
import com.lorrevik.crawler.cloud.sdk.OnLoginResultListener;
import com.lorrevik.crawler.cloud.sdk.exception.SdkException;
import com.lorrevik.crawler.cloud.sdk.task.RequestTask;

import org.json.JSONObject;

public class CloudHelper {

    public static final String NETWORK_ERROR = "网络似乎有点问题";

    /**
     * The public params every SDK request carries must all be set.
     */
    public static void checkParams(BqsParams params) throws SdkException {
        if (params == null) {
            throw new SdkException("缺少参数");
        }
        if (TextUtils.isEmpty(params.getPartnerId())) {
            throw new SdkException("partnerId不能为空");
        }
        if (TextUtils.isEmpty(params.getName())) {
            throw new SdkException("姓名不能为空");
        }
        if (TextUtils.isEmpty(params.getCertNo())) {
            throw new SdkException("身份证号不能为空");
        }
        if (TextUtils.isEmpty(params.getMobile())) {
            throw new SdkException("手机号不能为空");
        }
    }

    /**
     * "#rrggbb" of a colour int; alpha is dropped.
     */
    public static String toHexColor(int color) {
        return String.format("#%06x", color & 0xFFFFFF);
    }

    public static Drawable tintDrawable(Resources resources, Drawable drawable, int color) {
        Drawable tinted = drawable.mutate();
        tinted.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return tinted;
    }

    /**
     * Hands a flow's result to the caller's listener: CCOM1000 is success, any other code a failure.
     */
    public static void notifyResult(String resultCode, String resultDesc, int serviceId) {
        OnLoginResultListener listener = BqsCrawlerCloudSDK.getLoginResultListener();
        if (listener == null) {
            return;
        }
        if ("CCOM1000".equals(resultCode)) {
            listener.onLoginSuccess(serviceId);
        } else {
            listener.onLoginFailure(resultCode, resultDesc, serviceId);
        }
    }

    /**
     * The SDK server's base address: the app's server_url setting.
     */
    public static String serverUrl(Context context) {
        return context.getString(com.daldevel.jlt.R.string.server_url);
    }

    public interface ResultCallback {
        void onResult(String resultCode, String resultDesc);
    }

    /**
     * POSTs the common request body with serviceId (and reqId) to a path of the SDK server on a new
     * thread; the reply's resultCode and resultDesc come back on the main thread.
     */
    public static RequestTask postForResult(Context context, String path, int serviceId, String reqId,
                                            final ResultCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        String body;
        try {
            JSONObject json = LoginInfoCache.buildRequestJson(reqId);
            json.put("serviceId", serviceId);
            body = json.toString();
        } catch (Exception e) {
            callback.onResult("CCOM-1", e.getMessage());
            return null;
        }
        RequestTask task = new RequestTask(serverUrl(context) + path, body, 30 * 1000, serviceId,
                new RequestTask.RequestListener() {
                    @Override
                    public void onSuccess(int requestCode, String response) {
                        String code;
                        String desc;
                        try {
                            JSONObject reply = new JSONObject(response);
                            code = reply.getString("resultCode");
                            desc = reply.optString("resultDesc");
                        } catch (Exception e) {
                            code = "CCOM-2";
                            desc = "返回数据有误";
                        }
                        deliver(code, desc);
                    }

                    @Override
                    public void onFailure(int requestCode, Exception e) {
                        deliver("CCOM-2", NETWORK_ERROR);
                    }

                    private void deliver(final String code, final String desc) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResult(code, desc);
                            }
                        });
                    }
                });
        new Thread(task).start();
        return task;
    }
}
