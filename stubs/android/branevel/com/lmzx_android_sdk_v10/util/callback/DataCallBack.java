// Stands in for the operator-auth SDK (lmzx) class of this name, which no Maven registry serves.
package branevel.com.lmzx_android_sdk_v10.util.callback;

import branevel.com.lmzx_android_sdk_v10.bean.MessageEvent;
import branevel.com.lmzx_android_sdk_v10.bean.SignEvent;

/**
 * Implemented by the app: signs the SDK's requests and receives the tasks' outcomes.
 */
public interface DataCallBack {

    void signData(SignEvent event);

    void messageData(MessageEvent event);
}
