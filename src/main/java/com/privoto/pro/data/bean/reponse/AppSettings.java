/*
 * Gathers app-wide flags, tips, ad ids, the user, offers and every task definition into one
 * serializable object of public fields with no logic, so a single instance carries the whole
 * configuration.
 */
package com.privoto.pro.data.bean.reponse;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AppSettings implements Serializable {
    /**
     * Set to false explicitly like isFreeAdButtonInvisiable below; the other booleans are false by
     * default, so an unset flag reads the same as an explicit false.
     */
    public boolean online = false;
    public boolean guide;
    public List<String> guideUrls;
    public boolean isFreeAdButtonInvisiable = false;
    public boolean isUseToken;
    public String noLoginTip;
    public String inviteTip;
    public String jsUrl;
    public int lotteryPopAdCount;
    public int buyPopAdCount;
    /**
     * Keys and values are plain strings; looking up an absent key with Map.get returns null.
     */
    public Map<String, String> ads;
    public User user;
    public List<Commodity> commodities;
    public List<CustomAdTask> custom_ad_tasks;
    public AdTask ad_task;
    public FinishProfileTask finish_profile_task;
    public RateTask rate_task;
    public List<ShareTask> share_task;
    public InviteTask invite_task;

    public DailyCheckTask daily_check_task;

    public TurnTableTask turntable_task;
    public NewUserTask new_user_task;
    public List<CoinOffer> coin_offers;
    public List<ViewOffer> view_offers;

    public UnitPrice price;

    public List<CheckinReward> checkin_rewards;

    public List<String> tags;
}
