// Stands in for the operator-auth SDK (lmzx) class of this name, which no Maven registry serves.
package branevel.com.lmzx_android_sdk_v10.net;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Sends the SDK's requests; the reply goes to the callback on OkHttp's thread.
 */
public class OKhttpManager {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    public static OKhttpManager createManager() {
        return new OKhttpManager();
    }

    public void post2SDK(Context context, Request request, Callback callback) {
        if (request == null) {
            Log.w("lmzx", "post2SDK: no request to send");
            return;
        }
        CLIENT.newCall(request).enqueue(callback);
    }
}
