// Stands in for the app's backend server: scores and kicks (with daily totals, badges and prizes),
// GPX upload and download, the daily data, playlists, prizes, badges, challenges and competitions.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.Raw;
import static backend.BackendServer.Req;
import static backend.BackendServer.badRequest;
import static backend.BackendServer.forbidden;
import static backend.BackendServer.intg;
import static backend.BackendServer.items;
import static backend.BackendServer.lng;
import static backend.BackendServer.lngs;
import static backend.BackendServer.notFound;
import static backend.BackendServer.o;
import static backend.BackendServer.objs;
import static backend.BackendServer.str;
import static backend.BackendServer.t;
import static backend.BackendServer.tm;

final class Scores {
    private Scores() {
    }

    static void routes(BackendServer b, Store s) {
        b.route("POST", "users/{userId}/scores", r -> insertScore(s, r));
        b.route("GET", "users/{userId}/scores", r -> listScores(s, r));
        b.route("DELETE", "scores/{id}", r -> { removeScore(s, r.me(), r.pLong("id")); return null; });
        b.route("DELETE", "scores", r -> {
            Store.User me = r.me();
            for (String id : r.qs("ids")) removeScore(s, me, Long.parseLong(id));
            return null;
        });
        b.route("POST", "gpx/upload/{key}", r -> uploadGpx(s, r));
        b.route("GET", "gpx/{scoreId}", r -> {
            r.me();
            Store.Score sc = s.scores.get(r.pLong("scoreId"));
            if (sc == null || sc.gpx == null) throw notFound("No track");
            return new Raw(sc.gpx, "application/gpx+xml");
        });
        b.route("GET", "users/{userId}/dailydata", r -> dailyData(s, r));
        b.route("GET", "users/{userId}/playlists", r -> playlists(s, r));
        b.route("GET", "prize/user/{userId}", r -> prizes(s, r));
        b.route("GET", "users/{userId}/badges/{badgeId}", r -> badge(s, r));
        b.route("GET", "challenges/includeCompetitions", r -> items(challengeList(s, r, r.me(),
                r.qTime("oldestDate") != null ? r.qTime("oldestDate") : 0)));
        b.route("GET", "challenges/{challengeId}", r -> challengeOrCompetition(s, r, r.me(), r.pLong("challengeId")));
        b.route("GET", "challenges/{challengeId}/users/leaderboardandfriends", r -> leaderboard(s, r));
        b.route("PUT", "challenges/{challengeId}/users/{userId}", r -> join(s, r, true));
        b.route("DELETE", "challenges/{challengeId}/users/{userId}", r -> join(s, r, false));
        b.route("POST", "challenges/{challengeId}/users/{userId}/friends", r -> inviteToChallenge(s, r));
        b.route("GET", "users/{userId}/competitions/{competitionId}", r -> {
            Store.User me = r.me();
            Store.Competition c = s.competitions.get(r.pLong("competitionId"));
            if (c == null) throw notFound("No such competition");
            return competitionOut(s, r, me, c);
        });
        b.route("POST", "v10/competitions", r -> insertCompetition(s, r));
    }

    // ---- scores ----

    /**
     * Stores a score, computes its kicks (Store.computeKicks), opens a GPX upload for a GPS
     * mission (type 202), posts it to the feed, awards the badges whose mission count it reaches
     * and the prizes whose kicks it passes.
     */
    private static Object insertScore(Store s, Req r) {
        Store.User me = r.self("userId");
        JsonObject in = r.body();
        Store.Score sc = new Store.Score();
        sc.missionIds = lngs(in, "missionIds");
        if (sc.missionIds.isEmpty()) throw badRequest("No mission");
        for (Long id : sc.missionIds) if (s.mission(id) == null) throw notFound("No mission " + id);
        sc.values = BackendServer.dbls(in, "value");
        sc.date = tm(in, "date") != null ? tm(in, "date") : System.currentTimeMillis();
        sc.happyHourMissionId = lng(in, "happyHourMissionId");
        sc.userId = me.id;
        sc.id = s.newId();
        JsonObject first = s.mission(sc.missionIds.get(0));
        sc.categoryId = first.get("categoryId").getAsInt();
        int before = s.kicks(me.id, 0, Long.MAX_VALUE, 0);
        s.computeKicks(me, sc);
        String gpxUploadUrl = null;
        for (Long id : sc.missionIds) {
            if (intg(s.mission(id), "typeId") == 202) {
                sc.uploadKey = s.newToken();
                gpxUploadUrl = r.base() + "gpx/upload/" + sc.uploadKey;
            }
        }
        s.scores.put(sc.id, sc);
        Store.Feed f = Social.newFeed(s, me.id, 10);
        f.scoreId = sc.id;
        f.createdDate = f.modifiedDate = Math.max(f.createdDate, sc.date);
        int after = before + sc.kicks;

        Set<Long> reached = s.prizesReached.computeIfAbsent(me.id, k -> new java.util.HashSet<>());
        for (JsonObject p : s.list("prizes")) if (p.get("kicks").getAsInt() <= after) reached.add(p.get("id").getAsLong());
        for (JsonObject tpl : s.list("badges")) {
            long missionId = tpl.get("missionId").getAsLong();
            if (!sc.missionIds.contains(missionId)) continue;
            int count = 0;
            for (Store.Score other : s.scoresOf(me.id)) if (other.missionIds.contains(missionId)) count++;
            if (count == tpl.get("count").getAsInt()) {
                Store.Badge badge = new Store.Badge();
                badge.id = s.newId();
                badge.userId = me.id;
                badge.template = tpl;
                s.badges.put(badge.id, badge);
            }
        }
        List<JsonObject> previous = new ArrayList<>();
        for (Store.Score other : s.scoresOf(me.id))
            if (other.missionIds.contains(sc.missionIds.get(0))) previous.add(s.scoreOutput(r.base(), other));
        long dayStart = s.dayStart(me, s.day(me, sc.date));
        return o("categoryScore", s.kicks(me.id, dayStart, dayStart + Store.DAY, sc.categoryId),
                "gpxUploadUrl", gpxUploadUrl, "previousScores", previous.subList(Math.max(0, previous.size() - 50), previous.size()),
                "score", s.scoreOutput(r.base(), sc));
    }

    /** A user's scores, newest first, optionally of one mission. */
    private static Object listScores(Store s, Req r) {
        r.me();
        Store.User u = s.user(r.pLong("userId"));
        Long missionId = r.qLong("missionId");
        List<JsonObject> list = new ArrayList<>();
        for (Store.Score sc : s.scoresOf(u.id))
            if (missionId == null || sc.missionIds.contains(missionId)) list.add(0, s.scoreOutput(r.base(), sc));
        list.sort(Comparator.comparing((JsonObject x) -> x.get("date").getAsString()).reversed());
        return items(list);
    }

    private static void removeScore(Store s, Store.User me, long id) {
        Store.Score sc = s.scores.get(id);
        if (sc == null) throw notFound("No score " + id);
        if (sc.userId != me.id) throw forbidden("Not your score");
        s.scores.remove(id);
        for (Store.Feed f : s.feeds.values()) {
            if (Long.valueOf(id).equals(f.scoreId) && !f.deleted) {
                f.deleted = true;
                f.modifiedDate = System.currentTimeMillis();
            }
        }
    }

    /** Takes the GPX file of a multipart form upload to a score's upload URL (usable once). */
    private static Object uploadGpx(Store s, Req r) {
        Store.Score target = null;
        for (Store.Score sc : s.scores.values()) if (r.p("key").equals(sc.uploadKey)) target = sc;
        if (target == null) throw notFound("Unknown upload URL");
        String type = r.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) throw badRequest("Not a multipart upload");
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.bytes, StandardCharsets.ISO_8859_1);
        int start = body.indexOf(boundary);
        int headersEnd = start < 0 ? -1 : body.indexOf("\r\n\r\n", start);
        int end = headersEnd < 0 ? -1 : body.indexOf("\r\n" + boundary, headersEnd + 4);
        if (end < 0) throw badRequest("No file in the upload");
        target.gpx = body.substring(headersEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
        target.uploadKey = null;
        return null;
    }

    // ---- catalogue data ----

    private static Object dailyData(Store s, Req r) {
        r.self("userId");
        List<JsonObject> missions = new ArrayList<>(), happy = new ArrayList<>(), recs = new ArrayList<>();
        for (JsonObject m : s.missions.values()) missions.add(s.missionOut(m));
        // The happy-hour bubble's pool: recommended happy hours (such as playlists) come only
        // inside the recommendations, since the app keeps just mission ids for the bubble
        for (JsonObject hh : s.happyHours.values()) if (!Boolean.TRUE.equals(BackendServer.bool(hh, "recommendation"))) happy.add(s.happyHourOut(hh));
        for (JsonObject rec : s.list("recommendations")) {
            JsonObject out = Store.wire(rec, "id", "happyHourMissionIds");
            JsonArray hhs = new JsonArray();
            for (Long id : lngs(rec, "happyHourMissionIds")) hhs.add(s.happyHourOut(s.happyHours.get(id)));
            out.add("happyHourMissions", hhs);
            recs.add(out);
        }
        return o("dailyGoal", s.catalogue.getAsJsonObject("dailyGoal"), "happyHourMissions", happy,
                "missions", missions, "recommendations", recs,
                "versionInfo", o("versionCode", Accounts.minimumVersion(s, r.q("platform"))));
    }

    /** The catalogue's playlists. */
    private static Object playlists(Store s, Req r) {
        r.me();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : s.playlists.values()) list.add(s.playlistOut(p));
        return items(list);
    }

    private static Object prizes(Store s, Req r) {
        r.me();
        Set<Long> reached = s.prizesReached.getOrDefault(r.pLong("userId"), Collections.emptySet());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : s.list("prizes")) {
            JsonObject out = Store.wire(p, "id");
            out.addProperty("achieved", reached.contains(p.get("id").getAsLong()));
            list.add(out);
        }
        return items(list);
    }

    private static Object badge(Store s, Req r) {
        Store.User me = r.self("userId");
        Store.Badge b = s.badges.get(r.pLong("badgeId"));
        if (b == null || b.userId != me.id) throw notFound("No such badge");
        b.seen = true;
        return s.badgeOutput(b);
    }

    // ---- challenges and competitions ----

    static long start(Store s, JsonObject c) { return s.baseDay + c.get("startOffsetDays").getAsLong() * Store.DAY; }
    static long end(Store s, JsonObject c) { return start(s, c) + c.get("durationDays").getAsLong() * Store.DAY; }

    private static Map<Long, Store.Participant> participants(Store s, long challengeId) {
        return s.challengeUsers.computeIfAbsent(challengeId, k -> new java.util.LinkedHashMap<>());
    }

    /** Joined users of a catalogue challenge with their quantities, best first. */
    private static List<long[]> ranking(Store s, JsonObject c) {
        List<long[]> list = new ArrayList<>();
        for (Map.Entry<Long, Store.Participant> e : participants(s, c.get("id").getAsLong()).entrySet())
            if (e.getValue().status == 2)
                list.add(new long[]{e.getKey(), s.quantity(e.getKey(), lngs(c, "missionIds"), str(c, "unit"), start(s, c), end(s, c))});
        list.sort((a, b) -> Long.compare(b[1], a[1]));
        return list;
    }

    static JsonObject challengeOut(Store s, Req r, Store.User me, JsonObject c) {
        long id = c.get("id").getAsLong();
        List<long[]> ranking = ranking(s, c);
        Store.Participant mine = participants(s, id).get(me.id);
        int rank = 0, friends = 0;
        for (int i = 0; i < ranking.size(); i++) {
            if (ranking.get(i)[0] == me.id) rank = i + 1;
            if (s.friendsOf(me.id).contains(ranking.get(i)[0])) friends++;
        }
        JsonObject out = Store.wire(c, "missionIds");
        out.remove("id");
        out.remove("startOffsetDays");
        out.remove("durationDays");
        JsonObject extra = o("challengeId", id, "type", 1, "startDate", t(start(s, c)), "endDate", t(end(s, c)),
                "myStatus", mine == null ? 0 : mine.status,
                "myInviter", mine == null || mine.inviterId == null ? null : s.userMini(r.base(), me.id, s.user(mine.inviterId), null),
                "myScore", s.quantity(me.id, lngs(c, "missionIds"), str(c, "unit"), start(s, c), end(s, c)),
                "myRank", rank, "participantCount", ranking.size(), "friendsCount", friends);
        for (String k : extra.keySet()) out.add(k, extra.get(k));
        return out;
    }

    private static Set<Long> competitors(Store s, Store.Competition c) {
        Set<Long> ids = new LinkedHashSet<>(c.userIds);
        for (Long g : c.groupIds) ids.addAll(s.memberIds(s.group(g)));
        return ids;
    }

    /** A competition in challenge form (type 2), as the challenge list carries it. */
    private static JsonObject competitionAsChallenge(Store s, Req r, Store.User me, Store.Competition c) {
        List<long[]> scores = new ArrayList<>();
        for (Long id : competitors(s, c)) scores.add(new long[]{id, s.quantity(id, c.missionIds, c.unit, c.startDate, c.endDate)});
        scores.sort((a, b) -> Long.compare(b[1], a[1]));
        int rank = 0, friends = 0;
        for (int i = 0; i < scores.size(); i++) {
            if (scores.get(i)[0] == me.id) rank = i + 1;
            if (s.friendsOf(me.id).contains(scores.get(i)[0])) friends++;
        }
        return o("challengeId", c.id, "type", 2, "name", c.name, "prizeDescription", c.description, "unit", c.unit,
                "missionIds", c.missionIds, "startDate", t(c.startDate), "endDate", t(c.endDate),
                "participantType", !c.groupIds.isEmpty() ? 3 : 2, "myStatus", rank > 0 ? 2 : 0,
                "myRank", rank, "myScore", s.quantity(me.id, c.missionIds, c.unit, c.startDate, c.endDate),
                "participantCount", scores.size(), "friendsCount", friends);
    }

    private static Object challengeOrCompetition(Store s, Req r, Store.User me, long id) {
        if (s.challenges.containsKey(id)) return challengeOut(s, r, me, s.challenges.get(id));
        if (s.competitions.containsKey(id)) return competitionAsChallenge(s, r, me, s.competitions.get(id));
        throw notFound("No such challenge");
    }

    /** Every challenge ending after oldestDate, and the competitions the user takes part in. */
    static List<JsonObject> challengeList(Store s, Req r, Store.User me, long oldestDate) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : s.challenges.values()) if (end(s, c) >= oldestDate) list.add(challengeOut(s, r, me, c));
        for (Store.Competition c : s.competitions.values())
            if (c.endDate >= oldestDate && competitors(s, c).contains(me.id)) list.add(competitionAsChallenge(s, r, me, c));
        return list;
    }

    static List<JsonObject> invitedChallenges(Store s, Req r, Store.User me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : s.challenges.values()) {
            Store.Participant p = participants(s, c.get("id").getAsLong()).get(me.id);
            if (p != null && p.status == 3) list.add(challengeOut(s, r, me, c));
        }
        return list;
    }

    private static JsonObject challenge(Store s, Req r) {
        JsonObject c = s.challenges.get(r.pLong("challengeId"));
        if (c == null) throw notFound("No such challenge");
        return c;
    }

    private static List<JsonObject> challengeUsers(Store s, Req r, Store.User me, JsonObject c, List<long[]> ranking) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < ranking.size(); i++)
            list.add(o("rank", i + 1, "score", (int) ranking.get(i)[1], "status", 2,
                    "user", s.userMini(r.base(), me.id, s.user(ranking.get(i)[0]), (int) ranking.get(i)[1])));
        return list;
    }

    /** The top `count` participants, and the caller with their friends who take part. */
    private static Object leaderboard(Store s, Req r) {
        Store.User me = r.me();
        JsonObject c = challenge(s, r);
        int count = r.qInt("count") != null ? r.qInt("count") : 10;
        List<JsonObject> all = challengeUsers(s, r, me, c, ranking(s, c));
        return o("leaderboard", all.subList(0, Math.min(count, all.size())), "leaderboardFriends", friends(s, me, all));
    }

    /** The caller and their friends among the participants. */
    private static List<JsonObject> friends(Store s, Store.User me, List<JsonObject> all) {
        List<JsonObject> friends = new ArrayList<>();
        for (JsonObject u : all) {
            long id = Long.parseLong(u.getAsJsonObject("user").get("userId").getAsString());
            if (id == me.id || s.friendsOf(me.id).contains(id)) friends.add(u);
        }
        return friends;
    }

    /** Joins or leaves; answers the caller and their friends who take part, the app's friends tab. */
    private static Object join(Store s, Req r, boolean join) {
        Store.User me = r.self("userId");
        JsonObject c = challenge(s, r);
        Map<Long, Store.Participant> ps = participants(s, c.get("id").getAsLong());
        if (join) {
            if (end(s, c) < System.currentTimeMillis()) throw badRequest("The challenge has ended");
            ps.computeIfAbsent(me.id, k -> new Store.Participant()).status = 2;
        } else if (ps.remove(me.id) == null) throw notFound("Not in this challenge");
        return items(friends(s, me, challengeUsers(s, r, me, c, ranking(s, c))));
    }

    /** Invites friends (by id or external account) who have not joined; unknown accounts are skipped. */
    private static Object inviteToChallenge(Store s, Req r) {
        Store.User me = r.self("userId");
        JsonObject c = challenge(s, r);
        JsonObject in = r.body();
        List<Store.User> invitees = new ArrayList<>();
        for (Long id : lngs(in, "friendIds")) invitees.add(s.user(id));
        for (JsonObject ext : objs(in, "externalFriendIds")) {
            Integer type = intg(ext, "externalType");
            Store.User u = type == null || str(ext, "externalId") == null ? null : s.userByExternal(type, str(ext, "externalId"));
            if (u != null) invitees.add(u);
        }
        Map<Long, Store.Participant> ps = participants(s, c.get("id").getAsLong());
        for (Store.User u : invitees) {
            if (u.id == me.id || ps.containsKey(u.id)) continue;
            Store.Participant p = new Store.Participant();
            p.status = 3;
            p.inviterId = me.id;
            ps.put(u.id, p);
        }
        return null;
    }

    /** Standings: the groups (when it is between groups) or the users, best first. */
    private static JsonObject competitionOut(Store s, Req r, Store.User me, Store.Competition c) {
        List<JsonObject> groups = null, users = null;
        if (!c.groupIds.isEmpty()) {
            groups = new ArrayList<>();
            for (Long id : c.groupIds) {
                Store.Group g = s.group(id);
                int score = s.groupScore(g, c.startDate, c.endDate, c.missionIds, c.unit);
                groups.add(s.groupMini(r.base(), me.id, g, score));
            }
            groups.sort(Comparator.comparingInt((JsonObject x) -> x.get("score").getAsInt()).reversed());
        } else {
            users = new ArrayList<>();
            for (Long id : c.userIds) {
                int score = s.quantity(id, c.missionIds, c.unit, c.startDate, c.endDate);
                users.add(s.userMini(r.base(), me.id, s.user(id), score));
            }
            users.sort(Comparator.comparingInt((JsonObject x) -> x.get("score").getAsInt()).reversed());
        }
        return o("competitionId", c.id, "description", c.description, "endDate", t(c.endDate),
                "groups", groups, "missionIds", c.missionIds, "name", c.name,
                "startDate", t(c.startDate), "unit", c.unit, "users", users);
    }

    /** A competition between the caller and the users named, over the given dates. */
    private static Object insertCompetition(Store s, Req r) {
        Store.User me = r.me();
        JsonObject in = r.body();
        if (str(in, "name") == null || str(in, "name").trim().isEmpty()) throw badRequest("A competition needs a name");
        Store.Competition c = new Store.Competition();
        c.id = s.newId();
        c.name = str(in, "name");
        c.description = str(in, "description");
        c.startDate = tm(in, "startDate") != null ? tm(in, "startDate") : System.currentTimeMillis();
        c.endDate = tm(in, "endDate") != null ? tm(in, "endDate") : c.startDate + 7 * Store.DAY;
        if (c.endDate <= c.startDate) throw badRequest("The competition ends before it starts");
        c.userIds.add(me.id);
        for (Long id : lngs(in, "userIds")) c.userIds.add(s.user(id).id);
        s.competitions.put(c.id, c);
        return competitionOut(s, r, me, c);
    }
}
