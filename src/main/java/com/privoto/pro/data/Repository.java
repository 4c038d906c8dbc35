/*
 * Repository is a single shared object that gives the app one place to make its server calls,
 * using Retrofit-style service interfaces obtained from NetHttpApi, plus one from PayPalApi. Each
 * public method builds or forwards a request body and subscribes the caller's Observer. The work
 * runs on the RxJava io scheduler and results come back on the Android main thread. Several calls
 * attach a signature made by hashing the device id, package name, request values and a fixed
 * suffix. Many calls also record a Umeng analytics event named after the call. getJsFile is the
 * exception: it fetches a URL directly with its own OkHttp client.
 */
package com.privoto.pro.data;

import android.content.Context;

import com.syridex.common.CommonApplication;
import com.syridex.common.net.BaseBean;
import com.syridex.common.net.NetHttpApi;
import com.syridex.common.net.Observer;
import com.syridex.common.util.DeviceUtils;
import com.syridex.common.util.LoginStateStore;
import com.syridex.common.util.Md5Utils;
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
import com.privoto.pro.data.bean.request.AdTurnTable;
import com.privoto.pro.data.bean.request.BuyView;
import com.privoto.pro.data.bean.request.BuyViewByCash;
import com.privoto.pro.data.bean.request.CustomAd;
import com.privoto.pro.data.bean.request.CustomService;
import com.privoto.pro.data.bean.request.FeedBody;
import com.privoto.pro.data.bean.request.GPCoins;
import com.privoto.pro.data.bean.request.GPViews;
import com.privoto.pro.data.bean.request.GetFreeView;
import com.privoto.pro.data.bean.request.GetSilentFollowList;
import com.privoto.pro.data.bean.request.InitFinish;
import com.privoto.pro.data.bean.request.InviteCode;
import com.privoto.pro.data.bean.request.Log;
import com.privoto.pro.data.bean.request.PaymentCBRequest;
import com.privoto.pro.data.bean.request.PaymentRequest;
import com.privoto.pro.data.bean.request.PaypalRequest;
import com.privoto.pro.data.bean.request.TigerBody;
import com.privoto.pro.data.bean.request.WithdrawBody;
import com.privoto.pro.data.services.AppSettingService;
import com.privoto.pro.data.services.BuyService;
import com.privoto.pro.data.services.FeedService;
import com.privoto.pro.data.services.GPService;
import com.privoto.pro.data.services.InsService;
import com.privoto.pro.data.services.LeaderBoardService;
import com.privoto.pro.data.services.LogService;
import com.privoto.pro.data.services.OrderService;
import com.privoto.pro.data.services.PayPalService;
import com.privoto.pro.data.services.ShareService;
import com.privoto.pro.data.services.TaskService;
import com.privoto.pro.data.services.TigerService;
import com.privoto.pro.entity.UserAddInfo;

import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements IRepository. Callers reach it through getInstacne rather than a constructor, so all
 * of them share the same service instances and context.
 */
public class Repository implements IRepository {

    private AppSettingService mAppSettingService;
    private BuyService mBuyService;
    private FeedService mFeedService;
    private LogService mLogService;
    private OrderService mOrderService;
    private TaskService mTaskService;
    private ShareService mShareService;
    /**
     * Unlike the other services, this one comes from PayPalApi rather than NetHttpApi, so its
     * requests go through that separate client.
     */
    private PayPalService payPalService;
    private GPService gpService;
    private LeaderBoardService leaderBoardService;
    private InsService insService;
    private TigerService tigerService;
    /**
     * Set on the first getInstacne call that finds it null, and returned to every later caller.
     */
    private static Repository INSTANCE;

    /**
     * The application context from CommonApplication, not an Activity, so holding it in a static
     * singleton does not tie up any screen. It is used for LoginStateStore reads and analytics
     * events.
     */
    private Context mContext;

    /**
     * Private so that instances are made only through getInstacne. It needs
     * CommonApplication.getInstance() to be available already, because every service and the
     * context are taken from it.
     */
    private Repository() {
        mAppSettingService = NetHttpApi.getInstance(CommonApplication.getInstance()).getService(AppSettingService.class);
        mBuyService = NetHttpApi.getInstance(CommonApplication.getInstance()).getService(BuyService.class);
        mFeedService = NetHttpApi.getInstance(CommonApplication.getInstance()).getService(FeedService.class);
        mLogService = NetHttpApi.getInstance(CommonApplication.getInstance()).getService(LogService.class);
        mOrderService = NetHttpApi.getInstance(CommonApplication.getInstance()).getService(OrderService.class);
        mTaskService = NetHttpApi.getInstance(CommonApplication.getInstance()).getService(TaskService.class);
        mShareService = NetHttpApi.getInstance(CommonApplication.getInstance()).getService(ShareService.class);
        // The only service built from PayPalApi. Calls made through payPalService therefore do not
        // share NetHttpApi's setup.
        payPalService = PayPalApi.getInstance(CommonApplication.getInstance()).getService(PayPalService.class);
        gpService = NetHttpApi.getInstance(CommonApplication.getInstance()).getService(GPService.class);
        leaderBoardService = NetHttpApi.getInstance(CommonApplication.getInstance()).getService(LeaderBoardService.class);
        insService = NetHttpApi.getInstance(CommonApplication.getInstance()).getService(InsService.class);
        tigerService = NetHttpApi.getInstance(CommonApplication.getInstance()).getService(TigerService.class);
        // Stored last. The Md5-signing methods below still call CommonApplication.getInstance()
        // directly for the device id and package name, not this field.
        mContext = CommonApplication.getInstance();
    }

    /**
     * Creates the Repository lazily. The null check sits outside the synchronized block, and the
     * block itself does not check again before constructing.
     */
    public static Repository getInstacne() {
        // Only the first caller to see null builds the instance. Once it is set, later calls skip
        // straight to the return.
        if (INSTANCE == null) {
            synchronized (Repository.class) {
                INSTANCE = new Repository();
            }
        }

        return INSTANCE;
    }

    /**
     * Sends the value stored under SP_AAID with the request. If nothing is stored yet,
     * LoginStateStore is given an empty string as the default.
     */
    @Override
    public void getAppSetting(Observer<BaseBean<AppSettings>> observer) {
        mAppSettingService.getAppSetting(LoginStateStore.getString2(mContext, "SP_AAID", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same SP_AAID lookup and thread setup as getAppSetting. The response is parsed as
     * NewAppSettings instead.
     */
    @Override
    public void getNewAppSetting(Observer<BaseBean<NewAppSettings>> observer) {
        mAppSettingService.getNewAppSetting(LoginStateStore.getString2(mContext, "SP_AAID", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The images variant of feedback. Apart from passing images into FeedBody, it builds the same
     * signature as the overload below.
     */
    @Override
    public void callFeedBack(Observer<BaseBean<String>> observer, String uid, String type, String content, boolean isAnonymous, String images) {
        String packageName = CommonApplication.getInstance().getPackageName();
        // The signature input is a plain concatenation with no separators. For example, uid "7"
        // and type "bug" hash deviceId + packageName + "7" + "bug" + "42". So a change to uid,
        // type, device or package changes the hash.
        String uidHash = Md5Utils.md5HexOrEmpty(DeviceUtils.getDeviceId(CommonApplication.getInstance()) + packageName + uid + type + "42");
        FeedBody feedBody = new FeedBody(uid, type, uidHash, content, isAnonymous, images);

        mFeedService.callFeedBack(feedBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        // Logged right after subscribing, before any server reply. The event counts attempts, not
        // successes.
        MobclickAgent.onEvent(mContext, "callFeedBack");
    }

    /**
     * Identical to the overload above except that FeedBody is built without images.
     */
    @Override
    public void callFeedBack(Observer<BaseBean<String>> observer, String uid, String type, String content, boolean isAnonymous) {
        String packageName = CommonApplication.getInstance().getPackageName();
        String uidHash = Md5Utils.md5HexOrEmpty(DeviceUtils.getDeviceId(CommonApplication.getInstance()) + packageName + uid + type + "42");
        FeedBody feedBody = new FeedBody(uid, type, uidHash, content, isAnonymous);

        mFeedService.callFeedBack(feedBody).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        MobclickAgent.onEvent(mContext, "callFeedBack");
    }

    /**
     * Passes uid and extra straight to TaskService. No signature is computed here, unlike
     * customAdCallback.
     */
    @Override
    public void adCallback(Observer<BaseBean<String>> observer, String uid, String extra) {
        mTaskService.adCallback(uid, extra).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        MobclickAgent.onEvent(mContext, "adCallback");
    }

    /**
     * Fixes the platform argument of BuyView to the string "facebook". It is otherwise the same as
     * the four-argument buyView further down.
     */
    @Override
    public void buyFbView(Observer<BaseBean<String>> observer, String userId, String url, FeedTask.Media media) {
        // BuyView is built from userId, a fixed platform string, url and media, and sent through
        // BuyService.buyView.
        mBuyService.buyView(new BuyView(userId, "facebook", url, media))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        MobclickAgent.onEvent(mContext, "buyFbView");
    }

    /**
     * Same as buyFbView but with platform "instagram" and its own analytics event name.
     */
    @Override
    public void buyInsView(Observer<BaseBean<String>> observer, String userId, String url, FeedTask.Media media) {
        mBuyService.buyView(new BuyView(userId, "instagram", url, media))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        MobclickAgent.onEvent(mContext, "buyInsView");
    }

    /**
     * The variant with an images value, passed as the fifth BuyView argument. Both buyView
     * overloads log the same "buyView" event.
     */
    @Override
    public void buyView(Observer<BaseBean<String>> observer, String userId, String platform, String url, FeedTask.Media media, String images) {
        mBuyService.buyView(new BuyView(userId, platform, url, media, images))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        MobclickAgent.onEvent(mContext, "buyView");

    }

    /**
     * General form of the buy request. The caller supplies the platform string instead of using
     * one of the fixed values above.
     */
    @Override
    public void buyView(Observer<BaseBean<String>> observer, String userId, String platform, String url, FeedTask.Media media) {
        mBuyService.buyView(new BuyView(userId, platform, url, media))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        MobclickAgent.onEvent(mContext, "buyView");
    }

    /**
     * Sends the GetFreeView exactly as the caller built it.
     */
    @Override
    public void getFreeViews(Observer<BaseBean<String>> observer, GetFreeView freeView) {
        mTaskService.getFreeViews(freeView).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        MobclickAgent.onEvent(mContext, "getFreeViews");
    }

    @Override
    public void getFreeViews(Observer<BaseBean<String>> observer, GetFreeView freeView, String images) {
        // Sent as the request's pk, as buyView sends its images.
        freeView.setPk(images);
        // The caller's GetFreeView object is changed in place before sending. Anything that reuses
        // that object afterwards will carry this pk value.
        mTaskService.getFreeViews(freeView).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        MobclickAgent.onEvent(mContext, "getFreeViews");
    }

    /**
     * Convenience overload, not part of IRepository. It wraps userId, url and media in a new
     * GetFreeView and delegates to the two-argument form.
     */
    public void getFreeViews(Observer<BaseBean<String>> observer, String userId, String url, FeedTask.Media media) {
        getFreeViews(observer, new GetFreeView(userId, url, media));
    }

    /**
     * Builds a fresh GetFreeView, so the setPk in the images overload touches only this throwaway
     * object.
     */
    public void getFreeViews(Observer<BaseBean<String>> observer, String userId, String url, FeedTask.Media media, String images) {
        getFreeViews(observer, new GetFreeView(userId, url, media), images);
    }

    /**
     * First page of the feed for a tag. keyWord is forwarded unchanged to FeedService.
     */
    @Override
    public void initFeedByTag(Observer<BaseBean<List<FeedTask>>> observer, String tag, boolean keyWord) {
        mFeedService.initFeedByTag(tag, keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        MobclickAgent.onEvent(mContext, "initFeedByTag");

    }

    /**
     * Fetches the feed for a tag with no paging value, unlike getMoreFeedByTag.
     */
    @Override
    public void getFeedByTag(Observer<BaseBean<List<FeedTask>>> observer, String tag) {
        mFeedService.getFeedByTag(tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        MobclickAgent.onEvent(mContext, "getFeedByTag");
    }

    /**
     * Passes id along with the tag so the service can continue the list. The caller supplies
     * whatever id marks the current position.
     */
    @Override
    public void getMoreFeedByTag(Observer<BaseBean<List<FeedTask>>> observer, String tag, String id) {
        mFeedService.getMoreFeedByTag(tag, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        MobclickAgent.onEvent(mContext, "getMoreFeedByTag");
    }

    /**
     * Reports a share by id through TaskService, without any signature.
     */
    @Override
    public void shareCallback(Observer<BaseBean<String>> observer, String id) {
        mTaskService.shareCallback(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        MobclickAgent.onEvent(mContext, "shareCallback");
    }

    /**
     * Each call signs a fresh random string, so two calls on the same device send different sign
     * values.
     */
    @Override
    public void adTurnTable(Observer<BaseBean<String>> observer) {
        String deviceId = DeviceUtils.getDeviceId(CommonApplication.getInstance());
        String pkg = CommonApplication.getInstance().getPackageName();
        // Twenty characters from getRandomString. That gives 62^20 possible values per call.
        String randomString = getRandomString(20);
        // The suffix here is "finishAdTurntable42", not the bare "42" used by the other signed
        // calls. That keeps this signature distinct from theirs even with the same inputs.
        String sign = Md5Utils.md5HexOrEmpty(deviceId + pkg + randomString + "finishAdTurntable42");
        // Both the random string and its sign are sent, since the sign cannot be checked without
        // the exact random string it was made from.
        mTaskService.adTurnTable(new AdTurnTable(randomString, sign))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        MobclickAgent.onEvent(mContext, "adTurnTable");
    }

    /**
     * The reward string is sent as given, and the result is parsed as TurnTableResult. No
     * signature is attached.
     */
    @Override
    public void endTurnTable(Observer<BaseBean<TurnTableResult>> observer, String reward) {
        mTaskService.endTurnTable(reward).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        MobclickAgent.onEvent(mContext, "endTurnTable");
    }

    /**
     * Signs the invite code together with device id and package name before sending.
     */
    @Override
    public void inviteCode(Observer<BaseBean<String>> observer, String code) {
        String deviceId = DeviceUtils.getDeviceId(CommonApplication.getInstance());
        String pkg = CommonApplication.getInstance().getPackageName();
        // For code "ABC" the hashed input is deviceId + pkg + "ABC42". The signature is therefore
        // tied to this device and app package.
        String sign = Md5Utils.md5HexOrEmpty(deviceId + pkg + code + "42");
        InviteCode inviteCode = new InviteCode(code, sign);

        mShareService.inviteCode(inviteCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        MobclickAgent.onEvent(mContext, "InviteCode");
    }

    /**
     * Registers a push token through ShareService. The token is sent unchanged.
     */
    @Override
    public void addRegistrationToken(Observer<BaseBean<String>> observer, String token) {
        mShareService.addRegistrationToken(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        MobclickAgent.onEvent(mContext, "addRegistrationToken");
    }

    /**
     * Counterpart of addRegistrationToken, going through the same service with the same token
     * format.
     */
    @Override
    public void removeRegistrationToken(Observer<BaseBean<String>> observer, String token) {
        mShareService.removeRegistrationToken(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        MobclickAgent.onEvent(mContext, "removeRegistrationToken");
    }

    /**
     * Goes through payPalService and logs no analytics event.
     */
    @Override
    public void getPayPalToken(Observer<BaseBean<String>> observer) {
        payPalService.getPayPalToken().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Cash purchase without a nonce. BuyViewByCash is built from the same four values as BuyView.
     */
    @Override
    public void buyViewsByCash(Observer<BaseBean<String>> observer, String userId, String platform, String url, FeedTask.Media media) {
        payPalService.buyViewsByCash(new BuyViewByCash(userId, platform, url, media))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        MobclickAgent.onEvent(mContext, "buyViewsByCash");
    }

    /**
     * Adds the nonce as a fifth BuyViewByCash argument. Both overloads log the same
     * "buyViewsByCash" event.
     */
    @Override
    public void buyViewsByCash(Observer<BaseBean<String>> observer, String userId, String platform, String url, FeedTask.Media media, String nonce) {
        payPalService.buyViewsByCash(new BuyViewByCash(userId, platform, url, media, nonce))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        MobclickAgent.onEvent(mContext, "buyViewsByCash");
    }

    /**
     * Reuses BuyViewByCash but passes an int type in place of a nonce, and calls a different
     * endpoint, buyViewsByCommodity.
     */
    @Override
    public void buyViewsByCommodity(Observer<BaseBean<String>> observer, String userId, String platform, String url, FeedTask.Media media, int type) {
        payPalService.buyViewsByCommodity(new BuyViewByCash(userId, platform, url, media, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        MobclickAgent.onEvent(mContext, "buyViewsByCommodity");
    }

    /**
     * Forwards a prebuilt PaypalRequest, with no analytics event.
     */
    @Override
    public void getPayPalCheckouts(Observer<BaseBean<String>> observer, PaypalRequest request) {
        payPalService.getPayPalCheckouts(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Goes through BuyService rather than payPalService, and passes the request unchanged.
     */
    @Override
    public void paymentCallback(Observer<BaseBean<String>> observer, PaymentCBRequest request) {
        mBuyService.paymentCallback(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The Observer takes a bare PaymentRes, not a BaseBean wrapper, so this response is parsed
     * without the usual envelope.
     */
    @Override
    public void createPaymentIntent(Observer<PaymentRes> observer, PaymentRequest request) {
        mBuyService.createPaymentIntent(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * cat and page are both strings and are forwarded as given, so any paging arithmetic is up to
     * the caller.
     */
    @Override
    public void getOrders(Observer<BaseBean<List<Order>>> observer, String cat, String page) {
        mOrderService.getOrders(cat, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        MobclickAgent.onEvent(mContext, "getOrders");
    }

    /**
     * The ads_id is both sent and signed, so the request carries the id alongside its hash.
     */
    @Override
    public void customAdCallback(Observer<BaseBean<String>> observer, String ads_id) {
        String deviceId = DeviceUtils.getDeviceId(CommonApplication.getInstance());
        String pkg = CommonApplication.getInstance().getPackageName();
        // Same pattern as inviteCode. For example, ads_id "9" hashes deviceId + pkg + "942".
        String hash = Md5Utils.md5HexOrEmpty(deviceId + pkg + ads_id + "42");
        mTaskService.customAdCallback(new CustomAd(ads_id, hash)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        MobclickAgent.onEvent(mContext, "customAdCallback");

    }

    /**
     * Takes no arguments. Any per-user identity has to come from NetHttpApi's client setup, not
     * from this method.
     */
    @Override
    public void checkIn(Observer<BaseBean<String>> observer) {
        mTaskService.checkIn().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

        MobclickAgent.onEvent(mContext, "checkIn");

    }

    /**
     * Reads the coin count through AppSettingService, and records no analytics event.
     */
    @Override
    public void getCoinNum(Observer<BaseBean<CoinsResponse>> observer) {
        mAppSettingService.getCoinNum().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Like checkIn, it sends no arguments and logs no event.
     */
    @Override
    public void getLoginCoin(Observer<BaseBean<String>> observer) {
        mTaskService.getLoginCoin().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Despite its name, onceOff is a PaymentRequest sent as-is to GPService.
     */
    @Override
    public void googlePayCallBack(Observer<BaseBean<String>> observer, PaymentRequest onceOff) {
        gpService.googlePayCallBack(onceOff).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Observer receives Contributor directly, with no BaseBean wrapper.
     */
    @Override
    public void leaderBoardContributor(Observer<Contributor> observer) {
        leaderBoardService.leaderBoardContributor().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Same as leaderBoardContributor, but for Popular.
     */
    @Override
    public void leaderBoardPopular(Observer<Popular> observer) {
        leaderBoardService.leaderBoardPopular().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Always passes the fixed string "leaderboard", with no page.
     */
    @Override
    public void withdrawRecord(Observer<Withdraw> observer) {
        leaderBoardService.withdrawRecord("leaderboard")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Same fixed first argument, plus the caller's page string.
     */
    @Override
    public void withdrawRecord(Observer<Withdraw> observer, String page) {
        leaderBoardService.withdrawRecord("leaderboard", page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the caller-built WithdrawBody through LeaderBoardService, without adding a signature.
     */
    @Override
    public void withdraw(Observer<BaseBean<String>> observer, WithdrawBody withdrawBody) {
        leaderBoardService.withdraw(withdrawBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Uploads the caller's UserAddInfo and logs "addDeviceInfo" once the request is started.
     */
    @Override
    public void addDeviceInfo(Observer<BaseBean<String>> observer, UserAddInfo body) {
        mShareService.addDeviceInfo(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        MobclickAgent.onEvent(mContext, "addDeviceInfo");

    }

    /**
     * The Observer is typed as a bare String, so the response is not wrapped in BaseBean.
     */
    @Override
    public void log(Observer<String> observer, Log log) {
        mLogService.log(log).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Calls GPService.GPCoins with the body unchanged.
     */
    @Override
    public void gpCoins(Observer<BaseBean<String>> observer, GPCoins gpCoins) {
        gpService.GPCoins(gpCoins).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Mirrors gpCoins for the GPViews endpoint.
     */
    @Override
    public void gpViews(Observer<BaseBean<String>> observer, GPViews gpViews) {
        gpService.GPViews(gpViews).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Only the user object taken from InsUserInfo is sent, not the whole InsUserInfo.
     */
    @Override
    public void postInsUserInfo(Observer<BaseBean<String>> observer, InsUserInfo insUserInfo) {
        insService.postInsUserInfo(insUserInfo.getUser()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Sends the request body to InsService.getSilentFollowList and delivers a list of
     * SilentFollowBean.
     */
    @Override
    public void getSlientFollowList(Observer<BaseBean<List<SilentFollowBean>>> observer, GetSilentFollowList getSilentFollowList) {
        insService.getSilentFollowList(getSilentFollowList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Calls getInitFinishFollowList on InsService with the InitFinish body.
     */
    @Override
    public void getInitFinish(Observer<BaseBean<String>> observer, InitFinish initFinish) {
        insService.getInitFinishFollowList(initFinish).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Sends no arguments, and logs "rateUsCallback" right after subscribing.
     */
    @Override
    public void rateUsCallback(Observer<BaseBean<String>> observer) {
        mTaskService.rateUsCallback().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        MobclickAgent.onEvent(mContext, "rateUsCallback");

    }

    /**
     * Routed through LogService, not TaskService or ShareService.
     */
    @Override
    public void customService(Observer<BaseBean<String>> observer, CustomService service) {
        mLogService.customService(service)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Reads the turntable state as a TurnTableState inside BaseBean.
     */
    @Override
    public void getTurnTableState(Observer<BaseBean<TurnTableState>> observer) {
        mTaskService.getTurnTableState().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Reads check-in progress with no arguments.
     */
    @Override
    public void getCheckInProgress(Observer<BaseBean<CheckInProgress>> observer) {
        mTaskService.getCheckInProgress().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }

    /**
     * Reuses FeedBody as the request body, the same class callFeedBack builds. Here the caller has
     * already filled it in, and nothing is signed.
     */
    @Override
    public void feedShareCallback(Observer<BaseBean<String>> observer, FeedBody body) {
        mTaskService.feedShareCallback(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    }

    /**
     * TigerRes arrives unwrapped, like the leaderboard responses.
     */
    @Override
    public void tigerRoll(Observer<TigerRes> observer, TigerBody body) {
        tigerService.tigerRoll(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * The token parameter is used as the full URL to GET. The call skips the Rx services, so the
     * callback runs on an OkHttp worker thread, not the main thread.
     */
    @Override
    public void getJsFile(String token, Callback callback) {
        // A new client is built on each call, with 10-second connect and read timeouts. It shares
        // no pool or settings with NetHttpApi.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS).build();
        // Request.Builder.url throws IllegalArgumentException when given a string that is not a
        // valid HTTP(S) URL, and that exception reaches the caller here.
        Request req = new Request.Builder().get().url(token).build();
        Call call = okHttpClient.newCall(req);
        // The wrapper only forwards both outcomes. The caller's callback receives the live
        // Response and must read and close its body.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.onResponse(call, response);
            }
        });
    }

    /**
     * Builds a string of the requested length from 62 letters and digits. A length of zero or less
     * returns an empty string because the loop never runs.
     */
    public static String getRandomString(int length) {
        Random random = new Random();
        // Twenty-six lowercase letters, twenty-six uppercase letters and ten digits make 62
        // characters. That count must match the bound passed to nextInt below.
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // nextInt(62) returns 0 to 61, so every index is valid for the 62-character table. For
            // example, 0 picks 'a', 26 picks 'A' and 61 picks '9'.
            int number = random.nextInt(62);
            sb.append(str.charAt(number));
        }
        // The result is uniform over the table, but it comes from java.util.Random, which is
        // seeded anew on each call.
        return sb.toString();
    }
}
