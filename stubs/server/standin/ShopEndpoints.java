// Stands in for the shop's servers: the web service (/ws/<method>, envelope status/info/data) and the shop API
// (/api/shop/*, envelope code/message/object/rows), including the notify address of the instalment payment.
package standin;

import standin.StandInServer.Fail;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static standin.UserEndpoints.auth;

public class ShopEndpoints {

    /** Head images uploaded through the profile, by file name; served under /head/. */
    static final Map<String, byte[]> HEADS = new java.util.concurrent.ConcurrentHashMap<>();

    public static void register(StandInServer s, Store store) {
        // ---- web service ----
        s.route("/ws/SearchVendingMachineList", (p, f) -> {
            String like = p.getOrDefault("likestr", "");
            double lat = num(p.get("nowlat")), lng = num(p.get("nowlng")), max = num(p.get("length"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Machine m : store.machines) {
                if (!like.isEmpty() && !m.name.contains(like) && !m.address.contains(like)) continue;
                double d = distance(lat, lng, m.lat, m.lng);
                if (max > 0 && d > max) continue;
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("ID", m.id);
                v.put("vendingMachineNo", m.no);
                v.put("shopId", m.shopId);
                v.put("vendingMachineName", m.name);
                v.put("vendingMachineAddress", m.address);
                v.put("imgUrl", m.imgUrl);
                v.put("lat", String.valueOf(m.lat));
                v.put("lng", String.valueOf(m.lng));
                v.put("length", Math.round(d * 100) / 100.0);
                list.add(v);
            }
            list.sort((a, b) -> Double.compare((Double) a.get("length"), (Double) b.get("length")));
            return StandInServer.ws(1, "查询成功", page(list, p));
        });
        s.route("/ws/SearchGoldChangeLogList", (p, f) -> {
            Store.User u = wsUser(store, p.get("userid"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = store.balanceLogs.size() - 1; i >= 0; i--) {
                Store.BalanceLog l = store.balanceLogs.get(i);
                if (l.userId != u.id) continue;
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("ID", l.id);
                v.put("userID", l.userId);
                v.put("amount", l.amount);
                v.put("groupName", l.groupName);
                v.put("createTimeStr", Store.time(l.createTime));
                list.add(v);
            }
            return StandInServer.ws(1, "查询成功", page(list, p));
        });
        s.route("/ws/SearchOrderByOrderId", (p, f) -> {
            int id = (int) num(p.get("orderid"));
            for (Store.MachineOrder o : store.machineOrders) {
                if (o.id == id) return StandInServer.ws(1, "查询成功", machineOrder(store, o));
            }
            throw new Fail("订单不存在");
        });
        // The user's vending-machine orders, newest first, one page (pageindex, pagesize).
        s.route("/ws/SearchOrderList", (p, f) -> {
            Store.User u = wsUser(store, p.get("userid"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = store.machineOrders.size() - 1; i >= 0; i--) {
                Store.MachineOrder o = store.machineOrders.get(i);
                if (o.userId == u.id) list.add(machineOrder(store, o));
            }
            return StandInServer.ws(1, "查询成功", page(list, p));
        });
        s.route("/ws/UpdatePasswordByOldPassword", (p, f) -> {
            Store.User u = wsUser(store, p.get("userid"));
            String pwd = p.getOrDefault("newpassword", "");
            if (!u.password.equals(p.get("oldpassword"))) throw new Fail("原密码错误");
            if (pwd.isEmpty()) throw new Fail("请输入新密码");
            if (!pwd.equals(p.get("confirmpassword"))) throw new Fail("两次输入的密码不一致");
            u.password = pwd;
            return StandInServer.ws(1, "修改成功", null);
        });
        s.route("/ws/UpdatePasswordByValidCode", (p, f) -> {
            Store.User u = store.userByPhone(p.getOrDefault("mobile", ""));
            if (u == null) throw new Fail("该手机号未注册");
            if (p.getOrDefault("password", "").isEmpty()) throw new Fail("请输入新密码");
            if (!store.useCode(u.phone, "2", p.get("validcode"))) throw new Fail("验证码错误");
            u.password = p.get("password");
            return StandInServer.ws(1, "密码已重置", null);
        });
        // The user's referrer, named by phone ("mobile"): the user becomes the referrer's level-one fan.
        s.route("/ws/SetUserRecommend", (p, f) -> {
            Store.User u = wsUser(store, p.get("userid"));
            Store.User r = store.userByPhone(p.getOrDefault("mobile", "").trim());
            if (r == null) throw new Fail("推荐人不存在");
            if (r.id == u.id) throw new Fail("不能推荐自己");
            u.referrer = r.id;
            return StandInServer.ws(1, "添加成功", null);
        });
        // Fans: level one were referred by the user, level two by a level-one fan; the rewards are the
        // balance credited to the user under "一级粉丝奖励" / "二级粉丝奖励".
        s.route("/ws/SearchUserFansNum", (p, f) -> {
            Store.User u = wsUser(store, p.get("userid"));
            int one = 0, two = 0;
            for (Store.User x : store.users) {
                Store.User r = x.referrer == 0 ? null : store.userById(String.valueOf(x.referrer));
                if (x.referrer == u.id) one++;
                else if (r != null && r.referrer == u.id) two++;
            }
            double oneBalance = 0, twoBalance = 0;
            for (Store.BalanceLog l : store.balanceLogs) {
                if (l.userId != u.id) continue;
                if ("一级粉丝奖励".equals(l.groupName)) oneBalance += l.amount;
                if ("二级粉丝奖励".equals(l.groupName)) twoBalance += l.amount;
            }
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("oneLevelFansNum", one);
            v.put("twoLevelFansNum", two);
            v.put("oneLevelBalance", oneBalance);
            v.put("twoLevelBalance", twoBalance);
            return StandInServer.ws(1, "您有" + (one + two) + "位粉丝", v);
        });
        // The shop app's newest release (config "shopVersion": avn_Version, avn_Version_Min, avn_Url);
        // without one, the installed version 1.0 is the newest.
        s.route("/ws/SearchAndroidVersion", (p, f) -> {
            Object v = store.config.get("shopVersion");
            if (v != null) return StandInServer.ws(1, "", v);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("avn_Version", "1.0");
            m.put("avn_Version_Min", "1.0");
            m.put("avn_Url", "");
            return StandInServer.ws(1, "已是最新版本", m);
        });
        // the pictures the seed and the home screen name: one solid placeholder each, its colour from its name
        com.sun.net.httpserver.HttpHandler picture = ex -> {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(new java.awt.Color(0x808080 | ex.getRequestURI().getPath().hashCode() & 0x7f7f7f));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", png);
            png(ex, png.toByteArray());
        };
        s.context("/img/", picture);
        s.context("/photo/", picture);
        s.context("/head/", ex -> png(ex, HEADS.get(ex.getRequestURI().getPath().substring("/head/".length()))));
        s.route("/page/fans", (p, f) -> "<html><body><h3>粉丝奖励</h3><p>推荐好友注册，好友成为您的一级粉丝，"
                + "好友推荐的用户成为您的二级粉丝，消费后均有奖励。</p></body></html>");
        // the pages the shop opens in its web view: about, and the download page its QR code points at
        s.route("/page/about", (p, f) -> {
            Object v = store.config.get("shopVersion");
            return "<html><body><h3>关于我们</h3><p>最新版本 "
                    + (v instanceof Map ? ((Map<?, ?>) v).get("avn_Version") : "1.0") + "</p></body></html>";
        });
        s.route("/downloadpage.aspx", (p, f) -> "<html><body><a href=\"/download/shop.apk?userid="
                + p.getOrDefault("userid", "") + "\">下载安卓版</a></body></html>");
        // The release package named by avn_Url. The stand-in has no built package: it serves a filler body
        // of config "shopApkSize" bytes (64 KiB by default) for the download to fetch.
        s.route("/download/shop.apk", (p, f) -> {
            Object size = store.config.get("shopApkSize");
            char[] body = new char[size == null ? 65536 : (int) num(String.valueOf(size))];
            java.util.Arrays.fill(body, 'x');
            return new String(body);
        });
        s.route("/ws/AddBalanceOnActivity", (p, f) -> {
            Store.User u = wsUser(store, p.get("userid"));
            String act = p.getOrDefault("activityid", "");
            Store.Activity a = store.activity(act);
            if (a == null) throw new Fail("活动不存在");
            int points = a.points;
            String key = u.id + ":" + act;
            if (store.activityAwards.contains(key)) return StandInServer.ws(1, "已领取过该活动积分", "0");
            store.activityAwards.add(key);
            store.addBalance(u, points, "活动奖励");
            return StandInServer.ws(1, "获得" + points + "积分", String.valueOf(points));
        });
        // The act tab's activities, one page (pageindex, pagesize); each row's page is /page/act?id=<id>.
        s.route("/ws/SearchActivityList", (p, f) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Activity a : store.activities) {
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("id", a.id);
                v.put("groupName", a.groupName);
                v.put("activityTitle", a.activityTitle);
                v.put("activityIntroduce", a.activityIntroduce);
                v.put("imgUrl", a.imgUrl);
                v.put("webUrl", "http://127.0.0.1:" + s.port() + "/page/act?id=" + a.id);
                list.add(v);
            }
            return StandInServer.ws(1, "查询成功", page(list, p));
        });
        s.route("/page/act", (p, f) -> {
            Store.Activity a = store.activity(p.get("id"));
            if (a == null) throw new Fail("活动不存在");
            return "<html><body><h3>" + a.activityTitle + "</h3><p>" + a.activityIntroduce + "</p></body></html>";
        });
        // Creates a charge to be paid through the channel's SDK; the balance grows when the charge is paid.
        s.route("/ws/ChargeOnPing", (p, f) -> {
            Store.User u = wsUser(store, p.get("userid"));
            double amount = num(p.get("amount"));
            String channel = p.get("channel");
            if (amount <= 0) throw new Fail("请选择充值金额");
            if (!"alipay".equals(channel) && !"wx".equals(channel)) throw new Fail("请选择支付方式");
            Store.Charge c = new Store.Charge();
            c.id = "ch_" + Long.toHexString(System.nanoTime());
            c.userId = u.id;
            c.amount = amount;
            c.channel = channel;
            c.clientIp = p.get("clientip");
            c.createTime = System.currentTimeMillis();
            store.charges.add(c);
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("id", c.id);
            v.put("object", "charge");
            v.put("created", c.createTime / 1000);
            v.put("channel", channel);
            v.put("order_no", c.id.substring(3));
            v.put("client_ip", c.clientIp);
            v.put("amount", Math.round(amount * 100));
            v.put("currency", "cny");
            v.put("subject", "余额充值");
            v.put("body", "账户余额充值" + amount + "元");
            v.put("paid", false);
            v.put("credential", new LinkedHashMap<>());
            return StandInServer.ws(1, "下单成功", StandInServer.GSON.toJson(v));
        });

        // ---- profile (UserInfoActivity): multipart form; the head image comes as base64 PNG in "imgdatastr" ----
        s.route("/UpdateUserDetailForAndroid", (p, f) -> {
            Store.User u = wsUser(store, p.get("User_Id"));
            String name = p.getOrDefault("username", "").trim();
            if (!name.isEmpty()) u.name = name;
            String sex = p.getOrDefault("sex", "");
            if (sex.matches("[012]")) u.sex = sex.equals("1") ? "男" : sex.equals("2") ? "女" : "保密";
            for (String k : new String[]{"birthday", "wxprovince", "wxcity", "wxcounty"}) {
                if (p.containsKey(k)) u.extra.put(k, p.get(k));
            }
            String img = p.get("imgdatastr");
            if (img != null && !img.isEmpty()) {
                byte[] png = java.util.Base64.getMimeDecoder().decode(img);
                if (png.length < 8 || png[1] != 'P' || png[2] != 'N' || png[3] != 'G') throw new Fail("头像图片有误");
                // a new name for each picture, so that no cache shows the one before
                String file = p.getOrDefault("ImgFileName", "HeadImg") + "_" + u.id + "_" + Integer.toHexString(java.util.Arrays.hashCode(png)) + ".png";
                HEADS.put(file, png);
                u.headImg = "http://127.0.0.1:" + s.port() + "/head/" + file;
            }
            return StandInServer.ok("修改成功", null);
        });

        // ---- shop API ----
        // the shops whose name holds "likestr" (all without it), one page (pageindex, pagesize)
        s.route("/api/shop/showMagasinList", (p, f) -> {
            String like = p.getOrDefault("likestr", "");
            List<Object> rows = new ArrayList<>();
            for (Store.Shop x : store.shops) if (x.name.contains(like)) rows.add(shop(x));
            return StandInServer.okRows("", page(rows, p));
        });
        // the shop's goods, one page (pageindex, pagesize)
        s.route("/api/shop/showMarchandiseList", (p, f) -> {
            int shopId = (int) num(p.get("shopId"));
            if (store.shop(shopId) == null) throw new Fail("商家不存在");
            List<Object> rows = new ArrayList<>();
            for (Store.Goods g : store.goods) if (g.shopId == shopId) rows.add(goods(g));
            return StandInServer.okRows("", page(rows, p));
        });
        s.route("/api/shop/showUserInfo", (p, f) -> StandInServer.ok("", userSearch(auth(store, p))));
        s.route("/api/shop/setAdress", (p, f) -> {
            Store.User u = auth(store, p);
            String address = UserEndpoints.required(p, "address", "请输入收货地址");
            u.address = address;
            u.addrCert = 2;
            return StandInServer.ok("添加成功", null);
        });
        // Buys "num" items (1 without it) on 3 monthly instalments at 1% a month, and answers the pay request of
        // the first one.
        s.route("/api/shop/acheter", (p, f) -> {
            Store.User u = auth(store, p);
            Store.Goods g = store.goods((int) num(p.get("goodsId")));
            int n = p.containsKey("num") ? (int) num(p.get("num")) : 1;
            if (g == null) throw new Fail("商品不存在");
            if (n < 1) throw new Fail("请选择购买数量");
            if (g.stock <= 0) throw new Fail("商品已售罄");
            if (g.stock < n) throw new Fail("库存不足");
            if (u.realName == null || u.realName.isEmpty()) throw new Fail("请进行实名认证");
            if (u.banks.isEmpty()) throw new Fail("请进行银行卡认证");
            if (u.address == null || u.address.isEmpty()) throw new Fail("请添加您的收货地址");
            Store.Order o = new Store.Order();
            o.createTime = System.currentTimeMillis();
            o.id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.createTime)) + String.format("%04d", store.random.nextInt(10000));
            o.userId = u.id;
            o.goodsId = g.id;
            o.price = g.price * n;
            o.months = 3;
            o.rate = 0.01;
            o.address = u.address;
            double each = Math.round(o.price / o.months * (1 + o.rate * o.months) * 100) / 100.0;
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(o.createTime);
            for (int i = 1; i <= o.months; i++) {
                Store.Instalment in = new Store.Instalment();
                in.number = i;
                in.amount = each;
                in.dueTime = c.getTimeInMillis();
                c.add(Calendar.MONTH, 1);
                o.instalments.add(in);
            }
            g.stock -= n;
            store.orders.add(o);
            return StandInServer.ok("下单成功", payRequest(s, store, u, o));
        });
        s.route("/api/shop/payer", (p, f) -> {
            Store.User u = auth(store, p);
            Store.Order o = store.order(p.getOrDefault("orderId", ""));
            if (o == null || o.userId != u.id) throw new Fail("订单不存在");
            if (next(o) == null) throw new Fail("已付清");
            return StandInServer.ok("", payRequest(s, store, u, o));
        });
        // the user's orders, newest first, one page (pageindex, pagesize)
        s.route("/api/shop/showOrderList", (p, f) -> {
            Store.User u = auth(store, p);
            List<Object> rows = new ArrayList<>();
            for (int i = store.orders.size() - 1; i >= 0; i--) {
                Store.Order o = store.orders.get(i);
                if (o.userId == u.id) rows.add(order(store, u, o));
            }
            return StandInServer.okRows("", page(rows, p));
        });
        // Payment notice (LianLian style): marks the instalment of no_order paid.
        s.route("/api/shop/payNotify", (p, f) -> {
            Map<String, Object> ret = new LinkedHashMap<>();
            for (Store.Order o : store.orders) {
                for (Store.Instalment in : o.instalments) {
                    if (in.payNo == null || !in.payNo.equals(p.get("no_order"))) continue;
                    if ("SUCCESS".equals(p.get("result_pay")) && Math.abs(num(p.get("money_order")) - in.amount) < 0.005) {
                        if (in.payTime == 0) in.payTime = System.currentTimeMillis();
                        ret.put("ret_code", "0000");
                        ret.put("ret_msg", "交易成功");
                        return ret;
                    }
                }
            }
            ret.put("ret_code", "9999");
            ret.put("ret_msg", "交易失败");
            return ret;
        });
    }

    /** A vending-machine order as com.sl.sellmachine.model.OrderInfo reads it. */
    static Map<String, Object> machineOrder(Store store, Store.MachineOrder o) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("orderId", o.id);
        v.put("orderNo", o.orderNo);
        v.put("createTimeStr", Store.time(o.createTime));
        v.put("vendingMachineNo", o.machineNo);
        for (Store.Machine m : store.machines) {
            if (!m.no.equals(o.machineNo)) continue;
            v.put("vendingMachineName", m.name);
            v.put("vendingMachineAddress", m.address);
        }
        v.put("totalAmount", o.totalAmount);
        v.put("discountAmount", o.discountAmount);
        v.put("payType", o.payType);
        v.put("imgUrl", o.imgUrl);
        v.put("goodName", o.goodName);
        v.put("memberPrice", o.memberPrice);
        v.put("qty", o.qty);
        v.put("state", o.state);
        return v;
    }

    /** The user named by the web service's "userid" field. */
    static Store.User wsUser(Store store, String id) throws Fail {
        Store.User u;
        try {
            u = store.userById(id);
        } catch (NumberFormatException e) {
            u = null;
        }
        if (u == null) throw new Fail("用户不存在");
        return u;
    }

    static double num(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** One page of list, by the fields pageindex (from 1) and pagesize. */
    static <T> List<T> page(List<T> list, Map<String, String> p) {
        int index = Math.max(1, (int) num(p.get("pageindex")));
        int size = (int) num(p.get("pagesize"));
        if (size <= 0) size = 10;
        int from = Math.min(list.size(), (index - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** Metres between two points. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lng2 - lng1) * r / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b));
    }

    static Store.Instalment next(Store.Order o) {
        for (Store.Instalment in : o.instalments) if (in.payTime == 0) return in;
        return null;
    }

    public static Map<String, Object> shop(Store.Shop x) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("ID", x.id);
        v.put("name", x.name);
        v.put("adress", x.address);
        v.put("photo", x.photo);
        v.put("lat", x.lat);
        v.put("lng", x.lng);
        return v;
    }

    public static Map<String, Object> goods(Store.Goods g) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("ID", g.id);
        v.put("shopId", g.shopId);
        v.put("name", g.name);
        v.put("prix", g.price);
        v.put("photo", g.photo);
        v.put("description", g.description);
        v.put("stock", g.stock);
        return v;
    }

    /** The user as com.quatera.wallet.api.data.User_Search reads it; "userback" is the first bank card or null. */
    public static Map<String, Object> userSearch(Store.User u) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("ID", u.id);
        v.put("phone", u.phone);
        v.put("name", u.name);
        v.put("realName", u.realName);
        v.put("certNo", u.idCardNo);
        v.put("adress", u.address);
        v.put("userback", u.banks.isEmpty() ? null : bank(u.banks.get(0)));
        v.put("balance", u.balance);
        v.put("sex", u.sex);
        v.put("city", u.city);
        v.put("headImg", u.headImg);
        return v;
    }

    public static Map<String, Object> bank(Store.BankCard b) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("ID", b.id);
        v.put("bankName", b.bankName);
        v.put("cardNo", b.cardNo);
        v.put("cardType", b.cardType);
        v.put("phone", b.phone);
        return v;
    }

    static Map<String, Object> order(Store store, Store.User u, Store.Order o) {
        Store.Instalment next = next(o);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("orderID", o.id);
        v.put("createTimeStr", Store.time(o.createTime));
        v.put("statut", next == null ? "已付清" : "未付清");
        Map<String, Object> goods = goods(store.goods(o.goodsId));
        goods.put("prix", o.price); // the goods as ordered: the order's price for its quantity
        v.put("marchandise", goods);
        v.put("prochainTimeStr", next == null ? "" : Store.day(next.dueTime));
        Map<String, Object> user = userSearch(u);
        user.put("adress", o.address);
        v.put("user", user);
        v.put("months", o.months);
        List<Object> records = new ArrayList<>();
        for (Store.Instalment in : o.instalments) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("numero", in.number);
            r.put("somme", in.amount);
            r.put("echeanceStr", Store.day(in.dueTime));
            r.put("payTimeStr", Store.time(in.payTime));
            r.put("statut", in.payTime == 0 ? "未支付" : "已支付");
            records.add(r);
        }
        v.put("payrecord", records);
        return v;
    }

    /** LianLian-style instalment pay request for the next unpaid instalment of o, signed with MD5. */
    static Map<String, Object> payRequest(StandInServer s, Store store, Store.User u, Store.Order o) throws Exception {
        Store.Instalment in = next(o);
        Store.Goods g = store.goods(o.goodsId);
        in.payNo = o.id + "-" + in.number;
        String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        Map<String, Object> risk = new LinkedHashMap<>();
        risk.put("user_info_mercht_userno", String.valueOf(u.id));
        risk.put("user_info_bind_phone", u.phone);
        risk.put("user_info_dt_register", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(u.createTime)));
        risk.put("frms_ware_category", "4007");
        List<Object> plan = new ArrayList<>();
        for (Store.Instalment x : o.instalments) {
            if (x.payTime != 0) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("date", Store.day(x.dueTime));
            item.put("amount", String.format("%.2f", x.amount));
            plan.add(item);
        }
        Map<String, Object> planWrap = new LinkedHashMap<>();
        planWrap.put("repaymentPlan", plan);
        Map<String, Object> sms = new LinkedHashMap<>();
        sms.put("contract_type", String.valueOf(store.config.getOrDefault("companyName", "")));
        sms.put("contact_way", String.valueOf(store.config.getOrDefault("callnumber", "")));
        TreeMap<String, String> m = new TreeMap<>();
        m.put("oid_partner", String.valueOf(store.config.getOrDefault("llOidPartner", "")));
        m.put("sign_type", "MD5");
        m.put("busi_partner", "101001");
        m.put("no_order", in.payNo);
        m.put("dt_order", now);
        m.put("name_goods", g.name);
        m.put("info_order", "第" + in.number + "期/共" + o.months + "期");
        m.put("money_order", String.format("%.2f", in.amount));
        m.put("notify_url", "http://127.0.0.1:" + s.port() + "/api/shop/payNotify");
        m.put("valid_order", "10080");
        m.put("user_id", String.valueOf(u.id));
        m.put("id_type", "0");
        m.put("id_no", u.idCardNo);
        m.put("acct_name", u.realName);
        m.put("card_no", u.banks.get(0).cardNo);
        m.put("risk_item", StandInServer.GSON.toJson(risk));
        m.put("repayment_plan", StandInServer.GSON.toJson(planWrap));
        m.put("repayment_no", o.id);
        m.put("sms_param", StandInServer.GSON.toJson(sms));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : m.entrySet()) {
            if (e.getValue() == null || e.getValue().isEmpty()) continue;
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        sb.append("&key=").append(store.config.getOrDefault("llMd5Key", ""));
        byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
        m.put("sign", String.format("%032x", new BigInteger(1, md5)));
        return new LinkedHashMap<>(m);
    }

    /** a PNG picture as the answer; 404 without one */
    private static void png(com.sun.net.httpserver.HttpExchange ex, byte[] png) throws java.io.IOException {
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(png == null ? 404 : 200, png == null ? -1 : png.length);
        try (java.io.OutputStream o = ex.getResponseBody()) {
            if (png != null) o.write(png);
        }
    }
}
