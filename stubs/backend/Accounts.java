// Stands in for the app's backend server: accounts (sign-up, sign-in with password or an external
// token, token refresh, log-out, passwords, profile data and images), partners and their PINs,
// push tokens, the minimum version and the link service.
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.BackendServer.ApiException;
import static backend.BackendServer.Raw;
import static backend.BackendServer.Req;
import static backend.BackendServer.badRequest;
import static backend.BackendServer.intg;
import static backend.BackendServer.lng;
import static backend.BackendServer.notFound;
import static backend.BackendServer.o;
import static backend.BackendServer.str;
import static backend.BackendServer.tm;

final class Accounts {
    /** Access tokens live an hour; the app reads expiresIn as milliseconds. */
    static final long TOKEN_LIFETIME = 3_600_000L;
    private static final Pattern EMAIL = Pattern.compile("[^\\s:|/]+@[^\\s:|/]+");

    private Accounts() {
    }

    static void routes(BackendServer b, Store s) {
        b.route("POST", "users", r -> createUser(s, r));
        b.route("POST", "users/authorize", r -> authorize(s, r));
        b.route("POST", "users/external", r -> external(s, r));
        b.route("POST", "authorize/refresh", r -> refresh(s, r));
        b.route("POST", "users/{userId}/logout", r -> logout(s, r));
        b.route("PUT", "resetPassword/{email}", r -> resetPassword(s, r));
        b.route("PUT", "users/{userId}/password", r -> changePassword(s, r));
        b.route("PUT", "users/{userId}", r -> updateUser(s, r));
        b.route("POST", "users/{userId}/image", r -> uploadUserImage(s, r));
        // image URLs, as the app also builds them itself (AppUtils.buildImageUrl): <server>/image?imageId=N
        b.route("GET", "image", r -> image(s, Long.parseLong(r.q("imageId"))));
        b.route("GET", "users/{userId}/profile", r -> profile(s, r));
        b.route("GET", "users/{userId}/userScore", r -> { r.me(); return s.userScore(s.user(r.pLong("userId"))); });
        b.route("GET", "users/{userId}/partners", r -> partners(s, r));
        b.route("POST", "registerUserToPin/{userId}/{pinCode}", r -> registerPin(s, r));
        b.route("DELETE", "users/{userId}/partners/{partnerId}", r -> removePartner(s, r));
        b.route("POST", "registerPushToken/{userId}/{pushToken}", r -> { r.self("userId").pushTokens.add(r.p("pushToken")); return null; });
        b.route("DELETE", "users/{userId}/pushtokens", r -> { r.self("userId").pushTokens.remove(r.q("pushToken")); return null; });
        b.route("GET", "users/{userId}/pushtokens", r -> o("isRegistered", r.self("userId").pushTokens.contains(r.q("pushToken"))));
        b.route("GET", "info/version", r -> o("versionCode", minimumVersion(s, r.q("platform"))));
        b.route("POST", "v1/url", r -> link(s, r));
    }

    static int minimumVersion(Store s, String platform) {
        Integer v = intg(s.catalogue.getAsJsonObject("minimumVersion"), platform);
        return v == null ? 0 : v;
    }

    // ---- sign-up and sign-in ----

    private static Object createUser(Store s, Req r) {
        JsonObject in = r.body();
        String email = str(in, "email"), password = str(in, "password"), name = str(in, "name");
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()
                || name == null || name.trim().isEmpty())
            throw badRequest("Name, email and password are required");
        if (s.userByEmail(email.trim()) != null) throw new ApiException(409, 3, "User exists");
        Store.User u = newUser(s, in);
        u.email = email.trim();
        u.password = password;
        u.name = name;
        if (lng(in, "timezoneOffset") != null) u.timezoneOffset = lng(in, "timezoneOffset");
        return login(s, r, u);
    }

    private static Store.User newUser(Store s, JsonObject in) {
        Store.User u = new Store.User();
        u.id = s.newId();
        u.createdDate = System.currentTimeMillis();
        u.locale = str(in, "locale");
        s.users.put(u.id, u);
        // The partner PIN the app sends with a sign-up joins that partner; an unknown PIN is ignored.
        Store.Group g = pinGroup(s, str(in, "pinCode"));
        if (g != null) joinPartner(s, u, g);
        return u;
    }

    private static Object authorize(Store s, Req r) {
        JsonObject in = r.body();
        String email = str(in, "email"), password = str(in, "password");
        Store.User u = email == null ? null : s.userByEmail(email.trim());
        if (u == null || u.password == null || !u.password.equals(password))
            throw new ApiException(400, 7, "Wrong email or password");
        return login(s, r, u);
    }

    /**
     * Sign-in with a Facebook (type 1) or Google (type 2) token. The token names the account: its
     * text is the external id, and an email inside it becomes the account's email (and the id).
     * An email already used by a password account answers code 3.
     */
    private static Object external(Store s, Req r) {
        JsonObject in = r.body();
        String token = str(in, "externalToken");
        Integer type = intg(in, "externalType");
        if (token == null || token.trim().isEmpty() || type == null)
            throw new ApiException(400, 7, "Invalid external token");
        Matcher m = EMAIL.matcher(token);
        String email = m.find() ? m.group() : null;
        String externalId = email != null ? email : token.trim();
        Store.User u = s.userByExternal(type, externalId);
        if (u == null) {
            if (email != null && s.userByEmail(email) != null) throw new ApiException(409, 3, "User exists");
            u = newUser(s, in);
            u.externalType = type;
            u.externalId = externalId;
            u.email = email;
            u.name = email != null ? email.substring(0, email.indexOf('@')) : externalId;
        }
        return login(s, r, u);
    }

    private static JsonObject login(Store s, Req r, Store.User u) {
        Store.Session session = new Store.Session();
        session.userId = u.id;
        session.accessToken = s.newToken();
        session.refreshToken = s.newToken();
        session.expires = System.currentTimeMillis() + TOKEN_LIFETIME;
        s.sessions.put(session.accessToken, session);
        return o("accessToken", authToken(session), "user", s.userOutput(r.base(), u));
    }

    private static JsonObject authToken(Store.Session session) {
        return o("accessToken", session.accessToken, "expiresIn", TOKEN_LIFETIME,
                "refreshToken", session.refreshToken, "userId", session.userId);
    }

    /**
     * A new access token for a refresh token of the user. Earlier access tokens of the same
     * sign-in keep working until they expire, so requests already under way do not fail.
     */
    private static Object refresh(Store s, Req r) {
        String refreshToken = r.q("refreshToken");
        Long userId = r.qLong("userId");
        for (Store.Session old : s.sessions.values()) {
            if (old.refreshToken.equals(refreshToken) && userId != null && old.userId == userId) {
                Store.Session session = new Store.Session();
                session.userId = old.userId;
                session.refreshToken = old.refreshToken;
                session.accessToken = s.newToken();
                session.expires = System.currentTimeMillis() + TOKEN_LIFETIME;
                s.sessions.put(session.accessToken, session);
                return authToken(session);
            }
        }
        throw new ApiException(400, 28, "Invalid refresh token");
    }

    /** Ends the sign-in of the given (or the caller's) access token: its tokens stop working. */
    private static Object logout(Store s, Req r) {
        Store.User u = r.self("userId");
        String token = str(r.body(), "accessToken");
        Store.Session session = s.sessions.get(token != null ? token : r.header("Authorization").substring(7).trim());
        if (session != null && session.userId == u.id) {
            String refreshToken = session.refreshToken;
            s.sessions.values().removeIf(x -> x.refreshToken.equals(refreshToken));
        }
        return null;
    }

    // ---- passwords and user data ----

    /** Records a reset token for the account (there is no mail to send it with). */
    private static Object resetPassword(Store s, Req r) {
        Store.User u = s.userByEmail(r.p("email"));
        if (u == null || u.password == null) throw notFound("No account with that email");
        u.passwordResetToken = s.newToken();
        return null;
    }

    private static Object changePassword(Store s, Req r) {
        Store.User u = r.self("userId");
        JsonObject in = r.body();
        String newPassword = str(in, "newPassword");
        if (u.password == null || !u.password.equals(str(in, "oldPassword")))
            throw new ApiException(400, 7, "Wrong password");
        if (newPassword == null || newPassword.isEmpty()) throw badRequest("The new password is empty");
        u.password = newPassword;
        return null;
    }

    private static Object updateUser(Store s, Req r) {
        Store.User u = r.self("userId");
        JsonObject in = r.body();
        if (str(in, "name") != null) u.name = str(in, "name");
        if (str(in, "nick") != null) u.nick = str(in, "nick");
        if (str(in, "locale") != null) u.locale = str(in, "locale");
        if (str(in, "personality") != null) u.personality = str(in, "personality");
        if (intg(in, "gender") != null) u.gender = intg(in, "gender");
        if (tm(in, "birthDate") != null) u.birthDate = tm(in, "birthDate");
        if (lng(in, "timezoneOffset") != null) u.timezoneOffset = lng(in, "timezoneOffset");
        return s.userOutput(r.base(), u);
    }

    /** Stores a base64 image; the answer's href is served by this server. */
    static Store.Image storeImage(Store s, Req r) {
        JsonObject in = r.body();
        String data = str(in, "image");
        if (data == null || data.isEmpty()) throw badRequest("No image");
        Store.Image img = new Store.Image();
        img.id = s.newId();
        img.type = str(in, "imageType") != null ? str(in, "imageType") : "image/jpeg";
        try {
            img.bytes = Base64.getMimeDecoder().decode(data.getBytes(StandardCharsets.US_ASCII));
        } catch (IllegalArgumentException e) {
            throw badRequest("The image is not base64");
        }
        s.images.put(img.id, img);
        return img;
    }

    private static Object uploadUserImage(Store s, Req r) {
        Store.User u = r.self("userId");
        Store.Image img = storeImage(s, r);
        u.imageId = img.id;
        return o("imageHref", s.imageHref(r.base(), img.id), "imageId", img.id);
    }

    private static Object image(Store s, long imageId) {
        Store.Image img = s.images.get(imageId);
        if (img == null) throw notFound("No image");
        return new Raw(img.bytes, img.type);
    }

    /**
     * Profile of a user as the caller sees it: all-time score split, today's and this week's
     * daily totals (Monday first), daily averages since sign-up, water glasses logged today.
     */
    private static Object profile(Store s, Req r) {
        Store.User me = r.me();
        Store.User u = s.user(r.pLong("userId"));
        long now = System.currentTimeMillis();
        List<Integer> week = new ArrayList<>();
        long monday = s.weekStart(u);
        for (int i = 0; i < 7; i++) week.add(s.kicks(u.id, monday + i * Store.DAY, monday + (i + 1) * Store.DAY, 0));
        int water = 0;
        long todayStart = s.dayStart(u, s.day(u, now));
        for (Store.Score sc : s.scoresOf(u.id)) {
            JsonObject m = s.mission(sc.missionIds.get(0));
            if (sc.date >= todayStart && Integer.valueOf(1105).equals(intg(m, "customId")) && !sc.values.isEmpty())
                water += sc.values.get(0).intValue();
        }
        return o("accumulatedWater", water,
                "averageDailyFoodScore", average(s, u, 101), "averageDailyMoveScore", average(s, u, 102),
                "averageDailyZenScore", average(s, u, 103), "averageDailyScore", average(s, u, 0), "dailyScoreTotals", week,
                "friendStatus", s.friendStatus(me.id, u.id), "noOfFriends", s.friendsOf(u.id).size(),
                "noOfScores", s.scoresOf(u.id).size(), "score", s.userScore(u),
                "user", s.userMini(r.base(), me.id, u, null));
    }

    private static double average(Store s, Store.User u, int category) {
        long days = Math.max(1, s.day(u, System.currentTimeMillis()) - s.day(u, u.createdDate) + 1);
        return (double) s.kicks(u.id, 0, Long.MAX_VALUE, category) / days;
    }

    // ---- partners ----

    static Store.Group pinGroup(Store s, String pin) {
        if (pin == null) return null;
        for (Store.Group g : s.groups.values()) if (pin.equalsIgnoreCase(g.pinCode)) return g;
        return null;
    }

    private static void joinPartner(Store s, Store.User u, Store.Group g) {
        u.partnerIds.add(g.partnerId);
        g.members.merge(u.id, 2, (a, b) -> a | b);
    }

    private static Object registerPin(Store s, Req r) {
        Store.User u = r.self("userId");
        Store.Group g = pinGroup(s, r.p("pinCode"));
        if (g == null) throw notFound("Unknown PIN");
        joinPartner(s, u, g);
        return o("id", g.id, "name", g.name);
    }

    private static Object partners(Store s, Req r) {
        Store.User u = r.self("userId");
        List<JsonObject> list = new ArrayList<>();
        for (Long id : u.partnerIds) {
            JsonObject p = s.partners.get(id);
            list.add(o("id", id, "name", str(p, "name")));
        }
        return BackendServer.items(list);
    }

    private static Object removePartner(Store s, Req r) {
        Store.User u = r.self("userId");
        long partnerId = r.pLong("partnerId");
        if (!u.partnerIds.remove(partnerId)) throw notFound("Not a partner of this user");
        Store.Group g = s.groups.get(s.partnerGroups.get(partnerId));
        if (g != null) g.members.remove(u.id);
        return null;
    }

    // ---- link service ----

    /** Makes a link for the posted data ({"branch_key", "data"}) and answers {"url"}. */
    private static Object link(Store s, Req r) {
        JsonObject in = r.body();
        if (str(in, "data") == null) throw badRequest("No data");
        String id = s.newToken().substring(0, 12);
        s.links.put(id, str(in, "data"));
        return o("url", r.base() + "link/" + id);
    }
}
