package com.privoto.pro.main;

import com.syridex.common.CommonApplication;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.data.Repository;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

class FirebaseTokenListener implements OnCompleteListener<InstanceIdResult> {
    final MainActivity activity;

    FirebaseTokenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        // Returns early when the task did not succeed, so nothing is stored or sent.
        if (!task.isSuccessful()) {
            return;
        }
        // Get new Instance ID token
        String token = task.getResult().getToken();
        // Stores the token locally before sending it, so it is kept even if the upload fails.
        LoginStateStore.putValue(CommonApplication.getInstance(), "SP_FIREBASE_TOKEN", token);
        Repository.getInstacne().addRegistrationToken(new RegistrationTokenObserver(this), token);
    }
}
