/*
 * Declares the asynchronous calls the app's data layer offers to the rest of the code. Every
 * method returns void and passes its outcome to the object given to it. Most take an Observer
 * typed with a BaseBean wrapper around the payload, a few take an Observer of a bare response
 * type, and getJsFile takes an OkHttp Callback instead. Request data arrives either as a request
 * bean from the bean.request package or as loose String, int and boolean arguments. Several
 * operations come as overload pairs where the longer form adds one trailing argument.
 */
package com.privoto.pro.data;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.privoto.pro.data.bean.reponse.AppSettings;
import com.privoto.pro.data.bean.reponse.CheckInProgress;
import com.privoto.pro.data.bean.reponse.CoinsResponse;
import com.privoto.pro.data.bean.reponse.Contributor;
import com.privoto.pro.data.bean.reponse.FeedTask;
import com.privoto.pro.data.bean.reponse.InsUserInfo;
import com.privoto.pro.data.bean.reponse.NewAppSettings;
import com.privoto.pro.data.bean.reponse.Order;
import com.privoto.pro.data.bean.reponse.PaymentRes;
import com.privoto.pro.data.bean.reponse.Popular;
import com.privoto.pro.data.bean.reponse.SilentFollowBean;
import com.privoto.pro.data.bean.reponse.TigerRes;
import com.privoto.pro.data.bean.reponse.TurnTableResult;
import com.privoto.pro.data.bean.reponse.TurnTableState;
import com.privoto.pro.data.bean.reponse.Withdraw;
import com.privoto.pro.data.bean.request.CustomService;
import com.privoto.pro.data.bean.request.FeedBody;
import com.privoto.pro.data.bean.request.GPCoins;
import com.privoto.pro.data.bean.request.GPViews;
import com.privoto.pro.data.bean.request.GetFreeView;
import com.privoto.pro.data.bean.request.GetSilentFollowList;
import com.privoto.pro.data.bean.request.InitFinish;
import com.privoto.pro.data.bean.request.Log;
import com.privoto.pro.data.bean.request.PaymentCBRequest;
import com.privoto.pro.data.bean.request.PaymentRequest;
import com.privoto.pro.data.bean.request.PaypalRequest;
import com.privoto.pro.data.bean.request.TigerBody;
import com.privoto.pro.data.bean.request.WithdrawBody;
import com.privoto.pro.entity.UserAddInfo;

import java.util.List;

import okhttp3.Callback;

public interface IRepository {

    /**
     * Results come back through the observer rather than as a return value, so any follow-up work
     * has to live in the observer.
     */
    void getInitFinish(Observer<BaseBean<String>> observer, InitFinish request);

    void getLoginCoin(Observer<BaseBean<String>> observer);

    /**
     * Overload pair: this form adds a trailing tag String, and the next one leaves it out.
     */
    void getFreeViews(Observer<BaseBean<String>> observer, GetFreeView request, String tag);

    void getFreeViews(Observer<BaseBean<String>> observer, GetFreeView request);

    void customAdCallback(Observer<BaseBean<String>> observer, String adConfigId);

    void customService(Observer<BaseBean<String>> observer, CustomService request);

    void gpViews(Observer<BaseBean<String>> observer, GPViews request);

    void gpCoins(Observer<BaseBean<String>> observer, GPCoins request);

    void getFeedByTag(Observer<BaseBean<List<FeedTask>>> observer, String tag);

    /**
     * Takes the same tag argument as getFeedByTag plus a boolean flag, and yields the same
     * BaseBean-wrapped list of FeedTask items.
     */
    void initFeedByTag(Observer<BaseBean<List<FeedTask>>> observer, String tag,  boolean hashFreeTask);

    /**
     * Takes a pageToken String beside the tag, and the observer again receives a BaseBean wrapping
     * a list of FeedTask.
     */
    void getMoreFeedByTag(Observer<BaseBean<List<FeedTask>>> observer, String tag, String pageToken);

    /**
     * The count is passed as a String, not a number; the overload below appends a channel String.
     */
    void buyView(Observer<BaseBean<String>> observer, String tag, String num, String name, FeedTask.Media media);

    void buyView(Observer<BaseBean<String>> observer, String tag, String num, String name, FeedTask.Media media, String channel);

    void buyInsView(Observer<BaseBean<String>> observer, String tag, String num, FeedTask.Media media);

    void buyFbView(Observer<BaseBean<String>> observer, String tag, String num, FeedTask.Media media);

    /**
     * Unlike the other buy methods, it takes an int commodityId as its final argument.
     */
    void buyViewsByCommodity(Observer<BaseBean<String>> observer, String tag, String num, String name, FeedTask.Media media, int commodityId);

    void buyViewsByCash(Observer<BaseBean<String>> observer, String tag, String num, String name, FeedTask.Media media);

    void buyViewsByCash(Observer<BaseBean<String>> observer, String tag, String num, String name, FeedTask.Media media, String channel);

    void shareCallback(Observer<BaseBean<String>> observer, String feedTask);

    /**
     * Its observer receives the response type directly, without a BaseBean wrapper.
     * leaderBoardPopular, leaderBoardContributor, both withdrawRecord overloads and
     * createPaymentIntent do the same.
     */
    void tigerRoll(Observer<TigerRes> observer, TigerBody tigerBody);

    void feedShareCallback(Observer<BaseBean<String>> observer, FeedBody feedBody);

    void inviteCode(Observer<BaseBean<String>> observer, String code);

    void getNewAppSetting(Observer<BaseBean<NewAppSettings>> observer);

    void getAppSetting(Observer<BaseBean<AppSettings>> observer);

    void getPayPalToken(Observer<BaseBean<String>> observer);

    void getPayPalCheckouts(Observer<BaseBean<String>> observer, PaypalRequest request);

    void withdraw(Observer<BaseBean<String>> observer, WithdrawBody withdrawBody);

    void leaderBoardPopular(Observer<Popular> observer);

    void leaderBoardContributor(Observer<Contributor> observer);

    void withdrawRecord(Observer<Withdraw> observer);

    /**
     * The filters are passed as two Strings, pay and status; the result is a BaseBean wrapping a
     * list of Order.
     */
    void getOrders(Observer<BaseBean<List<Order>>> observer, String pay, String status);

    void createPaymentIntent(Observer<PaymentRes> observer, PaymentRequest request);

    void paymentCallback(Observer<BaseBean<String>> observer, PaymentCBRequest request);

    void googlePayCallBack(Observer<BaseBean<String>> observer, PaymentRequest request);

    void rateUsCallback(Observer<BaseBean<String>> observer);

    void checkIn(Observer<BaseBean<String>> observer);

    void getCheckInProgress(Observer<BaseBean<CheckInProgress>> observer);

    void getCoinNum(Observer<BaseBean<CoinsResponse>> observer);

    void adCallback(Observer<BaseBean<String>> observer, String installReferrer, String googleId);

    /**
     * The overload below takes the same arguments plus a trailing imgUrl String.
     */
    void callFeedBack(Observer<BaseBean<String>> observer, String authorId, String postId, String title, boolean isSuccess);

    void callFeedBack(Observer<BaseBean<String>> observer, String authorId, String postId, String title, boolean isSuccess, String imgUrl);

    void adTurnTable(Observer<BaseBean<String>> observer);

    void endTurnTable(Observer<BaseBean<TurnTableResult>> observer, String adConfigId);

    void getTurnTableState(Observer<BaseBean<TurnTableState>> observer);

    void postInsUserInfo(Observer<BaseBean<String>> observer, InsUserInfo insUserInfo);

    void addDeviceInfo(Observer<BaseBean<String>> observer, UserAddInfo userAddInfo);

    /**
     * Uses the same observer type as the no-argument withdrawRecord, with an extra token String.
     */
    void withdrawRecord(Observer<Withdraw> observer, String token);

    void getSlientFollowList(Observer<BaseBean<List<SilentFollowBean>>> observer, GetSilentFollowList getSilentFollowList);

    void addRegistrationToken(Observer<BaseBean<String>> observer, String registerId);

    void removeRegistrationToken(Observer<BaseBean<String>> observer, String registerId);

    /**
     * The observer here is typed with a plain String rather than a BaseBean.
     */
    void log(Observer<String> observer, Log log);

    /**
     * Takes a URL and an OkHttp Callback, so the response is handled through OkHttp's onResponse
     * and onFailure instead of an Observer.
     */
    void getJsFile(String url, Callback callback);
}
