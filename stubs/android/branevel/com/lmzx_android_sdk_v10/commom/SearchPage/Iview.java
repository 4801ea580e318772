// Stands in for the operator-auth SDK (lmzx) class of this name, which no Maven registry serves.
package branevel.com.lmzx_android_sdk_v10.commom.SearchPage;

import java.util.Map;

public interface Iview {

    void secondSign(String string);

    void obtainToken(Map<String, String> map);
}
