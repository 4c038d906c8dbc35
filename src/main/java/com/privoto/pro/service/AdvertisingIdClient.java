package com.privoto.pro.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Retrieves the AdvertisingId and the value of the "limit ad tracking"
 * setting from the advertising ID API in Google Play services.
 *
 * <b>Note:</b> Do not call from your main thread.
 */
public class AdvertisingIdClient {
    /**
     * Container class for Advertising Info.
     */
    public static final class AdvertisingIdInfo {
        private final String id;
        private final boolean limitAdTracking;

        AdvertisingIdInfo(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTracking = limitAdTrackingEnabled;
        }

        /**
         * Gets the advertising ID, which is a unique ID
         * for ad-tracking, or null if unavailable.
         */
        public String getId() {
            return id;
        }

        /**
         * Gets Whether the user has limit ad tracking enabled.
         */
        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }

    /**
     * Gets AdvertisingId info including Advertising Id and LAT (limit ad tracking)
     * <p/>
     * Note: please call this method from a background thread, otherwise, it will block the main thread
     *
     * @param context application context
     * @throws IOException                  if the connection to Google Play services fails
     * @throws IllegalStateException        if this is called in the main thread
     * @throws PackageManager.NameNotFoundException if the Play Store app is not installed
     */
    public static AdvertisingIdInfo getAdvertisingInfo(Context context)  {
        // Every failure leaves through rethrow, so checked exceptions such as IOException or
        // NameNotFoundException reach callers undeclared.
        try {
            // ServiceConnection callbacks arrive on the main thread, so blocking there on the
            // queue would never return.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException(
                        "Cannot be called from the main thread");
            }

            try {
                PackageManager pm = context.getPackageManager();
                // Throws NameNotFoundException when the Play Store package is absent, ending the
                // lookup before any bind.
                pm.getPackageInfo("com.android.vending", 0);
            } catch (Exception e) {
                throw e;
            }

            AdvertisingConnection connection = new AdvertisingConnection();
            Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
            intent.setPackage("com.google.android.gms");
            // 1. connect to Google Play Services
            if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                try {
                    // 2. get advertising Id
                    AdvertisingInterface adInterface = new AdvertisingInterface(connection.getBinder());
                    return new AdvertisingIdInfo(adInterface.getId(),adInterface.isLimitAdTrackingEnabled(true));
                } catch (Exception exception) {
                    throw exception;
                } finally {
                    context.unbindService(connection);
                }
            }else {
                throw new IOException("Google Play connection failed");
            }

        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Interface into the Advertising id code in Google Play services.
     */
    private static final class AdvertisingInterface implements IInterface {
        private IBinder binder;

        public AdvertisingInterface(IBinder pBinder) {
            binder = pBinder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }

        /**
         * The identifier will be returned for an advertising ID connection.
         *
         * @see #isLimitAdTrackingEnabled(boolean)
         */
        public String getId() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String id;
            try {
                // The interface token and transaction code must match what the remote service
                // expects for this call.
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                binder.transact(0x1, data, reply, 0);
                // readException rethrows any error reported by the service, so the reply is read
                // only after a successful call.
                reply.readException();
                id = reply.readString();
            } finally {
                // Both parcels are recycled here, also when transact or readException throws.
                reply.recycle();
                data.recycle();
            }
            return id;
        }

        /**
         * Return the user's limit ad tracking setting.
         */
        public boolean isLimitAdTrackingEnabled(boolean paramBoolean) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean limitAdTracking;
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                data.writeInt(paramBoolean ? 1 : 0);
                binder.transact(0x2, data, reply, 0);
                reply.readException();
                // Any nonzero int in the reply counts as enabled.
                limitAdTracking = 0 != reply.readInt();
            } finally {
                reply.recycle();
                data.recycle();
            }
            return limitAdTracking;
        }
    }

    /**
     * A blocking ServiceConnection.
     */
    private static final class AdvertisingConnection implements ServiceConnection {
        /**
         * Single use: the capacity-one queue holds the one binder, and getBinder throws
         * IllegalStateException on a second call.
         */
        boolean retrieved = false;
        private final LinkedBlockingQueue<IBinder> queue = new LinkedBlockingQueue<IBinder>(1);

        public IBinder getBinder() throws InterruptedException {
            if (retrieved) throw new IllegalStateException();
            retrieved = true;
            return queue.take();
        }

        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                queue.put(service);
            } catch (InterruptedException localInterruptedException) {
            }
        }

        public void onServiceDisconnected(ComponentName name) {
        }
    }

    /**
     * To cheat the compile-time checker. Sometimes we want to throw a checked exception, but getting it past javac
     * is annoying because javac has checking exceptions. This method bypasses all that
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable err) throws T {
        // The unchecked cast is erased at runtime, so err is thrown unchanged. The
        // RuntimeException return type only lets callers write "throw rethrow(t)".
        throw (T) err;
    }
}
