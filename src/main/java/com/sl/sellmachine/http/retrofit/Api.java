package com.sl.sellmachine.http.retrofit;

import com.daldevel.jlt.R;
import com.quatera.wallet.api.data.Response;
import com.quatera.wallet.api.data.Shop;
import com.quatera.wallet.api.data.User;
import com.quatera.wallet.api.data.User_Search;
import com.sl.sellmachine.common.AppApplication;
import com.sl.sellmachine.data.DataHandle;
import com.sl.sellmachine.model.Goods;
import com.sl.sellmachine.model.Order;
import com.sl.sellmachine.model.UserCert;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * The shop's server API. Every call runs on the io scheduler, delivers on the main thread, unwraps the
 * Response envelope and yields its payload; a failed envelope or request arrives as a {@link Fault}.
 * Calls after login send the form field "token" of DataHandle's user.
 */
public class Api {

    /**
     * The paths start with "/", so Retrofit resolves them from the host root and drops any path in
     * server_url.
     */
    interface Service {
        @FormUrlEncoded
        @POST("/api/user/Login")
        Flowable<Response<User>> login(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("/api/user/getcode")
        Flowable<Response<Object>> getcode(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("/api/user/register")
        Flowable<Response<Object>> register(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("/api/usercert/getusercert")
        Flowable<Response<UserCert>> getUserCert(@FieldMap Map<String, String> params);

        @Multipart
        @POST("/api/UserCert/submitCert")
        Flowable<Response<Object>> submitCert(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> files);

        @FormUrlEncoded
        @POST("/api/shop/showOrderList")
        Flowable<Response<Order>> showOrderList(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("/api/shop/payer")
        Flowable<Response<PayRequest>> payer(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("/api/shop/acheter")
        Flowable<Response<PayRequest>> acheter(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("/api/shop/showMarchandiseList")
        Flowable<Response<Goods>> showMarchandiseList(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("/api/shop/showMagasinList")
        Flowable<Response<Shop>> showMagasinList(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("/api/shop/showUserInfo")
        Flowable<Response<User_Search>> showUserInfo(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("/api/shop/setAdress")
        Flowable<Response<Object>> setAdress(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("/api/index/feedback")
        Flowable<Response<Object>> feedBack(@FieldMap Map<String, String> params);
    }

    /**
     * Shared by every Api instance; each instance builds its own Retrofit over it.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private final Service service;

    public Api() {
        service = new Retrofit.Builder()
                .baseUrl(AppApplication.getIns().getString(R.string.server_url) + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Service.class);
    }

    public Flowable<User> login(String phone, String pwd) {
        // Uses form, not auth: there is no token before login.
        return object(service.login(form("phone", phone, "password", pwd)));
    }

    /** @param type 1 register, 2 forgotten password */
    public Flowable<Object> getcode(String phone, String type) {
        return done(service.getcode(form("phone", phone, "type", type)));
    }

    public Flowable<Object> register(String phone, String pwd, String code) {
        return done(service.register(form("phone", phone, "password", pwd, "code", code)));
    }

    /** One page of the user's orders, newest first (pageindex from 1). */
    public Flowable<List<Order>> showOrderList(int pageindex, int pagesize) {
        // rows turns a null row list into an empty one, so a page past the end is empty rather
        // than a Fault.
        return rows(service.showOrderList(auth("pageindex", String.valueOf(pageindex), "pagesize", String.valueOf(pagesize))));
    }

    /** The pay request of the order's next unpaid instalment. */
    public Flowable<PayRequest> payer(String orderId) {
        return object(service.payer(auth("orderId", orderId)));
    }

    /** Orders num of the goods on instalments and answers the pay request of the first one. */
    public Flowable<PayRequest> acheter(int goodsId, int num) {
        return object(service.acheter(auth("goodsId", String.valueOf(goodsId), "num", String.valueOf(num))));
    }

    /** One page of the shop's goods (pageindex from 1). */
    public Flowable<List<Goods>> showMarchandiseList(int shopId, int pageindex, int pagesize) {
        return rows(service.showMarchandiseList(auth("shopId", String.valueOf(shopId),
                "pageindex", String.valueOf(pageindex), "pagesize", String.valueOf(pagesize))));
    }

    /** One page (pageindex from 1) of the shops whose name holds the words (all with none). */
    public Flowable<List<Shop>> showMagasinList(String likestr, int pageindex, int pagesize) {
        return rows(service.showMagasinList(auth("likestr", likestr,
                "pageindex", String.valueOf(pageindex), "pagesize", String.valueOf(pagesize))));
    }

    public Flowable<User_Search> showUserInfo() {
        return object(service.showUserInfo(auth()));
    }

    public Flowable<Object> setAdress(String address) {
        return done(service.setAdress(auth("address", address)));
    }

    public Flowable<Object> feedBack(String content) {
        return done(service.feedBack(auth("content", content)));
    }

    public Flowable<UserCert> getUserCert() {
        return object(service.getUserCert(auth()));
    }

    /** Real-name certification: the ID number, the name and the photos (front, back, face). */
    public Flowable<Object> submitCert(String idCardNo, String name, List<File> files) {
        MediaType text = MediaType.parse("text/plain");
        Map<String, RequestBody> params = new HashMap<>();
        // The text fields, including the token, go as text/plain parts.
        for (Map.Entry<String, String> e : auth("realName", name, "certNo", idCardNo).entrySet()) {
            params.put(e.getKey(), RequestBody.create(text, e.getValue()));
        }
        // Part names follow file order: the first three files get these names, extras become
        // "file3", "file4" and so on; fewer files just send fewer parts.
        String[] names = {"idCardPic01", "idCardPic02", "facePic"};
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            File f = files.get(i);
            // Every file is sent as image/jpeg whatever its content.
            parts.add(MultipartBody.Part.createFormData(i < names.length ? names[i] : "file" + i, f.getName(),
                    RequestBody.create(MediaType.parse("image/jpeg"), f)));
        }
        return done(service.submitCert(params, parts));
    }

    private static Map<String, String> form(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        // Read as key/value pairs; a trailing key without a value is dropped and a null value
        // becomes "". Example: form("a", "1", "b") gives {a=1}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        return map;
    }

    /** The form with the logged-in user's token. */
    private static Map<String, String> auth(String... keyValues) {
        Map<String, String> map = form(keyValues);
        User user = DataHandle.getIns().getUser();
        // Without a user or token the request still goes out, with an empty token.
        map.put("token", user == null || user.getToken() == null ? "" : user.getToken());
        return map;
    }

    private static <T> Flowable<T> object(Flowable<Response<T>> call) {
        return unwrap(call, r -> r.getO());
    }

    private static <T> Flowable<List<T>> rows(Flowable<Response<T>> call) {
        return unwrap(call, r -> r.getRow() == null ? new ArrayList<T>() : r.getRow());
    }

    /** For calls whose reply carries no payload: yields the server's message. */
    private static Flowable<Object> done(Flowable<Response<Object>> call) {
        // Never null, so these calls never hit the no-data Fault.
        return unwrap(call, r -> r.getMessage() == null ? "" : r.getMessage());
    }

    private static <T, R> Flowable<R> unwrap(Flowable<Response<T>> call, Function<Response<T>, R> payload) {
        // The request and the envelope check below run on the io scheduler.
        return call.subscribeOn(Schedulers.io())
                .map(r -> {
                    if (!r.isSuccess()) {
                        throw new Fault(r.getCode(), r.getMessage());
                    }
                    // A null payload becomes a Fault with the server's code and a fixed message;
                    // RxJava 2 does not allow a null item in map.
                    R out = payload.apply(r);
                    if (out == null) {
                        throw new Fault(r.getCode(), "没有数据");
                    }
                    // Set only on success; on failure Fault's constructor sets it, so msg always
                    // holds the last call's outcome.
                    DataHandle.getIns().setMsg(r.getMessage());
                    return out;
                })
                .onErrorResumeNext((Throwable t) -> Flowable.<R>error(t instanceof Fault ? t
                        : new Fault(-1, "网络请求失败，请稍后重试")))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
