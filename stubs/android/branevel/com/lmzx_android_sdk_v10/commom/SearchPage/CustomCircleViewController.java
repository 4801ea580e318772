// Stands in for the operator-auth SDK (lmzx) class of this name, which no Maven registry serves.
package branevel.com.lmzx_android_sdk_v10.commom.SearchPage;

import android.os.Handler;
import android.os.Looper;

import branevel.com.lmzx_android_sdk_v10.commom.IUpdateCallBack;
import branevel.com.lmzx_android_sdk_v10.commom.IupdatePer100;
import branevel.com.lmzx_android_sdk_v10.widget.MyView;

/**
 * Runs the circle while a request is out (it creeps up to 95%), jumps to 100% when it is done, and
 * passes text updates to the screen.
 */
public class CustomCircleViewController {

    private static final int WAIT_LIMIT = 95;
    private final MyView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IUpdateCallBack callBack;
    private IupdatePer100 per100;
    private int color;
    private int progress;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            view.setProgress(++progress);
            if (progress < WAIT_LIMIT) {
                handler.postDelayed(this, 100);
            }
        }
    };

    public CustomCircleViewController(MyView view) {
        this.view = view;
    }

    public void setCallBack(IUpdateCallBack callBack) {
        this.callBack = callBack;
    }

    public void showPer100(IupdatePer100 per100) {
        this.per100 = per100;
    }

    public void start(int color) {
        this.color = color;
        view.setColor(color);
        progress = 0;
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void update(String title, String content) {
        if (callBack != null) {
            callBack.update(title, content, color);
        }
    }

    public void finish() {
        handler.removeCallbacks(tick);
        progress = 100;
        view.setProgress(progress);
        if (per100 != null) {
            per100.updateProgress(color);
        }
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    public void removeCallback() {
        handler.removeCallbacks(tick);
        callBack = null;
        per100 = null;
    }
}
