// Stands in for the crawler cloud SDK's (BQS) ConfigFetcher, which no Maven registry serves.
package com.lorrevik.crawler.cloud.sdk.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lorrevik.crawler.cloud.sdk.LoginInfoCache;
import com.lorrevik.crawler.cloud.sdk.model.LoginInfo;
import com.lorrevik.crawler.cloud.sdk.util.CloudHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches one service's login config from the SDK server (POST /sdk/crawler/config), caches it in
 * LoginInfoCache and tells the listener on the main thread. The listener is the hosting screen.
 */
public class ConfigFetcher implements Runnable, RequestTask.RequestListener {

    private final int serviceId;
    private final ConfigListener listener;
    private final String url;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;
    private volatile RequestTask task;

    public ConfigFetcher(int serviceId, ConfigListener listener) {
        this.serviceId = serviceId;
        this.listener = listener;
        this.url = CloudHelper.serverUrl((Context) listener) + "/sdk/crawler/config";
    }

    @Override
    public void run() {
        JSONObject body;
        try {
            body = LoginInfoCache.buildRequestJson(null);
            body.put("serviceId", serviceId);
        } catch (Exception e) {
            fail("CCOM-1", e.getMessage());
            return;
        }
        task = new RequestTask(url, body.toString(), 30 * 1000, serviceId, this);
        if (!cancelled) {
            task.run();
        }
    }

    public void cancel() {
        cancelled = true;
        RequestTask t = task;
        if (t != null) {
            t.cancel();
        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        final LoginInfo info = new LoginInfo();
        try {
            JSONObject reply = new JSONObject(response);
            String code = reply.getString("resultCode");
            if (!"CCOM1000".equals(code)) {
                fail(code, reply.optString("resultDesc"));
                return;
            }
            info.setServiceId(serviceId);
            info.setLoginTime(System.currentTimeMillis());
            info.setLoggedIn(reply.getBoolean("enabled"));
            info.setLoginUrl(reply.optString("loginUrl"));
            List<String> types = new ArrayList<>();
            JSONArray array = reply.optJSONArray("loginTypes");
            for (int i = 0; array != null && i < array.length(); i++) {
                types.add(array.getString(i));
            }
            info.setRequiredFields(types);
            LoginInfo.SessionInfo session = new LoginInfo.SessionInfo();
            session.setToken(reply.optString("reqId"));
            info.setSession(session);
        } catch (Exception e) {
            fail("CCOM-2", "配置信息有误");
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    LoginInfoCache.putLoginInfo(serviceId, info);
                    listener.onGetConfigSuccess();
                }
            }
        });
    }

    @Override
    public void onFailure(int requestCode, Exception e) {
        fail("CCOM-2", CloudHelper.NETWORK_ERROR);
    }

    private void fail(final String code, final String desc) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    listener.onGetConfigFailure(code, desc);
                }
            }
        });
    }
}
