// Stands in for the operator-auth SDK (lmzx) class of this name, which no Maven registry serves.
package branevel.com.lmzx_android_sdk_v10.commom.SearchPage;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import branevel.com.lmzx_android_sdk_v10.bean.MessageEvent;
import branevel.com.lmzx_android_sdk_v10.commom.sdk.LmzxSdkImpl;
import branevel.com.lmzx_android_sdk_v10.net.OKhttpManager;
import branevel.com.lmzx_android_sdk_v10.net.RequestFactory;
import branevel.com.lmzx_android_sdk_v10.util.AppDebug;
import branevel.com.lmzx_android_sdk_v10.util.callback.DataCallBack;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Runs the search task on the server (POST /sdk/lmzx/token) and reports its outcome: on code "0"
 * the app's DataCallBack gets a MessageEvent with the task's token, otherwise the screen shows the
 * server's message. After setFlag(false) replies are ignored.
 */
public class IpresentImpl {

    private final CommPgrAty view;
    private final CustomCircleViewController controller;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean flag = true;
    private byte[] pic;

    public IpresentImpl(CommPgrAty view, CustomCircleViewController controller) {
        this.view = view;
        this.controller = controller;
    }

    public void setPic(byte[] pic) {
        this.pic = pic;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void getToken(final Map<String, String> map) {
        controller.update("正在提交", "请稍候，正在验证您的账号信息");
        HashMap<String, String> fields = new HashMap<>(map);
        if (pic != null) {
            fields.put("pic", Base64.encodeToString(pic, Base64.NO_WRAP));
        }
        OKhttpManager.createManager().post2SDK(view,
                RequestFactory.createRequest(RequestFactory.TOKEN, LmzxSdkImpl.getInstance().getBaseUrl(), view, fields),
                new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        post("网络异常", "请检查网络后返回重试", null, null);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            JSONObject reply = new JSONObject(response.body().string());
                            boolean ok = "0".equals(reply.getString("code"));
                            post(ok ? "认证成功" : "认证失败", reply.optString("msg"), ok ? reply.getString("token") : null, map);
                        } catch (Exception e) {
                            post("认证失败", "返回数据有误", null, null);
                        }
                    }
                });
    }

    /**
     * On the main thread: shows the outcome; with a token, the task succeeded and the app is told.
     */
    private void post(final String title, final String msg, final String token, final Map<String, String> map) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!flag) {
                    return;
                }
                controller.update(title, msg);
                if (token == null) {
                    controller.stop();
                    return;
                }
                controller.finish();
                HashMap<String, String> result = new HashMap<>();
                result.put("token", token);
                result.put("function", map.get("function"));
                result.put("username", map.get("username"));
                DataCallBack callBack = LmzxSdkImpl.getInstance().getDataCallBack();
                if (callBack != null) {
                    callBack.messageData(new MessageEvent("0", msg, Integer.parseInt(map.get("function")), token, result));
                }
                if (!LmzxSdkImpl.getInstance().isShowResult()) {
                    AppDebug.exitAllActivity();
                }
            }
        });
    }
}
