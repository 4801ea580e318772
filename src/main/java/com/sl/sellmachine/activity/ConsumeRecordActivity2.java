/*
 * Shows orders page by page and lets the user pay an order that is not yet settled. loadData asks
 * the Api for page mPage of ten orders and parks them in the shared DataHandle order list. refresh
 * then appends that page to the adapter and advances mPage, and pulling down resets paging through
 * initData. Tapping an order starts reqCreateOrder, which hands a payment request to
 * MobileSecurePayer together with the static handler; a successful result there swaps the list for
 * the success pane. Web-service callbacks from ResponseCallback are posted to the same handler,
 * which exists from initHandler until onDestroy.
 */
package com.sl.sellmachine.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sl.sellmachine.data.DataHandle;
import com.sl.sellmachine.db.SQLiteDataBaseManager;
import com.sl.sellmachine.http.WebServiceUtil;
import com.sl.sellmachine.http.retrofit.Api;
import com.sl.sellmachine.listener.ResponseCallback;
import com.sl.sellmachine.llzf.MobileSecurePayer;
import com.sl.sellmachine.model.Order;
import com.sl.sellmachine.model.OrderInfo;
import com.sl.sellmachine.model.UserInfo;
import com.sl.sellmachine.ui.imageloader.ImageLoaderFactory;
import com.sl.sellmachine.ui.pulltorefresh.PullToRefreshBase;
import com.sl.sellmachine.ui.pulltorefresh.PullToRefreshListView;
import com.sl.sellmachine.ui.quickadapter.BaseAdapterHelper;
import com.sl.sellmachine.ui.quickadapter.QuickAdapter;
import com.sl.sellmachine.ui.swipebacklayout.BaseSwipebackActivity;
import com.sl.sellmachine.util.LogUtil;
import com.sl.sellmachine.util.MyAnimationUtil;
import com.sl.sellmachine.util.ToastUtil;
import com.sl.sellmachine.view.ScrollForeverTextView;
import com.daldevel.jlt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements ResponseCallback so that WebServiceUtil requests started here report back through
 * onReqSuc, onReqFail, onTimeOut and sendReq.
 */
public class ConsumeRecordActivity2 extends BaseSwipebackActivity implements
        ResponseCallback {
    @Bind(com.draroro.R.id.title)
    ScrollForeverTextView title;
    @Bind(R.id.imgBack)
    ImageView imgBack;
    @Bind(com.draroro.R.id.left)
    TextView left;
    @Bind(R.id.backView)
    LinearLayout backView;
    @Bind(com.draroro.R.id.right)
    TextView right;
    @Bind(R.id.imgRight_share)
    ImageView imgRightShare;
    @Bind(R.id.qrcode)
    ImageView qrcode;
    @Bind(R.id.include_topbar)
    RelativeLayout includeTopbar;
    @Bind(R.id.listView)
    PullToRefreshListView listview;
    @Bind(R.id.activity_consume_record)
    LinearLayout activityConsumeRecord;
    @Bind(R.id.orderNum)
    TextView orderNum;
    @Bind(R.id.orderCreateTime)
    TextView orderCreateTime;
    @Bind(R.id.machineId)
    TextView machineId;
    @Bind(R.id.goodsPrice)
    TextView goodsPrice;
    @Bind(R.id.jifen)
    TextView jifen;
    @Bind(R.id.payType)
    TextView payType;
    @Bind(R.id.truePay)
    TextView truePay;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.isGet)
    TextView isGet;
    @Bind(R.id.detailView)
    ScrollView detailView;
    @Bind(R.id.paySuccess_order)
    ScrollView paySuccessOrder;
    @Bind(R.id.txtCachPayNum)
    TextView txtCachPayNum;
    @Bind(R.id.btnFinish)
    Button btnFinish;
    /**
     * Built in initView; initData calls clear on it, so it must exist before initData runs.
     */
    QuickAdapter<Order> adapter;
    /**
     * Orders loaded so far, in page order; item clicks read from it by position.
     */
    List<Order> list = new ArrayList<Order>();
    /**
     * Next page to request, starting at 1; only refresh advances it, so a failed load retries the
     * same page.
     */
    int mPage = 1;
    UserInfo userInfo;
    /**
     * Amount shown on the success pane; null when the tapped order has no pay record.
     */
    Double payMoney;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_record);
        ButterKnife.bind(this);
        // The handler is created before any request, so callbacks that arrive during loading are
        // not dropped by sendHandlerMessage.
        initHandler();
        userInfo = new SQLiteDataBaseManager(this).getUserInfo();
        // initView must come before initData, since initData uses the adapter that initView
        // creates; loadData then fetches the first page.
        initView();
        initData();
        loadData();
    }

    @OnClick({R.id.backView, R.id.btnFinish})
    public void onClick(View view) {
        // Both the back view and the finish button close the screen.
        switch (view.getId()) {
            case R.id.backView:
            case R.id.btnFinish:
                doBack();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always finishes the activity, even when the detail or success pane is showing.
        doBack();
    }

    private void doBack() {
        finish();
    }

    private void initView() {
        title.setText("消费记录");
        backView.setVisibility(View.VISIBLE);
        imgBack.setVisibility(View.VISIBLE);
        adapter = new QuickAdapter<Order>(this,
                R.layout.consumerecord_list_item2, list) {
            @Override
            protected void convert(BaseAdapterHelper helper, Order item) {
                LogUtil.i("item：" + item.toString());
                // Each row fills six text views from the order; the status text is trimmed, as it
                // is where the click handler compares it.
                helper.setText(R.id.txtOrderId, "订单号：" + item.getOrderID())
                      .setText(R.id.txtCreateTime, "交易时间：" + item.getCreateTimeStr())
                      .setText(R.id.txtState, item.getStatut().trim())
                      .setText(R.id.txtTotalMoney, "￥" + item.getMarchandise().getPrix())
                      .setText(R.id.txtNextTime, item.getProchainTimeStr())
                      .setText(R.id.txtAddress, "收货地址："+item.getUser().getAdress());
            }
        };
        // Adds the footer whose text loadData and refresh switch between the loading state and
        // later states.
        listview.withLoadMoreView();
        listview.setAdapter(adapter);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-down restarts at page 1 with an emptied list before loading.
                initData();
                loadData();
            }
        });
        listview.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onLastItemVisible() {
                // Reaching the end asks for the next page; loadData ignores this while a page is
                // in flight or after the last page.
                loadData();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (list.size() > 0) {
                   // Positions are offset by one: position 1 is list element 0, and position 0 or
                   // anything past the loaded orders is ignored.
                   if (position > 0 && position <= list.size()) {
                       Order order = list.get(position - 1);
                       // An order whose trimmed status is 已付清 only shows a toast; any other status
                       // starts a payment request for its id.
                       if (order.getStatut().trim().equals("已付清")) {
                           ToastUtil.showShort("已付清");
                       }else{
                           reqCreateOrder(list.get(position - 1).getOrderID());
                       }
                       // Stored for refreshSuccessView once the payer reports success. It reads
                       // the first pay record; an order with none yet leaves it empty.
                       payMoney = order.getPayrecord().isEmpty() ? null : order.getPayrecord().get(0).getSomme();
                   }
                }
            }
        });
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Image loading pauses during a fling and resumes on any other scroll state, that
                // is idle or touch scrolling.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    ImageLoaderFactory.getLoader().pauseRequests();
                } else {
                    ImageLoaderFactory.getLoader().resumeRequests();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private void initData() {
        // Resets paging so the next loadData requests page 1, and empties both the list and the
        // adapter; adding the now empty list adds nothing.
        mPage = 1;
        isLoadAll = false;
        isLoading = false;
        if (list != null) {
            list.clear();
            adapter.clear();
            adapter.addAll(list);
        }

    }

    /**
     * Set by refresh when a page comes back with fewer than 10 orders; stops further loads until
     * initData clears it.
     */
    boolean isLoadAll;
    /**
     * Set while a page is requested, so reaching the list end again does not ask for that page
     * twice.
     */
    boolean isLoading;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void loadData() {
        // Example: after a page of 7 orders isLoadAll is true, so scrolling to the end does
        // nothing until a pull-down.
        if (isLoadAll || isLoading) {
            return;
        }
        isLoading = true;
        listview.setLoadMoreViewTextLoading();
       // The shared order list is replaced, not appended to, so it always holds only the latest
       // page. refresh() then appends that page to this screen's list. The request asks for page
       // mPage of 10 orders.
       new Api().showOrderList(mPage, 10).subscribe(orders -> {
                DataHandle.getIns().getOrderList().clear();
                DataHandle.getIns().getOrderList().addAll(orders);
                LogUtil.i("size:" + DataHandle.getIns().getBorrowList().size());
                refresh();
        }, throwable -> {
                // On failure the flag is released and mPage stays put, so the next end-of-list
                // event asks for the same page again.
                isLoading = false;
                listview.onRefreshComplete();
                listview.setLoadMoreViewTextNoData();
                ToastUtil.showShort(DataHandle.getIns().getMsg());
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void reqCreateOrder(String orderid){
        LogUtil.i("id："+orderid);
        showProgressDialog(getString(R.string.sendpost));
      new Api().payer(orderid).subscribe(payRequest -> {
                // The payer takes the request as a JSON string, so the response object is
                // serialised with fastjson first.
                String s = JSON.toJSON(payRequest).toString();
               dismissProgressDialog();
               MobileSecurePayer msp = new MobileSecurePayer();
               LogUtil.i("s:"+s);
               // The static handler and code 1 go to the payer; case 1 of the handler is where a
               // payment result is parsed.
               msp.payRepayment(s, handler, 1, ConsumeRecordActivity2.this, false);
        }, throwable -> {
                ToastUtil.showShort(DataHandle.getIns().getMsg());
                dismissProgressDialog();
        });
    }

    private void refreshSuccessView() {
        // payMoney is joined as text, so a null amount shows as null.
        txtCachPayNum.setText("本次支付："+payMoney);
        // The list slides out to the left while the success pane slides in from the right, both
        // over 500 ms.
        MyAnimationUtil.animationLeftOut(listview, 500);
        MyAnimationUtil.animationRightIn(paySuccessOrder, 500);
        title.setText("支付完成");
    }

    /**
     * @Description 根据订单id请求订单详情
     */
    private void reqSearchOrderByOrderId(int orderid) {
//        参数如下："orderid"（int）
        HashMap<Object, Object> param = new HashMap<>();
        param.put("orderid", orderid);
        // Type 214 comes back through onReqSuc as message 214, which shows the detail pane from
        // DataHandle's order info.
        WebServiceUtil.req("SearchOrderByOrderId", param, this,
                214, true);
    }

    private void refresh() {
        isLoading = false;
        // Both the activity's list and the adapter get the same page; on page 1 the adapter is
        // cleared first so it holds no earlier rows.
        list.addAll(DataHandle.getIns().getOrderList());
        listview.onRefreshComplete();
        listview.updateLoadMoreViewText(DataHandle.getIns().getOrderList());
        // A short page means the server has no more: 10 orders keep paging open, while 9 or fewer
        // close it.
        isLoadAll = DataHandle.getIns().getOrderList().size() < 10;
        if(mPage == 1){
            adapter.clear();
        }
        adapter.addAll(DataHandle.getIns().getOrderList());
        // Advanced only after a page was added, so the next request asks for the page after it.
        ++mPage;
    }

    private void refreshDetail(OrderInfo item) {
        MyAnimationUtil.animationLeftOut(listview, 350);
        MyAnimationUtil.animationRightIn(detailView, 350);
        title.setText("订单详情");
        orderNum.setText(item.getOrderNo());
        orderCreateTime.setText(item.getCreateTimeStr());
        machineId.setText(item.getVendingMachineNo());
        goodsPrice.setText(item.getTotalAmount() + "元");
        jifen.setText(item.getDiscountAmount() + "元");
        // Pay types 1 and 2 select two labelled texts; any other value shows the plain label.
        payType
                .setText(item.getPayType() == 1 ? "实付款(微信)"
                        : (item.getPayType() == 2 ? "实付款(支付宝)" : "实付款"));
        // The subtraction runs before the join with 元 because the expression is evaluated left to
        // right, so the text is the total minus the discount.
        truePay.setText(
                item.getTotalAmount() - item.getDiscountAmount() + "元");
        ImageLoaderFactory.getLoader().displayImage(img,
                item.getImgUrl(), R.mipmap.ic_launcher);
        name.setText(item.getGoodName());
        price.setText("¥" + item.getMemberPrice()+ "元");
        num.setText("x" + item.getQty());
        // State 1 reads as paid, 2 as picked up, and anything else as unpaid.
        isGet.setText(
                item.getState() == 1 ? "已支付"
                        : (item.getState() == 2 ? "已取货" : "未支付"));
    }

    /**
     * Safe to call from any thread, since the message is handled on the thread that built the
     * handler. Messages are dropped before initHandler has run and after onDestroy.
     */
    public  static  void sendHandlerMessage(int what, Object obj) {
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }
    /**
     * Static, so one handler serves whichever instance created it last; onDestroy clears it, after
     * which posted messages are dropped.
     */
    private static Handler handler;
    private void initHandler() {
        // Codes 10 to 13 come from the ResponseCallback methods below, 1 from the payer, and 214
        // is the detail request's type arriving through onReqSuc.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 12:
                        dismissProgressDialog();
                        ToastUtil.showShort(R.string.timeout);
                        break;
                    case 11:
                        dismissProgressDialog();
                        listview.onRefreshComplete();
                        listview.setLoadMoreViewTextNoData();
                        ToastUtil.showShort(DataHandle.getIns().getMsg());
                        break;
                    case 10:
                        // The dialog is skipped when the activity is already finishing.
                        if (!isFinishing())
                            showProgressDialog(getString(R.string.sendpost));
                        break;
                    case 13:
                        if (DataHandle.getIns().isNetworkConnect()) {
                            // 网络恢复
                        } else {
                            DataHandle.getIns().setNetworkConnect(true);
                            ToastUtil.showShort("网络已断开");
                        }
                        break;
                    case 1:{
                        // msg.obj must be a JSON object string holding ret_code and ret_msg; 2008
                        // results must also hold result_pay.
                        String strRet = msg.obj.toString();
                        JSONObject payResult = JSON.parseObject(strRet);
                        String retCode = payResult.get("ret_code").toString();
                        String retMsg = payResult.get("ret_msg").toString();
                        // Only ret_code 0000 shows the success pane; 2008 is logged as still in
                        // progress without a toast, and every other code shows a failure toast.
                        if ("0000".contentEquals(retCode)) {
                            LogUtil.i("支付成功" + retMsg + ",交易状态码:" + retCode+ "返回报文:"+ strRet);
                            refreshSuccessView();
                        }
                        else if ("2008".contentEquals(retCode)) {
                            String resultPay = payResult.get("result_pay").toString();
                            LogUtil.i("支付中" + retMsg + ",交易状态码:" + retCode+
                                    "返回报文:" + strRet);
                        }
                        else {
                            LogUtil.i("支付失败" + retMsg + ",交易状态码:" + retCode+ "返回报文:"+ strRet);
                            ToastUtil.showShort("支付失败");
                        }
                        break;
                    }
                    case 208:
                        refresh();
                        break;
                    case 214:
                        dismissProgressDialog();
                        refreshDetail(DataHandle.getIns().getOrderInfo());
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);

            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so that messages posted after this screen closes are dropped instead of touching
        // its views.
        handler = null;
    }

    @Override
    public void onReqSuc(int type) {
        // The request type becomes the message code, so a request's type must match a case in the
        // handler to have any effect.
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type) {
        // Every failure maps to code 11 with the failed type as payload; the handler does not read
        // the payload.
        sendHandlerMessage(11, type);
    }

    @Override
    public void onTimeOut() {
        sendHandlerMessage(12, null);
    }

    @Override
    public void sendReq() {
        sendHandlerMessage(10, null);
    }
}
