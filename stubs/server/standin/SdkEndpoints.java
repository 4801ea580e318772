// Stands in for the servers of the two credit-report SDKs: the crawler SDK's (com.lorrevik.crawler.cloud.sdk, JSON
// POSTs under /sdk/crawler/, and the login pages its web view shows) and the operator SDK's
// (branevel.com.lmzx_android_sdk_v10, form POSTs to /sdk/lmzx/token and /sdk/lmzx/query). Their credentials are the
// loan config's bqspartnerId, lmappKey and lmapiSecret.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class SdkEndpoints {

    /** One authorisation (crawler) or search (lmzx) task. */
    static class Task {
        String id;
        long userId;
        int service;
        String account;
        boolean authorised, finished;
    }

    /** The crawler services this partner may use (ServiceId) and their login types, in the order offered. */
    static final Map<Integer, List<String>> LOGIN_TYPES = new HashMap<>();

    static {
        LOGIN_TYPES.put(2, Arrays.asList("账号登录"));
        LOGIN_TYPES.put(3, Arrays.asList("账号登录"));
        LOGIN_TYPES.put(4, Arrays.asList("账号登录"));
        LOGIN_TYPES.put(24, Arrays.asList("一键登录", "账号登录"));
    }

    public static void register(StandInServer s, Store store) throws Exception {
        Map<String, Task> crawlerTasks = new HashMap<>();
        Map<String, Task> lmzxTasks = new HashMap<>();
        // The crawler SDK posts JSON bodies, which the server's form routes do not read: it gets its own context.
        s.context("/sdk/crawler/", ex -> {
            try {
                String out;
                synchronized (store) {
                    out = crawler(ex, store, crawlerTasks);
                }
                if (out != null) send(ex, out.startsWith("<") ? "text/html" : "application/json", out);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, "application/json", result("CCOM-2", String.valueOf(e)));
            }
        });

        // ---- lmzx: the search task, signed by the app (second sign), and the query of its result

        s.route("/sdk/lmzx/token", (p, files) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            String secret = String.valueOf(store.config.get("lmapiSecret"));
            TreeMap<String, String> signed = new TreeMap<>(p);
            signed.keySet().removeAll(Arrays.asList("code", "sign", "pic"));
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : signed.entrySet()) {
                sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
            Store.User u = store.userByPhone(p.getOrDefault("mobile", ""));
            String user = p.getOrDefault("username", "").trim();
            String error = !String.valueOf(store.config.get("lmappKey")).equals(p.get("appKey")) ? "appKey无效"
                    : !sha1(sb + secret).equals(p.get("sign")) ? "签名错误"
                    : u == null ? "用户不存在"
                    : "2".equals(p.get("function")) && !user.matches("1\\d{10}") ? "请输入正确的手机号"
                    : user.isEmpty() || p.getOrDefault("password", "").isEmpty() ? "请输入账号和密码" : null;
            if (error != null) {
                m.put("code", "1");
                m.put("msg", error);
                return m;
            }
            Task t = new Task();
            t.id = UUID.randomUUID().toString().replace("-", "");
            t.userId = u.id;
            t.service = (int) LoanEndpoints.num(p.get("function"), 0);
            t.account = user;
            t.finished = true;
            lmzxTasks.put(t.id, t);
            m.put("code", "0");
            m.put("msg", "认证成功");
            m.put("token", t.id);
            return m;
        });
        s.route("/sdk/lmzx/query", (p, files) -> {
            Task t = lmzxTasks.get(p.getOrDefault("token", ""));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", t != null && t.finished ? "0" : "1");
            m.put("msg", t != null && t.finished ? "查询成功" : "任务不存在");
            m.put("token", t == null ? null : t.id);
            return m;
        });
    }

    /** The crawler SDK's calls; null when the reply has been sent already (a redirect). */
    private static String crawler(HttpExchange ex, Store store, Map<String, Task> tasks) throws IOException {
        String path = ex.getRequestURI().getPath().toLowerCase();
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, Object> json = new HashMap<>();
        if (type.contains("json") && body.length > 0) {
            json = StandInServer.GSON.fromJson(new String(body, StandardCharsets.UTF_8), Map.class);
        }
        System.out.println("standin " + path + " " + json.keySet() + q.keySet());
        Task t = tasks.get(String.valueOf(json.containsKey("reqId") ? json.get("reqId") : q.get("reqId")));

        switch (path) {
            case "/sdk/crawler/config": {
                // The partner's key, and the person of the app's real-name certification.
                Store.User u = store.userByPhone(String.valueOf(json.get("mobile")));
                if (!String.valueOf(store.config.get("bqspartnerId")).equals(json.get("partnerId"))) {
                    return result("CCOM-1", "partnerId无效");
                }
                if (u == null || u.userCert != 2 || !String.valueOf(json.get("name")).equals(u.realName)
                        || !String.valueOf(json.get("certNo")).equalsIgnoreCase(u.idCardNo)) {
                    return result("CCOM-1", "身份信息与实名认证不符");
                }
                int service = (int) LoanEndpoints.num(json.get("serviceId"), 0);
                Task n = new Task();
                n.id = UUID.randomUUID().toString().replace("-", "");
                n.userId = u.id;
                n.service = service;
                tasks.put(n.id, n);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("resultCode", "CCOM1000");
                m.put("resultDesc", "");
                m.put("enabled", LOGIN_TYPES.containsKey(service));
                m.put("loginUrl", "/sdk/crawler/login?reqId=" + n.id);
                m.put("loginTypes", LOGIN_TYPES.getOrDefault(service, Arrays.asList()));
                m.put("reqId", n.id);
                return StandInServer.GSON.toJson(m);
            }
            case "/sdk/crawler/login": {
                // The service's account login: a form; a filled one authorises the task and goes to the done page.
                if (t == null) return page("授权任务不存在", "");
                Map<String, String> p = form(new String(body, StandardCharsets.UTF_8));
                if ("POST".equals(ex.getRequestMethod())) {
                    if (p.getOrDefault("account", "").trim().isEmpty() || p.getOrDefault("password", "").isEmpty()) {
                        return page("请输入账号和密码", loginForm(t));
                    }
                    t.account = p.get("account").trim();
                    t.authorised = true;
                    ex.getResponseHeaders().set("Location", "/sdk/crawler/done?reqId=" + t.id);
                    ex.sendResponseHeaders(302, -1);
                    ex.close();
                    return null;
                }
                return page(q.getOrDefault("type", "账号登录"), loginForm(t));
            }
            case "/sdk/crawler/done":
                return page(t != null && t.authorised ? "授权完成" : "授权未完成", "");
            case "/sdk/crawler/onekey": {
                // One-key login authorises with the phone the config checked.
                if (t == null || !mine(store, t, json)) return result("CCOM-2", "授权任务不存在");
                if (!LOGIN_TYPES.getOrDefault(t.service, Arrays.asList()).contains("一键登录")) {
                    return result("CCOM-2", "该服务不支持一键登录");
                }
                t.authorised = true;
                return result("CCOM1000", "授权成功");
            }
            case "/sdk/crawler/result":
                if (t == null || !mine(store, t, json)) return result("CCOM-2", "授权任务不存在");
                t.finished = t.authorised;
                return t.authorised ? result("CCOM1000", "授权成功") : result("CCOM-4", "授权未完成");
            case "/sdk/crawler/taskfinish": {
                // The user left Zhima credit: that user's open Zhima tasks end unauthorised.
                Store.User u = store.userByPhone(String.valueOf(json.get("mobile")));
                int n = 0;
                for (Task x : tasks.values()) {
                    if (u != null && x.userId == u.id && x.service == 24 && !x.authorised && !x.finished) {
                        x.finished = true;
                        n++;
                    }
                }
                return result("CCOM1000", "已结束" + n + "个任务");
            }
            default:
                return result("CCOM-2", "no such endpoint: " + path);
        }
    }

    private static boolean mine(Store store, Task t, Map<String, Object> json) {
        Store.User u = store.userByPhone(String.valueOf(json.get("mobile")));
        return u != null && u.id == t.userId && t.service == (int) LoanEndpoints.num(json.get("serviceId"), -1);
    }

    private static String loginForm(Task t) {
        return "<form method=\"post\" action=\"/sdk/crawler/login?reqId=" + t.id + "\">"
                + "<input name=\"account\" placeholder=\"账号\"/><input name=\"password\" type=\"password\" placeholder=\"密码\"/>"
                + "<button type=\"submit\">登录并授权</button></form>";
    }

    private static String page(String title, String content) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + content + "</body></html>";
    }

    private static String result(String code, String desc) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resultCode", code);
        m.put("resultDesc", desc);
        return StandInServer.GSON.toJson(m);
    }

    static String sha1(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static void send(HttpExchange ex, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }
}
