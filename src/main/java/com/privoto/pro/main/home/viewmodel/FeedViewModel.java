/*
 * Exposes one LiveData for the feed: each loadFeedByTag call starts a repository request for the
 * tag and returns that same LiveData, which FeedListObserver later fills.
 */
package com.privoto.pro.main.home.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.reponse.FeedTask;

import java.util.List;

public class FeedViewModel extends ViewModel {
    final MutableLiveData<List<FeedTask>> feedLiveData = new MutableLiveData<>();

    public LiveData<List<FeedTask>> loadFeedByTag(String tabId) {
        Repository.getInstacne().initFeedByTag(new FeedListObserver(this), tabId, true);
        return this.feedLiveData;
    }
}
