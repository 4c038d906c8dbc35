/*
 * Holds LiveData for check-in results and starts the matching Repository requests. checkIn and
 * loadCheckInProgress each start a request whose observer writes into a package-visible field, and
 * both return that same LiveData, so repeated calls feed one shared stream. rateUs, share and
 * customAd pass the caller's observer straight to the Repository.
 */
package com.privoto.pro.main.store.checkin;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.reponse.CheckInProgress;

public class CheckInViewModel extends ViewModel {


    private MutableLiveData<String> shareResult = new MutableLiveData<>();

    private MutableLiveData<String> adResult = new MutableLiveData<>();

    private MutableLiveData<String> rateResult = new MutableLiveData<>();

    /**
     * Package-visible so that CheckInObserver can write to it.
     */
    MutableLiveData<String> checkInResult = new MutableLiveData<>();


    MutableLiveData<CheckInProgress> progressResult = new MutableLiveData<>();

    private MutableLiveData<String> messageResult = new MutableLiveData<>();


    public LiveData<String> checkIn() {
        // The request starts before the LiveData is returned; an observer attached later still
        // receives the latest value, because LiveData replays it.
        Repository.getInstacne().checkIn(new CheckInObserver(this));
        return checkInResult;
    }


    public void rateUs(Observer<BaseBean<String>> observer) {
        Repository.getInstacne().rateUsCallback(observer);
    }

    public void share(Observer<BaseBean<String>> observer, String url) {
        Repository.getInstacne().shareCallback(observer, url);
    }

    public void customAd(Observer<BaseBean<String>> observer, String url, Context context) {
        Repository.getInstacne().customAdCallback(observer, url);
    }


    public LiveData<CheckInProgress> loadCheckInProgress() {
        Repository.getInstacne().getCheckInProgress(new CheckInProgressObserver(this));
        return progressResult;

    }
}
