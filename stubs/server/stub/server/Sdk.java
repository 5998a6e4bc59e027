// Replacement server: the SDK hosts' paths (gamesdk accounts, real name, play time; BambooPostService; payment,
// answering unpaid; welnevia device/inherit/role/storage; analytics and ThinkingData event uploads). Envelope
// {code,msg,data}, success 0, failure 1. Sign-in accepts what is well formed; the real-name check keeps its rule.
package stub.server;

import static stub.server.StubServer.m;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.Random;
import stub.server.StubServer.Fail;
import stub.server.StubServer.Fn;
import stub.server.StubServer.Req;
import stub.server.Store.Account;

/**
 * Serves the SDK routes on route group 0 through StubServer.route, and keeps every piece of state
 * in the shared Store: accounts keyed by user id, pay orders, the key/value map and the event log.
 * Accounts are found by linear scans over Store.accounts on token, mobile, device id, user name or
 * open id, and create numbers them from 2000001 upwards by the map size. Visitor and mobile
 * sign-ins create an account when none matches, while token, user-name and inherit lookups fail
 * with code 1. Play-time counters start again when the stored date is not today, and only the path
 * ending in /add increments them. Event routes append "path payload" to Store.events and answer
 * with null data.
 */
final class Sdk {
    private final StubServer s;
    private final Store st;
    private final Random random = new Random();

    private Sdk(StubServer s) {
        this.s = s;
        this.st = s.store;
    }

    static void register(StubServer s) {
        new Sdk(s).routes();
    }

    private void on(String path, Fn fn) {
        s.route(0, path, fn);
    }

    private Account create(Req r) {
        Account a = new Account();
        a.userId = String.valueOf(2000001 + st.accounts.size());
        a.token = Store.token();
        a.openId = "op" + Store.token().substring(0, 16);
        a.deviceId = r.get("device_id");
        st.accounts.put(a.userId, a);
        return a;
    }

    private Account byToken(Req r) throws Fail {
        for (Account a : st.accounts.values()) {
            if (a.token.equals(r.get("token"))) {
                return a;
            }
        }
        throw new Fail(1, "登录已失效，请重新登录");
    }

    private Account byMobile(String mobile) {
        for (Account a : st.accounts.values()) {
            if (a.mobile.equals(mobile)) {
                return a;
            }
        }
        return null;
    }

    /** An 11-digit mobile number and an SMS code of 4 to 8 characters, the lengths the SDK's window checks. */
    private static String mobile(Req r, boolean withCode) throws Fail {
        String mobile = r.get("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail(1, "手机号格式不正确");
        }
        int len = r.get("code").length();
        if (withCode && (len < 4 || len > 8)) {
            throw new Fail(1, "验证码错误");
        }
        return mobile;
    }

    private Object event(Req r) {
        st.events.add(r.path + " " + StubServer.GSON.toJson(r.p));
        return null;
    }

    private void routes() {
        on("/login/visitor", r -> {
            if (r.get("device_id").isEmpty()) {
                throw new Fail(1, "设备信息缺失");
            }
            for (Account a : st.accounts.values()) {
                if (a.deviceId.equals(r.get("device_id")) && a.mobile.isEmpty() && a.username.isEmpty()) {
                    return st.account(a);
                }
            }
            return st.account(create(r));
        });
        on("/login/check", r -> st.account(byToken(r)));
        on("/code/send", r -> {
            mobile(r, false);
            return event(r);
        });
        on("/login/visitorMobile", r -> {
            String mobile = mobile(r, true);
            Account a = byMobile(mobile);
            if (a == null) {
                a = st.accounts.values().stream().filter(x -> x.token.equals(r.get("token"))).findFirst().orElse(null);
                a = a == null ? create(r) : a;
                a.mobile = mobile;
            }
            return st.account(a);
        });
        on("/login/mobile", r -> {
            String mobile = mobile(r, true);
            Account a = byMobile(mobile);
            if (a == null) {
                a = create(r);
                a.mobile = mobile;
            }
            return st.account(a);
        });
        on("/login/account", r -> {
            for (Account a : st.accounts.values()) {
                if (!a.username.isEmpty() && a.username.equals(r.get("username")) && a.password.equals(r.get("password"))) {
                    return st.account(a);
                }
            }
            throw new Fail(1, "账号或密码错误");
        });
        on("/reg", r -> {
            String name = r.get("username");
            if (name.length() < 6 || name.length() > 20 || r.get("password").isEmpty()) {
                throw new Fail(1, "账号需为6到20个字符");
            }
            if (st.accounts.values().stream().anyMatch(a -> a.username.equals(name))) {
                throw new Fail(1, "账号已存在");
            }
            Account a = create(r);
            a.username = name;
            a.password = r.get("password");
            return st.account(a);
        });
        on("/genUsername", r -> m("username", "yy" + (10000000 + random.nextInt(90000000)),
                "password", Store.token().substring(0, 8)));
        on("/user/realauth", r -> {
            Account a;
            try {
                a = byToken(r);
            } catch (Fail f) {
                a = st.accounts.values().stream().filter(x -> !x.deviceId.isEmpty() && x.deviceId.equals(r.get("device_id")))
                        .findFirst().orElseThrow(() -> f);
            }
            if (r.get("realname").length() < 2 || !Store.validId(r.get("idcard"))) {
                throw new Fail(1, "姓名或身份证号码不正确");
            }
            a.realname = r.get("realname");
            a.idcard = r.get("idcard");
            a.realauth = 1;
            a.age = java.time.Period.between(Store.birth(a.idcard), LocalDate.now()).getYears();
            return st.account(a);
        });
        Fn playLog = r -> {
            Account a = byToken(r);
            if (!a.playDate.equals(Store.today())) {
                a.playDate = Store.today();
                a.playMinutes = 0;
                a.playCount = 0;
            }
            if (r.path.endsWith("/add")) {
                a.playMinutes++;
                a.playCount++;
            }
            LocalDateTime now = st.clock != null ? st.clock : LocalDateTime.now();
            return m("age", a.age, "sum", a.playMinutes, "num", a.playCount, "play_limit", a.age < 18 ? 60 : 0,
                    "now", now.getHour(), "is_real_auth", a.realauth, "user_id", Integer.parseInt(a.userId),
                    "weekDay", now.getDayOfWeek().getValue(), "is_holiday", false);
        };
        on("/user/playLog/get", playLog);
        on("/user/playLog/add", playLog);
        on("/user/detail", r -> st.account(byToken(r)));
        on("/userGame/login", r -> {
            Account a = byToken(r);
            return m("open_id", a.openId, "user_id", Integer.parseInt(a.userId));
        });
        on("/login/secVerify/loginTokenVerify", r -> {
            throw new Fail(1, "暂不支持一键登录，请使用手机号登录");
        });
        on("/onlineBuild/get", r -> m("version", "", "url", ""));

        // payment: channels, orders (billing stands in as unpaid; only a test marks a stored order is_pay 1)
        on("/pay/channel/list", r -> m("list", List.of(
                m("icon", "icon-alipay", "name", "alipay", "title", "支付宝"),
                m("icon", "icon-wpay", "name", "wxpay", "title", "微信支付"))));
        on("/pay/order/create/", r -> {
            String id = "P" + st.next();
            Map<String, Object> order = m("order_id", id, "pay_channel", r.path.substring(r.path.lastIndexOf('/') + 1),
                    "money", r.get("money"), "cp_order_id", r.get("cp_order_id"), "is_pay", 0);
            st.payOrders.put(id, order);
            return m("order_id", id, "rsp", r.base + "/files/page/pay_" + id + ".html");
        });
        on("/pay/order/query", r -> m("order_id", r.get("order_id"),
                "is_pay", st.payOrders.getOrDefault(r.get("order_id"), m("is_pay", 0)).get("is_pay")));
        on("/order/create", r -> {
            String id = "W" + st.next();
            st.payOrders.put(id, m("order_id", id, "cp_order_id", r.get("cp_order_id"), "money", r.get("money"), "is_pay", 0));
            return m("order_id", id, "is_pay", 0);
        });

        // welnevia: device activation, account inherit, login record, role and key/value storage
        on("/device/active", r -> {
            String key = "active:" + r.get("device_id");
            st.kv.putIfAbsent(key, String.valueOf(System.currentTimeMillis()));
            return m("server_ms", System.currentTimeMillis(), "device_active_ms", Long.parseLong(st.kv.get(key)));
        });
        on("/user/inherit", r -> {
            for (Account a : st.accounts.values()) {
                if (a.userId.equals(r.get("inherit_id")) || a.openId.equals(r.get("inherit_id"))) {
                    return st.account(a);
                }
            }
            throw new Fail(1, "继承码无效");
        });
        on("/gm/app/get", r -> m("value", st.kv.getOrDefault("gm:" + r.get("key"), "")));
        on("/gm/app/set", r -> {
            st.kv.put("gm:" + r.get("key"), r.get("value"));
            return null;
        });
        on("/login", this::event);
        on("/gm/app/role/log", this::event);
        on("/sdk/v1/role", this::event);
        // event uploads: analytics batches, ThinkingData, attribution
        on("/addLog/client", r -> {
            boolean down = st.analyticsDown;
            event(r);
            if (down) {
                throw new Fail(1, "服务繁忙");
            }
            return null;
        });
        on("/sync", this::event);
        on("/analytics/match", this::event);
    }
}
