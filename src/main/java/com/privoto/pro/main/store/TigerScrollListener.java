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

/**
 * Ends each slot spin from the reel's scroll state. It settles win lines, coins and free spins,
 * and starts the next automatic spin.
 */
class TigerScrollListener extends RecyclerView.n {
    final TigerRefreshRunnable refreshRunnable;
    TigerScrollListener(TigerRefreshRunnable refreshRunnable) {
        this.refreshRunnable = refreshRunnable;
    }

    // called when the reel's scroll state changes; state 0 means it came to rest
    @Override
    public void a(RecyclerView recyclerView, int newState) {
        super.a(recyclerView, newState);
        if (newState == 0) {
            // spinFrames goes back to 0 every time the reel comes to rest.
            refreshRunnable.holder.tigerHolder.reelHolder.db.activity.spinFrames = 0;

            List<Integer> lines = new ArrayList<>();
            if (refreshRunnable.holder.tigerHolder.reelHolder.db.response.getData().getLuckyLines() != null &&
                refreshRunnable.holder.tigerHolder.reelHolder.db.response.getData().getLuckyLines().size() > 0) {
                for (int i = 0; i < refreshRunnable.holder.tigerHolder.reelHolder.db.response.getData().getLuckyLines().size(); i++) {
                    // Each line number is shifted up by one before drawing, so line 0 is drawn as
                    // 1.
                    lines.add(refreshRunnable.holder.tigerHolder.reelHolder.db.response.getData().getLuckyLines().get(i).getLineNum() + 1);
                }

                if (lines.size() > 0) {
                    refreshRunnable.holder.tigerHolder.reelHolder.db.activity.tigerLineView.setNewLines(lines);
                }

            } else {
                // With no lucky lines, the lines drawn for the previous spin are cleared.
                refreshRunnable.holder.tigerHolder.reelHolder.db.activity.tigerLineView.clearLines();

            }


            // Controls are unlocked only at rest. Any other scroll state locks them below, so taps
            // during a spin are ignored.
            refreshRunnable.holder.tigerHolder.reelHolder.db.activity.rollRequested = false;
            refreshRunnable.holder.tigerHolder.reelHolder.db.activity.startBtn.setEnabled(true);
            refreshRunnable.holder.tigerHolder.reelHolder.db.activity.startBtn.setClickable(true);

            if (refreshRunnable.holder.tigerHolder.reelHolder.db.response.getData().getTotalAwards() > 0) {

                // The win player is created once and then reused; later wins restart the same
                // non-looping clip.
                if (refreshRunnable.holder.tigerHolder.reelHolder.db.activity.bgMusicPlayer == null) {

                    refreshRunnable.holder.tigerHolder.reelHolder.db.activity.bgMusicPlayer = MediaPlayer.create(refreshRunnable.holder.tigerHolder.reelHolder.db.activity, R.raw.tiger_win);
                    refreshRunnable.holder.tigerHolder.reelHolder.db.activity.bgMusicPlayer.setLooping(false);
                }
                refreshRunnable.holder.tigerHolder.reelHolder.db.activity.bgMusicPlayer.start();

                refreshRunnable.holder.tigerHolder.reelHolder.db.activity.coinAnimation.b(false);
                refreshRunnable.holder.tigerHolder.reelHolder.db.activity.coinAnimation.c();

                refreshRunnable.holder.tigerHolder.reelHolder.db.activity.tvAddedCoin.setText("+" + refreshRunnable.holder.tigerHolder.reelHolder.db.response.getData().getTotalAwards());
                CoinAnimationHelper.playCoinAnimation(refreshRunnable.holder.tigerHolder.reelHolder.db.activity,refreshRunnable.holder.tigerHolder.reelHolder.db.activity.tvAddedCoin);
                // Winnings are added to the local balance, so 1000 coins plus a 250 award shows
                // 1250.
                refreshRunnable.holder.tigerHolder.reelHolder.db.activity.userCoins += refreshRunnable.holder.tigerHolder.reelHolder.db.response.getData().getTotalAwards();
                refreshRunnable.holder.tigerHolder.reelHolder.db.activity.userCoinNumTotal.setText(String.valueOf(refreshRunnable.holder.tigerHolder.reelHolder.db.activity.userCoins));

                refreshRunnable.holder.tigerHolder.reelHolder.db.activity.winCoinNum.setText(String.valueOf(refreshRunnable.holder.tigerHolder.reelHolder.db.response.getData().getTotalAwards()));
            }
            if (refreshRunnable.holder.tigerHolder.reelHolder.db.response.getData().getFreeTimes() > 0) {
                refreshRunnable.holder.tigerHolder.reelHolder.db.activity.freeSpinCount = refreshRunnable.holder.tigerHolder.reelHolder.db.response.getData().getFreeTimes();

                // Free spins and their token are written to storage as well as the field. With
                // none left, both keys are reset to 0 and an empty token.
                LoginStateStore.putValue(refreshRunnable.holder.tigerHolder.reelHolder.db.activity, "SP_FREE_TIMES", refreshRunnable.holder.tigerHolder.reelHolder.db.activity.freeSpinCount);
                LoginStateStore.putValue(refreshRunnable.holder.tigerHolder.reelHolder.db.activity, "SP_FREE_TOKEN", refreshRunnable.holder.tigerHolder.reelHolder.db.response.getData().getFreeToken());


                refreshRunnable.holder.tigerHolder.reelHolder.db.activity.freeTimesTv.setText(refreshRunnable.holder.tigerHolder.reelHolder.db.activity.getString(R.string.free_spin) + ": " + " " + String.valueOf(refreshRunnable.holder.tigerHolder.reelHolder.db.activity.freeSpinCount));
                refreshRunnable.holder.tigerHolder.reelHolder.db.activity.freeTimesTv.setVisibility(View.VISIBLE);

                refreshRunnable.holder.tigerHolder.reelHolder.db.activity.highlightFreeSpins(refreshRunnable.holder.tigerHolder.reelHolder.db.response);

            } else {
                refreshRunnable.holder.tigerHolder.reelHolder.db.activity.freeSpinCount = 0;
                LoginStateStore.putValue(refreshRunnable.holder.tigerHolder.reelHolder.db.activity, "SP_FREE_TIMES", refreshRunnable.holder.tigerHolder.reelHolder.db.activity.freeSpinCount);
                LoginStateStore.putValue(refreshRunnable.holder.tigerHolder.reelHolder.db.activity, "SP_FREE_TOKEN", "");

                refreshRunnable.holder.tigerHolder.reelHolder.db.activity.freeTimesTv.setVisibility(View.GONE);
            }

            // Lucky lines are highlighted only when no free spins are pending; otherwise the
            // automatic-spin bookkeeping runs.
            if (lines.size() > 0 && refreshRunnable.holder.tigerHolder.reelHolder.db.response.getData().getFreeTimes() == 0) {
                refreshRunnable.holder.tigerHolder.reelHolder.db.activity.highlightLuckyLines(refreshRunnable.holder.tigerHolder.reelHolder.db.response);
            } else {
                // In spinState 1, each stop uses up one of remainingSpins. Pending free spins keep
                // the run going even when remainingSpins reaches 0.
                if (refreshRunnable.holder.tigerHolder.reelHolder.db.activity.spinState == 1) {
                    refreshRunnable.holder.tigerHolder.reelHolder.db.activity.remainingSpins--;
                    if (refreshRunnable.holder.tigerHolder.reelHolder.db.activity.remainingSpins > 0 || refreshRunnable.holder.tigerHolder.reelHolder.db.response.getData().getFreeTimes() > 0) {

                        // The next spin waits 1000 ms after this stop. The Handler uses the looper
                        // of the thread delivering this callback.
                        new Handler().postDelayed(() ->{
                            refreshRunnable.holder.tigerHolder.reelHolder.db.activity.spin();
                        }
                                , 1000);

                    } else {
                        // Leaving state 1 restores the controls and gives the start button its
                        // blue spin look and label again.
                        refreshRunnable.holder.tigerHolder.reelHolder.db.activity.spinState = 2;//spin结束
                        refreshRunnable.holder.tigerHolder.reelHolder.db.activity.enableControls();
                        refreshRunnable.holder.tigerHolder.reelHolder.db.activity.startBtn.setBackgroundResource(R.drawable.button_blue);
                        refreshRunnable.holder.tigerHolder.reelHolder.db.activity.startBtn.setText(refreshRunnable.holder.tigerHolder.reelHolder.db.activity.getString(R.string.spin));

                    }
                }
            }

            // In state 2, pending free spins still start automatically after 1000 ms; otherwise
            // the controls are enabled.
            if (refreshRunnable.holder.tigerHolder.reelHolder.db.activity.spinState == 2) {
                if (refreshRunnable.holder.tigerHolder.reelHolder.db.response.getData().getFreeTimes() > 0) {
                    new Handler().postDelayed(() -> refreshRunnable.holder.tigerHolder.reelHolder.db.activity.spin(), 1000);
                } else {
                    refreshRunnable.holder.tigerHolder.reelHolder.db.activity.enableControls();
                }
            }


        } else {

            // Any scroll state other than rest marks a roll as in progress and locks the start
            // button.
            refreshRunnable.holder.tigerHolder.reelHolder.db.activity.rollRequested = true;
            refreshRunnable.holder.tigerHolder.reelHolder.db.activity.startBtn.setEnabled(false);
            refreshRunnable.holder.tigerHolder.reelHolder.db.activity.startBtn.setClickable(false);

        }
    }


}
