// Stands in for the operator-auth SDK (lmzx) class of this name, which no Maven registry serves.
package branevel.com.lmzx_android_sdk_v10.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

/**
 * The SDK's stored settings. The style defaults are the SDK's own resource ids, which CommPgrAty
 * reads as "use title_color".
 */
public class SharedpreferenceUtils {

    public static final int DEFAULT_TEXT_STYLE = 2131362064;
    public static final int DEFAULT_BANNER_STYLE = 2131362047;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("lmzx_sdk", Context.MODE_PRIVATE);
    }

    public static boolean getSupportSecondSign(Context context) {
        return prefs(context).getBoolean("supportSecondSign", false);
    }

    public static void setSupportSecondSign(Context context, boolean support) {
        prefs(context).edit().putBoolean("supportSecondSign", support).apply();
    }

    public static int getTextStyle(Context context) {
        return prefs(context).getInt("textStyle", DEFAULT_TEXT_STYLE);
    }

    public static int getBannerStyle(Context context) {
        return prefs(context).getInt("bannerStyle", DEFAULT_BANNER_STYLE);
    }

    public static void setBannerStyle(Context context, int color) {
        prefs(context).edit().putInt("bannerStyle", color).apply();
    }

    public static int getBannerTextColor(Context context) {
        return prefs(context).getInt("bannerTextColor", Color.WHITE);
    }

    public static void setBannerTextColor(Context context, int color) {
        prefs(context).edit().putInt("bannerTextColor", color).apply();
    }
}
