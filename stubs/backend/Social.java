// Stands in for the app's backend server: friends and friend requests, groups, feeds and likes,
// messages, notifications, the dashboard and the menu status.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.BackendServer.Req;
import static backend.BackendServer.badRequest;
import static backend.BackendServer.forbidden;
import static backend.BackendServer.intg;
import static backend.BackendServer.items;
import static backend.BackendServer.lng;
import static backend.BackendServer.lngs;
import static backend.BackendServer.notFound;
import static backend.BackendServer.o;
import static backend.BackendServer.obj;
import static backend.BackendServer.str;
import static backend.BackendServer.t;

final class Social {
    private Social() {
    }

    static void routes(BackendServer b, Store s) {
        b.route("GET", "users/find", r -> findUsers(s, r));
        b.route("POST", "users/{userId}/friends", r -> addFriend(s, r));
        b.route("DELETE", "users/{userId}/friends/{friendId}", r -> removeFriend(s, r));
        b.route("GET", "users/{userId}/friends", r -> friends(s, r));
        b.route("POST", "users/{userId}/friendrequesttokens", r -> friendToken(s, r));
        b.route("POST", "groups", r -> insertGroup(s, r));
        b.route("PUT", "groups/{groupId}", r -> updateGroup(s, r));
        b.route("POST", "groups/{groupId}/image", r -> groupImage(s, r));
        b.route("GET", "v10/users/{userId}/groups", r -> groups(s, r));
        b.route("GET", "groups/{groupId}/members", r -> members(s, r));
        b.route("POST", "groups/{groupId}/members", r -> addMember(s, r));
        b.route("DELETE", "groups/{groupId}/members/{userId}", r -> removeMember(s, r));
        b.route("POST", "groups/{groupId}/invites", r -> invite(s, r));
        b.route("GET", "feeds", r -> feeds(s, r));
        b.route("GET", "v10/feeds/{feedId}", r -> fullFeed(s, r, feed(s, r, false)));
        b.route("POST", "feeds", r -> insertFeed(s, r));
        b.route("PUT", "feeds/{feedId}", r -> updateFeed(s, r));
        b.route("DELETE", "feeds/{feedId}", r -> removeFeed(s, r));
        b.route("POST", "feeds/{feedId}/likes", r -> like(s, r, true));
        b.route("DELETE", "feeds/{feedId}/likes", r -> like(s, r, false));
        b.route("POST", "users/{userId}/messages", r -> sendMessage(s, r));
        b.route("GET", "users/{userId}/notifications", r -> notifications(s, r));
        b.route("GET", "users/{userId}/dashboarddata", r -> dashboard(s, r));
        b.route("GET", "users/{userId}/menustatus", r -> menuStatus(s, r));
    }

    // ---- friends ----

    /** Users (not the caller) whose name, nick or email contains the filter, ignoring case. */
    private static Object findUsers(Store s, Req r) {
        Store.User me = r.me();
        String filter = r.q("filter") == null ? "" : r.q("filter").trim().toLowerCase();
        List<JsonObject> list = new ArrayList<>();
        if (!filter.isEmpty()) {
            for (Store.User u : s.users.values()) {
                if (u.id == me.id) continue;
                String text = (u.name + " " + u.nick + " " + u.email).toLowerCase();
                if (text.contains(filter) && list.size() < 50) list.add(s.userMini(r.base(), me.id, u, null));
            }
        }
        return items(list);
    }

    /**
     * Friend by user id, by external account, or by another user's invite token. Adding someone
     * who asked first accepts; a token makes friends at once; otherwise a request goes out.
     */
    private static Object addFriend(Store s, Req r) {
        Store.User me = r.self("userId");
        JsonObject in = r.body();
        Store.User other;
        boolean accept = false;
        if (str(in, "token") != null) {
            Store.FriendToken token = s.friendTokens.get(str(in, "token"));
            if (token == null) throw notFound("Unknown friend request token");
            other = s.user(token.userId);
            accept = true;
        } else if (obj(in, "externalUser") != null) {
            JsonObject ext = obj(in, "externalUser");
            Integer type = intg(ext, "externalType");
            other = type == null || str(ext, "externalId") == null ? null : s.userByExternal(type, str(ext, "externalId"));
            if (other == null) throw notFound("No user with that external account");
        } else if (lng(in, "friendUserId") != null) {
            other = s.user(lng(in, "friendUserId"));
        } else throw badRequest("No friend given");
        if (other.id == me.id) throw badRequest("You cannot befriend yourself");
        if (accept || s.requestsFrom(other.id).contains(me.id)) {
            s.requestsFrom(other.id).remove(me.id);
            s.requestsFrom(me.id).remove(other.id);
            s.friendsOf(me.id).add(other.id);
            s.friendsOf(other.id).add(me.id);
        } else if (!s.friendsOf(me.id).contains(other.id)) {
            s.requestsFrom(me.id).add(other.id);
        }
        return s.userMini(r.base(), me.id, other, null);
    }

    /** Ends a friendship, withdraws a request, or rejects one. */
    private static Object removeFriend(Store s, Req r) {
        Store.User me = r.self("userId");
        long other = r.pLong("friendId");
        s.friendsOf(me.id).remove(other);
        s.friendsOf(other).remove(me.id);
        s.requestsFrom(me.id).remove(other);
        s.requestsFrom(other).remove(me.id);
        return null;
    }

    /** A user's friends, each with this week's kicks; optionally the user and pending requests. */
    private static Object friends(Store s, Req r) {
        Store.User me = r.me();
        Store.User u = s.user(r.pLong("userId"));
        long week = s.weekStart(u), end = System.currentTimeMillis() + Store.DAY;
        List<JsonObject> list = new ArrayList<>();
        if (Boolean.TRUE.equals(r.qBool("includeSelf"))) list.add(s.userMini(r.base(), me.id, u, s.kicks(u.id, week, end, 0)));
        for (Long id : s.friendsOf(u.id)) list.add(s.userMini(r.base(), me.id, s.user(id), s.kicks(id, week, end, 0)));
        JsonObject out = o("friends", list);
        if (Boolean.TRUE.equals(r.qBool("includePending"))) {
            List<JsonObject> in = new ArrayList<>(), outgoing = new ArrayList<>();
            for (Long id : s.incomingRequests(u.id)) in.add(s.userMini(r.base(), me.id, s.user(id), null));
            for (Long id : s.requestsFrom(u.id)) outgoing.add(s.userMini(r.base(), me.id, s.user(id), null));
            out.add("pendingFriendsIncoming", BackendServer.j(in));
            out.add("pendingFriendsOutgoing", BackendServer.j(outgoing));
        }
        return out;
    }

    private static Object friendToken(Store s, Req r) {
        Store.User me = r.self("userId");
        Store.FriendToken token = new Store.FriendToken();
        token.id = s.newId();
        token.userId = me.id;
        token.createdDate = System.currentTimeMillis();
        token.token = s.newToken();
        s.friendTokens.put(token.token, token);
        return o("createdDate", t(token.createdDate), "id", token.id, "token", token.token, "userId", me.id);
    }

    // ---- groups ----

    /** A group's kicks of the last seven days. */
    private static int weekScore(Store s, Store.Group g) {
        return s.groupScore(g, System.currentTimeMillis() - 7 * Store.DAY, Long.MAX_VALUE, Collections.emptyList(), null);
    }

    private static Object insertGroup(Store s, Req r) {
        Store.User me = r.me();
        JsonObject in = r.body();
        if (str(in, "name") == null || str(in, "name").trim().isEmpty()) throw badRequest("A group needs a name");
        Store.Group g = new Store.Group();
        g.id = s.newId();
        g.name = str(in, "name");
        g.description = str(in, "description");
        g.members.put(me.id, 6);
        s.groups.put(g.id, g);
        return s.groupMini(r.base(), me.id, g, 0);
    }

    private static Store.Group owned(Store s, Req r, Store.User me) {
        Store.Group g = s.group(r.pLong("groupId"));
        if ((s.status(g, me.id) & 4) == 0) throw forbidden("Only the group's owner may do that");
        return g;
    }

    private static Object updateGroup(Store s, Req r) {
        Store.User me = r.me();
        Store.Group g = owned(s, r, me);
        JsonObject in = r.body();
        if (str(in, "name") != null) g.name = str(in, "name");
        if (str(in, "description") != null) g.description = str(in, "description");
        return s.groupMini(r.base(), me.id, g, weekScore(s, g));
    }

    private static Object groupImage(Store s, Req r) {
        Store.Group g = owned(s, r, r.me());
        Store.Image img = Accounts.storeImage(s, r);
        g.imageId = img.id;
        return o("imageHref", s.imageHref(r.base(), img.id), "imageId", img.id);
    }

    /** The user's groups whose status has a bit of memberFlag (default: all), with week scores. */
    private static Object groups(Store s, Req r) {
        r.me();
        Store.User u = s.user(r.pLong("userId"));
        int flag = r.qInt("memberFlag") != null ? r.qInt("memberFlag") : 7;
        List<JsonObject> list = new ArrayList<>();
        for (Store.Group g : s.groups.values())
            if ((s.status(g, u.id) & flag) > 0) list.add(s.groupMini(r.base(), u.id, g, weekScore(s, g)));
        return items(list);
    }

    /** Members; with includeScore, each one's score between the dates (for a competition, in its unit). */
    private static Object members(Store s, Req r) {
        Store.User me = r.me();
        Store.Group g = s.group(r.pLong("groupId"));
        boolean withScore = Boolean.TRUE.equals(r.qBool("includeScore"));
        long from = r.qTime("startDate") != null ? r.qTime("startDate") : 0;
        long to = r.qTime("endDate") != null ? r.qTime("endDate") : Long.MAX_VALUE;
        List<Long> missionIds = Collections.emptyList();
        String unit = null;
        Long competitionId = r.qLong("competitionId");
        if (competitionId != null && s.competitions.containsKey(competitionId)) {
            Store.Competition c = s.competitions.get(competitionId);
            missionIds = c.missionIds;
            unit = c.unit;
        }
        List<JsonObject> list = new ArrayList<>();
        for (Long id : s.memberIds(g))
            list.add(s.userMini(r.base(), me.id, s.user(id), withScore ? s.quantity(id, missionIds, unit, from, to) : null));
        if (withScore) list.sort(Comparator.comparingInt((JsonObject x) -> x.get("score").getAsInt()).reversed());
        return items(list);
    }

    /** Joins the group. */
    private static Object addMember(Store s, Req r) {
        Store.User me = r.me();
        Store.Group g = s.group(r.pLong("groupId"));
        g.members.put(me.id, s.status(g, me.id) & 4 | 2);
        return s.groupMini(r.base(), me.id, g, weekScore(s, g));
    }

    /** Leaves the group. */
    private static Object removeMember(Store s, Req r) {
        Store.User me = r.self("userId");
        Store.Group g = s.group(r.pLong("groupId"));
        if (g.members.remove(me.id) == null) throw notFound("Not in this group");
        return s.groupMini(r.base(), me.id, g, weekScore(s, g));
    }

    private static Object invite(Store s, Req r) {
        Store.User me = r.me();
        Store.Group g = owned(s, r, me);
        for (Long id : lngs(r.body(), "userIds")) {
            s.user(id);
            if (s.status(g, id) == 0) g.members.put(id, 1);
        }
        return s.groupMini(r.base(), me.id, g, weekScore(s, g));
    }

    // ---- feeds ----

    private static Store.Feed feed(Store s, Req r, boolean own) {
        Store.User me = r.me();
        Store.Feed f = s.feeds.get(r.pLong("feedId"));
        if (f == null || f.deleted) throw notFound("No such feed item");
        if (own && f.userId != me.id) throw forbidden("Not your post");
        return f;
    }

    static JsonObject feedOut(Store s, Req r, long viewer, Store.Feed f) {
        List<JsonObject> likes = new ArrayList<>();
        for (Map.Entry<Long, Long> e : f.likes.entrySet()) likes.add(o("likedDate", t(e.getValue()), "userId", e.getKey()));
        return o("comments", new ArrayList<>(), "createdDate", t(f.createdDate), "entityId", f.entityId,
                "entityType", f.entityType, "feedId", f.id, "isDeleted", f.deleted, "likes", likes,
                "modifiedDate", t(f.modifiedDate), "post", f.type == 12 ? o("text", f.text) : null,
                "score", f.scoreId != null && s.scores.containsKey(f.scoreId) ? s.scoreOutput(r.base(), s.scores.get(f.scoreId)) : null,
                "type", f.type, "user", s.userMini(r.base(), viewer, s.user(f.userId), null));
    }

    private static Object fullFeed(Store s, Req r, Store.Feed f) {
        long viewer = r.me().id;
        JsonObject out = feedOut(s, r, viewer, f);
        List<JsonObject> likes = new ArrayList<>();
        for (Map.Entry<Long, Long> e : f.likes.entrySet())
            likes.add(o("likedDate", t(e.getValue()), "user", s.userMini(r.base(), viewer, s.user(e.getKey()), null)));
        out.add("likes", BackendServer.j(likes));
        return out;
    }

    /**
     * An entity's feed (entityType/entityId), or else the caller's and friends' items; newest
     * change first, only those changed after oldestFeedDate (deleted ones too, so a cache can drop them).
     */
    private static Object feeds(Store s, Req r) {
        Store.User me = r.me();
        Integer entityType = r.qInt("entityType");
        Long entityId = r.qLong("entityId");
        long since = r.qTime("oldestFeedDate") != null ? r.qTime("oldestFeedDate") : 0;
        List<Store.Feed> list = new ArrayList<>();
        for (Store.Feed f : s.feeds.values()) {
            boolean visible = entityId != null
                    ? entityId.equals(f.entityId) && (entityType == null || entityType.equals(f.entityType))
                    : f.entityId == null && (f.userId == me.id || s.friendsOf(me.id).contains(f.userId));
            if (visible && f.modifiedDate > since && (!f.deleted || since > 0)) list.add(f);
        }
        list.sort(Comparator.comparingLong((Store.Feed f) -> f.modifiedDate).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < Math.min(list.size(), 50); i++) out.add(feedOut(s, r, me.id, list.get(i)));
        return items(out);
    }

    static Store.Feed newFeed(Store s, long userId, int type) {
        Store.Feed f = new Store.Feed();
        f.id = s.newId();
        f.userId = userId;
        f.type = type;
        f.createdDate = f.modifiedDate = System.currentTimeMillis();
        s.feeds.put(f.id, f);
        return f;
    }

    private static Object insertFeed(Store s, Req r) {
        Store.User me = r.me();
        JsonObject in = r.body();
        String text = str(obj(in, "post"), "text");
        if (text == null || text.trim().isEmpty()) throw badRequest("The post is empty");
        Store.Feed f = newFeed(s, me.id, 12);
        f.text = text;
        f.entityType = intg(in, "entityType");
        f.entityId = lng(in, "entityId");
        return feedOut(s, r, me.id, f);
    }

    private static Object updateFeed(Store s, Req r) {
        Store.Feed f = feed(s, r, true);
        String text = str(r.body(), "text");
        if (f.type != 12 || text == null || text.trim().isEmpty()) throw badRequest("Only a post's text can change");
        f.text = text;
        f.modifiedDate = System.currentTimeMillis();
        return feedOut(s, r, f.userId, f);
    }

    private static Object removeFeed(Store s, Req r) {
        Store.Feed f = feed(s, r, true);
        f.deleted = true;
        f.modifiedDate = System.currentTimeMillis();
        return null;
    }

    private static Object like(Store s, Req r, boolean like) {
        Store.User me = r.me();
        Store.Feed f = feed(s, r, false);
        if (like) f.likes.putIfAbsent(me.id, System.currentTimeMillis());
        else f.likes.remove(me.id);
        f.modifiedDate = System.currentTimeMillis();
        return feedOut(s, r, me.id, f);
    }

    // ---- messages, notifications, dashboard ----

    private static Object sendMessage(Store s, Req r) {
        Store.User me = r.self("userId");
        JsonObject in = r.body();
        String text = str(in, "message");
        if (text == null || text.trim().isEmpty()) throw badRequest("The message is empty");
        Store.Message m = new Store.Message();
        for (Long id : lngs(in, "targetIds")) m.recipients.add(s.user(id).id);
        for (Long id : lngs(in, "targetGroupIds")) m.recipients.addAll(s.memberIds(s.group(id)));
        m.recipients.remove(me.id);
        if (m.recipients.isEmpty()) throw badRequest("No recipients");
        m.id = s.newId();
        m.senderId = me.id;
        m.text = text;
        m.createDate = System.currentTimeMillis();
        s.messages.put(m.id, m);
        return s.messageOutput(r.base(), me.id, m);
    }

    /** Likes on the user's feed items by others, one per item, newest liker first. */
    private static List<JsonObject> likeNotifications(Store s, Req r, Store.User me) {
        List<JsonObject> list = new ArrayList<>();
        for (Store.Feed f : s.feeds.values()) {
            if (f.userId != me.id || f.deleted) continue;
            List<JsonObject> likers = new ArrayList<>();
            long last = 0;
            for (Map.Entry<Long, Long> e : f.likes.entrySet()) {
                if (e.getKey() == me.id) continue;
                likers.add(0, s.userMini(r.base(), me.id, s.user(e.getKey()), null));
                last = Math.max(last, e.getValue());
            }
            if (likers.isEmpty()) continue;
            Store.Score score = f.scoreId == null ? null : s.scores.get(f.scoreId);
            list.add(o("date", t(last), "id", f.id, "isSeen", last <= me.notificationsSeen,
                    "missionIds", score == null ? null : score.missionIds, "notificationType", 100,
                    "subjectId", f.id, "subjectType", f.type == 10 ? 1 : 2, "triggerUsers", likers));
        }
        list.sort(Comparator.comparing((JsonObject x) -> x.get("date").getAsString()).reversed());
        return list;
    }

    private static List<JsonObject> pendingGroups(Store s, Req r, Store.User me) {
        List<JsonObject> list = new ArrayList<>();
        for (Store.Group g : s.groups.values()) if (s.status(g, me.id) == 1) list.add(s.groupMini(r.base(), me.id, g, weekScore(s, g)));
        return list;
    }

    private static Object notifications(Store s, Req r) {
        Store.User me = r.self("userId");
        List<JsonObject> badges = new ArrayList<>();
        for (Store.Badge b : s.badges.values()) if (b.userId == me.id) badges.add(0, s.badgeOutput(b));
        List<JsonObject> friends = new ArrayList<>();
        for (Long id : s.incomingRequests(me.id)) friends.add(s.userMini(r.base(), me.id, s.user(id), null));
        JsonObject out = o("badges", badges, "notifications", likeNotifications(s, r, me),
                "pendingChallenges", Scores.invitedChallenges(s, r, me), "pendingFriends", friends,
                "pendingGroups", pendingGroups(s, r, me));
        for (Store.Badge b : s.badges.values()) if (b.userId == me.id) b.seen = true;
        me.notificationsSeen = System.currentTimeMillis();
        return out;
    }

    private static Object dashboard(Store s, Req r) {
        Store.User me = r.self("userId");
        long since = r.qTime("oldestDate") != null ? r.qTime("oldestDate") : 0;
        List<JsonObject> messages = new ArrayList<>();
        for (Store.Message m : s.messages.values())
            if (m.recipients.contains(me.id) && m.createDate > since) messages.add(0, s.messageOutput(r.base(), me.id, m));
        int challenges = Scores.invitedChallenges(s, r, me).size();
        int friends = s.incomingRequests(me.id).size();
        int groups = pendingGroups(s, r, me).size();
        int badges = 0;
        for (Store.Badge b : s.badges.values()) if (b.userId == me.id && !b.seen) badges++;
        int unseen = 0;
        for (JsonObject n : likeNotifications(s, r, me)) if (!n.get("isSeen").getAsBoolean()) unseen++;
        JsonObject overview = o("pendingChallengeInviteCount", challenges, "pendingFriendInvitesCount", friends,
                "pendingGroupInvitesCount", groups, "unseenBadgeCount", badges, "unseenNotificationCount", unseen,
                "totalCount", challenges + friends + groups + badges + unseen);
        return o("challenges", Scores.challengeList(s, r, me, System.currentTimeMillis() - 10 * Store.DAY),
                "messages", messages, "notificationsOverview", overview);
    }

    /** Ids of the user's challenges and competitions still running after oldestDate, and invite counts. */
    private static Object menuStatus(Store s, Req r) {
        Store.User me = r.self("userId");
        long since = r.qTime("oldestDate") != null ? r.qTime("oldestDate") : 0;
        Set<Long> ids = new LinkedHashSet<>();
        for (JsonObject c : Scores.challengeList(s, r, me, since)) ids.add(Long.valueOf(c.get("challengeId").getAsString()));
        return o("challengeIds", new ArrayList<>(ids), "pendingFriendInvitesCount", s.incomingRequests(me.id).size(),
                "pendingGroupInvitesCount", pendingGroups(s, r, me).size());
    }
}
