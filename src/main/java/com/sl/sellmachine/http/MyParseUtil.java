package com.sl.sellmachine.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sl.sellmachine.data.DataHandle;
import com.sl.sellmachine.model.BalanceInfo;
import com.sl.sellmachine.model.FindEntity;
import com.sl.sellmachine.model.OrderInfo;
import com.sl.sellmachine.model.SellMachine;
import com.sl.sellmachine.model.UpdateInfo;

import java.util.List;

/**
 * Parses a web-service reply {"status":1|0,"info":"...","data":...}. The whole reply is kept as
 * DataHandle's msg; on status 1 "data" goes where the request type's callers read it, on status 0
 * msg becomes "info".
 */
public class MyParseUtil {

    private static final Gson gson = new Gson();

    /**
     * @param sort unused; the server already orders its lists
     * @return true on status 1
     */
    public static boolean parse(int type, String json, int sort) {
        // Set first, so types handled by the default case find the whole reply in getMsg(); on
        // failure it is overwritten with "info".
        DataHandle.getIns().setMsg(json);
        // A body that is not a JSON object, or has no "status", throws here; WebServiceUtil's
        // catch then reports it as a time-out.
        JsonObject object = new JsonParser().parse(json).getAsJsonObject();
        JsonElement data = object.get("data");
        // Any status other than 1 counts as a failure, not just 0.
        if (object.get("status").getAsInt() != 1) {
            JsonElement info = object.get("info");
            // A missing or null "info" leaves an empty message rather than the raw reply.
            DataHandle.getIns().setMsg(info == null || info.isJsonNull() ? "" : info.getAsString());
            return false;
        }
        switch (type) {
            case 201:// SearchVendingMachineList
                // A missing "data" gives a null list here.
                DataHandle.getIns().setSellMachineList(gson.<List<SellMachine>>fromJson(data, new TypeToken<List<SellMachine>>() {}.getType()));
                break;
            case 210:// SearchActivityList
                DataHandle.getIns().setFindList(gson.<List<FindEntity>>fromJson(data, new TypeToken<List<FindEntity>>() {}.getType()));
                break;
            case 208:// order list
                DataHandle.getIns().setOrderInfoList(gson.<List<OrderInfo>>fromJson(data, new TypeToken<List<OrderInfo>>() {}.getType()));
                break;
            case 213:// SearchGoldChangeLogList
                DataHandle.getIns().setBalanceInfoList(gson.<List<BalanceInfo>>fromJson(data, new TypeToken<List<BalanceInfo>>() {}.getType()));
                break;
            case 214:// SearchOrderByOrderId
                DataHandle.getIns().setOrderInfo(gson.fromJson(data, OrderInfo.class));
                break;
            case 265:// SearchAndroidVersion
                DataHandle.getIns().setUpdateInfo(gson.fromJson(data, UpdateInfo.class));
                break;
            case 215:// AddBalanceOnActivity: the points given
                // The points are kept as text; a missing or null "data" gives "".
                DataHandle.getIns().setCode(data == null || data.isJsonNull() ? "" : data.getAsString());
                break;
            default:// the callers read getMsg() as JSON
                break;
        }
        return true;
    }
}
