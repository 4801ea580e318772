// Stands in for the operator-auth SDK (lmzx) class of this name, which no Maven registry serves.
package branevel.com.lmzx_android_sdk_v10.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * What a search screen hands to the next one: the request fields and an optional picture.
 */
public class IntentData implements Serializable {

    private HashMap<String, String> map = new HashMap<>();
    private byte[] pic;

    public HashMap<String, String> getMap() {
        return map;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }

    public byte[] getPic() {
        return pic;
    }

    public void setPic(byte[] pic) {
        this.pic = pic;
    }
}
