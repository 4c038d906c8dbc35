package com.privoto.pro.main;

import c.e.b.b.e.c_2;
import c.e.b.b.e.g_2;

import com.syridex.common.CommonApplication;
import com.syridex.common.util.LoginStateStore;
import com.privoto.pro.data.Repository;
import com.google.firebase.iid.a_2;

class FirebaseTokenListener implements c_2<a_2> {
    final MainActivity activity;

    FirebaseTokenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(g_2<a_2> task) {
        // Returns early when task.e() is false, so nothing is stored or sent.
        if (!task.e()) {
            return;
        }
        // Get new Instance ID token
        String token = task.b().a();
        // Stores the token locally before sending it, so it is kept even if the upload fails.
        LoginStateStore.putValue(CommonApplication.getInstance(), "SP_FIREBASE_TOKEN", token);
        Repository.getInstacne().addRegistrationToken(new RegistrationTokenObserver(this), token);
    }
}
