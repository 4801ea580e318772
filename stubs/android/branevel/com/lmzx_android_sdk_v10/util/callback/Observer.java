// Stands in for the operator-auth SDK (lmzx) class of this name, which no Maven registry serves.
package branevel.com.lmzx_android_sdk_v10.util.callback;

import java.util.HashMap;

public interface Observer {

    void doUpdate(HashMap<String, Object> hashMap);
}
