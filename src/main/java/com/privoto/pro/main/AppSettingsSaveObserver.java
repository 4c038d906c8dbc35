/*
 * Handles the reply to the settings request that MainActivity.fetchAppSetting makes. On success it
 * copies ad counts, tasks, invite codes and profile fields from the reply into local storage and
 * pushes the settings into the activity's view model. It then seeds or refreshes the tag lists,
 * calls initData and posts the settings on the EventBus. On failure it shows the message and
 * starts the same request again.
 */
package com.privoto.pro.main;

import com.syridex.common.util.LoginStateStore;
import com.syridex.common.util.SharedPrefs;
import com.syridex.common.util.ToastUtil;
import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.privoto.pro.data.bean.reponse.AppSettings;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

class AppSettingsSaveObserver extends Observer<BaseBean<AppSettings>> {
    /**
     * Held until the reply arrives, so the observer keeps a reference to the activity for the
     * whole request.
     */
    final MainActivity activity;

    AppSettingsSaveObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnSuccess(BaseBean<AppSettings> bean) {
        // Assumes getData() and its user and invite_task objects are present.
        SharedPrefs prefs = SharedPrefs.getInstance(activity);
        // The two ad counts go to SharedPrefs; every other value goes to LoginStateStore.
        prefs.putInt("buyPopAdCount", bean.getData().buyPopAdCount);
        prefs.putInt("lotteryPopAdCount", bean.getData().lotteryPopAdCount);

        LoginStateStore.putList(activity, "SP_SHARE_TASKS", bean.getData().share_task);
        LoginStateStore.putValue(activity, "SP_INVITING_CODE", bean.getData().user.invitingCode);
        LoginStateStore.putValue(activity, "SP_INVITED_CODE", bean.getData().user.invitedCode);


        LoginStateStore.putValue(activity, "SP_NEWER_TASK", bean.getData().new_user_task);
        LoginStateStore.putValue(activity, "SP_INVITE_TIP", bean.getData().inviteTip);
        // String.valueOf stores the reward and the three user fields below as text, so a null
        // field is saved as the text "null".
        LoginStateStore.putValue(activity, "SP_INVITE_REWARD", String.valueOf(bean.getData().invite_task.reward));
        LoginStateStore.putValue(activity, "SP_USER_LOCAL_NAME", String.valueOf(bean.getData().user.username));
        LoginStateStore.putValue(activity, "SP_USER_LOCAL_GENDER", String.valueOf(bean.getData().user.gender));
        LoginStateStore.putValue(activity, "SP_USER_LOCAL_BIRTHDAY", String.valueOf(bean.getData().user.birthday));
        activity.appSettingViewModel.setAppSettingsMutableLiveData(bean.getData());

        // Seeds "tags" only when empty, so a list already stored is not overwritten.
        if (LoginStateStore.getList(activity.getApplicationContext(), "tags", String.class).size() == 0) {
            LoginStateStore.putList(activity.getApplicationContext(), "tags", bean.getData().tags);
        }
        // "allTags" is always replaced with the latest server list.
        LoginStateStore.putList(activity.getApplicationContext(), "allTags", bean.getData().tags);

        // Runs only after every value above is stored and the view model is updated.
        activity.initData();
        // Broadcast last, so subscribers see the settings already saved.
        EventBus.getDefault().post(bean.getData());
    }

    @Override
    public void OnFail(String expt) {
        ToastUtil.show(expt);
        // Each failure shows the message and requests the settings again.
        activity.fetchAppSetting();
    }

    @Override
    public void OnCompleted() {

    }

    @Override
    public void OnDisposable(Disposable d) {

    }
}
