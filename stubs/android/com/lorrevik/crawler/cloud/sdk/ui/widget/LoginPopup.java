// Stands in for the crawler cloud SDK's (BQS) LoginPopup, which no Maven registry serves.
package com.lorrevik.crawler.cloud.sdk.ui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The login-type menu: a popup under its anchor that closes on an outside touch.
 */
public class LoginPopup {

    private final Activity activity;
    private PopupWindow popupWindow;

    public LoginPopup(Activity activity) {
        this.activity = activity;
    }

    public void setPopupView(View view) {
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Shows the popup below the anchor, offset by offsetDp, aligned by gravity.
     */
    public void showAtAnchor(View anchor, int gravity, float offsetDp) {
        if (activity.isFinishing()) {
            return;
        }
        int offset = (int) (offsetDp * activity.getResources().getDisplayMetrics().density);
        popupWindow.showAsDropDown(anchor, 0, offset, gravity);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
