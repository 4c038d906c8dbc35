// Stands in for the feed, order and leaderboard part of the app's own backend server
// (api.backend.example), which can't be had here. Feed tasks are the seed tasks of
// stubs/data/feed.json plus one task per order placed by a device; other devices earn the task's
// coins by liking, following or sharing, which also counts down the order and fills the weekly
// leaderboards.
package com.privoto.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.privoto.stub.backend.BackendServer.Fail;
import com.privoto.stub.backend.BackendServer.Handler;
import com.privoto.stub.backend.BackendServer.Req;

import java.time.DayOfWeek;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.privoto.stub.backend.BackendServer.num;
import static com.privoto.stub.backend.BackendServer.str;

final class Feed {

    private static final int PAGE = 10;

    private final BackendServer s;
    /** Every task ever listed, oldest first; a used-up task stays so that lastId still pages past it. */
    private final List<JsonObject> tasks = new ArrayList<>();
    private final Map<String, JsonObject> orderByTask = new HashMap<>();

    Feed(BackendServer s, JsonArray seed) {
        this.s = s;
        for (JsonElement t : seed) tasks.add(t.getAsJsonObject());
    }

    void register(Map<String, Handler> routes) {
        routes.put("GET v1/feed", r -> page(newestFirst(tasks), r.q("lastId"), t -> visible(t, r)));
        routes.put("POST v1/feed", r -> act(r, r.str("type")));
        routes.put("POST v1/feed/share", r -> act(r, "share"));
        routes.put("POST v1/buy/view", this::buyView);
        routes.put("POST v1/task/free_views", this::freeViews);
        routes.put("GET v1/orders", r -> page(newestFirst(r.dev.orders), r.q("lastId"), o -> true));
        routes.put("POST v1/feed/init", this::silentFollowList);
        routes.put("POST v1/feed/initFinish", r -> {
            for (JsonElement id : r.obj().getAsJsonArray("_ids")) r.dev.silentFollowed.add(id.getAsString());
            return "Done";
        });
        routes.put("GET v1/leaderboard/contributor", r -> {
            JsonObject data = board(r.dev, false);
            data.addProperty("deadline", weekStart(-1));
            data.add("user", s.user(r.dev));
            data.add("lastWeek", entry(r.dev, false, 1, ranking(false, 1)));
            JsonObject out = new JsonObject();
            out.addProperty("code", 0);
            out.addProperty("now", Instant.now(s.clock).toString());
            out.add("data", data);
            out.addProperty("version", "1");
            return new BackendServer.Raw(200, BackendServer.JSON, out.toString());
        });
        routes.put("GET v1/leaderboard/popular", r -> BackendServer.raw(board(r.dev, true)));
        routes.put("GET v1/withdrawal/history", r -> {
            settle(r.dev);
            return BackendServer.raw(page(newestFirst(r.dev.withdrawals), r.q("lastId"), w -> true));
        });
        routes.put("POST v1/withdrawal", this::withdraw);
    }

    private boolean visible(JsonObject task, Req r) {
        String tag = r.q("tag");
        return !str(task, "deviceId").equals(r.dev.deviceId) && !r.dev.feedTasksDone.contains(str(task, "_id"))
                && remaining(task) > 0 && (tag.isEmpty() || str(task, "tag").isEmpty() || tag.equals(str(task, "tag")));
    }

    private static int remaining(JsonObject task) {
        return num(task, "total") - num(task, "count");
    }

    private static List<JsonObject> newestFirst(List<JsonObject> items) {
        List<JsonObject> list = new ArrayList<>(items);
        Collections.reverse(list);
        return list;
    }

    /** Up to PAGE kept items after the one whose _id is lastId (from the start when there is none). */
    private static JsonArray page(List<JsonObject> items, String lastId, Predicate<JsonObject> keep) {
        int from = 0;
        for (int i = 0; i < items.size() && !lastId.isEmpty(); i++) {
            if (lastId.equals(str(items.get(i), "_id"))) from = i + 1;
        }
        JsonArray out = new JsonArray();
        for (int i = from; i < items.size() && out.size() < PAGE; i++) {
            if (keep.test(items.get(i))) out.add(items.get(i));
        }
        return out;
    }

    /** A like, follow or share of a task: credits its coins once per device and takes it off that device's feed. */
    private Object act(Req r, String type) {
        String id = r.str("_id");
        BackendServer.checkSig(r, id + r.str("source"), "42", r.str("checksum"));
        if (!"like".equals(type) && !"follow".equals(type) && !"share".equals(type)) throw new Fail(400, "Unknown action: " + type);
        JsonObject task = null;
        for (JsonObject t : tasks) if (id.equals(str(t, "_id"))) task = t;
        if (task == null || remaining(task) <= 0) throw new Fail(404, "This task is no longer available");
        if (str(task, "deviceId").equals(r.dev.deviceId)) throw new Fail(400, "This is your own post");
        if (r.dev.feedTasksDone.contains(id)) throw new Fail(400, "You have already done this task");
        long now = s.now();
        long today = 0;
        for (DeviceState.Action a : r.dev.actionsDone) {
            if (Instant.ofEpochMilli(a.time).atZone(s.clock.getZone()).toLocalDate().equals(s.today())) today++;
        }
        if (today >= num(s.backend, "daily_action_limit")) {
            throw new Fail(400, "Daily limit reached\nCome back tomorrow for new tasks");
        }
        r.dev.feedTasksDone.add(id);
        int coins = num(task, "coins");
        r.dev.coins += coins;
        r.dev.actionsDone.add(new DeviceState.Action(type, now));
        s.device(str(task, "deviceId")).actionsReceived.add(new DeviceState.Action(type, now));
        task.addProperty("count", num(task, "count") + 1);
        task.addProperty("updatedAt", Instant.ofEpochMilli(now).toString());
        JsonObject order = orderByTask.get(id);
        if (order != null) order.addProperty("remainingCount", remaining(task));
        return "+" + coins + " coins";
    }

    private Object buyView(Req r) {
        String offerId = r.str("offerId");
        JsonObject offer = null;
        for (JsonElement o : s.settings.getAsJsonArray("view_offers")) {
            if (!offerId.isEmpty() && offerId.equals(str(o.getAsJsonObject(), "offer_id"))) offer = o.getAsJsonObject();
        }
        if (offer == null) throw new Fail(400, "Unknown offer: " + offerId);
        if ("iap".equals(str(offer, "type"))) throw new Fail(402, "Unpaid: this offer is bought with money");
        int cost = num(offer, "coins");
        if (r.dev.coins < cost) throw new Fail(400, "Not enough coins: the offer costs " + cost + ", you have " + r.dev.coins);
        r.dev.coins -= cost;
        order(r, offer);
        return "Your order is placed";
    }

    private Object freeViews(Req r) {
        if (r.dev.freeViewsGranted) throw new Fail(400, "The free views were already claimed on this device");
        JsonObject offer = null;
        for (JsonElement o : s.settings.getAsJsonArray("view_offers")) {
            if (str(o.getAsJsonObject(), "offer_id").isEmpty()) offer = o.getAsJsonObject();
        }
        order(r, offer);
        r.dev.freeViewsGranted = true;
        return "Your free views are on the way";
    }

    /** Records the order and puts its task in the other devices' feed. */
    private void order(Req r, JsonObject offer) {
        String id = s.hex(24);
        String now = Instant.ofEpochMilli(s.now()).toString();
        JsonObject media = r.obj().get("media") instanceof JsonObject ? r.obj().getAsJsonObject("media") : new JsonObject();
        JsonObject viewOffer = offer.deepCopy();
        if (str(viewOffer, "iap").isEmpty()) viewOffer.addProperty("iap", num(offer, "coins") == 0 ? "Free" : num(offer, "coins") + " coins");
        int total = num(offer, "follow") + num(offer, "like");
        JsonObject order = new JsonObject();
        order.addProperty("_id", id);
        order.add("viewOffer", viewOffer);
        order.addProperty("remainingCount", total);
        order.addProperty("tag", r.str("tag"));
        order.addProperty("source", r.str("source"));
        order.addProperty("pk", r.str("pk"));
        order.add("media", media);
        order.addProperty("createdAt", now);
        r.dev.orders.add(order);
        JsonObject task = new JsonObject();
        task.addProperty("_id", id);
        task.addProperty("bundleId", r.bundleId);
        task.addProperty("count", 0);
        task.addProperty("coins", num(s.backend, "feed_task_coins"));
        task.addProperty("type", num(offer, "follow") > 0 ? "follow" : "like");
        task.addProperty("total", total);
        task.addProperty("source", r.str("source"));
        task.addProperty("tag", r.str("tag"));
        task.addProperty("slient", false);
        task.addProperty("deviceId", r.dev.deviceId);
        task.addProperty("feedUrl", str(media, "postUrl"));
        task.addProperty("postUrl", str(media, "postUrl"));
        task.addProperty("createdAt", now);
        task.addProperty("updatedAt", now);
        task.add("media", media);
        tasks.add(task);
        orderByTask.put(id, order);
    }

    /** Accounts of stubs/data/accounts.json not yet reported followed, at most count of them. */
    private Object silentFollowList(Req r) {
        int count = r.num("count");
        JsonArray out = new JsonArray();
        for (JsonElement a : s.accounts) {
            if ((count <= 0 || out.size() < count) && !r.dev.silentFollowed.contains(str(a.getAsJsonObject(), "pk"))) out.add(a);
        }
        return out;
    }

    /** Epoch ms of the Monday 00:00 that starts the week weeksAgo weeks back (-1: the next week). */
    private long weekStart(int weeksAgo) {
        return s.today().with(DayOfWeek.MONDAY).minusWeeks(weeksAgo).atStartOfDay(s.clock.getZone()).toInstant().toEpochMilli();
    }

    /** {follows, likes} done (or received) in that week. */
    private int[] tally(DeviceState d, boolean received, int weeksAgo) {
        long from = weekStart(weeksAgo);
        long to = weekStart(weeksAgo - 1);
        int[] counts = new int[2];
        for (DeviceState.Action a : received ? d.actionsReceived : d.actionsDone) {
            if (a.time >= from && a.time < to && "follow".equals(a.type)) counts[0]++;
            if (a.time >= from && a.time < to && "like".equals(a.type)) counts[1]++;
        }
        return counts;
    }

    private List<DeviceState> ranking(boolean received, int weeksAgo) {
        List<DeviceState> list = new ArrayList<>();
        for (DeviceState d : s.devices()) {
            int[] c = tally(d, received, weeksAgo);
            if (c[0] + c[1] > 0) list.add(d);
        }
        list.sort((a, b) -> {
            int[] ca = tally(a, received, weeksAgo);
            int[] cb = tally(b, received, weeksAgo);
            return (cb[0] + cb[1]) - (ca[0] + ca[1]);
        });
        return list;
    }

    /** A leaderboard row: rank (0 = unranked), counts, prize, picture and name. */
    private JsonObject entry(DeviceState d, boolean received, int weeksAgo, List<DeviceState> ranking) {
        int[] c = tally(d, received, weeksAgo);
        JsonObject e = new JsonObject();
        e.addProperty("no", ranking.indexOf(d) + 1);
        e.addProperty("followCount", c[0]);
        e.addProperty("likeCount", c[1]);
        e.addProperty("withdraw", prize(ranking.indexOf(d) + 1));
        e.addProperty("profile_pic_url", d.picture());
        e.addProperty("username", d.displayName());
        return e;
    }

    /** This week's board: contributors by likes/follows done, or popular devices by those received. */
    private JsonObject board(DeviceState dev, boolean received) {
        List<DeviceState> ranking = ranking(received, 0);
        JsonArray rows = new JsonArray();
        for (int i = 0; i < ranking.size() && i < 50; i++) rows.add(entry(ranking.get(i), received, 0, ranking));
        JsonObject data = new JsonObject();
        data.add("thisWeek", entry(dev, received, 0, ranking));
        data.add("ranking", rows);
        return data;
    }

    private String prize(int no) {
        JsonArray prizes = s.backend.getAsJsonArray("leaderboard_prizes");
        return no >= 1 && no <= prizes.size() ? prizes.get(no - 1).getAsString() : "";
    }

    /** Adds last week's contributor prize, once, as a record to withdraw. */
    private void settle(DeviceState d) {
        String week = s.today().with(DayOfWeek.MONDAY).minusWeeks(1).toString();
        String prize = prize(ranking(false, 1).indexOf(d) + 1);
        for (JsonObject w : d.withdrawals) if (week.equals(str(w, "week"))) return;
        if (prize.isEmpty()) return;
        JsonObject w = new JsonObject();
        w.addProperty("_id", s.hex(24));
        w.addProperty("week", week);
        w.addProperty("updatedat", s.now());
        w.addProperty("username", d.displayName());
        w.addProperty("currency", prize);
        w.addProperty("state", "withdraw");
        d.withdrawals.add(w);
    }

    private Object withdraw(Req r) {
        settle(r.dev);
        int n = 0;
        for (JsonObject w : r.dev.withdrawals) {
            if (!"withdraw".equals(str(w, "state"))) continue;
            w.addProperty("state", "pending");
            w.addProperty("account", r.str("account"));
            w.addProperty("type", r.str("type"));
            w.addProperty("updatedat", s.now());
            n++;
        }
        if (n == 0) throw new Fail(400, "There is nothing to withdraw");
        return "Your withdrawal request was received";
    }
}
