/*
 * Exposes turntable state as LiveData. loadTurnTableState starts a Repository request whose
 * observer fills stateLiveData, and returns that same object, so every call feeds one shared
 * stream that observers receive as its latest value.
 */
package com.privoto.pro.main.store.checkin;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.reponse.TurnTableResult;
import com.privoto.pro.data.bean.reponse.TurnTableState;

public class TurnTableViewModel extends ViewModel {


    MutableLiveData<TurnTableState> stateLiveData = new MutableLiveData<>();

    private MutableLiveData<TurnTableResult> resultLiveData = new MutableLiveData<>();


    public LiveData<TurnTableState> loadTurnTableState() {
        Repository.getInstacne().getTurnTableState(new TurnTableObserver(this));
        return stateLiveData;
    }

}
