// Stands in for the reward part of the app's own backend server (api.backend.example), which can't
// be had here: login coins, invitation codes, ad/custom-ad/rate/share rewards, the daily check-in,
// the lucky turntable and the slot machine, with the amounts of the settings file.
package com.privoto.stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.privoto.stub.backend.BackendServer.Fail;
import com.privoto.stub.backend.BackendServer.Handler;
import com.privoto.stub.backend.BackendServer.Req;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.privoto.stub.backend.BackendServer.num;
import static com.privoto.stub.backend.BackendServer.str;

final class Tasks {

    /** Slot symbols as TigerAdapter draws them (W wild, F free-spin scatter), their weights, and the
     *  per-line pay of three of a kind (times the bet; four pay 3x that, five 10x). */
    private static final String[] SYMBOLS = {"9", "10", "J", "Q", "K", "W", "F"};
    private static final int[] WEIGHTS = {6, 6, 5, 4, 3, 1, 1};
    private static final int[] PAY = {3, 3, 4, 6, 10, 25};
    /** The 9 lines as board positions (reel + 5 * row; row 0 bottom, 1 middle, 2 top), in TigerLineView's order. */
    private static final int[][] LINES = {{10, 11, 12, 13, 14}, {5, 6, 7, 8, 9}, {0, 1, 2, 3, 4}, {10, 6, 2, 8, 14},
            {0, 6, 12, 8, 4}, {5, 11, 12, 13, 9}, {5, 1, 2, 3, 9}, {10, 11, 7, 3, 4}, {0, 1, 7, 13, 14}};

    private final BackendServer s;

    Tasks(BackendServer s) {
        this.s = s;
    }

    void register(Map<String, Handler> routes) {
        routes.put("GET v1/task/free_coins", this::loginCoins);
        routes.put("POST v1/InviteCode", this::inviteCode);
        routes.put("POST v1/task/custom_ad", r -> {
            String id = r.str("id");
            BackendServer.checkSig(r, id, "42", r.str("checksum"));
            return once(r, "custom_ad:" + id, num(find(s.settings.getAsJsonArray("custom_ad_tasks"), "id", id), "reward"));
        });
        routes.put("POST v1/task/ad", r -> {
            BackendServer.checkSig(r, r.form("id"), "42", r.form("checksum"));
            return once(r, "ad:" + r.form("id"), num(s.settings.getAsJsonObject("ad_task"), "reward"));
        });
        routes.put("GET v1/task/rate_us", r -> once(r, "rate_us", num(s.settings.getAsJsonObject("rate_task"), "reward")));
        routes.put("GET v1/task/share", r -> once(r, "share:" + r.q("source"),
                num(find(s.settings.getAsJsonArray("share_task"), "source", r.q("source")), "reward")));
        routes.put("GET v1/task/daily_check_in", this::checkIn);
        routes.put("GET v1/task/daily_check_in/progress", this::checkInProgress);
        routes.put("GET v1/task/turntableState", r -> {
            JsonObject state = new JsonObject();
            state.addProperty("type", "coin");
            state.addProperty("state", r.dev.adSpins > 0 ? "on" : "off");
            return state;
        });
        routes.put("POST v1/task/ad_turntable", r -> {
            BackendServer.checkSig(r, r.str("_id"), "finishAdTurntable42", r.str("checksum"));
            if (!r.dev.adTurntableIds.add(r.str("_id"))) throw new Fail(400, "This ad was already counted");
            r.dev.adSpins++;
            return "You got a free spin";
        });
        routes.put("POST v1/task/turntable", this::turntable);
        routes.put("POST v1/slot/roll", this::slot);
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        throw new Fail(400, "Unknown task: " + value);
    }

    /** Credits a reward the device may take only once. */
    private static String once(Req r, String key, int reward) {
        if (!r.dev.rewardsTaken.add(key)) throw new Fail(400, "This reward was already taken");
        r.dev.coins += reward;
        return "You got " + reward + " coins";
    }

    /** Credits the login reward once; later logins are welcomed without coins. */
    private Object loginCoins(Req r) {
        if (r.dev.loginCoinsGranted) return "Welcome back";
        r.dev.loginCoinsGranted = true;
        int reward = num(s.backend, "login_reward");
        r.dev.coins += reward;
        return "You got " + reward + " coins for logging in";
    }

    /** Redeems another device's invitingCode, or a code of the settings' backend.invite_codes, once per device. */
    private Object inviteCode(Req r) {
        String code = r.str("inviteCode");
        BackendServer.checkSig(r, code, "42", r.str("checksum"));
        if (!r.dev.invitedCode.isEmpty()) throw new Fail(400, "You have already used an invitation code");
        if (code.equalsIgnoreCase(r.dev.invitingCode)) throw new Fail(400, "You can't use your own code");
        DeviceState inviter = null;
        for (DeviceState d : s.devices()) if (code.equalsIgnoreCase(d.invitingCode)) inviter = d;
        boolean known = false;
        for (JsonElement c : s.backend.getAsJsonArray("invite_codes")) known |= code.equalsIgnoreCase(c.getAsString());
        if (inviter == null && !known) throw new Fail(400, "This invitation code is not valid");
        JsonObject task = s.settings.getAsJsonObject("invite_task");
        r.dev.invitedCode = code;
        r.dev.coins += num(task, "reward");
        if (inviter != null && inviter.invitees.size() < num(task, "limit")) {
            inviter.invitees.add(r.dev.deviceId);
            inviter.coins += num(task, "reward");
        }
        return "You got " + num(task, "reward") + " coins";
    }

    /** One check-in a day; the streak's day (1..n, then again from 1) pays checkin_rewards[day-1]. */
    private Object checkIn(Req r) {
        DeviceState d = r.dev;
        LocalDate today = s.today();
        if (today.equals(d.lastCheckIn)) throw new Fail(400, "You have already checked in today");
        JsonArray rewards = s.settings.getAsJsonArray("checkin_rewards");
        boolean streak = today.minusDays(1).equals(d.lastCheckIn) && d.checkInDays < rewards.size();
        d.checkInDays = streak ? d.checkInDays + 1 : 1;
        d.lastCheckIn = today;
        d.checkIns.add(today.toString());
        int reward = num(rewards.get(d.checkInDays - 1).getAsJsonObject(), "reward");
        d.coins += reward;
        return "You got " + reward + " coins";
    }

    /** Days of the running streak and the seconds until the next check-in (0: it can be done now). */
    private Object checkInProgress(Req r) {
        DeviceState d = r.dev;
        LocalDate today = s.today();
        boolean running = today.equals(d.lastCheckIn) || today.minusDays(1).equals(d.lastCheckIn)
                && d.checkInDays < s.settings.getAsJsonArray("checkin_rewards").size();
        JsonObject progress = new JsonObject();
        progress.addProperty("days", running ? d.checkInDays : 0);
        long midnight = today.plusDays(1).atStartOfDay(s.clock.getZone()).toInstant().toEpochMilli();
        progress.addProperty("countdown", today.equals(d.lastCheckIn) ? Duration.ofMillis(midnight - s.now()).getSeconds() : 0);
        return progress;
    }

    /** A coin spin costs turntable_task.coin.effect, an ad spin uses one granted by ad_turntable; the
     *  prize index 0-7 (small prizes likelier) pays turntable[index].count. */
    private Object turntable(Req r) {
        JsonObject coin = s.settings.getAsJsonObject("turntable_task").getAsJsonObject("coin");
        String type = r.form("type");
        if ("coin".equals(type)) {
            int cost = num(coin, "effect");
            if (r.dev.coins < cost) throw new Fail(400, "Not enough coins: a spin costs " + cost);
            r.dev.coins -= cost;
        } else if ("ad".equals(type)) {
            if (r.dev.adSpins <= 0) throw new Fail(400, "Watch an ad first to get a free spin");
            r.dev.adSpins--;
        } else if ("iap".equals(type)) {
            throw new Fail(402, "Unpaid: the paid spin was not bought");
        } else {
            throw new Fail(400, "Unknown spin type: " + type);
        }
        JsonArray wheel = coin.getAsJsonArray("turntable");
        double[] weights = new double[wheel.size()];
        double sum = 0;
        for (int i = 0; i < weights.length; i++) sum += weights[i] = 1.0 / Math.max(1, num(wheel.get(i).getAsJsonObject(), "count"));
        int index = 0;
        for (double x = s.random.nextDouble() * sum; index < weights.length - 1 && (x -= weights[index]) >= 0; ) index++;
        int prize = num(wheel.get(index).getAsJsonObject(), "count");
        r.dev.coins += prize;
        r.dev.turntableResults.add(index);
        JsonObject result = new JsonObject();
        result.addProperty("index", index);
        result.addProperty("description", "You won " + prize + " coins!");
        return result;
    }

    /** Rolls 15 symbols; pays every winning line among the first `line` ones; three or more F give
     *  10/15/20 free spins, played with the freeToken instead of coins. */
    private Object slot(Req r) {
        DeviceState d = r.dev;
        int bet = r.num("bet");
        int lines = r.num("line");
        String token = r.str("token");
        if (bet < 1 || lines < 1 || lines > LINES.length) throw new Fail(400, "Bad bet or line count");
        if (!token.isEmpty() && (d.freeSpins <= 0 || !token.equals(d.freeToken))) throw new Fail(400, "No free spin for this token");
        if (token.isEmpty() && bet * lines > d.coins) throw new Fail(400, "Not enough coins: the bet is " + bet * lines + ", you have " + d.coins);
        if (token.isEmpty()) d.coins -= bet * lines;
        else d.freeSpins--;
        String[] board = new String[15];
        JsonArray results = new JsonArray();
        for (int i = 0; i < board.length; i++) {
            int x = s.random.nextInt(26);
            int k = 0;
            while ((x -= WEIGHTS[k]) >= 0) k++;
            board[i] = SYMBOLS[k];
            results.add(board[i]);
        }
        JsonArray lucky = new JsonArray();
        int total = 0;
        for (int l = 0; l < lines; l++) {
            String symbol = "W";
            StringBuilder positions = new StringBuilder();
            int run = 0;
            for (int p : LINES[l]) {
                String c = board[p];
                if ("F".equals(c) || !"W".equals(c) && !"W".equals(symbol) && !symbol.equals(c)) break;
                if (!"W".equals(c)) symbol = c;
                positions.append(run++ == 0 ? "" : " ").append(p);
            }
            if (run < 3) continue;
            int pay = PAY[Arrays.asList(SYMBOLS).indexOf(symbol)];
            total += bet * pay * (run == 3 ? 1 : run == 4 ? 3 : 10);
            JsonObject win = new JsonObject();
            win.addProperty("lineNum", l);
            win.addProperty("luckyElementsIndex", positions.toString());
            lucky.add(win);
        }
        List<Integer> scatters = new ArrayList<>();
        for (int i = 0; i < board.length; i++) if ("F".equals(board[i])) scatters.add(i);
        JsonArray freeIndexes = new JsonArray();
        if (scatters.size() >= 3) {
            d.freeSpins += scatters.size() == 3 ? 10 : scatters.size() == 4 ? 15 : 20;
            for (int i : scatters) freeIndexes.add(i);
        }
        if (d.freeSpins == 0) d.freeToken = "";
        else if (d.freeToken.isEmpty()) d.freeToken = s.hex(16);
        d.coins += total;
        JsonObject data = new JsonObject();
        data.add("results", results);
        data.addProperty("freeTimes", d.freeSpins);
        data.addProperty("freeToken", d.freeToken);
        data.add("luckyLines", lucky);
        data.add("freeSpinIndexes", freeIndexes);
        data.addProperty("totalAwards", total);
        d.slotResults.add(data);
        return BackendServer.raw(data);
    }
}
