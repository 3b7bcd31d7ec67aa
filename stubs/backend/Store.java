// Stands in for the app's backend server: its in-memory state, the catalogue read from
// catalogue.json, and the rules shared by the handlers (kicks, day and week totals, friend status)
// with the output shapes they answer in.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.o;
import static backend.BackendServer.t;

public class Store {
    static final long DAY = 86_400_000L;

    public static class User {
        public long id;
        public String email, password, name, nick, locale, personality;
        public String externalId;
        public Integer externalType, gender;
        public Long birthDate, imageId;
        public long timezoneOffset; // seconds east of UTC
        public long createdDate;
        public String passwordResetToken;
        public final Set<Long> partnerIds = new LinkedHashSet<>();
        public final Set<String> pushTokens = new LinkedHashSet<>();
        public long notificationsSeen;
    }

    public static class Session {
        public long userId;
        public String accessToken, refreshToken;
        public long expires;
    }

    public static class Image {
        public long id;
        public String type;
        public byte[] bytes;
    }

    public static class Group {
        public long id;
        public String name, description, pinCode;
        public Long imageId, partnerId;
        /** user id → status bits: 1 invited (may join), 2 member (may leave), 4 owner (may invite, edit). */
        public final Map<Long, Integer> members = new LinkedHashMap<>();
    }

    public static class Score {
        public long id, userId, date;
        public List<Long> missionIds;
        public List<Double> values;
        public int kicks, bonusKicks, categoryId;
        public Long happyHourMissionId;
        public String uploadKey;
        public byte[] gpx;
        /** Kicks each mission earned before the bonus, for the per-day caps. */
        public final Map<Long, Integer> missionKicks = new HashMap<>();
    }

    public static class Feed {
        public long id, userId, createdDate, modifiedDate;
        public int type; // 10 score, 12 post
        public Integer entityType;
        public Long entityId, scoreId;
        public String text;
        public boolean deleted;
        public final Map<Long, Long> likes = new LinkedHashMap<>(); // user id → date
    }

    public static class Message {
        public long id, senderId, createDate;
        public String text;
        public final Set<Long> recipients = new LinkedHashSet<>();
    }

    public static class Badge {
        public long id, userId;
        public JsonObject template;
        public boolean seen;
    }

    public static class Competition {
        public long id;
        public String name, description, unit;
        public long startDate, endDate;
        public List<Long> missionIds = new ArrayList<>();
        public final Set<Long> userIds = new LinkedHashSet<>();
        public final List<Long> groupIds = new ArrayList<>();
    }

    public static class Participant {
        public int status; // 2 joined, 3 invited
        public Long inviterId;
    }

    public static class FriendToken {
        public long id, userId, createdDate;
        public String token;
    }

    private long nextId = 1000;
    /** Day the catalogue's challenge and competition offsets count from (UTC midnight of start). */
    final long baseDay = Math.floorDiv(System.currentTimeMillis(), DAY) * DAY;

    public final Map<Long, User> users = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    public final Map<Long, Image> images = new HashMap<>();
    public final Map<Long, Group> groups = new LinkedHashMap<>();
    public final Map<Long, Score> scores = new LinkedHashMap<>();
    public final Map<Long, Feed> feeds = new LinkedHashMap<>();
    public final Map<Long, Message> messages = new LinkedHashMap<>();
    public final Map<Long, Badge> badges = new LinkedHashMap<>();
    public final Map<Long, Competition> competitions = new LinkedHashMap<>();
    /** challenge id → user id → participation. */
    public final Map<Long, Map<Long, Participant>> challengeUsers = new HashMap<>();
    public final Map<Long, Set<Long>> friends = new HashMap<>();
    /** sender → users a friend request went to. */
    public final Map<Long, Set<Long>> requests = new HashMap<>();
    public final Map<String, FriendToken> friendTokens = new HashMap<>();
    /** user id → ids of the prizes reached. */
    public final Map<Long, Set<Long>> prizesReached = new HashMap<>();
    public final Map<String, String> links = new HashMap<>();

    // Catalogue
    public final JsonObject catalogue;
    final Map<Long, JsonObject> missions = new LinkedHashMap<>();
    final Map<Long, JsonObject> playlists = new LinkedHashMap<>();
    final Map<Long, JsonObject> happyHours = new LinkedHashMap<>();
    final Map<Long, JsonObject> challenges = new LinkedHashMap<>();
    final Map<Long, JsonObject> partners = new LinkedHashMap<>();
    /** partner id → the group its PIN joins. */
    final Map<Long, Long> partnerGroups = new HashMap<>();

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("catalogue.json")) {
            if (in == null) throw new IllegalStateException("backend/catalogue.json is not on the class path");
            catalogue = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        index("missions", missions);
        index("playlists", playlists);
        index("happyHourMissions", happyHours);
        index("challenges", challenges);
        index("partners", partners);
        for (JsonObject p : partners.values()) {
            Group g = new Group();
            g.id = newId();
            g.name = p.get("name").getAsString();
            g.pinCode = p.get("pinCode").getAsString();
            g.partnerId = p.get("id").getAsLong();
            groups.put(g.id, g);
            partnerGroups.put(g.partnerId, g.id);
        }
        for (JsonObject c : list("competitions")) {
            Competition comp = new Competition();
            comp.id = c.get("id").getAsLong();
            comp.name = BackendServer.str(c, "name");
            comp.description = BackendServer.str(c, "description");
            comp.unit = BackendServer.str(c, "unit");
            comp.startDate = baseDay + c.get("startOffsetDays").getAsLong() * DAY;
            comp.endDate = comp.startDate + c.get("durationDays").getAsLong() * DAY;
            comp.missionIds = BackendServer.lngs(c, "missionIds");
            for (Long partnerId : BackendServer.lngs(c, "partnerIds")) comp.groupIds.add(partnerGroups.get(partnerId));
            competitions.put(comp.id, comp);
        }
    }

    private void index(String key, Map<Long, JsonObject> into) {
        for (JsonObject x : list(key)) into.put(x.get("id").getAsLong(), x);
    }

    List<JsonObject> list(String key) {
        return BackendServer.objs(catalogue, key);
    }

    long newId() { return nextId++; }

    String newToken() { return java.util.UUID.randomUUID().toString().replace("-", ""); }

    // ---- look-ups ----

    /** A user by email, ignoring case; null when none. */
    public User userByEmail(String email) {
        for (User u : users.values()) if (u.email != null && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    User userByExternal(int type, String externalId) {
        for (User u : users.values())
            if (u.externalType != null && u.externalType == type && externalId.equals(u.externalId)) return u;
        return null;
    }

    User user(long id) {
        User u = users.get(id);
        if (u == null) throw BackendServer.notFound("No user " + id);
        return u;
    }

    Group group(long id) {
        Group g = groups.get(id);
        if (g == null) throw BackendServer.notFound("No group " + id);
        return g;
    }

    JsonObject mission(long id) {
        return missions.get(id);
    }

    Set<Long> friendsOf(long userId) { return friends.computeIfAbsent(userId, k -> new LinkedHashSet<>()); }
    Set<Long> requestsFrom(long userId) { return requests.computeIfAbsent(userId, k -> new LinkedHashSet<>()); }

    /** Seen from viewer: 5 self, 1 friends, 2 request sent, 3 request received, 4 none. */
    int friendStatus(long viewer, long other) {
        if (viewer == other) return 5;
        if (friendsOf(viewer).contains(other)) return 1;
        if (requestsFrom(viewer).contains(other)) return 2;
        if (requestsFrom(other).contains(viewer)) return 3;
        return 4;
    }

    List<Long> incomingRequests(long userId) {
        List<Long> l = new ArrayList<>();
        for (Map.Entry<Long, Set<Long>> e : requests.entrySet()) if (e.getValue().contains(userId)) l.add(e.getKey());
        return l;
    }

    int status(Group g, long userId) {
        Integer s = g.members.get(userId);
        return s == null ? 0 : s;
    }

    List<Long> memberIds(Group g) {
        List<Long> l = new ArrayList<>();
        for (Map.Entry<Long, Integer> e : g.members.entrySet()) if ((e.getValue() & 6) > 0) l.add(e.getKey());
        return l;
    }

    // ---- days, weeks and totals ----

    /** Local day number of a time for a user (their timezone offset in seconds). */
    long day(User u, long ms) { return Math.floorDiv(ms + u.timezoneOffset * 1000, DAY); }

    /** Start (UTC ms) of the local day n days after the user's today. */
    long dayStart(User u, long dayNumber) { return dayNumber * DAY - u.timezoneOffset * 1000; }

    /** Start of the user's current local week (Monday). */
    long weekStart(User u) {
        long today = day(u, System.currentTimeMillis());
        return dayStart(u, today - Math.floorMod(today + 3, 7));
    }

    List<Score> scoresOf(long userId) {
        List<Score> l = new ArrayList<>();
        for (Score s : scores.values()) if (s.userId == userId) l.add(s);
        return l;
    }

    /** Kicks of a user in [from, to), of one category when category > 0. */
    int kicks(long userId, long from, long to, int category) {
        int sum = 0;
        for (Score s : scoresOf(userId))
            if (s.date >= from && s.date < to && (category <= 0 || s.categoryId == category)) sum += s.kicks;
        return sum;
    }

    int todayKicks(User u, int category) {
        long start = dayStart(u, day(u, System.currentTimeMillis()));
        return kicks(u.id, start, start + DAY, category);
    }

    int dailyGoal(int category) {
        JsonObject g = catalogue.getAsJsonObject("dailyGoal");
        String key = category == 101 ? "foodGoal" : category == 102 ? "moveGoal" : category == 103 ? "mindGoal" : null;
        return key == null ? 0 : g.get(key).getAsInt();
    }

    /**
     * Kicks a score earns: per mission, the sum of kicksPerValue[i] x values[i] (a multi-mission
     * score with one value per mission gives each mission its own value, one shared value is split
     * evenly), capped by the mission's maxKicksPerDay less what it earned that day; then the
     * happy-hour bonus (multiplier); the category's day total stops at three times its daily goal.
     */
    void computeKicks(User u, Score s) {
        int n = s.missionIds.size();
        long day = day(u, s.date);
        Map<Long, Double> perMission = new LinkedHashMap<>();
        for (int i = 0; i < n; i++) {
            JsonObject m = mission(s.missionIds.get(i));
            List<Double> kpv = BackendServer.dbls(m, "kicksPerValue");
            List<Double> vals;
            if (n > 1 && s.values.size() == n) vals = Collections.singletonList(s.values.get(i));
            else {
                vals = new ArrayList<>();
                for (Double v : s.values) vals.add(n > 1 ? v / n : v);
            }
            double k = 0;
            for (int j = 0; j < Math.min(kpv.size(), vals.size()); j++) k += kpv.get(j) * vals.get(j);
            perMission.merge(s.missionIds.get(i), k, Double::sum);
        }
        int base = 0;
        for (Map.Entry<Long, Double> e : perMission.entrySet()) {
            int k = (int) Math.round(e.getValue());
            Integer max = BackendServer.intg(mission(e.getKey()), "maxKicksPerDay");
            if (max != null) {
                int earned = 0;
                for (Score other : scoresOf(u.id))
                    if (other.id != s.id && day(u, other.date) == day) earned += other.missionKicks.getOrDefault(e.getKey(), 0);
                k = Math.max(0, Math.min(k, max - earned));
            }
            s.missionKicks.put(e.getKey(), k);
            base += k;
        }
        int bonus = 0;
        JsonObject hh = s.happyHourMissionId == null ? null : happyHours.get(s.happyHourMissionId);
        if (hh != null && happyHourMissionIds(hh).containsAll(perMission.keySet()))
            bonus = (int) Math.round(base * (hh.get("multiplier").getAsDouble() - 1));
        int total = base + bonus;
        int goal = dailyGoal(s.categoryId);
        if (goal > 0) {
            int sofar = kicks(u.id, dayStart(u, day), dayStart(u, day) + DAY, s.categoryId);
            total = Math.max(0, Math.min(total, 3 * goal - sofar));
        }
        s.kicks = total;
        s.bonusKicks = Math.min(bonus, total);
    }

    List<Long> happyHourMissionIds(JsonObject hh) {
        List<Long> ids = BackendServer.lngs(hh, "missionIds");
        Long playlistId = BackendServer.lng(hh, "playlistId");
        if (playlistId != null && playlists.containsKey(playlistId)) ids.addAll(BackendServer.lngs(playlists.get(playlistId), "missionIds"));
        return ids;
    }

    /**
     * What a user did toward a challenge or competition between two times, in its unit: kicks
     * (also for "averageKicks" and no unit), "meter" (speed x time of GPS scores), "sec"
     * (duration), anything else the sum of first values.
     */
    int quantity(long userId, List<Long> missionIds, String unit, long from, long to) {
        double sum = 0;
        for (Score s : scoresOf(userId)) {
            if (s.date < from || s.date >= to) continue;
            if (!missionIds.isEmpty() && Collections.disjoint(missionIds, s.missionIds)) continue;
            boolean gps = BackendServer.intg(mission(s.missionIds.get(0)), "typeId") == 202;
            if (unit == null || unit.equals("kicks") || unit.equals("averageKicks")) sum += s.kicks;
            else if (unit.equals("meter")) sum += gps && s.values.size() > 1 ? s.values.get(0) * s.values.get(1) : 0;
            else if (unit.equals("sec")) sum += gps && s.values.size() > 1 ? s.values.get(1) : s.values.stream().mapToDouble(Double::doubleValue).sum();
            else if (!s.values.isEmpty()) sum += s.values.get(0);
        }
        return (int) Math.round(sum);
    }

    // ---- output shapes ----

    String imageHref(String base, Long imageId) {
        return imageId == null ? null : base + "image?imageId=" + imageId;
    }

    String displayName(User u) {
        return u.nick != null && !u.nick.isEmpty() ? u.nick : u.name;
    }

    JsonObject userOutput(String base, User u) {
        return o("birthDate", t(u.birthDate), "createdDate", t(u.createdDate), "displayName", displayName(u),
                "email", u.email, "externalId", u.externalId, "externalType", u.externalType, "gender", u.gender,
                "id", u.id, "imageHref", imageHref(base, u.imageId), "imageId", u.imageId, "locale", u.locale,
                "name", u.name, "nick", u.nick, "partnerIds", new ArrayList<>(u.partnerIds),
                "timezoneOffset", u.timezoneOffset);
    }

    JsonObject userMini(String base, long viewer, User u, Integer score) {
        return o("displayName", displayName(u), "externalId", u.externalId, "externalType", u.externalType,
                "friendStatus", friendStatus(viewer, u.id), "fullName", u.name,
                "imageHref", imageHref(base, u.imageId), "imageId", u.imageId, "score", score, "userId", u.id);
    }

    JsonObject userScore(User u) {
        return o("foodScore", kicks(u.id, 0, Long.MAX_VALUE, 101), "moveScore", kicks(u.id, 0, Long.MAX_VALUE, 102),
                "zenScore", kicks(u.id, 0, Long.MAX_VALUE, 103),
                "foodTodayScore", todayKicks(u, 101), "moveTodayScore", todayKicks(u, 102),
                "zenTodayScore", todayKicks(u, 103), "todayScore", todayKicks(u, 0));
    }

    JsonObject groupMini(String base, long viewer, Group g, int score) {
        return o("description", g.description, "groupId", g.id, "imageHref", imageHref(base, g.imageId),
                "imageId", g.imageId, "memberCount", memberIds(g).size(), "myMemberStatus", status(g, viewer),
                "name", g.name, "score", score);
    }

    /** Group score: the members' kicks in [from, to) (their average for kicks, as the app labels a group's kicks). */
    int groupScore(Group g, long from, long to, List<Long> missionIds, String unit) {
        List<Long> ids = memberIds(g);
        int sum = 0;
        for (Long id : ids) sum += quantity(id, missionIds, unit, from, to);
        return ("kicks".equals(unit) || "averageKicks".equals(unit)) && !ids.isEmpty() ? sum / ids.size() : sum;
    }

    JsonObject scoreOutput(String base, Score s) {
        return o("bonusKicks", s.bonusKicks, "date", t(s.date), "gpxUrl", s.gpx == null ? null : base + "gpx/" + s.id,
                "kicks", s.kicks, "missionIds", s.missionIds, "scoreId", s.id, "values", s.values);
    }

    JsonObject messageOutput(String base, long viewer, Message m) {
        return o("createDate", t(m.createDate), "messageId", m.id,
                "sender", userMini(base, viewer, user(m.senderId), null), "text", m.text);
    }

    /** A catalogue object in wire form: the named number keys (or arrays of them) become Long strings. */
    static JsonObject wire(JsonObject src, String... longKeys) {
        JsonObject copy = src.deepCopy();
        for (String k : longKeys) {
            if (!BackendServer.has(copy, k)) continue;
            JsonElement e = copy.get(k);
            if (e.isJsonArray()) {
                JsonArray a = new JsonArray();
                for (JsonElement x : e.getAsJsonArray()) a.add(new JsonPrimitive(x.getAsString()));
                copy.add(k, a);
            } else copy.add(k, new JsonPrimitive(e.getAsString()));
        }
        return copy;
    }

    JsonObject missionOut(JsonObject m) { return wire(m, "id"); }

    JsonObject playlistOut(JsonObject p) {
        JsonObject out = wire(p, "id", "missionIds");
        JsonArray ms = new JsonArray();
        for (Long id : BackendServer.lngs(p, "missionIds")) if (missions.containsKey(id)) ms.add(missionOut(missions.get(id)));
        out.add("missions", ms);
        return out;
    }

    JsonObject happyHourOut(JsonObject hh) {
        JsonObject out = wire(hh, "id", "missionIds", "playlistId");
        Long playlistId = BackendServer.lng(hh, "playlistId");
        if (playlistId != null && playlists.containsKey(playlistId)) out.add("playlist", playlistOut(playlists.get(playlistId)));
        return out;
    }

    JsonObject badgeOutput(Badge b) {
        return o("colour", BackendServer.str(b.template, "colour"), "detail", BackendServer.str(b.template, "detail"),
                "title", BackendServer.str(b.template, "title"));
    }
}
