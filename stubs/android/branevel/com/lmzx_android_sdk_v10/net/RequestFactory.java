// Stands in for the operator-auth SDK (lmzx) class of this name, which no Maven registry serves.
package branevel.com.lmzx_android_sdk_v10.net;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Builds the SDK's requests to its server: a form POST of the fields to /sdk/lmzx/token (the
 * search task) or /sdk/lmzx/query (a result query by request code). The server is the base url the
 * app gives (its config's lmapiUrl), or else the app's server_url setting.
 */
public class RequestFactory {

    /** Request code of the search task itself. */
    public static final int TOKEN = 1;

    /**
     * The string the app signs for a request: its fields but the sign, sorted by key, as
     * key=value joined by "&". It stamps the fields with the time first.
     */
    public static String RequestSign(int signType, Context context, Map<String, String> map) {
        map.put("signType", String.valueOf(signType));
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            if (!"sign".equals(entry.getKey())) {
                sb.append(sb.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return sb.toString();
    }

    public static Request createRequest(int code, String baseUrl, Context context, Map<String, String> map) {
        String base = TextUtils.isEmpty(baseUrl) ? context.getString(com.daldevel.jlt.R.string.server_url) : baseUrl;
        FormBody.Builder form = new FormBody.Builder().add("code", String.valueOf(code));
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return new Request.Builder()
                .url(base + (code == TOKEN ? "/sdk/lmzx/token" : "/sdk/lmzx/query"))
                .post(form.build())
                .build();
    }
}
