// Stands in for the servers' databases: all state in memory, loaded from seed.json at every start.
package standin;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class Store {
    public static class BankCard {
        public long id;
        public String bankName, cardNo, cardType, phone;
        public int signState;   // 0 added, 1 signed
    }

    public static class User {
        public long id;
        public String phone, password, token, name, realName, idCardNo, certMark, address, sex, city, headImg, email;
        public int userCert, bankCert, addrCert, iphoneCert, operatorsCert, zmxyCert, alipayCert, taobaoCert;
        public double balance;
        public long referrer;
        public long createTime;
        public List<BankCard> banks = new ArrayList<>();
        /** Uploaded ID photos: part name → bytes. */
        public transient Map<String, byte[]> certFiles = new HashMap<>();
        /** Anything else a module keeps per user. */
        public Map<String, Object> extra = new LinkedHashMap<>();
    }

    public static class SmsCode {
        public String phone, code, type;
        public long time;
    }

    public static class Shop {
        public int id;
        public String name, address, photo;
        public double lat, lng;
    }

    public static class Goods {
        public int id, shopId, stock;
        public String name, photo, description;
        public double price;
    }

    /** One instalment of an order; paid when payTime != 0. */
    public static class Instalment {
        public int number;
        public double amount;
        public long dueTime, payTime;
        public String payNo;   // no_order of the pay request issued for it
    }

    public static class Order {
        public String id;
        public long userId;
        public int goodsId, months;
        public double price, rate;
        public String address;
        public long createTime;
        public List<Instalment> instalments = new ArrayList<>();
    }

    public static class BalanceLog {
        public long id, userId, createTime;
        public String groupName;
        public double amount;
    }

    public static class Machine {
        public int id, shopId;
        public String no, name, address, imgUrl;
        public double lat, lng;
    }

    /** An order taken at a vending machine. */
    public static class MachineOrder {
        public int id, goodsId, qty, payType, state;
        public long userId, createTime;
        public String orderNo, machineNo, goodName, imgUrl;
        public double memberPrice, totalAmount, discountAmount;
    }

    /** An activity of the shop's act tab; opening its page gives the user its points once. */
    public static class Activity {
        public int id, points;
        public String groupName, activityTitle, activityIntroduce, imgUrl;
    }

    public static class Charge {
        public String id, channel, clientIp;
        public long userId, createTime;
        public double amount;
        public boolean paid;
    }

    public List<User> users = new ArrayList<>();
    public List<SmsCode> smsCodes = new ArrayList<>();
    public List<Shop> shops = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<BalanceLog> balanceLogs = new ArrayList<>();
    public List<Machine> machines = new ArrayList<>();
    public List<MachineOrder> machineOrders = new ArrayList<>();
    public List<Charge> charges = new ArrayList<>();
    public List<Activity> activities = new ArrayList<>();
    /** "userId:activityId" once the activity's points were given. */
    public List<String> activityAwards = new ArrayList<>();
    /** Loan-side records, kept free-form for the loan endpoints. */
    public List<Map<String, Object>> borrows = new ArrayList<>();
    public List<Map<String, Object>> messages = new ArrayList<>();
    public List<Map<String, Object>> articles = new ArrayList<>();
    public List<Map<String, Object>> banners = new ArrayList<>();
    public List<Map<String, Object>> feedbacks = new ArrayList<>();
    public Map<String, Object> config = new LinkedHashMap<>();

    public transient Random random = new Random();

    /** A fresh store from the seed file: system property standin.seed, stubs/server/seed.json, or /seed.json on the class path. */
    public static Store load() {
        try {
            String p = System.getProperty("standin.seed");
            Path path = Paths.get(p != null ? p : "stubs/server/seed.json");
            Store s;
            if (Files.exists(path)) {
                s = new Gson().fromJson(new String(Files.readAllBytes(path), StandardCharsets.UTF_8), Store.class);
            } else {
                try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
                    s = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Store.class);
                }
            }
            s.random = new Random();
            for (User u : s.users) if (u.certFiles == null) u.certFiles = new HashMap<>();
            return s;
        } catch (Exception e) {
            throw new RuntimeException("cannot read seed", e);
        }
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    public synchronized User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users) if (token.equals(u.token)) return u;
        return null;
    }

    public synchronized User userById(String id) {
        if (id == null || id.isEmpty()) return null;
        long n = (long) Double.parseDouble(id);
        for (User u : users) if (u.id == n) return u;
        return null;
    }

    public synchronized Shop shop(int id) {
        for (Shop s : shops) if (s.id == id) return s;
        return null;
    }

    public synchronized Goods goods(int id) {
        for (Goods g : goods) if (g.id == id) return g;
        return null;
    }

    public synchronized Activity activity(String id) {
        for (Activity a : activities) if (String.valueOf(a.id).equals(id)) return a;
        return null;
    }

    public synchronized Order order(String id) {
        for (Order o : orders) if (o.id.equals(id)) return o;
        return null;
    }

    /** Issues a 6-digit code for phone and "sends" it (prints it). */
    public synchronized String issueCode(String phone, String type) {
        SmsCode c = new SmsCode();
        c.phone = phone;
        c.type = type;
        c.code = String.format("%06d", random.nextInt(1000000));
        c.time = System.currentTimeMillis();
        smsCodes.add(c);
        System.out.println("SMS to " + phone + ": " + c.code);
        return c.code;
    }

    /** True when code is the latest one issued to phone for type (within 10 minutes); it is used up. */
    public synchronized boolean useCode(String phone, String type, String code) {
        for (int i = smsCodes.size() - 1; i >= 0; i--) {
            SmsCode c = smsCodes.get(i);
            if (c.phone.equals(phone) && (type == null || c.type.equals(type))) {
                if (c.code.equals(code) && System.currentTimeMillis() - c.time < 600_000) {
                    smsCodes.remove(i);
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public synchronized User addUser(String phone, String password) {
        User u = new User();
        long max = 0;
        for (User x : users) max = Math.max(max, x.id);
        u.id = max + 1;
        u.phone = phone;
        u.password = password;
        u.name = phone;
        u.createTime = System.currentTimeMillis();
        users.add(u);
        return u;
    }

    public synchronized String newToken(User u) {
        if (u.token == null) u.token = UUID.randomUUID().toString().replace("-", "");
        return u.token;
    }

    public synchronized void addBalance(User u, double amount, String groupName) {
        u.balance += amount;
        BalanceLog l = new BalanceLog();
        l.id = balanceLogs.size() + 1;
        l.userId = u.id;
        l.amount = amount;
        l.groupName = groupName;
        l.createTime = System.currentTimeMillis();
        balanceLogs.add(l);
    }

    public static String time(long t) {
        return t == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    public static String day(long t) {
        return t == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }
}
