// Stands in for the operator-auth SDK (lmzx) class of this name, which no Maven registry serves.
package branevel.com.lmzx_android_sdk_v10.commom.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import branevel.com.lmzx_android_sdk_v10.bean.IntentData;
import branevel.com.lmzx_android_sdk_v10.ui.OperatorLoginActivity;
import branevel.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import branevel.com.lmzx_android_sdk_v10.util.callback.DataCallBack;

/**
 * The SDK's entry: the app sets its key, user and look, then start() opens the account screen of
 * one service; the search result goes to the registered DataCallBack.
 */
public class LmzxSdkImpl {

    private static final LmzxSdkImpl INSTANCE = new LmzxSdkImpl();

    private Context context;
    private String baseUrl;
    private String appKey;
    private String mobile;
    private String uid;
    private String version;
    private boolean showResult;
    private String preNo;
    private boolean preNoEditable = true;
    private DataCallBack dataCallBack;

    public static LmzxSdkImpl getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public boolean isShowResult() {
        return showResult;
    }

    public DataCallBack getDataCallBack() {
        return dataCallBack;
    }

    public void setEnv(Context context, String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void init(Context context, String appKey, String mobile, String uid) {
        this.context = context;
        this.appKey = appKey;
        this.mobile = mobile;
        this.uid = uid;
    }

    public void setVersion(Context context, String version) {
        this.version = version;
    }

    public void showResult(Context context, boolean show) {
        this.showResult = show;
    }

    /**
     * A registered callback also signs the SDK's requests (second sign).
     */
    public void registEvent(DataCallBack callBack) {
        this.dataCallBack = callBack;
        SharedpreferenceUtils.setSupportSecondSign(context, callBack != null);
    }

    public void setBannerColor(Context context, int color) {
        SharedpreferenceUtils.setBannerStyle(context, color);
    }

    public void setBannerTextColor(Context context, int color) {
        SharedpreferenceUtils.setBannerTextColor(context, color);
    }

    /**
     * The account number the carrier screen starts with, and whether the user may change it.
     */
    public void initOperatorPreNo(Context context, String mobile, boolean editable) {
        this.preNo = mobile;
        this.preNoEditable = editable;
    }

    /**
     * Opens the account screen for a function (2 carrier, 3 Taobao); searchType is the circle's
     * mode and extra is passed through to the server.
     */
    public void start(Activity activity, int function, String searchType, String extra) {
        IntentData data = new IntentData();
        data.getMap().put("function", String.valueOf(function));
        data.getMap().put("searchType", searchType);
        data.getMap().put("signType", "1");
        data.getMap().put("title", function == 2 ? "运营商认证" : function == 3 ? "淘宝认证" : "认证");
        data.getMap().put("appKey", appKey == null ? "" : appKey);
        data.getMap().put("mobile", mobile == null ? "" : mobile);
        data.getMap().put("uid", uid == null ? "" : uid);
        data.getMap().put("version", version == null ? "" : version);
        data.getMap().put("extra", extra == null ? "" : extra);
        if (function == 2 && preNo != null) {
            data.getMap().put("username", preNo);
        }
        Intent intent = new Intent(activity, OperatorLoginActivity.class);
        intent.putExtra("datas", data);
        intent.putExtra("editable", function != 2 || preNo == null || preNoEditable);
        activity.startActivity(intent);
    }
}
