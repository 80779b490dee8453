package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the app's backend servers: the MSA, ECA, SVA, APA and AppStatus APIs that
 * app/api/ApiClientProvider builds (com.prirenia.members.api.I*Api). One HTTP server on loopback
 * (JDK com.sun.net.httpserver) answers the endpoints of all five interfaces, XML for MSA and for
 * the APA XML calls, JSON for the others, from the data in seed.json next to this file. Each
 * request does its work on that data: exchanged coins leave the balance, a used coupon stays
 * used, shops are filtered by prefecture, read news leave the unread count, a cart's total is
 * summed from the seeded prices. Sign-in (login, SMS code, tokens, JWT) is a plain stand-in that
 * accepts the seeded members. It also answers the R point card SDK (engine/...): its sign-in
 * service (codes, tokens, user id) is a plain stand-in too, the points and the one-time barcode
 * come from the member's R point fields (rPoints, rLimitedPoints, rCash). Setting the system
 * property {@link #HOST_PROPERTY} to {@link #url()}
 * points every API client of the app at this server.
 */
public final class BackendServer {
    /** The system property ApiClientProvider reads; its value replaces every API host. */
    public static final String HOST_PROPERTY = "members.api.host";
    /** Error code of an unknown or expired session, in every API. */
    public static final String SESSION_ERROR = "40101";

    private static final String MSA_DATE = "yyyy/MM/dd HH:mm:ss";
    private static final String ECA_DATE = "yyyyMMddHHmmss";
    /** Coin history categories as the app shows them; it marks "コイン交換" (an exchange) itself. */
    private static final String COIN_GRANT = "コイン獲得", COIN_EXCHANGE = "コイン交換";

    private final Map<String, Object> appSettings;
    private final Map<String, Object> appStatus;
    private final Map<String, Object> data;
    private final List<Map<String, Object>> members;
    private final Map<String, Map<String, Object>> sessions = new HashMap<>();
    private final Map<String, Map<String, Object>> pendingLogins = new HashMap<>();
    private final Map<String, Object[]> smsCodes = new HashMap<>();
    /** "loginId/device uuid" pairs that passed the SMS step; their next logins skip it. */
    private final java.util.Set<String> verifiedDevices = new java.util.HashSet<>();
    private final List<String> onetimeTokens = new ArrayList<>();
    private final Map<String, Map<String, Object>> ssoTokens = new HashMap<>();
    private final Map<String, String> cooperationTokens = new HashMap<>();
    private final Map<Long, Map<String, Object>> clients = new HashMap<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    /** R point sign-in: authorization codes, access and refresh tokens, each to its member. */
    private final Map<String, Map<String, Object>> rCodes = new HashMap<>();
    private final Map<String, Map<String, Object>> rTokens = new HashMap<>();
    private final Map<String, Map<String, Object>> rRefreshTokens = new HashMap<>();
    private final List<String> rCancelled = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private Map<String, Object> lastMember;
    private String lastSmsCode;
    private long nextClientId = 1;
    private long nextSequence = 1000;
    private HttpServer server;
    private ExecutorService executor;
    private volatile boolean down;

    /** A server with the seed.json that ships with it. */
    public BackendServer() {
        this(defaultSeed());
    }

    /** A server with the given seed text (the layout of stubs/backend/seed.json). */
    @SuppressWarnings("unchecked")
    public BackendServer(String seedJson) {
        data = (Map<String, Object>) Json.parse(seedJson);
        appSettings = map(data.get("appSettings"));
        appStatus = map(data.get("appStatus"));
        members = list(data.get("members"));
        for (Map<String, Object> member : members) {
            member.putIfAbsent("usedCoupons", new ArrayList<>());
            member.putIfAbsent("read", new ArrayList<>());
            member.putIfAbsent("granted", new LinkedHashMap<>());
            List<Object> history = list(member.get("coinHistory"));
            for (int i = history.size() - 1; i >= 0; i--) {
                map(history.get(i)).put("sequence", nextSequence++);
            }
        }
    }

    /** The seed file: backend/seed.json on the class path, else stubs/backend/seed.json. */
    public static String defaultSeed() {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Path file = Paths.get(System.getProperty("members.backend.seed", "stubs/backend/seed.json"));
            return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("backend seed not found", e);
        }
    }

    /** Starts listening on 127.0.0.1; port 0 takes a free port. */
    public synchronized BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
        return this;
    }

    /** The base address, e.g. http://127.0.0.1:43210 (no trailing slash). */
    public synchronized String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points the app's API clients at this server (sets {@link #HOST_PROPERTY}). */
    public BackendServer useAsApiHost() {
        System.setProperty(HOST_PROPERTY, url());
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    // ---- controls for tests ----

    /** maintenance.androidStatus of AppSettings.json: 0 in service, 1 maintenance, 2 end of service. */
    public synchronized void setMaintenanceStatus(int androidStatus) {
        map(appSettings.get("maintenance")).put("androidStatus", (long) androidStatus);
    }

    /** version.android of appstatus.json; a version above the app's own asks for an update. */
    public synchronized void setRequiredVersion(String androidVersion) {
        map(appStatus.get("version")).put("android", androidVersion);
    }

    /** androidForcedLogoutDateTime of appstatus.json (yyyyMMddHHmmss, "" for none). */
    public synchronized void setForcedLogoutDateTime(String dateTime) {
        appStatus.put("androidForcedLogoutDateTime", dateTime);
    }

    /** While down, every request is answered 503 (the server does not serve). */
    public void setDown(boolean down) {
        this.down = down;
    }

    /**
     * What the R point sign-in page does once a member signs in there: it issues an authorization
     * code for the member, which the page's redirect hands to the app.
     */
    public synchronized String rSignInCode(String loginId) {
        String code = token(8);
        rCodes.put(code, member(loginId));
        return code;
    }

    /** The one-time R point card barcode number last issued to the member, or null before one. */
    public synchronized String rBarcode(String loginId) {
        return (String) member(loginId).get("rBarcode");
    }

    /** The R point access tokens revoked through engine/token_cancel. */
    public synchronized List<String> rCancelledTokens() {
        return new ArrayList<>(rCancelled);
    }

    /** The SMS code generated by the last authcodeNotify request. */
    public synchronized String lastSmsCode() {
        return lastSmsCode;
    }

    public synchronized long coins(String loginId) {
        return num(member(loginId).get("coins"));
    }

    public synchronized long points(String loginId) {
        return num(member(loginId).get("points"));
    }

    /** Whether the member's T ID has been linked (request/tLoginIdCoop). */
    public synchronized boolean isTPointLinked(String loginId) {
        return Boolean.TRUE.equals(member(loginId).get("tPointLinked"));
    }

    public synchronized boolean isCouponUsed(String loginId, String couponNo) {
        return list(member(loginId).get("usedCoupons")).contains(couponNo);
    }

    /** Whether the member has read the news or notice with this number. */
    public synchronized boolean isRead(String loginId, String no) {
        return list(member(loginId).get("read")).contains(no);
    }

    public synchronized String myShopCode(String loginId) {
        return str(member(loginId).get("myShopCode"));
    }

    /** The JAN codes in a member's scan history, newest first. */
    public synchronized List<Object> scanHistory(String loginId) {
        return new ArrayList<>(list(member(loginId).get("scanHistory")));
    }

    /** The stock of a product (JAN or item code), as sales and stock look-ups see it. */
    public synchronized void setStock(String code, long stock) {
        product(code).put("stock", stock);
    }

    /** The push tokens the registered devices sent (PUT clients). */
    public synchronized List<Object> deviceTokens() {
        List<Object> tokens = new ArrayList<>();
        for (Map<String, Object> client : clients.values()) {
            tokens.add(client.get("token"));
        }
        return tokens;
    }

    /** Sets one field of a member's record (as a web page of the service would, e.g. cardStatus). */
    public synchronized void setMemberField(String loginId, String field, Object value) {
        member(loginId).put(field, value);
    }

    /** The orders placed through pre_sales, each with its summed "total". */
    public synchronized List<Map<String, Object>> orders() {
        return new ArrayList<>(orders);
    }

    // ---- dispatch ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (down) {
                send(exchange, 503, "application/json", "{\"code\":\"50300\",\"message\":\"Service Unavailable\"}");
                return;
            }
            Request request = new Request(exchange, new String(body, StandardCharsets.UTF_8));
            Reply reply;
            synchronized (this) {
                reply = route(request);
            }
            send(exchange, reply.status, reply.type, reply.body);
        } catch (RuntimeException e) {
            send(exchange, 500, "application/json", "{\"code\":\"50000\",\"message\":" + Json.write(String.valueOf(e)) + "}");
        } finally {
            exchange.close();
        }
    }

    private Reply route(Request r) {
        String path = r.path;
        switch (path) {
            // AppStatus
            case "/setting/AppSettings.json": return json(appSettings);
            case "/setting/appstatus.json": return json(appStatus);
            // MSA
            case "/api/2/coin/coin_grant.php": return coinGrant(r);
            case "/api/2/coin/point_exchange.php": return pointExchange(r);
            case "/api/2/coin/holding_coin.php": return holdingCoin(r);
            case "/api/2/coupon/coupon_search.php": return couponSearch(r);
            case "/api/2/coupon/coupon_use.php": return couponUse(r);
            case "/api/2/member/info_get.php": return memberInfo(r);
            case "/api/2/news/get_unread.php": return unread(r);
            case "/api/2/news/read.php": return contentRead(r);
            case "/api/2/top/category.php": return categories();
            case "/api/2/top/contents.php": return topContents();
            case "/api/2/security/onetime_token.php": return onetimeToken(r);
            case "/api/2/coin/shop_checkin.php": return shopCheckIn(r);
            case "/api/2/news/news.php": return newsDetail(r);
            case "/api/2/campaign/campaign_search.php": return campaigns(r);
            case "/api/2/campaign/campaign.php": return campaignDetail(r);
            case "/api/2/news/info_search.php": return newsList(r, "info");
            case "/api/2/news/news_search.php": return newsList(r, "news");
            case "/api/2/shop/prefectures_list.php": return prefectures();
            case "/api/2/shop/shop_serach.php": return shopSearch(r);
            case "/api/2/coin/coin_history.php": return coinHistory(r);
            case "/api/2/coin/exchange_application_history.php": return exchangeHistory(r);
            case "/api/2/master/maker_search.php": return makers();
            case "/app/service/service_contents.xml": return serviceContents();
            // ECA
            case "/api/Login": return ecaLogin(r);
            case "/api/authcodeVerify": return authVerify(r);
            case "/api/getPoint": return ecaPoint(r);
            case "/api/getProdRegHist": return productList(r, "registeredProducts");
            case "/api/getScanHistory": return scanHistory(r);
            case "/api/getProdStockPrice": return stockPrice(r);
            case "/api/getToken": return ecaToken(r);
            case "/api/authcodeNotify": return authNotify(r);
            case "/api/registerLater": return registerLater(r);
            case "/api/favoriteRegDel": return favorite(r);
            case "/api/delScanHistory": return deleteScanHistory(r);
            // SVA
            case "/shops": return svaShop(r);
            case "/points": return svaPoints(r);
            case "/pre_sales": return preSales(r);
            // APA
            case "/clients": return deviceRegister(r);
            case "/tokens": return apaTokens(r);
            case "/users": return userRegister(r);
            case "/request/tLoginIdCoop": return tLoginCooperation(r);
            case "/confirm/tLoginIdCoopAuth": return tCooperationAuth(r);
            case "/auth/applicationId": return appIdAuth(r);
            // R point card SDK: its sign-in service, point and barcode APIs and information JSON
            case "/engine/token": return rToken(r);
            case "/engine/token_cancel": return rTokenCancel(r);
            case "/engine/api/IdInformation/GetUserId": return rUserId(r);
            case "/engine/api/MemberInformation/GetPoint/20160519": return rPoint(r);
            case "/engine/api/PointPartner/CheckSMSAuthStatus/20181024": return rSmsAuthStatus(r);
            case "/engine/api/PointPartner/CheckCompatibility/20181024": return rCompatibility(r);
            case "/engine/api/PointPartner/GetOneTimeBarcode/20181024": return rBarcode(r);
            case "/engine/api/PointPartner/RegisterMailMagazine/20181024": return rMailMagazine(r);
            case "/sp/inc/app_sdk/pointpartner_psdk_information.json": return rInformation();
            default: return new Reply(404, "application/json", "{\"code\":\"40400\",\"message\":\"Not Found\"}");
        }
    }

    // ---- MSA (form POST, XML answers as the Simple XML models in models.service read them) ----

    private Map<String, Object> msaMember(Request r) {
        return sessions.get(r.field("session_id"));
    }

    private Reply coinGrant(Request r) {
        Map<String, Object> m = msaMember(r);
        if (m == null) return msaError(SESSION_ERROR, "session expired");
        if (!useOnetimeToken(r.field("onetime_token"))) return msaError("3", "invalid onetime token");
        String timing = r.field("grant_timing");
        Object coins = map(map(data.get("coinGrant")).get("timings")).get(timing);
        Map<String, Object> granted = map(m.get("granted"));
        String today = format("yyyyMMdd", 0);
        if (coins == null) return msaError("2", "unknown grant timing");
        // Error code 1: already granted today for this timing.
        if (today.equals(granted.get(timing))) return msaError("1", "already granted");
        granted.put(timing, today);
        m.put("coins", num(m.get("coins")) + num(coins));
        addCoinHistory(m, num(coins), timingName(timing), COIN_GRANT, "", "");
        return msa(rows(row("grant_coin_num", num(coins))));
    }

    private Reply pointExchange(Request r) {
        Map<String, Object> m = msaMember(r);
        if (m == null) return msaError(SESSION_ERROR, "session expired");
        if (!useOnetimeToken(r.field("onetime_token"))) return msaError("02", "invalid onetime token");
        Map<String, Object> constants = map(appStatus.get("constants"));
        long coins = parseLong(r.field("exchange_coin"));
        long from = num(constants.get("exchangeFromCoins"));
        // The codes as the app shows them: 01 not enough coins (below the minimum or more than
        // held), 02 not completed (a used one-time token, not a whole exchange unit)
        if (coins < num(constants.get("exchangeMinimumCoins"))) return msaError("01", "below minimum");
        if (coins > num(m.get("coins"))) return msaError("01", "not enough coins");
        if (from <= 0 || coins % from != 0) return msaError("02", "not an exchange unit");
        long points = coins / from * num(constants.get("exchangeToPoints"));
        m.put("coins", num(m.get("coins")) - coins);
        m.put("points", num(m.get("points")) + points);
        addCoinHistory(m, -coins, "ポイント交換", COIN_EXCHANGE, "", "");
        Map<String, Object> exchange = new LinkedHashMap<>();
        exchange.put("daysAgo", 0L);
        exchange.put("coins", coins);
        exchange.put("points", points);
        list(m.get("exchangeHistory")).add(0, exchange);
        return msa(null);
    }

    private Reply holdingCoin(Request r) {
        Map<String, Object> m = msaMember(r);
        if (m == null) return msaError(SESSION_ERROR, "session expired");
        return msa(rows(row("holding_coin", num(m.get("coins")))));
    }

    private Reply couponSearch(Request r) {
        String session = r.field("session_id");
        Map<String, Object> m = sessions.get(session);
        if (m == null && !empty(session)) return msaError(SESSION_ERROR, "session expired");
        String couponNo = r.field("coupon_no");
        boolean firstLogin = !empty(r.field("first_login_date"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : maps(data.get("coupons"))) {
            if (!empty(couponNo) && !couponNo.equals(c.get("couponNo"))) continue;
            if (num(c.get("endDays")) < 0 || num(c.get("startDays")) > 0) continue;
            // Member coupons need a signed-in member; first-login coupons a first login date.
            if ("1".equals(c.get("category")) && m == null) continue;
            if (num(c.get("firstLoginCoupon")) == 1 && !firstLogin) continue;
            boolean used = m != null && list(m.get("usedCoupons")).contains(c.get("couponNo"));
            out.add(row("coupon_no", c.get("couponNo"), "coupon_category", c.get("category"),
                    "top_title", c.get("topTitle"), "top_image_url", c.get("topImageUrl"),
                    "start_date", format(MSA_DATE, num(c.get("startDays"))), "end_date", format(MSA_DATE, num(c.get("endDays"))),
                    "coupon_title", c.get("couponTitle"), "use_frequency", c.get("useFrequency"),
                    "code_disp_flg", c.get("codeDispFlg"), "code_to_use", c.get("codeToUse"),
                    "description", c.get("description"), "conditions", c.get("conditions"),
                    "first_login_coupon_flg", c.get("firstLoginCoupon"), "used_flg", used ? 1 : 0));
        }
        return msa(out);
    }

    private Reply couponUse(Request r) {
        Map<String, Object> m = msaMember(r);
        if (m == null) return msaError(SESSION_ERROR, "session expired");
        if (!useOnetimeToken(r.field("onetime_token"))) return msaError("3", "invalid onetime token");
        String couponNo = r.field("coupon_no");
        Map<String, Object> coupon = find(list(data.get("coupons")), "couponNo", couponNo);
        if (coupon == null || num(coupon.get("endDays")) < 0) return msaError("2", "coupon not available");
        List<Object> used = list(m.get("usedCoupons"));
        // A member coupon can be used once; common coupons are counted by the app itself.
        if ("1".equals(coupon.get("category"))) {
            if (used.contains(couponNo)) return msaError("01", "coupon already used");
            used.add(couponNo);
        }
        return msa(null);
    }

    private Reply memberInfo(Request r) {
        Map<String, Object> m = msaMember(r);
        if (m == null) return msaError(SESSION_ERROR, "session expired");
        return msa(rows(row("customer_code", m.get("customerCode"), "login_id", m.get("loginId"),
                "member_type", m.get("memberType"), "card_type", m.get("cardType"),
                "member_status", m.get("memberStatus"), "card_status", m.get("cardStatus"),
                "myshop_code", m.get("myShopCode"), "birthday", m.get("birthday"), "gender", m.get("gender"))));
    }

    private Reply unread(Request r) {
        String session = r.field("session_id");
        Map<String, Object> m = sessions.get(session);
        if (m == null && !empty(session)) return msaError(SESSION_ERROR, "session expired");
        return msa(rows(row("news_unread_count", unreadCount(m, "news"), "notice_unread_count", unreadCount(m, "info"))));
    }

    private long unreadCount(Map<String, Object> m, String kind) {
        long count = 0;
        for (Map<String, Object> n : maps(data.get(kind))) {
            if (num(n.get("badge")) == 1 && (m == null || !list(m.get("read")).contains(n.get("no")))) count++;
        }
        return count;
    }

    private Reply contentRead(Request r) {
        Map<String, Object> m = msaMember(r);
        if (m == null) return msaError(SESSION_ERROR, "session expired");
        String no = r.field("control_no");
        String kind = "01".equals(r.field("type")) ? "info" : "news";
        if (find(list(data.get(kind)), "no", no) == null) return msaError("2", "no such content");
        markRead(m, no);
        return msa(null);
    }

    private void markRead(Map<String, Object> m, String no) {
        List<Object> read = list(m.get("read"));
        if (!read.contains(no)) read.add(no);
    }

    private Reply newsList(Request r, String kind) {
        String session = r.field("session_id");
        Map<String, Object> m = sessions.get(session);
        if (m == null && !empty(session)) return msaError(SESSION_ERROR, "session expired");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : maps(data.get(kind))) {
            Map<String, Object> row = row("control_no", n.get("no"), "category", n.get("category"),
                    "disp_date", format(MSA_DATE, -num(n.get("daysAgo"))), "top_title", n.get("title"));
            if (kind.equals("news")) row.put("tag", n.get("tag"));
            row.put("start", format(MSA_DATE, -num(n.get("daysAgo"))));
            row.put("end", format(MSA_DATE, 30));
            row.put("link_url", n.get("link"));
            if (kind.equals("news")) {
                row.put("popup_flg", n.get("popup"));
                row.put("popup_image_url", n.get("popupImage"));
            }
            row.put("badge_dipflg", n.get("badge"));
            row.put("read_flg", m != null && list(m.get("read")).contains(n.get("no")) ? 1 : 0);
            row.put("DEN_NO", n.get("denNo"));
            row.put("DENHKK_DATE", n.get("denHkkDate"));
            out.add(row);
        }
        return msa(out);
    }

    private Reply newsDetail(Request r) {
        String session = r.field("session_id");
        Map<String, Object> m = sessions.get(session);
        if (m == null && !empty(session)) return msaError(SESSION_ERROR, "session expired");
        String no = r.field("news_no");
        Map<String, Object> n = find(list(data.get("news")), "no", no);
        if (n == null) n = find(list(data.get("info")), "no", no);
        if (n == null) return msaError("2", "no such news");
        // Opening a news item reads it.
        if (m != null) markRead(m, no);
        return msa(rows(row("control_no", n.get("no"), "disp_date", format(MSA_DATE, -num(n.get("daysAgo"))),
                "top_title", n.get("title"), "link_url", n.get("link"), "read_flg", m != null ? 1 : 0,
                "DEN_NO", n.get("denNo"), "DENHKK_DATE", n.get("denHkkDate"))));
    }

    private Reply categories() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : maps(data.get("categories"))) {
            out.add(row("category_id", c.get("categoryId"), "category_name", c.get("categoryName")));
        }
        return msa(out);
    }

    private Reply topContents() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : maps(data.get("topContents"))) {
            out.add(row("contents_no", c.get("contentsNo"), "category", c.get("category"), "disp_div", c.get("dispDiv"),
                    "start_date", format(MSA_DATE, num(c.get("startDays"))), "text", c.get("text"),
                    "image_url", c.get("imageUrl"), "link_url", c.get("linkUrl"), "sns_connect_url", c.get("sns")));
        }
        return msa(out);
    }

    private Reply onetimeToken(Request r) {
        if (msaMember(r) == null) return msaError(SESSION_ERROR, "session expired");
        String token = token(16);
        onetimeTokens.add(token);
        return msa(rows(row("onetime_token", token)));
    }

    private Reply shopCheckIn(Request r) {
        Map<String, Object> m = msaMember(r);
        if (m == null) return msaError(SESSION_ERROR, "session expired");
        Map<String, Object> granted = map(m.get("granted"));
        String today = format("yyyyMMdd", 0);
        // One check-in coin grant a day (timing "2" of the seed's coinGrant).
        if (today.equals(granted.get("checkin"))) return msaError("1", "already checked in");
        granted.put("checkin", today);
        long coins = num(map(map(data.get("coinGrant")).get("timings")).get("2"));
        m.put("coins", num(m.get("coins")) + coins);
        Map<String, Object> shop = find(list(data.get("shops")), "shopCode", str(m.get("myShopCode")));
        addCoinHistory(m, coins, timingName("2"), COIN_GRANT, "", shop == null ? "" : str(shop.get("shopName")));
        return msa(null);
    }

    private Reply campaigns(Request r) {
        String session = r.field("session_id");
        Map<String, Object> m = sessions.get(session);
        if (m == null && !empty(session)) return msaError(SESSION_ERROR, "session expired");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : maps(data.get("campaigns"))) {
            if (num(c.get("endDays")) < 0 || num(c.get("startDays")) > 0) continue;
            boolean applied = m != null && list(m.get("coinHistory")).stream()
                    .anyMatch(h -> c.get("name").equals(map(h).get("campaign")));
            out.add(row("campaign_no", c.get("campaignNo"), "campaign_category", c.get("category"),
                    "campaign_name", c.get("name"), "campaign_code", c.get("code"), "campaign_tag", c.get("tag"),
                    "campaign_start_date", format(MSA_DATE, num(c.get("startDays"))),
                    "campaign_end_date", format(MSA_DATE, num(c.get("endDays"))), "image_url", c.get("imageUrl"),
                    "link_url", c.get("linkUrl"), "grant_coin", c.get("grantCoin"), "consume_coin", c.get("consumeCoin"),
                    "applied_flg", applied ? 1 : 0));
        }
        return msa(out);
    }

    private Reply campaignDetail(Request r) {
        Map<String, Object> c = find(list(data.get("campaigns")), "campaignNo", r.field("campaign_no"));
        if (c == null) return msaError("2", "no such campaign");
        return msa(rows(row("campaign_no", c.get("campaignNo"), "campaign_name", c.get("name"), "link_url", c.get("linkUrl"))));
    }

    private Reply prefectures() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : maps(data.get("prefectures"))) {
            out.add(row("prefectures_code", p.get("code"), "prefectures_name", p.get("name")));
        }
        return msa(out);
    }

    private Reply shopSearch(Request r) {
        String prefecture = r.field("prefectures_code");
        String shopCode = r.field("shop_code");
        boolean registrable = "1".equals(r.field("registration_possible_flg"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : maps(data.get("shops"))) {
            if (!empty(prefecture) && !prefecture.equals(s.get("prefectureCode"))) continue;
            if (!empty(shopCode) && !shopCode.equals(s.get("shopCode"))) continue;
            if (registrable && num(s.get("registrationPossible")) != 1) continue;
            out.add(row("shop_code", s.get("shopCode"), "shop_name", s.get("shopName"), "small_fc_flg", s.get("smallFcFlg")));
        }
        return msa(out);
    }

    private Reply coinHistory(Request r) {
        Map<String, Object> m = msaMember(r);
        if (m == null) return msaError(SESSION_ERROR, "session expired");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(m.get("coinHistory"))) {
            Map<String, Object> h = map(o);
            out.add(row("fluctuate_date", format(MSA_DATE, -num(h.get("daysAgo"))), "fluctuate_coin_num", h.get("coins"),
                    "fluctuate_timing", h.get("timing"), "fluctuate_category", h.get("category"),
                    "campaign_name", h.get("campaign"), "shop_name", h.get("shop"), "sequence_no", h.get("sequence")));
        }
        return msa(out);
    }

    /** The text the history shows for a grant timing code. */
    private String timingName(String timing) {
        return str(map(map(data.get("coinGrant")).get("timingNames")).get(timing));
    }

    private void addCoinHistory(Map<String, Object> m, long coins, String timing, String category, String campaign, String shop) {
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("daysAgo", 0L);
        h.put("coins", coins);
        h.put("timing", timing);
        h.put("category", category);
        h.put("campaign", campaign);
        h.put("shop", shop);
        h.put("sequence", nextSequence++);
        list(m.get("coinHistory")).add(0, h);
    }

    private Reply exchangeHistory(Request r) {
        Map<String, Object> m = msaMember(r);
        if (m == null) return msaError(SESSION_ERROR, "session expired");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(m.get("exchangeHistory"))) {
            Map<String, Object> h = map(o);
            out.add(row("application_date", format(MSA_DATE, -num(h.get("daysAgo"))),
                    "application_coin", h.get("coins"), "exchange_point", h.get("points")));
        }
        return msa(out);
    }

    private Reply makers() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> k : maps(data.get("makers"))) {
            out.add(row("maker_code", k.get("code"), "maker_name", k.get("name")));
        }
        return msa(out);
    }

    private Reply serviceContents() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><service_contents>");
        for (Map<String, Object> c : maps(data.get("services"))) {
            xml.append("<service_category>");
            element(xml, "category_name", c.get("categoryName"));
            xml.append("<services>");
            for (Map<String, Object> s : maps(c.get("services"))) {
                xml.append("<service>");
                element(xml, "name1", s.get("name1"));
                element(xml, "name2", s.get("name2"));
                element(xml, "img_path", s.get("imgPath"));
                element(xml, "link_url", s.get("linkUrl"));
                element(xml, "tracking_code", s.get("trackingCode"));
                xml.append("</service>");
            }
            xml.append("</services></service_category>");
        }
        return new Reply(200, "text/xml; charset=UTF-8", xml.append("</service_contents>").toString());
    }

    private boolean useOnetimeToken(String token) {
        return token != null && onetimeTokens.remove(token);
    }

    // ---- ECA (JSON) ----

    private Reply ecaLogin(Request r) {
        Map<String, Object> body = r.json();
        Map<String, Object> m = member(str(body.get("loginId")));
        if (m == null || !str(m.get("password")).equals(str(body.get("password")))) {
            return ecaError("1");
        }
        if (Boolean.TRUE.equals(m.get("twoFactor"))) {
            Map<String, Object> login = new LinkedHashMap<>();
            login.put("resultCode", "9");
            login.put("errors", List.of(Map.of("errorCode", "5")));
            login.put("SessionId", pendingLogin(m));
            login.put("TfaTel", maskPhone(str(m.get("phone"))));
            return json(login);
        }
        return json(loginModel(m, newSession(m), null));
    }

    private Reply authNotify(Request r) {
        Map<String, Object> body = r.json();
        String sessionId = str(body.get("SessionId"));
        Map<String, Object> m = pendingLogins.get(sessionId);
        if (m == null) m = sessions.get(sessionId);
        if (m == null) return ecaError("1");
        String tel = str(body.get("TfaTel"));
        if (!empty(tel) && !tel.equals(m.get("phone")) && !tel.equals(maskPhone(str(m.get("phone"))))) return ecaError("2");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(sessionId, new Object[] {code, System.currentTimeMillis(), 0});
        lastSmsCode = code;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("resultCode", "1");
        out.put("SessionId", sessionId);
        return json(out);
    }

    private Reply authVerify(Request r) {
        Map<String, Object> body = r.json();
        String sessionId = str(body.get("SessionId"));
        Map<String, Object> m = pendingLogins.get(sessionId);
        if (m == null) m = sessions.get(sessionId);
        Object[] sms = smsCodes.get(sessionId);
        if (m == null || sms == null) return ecaError("1");
        int failures = (Integer) sms[2];
        // 1 wrong code, 2 code older than ten minutes, 3 locked by this try, 4 locked before
        if (failures >= 5) return ecaError("4");
        if (System.currentTimeMillis() - (Long) sms[1] > 10 * 60 * 1000L) return ecaError("2");
        if (!sms[0].equals(body.get("TfaOneTimeCode"))) {
            sms[2] = failures + 1;
            return ecaError(failures + 1 >= 5 ? "3" : "1");
        }
        smsCodes.remove(sessionId);
        pendingLogins.remove(sessionId);
        verifiedDevices.add(m.get("loginId") + "/" + str(body.get("ext1")));
        sessions.put(sessionId, m);
        lastMember = m;
        return json(loginModel(m, sessionId, jwt(m)));
    }

    private Reply ecaPoint(Request r) {
        Map<String, Object> m = byKey(str(r.json().get("Key")));
        if (m == null) return ecaError("1");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("resultCode", "1");
        out.put("PtkmKanriyoPntSu", num(m.get("points")));
        out.put("MemberStsKbn", m.get("memberStatus"));
        out.put("KokKokKanjtKbn", m.get("customerStatus"));
        return json(out);
    }

    private Reply productList(Request r, String which) {
        Map<String, Object> m = ecaMember(r.json());
        if (m == null) return ecaError("1");
        List<Object> products = new ArrayList<>();
        for (Object jan : list(m.get(which))) {
            Map<String, Object> p = product(str(jan));
            if (p != null) products.add(productJson(m, p));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("resultCode", "1");
        out.put("shnjh", products);
        return json(out);
    }

    private Reply scanHistory(Request r) {
        Map<String, Object> body = r.json();
        Map<String, Object> m = ecaMember(body);
        if (m == null) return ecaError("1");
        String codes = !empty(str(body.get("jancd"))) ? str(body.get("jancd")) : str(body.get("shncd"));
        if (empty(codes)) return productList(r, "scanHistory");
        // With product codes (comma separated) the scans are recorded and those products
        // answered; result 2 when none of them is known, 8 when the history is full.
        List<Object> history = list(m.get("scanHistory"));
        List<Object> products = new ArrayList<>();
        for (String code : codes.split(",")) {
            Map<String, Object> p = product(code.trim());
            if (p == null) continue;
            history.remove(p.get("janCode"));
            if (history.size() >= 100) return ecaError("8");
            history.add(0, p.get("janCode"));
            products.add(productJson(m, p));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("resultCode", products.isEmpty() ? "2" : "1");
        out.put("shnjh", products);
        return json(out);
    }

    private Reply stockPrice(Request r) {
        Map<String, Object> body = r.json();
        String code = !empty(str(body.get("jancd"))) ? str(body.get("jancd")) : str(body.get("shncd"));
        List<Object> products = new ArrayList<>();
        for (Map<String, Object> p : maps(data.get("products"))) {
            if (!empty(code) && !code.equals(p.get("janCode")) && !code.equals(p.get("itemCode"))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("hasProductInfo", "1");
            row.put("itemCode", p.get("itemCode"));
            row.put("itemName", p.get("name"));
            row.put("modelType", p.get("modelType"));
            row.put("manufactureName", p.get("maker"));
            row.put("taxIncludedPrice", String.valueOf(taxIncluded(num(p.get("price")))));
            row.put("stockSize", String.valueOf(num(p.get("stock"))));
            row.put("stockCategoryName", p.get("stockCategoryName"));
            row.put("ecImageUri", p.get("image"));
            products.add(row);
        }
        if (products.isEmpty()) return ecaError("9");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("resultCode", "1");
        out.put("shnjh", products);
        return json(out);
    }

    private Reply ecaToken(Request r) {
        Map<String, Object> m = sessions.get(str(r.json().get("SessionId")));
        if (m == null) return ecaError("1");
        String token = token(24);
        ssoTokens.put(token, m);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("resultCode", "1");
        out.put("SsoToken", token);
        return json(out);
    }

    private Reply registerLater(Request r) {
        // A temporary membership: a new member with a customer code, member sid and key only.
        Map<String, Object> m = new LinkedHashMap<>();
        long n = members.size() + 1;
        m.put("loginId", "");
        m.put("customerCode", String.format("9%09d", n));
        m.put("memberSid", String.format("TMP%09d", n));
        m.put("key", "KEYTMP" + token(8));
        m.put("memberType", "02");
        m.put("myShopCode", str(r.header("User-Agent")));
        for (String key : new String[] {"coins", "points", "storeLimitedPoints"}) m.put(key, 0L);
        for (String key : new String[] {"usedCoupons", "read", "coinHistory", "exchangeHistory", "favorites", "scanHistory",
                "registeredProducts", "limitedPoints"}) m.put(key, new ArrayList<>());
        m.put("granted", new LinkedHashMap<>());
        members.add(m);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("resultCode", "1");
        out.put("EcLoginSid", m.get("memberSid"));
        out.put("KokKokCd", m.get("customerCode"));
        out.put("Key", m.get("key"));
        return json(out);
    }

    private Reply favorite(Request r) {
        Map<String, Object> body = r.json();
        Map<String, Object> m = ecaMember(body);
        Map<String, Object> p = product(!empty(str(body.get("jancd"))) ? str(body.get("jancd")) : str(body.get("shncd")));
        if (m == null || p == null) return ecaError("1");
        List<Object> favorites = list(m.get("favorites"));
        favorites.remove(p.get("janCode"));
        if ("1".equals(str(body.get("okiniiriflg")))) favorites.add(p.get("janCode"));
        return json(Map.of("resultCode", "1"));
    }

    private Reply deleteScanHistory(Request r) {
        Map<String, Object> body = r.json();
        Map<String, Object> m = ecaMember(body);
        if (m == null) return ecaError("1");
        String code = str(body.get("shncd"));
        if (empty(code)) {
            list(m.get("scanHistory")).clear();
        } else {
            Map<String, Object> p = product(code);
            if (p != null) list(m.get("scanHistory")).remove(p.get("janCode"));
        }
        return json(Map.of("resultCode", "1"));
    }

    private Map<String, Object> loginModel(Map<String, Object> m, String sessionId, String jwt) {
        List<Object> shops = list(m.get("usuallyShops"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("resultCode", "1");
        out.put("SessionId", sessionId);
        out.put("EcLoginSid", m.get("memberSid"));
        out.put("LoginId", m.get("loginId"));
        out.put("KokKokCd", m.get("customerCode"));
        out.put("KokShimeiKnj", m.get("name"));
        out.put("KokTdfkCd", m.get("prefectureCode"));
        out.put("KokSeinenMmd", m.get("birthday"));
        out.put("KokSeibetsu", m.get("gender"));
        out.put("KokEcKokKanjtKbn", m.get("customerStatus"));
        out.put("KanKanKbn", m.get("memberStatus"));
        out.put("KanNykaiDate", m.get("admissionDate"));
        out.put("KanCdSbt", m.get("cardType"));
        out.put("KanCdKbn", m.get("cardStatus"));
        out.put("KanCdhkkDate", m.get("cardPublishDate"));
        out.put("KanCdhkkCd", m.get("cardPublishShopCode"));
        out.put("KanCdhkkkaeCd", m.get("cardPublishReplaceShopCode"));
        out.put("UsuallyStore1", shops.size() > 0 ? shops.get(0) : "");
        out.put("UsuallyStore2", shops.size() > 1 ? shops.get(1) : "");
        out.put("UsuallyStore3", shops.size() > 2 ? shops.get(2) : "");
        out.put("LastLoginDateTime", m.get("lastLoginDateTime"));
        out.put("FirstLoginDateTime", m.get("firstLoginDateTime"));
        out.put("TfaTel", maskPhone(str(m.get("phone"))));
        if (jwt != null) {
            out.put("token", jwt);
        }
        m.put("lastLoginDateTime", format(ECA_DATE, 0));
        return out;
    }

    private Map<String, Object> productJson(Map<String, Object> m, Map<String, Object> p) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("disp_price_tax", String.valueOf(taxIncluded(num(p.get("price")))));
        row.put("shncd", p.get("itemCode"));
        row.put("shnmei", p.get("name"));
        row.put("disp_price", String.valueOf(num(p.get("price"))));
        row.put("hoshisu", p.get("stars"));
        row.put("updated_date", format(ECA_DATE, 0));
        row.put("stock_cnt", String.valueOf(num(p.get("stock"))));
        row.put("stock_mys_kbn_name", p.get("stockCategoryName"));
        row.put("stock_mys_kbn", p.get("stockCategory"));
        row.put("shnariflg", "1");
        row.put("okiniiriflg", list(m.get("favorites")).contains(p.get("janCode")) ? "1" : "0");
        row.put("shnshosaiUrl", p.get("ecUrl"));
        row.put("jancd", p.get("janCode"));
        row.put("mainimg", p.get("image"));
        row.put("mkkatano", p.get("modelType"));
        return row;
    }

    /** The member an ECA product request is about: its EcloginSid, else the last signed-in member. */
    private Map<String, Object> ecaMember(Map<String, Object> body) {
        String sid = str(body.get("EcloginSid"));
        if (!empty(sid)) {
            Map<String, Object> m = sessions.get(sid);
            if (m != null) return m;
            for (Map<String, Object> candidate : members) {
                if (sid.equals(candidate.get("memberSid"))) return candidate;
            }
        }
        return lastMember;
    }

    private Map<String, Object> byKey(String key) {
        if (sessions.containsKey(key)) return sessions.get(key);
        if (ssoTokens.containsKey(key)) return ssoTokens.get(key);
        for (Map<String, Object> m : members) {
            if (!empty(key) && key.equals(m.get("key"))) return m;
        }
        return lastMember;
    }

    private Reply ecaError(String code) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("resultCode", "9");
        out.put("errors", List.of(Map.of("errorCode", code)));
        return json(out);
    }

    // ---- SVA (JSON) ----

    private Reply svaShop(Request r) {
        if (sessions.get(r.query("session_id")) == null) return apaError(401, SESSION_ERROR);
        Map<String, Object> s = find(list(data.get("smartShoppingShops")), "shopCode", r.query("shop_code"));
        if (s == null) return apa("40400", "shop is not a smart-shopping shop", null);
        Map<String, Object> shop = new LinkedHashMap<>();
        shop.put("shop_code", s.get("shopCode"));
        shop.put("shop_name", s.get("shopName"));
        shop.put("brand_code", s.get("brandCode"));
        shop.put("service_hour_from", s.get("serviceHourFrom"));
        shop.put("service_hour_to", s.get("serviceHourTo"));
        shop.put("app_payment", s.get("appPayment"));
        shop.put("counter", s.get("counter"));
        shop.put("shipping", s.get("shipping"));
        return apa("20000", "OK", shop);
    }

    private Reply svaPoints(Request r) {
        Map<String, Object> m = sessions.get(r.query("session_id"));
        if (m == null) return apaError(401, SESSION_ERROR);
        // Limited points in use (started, not ended) and those that start later; total_point holds
        // the ordinary points only, as the app adds the limited points in use to it.
        long limitedTotal = 0;
        long upcomingTotal = 0;
        List<Object> limited = new ArrayList<>();
        for (Object o : list(m.get("limitedPoints"))) {
            Map<String, Object> l = map(o);
            if (num(l.get("endDays")) < 0) continue;
            if (num(l.get("startDays")) > 0) {
                upcomingTotal += num(l.get("point"));
                continue;
            }
            limitedTotal += num(l.get("point"));
            limited.add(new LinkedHashMap<>(Map.of("point", num(l.get("point")),
                    "start", format("yyyyMMdd", num(l.get("startDays"))), "end", format("yyyyMMdd", num(l.get("endDays"))))));
        }
        // The ordinary points by the fiscal year end they lapse at, latest first (the app reads
        // index 2 as this year's): the seed's pointsExpiring gives this year's and next year's,
        // the rest (newest points) lapse the year after.
        List<Object> expiring = list(m.get("pointsExpiring"));
        long thisYear = expiring.size() > 0 ? num(expiring.get(0)) : 0;
        long nextYear = expiring.size() > 1 ? num(expiring.get(1)) : 0;
        List<Object> amounts = new ArrayList<>(List.of(num(m.get("points")) - thisYear - nextYear, nextYear, thisYear));
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("total_point", num(m.get("points")));
        point.put("request_timestamp", format("yyyy-MM-dd'T'HH:mm:ssXXX", 0));
        point.put("points", amounts);
        point.put("totalAfterLimitedPoints", limitedTotal);
        point.put("beforeLimitedPoints", upcomingTotal);
        point.put("storeLimitedPoints", num(m.get("storeLimitedPoints")));
        point.put("afterLimitedPoints", limited);
        return apa("20000", "OK", point);
    }

    private Reply preSales(Request r) {
        Map<String, Object> body = r.json();
        Map<String, Object> m = sessions.get(str(body.get("session_id")));
        if (m == null) return apaError(401, SESSION_ERROR);
        if (find(list(data.get("smartShoppingShops")), "shopCode", str(body.get("shop_code"))) == null) {
            return apa("40400", "shop is not a smart-shopping shop", null);
        }
        // The total is summed from the seeded prices; unknown items and short stock come back as
        // row errors (code 20104) and the order is not placed.
        long total = 0;
        List<Object> errors = new ArrayList<>();
        List<Object[]> lines = new ArrayList<>();
        for (Object o : list(body.get("detailes"))) {
            Map<String, Object> d = map(o);
            Map<String, Object> p = product(str(d.get("item_code")));
            long quantity = num(d.get("quantity"));
            int error = p == null ? 1 : quantity <= 0 ? 2 : quantity > num(p.get("stock")) ? 3 : 0;
            if (error != 0) {
                errors.add(new LinkedHashMap<>(Map.of("rowNo", num(d.get("row_no")), "itemCode", str(d.get("item_code")), "errorCode", (long) error)));
                continue;
            }
            total += taxIncluded(num(p.get("price"))) * quantity;
            lines.add(new Object[] {p, quantity});
        }
        Map<String, Object> purchase = new LinkedHashMap<>();
        purchase.put("errors", errors);
        if (!errors.isEmpty() || lines.isEmpty()) {
            purchase.put("resultCode", "9"); // SmartShoppingPurchaseModel: "9" comes with the rows in errors
            return apa("20104", "cart has errors", purchase);
        }
        for (Object[] line : lines) {
            Map<String, Object> p = map(line[0]);
            p.put("stock", num(p.get("stock")) - (Long) line[1]);
        }
        String salesCode = String.format("%08d", orders.size() + 1); // the slip shows it as a Codabar barcode
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("salesCode", salesCode);
        order.put("loginId", m.get("loginId"));
        order.put("shopCode", body.get("shop_code"));
        order.put("total", total);
        orders.add(order);
        purchase.put("resultCode", "0");
        purchase.put("salesCode", salesCode);
        purchase.put("salesDate", format("yyyyMMdd", 0));
        purchase.put("salesTime", format("HHmmss", 0));
        return apa("20000", "OK", purchase);
    }

    // ---- APA (JSON, and XML for the three cooperation calls) ----

    private Reply deviceRegister(Request r) {
        Map<String, Object> body = r.json();
        long id = num(body.get("id"));
        if (!clients.containsKey(id)) {
            id = nextClientId++;
        }
        Map<String, Object> client = new LinkedHashMap<>();
        client.put("id", id);
        client.put("token", body.get("token"));
        client.put("type", body.get("type"));
        clients.put(id, client);
        return apa("20000", "OK", Map.of("id", id));
    }

    private Reply apaTokens(Request r) {
        Map<String, Object> body = r.json();
        Map<String, Object> m = member(str(body.get("loginId")));
        if (m == null || !str(m.get("password")).equals(str(body.get("password")))) {
            return apa("40102", "login id or password is wrong", null);
        }
        if (Boolean.TRUE.equals(m.get("twoFactor")) && !verifiedDevices.contains(m.get("loginId") + "/" + str(body.get("ext1")))) {
            Map<String, Object> pending = new LinkedHashMap<>();
            pending.put("SessionId", pendingLogin(m));
            pending.put("LoginId", m.get("loginId"));
            pending.put("TfaTel", maskPhone(str(m.get("phone"))));
            pending.put("errors", List.of(Map.of("errorCode", "5")));
            return apa("20101", "two-factor authentication required", pending);
        }
        String jwt = jwt(m);
        Map<String, Object> login = loginModel(m, newSession(m), jwt);
        return apa("20000", "OK", login);
    }

    private Reply userRegister(Request r) {
        Map<String, Object> body = r.json();
        Map<String, Object> m = sessions.get(str(body.get("sess_id")));
        if (m == null) return apaError(401, SESSION_ERROR);
        Map<String, Object> user = map(body.get("user"));
        if (user != null && !empty(str(user.get("shop_code")))) {
            m.put("myShopCode", str(user.get("shop_code")));
        }
        if (user != null && !empty(str(user.get("email")))) {
            m.put("email", str(user.get("email")));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("email", m.get("email"));
        out.put("sid", m.get("memberSid"));
        out.put("customer_code", m.get("customerCode"));
        out.put("birthday", m.get("birthday"));
        out.put("card_type", m.get("cardType"));
        out.put("user_status", m.get("memberStatus"));
        out.put("card_status", m.get("cardStatus"));
        out.put("shop_code", m.get("myShopCode"));
        out.put("gender", parseLong(str(m.get("gender"))));
        out.put("member_type", m.get("memberType"));
        return apa("20000", "OK", out);
    }

    private Reply tCooperationAuth(Request r) {
        if (empty(r.field("nonce_key")) || empty(r.field("t_login_tkn"))) {
            return apaXml("90", "status_err", "E001");
        }
        String tlsc = token(12);
        String access = token(20);
        cooperationTokens.put(tlsc, access);
        return apaXml("00", "tlsc", tlsc, "access_tkn", access);
    }

    private Reply tLoginCooperation(Request r) {
        String tlsc = r.field("tlsc");
        if (tlsc == null || !Objects.equals(r.field("access_tkn"), cooperationTokens.get(tlsc))) {
            return apaXml("90", "status_err", "E002");
        }
        cooperationTokens.remove(tlsc);
        for (Map<String, Object> m : members) {
            if (Objects.equals(r.field("mem_id"), m.get("customerCode"))) m.put("tPointLinked", true);
        }
        return apaXml("00", "mem_id", r.field("mem_id"));
    }

    private Reply appIdAuth(Request r) {
        String memberId = r.field("kaiin_id");
        for (Map<String, Object> m : members) {
            if (!empty(memberId) && (memberId.equals(m.get("customerCode")) || memberId.equals(m.get("loginId")))) {
                // "22": the member's T ID is not linked yet (the app then offers the cooperation).
                if (!Boolean.TRUE.equals(m.get("tPointLinked"))) return apaXml("22", "status_err", "22");
                return apaXml("00", "app_id_tkn", token(20));
            }
        }
        return apaXml("51", "status_err", "51");
    }

    private Reply apa(String code, String message, Object payload) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("message", message);
        out.put("data", payload);
        return json(out);
    }

    private Reply apaError(int status, String code) {
        return new Reply(status, "application/json", Json.write(Map.of("code", code, "message", "session expired")));
    }

    private Reply apaXml(String status, String... nameValues) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><root><header>");
        element(xml, "status", status);
        xml.append("<timestamp>").append(format(ECA_DATE, 0)).append("</timestamp></header><body><row>");
        for (int i = 0; i < nameValues.length; i += 2) {
            xml.append("<data name=\"").append(escape(nameValues[i])).append("\">").append(escape(nameValues[i + 1])).append("</data>");
        }
        return new Reply(200, "text/xml; charset=UTF-8", xml.append("</row></body></root>").toString());
    }

    // ---- sign-in helpers ----

    private String newSession(Map<String, Object> m) {
        String sessionId = token(24);
        sessions.put(sessionId, m);
        lastMember = m;
        return sessionId;
    }

    private String pendingLogin(Map<String, Object> m) {
        String sessionId = token(24);
        pendingLogins.put(sessionId, m);
        return sessionId;
    }

    /** A JWT-shaped token (unsigned); the server only looks it up. */
    private String jwt(Map<String, Object> m) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String header = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String claims = b64.encodeToString(Json.write(Map.of("sub", str(m.get("loginId")), "cid", str(m.get("customerCode")),
                "iat", System.currentTimeMillis() / 1000, "jti", token(8))).getBytes(StandardCharsets.UTF_8));
        String jwt = header + "." + claims + "." + token(16);
        sessions.put(jwt, m);
        return jwt;
    }

    private static String maskPhone(String phone) {
        return phone.length() <= 4 ? phone : "*".repeat(phone.length() - 4) + phone.substring(phone.length() - 4);
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder out = new StringBuilder();
        for (byte x : b) out.append(String.format("%02x", x));
        return out.toString();
    }

    // ---- R point card SDK (engine API: form POST or GET, JSON answers, "OAuth2 <token>") ----

    private Reply rToken(Request r) {
        String grant = r.field("grant_type");
        // Codes and refresh tokens are removed when they are used, so each works once. No client
        // id, secret or redirect address is checked here, which an OAuth 2.0 token endpoint does
        // for the authorization code grant.
        Map<String, Object> m = "authorization_code".equals(grant) ? rCodes.remove(r.field("code"))
                : "refresh_token".equals(grant) ? rRefreshTokens.remove(r.field("refresh_token")) : null;
        if (m == null) return rError(400, "invalid_grant", "unknown code or refresh token");
        String access = token(16);
        String refresh = token(16);
        rTokens.put(access, m);
        rRefreshTokens.put(refresh, m);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("access_token", access);
        out.put("refresh_token", refresh);
        out.put("token_type", "BEARER");
        // These tokens never lapse here: rTokens keeps each one until token_cancel or until the
        // server object is dropped. An OAuth 2.0 client reads expires_in as the token lasting 3600
        // seconds.
        out.put("expires_in", 3600L);
        out.put("scope", str(r.field("scope")));
        return json(out);
    }

    private Reply rTokenCancel(Request r) {
        String access = r.field("access_token");
        if (rTokens.remove(access) == null) return rError(400, "invalid_token", "unknown access token");
        rCancelled.add(access);
        return json(new LinkedHashMap<>());
    }

    /** The member the request's "Authorization: OAuth2 <token>" header signs in as, or null. */
    private Map<String, Object> rMember(Request r) {
        String auth = r.header("Authorization");
        return auth == null || !auth.startsWith("OAuth2 ") ? null : rTokens.get(auth.substring(7));
    }

    private Reply rUserId(Request r) {
        Map<String, Object> m = rMember(r);
        if (m == null) return rError(401, "invalid_token", "unknown access token");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("user_id", m.get("rUserId"));
        return json(out);
    }

    /** Total = fixed points plus the limited-time points still valid today. */
    private Reply rPoint(Request r) {
        Map<String, Object> m = rMember(r);
        if (m == null) return rError(401, "invalid_token", "unknown access token");
        long limited = 0;
        for (Map<String, Object> p : maps(m.get("rLimitedPoints"))) {
            if (num(p.get("startDays")) <= 0 && num(p.get("endDays")) >= 0) limited += num(p.get("point"));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("total_points", num(m.get("rPoints")) + limited);
        out.put("limited_time_points", limited);
        out.put("fixed_points", num(m.get("rPoints")));
        out.put("cash", num(m.get("rCash")));
        return json(out);
    }

    private Reply rSmsAuthStatus(Request r) {
        if (rMember(r) == null) return rError(401, "invalid_token", "unknown access token");
        return json(rResult("auth_status", "AUTHENTICATED"));
    }

    private Reply rCompatibility(Request r) {
        if (rMember(r) == null) return rError(401, "invalid_token", "unknown access token");
        Map<String, Object> out = rResult("compatibility_status", 0L);
        out.put("compatibility_message", "");
        return json(out);
    }

    /** A new 16-digit one-time barcode number for the member, valid for five minutes. */
    private Reply rBarcode(Request r) {
        Map<String, Object> m = rMember(r);
        if (m == null) return rError(401, "invalid_token", "unknown access token");
        String number = String.format("%016d", Math.floorMod(random.nextLong(), 10_000_000_000_000_000L));
        m.put("rBarcode", number);
        // The offset as BarcodeStore.isoDateFormat parses it on this JVM: +0900.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.JAPAN);
        long now = System.currentTimeMillis();
        Map<String, Object> out = rResult("barcode_number", number);
        out.put("issue_at", iso.format(new java.util.Date(now)));
        out.put("renew_after", iso.format(new java.util.Date(now + 5 * 60_000L)));
        // Points can be used with the card while the member holds any.
        out.put("points_usable", num(m.get("rPoints")) > 0 ? 1L : 0L);
        return json(out);
    }

    private Reply rMailMagazine(Request r) {
        Map<String, Object> m = rMember(r);
        if (m == null) return rError(401, "invalid_token", "unknown access token");
        m.put("rMailMagazine", true);
        return json(rResult("result_detail", ""));
    }

    /** The SDK's information JSON: no maintenance notice, no banners, no partner entries. */
    private Reply rInformation() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("maintenance", new ArrayList<>());
        out.put("banners", new ArrayList<>());
        out.put("partners", new LinkedHashMap<>());
        return json(out);
    }

    private static Map<String, Object> rResult(String key, Object value) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("result_status", "SUCCESS");
        out.put(key, value);
        return out;
    }

    private static Reply rError(int status, String error, String description) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("error", error);
        out.put("error_description", description);
        return new Reply(status, "application/json; charset=UTF-8", Json.write(out));
    }

    // ---- data helpers ----

    private Map<String, Object> member(String loginId) {
        for (Map<String, Object> m : members) {
            // After a sign-in the app keeps the member's mail address as the login ID.
            if (!empty(loginId) && (loginId.equals(m.get("loginId")) || loginId.equals(m.get("email")))) return m;
        }
        return null;
    }

    private Map<String, Object> product(String code) {
        for (Map<String, Object> p : maps(data.get("products"))) {
            if (!empty(code) && (code.equals(p.get("janCode")) || code.equals(p.get("itemCode")))) return p;
        }
        return null;
    }

    private static long taxIncluded(long price) {
        return price * 110 / 100;
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, String key, String value) {
        for (Map<String, Object> item : items) {
            if (value != null && value.equals(item.get(key))) return item;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    private static List<Map<String, Object>> maps(Object o) {
        return list(o);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> list(Object o) {
        return o == null ? new ArrayList<>() : (List<T>) o;
    }

    private static long num(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : parseLong(o == null ? null : o.toString());
    }

    private static long parseLong(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String format(String pattern, long days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, (int) days);
        return new SimpleDateFormat(pattern, Locale.JAPAN).format(calendar.getTime());
    }

    // ---- XML / JSON answers ----

    private static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            row.put((String) keyValues[i], keyValues[i + 1]);
        }
        return row;
    }

    private static List<Map<String, Object>> rows(Map<String, Object> row) {
        List<Map<String, Object>> rows = new ArrayList<>();
        rows.add(row);
        return rows;
    }

    /** An MSA answer: result_code 1 and the rows as data elements inside result. */
    private static Reply msa(List<Map<String, Object>> rows) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><response><result_code>1</result_code>");
        if (rows != null) {
            xml.append("<result>");
            for (Map<String, Object> row : rows) {
                xml.append("<data>");
                for (Map.Entry<String, Object> e : row.entrySet()) {
                    element(xml, e.getKey(), e.getValue());
                }
                xml.append("</data>");
            }
            xml.append("</result>");
        }
        return new Reply(200, "text/xml; charset=UTF-8", xml.append("</response>").toString());
    }

    private static Reply msaError(String code, String message) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><response><result_code>0</result_code><error><data>");
        element(xml, "error_code", code);
        element(xml, "error_message", message);
        return new Reply(200, "text/xml; charset=UTF-8", xml.append("</data></error></response>").toString());
    }

    private static void element(StringBuilder xml, String name, Object value) {
        // Absent values are left out, so optional elements stay null in the models.
        if (value == null) return;
        xml.append('<').append(name).append('>').append(escape(value.toString())).append("</").append(name).append('>');
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Reply json(Object value) {
        return new Reply(200, "application/json; charset=UTF-8", Json.write(value));
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final String body;

        Reply(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** One request: its path, query, form fields, headers and body. */
    private static final class Request {
        final String path;
        final Map<String, String> query;
        final Map<String, String> form;
        final String body;
        final HttpExchange exchange;

        Request(HttpExchange exchange, String body) {
            this.exchange = exchange;
            this.path = exchange.getRequestURI().getPath();
            this.query = decode(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            this.form = type != null && type.startsWith("application/x-www-form-urlencoded") ? decode(body) : new HashMap<>();
            this.body = body;
        }

        String field(String name) {
            return form.get(name);
        }

        String query(String name) {
            return query.get(name);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        Map<String, Object> json() {
            Object parsed = body.isEmpty() ? null : Json.parse(body);
            return parsed instanceof Map ? map(parsed) : new LinkedHashMap<>();
        }

        private static Map<String, String> decode(String encoded) {
            Map<String, String> out = new HashMap<>();
            if (encoded == null || encoded.isEmpty()) return out;
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            return out;
        }
    }
}
