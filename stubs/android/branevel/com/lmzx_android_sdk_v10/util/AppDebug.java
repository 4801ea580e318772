// Stands in for the operator-auth SDK (lmzx) class of this name, which no Maven registry serves.
package branevel.com.lmzx_android_sdk_v10.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's open screens, so that a flow can close them all at once.
 */
public class AppDebug {

    private static final List<Activity> activities = new ArrayList<>();

    public static void upActivityItem(Activity activity) {
        activities.add(activity);
    }

    public static void exitAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
