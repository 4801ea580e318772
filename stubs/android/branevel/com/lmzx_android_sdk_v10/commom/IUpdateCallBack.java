// Stands in for the operator-auth SDK (lmzx) class of this name, which no Maven registry serves.
package branevel.com.lmzx_android_sdk_v10.commom;

public interface IUpdateCallBack {

    /** New title and content of the loading text. */
    void update(String titleContent, String content, int id);
}
