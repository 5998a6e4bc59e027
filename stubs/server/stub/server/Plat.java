// Replacement server: the platform API (GamePostService paths under /plat/, envelope {code,msg,data}, success 200).
// The caller is the user whose access token (from auth/login) comes in the Authorization header.
package stub.server;

import static stub.server.StubServer.cursor;
import static stub.server.StubServer.m;
import static stub.server.StubServer.page;

import com.google.gson.reflect.TypeToken;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import stub.server.StubServer.Fail;
import stub.server.StubServer.Req;
import stub.server.Store.Comment;
import stub.server.Store.Daily;
import stub.server.Store.Feed;
import stub.server.Store.Game;
import stub.server.Store.Item;
import stub.server.Store.Pk;
import stub.server.Store.Play;
import stub.server.Store.Ring;
import stub.server.Store.User;

/**
 * Registers the platform routes on a StubServer and answers them from its shared Store. Each
 * handler gets the request and the caller and returns the data object, or throws Fail with an
 * error code and message. Routes added with open get a null user when the token resolves to no
 * user; routes added with auth reject such calls with code 1 before the handler runs. Handlers
 * change the Store's users, games, feeds, comments, rings, PK records, items and orders in place,
 * so later calls see earlier effects: game/start feeds mission progress, mission/prize pays coins,
 * and a won challenge creates a revenge entry for the beaten player.
 */
final class Plat {
    /**
     * Handler shape shared by open and auth routes: u is the user resolved from the Authorization
     * token, and is null only on open routes when the token names no user.
     */
    interface UFn {
        Object call(Req r, User u) throws Fail;
    }

    private final StubServer s;
    private final Store st;
    /**
     * Used only by opponent to pick a random PK opponent; it is unseeded, so picks differ from run
     * to run.
     */
    private final Random random = new Random();

    private Plat(StubServer s) {
        this.s = s;
        this.st = s.store;
    }

    static void register(StubServer s) {
        new Plat(s).routes();
    }

    /** A path any caller may use; u is null without a valid token. */
    private void open(String path, UFn f) {
        // The token lookup runs on every call and its result goes straight to the handler, so an
        // open handler that reads the user's fields has to handle null itself (mall/info and
        // home/info do).
        s.route(200, "/plat/" + path, r -> f.call(r, st.userByToken(r.auth)));
    }

    /** A path for signed-in users only. */
    private void auth(String path, UFn f) {
        // Because this check runs first, every auth handler can use u without testing it for null.
        s.route(200, "/plat/" + path, r -> {
            User u = st.userByToken(r.auth);
            if (u == null) {
                throw new Fail(1, "请先登录");
            }
            return f.call(r, u);
        });
    }

    /**
     * Every call here passes "gid"; an id with no game, including an absent parameter, fails with
     * code 1.
     */
    private Game game(Req r, String key) throws Fail {
        Game g = st.games.get(r.get(key));
        if (g == null) {
            throw new Fail(1, "游戏不存在");
        }
        return g;
    }

    /**
     * A deleted feed fails exactly like an unknown one (304002), so no handler that goes through
     * here can act on a soft-deleted feed.
     */
    private Feed feed(Req r) throws Fail {
        Feed f = st.feeds.get(r.get("fid"));
        if (f == null || f.deleted) {
            throw new Fail(304002, "该动态已被删除");
        }
        return f;
    }

    /**
     * A fresh copy, so handlers can sort it (rank/game) or take a subList without touching the
     * store's map; the order is the map's iteration order.
     */
    private List<Game> allGames() {
        return new ArrayList<>(st.games.values());
    }

    private void routes() {
        // ---- boot, auth, home, app config ----
        open("v1/auth/login", (r, u) -> {
            // chanUserId is the identity that links a login to its user; the token is compared
            // only when the store holds an account for that id.
            String chan = r.get("chanUserId");
            String token = r.get("token");
            if (chan.isEmpty() || token.isEmpty()) {
                throw new Fail(1, "登录参数错误");
            }
            Store.Account a = st.accounts.get(chan);
            if (a != null && !a.token.equals(token)) {
                throw new Fail(1, "登录已失效，请重新登录");
            }
            // Linear scan with no early exit, so if two users shared a chanUserId, the last one in
            // iteration order would be used.
            User user = null;
            for (User x : st.users.values()) {
                if (x.chanUserId.equals(chan)) {
                    user = x;
                }
            }
            // A first login creates the user through st.user with empty values, then ties it to
            // the channel id; isNew tells the app which case happened.
            boolean isNew = user == null;
            if (isNew) {
                user = st.user("", 0, 0);
                user.chanUserId = chan;
            }
            // The account's mobile is copied on every login, so a changed number shows up at the
            // next login.
            if (a != null) {
                user.mobile = a.mobile;
            }
            user.loginDates.add(Store.today());
            // Each login maps a new access token to the uid; tokens from earlier logins are not
            // removed here.
            String access = Store.token();
            st.tokens.put(access, user.uid);
            // The expiry and refresh values are only reported back; nothing in this class checks
            // them.
            return m("accessToken", access, "accessExpire", "604800", "refreshAfter", "86400", "isNew", isNew,
                    "platUrl", r.base + "/files/page/plat.html", "landMode", "3", "userInfo", st.authUser(user, r.base));
        });
        // openRound is "0" only when landMode is "3", otherwise "1"; gameInfo is always game 9.
        open("v1/home/init", (r, u) -> m("landMode", st.landMode, "openRound", st.landMode.equals("3") ? "0" : "1", "gameInfo", st.game(st.games.get("9"), r.base)));
        // Every game, paged with the request's paging parameters; the caller is passed so st.games
        // can fill in per-user fields.
        UFn homeList = (r, u) -> page(st.games(allGames(), r.base, u), r);
        open("v1/home/list", homeList);
        // A fixed list of three ad slots, the same for every caller and channel.
        open("v1/ad//app/list", (r, u) -> m("list", List.of(
                m("platId", "1023", "platAdPosId", 1004, "paid", "1", "adUnionAccountId", "", "adUnion", "YSXYX",
                        "adScreenMode", "1", "adId", "self", "sortId", "1", "selfAdJumpVal", "9"),
                m("platId", "1023", "platAdPosId", 1004, "paid", "2", "adUnionAccountId", "", "adUnion", "CSJ",
                        "adScreenMode", "1", "adId", "946000001", "sortId", "2", "selfAdJumpVal", ""),
                m("platId", "1023", "platAdPosId", 1001, "paid", "3", "adUnionAccountId", "", "adUnion", "CSJ",
                        "adScreenMode", "1", "adId", "887000001", "sortId", "3", "selfAdJumpVal", ""))));
        // Each row is pid, banner type and the gid the banner opens; row {"1","1","9"} gives pid
        // 1, type 1, game 9. jumpUrl is copied from that game's gameUrl, so the banner and the
        // game open the same page.
        open("v1/home/adv/list", (r, u) -> {
            List<Object> list = new ArrayList<>();
            String[][] advs = {{"1", "1", "9"}, {"2", "1", "10"}, {"3", "2", "13"}};
            for (String[] a : advs) {
                Map<String, Object> g = st.game(st.games.get(a[2]), r.base);
                list.add(m("pid", a[0], "pic", Store.img(r.base, "adv_" + a[0]), "type", a[1], "jumpType", "1",
                        "jumpUrl", g.get("gameUrl"), "param", a[2], "status", "1", "data", g));
            }
            return m("list", list);
        });
        // Collects every other user with a best score on game 9; with no caller, u is null, so the
        // x != u test keeps every such user.
        open("v1/home/dailyReport", (r, u) -> {
            List<Object> others = new ArrayList<>();
            for (User x : st.users.values()) {
                if (x != u && x.best.containsKey("9")) {
                    Map<String, Object> info = st.userInfo(x, u, r.base);
                    info.put("score", String.valueOf(x.best.get("9")));
                    others.add(info);
                }
            }
            List<Feed> feeds = st.liveFeeds();
            // The games part takes the first three games and needs at least three in the store,
            // because subList throws otherwise; the feeds part is capped with Math.min, so fewer
            // than three live feeds is fine.
            return m("challengeUsers", others, "games", st.games(allGames().subList(0, 3), r.base, u),
                    "feeds", st.feedList(feeds.subList(0, Math.min(3, feeds.size())), u, r.base));
        });
        // Exact match on tid; a missing tid arrives as an empty string and matches only games
        // whose tid is empty.
        open("v1/home/game/tag", (r, u) -> {
            List<Game> list = new ArrayList<>();
            for (Game g : st.games.values()) {
                if (g.tid.equals(r.get("tid"))) {
                    list.add(g);
                }
            }
            return page(st.games(list, r.base, u), r);
        });
        // Unlike home/list, the games here are built with a null user, and only the list part of
        // the paged result is kept.
        open("v1/home/info", (r, u) -> m("user", u == null ? null : st.authUser(u, r.base),
                "gameList", page(st.games(allGames(), r.base, null), r).get("list"),
                "playList", st.games(st.recent(u), r.base, null)));
        // Every tag from the store, with fixed status, creation time and view type values.
        open("v1/home/tag/list", (r, u) -> {
            List<Object> list = new ArrayList<>();
            st.tags.forEach((tid, name) -> list.add(m("name", name, "tid", tid, "status", "1", "create_at", "1660000000",
                    "iViewType", "-1")));
            return cursor(list, r);
        });
        open("v1/home/playlist", (r, u) -> m("playList", st.games(st.recent(u), r.base, null)));
        // apkSize and apkMd5 are both computed from Blobs.APK, so a download of those exact bytes
        // passes the app's size and MD5 checks.
        open("v1/app/update", (r, u) -> m("appInfo", m("appId", "1023", "appName", "游游", "appChannel", r.get("channel"),
                "updateDesc", "1. 修复已知问题\n2. 优化游戏体验", "updateType", "0", "appVersion", "1.0.5", "newVersion", "5",
                "minVersion", "1", "downUrl", r.base + "/files/apk/app_5.apk", "apkSize", String.valueOf(Blobs.APK.length),
                "apkMd5", Blobs.md5(Blobs.APK))));
        // Five splash pictures, whose types are "1" to "5", each given as a one-element list.
        open("v1/app/shinePics", (r, u) -> {
            List<Object> list = new ArrayList<>();
            for (int t = 1; t <= 5; t++) {
                list.add(m("url", Store.img(r.base, "shine_" + t), "types", List.of(String.valueOf(t))));
            }
            return m("list", list);
        });
        // The limit date is today minus 18 years, returned as separate year, month and day
        // strings; day values "5", "6" and "0" each get a 20:00 to 21:00 window.
        open("v1/app/youngCfg", (r, u) -> {
            LocalDate limit = LocalDate.now().minusYears(18);
            List<Object> days = new ArrayList<>();
            for (String d : new String[] {"5", "6", "0"}) {
                days.add(m("day", d, "startTime", "20:00", "endTime", "21:00"));
            }
            return m("limitYear", String.valueOf(limit.getYear()), "limitMonth", String.valueOf(limit.getMonthValue()),
                    "limitDate", String.valueOf(limit.getDayOfMonth()), "limitDayList", days);
        });
        // "1" only when the name has at least two characters and Store.validId accepts the number;
        // otherwise "0". Nothing is stored.
        open("v1/id/auth", (r, u) -> m("result",
                r.get("idCardName").length() >= 2 && Store.validId(r.get("idCardNum")) ? "1" : "0"));

        // ---- games, ranks, search, share ----
        auth("v1/game/start", (r, u) -> play(r, u, 0));
        // start, trace and end all go through play; the step picks the branch (0 starts timing, 1
        // adds time and restarts it, 2 adds time and stops it).
        auth("v1/game/trace", (r, u) -> play(r, u, 1));
        auth("v1/game/end", (r, u) -> play(r, u, 2));
        open("v1/game/info", (r, u) -> m("game", st.game(game(r, "gid"), r.base)));
        auth("v1/game/score", this::score);
        // Games are sorted by total play count, highest first. List.sort is stable, so ties keep
        // map order, and rank is a 1-based string.
        open("v1/rank/game", (r, u) -> {
            List<Game> list = allGames();
            list.sort((a, b) -> b.plays - a.plays);
            List<Map<String, Object>> out = st.games(list, r.base, u);
            for (int i = 0; i < out.size(); i++) {
                out.get(i).put("rank", String.valueOf(i + 1));
            }
            return cursor(out, r);
        });
        // Only users with a score on this game are ranked. curUserInfo is the caller's own ranked
        // row, or an unranked plain row when the caller has no score, or null for an anonymous
        // caller.
        open("v1/rank/user", (r, u) -> {
            Game g = game(r, "gid");
            List<User> list = new ArrayList<>();
            for (User x : st.users.values()) {
                if (x.best.containsKey(g.gid)) {
                    list.add(x);
                }
            }
            list.sort((a, b) -> b.best.get(g.gid) - a.best.get(g.gid));
            List<Map<String, Object>> rows = new ArrayList<>();
            Map<String, Object> mine = null;
            for (int i = 0; i < list.size(); i++) {
                Map<String, Object> row = st.userInfo(list.get(i), u, r.base);
                row.put("rank", String.valueOf(i + 1));
                row.put("score", String.valueOf(list.get(i).best.get(g.gid)));
                rows.add(row);
                if (list.get(i) == u) {
                    mine = row;
                }
            }
            if (mine == null && u != null) {
                mine = st.userInfo(u, u, r.base);
            }
            Map<String, Object> out = cursor(rows, r);
            out.put("curUserInfo", mine);
            return out;
        });
        // An empty search text matches nothing. Otherwise it is a substring match on nickname or
        // visitorname, and an exact match on uid.
        open("v1/search/user", (r, u) -> {
            String text = r.get("searchText");
            List<Object> list = new ArrayList<>();
            for (User x : st.users.values()) {
                if (!text.isEmpty() && (x.nickname.contains(text) || x.visitorname.contains(text) || x.uid.equals(text))) {
                    list.add(st.userInfo(x, u, r.base));
                }
            }
            return cursor(list, r);
        });
        open("v1/search/game", (r, u) -> {
            String text = r.get("searchText");
            List<Game> list = new ArrayList<>();
            for (Game g : st.games.values()) {
                if (!text.isEmpty() && g.name.contains(text)) {
                    list.add(g);
                }
            }
            return cursor(st.games(list, r.base, u), r);
        });
        // stoken must equal the MD5 of uid, the fixed salt, gid and score joined by underscores,
        // using the score exactly as sent. The comparison ignores case, and the score itself is
        // not checked against the user's best.
        auth("v1/share/game/score/create", (r, u) -> {
            Game g = game(r, "gid");
            String expect = Blobs.md5(u.uid + "_YOUR_SHARE_SALT_" + g.gid + "_" + r.get("score"));
            if (!expect.equalsIgnoreCase(r.get("stoken"))) {
                throw new Fail(1, "分享参数校验失败");
            }
            return m("title", "我在《" + g.name + "》中得到了" + r.get("score") + "分", "content", "快来挑战我吧！",
                    "url", r.base + "/files/page/share_" + g.gid + ".html", "icon", Store.img(r.base, "icon_" + g.gid));
        });
        // gid defaults to "9", and a caller with no score there counts as 0. With scores 80, 50
        // (the caller), 50 and 20, players is 4, above is 1 and below is 1, so rank is 2 and
        // percent is 1*100/4 = 25.
        auth("v1/share/rank", (r, u) -> {
            String gid = r.get("gid").isEmpty() ? "9" : r.get("gid");
            int mine = u.best.getOrDefault(gid, 0);
            int players = 0;
            int above = 0;
            int below = 0;
            for (User x : st.users.values()) {
                if (x.best.containsKey(gid)) {
                    players++;
                    above += x.best.get(gid) > mine ? 1 : 0;
                    below += x.best.get(gid) < mine ? 1 : 0;
                }
            }
            // Integer division floors the percent, and players == 0 guards the division.
            return m("rank", String.valueOf(above + 1), "percent", String.valueOf(players == 0 ? 0 : below * 100 / players),
                    "score", String.valueOf(mine));
        });

        // ---- feeds, comments, relations, reports, uploads ----
        auth("v1/upload/token", (r, u) -> {
            // The folder is the type parameter, "feed" when it is empty. Each file is named
            // folder/uid/time_index.suffix, with the time in milliseconds shared by the batch.
            List<String> files = new ArrayList<>();
            String folder = r.get("type").isEmpty() ? "feed" : r.get("type");
            long now = System.currentTimeMillis();
            // Blank entries are skipped and the index is the list size so far, so there are no
            // gaps: "JPG, ,png" gives _0.jpg and _1.png.
            for (String suffix : r.get("suffix").split(",")) {
                if (!suffix.trim().isEmpty()) {
                    files.add(folder + "/" + u.uid + "/" + now + "_" + files.size() + "." + suffix.trim().toLowerCase());
                }
            }
            if (files.isEmpty()) {
                throw new Fail(1, "文件类型错误");
            }
            return m("secrectId", "AKID" + Store.token(), "secrectKey", Store.token(), "sessionToken", Store.token(),
                    "bucketName", Store.BUCKET, "region", Store.REGION, "files", files);
        });
        // Only types "0", "1" and "2" are accepted, and at least one of words, pics, video or
        // audio must be non-empty.
        auth("v1/feed/pub", (r, u) -> {
            String type = r.get("type");
            if (!List.of("0", "1", "2").contains(type)) {
                throw new Fail(1, "动态类型错误");
            }
            // pics must be a JSON array of strings; a value Gson cannot parse makes fromJson
            // throw, and that is not turned into a Fail here.
            List<String> pics = r.get("pics").isEmpty() ? new ArrayList<>()
                    : StubServer.GSON.fromJson(r.get("pics"), new TypeToken<List<String>>() { }.getType());
            if (r.get("words").isEmpty() && pics.isEmpty() && r.get("video").isEmpty() && r.get("audio").isEmpty()) {
                throw new Fail(1, "内容不能为空");
            }
            Feed f = st.feed(u, type, r.get("words"), null);
            f.pics = pics;
            f.video = r.get("video");
            f.audio = r.get("audio");
            // Any value other than "1" is stored as "0", so later "1".equals(isAnon) tests see
            // only these two values.
            f.isAnon = "1".equals(r.get("isAnon")) ? "1" : "0";
            return st.feed(f, u, r.base);
        });
        open("v1/feed/type/list", (r, u) -> {
            List<Feed> list = new ArrayList<>();
            for (Feed f : st.liveFeeds()) {
                if (f.type.equals(r.get("type"))) {
                    list.add(f);
                }
            }
            return cursor(st.feedList(list, u, r.base), r);
        });
        open("v1/feed/home/list", (r, u) -> cursor(st.feedList(st.liveFeeds(), u, r.base), r));
        // Anonymous feeds are left out even when the author is followed; an author is followed
        // when st.following accepts the caller and the feed's user.
        auth("v1/feed/follow/list", (r, u) -> {
            List<Feed> list = new ArrayList<>();
            for (Feed f : st.liveFeeds()) {
                if (!"1".equals(f.isAnon) && st.following(u, st.users.get(f.uid))) {
                    list.add(f);
                }
            }
            return cursor(st.feedList(list, u, r.base), r);
        });
        // Only feeds that carry a gid.
        open("v1/feed/game/list", (r, u) -> {
            List<Feed> list = new ArrayList<>();
            for (Feed f : st.liveFeeds()) {
                if (f.gid != null) {
                    list.add(f);
                }
            }
            return cursor(st.feedList(list, u, r.base), r);
        });
        // A deleted feed has already failed with 304002 in feed(); a feed still being checked
        // fails with 304021.
        open("v1/feed/detail", (r, u) -> {
            Feed f = feed(r);
            if (f.checking) {
                throw new Fail(304021, "该动态审核中");
            }
            return st.feed(f, u, r.base);
        });
        // The delete is a soft flag: the feed stays in the store, but feed() and liveFeeds-based
        // lists stop returning it.
        auth("v1/feed/del", (r, u) -> {
            Feed f = feed(r);
            if (!f.uid.equals(u.uid)) {
                throw new Fail(1, "只能删除自己的动态");
            }
            f.deleted = true;
            return null;
        });
        // type "1" is good, "2" is bad and "3" is mark; any other value fails before anything
        // changes.
        auth("v1/feed/opt", (r, u) -> {
            Feed f = feed(r);
            String type = r.get("type");
            java.util.Set<String> set = "1".equals(type) ? f.good : "2".equals(type) ? f.bad : "3".equals(type) ? f.mark : null;
            if (set == null) {
                throw new Fail(1, "操作类型错误");
            }
            // A cancel removes the caller only from the named set and never touches the others.
            if ("1".equals(r.get("isCancel"))) {
                set.remove(u.uid);
                return null;
            }
            // Good and bad exclude each other, so adding one removes the other; mark is
            // independent of both.
            if (set != f.mark) {
                (set == f.good ? f.bad : f.good).remove(u.uid);
            }
            // set.add is true only the first time, so repeated likes, and likes on one's own feed,
            // add no type "4" ring.
            if (set.add(u.uid) && set == f.good && !f.uid.equals(u.uid)) {
                ring("4", f.uid, u, f.fid, f, "", f.fid, null, null, null);
            }
            return null;
        });
        auth("v1/mine/markFeeds", (r, u) -> {
            List<Feed> list = new ArrayList<>();
            for (Feed f : st.liveFeeds()) {
                if (f.mark.contains(u.uid)) {
                    list.add(f);
                }
            }
            return cursor(st.feedList(list, u, r.base), r);
        });
        auth("v1/mine/mineFeeds", (r, u) -> {
            List<Feed> list = new ArrayList<>();
            for (Feed f : st.liveFeeds()) {
                if (f.uid.equals(u.uid)) {
                    list.add(f);
                }
            }
            return cursor(st.feedList(list, u, r.base), r);
        });
        // Goes through feed(), so once a feed is deleted its mark can no longer be removed here;
        // markFeeds already hides it, because it lists live feeds only.
        auth("v1/mine/markFeedDel", (r, u) -> {
            feed(r).mark.remove(u.uid);
            return null;
        });
        auth("v1/comment/pub", this::commentPub);
        // Top-level comments only (empty rcid); replies come from reply/list.
        open("v1/comment/list", (r, u) -> {
            Feed f = feed(r);
            List<Comment> list = new ArrayList<>();
            for (Comment c : st.comments.values()) {
                if (!c.deleted && c.fid.equals(f.fid) && c.rcid.isEmpty()) {
                    list.add(c);
                }
            }
            return cursor(st.commentList(list, u, r.base), r);
        });
        // Every reply whose root is commentId, at any depth, as one flat list.
        open("v1/comment/reply/list", (r, u) -> {
            List<Comment> list = new ArrayList<>();
            for (Comment c : st.comments.values()) {
                if (!c.deleted && c.rcid.equals(r.get("commentId"))) {
                    list.add(c);
                }
            }
            return cursor(st.commentList(list, u, r.base), r);
        });
        // Ids are comma-separated and trimmed; unknown or deleted ids and repeated ids are
        // dropped, and the result is always a single final page.
        open("v1/comment/batch", (r, u) -> {
            List<Comment> list = new ArrayList<>();
            for (String id : r.get("commentIds").split(",")) {
                Comment c = st.comments.get(id.trim());
                if (c != null && !c.deleted && !list.contains(c)) {
                    list.add(c);
                }
            }
            return m("list", st.commentList(list, u, r.base), "lastIdx", "0", "isEnd", true);
        });
        // Accepts the id as cid or as commentId. Deletion is a soft flag, and replies under a
        // deleted comment stay listed by reply/list.
        auth("v1/comment/del", (r, u) -> {
            Comment c = st.comments.get(r.get("cid").isEmpty() ? r.get("commentId") : r.get("cid"));
            if (c == null || c.deleted) {
                throw new Fail(1, "评论不存在");
            }
            if (!c.uid.equals(u.uid)) {
                throw new Fail(1, "只能删除自己的评论");
            }
            c.deleted = true;
            return null;
        });
        auth("v1/relation/follow", (r, u) -> {
            User t = other(r, u);
            // A follow is stored as the string "followerUid>followedUid"; followed is read back
            // after the change, so the reply shows the new relation.
            st.follows.add(u.uid + ">" + t.uid);
            return m("followed", st.followed(u, t));
        });
        auth("v1/relation/unfollow", (r, u) -> {
            User t = other(r, u);
            st.follows.remove(u.uid + ">" + t.uid);
            return m("followed", st.followed(u, t));
        });
        auth("v1/relation/fans/list", (r, u) -> {
            List<Object> list = new ArrayList<>();
            for (User x : st.fans(u)) {
                list.add(st.feedUser(x, u, r.base));
            }
            return cursor(list, r);
        });
        auth("v1/relation/follow/list", (r, u) -> {
            List<Object> list = new ArrayList<>();
            for (User x : st.followingOf(u)) {
                list.add(st.feedUser(x, u, r.base));
            }
            return cursor(list, r);
        });
        // Rings are appended in creation order (see ring), so inserting each match at index 0
        // lists the caller's rings newest first.
        auth("v1/mine/ring/list", (r, u) -> {
            List<Object> list = new ArrayList<>();
            for (Ring x : st.rings) {
                if (x.to.equals(u.uid)) {
                    list.add(0, st.ring(x, u, r.base));
                }
            }
            return cursor(list, r);
        });
        open("v1/report/typeList", (r, u) -> {
            List<Object> list = new ArrayList<>();
            for (String[] t : Store.REPORT_TYPES) {
                list.add(m("typeId", t[0], "typeName", t[1]));
            }
            return cursor(list, r);
        });
        // The report is only stored; neither fid nor typeId is checked.
        auth("v1/report/report", (r, u) -> {
            st.reports.add(m("uid", u.uid, "fid", r.get("fid"), "typeId", r.get("typeId"), "pics", r.get("pics"),
                    "words", r.get("words"), "createAt", Store.now()));
            return null;
        });
        // Anonymous viewers may see a profile; the game lists are built for the profile's user,
        // not for the viewer.
        open("v1/profile/info", (r, u) -> {
            User t = st.users.get(r.get("uid"));
            if (t == null) {
                throw new Fail(1, "用户不存在");
            }
            return m("followed", st.followed(u, t), "user", st.userInfo(t, u, r.base),
                    "lastestGameList", st.games(st.recent(t), r.base, t), "playList", st.games(st.mostPlayed(t), r.base, t),
                    "userStat", st.userStat(t));
        });

        // ---- mine, tasks, sign-in, mall, VIP ----
        auth("v2/mine/info", (r, u) -> m("missionCount", String.valueOf(claimable(u)), "itemCount", String.valueOf(orders(u).size()),
                "user", st.userInfo(u, u, r.base), "lastestGameList", st.games(st.recent(u), r.base, u),
                "playList", st.games(st.mostPlayed(u), r.base, u), "userStat", st.userStat(u)));
        // Unlike v2, this version returns every game and the recent play list without per-user
        // fields. missionCount calls claimable, which also marks missions that have newly reached
        // their goal.
        auth("v1/mine/info", (r, u) -> m("missionCount", String.valueOf(claimable(u)), "itemCount", String.valueOf(orders(u).size()),
                "user", st.userInfo(u, u, r.base), "gameList", st.games(allGames(), r.base, null),
                "playList", st.games(st.recent(u), r.base, null)));
        auth("v1/mine/changeNickname", (r, u) -> {
            String name = r.get("nickname");
            // The length is counted in UTF-16 units, so "1 to 16" applies to String.length().
            if (name.isEmpty() || name.length() > 16) {
                throw new Fail(1, "昵称需为1到16个字");
            }
            u.nickname = name;
            return null;
        });
        auth("v1/mine/changeCity", (r, u) -> {
            if (r.get("city").isEmpty()) {
                throw new Fail(1, "请选择城市");
            }
            u.city = r.get("city");
            return null;
        });
        auth("v1/mine/sign", (r, u) -> {
            // Relies on signDates.add returning false when today is already present; a second
            // sign-in on the same day fails with 300002 and pays nothing.
            if (!u.signDates.add(Store.today())) {
                throw new Fail(300002, "今日已签到");
            }
            int prize = st.signPrizeToday();
            // signDay only ever grows here; the prize is added both to the user's coins and to
            // today's Daily total.
            u.signDay++;
            u.coin += prize;
            st.day(u).coin += prize;
            return m("signIncCoin", String.valueOf(prize), "user", st.mineUser(u, r.base));
        });
        auth("v1/mine/mission", (r, u) -> {
            // The week runs Monday to Sunday of the current week, and day i shows "1" when the
            // caller signed in on monday + i days.
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            List<Object> week = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                week.add(m("sid", String.valueOf(i + 1), "sText", Store.WEEK[i], "prizeNum", String.valueOf(Store.SIGN_PRIZE[i]),
                        "prizeIcon", Store.img(r.base, "coin"),
                        "status", u.signDates.contains(monday.plusDays(i).toString()) ? "1" : "0"));
            }
            advance(u);
            Daily d = st.day(u);
            // total starts with today's sign prize and adds every mission's prize, giving the most
            // coins the day can pay.
            int total = st.signPrizeToday();
            List<Object> missions = new ArrayList<>();
            // Mission rows are [id, text, pText, type, goal, prize]; type "1" counts started
            // games, and any other type counts minutes played.
            for (String[] ms : Store.MISSIONS) {
                total += Integer.parseInt(ms[5]);
                missions.add(m("mid", ms[0], "mText", ms[1], "pText", ms[2], "mType", ms[3], "mRepeatType", "1",
                        "curNum", String.valueOf(progress(u, ms)), "maxNum", ms[4], "needNum", ms[4], "prizeNum", ms[5],
                        "url", "", "mIcon", Store.img(r.base, "mission_" + ms[0]),
                        "status", d.status.getOrDefault(ms[0], "0")));
            }
            return m("weekSignList", week, "missionList", missions, "dailyCoin", String.valueOf(d.coin),
                    "totalDailyCoin", String.valueOf(total));
        });
        // advance runs first, so a mission that reached its goal since the last call can be
        // claimed at once.
        auth("v1/mine/mission/prize", (r, u) -> {
            String[] ms = Arrays.stream(Store.MISSIONS).filter(x -> x[0].equals(r.get("mid"))).findFirst().orElse(null);
            if (ms == null) {
                throw new Fail(1, "任务不存在");
            }
            advance(u);
            Daily d = st.day(u);
            String status = d.status.getOrDefault(ms[0], "0");
            // Status "0" (or absent) means not done and "2" means already paid; only "1" is paid,
            // and it then becomes "2", so each mission pays at most once per Daily.
            if (!"1".equals(status)) {
                throw new Fail(1, "2".equals(status) ? "奖励已领取" : "任务未完成");
            }
            d.status.put(ms[0], "2");
            int prize = Integer.parseInt(ms[5]);
            u.coin += prize;
            d.coin += prize;
            return m("prizeCoin", ms[5], "dailyCoin", String.valueOf(d.coin));
        });
        // At most one entry, for the current month as yyyyMM, and only while vipPoint is above 0.
        auth("v1/vip/logs", (r, u) -> page(u.vipPoint > 0 ? List.of(m("uid", u.uid, "month", YearMonth.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMM")),
                "num", String.valueOf(u.vipPoint))) : List.of(), r));
        // Frame items are left out here (they are listed by image/info); an anonymous caller sees
        // 0 coins.
        open("v1/mall/info", (r, u) -> {
            List<Object> list = new ArrayList<>();
            for (Item i : st.items.values()) {
                if (!i.frame) {
                    list.add(st.item(i, u, r.base));
                }
            }
            Map<String, Object> out = page(list, r);
            out.put("coin", String.valueOf(u == null ? 0 : u.coin));
            return out;
        });
        open("v1/mall/item", (r, u) -> m("item", st.item(item(r, false), u, r.base)));
        // Checks run in this order: stock, VIP level, coins, then an address for physical items
        // (type "11"). Coins and stock change only after all of them pass.
        auth("v1/mall/exchange", (r, u) -> {
            Item i = item(r, false);
            if (i.sellNum >= i.storeNum) {
                throw new Fail(1, "商品已售罄");
            }
            if (u.vipLvl < i.vipLimit) {
                throw new Fail(1, "VIP等级不足，需要VIP" + i.vipLimit);
            }
            if (u.coin < i.price) {
                throw new Fail(1, "游游币不足");
            }
            // For non-physical items the name, mobile and address fields of the order are blanked
            // even if they were sent.
            boolean physical = "11".equals(i.itemType);
            if (physical && (r.get("userName").isEmpty() || r.get("mobile").isEmpty() || r.get("address").isEmpty())) {
                throw new Fail(1, "请填写收货地址");
            }
            u.coin -= i.price;
            i.sellNum++;
            Map<String, Object> order = m("orderId", "O" + st.next(), "uid", u.uid, "itemId", i.itemId,
                    "itemCover", Store.img(r.base, "item_" + i.itemId), "itemPrice", String.valueOf(i.price),
                    "ItemType", i.itemType, "itemName", i.name, "UserName", physical ? r.get("userName") : "",
                    "address", physical ? r.get("address") : "", "mobile", physical ? r.get("mobile") : "",
                    "afterCoin", String.valueOf(u.coin), "status", "1", "expressInfo", "", "opMemo", "");
            // Orders are appended, and orders() reverses them for display.
            st.orders.add(order);
            return m("order", order);
        });
        auth("v1/mall/orders", (r, u) -> page(orders(u), r));
        auth("v1/mall/image/info", (r, u) -> {
            List<Object> list = new ArrayList<>();
            for (Item i : st.items.values()) {
                if (i.frame) {
                    list.add(st.item(i, u, r.base));
                }
            }
            return m("coin", String.valueOf(u.coin), "list", list);
        });
        // Buying only adds the frame to the user's list; wearing it takes a separate image/use
        // call.
        auth("v1/mall/image/buy", (r, u) -> {
            Item i = item(r, true);
            if (u.frames.contains(i.itemId)) {
                throw new Fail(1, "已拥有该头像框");
            }
            if (u.coin < i.price) {
                throw new Fail(1, "游游币不足");
            }
            u.coin -= i.price;
            i.sellNum++;
            u.frames.add(i.itemId);
            return st.item(i, u, r.base);
        });
        // Only an owned frame can be worn; the worn frame is a single itemId, so wearing one
        // replaces the previous one.
        auth("v1/mall/image/use", (r, u) -> {
            Item i = item(r, true);
            if (!u.frames.contains(i.itemId)) {
                throw new Fail(1, "请先购买该头像框");
            }
            u.frame = i.itemId;
            return st.item(i, u, r.base);
        });

        // ---- PK ----
        auth("v1/pk/rand", (r, u) -> opponent(r, u, null, null));
        // An unknown uid gives a null user, and opponent then picks at random.
        auth("v1/pk/rand/customize", (r, u) -> opponent(r, u, game(r, "gid"), st.users.get(r.get("uid"))));
        // PK records from st.lostBy with false; revengeList and revengeRed pass true.
        auth("v1/pk/reportList", (r, u) -> {
            List<Object> list = new ArrayList<>();
            for (Pk p : st.lostBy(u, false)) {
                list.add(st.pkReport(p, u, r.base));
            }
            return cursor(list, r);
        });
        auth("v1/pk/revengeCancel", (r, u) -> {
            // No id is sent: the app shows the waiting revenges newest first, so the newest is the one declined.
            List<Pk> pending = st.lostBy(u, true);
            if (!pending.isEmpty()) {
                pending.get(0).dismissed = true;
            }
            return null;
        });
        auth("v1/pk/revengeList", (r, u) -> {
            List<Object> list = new ArrayList<>();
            for (Pk p : st.lostBy(u, true)) {
                list.add(st.pkReport(p, u, r.base));
            }
            return m("list", list);
        });
        // The count of entries that revengeList would return.
        auth("v1/pk/revengeRed", (r, u) -> m("num", String.valueOf(st.lostBy(u, true).size())));
    }

    /**
     * Unknown users and the caller themself both fail with code 1, so a user cannot follow
     * themself.
     */
    private User other(Req r, User u) throws Fail {
        User t = st.users.get(r.get("fUid"));
        if (t == null || t == u) {
            throw new Fail(1, "用户不存在");
        }
        return t;
    }

    /**
     * The frame flag must match, so frames cannot go through mall/exchange and goods cannot go
     * through image/buy or image/use.
     */
    private Item item(Req r, boolean frame) throws Fail {
        Item i = st.items.get(r.get("itemId"));
        if (i == null || i.frame != frame) {
            throw new Fail(1, "商品不存在");
        }
        return i;
    }

    private List<Map<String, Object>> orders(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : st.orders) {
            if (u.uid.equals(o.get("uid"))) {
                // Inserting at index 0 turns store order into newest first.
                list.add(0, o);
            }
        }
        return list;
    }

    private int progress(User u, String[] ms) {
        Daily d = st.day(u);
        // Type "1" counts the entries in d.started (one gid is added per game/start); any other
        // type uses whole minutes, so 150 seconds count as 2. The result is capped at the goal.
        int cur = "1".equals(ms[3]) ? d.started.size() : (int) (d.seconds / 60);
        return Math.min(cur, Integer.parseInt(ms[4]));
    }

    /** Marks missions that have reached their goal as claimable ("1"); returns those that just did. */
    private List<String[]> advance(User u) {
        Daily d = st.day(u);
        List<String[]> done = new ArrayList<>();
        for (String[] ms : Store.MISSIONS) {
            // A mission that already has any status ("1" or "2") is skipped, so each mission is
            // returned as just done at most once per Daily.
            if (progress(u, ms) >= Integer.parseInt(ms[4]) && !d.status.containsKey(ms[0])) {
                d.status.put(ms[0], "1");
                done.add(ms);
            }
        }
        return done;
    }

    /**
     * Runs advance first, so the count includes missions that have only just reached their goal.
     */
    private int claimable(User u) {
        advance(u);
        return (int) st.day(u).status.values().stream().filter("1"::equals).count();
    }

    /** game/start (step 0), trace (1, once a minute) and end (2): play time and task progress. */
    private Object play(Req r, User u, int step) throws Fail {
        Game g = game(r, "gid");
        Daily d = st.day(u);
        // One Play per user and game, created at first use.
        Play p = u.plays.computeIfAbsent(g.gid, k -> new Play());
        // Times are epoch seconds.
        long now = System.currentTimeMillis() / 1000;
        if (step == 0) {
            p.count++;
            g.plays++;
            p.mark = now;
            d.started.add(g.gid);
        } else if (p.mark > 0) {
            // Time is added only when a start mark exists. With a start at 1000, a trace at 1060
            // adds 60 and moves the mark to 1060; an end at 1090 adds 30 and clears the mark, so a
            // second end adds nothing.
            p.seconds += now - p.mark;
            d.seconds += now - p.mark;
            p.mark = step == 1 ? now : 0;
        }
        // Trace and end calls are counted even when there was no mark.
        p.traces += step == 1 ? 1 : 0;
        p.ends += step == 2 ? 1 : 0;
        p.last = now;
        // Missions are only marked claimable here, not paid; when several finish at once, only the
        // first one's text and prize are reported.
        List<String[]> done = advance(u);
        Map<String, Object> out = m("dailyCoin", String.valueOf(d.coin));
        if (!done.isEmpty()) {
            out.put("prizeTips", "完成任务：" + done.get(0)[1]);
            out.put("prizeCoin", done.get(0)[5]);
        }
        return out;
    }

    /**
     * game/score: keeps the best score; with challengedUid (or uid) it is a challenge, recorded when won (the
     * beaten player gets a revenge entry); with revengeReportId it settles that revenge.
     */
    private Object score(Req r, User u) throws Fail {
        // Score comes from r.num with a default of -1, so a missing score fails here.
        Game g = game(r, "gid");
        int score = r.num("score", -1);
        if (score < 0) {
            throw new Fail(1, "分数错误");
        }
        Daily d = st.day(u);
        // The best score is kept even when a challenge or revenge is lost.
        u.best.merge(g.gid, score, Math::max);
        String tips = "";
        boolean won = false;
        // challengedUid takes priority over uid.
        String other = r.get("challengedUid").isEmpty() ? r.get("uid") : r.get("challengedUid");
        // With a revengeReportId this is a revenge and no challenge is checked. Only a record
        // where the caller is the defender and that is not yet revenged counts; if none matches,
        // won stays false and tips stays empty.
        if (!r.get("revengeReportId").isEmpty()) {
            for (Pk p : st.pks) {
                if (p.rid.equals(r.get("revengeReportId")) && p.defender.equals(u.uid) && !p.revenged) {
                    won = score > p.score;
                    // revenged is set only on a win, so a lost revenge can be tried again.
                    p.revenged = won;
                    tips = won ? "复仇成功" : "复仇失败";
                }
            }
        } else if (st.users.containsKey(other) && !other.equals(u.uid)) {
            // A challenge is won when the score beats the other user's best on the game (0 if they
            // have none); only a win creates a Pk with the caller as challenger, which the beaten
            // user then sees through lostBy.
            User o = st.users.get(other);
            won = score > o.best.getOrDefault(g.gid, 0);
            if (won) {
                Pk p = new Pk();
                p.rid = st.next();
                p.challenger = u.uid;
                p.defender = o.uid;
                p.gid = g.gid;
                p.score = score;
                st.pks.add(p);
            }
            tips = won ? "挑战成功" : "挑战失败";
        }
        // A won challenge or revenge pays a fixed 10 coins to the user and to today's Daily total.
        if (won) {
            u.coin += 10;
            d.coin += 10;
        }
        return m("prizeTips", tips, "prizeCoin", won ? "10" : "0", "dailyCoin", String.valueOf(d.coin));
    }

    /**
     * A PK opponent: the given user with the given score, else a random other player with a score on the given (or
     * a random) game, one who beat the given score when there is one.
     */
    private Object opponent(Req r, User u, Game g, User o) throws Fail {
        int score = r.num("score", -1);
        // The given user and game are kept unless the user is null or the caller, or unless a game
        // is given that the user has no score on while no score was sent. pk/rand always takes the
        // random branch.
        if (o == null || o == u || g != null && !o.best.containsKey(g.gid) && score < 0) {
            List<Object[]> pairs = new ArrayList<>();
            List<Object[]> better = new ArrayList<>();
            for (User x : st.users.values()) {
                for (String gid : x.best.keySet()) {
                    if (x != u && (g == null || g.gid.equals(gid))) {
                        pairs.add(new Object[] {x, st.games.get(gid)});
                        if (x.best.get(gid) > score && score >= 0) {
                            better.add(pairs.get(pairs.size() - 1));
                        }
                    }
                }
            }
            if (pairs.isEmpty()) {
                throw new Fail(1, "暂无可挑战的对手");
            }
            // Pairs are (other user, game they have a score on), limited to g when it is given.
            // With score 30, A's 50 on game 9 goes into better and B's 20 does not, so A is
            // picked; when nobody beats the score, any pair can be picked.
            List<Object[]> from = better.isEmpty() ? pairs : better;
            Object[] pick = from.get(random.nextInt(from.size()));
            o = (User) pick[0];
            g = (Game) pick[1];
            // The score is reset so that the picked opponent's own best is used below.
            score = -1;
        }
        // A negative score falls back to the opponent's best on the game, 0 if they have none.
        return st.pk(o, g, score < 0 ? o.best.getOrDefault(g.gid, 0) : score, Store.now(), "0", "", "1", u, r.base);
    }

    /** comment/pub: a level-1 comment, or with cid / rid a reply in that comment's thread; tells the owner. */
    private Object commentPub(Req r, User u) throws Fail {
        Feed f = feed(r);
        if (r.get("words").isEmpty()) {
            throw new Fail(1, "评论内容不能为空");
        }
        // rid takes priority over cid; when both are empty the comment is top-level, and a named
        // target must exist and not be deleted.
        String targetId = r.get("rid").isEmpty() ? r.get("cid") : r.get("rid");
        Comment target = targetId.isEmpty() ? null : st.comments.get(targetId);
        if (!targetId.isEmpty() && (target == null || target.deleted)) {
            throw new Fail(1, "评论不存在");
        }
        // The root is the target when the target is top-level, otherwise the target's root. A
        // reply to C1 gets root C1 and parent C1; a reply to C2 (root C1) gets root C1 and parent
        // C2.
        String root = target == null ? "" : target.rcid.isEmpty() ? target.cid : target.rcid;
        Comment c = st.comment(f, u, r.get("words"), root, target == null ? "" : target.cid);
        c.isAnon = "1".equals(r.get("isAnon")) ? "1" : "0";
        Ring x = null;
        // A top-level comment rings the feed owner with type "2", unless the owner is the
        // commenter.
        if (target == null) {
            if (!f.uid.equals(u.uid)) {
                x = ring("2", f.uid, u, f.fid, f, c.words, f.fid, c.cid, null, null);
            }
        } else if (!target.uid.equals(u.uid)) {
            // A reply rings the target comment's owner with type "3", unless the owner is the
            // replier. For a reply to a top-level comment, second is the new comment; deeper down,
            // second is the target and third is the new comment.
            boolean toRoot = target.rcid.isEmpty();
            x = ring("3", target.uid, u, target.cid, null, c.words, f.fid, root, toRoot ? c.cid : target.cid,
                    toRoot ? null : c.cid);
            // Set after ring() returns, because ring copies a feed's words and here no feed is
            // passed; the ring is already in st.rings, so changes to the same object still show
            // there.
            x.objectWords = target.words;
        }
        // The ring carries the comment's anonymity, normalized to "1"/"0" just above.
        if (x != null) {
            x.anon = "1".equals(c.isAnon);
        }
        return st.comment(c, u, r.base);
    }

    /**
     * Builds a ring, appends it to st.rings and returns it so callers can still set fields. The id
     * comes from st.next(), and the words and pics of the object are copied from the feed when one
     * is passed.
     */
    private Ring ring(String type, String to, User from, String objId, Feed f, String words, String feedId,
                      String root, String second, String third) {
        Ring x = new Ring();
        x.rid = st.next();
        x.rType = type;
        x.to = to;
        x.from = from.uid;
        x.objId = objId;
        if (f != null) {
            x.objectWords = f.words;
            x.objectPics = f.pics;
        }
        x.commentWords = words;
        x.feedId = feedId;
        x.root = root;
        x.second = second;
        x.third = third;
        // Appending keeps st.rings in creation order, which ring/list depends on when it shows
        // rings newest first.
        st.rings.add(x);
        return x;
    }
}
