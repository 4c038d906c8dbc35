/*
 * Runs a five-reel, three-row slot machine screen. The player picks a bet per line (1, 2, 5 or 10)
 * and a line count (1 to 9). spin() sends both through Repository.tigerRoll with a
 * TigerResultObserver, adding a stored free-spin token while free spins remain. The
 * package-visible methods distributeResults, stopReels, highlightLuckyLines and highlightFreeSpins
 * take a TigerRes and turn it into reel contents, stopped motion and highlighted symbols. An auto
 * run sets spinState to 1 and remainingSpins to the chosen count, and highlightLuckyLines counts
 * it down and chains each next spin. Reel views, adapters, layout managers and symbol lists sit in
 * parallel lists indexed 0 to 4 in reel order.
 */
package com.privoto.pro.main.store;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.syridex.common.util.DisplayUtils;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.base.activity.BaseActivity;
import com.privoto.pro.util.AdDialogs;
import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.reponse.TigerRes;
import com.privoto.pro.data.bean.request.TigerBody;
import com.privoto.pro.entity.PageChangeEventEntity;
import com.privoto.pro.main.store.adapter.TigerAdapter;
import com.privoto.pro.service.TigerBgMusicService;
import com.privoto.pro.widget.ScrollSpeedLinearLayoutManger;
import com.privoto.pro.widget.TigerLineView;
import com.infflowshgx.nazablue.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.umeng.analytics.MobclickAgent;

public class TigerActivity extends BaseActivity
{
    /**
     * Bet per line; the numL/numR ladder and maxNum only ever set 1, 2, 5 or 10.
     */
    int                                coinBet                 = 1;
    /**
     * Balance read once from the "totalCoins" intent extra in onCreate, 0 when absent; every paid
     * spin is checked against coinBet × lineCount.
     */
    int                                userCoins;
    /**
     * Reset to 62 by every stopReels call, just before the stop runnable is queued.
     */
    int                                spinFrames              = 0;
    /**
     * Number of paylines, kept within 1 to 9 by lineL and lineR; maxNum sets 9.
     */
    int                                lineCount               = 5;
    /**
     * 1 while an auto run is active (set by startRoll), 2 otherwise (the starting value, and the
     * value set when startBtn stops a run).
     */
    int                                spinState               = 2;
    /**
     * Set to true when spin() sends a request; while it stays true, further spin() calls send
     * nothing.
     */
    boolean                            rollRequested           = false;
    /**
     * Spins left in the current auto run; set by startRoll and decremented once per result in
     * highlightLuckyLines.
     */
    int                                remainingSpins          = 0;
    /**
     * Free spins left, loaded from "SP_FREE_TIMES" on each resume. While above 0 the coin check is
     * skipped, a free token is sent, and back navigation and stopping an auto run are refused.
     */
    int                                freeSpinCount           = 0;
    @BindView(R.id.startBtn)
    AppCompatButton                    startBtn;
    @BindView(R.id.lineL)
    AppCompatButton                    lineL;
    @BindView(R.id.lineR)
    AppCompatButton                    lineR;
    @BindView(R.id.numL)
    AppCompatButton                    numL;
    @BindView(R.id.numR)
    AppCompatButton                    numR;
    @BindView(R.id.maxNum)
    AppCompatButton                    maxNum;
    @BindView(R.id.coinNum)
    TextView                           coinNumTv;
    @BindView(R.id.lineNum)
    TextView                           lineNumTv;
    @BindView(R.id.totalCoinNum)
    TextView                           totalCoinNum;
    /**
     * Rebuilt on each spin() call that passes the coin check.
     */
    private TigerBody requestBody;
    @BindView(R.id.winCoinNum)
    TextView                           winCoinNum;
    @BindView(R.id.userCoinNumTotal)
    TextView                           userCoinNumTotal;
    @BindView(R.id.tLayout)
    RelativeLayout                     tLayout;
    @BindView(R.id.c1)
    RecyclerView                       reel1;
    @BindView(R.id.c2)
    RecyclerView                       reel2;
    @BindView(R.id.c3)
    RecyclerView                       reel3;
    @BindView(R.id.c4)
    RecyclerView                       reel4;
    @BindView(R.id.c5)
    RecyclerView                       reel5;
    /**
     * Per-reel symbol lists, refilled by distributeResults with three entries each, top row first.
     */
    private List<String> reel1Symbols             = new ArrayList<>();
    private List<String> reel2Symbols             = new ArrayList<>();
    private List<String> reel3Symbols             = new ArrayList<>();
    private List<String> reel4Symbols             = new ArrayList<>();
    private List<String> reel5Symbols             = new ArrayList<>();
    /**
     * Filled in onCreate in reel order, so index i here matches index i of reelData, reelAdapters
     * and reelLayoutManagers and column i of the result grid.
     */
    private List<RecyclerView>         reelViews   = new ArrayList<>();
    private List<List<String>>         reelData    = new ArrayList<>();
    private List<TigerAdapter>         reelAdapters = new ArrayList<>();
    /**
     * animateSymbol reads each manager's first visible position to work out which child view holds
     * a given row.
     */
    private List<ScrollSpeedLinearLayoutManger> reelLayoutManagers      = new ArrayList<>();
    @BindView(R.id.freeTimes)
    TextView freeTimesTv;
    @BindView(R.id.auto)
    AppCompatButton auto;
    @BindView(R.id.auto1)
    TextView        auto1Tv;
    @BindView(R.id.auto2)
    TextView        auto2Tv;
    @BindView(R.id.auto3)
    TextView        auto3Tv;
    @BindView(R.id.auto4)
    TextView        auto4Tv;
    @BindView(R.id.auto5)
    TextView        auto5Tv;
    @BindView(R.id.faq)
    AppCompatButton faq;
    @BindView(R.id.autoTimesLayout)
    LinearLayout    autoTimesLayout;
    @BindView(R.id.tigerLineView)
    TigerLineView   tigerLineView;
    /**
     * Released in onDestroy when it is non-null.
     */
    MediaPlayer bgMusicPlayer;
    @BindView(R.id.coin_animation)
    LottieAnimationView coinAnimation;
    @BindView(R.id.tv_added_coin)
    TextView            tvAddedCoin;
    @BindView(R.id.progressBar)
    ProgressBar         progressBar;
    /**
     * Scales each symbol the response marks as a free-spin symbol, and does nothing when the
     * response, its data or the index list is null or empty. Each index goes through
     * String.valueOf so animateSymbol can match it; 7 becomes "7", the middle row of reel 3.
     */
    void highlightFreeSpins(TigerRes response) {
        if (response != null
            &&
            response.getData() != null
            &&
            response.getData().getFreeSpinIndexes() != null
            &&
            response.getData().getFreeSpinIndexes().size() > 0)
        {
            for (int index = 0; index < response.getData().getFreeSpinIndexes().size(); index++)
            {
                animateSymbol(String.valueOf(response.getData().getFreeSpinIndexes().get(index)));
            }
        }
    }
    /**
     * Scales every symbol on each winning line, then advances an auto run. Each line's index
     * string is space-separated, so "5 6 7 8 9" lights the middle symbol of all five reels.
     */
    void highlightLuckyLines(TigerRes response)
    {
        if (response.getData().getLuckyLines().size() > 0)
        {
            for (int line = 0; line < response.getData().getLuckyLines().size(); line++)
            {
                String[] positions = response.getData().getLuckyLines().get(line).getLuckyElementsIndex().split(" ");
                for (int i = 0; i < positions.length; i++)
                {
                    animateSymbol(positions[i]);
                }
            }
        }
        // Each result uses up one spin of an auto run. startRoll(10) sets 10 and spins once;
        // results one to nine leave 9 down to 1 and schedule another spin, and the tenth leaves 0
        // and re-enables controls, so exactly ten spins run.
        if (spinState == 1) {
            remainingSpins--;
            if (remainingSpins > 0) {
                // The no-argument Handler posts to the calling thread's looper. spinState is read
                // again after the 2 s delay because startBtn may have ended the run meanwhile, in
                // which case no spin is sent.
                new Handler().postDelayed(() -> {
                    if (spinState == 1) {
                        spin();
                    }
                }, 2000);
            } else {
                enableControls();
            }
        }
    }

    // Indexes 0-4 are the bottom row, 5-9 the middle row and 10-14 the top row, one per reel.
    private void animateSymbol(String positionIndex)
    {
        Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.tiger_img_scalse);
        // Strings outside "0" to "14" match no case, so nothing is animated. A fresh Animation is
        // loaded on each call.
        switch (positionIndex)
        {
            case "0":
                // Each reel shows three children. Bottom, middle and top use offsets +2, +1 and
                // +0, modulo 3. If findFirstVisibleItemPosition() returned 4, the bottom row is child 0, the middle child 2
                // and the top child 1.
                reel1.getChildAt((reelLayoutManagers.get(0).findFirstVisibleItemPosition() + 2) % 3).startAnimation(scaleAnimation);
                break;
            case "5":
                reel1.getChildAt((reelLayoutManagers.get(0).findFirstVisibleItemPosition() + 1) % 3).startAnimation(scaleAnimation);
                break;
            case "10":
                reel1.getChildAt((reelLayoutManagers.get(0).findFirstVisibleItemPosition()) % 3).startAnimation(scaleAnimation);
                break;

            case "1":
                reel2.getChildAt((reelLayoutManagers.get(1).findFirstVisibleItemPosition() + 2) % 3).startAnimation(scaleAnimation);
                break;
            case "6":
                reel2.getChildAt((reelLayoutManagers.get(1).findFirstVisibleItemPosition() + 1) % 3).startAnimation(scaleAnimation);
                break;
            case "11":
                reel2.getChildAt((reelLayoutManagers.get(1).findFirstVisibleItemPosition()) % 3).startAnimation(scaleAnimation);
                break;

            case "2":
                reel3.getChildAt((reelLayoutManagers.get(2).findFirstVisibleItemPosition() + 2) % 3).startAnimation(scaleAnimation);
                break;
            case "7":
                reel3.getChildAt((reelLayoutManagers.get(2).findFirstVisibleItemPosition() + 1) % 3).startAnimation(scaleAnimation);
                break;
            case "12":
                reel3.getChildAt((reelLayoutManagers.get(2).findFirstVisibleItemPosition()) % 3).startAnimation(scaleAnimation);
                break;

            case "3":
                reel4.getChildAt((reelLayoutManagers.get(3).findFirstVisibleItemPosition() + 2) % 3).startAnimation(scaleAnimation);
                break;
            case "8":
                reel4.getChildAt((reelLayoutManagers.get(3).findFirstVisibleItemPosition() + 1) % 3).startAnimation(scaleAnimation);
                break;
            case "13":
                reel4.getChildAt((reelLayoutManagers.get(3).findFirstVisibleItemPosition()) % 3).startAnimation(scaleAnimation);
                break;

            case "4":
                reel5.getChildAt((reelLayoutManagers.get(4).findFirstVisibleItemPosition() + 2) % 3).startAnimation(scaleAnimation);
                break;
            case "9":
                reel5.getChildAt((reelLayoutManagers.get(4).findFirstVisibleItemPosition() + 1) % 3).startAnimation(scaleAnimation);
                break;
            case "14":
                reel5.getChildAt((reelLayoutManagers.get(4).findFirstVisibleItemPosition()) % 3).startAnimation(scaleAnimation);
                break;
        }
    }

    /**
     * Hides the auto menu, locks the bet controls, turns startBtn into a red stop button and sends
     * the first spin; later spins are chained from highlightLuckyLines.
     */
    private void startRoll(int autoSpins)
    {
        // The dialog appears only when even one spin is unaffordable, since the total check alone
        // cannot block. With bet 2, 5 lines, 50 coins and 10 spins, 100 > 50 but 10 ≤ 50, so the
        // run starts.
        if (((autoSpins * coinBet * lineCount) > userCoins) && (coinBet * lineCount) > userCoins) {
            AdDialogs.showTipWithCallback(this, getResources().getString(R.string.no_enough_coin), getResources().getString(R.string.ok), new TigerAutoRunNoCoinsListener(this));
        } else {
            autoTimesLayout.setVisibility(View.INVISIBLE);
            remainingSpins = autoSpins;
            disableControls();
            spinState = 1;
            startBtn.setBackgroundResource(R.drawable.button_red);
            startBtn.setText(getString(R.string.stop));
            spin();
        }
    }
    /**
     * Splits the flat result grid into five three-symbol reels and rebinds each adapter to its new
     * list.
     */
    void distributeResults(TigerRes response)
    {
        List<String> resultsData = response.getData().getResults();
        reel1Symbols.clear();
        reel2Symbols.clear();
        reel3Symbols.clear();
        reel4Symbols.clear();
        reel5Symbols.clear();
        // Empties each list reelData holds right now. Before the first result these are all the
        // one "10","J","Q" list from onResume, so that shared list is emptied too.
        for (int i = 0; i < reelViews.size(); i++)
        {
            reelData.get(i)
                                     .clear();
        }
        // Results run row by row; walking backwards fills each reel from top to bottom.
        for (int i = resultsData.size() - 1; i >= 0; i--)
        {
            // Index i goes to reel (i mod 5) + 1, and entries past 14 match no reel and are
            // dropped. Reel 1 receives indexes 10, 5, 0 in that order, so its adapter position 0
            // is the top row and position 2 the bottom.
            if (i == 0 || i == 5 || i == 10)
            {
                reel1Symbols.add(resultsData.get(i));
            }

            if (i == 1 || i == 6 || i == 11)
            {
                reel2Symbols.add(resultsData.get(i));
            }

            if (i == 2 || i == 7 || i == 12)
            {
                reel3Symbols.add(resultsData.get(i));
            }

            if (i == 3 || i == 8 || i == 13)
            {
                reel4Symbols.add(resultsData.get(i));
            }

            if (i == 4 || i == 9 || i == 14)
            {
                reel5Symbols.add(resultsData.get(i));
            }
        }
        // reelData is rebuilt to point at the freshly filled lists rather than whatever it held
        // before.
        reelData.clear();
        reelData.add(reel1Symbols);
        reelData.add(reel2Symbols);
        reelData.add(reel3Symbols);
        reelData.add(reel4Symbols);
        reelData.add(reel5Symbols);
        for (int i = 0; i < reelViews.size(); i++)
        {
            reelAdapters.get(i)
                                     .setSymbols(reelData.get(i));
            // Scrolling to 0 makes position 0 the first visible item, so animateSymbol lines up.
            // For the bottom row of reel 1 it picks child (0 + 2) mod 3 = 2, which holds results
            // index 0.
            reelViews.get(i)
                                     .scrollToPosition(0);
        }
    }

    /**
     * Clears previous win lines, then hands the response to TigerSpinStartRunnable on reel1's message
     * queue.
     */
    final void stopReels(TigerRes response)
    {
        tigerLineView.clearLines();
        // A layout pass is requested on every reel's manager before the stop runnable is queued.
        for (int i = 0; i < reelLayoutManagers.size(); i++)
        {
            reelLayoutManagers.get(i)
                                        .requestLayout();
        }
        spinFrames = 62;
        reel1.postDelayed(new TigerSpinStartRunnable(this, response), 5);
    }

    @OnClick({
            R.id.lineL, R.id.lineR, R.id.back, R.id.numL, R.id.numR,
            R.id.maxNum, R.id.faq,
            R.id.auto, R.id.auto1, R.id.auto2, R.id.auto3, R.id.auto4, R.id.auto5,
            R.id.coin_wrapper
    })
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            // Leaving is refused while free spins remain. Otherwise "tigerFinish" is posted on the
            // default EventBus before the activity finishes.
            case R.id.back:
                if (freeSpinCount > 0) {
                    return;
                } else {
                    EventBus.getDefault()
                              .post("tigerFinish");
                    finish();
                    return;
                }
            // Logs an analytics click and posts PageChangeEventEntity(1, 0) on EventBus; this
            // screen stays open.
            case R.id.coin_wrapper:
                MobclickAgent.onEvent(this, "addcoins_button_click");
                EventBus.getDefault()
                          .post(new PageChangeEventEntity(1, 0));
                return;
            case R.id.faq:
                autoTimesLayout.setVisibility(View.INVISIBLE);
                showTipPopup();
                return;
            case R.id.auto:
                toggleAutoMenu();
                return;
            case R.id.numL:
                autoTimesLayout.setVisibility(View.INVISIBLE);
                // Steps down 10 → 5 → 2 → 1. At 1, or any value off the ladder, no case matches
                // and the bet stays put, but the labels are still refreshed.
                switch (coinBet)
                {
                    case 10:
                        coinBet = 5;
                        break;
                    case 5:
                        coinBet = 2;
                        break;
                    case 2:
                        coinBet = 1;
                        break;
                }
                coinNumTv.setText(String.valueOf(coinBet));
                updateTotalCoinDisplay();
                return;
            case R.id.numR:
                autoTimesLayout.setVisibility(View.INVISIBLE);
                // Steps up 1 → 2 → 5 → 10; 10 has no case, so it is the ceiling.
                switch (coinBet)
                {
                    case 1:
                        coinBet = 2;
                        break;
                    case 2:
                        coinBet = 5;
                        break;
                    case 5:
                        coinBet = 10;
                        break;
                }
                coinNumTv.setText(String.valueOf(coinBet));
                updateTotalCoinDisplay();
                return;
            case R.id.lineL:
                autoTimesLayout.setVisibility(View.INVISIBLE);
                // At the floor of 1 only the total label is refreshed; the line view and the line
                // label are left unchanged.
                if (lineCount > 1)
                {
                    lineCount--;
                } else
                {
                    updateTotalCoinDisplay();
                    return;
                }
                tigerLineView.setLineCount(lineCount);
                lineNumTv.setText(String.valueOf(lineCount));
                updateTotalCoinDisplay();
                return;
            case R.id.lineR:
                autoTimesLayout.setVisibility(View.INVISIBLE);
                if (lineCount < 9)
                {
                    lineCount++;
                } else
                {
                    updateTotalCoinDisplay();
                    return;
                }
                tigerLineView.setLineCount(lineCount);
                lineNumTv.setText(String.valueOf(lineCount));
                updateTotalCoinDisplay();
                return;
            case R.id.maxNum:
                autoTimesLayout.setVisibility(View.INVISIBLE);
                // Sets 9 lines at bet 10, so the total shown becomes 90.
                lineCount = 9;
                lineNumTv.setText(String.valueOf(lineCount));
                coinBet = 10;
                coinNumTv.setText(String.valueOf(coinBet));
                tigerLineView.setLineCount(lineCount);
                updateTotalCoinDisplay();
                return;
            // Each auto item starts a run as long as the label onResume puts on it: 200, 100, 50,
            // 25 and 10.
            case R.id.auto1:
                startRoll(200);
                return;
            case R.id.auto2:
                startRoll(100);
                return;
            case R.id.auto3:
                startRoll(50);
                return;
            case R.id.auto4:
                startRoll(25);
                return;
            case R.id.auto5:
                startRoll(10);
        }
    }

    /**
     * Locks the seven bet and menu buttons and swaps in their pressed-look images. startBtn is not
     * touched, so it can still stop an auto run.
     */
    private void disableControls()
    {
        lineL.setEnabled(false);
        lineL.setBackgroundResource(R.mipmap.green_l_click);
        lineR.setEnabled(false);
        lineR.setBackgroundResource(R.mipmap.green_r_click);
        numL.setEnabled(false);
        numL.setBackgroundResource(R.mipmap.green_l_click);
        numR.setEnabled(false);
        numR.setBackgroundResource(R.mipmap.green_r_click);
        maxNum.setEnabled(false);
        maxNum.setBackgroundResource(R.mipmap.green_long_click);
        faq.setEnabled(false);
        faq.setBackgroundResource(R.mipmap.btn_green_click);
        auto.setEnabled(false);
        auto.setBackgroundResource(R.mipmap.green_long_click);
    }

    /**
     * Re-enables the same seven buttons that disableControls locks and restores their normal
     * backgrounds.
     */
    final void enableControls()
    {
        lineL.setEnabled(true);
        lineL.setBackgroundResource(R.drawable.button_green_l);
        lineR.setEnabled(true);
        lineR.setBackgroundResource(R.drawable.button_green_r);
        numL.setEnabled(true);
        numL.setBackgroundResource(R.drawable.button_green_l);
        numR.setEnabled(true);
        numR.setBackgroundResource(R.drawable.button_green_r);
        maxNum.setEnabled(true);
        maxNum.setBackgroundResource(R.drawable.button_green_long);
        faq.setEnabled(true);
        faq.setBackgroundResource(R.drawable.button_green);
        auto.setEnabled(true);
        auto.setBackgroundResource(R.drawable.button_green_long);
    }

    /**
     * Shows a focusable popup sized -1 by -1, which is MATCH_PARENT for both sizes, listing the
     * free-spin amounts beside the free spin label.
     */
    private void showTipPopup()
    {
        View mPopView = LayoutInflater.from(this)
                                                                     .inflate(R.layout.pop_tiger_tip, null);
        PopupWindow mPopWindow = new PopupWindow(mPopView, -1, -1, true);
        TextView mFree1 = mPopView.findViewById(R.id.free1);
        mFree1.setText("-20 " + getString(R.string.free_spin));
        TextView mFree2 = mPopView.findViewById(R.id.free2);
        mFree2.setText("-15 " + getString(R.string.free_spin));
        TextView mFree3 = mPopView.findViewById(R.id.free3);
        mFree3.setText("-10 " + getString(R.string.free_spin));
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setClippingEnabled(false);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // A tap anywhere on the popup's root view dismisses it.
        mPopView.setOnClickListener(v ->
        {
            mPopWindow.dismiss();
        });
        if (!mPopWindow.isShowing())
        {
            mPopWindow.showAtLocation(coinNumTv, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Total stake per spin is lines × bet: 5 × 1 = 5 at start, 9 × 10 = 90 at max.
     */
    private void updateTotalCoinDisplay()
    {
        totalCoinNum.setText(String.valueOf(lineCount * coinBet));
    }

    /**
     * Hides the auto menu if it is visible; otherwise shows it over the auto button at the same
     * width.
     */
    private void toggleAutoMenu()
    {
        if (autoTimesLayout.getVisibility() == View.VISIBLE) {
            autoTimesLayout.setVisibility(View.INVISIBLE);
        } else {
            autoTimesLayout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) autoTimesLayout.getLayoutParams();
            layoutParams.width = auto.getWidth();
            int[] location = new int[2];
            auto.getLocationOnScreen(location);
            // The button's on-screen x and y are used directly as margins. The menu's current
            // height is subtracted from y so its bottom edge meets the button's top.
            layoutParams.leftMargin = location[0];
            layoutParams.topMargin = location[1] - autoTimesLayout.getHeight();
            autoTimesLayout.setLayoutParams(layoutParams);
        }
    }

    @OnClick(R.id.startBtn)
    public void startBtn()
    {
        autoTimesLayout.setVisibility(View.INVISIBLE);
        // The coin check comes first, so an unaffordable bet shows the dialog even during an auto
        // run. Otherwise, a press during an auto run stops it unless free spins remain, and any
        // other press sends one spin.
        if (freeSpinCount == 0 && coinBet * lineCount > userCoins) {
            AdDialogs.showTipWithCallback(this, getResources().getString(R.string.no_enough_coin), getResources().getString(R.string.ok), new TigerStartNoCoinsListener(this));
        } else if (spinState == 1) {
            if (freeSpinCount > 0) {
                return;
            }
            // Setting spinState to 2 here makes any delayed spin already scheduled by
            // highlightLuckyLines skip.
            enableControls();
            spinState = 2;
            startBtn.setBackgroundResource(R.drawable.button_blue);
            startBtn.setText(getString(R.string.spin));
        } else {
            spin();
        }
    }

    /**
     * Sends one roll request. Controls are locked before the coin check, and the check is skipped
     * while free spins remain.
     */
    final void spin()
    {
        disableControls();
        if (freeSpinCount == 0 && coinBet * lineCount > userCoins) {
            AdDialogs.showTipWithCallback(this, getResources().getString(R.string.no_enough_coin), getResources().getString(R.string.ok), new TigerSpinNoCoinsListener(this));
        } else {
            // With free spins left, the stored "SP_FREE_TOKEN" value goes into the request; a paid
            // spin sends an empty token.
            if (freeSpinCount > 0) {
                requestBody = new TigerBody(coinBet, lineCount, LoginStateStore.getString2(this, "SP_FREE_TOKEN", ""));
            } else {
                requestBody = new TigerBody(coinBet, lineCount, "");
            }
            progressBar.setVisibility(View.VISIBLE);
            // The XOR flips rollRequested from false to true, so only one request goes out until
            // the flag is false again. The win label is reset to 0 just before sending.
            if (!rollRequested) {
                winCoinNum.setText("0");
                Repository.getInstacne()
                                .tigerRoll(new TigerResultObserver(this), requestBody);
                rollRequested ^= true;
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back is ignored while free spins remain or their counter is showing. Otherwise
        // "tigerFinish" is posted, as with the back button.
        if (freeSpinCount > 0) {
            return;
        }
        if (freeTimesTv.getVisibility() == View.VISIBLE) {
            return;
        }
        EventBus.getDefault()
                  .post("tigerFinish");
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiger);
        ButterKnife.bind(this);
        // The order of these adds fixes the reel index 0 to 4 used throughout the class.
        reelViews.add(reel1);
        reelViews.add(reel2);
        reelViews.add(reel3);
        reelViews.add(reel4);
        reelViews.add(reel5);
        // The balance is read only here; nothing in this class changes userCoins afterwards.
        userCoins = getIntent().getIntExtra("totalCoins", 0);
        userCoinNumTotal.setText(String.valueOf(userCoins));
        // Returning true consumes every touch event that reaches tLayout itself.
        tLayout.setOnTouchListener((v, event) -> true);
    }

    @Override
    protected void onDestroy()
    {
        // The player is released only when one has been assigned.
        if (bgMusicPlayer != null)
        {
            bgMusicPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        // The music service is stopped on each pause and started again in onResume, and
        // "tigerFinish" is posted on every pause as well.
        stopService(new Intent(this, TigerBgMusicService.class));
        EventBus.getDefault()
                  .post("tigerFinish");
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        startService(new Intent(this, TigerBgMusicService.class));
        auto1Tv.setText("200 " + getString(R.string.auto_spin));
        auto2Tv.setText("100 " + getString(R.string.auto_spin));
        auto3Tv.setText("50 " + getString(R.string.auto_spin));
        auto4Tv.setText("25 " + getString(R.string.auto_spin));
        auto5Tv.setText("10 " + getString(R.string.auto_spin));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coinAnimation.getLayoutParams();
        // Makes the coin animation square at half the screen height, e.g. 960 × 960 px on a screen
        // 1920 px tall.
        int dotWidth = DisplayUtils.getHeightPixels(this) / 2;
        layoutParams.height = dotWidth;
        layoutParams.width = dotWidth;
        coinAnimation.setLayoutParams(layoutParams);
        // Reloaded from storage on every resume. The counter label is shown when some free spins
        // remain, and is not hidden here when none do.
        freeSpinCount = (Integer) LoginStateStore.getValue(this, "SP_FREE_TIMES", 0);
        if (freeSpinCount > 0)
        {
            freeTimesTv.setText(getString(R.string.free_spin) + ":  " + freeSpinCount);
            freeTimesTv.setVisibility(View.VISIBLE);
        }
        // Every reel starts on this same list object until the first result replaces it.
        List<String> symbolList = new ArrayList<>();
        symbolList.add("10");
        symbolList.add("J");
        symbolList.add("Q");
        for (int i = 0; i < reelViews.size(); i++) {
            reelData.add(symbolList);
            reelAdapters.add(new TigerAdapter(this));
            reelLayoutManagers.add(new ScrollSpeedLinearLayoutManger(this));
        }
        // setHasFixedSize tells RecyclerView that adapter changes don't alter the reel's own size,
        // so it need not re-measure on each update.
        for (int i = 0; i < reelViews.size(); i++) {
            reelAdapters.get(i).setSymbols(reelData.get(i));
            reelViews.get(i).setAdapter(reelAdapters.get(i));
            reelViews.get(i).setLayoutManager(reelLayoutManagers.get(i));
            reelViews.get(i).setHasFixedSize(true);
        }
    }
}
