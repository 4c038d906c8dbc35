/*
 * Reacts when a TigerActivity reel's RecyclerView starts or stops scrolling, reaching the activity
 * and the latest spin response through refreshRunnable.holder.parent.parent.parent. While the reel
 * moves, it marks a roll as requested and disables the start button. When it rests, it draws
 * winning lines, re-enables the button, pays out any award, saves the free-spin count and token,
 * and then either highlights lucky lines or queues the next spin. spinState, remainingSpins,
 * freeSpinCount and userCoins are activity fields this code shares.
 */
package com.privoto.pro.main.store;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.util.CoinAnimationHelper;
import com.infflowshgx.nazablue.R;

import java.util.ArrayList;
import java.util.List;

class TigerScrollListener extends RecyclerView.OnScrollListener {
    final TigerRefreshRunnable refreshRunnable;
    TigerScrollListener(TigerRefreshRunnable refreshRunnable) {
        this.refreshRunnable = refreshRunnable;
    }

    // called when the reel's scroll state changes; state 0 means it came to rest
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == 0) {
            refreshRunnable.holder.parent.parent.parent.activity.spinFrames = 0;

            List<Integer> lines = new ArrayList<>();
            if (refreshRunnable.holder.parent.parent.parent.response.getData().getLuckyLines() != null &&
                refreshRunnable.holder.parent.parent.parent.response.getData().getLuckyLines().size() > 0) {
                for (int i = 0; i < refreshRunnable.holder.parent.parent.parent.response.getData().getLuckyLines().size(); i++) {
                    lines.add(refreshRunnable.holder.parent.parent.parent.response.getData().getLuckyLines().get(i).getLineNum() + 1);
                }

                if (lines.size() > 0) {
                    refreshRunnable.holder.parent.parent.parent.activity.tigerLineView.setNewLines(lines);
                }

            } else {
                refreshRunnable.holder.parent.parent.parent.activity.tigerLineView.clearLines();

            }


            // Undoes the disabling done in the else branch while the reel scrolls.
            refreshRunnable.holder.parent.parent.parent.activity.rollRequested = false;
            refreshRunnable.holder.parent.parent.parent.activity.startBtn.setEnabled(true);
            refreshRunnable.holder.parent.parent.parent.activity.startBtn.setClickable(true);

            // A positive total award plays the win sound, runs the coin animations, shows +N and
            // adds N to userCoins. For example, a balance of 1,200 with an award of 300 shows
            // 1,500.
            if (refreshRunnable.holder.parent.parent.parent.response.getData().getTotalAwards() > 0) {

                // The win MediaPlayer is created once, kept in bgMusicPlayer and restarted on
                // later wins.
                if (refreshRunnable.holder.parent.parent.parent.activity.bgMusicPlayer == null) {

                    refreshRunnable.holder.parent.parent.parent.activity.bgMusicPlayer = MediaPlayer.create(refreshRunnable.holder.parent.parent.parent.activity, R.raw.tiger_win);
                    refreshRunnable.holder.parent.parent.parent.activity.bgMusicPlayer.setLooping(false);
                }
                refreshRunnable.holder.parent.parent.parent.activity.bgMusicPlayer.start();

                refreshRunnable.holder.parent.parent.parent.activity.coinAnimation.loop(false);
                refreshRunnable.holder.parent.parent.parent.activity.coinAnimation.playAnimation();

                refreshRunnable.holder.parent.parent.parent.activity.tvAddedCoin.setText("+" + refreshRunnable.holder.parent.parent.parent.response.getData().getTotalAwards());
                CoinAnimationHelper.playCoinAnimation(refreshRunnable.holder.parent.parent.parent.activity,refreshRunnable.holder.parent.parent.parent.activity.tvAddedCoin);
                refreshRunnable.holder.parent.parent.parent.activity.userCoins += refreshRunnable.holder.parent.parent.parent.response.getData().getTotalAwards();
                refreshRunnable.holder.parent.parent.parent.activity.userCoinNumTotal.setText(String.valueOf(refreshRunnable.holder.parent.parent.parent.activity.userCoins));

                refreshRunnable.holder.parent.parent.parent.activity.winCoinNum.setText(String.valueOf(refreshRunnable.holder.parent.parent.parent.response.getData().getTotalAwards()));
            }
            // Free spins left are kept on the activity and written to LoginStateStore as
            // SP_FREE_TIMES and SP_FREE_TOKEN. With none, these become 0 and an empty token, and
            // the label is hidden.
            if (refreshRunnable.holder.parent.parent.parent.response.getData().getFreeTimes() > 0) {
                refreshRunnable.holder.parent.parent.parent.activity.freeSpinCount = refreshRunnable.holder.parent.parent.parent.response.getData().getFreeTimes();

                LoginStateStore.putValue(refreshRunnable.holder.parent.parent.parent.activity, "SP_FREE_TIMES", refreshRunnable.holder.parent.parent.parent.activity.freeSpinCount);
                LoginStateStore.putValue(refreshRunnable.holder.parent.parent.parent.activity, "SP_FREE_TOKEN", refreshRunnable.holder.parent.parent.parent.response.getData().getFreeToken());


                refreshRunnable.holder.parent.parent.parent.activity.freeTimesTv.setText(refreshRunnable.holder.parent.parent.parent.activity.getString(R.string.free_spin) + ": " + " " + String.valueOf(refreshRunnable.holder.parent.parent.parent.activity.freeSpinCount));
                refreshRunnable.holder.parent.parent.parent.activity.freeTimesTv.setVisibility(View.VISIBLE);

                refreshRunnable.holder.parent.parent.parent.activity.highlightFreeSpins(refreshRunnable.holder.parent.parent.parent.response);

            } else {
                refreshRunnable.holder.parent.parent.parent.activity.freeSpinCount = 0;
                LoginStateStore.putValue(refreshRunnable.holder.parent.parent.parent.activity, "SP_FREE_TIMES", refreshRunnable.holder.parent.parent.parent.activity.freeSpinCount);
                LoginStateStore.putValue(refreshRunnable.holder.parent.parent.parent.activity, "SP_FREE_TOKEN", "");

                refreshRunnable.holder.parent.parent.parent.activity.freeTimesTv.setVisibility(View.GONE);
            }

            // Winning lines with no free spins go to highlightLuckyLines. Every other case takes
            // the spinState 1 path below, which counts down remainingSpins.
            if (lines.size() > 0 && refreshRunnable.holder.parent.parent.parent.response.getData().getFreeTimes() == 0) {
                refreshRunnable.holder.parent.parent.parent.activity.highlightLuckyLines(refreshRunnable.holder.parent.parent.parent.response);
            } else {
                if (refreshRunnable.holder.parent.parent.parent.activity.spinState == 1) {
                    // Worked example: remainingSpins 3 drops to 2, so another spin is queued after
                    // 1000 ms. At 1 it drops to 0, and with no free spins spinState becomes 2 and
                    // the controls come back.
                    refreshRunnable.holder.parent.parent.parent.activity.remainingSpins--;
                    if (refreshRunnable.holder.parent.parent.parent.activity.remainingSpins > 0 || refreshRunnable.holder.parent.parent.parent.response.getData().getFreeTimes() > 0) {

                        // spinState is checked again because it can change during the one-second
                        // wait; spin() runs only if it is still 1.
                        new Handler().postDelayed(() ->{
                            if (refreshRunnable.holder.parent.parent.parent.activity.spinState == 1) {
                                refreshRunnable.holder.parent.parent.parent.activity.spin();
                            }
                        }
                                , 1000);

                    } else {
                        refreshRunnable.holder.parent.parent.parent.activity.spinState = 2;//spin结束
                        refreshRunnable.holder.parent.parent.parent.activity.enableControls();
                        refreshRunnable.holder.parent.parent.parent.activity.startBtn.setBackgroundResource(R.drawable.button_blue);
                        refreshRunnable.holder.parent.parent.parent.activity.startBtn.setText(refreshRunnable.holder.parent.parent.parent.activity.getString(R.string.spin));

                    }
                }
            }

            // Runs after the block above, so a call that just set spinState to 2 also lands here.
            // Remaining free spins queue another spin after 1000 ms; otherwise enableControls
            // runs.
            if (refreshRunnable.holder.parent.parent.parent.activity.spinState == 2) {
                if (refreshRunnable.holder.parent.parent.parent.response.getData().getFreeTimes() > 0) {
                    new Handler().postDelayed(() -> refreshRunnable.holder.parent.parent.parent.activity.spin(), 1000);
                } else {
                    refreshRunnable.holder.parent.parent.parent.activity.enableControls();
                }
            }


        } else {

            // While the reel is dragging or settling, rollRequested is set and the start button is
            // disabled, so no new spin can begin until the reel stops.
            refreshRunnable.holder.parent.parent.parent.activity.rollRequested = true;
            refreshRunnable.holder.parent.parent.parent.activity.startBtn.setEnabled(false);
            refreshRunnable.holder.parent.parent.parent.activity.startBtn.setClickable(false);

        }
    }


}
