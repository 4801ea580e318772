// Stands in for the crawler cloud SDK's (BQS) RequestTask, which no Maven registry serves.
package com.lorrevik.crawler.cloud.sdk.task;

import com.lorrevik.crawler.cloud.sdk.util.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * POSTs a JSON body to the SDK server and hands the reply to its listener (if any) on the thread
 * that runs it. After cancel() the listener is not called.
 */
public class RequestTask implements Runnable {

    public interface RequestListener {
        void onSuccess(int requestCode, String response);

        void onFailure(int requestCode, Exception e);
    }

    private final String url;
    private final String body;
    private final int timeout;
    private final int requestCode;
    private final RequestListener listener;
    private volatile HttpURLConnection connection;
    private volatile boolean cancelled;

    public RequestTask(String url, String body, int timeout, int requestCode, RequestListener listener) {
        this.url = url;
        this.body = body;
        this.timeout = timeout;
        this.requestCode = requestCode;
        this.listener = listener;
    }

    @Override
    public void run() {
        String response;
        try {
            response = post();
        } catch (Exception e) {
            Logger2.error("request " + url + " failed: " + e);
            if (!cancelled && listener != null) {
                listener.onFailure(requestCode, e);
            }
            return;
        }
        Logger2.debug("request " + url + " -> " + response);
        if (!cancelled && listener != null) {
            listener.onSuccess(requestCode, response);
        }
    }

    public void cancel() {
        cancelled = true;
        HttpURLConnection conn = connection;
        if (conn != null) {
            conn.disconnect();
        }
    }

    private String post() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        connection = conn;
        try {
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) {
                bytes.write(buf, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
