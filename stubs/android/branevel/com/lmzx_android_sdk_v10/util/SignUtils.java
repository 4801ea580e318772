// Stands in for the operator-auth SDK (lmzx) class of this name, which no Maven registry serves.
package branevel.com.lmzx_android_sdk_v10.util;

import android.content.Context;

/**
 * Keeps the signing secret the app hands over, for signing the result requests.
 */
public class SignUtils {

    private static final String PREFS = "lmzx_sdk";

    public static void saveSecret(Context context, String secret) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("secret", secret).apply();
    }

    public static String getSecret(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("secret", "");
    }
}
