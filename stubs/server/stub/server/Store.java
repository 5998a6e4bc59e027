// Replacement server: its in-memory state (users, games, feeds, comments, follows, coins, orders, tasks, PK records,
// SDK accounts, uploads), the seed data it starts with, and the JSON views of each thing as the app's beans read them.
package stub.server;

import static stub.server.StubServer.m;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

/**
 * Holds all server state in insertion-ordered maps, sets and lists. The constructor seeds it with
 * five games, three users with scores and play records, follow edges, feeds, comments and shop
 * items. The handlers read JSON maps built from this state. Feed, comment and pay-order ids come
 * from one shared counter, next(), which starts above 1000. User uids count up from 100001 by the
 * size of the users map. Each view method takes the base address the caller used, so file and
 * image links point back to this server. Anonymous authors are masked for every viewer except the
 * author. day() starts a user's daily counters again when the calendar date changes.
 */
public final class Store {
    public static final class User {
        public String uid;
        public String chanUserId = "";
        public String nickname = "";
        public String visitorname;
        public String mobile = "";
        public String city = "";
        public int coin;
        public int vipLvl;
        public int vipPoint;
        public int adTicket;
        public int signDay;
        public final Set<String> signDates = new TreeSet<>();
        public final Set<String> loginDates = new TreeSet<>();
        /** Best score per game id. */
        public final Map<String, Integer> best = new HashMap<>();
        /** Play record per game id, most recent last. */
        public final Map<String, Play> plays = new LinkedHashMap<>();
        public final Set<String> frames = new HashSet<>();
        public String frame = "";
        Daily day;
    }

    public static final class Play {
        public long last;
        public long seconds;
        public int count;
        /** game/trace and game/end calls received. */
        public int traces;
        public int ends;
        long mark;
    }

    /** Per-user counters that start again each calendar day: coins earned, play time, games started, missions. */
    static final class Daily {
        String date;
        int coin;
        long seconds;
        final Set<String> started = new HashSet<>();
        final Map<String, String> status = new HashMap<>();
    }

    public static final class Game {
        public String gid;
        public String name;
        public String intro;
        /** "1" portrait, "2" landscape. */
        public String screenMode;
        /** "1" H5 game with a zip package, "2" APK. */
        public String type;
        public String tid;
        public String packageName = "";
        public int plays;
        byte[] zip;
    }

    public static final class Feed {
        public String fid;
        public String uid;
        public String type;
        public String words = "";
        public List<String> pics = new ArrayList<>();
        public String video = "";
        public String audio = "";
        public String isAnon = "0";
        public String gid;
        public String createAt = now();
        public boolean deleted;
        /** Held for review: its detail answers 304021. */
        public boolean checking;
        public final Set<String> good = new LinkedHashSet<>();
        public final Set<String> bad = new LinkedHashSet<>();
        public final Set<String> mark = new LinkedHashSet<>();
    }

    public static final class Comment {
        public String cid;
        public String fid;
        public String uid;
        public String words;
        public String isAnon = "0";
        /** Root comment id for replies ("" for a level-1 comment) and the id of the comment replied to. */
        public String rcid = "";
        public String rrid = "";
        public String createAt = now();
        public boolean deleted;
    }

    /** A notification: rType 2 comment on my feed, 3 reply to my comment, 4 like on my feed. */
    public static final class Ring {
        public String rid;
        public String to;
        public String from;
        public String rType;
        public String objId;
        public String createAt = now();
        public String objectWords = "";
        public List<String> objectPics = new ArrayList<>();
        public String commentWords = "";
        public String feedId;
        public String root;
        public String second;
        public String third;
        /** Sent by an anonymous comment: the sender is not shown. */
        public boolean anon;
    }

    public static final class Item {
        public String itemId;
        /** "1" virtual, "11" physical (needs an address). */
        public String itemType;
        public String name;
        public String detail;
        public int price;
        /** VIP level needed, 0 for none. */
        public int vipLimit;
        public int storeNum;
        public int sellNum;
        public boolean frame;
    }

    public static final class Pk {
        public String rid;
        public String challenger;
        public String defender;
        public String gid;
        public int score;
        public String createAt = now();
        public boolean revenged;
        public boolean dismissed;
    }

    /** An account on the SDK hosts (visitor, phone or user name). */
    public static final class Account {
        public String userId;
        public String token;
        public String deviceId = "";
        public String mobile = "";
        public String username = "";
        public String password = "";
        public String realname = "";
        public String idcard = "";
        public int realauth;
        public int age;
        public String openId;
        public String playDate = "";
        public int playMinutes;
        public int playCount;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    public final Map<String, String> tags = new LinkedHashMap<>();
    public final Map<String, Game> games = new LinkedHashMap<>();
    public final Map<String, Feed> feeds = new LinkedHashMap<>();
    public final Map<String, Comment> comments = new LinkedHashMap<>();
    /** Follow edges "a>b": a follows b. */
    public final Set<String> follows = new LinkedHashSet<>();
    public final List<Ring> rings = new ArrayList<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();
    public final Map<String, Item> items = new LinkedHashMap<>();
    public final List<Map<String, Object>> orders = new ArrayList<>();
    public final List<Pk> pks = new ArrayList<>();
    /** home/init's landMode: "3" opens the portal, "1" a first open straight into a game. */
    public String landMode = "3";
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, byte[]> cos = new HashMap<>();
    public final Map<String, String> kv = new HashMap<>();
    /** What the analytics, event and log paths received: "path payload". */
    public final List<String> events = new ArrayList<>();
    public final Map<String, Map<String, Object>> payOrders = new LinkedHashMap<>();
    /** The time the play-time paths report (hour, weekday); null: now. */
    public java.time.LocalDateTime clock;
    /** While true, analytics uploads are received (kept in events) but answered with a failure. */
    public boolean analyticsDown;
    /** File paths (/files/...) whose transfer breaks off halfway, as an interrupted download. */
    public final Set<String> cutFiles = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private int seq = 1000;

    static final String BUCKET = "portal-feed-1250000000";
    static final String REGION = "ap-guangzhou";
    /** Daily missions: mid, mText, pText, mType (1 start games, 3 minutes played), needNum, prizeNum. */
    static final String[][] MISSIONS = {
            {"1", "启动游戏", "每日启动任意一款游戏", "1", "1", "20"},
            {"2", "畅玩三款游戏", "每日启动三款不同的游戏", "1", "3", "30"},
            {"3", "游戏时长", "每日累计游戏5分钟", "3", "5", "30"},
    };
    /** Sign-in prize for Monday .. Sunday. */
    static final int[] SIGN_PRIZE = {10, 10, 20, 20, 30, 30, 50};
    static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    static final String[][] REPORT_TYPES = {{"1", "色情低俗"}, {"2", "违法犯罪"}, {"3", "垃圾广告"}, {"4", "人身攻击"},
            {"5", "其他"}};

    Store() {
        tags.put("1", "休闲");
        tags.put("2", "益智");
        tags.put("3", "动作");
        tags.put("4", "下载游戏");
        game("9", "超级猩球", "1", "1", "1", "弹跳的猩猩一路向上");
        game("10", "竹林跑酷", "2", "1", "3", "在竹林里奔跑躲避障碍");
        game("11", "方块消除", "1", "1", "2", "三个相同方块连成一线即可消除");
        game("12", "熊猫射击", "2", "1", "3", "横屏射击小游戏");
        game("13", "竹子大冒险", "1", "2", "4", "需要下载安装的游戏");
        games.get("13").packageName = "com.example.bamboo.adventure";

        User a = user("竹林小侠", 2, 120);
        User b = user("游戏达人", 1, 15);
        User c = user("闪电玩家", 3, 1500);
        int[][] scores = {{320, 150, 80, 45}, {260, 210, 95, 60}, {410, 120, 70, 90}};
        User[] seeded = {a, b, c};
        for (int i = 0; i < 3; i++) {
            for (int g = 0; g < 4; g++) {
                seeded[i].best.put(String.valueOf(9 + g), scores[i][g]);
                Play p = new Play();
                p.count = 1 + g;
                p.seconds = 300L * (g + 1);
                p.last = System.currentTimeMillis() / 1000 - 3600L * (i + g);
                seeded[i].plays.put(String.valueOf(9 + g), p);
            }
        }
        follows.add(a.uid + ">" + b.uid);
        follows.add(b.uid + ">" + a.uid);
        follows.add(c.uid + ">" + a.uid);
        Feed f1 = feed(a, "0", "今天的超级猩球打到了320分，来挑战我吧！", "9");
        f1.pics.add("/files/img/feed_1.png");
        Feed f2 = feed(b, "1", "听说竹林跑酷要出新关卡了？", null);
        Feed f3 = feed(c, "2", "有时候玩游戏只是为了放松一下。", null);
        f3.isAnon = "1";
        Feed f4 = feed(c, "0", "熊猫射击的横屏体验很棒", "12");
        f4.video = "/files/video/12.mp4";
        f1.good.add(b.uid);
        f1.good.add(c.uid);
        f4.good.add(a.uid);
        Comment root = comment(f1, b, "厉害，明天我来挑战", "", "");
        comment(f1, c, "算我一个", root.cid, root.cid);
        comment(f2, a, "期待！", "", "");

        item("1", "1", "QQ音乐月卡", "虚拟物品，兑换后由客服发放", 10, 0, 100);
        item("2", "11", "竹子抱枕", "实物商品，需填写收货地址", 500, 0, 20);
        item("3", "1", "VIP专属礼包", "VIP1及以上可兑换", 20, 1, 50);
        item("101", "1", "竹叶头像框", "头像框", 10, 0, 9999).frame = true;
        item("102", "1", "金色头像框", "头像框", 50, 0, 9999).frame = true;
    }

    String next() {
        return String.valueOf(++seq);
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private void game(String gid, String name, String screenMode, String type, String tid, String intro) {
        Game g = new Game();
        g.gid = gid;
        g.name = name;
        g.screenMode = screenMode;
        g.type = type;
        g.tid = tid;
        g.intro = intro;
        g.plays = 100 - Integer.parseInt(gid);
        g.zip = "1".equals(type) ? Blobs.gameZip(gid, name) : null;
        games.put(gid, g);
    }

    /** A new platform user (uid 100001 upwards). */
    User user(String nickname, int vipLvl, int vipPoint) {
        User u = new User();
        u.uid = String.valueOf(100001 + users.size());
        u.visitorname = "游客" + u.uid;
        u.nickname = nickname;
        u.vipLvl = vipLvl;
        u.vipPoint = vipPoint;
        users.put(u.uid, u);
        return u;
    }

    Feed feed(User u, String type, String words, String gid) {
        Feed f = new Feed();
        f.fid = next();
        f.uid = u.uid;
        f.type = type;
        f.words = words;
        f.gid = gid;
        feeds.put(f.fid, f);
        return f;
    }

    Comment comment(Feed f, User u, String words, String rcid, String rrid) {
        Comment c = new Comment();
        c.cid = next();
        c.fid = f.fid;
        c.uid = u.uid;
        c.words = words;
        c.rcid = rcid;
        c.rrid = rrid;
        comments.put(c.cid, c);
        return c;
    }

    private Item item(String id, String type, String name, String detail, int price, int vipLimit, int store) {
        Item i = new Item();
        i.itemId = id;
        i.itemType = type;
        i.name = name;
        i.detail = detail;
        i.price = price;
        i.vipLimit = vipLimit;
        i.storeNum = store;
        items.put(id, i);
        return i;
    }

    User userByToken(String token) {
        String uid = token == null ? null : tokens.get(token.trim());
        return uid == null ? null : users.get(uid);
    }

    /** Today's counters for the user, started afresh on a new day. */
    Daily day(User u) {
        if (u.day == null || !u.day.date.equals(today())) {
            u.day = new Daily();
            u.day.date = today();
        }
        return u.day;
    }

    public int signPrizeToday() {
        return SIGN_PRIZE[LocalDate.now().getDayOfWeek().getValue() - 1];
    }

    boolean following(User a, User b) {
        return a != null && b != null && follows.contains(a.uid + ">" + b.uid);
    }

    /** "0" none, "1" the viewer follows the user, "2" both follow each other. */
    String followed(User viewer, User u) {
        if (!following(viewer, u)) {
            return "0";
        }
        return following(u, viewer) ? "2" : "1";
    }

    List<User> fans(User u) {
        List<User> list = new ArrayList<>();
        for (User x : users.values()) {
            if (following(x, u)) {
                list.add(x);
            }
        }
        return list;
    }

    List<User> followingOf(User u) {
        List<User> list = new ArrayList<>();
        for (User x : users.values()) {
            if (following(u, x)) {
                list.add(x);
            }
        }
        return list;
    }

    List<Feed> liveFeeds() {
        List<Feed> list = new ArrayList<>();
        for (Feed f : feeds.values()) {
            if (!f.deleted) {
                list.add(0, f);
            }
        }
        return list;
    }

    int received(User u, boolean good) {
        int n = 0;
        for (Feed f : feeds.values()) {
            if (!f.deleted && f.uid.equals(u.uid)) {
                n += good ? f.good.size() : f.bad.size();
            }
        }
        return n;
    }

    /** A Chinese resident ID number: 18 characters, a real birth date, and the ISO 7064 check character. */
    static boolean validId(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]") || birth(id) == null) {
            return false;
        }
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weight[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    static LocalDate birth(String id) {
        try {
            LocalDate d = LocalDate.parse(id.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
            return d.isAfter(LocalDate.now()) ? null : d;
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- JSON views, keyed as the app's beans read them; base is the address the caller used for this server ----

    static String url(String base, String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path == null ? "" : path;
        }
        if (path.startsWith("/files/")) {
            return base + path;
        }
        return base + "/cos/" + BUCKET + "/" + (path.startsWith("/") ? path.substring(1) : path);
    }

    static String img(String base, String name) {
        return base + "/files/img/" + name + ".png";
    }

    /** GameInfoItem, plus the GameInfoBean keys (score, rank, seconds). */
    Map<String, Object> game(Game g, String base) {
        boolean apk = "2".equals(g.type);
        return m("gid", g.gid, "name", g.name,
                "gameUrl", apk ? base + "/files/apk/game_" + g.gid + ".apk" : base + "/files/game/" + g.gid + "/index.html",
                "intro", g.intro, "icon", img(base, "icon_" + g.gid), "cover", img(base, "cover_" + g.gid),
                "star", "8", "banner", img(base, "banner_" + g.gid), "video", base + "/files/video/" + g.gid + ".mp4",
                "screenMode", g.screenMode, "size", "1", "type", g.type, "packageName", g.packageName,
                "loadingTime", "3", "published", "1", "isHot", g.plays > 88 ? "1" : "0",
                "isNew", "13".equals(g.gid) ? "1" : "0", "status", "1", "videoMd5", Blobs.md5(Blobs.MP4),
                "gameDownUrl", apk ? "" : base + "/files/pkg/" + g.gid + ".zip", "gameMd5", apk ? "" : Blobs.md5(g.zip),
                "youngFlag", "0", "sortId", g.gid, "score", "0", "rank", "-1", "seconds", "0");
    }

    /** The game as one user played it: best score and total seconds. */
    Map<String, Object> game(Game g, String base, User u) {
        Map<String, Object> map = game(g, base);
        if (u != null) {
            map.put("score", String.valueOf(u.best.getOrDefault(g.gid, 0)));
            Play p = u.plays.get(g.gid);
            map.put("seconds", String.valueOf(p == null ? 0 : p.seconds));
        }
        return map;
    }

    List<Map<String, Object>> games(List<Game> list, String base, User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Game g : list) {
            out.add(game(g, base, u));
        }
        return out;
    }

    /** Games the user played, most recent first. */
    List<Game> recent(User u) {
        List<Game> list = new ArrayList<>();
        if (u != null) {
            u.plays.entrySet().stream().sorted((x, y) -> Long.compare(y.getValue().last, x.getValue().last))
                    .forEach(e -> list.add(games.get(e.getKey())));
        }
        return list;
    }

    /** Games the user played, longest played first. */
    List<Game> mostPlayed(User u) {
        List<Game> list = new ArrayList<>();
        if (u != null) {
            u.plays.entrySet().stream().sorted((x, y) -> Long.compare(y.getValue().seconds, x.getValue().seconds))
                    .forEach(e -> list.add(games.get(e.getKey())));
        }
        return list;
    }

    /** UserAuthInfoBean. */
    Map<String, Object> authUser(User u, String base) {
        return m("uid", u.uid, "nickname", u.nickname, "head", img(base, "head_" + u.uid), "mobile", u.mobile);
    }

    /** UserInfoBean; the mobile number is shown to its owner only. */
    Map<String, Object> userInfo(User u, User viewer, String base) {
        boolean self = viewer != null && viewer.uid.equals(u.uid);
        return m("platId", "1023", "uid", u.uid, "channelUserId", u.chanUserId, "visitorname", u.visitorname,
                "mobile", self ? u.mobile : "", "vipLvl", String.valueOf(u.vipLvl), "vipPoint", String.valueOf(u.vipPoint),
                "nickname", u.nickname, "head", img(base, "head_" + u.uid), "coin", String.valueOf(u.coin),
                "adTicket", String.valueOf(u.adTicket), "blockStatus", "0", "loginDay", String.valueOf(u.loginDates.size()),
                "signDay", String.valueOf(u.signDay), "followed", followed(viewer, u), "city", u.city, "rank", "-1",
                "score", "0");
    }

    /** MineUserInfoBean: every field present. */
    Map<String, Object> mineUser(User u, String base) {
        return m("uid", u.uid, "nickname", u.nickname, "head", img(base, "head_" + u.uid), "channelUserId", u.chanUserId,
                "platId", "1023", "mobile", u.mobile, "vipLvl", String.valueOf(u.vipLvl),
                "vipPoint", String.valueOf(u.vipPoint), "coin", String.valueOf(u.coin),
                "adTicket", String.valueOf(u.adTicket), "loginDay", String.valueOf(u.loginDates.size()),
                "signDay", String.valueOf(u.signDay));
    }

    /** FeedUserBean. */
    Map<String, Object> feedUser(User u, User viewer, String base) {
        return m("uid", u.uid, "head", img(base, "head_" + u.uid), "nickname", u.nickname, "visitorname", u.visitorname,
                "goodCount", String.valueOf(received(u, true)), "badCount", String.valueOf(received(u, false)),
                "followed", followed(viewer, u), "vipLvl", String.valueOf(u.vipLvl), "city", u.city);
    }

    /** UserStatBean. */
    Map<String, Object> userStat(User u) {
        return m("fans", String.valueOf(fans(u).size()), "good", String.valueOf(received(u, true)),
                "bad", String.valueOf(received(u, false)), "follows", String.valueOf(followingOf(u).size()));
    }

    /** An anonymous author is shown as such to everyone but the author. */
    private Map<String, Object> author(String uid, String isAnon, User viewer, String base) {
        if ("1".equals(isAnon) && (viewer == null || !viewer.uid.equals(uid))) {
            return m("uid", "0", "head", img(base, "anonymous"), "nickname", "匿名用户", "visitorname", "匿名用户",
                    "goodCount", "0", "badCount", "0", "followed", "0", "vipLvl", "0", "city", "");
        }
        return feedUser(users.get(uid), viewer, base);
    }

    private static String has(Set<String> set, User viewer) {
        return viewer != null && set.contains(viewer.uid) ? "1" : "0";
    }

    /** FeedListItem. */
    Map<String, Object> feed(Feed f, User viewer, String base) {
        int all = 0;
        int replies = 0;
        for (Comment c : comments.values()) {
            if (!c.deleted && c.fid.equals(f.fid)) {
                all++;
                replies += c.rcid.isEmpty() ? 0 : 1;
            }
        }
        List<String> pics = new ArrayList<>();
        for (String p : f.pics) {
            pics.add(url(base, p));
        }
        Game g = f.gid == null ? null : games.get(f.gid);
        return m("fid", f.fid, "userInfo", author(f.uid, f.isAnon, viewer, base),
                "gameInfo", g == null ? null : game(g, base), "words", f.words, "pics", pics,
                "video", url(base, f.video), "audio", url(base, f.audio), "goodCount", f.good.size(),
                "badCount", f.bad.size(), "replyCount", String.valueOf(replies), "commentCount", String.valueOf(all),
                "status", "1", "isAnon", f.isAnon, "ipCity", "未知", "create_at", f.createAt,
                "hasGood", has(f.good, viewer), "hasBad", has(f.bad, viewer), "hasMark", has(f.mark, viewer),
                "type", f.type);
    }

    List<Map<String, Object>> feedList(List<Feed> list, User viewer, String base) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Feed f : list) {
            out.add(feed(f, viewer, base));
        }
        return out;
    }

    /** CommentItem. */
    Map<String, Object> comment(Comment c, User viewer, String base) {
        int replies = 0;
        for (Comment x : comments.values()) {
            if (!x.deleted && x.rcid.equals(c.cid)) {
                replies++;
            }
        }
        return m("fid", c.fid, "cid", c.cid, "rcid", c.rcid, "rrid", c.rrid,
                "userInfo", author(c.uid, c.isAnon, viewer, base), "words", c.words, "pics", new ArrayList<>(),
                "video", "", "audio", "", "goodCount", 0, "badCount", 0, "replyCount", String.valueOf(replies),
                "commentCount", String.valueOf(replies), "status", "1", "isAnon", c.isAnon, "ipCity", "未知",
                "create_at", c.createAt, "hasGood", "0", "hasBad", "0", "hasMark", "0");
    }

    List<Map<String, Object>> commentList(List<Comment> list, User viewer, String base) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Comment c : list) {
            out.add(comment(c, viewer, base));
        }
        return out;
    }

    /** MessageRingBean. */
    Map<String, Object> ring(Ring r, User viewer, String base) {
        List<Object> from = new ArrayList<>();
        from.add(r.anon ? m("uid", "0", "nickname", "匿名用户", "visitorname", "匿名用户", "head", img(base, "anonymous"),
                "followed", "0", "vipLvl", "0") : userInfo(users.get(r.from), viewer, base));
        List<String> pics = new ArrayList<>();
        for (String p : r.objectPics) {
            pics.add(url(base, p));
        }
        return m("rType", r.rType, "rid", r.rid, "rTypeObjId", r.objId, "CreateAt", r.createAt, "rUsers", from,
                "rUserCount", "1", "rContent", m("objectWords", r.objectWords, "objectPics", pics,
                        "commentWords", r.commentWords),
                "rJumpData", m("feedId", r.feedId, "rootCommentId", r.root, "secondCommentId", r.second,
                        "thirdCommentId", r.third));
    }

    /** MallInfoItem, with the viewer's isOwn/isUse for avatar frames. */
    Map<String, Object> item(Item i, User viewer, String base) {
        List<Object> flags = new ArrayList<>();
        if (i.vipLimit > 0) {
            flags.add(m("id", "6", "value", String.valueOf(i.vipLimit)));
        }
        boolean own = viewer != null && viewer.frames.contains(i.itemId);
        boolean use = viewer != null && i.itemId.equals(viewer.frame);
        return m("itemId", i.itemId, "itemType", i.itemType, "cover", img(base, "item_" + i.itemId), "name", i.name,
                "detail", i.detail, "price", String.valueOf(i.price), "vipLimit", String.valueOf(i.vipLimit),
                "flags", flags, "sellNum", String.valueOf(i.sellNum), "storeNum", String.valueOf(i.storeNum),
                "status", "1", "isOwn", own ? "1" : "0", "isUse", use ? "1" : "0");
    }

    /** PkRandBean: the other side of a match, with that side's score. */
    Map<String, Object> pk(User other, Game g, int score, String createAt, String pStatus, String reportId,
                           String isPositive, User viewer, String base) {
        Map<String, Object> info = userInfo(other, viewer, base);
        info.put("score", String.valueOf(other.best.getOrDefault(g.gid, 0)));
        return m("createAt", createAt, "gameInfo", game(g, base), "isPositive", isPositive, "pStatus", pStatus,
                "revengeReportId", reportId, "score", String.valueOf(score), "userInfo", info);
    }

    /** PK reports where the user was beaten, newest first (each can be revenged). */
    List<Pk> lostBy(User u, boolean pendingOnly) {
        List<Pk> list = new ArrayList<>();
        for (Pk p : pks) {
            if (p.defender.equals(u.uid) && (!pendingOnly || !p.revenged && !p.dismissed)) {
                list.add(0, p);
            }
        }
        return list;
    }

    Map<String, Object> pkReport(Pk p, User viewer, String base) {
        return pk(users.get(p.challenger), games.get(p.gid), p.score, p.createAt, p.revenged ? "1" : "0", p.rid, "0",
                viewer, base);
    }

    /** SDK user data: what Helper.parserUserinfo and the Bamboo beans read. */
    Map<String, Object> account(Account a) {
        return m("user_id", Integer.parseInt(a.userId), "token", a.token, "open_id", a.openId, "realname", a.realname,
                "idcard", a.idcard, "age", a.age, "avatar", "", "device_id", a.deviceId, "mobile", a.mobile,
                "username", a.username, "realauth", a.realauth, "card_type", "1", "is_login", true,
                "login_time", (int) (System.currentTimeMillis() / 1000), "mobileAccount", a.mobile,
                "expire", String.valueOf(System.currentTimeMillis() / 1000 + 30 * 86400), "plat", "android",
                "channel", "renralix", "isBind", !a.mobile.isEmpty(), "isBindGoogle", "0", "isBindMeta", "0",
                "isVistor", a.mobile.isEmpty() && a.username.isEmpty() ? "1" : "0");
    }
}
