package com.privoto.pro;

import android.os.RemoteException;
import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import com.syridex.common.util.LoginStateStore;

class ReferrerListener implements InstallReferrerStateListener{

   final MyApplication app;

   ReferrerListener(MyApplication myApplication) {
       app = myApplication;
   }

   @Override
   public void onInstallReferrerSetupFinished(int responseCode) {
       switch (responseCode) {
           case 0:
               try {
                   ReferrerDetails referrerClient =  app.billingManager.getInstallReferrer();
                   // the first referrer received is kept
                   if (TextUtils.isEmpty( LoginStateStore.getString2(app,"SP_GP_REFER",""))) {
                       LoginStateStore.putValue(app, "SP_GP_REFER", referrerClient.getInstallReferrer());
                   }
                   // This runs only for response code 0, and billingManager.endConnection() is called on
                   // both the success and the RemoteException path. Any other code leaves the
                   // referrer unread and endConnection() uncalled.
                   referrerClient.getReferrerClickTimestampSeconds();
                   referrerClient.getInstallBeginTimestampSeconds();
                   app.billingManager.endConnection();
               } catch (RemoteException e) {
                   e.printStackTrace();
                   app.billingManager.endConnection();
               }
       }
   }

   @Override
   public void onInstallReferrerServiceDisconnected() {

   }
}
