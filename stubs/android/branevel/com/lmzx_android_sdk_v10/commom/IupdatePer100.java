// Stands in for the operator-auth SDK (lmzx) class of this name, which no Maven registry serves.
package branevel.com.lmzx_android_sdk_v10.commom;

public interface IupdatePer100 {

    /** The circle reached 100%: show the done mark in this colour. */
    void updateProgress(int id);
}
