/*
 * Handles the server reply to a spin request. On success it rebuilds the nine wheel prizes from
 * app settings, choosing the iap or coin reward table by isSettingsPending, passes them to the
 * lottery view, then aims the wheel at the server's index and starts it. The reply's description
 * is kept in pendingMessage for the dialog shown after the wheel stops. On failure it clears the
 * start flag, re-enables the go button and shows the error only if the activity has window focus.
 */
package com.privoto.pro.main.store;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.privoto.pro.data.bean.reponse.TurnTableResult;
import com.privoto.pro.entity.Prize;
import com.privoto.pro.util.AdDialogs;
import com.privoto.pro.widget.LotteryView;

import io.reactivex.disposables.Disposable;

class TurnTableObserver extends Observer<BaseBean<TurnTableResult>> {
    final LotteryActivity activity;

    TurnTableObserver(LotteryActivity lotteryActivity) {
        this.activity = lotteryActivity;
    }

    @Override
    public void OnDisposable(Disposable disposable) {
    }

    @Override
    public void OnSuccess(BaseBean<TurnTableResult> baseBean) {
        // Cleared first so each spin replaces the nine prizes instead of appending to the previous
        // list.
        this.activity.prizes.clear();
        // Slot 4 always carries no reward
        if (this.activity.isSettingsPending) {
            // Settings entries map to slots out of order: slots 0 to 2 take entries 0 to 2, slot 3
            // takes entry 7, slots 5 to 8 take entries 3, 6, 5 and 4, so the table needs at least
            // eight entries.
            this.activity.prizes.add(new Prize(0, String.valueOf(this.activity.appSettingViewModel.getAppSettings().getValue().turntable_task.iap.turntable.get(0).count)));
            this.activity.prizes.add(new Prize(1, String.valueOf(this.activity.appSettingViewModel.getAppSettings().getValue().turntable_task.iap.turntable.get(1).count)));
            this.activity.prizes.add(new Prize(2, String.valueOf(this.activity.appSettingViewModel.getAppSettings().getValue().turntable_task.iap.turntable.get(2).count)));
            this.activity.prizes.add(new Prize(3, String.valueOf(this.activity.appSettingViewModel.getAppSettings().getValue().turntable_task.iap.turntable.get(7).count)));
            this.activity.prizes.add(new Prize(4, "0"));
            this.activity.prizes.add(new Prize(5, String.valueOf(this.activity.appSettingViewModel.getAppSettings().getValue().turntable_task.iap.turntable.get(3).count)));
            this.activity.prizes.add(new Prize(6, String.valueOf(this.activity.appSettingViewModel.getAppSettings().getValue().turntable_task.iap.turntable.get(6).count)));
            this.activity.prizes.add(new Prize(7, String.valueOf(this.activity.appSettingViewModel.getAppSettings().getValue().turntable_task.iap.turntable.get(5).count)));
            this.activity.prizes.add(new Prize(8, String.valueOf(this.activity.appSettingViewModel.getAppSettings().getValue().turntable_task.iap.turntable.get(4).count)));
        } else {
            // Same slot mapping as the iap branch, read from the coin table.
            this.activity.prizes.add(new Prize(0, String.valueOf(this.activity.appSettingViewModel.getAppSettings().getValue().turntable_task.coin.turntable.get(0).count)));
            this.activity.prizes.add(new Prize(1, String.valueOf(this.activity.appSettingViewModel.getAppSettings().getValue().turntable_task.coin.turntable.get(1).count)));
            this.activity.prizes.add(new Prize(2, String.valueOf(this.activity.appSettingViewModel.getAppSettings().getValue().turntable_task.coin.turntable.get(2).count)));
            this.activity.prizes.add(new Prize(3, String.valueOf(this.activity.appSettingViewModel.getAppSettings().getValue().turntable_task.coin.turntable.get(7).count)));
            this.activity.prizes.add(new Prize(4, "0"));
            this.activity.prizes.add(new Prize(5, String.valueOf(this.activity.appSettingViewModel.getAppSettings().getValue().turntable_task.coin.turntable.get(3).count)));
            this.activity.prizes.add(new Prize(6, String.valueOf(this.activity.appSettingViewModel.getAppSettings().getValue().turntable_task.coin.turntable.get(6).count)));
            this.activity.prizes.add(new Prize(7, String.valueOf(this.activity.appSettingViewModel.getAppSettings().getValue().turntable_task.coin.turntable.get(5).count)));
            this.activity.prizes.add(new Prize(8, String.valueOf(this.activity.appSettingViewModel.getAppSettings().getValue().turntable_task.coin.turntable.get(4).count)));
        }
        // The view gets the rebuilt list and redraws before the spin target is set.
        this.activity.lotteryView.setPrizes(this.activity.prizes);
        this.activity.lotteryView.refreshPrizes();
        // The server index selects an entry of lotteryPositions, and that entry is the slot given
        // to setLottery; e.g. index 2 makes setLottery receive lotteryPositions.get(2).
        int index = baseBean.getData().index;
        this.activity.lotteryView.setListPosition(index);
        LotteryView lotteryView = this.activity.lotteryView;
        lotteryView.setLottery(lotteryView.lotteryPositions.get(index).intValue());
        // The start flag is raised just before startSpin; OnFail lowers it again.
        lotteryView.setStartFlags(true);
        this.activity.lotteryView.startSpin();
        // Read later by LotteryStopListener as the text of its result dialog.
        this.activity.pendingMessage = baseBean.getData().description;
    }

    @Override
    public void OnFail(String str) {
        this.activity.lotteryView.setStartFlags(false);
        // Re-enables the go button so another spin can be requested.
        this.activity.btnGoTurntable.setClickable(true);
        // The dialog is skipped when the activity lacks window focus, such as while another window
        // is on top.
        if (this.activity.hasWindowFocus()) {
            AdDialogs.showSimpleDialog(this.activity, str, "OK");
        }
    }

    @Override
    public void OnCompleted() {
    }
}
