/*
 * Forwards free-view and paid-view requests for a feed to the Repository singleton. Results reach
 * the caller only through the Observer it passes in; these methods never touch the two LiveData
 * fields.
 */
package com.privoto.pro.main.post.b;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.syridex.common.net.BaseBean;
import com.syridex.common.net.Observer;
import com.privoto.pro.data.Repository;
import com.privoto.pro.data.bean.reponse.FeedTask;

public class PostViewModel extends ViewModel {
    private MutableLiveData<BaseBean> freeViewsLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseBean> buyViewLiveData = new MutableLiveData<>();


    /**
     * All five arguments go to Repository unchanged, and this method keeps no state.
     */
    public void getFreeViews(Observer<BaseBean<String>> observer, String feedId, String country, FeedTask.Media media, String pkgName) {
        Repository.getInstacne().getFreeViews(observer, feedId, country, media, pkgName);
    }

    /**
     * Same call pattern as getFreeViews, with tel passed along for the paid request.
     */
    public void buyView(Observer<BaseBean<String>> observer, String feedId, String country, String tel, FeedTask.Media media, String pkgName) {
        Repository.getInstacne().buyView(observer, feedId, country, tel, media, pkgName);
    }
}
