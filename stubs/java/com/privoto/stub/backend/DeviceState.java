// Stands in for the per-device records of the app's own backend server (api.backend.example),
// which can't be had here. One DeviceState per deviceId lives in BackendServer's memory; every
// endpoint reads and changes it, and tests read its public fields.
package com.privoto.stub.backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class DeviceState {

    /** One like/follow/share done (by this device) or received (on this device's orders). */
    public static final class Action {
        public final String type;
        public final long time;

        public Action(String type, long time) {
            this.type = type;
            this.time = time;
        }
    }

    public final String deviceId;
    public int coins;
    /** This device's own code, handed to friends. */
    public final String invitingCode;
    /** The code this device redeemed ("" until then); once per device. */
    public String invitedCode = "";
    /** Devices that redeemed this device's code. */
    public final List<String> invitees = new ArrayList<>();
    public String username = "";
    public String gender = "";
    public String birthday = "";
    /** Last body of /v1/device/addInsInfo. */
    public JsonObject insInfo;
    public final Set<String> registrationTokens = new LinkedHashSet<>();
    public boolean loginCoinsGranted;
    public boolean freeViewsGranted;
    /** One-time rewards taken: "custom_ad:ID", "ad:ID", "rate_us", "share:SOURCE". */
    public final Set<String> rewardsTaken = new LinkedHashSet<>();
    /** Orders placed (newest last): {_id, viewOffer, remainingCount, tag, source, media, createdAt}. */
    public final List<JsonObject> orders = new ArrayList<>();
    /** _ids of feed tasks this device was credited for (they leave its feed). */
    public final Set<String> feedTasksDone = new LinkedHashSet<>();
    public final List<Action> actionsDone = new ArrayList<>();
    public final List<Action> actionsReceived = new ArrayList<>();
    /** Days checked in, ISO dates; the streak length and the last day. */
    public final List<String> checkIns = new ArrayList<>();
    public int checkInDays;
    public LocalDate lastCheckIn;
    /** Free ad spins granted by /v1/task/ad_turntable and not yet spun; ad _ids already used. */
    public int adSpins;
    public final Set<String> adTurntableIds = new LinkedHashSet<>();
    /** Prize indexes (0-7) won on the turntable. */
    public final List<Integer> turntableResults = new ArrayList<>();
    /** The data of each slot roll as answered. */
    public final List<JsonObject> slotResults = new ArrayList<>();
    public int freeSpins;
    public String freeToken = "";
    /** Leaderboard rewards: {_id, week, updatedat, username, currency, state, account}. */
    public final List<JsonObject> withdrawals = new ArrayList<>();
    public final List<JsonObject> feedback = new ArrayList<>();
    public final List<String> logs = new ArrayList<>();
    /** Payment intents created (their ids); none is ever paid. */
    public final List<String> paymentIntents = new ArrayList<>();
    /** Silent-follow _ids reported by /v1/feed/initFinish. */
    public final Set<String> silentFollowed = new LinkedHashSet<>();

    DeviceState(String deviceId, int coins) {
        this.deviceId = deviceId;
        this.coins = coins;
        this.invitingCode = BackendServer.md5(deviceId).substring(0, 8).toUpperCase();
    }

    public int getCoins() {
        return coins;
    }

    /** The name shown on leaderboards: the profile name, else the Instagram name, else a short id. */
    public String displayName() {
        if (!username.isEmpty()) return username;
        if (insInfo != null && insInfo.has("username")) return insInfo.get("username").getAsString();
        return "user-" + invitingCode.toLowerCase();
    }

    String picture() {
        return insInfo != null && insInfo.has("profile_pic_url") ? insInfo.get("profile_pic_url").getAsString() : "";
    }
}
