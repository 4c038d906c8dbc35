package com.privoto.pro;

import android.os.RemoteException;
import android.text.TextUtils;

import c.b.b.a.e_2;
import c.b.b.a.f_2;

import com.syridex.common.util.LoginStateStore;

class ReferrerListener implements e_2{

   final MyApplication app;

   ReferrerListener(MyApplication myApplication) {
       app = myApplication;
   }

   @Override
   public void a(int responseCode) {
       switch (responseCode) {
           case 0:
               try {
                   f_2 referrerClient =  app.billingManager.b();
                   // the first referrer received is kept
                   if (TextUtils.isEmpty( LoginStateStore.getString2(app,"SP_GP_REFER",""))) {
                       LoginStateStore.putValue(app, "SP_GP_REFER", referrerClient.b());
                   }
                   // This runs only for response code 0, and billingManager.a() is called on both
                   // the success and the RemoteException path. Any other code leaves the referrer
                   // unread and a() uncalled.
                   referrerClient.c();
                   referrerClient.a();
                   app.billingManager.a();
               } catch (RemoteException e) {
                   e.printStackTrace();
                   app.billingManager.a();
               }
       }
   }

   @Override
   public void a() {

   }
}
