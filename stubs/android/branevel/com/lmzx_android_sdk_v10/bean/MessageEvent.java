// Stands in for the operator-auth SDK (lmzx) class of this name, which no Maven registry serves.
package branevel.com.lmzx_android_sdk_v10.bean;

import java.util.HashMap;

/**
 * A search task's outcome for the app: code "0" search done, "2" logged in, "1" handled; function is
 * the searched service; token names the task on the server.
 */
public class MessageEvent {

    private String code;
    private String msg;
    private int function;
    private String token;
    private HashMap<String, String> hashMap;

    public MessageEvent(String code, String msg, int function, String token, HashMap<String, String> hashMap) {
        this.code = code;
        this.msg = msg;
        this.function = function;
        this.token = token;
        this.hashMap = hashMap;
    }

    public String getCode() {
        return code;
    }

    public int getFunction() {
        return function;
    }

    public String getToken() {
        return token;
    }

    public HashMap<String, String> getHashMap() {
        return hashMap;
    }

    @Override
    public String toString() {
        return "MessageEvent{code=" + code + ", msg=" + msg + ", function=" + function + ", token=" + token + "}";
    }
}
