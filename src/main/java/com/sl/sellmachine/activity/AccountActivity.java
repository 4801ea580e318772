package com.sl.sellmachine.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sl.sellmachine.common.AppApplication;
import com.sl.sellmachine.data.DataHandle;
import com.sl.sellmachine.db.SQLiteDataBaseManager;
import com.sl.sellmachine.http.WebServiceUtil;
import com.sl.sellmachine.http.retrofit.Api;
import com.sl.sellmachine.listener.ResponseCallback;
import com.sl.sellmachine.model.UserInfo;
import com.sl.sellmachine.ui.swipebacklayout.BaseSwipebackActivity;
import com.sl.sellmachine.util.DeviceUtil;
import com.quatera.wallet.utils.DialogBulder;
import com.sl.sellmachine.util.LogUtil;
import com.sl.sellmachine.util.MyAnimationUtil;
import com.sl.sellmachine.util.StringUtil;
import com.sl.sellmachine.util.ToastUtil;
import com.sl.sellmachine.view.ScrollForeverTextView;
import com.daldevel.jlt.R;
import com.pingplusplus.android.PaymentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 账户
 */
public class AccountActivity extends BaseSwipebackActivity implements ResponseCallback {
    /**
     * Static so that sendHandlerMessage can post from any thread without an instance; it points at
     * the handler of the most recently created instance and stays null until initHandler runs.
     */
    private static Handler handler;
    @Bind(R.id.backView)
    LinearLayout backView;
    @Bind(com.draroro.R.id.left)
    TextView left;
    @Bind(R.id.imgBack)
    ImageView imgBack;
    @Bind(com.draroro.R.id.right)
    TextView right;
    @Bind(R.id.imgRight_share)
    ImageView imgRightShare;
    @Bind(R.id.qrcode)
    ImageView qrcode;
    @Bind(R.id.include_topbar)
    RelativeLayout includeTopbar;
    @Bind(R.id.yue)
    TextView yue;
    @Bind(R.id.txtYuE)
    TextView txtYuE;
    @Bind(R.id.right_yue)
    ImageView rightYue;
    @Bind(R.id.layoutYuE)
    RelativeLayout layoutYuE;
    @Bind(R.id.txt1)
    TextView txt1;
    @Bind(R.id.txt2)
    TextView txt2;
    @Bind(R.id.txt3)
    TextView txt3;
    @Bind(R.id.txt4)
    TextView txt4;
    @Bind(R.id.txt5)
    TextView txt5;
    @Bind(R.id.txt6)
    TextView txt6;
    @Bind(R.id.imgAliPay)
    ImageView imgAliPay;
    @Bind(R.id.zfbView)
    RelativeLayout zfbView;
    @Bind(R.id.imgWechatPay)
    ImageView imgWechatPay;
    @Bind(R.id.wechatView)
    RelativeLayout wechatView;
    @Bind(R.id.btnPay)
    Button btnPay;
    @Bind(com.draroro.R.id.title)
    ScrollForeverTextView title;
    @Bind(R.id.activity_account)
    LinearLayout activityAccount;
    UserInfo userInfo;
    @Bind(R.id.scroll)
    ScrollView scroll;
    @Bind(R.id.paySuccess_order)
    ScrollView paySuccessOrder;
    @Bind(R.id.txtCachPayNum)
    TextView txtCachPayNum;
    @Bind(R.id.btnFinish)
    Button btnFinish;
    /**
     * The order matters: initHandler runs before any request can call back, and userInfo must be
     * loaded before initView reads its balance.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        initHandler();
        userInfo = new SQLiteDataBaseManager(this).getUserInfo();
        initView();
        initData();
        loadData();
    }

    private void initView() {
        title.setText("钱包");
        backView.setVisibility(View.VISIBLE);
        imgBack.setVisibility(View.VISIBLE);
        // Cleared first so a repeated initView never leaves duplicate entries; the list position
        // of each option must match the index that onClick assigns (txt1 is 0 through txt6 is 5).
        list_bg.clear();
        list_bg.add(txt1);
        list_bg.add(txt2);
        list_bg.add(txt3);
        list_bg.add(txt4);
        list_bg.add(txt5);
        list_bg.add(txt6);
        txtYuE.setText((userInfo != null ? userInfo.getBalance() : 0.0) + "");
    }

    private void initData() {
    }

    /** The balance as the server holds it now (the stored profile may be older). */
    private void loadData() {
        new Api().showUserInfo().subscribe(user -> txtYuE.setText(user.getBalance() + ""),
                throwable -> ToastUtil.showShort(DataHandle.getIns().getMsg()));
    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    private void doBack() {
        finish();
    }

    /**
     * Every listed id is routed through this single method by the view binder; an id added here
     * also needs a matching binding with a click listener.
     */
    @OnClick({R.id.backView, com.draroro.R.id.right, R.id.layoutYuE,R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4, R.id.txt5, R.id.txt6, R.id.zfbView, R.id.wechatView, R.id.btnPay,R.id.btnFinish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backView:
                doBack();
                break;
            case R.id.btnFinish:
                doBack();
                break;
            case R.id.layoutYuE:
                AppApplication.getIns().startActivity(this,BalanceListActivity.class);
                break;
            case R.id.btnPay:
                reqChargeOnPing();
                break;
            // Each preset guard skips the restyle when the option is already selected. The default
            // index 0 with amount 5 matches txt1 being the initial choice.
            case R.id.txt1:
                if (index != 0) {
                    index = 0;
                    amount = 5;
                    initTxt(index);
                }
                break;
            case R.id.txt2:
                if (index != 1) {
                    index = 1;
                    amount = 10;
                    initTxt(index);
                }
                break;
            case R.id.txt3:
                if (index != 2) {
                    index = 2;
                    amount = 30;
                    initTxt(index);
                }
                break;
            case R.id.txt4:
                if (index != 3) {
                    index = 3;
                    amount = 50;
                    initTxt(index);
                }
                break;
            case R.id.txt5:
                if (index != 4) {
                    index = 4;
                    amount = 100;
                    initTxt(index);
                }
                break;
            // No guard here, so the dialog reopens on every tap, even when "other amount" is
            // already selected. The amount entered stays in force until a cancel, an empty entry
            // or another option resets it.
            case R.id.txt6:
                index = 5;
                initTxt(index);
                DialogBulder builder = new DialogBulder(this, true);
                builder.setTitle("请输入充值金额");
                builder.setEditText("");
                builder.setEditTextHint("");
                // Dismissing, cancelling or confirming empty input all set amount to 0, so
                // reqChargeOnPing refuses to send until a value is chosen.
                builder.setCancel(new DialogBulder.OnCanceledListener() {
                    @Override
                    public void onCanceled(Dialog dialog) {
                        amount = 0;
                    }
                });
                // The numeric input type keeps the text to digits, which Integer.valueOf expects.
                builder.setEditTextInputType(InputType.TYPE_CLASS_NUMBER);
                builder.setButtons("取  消", "确  定", new DialogBulder.OnDialogButtonClickListener() {
                    @Override
                    public void onDialogButtonClick(Context context, DialogBulder dialogBuilder, Dialog dialog, int id, int which, EditText editText) {
                        if (!StringUtil.isStringEmpty(editText.getText().toString())) {
                            amount = Integer.valueOf(editText.getText().toString());
                            txt6.setText(amount + "元");
                        } else {
                            amount = 0;
                        }
                    }
                }, new DialogBulder.OnDialogButtonClickListener() {
                    @Override
                    public void onDialogButtonClick(Context context, DialogBulder dialogBuilder, Dialog dialog, int id, int which, EditText editText) {
                        amount = 0;
                    }
                });
                builder.create();
                builder.show();
                break;
            case R.id.zfbView:
                checkZFB();
                break;
            case R.id.wechatView:
                checkWX();
                break;
            default:
                break;
        }
    }

    int index = 0;


    /**
     * Highlights the option at the given index and resets all the others. The label of txt6 is
     * reset each time, so a custom amount shown there disappears once any option is restyled; the
     * dialog sets it again after confirmation.
     */
    private void initTxt(int index) {
        for (int i = 0; i < list_bg.size(); i++) {
            if (i != index) {
                list_bg.get(i).setBackgroundResource(R.drawable.ripple_bg);
                list_bg.get(i).setTextColor(getResources().getColor(R.color.orange));
            } else {
                list_bg.get(i).setBackgroundResource(R.drawable.ripple_bg_orange);
                list_bg.get(i).setTextColor(getResources().getColor(com.draroro.R.color.white));
            }
        }
        txt6.setText("其他金额");
    }

    List<TextView> list_bg = new ArrayList<>();
    /**
     * 1 means Alipay and 2 means WeChat. It starts at 1, matching the initial checked state of the
     * Alipay icon.
     */
    int paymentType = 1;
    int amount = 5;

    /**
     * The guard avoids swapping icons when Alipay is already selected; checkWX mirrors it for
     * paymentType 2.
     */
    private void checkZFB() {
        if (paymentType != 1) {
            paymentType = 1;
            imgAliPay.setImageResource(R.mipmap.checked);
            imgWechatPay.setImageResource(R.mipmap.check);
        }
    }

    private void checkWX() {
        if (paymentType != 2) {
            paymentType = 2;
            imgAliPay.setImageResource(R.mipmap.check);
            imgWechatPay.setImageResource(R.mipmap.checked);
        }
    }

    /**
     * A non-positive amount only shows a toast and sends nothing. Otherwise the request goes out
     * under id 212, and onReqSuc echoes that id back to the handler case that reads the reply.
     */
    private void reqChargeOnPing() {
        if (amount<=0){
            ToastUtil.showShort("请选择充值金额");
        }else {
            HashMap<Object, Object> map = new HashMap<>();
            // "0" is sent as the user id when no local user record exists.
            map.put("userid", userInfo != null ? userInfo.getUserID() : "0");
            map.put("amount", String.valueOf(amount));
            // channel stays null only if paymentType holds neither 1 nor 2.
            String channel = null;
            if (paymentType == 1) {
                channel = "alipay";
            } else if (paymentType == 2) {
                channel = "wx";
            }
            map.put("channel", channel);
            map.put("clientip", DeviceUtil.getIpAddress());
            showProgressDialog("加载中。。。");
            WebServiceUtil.req("ChargeOnPing", map, this, 212, true);
        }
    }

    String content;
    JSONObject object;
    private static final int REQUEST_CODE_PAYMENT = 1;

    /**
     * 通过handle来发送信息
     */
    public static void sendHandlerMessage(int what, Object obj) {
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The codes 10 to 13 come from the ResponseCallback methods below and from other
                // senders; 212 is the request id used in reqChargeOnPing.
                switch (msg.what) {
                    case 10:
                        // The progress dialog is skipped once the activity is finishing, which
                        // keeps a dialog from attaching to a window that is closing.
                        if (!isFinishing()) {
                            showProgressDialog(getString(R.string.sendpost));
                        }
                        break;
                    case 11:
                        dismissProgressDialog();
                        ToastUtil.showShort(DataHandle.getIns().getMsg());
                        break;
                    case 12:
                        dismissProgressDialog();
                        ToastUtil.showShort(R.string.timeout);
                        break;
                    case 212:
                        dismissProgressDialog();
                        // The reply body is taken from the shared DataHandle rather than from the
                        // message itself, so it has to be read here, when the success message
                        // arrives.
                        content = DataHandle.getIns().getMsg();
                        object = JSON.parseObject(content);
                        if (!StringUtil.isStringEmpty(content)) {
                            content = object.getString("data").replace("&amp;", "&");
                        }
                        startActivityForResult(new Intent(AccountActivity.this, PaymentActivity.class).putExtra(PaymentActivity.EXTRA_CHARGE, content), REQUEST_CODE_PAYMENT);
                        break;
                    case 13:
                        if (!DataHandle.getIns().isNetworkConnect()) {
                            DataHandle.getIns().setNetworkConnect(true);
                            ToastUtil.showShort("网络已断开");
                        }
                        break;

                }

                super.handleMessage(msg);

            }
        };
    }

    @Override
    public void onReqSuc(int requestId) {
        sendHandlerMessage(requestId, null);
    }

    @Override
    public void onReqFail(int requestId) {
        // The failed request id rides along as msg.obj, but case 11 shows only the shared message
        // text.
        sendHandlerMessage(11, requestId);
    }

    @Override
    public void onTimeOut() {
        sendHandlerMessage(12, null);
    }

    @Override
    public void sendReq() {
        sendHandlerMessage(10, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PAYMENT && resultCode == RESULT_OK) {
            String result = data.getStringExtra("pay_result");
            showMsg(result, data.getStringExtra("error_msg"), data.getStringExtra("extra_msg"));
            if ("success".equals(result)) {
                refreshSuccessView();
            }
        }
    }

    /**
     * Both animations run for 500 ms together, sliding the form out and the success panel in.
     */
    private void refreshSuccessView() {
        txtCachPayNum.setText("本次现金支付："+amount);
        MyAnimationUtil.animationLeftOut(scroll,500);
        MyAnimationUtil.animationRightIn(paySuccessOrder,500);
        title.setText("支付完成");
    }

    /**
     * The raw result codes fail, cancel and invalid are mapped to user-facing text; any other
     * title is shown unchanged. A null title would throw at the first equals.
     */
    public void showMsg(String title, String msg1, String msg2) {
        LogUtil.i("title:"+title+"\nmsg1:"+msg1+"\nmsg2:"+msg2);
        if (title.equals("fail")) {
            title = "支付失败";
        } else if (title.equals("cancel")) {
            title = "订单已取消";
        } else if (title.equals("invalid")) {
            title = "订单已失效";
        }
        //提示框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(title);
        builder.setTitle("提示");
        // The dialog cannot be cancelled, so it closes only through OK, whose handler does nothing
        // beyond closing it.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }
}
