// Stands in for the operator-auth SDK (lmzx) class of this name, which no Maven registry serves.
package branevel.com.lmzx_android_sdk_v10.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import branevel.com.lmzx_android_sdk_v10.R;
import branevel.com.lmzx_android_sdk_v10.widget.MyView;

/**
 * Applies the stored text and banner-text colours to the SDK's views.
 */
public class ColorUtils {

    public static void setTextColor(Context context, View[] views) {
        int style = SharedpreferenceUtils.getTextStyle(context);
        int color = style == SharedpreferenceUtils.DEFAULT_TEXT_STYLE
                ? context.getResources().getColor(R.color.title_color) : style;
        for (View view : views) {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            } else if (view instanceof MyView) {
                ((MyView) view).setColor(color);
            }
        }
    }

    public static void setBannerTextStyle(Context context, View[] views) {
        int color = SharedpreferenceUtils.getBannerTextColor(context);
        for (View view : views) {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            } else if (view instanceof ImageView) {
                ((ImageView) view).setColorFilter(color);
            }
        }
    }
}
